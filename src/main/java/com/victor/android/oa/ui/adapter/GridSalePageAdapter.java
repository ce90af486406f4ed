/*
 * Fills the sales page grid with tiles, each showing a title, an image and a number text taken
 * from the SalePageData at that position. getView inflates a tile only when no recycled view is
 * passed in. It keeps the tile's child views in a holder stored as the view's tag, so reused tiles
 * skip the lookups and only have their contents reset.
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
import com.victor.android.oa.model.SalePageData;

import java.util.ArrayList;

public class GridSalePageAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<SalePageData> salePageDataArrayList;

    public GridSalePageAdapter(Context context, ArrayList<SalePageData> salePageDataArrayList) {
        this.context = context;
        this.salePageDataArrayList = salePageDataArrayList;
    }

    @Override
    public int getCount() {
        return salePageDataArrayList.size();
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
            view = LayoutInflater.from(context).inflate(R.layout.gridview_salepage, null);
            viewHolder.titleView = (TextView) view.findViewById(R.id.tv_grid_sale_title);
            viewHolder.imageView = (ImageView) view.findViewById(R.id.iv_grid_sale_image);
            viewHolder.numView = (TextView) view.findViewById(R.id.num_view);
            viewHolder.dividerView = view.findViewById(R.id.divider_view);
            view.setTag(viewHolder);
        } else {
            // A recycled view carries the holder set when it was inflated, so its children need
            // not be found again.
            viewHolder = (ViewHolder) view.getTag();
        }
        SalePageData salePageData = salePageDataArrayList.get(i);
        viewHolder.titleView.setText(salePageData.getTitle());
        // getImage is used as a drawable resource id.
        viewHolder.imageView.setImageResource(salePageData.getImage());
        viewHolder.numView.setText(salePageData.getNum());
        return view;
    }

    private class ViewHolder {
        public TextView titleView;
        public TextView numView;
        public ImageView imageView;
        public View dividerView;
    }
}
