/*
 * Lists the logged-in user's commission records page by page, with a search box, and shows the
 * summed amount returned by the server in the adapter's head row. initView sets up the
 * RecyclerView, adapter, pull-to-refresh and search. Refresh, typing and load-more all call
 * getData, which cancels the previous request, sends JSON params built from the login user, page
 * and search text, and rewrites the commissionList shared with the adapter. A trailing null marks
 * a load-more in progress and is removed on every outcome. Taps open the detail screen in its
 * non-approval mode without waiting for a result.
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
import com.victor.android.oa.base.tools.MoneyUtils;
import com.victor.android.oa.base.tools.RefreshUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.CommissionListRequest;
import com.victor.android.oa.model.CommissionData;
import com.victor.android.oa.model.CommissionListData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.CommissionParamsData;
import com.victor.android.oa.ui.adapter.RebatesReferenceAdapter;

import java.util.ArrayList;

/**
 * describe:我的返佣查询列表
 */
public class RebatesReferenceActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    /**
     * Fixed filter values sent with every request.
     */
    private static final String CONTRACT_HAVE_APPROVED = "3";
    private static final String USER_STATUS = "4";
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.rv_rebates)
    RecyclerView rvRebates;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Next page to request: reset to 1 by refresh and search, then set to the server's pagination
     * plus one after each success.
     */
    private int page = 1;
    private LinearLayoutManager linearLayoutManager;
    private RebatesReferenceAdapter rebatesReferenceAdapter;
    /**
     * The same instance the adapter renders, so changes need a notify call; a trailing null is the
     * load-more placeholder.
     */
    private ArrayList<CommissionData> commissionList;
    private CommissionListRequest commissionListRequest;
    /**
     * Sum from the last successful response. When the adapter is built no response has arrived
     * yet, and later values reach the head row through setHeadAmount.
     */
    private String amount;
    private String customerName;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_rebates_reference);
        ButterKnife.bind(this);
    }

    /**
     * initView runs here, after onCreate has bound the views.
     */
    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.text_my_rebates));
        swipeRefresh.setOnRefreshListener(this);

        commissionList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        rvRebates.setHasFixedSize(true);
        rvRebates.setLayoutManager(linearLayoutManager);

        DividerItemDecoration divider = new DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL);

        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.background_divider));
        rvRebates.addItemDecoration(divider);

        rebatesReferenceAdapter = new RebatesReferenceAdapter(this, rvRebates, commissionList, amount);
        rvRebates.setAdapter(rebatesReferenceAdapter);
        rebatesReferenceAdapter.setOnLoadMoreListener(this);

        // Called once the list and adapter exist, so any refresh it starts can fill them.
        RefreshUtils.autoRefresh(swipeRefresh, this);

        rebatesReferenceAdapter.setOnItemClickListener(new RebatesReferenceAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, CommissionData commission, int position) {

                Intent intent = new Intent(RebatesReferenceActivity.this,
                        RebatesDetailsActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("rebatesId", commission.getId());
                // Opened without a result request, so changes made on the detail screen show here
                // only after the next reload.
                intent.putExtra("needApproved", false);
                startActivity(intent);

            }
        });

        etSearch.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        // Each edit resets paging to 1 and reloads with the new text.
                        customerName = s.toString();
                        page = 1;
                        getData(false, customerName);
                    }
                }
        );
    }

    private void getData(final boolean loadMore, String customerName) {
        // Cancels the stored request before replacing it, so only the newest one stays referenced
        // and whenDestroy cancels that one.
        if (commissionListRequest != null) {
            commissionListRequest.cancel();
        }
        commissionListRequest = new CommissionListRequest(
                new DataCallback<Envelope<CommissionListData>>() {
                    @Override
                    public void onSuccess(Envelope<CommissionListData> response) {
                        // The refresh spinner stops whichever branch follows.
                        swipeRefresh.setRefreshing(false);
                        if (response.isSuccess()) {
                            tvEmpty.setVisibility(View.GONE);
                            ArrayList<CommissionData> newData = response.data.getCommissionDataArrayList();
                            // A load-more response drops the null placeholder from onLoadMore and
                            // appends to the list; a plain load replaces it.
                            if (loadMore) {
                                // 移除加载更多的占位项
                                commissionList.remove(commissionList.size() - 1);
                            } else {
                                commissionList.clear();
                            }
                            // The head amount is refreshed on every successful page and formatted
                            // by MoneyUtils.addYuanSign.
                            amount = response.data.getSumBackCommissionPrice();
                            rebatesReferenceAdapter.setHeadAmount(MoneyUtils.addYuanSign(amount));
                            commissionList.addAll(newData);
                            rebatesReferenceAdapter.notifyDataSetChanged();
                            // E.g. pagination 1 from the server makes the next load-more request
                            // page 2.
                            page = response.page.pagination + 1;
                            rebatesReferenceAdapter.setLoadMoreEnabled(response.page.hasMore);
                            rebatesReferenceAdapter.finishLoading();
                        } else if (response.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                            tvEmpty.setVisibility(View.VISIBLE);
                            commissionList.clear();
                            rebatesReferenceAdapter.notifyDataSetChanged();
                            page = 1;
                            rebatesReferenceAdapter.setLoadMoreEnabled(false);
                            rebatesReferenceAdapter.finishLoading();
                        } else {
                            // Other statuses keep the rows, show the message and drop any pending
                            // placeholder.
                            makeToast(response.getMesage());
                            removeLoadMorePlaceholder();
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        swipeRefresh.setRefreshing(false);
                        makeToast(errorMessage);
                        removeLoadMorePlaceholder();
                    }
                }
        );

        // uid is always sent, level only when the user status value isn't "7", and the name only
        // when non-empty; unlike the approval list, no commission status filter is added.
        CommissionParamsData commissionParams = new CommissionParamsData();
        commissionParams.setUid(LoginUserData.getLoginUser().getId());
        if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7")) {
            commissionParams.setLevel(LoginUserData.getLoginUser().getLevel());
        }

        commissionParams.setOffset(10);
        commissionParams.setPagination(page);
        commissionParams.setContractStatus(CONTRACT_HAVE_APPROVED);
        commissionParams.setUserStatus(USER_STATUS);

        if (!TextUtils.isEmpty(customerName)) {
            commissionParams.setCustomerName(customerName);
        }

        Gson gson = new Gson();
        String params = gson.toJson(commissionParams);
        commissionListRequest.setParams(params);
        commissionListRequest.execute(null);

    }


    private void removeLoadMorePlaceholder() {
        // Removes the last element only if it is null, so a failed plain refresh keeps its rows;
        // finishLoading runs either way.
        if (!commissionList.isEmpty() && commissionList.get(commissionList.size() - 1) == null) {
            commissionList.remove(commissionList.size() - 1);
            rebatesReferenceAdapter.notifyItemRemoved(commissionList.size() + 1); // +1: head row
        }
        rebatesReferenceAdapter.finishLoading();
    }

    @Override
    public void whenDestroy() {
        // Cancels the stored request, if any, when the screen is torn down.
        if (commissionListRequest != null) {
            commissionListRequest.cancel();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 but keeps the current search text.
        page = 1;
        getData(false, customerName);
    }

    @Override
    public void onLoadMore() {
        // Adds the null placeholder and scrolls to the end before fetching; the success path
        // expects it to still be last.
        commissionList.add(null);
        rebatesReferenceAdapter.notifyItemInserted(commissionList.size() - 1);
        rvRebates.smoothScrollToPosition(commissionList.size());
        getData(true, customerName);
    }
}
