/*
 * Shows a paged list of remittance records for the logged-in user, with pull-to-refresh, load-more
 * paging, a customer-name search box and a side drawer that filters by year, month and product.
 * Refresh, search, load-more and the drawer all end in getData. getData cancels any request it
 * still holds, builds parameters from the shared fields page, customerName, year, month and
 * productId, and then either replaces the list or appends to it. Load-more first adds a null
 * placeholder row, which the reply handling removes. Views are bound in onCreate, and initView,
 * run from onPostCreate, relies on them already being set.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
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
import com.victor.android.oa.base.tools.MoneyUtils;
import com.victor.android.oa.base.tools.PhoneUtils;
import com.victor.android.oa.base.tools.RefreshUtils;
import com.victor.android.oa.base.ui.BaseActivity;
import com.victor.android.oa.httprequest.ProductListRequest;
import com.victor.android.oa.httprequest.RemitAchievementRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.ProductData;
import com.victor.android.oa.model.RemitAchievementData;
import com.victor.android.oa.model.RemitRecordData;
import com.victor.android.oa.model.ScreenData;
import com.victor.android.oa.model.params.ProductListParamsData;
import com.victor.android.oa.model.params.RemitRecordParamsData;
import com.victor.android.oa.ui.adapter.RemitAchievementAdapter;
import com.victor.android.oa.ui.fragment.RemitAchievementScreenFragment;
import com.victor.android.oa.ui.widget.OnRemitAchievementListener;

import java.util.ArrayList;

/**
 * 回款业绩列表
 */
public class RemitAchievementActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener,
        OnLoadMoreListener, OnRemitAchievementListener {

    /**
     * These fields are filled when ButterKnife.bind runs in onCreate, so they are only usable
     * after that call.
     */
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.rv_remit_achievement)
    RecyclerView rvRemitAchievement;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.drawer_content)
    FrameLayout drawerContent;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * Sent unchanged as the return date type of every record request.
     */
    private static final String RETURN_TYPE = "1";

    private ArrayList<RemitRecordData> remitRecordList;
    private ArrayList<ScreenData> productScreenList;
    private RemitAchievementAdapter remitAchievementAdapter;
    private LinearLayoutManager linearLayoutManager;
    private RemitAchievementScreenFragment remitAchievementScreenFragment;

    private RemitAchievementRequest remitAchievementRequest;
    private ProductListRequest productListRequest;

    /**
     * Holds the next page number to request. Refresh, search and filter changes reset it to 1, and
     * a successful reply sets it to the server's page plus one.
     */
    private int page = 1;                   // 分页
    private String customerName;            // 客户名称
    /**
     * A null value means the filter is unset: onScreenListener turns empty strings into null, and
     * getData sends only values that are not empty.
     */
    private String month;
    private String year;
    /**
     * Holds the latest total returned by the server. It is still null when the adapter is built,
     * so the shown total comes from setTotalAmount calls after each reply.
     */
    private String amount;
    private String productId;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_remit_achievement);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        toolbarTitle.setText(getString(R.string.payment_details));
        // 设置 Toolbar
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }

        swipeRefresh.setOnRefreshListener(this);

        remitRecordList = new ArrayList<>();
        // 设置布局管理器
        linearLayoutManager = new LinearLayoutManager(this);
        rvRemitAchievement.setHasFixedSize(true);
        rvRemitAchievement.setLayoutManager(linearLayoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.list_divider_height_x2));
        rvRemitAchievement.addItemDecoration(decoration);
        // 设置 Adapter
        remitAchievementAdapter = new RemitAchievementAdapter(this,
                rvRemitAchievement, remitRecordList, amount);
        rvRemitAchievement.setAdapter(remitAchievementAdapter);
        remitAchievementAdapter.setOnLoadMoreListener(this);

        RefreshUtils.autoRefresh(swipeRefresh, this);

        // The drawer must be created first, because the product callback writes into
        // productScreenList and the fragment that createScreenView sets up.
        createScreenView();     // 创建筛选侧边栏
        getProduct();           // 请求产品筛选信息

        remitAchievementAdapter.setOnRecyclerViewItemClickListener(new RemitAchievementAdapter.
                OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View view, RemitRecordData remitRecordData, int position) {
                Intent intent = new Intent(RemitAchievementActivity.this, RemitDetailsActivity.class);
                intent.putExtra("remitId", remitRecordData.getId());
                intent.putExtra("position", position);
                intent.putExtra("remitStatus", "");
                // The extras passed are the record id, its list position and an empty remitStatus.
                startActivityForResult(intent, 900);
            }
        });

        // 用户名称搜索
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, so each keystroke restarts at page 1 with the new
                // name. getData cancels the earlier search request before sending the new one.
                customerName = s.toString();
                page = 1;
                getData(false, customerName);
            }
        });
    }

    /**
     * 创建搜索侧边栏
     */
    private void createScreenView() {
        ViewGroup.LayoutParams layoutParams = drawerContent.getLayoutParams();
        // The multiplication happens before the integer division. On a screen 1080 px wide, the
        // drawer gets 1080 * 4 / 5 = 864 px.
        layoutParams.width = PhoneUtils.getScreenWidth() * 4 / 5;   // 侧滑栏的宽度占据屏幕的 4/5
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;  // 侧滑栏的高度占据整个屏幕
        drawerContent.setLayoutParams(layoutParams);                // 设置侧滑视图

        productScreenList = new ArrayList<>();
        remitAchievementScreenFragment = new RemitAchievementScreenFragment();
        getSupportFragmentManager().beginTransaction().
                add(R.id.drawer_content, remitAchievementScreenFragment).commit();
        // The fragment reports the chosen year, month and product back through onScreenListener.
        remitAchievementScreenFragment.setListener(this);
    }

    /**
     * 获取产品信息
     */
    private void getProduct() {
        productListRequest = new ProductListRequest(
                new DataCallback<Envelope<ArrayList<ProductData>>>() {
                    @Override
                    public void onSuccess(Envelope<ArrayList<ProductData>> productDataEnvelope) {
                        // Each product becomes a ScreenData whose name is the product name and
                        // whose status holds the product id, which the drawer later returns as
                        // productId. When the reply fails or onError fires, the drawer gets no
                        // product items.
                        if (productDataEnvelope.isSuccess()) {
                            ArrayList<ProductData> productDataList = productDataEnvelope.data;
                            for (int i = 0; i < productDataList.size(); i++) {
                                ScreenData screenData = new ScreenData();
                                screenData.setName(productDataList.get(i).getProductName());
                                screenData.setStatus(productDataList.get(i).getId());
                                productScreenList.add(screenData);
                            }
                            remitAchievementScreenFragment.setProductItems(productScreenList);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                    }
                });
        ProductListParamsData paramsData = new ProductListParamsData();
        // Products are fetched in a single request with pagination 1 and offset 200, the same pair
        // of parameters the record request sends as page and 10.
        paramsData.setPagination(1);
        paramsData.setOffset(200);
        Gson gson = new Gson();
        String payload = gson.toJson(paramsData);
        productListRequest.setPayload(payload);
        productListRequest.execute(null);
    }

    /**
     * 获取 汇款记录 数据
     */
    private void getData(final boolean isLoadMore, String customerName) {
        // Only one record request is kept. Cancelling the older one keeps a slow earlier reply
        // from being the one held when a newer search or refresh starts.
        if (remitAchievementRequest != null) {
            remitAchievementRequest.cancel();
        }
        remitAchievementRequest = new RemitAchievementRequest(
                new DataCallback<Envelope<RemitAchievementData>>() {
                    @Override
                    public void onSuccess(Envelope<RemitAchievementData> remitRecordDataEnvelope) {
                        swipeRefresh.setRefreshing(false); // 刷新停止

                        if (remitRecordDataEnvelope.isSuccess()) {

                            tvEmpty.setVisibility(View.GONE);
                            ArrayList<RemitRecordData> remitRecordData = remitRecordDataEnvelope.
                                    data.getRemitList();
                            // On load-more, the last element is the null placeholder that
                            // onLoadMore added, so it is removed before the new page is appended.
                            // On refresh, the whole list is replaced.
                            if (isLoadMore) {
                                // 加载更多
                                remitRecordList.remove(remitRecordList.size() - 1);
                            } else {
                                // 刷新
                                remitRecordList.clear();
                            }

                            amount = remitRecordDataEnvelope.data.getHitPrice();
                            remitAchievementAdapter.setTotalAmount(MoneyUtils.addYuanSign(amount));
                            remitRecordList.addAll(remitRecordData); // 添加数据
                            remitAchievementAdapter.notifyDataSetChanged();
                            // If the server reports pagination 2, the next load-more asks for page
                            // 3.
                            page = remitRecordDataEnvelope.page.pagination + 1;
                            remitAchievementAdapter.setLoadMoreEnabled(remitRecordDataEnvelope.page.hasMore);
                            remitAchievementAdapter.onLoadMoreFinished();
                        } else if (remitRecordDataEnvelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                            tvEmpty.setVisibility(View.VISIBLE);
                            remitRecordList.clear();
                            amount = "0.00";
                            remitAchievementAdapter.setTotalAmount(MoneyUtils.addYuanSign(amount));
                            remitAchievementAdapter.notifyDataSetChanged();
                            page = 1;
                            remitAchievementAdapter.setLoadMoreEnabled(false);
                            remitAchievementAdapter.onLoadMoreFinished();
                        } else {
                            // On any other failure the rows already loaded are kept. Only the
                            // placeholder is removed and the loading state is ended.
                            makeToast(remitRecordDataEnvelope.getMesage());
                            finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        swipeRefresh.setRefreshing(false); // 刷新停止
                        makeToast(message);
                        finishLoadMore();
                    }
                });
        RemitRecordParamsData remitParamsData = new RemitRecordParamsData();
        remitParamsData.setUid(LoginUserData.getLoginUser().getId());
        // The user's level is sent only when the user status value is not "7".
        if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7")) {
            remitParamsData.setLevel(LoginUserData.getLoginUser().getLevel());
        }
        if (!TextUtils.isEmpty(productId)) {
            remitParamsData.setProductId(productId);
        }
        // Every page is requested with offset 10 at the current page number.
        remitParamsData.setOffset(10);
        remitParamsData.setPagination(page);
        // The name, year and month are added only when set, so an empty search box sends no name
        // at all.
        if (!TextUtils.isEmpty(customerName)) {
            remitParamsData.setName(customerName);
        }
        if (!TextUtils.isEmpty(year)) {
            remitParamsData.setYear(year);
        }
        if (!TextUtils.isEmpty(month)) {
            remitParamsData.setMonth(month);
        }
        remitParamsData.setReturnDateType(RETURN_TYPE);
        Gson remitGson = new Gson();
        String receipt_payload = remitGson.toJson(remitParamsData);
        remitAchievementRequest.setParams(receipt_payload);
        remitAchievementRequest.execute(null);
    }

    private void finishLoadMore() {
        // The method checks for a trailing null before removing it, so it also works after a
        // refresh or search, where no placeholder was added.
        if (!remitRecordList.isEmpty()
                && remitRecordList.get(remitRecordList.size() - 1) == null) {
            remitRecordList.remove(remitRecordList.size() - 1);
            remitAchievementAdapter.notifyDataSetChanged();
        }
        remitAchievementAdapter.onLoadMoreFinished();
    }

    @Override
    public void whenDestroy() {
        // Both requests may still be pending when the screen is destroyed, so each held request is
        // cancelled.
        if (productListRequest != null) {
            productListRequest.cancel();
        }
        if (remitAchievementRequest != null) {
            remitAchievementRequest.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open filter drawer first, and only finishes the screen when the drawer is
        // already closed.
        if (!drawerLayout.isDrawerOpen(drawerContent))
            finish();
        else
            drawerLayout.closeDrawer(drawerContent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task, menu);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        menuItem.setActionView(R.layout.layout_action_search);
        ImageButton btnSearchIcon = (ImageButton) menuItem.getActionView().
                findViewById(R.id.toolbar_search_icon);
        // The search icon in the toolbar opens the filter drawer. Name search uses the etSearch
        // box instead.
        btnSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(drawerContent);
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow goes through onBackPressed, so it also closes an open drawer before
                // leaving the screen.
                onBackPressed();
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
        // The null row marks the load in progress. The success path of getData or finishLoadMore
        // removes it once the reply arrives.
        remitRecordList.add(null);
        remitAchievementAdapter.notifyItemInserted(remitRecordList.size() - 1);
        rvRemitAchievement.smoothScrollToPosition(remitRecordList.size());
        getData(true, customerName);
    }

    @Override
    public void onScreenListener(String year, String month, String productId) {
        page = 1;
        // Empty selections are stored as null, so getData leaves those filters out. The current
        // customerName is kept, so the drawer filters combine with the search text.
        this.year = TextUtils.isEmpty(year) ? null : year;
        this.month = TextUtils.isEmpty(month) ? null : month;
        this.productId = TextUtils.isEmpty(productId) ? null : productId;
        getData(false, customerName);
    }
}
