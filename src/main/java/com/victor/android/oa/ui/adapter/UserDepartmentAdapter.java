/*
 * Shows a paged list of department names in a RecyclerView, each row using a one-line list layout.
 * A null element in the shared data list becomes a spinner row through getItemViewType and
 * onCreateViewHolder. A scroll listener registered in the constructor asks the OnLoadMoreListener
 * for more data when scrolling stops near the end. The caller appends data, notifies the adapter
 * and then calls finishLoading to allow the next request.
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
import com.victor.android.oa.model.UserDepartmentData;

import java.util.ArrayList;

public class UserDepartmentAdapter extends RecyclerView.Adapter
{
    /**
     * Row kinds: 1 for a department row, 0 for the progress row that a null element marks.
     */
    private final int typeItem = 1;
    private final int typeProcess = 0;
    private Context context;
    /**
     * The caller's list, kept by reference; the caller changes it and notifies the adapter.
     */
    private ArrayList<UserDepartmentData> data;
    private OnRecyclerViewItemClickListener itemClickListener = null;
    /**
     * Prevents repeated requests: set when the end-of-list check passes, cleared only by
     * finishLoading.
     */
    private boolean loading;
    private int lastVisiblePosition;
    private int totalItemCount;
    /**
     * With 1, the request fires once the last visible position is at least the item count minus
     * one.
     */
    private int visibleThreshold = 1;
    private boolean loadMoreEnabled;
    private OnLoadMoreListener loadMoreListener;

    public UserDepartmentAdapter(Context context, RecyclerView recyclerView, ArrayList<UserDepartmentData> data)
    {
        this.context = context;
        this.data = data;
        
        // Only a LinearLayoutManager or a subclass gets the scroll listener; any other layout
        // manager means no automatic loading.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager)
        {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
            {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy)
                {
                    super.onScrolled(recyclerView, dx, dy);
                    // The idle check below reads these cached values, which are refreshed on every
                    // scroll step.
                    totalItemCount = layoutManager.getItemCount();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState)
                {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Request the next page once scrolling stops near the end of the list
                    if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    {
                        // Example: 15 items with last visible position 14 gives 15 <= 15, so a
                        // request fires; position 12 gives 15 <= 13, so none does.
                        if (!loading && (totalItemCount <= (lastVisiblePosition + visibleThreshold)))
                        {
                            // Set before the listener and enabled checks, so a skipped request
                            // still blocks later ones until finishLoading.
                            loading = true;
                            if (loadMoreListener != null && loadMoreEnabled)
                            {
                                loadMoreListener.onLoadMore();
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder viewHolder;
        
        if(viewType == typeItem)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_normal_list, parent, false);
            // Forces full parent width and wrapped height on the inflated row.
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            viewHolder = new DepartmentViewHolder(view);
        }
        else
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more_progress, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            viewHolder = new ProcessViewHolder(view);
        }
        
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if (holder instanceof DepartmentViewHolder)
        {
            final DepartmentViewHolder departmentHolder = (DepartmentViewHolder) holder;
            // Non-null here, because null entries get a ProcessViewHolder instead.
            final UserDepartmentData item = data.get(position);

            departmentHolder.tvItemName.setText(item.getDepartmentName());

            // The click handler reads the record back from this tag and reports getLayoutPosition
            // for the row's position at click time.
            departmentHolder.itemView.setTag(item);
            departmentHolder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (itemClickListener != null)
                    {
                        itemClickListener.onItemClick(view, (UserDepartmentData) view.getTag(), departmentHolder.getLayoutPosition());
                    }
                }
            });
        }
        else
        {
            ProcessViewHolder processViewHolder = (ProcessViewHolder) holder;
            // The progress row shows an indeterminate spinner.
            processViewHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount()
    {
        return data.size();
    }

    public void setItemClickListener(OnRecyclerViewItemClickListener itemClickListener)
    {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Must be called after each page finishes, or no further load requests fire.
     */
    public void finishLoading()
    {
        this.loading = false;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled)
    {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener)
    {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Example: [d1, d2, null] gives the types 1, 1, 0.
        return data.get(position) != null ? typeItem : typeProcess;
    }

    static class DepartmentViewHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.tvItemName)
        TextView tvItemName;

        public DepartmentViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ProcessViewHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.progressBar)
        ProgressBar progressBar;

        ProcessViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnRecyclerViewItemClickListener
    {
        void onItemClick(View view, UserDepartmentData userDepartmentData, int position);
    }
}
