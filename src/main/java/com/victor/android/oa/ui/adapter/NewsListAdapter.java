/*
 * Lists news items in a RecyclerView, showing each title with its read state and creation time,
 * and draws a null entry in the data list as a loading spinner. Adapter positions map directly
 * onto dataList indices. A scroll listener added in the constructor asks the OnLoadMoreListener
 * for more once scrolling stops near the end, then stays quiet until finishLoading is called. Row
 * taps go to an optional item-click listener along with the tapped record and position.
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
import com.victor.android.oa.model.NewsListData;

import java.util.ArrayList;

public class NewsListAdapter extends RecyclerView.Adapter {

    /**
     * 视图定义
     */
    private final int viewTypeNormal = 1;
    /**
     * The progress type is 0 and the news row type is 1. getItemViewType and onCreateViewHolder
     * must agree on these values.
     */
    private final int viewTypeProcess = 0;

    /**
     * 最后可见条目距底部loadThreshold个以内时触发加载更多
     */
    private int loadThreshold = 1;
    private int lastVisibleItem; //最后一条可见视图
    private int itemCount; //总条目数
    private boolean loading; //loading标识
    private boolean loadMoreEnabled; //是否允许加载更多
    private OnLoadMoreListener loadMoreListener; //加载更多回调监听
    /**
     * May remain null. Taps are ignored until setOnRecyclerViewItemClickListener supplies a
     * listener.
     */
    private OnRecyclerViewItemClickListener itemClickListener = null;
    private Context context;
    private ArrayList<NewsListData> dataList;

    public NewsListAdapter(Context context, RecyclerView recyclerView, ArrayList<NewsListData> dataList) {
        this.context = context;
        this.dataList = dataList;

        // Without a LinearLayoutManager no scroll listener is added, so load-more never fires.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading) {
                        // With loadThreshold 1 and 15 items, a last visible position of 13 or 14
                        // starts a load, while 12 does not.
                        if (itemCount <= lastVisibleItem + loadThreshold) {
                            // Set even when the listener is absent or disabled, so only
                            // finishLoading lets a later idle event trigger again.
                            loading = true;
                            if (loadMoreListener != null && loadMoreEnabled) {
                                loadMoreListener.onLoadMore();
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    itemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Every other type, which here means viewTypeProcess, gets the progress layout.
        if (viewType == viewTypeNormal) {
            //匹配布局
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_list, parent, false);
            //设置根布局的参数
            rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new NormalViewHolder(rootView);
        } else {
            //匹配布局
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more_progress, parent, false);
            //设置根布局的参数
            rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new ProcessViewHolder(rootView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NormalViewHolder) {
            final NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
            NewsListData data = dataList.get(position);
            // A read flag of 0 shows 未读 and any other value shows 已读, giving text such as
            // Title(未读).
            String readStatus = data.getIsRead() == 0 ? "未读" : "已读";
            normalViewHolder.tvItemName.setText(data.getTitle() + "(" + readStatus + ")");
            normalViewHolder.tvItemTime.setText(data.getCreateTime());

            normalViewHolder.itemView.setTag(data);
            // A new listener is attached on each bind. At tap time it reads the record from the
            // view tag and the position from getLayoutPosition, so both reflect the row's current
            // state rather than the bind-time position.
            normalViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked at click time, so a listener set after binding still receives taps.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, (NewsListData) v.getTag(), normalViewHolder.getLayoutPosition());
                    }
                }
            });
        } else {
            ((ProcessViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // There is no header row, so the count is the list size, including any null placeholder.
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the loading row, so ten items followed by null put the spinner at
        // position 10.
        if (dataList.get(position) != null) {
            return viewTypeNormal;
        } else {
            return viewTypeProcess;
        }
    }

    /**
     * RecyclerView Item点击事件接口
     */
    public interface OnRecyclerViewItemClickListener {
        /**
         * position is the holder's layout position at the moment of the tap.
         */
        void onItemClick(View view, NewsListData item, int position);
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Re-arms load-more. Call it once a requested page has been handled.
     */
    public void finishLoading() {
        loading = false;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    /**
     * 设置加载更多时的回调监听
     */
    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * ViewHolder绑定数据<br>
     */
    static class NormalViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_item_name)
        TextView tvItemName;
        @Bind(R.id.tv_item_time)
        TextView tvItemTime;

        public NormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * ViewHolder绑定加载进度<br>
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
