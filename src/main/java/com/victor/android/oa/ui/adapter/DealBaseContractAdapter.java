/*
 * Shows a paged list of contracts in a RecyclerView, with optional checkboxes whose toggles report
 * signed amount changes and record the chosen codes. The constructor hooks a scroll listener that
 * tracks the item count and the last visible position; when scrolling stops near the end and no
 * load is pending, it sets isLoading and asks the load-more listener for more data. The host must
 * call resetLoadingState once that data arrives, or no further load is triggered. A null entry in
 * the list renders as a spinner row instead of a contract.
 */
package com.victor.android.oa.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.OnLoadMoreListener;
import com.victor.android.oa.base.tools.MoneyUtils;
import com.victor.android.oa.model.DealBaseContractData;

import java.util.ArrayList;
import java.util.HashMap;

public class DealBaseContractAdapter extends RecyclerView.Adapter {
    // 加载更多回调
    private OnLoadMoreListener loadMoreListener;
    // RecyclerView的item点击事件监听
    private OnRecyclerViewItemClickListener itemClickListener = null;
    // 购销合同选择金额改变事件监听
    private OnAmountChangeListener amountChangeListener;
    // 当前列表最后一条数据索引
    private int lastVisiblePosition;
    // 列表数据的显示条数
    private int itemCount;

    // 上下文、列表数据
    private Context context;
    /**
     * The caller's list, kept by reference; adapter positions index straight into it, and a null
     * element marks the progress row rather than a contract.
     */
    private ArrayList<DealBaseContractData> contracts;

    // 当前RecyclerView是否正在加载数据
    private boolean isLoading;
    // RecyclerView Item类型
    private final int viewTypeItem = 1;
    /**
     * Returned by getItemViewType for null entries; onCreateViewHolder inflates the progress
     * layout for any type other than viewTypeItem.
     */
    private final int viewTypeProcess = 0;
    // 预加载阈值，当前列表滚动到倒数第{@preloadThreshold}个Item时，开始加载下一页数据
    private int preloadThreshold = 1;
    // 是否允许加载跟多
    private boolean loadMoreEnabled;
    // 购销合同-列表条目
    static class DealBaseItemViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.cb_select)
        CheckBox cbSelect;
        @Bind(R.id.tv_contract_code)
        TextView tvContractCode;
        @Bind(R.id.tv_customer_name)
        TextView tvCustomerName;
        @Bind(R.id.tv_contract_amount)
        TextView tvContractAmount;
        @Bind(R.id.tv_deal_base_price)
        TextView tvDealBasePrice;
        @Bind(R.id.tv_date)
        TextView tvDate;

        public DealBaseItemViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Off by default; while false every bound row hides its checkbox with GONE, so it takes no
     * space.
     */
    private boolean selectable = false;

    /**
     * notifyDataSetChanged rebinds all rows, so checkboxes that are already on screen appear or
     * disappear at once.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    // 创建已选购销合同编码的集合
    private HashMap<Integer, String> selectedCodes;

    // 获取已选购销合同编码的集合
    public HashMap<Integer, String> getSelectedCodes() {
        // Hands out the adapter's own map instance, keyed by the position at which each box was
        // checked, so later toggles keep changing what the caller holds.
        return selectedCodes;
    }

    // 进度条-列表条目
    static class ProcessViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.progress_bar)
        ProgressBar progressBar;

        ProcessViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    public DealBaseContractAdapter(Context context, RecyclerView recyclerView,
                                   ArrayList<DealBaseContractData> contracts) {
        this.context=context;
        this.contracts=contracts;
        // Starts empty for each adapter; entries come only from checkbox clicks in
        // onBindViewHolder.
        this.selectedCodes=new HashMap<>();
        // 如果RecyclerView的LayoutManager为LinearLayoutManager
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 设置RecyclerView滚动监听器

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // 列表滚动结束，调用加载回调
                    if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                            !isLoading &&
                            itemCount <= (lastVisiblePosition + preloadThreshold)) {
                        // The flag is set before the listener and loadMoreEnabled are checked, so
                        // it stays true until resetLoadingState runs and blocks every further
                        // trigger until then.
                        isLoading = true;
                        if (loadMoreListener != null && loadMoreEnabled) {
                            loadMoreListener.onLoadMore();
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // 获取列表显示总条数和最后一条数据的索引
                    itemCount = layoutManager.getItemCount();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // 根据viewType对应加载列表条目布局
        if (viewType == viewTypeItem) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_contract_list_item, parent, false);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(layoutParams);
            viewHolder = new DealBaseItemViewHolder(itemView);
        } else {
            View getItemCount = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_process_item, parent, false);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getItemCount.setLayoutParams(layoutParams);
            viewHolder = new ProcessViewHolder(getItemCount);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // 根据列表条目类型绑定列表数据
        if (holder instanceof DealBaseItemViewHolder) {
            final DealBaseItemViewHolder itemHolder = (DealBaseItemViewHolder) holder;
            // Only reached for non-null entries, because null positions get a ProcessViewHolder
            // and take the else branch.
            final DealBaseContractData contract = contracts.get(position);
            itemHolder.tvContractCode.setText(contract.getCode());
            itemHolder.tvCustomerName.setText(contract.getPartyB());
            itemHolder.tvContractAmount.setText(MoneyUtils.formatYuan(contract.getTotalPrice()));
            itemHolder.tvDealBasePrice.setText(MoneyUtils.addYuanSign(contract.getReturnAmount()));

            itemHolder.tvDate.setText(contract.getCreateTime());
            if (selectable) {
                itemHolder.cbSelect.setVisibility(View.VISIBLE);
            } else {
                itemHolder.cbSelect.setVisibility(View.GONE);
            }
            // Restored from the model because holders are recycled; setChecked does not fire the
            // OnClickListener below, so binding never changes amounts or selections.
            itemHolder.cbSelect.setChecked(contract.isCheck());
            itemHolder.cbSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the model flag and reports a signed return amount: for a
                    // returnAmount of "150.5", checking sends +150.5 and unchecking sends -150.5.
                    // amountChangeListener must be set before any click, and returnAmount must
                    // parse as a double.
                    if (contract.isCheck()) {
                        contract.setCheck(false);
                        amountChangeListener.onAmountChanged(-Double.parseDouble(contract.getReturnAmount()));
                        // Keyed by the position captured when this row was bound; removing an
                        // absent key leaves the map unchanged.
                        selectedCodes.remove(position);
                    } else {
                        contract.setCheck(true);
                        amountChangeListener.onAmountChanged(Double.parseDouble(contract.getReturnAmount()));
                        selectedCodes.put(position, contract.getCode());
                    }
                }
            });
            // 为列表条目绑定点击事件
            itemHolder.itemView.setTag(contract);
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, (DealBaseContractData) v.getTag(), itemHolder.getLayoutPosition());
                    }
                }
            });

        } else {
            ProcessViewHolder processHolder = (ProcessViewHolder) holder;
            // The spinner row shows no data, only an indeterminate progress animation.
            processHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // Null progress entries are counted too, so a spinner placeholder takes up a real row.
        return contracts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: for [c0, c1, null], positions 0 and 1 return viewTypeItem and position 2
        // returns viewTypeProcess, which becomes the progress row.
        return (contracts.get(position) != null) ? viewTypeItem : viewTypeProcess;
    }

    // RecyclerView的item点击事件回调接口
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, DealBaseContractData contract, int position);
    }
    // 退货额变动回调接口
    public interface OnAmountChangeListener {
        /**
         * Receives a signed delta, positive when a box is checked and negative when it is cleared,
         * so a running total is the sum of all deltas received.
         */
        void onAmountChanged(double amount);
    }

    // RecyclerView的item点击事件回调方法
    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    // RecyclerView的重置加载状态
    public void resetLoadingState() {
        // Must be called after each load finishes, or the scroll listener never starts another
        // load.
        this.isLoading = false;
    }

    // 设置是否允许加载更多
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        // False by default; while false, a trigger still sets isLoading but skips onLoadMore.
        this.loadMoreEnabled = loadMoreEnabled;
    }

    // RecyclerView的设置加载更多数据监听事件
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    // 设置退货额变动监听事件
    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.amountChangeListener = listener;
    }

}
