/*
 * Shows deal-base contracts in a RecyclerView: one header row with the total amount, then one row
 * per contract record. A null entry in the data list is drawn as a loading spinner. Adapter
 * position 0 is the header, and position n maps to dataList index n-1. A scroll listener attached
 * in the constructor tracks the last visible position. When scrolling stops near the end, it sets
 * the loading flag and asks the OnLoadMoreListener for more, and no further request fires until
 * finishLoading is called.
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
import com.victor.android.oa.model.DealBaseContractData;

import java.util.ArrayList;

public class MyDealBaseAdapter extends RecyclerView.Adapter {

    /**
     * 视图定义
     */
    private final int viewTypeHead = 0;
    /**
     * The head, record and progress values only need to differ. getItemViewType returns them and
     * onCreateViewHolder branches on them.
     */
    private final int viewTypeRemitRecord = 1;
    private final int viewTypeProcess = 2;

    /**
     * 最后可见条目距底部loadThreshold个以内时触发加载更多
     */
    private int loadThreshold = 1;
    /**
     * lastVisibleItem and itemCount start at 0 and are refreshed only in onScrolled, so the idle
     * check uses values from the latest scroll step.
     */
    private int lastVisibleItem; //最后一条可见视图
    private int itemCount; //总条目数
    /**
     * Set when the end threshold is reached and cleared only by finishLoading, so repeated idle
     * events cannot request the same page twice.
     */
    private boolean loading; //loading标识
    /**
     * False by default, so no load-more request is made until setLoadMoreEnabled(true) is called.
     */
    private boolean loadMoreEnabled; //是否允许加载更多
    private String totalAmount;
    private OnLoadMoreListener loadMoreListener; //加载更多回调监听
    private Context context;
    private ArrayList<DealBaseContractData> dataList;

    public MyDealBaseAdapter(Context context, RecyclerView recyclerView, ArrayList<DealBaseContractData> dataList, String totalAmount) {
        this.context = context;
        this.dataList = dataList;
        this.totalAmount = totalAmount;

        // The trigger relies on LinearLayoutManager positions. With any other layout manager no
        // scroll listener is added and load-more never fires.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading) {
                        // Example with loadThreshold 1 and 20 rows, counting the header: last
                        // visible position 18 gives 20 <= 19, so a load starts, while position 17
                        // gives 20 <= 18 and nothing happens.
                        if (itemCount <= lastVisibleItem + loadThreshold) {
                            // The flag is set before the listener and enabled checks, so even when
                            // no request is sent, only finishLoading re-arms the trigger.
                            loading = true;
                            if (loadMoreListener != null && loadMoreEnabled) {
                                loadMoreListener.onLoadMore();
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    itemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                }
            });
        }
    }

    /**
     * Only stores the text. The header shows it the next time position 0 is bound.
     */
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == viewTypeRemitRecord) {
            //匹配布局
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_deal_base, parent, false);
            //设置根布局的参数
            rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new RemitRecordViewHolder(rootView);
        } else if (viewType == viewTypeProcess) {
            //匹配布局
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more_progress, parent, false);
            //设置根布局的参数
            rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new ProcessViewHolder(rootView);
        } else {
            //匹配布局
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deal_base_head, parent, false);
            //设置根布局的参数
            rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new HeadViewHolder(rootView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RemitRecordViewHolder) {
            RemitRecordViewHolder remitRecordViewHolder = (RemitRecordViewHolder) holder;
            // Shifts past the header, so position 1 reads dataList index 0.
            DealBaseContractData data = dataList.get(position - 1);
            remitRecordViewHolder.tvApprovalStatus.setText(data.getReturnStatus());
            // The value from getReturnStatusColor is used as a color resource id and resolved
            // through the context.
            remitRecordViewHolder.tvApprovalStatus.setTextColor(ContextCompat.getColor(context, data.getReturnStatusColor()));
            // Each labelled field prepends a string-resource label to the raw value, and Java
            // concatenation turns a null value into the text null.
            String nameTxt = context.getString(R.string.label_customer_name) + data.getCustomerName();
            remitRecordViewHolder.tvCustomerName.setText(nameTxt);
            String productTxt = context.getString(R.string.label_product) + data.getProductName();
            remitRecordViewHolder.tvProduct.setText(productTxt);
            remitRecordViewHolder.tvContractAmount.setText(MoneyUtils.formatYuan(data.getTotalPrice()));
            remitRecordViewHolder.tvDealBase.setText(MoneyUtils.formatYuan(data.getReturnAmount()));
            remitRecordViewHolder.tvDealBaseRatio.setText(data.getReturnRatio());
            String contractCodeTxt = context.getString(R.string.label_contract_code) + data.getCode();
            remitRecordViewHolder.tvContractCode.setText(contractCodeTxt);
            String dealBaseDateTxt = context.getString(R.string.label_deal_base_date) + data.getCreateTime();
            remitRecordViewHolder.tvDealBaseDate.setText(dealBaseDateTxt);

            remitRecordViewHolder.itemView.setTag(data);
        } else if (holder instanceof ProcessViewHolder) {
            ((ProcessViewHolder) holder).progressBar.setIndeterminate(true);
        } else {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            // The zero default is written back into totalAmount, so it stays until setTotalAmount
            // replaces it.
            if (TextUtils.isEmpty(totalAmount))
                totalAmount = MoneyUtils.addYuanSign("0.00");
            headViewHolder.tvAmount.setText(totalAmount);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the header. A trailing null placeholder is already counted by size, so
        // three records plus a null give 5 rows.
        return dataList.size() + 1;
    }

    /**
     * Re-arms the scroll trigger. Call it once a requested page has been handled, or later scrolls
     * stay silent.
     */
    public void finishLoading() {
        loading = false;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    /**
     * 设置加载更多时的回调监听
     */
    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return viewTypeHead;
        } else {
            // A null entry marks the loading row. With three records followed by null, position 4
            // reads index 3 and gets viewTypeProcess.
            if (dataList.get(position - 1) != null) {
                return viewTypeRemitRecord;
            } else {
                return viewTypeProcess;
            }
        }
    }

    /**
     * ViewHolder绑定标题<br>
     */
    static class HeadViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_amount)
        TextView tvAmount;

        HeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * ViewHolder绑定数据<br>
     */
    static class RemitRecordViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_approval_status)
        TextView tvApprovalStatus;
        @Bind(R.id.tv_customer_name)
        TextView tvCustomerName;
        @Bind(R.id.tv_product)
        TextView tvProduct;
        @Bind(R.id.tv_contract_amount)
        TextView tvContractAmount;
        @Bind(R.id.tv_deal_base)
        TextView tvDealBase;
        @Bind(R.id.tv_deal_base_ratio)
        TextView tvDealBaseRatio;
        @Bind(R.id.tv_contract_code)
        TextView tvContractCode;
        @Bind(R.id.tv_dealbase_date)
        TextView tvDealBaseDate;

        /**
         * All eight fields are required bindings, so the item_my_deal_base layout must contain
         * every one of their ids.
         */
        public RemitRecordViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * ViewHolder绑定加载进度<br>
     */
    static class ProcessViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.progressBar)
        ProgressBar progressBar;

        ProcessViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
