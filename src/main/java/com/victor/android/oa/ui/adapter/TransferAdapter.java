/*
 * Shows a paged list of transfer records in a RecyclerView, where a null entry in the shared data
 * list stands for a spinner row. getItemViewType picks the row kind from that null check,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills record rows with
 * names, amounts, code, date and an optional colored status. A scroll listener added in the
 * constructor asks the OnLoadMoreListener for the next page when scrolling stops near the end. The
 * caller then changes the data, notifies the adapter and calls finishLoading so that a later
 * request can fire.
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
import com.victor.android.oa.model.TransferData;

import java.util.ArrayList;

public class TransferAdapter extends RecyclerView.Adapter
{
    /**
     * Row kinds returned by getItemViewType: 1 for a record row, 0 for the progress row that a
     * null entry stands for.
     */
    private final int typeItem = 1;
    private final int typeProcess = 0;
    private Context context;
    /**
     * The caller's list is kept by reference, so changes the caller makes show up here once the
     * adapter is notified; a null element marks the progress row.
     */
    private ArrayList<TransferData> data;
    private OnRecyclerViewItemClickListener itemClickListener;
    /**
     * Set when the end-of-list check passes and cleared only by finishLoading; while it is set, no
     * further request fires.
     */
    private boolean loading;
    private int lastVisiblePosition;
    private int totalItemCount;
    /**
     * How close to the end the last visible row must be: with 1, a request fires once the last
     * visible position is at least the item count minus one.
     */
    private int visibleThreshold = 1;
    private boolean loadMoreEnabled;
    private OnLoadMoreListener loadMoreListener;
    /**
     * When true, every record row hides its status text.
     */
    private boolean hideStatus;

    public TransferAdapter(Context context, RecyclerView recyclerView, ArrayList<TransferData> data, boolean hideStatus)
    {
        this.context = context;
        this.data = data;
        this.hideStatus = hideStatus;

        // The load-more listener is attached only for a LinearLayoutManager or a subclass of it;
        // with any other layout manager, scrolling never triggers a request.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager)
        {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
            {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy)
                {
                    super.onScrolled(recyclerView, dx, dy);
                    // The count and last visible position are cached on each scroll step so that
                    // the idle check below uses the latest values.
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
                        // Example: with 20 items and last visible position 19, 20 <= 19 + 1 holds
                        // and a request fires; at position 17, 20 <= 18 fails and nothing happens.
                        if (!loading && (totalItemCount <= (lastVisiblePosition + visibleThreshold)))
                        {
                            // loading is set before the listener and enabled checks, so even when
                            // no request is made it stays true until finishLoading is called.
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
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transfer, parent, false);
            // Replaces the inflated layout params so the row fills the parent's width and wraps
            // its height.
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            viewHolder = new TransferViewHolder(view);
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
        if (holder instanceof TransferViewHolder)
        {
            final TransferViewHolder transferHolder = (TransferViewHolder) holder;
            // Only non-null entries reach this branch, because getItemViewType maps null to the
            // progress row.
            final TransferData item = data.get(position);

            transferHolder.tvCustomerName.setText(context.getString(R.string.transfer_old_customer_format, item.getOldCustomerName()));
            transferHolder.tvNewCustomerName.setText(context.getString(R.string.transfer_new_customer_format, item.getNewCustomerName()));
            transferHolder.tvTransferAmount.setText(MoneyUtils.addYuanSign(item.getTransferPrice()));
            transferHolder.tvBalance.setText(MoneyUtils.addYuanSign(item.getBalance()));
            transferHolder.tvTransferCode.setText(context.getString(R.string.transfer_code_format, item.getTransferCode()));
            transferHolder.tvTransferDate.setText(context.getString(R.string.transfer_date_format, item.getCreateTime()));

            if(hideStatus)
            {
                transferHolder.tvTransferStatus.setVisibility(View.GONE);
            }
            else
            {
                transferHolder.tvTransferStatus.setVisibility(View.VISIBLE);
                transferHolder.tvTransferStatus.setText(item.getStatus());
                // getStatusColor is used as a color resource id and resolved through
                // ContextCompat, so it must name an existing color resource.
                transferHolder.tvTransferStatus.setTextColor(ContextCompat.getColor(context, item.getStatusColor()));
            }

            // The click handler reads the record back from this tag and uses getLayoutPosition for
            // the row's position at click time.
            transferHolder.itemView.setTag(item);
            transferHolder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Clicks are ignored while no listener is set.
                    if (itemClickListener != null)
                    {
                        itemClickListener.onItemClick(view, (TransferData) view.getTag(), transferHolder.getLayoutPosition());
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
        // Example: data [a, b, null] gives the types 1, 1, 0, so the last row becomes the spinner.
        return data.get(position) != null ? typeItem : typeProcess;
    }

    public void setItemClickListener(OnRecyclerViewItemClickListener itemClickListener)
    {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Must be called after each page finishes loading, or the scroll listener never requests
     * another page.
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

    static class TransferViewHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.tvTransferCode)
        TextView tvTransferCode;

        @Bind(R.id.tvTransferAmount)
        TextView tvTransferAmount;

        @Bind(R.id.tvTransferStatus)
        TextView tvTransferStatus;

        @Bind(R.id.tvBalance)
        TextView tvBalance;

        @Bind(R.id.tvCustomerName)
        TextView tvCustomerName;

        @Bind(R.id.tvTransferDate)
        TextView tvTransferDate;

        @Bind(R.id.tvNewCustomerName)
        TextView tvNewCustomerName;

        public TransferViewHolder(View itemView)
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
        void onItemClick(View view, TransferData transferData, int position);
    }
}
