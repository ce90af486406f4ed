/*
 * Fills the OA page grid with tiles, each showing a title and an icon taken from the HomePageData
 * at that position. getView inflates a tile only when no recycled view is passed in. It keeps the
 * title and icon views in a holder stored as the view's tag, so reused tiles skip the lookups.
 */
package com.victor.android.oa.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.victor.android.oa.R;
import com.victor.android.oa.model.HomePageData;

import java.util.ArrayList;

public class GridOAPageAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<HomePageData> homePageDataArrayList;

    public GridOAPageAdapter(Context context, ArrayList<HomePageData> homePageDataArrayList) {
        this.context = context;
        this.homePageDataArrayList = homePageDataArrayList;
    }

    @Override
    public int getCount() {
        return homePageDataArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the data object, so callers must read the list
        // to get a tile's data.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            // Inflating with a null parent means the layout root's own layout parameters are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.gridview_oa, null);
            viewHolder.titleView = (TextView) view.findViewById(R.id.tv_grid_oa_title);
            viewHolder.iconView = (ImageView) view.findViewById(R.id.icon_view);
            view.setTag(viewHolder);
        } else {
            // A recycled view carries the holder set when it was inflated, so its children need
            // not be found again.
            viewHolder = (ViewHolder) view.getTag();
        }
        HomePageData homePageData = homePageDataArrayList.get(i);
        viewHolder.titleView.setText(homePageData.getTitle());
        // getImage is used as a drawable resource id.
        viewHolder.iconView.setImageResource(homePageData.getImage());
        return view;
    }

    private class ViewHolder {
        public TextView titleView;
        public ImageView iconView;
    }
}
