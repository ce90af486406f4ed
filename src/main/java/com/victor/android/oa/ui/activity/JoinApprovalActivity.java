/*
 * Shows a paged list of join applications that are waiting for approval, with a company-name
 * search box, pull-to-refresh and load-more. Refresh, search and load-more all go through getData,
 * which cancels the previous request, posts the page number, filter and status as JSON, and
 * updates the shared list and adapter in its callback. During load-more a null entry at the end of
 * the list stands for the footer row until the response arrives. Tapping a row opens the details
 * screen for a result, and a successful result removes that row locally.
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
import com.victor.android.oa.httprequest.JoinApprovalListRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.JoinData;
import com.victor.android.oa.model.params.JoinApprovalListParamsData;
import com.victor.android.oa.ui.adapter.JoinApprovalAdapter;

import java.util.ArrayList;

/**
 * 入驻审批
 */
public class JoinApprovalActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    /**
     * Filled by ButterKnife.bind in onCreate, so these are null before that call and after unbind.
     */
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.rv_join)
    RecyclerView rvJoin;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * The next page number to request: reset to 1 by refresh, search and the query-error case, and
     * set from the server's page on success.
     */
    private int page = 1;
    /**
     * The last search text; it stays null until the user types, and getData sends no company
     * filter while it is null or empty.
     */
    private String companyName;
    /**
     * Shared with the adapter, so every change is followed by a notify call. It can end with a
     * null placeholder while a load-more is pending.
     */
    private ArrayList<JoinData> joinDataArrayList;
    private LinearLayoutManager linearLayoutManager;
    private JoinApprovalListRequest joinApprovalListRequest;
    private JoinApprovalAdapter joinApprovalAdapter;
    /**
     * 待审批入驻
     */
    private static final String NEED_APPROVAL = "1";
    @Override
    public void onCreate() {
        setContentView(R.layout.activity_join_approval);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.join_approval));

        swipeRefresh.setOnRefreshListener(this);

        joinDataArrayList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        rvJoin.setHasFixedSize(true);
        rvJoin.setLayoutManager(linearLayoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_divider));
        rvJoin.addItemDecoration(divider);


        // The adapter gets the same list instance, so edits made here are what it displays.
        joinApprovalAdapter = new JoinApprovalAdapter(this,rvJoin, joinDataArrayList);

        rvJoin.setAdapter(joinApprovalAdapter);

        joinApprovalAdapter.setOnLoadMoreListener(this);
        //自动刷新
        RefreshUtils.autoRefresh(swipeRefresh, this);

        joinApprovalAdapter.setOnItemClickListener(new JoinApprovalAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, JoinData joinData, int position) {
                // The position is sent along so that the details screen can return it and
                // onActivityResult can remove that row.
                Intent intent = new Intent(JoinApprovalActivity.this, JoinApprovalDetailsActivity.class);
                intent.putExtra(JoinApprovalDetailsActivity.JOIN_UID,joinData.getUid());
                intent.putExtra(JoinApprovalDetailsActivity.POSITION,position);
                startActivityForResult(intent,JoinApprovalDetailsActivity.REQUEST_CODE);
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
                // Every edit restarts from page 1 and replaces any request still in flight, so
                // only the result for the latest text is shown.
                companyName = editable.toString();
                page = 1;
                getData(false,companyName);
            }
        });

    }

    /**
     * 获取数据
     */
    private void getData(final boolean loadMore, String companyName) {
        // Each call cancels and replaces the stored request, so whenDestroy cancels only the latest one.
        if (joinApprovalListRequest != null) {
            joinApprovalListRequest.cancel();
        }
        joinApprovalListRequest = new JoinApprovalListRequest(new DataCallback<Envelope<ArrayList<JoinData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<JoinData>> joinDataEnvelope) {
                // Stops the spinner in every success branch, whether or not the envelope reports
                // success.
                swipeRefresh.setRefreshing(false);
                if (joinDataEnvelope.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<JoinData> newJoinDatas = joinDataEnvelope.data;
                    // In load-more mode the last entry is the null placeholder added by
                    // onLoadMore, and it is dropped before the new page is appended. For example,
                    // with 10 items plus the placeholder (size 11), index 10 is removed and 10
                    // more items give 20. Otherwise the whole list is replaced.
                    if (loadMore) {
                        joinDataArrayList.remove(joinDataArrayList.size() - 1);
                    } else {
                        joinDataArrayList.clear();
                    }
                    joinDataArrayList.addAll(newJoinDatas);

                    joinApprovalAdapter.notifyDataSetChanged();
                    // If the server reports page 2, the next load-more asks for page 3.
                    page = joinDataEnvelope.page.pagination + 1;
                    joinApprovalAdapter.setLoadMoreEnabled(joinDataEnvelope.page.hasMore);
                    joinApprovalAdapter.finishLoadMore();
                } else if (joinDataEnvelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                    tvEmpty.setVisibility(View.VISIBLE);
                    joinDataArrayList.clear();
                    joinApprovalAdapter.notifyDataSetChanged();
                    page = 1;
                    joinApprovalAdapter.setLoadMoreEnabled(false);
                    joinApprovalAdapter.finishLoadMore();
                } else {
                    // Other failures keep the current rows and remove only a pending placeholder
                    // before showing the server message.
                    dropLoadMoreFooter();
                    makeToast(joinDataEnvelope.getMesage());
                }
            }

            @Override
            public void onError(int code, String errorMessage) {
                swipeRefresh.setRefreshing(false);
                dropLoadMoreFooter();
                makeToast(errorMessage);
            }
        });
        JoinApprovalListParamsData joinApprovalListParamsData = new JoinApprovalListParamsData();
        // The company filter is sent only for non-empty text, so clearing the box lists all
        // pending applications.
        if (!TextUtils.isEmpty(companyName)) {
            joinApprovalListParamsData.setCompanyName(companyName);
        }

        joinApprovalListParamsData.setPagination(page);
        joinApprovalListParamsData.setOffset(10);
        // Restricts the list to applications in the waiting-for-approval state.
        joinApprovalListParamsData.setStatus(NEED_APPROVAL);
        String params = new Gson().toJson(joinApprovalListParamsData);
        joinApprovalListRequest.setParams(params);
        joinApprovalListRequest.execute(null);
    }

    /**
     * Removes the trailing null placeholder if it is there. It returns without change when the
     * list is empty or already ends with a real item, so the error paths can call it after a
     * refresh as well as after a load-more. Example: size 11 with null at index 10 removes index
     * 10 and notifies removal at 10.
     */
    private void dropLoadMoreFooter() {
        int last = joinDataArrayList.size() - 1;
        if (last < 0 || joinDataArrayList.get(last) != null) return;
        joinDataArrayList.remove(last);
        joinApprovalAdapter.notifyItemRemoved(last);
        joinApprovalAdapter.finishLoadMore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores cancelled or failed results; the details screen sets RESULT_OK only after a
        // successful status change.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case JoinApprovalDetailsActivity.REQUEST_CODE:
                // The position is the one sent at launch. It is correct only if the list has not
                // been reloaded or reordered in the meantime.
                int position = data.getExtras().getInt(JoinApprovalDetailsActivity.POSITION);
                joinDataArrayList.remove(position);
                joinApprovalAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void whenDestroy() {
        // Cancels the latest list request so its callback does not touch views after destroy.
        if (joinApprovalListRequest != null) {
            joinApprovalListRequest.cancel();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from the first page and keeps the current search text.
        page = 1;
        getData(false,companyName);
    }

    @Override
    public void onLoadMore() {
        // Appends the null placeholder as the footer row and scrolls to it. getData(true) later
        // removes it on success, or dropLoadMoreFooter removes it on failure.
        joinDataArrayList.add(null);
        joinApprovalAdapter.notifyItemInserted(joinDataArrayList.size() - 1);
        rvJoin.smoothScrollToPosition(joinDataArrayList.size());
        getData(true, companyName);
    }
}
