/*
 * Shows a paged, searchable list of customers and sends a tapped customer to another screen,
 * chosen by the launch intent's enterType and firstEnter extras. Startup runs a chain: the product
 * request ends, whether it succeeds or not, in the partner request, which ends in initMenus;
 * initMenus builds the three drop-down filters and attaches the list to the screen. Search text,
 * drop-down picks, the sign-status popup and the side-drawer screen fragment all write shared
 * filter fields, reset page to 1 and call getData, which builds one JSON query from those fields.
 * Paging appends a null placeholder row, which getData's callbacks later remove.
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
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zaldetia.dropdownmenu.DropDownMenu;
import com.zaldetia.dropdownmenu.view.SingleMenuView;
import com.victor.android.oa.R;
import com.victor.android.oa.base.OnLoadMoreListener;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.DensityUtils;
import com.victor.android.oa.base.tools.PhoneUtils;
import com.victor.android.oa.base.tools.RefreshUtils;
import com.victor.android.oa.base.tools.ResourceUtils;
import com.victor.android.oa.base.ui.BaseActivity;
import com.victor.android.oa.httprequest.CustomerDeleteRequest;
import com.victor.android.oa.httprequest.CustomerListActivityRequest;
import com.victor.android.oa.httprequest.MyPartnerRequest;
import com.victor.android.oa.httprequest.ProductListRequest;
import com.victor.android.oa.model.CustomerData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.PartnerDetailData;
import com.victor.android.oa.model.PopupItemData;
import com.victor.android.oa.model.ProductData;
import com.victor.android.oa.model.params.CustomerDeleteParamsData;
import com.victor.android.oa.model.params.CustomerListParamsData;
import com.victor.android.oa.model.params.ProductListParamsData;
import com.victor.android.oa.ui.adapter.CustomerListAdapter;
import com.victor.android.oa.ui.adapter.PopupItemAdapter;
import com.victor.android.oa.ui.fragment.CustomerListScreenFragment;
import com.victor.android.oa.ui.widget.OnCustomerListScreenListener;
import com.victor.android.oa.ui.widget.dialog.NormalDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 客户列表
 */
public class NewCustomerListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, OnLoadMoreListener, OnCustomerListScreenListener {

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
    private View anchor;
    /**
     * Set in onPostCreate and used as the context inside anonymous listeners, dialogs and the menu
     * views.
     */
    private NewCustomerListActivity instance;
    private RecyclerView rvCustomer;
    private LinearLayoutManager linearLayoutManager;
    private CustomerListAdapter customerListAdapter;
    /**
     * Backing list shared with the adapter; during a load-more its last element is a null
     * placeholder row.
     */
    private ArrayList<CustomerData> customerList;
    private PopupWindow menuPopup;
    /**
     * Current search text; null until the search box first changes, and sent as the key filter
     * only when non-empty.
     */
    private String customerName;
    private CustomerListActivityRequest customerListActivityRequest;
    private CustomerDeleteRequest customerDeleteRequest;
    private NormalDialog normalDialog;
    private CustomerListScreenFragment customerListScreenFragment;

    /**
     * Null leaves the sign filter out of the query; the popup sets "1" or "0", and the screen
     * drawer can set any value it reports.
     */
    private String signStatus;

    /**
     * Next pagination index to request; reset to 1 for each new query and set to the server's
     * pagination plus one after a successful load.
     */
    private int page = 1;
    /**
     * Defaults to empty so the equals call in initView and the string switch in toNextActivity
     * never see null; any value other than the three switch cases opens the detail screen.
     */
    private String enterType = "";
    /**
     * Customer-type filter, seeded from the CUSTOMER_STATUS extra and later replaced by the type
     * menu's code string; null or empty leaves it out of the query.
     */
    private String customerStatus;
    private ProductListRequest productListRequest;
    private ArrayList<ProductData> productList;
    /**
     * Id of the product chosen in the product menu, sent only when non-empty.
     */
    private String productId;
    private String startCreateTime;
    private String endCreateTime;

    private String customerLevel;
    private String province;
    private String city;
    private String district;
    public static final String FIRST_ENTER = "firstEnter";
    public static final String END_TIME = "end_time";
    public static final String START_TIME = "start_time";
    public static final String CUSTOMER_STATUS = "customer_status";
    public static final String ENTER_TYPE = "enterType";
    /**
     * Empty unless the FIRST_ENTER extra is set; compared with FIRST_ENTER and "second" to choose
     * the relationship flow and the isMain filter.
     */
    private String firstEnter;
    /**
     * Request code for the detail screen.
     */
    public static final int REQUEST_CODE = 1000;

    private DropDownMenu mDropDownMenu;
    /**
     * Filled by initMenus in header order (partner, type, product) so each view lines up with its
     * header.
     */
    private List<View> popupViews = new ArrayList<>();
    private SingleMenuView singleMenuViewJoin;
    private SingleMenuView singleMenuViewType;
    private MyPartnerRequest myPartnerRequest;
    private ArrayList<PartnerDetailData> partnerList;
    /**
     * Menu labels parallel to partnerList, with the placeholder at index 0, so a menu position
     * indexes partnerList directly.
     */
    private String[] partners;
    private SingleMenuView singleMenuViewProduct;
    private String[] products;
    /**
     * Partner chosen in the partner menu; when it is empty getData queries by the logged-in user's
     * id instead.
     */
    private String uid;
    private String[] headers;
    /**
     * Holds the RecyclerView; it appears on screen only once initMenus passes it to the drop-down
     * menu as its content.
     */
    private View contentView;


    @Override
    public void onCreate() {
        setContentView(R.layout.activity_new_customer_list);
        // Must follow setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        instance = this;

        initView();
    }


    private void initView() {
        // Inflated without a parent, so the list is not attached yet; initMenus attaches it.
        contentView = LayoutInflater.from(instance).inflate(R.layout.cust_recycle, null);
        rvCustomer = (RecyclerView) contentView.findViewById(R.id.rv_customer);
        // Looked up now so getData can call closeMenu even before the filter menus are built.
        mDropDownMenu = (DropDownMenu) findViewById(R.id.dropDownMenu);
        // 判断跳转方向
        if (!TextUtils.isEmpty(getIntent().getStringExtra(ENTER_TYPE))) {
            enterType = getIntent().getStringExtra(ENTER_TYPE);
        }
        // 设置标题
        if (enterType.equals("service")) {
            toolbarTitle.setText(getString(R.string.customer_list));
        } else {
            toolbarTitle.setText(getString(R.string.customer_list));
        }

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }


        // Reads the extras bundle directly, so the launching intent is expected to carry extras;
        // these seed the type and date filters for the first query.
        customerStatus = getIntent().getExtras().getString(CUSTOMER_STATUS);
        startCreateTime = getIntent().getExtras().getString(START_TIME);
        endCreateTime = getIntent().getExtras().getString(END_TIME);

        //区分跳转类型
        firstEnter = "";
        if (!TextUtils.isEmpty(getIntent().getStringExtra(FIRST_ENTER))) {
            firstEnter = getIntent().getStringExtra(FIRST_ENTER);
        }

        // The pull gesture is off, but the listener stays registered and getData's callbacks still
        // clear the refreshing state.
        swipeRefresh.setEnabled(false);//关闭下拉刷新
        swipeRefresh.setOnRefreshListener(this);

        customerList = new ArrayList<>();

        linearLayoutManager = new LinearLayoutManager(this);
        rvCustomer.setHasFixedSize(true);
        // A fixed size lets the RecyclerView skip re-measuring itself when its adapter contents
        // change.
        rvCustomer.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);//设置android:divider属性一样的效果
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_divider_shape));//设置分割线样式
        rvCustomer.addItemDecoration(dividerItemDecoration);

        // The adapter keeps this same list object, so later code edits customerList in place and
        // then notifies the adapter.
        customerListAdapter = new CustomerListAdapter(this, rvCustomer, customerList);
        rvCustomer.setAdapter(customerListAdapter);
        customerListAdapter.setOnLoadMoreListener(this);


        // Starts the first load through the refresh helper, passing this activity as the refresh
        // listener.
        RefreshUtils.autoRefresh(swipeRefresh, this);


        // Builds the drawer filter before the product request starts the chain that ends in
        // initMenus.
        createScreenView();

        // 获取产品列表
        getProduct();
        customerListAdapter.setOnItemClickListener(new CustomerListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, CustomerData customerData, int position) {
                toNextActivity(customerData, firstEnter);
            }
        });

        // A long press asks for confirmation: the neutral button, titled OK, deletes, and the
        // positive button, titled Cancel, only dismisses.
        customerListAdapter.setOnItemLongClickListener(new CustomerListAdapter.OnRecyclerViewItemLongClickListener() {
            @Override
            public void onItemLongClick(View v, final CustomerData customerData, final int position) {
                normalDialog = new NormalDialog(instance, new NormalDialog.OnCustomDialogListener() {
                    @Override
                    public void onPositiveClick() {
                        normalDialog.dismiss();
                    }

                    @Override
                    public void onNeutralClick() {
                        normalDialog.dismiss();
                        deleteCustomer(customerData, position);
                    }
                });

                normalDialog.setDialogMessage(getString(R.string.are_you_sure_delete));
                normalDialog.setBtnPositiveTitle(getString(R.string.cancel));
                normalDialog.setBtnNeutralTitle(getString(R.string.ok));
                normalDialog.setBtnPositive(R.mipmap.uhf_tag, ContextCompat.getColor(instance, R.color.white));
                normalDialog.setBtnNeutral(R.mipmap.uhf_tag_off, ContextCompat.getColor(instance, R.color.red));
                normalDialog.show();
            }
        });

        // Created once and reused; clicks on its rows reach onItemClick on this activity.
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
                // Every edit, including each keystroke, resets to page 1 and starts a new request;
                // the request field keeps only the latest one for cancelling.
                customerName = s.toString();

                page = 1;
                getData(false, signStatus, customerName);
            }
        });
    }

    /**
     * Second step of the startup chain: in every branch it prepends a placeholder partner, builds
     * the partner labels and calls initMenus with the products built earlier.
     */
    private void getPartner() {
        myPartnerRequest = new MyPartnerRequest(new DataCallback<Envelope<ArrayList<PartnerDetailData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<PartnerDetailData>> data) {
                if (data.isSuccess()) {
                    partnerList = data.data;
                    // The placeholder, created without a uid, sits at index 0 so menu positions
                    // stay aligned with partnerList.
                    PartnerDetailData partnerData = new PartnerDetailData();
                    partnerData.setCompanyName("不限");
                    partnerList.add(0, partnerData);
                    partners = new String[partnerList.size()];
                    for (int i = 0; i < partnerList.size(); i++) {
                        partners[i] = partnerList.get(i).getCompanyName();
                    }
                    initMenus(products, partners);
                } else {
                    // A failed status yields a list holding only the placeholder, so the partner
                    // menu still has one entry.
                    partnerList = new ArrayList<PartnerDetailData>();
                    PartnerDetailData partnerData = new PartnerDetailData();
                    partnerData.setCompanyName("不限");
                    partnerList.add(0, partnerData);
                    partners = new String[partnerList.size()];
                    for (int i = 0; i < partnerList.size(); i++) {
                        partners[i] = partnerList.get(i).getCompanyName();
                    }
                    initMenus(products, partners);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                partnerList = new ArrayList<PartnerDetailData>();
                PartnerDetailData partnerData = new PartnerDetailData();
                partnerData.setCompanyName("不限");
                partnerList.add(0, partnerData);
                partners = new String[partnerList.size()];
                for (int i = 0; i < partnerList.size(); i++) {
                    partners[i] = partnerList.get(i).getCompanyName();
                }
                initMenus(products, partners);
            }
        });

        PartnerDetailData params = new PartnerDetailData();
        // The request carries only the logged-in user's uid.
        params.setUid(LoginUserData.getLoginUser().getUid());
        Gson gson = new Gson();
        String json = gson.toJson(params);
        myPartnerRequest.setRequestParams(json);
        myPartnerRequest.execute(null);
    }

    /**
     * Builds three single-choice menus in the same order as headers, installs them with
     * contentView as the menu content, then wires their listeners; products and partners must
     * already be filled.
     */
    private void initMenus(String[] products, String[] partners) {
        customerListAdapter.notifyDataSetChanged();
        headers = new String[]{"合伙人", "客户类型", "产品"};
        String[] joins = partners;
        // Positions map to type codes in initListener: 0 clears the filter, and 1 to 4 map to "1",
        // "2", "4" and "5".
        final String[] customerTypes = {"不限","青少年", "终身弟子","合伙人", "渠道"};
        final String[] products1 = products;
        singleMenuViewJoin = new SingleMenuView(instance, joins);
        popupViews.add(singleMenuViewJoin);
        singleMenuViewType = new SingleMenuView(instance, customerTypes);
        popupViews.add(singleMenuViewType);
        singleMenuViewProduct = new SingleMenuView(instance, products1);
        popupViews.add(singleMenuViewProduct);
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
        initListener();
    }
    /**
     * Each selection shortens its tab text, stores the chosen filter, restarts at page 1 and
     * reloads the list.
     */
    private void initListener() {

        singleMenuViewJoin.setOnSelectListener(new SingleMenuView.OnSelectListener() {

            @Override
            public void onSelect(int item, String sjoin) {
                // Tab text is capped at three characters plus an ellipsis: a five-character label
                // "ABCDE" shows as "ABC...", while a three-character label shows unchanged;
                // substring counts UTF-16 units.
                if (sjoin.length()>3){
                    String after = sjoin.substring(0,3);
                    mDropDownMenu.setTabText(after+"...");
                }else {
                    mDropDownMenu.setTabText(sjoin);
                }
                // item indexes partnerList directly because partners was built from it in order;
                // position 0 is the placeholder, built without setUid.
                uid = partnerList.get(item).getUid();
                page = 1;
                getData(false, signStatus, customerName);
                mDropDownMenu.closeMenu();
            }
        });
        singleMenuViewType.setOnSelectListener(new SingleMenuView.OnSelectListener() {

            @Override
            public void onSelect(int item, String sjoin) {
                // Example: choosing position 3 sets customerStatus to "4"; any other index outside
                // 0 to 4 keeps the previous value.
                switch (item) {
                    case 0:
                        customerStatus = "";
                        break;
                    case 1:
                        customerStatus = "1";
                        break;
                    case 2:
                        customerStatus = "2";
                        break;
                    case 3:
                        customerStatus = "4";
                        break;
                    case 4:
                        customerStatus = "5";
                        break;
                    default:
                        break;
                }
                if (sjoin.length()>3){
                    String after = sjoin.substring(0,3);
                    mDropDownMenu.setTabText(after+"...");
                }else {
                    mDropDownMenu.setTabText(sjoin);
                }
                page = 1;
                getData(false, signStatus, customerName);
                mDropDownMenu.closeMenu();
            }
        });
        singleMenuViewProduct.setOnSelectListener(new SingleMenuView.OnSelectListener() {

            @Override
            public void onSelect(int item, String product) {
                if (product.length()>3){
                    String after = product.substring(0,3);
                    mDropDownMenu.setTabText(after+"...");
                }else {
                    mDropDownMenu.setTabText(product);
                }
                // Same alignment as partners: products was built from productList in order, so
                // position 0 is the placeholder product.
                productId = productList.get(item).getId();
                page = 1;
                getData(false, signStatus, customerName);
                mDropDownMenu.closeMenu();
            }
        });
    }

    /**
     * The switch on enterType picks the target; firstEnter only matters for "relationship", where
     * it decides between opening the add-relationship screen and returning this customer to the
     * caller.
     */
    private void toNextActivity(CustomerData customerData, String firstEnter) {

        switch (enterType) {
            case "relationship":
                if (firstEnter.equals(FIRST_ENTER)) {
                    //跳转新增关联关系
                    startActivity(new Intent(this, AddRelationshipActivity.class)
                            .putExtra("customerIdA", customerData.getId())
                            .putExtra("customerNameTitle", customerData.getCustomerName()));
                } else {
                    //将关联的信息传到上个页面，新增关联关系
                    setResult(RESULT_OK, new Intent()
                            .putExtra("customerName", customerData.getCustomerName())
                            .putExtra("customerIdB", customerData.getId()));
                    // Ends this screen so the result set just above reaches the caller.
                    finish();
                }
                break;
            case "queryRelationship":
                //查询客户关联的关系
                startActivity(new Intent(this, CustomerRelationshipActivity.class)
                        .putExtra("customerId", customerData.getId())
                        .putExtra("customerTitle", "queryRelationship")
                        .putExtra("customerName", customerData.getCustomerName()));
                break;
            case "customerRelationshipAdd":
                // Passes this customer as customer_aid to the customer-type screen.
                startActivity(new Intent(this, CustomerTypeActivity.class)
                        .putExtra("isNestedCreate", "0")
                        .putExtra("noMain", "noMain")
                        .putExtra("1", "1")
                        .putExtra("customer_aid", customerData.getId()));
                break;
            default:
                Intent intent = new Intent(this, CustomerPageDetailsActivity.class);
                intent.putExtra(ENTER_TYPE, "");
                intent.putExtra("customerId", customerData.getId());
                intent.putExtra("customerName", customerData.getCustomerName());
                intent.putExtra("customerStatus", customerData.getStatus());
                // REQUEST_CODE - 1000 is 0, so this puts the int 0 under the key "0".
                intent.putExtra(String.valueOf(REQUEST_CODE - 1000), REQUEST_CODE - 1000);
                // Started for a result, so a RESULT_OK return reloads the list in
                // onActivityResult.
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }

    }

    /**
     * Sizes the drawer to four fifths of the screen width, for example 864 px on a 1080 px screen,
     * and hosts the screen fragment in it.
     */
    private void createScreenView() {
        // 筛选菜单
        ViewGroup.LayoutParams params = drawerContent.getLayoutParams();
        params.width = PhoneUtils.getScreenWidth() * 4 / 5;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        drawerContent.setLayoutParams(params);
        customerListScreenFragment = new CustomerListScreenFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.drawer_content, customerListScreenFragment).commit();
        // commit only schedules the add, so setting the listener afterwards still happens before
        // the fragment is attached.
        customerListScreenFragment.setScreenListener(this);
    }

    /**
     * First step of the startup chain: on success, on a failed status and on error alike it
     * prepends a placeholder product, fills products and calls getPartner, so each outcome reaches
     * initMenus.
     */
    private void getProduct() {
        // Created before the request so the failure branches have a list to prepend to.
        productList = new ArrayList<>();
        productListRequest = new ProductListRequest(new DataCallback<Envelope<ArrayList<ProductData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<ProductData>> data) {
                if (data.isSuccess()) {
                    // The server's list replaces the empty one and receives the placeholder, so
                    // data.data is expected to be non-null here.
                    productList = data.data;
                    ProductData productData = new ProductData();
                    productData.setProductName("不限");
                    productList.add(0, productData);
                    products = new String[productList.size()];
                    for (int i = 0; i < productList.size(); i++) {
                        products[i] = productList.get(i).getProductName();
                    }

                    getPartner();
                } else {
                    // Here productList is still the empty list created above, so products ends up
                    // holding only the placeholder.
                    ProductData productData = new ProductData();
                    productData.setProductName("不限");
                    productList.add(0, productData);
                    products = new String[productList.size()];
                    for (int i = 0; i < productList.size(); i++) {
                        products[i] = productList.get(i).getProductName();
                    }

                    getPartner();
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                ProductData productData = new ProductData();
                productData.setProductName("不限");
                productList.add(0, productData);
                products = new String[productList.size()];
                for (int i = 0; i < productList.size(); i++) {
                    products[i] = productList.get(i).getProductName();
                }

                getPartner();
            }
        });

        ProductListParamsData params = new ProductListParamsData();
        // Asks for pagination 1 with offset 200; getData sends the same pair of fields with offset
        // 20.
        params.setPagination(1);
        params.setOffset(200);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        productListRequest.setPayload(json);
        productListRequest.execute(null);
    }

    /**
     * Builds one query from the current filter fields and either replaces the list or, when
     * isLoadMore is true, appends to it; signStatus and customerName come from the arguments, and
     * every other filter is read from fields.
     */
    private void getData(boolean isLoadMore, String signStatus, String customerName) {
        // Closes any open drop-down so the reloaded list is visible.
        mDropDownMenu.closeMenu();
        customerListActivityRequest = new CustomerListActivityRequest(new DataCallback<Envelope<ArrayList<CustomerData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<CustomerData>> data) {
                swipeRefresh.setRefreshing(false);
                if (data.isSuccess()) {
                    // The empty label is hidden on any successful reply, even one with no rows.
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<CustomerData> dataList = data.data;
                    // For a load-more the last row is the null placeholder added by onLoadMore, so
                    // it is dropped before the new page is appended.
                    if (isLoadMore) {
                        customerList.remove(customerList.size() - 1);
                    } else {
                        customerList.clear();
                    }
                    customerList.addAll(dataList);
                    customerListAdapter.notifyDataSetChanged();

                    // Example: a reply with pagination 2 sets page to 3 for the next load-more.
                    page = data.page.pagination + 1;
                    customerListAdapter.setLoadMoreEnabled(data.page.hasMore);// 设置是否还要加载更多
                    customerListAdapter.resetLoading();

                } else if (data.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                    // This status empties the list, stops further paging and shows the empty
                    // label.
                    customerList.clear();
                    customerListAdapter.notifyDataSetChanged();
                    customerListAdapter.setLoadMoreEnabled(false);// 设置是否还要加载更多
                    customerListAdapter.resetLoading();
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    // Other failures keep the rows but drop a trailing null placeholder and reset
                    // the adapter's loading state, so the loading row disappears.
                    if (!customerList.isEmpty() && customerList.get(customerList.size() - 1) == null) {
                        customerList.remove(customerList.size() - 1);
                        customerListAdapter.notifyDataSetChanged();
                        customerListAdapter.resetLoading();
                    }
                    makeToast(data.getMesage());
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                swipeRefresh.setRefreshing(false);
                if (!customerList.isEmpty() && customerList.get(customerList.size() - 1) == null) {
                    customerList.remove(customerList.size() - 1);
                    customerListAdapter.notifyDataSetChanged();
                    customerListAdapter.resetLoading();
                }
                makeToast(message);
            }
        });
        CustomerListParamsData params = new CustomerListParamsData();

        // A partner picked in the menu overrides the logged-in user's id.
        if (!TextUtils.isEmpty(uid)){
            params.setUid(uid);
        }else {
            params.setUid(LoginUserData.getLoginUser().getId());
        }
        // The level filter is sent for every user status value except "7".
        if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7")) {
            params.setLevel(LoginUserData.getLoginUser().getLevel());
        }
        if (!TextUtils.isEmpty(customerStatus)) {
            params.setUserStatus(customerStatus);
        }
        params.setPagination(page);
        params.setOffset(20);
        if (signStatus != null && !signStatus.equals("1,0")) {// 签约和未签约状态都有则不发送此字段
            params.setSignStatus(signStatus);
        }
        if (!TextUtils.isEmpty(customerName)) {
            params.setKey(customerName);
        }
        if (!TextUtils.isEmpty(productId)) {
            params.setProduct(productId);
        }
        if (!TextUtils.isEmpty(startCreateTime)) {
            params.setStartTime(startCreateTime);
        }
        if (!TextUtils.isEmpty(endCreateTime)) {
            params.setEndTime(endCreateTime);
        }
        if (!TextUtils.isEmpty(province)) {
            params.setProvince(province);
        }
        if (!TextUtils.isEmpty(city)) {
            params.setCity(city);
        }
        if (!TextUtils.isEmpty(district)) {
            params.setDistrict(district);
        }
        if (!TextUtils.isEmpty(customerLevel)) {
            params.setUserLevel(customerLevel);
        }
        // isMain is "1" for FIRST_ENTER unless enterType is "queryRelationship", "0" for "second",
        // and left out otherwise.
        if (firstEnter.equals(FIRST_ENTER) && !enterType.equals("queryRelationship")) {//第一次进入是主客户
            params.setIsMain("1");
        } else if (firstEnter.equals("second")) {
            params.setIsMain("0");
        }
        Gson gson = new Gson();
        String json = gson.toJson(params);
        customerListActivityRequest.setParams(json);
        // The callbacks above run when the reply arrives; this request replaces the field, so
        // whenDestroy can reach only the latest list request.
        customerListActivityRequest.execute(null);

    }

    /**
     * Sends the customer's id with status 0 and, on success, removes the row at the position
     * captured when the long press happened.
     */
    private void deleteCustomer(CustomerData customerData, final int position) {
        customerDeleteRequest = new CustomerDeleteRequest(new DataCallback<Envelope>() {
            @Override
            public void onSuccess(Envelope data) {
                if (data.isSuccess()) {
                    customerList.remove(position);
                    customerListAdapter.notifyDataSetChanged();
                } else {
                    makeToast(data.getMesage());
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                makeToast(message);
            }
        });
        CustomerDeleteParamsData params = new CustomerDeleteParamsData();
        params.setId(customerData.getId());
        params.setStatus(0);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        customerDeleteRequest.setParams(json);
        customerDeleteRequest.execute(this);
    }

    /**
     * 创建一个PopupWindow
     */
    private PopupWindow createMenuPopupWindow() {
        // One row per entry in the string array; onItemClick maps position 0 to signStatus "1" and
        // any other position to "0".
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_menu_layout_two_item, null);
        ListView menuList = (ListView) contentView.findViewById(R.id.lv_menu);
        ArrayList<PopupItemData> popupItemList = new ArrayList<>();
        String[] popupItemArray = ResourceUtils.getStringArray(R.array.array_my_joined_customer_menu);
        for (int i = 0; i < popupItemArray.length; i++) {
            PopupItemData popupItemData = new PopupItemData();
            popupItemData.setTitle(popupItemArray[i]);
            popupItemList.add(popupItemData);
        }
        PopupItemAdapter utilAdapter = new PopupItemAdapter(this, popupItemList);
        menuList.setAdapter(utilAdapter);
        menuList.setOnItemClickListener(this);

        // 150 dp wide, converted to pixels; the final true makes the popup focusable.
        PopupWindow popupWindow = new PopupWindow(contentView, DensityUtils.toPx(this, 150.0F), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable, even one wrapping no bitmap, is set so touches outside the popup
        // can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popupWindow.setAnimationStyle(R.style.PopupWindowTheme1);

        return popupWindow;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked; any RESULT_OK result alone triggers the reload.
        if (resultCode == RESULT_OK) {
            RefreshUtils.autoRefresh(swipeRefresh, this);
        }
    }


    /**
     * Cancels the most recent list, delete, product and partner requests, so their callbacks do not touch
     * views after destruction.
     */
    @Override
    public void whenDestroy() {
        if (customerListActivityRequest != null) {
            customerListActivityRequest.cancel();
        }
        if (customerDeleteRequest != null) {
            customerDeleteRequest.cancel();
        }
        if (productListRequest != null) {
            productListRequest.cancel();
        }
        if (myPartnerRequest != null) {
            myPartnerRequest.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and finishes only when the drawer is already closed.
        if (!drawerLayout.isDrawerOpen(drawerContent)) {
            finish();
        } else {
            drawerLayout.closeDrawer(drawerContent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_new_customer_list, menu);

        // The action view replaces the plain item, so its clicks reach the button listener below
        // rather than onOptionsItemSelected.
        final MenuItem item = menu.findItem(R.id.menu_more);
        item.setActionView(R.layout.menu_more);
        ImageButton button = (ImageButton) item.getActionView().findViewById(R.id.action_more);
        anchor = button;
        button.setOnClickListener(new View.OnClickListener() {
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
            // Up goes through onBackPressed, so it also closes an open drawer first.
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
        // Restarts at page 1 so the reply replaces the list.
        page = 1;
        getData(false, signStatus, customerName);
    }

    @Override
    public void onLoadMore() {
        // The null row is the loading placeholder that getData's callbacks remove; it must be
        // added before the request so the load-more success path can drop it.
        customerList.add(null);
        customerListAdapter.notifyItemInserted(customerList.size() - 1);
        rvCustomer.smoothScrollToPosition(customerList.size());
        getData(true, signStatus, customerName);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        menuPopup.dismiss();
        // Both choices restart at page 1: position 0 filters by "1", any other position by "0".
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
    public void onScreenListener(String signStatus, String customerLevel, String startTime, String endTime, String province, String city, String district) {
        page = 1;
        // Empty values become null so getData leaves those fields out of the query.
        this.signStatus = TextUtils.isEmpty(signStatus) ? null : signStatus;
        this.customerLevel = TextUtils.isEmpty(customerLevel) ? null : customerLevel;
        this.province = TextUtils.isEmpty(province) ? null : province;
        this.city = TextUtils.isEmpty(city) ? null : city;
        this.district = TextUtils.isEmpty(district) ? null : district;
        this.startCreateTime = TextUtils.isEmpty(startTime) ? null : startTime;
        this.endCreateTime = TextUtils.isEmpty(endTime) ? null : endTime;
        // Also replaces the date range seeded from the intent extras, so a drawer choice with
        // empty dates clears it.
        getData(false, this.signStatus, customerName);
    }

}
