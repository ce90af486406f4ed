/*
 * Lists partner companies by name in a RecyclerView and passes row taps, together with the tapped
 * partner and its position, to an optional listener. A null element in the list becomes an
 * indeterminate progress row, chosen by getItemViewType and built by onCreateViewHolder. The
 * constructor installs a scroll listener that calls the OnLoadMoreListener when scrolling stops
 * near the end. Further calls are blocked until resetLoading is called, and the listener is
 * reached only after setLoadMoreEnabled(true).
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
import com.victor.android.oa.model.PartnerDetailData;

import java.util.ArrayList;

public class PartnerAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<PartnerDetailData> partners;
    private boolean loadMoreEnabled;
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;
    private int visibleThreshold = 1;
    private int lastVisiblePosition;
    private int totalItemCount;
    private final int processType = 0;
    private final int itemType = 1;
    /**
     * Stays null until setOnItemClickListener is called; until then taps on rows are ignored.
     */
    private OnRecyclerViewItemClickListener onItemClickListener = null;

    public PartnerAdapter(Context context, RecyclerView recyclerView, ArrayList<PartnerDetailData> partners) {
        this.context = context;
        this.partners = partners;
        // Paging works only with a LinearLayoutManager or a subclass of it; otherwise no scroll
        // listener is added.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Example: 15 items with last visible position 14 gives 15 <= 14 + 1, so a
                    // load starts; at position 13 it does not. loading is set even when no call
                    // follows, and it blocks requests until resetLoading.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && totalItemCount <= (lastVisiblePosition + visibleThreshold)) {
                        loading = true;
                        if (onLoadMoreListener != null && loadMoreEnabled) {
                            onLoadMoreListener.onLoadMore();
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The counts are refreshed only on scroll events, and the idle check above
                    // reads them as they stood after the last scroll.
                    totalItemCount = layoutManager.getItemCount();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                }
            });
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any view type other than itemType, which is the processType used for a null element,
        // gets the progress layout.
        if (viewType == itemType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_partner, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new PartnerItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycle_loadmore, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new ProcessViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PartnerItemViewHolder) {
            final PartnerItemViewHolder itemHolder = (PartnerItemViewHolder) holder;
            final PartnerDetailData data = partners.get(position);
            itemHolder.tvItemName.setText(data.getCompanyName());
            // The click handler reads the partner back from this tag, so the tag must stay a
            // PartnerDetailData.
            itemHolder.itemView.setTag(data);
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // The position passed is the holder's current layout position, not the
                        // position captured at bind time.
                        onItemClickListener.onItemClick(view, (PartnerDetailData) view.getTag(), itemHolder.getLayoutPosition());
                    }
                }
            });
        } else {
            ProcessViewHolder processHolder = (ProcessViewHolder) holder;
            processHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        return partners.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null element in partners is drawn as the progress row; every other element is drawn as
        // a partner row.
        return partners.get(position) != null ? itemType : processType;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class PartnerItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_item_name)
        TextView tvItemName;

        public PartnerItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ProcessViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.progressBar)
        ProgressBar progressBar;

        ProcessViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Call this when a load has finished so that the next idle stop near the end can request
     * another page.
     */
    public void resetLoading() {
        loading = false;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Receives the tapped row view, the partner stored in its tag and the holder's layout
     * position.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, PartnerDetailData data, int position);
    }
}
