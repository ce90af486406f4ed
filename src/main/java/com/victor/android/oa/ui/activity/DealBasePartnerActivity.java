/*
 * Shows a searchable, pull-to-refresh, paged list of partners loaded from the server. initView
 * reads the title and level extras, wires the RecyclerView and adapter around the shared
 * partnerList, and starts an automatic refresh. Refresh, search edits and load-more all call
 * getData, which cancels any pending request before sending a new one, so only the latest response
 * is applied. Load-more appends a null placeholder row, and the response callback removes it.
 * Tapping a row opens a deal list screen for a result, and an OK result from that screen closes
 * this one.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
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
import com.victor.android.oa.httprequest.PartnerListRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.PartnerDetailData;
import com.victor.android.oa.model.PartnerListData;
import com.victor.android.oa.model.params.PartnerParamsData;
import com.victor.android.oa.ui.adapter.PartnerAdapter;

import java.util.ArrayList;

/**
 * 经销商界面
 */
public class DealBasePartnerActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    /**
     * Extra key for the toolbar title. The same title is passed on to the deal list screen as its
     * "type".
     */
    public static final String TITLE = "title";
    /**
     * Extra key for the level sent as the request's filterLevel. If the extra is absent it is
     * null.
     */
    public static final String LEVEL = "level";
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.rv_partner)
    RecyclerView rvPartner;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    private LinearLayoutManager linearLayoutManager;
    private PartnerAdapter partnerAdapter;
    private ArrayList<PartnerDetailData> partnerList;
    private PartnerListRequest partnerListRequest;
    /**
     * Last search text. It is null until the user first types, and onRefresh and onLoadMore reuse
     * it.
     */
    private String companyName;
    private String level;
    /**
     * One-based page to request next. It is reset to 1 on refresh, search and query error. After a
     * successful response it becomes the server's pagination plus one, so a response with
     * pagination 2 sets it to 3.
     */
    private int page = 1;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_dealbase_partner);
        // Fills the @Bind fields through the generated binder. The fields stay null until this
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        // The starting intent must carry an extras bundle, or getExtras() returns null and this
        // line throws. A missing key only yields a null string.
        final String title = getIntent().getExtras().getString(TITLE);
        level = getIntent().getExtras().getString(LEVEL);
        setToolTitle(title);

        swipeRefresh.setOnRefreshListener(this);

        partnerList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        rvPartner.setHasFixedSize(true);
        rvPartner.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_lv_divider_line));
        rvPartner.addItemDecoration(dividerItemDecoration);
        partnerAdapter = new PartnerAdapter(this, rvPartner, partnerList);
        rvPartner.setAdapter(partnerAdapter);
        partnerAdapter.setOnLoadMoreListener(this);
        RefreshUtils.autoRefresh(swipeRefresh, this);

        partnerAdapter.setOnItemClickListener(new PartnerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, PartnerDetailData data, int position) {
                Intent dealBaseDetails = new Intent(DealBasePartnerActivity.this, DealBaseListActivity.class);
                dealBaseDetails.putExtra("uid", data.getUid());
                dealBaseDetails.putExtra("companyName", data.getCompanyName());
                dealBaseDetails.putExtra("type", title);
                // The same request code is checked in onActivityResult, which finishes this screen
                // when the deal list returns OK.
                startActivityForResult(dealBaseDetails, DealBaseListActivity.REQUEST_CODE);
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
            public void afterTextChanged(Editable editable) {
                // Each edit sends a new query that cancels the previous one, so during fast typing
                // only the last text's results arrive. Clearing the box sends an empty string
                // rather than null.
                companyName = editable.toString();
                page = 1;
                getData(false, companyName);
            }
        });
    }

    /**
     * isLoadmore decides whether results replace the list (false) or replace the trailing
     * placeholder and append to it (true). companyName is the search filter for this call.
     */
    private void getData(final boolean isLoadmore, String companyName) {
        if (partnerListRequest != null) {
            // Cancelling first keeps a slow response from an older query from mixing with this
            // one.
            partnerListRequest.cancel();
        }
        partnerListRequest = new PartnerListRequest(new DataCallback<Envelope<PartnerListData>>() {
            @Override
            public void onSuccess(Envelope<PartnerListData> messageBody) {
                // The refresh spinner is stopped for every outcome, including server failures.
                swipeRefresh.setRefreshing(false);
                if (messageBody.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<PartnerDetailData> thisPartnerList = messageBody.data.getPartnerList();
                    if (isLoadmore) {
                        // On load-more, the last element is the null placeholder that onLoadMore
                        // added, so it is dropped before the new rows are appended.
                        partnerList.remove(partnerList.size() - 1);
                    } else {
                        partnerList.clear();
                    }
                    partnerList.addAll(thisPartnerList);

                    partnerAdapter.notifyDataSetChanged();
                    page = messageBody.page.pagination + 1;
                    // hasMore from the server decides whether the adapter keeps offering
                    // load-more, so the last page disables it.
                    partnerAdapter.setLoadMoreEnabled(messageBody.page.hasMore);
                    partnerAdapter.resetLoading();
                } else if (messageBody.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                    page = 1;
                    partnerList.clear();
                    partnerAdapter.notifyDataSetChanged();
                    partnerAdapter.setLoadMoreEnabled(false);
                    partnerAdapter.resetLoading();
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    // For any other failure the loaded rows are kept and the message is shown.
                    if (!partnerList.isEmpty() && partnerList.get(partnerList.size() - 1) == null) {
                        // A null last element can only be the load-more placeholder, so removing
                        // it leaves the real rows intact. A plain refresh failure has no
                        // placeholder and changes nothing here.
                        partnerList.remove(partnerList.size() - 1);
                        partnerAdapter.notifyDataSetChanged();
                        partnerAdapter.resetLoading();
                    }
                    makeToast(messageBody.getMesage());
                }
            }

            @Override
            public void onError(int code, String message) {
                swipeRefresh.setRefreshing(false);
                // Network-level failure follows the same rule: only a trailing null placeholder is
                // removed, and the message is toasted.
                if (!partnerList.isEmpty() && partnerList.get(partnerList.size() - 1) == null) {
                    partnerList.remove(partnerList.size() - 1);
                    partnerAdapter.notifyDataSetChanged();
                    partnerAdapter.resetLoading();
                }
                makeToast(message);
            }
        });

        PartnerParamsData partnerParamsData = new PartnerParamsData();
        partnerParamsData.setUid(LoginUserData.getLoginUser().getId());
        // 用户状态为 "7" 时不按等级过滤
        if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7")) {
            partnerParamsData.setLevel(LoginUserData.getLoginUser().getLevel());
        }
        partnerParamsData.setFilterLevel(level);
        partnerParamsData.setCompanyName(companyName);
        // The fixed 20 goes in offset for every call, while the page number varies in pagination.
        partnerParamsData.setOffset(20);
        partnerParamsData.setPagination(page);

        // Gson turns the params object into the JSON payload set on the request below.
        String json = new Gson().toJson(partnerParamsData);

        partnerListRequest.setPayload(json);
        partnerListRequest.execute(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with the deal list's request code finishes this screen. Other results are
        // ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case DealBaseListActivity.REQUEST_CODE:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void whenDestroy() {
        // Cancels a request still pending when the screen is destroyed.
        if (partnerListRequest != null) {
            partnerListRequest.cancel();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 and keeps the current search text.
        page = 1;
        getData(false, companyName);
    }

    @Override
    public void onLoadMore() {
        // Adds a null placeholder row at the end. getData's success path removes it before
        // appending the next page, and its failure paths remove it if it is still last.
        partnerList.add(null);
        partnerAdapter.notifyItemInserted(partnerList.size() - 1);
        // Scrolls to size(), one past the last index, so the list moves to the newly added
        // placeholder at the bottom.
        rvPartner.smoothScrollToPosition(partnerList.size());
        getData(true, companyName);
    }

}
