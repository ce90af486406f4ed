/*
 * Shows a paged list of CommissionData, one row per element, with a null element standing for the
 * loading footer. Two constructor flags shape every row: compactMode hides the status and the
 * date, and showAlternateTitle picks the string that heads the commission amount. The scroll
 * listener attached in the constructor tracks the item count and last visible position. When
 * scrolling stops near the end, it sets isLoading and asks the load-more listener for more;
 * finishLoading clears the flag. Row clicks go to an optional listener with the item and its
 * current position.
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
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.base.tools.MoneyUtils;
import com.victor.android.oa.model.CommissionData;

import java.util.ArrayList;

public class CommissionListAdapter extends RecyclerView.Adapter {
    /**
     * Used at bind time to resolve the title strings and the status colors.
     */
    private Context context;
    //提成数据列表
    private ArrayList<CommissionData> commissions;
    //item点击事件监听
    private OnRecyclerViewItemClickListener itemClickListener = null;
    //是否仅显示简易版本（列表显示每项信息较少）
    private boolean compactMode;
    //是否显示备用标题（参考提成/提成金额）
    private boolean showAlternateTitle;

    //加载更多
    //滚动时记录的数据总数量
    private int totalItemCount;
    //最后显示的一条记录的标号
    private int lastVisibleItem;
    //当前是否正处于加载状态
    private boolean isLoading;
    //判定在滚动时的阀值
    private int visibleThreshold = 1;
    //进度面板的视图类型
    private final int processViewType = 0;
    //提成视图类型
    private final int commissionViewType = 1;
    //加载更多事件监听者
    private OnLoadMoreListener loadMoreListener;
    //是否允许加载更多
    private boolean loadMoreEnabled;

    /**
     * The RecyclerView's layout manager must already be set. Load-more is wired only when it is a
     * LinearLayoutManager or a subclass of one.
     */
    public CommissionListAdapter(Context context, RecyclerView recyclerView, ArrayList<CommissionData> commissions, boolean compactMode, boolean showAlternateTitle) {
        this.context = context;
        this.commissions = commissions;
        this.compactMode = compactMode;
        this.showAlternateTitle = showAlternateTitle;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            //监听滑动底部
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    //停止滚动且已到底部时加载更多
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading
                            && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        // Example: with 30 items and last visible position 29, 30 <= 29 + 1 holds
                        // and a request fires; with 27, 30 <= 28 fails. isLoading is set even when
                        // the listener below is absent or disabled, so only finishLoading re-arms
                        // the check.
                        isLoading = true;
                        if (loadMoreListener != null && loadMoreEnabled) {
                            loadMoreListener.onLoadMore();
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // These are refreshed on every scroll. Until the first scroll both values are
                    // 0, so the check 0 <= 0 + 1 passes.
                    totalItemCount = layoutManager.getItemCount();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Only commissionViewType gets a commission row; any other type gets the footer layout.
        if(viewType == commissionViewType){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_commission, parent, false);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(lp);
            holder = new CommissionViewHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_loading, parent, false);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(lp);
            holder = new ProcessViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch follows the holder type chosen by getItemViewType, so a null footer element
        // is never read as commission data.
        if(holder instanceof CommissionViewHolder) {
            //绑定提成数据
            final CommissionViewHolder commissionViewHolder = (CommissionViewHolder)holder;
            final CommissionData commissionData = commissions.get(position);
            commissionViewHolder.tvContractCode.setText(commissionData.getCode());
            commissionViewHolder.tvCustomerName.setText(commissionData.getPartyB());//客户名
            commissionViewHolder.tvContractAmount.setText(MoneyUtils.formatYuan(commissionData.getTotalPrice()));//合同金额
            commissionViewHolder.tvReferenceCommission.setText(MoneyUtils.addYuanSign(commissionData.getCommissionPrice()));//提成金额
            commissionViewHolder.tvProductName.setText(commissionData.getProductName());//产品/套件名称

            // compactMode is fixed per adapter, so a recycled holder never switches between the
            // two forms. In compact mode the date text is not set at all.
            if (compactMode){
                //精简版（不显示提成状态和提成结算时间）
                commissionViewHolder.tvCommissionStatus.setVisibility(View.GONE);
                commissionViewHolder.tvDate.setVisibility(View.GONE);
            }else{
                //非精简版
                commissionViewHolder.tvCommissionStatus.setVisibility(View.VISIBLE);
                commissionViewHolder.tvDate.setVisibility(View.VISIBLE);
                commissionViewHolder.tvDate.setText(DateUtils.timestampToDate(commissionData.getCommissionTime()));
            }

            // Only the title text changes here; the amount under it is the same commission price
            // in both cases.
            if (showAlternateTitle){
                commissionViewHolder.tvReferenceCommissionTitle.setText(context.getString(R.string.commission_money));//提成金额
            }else {
                commissionViewHolder.tvReferenceCommissionTitle.setText(context.getString(R.string.reference_commission));//参考提成
            }
            //提成状态
            commissionViewHolder.tvCommissionStatus.setText(commissionData.getCommissionStatus());
            // getCommissionColor must return a color resource id, since ContextCompat.getColor
            // resolves it against context and fails for an id that is not a color.
            commissionViewHolder.tvCommissionStatus.setTextColor(ContextCompat.getColor(context, commissionData.getCommissionColor()));
            //每个视图对应一个标签（列表数据项的标签）
            commissionViewHolder.itemView.setTag(commissionData);
            // Reads the listener at click time and the item from the tag, passing the row's
            // current layout position.
            commissionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击事件
                    if (itemClickListener != null){
                        itemClickListener
                                .onItemClick(v, (CommissionData) v.getTag(), commissionViewHolder.getLayoutPosition());
                    }
                }
            });

        }else {
            final ProcessViewHolder processViewHolder = (ProcessViewHolder)holder;
            // The footer has nothing to bind beyond starting its indeterminate spinner.
            processViewHolder.progressBar.setIndeterminate(true);//加载动画开始
        }
    }

    @Override
    public int getItemCount() {
        return commissions.size();
    }

    //列表单项点击事件接口
    public interface OnRecyclerViewItemClickListener{
        void onItemClick(View view, CommissionData commissionData, int position);
    }

    public void setItemClickListener(OnRecyclerViewItemClickListener listener){
        this.itemClickListener = listener;
    }

    /**
     * 加载完毕后使用
     */
    public void finishLoading() {
        // Call this after each load-more round; until then the scroll check cannot fire again.
        isLoading = false;
    }

    /**
     * 是否允许上拉加载更多
     */
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        // This is read only when a request would fire. While it is false, reaching the end still
        // sets isLoading.
        this.loadMoreEnabled = loadMoreEnabled;
    }

    /**
     * 设置上拉监听
     */
    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }


    @Override
    public int getItemViewType(int position) {
        // A null element marks the footer position. For example, 10 commissions plus a trailing
        // null give 11 rows, and the last one uses the progress type.
        if (commissions.get(position) != null){
            return commissionViewType;
        }else {
            return processViewType;
        }
    }

    static class ProcessViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.progress_bar)
        ProgressBar progressBar;

        ProcessViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class CommissionViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.tv_contract_code)
        TextView tvContractCode;
        @Bind(R.id.tv_commission_status)
        TextView tvCommissionStatus;
        @Bind(R.id.tv_contract_amount)
        TextView tvContractAmount;
        @Bind(R.id.tv_reference_commission)
        TextView tvReferenceCommission;
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_product_name)
        TextView tvProductName;
        @Bind(R.id.tv_customer_name)
        TextView tvCustomerName;
        @Bind(R.id.tv_reference_commission_title)
        TextView tvReferenceCommissionTitle;

        public CommissionViewHolder(View itemView) {
            super(itemView);
            // Binding fails if the commission row layout lacks any of the eight ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
