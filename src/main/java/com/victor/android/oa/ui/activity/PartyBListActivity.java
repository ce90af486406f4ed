/*
 * Shows a paged, searchable list of customers and returns the one the user taps to the calling
 * activity as result extras. onCreate inflates and binds the views, and onPostCreate wires up the
 * list, the search box, pull-to-refresh and a call to RefreshUtils.autoRefresh. Refresh, search
 * and load-more all go through getData, which sends the page number and keyword to the server and
 * merges the reply into customerList. The page counter and current keyword are shared by every
 * path: a refresh or a new search resets page to 1, and each successful reply sets it from the
 * server's page number.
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

public class PartyBListActivity
        extends BaseToolBarActivity
        implements SwipeRefreshLayout.OnRefreshListener,
        OnLoadMoreListener {
    @Bind(R.id.rv_partyBs)
    RecyclerView rvPartyB;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.et_search)
    EditText etSearch;
    /**
     * Read from the launch intent in initView and used only by status(), which maps it to a
     * UserStatus and falls back to DEFAULT for null or unknown values.
     */
    private String customerStatus;
    /**
     * This constant and the next three are the keys under which onItemClick returns the chosen
     * customer's name, mobile, id and email.
     */
    public static final String CUSTOMER_NAME = "customerName";
    public static final String CUSTOMER_MOBILE = "customerMobile";
    public static final String CUSTOMER_ID = "customerId";
    public static final String CUSTOMER_EMAIL = "customerEmail";
    public static final String CUSTOMER_STATUS = "customerStatus";
    public static final int REQUEST_CODE = 600;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Loaded rows. A trailing null entry is the load-more placeholder that onLoadMore adds; every
     * reply branch in getData removes it or clears the list.
     */
    private ArrayList<CustomerData> customerList;
    private CustomerListRequest customerListRequest;
    /**
     * Next page number to request, starting at 1. It is reset to 1 on refresh, search or a query
     * error, and set to the server's pagination plus one after each successful load.
     */
    private int page = 1;
    private PartyBListAdapter partyBListAdapter;
    /**
     * Current search text, reused by refresh and load-more so that paging keeps the filter; it
     * stays null until the user types.
     */
    private String customerName;

    public UserStatus status() {
        return UserStatus.fromValue(customerStatus);
    }

    @Override
    public void onCreate() {
        super.setContentView(R.layout.activity_party_b_list);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.title_customers));
        // The launching intent is expected to carry extras here, because getExtras is dereferenced
        // directly.
        customerStatus = getIntent().getExtras().getString("customerStatus");
        swipeRefresh.setOnRefreshListener(this);
        customerList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        rvPartyB.setHasFixedSize(true);
        rvPartyB.setLayoutManager(linearLayoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.divider_vertical);
        decoration.setDrawable(drawable);
        rvPartyB.addItemDecoration(decoration);
        partyBListAdapter = new PartyBListAdapter(this, rvPartyB, customerList);
        rvPartyB.setAdapter(partyBListAdapter);
        partyBListAdapter.setOnLoadMoreListener(this);
        RefreshUtils.autoRefresh(swipeRefresh, this);
        partyBListAdapter.setOnItemClickListener(new PartyBListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, CustomerData data, int position) {
                Intent intent = new Intent();
                intent.putExtra(CUSTOMER_NAME, data.getCustomerName());
                intent.putExtra(CUSTOMER_MOBILE, data.getMobile());
                intent.putExtra(CUSTOMER_ID, data.getId());
                intent.putExtra(CUSTOMER_EMAIL,data.getEmail());
                setResult(RESULT_OK, intent);
                finish();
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
                customerName = s.toString();
                page = 1;
                getData(false, customerName);
            }
        });
    }

    /**
     * isLoadMore decides how a successful reply merges. When true, the trailing placeholder is
     * replaced and the new rows are appended; when false, the list is cleared and replaced.
     */
    private void getData(final boolean isLoadMore, String keyword) {
        // Each call cancels and replaces the stored request, so only the most recent one is still
        // running when whenDestroy cancels it.
        if (customerListRequest != null) {
            customerListRequest.cancel();
        }
        customerListRequest = new CustomerListRequest(new DataCallback<Envelope<ArrayList<CustomerData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<CustomerData>> envelope) {
                swipeRefresh.setRefreshing(false);
                if (envelope.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<CustomerData> customers = envelope.data;
                    if (isLoadMore) {
                        // drop the loading placeholder added in onLoadMore
                        customerList.remove(customerList.size() - 1);
                    } else {
                        customerList.clear();
                    }
                    customerList.addAll(customers);
                    partyBListAdapter.notifyDataSetChanged();
                    // The server's page number, not the local counter, sets the next page.
                    // Example: a load-more reply with 20 rows and pagination 2 grows customerList
                    // by 20 and sets page to 3.
                    page = envelope.page.pagination + 1;
                    // The server's hasMore flag decides whether the adapter keeps offering another
                    // page.
                    partyBListAdapter.setLoadMoreEnabled(envelope.page.hasMore);
                    partyBListAdapter.resetLoading();
                } else {
                    // A query error clears the list, resets paging and load-more, and shows the
                    // empty-state text, so the next load starts over from page 1.
                    if (envelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                        customerList.clear();
                        page = 1;
                        partyBListAdapter.notifyDataSetChanged();
                        partyBListAdapter.setLoadMoreEnabled(false);
                        partyBListAdapter.resetLoading();
                        tvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        // Any other failure keeps the loaded rows, drops a load-more placeholder
                        // and shows the message.
                        if (!customerList.isEmpty() && customerList.get(customerList.size() - 1) == null) {
                            customerList.remove(customerList.size() - 1);
                            partyBListAdapter.notifyDataSetChanged();
                            partyBListAdapter.resetLoading();
                        }
                        makeToast(envelope.getMesage());
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                // Transport errors stop the spinner and show the message. Loaded rows are kept and
                // a load-more placeholder is dropped.
                swipeRefresh.setRefreshing(false);
                if (!customerList.isEmpty() && customerList.get(customerList.size() - 1) == null) {
                    customerList.remove(customerList.size() - 1);
                    partyBListAdapter.notifyDataSetChanged();
                    partyBListAdapter.resetLoading();
                }
                makeToast(message);
            }
        });
        CustomerListParamsData data = new CustomerListParamsData();
        // Every request carries the logged-in user's id; the level filter is left out only when
        // that user's status value is "7".
        data.setUid(LoginUserData.getLoginUser().getId());
        if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7")) {
            data.setLevel(LoginUserData.getLoginUser().getLevel());
        }
        // The page sent is whatever the shared counter holds, so it depends on which path last
        // reset or advanced it; 20 is sent as the offset on every call.
        data.setPagination(page);
        data.setOffset(20);
        if (!TextUtils.isEmpty(keyword)) {
            data.setCustomerName(keyword);
        }
        // The parameters travel as one JSON string, which Gson serializes from the params object.
        Gson gson = new Gson();
        String json = gson.toJson(data);
        customerListRequest.setParams(json);
        customerListRequest.execute(null);
    }

    /**
     * Picks the create screen from status(). DEFAULT, which covers a missing or unknown status,
     * opens nothing.
     */
    private void createCustomer() {
        switch (status()) {
            case COMPANY:
                toCompany();
                break;
            case TEENAGERS:
                toTeenagers();
                break;
            case LIFE:
                toLife();
                break;
            case JOIN:
                toJoin();
                break;
            case DEFAULT:
                break;
        }
    }

    private void toCompany() {
        Intent intent = new Intent(this, CustomerCompanyActivity.class);
        // Each create screen gets isNestedCreate true, and all but the company screen also get
        // isNestedEdit "0". A RESULT_OK from any of them reloads this list in onActivityResult.
        intent.putExtra("isNestedCreate", true);
        startActivityForResult(intent, CustomerCompanyActivity.REQUEST_CODE);
    }

    private void toTeenagers() {
        Intent intent = new Intent(this, CustomerTeenagersActivity.class);
        intent.putExtra("isNestedCreate", true);
        intent.putExtra("isNestedEdit", "0");
        startActivityForResult(intent, CustomerTeenagersActivity.REQUEST_CODE);
    }

    private void toLife() {
        Intent intent = new Intent(this, CustomerLifeActivity.class);
        intent.putExtra("isNestedCreate", true);
        intent.putExtra("isNestedEdit", "0");
        startActivityForResult(intent, CustomerLifeActivity.REQUEST_CODE);
    }

    private void toJoin() {
        Intent intent = new Intent(this, CustomerJoinActivity.class);
        intent.putExtra("isNestedCreate", true);
        intent.putExtra("isNestedEdit", "0");
        startActivityForResult(intent, CustomerJoinActivity.REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any child that returns RESULT_OK triggers the refresh whatever the request code; other
        // results leave the list as it is.
        if (resultCode == RESULT_OK) {
            RefreshUtils.autoRefresh(swipeRefresh, this);
        }
    }

    @Override
    public void whenDestroy() {
        if (customerListRequest != null) {
            customerListRequest.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_party_b_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            // Unlike the typed create screens, this passes isNestedCreate as the string "2" with
            // request code 100. A RESULT_OK from it still reloads the list through
            // onActivityResult.
            case R.id.miCreate:
                Intent intent = new Intent(this, CustomerTypeActivity.class);
                intent.putExtra("isNestedCreate", "2");
                startActivityForResult(intent, 100);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Reloads from page 1 with the current search text; because isLoadMore is false, the reply
        // replaces the whole list.
        page = 1;
        getData(false, customerName);
    }

    @Override
    public void onLoadMore() {
        // The null row is the placeholder shown while the next page loads. Example: with 20 rows
        // the null lands at index 20, the adapter is told about insertion 20, and the scroll
        // targets position 21.
        customerList.add(null);
        partyBListAdapter.notifyItemInserted(customerList.size() - 1);
        rvPartyB.smoothScrollToPosition(customerList.size());
        getData(true, customerName);
    }

    public enum UserStatus {
        COMPANY("3"), TEENAGERS("1"), LIFE("2"), JOIN("4"), DEFAULT("");

        private String value;

        private UserStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Linear scan by value. Null or any string matching no constant returns DEFAULT, and so
         * does "", which is DEFAULT's own value. Example: "2" returns LIFE and "9" returns
         * DEFAULT.
         */
        public static UserStatus fromValue(String value) {
            for (UserStatus userStatus : UserStatus.values()) {
                if (userStatus.getValue().equals(value)) {
                    return userStatus;
                }
            }
            return DEFAULT;
        }
    }
}
