/*
 * Lists commission records for refund handling in a paged list searched by product name. It uses
 * the same adapter and reply handling as the commission list, but with a fixed contract status and
 * no filter drawer or row clicks. Every load goes through getData, which stamps the request with a
 * sequence number. Replies whose number is no longer the latest are dropped, so quick typing or
 * refreshing cannot let an older reply overwrite the list. Refresh and search restart at page 1
 * and replace the list, while load-more appends a null placeholder that the reply replaces with
 * the next page.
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
import com.victor.android.oa.ui.adapter.CommissionListAdapter;

import java.util.ArrayList;

/**
 * 佣金退款界面
 */
public class CommissionRefundActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener,
                                                                             OnLoadMoreListener {
    @Bind(R.id.et_search) EditText etSearch;
    @Bind(R.id.rv_commission_refund) RecyclerView rvCommissionRefund;
    @Bind(R.id.swipe_refresh) SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty) TextView tvEmpty;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Backing list shared with the adapter. A trailing null marks a load-more in progress.
     */
    private ArrayList<CommissionData> commissionList;
    private CommissionListAdapter commissionListAdapter;
    private CommissionListRequest commissionListRequest;
    private int page = 1;
    /**
     * Incremented by each getData call. The callbacks compare their captured value with it to find
     * stale replies.
     */
    private int requestSeq; //最新请求序号
    /**
     * Reused by refresh and load-more so that paging keeps the current search.
     */
    private String productName; //产品名称
    /**
     * Sent as the contract status of every query.
     */
    private static final String CONTRACT_HAVE_APPROVED = "4";
    private static final String USER_STATUS = "1,2,3";

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_commission_refund);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.menu_commission_refund));

        swipeRefresh.setOnRefreshListener(this); //下拉刷新监听

        commissionList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        rvCommissionRefund.setHasFixedSize(true);
        rvCommissionRefund.setLayoutManager(linearLayoutManager);

        //添加线
        DividerItemDecoration decoration = new DividerItemDecoration(CommissionRefundActivity.this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_item_decoration));
        rvCommissionRefund.addItemDecoration(decoration); //添加分隔线

        // Same adapter as the list screen, with its fourth argument false and its fifth true.
        commissionListAdapter = new CommissionListAdapter(CommissionRefundActivity.this, rvCommissionRefund, commissionList, false, true);
        rvCommissionRefund.setAdapter(commissionListAdapter);
        commissionListAdapter.setLoadMoreListener(this); //上拉加载更多监听
        RefreshUtils.autoRefresh(swipeRefresh, this);

        //搜索栏监听
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit restarts at page 1. Earlier requests are not cancelled, but their
                // replies are dropped by the sequence check.
                productName = editable.toString();
                page = 1;
                getData(false, productName);
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData(final boolean isLoad, String productName) {
        // For example, typing "a" then "ab" makes requests 1 and 2. If request 1 answers after
        // request 2 has started, seq 1 differs from requestSeq 2, so its reply is ignored, spinner
        // included.
        final int seq = ++requestSeq;
        commissionListRequest = new CommissionListRequest(new DataCallback<Envelope<CommissionListData>>() {
            @Override
            public void onSuccess(Envelope<CommissionListData> commissionListDataEnvelope) {
                if (seq != requestSeq) {
                    return;
                }
                swipeRefresh.setRefreshing(false);

                if (commissionListDataEnvelope.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);

                    ArrayList<CommissionData> commissionDatas = commissionListDataEnvelope.data.getCommissionDataArrayList();

                    // Load-more drops the trailing null placeholder before appending; other loads
                    // replace the list.
                    if (isLoad) {
                        commissionList.remove(commissionList.size() - 1);
                    } else {
                        commissionList.clear();
                    }
                    commissionList.addAll(commissionDatas);

                    commissionListAdapter.notifyDataSetChanged();
                    // The next page is the server's page number plus one, for example 1 becomes 2.
                    // hasMore turns load-more on or off.
                    page = commissionListDataEnvelope.page.pagination + 1;
                    commissionListAdapter.setLoadMoreEnabled(commissionListDataEnvelope.page.hasMore);
                    commissionListAdapter.finishLoading();
                } else if (commissionListDataEnvelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                    //没有数据
                    tvEmpty.setVisibility(View.VISIBLE);
                    // A query-error status means no results: the empty label shows, the list
                    // clears, paging resets and load-more turns off.
                    commissionList.clear();
                    commissionListAdapter.notifyDataSetChanged();
                    page = 1;
                    commissionListAdapter.setLoadMoreEnabled(false);
                    commissionListAdapter.finishLoading();
                } else {
                    // Other failures keep the rows, remove a pending placeholder, and always end
                    // the loading state before showing the message.
                    if (!commissionList.isEmpty() && commissionList.get(commissionList.size() - 1) == null) {
                        commissionList.remove(commissionList.size() - 1);
                        commissionListAdapter.notifyDataSetChanged();
                    }
                    commissionListAdapter.finishLoading();
                    makeToast(commissionListDataEnvelope.getMesage());
                }
            }

            @Override
            public void onError(int code, String message) {
                // Stale errors are ignored too, so an old failure cannot stop the spinner or undo
                // a newer load-more.
                if (seq != requestSeq) {
                    return;
                }
                swipeRefresh.setRefreshing(false);
                if (!commissionList.isEmpty() && commissionList.get(commissionList.size() - 1) == null) {
                    commissionList.remove(commissionList.size() - 1);
                    commissionListAdapter.notifyDataSetChanged();
                }
                commissionListAdapter.finishLoading();
                makeToast(message);
            }
        });

        CommissionParamsData commissionParamsData = new CommissionParamsData();
        commissionParamsData.setUid(LoginUserData.getLoginUser().getId()); //用户ID
        // Level is omitted when the user's status value is "7".
        if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7")) {
            commissionParamsData.setLevel(LoginUserData.getLoginUser().getLevel()); //等级
        }
        commissionParamsData.setOffset(10); //每页10条
        commissionParamsData.setPagination(page); //分页
        commissionParamsData.setContractStatus(CONTRACT_HAVE_APPROVED);
        if (!TextUtils.isEmpty(productName)) {
            commissionParamsData.setProductName(productName); //产品名称
        }

        String jsonObj = new Gson().toJson(commissionParamsData);
        commissionListRequest.setParams(jsonObj);
        commissionListRequest.execute(null);
    }

    @Override
    public void whenDestroy() {
        // Only the latest request object is held, so only that one is cancelled here.
        if (commissionListRequest != null) {
            commissionListRequest.cancel();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData(false, productName);
    }

    @Override
    public void onLoadMore() {
        // The null entry is the loading row shown at the end; getData's reply removes it.
        commissionList.add(null);
        commissionListAdapter.notifyItemInserted(commissionList.size() - 1);
        //滚动至底部
        rvCommissionRefund.smoothScrollToPosition(commissionList.size());
        getData(true, productName);
    }
}
