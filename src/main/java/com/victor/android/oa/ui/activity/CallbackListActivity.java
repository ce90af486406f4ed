/*
 * Shows a paged, searchable list of customer callback visits and opens a customer's callback
 * details on tap. Pull-to-refresh, every edit of the search box and reaching the list end all call
 * getData. getData builds a JSON parameter object for VisitListRequest and applies the response to
 * the shared visitDataList. A request counter lets only the most recent request's callback take
 * effect, and page holds the next page number. Load-more appends a null placeholder row that the
 * next response or error removes.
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

public class CallbackListActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    /**
     * Status filter sent unchanged as a comma-separated string with every request.
     */
    private static final String CALLBACK_STATUS = "2,4";

    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.rv_customer)
    RecyclerView rvCustomer;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    private VisitListAdapter visitListAdapter;
    private ArrayList<VisitData> visitDataList;
    private VisitListRequest visitListRequest;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Next page to request; refresh and search reset it to 1, and each success sets it to the
     * response's pagination plus one.
     */
    private int page = 1;
    private String customerName;
    /**
     * Bumped for each request; a callback whose captured sequence no longer matches it is stale
     * and ignored.
     */
    private int requestCount;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_callback_list);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.callback));

        swipeRefresh.setOnRefreshListener(this);
        visitDataList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        rvCustomer.setHasFixedSize(true);
        rvCustomer.setLayoutManager(linearLayoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.rv_divider));
        rvCustomer.addItemDecoration(divider);
        visitListAdapter = new VisitListAdapter(this, rvCustomer,visitDataList);
        rvCustomer.setAdapter(visitListAdapter);
        visitListAdapter.setOnLoadMoreListener(this);
        RefreshUtils.autoRefresh(swipeRefresh, this);
        visitListAdapter.setOnRecyclerViewItemClickListener(new VisitListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, VisitData visitData, int position) {
                Intent intent = new Intent(CallbackListActivity.this, CallbackDetailsActivity.class);
                intent.putExtra("customerId", visitData.getCustomerId());
                intent.putExtra("customerName", visitData.getCustomerName());
                startActivity(intent);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke starts a fresh first-page search for the whole current text,
                // including an empty one, which sends no name filter.
                customerName = s.toString();
                page = 1;
                getData(false, customerName);
            }
        });
    }

    private void getData(final boolean loadMore, String customerName) {
        final int requestSeq = ++requestCount;
        visitListRequest = new VisitListRequest(new DataCallback<Envelope<ArrayList<VisitData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<VisitData>> result) {
                // Example: typing "ab" fires requests 1 and 2; if request 1 answers last, its
                // requestSeq 1 differs from requestCount 2 and it is dropped.
                if (requestSeq != requestCount) {
                    return;
                }
                swipeRefresh.setRefreshing(false);
                if (result.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<VisitData> dataList = result.data;
                    if (loadMore) {
                        // In load-more mode the last row is the null placeholder added by
                        // onLoadMore, removed before the new page is appended.
                        visitDataList.remove(visitDataList.size() - 1);
                    } else {
                        visitDataList.clear();
                    }
                    visitDataList.addAll(dataList);
                    visitListAdapter.notifyDataSetChanged();
                    // Example: a response for pagination 3 sets page to 4 for the next load-more.
                    page = result.page.pagination + 1;
                    visitListAdapter.setLoadMoreEnabled(result.page.hasMore);
                    visitListAdapter.resetLoading();
                } else {
                    // 301: no matching records
                    if (result.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                        visitDataList.clear();
                        visitListAdapter.notifyDataSetChanged();
                        visitListAdapter.setLoadMoreEnabled(false);
                        visitListAdapter.resetLoading();
                        tvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        // Other failures keep existing rows and remove only a trailing null
                        // placeholder, if one is present.
                        if (!visitDataList.isEmpty() && visitDataList.get(visitDataList.size() - 1) == null) {
                            visitDataList.remove(visitDataList.size() - 1);
                            visitListAdapter.notifyDataSetChanged();
                            visitListAdapter.resetLoading();
                        }
                        makeToast(result.getMesage());
                    }

                }
            }

            @Override
            public void onError(int status, String errorMessage) {
                if (requestSeq != requestCount) {
                    return;
                }
                swipeRefresh.setRefreshing(false);
                if (!visitDataList.isEmpty() && visitDataList.get(visitDataList.size() - 1) == null) {
                    visitDataList.remove(visitDataList.size() - 1);
                    visitListAdapter.notifyDataSetChanged();
                    visitListAdapter.resetLoading();
                }
                makeToast(errorMessage);
            }
        });

        VisitListParamsData visitListParamsData = new VisitListParamsData();
        visitListParamsData.setUid(LoginUserData.getLoginUser().getId());
        // Users whose status value is "7" are sent without a level.
        if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7")) {
            visitListParamsData.setLevel(LoginUserData.getLoginUser().getLevel());
        }
        if (!TextUtils.isEmpty(customerName)) {
            visitListParamsData.setCustomerName(customerName);
        }
        visitListParamsData.setStatus(CALLBACK_STATUS);
        visitListParamsData.setOffset(20);
        visitListParamsData.setPagination(page);
        String json = new Gson().toJson(visitListParamsData);
        visitListRequest.setParamsJson(json);
        visitListRequest.execute(null);
    }

    @Override
    public void whenDestroy() {
        if (visitListRequest != null) {
            // Only the most recent request is reachable here, since each getData call replaces
            // this field.
            visitListRequest.cancel();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData(false, customerName);
    }

    @Override
    public void onLoadMore() {
        // The null row is the loading placeholder, shown until getData's callback removes it.
        visitDataList.add(null);
        visitListAdapter.notifyItemInserted(visitDataList.size() - 1);

        // Scrolls toward the end so the placeholder row comes into view.
        rvCustomer.smoothScrollToPosition(visitDataList.size());
        getData(true, customerName);
    }
}
