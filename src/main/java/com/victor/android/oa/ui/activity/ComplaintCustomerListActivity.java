/*
 * Shows a paged, searchable list of customers that can be filtered from a side drawer and from a
 * menu list, opened to show the customer's contracts, or deleted after a confirm dialog. Pull to
 * refresh, search text, a menu choice and a drawer filter all reset page to 1 and call getData.
 * getData cancels the request in flight, builds the query from the shared filter fields and
 * refills customerList. Load more appends a null placeholder row and calls getData with isLoadMore
 * true, and the callbacks remove that row. whenDestroy cancels whichever of the three requests
 * exist.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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
 * The activity is its own listener for refresh, menu-list clicks, load more and the drawer's
 * filter callback, so all of them read and write the same filter and paging fields below.
 */
public class ComplaintCustomerListActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener,
        OnLoadMoreListener,
        OnCustomerScreenListener {

    /**
     * 跳转类型
     */
    public static final String ENTER_TYPE = "enterType";
    /**
     * ButterKnife.bind fills these fields in onCreate. They need package access because the
     * generated binder assigns them directly.
     */
    @Bind(R.id.rv_customer)
    RecyclerView rvCustomer;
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
     * 入口类型
     */
    private String enterType;

    /**
     * Built once in initView. Clicks on its list rows arrive in onItemClick, which dismisses it.
     */
    private PopupWindow menuPopup;
    /**
     * This is the same list instance the adapter shows. While a load more is pending, its last
     * element is a null placeholder row.
     */
    private ArrayList<CustomerData> customerList;
    /**
     * The page number getData requests next. It is reset to 1 before any fresh query. After a
     * successful load it becomes the server's pagination plus 1, so if page 2 comes back, the next
     * load more asks for 3.
     */
    private int page = 1;
    private CustomerListAdapter customerListAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Kept so that a new query can cancel the previous one and whenDestroy can cancel the last
     * one.
     */
    private CustomerListRequest customerListRequest;
    private CustomerDeleteRequest customerDeleteRequest;
    private View anchor;

    /**
     * Kept in a field so the dialog's own button listener can dismiss it.
     */
    private NormalDialog normalDialog;

    // 客户的近期跟单时间
    private String startCreateTime;
    /**
     * getData sends the time range only when both ends are non-null; a single end is not sent.
     */
    private String endCreateTime;

    // 客户名字
    private String customerName;

    // 客户等级
    private String customerLevel;

    // 客户状态
    private String customerStatus;

    // 客户跟单状态
    private String signStatus;

    // 产品Id
    private String productId;

    // 筛选器Fragment
    private CustomerScreenFragment customerScreenFragment;

    // 产品列表表单
    private ArrayList<ScreenData> productScreenList;

    // 获取产品请求
    private ProductListRequest productListRequest;

    @Override
    public void onCreate() {
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates.
        setContentView(R.layout.activity_customer);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        // View setup runs here, after onCreate has bound the views.
        initView();
    }

    private void initView() {
        toolbarTitle.setText(getString(R.string.complaint_customer));
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }

        // The starting intent must carry extras. The value is passed on unchanged when a customer
        // is opened.
        enterType = getIntent().getExtras().getString(ENTER_TYPE);
        swipeRefresh.setOnRefreshListener(this);
        customerList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        rvCustomer.setHasFixedSize(true);
        rvCustomer.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.title_divider_line));
        rvCustomer.addItemDecoration(dividerItemDecoration);
        // The adapter gets customerList itself, so the list changes in the callbacks plus the
        // notify calls decide what is shown.
        customerListAdapter = new CustomerListAdapter(this, rvCustomer, customerList);
        rvCustomer.setAdapter(customerListAdapter);
        customerListAdapter.setOnLoadMoreListener(this);

        // RefreshUtils gets the layout and this activity as the refresh listener. Nothing else in
        // initView loads the first page of customers.
        RefreshUtils.autoRefresh(swipeRefresh, this);

        // createScreenView has to run before getProduct, because the product callback writes into
        // productScreenList and customerScreenFragment, which createScreenView creates.
        createScreenView();
        getProduct();

        customerListAdapter.setOnItemClickListener(new CustomerListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, CustomerData data, int position) {
                Intent intent = new Intent(ComplaintCustomerListActivity.this, CustomerAssociatedContractActivity.class);
                intent.putExtra("customerId", data.getId());
                // An empty contract status is passed, and the entry type is forwarded as received.
                intent.putExtra("contractStatus","");
                intent.putExtra(ENTER_TYPE, enterType);
                startActivity(intent);
            }
        });

        customerListAdapter.setOnItemLongClickListener(new CustomerListAdapter.OnRecyclerViewItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, final CustomerData data, final int position) {
                normalDialog = new NormalDialog(ComplaintCustomerListActivity.this,
                        new NormalDialog.OnCustomDialogListener() {

                            @Override
                            public void onPositiveClick() {
                                // The positive button is labelled cancel below, so it only closes
                                // the dialog.
                                normalDialog.dismiss();
                            }

                            @Override
                            public void onNeutralClick() {
                                normalDialog.dismiss();
                                // The deleteCustomer callback removes this customer from
                                // customerList.
                                deleteCustomer(data, position);
                            }
                        });
                normalDialog.setDialogMessage(getString(R.string.delete_customer));
                normalDialog.setBtnPositiveTitle(getString(R.string.cancel));
                normalDialog.setBtnNeutralTitle(getString(R.string.confirm));
                normalDialog.setBtnPositive(R.drawable.abc_popup_background_mtrl_mult,
                        ContextCompat.getColor(ComplaintCustomerListActivity.this, R.color.colorPrimary));
                normalDialog.setBtnNeutral(R.drawable.red_btn_atom,
                        ContextCompat.getColor(ComplaintCustomerListActivity.this, R.color.clean_red));
                normalDialog.show();
            }
        });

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
                // Every edit, down to a single character, restarts the query at page 1. getData
                // cancels the previous request before starting the new one.
                customerName = s.toString();
                page = 1;
                getData(false, signStatus, customerName);

            }
        });
    }

    private void createScreenView() {
        // 设置筛选器内容宽度，高度，默认为屏幕的4/5,高度则和屏幕一样
        ViewGroup.LayoutParams params = drawerContent.getLayoutParams();
        // For a 1080 px wide screen this gives 1080 * 4 / 5 = 864 px. The multiplication comes
        // first so the integer division loses less.
        params.width = PhoneUtils.getScreenWidth() * 4 / 5;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        drawerContent.setLayoutParams(params);

        // 初始化产品筛选数据
        productScreenList = new ArrayList<>();

        // 将Fragment嵌入到筛选器FrameLayout容器中
        customerScreenFragment = new CustomerScreenFragment();
        // The fragment goes into drawer_content, the same view the drawer opens and closes.
        getSupportFragmentManager().beginTransaction().add(R.id.drawer_content, customerScreenFragment).commit();

        // 设置筛选器的监听
        customerScreenFragment.setScreenListener(this);
    }

    private void getProduct() {
        // The product list feeds the drawer's product filter and is requested once, from initView.
        productListRequest = new ProductListRequest(
                new DataCallback<Envelope<ArrayList<ProductData>>>() {
                    @Override
                    public void onSuccess(Envelope<ArrayList<ProductData>> data) {
                        if (data.isSuccess()) {
                            ArrayList<ProductData> productList = data.data;
                            // Each product becomes one screen entry: its name is the label and its
                            // id is stored as the status. Entries are appended, not replaced.
                            for (int i = 0; i < productList.size(); i++) {
                                ScreenData screenData = new ScreenData();
                                screenData.setName(productList.get(i).getProductName());
                                screenData.setStatus(productList.get(i).getId());
                                productScreenList.add(screenData);
                            }

                            customerScreenFragment.setProductData(productScreenList);
                        }

                    }

                    @Override
                    public void onError(int errorCode, String msg) {

                    }
                });

        ProductListParamsData productListParamsData = new ProductListParamsData();
        // One request for pagination 1 with offset 200. No further product pages are requested.
        productListParamsData.setPagination(1);
        productListParamsData.setOffset(200);

        Gson gson = new Gson();
        String params = gson.toJson(productListParamsData);
        productListRequest.setPayload(params);
        productListRequest.execute(null);
    }

    private void getData(final boolean isLoadMore, String signStatus, String customerName) {
        // The earlier request is cancelled before the new one is built, and the field then points
        // at the new request.
        if (customerListRequest != null) {
            customerListRequest.cancel();
        }
        customerListRequest = new CustomerListRequest(new DataCallback<Envelope<ArrayList<CustomerData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<CustomerData>> data) {
                // The refresh indicator is stopped on every outcome, including failure below.
                swipeRefresh.setRefreshing(false);
                if (data.isSuccess()) {
                    // 影藏为空提示信息
                    tvEmpty.setVisibility(View.GONE);

                    ArrayList<CustomerData> customers = data.data;
                    // For load more, the last row is the null placeholder added by onLoadMore, so
                    // it is removed before the new page is appended. A fresh query replaces the
                    // whole list instead.
                    if (isLoadMore) {
                        // 删除"正在加载"
                        customerList.remove(customerList.size() - 1);
                    } else {
                        customerList.clear();
                    }
                    customerList.addAll(customers);
                    customerListAdapter.notifyDataSetChanged();

                    // The next page comes from the server's reported pagination, not the local
                    // counter. hasMore decides whether the adapter may ask for another page.
                    page = data.page.pagination + 1;
                    customerListAdapter.setLoadMoreEnabled(data.page.hasMore);
                    customerListAdapter.resetLoading();
                } else if (data.status.code == Envelope.Status.CODE_QUERY_ERROR) {

                    // CODE_QUERY_ERROR is treated as an empty result: the list is cleared, further
                    // paging is switched off and the empty text is shown.
                    customerList.clear();
                    customerListAdapter.notifyDataSetChanged();
                    customerListAdapter.setLoadMoreEnabled(false);
                    customerListAdapter.resetLoading();

                    // 显示为空提示信息
                    tvEmpty.setVisibility(View.VISIBLE);

                } else {
                    // Any other failure keeps the rows already loaded. It drops only a trailing
                    // null placeholder, if one is present, so the loading row does not stay on
                    // screen.
                    if (!customerList.isEmpty() && customerList.get(customerList.size() - 1) == null) {
                        customerList.remove(customerList.size() - 1);
                        customerListAdapter.notifyDataSetChanged();
                        customerListAdapter.resetLoading();
                    }
                    ComplaintCustomerListActivity.this.makeToast(data.getMesage());
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                swipeRefresh.setRefreshing(false);
                // A network or parse error gets the same placeholder cleanup as a failed status,
                // followed by a toast with the error message.
                if (!customerList.isEmpty() && customerList.get(customerList.size() - 1) == null) {
                    customerList.remove(customerList.size() - 1);
                    customerListAdapter.notifyDataSetChanged();
                    customerListAdapter.resetLoading();
                }
                ComplaintCustomerListActivity.this.makeToast(msg);
            }
        });

        CustomerListParamsData customerListParamsData = new CustomerListParamsData();
        // The logged-in user's id is sent with every query, whatever the filters.
        customerListParamsData.setUid(LoginUserData.getLoginUser().getId());

        // 用户状态不为7时按登录用户的级别查询
        if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7")){
            customerListParamsData.setLevel(LoginUserData.getLoginUser().getLevel());
        }

        if (!TextUtils.isEmpty(customerStatus)) {
            customerListParamsData.setUserStatus(customerStatus);
        }

        customerListParamsData.setPagination(page);
        customerListParamsData.setOffset(20);

        // 客户跟单状态
        if (signStatus != null) {
            // signStatus and customerName here are the method parameters, while the other filters
            // read fields directly. Every caller passes the fields, so the values match. Unlike
            // the text filters, an empty signStatus string would still be sent; only null leaves
            // it out.
            customerListParamsData.setSignStatus(signStatus);
        }

        // 客户名
        if (!TextUtils.isEmpty(customerName)) {
            customerListParamsData.setCustomerName(customerName);
        }


        // 客户产品
        if (!TextUtils.isEmpty(productId)) {
            customerListParamsData.setProductId(productId);
        }

        // 跟单时间最大值和最小值
        if (startCreateTime != null && endCreateTime != null) {
            // The range is sent only as a pair, so a drawer entry with just one end set filters
            // nothing by time.
            customerListParamsData.setStartTime(startCreateTime);
            customerListParamsData.setEndTime(endCreateTime);
        }

        // 客户等级
        if (!TextUtils.isEmpty(customerLevel)) {
            customerListParamsData.setUserLevel(customerLevel);
        }

        Gson gson = new Gson();
        String params = gson.toJson(customerListParamsData);
        customerListRequest.setParams(params);
        customerListRequest.execute(null);
    }

    /**
     * 删除客户
     */
    private void deleteCustomer(final CustomerData data, final int position) {
        // Copied to a differently named local because the callback's own parameter is also called
        // data and would hide the customer.
        final CustomerData customer = data;
        customerDeleteRequest = new CustomerDeleteRequest(new DataCallback<Envelope>() {
            @Override
            public void onSuccess(Envelope data) {
                if (data.isSuccess()) {
                    // The row is removed by object (equals) rather than by the long-clicked
                    // position, so the right row goes even if the list has shifted since the
                    // click.
                    customerList.remove(customer);
                    customerListAdapter.notifyDataSetChanged();

                } else {
                    ComplaintCustomerListActivity.this.makeToast(data.getMesage());
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                ComplaintCustomerListActivity.this.makeToast(msg);
            }
        });

        CustomerDeleteParamsData customerDeleteParamsData = new CustomerDeleteParamsData();
        customerDeleteParamsData.setId(data.getId());
        customerDeleteParamsData.setStatus(0);
        Gson gson = new Gson();
        String params = gson.toJson(customerDeleteParamsData);
        customerDeleteRequest.setParams(params);
        customerDeleteRequest.execute(ComplaintCustomerListActivity.this);
    }

    // 管理菜单Menu
    private PopupWindow createMenuPopupWindow() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_menu, null);
        ListView lvMenu = (ListView) popupView.findViewById(R.id.lv_menu);

        ArrayList<PopupItemData> itemList = new ArrayList<>();
        // One menu row is built for each string in the array, with only its title set.
        String[] popupItems = ResourceUtils.getStringArray(R.array.popup_array_2);
        for (int i = 0; i < popupItems.length; i++) {
            PopupItemData data = new PopupItemData();
            data.setTitle(popupItems[i]);
            itemList.add(data);
        }

        PopupItemAdapter menuAdapter = new PopupItemAdapter(this, itemList);
        lvMenu.setAdapter(menuAdapter);
        lvMenu.setOnItemClickListener(this);


        // The width is 150 dp converted to pixels and the height wraps the list. The last argument
        // makes the popup focusable.
        PopupWindow menuPopup = new PopupWindow(popupView, DensityUtils.dpToPx(this, 150.0F), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menuPopup.setTouchable(true);
        menuPopup.setOutsideTouchable(true);
        menuPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        menuPopup.setAnimationStyle(R.style.Animation);

        return menuPopup;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void whenDestroy() {
        // Each request field stays null until its request is first made, hence the checks before
        // cancelling.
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
        // Back closes the filter drawer first if it is open, and finishes the activity only when
        // it is already closed.
        if (!drawerLayout.isDrawerOpen(drawerContent)) {
            finish();
        } else {
            drawerLayout.closeDrawer(drawerContent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_screen, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_item_popup);
        // The action layout replaces the menu item's default view, so taps go to ibMenu's own
        // listener rather than to onOptionsItemSelected.
        menuItem.setActionView(R.layout.action_button);

        LinearLayout llActionMenu = (LinearLayout) menuItem.getActionView().findViewById(R.id.ll_action_menu);
        ImageButton ibMenu = (ImageButton) menuItem.getActionView().findViewById(R.id.ib_menu);
        anchor = ibMenu;

        ibMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 显示筛选Drawer
                drawerLayout.openDrawer(drawerContent);
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in initView is routed through onBackPressed, so it also closes
            // an open drawer before leaving.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // A pull to refresh keeps every current filter and only starts again from the first page.
        page = 1;
        getData(false, signStatus, customerName);
    }

    @Override
    public void onLoadMore() {
        // The null element is the loading placeholder. getData's callbacks remove it on success
        // and on most failures, and a query error clears the whole list.
        customerList.add(null);
        customerListAdapter.notifyItemInserted(customerList.size() - 1);
        rvCustomer.smoothScrollToPosition(customerList.size());
        getData(true, signStatus, customerName);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        menuPopup.dismiss();
        // Row 0 sets sign status "1" and every other row sets "0". Either way the query restarts
        // at page 1 with the current name and drawer filters.
        if (position == 0) {

            page = 1;
            this.signStatus = "1";
            getData(false, signStatus, customerName);
        } else {
            page = 1;
            this.signStatus = "0";
            getData(false, signStatus, customerName);
        }
    }

    @Override
    public void onScreenListener(String sign, String level, String product, String startTime, String endTime) {
        page = 1;

        // Empty strings from the drawer become null, so getData leaves those filters out. The
        // typed customerName is kept as it is.
        this.signStatus = TextUtils.isEmpty(sign) ? null : sign;

        this.customerLevel = TextUtils.isEmpty(level) ? null : level;

        this.productId = TextUtils.isEmpty(product) ? null : product;
        this.startCreateTime = TextUtils.isEmpty(startTime) ? null : startTime;
        this.endCreateTime = TextUtils.isEmpty(endTime) ? null : endTime;

        this.getData(false, signStatus, customerName);
    }
}
