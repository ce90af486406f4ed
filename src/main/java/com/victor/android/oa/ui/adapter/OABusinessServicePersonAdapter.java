/*
 * Lists service persons as rows with a check box, and turns each null entry of the shared data
 * list into an indeterminate progress row. For a LinearLayoutManager the constructor adds a scroll
 * listener: onScrolled records the item count and last visible position, and when scrolling comes
 * to rest near the end the loading flag is set and the load-more listener is called if load-more
 * is enabled. The flag stays set until resetLoading, so it must be called after each load for the
 * next one to trigger.
 */
package com.victor.android.oa.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.OnLoadMoreListener;
import com.victor.android.oa.model.OAServicePersonData;

import java.util.ArrayList;

/**
 * 服务人员选择 data adapter (OABusinessServicePersonActivity)
 * <p>
 */
public class OABusinessServicePersonAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied, so changes made by the caller need a notify call; its size is
     * the row count, null entries included.
     */
    private ArrayList<OAServicePersonData> data;
    private Context context;

    /**
     * Returned by getItemViewType and checked in onCreateViewHolder: 1 is a person row, 0 the
     * progress row.
     */
    private final int itemViewType = 1;
    private final int processViewType = 0;

    /**
     * Both are written only in onScrolled and read when scrolling stops; they start at 0.
     */
    private int lastVisiblePosition;
    private int itemCount;
    //标记是否正在加载数据
    private boolean loading;
    //是否允许加载更多
    private boolean loadMoreEnabled;
    // 距列表末尾多少条时触发加载更多
    private int visibleThreshold = 1;

    public OABusinessServicePersonAdapter(Context context, RecyclerView recyclerView, ArrayList<OAServicePersonData> data) {
        this.context = context;
        this.data = data;

        // With any other layout manager no listener is added and load-more never fires.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Example with the threshold of 1: 20 items and last visible position 19 gives
                    // 20 <= 20, so it triggers; at position 18 it gives 20 <= 19 and does not.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && itemCount <= (lastVisiblePosition + visibleThreshold)) {
                        // End has been reached
                        loading = true;
                        // The flag is set even when no listener is set or load-more is disabled,
                        // so nothing more triggers until resetLoading.
                        if (loadMoreListener != null && loadMoreEnabled) {
                            loadMoreListener.onLoadMore();
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    itemCount = layoutManager.getItemCount();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == itemViewType) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_music_select, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new ItemViewHolder(view);
        } else {
            final View processImg = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_process_indeterminate, parent, false);
            processImg.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new ProcessViewHolder(processImg);

        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            final OAServicePersonData person = data.get(position);
            // The box ignores touches, so a tap lands on the row and the row's handler does the
            // toggling.
            itemHolder.cbMembers.setClickable(false);
            itemHolder.cbMembers.setEnabled(false);
            itemHolder.tvItemName.setText(person.getName());
            // Both states are set because holders are recycled and a box could keep the check of a
            // previous person.
            if (person.isSelect()) {
                itemHolder.cbMembers.setChecked(true);
            }else {
                itemHolder.cbMembers.setChecked(false);
            }
            itemHolder.itemView.setTag(person);
            // The click flips the box only, not the person's select flag; unless the listener
            // updates the model, the next bind restores the box from isSelect. The position is
            // read at click time with getLayoutPosition.
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemHolder.cbMembers.isChecked()) {
                        itemHolder.cbMembers.setChecked(false);
                    } else {
                        itemHolder.cbMembers.setChecked(true);
                    }
                    if (listener != null) {
                        listener.onItemClick(person, itemHolder.getLayoutPosition());
                    }
                }
            });
        } else {
            final ProcessViewHolder processViewHolder = (ProcessViewHolder) holder;
            // Progress rows have no data to bind, only the spinner mode.
            processViewHolder.progressBar.setIndeterminate(true);
        }


    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(OAServicePersonData person, int position);
    }

    private OnRecyclerViewItemClickListener listener = null;

    /**
     * Only one listener is held; a new call replaces the previous one, and null turns click
     * reporting off.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_item_name)
        TextView tvItemName;
        @Bind(R.id.cb_members)
        CheckBox cbMembers;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ProcessViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.progressBar)
        ProgressBar progressBar;

        ProcessViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Must be called after each load-more finishes, or the scroll listener never triggers again.
     */
    public void resetLoading() {
        loading = false;
    }

    //标记是否允许加载更多
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    /**
     * 获取更多数据接口
     */
    private OnLoadMoreListener loadMoreListener;

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is drawn as the progress row, a non-null one as a person row.
        return data.get(position) != null ? itemViewType : processViewType;
    }
}
