/*
 * Shows a paged, filterable list of customers and sends a tapped customer to a follow-up screen
 * that depends on how this screen was opened. Intent extras set the entry mode, a fixed status and
 * a creation-time range. The filter drawer, the search box, the sign-status popup and
 * pull-to-refresh all write shared filter fields and then call getData, which builds a JSON
 * request from those fields and the current page. A response either replaces the list or, for
 * load-more, swaps the trailing null placeholder for the next page, and then sets page to the
 * server's page plus one. Long-press deletes a customer after confirmation.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.OnLoadMoreListener;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.DensityUtils;
import com.victor.android.oa.base.tools.PhoneUtils;
import com.victor.android.oa.base.tools.RefreshUtils;
import com.victor.android.oa.base.tools.ResourceUtils;
import com.victor.android.oa.base.ui.BaseActivity;
import com.victor.android.oa.httprequest.CustomerDeleteRequest;
import com.victor.android.oa.httprequest.CustomerListRequest;
import com.victor.android.oa.httprequest.ProductListRequest;
import com.victor.android.oa.model.CustomerData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.PopupItemData;
import com.victor.android.oa.model.ProductData;
import com.victor.android.oa.model.ScreenData;
import com.victor.android.oa.model.params.CustomerDeleteParamsData;
import com.victor.android.oa.model.params.CustomerListParamsData;
import com.victor.android.oa.model.params.ProductListParamsData;
import com.victor.android.oa.ui.adapter.CustomerListAdapter;
import com.victor.android.oa.ui.adapter.PopupItemAdapter;
import com.victor.android.oa.ui.fragment.CustomerScreenFragment;
import com.victor.android.oa.ui.widget.OnCustomerScreenListener;
import com.victor.android.oa.ui.widget.dialog.NormalDialog;

import java.util.ArrayList;

/**
 * Listens for pull-to-refresh, popup row clicks, the adapter's load-more callback and the drawer
 * fragment's filter callback, and all four paths end in getData.
 */
public class CustomerListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, OnLoadMoreListener, OnCustomerScreenListener {

    @Bind(R.id.rv_customer)
    RecyclerView rvCustomer;
    @Bind(R.id.swipeRefresh)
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
    private LinearLayoutManager linearLayoutManager;
    private CustomerListRequest customerListRequest;
    private CustomerDeleteRequest customerDeleteRequest;
    /**
     * Backing list shared with the adapter. During a load-more its last element is a null
     * placeholder until the response arrives.
     */
    private ArrayList<CustomerData> customerList;
    private PopupWindow menuPopup;
    private View anchor;
    /**
     * Sign-status filter, where null means no filter. The popup sets it to "1" or "0", and the
     * drawer sets it to a value or to null.
     */
    private String signStatus;
    /**
     * Latest search text, kept so that refreshes and filter changes send it again.
     */
    private String customerName;
    /**
     * Next page number to request. It is reset to 1 before every fresh query and set from each
     * successful response to the returned page plus one.
     */
    private int page = 1;
    private NormalDialog normalDialog;
    public static final String CUSTOMER_STATUS = "customer_status";
    public static final String START_TIME = "start_time";
    public static final String END_TIME = "end_time";
    private CustomerScreenFragment customerScreenFragment;
    private String productId;
    private String startCreateTime;
    private String endCreateTime;
    private String customerStatus;
    private String customerLevel;
    private ProductListRequest productListRequest;
    private ArrayList<ScreenData> productScreenList;
    private CustomerListAdapter customerListAdapter;

    /**
     * Entry mode read from the intent. It starts as an empty string so that the equals calls and
     * the switch in toNextActivity never receive null.
     */
    private String enterType = "";
    public static final String ENTER_TYPE = "enterType";
    /**
     * Set in initView and compared with FIRST_ENTER and with "second" to choose where a tapped row
     * leads and which isMain value is sent.
     */
    private String firstEnter;
    public static final String FIRST_ENTER = "firstEnter";
    /**
     * Request code used when the default branch of toNextActivity opens the details screen.
     */
    public static final int REQUEST_CODE = 1000;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_customer_list);
        // Fills the @Bind fields from the layout that was just set. initView relies on these
        // fields being non-null.
        ButterKnife.bind(this);


    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra(ENTER_TYPE))) {
            enterType = getIntent().getStringExtra(ENTER_TYPE);
        }

        if (enterType.equals("service")) {
            toolbarTitle.setText(getString(R.string.select_customer));
        } else {
            toolbarTitle.setText(getString(R.string.select_customer));
        }

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }

        // These three values come from the starting intent and act as fixed filters in every
        // getData call. The two times are sent only when both are non-null.
        customerStatus = getIntent().getExtras().getString(CUSTOMER_STATUS);
        startCreateTime = getIntent().getExtras().getString(START_TIME);
        endCreateTime = getIntent().getExtras().getString(END_TIME);

        firstEnter = "";
        if (!TextUtils.isEmpty(getIntent().getStringExtra(FIRST_ENTER))) {
            firstEnter = getIntent().getStringExtra(FIRST_ENTER);
        }

        swipeRefresh.setOnRefreshListener(this);

        customerList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        rvCustomer.setHasFixedSize(true);
        rvCustomer.setLayoutManager(linearLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(this, R.drawable.list_divider);
        itemDecoration.setDrawable(divider);
        rvCustomer.addItemDecoration(itemDecoration);
        customerListAdapter = new CustomerListAdapter(this, rvCustomer, customerList);
        rvCustomer.setAdapter(customerListAdapter);
        customerListAdapter.setOnLoadMoreListener(this);
        RefreshUtils.autoRefresh(swipeRefresh, this);
        // createScreenView has to run before getProduct, because the product callback writes into
        // productScreenList and into the fragment that createScreenView creates.
        createScreenView();
        getProduct();

        customerListAdapter.setOnItemClickListener(new CustomerListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final CustomerData data, int position) {
                // firstEnter is passed along so that the relationship case can choose between
                // starting a new flow and returning a result.
                toNextActivity(data, firstEnter);
            }
        });

        customerListAdapter.setOnItemLongClickListener(new CustomerListAdapter.OnRecyclerViewItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, final CustomerData data, final int position) {
                // Cancel is wired to the positive button and the delete to the neutral one, so
                // only the neutral button removes the customer.
                normalDialog = new NormalDialog(CustomerListActivity.this, new NormalDialog.OnCustomDialogListener() {
                    @Override
                    public void onPositiveClick() {
                        normalDialog.dismiss();
                    }

                    @Override
                    public void onNeutralClick() {
                        normalDialog.dismiss();
                        // The position is captured at long-press time and is used later to remove
                        // the row once the server confirms the delete.
                        deleteCustomer(data, position);
                    }
                });

                normalDialog.setDialogMessage(getString(R.string.confirm_for_delete_customer_hint));
                normalDialog.setBtnPositiveTitle(getString(R.string.cancel_label));
                normalDialog.setBtnNeutralTitle(getString(R.string.sure_label));
                normalDialog.setBtnPositive(R.drawable.positive_btn_select, ContextCompat.getColor(CustomerListActivity.this, R.color.general_orange_text));
                normalDialog.setBtnNeutral(R.drawable.neutral_btn_select, ContextCompat.getColor(CustomerListActivity.this, R.color.dialog_content));
                normalDialog.show();
            }
        });
        // Built once here and reused. Its row clicks arrive in onItemClick.
        menuPopup = createMenuPopupWindow();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the box, starts a fresh page-1 query with the
                // current sign status. An empty name leaves the name filter out of the request.
                customerName = s.toString();
                page = 1;
                getData(false, signStatus, customerName);
            }
        });
    }

    /**
     * Chooses the destination from enterType. For "relationship", a firstEnter equal to
     * FIRST_ENTER starts AddRelationshipActivity with this customer as customer A. Any other
     * firstEnter hands the name and id back to the caller as customer B and closes this screen.
     * Empty or unmatched modes open the details screen for a result, so a RESULT_OK from it
     * reloads this list.
     */
    private void toNextActivity(CustomerData data, String firstEnter) {

        switch (enterType) {
            /*客户关系基本信息相关*/
            case "relationship":
                if (firstEnter.equals(FIRST_ENTER)) {
                    startActivity(new Intent(this, AddRelationshipActivity.class).putExtra("customerIdA", data.getId()).putExtra("customerNameTitle", data.getCustomerName()));
                } else {
                    setResult(RESULT_OK, new Intent()
                                    .putExtra("customerName", data.getCustomerName())
                                    .putExtra("customerIdB", data.getId())
                    );
                    finish();
                }
                break;
            /*查询客户关系相关*/
            case "queryRelationship":
                startActivity(new Intent(this, CustomerRelationshipActivity.class).putExtra("customerId", data.getId()).putExtra("customerTitle", "queryRelationship").putExtra("customerName", data.getCustomerName()));
                break;
            /*新增客户关系相关*/
            case "customerRelationshipAdd":
                startActivity(new Intent(this, CustomerTypeActivity.class).putExtra("isNestedCreate", "0").putExtra("noMain", "noMain").putExtra("1", "1").putExtra("customer_aid", data.getId()));
                break;
            default:
                Intent intent = new Intent(CustomerListActivity.this, CustomerPageDetailsActivity.class);
                intent.putExtra(ENTER_TYPE, "");
                intent.putExtra("customerId", data.getId());
                intent.putExtra("customerName", data.getCustomerName());
                intent.putExtra("customerStatus", data.getStatus());
                // The key of this extra is TAB_VIEW turned into a string, and its value is
                // TAB_VIEW itself.
                intent.putExtra(String.valueOf(CustomerPageDetailsActivity.TAB_VIEW), CustomerPageDetailsActivity.TAB_VIEW);
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    private void createScreenView() {
        ViewGroup.LayoutParams params = drawerContent.getLayoutParams();
        // The drawer takes four fifths of the screen width. Multiplying before dividing keeps
        // integer precision: 1080 px gives 1080*4/5 = 864 px.
        params.width = PhoneUtils.getScreenWidth() * 4 / 5;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        drawerContent.setLayoutParams(params);

        // Created empty here and filled later by the callback in getProduct.
        productScreenList = new ArrayList<>();
        customerScreenFragment = new CustomerScreenFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.drawer_content, customerScreenFragment).commit();
        // Filter choices made in the fragment come back through onScreenListener.
        customerScreenFragment.setScreenListener(this);

    }

    private void getProduct() {
        productListRequest = new ProductListRequest(new DataCallback<Envelope<ArrayList<ProductData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<ProductData>> envelope) {
                // Each product becomes a ScreenData whose name is the product name and whose
                // status field holds the product id.
                if (envelope.isSuccess()) {
                    ArrayList<ProductData> productLists = envelope.data;
                    for (int i = 0; i < productLists.size(); i++) {
                        ScreenData data = new ScreenData();
                        data.setName(productLists.get(i).getProductName());
                        data.setStatus(productLists.get(i).getId());
                        productScreenList.add(data);
                    }
                    // The list is appended to and never cleared, so it grows by the full product
                    // set each time this callback runs.
                    customerScreenFragment.setProductData(productScreenList);
                }
            }

            // Errors are ignored, which leaves the drawer without product choices.
            @Override
            public void onError(int statusCode, String message) {
            }
        });

        ProductListParamsData productListParamsData = new ProductListParamsData();
        // Asks for page 1 with an offset of 200 in one request, and no further product pages are
        // fetched.
        productListParamsData.setPagination(1);
        productListParamsData.setOffset(200);
        Gson gson = new Gson();
        String param = gson.toJson(productListParamsData);
        productListRequest.setPayload(param);
        productListRequest.execute(null);
    }

    /**
     * Builds and sends one customer query from the current filter fields and page. isLoadMore
     * decides how the response is merged: true drops the last list element and appends the new
     * rows, and false clears the list first. Status and name arrive as arguments, while productId,
     * the times, the level and customerStatus are read from fields.
     */
    private void getData(final boolean isLoadMore, String status, String name) {
        customerListRequest = new CustomerListRequest(new DataCallback<Envelope<ArrayList<CustomerData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<CustomerData>> envelope) {
                // The spinner is stopped on every response, whether it succeeds or not.
                swipeRefresh.setRefreshing(false);
                if (envelope.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<CustomerData> list = envelope.data;
                    if (isLoadMore) {
                        // Relies on onLoadMore having appended a null placeholder, which is
                        // removed here before the new page is added.
                        customerList.remove(customerList.size() - 1);
                    } else {
                        customerList.clear();
                    }
                    customerList.addAll(list);
                    customerListAdapter.notifyDataSetChanged();
                    // The next request asks for the page after the one returned. For example, a
                    // response with pagination 3 sets page to 4.
                    page = envelope.page.pagination + 1;
                    // Load-more stays enabled only while the server reports more rows.
                    // resetLoading lets the adapter fire onLoadMore again.
                    customerListAdapter.setLoadMoreEnabled(envelope.page.hasMore);
                    customerListAdapter.resetLoading();
                } else if (envelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                    // This status code is handled as "no results": the list empties and the
                    // empty-state text is shown.
                    customerList.clear();
                    customerListAdapter.notifyDataSetChanged();
                    customerListAdapter.setLoadMoreEnabled(false);
                    customerListAdapter.resetLoading();
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    // Any other failure keeps the current list, drops the loading row and shows the server message.
                    if (!customerList.isEmpty() && customerList.get(customerList.size() - 1) == null) {
                        customerList.remove(customerList.size() - 1);
                        customerListAdapter.notifyDataSetChanged();
                        customerListAdapter.resetLoading();
                    }
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int statusCode, String message) {
                swipeRefresh.setRefreshing(false);
                // Only a trailing null is removed, so a failed page-1 request leaves the current
                // rows as they are.
                if (!customerList.isEmpty() && customerList.get(customerList.size() - 1) == null) {
                    customerList.remove(customerList.size() - 1);
                    customerListAdapter.notifyDataSetChanged();
                    customerListAdapter.resetLoading();
                }
                makeToast(message);
            }
        });

        CustomerListParamsData customerListParamsData = new CustomerListParamsData();
        // The logged-in user's id is sent with every query.
        customerListParamsData.setUid(LoginUserData.getLoginUser().getId());

        if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7")) {
            customerListParamsData.setLevel(LoginUserData.getLoginUser().getLevel());
        }

        if (!TextUtils.isEmpty(customerStatus)) {
            customerListParamsData.setUserStatus(customerStatus);
        }
        // Each page is requested with a fixed offset of 20.
        customerListParamsData.setPagination(page);
        customerListParamsData.setOffset(20);
        /*签约*/
        if (status != null) {
            customerListParamsData.setSignStatus(status);
        }
        /*搜索*/
        if (!TextUtils.isEmpty(name)) {
            customerListParamsData.setCustomerName(name);
        }
        /*产品*/
        if (!TextUtils.isEmpty(productId)) {
            customerListParamsData.setProductId(productId);
        }
        /*创建时间*/
        if (startCreateTime != null && endCreateTime != null) {
            customerListParamsData.setStartTime(startCreateTime);
            customerListParamsData.setEndTime(endCreateTime);
        }
        /*自定义等级*/
        if (!TextUtils.isEmpty(customerLevel)) {
            customerListParamsData.setUserLevel(customerLevel);
        }

        // isMain is "1" when the screen was opened as the first step of a relationship, except in
        // the query mode. It is "0" when the screen picks the second customer. Any other
        // firstEnter leaves it unset.
        if (firstEnter.equals(FIRST_ENTER) && !enterType.equals("queryRelationship")) {/*客户关系基本信息新增客户关系A客户*/
            customerListParamsData.setIsMain("1");
        } else if (firstEnter.equals("second")) {/*客户关系基本信息新增客户关系B客户*/
            customerListParamsData.setIsMain("0");
        }

        Gson gson = new Gson();
        String param = gson.toJson(customerListParamsData);
        customerListRequest.setParams(param);
        customerListRequest.execute(null);
    }

    /**
     * Sends a delete for the customer's id with status 0. Only on server success does it remove
     * the row at the position captured at long-press. Failures keep the list and show a toast.
     */
    private void deleteCustomer(final CustomerData data, final int position) {
        customerDeleteRequest = new CustomerDeleteRequest(new DataCallback<Envelope>() {
            @Override
            public void onSuccess(Envelope envelope) {
                if (envelope.isSuccess()) {
                    customerList.remove(position);
                    customerListAdapter.notifyDataSetChanged();
                } else {
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int statusCode, String message) {
                makeToast(message);
            }
        });

        CustomerDeleteParamsData customerDeleteParamsData = new CustomerDeleteParamsData();
        customerDeleteParamsData.setId(data.getId());
        customerDeleteParamsData.setStatus(0);
        Gson gson = new Gson();
        String param = gson.toJson(customerDeleteParamsData);
        customerDeleteRequest.setParams(param);
        customerDeleteRequest.execute(this);
    }

    /**
     * Builds the sign-status menu with one row per string in the customer_manage_type array. The
     * window is 150 dp wide and focusable, and row clicks go to onItemClick.
     */
    private PopupWindow createMenuPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.customer_status_popup, null);
        ListView listView = (ListView) view.findViewById(R.id.listView);
        ArrayList<PopupItemData> popupItemList = new ArrayList<>();
        String[] items = ResourceUtils.getStringArray(R.array.customer_manage_type);

        for (int i = 0; i < items.length; i++) {
            PopupItemData popupItemData = new PopupItemData();
            popupItemData.setTitle(items[i]);
            popupItemList.add(popupItemData);
        }
        PopupItemAdapter adapter = new PopupItemAdapter(this, popupItemList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        PopupWindow popupWindow = new PopupWindow(view, DensityUtils.dp2px(this, 150.0f), ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setTouchable(true);//设置popupWindow可点击
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

        // 设置动画
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        return popupWindow;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any OK result reloads the list, whatever the request code.
        if (resultCode == RESULT_OK) {
            RefreshUtils.autoRefresh(swipeRefresh, this);
        }
    }

    @Override
    public void whenDestroy() {
        // Each field holds only the latest request of its kind, so only that request is cancelled.
        if (customerListRequest != null) {
            customerListRequest.cancel();
        }
        if (customerDeleteRequest != null) {
            customerDeleteRequest.cancel();
        }

        if (productListRequest != null) {
            productListRequest.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // When isDrawerOpen returns true for the drawer, back only closes the drawer. Otherwise the screen
        // finishes.
        if (!drawerLayout.isDrawerOpen(drawerContent)) {
            finish();
        } else {
            drawerLayout.closeDrawer(drawerContent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_customer_list, menu);
        // The settings item gets a custom action view. Its screen button opens the filter drawer
        // and is stored in anchor.
        MenuItem item = menu.findItem(R.id.action_settings);
        item.setActionView(R.layout.customer_action_bar_icon);

        LinearLayout customItem = (LinearLayout) item.getActionView().findViewById(R.id.action_view);
        ImageButton btn = (ImageButton) item.getActionView().findViewById(R.id.ib_screen);
        anchor = btn;
        btn.setOnClickListener(new View.OnClickListener() {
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
            // Up goes through onBackPressed, so an open drawer closes before the screen is left.
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_settings:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // A pull resets to page 1 and replaces the list, keeping the current sign status and
        // search text.
        page = 1;
        getData(false, signStatus, customerName);
    }

    @Override
    public void onLoadMore() {
        // The null entry is the loading row. The success path of getData removes it, and the
        // failure paths remove it only while it is still the last element.
        customerList.add(null);
        customerListAdapter.notifyItemInserted(customerList.size() - 1);
        rvCustomer.smoothScrollToPosition(customerList.size());
        getData(true, signStatus, customerName);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        menuPopup.dismiss();
        // Row 0 selects sign status "1" and any other row selects "0". Both restart from page 1.
        if (position == 0) {
            page = 1;
            signStatus = "1";
            getData(false, signStatus, customerName);
        } else {
            page = 1;
            signStatus = "0";
            getData(false, signStatus, customerName);
        }
    }

    @Override
    public void onScreenListener(String signStatus, String customerLevel, String productId, String startCreateTime, String endCreateTime) {
        // Empty strings from the drawer become null so that getData leaves those filters out. For
        // example, an empty productId clears an earlier product filter. customerName is kept from
        // the search box.
        page = 1;
        this.signStatus = TextUtils.isEmpty(signStatus) ? null : signStatus;
        this.customerLevel = TextUtils.isEmpty(customerLevel) ? null : customerLevel;
        this.productId = TextUtils.isEmpty(productId) ? null : productId;
        this.startCreateTime = TextUtils.isEmpty(startCreateTime) ? null : startCreateTime;
        this.endCreateTime = TextUtils.isEmpty(endCreateTime) ? null : endCreateTime;
        getData(false, this.signStatus, customerName);
    }
}
