/*
 * Lists customers page by page, with search, pull-to-refresh and load-more, using the same null
 * placeholder row scheme for the next page. Tapping a customer does not navigate at once. It first
 * sends a visit check for that customer in the mode given by the MODE extra, and only a successful
 * reply opens the telephone or home visit screen. When either visit screen returns RESULT_OK, this
 * activity passes RESULT_OK on and finishes. A menu action opens customer creation, and a
 * successful creation clears the search and reloads the list.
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
import com.victor.android.oa.base.tools.RefreshUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.CustomerListRequest;
import com.victor.android.oa.httprequest.VisitCheckRequest;
import com.victor.android.oa.model.CustomerData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.CustomerListParamsData;
import com.victor.android.oa.model.params.VisitCheckParamsData;
import com.victor.android.oa.ui.adapter.PartyBListAdapter;

import java.util.ArrayList;

public class VisitCustomerActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    /**
     * This is the intent extra key for the visit mode. Its value is compared with Mode codes and
     * also sent as the visit status in checkVisit.
     */
    public static final String MODE = "mode";
    public static final int REQUEST_CODE = 700;

    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.rv_customer)
    RecyclerView rvCustomer;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    private CustomerListRequest customerListRequest;
    private LinearLayoutManager linearLayoutManager;
    private PartyBListAdapter partyBListAdapter;
    private ArrayList<CustomerData> customerList;
    private VisitCheckRequest visitCheckRequest;
    /**
     * Holds the search text shared by the watcher, onRefresh and onLoadMore. It is null until the
     * first edit or a customer creation, and getData treats null as no name filter.
     */
    private String customerName;
    /**
     * This is the page the next request asks for. It is reset to 1 for fresh queries and set to
     * the server's pagination plus one after a success.
     */
    private int page = 1;
    private String mode;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_visit_customer);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.title_customer_list));

        // Get visit mode
        mode = getIntent().getExtras().getString(MODE);

        // Initial swipe refresh view
        swipeRefresh.setOnRefreshListener(this);

        // Initial list data
        customerList = new ArrayList<>();

        // Initial linear list layout manager to manage the customer list
        linearLayoutManager = new LinearLayoutManager(this);

        // Initial customer list
        rvCustomer.setHasFixedSize(true);

        // Set linear list layout manager
        rvCustomer.setLayoutManager(linearLayoutManager);

        // Set divider
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(VisitCustomerActivity.this, R.drawable.divider_order_list));
        rvCustomer.addItemDecoration(itemDecoration);

        // Initial customer list adapter and set it to customer list
        partyBListAdapter = new PartyBListAdapter(this, rvCustomer, customerList);
        rvCustomer.setAdapter(partyBListAdapter);

        // Set load more listener
        partyBListAdapter.setOnLoadMoreListener(this);

        // Start to request data
        RefreshUtils.autoRefresh(swipeRefresh, this);

        partyBListAdapter.setOnItemClickListener(new PartyBListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, CustomerData customerData, int position) {
                // A tap only starts the server check; navigation waits for its reply.
                checkVisit(customerData);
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
                // Every edit, including clearing the box, resets to page 1 and runs a new query
                // with the current text.
                customerName = s.toString();
                page = 1;
                getData(false, customerName);
            }
        });
    }

    private void getData(final boolean loadMore, String searchString) {
        // Cancelling the previous list request before replacing the field leaves only the latest
        // one referenced for whenDestroy.
        if (customerListRequest != null) {
            customerListRequest.cancel();
        }
        customerListRequest = new CustomerListRequest(new DataCallback<Envelope<ArrayList<CustomerData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<CustomerData>> customerListEnvelope) {
                swipeRefresh.setRefreshing(false);

                if (customerListEnvelope.isSuccess()) {
                    // Here the empty label is hidden only on success. Other failures leave it as
                    // it was.
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<CustomerData> customerDataList = customerListEnvelope.data;
                    // On load-more, the last element is the null placeholder from onLoadMore, so
                    // it is removed before the new page is appended. A refresh clears the list.
                    if (loadMore) {
                        customerList.remove(customerList.size() - 1);
                    } else {
                        customerList.clear();
                    }
                    customerList.addAll(customerDataList);
                    partyBListAdapter.notifyDataSetChanged();

                    // For example, a reply for page 3 makes the next load-more ask for page 4.
                    // hasMore decides whether the adapter may trigger another load.
                    page = customerListEnvelope.page.pagination + 1;
                    partyBListAdapter.setLoadMoreEnabled(customerListEnvelope.page.hasMore);
                    partyBListAdapter.resetLoading();
                } else if (customerListEnvelope.status.code==Envelope.Status.CODE_QUERY_ERROR){
                    customerList.clear();

                    page=1;
                    partyBListAdapter.notifyDataSetChanged();

                    partyBListAdapter.setLoadMoreEnabled(false);
                    partyBListAdapter.resetLoading();
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    // The last element is removed only if it is the null placeholder, so a failed
                    // refresh keeps the existing rows and just shows the message.
                    if (!customerList.isEmpty() && customerList.get(customerList.size() - 1) == null) {
                        customerList.remove(customerList.size() - 1);
                        partyBListAdapter.notifyDataSetChanged();
                        partyBListAdapter.resetLoading();
                    }
                    makeToast(customerListEnvelope.getMesage());
                }
            }

            @Override
            public void onError(int code, String message) {
                swipeRefresh.setRefreshing(false);
                if (!customerList.isEmpty() && customerList.get(customerList.size() - 1) == null) {
                    customerList.remove(customerList.size() - 1);
                    partyBListAdapter.notifyDataSetChanged();
                    partyBListAdapter.resetLoading();
                }
                makeToast(message);
            }
        });

        CustomerListParamsData customerListParamsData = new CustomerListParamsData();
        customerListParamsData.setUid(LoginUserData.getLoginUser().getId());
        // The level filter is left out when the login user's status is "7".
        if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7"))
            customerListParamsData.setLevel(LoginUserData.getLoginUser().getLevel());
        customerListParamsData.setPagination(page);
        // Every request sends the current page with the fixed offset value 20.
        customerListParamsData.setOffset(20);

        // Null or empty search text adds no customer name filter.
        if (!TextUtils.isEmpty(searchString)) {
            customerListParamsData.setCustomerName(searchString);
        }

        String jsonParams = new Gson().toJson(customerListParamsData);
        customerListRequest.setParams(jsonParams);
        customerListRequest.execute(null);
    }

    /**
     * Sends the login user's id, the customer id and the current mode as the visit status. A
     * successful reply opens the visit screen for that customer, and any other reply or error only
     * shows a toast.
     */
    private void checkVisit(final CustomerData customer) {
        visitCheckRequest = new VisitCheckRequest(new DataCallback<Envelope>() {
            @Override
            public void onSuccess(Envelope envelope) {
                if (envelope.isSuccess()) {
                    // Only TEL's code is compared. Any other mode string, including HOME's "3",
                    // opens the home visit screen.
                    if (mode.equals(Mode.TEL.getCode())) {
                        Intent intent = new Intent(VisitCustomerActivity.this, VisitTelActivity.class);
                        intent.putExtra("customerId", customer.getId());
                        intent.putExtra("customerName", customer.getCustomerName());
                        startActivityForResult(intent, VisitTelActivity.REQUEST_CODE);
                    } else {
                        Intent intent = new Intent(VisitCustomerActivity.this, VisitHomeActivity.class);
                        intent.putExtra("customerId", customer.getId());
                        intent.putExtra("customerName", customer.getCustomerName());
                        startActivityForResult(intent, VisitHomeActivity.REQUEST_CODE);
                    }
                } else {
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int code, String message) {
                makeToast(message);
            }
        });

        VisitCheckParamsData checkParamsData = new VisitCheckParamsData();
        checkParamsData.setUid(LoginUserData.getLoginUser().getId());
        checkParamsData.setCustomerId(customer.getId());
        checkParamsData.setVisitStatus(mode);
        String jsonParams = new Gson().toJson(checkParamsData);
        visitCheckRequest.setParamsJson(jsonParams);
        visitCheckRequest.execute(this);
    }

    /**
     * The literal request code 100 used here is matched in onActivityResult. isNestedCreate is
     * passed as the string "1".
     */
    private void createCustomer() {
        Intent intent = new Intent(VisitCustomerActivity.this, CustomerTypeActivity.class);
        intent.putExtra("isNestedCreate", "1");
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (resultCode) {
            case Activity.RESULT_OK: {
                switch (requestCode) {
                    // setText("") also fires the search watcher, which on its own resets page and
                    // starts an unfiltered query. customerName is cleared here as well before the
                    // refresh and the scroll back to the top.
                    case 100:
                        etSearch.setText("");
                        customerName = "";
                        RefreshUtils.autoRefresh(swipeRefresh, this);
                        rvCustomer.smoothScrollToPosition(0);
                        break;
                    // A finished telephone or home visit is passed on to the caller as RESULT_OK
                    // with no data, and this screen closes.
                    case VisitTelActivity.REQUEST_CODE:
                    case VisitHomeActivity.REQUEST_CODE:
                        // Return success to the caller
                        setResult(Activity.RESULT_OK);
                        finish();
                        break;
                }
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_visit_customer, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button acts as back, and the create action opens customer creation. Both cases
        // still return the superclass result.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();

                break;
            case R.id.action_create_customer:

                createCustomer();

                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void whenDestroy() {
        if (customerListRequest != null)
            customerListRequest.cancel();
        if (visitCheckRequest != null)
            visitCheckRequest.cancel();
    }


    @Override
    public void onRefresh() {
        // Resetting to page 1 with loadMore false makes the reply replace the list, and the
        // current search text is kept.
        page = 1;
        getData(false, customerName);
    }

    @Override
    public void onLoadMore() {
        // The null appended here is the loading placeholder that getData removes, either when a
        // page arrives or on failure.
        customerList.add(null);
        partyBListAdapter.notifyItemInserted(customerList.size() - 1);
        rvCustomer.smoothScrollToPosition(customerList.size());

        getData(true, customerName);
    }

    /**
     * TEL's code "1" is the value checkVisit compares against the MODE extra. The same extra
     * string is sent to the server as the visit status.
     */
    public enum Mode {
        TEL("1"), HOME("3");

        private String code;

        Mode(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }
}
