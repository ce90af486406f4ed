/*
 * Shows DealBaseRecordData records in a RecyclerView, draws each null entry as a progress row, and
 * requests more data once the user stops scrolling at the end. The scroll listener added in the
 * constructor stores the item count and last visible position as the list moves. It tests them
 * when scrolling goes idle, and the loading flag then blocks new requests until the caller calls
 * onLoadComplete. Non-null records use the item_reimburse_apply layout, and a click passes the
 * bound record to the registered listener.
 */
package com.victor.android.oa.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.OnLoadMoreListener;
import com.victor.android.oa.base.tools.MoneyUtils;
import com.victor.android.oa.model.DealBaseRecordData;

import java.util.ArrayList;

/**
 * ConfirmCollection适配器
 */
public class ConfirmCollectionAdapter extends RecyclerView.Adapter {

    /**
     * View type for non-null records; null entries get processViewType instead.
     */
    private final int itemViewType = 1;

    private final int processViewType = 0;

    private Context context;

    /**
     * Kept by reference; a null element is drawn as the progress row and still counts in
     * getItemCount.
     */
    private ArrayList<DealBaseRecordData> items;

    /**
     * Example: with 15 items and last visible position 14, 15 <= 14 + 1 holds and a load starts.
     */
    private int lastVisiblePosition, itemCount, visibleThreshold = 1;

    private boolean loading, loadMoreEnabled;

    private OnLoadMoreListener loadMoreListener;

    private OnRecyclerViewItemClickListener itemClickListener = null;

    public ConfirmCollectionAdapter(Context context, RecyclerView recyclerView, ArrayList<DealBaseRecordData> items) {
        this.context = context;
        this.items = items;

        // Without a LinearLayoutManager no scroll listener is added, so load-more never fires.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && (itemCount <= (lastVisiblePosition + visibleThreshold))) {
                        // Set even when the listener is null or disabled, so only onLoadComplete
                        // clears it.
                        loading = true;
                        if (loadMoreListener != null && loadMoreEnabled) {
                            loadMoreListener.onLoadMore();
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Recorded on every scroll movement because the state callback receives no
                    // positions.
                    itemCount = linearLayoutManager.getItemCount();
                    lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder;

        if (viewType == itemViewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reimburse_apply, parent, false);
            // Overrides the inflated params so each row fills the parent's width and wraps its
            // height.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            holder = new ConfirmCollectionAdapter.ConfirmItemViewHolder(view);
        } else {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_process, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            holder =  new ConfirmCollectionAdapter.ProcessViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ConfirmItemViewHolder) {
            final ConfirmItemViewHolder itemHolder = (ConfirmItemViewHolder) holder;
            final DealBaseRecordData item = items.get(position);

            itemHolder.tvPartyA.setText(item.getCreateName());
            // A status equal to the examine status string hides the label with INVISIBLE, which
            // keeps its space; getStatus must not return null here.
            if (item.getStatus().equals(context.getString(R.string.textview_examine_status))){
                itemHolder.tvStatus.setVisibility(View.INVISIBLE);
            }else {
                itemHolder.tvStatus.setVisibility(View.VISIBLE);
            }
            // Text and color are set in both cases, so a reused holder never keeps an earlier
            // row's status.
            itemHolder.tvStatus.setText(item.getStatus());
            itemHolder.tvStatus.setTextColor(ContextCompat.getColor(context, item.getStatusColor()));
            itemHolder.tvType.setText(item.getPayType());
            itemHolder.tvDealBaseAmount.setText(MoneyUtils.addYuanSign(item.getProjectTotalPrice()));
            // The return code and creation time are inserted into their format string resources.
            itemHolder.tvDealBaseCode.setText(context.getString(R.string.textview_distribution_result , item.getReturnCode()));
            itemHolder.tvCreateDate.setText(context.getString(R.string.textview_create_date , item.getCreateTime()));

            // The tag carries the bound record, so the click reports the record the row shows at
            // that moment.
            itemHolder.itemView.setTag(item);
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, (DealBaseRecordData) view.getTag(), itemHolder.getLayoutPosition());
                    }
                }
            });
        }else {
            ((ProcessViewHolder)holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry selects the progress row, and any other record selects the data row.
        return items.get(position) != null ? itemViewType : processViewType;
    }

    public void setOnItemClickListener(ConfirmCollectionAdapter.OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Clears the loading flag; until this is called after a load, no further request is made.
     */
    public void onLoadComplete(){
        loading = false;
    }

    /**
     * While this is false, reaching the end sets loading without calling the listener.
     */
    public void setLoadMoreEnabled(boolean enabled){
        loadMoreEnabled = enabled;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * ButterKnife binds the six fields from the row view in the constructor.
     */
    static class ConfirmItemViewHolder extends  RecyclerView.ViewHolder {
        @Bind(R.id.tvPartyA)
        TextView tvPartyA;
        @Bind(R.id.tvStatus)
        TextView tvStatus;
        @Bind(R.id.tvType)
        TextView tvType;
        @Bind(R.id.tvDealBaseAmount)
        TextView tvDealBaseAmount;
        @Bind(R.id.tvDealBaseCode)
        TextView tvDealBaseCode;
        @Bind(R.id.tvCreateDate)
        TextView tvCreateDate;

        public ConfirmItemViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    static class ProcessViewHolder extends  RecyclerView.ViewHolder{
        @Bind(R.id.progress_bar)
        ProgressBar progressBar;

        ProcessViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnRecyclerViewItemClickListener{
        void onItemClick(View view, DealBaseRecordData item, int position);
    }
}
