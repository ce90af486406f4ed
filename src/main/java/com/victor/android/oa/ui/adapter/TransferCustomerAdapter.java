/*
 * Shows a paged list of customers in a RecyclerView, each row with a name, a mobile number and a
 * formatted manager line. A null entry in the shared data list becomes a spinner row, chosen
 * through getItemViewType and inflated in onCreateViewHolder. A scroll listener added in the
 * constructor calls the OnLoadMoreListener once scrolling stops near the end. The caller adds the
 * next page, notifies the adapter and must call finishLoading before another request can fire.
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
import com.victor.android.oa.model.CustomerData;

import java.util.ArrayList;

public class TransferCustomerAdapter extends RecyclerView.Adapter
{
    /**
     * Row kinds from getItemViewType: 1 for a customer row, 0 for the progress row that a null
     * element stands for.
     */
    private final int typeItem = 1;
    private final int typeProcess = 0;
    private Context context;
    /**
     * The caller's list, kept by reference; the caller changes it and notifies the adapter.
     */
    private ArrayList<CustomerData> data;
    private OnRecyclerViewItemClickListener itemClickListener = null;
    /**
     * Blocks repeat load requests from the time one is triggered until finishLoading clears it.
     */
    private boolean loading;
    private int lastVisiblePosition;
    private int totalItemCount;
    /**
     * With 1, a request fires once the last visible position reaches the item count minus one.
     */
    private int visibleThreshold = 1;
    private boolean loadMoreEnabled;
    private OnLoadMoreListener loadMoreListener;

    public TransferCustomerAdapter(Context context, RecyclerView recyclerView, ArrayList<CustomerData> data)
    {
        this.context = context;
        this.data = data;

        // Scroll-driven loading is set up only when the layout manager is a LinearLayoutManager or
        // a subclass of it.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager)
        {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
            {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy)
                {
                    super.onScrolled(recyclerView, dx, dy);
                    // The values cached here on every scroll step feed the idle check below.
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
                        // Example: 10 items with last visible position 9 gives 10 <= 10, so a
                        // request fires; position 7 gives 10 <= 8, so none does.
                        if (!loading && (totalItemCount <= (lastVisiblePosition + visibleThreshold)))
                        {
                            // loading turns true even when the listener is null or loading more is
                            // disabled, so until finishLoading runs, later idle events do nothing.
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

        if (viewType == typeItem)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transfer_customer, parent, false);
            // Overrides the inflated params: full parent width, height wrapped to content.
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            viewHolder = new CustomerViewHolder(view);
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
        if (holder instanceof CustomerViewHolder)
        {
            final CustomerViewHolder customerHolder = (CustomerViewHolder) holder;
            // Safe to read as a record, since only non-null entries get a CustomerViewHolder.
            final CustomerData item = data.get(position);

            customerHolder.tvCustomerName.setText(item.getCustomerName());
            customerHolder.tvCustomerMobile.setText(item.getMobile());
            // The sale name is inserted into the transfer_manager_format string resource.
            customerHolder.tvManager.setText(context.getString(R.string.transfer_manager_format, item.getSaleName()));

            // The tag carries the bound record to the click handler, which also reports the row's
            // layout position at click time.
            customerHolder.itemView.setTag(item);
            customerHolder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (itemClickListener != null)
                    {
                        itemClickListener.onItemClick(view, (CustomerData) view.getTag(), customerHolder.getLayoutPosition());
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

    @Override
    public int getItemViewType(int position)
    {
        // Example: [c1, null] gives the types 1 and 0.
        return data.get(position) != null ? typeItem : typeProcess;
    }

    public void setItemClickListener(OnRecyclerViewItemClickListener itemClickListener)
    {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Re-enables load requests; call it after each page finishes loading.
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

    static class CustomerViewHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.tvCustomerName)
        TextView tvCustomerName;

        @Bind(R.id.tvCustomerMobile)
        TextView tvCustomerMobile;

        @Bind(R.id.tvManager)
        TextView tvManager;

        public CustomerViewHolder(View itemView)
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
        void onItemClick(View view, CustomerData customerData, int position);
    }
}
