/*
 * Shows a customer's contracts in a RecyclerView, drawing any null list entry as a progress row,
 * and asks for more data when scrolling stops near the end. getItemViewType picks the row kind by
 * whether the entry is null, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills the contract fields and a tap handler. A scroll listener added in the constructor shares
 * itemCount, lastVisiblePosition and loading with resetLoading, setLoadMoreEnabled and
 * setOnLoadMoreListener. After one load-more request, no further request fires until resetLoading
 * is called.
 */
package com.victor.android.oa.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.victor.android.oa.model.CustomerContractData;

import java.util.ArrayList;

/**
 * 描述:客户关联合同
 */
public class CustomerAssociatedContractAdapter extends RecyclerView.Adapter {

    private OnRecyclerViewItemClickListener itemClickListener;

    private Context context;
    private ArrayList<CustomerContractData> contracts;
    private String displayMode;

    /**
     * The list is held by reference, so entries the caller adds or removes show up here once the
     * adapter is notified.
     */
    public CustomerAssociatedContractAdapter(Context context, RecyclerView recyclerView, ArrayList<CustomerContractData> itemdata, String displayMode) {
        this.context = context;
        this.contracts = itemdata;
        this.displayMode = displayMode;

        // Load-more tracking is set up only for a LinearLayoutManager or a subclass of it. With
        // any other layout manager, or none, no scroll listener is added and onLoadMore is never
        // called.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // With preloadThreshold 1, 20 items and last visible position 19, the test 20
                    // <= 20 passes and a load starts. With last visible position 17, the test 20
                    // <= 18 fails.
                    if (!loading && newState == RecyclerView.SCROLL_STATE_IDLE && itemCount <= (lastVisiblePosition + preloadThreshold)) {
                        // loading is set before the listener and enabled checks, so even when
                        // nothing is called, no further request fires until resetLoading clears
                        // the flag.
                        loading = true;
                        if (loadMoreListener != null && loadMoreEnabled) {
                            loadMoreListener.onLoadMore();
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Refreshed on every scroll so the idle check in onScrollStateChanged compares
                    // against current values; findLastVisibleItemPosition gives
                    // RecyclerView.NO_POSITION (-1) when no row is visible.
                    itemCount = layoutManager.getItemCount();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                }
            });
        }
    }

    /**
     * Codes returned by getItemViewType: 1 for a contract row, 0 for a progress row.
     */
    private final int contractViewType = 1;
    private final int processViewType = 0;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder vh;
        // Any type other than contractViewType gets the progress-bar layout.
        if (viewType == contractViewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout_contract, viewGroup, false);
            // Replaces the inflated params so the row spans the parent's full width and wraps its
            // content height.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            vh = new ContractViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout_process_bar, viewGroup, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            vh = new ProcessViewHolder(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ContractViewHolder) {
            final ContractViewHolder holder = (ContractViewHolder) viewHolder;
            // Only non-null entries reach this branch, because getItemViewType gives the contract
            // type only to them.
            final CustomerContractData contract = contracts.get(i);

            holder.tvCustomerName.setText(contract.getPartyB());
            // displayMode "1" hides the status with INVISIBLE, which keeps its space in the row. A
            // null or empty displayMode leaves the visibility as it is, and the text and color are
            // still set below.
            if (!TextUtils.isEmpty(displayMode) && displayMode.equals("1")) {
                holder.tvSigningStatus.setVisibility(View.INVISIBLE);
            }
            holder.tvSigningStatus.setText(contract.getSigningStatus());
            // getSigningColor supplies a color resource id, which ContextCompat resolves against
            // the adapter's context.
            holder.tvSigningStatus.setTextColor(ContextCompat.getColor(context, contract.getSigningColor()));
            holder.tvContractTitle.setText(contract.getVpName());// 合同名称
            holder.tvContractAmount.setText(MoneyUtils.format(contract.getTotalPrice()));
            // The label comes from a string resource and is followed directly by the code, with no
            // separator added here.
            String codeText = context.getString(R.string.contract_code) + contract.getCode();
            holder.tvContractCode.setText(codeText);
            String dateText = context.getString(R.string.contract_date) + contract.getCreateDate();
            holder.tvCreateDate.setText(dateText);
            holder.tvContractType.setText(contract.getUserStatus());

            // The click handler reads the contract back from this tag and passes the holder's
            // layout position at the time of the click.
            holder.itemView.setTag(contract);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, (CustomerContractData) v.getTag(), holder.getLayoutPosition());
                    }
                }
            });
        } else {
            ((ProcessViewHolder) viewHolder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // Null progress entries count as rows as well.
        return contracts.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    static class ProcessViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.progress_bar)
        ProgressBar progressBar;

        ProcessViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ContractViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_customer_name)
        TextView tvCustomerName;
        @Bind(R.id.tv_signing_status)
        TextView tvSigningStatus;
        @Bind(R.id.tv_contract_title)
        TextView tvContractTitle;
        @Bind(R.id.tv_contract_amount)
        TextView tvContractAmount;
        @Bind(R.id.tv_contract_code)
        TextView tvContractCode;
        @Bind(R.id.tv_create_date)
        TextView tvCreateDate;
        @Bind(R.id.tv_contract_type)
        TextView tvContractType;

        public ContractViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Receives the tapped row view, its contract and its layout position.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, CustomerContractData data, int pos);
    }

    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled;//是否设置加载更多的监听
    private boolean loading;//否正在加载
    private int lastVisiblePosition;//现在最后的坐标
    private int itemCount;//条目总数
    /**
     * preloadThreshold 1 means a load starts only when the final row is the last one visible. With
     * 2, a load could start once the second-to-last row is visible, since the test is itemCount <=
     * lastVisiblePosition + threshold.
     */
    private int preloadThreshold = 1;//阀值

    /**
     * Call this once a load finishes. The scroll listener sets loading but never clears it, so
     * without this call no later request fires.
     */
    public void resetLoading() {
        this.loading = false;
    }

    /**
     * While this is false, the scroll listener still sets loading but does not call the load-more
     * listener.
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
        CustomerContractData d = contracts.get(position);
        if (d != null) {
            return contractViewType;
        } else {
            return processViewType;
        }
    }
}
