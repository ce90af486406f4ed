/*
 * Shows a searchable, paged list of customers that leaves out the customer A given in the intent,
 * from which the user picks customer B for a transfer. initView reads the extras and wires up the
 * list, pull-to-refresh, load-more and the search box. Each of these loads goes through getData,
 * which sends a JSON request and rewrites customerList and page in its callbacks. A fresh load
 * resets page to 1 and replaces the list, while load-more appends after a null placeholder row.
 * Picking a customer either returns B to the caller or opens TransferConfirmActivity, and a
 * successful result from that screen closes this one too.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.victor.android.oa.httprequest.CustomerListRequest;
import com.victor.android.oa.model.CustomerData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.CustomerListParamsData;
import com.victor.android.oa.ui.adapter.TransferCustomerAdapter;

import java.util.ArrayList;

/**
 * @描述 选择客户移交给某个客户
 */
public class TransferCustomerActivity extends BaseToolBarActivity
        implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {


    /**
     * 跳转回调请求码
     */
    public static final int REQUEST_CODE = 1020;
    /**
     * 客户A的Id
     */
    public static final String CUSTOMER_A_ID = "customerAId";
    /**
     * 客户A的客户名字
     */
    public static final String CUSTOMER_A_NAME = "customerAName";
    /**
     * 客户B的Id
     */
    public static final String CUSTOMER_B_ID = "customerBId";
    /**
     * 客户B的客户名字
     */
    public static final String CUSTOMER_B_NAME = "customerBName";

    /**
     * 是否仅把选中的客户B返回上一页
     */
    public static final String TRANSFER_EDIT = "transferEdit";

    /**
     * Filled when ButterKnife.bind runs in onCreate, which requires each view, and set back to
     * null on unbind.
     */
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.rv_customer)
    RecyclerView rvCustomer;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * 线性布局管理器
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * 返回的客户列表数据
     */
    private ArrayList<CustomerData> customerList;
    /**
     * 客户列表适配器
     */
    private TransferCustomerAdapter transferCustomerAdapter;
    /**
     * 获取客户列表网络请求
     */
    private CustomerListRequest customerListRequest;

    /**
     * 客户名
     */
    private String customerName;
    /**
     * 客户列表--页码
     */
    private int page = 1;

    /**
     * 客户A的ID
     */
    private String customerAId;
    /**
     * 客户A的名字
     */
    private String customerAName;
    /**
     * 是否仅把选中的客户B返回上一页
     */
    private boolean transferEdit;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_customer_transfer);
        // Binding comes after setContentView so the views exist in the inflated layout. initView
        // waits for onPostCreate, when these fields are already filled.
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        setToolTitle(getString(R.string.title_transfer_customer));
        customerAId = getIntent().getExtras().getString(CUSTOMER_A_ID);
        customerAName = getIntent().getExtras().getString(CUSTOMER_A_NAME);
        // getBoolean gives false when the extra is absent, so by default a pick opens the confirm
        // screen.
        transferEdit = getIntent().getExtras().getBoolean(TRANSFER_EDIT);
        // customerAId is required. If it is missing or empty the screen closes at once and none of
        // the list wiring below runs.
        if (TextUtils.isEmpty(customerAId)) {
            finish();
        } else {

            swipeRefresh.setOnRefreshListener(this);
            customerList = new ArrayList<>();
            linearLayoutManager = new LinearLayoutManager(this);
            rvCustomer.setHasFixedSize(true);
            rvCustomer.setLayoutManager(linearLayoutManager);

            // 设置RecyclerView分割线
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            Drawable divider = ContextCompat.getDrawable(this, R.drawable.divider_space_recyclerview_height_10dp);
            dividerItemDecoration.setDrawable(divider);
            rvCustomer.addItemDecoration(dividerItemDecoration);

            // The adapter gets the same customerList instance that getData and onLoadMore change,
            // which is why each change below is followed by a notify call on the adapter.
            transferCustomerAdapter = new TransferCustomerAdapter(this, rvCustomer, customerList);
            rvCustomer.setAdapter(transferCustomerAdapter);
            transferCustomerAdapter.setLoadMoreListener(this);
            // Hands this activity to RefreshUtils as the refresh listener for the first load. At
            // that point page is 1 and customerName is still null, so no name filter is sent.
            RefreshUtils.autoRefresh(swipeRefresh, this);

            transferCustomerAdapter.setItemClickListener(new TransferCustomerAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, CustomerData data, int position) {
                    // When transferEdit is true, B's id and name go back to the caller as the
                    // result and this screen closes. Otherwise A and B both go to
                    // TransferConfirmActivity, and its RESULT_OK is handled in onActivityResult.
                    if (transferEdit) {
                        //返回上一页
                        Intent intent = new Intent();
                        intent.putExtra(CUSTOMER_B_ID, data.getId());
                        intent.putExtra(CUSTOMER_B_NAME, data.getCustomerName());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Intent intent = new Intent(TransferCustomerActivity.this, TransferConfirmActivity.class);
                        intent.putExtra(CUSTOMER_A_ID, customerAId);
                        intent.putExtra(CUSTOMER_A_NAME, customerAName);
                        intent.putExtra(CUSTOMER_B_ID, data.getId());
                        intent.putExtra(CUSTOMER_B_NAME, data.getCustomerName());
                        startActivityForResult(intent, TransferConfirmActivity.REQUEST_CODE);
                    }
                }
            });

            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Each edit, including clearing the box, starts a fresh first-page search:
                    // page returns to 1 and getData(false) replaces the whole list.
                    customerName = editable.toString();
                    page = 1;
                    getData(false, customerName);
                }
            });
        }
    }

    private void getData(final boolean loadMore, String customerName) {
        // Cancels any earlier request before the field is replaced, so the field holds the one
        // current request and whenDestroy can cancel it.
        if (customerListRequest != null) {
            customerListRequest.cancel();
        }
        customerListRequest = new CustomerListRequest(new DataCallback<Envelope<ArrayList<CustomerData>>>() {

            @Override
            public void onSuccess(Envelope<ArrayList<CustomerData>> customerListData) {
                swipeRefresh.setRefreshing(false);
                if (customerListData.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<CustomerData> addCustomerList =
                            customerListData.data;
                    // For load-more, the last row is the null placeholder added by onLoadMore,
                    // which is dropped before the new page is appended. A fresh load clears the
                    // list instead.
                    if (loadMore) {
                        customerList.remove(customerList.size() - 1);
                    } else {
                        customerList.clear();
                    }
                    customerList.addAll(addCustomerList);
                    transferCustomerAdapter.notifyDataSetChanged();
                    // The next page is one past the page the server reports. If the response says
                    // pagination 2, page becomes 3 for the next load-more, and hasMore decides
                    // whether load-more stays on.
                    page = customerListData.page.pagination;
                    page++;
                    transferCustomerAdapter.setLoadMoreEnabled(customerListData.page.hasMore);
                    transferCustomerAdapter.finishLoading();
                } else if (customerListData.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                    // 说明没有客户数据
                    customerList.clear();
                    // This status means no customers matched. The list is emptied, load-more is
                    // turned off and tvEmpty is shown until a later successful response hides it.
                    page = 1;
                    transferCustomerAdapter.notifyDataSetChanged();
                    transferCustomerAdapter.setLoadMoreEnabled(false);
                    transferCustomerAdapter.finishLoading();
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    // On any other failed status, only a trailing null placeholder is removed so
                    // the loading row goes away. Rows already loaded stay, and the server message
                    // is shown.
                    if (!customerList.isEmpty() && customerList.get(customerList.size() - 1) == null) {
                        customerList.remove(customerList.size() - 1);
                        transferCustomerAdapter.notifyDataSetChanged();
                        transferCustomerAdapter.finishLoading();
                    }
                    makeToast(customerListData.getMesage());
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                swipeRefresh.setRefreshing(false);
                // A request error gets the same clean-up: only a pending load-more placeholder is
                // removed, and the loaded rows are kept.
                if (!customerList.isEmpty() && customerList.get(customerList.size() - 1) == null) {
                    customerList.remove(customerList.size() - 1);
                    transferCustomerAdapter.notifyDataSetChanged();
                    transferCustomerAdapter.finishLoading();
                }
                makeToast(message);
            }
        });
        CustomerListParamsData customerListParamsData = new CustomerListParamsData();
        customerListParamsData.setUid(LoginUserData.getLoginUser().getId());
        // A level filter is sent for each user whose status value is not the string "7". Users
        // with that status send no level.
        if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7")) {
            customerListParamsData.setLevel(LoginUserData.getLoginUser().getLevel());
        }
        // Excluding customerAId keeps customer A out of the choices for B. Every request sends 20
        // as the offset and the current page.
        customerListParamsData.setExcludeId(customerAId);
        customerListParamsData.setPagination(page);
        customerListParamsData.setOffset(20);
        // A null or empty name leaves the name unset, so the request is not filtered by name.
        if (!TextUtils.isEmpty(customerName))
            customerListParamsData.setCustomerName(customerName);
        String params = new Gson().toJson(customerListParamsData);
        customerListRequest.setParams(params);
        customerListRequest.execute(null);
    }

    /**
     * 创建客户
     */
    private void createCustomer() {
        // Opens CustomerTypeActivity with the isNestedCreate extra set to "1" under request code
        // 100, whose RESULT_OK is handled in onActivityResult.
        Intent intent = new Intent(TransferCustomerActivity.this, CustomerTypeActivity.class);
        intent.putExtra("isNestedCreate", "1");
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is acted on. Cancelled or other results leave the screen unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 100:
                        // Clearing the box also runs the search watcher, which reloads page 1. The
                        // refresh and the scroll then show the list from its top.
                        etSearch.setText("");
                        customerName = "";
                        RefreshUtils.autoRefresh(swipeRefresh, this);
                        rvCustomer.smoothScrollToPosition(0);
                        break;
                    case TransferConfirmActivity.REQUEST_CODE:
                        // After a confirmed transfer this picker closes as well, so the user does
                        // not come back to it.
                        finish();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void whenDestroy() {
        // Cancels a request that is still pending when the activity is destroyed.
        if (customerListRequest != null) {
            customerListRequest.cancel();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh keeps the current search text but restarts at page 1 and replaces the
        // list.
        page = 1;
        getData(false, customerName);
    }

    @Override
    public void onLoadMore() {
        // Appends a null row as the loading placeholder. The getData callbacks remove it: on
        // success before the next page is appended, and on failure when it is still the last row.
        customerList.add(null);
        transferCustomerAdapter.notifyItemInserted(customerList.size() - 1);
        rvCustomer.smoothScrollToPosition(customerList.size());
        getData(true, customerName);
    }
}
