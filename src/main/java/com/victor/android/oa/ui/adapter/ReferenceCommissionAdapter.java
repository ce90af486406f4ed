/*
 * Feeds a RecyclerView with a header row showing a total amount, one row per commission record,
 * and a spinner row for each null entry in the list, and asks for more data when scrolling stops
 * near the end. The list passed in is held by reference, so the rows reflect whatever the caller
 * puts in it. Adapter position 0 is the header and position p shows commissions.get(p - 1). A
 * scroll listener added in the constructor drives paging together with the loading and hasMore
 * flags and finishLoading.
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

/**
 * 返点佣金数据加载适配器
 */
public class ReferenceCommissionAdapter extends RecyclerView.Adapter {

  /**
   * True from the moment a load-more trigger fires until finishLoading is called; while true, the
   * scroll listener fires no further trigger.
   */
  private boolean loading;
  /**
   * Snapshots taken from the layout manager on each scroll event and compared when scrolling comes
   * to rest.
   */
  private int lastVisibleItem, itemCount;
  private final int TYPE_HEAD = 0, TYPE_COMMISSION = 1, TYPE_PROCESS = 2;
  /**
   * How near the end counts as the end: with 1, the trigger fires once the last visible position
   * is within one of the item count.
   */
  private int threshold = 1;
  private ArrayList<CommissionData> commissions;
  private Context context;
  private String totalAmount;
  /**
   * Gates only the onLoadMore call; the loading flag is still set when this is false.
   */
  private boolean hasMore;
  private OnLoadMoreListener loadMoreListener;
  private OnRecyclerViewItemClickListener itemClickListener;

  public ReferenceCommissionAdapter(Context context, RecyclerView recyclerView, ArrayList<CommissionData> commissions,
      String totalAmount) {
    this.context = context;
    this.commissions = commissions;
    this.totalAmount = totalAmount;

    // The paging listener is attached only when the layout manager is already a
    // LinearLayoutManager at construction time, so it must be set on the RecyclerView before this
    // adapter is built, or no load-more ever fires.
    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
      final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
      recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
          super.onScrollStateChanged(recyclerView, newState);

          // Example: 20 records plus the header give itemCount 21; once the last visible position
          // is 20, 21 <= 20 + 1 holds and the idle state requests a load. Both counters hold
          // whatever the last onScrolled saw, and are 0 before any scroll.
          if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && itemCount <= (lastVisibleItem + threshold)) {
            // Set before the hasMore check, so when no more data exists the flag stays true and
            // further idle scrolls do nothing until finishLoading clears it.
            loading = true;
            if (loadMoreListener != null && hasMore) {
              //回调
              loadMoreListener.onLoadMore();
            }
          }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
          super.onScrolled(recyclerView, dx, dy);
          itemCount = layoutManager.getItemCount();
          lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        }
      });
    }
  }

  /**
   * Only stores the text; the header shows it the next time position 0 is bound, for example after
   * the adapter is notified.
   */
  public void setTotalAmount(String totalAmount) {
    this.totalAmount = totalAmount;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder;
    // Any view type other than commission or process, TYPE_HEAD included, falls through to the
    // header layout.
    if (viewType == TYPE_COMMISSION) {
      View itemView = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.rc_sales_return_commission, parent, false);
      // Replaces the params inflate produced so the row spans the list's width and wraps its
      // height to its content.
      itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
          .LayoutParams.WRAP_CONTENT));
      viewHolder = new CommissionViewHolder(itemView);
    } else if (viewType == TYPE_PROCESS) {
      View itemView = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.rc_item_process, parent, false);
      itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
          .LayoutParams.WRAP_CONTENT));
      viewHolder = new ProcessViewHolder(itemView);
    } else {
      //HeadType
      View itemView = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.rc_sales_return_head, parent, false);
      itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
          .LayoutParams.WRAP_CONTENT));
      viewHolder = new HeadViewHolder(itemView);
    }

    return viewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof CommissionViewHolder) {
      final CommissionViewHolder commissionHolder = (CommissionViewHolder) holder;
      // The header occupies position 0, so the record index is one less than the adapter position.
      CommissionData refData = commissions.get(position - 1);
      commissionHolder.tvContractCode.setText(refData.getCode());
      commissionHolder.tvCustomerName.setText(refData.getPartyB());
      commissionHolder.tvContractAmount.setText(MoneyUtils.formatYuan(refData.getTotalPrice()));
      commissionHolder.tvReferenceCommission.setText(MoneyUtils.addYuanSign(refData.getCommissionPrice()));
      commissionHolder.tvDate.setText(DateUtils.timestampToDate(refData.getCommissionTime()));
      commissionHolder.tvProductName.setText(refData.getProductName());
      commissionHolder.tvCommissionStatus.setText(refData.getCommissionStatus());
      // getCommissionColor supplies a color resource id, resolved against the adapter's context.
      commissionHolder.tvCommissionStatus.setTextColor(ContextCompat.getColor(context, refData.getCommissionColor()));

      // The record is stored as the row's tag and read back at click time, so a recycled row
      // reports the record it was last bound to.
      commissionHolder.itemView.setTag(refData);
      commissionHolder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (itemClickListener != null) {
            // getLayoutPosition counts the header, so the position passed is the record's list
            // index plus one.
            itemClickListener.onItemClick(v, (CommissionData) v.getTag(), commissionHolder.getLayoutPosition());
          }
        }
      });
    } else if (holder instanceof ProcessViewHolder) {
      ((ProcessViewHolder) holder).progressBar.setIndeterminate(true);
    } else {
      // Only header rows reach here, since getItemViewType sends every other position to
      // commission or process rows.
      HeadViewHolder head = (HeadViewHolder) holder;
      head.tvAmount.setText(totalAmount);
    }
  }

  @Override
  public int getItemCount() {
    // The extra row is the header; an empty list still yields one row showing only the total.
    return commissions.size() + 1;
  }

  public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
    this.itemClickListener = listener;
  }

  public void finishLoading() {
    // Reopens the load-more trigger; it has to be called after each load attempt ends, or
    // onLoadMore never fires again.
    this.loading = false;
  }

  public void setHasMore(boolean hasMore) {
    this.hasMore = hasMore;
  }

  public void setOnLoadMoreListener(OnLoadMoreListener listener) {
    this.loadMoreListener = listener;
  }

  @Override public int getItemViewType(int position) {
    // A null entry marks the spinner row; non-null entries are commission rows. Example: with list
    // [a, b, null], positions 0 to 3 map to head, a, b and spinner.
    return position == 0 ? TYPE_HEAD : (commissions.get(position - 1) != null ? TYPE_COMMISSION : TYPE_PROCESS);
  }

  static class CommissionViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_contract_code) TextView tvContractCode;
    @Bind(R.id.tv_commission_status) TextView tvCommissionStatus;
    @Bind(R.id.tv_contract_amount) TextView tvContractAmount;
    @Bind(R.id.tv_reference_commission) TextView tvReferenceCommission;
    @Bind(R.id.tv_date) TextView tvDate;
    @Bind(R.id.tv_product_name) TextView tvProductName;
    @Bind(R.id.tv_customer_name) TextView tvCustomerName;

    public CommissionViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  static class ProcessViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.process_bar) ProgressBar progressBar;

    ProcessViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  static class HeadViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_amount) TextView tvAmount;

    HeadViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * Receives the clicked row view, its bound record and its adapter position, which includes the
   * header offset.
   */
  public interface OnRecyclerViewItemClickListener {
    void onItemClick(View v, CommissionData data, int position);
  }
}
