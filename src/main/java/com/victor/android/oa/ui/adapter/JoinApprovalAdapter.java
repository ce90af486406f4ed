/*
 * Lists JoinData entries in a RecyclerView and asks for more entries when scrolling stops near the
 * end. A null entry in the list is shown as a progress row, so getItemViewType picks the join or
 * progress layout per position, and onCreateViewHolder and onBindViewHolder follow that choice.
 * Only when the view uses a LinearLayoutManager, the constructor attaches a scroll listener that
 * records the item count and last visible position on each scroll. When scrolling goes idle within
 * loadMoreThreshold of the end, that listener sets loadingMore and calls the OnLoadMoreListener if
 * load more is enabled. finishLoadMore must be called after each load before the next trigger can
 * fire.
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
import com.victor.android.oa.base.tools.MoneyUtils;
import com.victor.android.oa.model.JoinData;

import java.util.ArrayList;

/**
 * 入驻审批
 */
public class JoinApprovalAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Non-null entries map to this type and null entries to processViewType; onCreateViewHolder
     * treats any type other than this one as a progress row.
     */
    private final int joinViewType = 1;
    private final int processViewType = 0;
    /**
     * Null until set; join row clicks are ignored while it is null.
     */
    private OnRecyclerViewItemClickListener itemClickListener;
    /**
     * False until setLoadMoreEnabled(true); while false, the idle check still sets loadingMore,
     * which then blocks later checks until finishLoadMore is called.
     */
    private boolean loadMoreEnabled;
    /**
     * Prevents repeated onLoadMore calls: it is set when the end is reached and cleared only by
     * finishLoadMore.
     */
    private boolean loadingMore;
    private ArrayList<JoinData> joins;

    private OnLoadMoreListener loadMoreListener;

    // 用于判断加载完数据的判断 当前组最后一个位置
    private int lastVisiblePosition;
    // 总数目
    private int totalItemCount;
    // 加载更多提前数目
    private int loadMoreThreshold = 1;

    /**
     * The recyclerView must already have its layout manager set; if it is unset or not a
     * LinearLayoutManager, the check below fails and no load-more scroll listener is attached.
     */
    public JoinApprovalAdapter(Context context,RecyclerView recyclerView ,ArrayList<JoinData> joins) {
        this.context = context;
        this.joins = joins;

        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                                 @Override
                                                 public void onScrollStateChanged(
                                                         RecyclerView recyclerView, int newState) {
                                                     super.onScrollStateChanged(recyclerView, newState);
                                                     // Checks only when scrolling stops, using the values
                                                     // recorded by the last onScrolled call.
                                                     if(newState == RecyclerView.SCROLL_STATE_IDLE){
                                                         // For example, with 20 items and a threshold of 1,
                                                         // the check passes once the last visible position
                                                         // reaches 19 (20 <= 19 + 1), but not at 18 (20 <= 18
                                                         // + 1 fails).
                                                         if (!loadingMore
                                                                 && totalItemCount <= (lastVisiblePosition + loadMoreThreshold)) {
                                                             loadingMore = true;
                                                             if (loadMoreListener != null && loadMoreEnabled) {
                                                                 loadMoreListener.onLoadMore();
                                                             }
                                                         }
                                                     }

                                                 }

                                                 @Override
                                                 public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                                     super.onScrolled(recyclerView, dx, dy);
                                                     // Both values come from the layout manager, so the
                                                     // count includes any progress row present in the
                                                     // list.
                                                     totalItemCount = layoutManager.getItemCount();
                                                     lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                                                 }
                                             });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any view type other than joinViewType gets the progress layout.
        if(viewType == joinViewType){
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_div_join, parent, false);
            convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new JoinViewHolder(convertView);
        }else{
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_bar,parent, false);
            convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new ProcessViewHolder(convertView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class, which matches the view type that getItemViewType chose
        // for this position.
        if(holder instanceof JoinViewHolder){
            final JoinViewHolder joinHolder = (JoinViewHolder) holder;
            final JoinData data = joins.get(position);
            joinHolder.tvJoinName.setText(data.getCompanyName());
            joinHolder.tvJoinCode.setText(data.getCompanyCode());
            joinHolder.tvJoinManager.setText(data.getChargeMan());
            joinHolder.tvJoinAmount.setText(MoneyUtils.formatYuan(data.getMoney()));
            // The resource label is joined directly to the creation time, with no separator added
            // here.
            String joinCreate = context.getString(R.string.join_create_time) + data.getCreateTime();
            joinHolder.tvCreateDate.setText(joinCreate);

            // Stored so the click handler can read the entry back from the clicked view; each bind
            // overwrites it for a recycled row.
            joinHolder.itemView.setTag(data);
            joinHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != itemClickListener) {
                        // Passes the holder's layout position at click time rather than the
                        // position given to this bind.
                        itemClickListener.onItemClick(v, (JoinData) v.getTag(), joinHolder.getLayoutPosition());
                    }
                }
            });
        }else{
            ((ProcessViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // Counts null entries too, so a progress row added to the list as null is one of the rows.
        return joins.size();
    }

    static class ProcessViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.progreassBar)
        ProgressBar progressBar;

        ProcessViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    static class JoinViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvJoinName)
        TextView tvJoinName;
        @Bind(R.id.tvJoinCode)
        TextView tvJoinCode;
        @Bind(R.id.tvJoinManager)
        TextView tvJoinManager;
        @Bind(R.id.tvJoinAmount)
        TextView tvJoinAmount;
        @Bind(R.id.tvCreateDate)
        TextView tvCreateDate;

        public JoinViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * 设置子条目的监听器
     *
     * @param listener 监听器
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 加载更多使用
     */

    public void finishLoadMore() {
        // Clears loadingMore so the next idle check near the end can call onLoadMore again; until
        // this is called, reaching the end triggers nothing.
        this.loadingMore = false;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setOnLoadMoreListener(
            OnLoadMoreListener onLoadMoreListener) {
        this.loadMoreListener = onLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 10 entries whose last one is null, positions 0 to 8 return
        // joinViewType (1) and position 9 returns processViewType (0).
        return joins.get(position) != null ? joinViewType : processViewType;
    }

    /**
     * 子条目的监听接口
     */
    public interface OnRecyclerViewItemClickListener {
        /**
         * Receives the clicked row view, its JoinData read from the view tag and the row's current
         * layout position.
         */
        void onItemClick(View view, JoinData data, int position);
    }
}
