/*
 * Backs a RecyclerView of teams, with one name per row. A null entry in the team list is shown as
 * a progress row. With a LinearLayoutManager, a scroll listener keeps the latest item count and
 * last visible position. When scrolling stops within visibleThreshold items of the end, it calls
 * the OnLoadMoreListener once per loading cycle. The caller ends a cycle with resetLoading, turns
 * requests on or off with setHasMore, and receives taps and long presses through the two listener
 * interfaces.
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
import com.victor.android.oa.model.TeamData;

import java.util.ArrayList;

public class TeamManagementAdapter extends RecyclerView.Adapter {
    /**
     * These view types select the layout to inflate; TYPE_PROCESS is used for null entries.
     */
    private final int TYPE_ITEM = 1;
    private final int TYPE_PROCESS = 0;
    /**
     * For example, with 15 items and the last visible position at 14, the check is 15 <= 14 + 1,
     * so a load is requested when scrolling stops.
     */
    private int visibleThreshold = 1;
    /**
     * While this flag is true, later scroll stops send no request; only resetLoading clears it.
     */
    private boolean loading;
    private boolean hasMore;
    private int totalItemCount;
    private int lastVisiblePosition;
    private ArrayList<TeamData> teams;
    private Context context;
    private OnRecyclerViewItemClickListener itemClickListener = null;
    private OnRecyclerViewItemLongClickListener itemLongClickListener = null;
    private OnLoadMoreListener loadMoreListener;

    public TeamManagementAdapter(Context context, RecyclerView recyclerView, ArrayList<TeamData> data) {
        this.context = context;
        teams = data;
        // The scroll listener is only attached for a LinearLayoutManager, so with other layout
        // managers, load-more never fires.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (!loading && (totalItemCount <= (lastVisiblePosition + visibleThreshold))) {
                            // The flag is set before hasMore and the listener are checked, so
                            // reaching the end with no more data still blocks requests until
                            // resetLoading is called.
                            loading = true;
                            if (loadMoreListener != null && hasMore) {
                                loadMoreListener.onLoadMore();
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // These are updated on each scroll step, because the idle callback has no
                    // layout manager data of its own to read.
                    totalItemCount = layoutManager.getItemCount();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recyclerview_item, parent, false);
            // The params are forced to fill the parent's width and wrap the content height.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new TeamViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recyclerview_process, parent, false);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new ProcessViewHolder(itemView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Team holders get a name and listeners. The other holder type is the progress row, whose
        // bar is set to spin without a fixed value.
        if (holder instanceof TeamViewHolder) {
            final TeamViewHolder teamHolder = (TeamViewHolder) holder;
            TeamData team = teams.get(position);
            teamHolder.tvItemName.setText(team.getName());
            // The tag carries the team so each listener reads the object bound to this row at tap
            // time.
            teamHolder.itemView.setTag(team);
            teamHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position comes from getLayoutPosition at tap time, so it reflects any
                    // changes made to the list since the row was bound.
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(v, (TeamData) v.getTag(), teamHolder.getLayoutPosition());
                }
            });
            teamHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemLongClickListener != null)
                        itemLongClickListener.onItemLongClick(v, (TeamData) v.getTag(), teamHolder.getLayoutPosition());
                    // Returning true uses up the long press even without a listener.
                    return true;
                }
            });
        } else {
            ((ProcessViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // The count includes null progress entries.
        return teams.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry gives TYPE_PROCESS, and any other entry gives TYPE_ITEM.
        return teams.get(position) != null ? TYPE_ITEM : TYPE_PROCESS;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnRecyclerViewItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    /**
     * Call this once a load finishes, so the next scroll stop near the end can request another
     * page.
     */
    public void resetLoading() {
        loading = false;
    }

    /**
     * When this is false, reaching the end still sets loading but does not call onLoadMore.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, TeamData team, int position);
    }

    public interface OnRecyclerViewItemLongClickListener {
        void onItemLongClick(View view, TeamData team, int position);
    }

    /**
     * ButterKnife.bind fills tvItemName in the constructor, before any bind reads it.
     */
    static class TeamViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_item_name) TextView tvItemName;

        public TeamViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the spinning bar for the row shown for a null entry.
     */
    static class ProcessViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.pb_progress) ProgressBar progressBar;

        ProcessViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
