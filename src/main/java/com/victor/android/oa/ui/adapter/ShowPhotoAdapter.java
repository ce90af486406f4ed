/*
 * Shows photos as square thumbnails in a grid. Each photo string in photoList goes to ImageUtils
 * with the CENTER_CROP_ROUND display type. Tapping a thumbnail opens PhotoPagerActivity at that
 * photo, with the whole list and delete turned off. A cell's size is worked out from the screen
 * width only when the cell is first inflated; after that the cell is reused through a ViewHolder
 * kept in its tag.
 */
package com.victor.android.oa.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.victor.android.oa.R;
import com.victor.android.oa.base.tools.DensityUtils;
import com.victor.android.oa.base.tools.ImageUtils;
import com.victor.android.oa.base.tools.photopicker.PhotoPagerActivity;

import java.util.ArrayList;

public class ShowPhotoAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> photoList;

    public ShowPhotoAdapter(Context context, ArrayList<String> photoList) {
        this.context = context;
        this.photoList = photoList;
    }

    @Override
    public int getCount() {
        return photoList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the photo string, so callers must read photoList to get
        // the path.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The view is inflated with a null parent, so the layout root's own size params are
            // dropped; the explicit params set below replace them.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_gridview_image, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_gv_img);
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            // The cell side is half of what is left of the screen width after the 42 dp margin.
            // For example, on a 1080 px wide screen where dipToPx returns 126, the side is (1080 -
            // 126) / 2 = 477 px.
            int size = (outMetrics.widthPixels - DensityUtils.dipToPx(context, 42.0F)) / 2;
            // The params are AbsListView.LayoutParams because the cell is placed directly inside
            // the list-type parent. Width and height are equal, which makes the cell square.
            convertView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The image is loaded on every call, including for recycled cells, so a reused cell always
        // shows the photo at its new position.
        ImageUtils.getInstance().displayWithType(context, photoList.get(position), holder.imageView, ImageUtils.DisplayType.CENTER_CROP_ROUND);
        // A new listener is set on each bind, so a recycled cell opens the photo at the position
        // it shows now, not the one it was first built for.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PhotoPagerActivity.class);
                // The extras give the pager the tapped index and the full list to page through,
                // and turn off its delete option.
                intent.putExtra("current_item", position);
                intent.putExtra("photos", photoList);
                intent.putExtra("showDelete", false);
                ((Activity) context).startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Caches the thumbnail view so recycled cells skip findViewById.
     */
    private class ViewHolder {
        public ImageView imageView;
    }
}
