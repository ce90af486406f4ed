/*
 * Lists a customer's enrollment records page by page in a RecyclerView, with pull-to-refresh and
 * load-more. initView reads the customer id and name from the extras, wires the adapter to
 * customerEnrollList and starts an automatic refresh. onRefresh resets to page 1 and increments
 * refreshCount, while onLoadMore appends a null footer row and requests the next page. The
 * callbacks in getData either replace or extend the list, then store the next page number and
 * whether more data exists. Load-more replies that a newer refresh has overtaken are dropped.
 */
package com.victor.android.oa.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.victor.android.oa.httprequest.CustomerEnrollListRequest;
import com.victor.android.oa.model.CustomerEnrollData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.EnrollCustomerListParamsData;
import com.victor.android.oa.ui.adapter.EnrollCustomerDetailsAdapter;

import java.util.ArrayList;

/**
 * 报名记录-客户详情
 */
public class EnrollCustomerDetailsActivity extends BaseToolBarActivity implements
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.rv_customer)
    RecyclerView rvCustomer;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    public static final String CUSTOMER_ID = "customerId";
    public static final String CUSTOMER_NAME = "customerName";

    private CustomerEnrollListRequest customerEnrollListRequest;
    /**
     * Passed to the adapter, and every change made to it here is followed by a notify call; a null
     * last element is the loading footer added by onLoadMore.
     */
    private ArrayList<CustomerEnrollData> customerEnrollList;

    private LinearLayoutManager linearLayoutManager;
    private EnrollCustomerDetailsAdapter enrollCustomerDetailsAdapter;

    /**
     * Page number for the next request: 1 before any reply, then one past the pagination the
     * server last returned.
     */
    private int page = 1;
    private String customerId;
    /**
     * Incremented by each pull-to-refresh; getData captures it to detect a refresh that started
     * while a load-more was in flight.
     */
    private int refreshCount;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_enroll_customer_details);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    public void initView() {
        customerId = getIntent().getExtras().getString(CUSTOMER_ID);
        setToolTitle(getString(R.string.enroll_customer_details_title, getIntent().getExtras().getString(CUSTOMER_NAME)));

        swipeRefresh.setOnRefreshListener(this);
        customerEnrollList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        rvCustomer.setHasFixedSize(true);
        rvCustomer.setLayoutManager(linearLayoutManager);
        enrollCustomerDetailsAdapter = new EnrollCustomerDetailsAdapter(this, rvCustomer, customerEnrollList);
        rvCustomer.setAdapter(enrollCustomerDetailsAdapter);
        enrollCustomerDetailsAdapter.setOnLoadMoreListener(this);
        RefreshUtils.autoRefresh(swipeRefresh, this);
    }

    private void getData(final boolean isLoadMore) {
        final int refreshAtStart = refreshCount;
        customerEnrollListRequest = new CustomerEnrollListRequest(new DataCallback<Envelope<ArrayList<CustomerEnrollData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<CustomerEnrollData>> customerEnrollDataEnvelope) {
                // Example: a load-more starts while refreshCount is 2 and the user then pulls to
                // refresh, making it 3, so the late load-more reply is ignored and cannot drop a
                // row or append its page onto the new first page.
                if (isLoadMore && refreshAtStart != refreshCount) {
                    return;
                }
                swipeRefresh.setRefreshing(false);
                if (customerEnrollDataEnvelope.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<CustomerEnrollData> newData = customerEnrollDataEnvelope.data;
                    // A load-more reply appends to the current rows after dropping the footer,
                    // while a refresh reply replaces every row.
                    if (isLoadMore) {
                        // @important:remove footer
                        customerEnrollList.remove(customerEnrollList.size() - 1);
                    } else {
                        customerEnrollList.clear();// pull to refresh
                    }
                    customerEnrollList.addAll(newData);
                    enrollCustomerDetailsAdapter.notifyDataSetChanged();
                    // Example: a reply reporting pagination 3 sets page to 4 for the next
                    // load-more, and hasMore then decides whether the adapter may ask for more.
                    page = customerEnrollDataEnvelope.page.pagination + 1;
                    enrollCustomerDetailsAdapter.setLoadMoreEnabled(customerEnrollDataEnvelope.page.hasMore);
                    enrollCustomerDetailsAdapter.resetLoading();
                } else {
                    // A CODE_QUERY_ERROR status is handled as an empty result: the list is
                    // cleared, load-more is disabled and the empty text is shown. Any other
                    // failure status only shows its message.
                    if (customerEnrollDataEnvelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                        customerEnrollList.clear();
                        enrollCustomerDetailsAdapter.notifyDataSetChanged();
                        enrollCustomerDetailsAdapter.setLoadMoreEnabled(false);
                        enrollCustomerDetailsAdapter.resetLoading();
                        tvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        makeToast(customerEnrollDataEnvelope.getMesage());
                    }
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                if (isLoadMore && refreshAtStart != refreshCount) {
                    return;
                }
                swipeRefresh.setRefreshing(false);
                // On failure the footer is dropped only if the last row is the null placeholder,
                // so a failed refresh leaves the loaded rows untouched.
                if (!customerEnrollList.isEmpty() && customerEnrollList.get(customerEnrollList.size() - 1) == null) {
                    customerEnrollList.remove(customerEnrollList.size() - 1);
                    enrollCustomerDetailsAdapter.notifyDataSetChanged();
                    enrollCustomerDetailsAdapter.resetLoading();
                }
                makeToast(message);
            }
        });
        EnrollCustomerListParamsData paramsData = new EnrollCustomerListParamsData();
        paramsData.setUid(LoginUserData.getLoginUser().getId());
        paramsData.setCustomerId(customerId);
        paramsData.setPagination(page);
        paramsData.setOffset(10);
        Gson gson = new Gson();
        String params = gson.toJson(paramsData);
        customerEnrollListRequest.setParams(params);
        customerEnrollListRequest.execute(null);
    }

    @Override
    public void whenDestroy() {
        if (customerEnrollListRequest != null) {
            customerEnrollListRequest.cancel();
        }
    }

    @Override
    public void onRefresh() {
        refreshCount++;
        page = 1;
        getData(false);
    }

    @Override
    public void onLoadMore() {
        // The null entry is the footer row; it is added before the request so the callbacks find
        // it as the last element.
        customerEnrollList.add(null);
        enrollCustomerDetailsAdapter.notifyItemInserted(customerEnrollList.size() - 1);
        rvCustomer.smoothScrollToPosition(customerEnrollList.size());
        getData(true);
    }
}
