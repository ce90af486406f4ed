/*
 * Shows remittance records in a RecyclerView beneath a header row that displays a total amount;
 * null entries are drawn as a load-more footer. Adapter position 0 is always the header, and
 * position p maps to dataList index p - 1, which is why getItemCount adds one. getItemViewType,
 * onCreateViewHolder and onBindViewHolder agree on three view types. A scroll listener set in the
 * constructor calls the load-more listener when scrolling stops near the end, and
 * onLoadMoreFinished must be called before the next call can happen.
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
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.base.tools.MoneyUtils;
import com.victor.android.oa.model.RemitRecordData;

import java.util.ArrayList;

public class RemitAchievementAdapter extends RecyclerView.Adapter {

    private Context context = null;
    /**
     * The caller's list is stored as given. Any change to it needs a notify call on the adapter,
     * keeping in mind the one-position shift for the header.
     */
    private ArrayList<RemitRecordData> dataList = null;
    private OnRecyclerViewItemClickListener onItemClickListener = null;
    private OnLoadMoreListener onLoadMoreListener;

    /**
     * Text shown in the header row. If it is empty at bind time, it is replaced by a formatted
     * zero.
     */
    private String totalAmount;
    /**
     * Codes for the header, record and footer rows. onCreateViewHolder builds a header for any
     * code other than the record and footer codes.
     */
    private final int viewTypeHead = 0;
    private final int viewTypeRemit = 1;
    private final int viewTypeProcess = 2;

    /**
     * Set when an end-of-list check passes; cleared only by onLoadMoreFinished.
     */
    private boolean loading;
    private boolean loadMoreEnabled;
    /**
     * Example including the header: 10 records give 11 items, and last visible position 10 passes
     * 11 <= 10 + 1.
     */
    private int visibleThreshold = 1;
    private int lastVisibleItemPosition;
    private int totalItemCount;

    public RemitAchievementAdapter(Context context,
                                   RecyclerView recyclerView,
                                   ArrayList<RemitRecordData> dataList,
                                   String totalAmount) {
        this.context = context;
        this.dataList = dataList;
        this.totalAmount = totalAmount;

        // Load-more tracking is installed only for a LinearLayoutManager, which provides
        // findLastVisibleItemPosition.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (!loading && totalItemCount <= (lastVisibleItemPosition + visibleThreshold)) {
                            // Set even when no listener is set or loading is disabled; the check
                            // then stays blocked until onLoadMoreFinished runs.
                            loading = true;
                            if (onLoadMoreListener != null && loadMoreEnabled) {
                                onLoadMoreListener.onLoadMore();
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // These counts include the header row, so they match adapter positions rather
                    // than dataList indexes.
                    totalItemCount = layoutManager.getItemCount();
                    lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                }
            });
        }
    }

    /**
     * Only stores the text; the header shows it the next time position 0 is bound.
     */
    public void setTotalAmount(String amount) {
        this.totalAmount = amount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == viewTypeRemit) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remit_achievement, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            holder = new RemitRecordViewHolder(view);
        } else if (viewType == viewTypeProcess) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more_progress, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            holder = new ProcessViewHolder(view);
        } else {
            // Reached for viewTypeHead and for any unrecognised code.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remit_achievement_head, parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            holder = new HeadViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RemitRecordViewHolder) {
            final RemitRecordViewHolder remitHolder = (RemitRecordViewHolder) holder;
            // position 0 is the header, so records are shifted by one
            RemitRecordData data = dataList.get(position - 1);

            // Each label string resource is joined to its value by plain concatenation.
            String codeText = context.getString(R.string.label_remit_code) + data.getRecordCode();
            remitHolder.tvRemitCode.setText(codeText);

            // The status text and color are filled in, but the view is kept INVISIBLE, so it keeps
            // its space in the layout without showing.
            remitHolder.tvApprovalStatus.setVisibility(View.INVISIBLE);
            remitHolder.tvApprovalStatus.setText(data.getRemitStatus());
            // getRemitColor is used as a color resource id and resolved against the context.
            remitHolder.tvApprovalStatus.setTextColor(ContextCompat.getColor(context, data.getRemitColor()));

            String customerText = context.getString(R.string.label_customer_name) + data.getCustomerName();
            remitHolder.tvCustomerName.setText(customerText);

            String bankText = context.getString(R.string.label_bank_code) + data.getBankCode();
            remitHolder.tvBankNumber.setText(bankText);

            remitHolder.tvRemitAmount.setText(MoneyUtils.formatPrice(data.getHitPrice()));

            String contractText = context.getString(R.string.label_contract_code) + data.getContractCode();
            remitHolder.tvContractCode.setText(contractText);

            // The hit time is formatted through DateUtils.formatDate before it is appended to its
            // label.
            String dateText = context.getString(R.string.label_remit_date) + DateUtils.formatDate(data.getHitTime());
            remitHolder.tvRemitDate.setText(dateText);

            remitHolder.itemView.setTag(data);
            remitHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // getLayoutPosition counts the header, so the reported position is one
                        // more than the record's index in dataList.
                        onItemClickListener.onItemClick(view, (RemitRecordData) view.getTag(), remitHolder.getLayoutPosition());
                    }
                }
            });
        } else if (holder instanceof ProcessViewHolder) {
            ProcessViewHolder processViewHolder = (ProcessViewHolder) holder;
            processViewHolder.progressBar.setIndeterminate(true);
        } else {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            // TextUtils.isEmpty treats null as empty. The formatted zero is stored back into
            // totalAmount, so later binds reuse it.
            if (TextUtils.isEmpty(totalAmount)) {
                totalAmount = MoneyUtils.formatAmount("0.00");
            }
            headViewHolder.tvAmount.setText(totalAmount);
        }
    }

    @Override
    public int getItemCount() {
        // One extra item for the header; footer nulls inside dataList are already counted by size.
        return dataList.size() + 1;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, RemitRecordData data, int position);
    }

    public void onLoadMoreFinished() {
        loading = false;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return viewTypeHead;
        } else {
            // a null entry stands for the load-more footer
            return dataList.get(position - 1) != null ? viewTypeRemit : viewTypeProcess;
        }
    }

    /**
     * Holds the seven text views of a remittance row; ButterKnife.bind fills them through the
     * matching ViewBinder.
     */
    static class RemitRecordViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_remit_code)
        TextView tvRemitCode;

        @Bind(R.id.tv_approval_status)
        TextView tvApprovalStatus;

        @Bind(R.id.tv_customer_name)
        TextView tvCustomerName;

        @Bind(R.id.tv_bank_number)
        TextView tvBankNumber;

        @Bind(R.id.tv_remit_amount)
        TextView tvRemitAmount;

        @Bind(R.id.tv_contract_code)
        TextView tvContractCode;

        @Bind(R.id.tv_remit_date)
        TextView tvRemitDate;

        public RemitRecordViewHolder(View view) {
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

    /**
     * Header holder whose only view is the total-amount text.
     */
    static class HeadViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_amount)
        TextView tvAmount;

        HeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
