/*
 * Shows a paged, searchable list of the logged-in user's visits and opens a customer's visit
 * details on tap. Swipe-to-refresh, edits in the search box and the adapter's load-more callback
 * all go through getData. getData cancels any pending request, builds JSON parameters from the
 * current page, search text and optional time range, and updates the shared visitDataList when the
 * reply arrives. During a load-more, a null entry sits at the end of the list as a loading row,
 * and each reply path removes it before showing new data or an error.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.OnLoadMoreListener;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.RefreshUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.VisitListRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.VisitData;
import com.victor.android.oa.model.params.VisitListParamsData;
import com.victor.android.oa.ui.adapter.VisitListAdapter;

import java.util.ArrayList;

public class VisitListActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener,
    OnLoadMoreListener {

  /**
   * Intent extra keys for the time filter; both must be non-empty for the range to be sent.
   */
  public static final String START_TIME = "start_time";
  public static final String END_TIME = "end_time";
  /**
   * Sent unchanged as the status filter of every list request.
   */
  private static final String VISIT_STATUS = "1,3";

  @Bind(R.id.swipe_refresh) SwipeRefreshLayout swipeRefresh;
  @Bind(R.id.rv_customer) RecyclerView rvCustomer;
  @Bind(R.id.et_search) EditText etSearch;
  @Bind(R.id.tv_empty) TextView tvEmpty;

  /**
   * Next page number to request. It is reset to 1 on refresh or search, and set to the server's
   * page plus one after each successful load.
   */
  private int page = 1;
  private LinearLayoutManager linearLayoutManager;
  private VisitListAdapter visitListAdapter;
  /**
   * Backing list shared with the adapter. It may end with a null placeholder while a load-more
   * request is pending.
   */
  private ArrayList<VisitData> visitDataList;
  private VisitListRequest visitListRequest;
  private String customerName;
  private String startCreateTime;
  private String endCreateTime;

  @Override
  public void onCreate() {
    setContentView(R.layout.activity_visit_list);
    ButterKnife.bind(this);
  }

  @Override
  public void onPostCreate() {
    initView();
  }

  @Override
  public void whenDestroy() {
    if (visitListRequest != null) {
      visitListRequest.cancel();
    }
  }

  private void initView() {
    setToolTitle(getString(R.string.title_activity_visit_list));
    swipeRefresh.setOnRefreshListener(this);
    visitDataList = new ArrayList<>();
    linearLayoutManager = new LinearLayoutManager(this);
    rvCustomer.setHasFixedSize(true);
    rvCustomer.setLayoutManager(linearLayoutManager);
    //列表线
    DividerItemDecoration dividerItemDecoration =
        new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
    dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
    rvCustomer.addItemDecoration(dividerItemDecoration);
    // The adapter holds this same list instance, so it shows whatever visitDataList contains after
    // each notify call.
    visitListAdapter = new VisitListAdapter(this, rvCustomer, visitDataList);
    rvCustomer.setAdapter(visitListAdapter);
    visitListAdapter.setOnLoadMoreListener(this);
    // 加载数据
    RefreshUtils.autoRefresh(swipeRefresh, this);
    //通过时间筛选查询
    if (!TextUtils.isEmpty(getIntent().getStringExtra(VisitListActivity.START_TIME))
        && !TextUtils.isEmpty(getIntent().getStringExtra(VisitListActivity.END_TIME))) {
      // The filter is kept only when both the start and end extras are non-empty. Otherwise both
      // fields stay null and no time range is sent.
      startCreateTime = getIntent().getStringExtra(VisitListActivity.START_TIME);
      endCreateTime = getIntent().getStringExtra(VisitListActivity.END_TIME);
    }

    visitListAdapter.setOnRecyclerViewItemClickListener(
        new VisitListAdapter.OnRecyclerViewItemClickListener() {
          // Passes the tapped visit's customer id and name as extras to the details screen.
          @Override public void onItemClick(View view, VisitData visitData, int position) {
            Intent intent = new Intent(VisitListActivity.this, VisitDetailsActivity.class);
            intent.putExtra("customerId", visitData.getCustomerId());
            intent.putExtra("customerName", visitData.getCustomerName());
            startActivity(intent);
          }
        });
    //输入框
    etSearch.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      // Every edit, including clearing the box, restarts from page 1. getData cancels the previous
      // request before sending the new one.
      @Override public void afterTextChanged(Editable s) {
        customerName = s.toString();
        page = 1;
        getData(false, customerName);
      }
    });
  }

  /**
   * loadMore decides whether the reply is appended after dropping the trailing placeholder or
   * replaces the whole list. The customerName parameter shadows the field of the same name.
   */
  private void getData(final boolean loadMore, String customerName) {
    if (visitListRequest != null) {
      visitListRequest.cancel();
    }
    visitListRequest = new VisitListRequest(new DataCallback<Envelope<ArrayList<VisitData>>>() {
      @Override public void onSuccess(Envelope<ArrayList<VisitData>> result) {
        swipeRefresh.setRefreshing(false);
        if (result.isSuccess()) {
          tvEmpty.setVisibility(View.GONE);
          ArrayList<VisitData> visitDataArrayList = result.data;
          if (loadMore) {
            // On load-more, the last entry is the null placeholder added by onLoadMore, so it is
            // dropped before the new page is appended.
            visitDataList.remove(visitDataList.size() - 1);
          } else {
            visitDataList.clear();
          }
          visitDataList.addAll(visitDataArrayList);
          visitListAdapter.notifyDataSetChanged();
          // For example, a reply for pagination 2 sets page to 3 for the next load-more.
          page = result.page.pagination + 1;
          // The server's hasMore decides whether the adapter will call onLoadMore again.
          visitListAdapter.setLoadMoreEnabled(result.page.hasMore);
          visitListAdapter.resetLoading();
        } else if (result.status.code == Envelope.Status.CODE_QUERY_ERROR) {
          visitDataList.clear();
          visitListAdapter.notifyDataSetChanged();
          visitListAdapter.setLoadMoreEnabled(false);
          visitListAdapter.resetLoading();
          tvEmpty.setVisibility(View.VISIBLE);
        } else {
          // Other failures keep the loaded data and only remove a pending placeholder, detected by
          // a null at the end. A failed first-page load therefore leaves the list as it was.
          if (!visitDataList.isEmpty() && visitDataList.get(visitDataList.size() - 1) == null) {
            visitDataList.remove(visitDataList.size() - 1);
            visitListAdapter.notifyDataSetChanged();
            visitListAdapter.resetLoading();
          }
          makeToast(result.getMesage());
        }
      }

      @Override public void onError(int errCode, String errMessage) {
        swipeRefresh.setRefreshing(false);
        if (!visitDataList.isEmpty() && visitDataList.get(visitDataList.size() - 1) == null) {
          visitDataList.remove(visitDataList.size() - 1);
          visitListAdapter.notifyDataSetChanged();
          visitListAdapter.resetLoading();
        }
        makeToast(errMessage);
      }
    });
    VisitListParamsData visitListParamsData = new VisitListParamsData();
    //当前登录用户
    visitListParamsData.setUid(LoginUserData.getLoginUser().getId());
    // The user's level is sent unless the login user's status value equals "7".
    if (!LoginUserData.getLoginUser().userStatus()
        .getValue()
        .equals("7")) {
      visitListParamsData.setLevel(LoginUserData.getLoginUser().getLevel());
    }
    if (!TextUtils.isEmpty(customerName)) {
      visitListParamsData.setCustomerName(customerName);
    }
    if (!TextUtils.isEmpty(startCreateTime) && !TextUtils.isEmpty(endCreateTime)) {
      visitListParamsData.setStartTime(startCreateTime);
      visitListParamsData.setEndTime(endCreateTime);
    }
    visitListParamsData.setStatus(VISIT_STATUS);
    visitListParamsData.setOffset(20);
    visitListParamsData.setPagination(page);
    String paramsJson = new Gson().toJson(visitListParamsData);
    visitListRequest.setParamsJson(paramsJson);
    visitListRequest.execute(null);
  }

  /**
   * Pull-to-refresh reloads from page 1 with the current search text.
   */
  @Override public void onRefresh() {
    page = 1;
    getData(false, customerName);
  }

  @Override public void onLoadMore() {
    // Appends a null entry as the loading row and scrolls to it before requesting the next page.
    // Both of getData's callbacks remove this entry again.
    visitDataList.add(null);
    visitListAdapter.notifyItemInserted(visitDataList.size() - 1);
    rvCustomer.smoothScrollToPosition(visitDataList.size());
    getData(true, customerName);
  }
}
