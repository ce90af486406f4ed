package com.victor.android.oa.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.victor.android.oa.R;
import com.victor.android.oa.model.TransactionPageData;

import java.util.ArrayList;

/**
 * Grid of transaction tiles. Each cell shows the title, number and amount of one
 * TransactionPageData.
 */
public class GridTransactionPageAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<TransactionPageData> transactionPageDataArrayList;

    public GridTransactionPageAdapter(Context context, ArrayList<TransactionPageData> transactionPageDataArrayList) {
        this.context = context;
        this.transactionPageDataArrayList = transactionPageDataArrayList;
    }

    @Override
    public int getCount() {
        return transactionPageDataArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed as an Integer, not the TransactionPageData.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Inflation and the lookups happen only for a new cell. Recycled cells reuse the holder
        // kept in the tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            // Inflated with a null parent, so the grid's layout params are not applied to the root
            // of this layout.
            view = LayoutInflater.from(context).inflate(R.layout.gridview_transaction, null);
            viewHolder.titleView = (TextView) view.findViewById(R.id.tv_item_title);
            viewHolder.numView = (TextView) view.findViewById(R.id.num_view);
            viewHolder.moneyView = (TextView) view.findViewById(R.id.tv_item_amount);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        TransactionPageData transactionPageData = transactionPageDataArrayList.get(i);
        viewHolder.titleView.setText(transactionPageData.getTitle());
        viewHolder.numView.setText(transactionPageData.getNum());
        // The amount is shown with the "元" suffix, as the customer table of ServiceOfMeActivity does.
        viewHolder.moneyView.setText(transactionPageData.getMoney() + "元");
        return view;
    }

    private class ViewHolder {
        public TextView titleView;
        public TextView numView;
        public TextView moneyView;
    }
}
