/*
 * Backs a RecyclerView of team members, each row showing a name. A null entry in the member list
 * is shown as a progress row. With a LinearLayoutManager, a scroll listener stores the item count
 * and last visible position on each scroll step. When scrolling stops at the end, it calls the
 * OnLoadMoreListener, at most once until resetLoading is called. The caller sets setHasMore to
 * allow or stop requests, and receives taps and long presses through the two listener interfaces.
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
import com.victor.android.oa.model.TeamMembersData;

import java.util.ArrayList;

public class TeamMembersAdapter extends RecyclerView.Adapter {
    /**
     * These view types come from getItemViewType. TYPE_ITEM is used for real members, and
     * TYPE_PROCESS for null entries.
     */
    private final int TYPE_ITEM = 1;
    private final int TYPE_PROCESS = 0;
    /**
     * A load is requested when the last visible position plus this value reaches the item count.
     * For example, with 10 items, position 9 triggers a load (10 <= 10) but position 8 does not
     * (10 <= 9 is false).
     */
    private int visibleThreshold = 1;
    /**
     * While this flag is true, further scroll stops do nothing; it is set on reaching the end and
     * cleared only by resetLoading.
     */
    private boolean loading;
    private boolean hasMore;
    private int totalItemCount;
    private int lastVisiblePosition;
    private ArrayList<TeamMembersData> members;
    private Context context;
    private OnRecyclerViewItemClickListener itemClickListener = null;
    private OnRecyclerViewItemLongClickListener itemLongClickListener = null;
    private OnLoadMoreListener loadMoreListener;

    public TeamMembersAdapter(Context context, RecyclerView recyclerView, ArrayList<TeamMembersData> data) {
        this.context = context;
        members = data;
        // Without a LinearLayoutManager, no scroll listener is added, and onLoadMore never runs.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (!loading && (totalItemCount <= (lastVisiblePosition + visibleThreshold))) {
                            // loading is set even when no request goes out, because there is no
                            // listener or hasMore is false; resetLoading is still needed before
                            // another attempt.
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
                    // The idle check reads these cached values, so they must be refreshed on every
                    // scroll step.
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
            viewHolder = new MembersViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recyclerview_process, parent, false);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new ProcessViewHolder(itemView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Member holders get a name and listeners. Any other holder is the progress row, whose bar
        // is set to spin without a fixed value.
        if (holder instanceof MembersViewHolder) {
            final MembersViewHolder membersHolder = (MembersViewHolder) holder;
            TeamMembersData member = members.get(position);
            membersHolder.tvItemName.setText(member.getName());
            // The member is kept in the row's tag so the listeners hand back the object bound
            // right now, not one captured earlier.
            membersHolder.itemView.setTag(member);
            membersHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position comes from getLayoutPosition at tap time, so it matches the
                    // row's current place in the list.
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(v, (TeamMembersData) v.getTag(), membersHolder.getLayoutPosition());
                }
            });
            membersHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemLongClickListener != null)
                        itemLongClickListener.onItemLongClick(v, (TeamMembersData) v.getTag(), membersHolder.getLayoutPosition());
                    // Returning true uses up the long press whether or not a listener is set.
                    return true;
                }
            });
        } else {
            ((ProcessViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // The count includes null entries, which show as progress rows.
        return members.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry gives TYPE_PROCESS, and any other entry gives TYPE_ITEM.
        return members.get(position) != null ? TYPE_ITEM : TYPE_PROCESS;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnRecyclerViewItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    /**
     * Call this after a requested page has been handled; until then, the scroll listener stays
     * quiet.
     */
    public void resetLoading() {
        loading = false;
    }

    /**
     * When this is false, reaching the end sets loading but does not call onLoadMore.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, TeamMembersData member, int position);
    }

    public interface OnRecyclerViewItemLongClickListener {
        void onItemLongClick(View view, TeamMembersData member, int position);
    }

    /**
     * ButterKnife.bind fills tvItemName in the constructor, so the field is ready before
     * onBindViewHolder uses it.
     */
    static class MembersViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_item_name) TextView tvItemName;

        public MembersViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the bar that spins in the row shown for a null entry.
     */
    static class ProcessViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.pb_progress) ProgressBar progressBar;

        ProcessViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
