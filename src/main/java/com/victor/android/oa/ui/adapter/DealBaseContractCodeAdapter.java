/*
 * Lists contract codes from a fixed string array, one text row per code, and reports a tap with
 * the tapped code and its position. Rows are built from a single layout, so there is no progress
 * row and no load-more handling. The array's length is the item count, and the clicked code
 * travels through the row view's tag to the listener.
 */
package com.victor.android.oa.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class DealBaseContractCodeAdapter extends RecyclerView.Adapter {
    private OnRecyclerViewItemClickListener itemClickListener = null;
    // 上下文、列表数据
    private Context context;
    /**
     * Read by index and by length; it must be non-null, and its contents are shown as given, with
     * no null check per entry.
     */
    private String[] codes;

    // 合同编码-列表条目
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_contract_code)
        TextView tvContractCode;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public DealBaseContractCodeAdapter(Context context, String[] codes) {
        this.context = context;
        this.codes = codes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_contract_list_item_for_select, parent, false);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(layoutParams);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // Positions run from 0 to codes.length - 1, matching getItemCount, so the array index
        // always stays in range.
        final String code = codes[position];
        itemHolder.tvContractCode.setText(code);
        // 为列表条目绑定点击事件
        itemHolder.itemView.setTag(code);
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, (String) v.getTag(), itemHolder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty array gives an empty list with no rows.
        return codes.length;
    }


    // RecyclerView的item点击事件回调接口
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String code, int position);
    }

    // RecyclerView的item点击事件回调方法
    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
