/*
 * Lists commissions for the logged-in user page by page, filtered to a fixed contract status and
 * user status and, optionally, by the customer name typed into the search box. Pull-to-refresh,
 * each edit of the search text and the adapter's load-more trigger all call getData, which shares
 * the page counter and commissionList with its callback. Load-more first appends a null
 * placeholder row, which the callback later strips. onCreate binds the views before onPostCreate
 * builds the list, so every bound view exists when initView wires it up.
 */
package com.victor.android.oa.ui.activity;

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
import com.victor.android.oa.httprequest.CommissionListRequest;
import com.victor.android.oa.model.CommissionData;
import com.victor.android.oa.model.CommissionListData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.CommissionParamsData;
import com.victor.android.oa.ui.adapter.RebatesListAdapter;

import java.util.ArrayList;

public class RebatesRefundActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    /**
     * Sent unchanged as the user-status filter on every list request built in getData.
     */
    private static final String USER_STATUS = "4";
    /**
     * Sent unchanged as the contract-status filter on every list request built in getData.
     */
    private static final String CONTRACT_HAVE_APPROVED = "4";

    // 当前页码
    private int page = 1;

    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.rebates_refund_rv)
    RecyclerView rvRebatesRefund;
    @Bind(R.id.swife_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.empty_view)
    TextView tvEmpty;

    private CommissionListRequest commissionListRequest;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Backing list passed by reference to the adapter, so each change here must be followed by a
     * notify call on the adapter. A trailing null marks the load-more placeholder.
     */
    private ArrayList<CommissionData> commissionList;
    private RebatesListAdapter rebatesListAdapter;
    private String customerName;// 通过客户名称筛选

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_rebates_refund);
        // Binding must come before initView, which dereferences every bound view.
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.rebates_hasReimbursed));

        swipeRefresh.setOnRefreshListener(this);
        commissionList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        rvRebatesRefund.setHasFixedSize(true);
        rvRebatesRefund.setLayoutManager(linearLayoutManager);
        DividerItemDecoration mDivider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mDivider.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider));
        rvRebatesRefund.addItemDecoration(mDivider);

        // The adapter receives commissionList itself, so the adds, removes and clears done in
        // getData show up after each notify call.
        rebatesListAdapter = new RebatesListAdapter(this, rvRebatesRefund, commissionList, false, true);
        rvRebatesRefund.setAdapter(rebatesListAdapter);
        // Load-more requests from the adapter arrive in onLoadMore.
        rebatesListAdapter.setOnLoadMoreListener(this);

        RefreshUtils.autoRefresh(swipeRefresh, this);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit restarts from page 1 with the new text and replaces the list rather
                // than appending to it. Clearing the box gives an empty name, which getData leaves
                // out of the request.
                customerName = editable.toString();
                page = 1;
                getData(false, customerName);
            }
        });
    }

    /**
     * 获取佣金列表
     */
    private void getData(final boolean isLoadMore, String customerName) {
        // A new request object is made on every call, so whenDestroy cancels only the most recent
        // one. Any earlier request still pending is cancelled first.
        if (commissionListRequest != null)
            commissionListRequest.cancel();
        commissionListRequest = new CommissionListRequest(new DataCallback<Envelope<CommissionListData>>() {
            @Override
            public void onSuccess(Envelope<CommissionListData> result) {
                // The spinner is stopped on every outcome, including the failure branches below
                // and onError.
                swipeRefresh.setRefreshing(false);
                if (result.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<CommissionData> items = result.data.getCommissionDataArrayList();

                    // A load-more response drops the trailing null placeholder added by onLoadMore
                    // before appending. A refresh or search response replaces all rows.
                    if (isLoadMore) {
                        commissionList.remove(commissionList.size() - 1);
                    } else {
                        commissionList.clear();
                    }
                    commissionList.addAll(items);
                    rebatesListAdapter.notifyDataSetChanged();

                    // The next page comes from the page the server reports, not from the local
                    // counter. For example, a response for page 2 sets page to 3 for the following
                    // load-more.
                    page = result.page.pagination + 1;
                    rebatesListAdapter.setLoadMoreEnabled(result.page.hasMore);
                    rebatesListAdapter.finishLoading();
                } else {
                    // This status code is handled as an empty result: rows are cleared, the empty
                    // view is shown, paging resets to 1 and load-more is switched off.
                    if (result.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        commissionList.clear();
                        rebatesListAdapter.notifyDataSetChanged();

                        page = 1;
                        rebatesListAdapter.setLoadMoreEnabled(false);
                        rebatesListAdapter.finishLoading();
                    } else {
                        // Other failures keep the rows already shown and remove only a trailing
                        // null placeholder, so a failed refresh leaves the old data in place.
                        if (!commissionList.isEmpty() && commissionList.get(commissionList.size() - 1) == null) {
                            commissionList.remove(commissionList.size() - 1);
                            rebatesListAdapter.notifyDataSetChanged();
                            rebatesListAdapter.finishLoading();
                        }
                        makeToast(result.getMesage());
                    }
                }
            }

            @Override
            public void onError(int errCode, String errMessage) {
                swipeRefresh.setRefreshing(false);
                if (!commissionList.isEmpty() && commissionList.get(commissionList.size() - 1) == null) {
                    commissionList.remove(commissionList.size() - 1);
                    rebatesListAdapter.notifyDataSetChanged();
                    rebatesListAdapter.finishLoading();
                }
                makeToast(errMessage);
            }
        });

        CommissionParamsData paramsData = new CommissionParamsData();
        paramsData.setUid(LoginUserData.getLoginUser().getId());

        // The user's level is added for every user status other than "7". For "7" the field is
        // left unset.
        if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7"))
            paramsData.setLevel(LoginUserData.getLoginUser().getLevel());

        // Offset is fixed at 10, while pagination carries the page counter, which refresh and
        // search reset to 1 and the success path advances.
        paramsData.setOffset(10);
        paramsData.setPagination(page);
        paramsData.setContractStatus(CONTRACT_HAVE_APPROVED);
        paramsData.setUserStatus(USER_STATUS);
        if (!TextUtils.isEmpty(customerName))
            paramsData.setCustomerName(customerName);

        // The parameter object is sent as a JSON string built by Gson.
        Gson gson = new Gson();
        String str = gson.toJson(paramsData);
        commissionListRequest.setParams(str);
        commissionListRequest.execute(null);
    }

    @Override
    public void whenDestroy() {
        // Cancels the current list request when the activity is torn down.
        if (commissionListRequest != null)
            commissionListRequest.cancel();
    }

    @Override
    public void onRefresh() {
        // Refresh keeps the current search text and reloads from the first page.
        page = 1;
        getData(false, customerName);
    }

    @Override
    public void onLoadMore() {
        // The null row is the loading placeholder. It must stay last until the getData callback
        // runs, because on load-more the success path removes the last item unconditionally.
        commissionList.add(null);
        rebatesListAdapter.notifyItemInserted(commissionList.size() - 1);

        rvRebatesRefund.smoothScrollToPosition(commissionList.size());

        // Passing isLoadMore as true makes the callback append the new page instead of replacing
        // the list.
        getData(true, customerName);
    }

}
