package com.victor.android.oa.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.tools.ImageUtils;
import com.victor.android.oa.base.tools.ToastUtils;
import com.victor.android.oa.base.tools.photopicker.PhotoPagerActivity;
import com.victor.android.oa.base.tools.photopicker.utils.PhotoPickerIntent;

import java.util.ArrayList;

/**
 * Description:带添加键的图像适配器
 */
public class PhotoAdapter extends BaseAdapter {
    /**
     * Public request codes that let the host tell a picker result from a preview result.
     */
    public static final int SELECT_PHOTO_CODE = 10000;
    public static final int PREVIEW_PHOTO_CODE = 20000;

    private static final int MAX_PHOTO_COUNT = 4;

    private ArrayList<Uri> photoUris;
    private ArrayList<String> previewList;
    private Context context;
    private int maxPhotoCount;

    /**
     * The context must be an Activity, since both click actions cast it to start activities for a
     * result.
     */
    public PhotoAdapter(Context context, ArrayList<Uri> photoUris, ArrayList<String> previewList, int maxPhotoCount) {
        this.context = context;
        this.photoUris = photoUris;
        this.previewList = previewList;
        this.maxPhotoCount = maxPhotoCount;
    }

    public void setBitmapData(ArrayList<Uri> photoUris, ArrayList<String> previewList) {
        this.photoUris = photoUris;
        this.previewList = previewList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The grid never shows more than maxPhotoCount cells: with a max of 4 and five uris,
        // positions 0 to 3 show and the entry at index 4 is left out.
        return photoUris.size() > maxPhotoCount ? maxPhotoCount : photoUris.size();
    }

    @Override
    public Object getItem(int position) {
        return photoUris.size() > maxPhotoCount ? maxPhotoCount : photoUris.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gridview_contacts, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 显示添加键或者图像
        String url = Uri.decode(photoUris.get(position).toString());
        if (url.startsWith("drawable://")) {
            ImageUtils.getInstance().displayResource(context, R.drawable.ic_add_24dp, holder.ivPictureAdd);
        } else {
            ImageUtils.getInstance().display(context, url, holder.ivPictureAdd);
        }

        // 处理添加、预览添加图片事件
        holder.ivPictureAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 单击添加图片
                if (position == (photoUris.size() - 1)) {
                    // 上传图像权限检查，读写外部存储卡权限
                    if ((ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED)
                            && (ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED)) {
                        // The picker may add maxPhotoCount + 1 - size photos, the one counting the
                        // add entry: with a max of 4 and two uris it allows 3.
                        PhotoPickerIntent intent = new PhotoPickerIntent(context);
                        intent.setMaxCount(maxPhotoCount + 1 - photoUris.size());
                        intent.setShowCamera(true);
                        ((Activity) context).startActivityForResult(intent, SELECT_PHOTO_CODE);
                    } else {
                        // Both read and write storage permissions must already be granted; this
                        // branch only shows a toast and does not request them.
                        ToastUtils.showToast(context.getString(R.string.check_storage_permission));
                    }
                } else {
                    // 预览添加图片
                    Intent intent = new Intent(context, PhotoPagerActivity.class);
                    // The preview opens at the tapped position and offers deletion.
                    intent.putExtra("current_item", position);
                    // The preview gets previewList, not photoUris, so the two lists must stay
                    // aligned apart from the add entry.
                    intent.putExtra("photos", previewList);
                    intent.putExtra("showDelete", true);
                    ((Activity) context).startActivityForResult(intent, PREVIEW_PHOTO_CODE);
                }
            }
        });

        return convertView;
    }

    /**
     * Description:ViewHolder
     */
    static class ViewHolder {
        @Bind(R.id.iv_picture_add)
        ImageView ivPictureAdd;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
