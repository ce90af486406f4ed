/*
 * Shows a paged, searchable, filterable list of customer contracts and opens a contract's details
 * when one is tapped. Setup reads the launch extras, builds the list and the filter drawer, and
 * loads the product choices for the filter. After that, pull to refresh, search text, confirming
 * filters and scrolling to the end each reset or advance page and call getData. getData sends the
 * current filters with the page number; its callback replaces or extends contractList, which the
 * adapter shares, and sets page and load-more from the reply. Results returning from the details
 * screen patch or drop single rows.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.OnLoadMoreListener;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.PhoneUtils;
import com.victor.android.oa.base.tools.RefreshUtils;
import com.victor.android.oa.base.ui.BaseActivity;
import com.victor.android.oa.httprequest.CustomerContractListRequest;
import com.victor.android.oa.httprequest.ProductListRequest;
import com.victor.android.oa.model.CustomerContractData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.ProductData;
import com.victor.android.oa.model.ScreenData;
import com.victor.android.oa.model.params.CustomerContactParamsData;
import com.victor.android.oa.model.params.ProductListParamsData;
import com.victor.android.oa.ui.adapter.CustomerAssociatedContractAdapter;
import com.victor.android.oa.ui.fragment.ContractScreenFragment;
import com.victor.android.oa.ui.widget.OnContractScreenListener;

import java.util.ArrayList;

/**
 * 客户关联合同列表
 */
public class CustomerAssociatedContractActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, OnContractScreenListener {

    /**
     * Intent extra keys read in initView. CustomerDetailsActivity passes the first three of them
     * when it opens this list.
     */
    public static final String CUSTOMER_ID = "customerId";

    public static final String CONTRACT_STATUS = "contractStatus";

    public static final String ENTER_TYPE = "enterType";

    /**
     * Extra keys for an initial creation-time range, read only when the enter type is "selected".
     */
    public static final String START_TIME = "start_time";

    public static final String END_TIME = "end_time";

    /**
     * Status value that marks the waiting-for-audit list. It selects that title, sets needApproval
     * and makes the filter fragment receive isApproval true.
     */
    public static final String STATUS_AUDIT = "1";

    @Bind(R.id.rv_associated_contract)
    RecyclerView rvAssociatedContract;

    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    @Bind(R.id.et_search)
    EditText etSearch;

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.drawer_content)
    FrameLayout drawerContent;

    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * Backing list shared with the adapter. A trailing null entry is the placeholder row shown
     * while a further page loads.
     */
    private ArrayList<CustomerContractData> contractList;

    private LinearLayoutManager linearLayoutManager;

    private CustomerAssociatedContractAdapter customerAssociatedContractAdapter;

    private CustomerContractListRequest customerContractListRequest;

    private ProductListRequest productListRequest;

    private String customerId;

    private String contractStatus;

    /**
     * Next page number to request. Refresh, search and filter reset it to 1, and each successful
     * load sets it to the reply's pagination plus 1.
     */
    private int page = 1;

    /**
     * Counts list requests. A reply is applied only when it belongs to the latest request.
     */
    private int requestSeq;

    //筛选字段
    private String contractType;

    private String remitStatus;

    private String productId;

    /**
     * Creation-time range; getData sends it only when both ends are non-null.
     */
    private String startCreateTime;

    private String endCreateTime;

    /**
     * Amount range; getData sends it only when both ends are non-empty.
     */
    private String lowAmount;

    private String highAmount;

    /**
     * Product choices for the filter drawer, filled from the product list reply.
     */
    private ArrayList<ScreenData> productScreenList;

    private ContractScreenFragment contractScreenFragment;

    /**
     * Set only for the waiting-for-audit list opened without a customer id. While it is true, the
     * filter drawer cannot change contractStatus.
     */
    private boolean needApproval;

    private String enterType;

    /**
     * Latest search text. Refresh, load more and filter all reuse it, so the search stays applied.
     */
    private String customerName;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_customer_associated_contract);
        // initView uses the fields bound here, so binding has to happen before it runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        // Reading extras this way requires the launching intent to carry extras, because
        // getExtras() returns null otherwise.
        customerId = getIntent().getExtras().getString(CUSTOMER_ID);
        contractStatus = getIntent().getExtras().getString(CONTRACT_STATUS);
        enterType = getIntent().getExtras().getString(ENTER_TYPE);

        // A customer id gives the associated-contract title. Without one, status "1" gives the
        // wait-audit title and sets needApproval, and any other status gives the wait-signing
        // title.
        if (!TextUtils.isEmpty(customerId)) {
            toolbarTitle.setText(getString(R.string.title_associated_contract));
        } else {
            if (!TextUtils.isEmpty(contractStatus) && contractStatus.equals(STATUS_AUDIT)) {
                toolbarTitle.setText(getString(R.string.title_contract_wait_audit));
                needApproval = true;
            } else {
                toolbarTitle.setText(getString(R.string.title_customer_contract_wait_signing));
            }
        }

        // Only the "selected" enter type preloads a creation-time range as the starting filter.
        if (!TextUtils.isEmpty(enterType)) {
            if (enterType.equals("selected")) {
                startCreateTime = getIntent().getStringExtra(START_TIME);
                endCreateTime = getIntent().getStringExtra(END_TIME);
            }
        }

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }

        swipeRefresh.setOnRefreshListener(this);
        // contractList must exist before the adapter, which keeps the same list. Later changes to
        // the list reach the screen only through the notify calls that follow them.
        contractList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        rvAssociatedContract.setHasFixedSize(true);
        rvAssociatedContract.setLayoutManager(linearLayoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_line));
        rvAssociatedContract.addItemDecoration(decoration);
        customerAssociatedContractAdapter = new CustomerAssociatedContractAdapter(this,
                rvAssociatedContract, contractList, contractStatus);
        rvAssociatedContract.setAdapter(customerAssociatedContractAdapter);
        customerAssociatedContractAdapter.setOnLoadMoreListener(this);
        RefreshUtils.autoRefresh(swipeRefresh, this);

        // createScreenView must run before getProduct, because the product reply writes into
        // productScreenList and contractScreenFragment, which createScreenView creates.
        createScreenView();
        getProduct();

        customerAssociatedContractAdapter.setOnItemClickListener(new CustomerAssociatedContractAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, CustomerContractData customerContractData, int position) {
                Intent intent = new Intent(CustomerAssociatedContractActivity.this, CustomerContractDetailsActivity.class);
                // The details screen sends position back with its result, and onActivityResult
                // uses it to find the row to patch or remove.
                intent.putExtra("contractId", customerContractData.getId());
                intent.putExtra("customerId", customerContractData.getCustomerId());
                intent.putExtra("position", position);
                intent.putExtra("contractStatus", contractStatus);
                intent.putExtra("enterType", enterType);
                startActivityForResult(intent, CustomerContractDetailsActivity.REQUEST_CODE);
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
            public void afterTextChanged(Editable editable) {
                // Every edit restarts from page 1 with the new text. Because of requestSeq,
                // replies to earlier keystrokes are ignored.
                customerName = editable.toString();
                page = 1;
                getData(false, customerName);
            }
        });
    }

    private void createScreenView() {
        ViewGroup.LayoutParams layoutParams = drawerContent.getLayoutParams();
        // The drawer takes four fifths of the screen width; for example, a screen 1080 px wide
        // gives 864 px.
        layoutParams.width = PhoneUtils.getScreenWidth() * 4 / 5;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        drawerContent.setLayoutParams(layoutParams);
        productScreenList = new ArrayList<>();
        contractScreenFragment = new ContractScreenFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.drawer_content, contractScreenFragment).commit();
        Bundle bundle = new Bundle();
        // The filter fragment gets isApproval true only for status "1".
        if (!TextUtils.isEmpty(contractStatus) && contractStatus.equals(STATUS_AUDIT)) {
            bundle.putBoolean("isApproval", true);
        } else {
            bundle.putBoolean("isApproval", false);
        }
        contractScreenFragment.setArguments(bundle);
        contractScreenFragment.setScreenListener(this);
    }

    private void getProduct() {
        productListRequest = new ProductListRequest(new DataCallback<Envelope<ArrayList<ProductData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<ProductData>> data) {
                // Each product becomes a choice whose name is the product name and whose status
                // holds the product id. A failed reply or an error leaves the filter without
                // products.
                if (data.isSuccess()) {
                    ArrayList<ProductData> productData = data.data;
                    for (int i = 0; i < productData.size(); i ++) {
                        ScreenData screenData = new ScreenData();
                        screenData.setName(productData.get(i).getProductName());
                        screenData.setStatus(productData.get(i).getId());
                        productScreenList.add(screenData);
                    }
                    contractScreenFragment.setProductData(productScreenList);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {

            }
        });

        ProductListParamsData productListParamsData = new ProductListParamsData();
        // A single request for page 1 with offset 200; no further product pages are fetched.
        productListParamsData.setPagination(1);
        productListParamsData.setOffset(200);
        String json = new Gson().toJson(productListParamsData);
        productListRequest.setPayload(json);
        productListRequest.execute(null);
    }

    private void getData(final boolean isAdd, String customerName) {
        // Each call takes a new sequence number. If another getData starts before this reply
        // arrives, seq no longer equals requestSeq and the reply is dropped. For example, a
        // refresh gets 1 and typing then starts 2, so the refresh's late reply returns early and
        // only the reply to 2 changes the list.
        final int seq = ++requestSeq;
        customerContractListRequest = new CustomerContractListRequest(new DataCallback<Envelope<ArrayList<CustomerContractData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<CustomerContractData>> customerContractData) {
                if (seq != requestSeq) {
                    return;
                }
                swipeRefresh.setRefreshing(false);
                if (customerContractData.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    // A load-more reply first removes the last entry, the null placeholder added
                    // by onLoadMore, and then appends the new rows. A fresh load clears the list
                    // instead.
                    if (isAdd) {
                        contractList.remove(contractList.size() - 1);
                    } else {
                        contractList.clear();
                    }
                    contractList.addAll(customerContractData.data);
                    customerAssociatedContractAdapter.notifyDataSetChanged();
                    // For example, a reply for pagination 2 sets page to 3, the number onLoadMore
                    // will request next.
                    page = customerContractData.page.pagination + 1;
                    // 是否还有下一页，设置是否可以加载更多
                    customerAssociatedContractAdapter.setLoadMoreEnabled(customerContractData.page.hasMore);
                    customerAssociatedContractAdapter.resetLoading();
                } else {
                    // A query-error code is shown as an empty result: the list is cleared, the
                    // empty text is shown, paging goes back to 1 and load more is turned off.
                    if (customerContractData.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        contractList.clear();
                        customerAssociatedContractAdapter.notifyDataSetChanged();
                        page = 1;
                        customerAssociatedContractAdapter.setLoadMoreEnabled(false);
                        customerAssociatedContractAdapter.resetLoading();
                    } else {
                        // Any other failed reply keeps the rows, removes only a trailing
                        // placeholder if there is one, and shows the server message.
                        if (!contractList.isEmpty() && contractList.get(contractList.size() - 1) == null) {
                            contractList.remove(contractList.size() - 1);
                            customerAssociatedContractAdapter.notifyDataSetChanged();
                            customerAssociatedContractAdapter.resetLoading();
                        }
                        makeToast(customerContractData.getMesage());
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (seq != requestSeq) {
                    return;
                }
                swipeRefresh.setRefreshing(false);
                // Same cleanup as for a failed reply: the loading placeholder is removed so the
                // list ends with real rows.
                if (!contractList.isEmpty() && contractList.get(contractList.size() - 1) == null) {
                    contractList.remove(contractList.size() - 1);
                    customerAssociatedContractAdapter.notifyDataSetChanged();
                    customerAssociatedContractAdapter.resetLoading();
                }
                makeToast(errorMessage);
            }
        });

        CustomerContactParamsData customerContactParamsData = new CustomerContactParamsData();
        customerContactParamsData.setUid(LoginUserData.getLoginUser().getId());
        // The level is sent for every user status value except "7".
        if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7")) {
            customerContactParamsData.setLevel(LoginUserData.getLoginUser().getLevel());
        }
        if (!TextUtils.isEmpty(customerId)) {
            customerContactParamsData.setCustomerId(customerId);
        }
        if (!TextUtils.isEmpty(contractStatus)) {
            customerContactParamsData.setStatus(contractStatus);
        }

        if (!TextUtils.isEmpty(productId)) {
            customerContactParamsData.setProductId(productId);
        }

        // Filters are sent only when set. onScreenListener turns empty inputs into null, so those
        // inputs are skipped here.
        if (startCreateTime != null && endCreateTime != null) {
            customerContactParamsData.setStartTime(startCreateTime);
            customerContactParamsData.setEndTime(endCreateTime);
        }

        if (!TextUtils.isEmpty(contractType)) {
            customerContactParamsData.setContractType(contractType);
        }

        if (!TextUtils.isEmpty(remitStatus)) {
            customerContactParamsData.setRemitStatus(remitStatus);
        }

        if (!TextUtils.isEmpty(lowAmount) && !TextUtils.isEmpty(highAmount)) {
            customerContactParamsData.setLowAmount(lowAmount);
            customerContactParamsData.setHighAmount(highAmount);
        }

        // offset is fixed at 10, and pagination carries the current page.
        customerContactParamsData.setOffset(10);
        customerContactParamsData.setPagination(page);
        if (!TextUtils.isEmpty(customerName)) {
            customerContactParamsData.setCustomerName(customerName);
        }
        String json = new Gson().toJson(customerContactParamsData);
        customerContractListRequest.setParams(json);
        customerContractListRequest.execute(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results from the details screen are handled; position is the row index that was
        // passed when the details screen was opened.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CustomerContractDetailsActivity.REQUEST_CODE:
                    int position = data.getExtras().getInt("position");
                    CustomerContractData customerContractData = data.getExtras().getParcelable("contractData");
                    if (customerContractData != null) {
                        // A returned contract replaces its row. The exception is a list scoped to
                        // one customer where the contract now belongs to a different customer;
                        // then the row is removed.
                        if (!TextUtils.isEmpty(customerId) && !customerId.equals(customerContractData.getCustomerId())) {
                            contractList.remove(position);
                            customerAssociatedContractAdapter.notifyDataSetChanged();
                        } else {
                            contractList.set(position, customerContractData);
                            customerAssociatedContractAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Without contract data, only the row's status is updated. If a new
                        // contract status is also returned and the status is non-empty, the row is
                        // removed from this list instead of being kept.
                        String status = data.getExtras().getString("status");
                        String newStatus = data.getExtras().getString("contractStatus");

                        CustomerContractData contractData = contractList.get(position);
                        contractData.setStatus(status);

                        if (TextUtils.isEmpty(newStatus)) {
                            contractList.set(position, contractData);
                            customerAssociatedContractAdapter.notifyDataSetChanged();
                        } else {
                            if (!TextUtils.isEmpty(status)) {
                              contractList.remove(position);
                              customerAssociatedContractAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void whenDestroy() {
        // Cancels any request still held, because their callbacks update this screen's views and
        // list.
        if (customerContractListRequest != null) {
            customerContractListRequest.cancel();
        }

        if (productListRequest != null) {
            productListRequest.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the filter drawer first if it is open, and finishes the screen only when the
        // drawer is closed.
        if (!drawerLayout.isDrawerOpen(drawerContent)) {
            finish();
        } else {
            drawerLayout.closeDrawer(drawerContent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_associated_contract, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_screen);
        // The filter item shows a custom layout, and the button inside that layout opens the
        // drawer.
        menuItem.setActionView(R.layout.toolbar_screen_layout);
        ImageButton imageButton = (ImageButton) menuItem.getActionView().findViewById(R.id.btn_screen);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(drawerContent);
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow goes through onBackPressed, so it also closes an open
                // drawer first.
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData(false, customerName);
    }

    @Override
    public void onLoadMore() {
        // Appends a null placeholder row and scrolls toward it, then requests the page that the
        // last reply already set as next. For example, with 10 rows the placeholder sits at index
        // 10.
        contractList.add(null);
        customerAssociatedContractAdapter.notifyItemInserted(contractList.size() - 1);
        rvAssociatedContract.smoothScrollToPosition(contractList.size());
        getData(true, customerName);
    }

    @Override
    public void onScreenListener(String contractType1, String remitStatus1, String contractStatus1,
                                 String productId1, String startCreateTime1, String endCreateTime1,
                                 String lowAmount1, String highAmount1) {
        page = 1;
        // Empty filter values become null so getData leaves them out. page goes back to 1, and the
        // list reloads with the current search text.
        contractType = TextUtils.isEmpty(contractType1) ? null : contractType1;
        remitStatus = TextUtils.isEmpty(remitStatus1) ? null : remitStatus1;
        // The wait-audit list keeps its status filter, whatever the drawer sends.
        if (!needApproval) {
            contractStatus = TextUtils.isEmpty(contractStatus1) ? null : contractStatus1;
        }
        productId = TextUtils.isEmpty(productId1) ? null : productId1;
        startCreateTime = TextUtils.isEmpty(startCreateTime1) ? null : startCreateTime1;
        endCreateTime = TextUtils.isEmpty(endCreateTime1) ? null : endCreateTime1;
        lowAmount = TextUtils.isEmpty(lowAmount1) ? null : lowAmount1;
        highAmount = TextUtils.isEmpty(lowAmount1) ? null : highAmount1;
        getData(false, customerName);
    }
}
