/*
 * Feeds a popup's grid with one cell per item, each cell a title and an optional icon. getView
 * inflates a cell only when no recycled view is given. It keeps the cell's views and the title's
 * original colors in a ViewHolder stored as the view's tag.
 */
package com.victor.android.oa.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.victor.android.oa.R;
import com.victor.android.oa.model.PopupItemData;

import java.util.ArrayList;

/**
 * Description：PopupWindow项目适配器
 */
public class PopupItemAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<PopupItemData> popupItemDataArrayList;

    public PopupItemAdapter(Context context, ArrayList<PopupItemData> popupItemDataArrayList) {
        this.context = context;
        this.popupItemDataArrayList = popupItemDataArrayList;
    }

    @Override
    public int getCount() {
        return popupItemDataArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Gives back the position rather than the PopupItemData; callers wanting the data index
        // the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gridview_popup, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_item_title);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_item_icon);
            // The title's colors are captured once, before any change, so a recycled cell that was
            // turned blue can be reset to its layout colors.
            holder.defaultTitleColors = holder.titleView.getTextColors();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PopupItemData itemData = popupItemDataArrayList.get(position);
        holder.titleView.setText(itemData.getTitle());

        // 没有图标时改变文字颜色并隐藏图标
        if (itemData.getResId() == 0) {
            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.blue_2296F3));
            holder.iconView.setVisibility(View.GONE);
        } else {
            holder.titleView.setTextColor(holder.defaultTitleColors);
            holder.iconView.setVisibility(View.VISIBLE);
            holder.iconView.setImageResource(itemData.getResId());
        }

        return convertView;
    }

    /**
     * Description：ViewHolder类
     */
    private class ViewHolder {
        TextView titleView;
        ImageView iconView;
        android.content.res.ColorStateList defaultTitleColors;
    }
}
