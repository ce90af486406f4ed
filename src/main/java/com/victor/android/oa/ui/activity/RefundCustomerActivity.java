/*
 * Shows a paged, searchable list of refund customers in a RecyclerView with pull-to-refresh and
 * load-more. Refresh, search edits and load-more all go through getData, which replaces any
 * earlier request and posts a JSON body built from the logged-in user, the page and the name
 * filter. Its callback then updates the shared list in place. page starts at 1, is reset on
 * refresh or search, and after each successful reply is advanced from the server's pagination. A
 * null entry at the end of the list marks a load-more row that is still in progress.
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
import com.victor.android.oa.httprequest.RefundCustomerRequest;
import com.victor.android.oa.model.CustomerRefundData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.RefundCustomerParamsData;
import com.victor.android.oa.ui.adapter.RefundCustomerAdapter;

import java.util.ArrayList;

/**
 * 退款客户管理展示界面
 */
public class RefundCustomerActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.et_search) EditText etSearch;
    @Bind(R.id.rv_customer) RecyclerView rvCustomer;
    @Bind(R.id.swipe_refresh) SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty) TextView tvEmpty;

    private RefundCustomerRequest refundCustomerRequest;
    /**
     * Rows shown by the adapter; the list may end with one null entry while a load-more is
     * pending.
     */
    private ArrayList<CustomerRefundData> customerRefundList;
    private LinearLayoutManager linearLayoutManager;
    private RefundCustomerAdapter refundCustomerAdapter;

    /**
     * Next page number to request; it becomes the server's pagination plus one on success, so a
     * reply with pagination 2 makes the next load-more ask for page 3.
     */
    private int page = 1;
    /**
     * Current search text, kept so that refresh and load-more repeat the same filter.
     */
    private String customerName;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_customer_refund);
        // Binding right after the layout is set fills the @Bind fields before onPostCreate uses
        // them.
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.refund_manages));
        swipeRefresh.setOnRefreshListener(this);

        // The adapter gets this same list instance, so getData changes it in place and then
        // notifies the adapter.
        customerRefundList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        rvCustomer.setHasFixedSize(true);
        rvCustomer.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.recyclerview_divider));
        rvCustomer.addItemDecoration(dividerItemDecoration);

        refundCustomerAdapter = new RefundCustomerAdapter(this,rvCustomer,customerRefundList);
        rvCustomer.setAdapter(refundCustomerAdapter);
        refundCustomerAdapter.setOnLoadMoreListener(this);


        RefreshUtils.autoRefresh(swipeRefresh, this);

        refundCustomerAdapter.setOnItemClickListener(new RefundCustomerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, CustomerRefundData refundCustomerData, int position) {
                Intent intent = new Intent(RefundCustomerActivity.this, RefundContractDetailsActivity.class);
                // The detail screen receives the row's id as contractId, together with its
                // customerId.
                intent.putExtra("contractId",refundCustomerData.getId());
                intent.putExtra("customerId",refundCustomerData.getCustomerId());
                RefundCustomerActivity.this.startActivity(intent);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit resets to page 1 and requests with isLoadMore false, so the results
                // replace the list instead of extending it.
                customerName = s.toString();
                page = 1;
                getData(false,customerName);
            }
        });

    }

    private void getData(final boolean isLoadMore,String customerName) {
        // Only one request is kept: the previous one is cancelled before a new one replaces it in
        // the field.
        if (refundCustomerRequest != null) {
            refundCustomerRequest.cancel();
        }
        refundCustomerRequest = new RefundCustomerRequest(new DataCallback<Envelope<ArrayList<CustomerRefundData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<CustomerRefundData>> envelope) {
                swipeRefresh.setRefreshing(false);
                if (envelope.isSuccess()){
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<CustomerRefundData> refundCustomerList = envelope.data;
                    // A load-more call always has onLoadMore's null footer at the end, so dropping
                    // the last element removes that footer before the new page is appended; for
                    // example, 20 rows plus the footer become 40 rows after a page of 20 arrives.
                    if (isLoadMore){
                        customerRefundList.remove(customerRefundList.size()-1);
                    }else {
                        customerRefundList.clear();
                    }
                    customerRefundList.addAll(refundCustomerList);
                    refundCustomerAdapter.notifyDataSetChanged();
                    page = envelope.page.pagination+1;
                    refundCustomerAdapter.setHasMore(envelope.page.hasMore);
                    refundCustomerAdapter.finishLoading();
                }else if (envelope.status.code == Envelope.Status.CODE_QUERY_ERROR){
                    tvEmpty.setVisibility(View.VISIBLE);
                    customerRefundList.clear();
                    refundCustomerAdapter.notifyDataSetChanged();
                    page = 1;
                    refundCustomerAdapter.setHasMore(false);
                    refundCustomerAdapter.finishLoading();
                }else {
                    // Other failures keep the rows already shown and remove only a trailing null
                    // footer left by a pending load-more, then show the server message.
                    if (!customerRefundList.isEmpty() && customerRefundList.get(customerRefundList.size() - 1) == null) {
                        customerRefundList.remove(customerRefundList.size() - 1);
                        refundCustomerAdapter.notifyDataSetChanged();
                        refundCustomerAdapter.finishLoading();
                    }
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int code, String message) {
                swipeRefresh.setRefreshing(false);
                // Same cleanup as a failed reply: drop a pending footer so the list holds no
                // placeholder, then report the error.
                if (!customerRefundList.isEmpty() && customerRefundList.get(customerRefundList.size() - 1) == null) {
                    customerRefundList.remove(customerRefundList.size() - 1);
                    refundCustomerAdapter.notifyDataSetChanged();
                    refundCustomerAdapter.finishLoading();
                }
                makeToast(message);
            }
        });

        RefundCustomerParamsData refundCustomerParamsData = new RefundCustomerParamsData();
        refundCustomerParamsData.setUid(LoginUserData.getLoginUser().getId());

        // The level is sent only when the user's status value differs from "7".
        if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7")) {
            refundCustomerParamsData.setLevel(LoginUserData.getLoginUser().getLevel());
        }

        // Sends the fixed value 20 as offset, together with the current page.
        refundCustomerParamsData.setOffset(20);
        refundCustomerParamsData.setPagination(page);
        // An empty or null name leaves the filter out of the payload.
        if (!TextUtils.isEmpty(customerName)){
            refundCustomerParamsData.setCustomerName(customerName);
        }
        String body = new Gson().toJson(refundCustomerParamsData);
        refundCustomerRequest.setPayload(body);
        refundCustomerRequest.execute(null);
    }

    @Override
    public void whenDestroy() {
        if (refundCustomerRequest != null){
            refundCustomerRequest.cancel();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1 and replaces the list, keeping the current search
        // text.
        page = 1;
        getData(false,customerName);
    }

    @Override
    public void onLoadMore() {
        // Appends a null footer row and scrolls toward it; getData's callbacks rely on this null
        // being the last element when the load-more reply arrives.
        customerRefundList.add(null);
        refundCustomerAdapter.notifyItemInserted(customerRefundList.size()-1);
        rvCustomer.smoothScrollToPosition(customerRefundList.size());
        getData(true,customerName);
    }
}
