/*
 * Shows a paged, searchable list of commission records for the logged-in user, either in full or,
 * when the NEED_APPROVED extra is true, narrowed by the COMMISSION_NEED_APPROVED status filter.
 * initView wires the RecyclerView, adapter, pull-to-refresh and search box. Refresh, typing and
 * load-more all go through getData, which cancels any previous request and sends JSON params built
 * from the login user, the page and the search text. On response it rewrites the commissionList
 * that the adapter displays. A null entry at the list's end marks a load-more in progress and is
 * removed on every outcome, and taps open a detail screen whose result patches or removes the
 * tapped row.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.OnLoadMoreListener;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.DateUtils;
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

/**
 * 返佣申请列表
 *
 * @描述: needApproved 为 true 时只显示待审核的返佣
 */

public class RebatesListActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    /**
     * Intent extra key read in initView and forwarded to the detail screen; it selects the
     * narrowed mode.
     */
    public static final String NEED_APPROVED = "needApproved";
    /**
     * Fixed filter values sent with every request; COMMISSION_NEED_APPROVED is added only in the
     * narrowed mode.
     */
    private static final String CONTRACT_HAVE_APPROVED = "3";
    private static final String USER_STATUS = "4";
    private static final String COMMISSION_NEED_APPROVED = "1";
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.rv_rebates)
    RecyclerView rvRebates;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Next page to ask for: reset to 1 by refresh and search, and set to the server's pagination
     * plus one after each successful load.
     */
    private int page = 1;
    private LinearLayoutManager linearLayoutManager;
    private RebatesListAdapter rebatesListAdapter;
    /**
     * Shared by reference with the adapter, so every change here must be followed by a notify
     * call; a trailing null is the load-more placeholder.
     */
    private ArrayList<CommissionData> commissionList;
    private CommissionListRequest commissionListRequest;
    private boolean needApproved;
    /**
     * Latest search text, reused by refresh and load-more so they keep the same filter.
     */
    private String customerName;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_rebates);
        ButterKnife.bind(this);
    }

    /**
     * initView runs here rather than in onCreate, so the views bound there already exist.
     */
    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        // The launching intent must carry extras; a missing NEED_APPROVED key falls back to the
        // full list.
        needApproved = getIntent().getExtras().getBoolean(NEED_APPROVED, false);
        if (needApproved) {
            setToolTitle(getString(R.string.need_approve));
        } else {
            setToolTitle(getString(R.string.text_rebates));
        }
        swipeRefresh.setOnRefreshListener(this);

        // Must exist before the adapter is built, because the adapter receives this same instance.
        commissionList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        rvRebates.setHasFixedSize(true);
        rvRebates.setLayoutManager(linearLayoutManager);

        DividerItemDecoration divider = new DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL);

        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.background_divider));
        rvRebates.addItemDecoration(divider);

        rebatesListAdapter = new RebatesListAdapter(this, rvRebates, commissionList, needApproved, false);
        rvRebates.setAdapter(rebatesListAdapter);
        rebatesListAdapter.setOnLoadMoreListener(this);

        // Called only once the list and adapter are ready, so any refresh it starts can fill them.
        RefreshUtils.autoRefresh(swipeRefresh, this);

        rebatesListAdapter.setOnItemClickListener(new RebatesListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, CommissionData commission, int position) {

                Intent intent = new Intent(RebatesListActivity.this,
                        RebatesDetailsActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("rebatesId", commission.getId());
                intent.putExtra(NEED_APPROVED, needApproved);
                // Request code 230 is matched in onActivityResult, and the position extra comes
                // back so the same row can be updated.
                startActivityForResult(intent, 230);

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

                        // Every edit restarts paging at 1 and reloads with the new text, so each
                        // keystroke sends a request.
                        customerName = s.toString();
                        page = 1;
                        getData(false, customerName);
                    }
                }
        );
    }

    private void getData(final boolean loadMore, String customerName) {
        // Each call cancels and replaces the stored request, so only the latest one is in flight
        // and whenDestroy cancels it.
        if (commissionListRequest != null) {
            commissionListRequest.cancel();
        }
        commissionListRequest = new CommissionListRequest(
                new DataCallback<Envelope<CommissionListData>>() {
                    @Override
                    public void onSuccess(Envelope<CommissionListData> response) {
                        // The refresh spinner is stopped first, whichever branch follows.
                        swipeRefresh.setRefreshing(false);
                        if (response.isSuccess()) {
                            tvEmpty.setVisibility(View.GONE);
                            ArrayList<CommissionData> newData = response.data.getCommissionDataArrayList();
                            // On load-more the last element is the null placeholder added by
                            // onLoadMore, so it is dropped before appending; a plain load replaces
                            // the whole list instead.
                            if (loadMore) {
                                // 移除加载更多的占位项
                                commissionList.remove(commissionList.size() - 1);
                            } else {
                                commissionList.clear();
                            }
                            commissionList.addAll(newData);
                            rebatesListAdapter.notifyDataSetChanged();
                            // The server returns the page it served; e.g. pagination 2 makes the
                            // next load-more ask for page 3.
                            page = response.page.pagination + 1;
                            // Load-more stays available only while the server reports more pages.
                            rebatesListAdapter.setLoadMoreEnabled(response.page.hasMore);
                            rebatesListAdapter.finishLoading();
                        } else if (response.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                            tvEmpty.setVisibility(View.VISIBLE);
                            commissionList.clear();
                            rebatesListAdapter.notifyDataSetChanged();
                            page = 1;
                            rebatesListAdapter.setLoadMoreEnabled(false);
                            rebatesListAdapter.finishLoading();
                        } else {
                            // Other statuses keep the current rows and only drop a pending
                            // placeholder before showing the server message.
                            removeLoadMorePlaceholder();
                            makeToast(response.getMesage());
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // Network failures get the same cleanup as a failed status, so no null row
                        // is left behind.
                        swipeRefresh.setRefreshing(false);
                        removeLoadMorePlaceholder();
                        makeToast(errorMessage);
                    }
                }
        );

        // uid is always sent, level only when the user status value isn't "7", and the search name
        // only when non-empty, so a cleared search box returns the unfiltered list.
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

        // Only the narrowed mode adds the commission status filter.
        if (needApproved) {
            commissionParams.setCommissionStatus(COMMISSION_NEED_APPROVED);
        }

        Gson gson = new Gson();
        String params = gson.toJson(commissionParams);
        commissionListRequest.setParams(params);
        commissionListRequest.execute(null);

    }

    private void removeLoadMorePlaceholder() {
        // Removes the last element only when it is null, so a failed plain refresh keeps its rows.
        // The notified index equals the new size: e.g. 11 elements with the placeholder at 10
        // leave size 10 and notify position 10. finishLoading runs either way.
        if (!commissionList.isEmpty() && commissionList.get(commissionList.size() - 1) == null) {
            commissionList.remove(commissionList.size() - 1);
            rebatesListAdapter.notifyItemRemoved(commissionList.size());
        }
        rebatesListAdapter.finishLoading();
    }

    //返佣退款
    private void rebatesRefund() {
        // Opens the refund screen without waiting for a result; it is reachable only from the menu
        // shown in the full mode.
        Intent intent = new Intent(this, RebatesRefundActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A detail screen that returns without RESULT_OK changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 230:
                // The returned position indexes commissionList directly, so it assumes the list
                // hasn't been reloaded since the tap.
                int position = data.getExtras().getInt("position");
                String status = data.getExtras().getString("status");

                // In the narrowed mode the returned row is removed instead of updated.
                if (needApproved) {
                    commissionList.remove(position);
                    rebatesListAdapter.notifyDataSetChanged();
                    return;
                }

                // Otherwise the row is patched in place with the returned status and the current
                // time as its commission time, avoiding a reload.
                CommissionData commissionData = commissionList.get(position);
                commissionData.setCommissionStatus(status);
                commissionData.setCommissionTime(DateUtils.dateToTimestamp(DateUtils.getCurrentDate()));
                commissionList.set(position, commissionData);
                rebatesListAdapter.notifyDataSetChanged();

                break;

            default:
                break;
        }
    }


    @Override
    public void whenDestroy() {
        // Cancels the last stored request, if any, when the screen is torn down.
        if (commissionListRequest != null) {
            commissionListRequest.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The refund menu is inflated only in the full mode, so menu_rebates_refund can't be
        // selected in the narrowed mode.
        if (!needApproved) {
            getMenuInflater().inflate(R.menu.rebates_list_menu, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.menu_rebates_refund:
                rebatesRefund();
                break;

            default:
                break;
        }
        // Handled items are still passed to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 but keeps the current search text.
        page = 1;
        getData(false, customerName);
    }

    @Override
    public void onLoadMore() {
        // Appends a null placeholder and scrolls to it before fetching; getData(true) relies on
        // this element still being last when the response arrives.
        commissionList.add(null);
        rebatesListAdapter.notifyItemInserted(commissionList.size() - 1);
        rvRebates.smoothScrollToPosition(commissionList.size());
        getData(true, customerName);
    }
}
