/*
 * Lists ranking entries in a RecyclerView, where a null entry in the shared rankings list stands
 * for a loading row with a spinning progress bar. Ranking rows style the top three positions
 * differently, and they show or hide the price according to a flag fixed at construction. A scroll
 * listener added in the constructor records the item count and last visible position on each
 * scroll. When scrolling stops near the end, it marks loading and, if enabled, calls the
 * OnLoadMoreListener. The caller then adds entries and calls finishLoading before another request
 * can fire.
 */
package com.victor.android.oa.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.OnLoadMoreListener;
import com.victor.android.oa.base.tools.DensityUtils;
import com.victor.android.oa.base.tools.MoneyUtils;
import com.victor.android.oa.base.tools.TextViewUtils;
import com.victor.android.oa.model.RankListData;

import java.util.ArrayList;

public class RankingAdapter extends RecyclerView.Adapter {

    /**
     * These view type codes are shared by getItemViewType and onCreateViewHolder: 1 is a ranking
     * row and 0 is a loading row.
     */
    private final int itemViewType = 1;
    private final int processViewType = 0;

    /**
     * These values are taken in onScrolled and read when scrolling goes idle. Both stay 0 until
     * the first scroll callback.
     */
    private int lastVisiblePosition;
    private int itemCount;
    /**
     * Becomes true when a load-more triggers and blocks further triggers until finishLoading.
     */
    private boolean loading;
    /**
     * The number of positions short of the end at which a settled scroll counts as reaching the
     * end.
     */
    private int visibleThreshold = 1;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled;

    private Context context;

    private ArrayList<RankListData> rankings;

    /**
     * When true, every ranking row hides its price view. It can only be set through the
     * constructor.
     */
    private boolean hidePrice;

    public RankingAdapter(Context context, RecyclerView recyclerView, ArrayList<RankListData> rankings, boolean hidePrice) {
        this.context = context;
        this.rankings = rankings;
        this.hidePrice = hidePrice;

        // Load-more works only if a LinearLayoutManager is already set when the adapter is built.
        // Otherwise no listener is added.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                        // Example: with 15 items and a threshold of 1, a last visible position of
                        // 14 gives 15 <= 15 and triggers, while 13 gives 15 <= 14 and does not.
                        // loading is set before the listener check, so it stays true until
                        // finishLoading even if nothing was called.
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

                    // Refreshed on every scroll step, so the idle check sees where scrolling
                    // stopped.
                    itemCount = layoutManager.getItemCount();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        if (viewType == itemViewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ranking, parent, false);
            // A ranking row gets a fixed height from DensityUtils.dp2px(context, 60f) instead of
            // wrapping its content. A loading row wraps its content.
            itemView.setLayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            DensityUtils.dp2px(context, 60f)));
            holder = new RankingViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress_bar, parent, false);
            itemView.setLayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new ProcessViewHolder(itemView);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class follows getItemViewType, so a ranking holder always binds a non-null
        // entry.
        if (holder instanceof RankingViewHolder) {
            RankingViewHolder rankingHolder = (RankingViewHolder) holder;
            RankListData rankListData = rankings.get(position);
            // Positions 0, 1 and 2 get a larger, colored, fake-bold rank. Both branches set size,
            // color and boldness, so a recycled holder never keeps the previous row's style.
            if (position < 3) {
                rankingHolder.tvRanking.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
                rankingHolder.tvRanking.setTextColor(ContextCompat.getColor(context, R.color.color_ranking_price));
                TextViewUtils.setFakeBold(rankingHolder.tvRanking, true);
            } else {
                rankingHolder.tvRanking.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                rankingHolder.tvRanking.setTextColor(ContextCompat.getColor(context, R.color.txt_color_black));
                TextViewUtils.setFakeBold(rankingHolder.tvRanking, false);
            }
            // The rank text comes from the entry itself. The position only decides the styling.
            rankingHolder.tvRanking.setText(rankListData.getRank());
            rankingHolder.tvName.setText(rankListData.getName());

            // Visibility is set in both branches, so a recycled row always follows the current
            // flag.
            if (hidePrice) {
                rankingHolder.tvPrice.setVisibility(View.GONE);
            } else {
                rankingHolder.tvPrice.setVisibility(View.VISIBLE);
                rankingHolder.tvPrice.setText(MoneyUtils.addYuanSign(rankListData.getPrice()));
            }

            rankingHolder.itemView.setTag(rankListData);
        } else {
            ((ProcessViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // The count includes null loading entries, since each one is shown as a row.
        return rankings.size();
    }

    /**
     * Call this after each load-more completes, otherwise no further load-more is requested.
     */
    public void finishLoading() {
        loading = false;
    }

    /**
     * onLoadMore is called only if this flag is true and a listener is set. It defaults to false.
     */
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the loading row.
        return rankings.get(position) != null ? itemViewType : processViewType;
    }

    /**
     * Holder for a ranking row. ButterKnife fills all four views from the row layout in the
     * constructor.
     */
    static class RankingViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_ranking)
        TextView tvRanking;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.rl_ranking)
        RelativeLayout rlRanking;

        public RankingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the loading row. Its bar is bound from the layout's progressBar view.
     */
    static class ProcessViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.progressBar)
        ProgressBar progressBar;

        ProcessViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
