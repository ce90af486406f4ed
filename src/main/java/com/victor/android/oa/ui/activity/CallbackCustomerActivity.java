/*
 * Shows the logged-in user's customers in a paged, searchable list and sends the chosen customer
 * to a phone or home callback screen, picked by the "mode" extra. initView sets up the
 * RecyclerView, adapter and listeners and starts the first refresh. The search box, onRefresh and
 * onLoadMore all go through getData, which shares page, customerName and customerList with them.
 * Load-more appends a null placeholder row that getData's callbacks remove. A RESULT_OK from
 * either callback screen makes this activity return RESULT_OK and close; a finished customer
 * creation clears the search and reloads from page 1.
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
import com.victor.android.oa.model.CustomerData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.CustomerListParamsData;
import com.victor.android.oa.ui.adapter.PartyBListAdapter;

import java.util.ArrayList;

public class CallbackCustomerActivity extends BaseToolBarActivity
        implements SwipeRefreshLayout.OnRefreshListener,OnLoadMoreListener {

    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.rv_customer)
    RecyclerView rvCustomer;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Intent extra key for the mode string that initView reads; the item click handler compares
     * that string with Mode codes.
     */
    public static final String MODE = "mode";
    private String mode;
    public static final int REQUEST_CODE = 0x2c6;

    private LinearLayoutManager linearLayoutManager;
    private ArrayList<CustomerData> customerList;
    private PartyBListAdapter partyBListAdapter;
    /**
     * Next page number to request. Refresh and search reset it to 1, and each successful load sets
     * it from the server's returned pagination.
     */
    private int page = 1;
    private CustomerListRequest customerListRequest;
    /**
     * Current search text, reused by refresh and load-more so that later pages keep the same
     * filter. It is null until the user types, and getData then sends no name.
     */
    private String customerName;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_partyb_list);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView(){
        setToolTitle(getString(R.string.search_title));

        // Assumes the launching intent carries extras; the stored mode decides which screen an
        // item click opens.
        mode = this.getIntent().getExtras().getString(MODE);

        swipeRefresh.setOnRefreshListener(this);
        customerList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);

        rvCustomer.setHasFixedSize(true);
        rvCustomer.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.list_line));
        rvCustomer.addItemDecoration(dividerItemDecoration);

        partyBListAdapter = new PartyBListAdapter(this, rvCustomer, customerList);
        rvCustomer.setAdapter(partyBListAdapter);
        partyBListAdapter.setOnLoadMoreListener(this);

        // The first load is started through RefreshUtils with this activity as the refresh
        // listener, not by calling getData directly.
        RefreshUtils.autoRefresh(swipeRefresh, this);

        partyBListAdapter.setOnItemClickListener(new PartyBListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, CustomerData data, int position) {

                // Mode.TEL's code opens the phone callback screen; any other mode value, HOME
                // included, opens the home callback screen. Both are started for a result so that
                // onActivityResult can close this list.
                if(mode.equals(Mode.TEL.getCode())){

                    Intent intent = new Intent(CallbackCustomerActivity.this, CallbackTelActivity.class);
                    intent.putExtra("customerId",data.getId());
                    intent.putExtra("customerName",data.getCustomerName());
                    CallbackCustomerActivity.this.startActivityForResult(intent, CallbackTelActivity.REQUEST_CODE);
                }else{

                    Intent intent = new Intent(CallbackCustomerActivity.this, CallbackHomeActivity.class);
                    intent.putExtra(CallbackHomeActivity.CUSTOMER_ID,data.getId());
                    intent.putExtra(CallbackHomeActivity.CUSTOMER_NAME,data.getCustomerName());
                    CallbackCustomerActivity.this.startActivityForResult(intent, CallbackHomeActivity.REQUEST_CODE);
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

                // Every text change restarts the search from page 1 with the new name. An empty
                // box sends no name filter, so the unfiltered list comes back.
                customerName = editable.toString();
                page = 1;
                getData(false,customerName);

            }
        });
    }

    /**
     * Sends one request for the current page and name. loadMore decides whether the returned rows
     * replace the list or are appended after the placeholder row is dropped.
     */
    private void getData(final boolean loadMore,String name){

        // Cancels any request still in flight before replacing it, so the field always holds the
        // latest request.
        if(customerListRequest != null){
            customerListRequest.cancel();
        }
        customerListRequest = new CustomerListRequest(new DataCallback<Envelope<ArrayList<CustomerData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<CustomerData>> arrayListEnvelope) {

                swipeRefresh.setRefreshing(false);
                if(arrayListEnvelope.isSuccess()){

                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<CustomerData> dataList = arrayListEnvelope.data;

                    // onLoadMore appended a null placeholder, so a load-more drops that last
                    // element before adding the new page. A fresh load clears the whole list
                    // instead.
                    if(loadMore){
                        customerList.remove(customerList.size() - 1);
                    }else{
                        customerList.clear();
                    }

                    customerList.addAll(dataList);
                    partyBListAdapter.notifyDataSetChanged();
                    // The server reports the page it served; for example, pagination 2 makes the
                    // next load-more ask for page 3.
                    page = arrayListEnvelope.page.pagination + 1;
                    partyBListAdapter.setLoadMoreEnabled(arrayListEnvelope.page.hasMore);
                    partyBListAdapter.resetLoading();

                }else if(arrayListEnvelope.status.code == Envelope.Status.CODE_QUERY_ERROR){

                    // A query error empties the list, resets paging, turns off load-more and shows
                    // the empty-state text instead of a toast.
                    customerList.clear();
                    page = 1;
                    partyBListAdapter.notifyDataSetChanged();
                    partyBListAdapter.setLoadMoreEnabled(false);
                    partyBListAdapter.resetLoading();
                    tvEmpty.setVisibility(View.VISIBLE);
                }else {
                    // Other failures keep the rows already shown but remove a trailing null
                    // placeholder left by a load-more, then show the server message.
                    if (!customerList.isEmpty() && customerList.get(customerList.size() - 1) == null) {
                        customerList.remove(customerList.size() - 1);
                        partyBListAdapter.notifyDataSetChanged();
                        partyBListAdapter.resetLoading();
                    }
                    makeToast(arrayListEnvelope.getMesage());
                }

            }

            @Override
            public void onError(int i, String error) {
                swipeRefresh.setRefreshing(false);
                // Transport errors get the same placeholder cleanup as the failure branch above,
                // so a pending load-more row does not stay in the list.
                if (!customerList.isEmpty() && customerList.get(customerList.size() - 1) == null) {
                    customerList.remove(customerList.size() - 1);
                    partyBListAdapter.notifyDataSetChanged();
                    partyBListAdapter.resetLoading();
                }
                makeToast(error);
            }
        });

        CustomerListParamsData customerListParamsData = new CustomerListParamsData();
        customerListParamsData.setUid(LoginUserData.getLoginUser().getId());
        // The user's level is sent for every user status except the value "7"; requests for that
        // status go without a level.
        if(!LoginUserData.getLoginUser().userStatus().getValue().equals("7")){
            customerListParamsData.setLevel(LoginUserData.getLoginUser().getLevel());
        }
        // Pagination is the page number and offset is the page size, here 20 rows per request.
        customerListParamsData.setPagination(page);
        customerListParamsData.setOffset(20);
        if(!TextUtils.isEmpty(name)){
            customerListParamsData.setCustomerName(name);
        }

        // The parameters are serialized to JSON with Gson and handed to the request before
        // execute.
        String jsonStr = new Gson().toJson(customerListParamsData);

        customerListRequest.setParams(jsonStr);
        customerListRequest.execute(null);

    }

    /**
     * 进入新建客户流程
     */
    private void createCustomer(){
        Intent intent = new Intent(this, CustomerTypeActivity.class);
        intent.putExtra("isNestedCreate","1");
        startActivityForResult(intent, CustomerTypeActivity.REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK is acted on; any other result from a child screen leaves the list
        // unchanged.
        if(resultCode == Activity.RESULT_OK){

            switch (requestCode){

                // A completed phone or home callback closes this picker and passes RESULT_OK back
                // to whatever started it.
                case CallbackTelActivity.REQUEST_CODE:
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;

                case CallbackHomeActivity.REQUEST_CODE:
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;

                case CustomerTypeActivity.REQUEST_CODE:
                    // Clearing the box fires afterTextChanged, which already requests page 1 with
                    // an empty name. customerName is also reset and a refresh is started, and
                    // getData cancels the pending request before sending the next one.
                    etSearch.setText("");
                    customerName = "";
                    RefreshUtils.autoRefresh(swipeRefresh, CallbackCustomerActivity.this);
                    rvCustomer.smoothScrollToPosition(0);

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

        getMenuInflater().inflate(R.menu.menu_plus,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){

            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.action_create_plus:
                createCustomer();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Cancels any outstanding list request when the activity is torn down.
     */
    @Override
    public void whenDestroy() {
        if(customerListRequest != null){
            customerListRequest.cancel();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData(false,customerName);
    }

    /**
     * Appends a null placeholder row, notifies the adapter of that single insert, scrolls to the
     * end and requests the next page with the same name. getData's callbacks remove the
     * placeholder on success or failure.
     */
    @Override
    public void onLoadMore() {
        customerList.add(null);
        partyBListAdapter.notifyItemInserted(customerList.size() - 1);
        rvCustomer.smoothScrollToPosition(customerList.size());
        getData(true,customerName);
    }

    /**
     * Values the "mode" extra can carry. Only getCode is used, compared against the string read in
     * initView.
     */
    public enum Mode{
        TEL("2"),
        HOME("4")
        ;

        private String code;

        Mode(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }
}
