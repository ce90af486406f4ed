package com.victor.android.oa.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.victor.android.oa.R;
import com.victor.android.oa.model.ScreenData;

import java.util.ArrayList;

/**
 * Grid of filter choices in the drawer panels. Each cell shows the name of one ScreenData and is
 * drawn selected while that item's select flag is set. The callers toggle the flag in the list
 * they passed in and call notifyDataSetChanged.
 */
public class GridScreenAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ScreenData> screenDataArrayList;

    public GridScreenAdapter(Context context, ArrayList<ScreenData> screenDataArrayList) {
        this.context = context;
        this.screenDataArrayList = screenDataArrayList;
    }

    @Override
    public int getCount() {
        return screenDataArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed as an Integer, not the ScreenData.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Inflation and view lookup happen only for a new cell. Recycled cells reuse the holder
        // kept in the tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.gridview_screen, null);
            viewHolder.nameView = (TextView) view.findViewById(R.id.tv_item_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        ScreenData screenData = screenDataArrayList.get(i);
        viewHolder.nameView.setText(screenData.getName());
        // The cell's background and text colour follow the selected state (selector in the layout).
        viewHolder.nameView.setSelected(screenData.isSelect());
        return view;
    }

    private class ViewHolder {
        public TextView nameView;
    }
}
