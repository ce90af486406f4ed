/*
 * Paged, searchable list of refunds. It reads an approval flag and an optional creation-time range
 * from the launching intent, sets up the list with a divider and an adapter, and loads pages
 * through getData. A swipe refresh or a change in the search text restarts at page 1 and replaces
 * the list. The adapter's load-more callback appends a null placeholder row and asks for the next
 * page, which then replaces it. Tapping a row opens the refund details screen for a result, and
 * the returned extras either reload the list, drop the row or patch it in place. The page counter,
 * the list and the single held request are shared by all these paths.
 */
package com.victor.android.oa.ui.activity;

import android.app.Activity;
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
import com.victor.android.oa.httprequest.RefundListRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.RefundData;
import com.victor.android.oa.model.params.RefundListParamsData;
import com.victor.android.oa.ui.adapter.RefundListAdapter;

import java.util.ArrayList;

public class RefundListActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.rv_refund)
    RecyclerView rvRefund;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.et_search)
    EditText etSearch;
    /**
     * Public intent extra keys read in initView.
     */
    public static final String NEED_APPROVED = "needApproved";
    public static final String START_TIME = "start_time";
    public static final String END_TIME = "end_time";
    /**
     * Status value sent only when the screen lists refunds needing approval.
     */
    private static final String REFUND_NEED_APPROVED = "1";
    private RefundListAdapter refundListAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Backing list shared with the adapter; a trailing null entry marks a page load in progress.
     */
    private ArrayList<RefundData> refundList;
    private RefundListRequest refundListRequest;
    /**
     * Next page to request, starting at 1. Refresh, search and query errors reset it to 1, and
     * each successful load sets it from the server's pagination.
     */
    private int page = 1;
    private String customerName;
    private boolean needApproved;
    private String startCreateTime;
    private String endCreateTime;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_refund_list);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        // getExtras() must be non-null; the approval flag defaults to false when absent.
        needApproved = getIntent().getExtras().getBoolean(NEED_APPROVED, false);

        // The time range is used only when both ends are present; with a single bound both fields
        // stay null.
        if(!TextUtils.isEmpty(getIntent().getStringExtra(START_TIME)) &&
                !TextUtils.isEmpty(getIntent().getStringExtra(END_TIME))) {
            startCreateTime = getIntent().getStringExtra(START_TIME);
            endCreateTime = getIntent().getStringExtra(END_TIME);
        }

        if(needApproved) {
            setToolTitle(getString(R.string.title_refund_need_approve));
        } else {
            setToolTitle(getString(R.string.title_refund_list));
        }

        swipeRefresh.setOnRefreshListener(this);
        refundList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        rvRefund.setHasFixedSize(true);
        rvRefund.setLayoutManager(linearLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_divider_recyclerview));
        rvRefund.addItemDecoration(itemDecoration);

        // The adapter receives the same list instance, so later edits to refundList show after a
        // notify call.
        refundListAdapter = new RefundListAdapter(this, rvRefund, refundList, needApproved);
        rvRefund.setAdapter(refundListAdapter);

        refundListAdapter.setOnLoadMoreListener(this);

        RefreshUtils.autoRefresh(swipeRefresh, this);

        refundListAdapter.setOnRecyclerViewItemClickListener(new RefundListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, RefundData data, int position) {
                Intent intent = new Intent(RefundListActivity.this, RefundDetailsActivity.class);
                // The result handler reads "position" back from the returned extras to find the
                // row to update.
                intent.putExtra("refundId", data.getId());
                intent.putExtra("needApproved", needApproved);
                intent.putExtra("position", position);
                startActivityForResult(intent, RefundDetailsActivity.REQUEST_CODE);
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
                // Each text change restarts at page 1 with the new name; getData cancels the
                // previous request.
                customerName = s.toString();
                page = 1;
                getData(false, customerName);
            }
        });
    }

    /**
     * Builds one list request for the current page and filters. loadMore decides whether the
     * response replaces the whole list or only the trailing placeholder.
     */
    private void getData(final boolean loadMore, String customerName) {
        // Only one request is held at a time, so a newer refresh, search or page load cancels the
        // one in flight.
        if(refundListRequest != null) {
            refundListRequest.cancel();
        }
        refundListRequest = new RefundListRequest(new DataCallback<Envelope<ArrayList<RefundData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<RefundData>> arrayListEnvelope) {
                swipeRefresh.setRefreshing(false);

                if(arrayListEnvelope.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<RefundData> list = arrayListEnvelope.data;
                    if(loadMore) {
                        // Drop the loading placeholder added in onLoadMore
                        refundList.remove(refundList.size() - 1);
                    } else {
                        refundList.clear();
                    }
                    refundList.addAll(list);
                    refundListAdapter.notifyDataSetChanged();
                    // The next request asks for the page after the one returned: a response with
                    // pagination 2 sets page to 3.
                    page = arrayListEnvelope.page.pagination + 1;
                    // The server's hasMore flag decides whether reaching the end can trigger
                    // another load.
                    refundListAdapter.setLoadMoreEnabled(arrayListEnvelope.page.hasMore);
                    refundListAdapter.onLoadMoreFinished();
                } else if(arrayListEnvelope.status.code == Envelope.Status.CODE_QUERY_ERROR){
                    tvEmpty.setVisibility(View.VISIBLE);

                    refundList.clear();
                    refundListAdapter.notifyDataSetChanged();
                    page = 1;
                    refundListAdapter.setLoadMoreEnabled(false);
                    refundListAdapter.onLoadMoreFinished();
                } else {
                    // On other failures the placeholder, if it is the last entry, is removed so
                    // the loading footer stops; rows already loaded are kept.
                    if (!refundList.isEmpty() && refundList.get(refundList.size() - 1) == null) {
                        refundList.remove(refundList.size() - 1);
                        refundListAdapter.notifyDataSetChanged();
                        refundListAdapter.onLoadMoreFinished();
                    }
                    makeToast(arrayListEnvelope.getMesage());
                }
            }

            @Override
            public void onError(int code, String message) {
                swipeRefresh.setRefreshing(false);
                // Same placeholder cleanup on request errors, leaving loaded rows intact.
                if (!refundList.isEmpty() && refundList.get(refundList.size() - 1) == null) {
                    refundList.remove(refundList.size() - 1);
                    refundListAdapter.notifyDataSetChanged();
                    refundListAdapter.onLoadMoreFinished();
                }
                makeToast(message);
            }
        });

        RefundListParamsData refundListParamsData = new RefundListParamsData();
        refundListParamsData.setUid(LoginUserData.getLoginUser().getId());
        if(!LoginUserData.getLoginUser().userStatus().getValue().equals("7")) {
            refundListParamsData.setLevel(LoginUserData.getLoginUser().getLevel());
        }
        refundListParamsData.setPagination(page);
        refundListParamsData.setOffset(10);
        if(needApproved) {
            refundListParamsData.setStatus(REFUND_NEED_APPROVED);
        }
        if(!TextUtils.isEmpty(customerName)) {
            refundListParamsData.setCustomerName(customerName);
        }
        // The time filter is sent only as a pair, matching the check in initView.
        if(!TextUtils.isEmpty(startCreateTime) && !TextUtils.isEmpty(endCreateTime)) {
            refundListParamsData.setStartTime(startCreateTime);
            refundListParamsData.setEndTime(endCreateTime);
        }
        String payload = new Gson().toJson(refundListParamsData);
        refundListRequest.setPayload(payload);
        refundListRequest.execute(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK result from the details screen changes the list.
        switch(requestCode) {
            case RefundDetailsActivity.REQUEST_CODE:
                if(resultCode == Activity.RESULT_OK) {
                    int position = data.getExtras().getInt("position");
                    boolean needApproved = data.getExtras().getBoolean("needApproved");
                    String status = data.getExtras().getString("status");
                    boolean isCreate = data.getExtras().getBoolean("isCreate");
                    String refundPrice = data.getExtras().getString("refundPrice");
                    // After a refund is created, the search is cleared and the list reloads from
                    // the top. Clearing the box also runs the search watcher, which requests page
                    // 1.
                    if(isCreate) {
                        customerName = "";
                        etSearch.setText("");
                        RefreshUtils.autoRefresh(swipeRefresh, this);
                        rvRefund.smoothScrollToPosition(0);
                    } else {
                        // needApproved here is the flag from the result and shadows the field;
                        // when it is set, the row at the returned position is removed.
                        if(needApproved) {
                            refundList.remove(position);
                            refundListAdapter.notifyDataSetChanged();
                        } else {
                            // Otherwise the row is patched in place, changing status and price
                            // only when the result supplies non-empty values.
                            RefundData refundData = refundList.get(position);
                            if(!TextUtils.isEmpty(status)) {
                                refundData.setStatus(status);
                            }
                            if(!TextUtils.isEmpty(refundPrice)) {
                                refundData.setSingleRefundPrice(refundPrice);
                            }
                            refundList.set(position, refundData);
                            refundListAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void whenDestroy() {
        if(refundListRequest != null) {
            refundListRequest.cancel();
        }
    }

    @Override
    public void onRefresh() {
        // Pull to refresh reloads page 1 with the current search name and replaces the list.
        page = 1;
        getData(false, customerName);
    }

    @Override
    public void onLoadMore() {
        // A null item shows the loading footer until the next page arrives
        refundList.add(null);
        refundListAdapter.notifyItemInserted(refundList.size() - 1);
        rvRefund.smoothScrollToPosition(refundList.size());
        // Passing true makes the response remove the placeholder just added before appending the
        // new page.
        getData(true, customerName);
    }
}
