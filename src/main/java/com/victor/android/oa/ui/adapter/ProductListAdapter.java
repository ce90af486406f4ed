/*
 * Feeds a RecyclerView with product rows, where a null entry in the products list stands for a
 * loading row with a spinning progress bar. The constructor attaches a scroll listener to a linear
 * layout manager. onScrolled records the item count and last visible position, and when scrolling
 * settles these values decide whether to ask the OnLoadMoreListener for more data. The caller then
 * appends to the same products list, which is stored and not copied, and calls finishLoading so
 * that the next request can fire. Tapping a product row passes its ProductData and current
 * position to the item click listener.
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

public class ProductListAdapter extends RecyclerView.Adapter {

    /**
     * These view type codes are returned by getItemViewType and compared in onCreateViewHolder: 1
     * is a product row and 0 is a loading row.
     */
    private final int itemViewType = 1;
    private final int processViewType = 0;

    private Context context;

    private ArrayList<ProductData> products;
    private OnRecyclerViewItemClickListener itemClickListener = null;

    /**
     * These values are taken in onScrolled and read when scrolling goes idle. Both stay 0 until
     * the first scroll callback.
     */
    private int lastVisiblePosition;
    private int itemCount;
    /**
     * Becomes true when a load-more is triggered and stays true until finishLoading, which blocks
     * any further trigger.
     */
    private boolean loading;
    /**
     * The number of positions short of the end at which a settled scroll still counts as reaching
     * the end.
     */
    private int visibleThreshold = 1;
    private OnLoadMoreListener loadMoreListener;
    /**
     * Defaults to false, so load-more stays off until setLoadMoreEnabled(true) is called.
     */
    private boolean loadMoreEnabled;

    public ProductListAdapter(Context context, RecyclerView recyclerView, ArrayList<ProductData> products) {
        this.context = context;
        this.products = products;

        // The scroll listener is attached only if the layout manager is already a
        // LinearLayoutManager at construction. With any other manager, or with none set yet,
        // load-more never fires.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Example: with 20 items and a threshold of 1, a last visible position of
                        // 19 gives 20 <= 20 and triggers, while 18 gives 20 <= 19 and does not.
                        // loading is set before the listener check, so it stays true until
                        // finishLoading even if no listener was called.
                        if (!loading && itemCount <= lastVisiblePosition + visibleThreshold) {
                            // End has been reached

                            loading = true;

                            // 如果加载更多是激活状态，那么
                            // 调用侦听器的onLoadmore方法
                            if (loadMoreListener != null && loadMoreEnabled) {
                                loadMoreListener.onLoadMore();
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Refreshed on every scroll step, so the idle check uses the position where
                    // scrolling stopped.
                    itemCount = layoutManager.getItemCount();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // Any type other than the product type gets a loading row.
        if (viewType == itemViewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_simple_text, parent, false);
            // Replaces the inflated params so the row spans the list width and wraps its content
            // height.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            holder = new ProductItemViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_progress_bar, parent, false);
            itemView.setLayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new ProcessViewHolder(itemView);
        }

        return holder;
    }

    @SuppressWarnings("ResourceType")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The holder class follows getItemViewType, so a product holder always sits on a non-null
        // entry.
        if (holder instanceof ProductItemViewHolder) {
            final ProductItemViewHolder itemHolder = (ProductItemViewHolder) holder;
            ProductData province = products.get(position);

            itemHolder.tvItemName.setText(province.getProductName());

            // The tag carries the item bound now, so a click on a recycled view reports the
            // product it currently shows.
            itemHolder.itemView.setTag(province);
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // getLayoutPosition is read at click time, not taken from the bind
                        // position, so it stays current if rows have moved since binding.
                        itemClickListener.onItemClick(v, (ProductData) v.getTag(),
                                itemHolder.getLayoutPosition());
                    }
                }
            });
        } else {
            ProcessViewHolder viewHolder = (ProcessViewHolder) holder;
            // A loading row needs no data. Its bar is set to indeterminate on every bind.
            viewHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // The count includes null loading entries, since each one is shown as a row.
        return products.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the loading row.
        return products.get(position) != null ? itemViewType : processViewType;
    }

    public void setItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Call this after each load-more completes, otherwise no further load-more is ever requested.
     */
    public void finishLoading() {
        loading = false;
    }

    /**
     * onLoadMore is called only if this flag is true and a listener is set.
     */
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Holder for a product row. ButterKnife fills tvItemName from tv_item_name in the constructor.
     */
    static class ProductItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_item_name)
        TextView tvItemName;

        public ProductItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the loading row. The bar is bound from the layout's progressBar view.
     */
    static class ProcessViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.progressBar)
        ProgressBar progressBar;

        ProcessViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the tapped row view, its ProductData and its layout position at the moment of the
     * tap.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, ProductData data, int position);
    }
}
