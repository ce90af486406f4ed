/*
 * Feeds a RecyclerView with one row per customer refund record, showing a spinner row wherever the
 * list holds null, and requests more data when scrolling stops near the end. Adapter position p
 * maps straight to customers.get(p), with no header row. The constructor's scroll listener records
 * the item count and last visible position on every scroll. When scrolling goes idle it fires
 * onLoadMore once per load cycle; loading stays set until finishLoading, and hasMore decides
 * whether the callback is made.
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
import com.victor.android.oa.model.CustomerRefundData;

import java.util.ArrayList;

/**
 * 卖场退货处理Adapter
 */
public class RefundCustomerAdapter extends RecyclerView.Adapter {

  private boolean loading;
  private int threshold = 1;
  private int itemCount, lastVisibleItem;
  /**
   * Process is 0 and customer is 1, so onCreateViewHolder treats any type other than 1 as the
   * spinner row.
   */
  private final int TYPE_CUSTOMER = 1, TYPE_PROCESS = 0;
  private ArrayList<CustomerRefundData> customers; //卖场退货客户数据
  private Context context;

  private boolean hasMore;
  private OnRecyclerViewItemClickListener itemClickListener = null;
  private OnLoadMoreListener loadMoreListener;

  public RefundCustomerAdapter(Context context, RecyclerView recyclerView, ArrayList<CustomerRefundData> customers) {
    this.context = context;
    this.customers = customers;

    // Paging is wired only if a LinearLayoutManager is already set when the adapter is built.
    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
      final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
      recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
          super.onScrollStateChanged(recyclerView, newState);

          // Example: 10 records give itemCount 10; once the last visible position reaches 9, 10 <=
          // 9 + 1 holds and the idle state starts a load. Both counters read 0 until the first
          // onScrolled call.
          if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && itemCount <= (lastVisibleItem + threshold)) {
            // Set even when hasMore is false, so once the end of data is reached the trigger stays
            // shut until finishLoading clears it.
            loading = true;
            if (loadMoreListener != null && hasMore) {//判断是否还有更多数据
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

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder;
    if (viewType == TYPE_CUSTOMER) {
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_sales_return_customer, parent, false);
      itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
          .LayoutParams.WRAP_CONTENT));
      viewHolder = new CustomerViewHolder(itemView);
    } else {
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_process, parent, false);
      itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
          .LayoutParams.WRAP_CONTENT));
      viewHolder = new ProcessViewHolder(itemView);
    }

    return viewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof CustomerViewHolder) {
      final CustomerViewHolder customerHolder = (CustomerViewHolder) holder;

      // There is no header, so the adapter position indexes the list directly.
      CustomerRefundData refundData = customers.get(position);
      customerHolder.tvCustomerName.setText(refundData.getPartyB());
      customerHolder.tvCreateTime.setText(refundData.getCreateTime());
      customerHolder.tvCustomerMobile.setText(refundData.getMobile());
      customerHolder.tvClassName.setText(refundData.getClassName());

      // The record rides on the row as its tag and is read back on click, so a recycled row
      // reports the record it was last bound to.
      customerHolder.itemView.setTag(refundData);
      customerHolder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (itemClickListener != null) {
            // getLayoutPosition here equals the list index because there is no header row.
            itemClickListener.onItemClick(v, (CustomerRefundData) v.getTag(), customerHolder.getLayoutPosition());
          }
        }
      });
    } else {
      ((ProcessViewHolder) holder).progressBar.setIndeterminate(true);
    }
  }

  @Override
  public int getItemCount() {
    // Null spinner entries count as rows too; an empty list shows nothing.
    return customers.size();
  }

  public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
    this.itemClickListener = listener;
  }

  /**
   * 设置加载完成
   */
  public void finishLoading() {
    // Reopens the trigger; without this call no further onLoadMore fires.
    this.loading = false;
  }

  /**
   * 设置是否加载更多
   *
   * @param hasMore 是否还有更多数据，true还有更多，false没有更多了
   */
  public void setHasMore(boolean hasMore) {
    this.hasMore = hasMore;
  }

  /**
   * 设置OnLoadMoreListener，加载更多回调
   */
  public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
    this.loadMoreListener = loadMoreListener;
  }

  @Override public int getItemViewType(int position) {
    // Null entries become spinner rows, so a null placed at the end of the list shows the loading
    // footer.
    return customers.get(position) != null ? TYPE_CUSTOMER : TYPE_PROCESS;
  }

  /**
   * 卖场退货客户信息ViewHolder
   */
  static class CustomerViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_customer_name) TextView tvCustomerName;
    @Bind(R.id.tv_create_time) TextView tvCreateTime;
    @Bind(R.id.tv_customer_mobile) TextView tvCustomerMobile;
    @Bind(R.id.tv_class_name) TextView tvClassName;

    public CustomerViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * 底部加载更多ViewHolder
   */
  static class ProcessViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.process_bar) ProgressBar progressBar;

    ProcessViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * RecyclerView Item点击回调接口
   */
  public interface OnRecyclerViewItemClickListener {
    void onItemClick(View view, CustomerRefundData data, int position);
  }
}
