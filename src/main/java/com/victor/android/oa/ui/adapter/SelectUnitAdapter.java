/*
 * Lists products by name in a RecyclerView, with each null entry drawn as a progress row, and
 * reports clicks on product rows. A scroll listener added in the constructor tracks the item count
 * and the last visible position. When scrolling stops within loadMoreThreshold of the end, it
 * marks a load as started and calls the load-more listener, if one is set and loading is enabled.
 * Later loads stay blocked until finishLoadMore is called.
 */
package com.victor.android.oa.ui.adapter;

import android.content.Context;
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
import com.victor.android.oa.model.ProductData;

import java.util.ArrayList;

public class SelectUnitAdapter extends RecyclerView.Adapter {
    /**
     * 1 marks a product row and 0 the progress row, as returned by getItemViewType.
     */
    private final int normalViewType = 1;
    private final int processViewType = 0;
    private int itemCount;
    private int lastVisiblePosition;
    /**
     * With 15 items and threshold 1, a stop with position 14 last visible loads more (15 <= 14 +
     * 1), but a stop at 13 does not.
     */
    private int loadMoreThreshold = 1;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadingMore;
    private boolean loadMoreEnabled;

    private Context context;
    private ArrayList<ProductData> products;
    private OnRecyclerViewItemClickListener itemClickListener = null;

    public SelectUnitAdapter(Context context, RecyclerView recyclerView, ArrayList<ProductData> products) {
        this.context = context;
        this.products = products;

        // Without a LinearLayoutManager no scroll listener is added, so load more never fires.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !loadingMore &&
                            itemCount <= (lastVisiblePosition + loadMoreThreshold)) {
                        // Set before the listener is checked. A stop near the end therefore blocks
                        // later triggers even when loading is disabled or no listener is set.
                        loadingMore = true;
                        if (loadMoreListener != null && loadMoreEnabled) {
                            loadMoreListener.onLoadMore();
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Saved for the next idle check; both values come from the layout manager.
                    itemCount = layoutManager.getItemCount();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;

        if (viewType == normalViewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_select_unit_item, parent, false);
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            vh = new UnitItemViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_list_item_process, parent, false);
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            vh = new ProcessViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UnitItemViewHolder) {
            final UnitItemViewHolder viewHolder = (UnitItemViewHolder) holder;
            // Only non-null entries reach this branch, so data is never null here.
            ProductData data = products.get(position);
            viewHolder.tvItemName.setText(data.getProductName());

            // On a tap, the product is read back from this tag and the position from the holder at
            // that moment.
            viewHolder.itemView.setTag(data);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, (ProductData) view.getTag(), viewHolder.getLayoutPosition());
                    }
                }
            });
        } else {
            ProcessViewHolder viewHolder = (ProcessViewHolder) holder;
            // A progress row has no data; its bar just spins.
            viewHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // Includes any null progress entries.
        return products.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry selects the progress row.
        return products.get(position) != null ? normalViewType : processViewType;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static class UnitItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_item_name)
        TextView tvItemName;

        public UnitItemViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, ProductData data, int position);
    }

    /**
     * Allows load more again; call it once the requested page has been handled.
     */
    public void finishLoadMore() {
        loadingMore = false;
    }

    /**
     * When false, a stop near the end still sets the loading flag but calls no listener.
     */
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    static class ProcessViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.pb_item_list)
        ProgressBar progressBar;

        ProcessViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
