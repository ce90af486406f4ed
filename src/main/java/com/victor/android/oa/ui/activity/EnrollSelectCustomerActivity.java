/*
 * Lists the customers of one class page by page and enrolls the ones the user selects into it.
 * initView reads the class id, name and product id from the intent and closes at once if any is
 * empty; otherwise it wires the list, refresh and submit button. getData fills the shared customer
 * list from paged replies, while the adapter keeps a selection map that submitEnroll turns into a
 * create-enroll request. On success the screen sets RESULT_OK, opens the enroll list unless the
 * caller marked the customer as already existing, and finishes.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.OnLoadMoreListener;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.RefreshUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.CreateEnrollRequest;
import com.victor.android.oa.httprequest.CustomerListRequest;
import com.victor.android.oa.model.CustomerData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.CustomerListParamsData;
import com.victor.android.oa.model.params.EnrollCreateParamsData;
import com.victor.android.oa.ui.adapter.EnrollSelectCustomerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EnrollSelectCustomerActivity extends BaseToolBarActivity
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        OnLoadMoreListener {

    @Bind(R.id.btn_submit)
    Button     btnSubmit;
    @Bind(R.id.rv_members)
    RecyclerView rvMembers;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty)
    TextView           tvEmpty;

    private LinearLayoutManager            linearLayoutManager;
    private ArrayList<CustomerData>        customerDataArrayList;
    private CustomerListRequest            customerListRequest;
    private EnrollSelectCustomerAdapter    enrollSelectCustomerAdapter;
    private CreateEnrollRequest            createEnrollRequest;
    /**
     * Next page to request; it is reset to 1 on refresh and set from each successful reply's
     * pagination.
     */
    private int page = 1;
    private String classId;
    private String className;
    private String productId;
    /**
     * Taken from the intent; when true, a successful enroll only closes this screen instead of
     * also opening the enroll list.
     */
    private boolean isAlreadyCustomer;

    /**
     * Extra keys used by callers to pass in the class details and the customer flag.
     */
    public static final String CLASS_ID = "classId";
    public static final String CLASS_NAME = "className";
    public static final String PRODUCT_ID = "productId";
    public static final String IS_ALREADY_CUSTOMER = "isAlreadyCustomer";

    public static final int REQUEST_CODE = 400;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_enroll_select_customer);
        // Binding must come after setContentView so the layout's views exist to be looked up.
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {

        setToolTitle(getString(R.string.activity_enroll_select_customer));

        // getExtras() is read without a null check, so callers must start this screen with extras
        // attached.
        classId = getIntent().getExtras().getString(CLASS_ID);
        className = getIntent().getExtras().getString(CLASS_NAME);
        productId = getIntent().getExtras().getString(PRODUCT_ID);

        // All three values go into the create request; if any is missing or empty, the screen
        // finishes before any listener or adapter is set up.
        if (TextUtils.isEmpty(classId) || TextUtils.isEmpty(className) || TextUtils.isEmpty(productId)) {
            finish();
        } else {

            // Defaults to false when the caller did not pass the flag.
            isAlreadyCustomer = getIntent().getExtras().getBoolean(IS_ALREADY_CUSTOMER, false);

            btnSubmit.setOnClickListener(this);
            swipeRefresh.setOnRefreshListener(this);

            customerDataArrayList = new ArrayList<>();
            linearLayoutManager = new LinearLayoutManager(this);

            rvMembers.setHasFixedSize(true);
            rvMembers.setLayoutManager(linearLayoutManager);
            DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.my_divider));
            rvMembers.addItemDecoration(itemDecoration);

            // The adapter shares customerDataArrayList, so getData's edits to that list become
            // visible through the notify calls made on this adapter.
            enrollSelectCustomerAdapter = new EnrollSelectCustomerAdapter(this, rvMembers, customerDataArrayList);
            rvMembers.setAdapter(enrollSelectCustomerAdapter);
            enrollSelectCustomerAdapter.setOnLoadMoreListener(this);

            RefreshUtils.autoRefresh(swipeRefresh, this);
        }
    }

    /**
     * Requests one page of customers for classId at the current page. With loadMore set, the reply
     * replaces the trailing placeholder and is appended; otherwise the list is rebuilt. The
     * request is kept in customerListRequest so whenDestroy can cancel it.
     */
    private void getData(final boolean loadMore) {
        customerListRequest = new CustomerListRequest(new DataCallback<Envelope<ArrayList<CustomerData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<CustomerData>> customerArrayListEnvelope) {

                swipeRefresh.setRefreshing(false);

                if (customerArrayListEnvelope.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);

                    ArrayList<CustomerData> customers = customerArrayListEnvelope.data;

                    if (loadMore) {
                        // Removes the null placeholder added by onLoadMore before appending the
                        // new page.
                        customerDataArrayList.remove(customerDataArrayList.size() - 1);
                    } else {
                        customerDataArrayList.clear();
                    }

                    customerDataArrayList.addAll(customers);

                    enrollSelectCustomerAdapter.notifyDataSetChanged();

                    // Example: a reply for page 1 sets page to 2, the page the next load-more will
                    // fetch.
                    page = customerArrayListEnvelope.page.pagination + 1;

                    enrollSelectCustomerAdapter.setLoadMoreEnabled(customerArrayListEnvelope.page.hasMore);

                    enrollSelectCustomerAdapter.finishLoading();
                } else if (customerArrayListEnvelope.status.code == Envelope.Status.CODE_QUERY_ERROR){
                    // A query error is treated as no customers: the list is emptied, paging is
                    // disabled and the empty label is shown.
                    customerDataArrayList.clear();

                    enrollSelectCustomerAdapter.notifyDataSetChanged();

                    enrollSelectCustomerAdapter.setLoadMoreEnabled(false);

                    enrollSelectCustomerAdapter.finishLoading();

                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    // As in onError, a trailing null from a pending load-more is removed before
                    // the server's message is shown.
                    if (!customerDataArrayList.isEmpty() && customerDataArrayList.get(customerDataArrayList.size() - 1) == null) {
                        customerDataArrayList.remove(customerDataArrayList.size() - 1);
                        enrollSelectCustomerAdapter.notifyDataSetChanged();
                        enrollSelectCustomerAdapter.finishLoading();
                    }
                    makeToast(customerArrayListEnvelope.getMesage());
                }
            }

            @Override
            public void onError(int code, String message) {
                swipeRefresh.setRefreshing(false);

                if (!customerDataArrayList.isEmpty() && customerDataArrayList.get(customerDataArrayList.size() - 1) == null) {
                    customerDataArrayList.remove(customerDataArrayList.size() - 1);
                    enrollSelectCustomerAdapter.notifyDataSetChanged();
                    enrollSelectCustomerAdapter.finishLoading();
                }

                makeToast(message);
            }
        });

        CustomerListParamsData customerListParamsData = new CustomerListParamsData();
        customerListParamsData.setUid(LoginUserData.getLoginUser().getId());
        // The level is sent only when the user's status value is not "7".
        if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7")) {
            customerListParamsData.setLevel(LoginUserData.getLoginUser().getLevel());
        }
        // The value 20 is sent as the offset together with the page number on each request.
        customerListParamsData.setOffset(20);
        customerListParamsData.setPagination(page);
        // Restricts the list to the class passed in through the intent.
        customerListParamsData.setClassId(classId);

        String jsonParams = new Gson().toJson(customerListParamsData);

        customerListRequest.setParams(jsonParams);

        customerListRequest.execute(null);
    }

    /**
     * Collects the values of the adapter's selection map, ignoring its integer keys, and sends
     * them as the customer list of a create-enroll request with the user id and class fields. The
     * list follows the HashMap's iteration order, not the order of selection. Example: a map {3=a,
     * 7=b} sends a customer list holding a and b.
     */
    private void submitEnroll() {

        HashMap<Integer, String> hashMap = enrollSelectCustomerAdapter.getSelectedMap();
        ArrayList<String> customersList = new ArrayList<>();

        for (Map.Entry<Integer, String> entry : hashMap.entrySet()) {
            customersList.add(entry.getValue());
        }

        createEnrollRequest = new CreateEnrollRequest(new DataCallback<Envelope>() {
            @Override
            public void onSuccess(Envelope envelope) {
                if (envelope.isSuccess()) {

                    // RESULT_OK goes back to whichever screen started this one for a result.
                    setResult(RESULT_OK);

                    if(!isAlreadyCustomer) {
                        Intent intent = new Intent(EnrollSelectCustomerActivity.this, EnrollListActivity.class);
                        startActivity(intent);
                    }

                    finish();
                } else {
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int code, String message) {
                makeToast(message);
            }
        });

        EnrollCreateParamsData enrollCreateParamsData = new EnrollCreateParamsData();
        enrollCreateParamsData.setUid(LoginUserData.getLoginUser().getId());
        enrollCreateParamsData.setClassId(classId);
        enrollCreateParamsData.setClassName(className);
        enrollCreateParamsData.setProductId(productId);
        enrollCreateParamsData.setCustomerList(customersList);

        String jsonParams = new Gson().toJson(enrollCreateParamsData);

        createEnrollRequest.setParams(jsonParams);

        createEnrollRequest.execute(this);
    }

    @Override
    public void whenDestroy() {
        // Either request may still be pending on destroy, so each is cancelled if it was ever
        // created.
        if (customerListRequest != null) {
            customerListRequest.cancel();
        }
        if (createEnrollRequest != null) {
            createEnrollRequest.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Submitting with no selection, whether the map is null or empty, only shows a
                // hint toast.
                if (enrollSelectCustomerAdapter.getSelectedMap() == null || enrollSelectCustomerAdapter.getSelectedMap().size() == 0) {
                    makeToast(getString(R.string.activity_enroll_select_customer_empty_selected));
                } else {
                    submitEnroll();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A pull-down always restarts from the first page.
        page = 1;

        // The adapter's selection is cleared before the list is fetched again from page 1.
        enrollSelectCustomerAdapter.clearSelection();

        getData(false);
    }

    // ============================
    // == RecyclerView 加载更多 回调方法 ====
    // ============================
    @Override
    public void onLoadMore() {
        // A null row is appended as the loading placeholder; getData's success, failure and error
        // paths each remove it.
        customerDataArrayList.add(null);
        enrollSelectCustomerAdapter.notifyItemInserted(customerDataArrayList.size() - 1);
        // Scrolls to the list's end so the placeholder is visible while the next page loads.
        rvMembers.smoothScrollToPosition(customerDataArrayList.size());
        getData(true);
    }
}
