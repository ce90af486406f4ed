/*
 * Shows one customer's visit history as a paged list, with pull-to-refresh, load-more scrolling
 * and an empty-state label. initView reads the customer id from the intent, wires the RecyclerView
 * and adapter, then starts the first load. onRefresh resets to page 1, and onLoadMore appends a
 * null placeholder row; both then call getData. Its callback replaces or extends the shared
 * visitDataList, advances page from the server's answer and turns further loading on or off.
 */
package com.victor.android.oa.ui.activity;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.victor.android.oa.httprequest.VisitDetailsRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.VisitData;
import com.victor.android.oa.model.params.VisitDetailsParamsData;
import com.victor.android.oa.ui.adapter.VisitDetailsAdapter;

import java.util.ArrayList;

public class VisitDetailsActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    /**
     * Intent extra keys. The id must be non-empty or initView closes the screen; the name only
     * feeds the toolbar title.
     */
    public final static String CUSTOMER_ID = "customerId";
    public final static String CUSTOMER_NAME = "customerName";
    /**
     * Sent unchanged as the status filter in every request.
     */
    private final static String STATUS = "1,3";

    @Bind(R.id.visit_details_et_search)
    EditText etSearch;
    @Bind(R.id.visit_details_rv_list)
    RecyclerView rvVisit;
    @Bind(R.id.visit_details_swl_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.visit_details_tv_empty)
    TextView tvEmpty;

    private VisitDetailsRequest visitDetailsRequest;
    private VisitDetailsAdapter visitDetailsAdapter;
    private LinearLayoutManager linearLayoutManager;
    private ArrayList<VisitData> visitDataList;

    private String customerId;

    /**
     * Next page to request. onRefresh sets it to 1, and each successful response sets it to the
     * server's pagination plus one.
     */
    private int page = 1;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_visit_details);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        customerId = getIntent().getStringExtra(CUSTOMER_ID);
        // With no customer id nothing is wired, so neither getData nor whenDestroy's cancel has a
        // request to act on.
        if (TextUtils.isEmpty(customerId)) {
            finish();
            return;
        }
        // getExtras() holds at least the customer id here, so it is non-null. The name may still
        // be missing and is then formatted as null.
        setToolTitle(getString(R.string.app_title_visit_history, getIntent().getExtras().getString(CUSTOMER_NAME)));
        swipeRefresh.setOnRefreshListener(this);
        visitDataList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(VisitDetailsActivity.this);
        rvVisit.setHasFixedSize(true);
        rvVisit.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(VisitDetailsActivity.this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(VisitDetailsActivity.this, R.drawable.rv_divider));
        rvVisit.addItemDecoration(dividerItemDecoration);
        visitDetailsAdapter = new VisitDetailsAdapter(VisitDetailsActivity.this, rvVisit, visitDataList);
        rvVisit.setAdapter(visitDetailsAdapter);
        visitDetailsAdapter.setOnLoadMoreListener(this);
        // Starts the first load through RefreshUtils, passing this activity as the refresh
        // listener.
        RefreshUtils.autoRefresh(swipeRefresh, this);
    }

    /**
     * When loadMore is true, onLoadMore has just appended a null placeholder, which the callbacks
     * must remove. When it is false, the list is replaced.
     */
    private void getData(final boolean loadMore) {

        visitDetailsRequest = new VisitDetailsRequest(new DataCallback<Envelope<ArrayList<VisitData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<VisitData>> visitDataEnvelope) {
                swipeRefresh.setRefreshing(false);
                if (visitDataEnvelope.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<VisitData> dataList = visitDataEnvelope.data;
                    if (loadMore) {
                        // Drops the trailing null placeholder before appending. Example: 10 rows
                        // plus the null become 10, and a page of 10 makes 20.
                        visitDataList.remove(visitDataList.size() - 1);
                    } else {
                        visitDataList.clear();
                    }
                    visitDataList.addAll(dataList);
                    visitDetailsAdapter.notifyDataSetChanged();
                    // Example: the server reports pagination 2, so the next load-more asks for
                    // page 3.
                    page = visitDataEnvelope.page.pagination + 1;
                    visitDetailsAdapter.setLoadMoreEnabled(visitDataEnvelope.page.hasMore);
                    // Clears the adapter's loading flag so another load-more can fire.
                    visitDetailsAdapter.resetLoading();
                } else {
                    // This error code is treated as no results: the list is emptied, paging is
                    // switched off and the empty label is shown.
                    if (visitDataEnvelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                        visitDataList.clear();
                        visitDetailsAdapter.notifyDataSetChanged();
                        visitDetailsAdapter.setLoadMoreEnabled(false);
                        visitDetailsAdapter.resetLoading();
                        tvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        // Other failures keep the shown rows and only drop a trailing null
                        // placeholder. The null check stops a refresh failure from removing a real
                        // row.
                        if (!visitDataList.isEmpty() && visitDataList.get(visitDataList.size() - 1) == null) {
                            visitDataList.remove(visitDataList.size() - 1);
                            visitDetailsAdapter.notifyDataSetChanged();
                            visitDetailsAdapter.resetLoading();
                        }
                        makeToast(visitDataEnvelope.getMesage());
                    }
                }
            }

            @Override
            public void onError(int code, String error) {
                swipeRefresh.setRefreshing(false);
                // Network errors get the same placeholder cleanup, so the loading row never stays
                // on screen.
                if (!visitDataList.isEmpty() && visitDataList.get(visitDataList.size() - 1) == null) {
                    visitDataList.remove(visitDataList.size() - 1);
                    visitDetailsAdapter.notifyDataSetChanged();
                    visitDetailsAdapter.resetLoading();
                }
                makeToast(error);
            }
        });

        VisitDetailsParamsData visitDetailsParamsData = new VisitDetailsParamsData();
        visitDetailsParamsData.setCustomerId(customerId);
        visitDetailsParamsData.setUid(LoginUserData.getLoginUser().getId());
        visitDetailsParamsData.setStatus(STATUS);
        // The page number and a fixed 10 as offset are sent. The params object is then serialised
        // to JSON with Gson for the request body.
        visitDetailsParamsData.setPagination(page);
        visitDetailsParamsData.setOffset(10);
        Gson gson = new Gson();
        String json = gson.toJson(visitDetailsParamsData);
        visitDetailsRequest.setParamsJson(json);
        visitDetailsRequest.execute(null);
    }

    @Override
    public void whenDestroy() {
        // Null when no load was ever started.
        if (visitDetailsRequest != null) {
            visitDetailsRequest.cancel();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData(false);
    }

    @Override
    public void onLoadMore() {
        // The null row marks a load in progress. Every branch of getData's callback removes it or
        // clears the whole list.
        visitDataList.add(null);
        visitDetailsAdapter.notifyItemInserted(visitDataList.size() - 1);
        // Scrolls to the end so the placeholder row comes into view.
        rvVisit.smoothScrollToPosition(visitDataList.size());
        getData(true);
    }
}
