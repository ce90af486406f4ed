/*
 * Shows customers in a RecyclerView, drawing null entries as a progress row, and requests more
 * data when scrolling stops near the end. getItemViewType picks the row kind, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills name, signing status, gender, address
 * and creation time, then installs tap and long-press handlers. A scroll listener set up in the
 * constructor shares itemCount, lastVisiblePosition and loading with resetLoading,
 * setLoadMoreEnabled and setOnLoadMoreListener. After one request, no further one fires until
 * resetLoading is called.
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
import com.victor.android.oa.model.CustomerData;

import java.util.ArrayList;

/**
 * 描述:客户列表
 */
public class CustomerListAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<CustomerData> customers;

    /**
     * While these are null, taps are ignored and long presses are not consumed.
     */
    private OnRecyclerViewItemClickListener itemClickListener = null;
    private OnRecyclerViewItemLongClickListener itemLongClickListener = null;

    /**
     * customers is held by reference, so entries the caller appends, including a null progress
     * entry, appear once the adapter is notified.
     */
    public CustomerListAdapter(Context context, RecyclerView recyclerView, ArrayList<CustomerData> customers) {
        this.context = context;
        this.customers = customers;

        // Only a LinearLayoutManager or a subclass gets the load-more scroll listener; with any
        // other layout manager, or none, onLoadMore is never called.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // With preloadThreshold 1 and 30 items, a load starts when the last visible
                    // position is 29 (30 <= 30) but not when it is 28 (30 <= 29 fails).
                    if (!loading && newState == RecyclerView.SCROLL_STATE_IDLE && itemCount <= (lastVisiblePosition + preloadThreshold)) {
                        // The flag is set before the listener checks, so no further request fires
                        // until resetLoading runs, even if nothing was called.
                        loading = true;
                        if (loadMoreListener != null && loadMoreEnabled) {
                            loadMoreListener.onLoadMore();
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Kept current on each scroll for the idle check; findLastVisibleItemPosition
                    // gives RecyclerView.NO_POSITION (-1) when no row is visible.
                    itemCount = layoutManager.getItemCount();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                }
            });
        }
    }

    /**
     * Codes from getItemViewType: 1 for a customer row, 0 for a progress row.
     */
    private final int customerViewType = 1;
    private final int processViewType = 0;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == customerViewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout_customer, viewGroup, false);
            // Makes the row fill the parent's width and wrap its content height.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            vh = new CustomerViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout_process_bar, viewGroup, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            vh = new ProcessViewHolder(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof CustomerViewHolder) {
            final CustomerViewHolder holder = (CustomerViewHolder) viewHolder;
            // Only non-null entries get here, since only they are given customerViewType.
            final CustomerData val = customers.get(i);

            holder.tvCustomerName.setText(val.getCustomerName());
            holder.tvSigning.setText(val.getSigning());// 签约状态
            // getSigningColor supplies a color resource id, which ContextCompat resolves against
            // the adapter's context.
            holder.tvSigning.setTextColor(ContextCompat.getColor(context, val.getSigningColor()));
            holder.tvCustomerSex.setText(val.getGender());
            // Province, city and district are joined with no separators.
            String userAddress = val.getProvince() + val.getCity() + val.getDistrict();
            holder.tvState.setText(userAddress);
            holder.tvCreateTime.setText(val.getCreateTime());

            // Both handlers read the customer back from this tag and report the holder's layout
            // position at the moment of the event.
            holder.itemView.setTag(val);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, (CustomerData) v.getTag(), holder.getLayoutPosition());
                    }
                }
            });
            // Returns true, which consumes the long press, only when a long-click listener is set;
            // otherwise false leaves the event unconsumed.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    boolean result = false;
                    if (itemLongClickListener != null ) {
                        itemLongClickListener.onItemLongClick(v, (CustomerData) v.getTag(), holder.getLayoutPosition());
                        result =true;
                    }
                    return result;
                }
            });
        } else {
            ((ProcessViewHolder) viewHolder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // Null progress entries count as rows too.
        return customers.size();
    }

    static class CustomerViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_customer_name)
        TextView tvCustomerName;//客户名字
        @Bind(R.id.tv_customer_sex)
        TextView tvCustomerSex;//客户性别
        @Bind(R.id.tv_state)
        TextView tvState;//客户地址
        @Bind(R.id.tv_signing)
        TextView tvSigning;//签约状态
        @Bind(R.id.tv_create_time)
        TextView tvCreateTime;//添加日期

        public CustomerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ProcessViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.progress_bar)
        ProgressBar progressBar;

        ProcessViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnRecyclerViewItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, CustomerData data, int pos);
    }

    public interface OnRecyclerViewItemLongClickListener {
        void onItemLongClick(View view, CustomerData data, int pos);
    }

    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled;//是否设置加载更多的监听
    private boolean loading;//否正在加载
    private int lastVisiblePosition;//现在最后的坐标
    private int itemCount;//条目总数
    /**
     * With 1, a load starts only once the final row is the last visible one; with 2, the
     * second-to-last row is enough, since the test is itemCount <= lastVisiblePosition +
     * threshold.
     */
    private int preloadThreshold = 1;//阀值

    /**
     * Call this after each load finishes; the scroll listener never clears loading itself.
     */
    public void resetLoading() {
        this.loading = false;
    }

    /**
     * While this is false, reaching the end still sets loading, but the load-more listener is not
     * called.
     */
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * 返回自定义的布局的类型
     */
    @Override
    public int getItemViewType(int position) {
        // A position outside the list makes get throw; a null entry selects the progress row.
        CustomerData d = customers.get(position);
        if (d != null) {
            return customerViewType;
        } else {
            return processViewType;
        }
    }
}
