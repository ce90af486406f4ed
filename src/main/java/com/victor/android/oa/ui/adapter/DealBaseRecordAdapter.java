/*
 * Shows a paged list of deal base records in a RecyclerView and reports item clicks with the
 * tapped record and its position. The constructor attaches a scroll listener only when the layout
 * manager is a LinearLayoutManager; that listener records the item count and last visible position
 * on each scroll. When scrolling settles within the preload threshold of the end, it sets
 * isLoading and calls the load-more listener if loading more is enabled. isLoading stays set until
 * resetLoadingState is called. Null entries in the record list render as an indeterminate progress
 * row.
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

public class DealBaseRecordAdapter extends RecyclerView.Adapter {
    // 加载更多回调
    private OnLoadMoreListener loadMoreListener;
    // RecyclerView的item点击事件监听
    private OnRecyclerViewItemClickListener itemClickListener = null;
    // 当前列表最后一条数据索引
    private int lastVisiblePosition;
    // 列表数据的显示条数
    private int itemCount;
    // 上下文、列表数据
    private Context context;
    /**
     * The caller's list, kept by reference; a null element marks the progress row, and every other
     * element is bound as a record.
     */
    private ArrayList<DealBaseRecordData> records;

    // 当前RecyclerView是否正在加载数据
    private boolean isLoading;

    // 预加载阈值，当前列表滚动到倒数第{@preloadThreshold}个Item时，开始加载下一页数据
    private int preloadThreshold = 1;

    // RecyclerView Item类型
    private final int viewTypeItem = 1;
    /**
     * Returned for null entries; onCreateViewHolder treats any type other than viewTypeItem as a
     * progress row.
     */
    private final int viewTypeProcess = 0;
    // 是否允许加载跟多
    private boolean loadMoreEnabled;

    // 列表条目-用于显示记录
    static class DealBaseItemViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_partyB)
        TextView tvPartyB;
        @Bind(R.id.tv_status)
        TextView tvStatus;
        @Bind(R.id.tv_type)
        TextView tvType;
        @Bind(R.id.tv_deal_base_amount)
        TextView tvDealBaseAmount;
        @Bind(R.id.tv_deal_base_code)
        TextView tvDealBaseCode;
        @Bind(R.id.tv_create_date)
        TextView tvCreateDate;

        public DealBaseItemViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }

    // 进度条-列表条目
    static class ProcessViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.progress_bar)
        ProgressBar progressBar;

        ProcessViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }
    public DealBaseRecordAdapter(Context context, RecyclerView recyclerView,
                                 ArrayList<DealBaseRecordData> records) {
        this.context=context;
        this.records=records;
        // 如果RecyclerView的LayoutManager为LinearLayoutManager
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 设置RecyclerView滚动监听器

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // 列表滚动结束，调用加载回调
                    if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                            !isLoading &&
                            itemCount <= (lastVisiblePosition + preloadThreshold)) {
                        // The flag is set before the listener and loadMoreEnabled are checked, so
                        // it stays true until resetLoadingState runs, and no new load starts until
                        // then.
                        isLoading = true;
                        if (loadMoreListener != null && loadMoreEnabled) {
                            loadMoreListener.onLoadMore();
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // 获取列表显示总条数和最后一条数据的索引
                    itemCount = layoutManager.getItemCount();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // 根据viewType对应加载列表条目布局
        if (viewType == viewTypeItem) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_order_list_item, parent, false);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(layoutParams);
            viewHolder = new DealBaseItemViewHolder(itemView);
        } else {
            View getItemCount = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_process_item, parent, false);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getItemCount.setLayoutParams(layoutParams);
            viewHolder = new ProcessViewHolder(getItemCount);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // 根据列表条目类型绑定列表数据
        if (holder instanceof DealBaseItemViewHolder) {
            final DealBaseItemViewHolder itemHolder = (DealBaseItemViewHolder) holder;
            // Only non-null entries reach this branch, because getItemViewType sends null
            // positions to the progress holder.
            final DealBaseRecordData order = records.get(position);
            itemHolder.tvPartyB.setText(order.getCompanyName());
            itemHolder.tvStatus.setText(order.getStatus());
            // getStatusColor supplies a color resource ID, which ContextCompat.getColor resolves
            // into the actual color value.
            itemHolder.tvStatus.setTextColor(ContextCompat.getColor(context,order.getStatusColor()));
            itemHolder.tvType.setText(order.getPayType());
            itemHolder.tvDealBaseAmount.setText(MoneyUtils.addYuanSign(order.getProjectTotalPrice()));
            // Both texts fill formatted string resources, inserting the return code and the
            // creation time as the format argument.
            itemHolder.tvDealBaseCode.setText(context.getString(R.string.placeholder_deal_base_code,order.getReturnCode()));
            itemHolder.tvCreateDate.setText(context.getString(R.string.placeholder_last_date,order.getCreateTime()));

            // 为列表条目绑定点击事件
            itemHolder.itemView.setTag(order);
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, (DealBaseRecordData) v.getTag(),itemHolder.getLayoutPosition());
                    }
                }
            });
        } else {
            ProcessViewHolder processHolder = (ProcessViewHolder) holder;
            // The spinner row has no data; it only shows an indeterminate progress animation.
            processHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // Null progress entries are counted, so a spinner placeholder takes up a real row.
        return records.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: for [r0, null], position 0 gives viewTypeItem and position 1 gives
        // viewTypeProcess, which becomes the spinner row.
        return (records.get(position) != null) ? viewTypeItem : viewTypeProcess;
    }

    // RecyclerView的item点击事件回调接口
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, DealBaseRecordData deal, int position);
    }

    // RecyclerView的item点击事件回调方法
    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    // RecyclerView的重置加载状态
    public void resetLoadingState() {
        // Must be called after each load completes, or the scroll listener never triggers another
        // load.
        this.isLoading = false;
    }

    // 设置是否允许加载更多
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        // False by default; while false, a trigger still sets isLoading but skips onLoadMore.
        this.loadMoreEnabled = loadMoreEnabled;
    }

    // RecyclerView的设置加载更多数据监听事件
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        // A null listener is allowed; the trigger then only sets isLoading.
        this.loadMoreListener = listener;
    }


}
