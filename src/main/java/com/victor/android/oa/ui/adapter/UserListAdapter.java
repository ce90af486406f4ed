/*
 * Feeds a RecyclerView from a caller-owned list of UserData. Non-null entries become user rows
 * with name, mobile, company, team and entry date, and null entries become indeterminate progress
 * rows. getItemViewType picks the kind, onCreateViewHolder inflates the layout, and
 * onBindViewHolder fills it and sends taps to the item click listener. The userType given at
 * construction decides whether the company, team and date views are hidden. With a
 * LinearLayoutManager, a scroll listener sets a loading flag and calls the load-more listener when
 * scrolling stops near the end, and resetLoadingState must run before it can fire again.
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
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.UserData;

import java.util.ArrayList;

public class UserListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    /**
     * Values captured in onScrolled and compared by the idle check; both remain 0 until the first
     * scroll.
     */
    private int totalItemCount;
    private int lastVisiblePosition;
    private final int viewTypeUser = 1;
    private final int viewTypeProcess = 0;
    /**
     * Set by the idle check and cleared only by resetLoadingState; while it is set, further
     * end-of-list events are ignored.
     */
    private boolean loading;
    /**
     * With 30 items, the end counts as reached once position 29 is visible, since 30 <= 29 + 1.
     */
    private int visibleThreshold = 1;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadMoreEnabled;
    private OnRecyclerViewItemClickListener onItemClickListener = null;
    /**
     * Held by reference, so items or null placeholders the caller adds show up in getItemCount and
     * binding.
     */
    private ArrayList<UserData> dataList;
    /**
     * Fixed for the adapter's lifetime and compared against "3" on every bind; it must not be
     * null, since equals is called on it.
     */
    private String userType;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, UserData data, int pos);
    }

    public UserListAdapter(Context context, RecyclerView recyclerView, ArrayList<UserData> dataList, String userType) {
        this.context = context;
        this.dataList = dataList;
        this.userType = userType;

        // Scroll paging exists only if a LinearLayoutManager is set on the RecyclerView before
        // this constructor runs.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            // Requests the next page once scrolling stops near the end of the list
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Example: 12 items with position 11 last visible gives 12 <= 12, so loading
                    // is set. It is set even when the listener is absent or paging is disabled, so
                    // resetLoadingState is then still required.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && totalItemCount <= lastVisiblePosition + visibleThreshold) {
                        loading = true;
                        if (onLoadMoreListener != null && loadMoreEnabled) {
                            onLoadMoreListener.onLoadMore();
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = layoutManager.getItemCount();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == viewTypeUser) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_user, parent, false);
            // Replaces the inflated params so each row fills the parent width and wraps its
            // height.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new UserViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_progress, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new ProcessViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserViewHolder) {
            final UserViewHolder userHolder = (UserViewHolder) holder;
            UserData userData = dataList.get(position);
            // Since userType is the same for every row, recycled holders all hide the same views;
            // nothing here sets them back to visible. Their text is still filled in below.
            if (userType.equals("3")) {
                userHolder.tvUserCompany.setVisibility(View.GONE);
                userHolder.tvUserTeam.setVisibility(View.GONE);
                userHolder.tvDate.setVisibility(View.GONE);
            }
            userHolder.tvUserName.setText(userData.getName());
            userHolder.tvMobile.setText(userData.getMobile());
            // The company text comes from the logged-in user, not from this row's UserData, so
            // every row shows the same company.
            userHolder.tvUserCompany.setText(LoginUserData.getLoginUser().getCompanyName());
            userHolder.tvUserTeam.setText(userData.getTeamName());
            userHolder.tvDate.setText(DateUtils.timestampToDate(userData.getEntryDate()));
            // The tag hands the bound UserData to the click handler, and getLayoutPosition is read
            // at tap time instead of the possibly stale bind-time position.
            userHolder.itemView.setTag(userData);
            userHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, (UserData) view.getTag(), userHolder.getLayoutPosition());
                    }
                }
            });
        } else {
            ProcessViewHolder processViewHolder = (ProcessViewHolder) holder;
            // A progress row has no data; binding only starts its indeterminate animation.
            processViewHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the progress row, and any other entry is a user row.
        return dataList.get(position) != null ? viewTypeUser : viewTypeProcess;
    }

    @Override
    public void onClick(View view) {

    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Call this after each load-more attempt finishes, or the end-of-list check stays blocked.
     */
    public void resetLoadingState() {
        this.loading = false;
    }

    /**
     * When false, the idle check still sets loading but skips calling the listener.
     */
    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    static class UserViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_user_name)
        TextView tvUserName;
        @Bind(R.id.tv_mobile)
        TextView tvMobile;
        @Bind(R.id.tv_user_company)
        TextView tvUserCompany;
        @Bind(R.id.tv_user_team)
        TextView tvUserTeam;
        @Bind(R.id.tv_date)
        TextView tvDate;

        public UserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ProcessViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.progress)
        ProgressBar progressBar;

        ProcessViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
