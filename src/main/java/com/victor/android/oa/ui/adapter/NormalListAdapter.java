/*
 * Lists named items in a RecyclerView, one text row per entry, and shows a null entry in the data
 * list as a loading spinner. Positions map directly to dataList indices. A scroll listener set up
 * in the constructor reads the layout manager on every scroll step. When scrolling settles within
 * loadThreshold of the end, it marks loading and asks the OnLoadMoreListener for the next page.
 * The loading flag blocks further requests until finishLoading is called, and taps on data rows go
 * to an optional item-click listener.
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
import com.victor.android.oa.model.NormalListData;

import java.util.ArrayList;

public class NormalListAdapter extends RecyclerView.Adapter {

    /**
     * 视图定义
     */
    private final int viewTypeNormal = 1;
    /**
     * The progress type is 0 and the normal row type is 1. Any value that is not viewTypeNormal is
     * created as a progress row.
     */
    private final int viewTypeProcess = 0;

    /**
     * 最后可见条目距底部loadThreshold个以内时触发加载更多
     */
    private int loadThreshold = 1;
    /**
     * Both counters start at 0 and change only in onScrolled, so the idle check compares values
     * from the last scroll step.
     */
    private int lastVisibleItem; //最后一条可见视图
    private int itemCount; //总条目数
    private boolean loading; //loading标识
    private boolean loadMoreEnabled; //是否允许加载更多
    private OnLoadMoreListener loadMoreListener; //加载更多回调监听
    /**
     * Null until set. Taps on rows do nothing while it is null.
     */
    private OnRecyclerViewItemClickListener itemClickListener = null;
    private Context context;
    private ArrayList<NormalListData> dataList;

    public NormalListAdapter(Context context, RecyclerView recyclerView, ArrayList<NormalListData> dataList) {
        this.context = context;
        this.dataList = dataList;

        // Load-more works only with a LinearLayoutManager, because no scroll listener is attached
        // otherwise.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading) {
                        // For 30 items and loadThreshold 1, last visible position 29 gives 30 <=
                        // 30 and 28 gives 30 <= 29, so both load, while 27 gives 30 <= 28 and does
                        // not.
                        if (itemCount <= lastVisibleItem + loadThreshold) {
                            // Raised before checking the listener and enabled flag, so
                            // finishLoading is the only way to allow another request.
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
        if (viewType == viewTypeNormal) {
            //匹配布局
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_normal_list, parent, false);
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
            // Indexes dataList directly because this adapter has no header row.
            NormalListData data = dataList.get(position);
            normalViewHolder.tvItemName.setText(data.getName());

            normalViewHolder.itemView.setTag(data);
            // A fresh click listener is set on every bind. It takes the record from the view tag
            // and the position from getLayoutPosition when tapped, so both follow later moves of
            // the row.
            normalViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, (NormalListData) v.getTag(), normalViewHolder.getLayoutPosition());
                    }
                }
            });
        } else {
            ((ProcessViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // The count equals the list size, and a trailing null placeholder counts as one spinner
        // row.
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry becomes the progress row. Twelve items followed by null put the spinner at
        // position 12.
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
        void onItemClick(View view, NormalListData item, int position);
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Clears the loading flag so the next idle scroll near the end can request more.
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
