/*
 * Shows the logged-in user's commission records in a paged list, in one of two modes chosen by the
 * NEED_APPROVED extra: records waiting for approval, or the others with a refund menu. Every load
 * goes through getData, which builds the query from the shared filter fields (search text, drawer
 * choices, page) and rewrites commissionList when the reply arrives. Pull-to-refresh, typing and
 * the filter drawer reset page to 1 and replace the list, while load-more appends a null
 * placeholder that the reply swaps for the next page. Products for the drawer are fetched once at
 * start, and results from the detail screen patch single rows.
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
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.base.tools.PhoneUtils;
import com.victor.android.oa.base.tools.RefreshUtils;
import com.victor.android.oa.base.ui.BaseActivity;
import com.victor.android.oa.httprequest.CommissionListRequest;
import com.victor.android.oa.httprequest.ProductListRequest;
import com.victor.android.oa.model.CommissionData;
import com.victor.android.oa.model.CommissionListData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.ProductData;
import com.victor.android.oa.model.ScreenData;
import com.victor.android.oa.model.params.CommissionParamsData;
import com.victor.android.oa.model.params.ProductListParamsData;
import com.victor.android.oa.ui.adapter.CommissionListAdapter;
import com.victor.android.oa.ui.fragment.CommissionScreenFragment;
import com.victor.android.oa.ui.widget.OnCommissionScreenListener;

import java.util.ArrayList;

/**
 * 佣金列表界面
 */
public class CommissionListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
                                                     OnLoadMoreListener, OnCommissionScreenListener {
    @Bind(R.id.et_search) EditText etSearch;
    @Bind(R.id.rv_commission) RecyclerView rvCommission;
    @Bind(R.id.swipe_refresh) SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty) TextView tvEmpty;
    @Bind(R.id.toolbar_title) TextView toolbarTitle;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.iv_screen) ImageButton ivScreen;
    @Bind(R.id.drawer_content) FrameLayout drawerContent;
    @Bind(R.id.drawerLayout) DrawerLayout drawerLayout;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Backing list shared with the adapter. A trailing null entry marks a load-more in progress
     * and is removed when that request ends.
     */
    private ArrayList<CommissionData> commissionList;
    private CommissionListAdapter commissionListAdapter;
    /**
     * Only the newest list request is kept, so it can be cancelled when another starts or the
     * screen is destroyed.
     */
    private CommissionListRequest commissionListRequest;
    private CommissionScreenFragment commissionScreenFragment;
    private ArrayList<ScreenData> productScreenList;
    private ProductListRequest productListRequest;
    /**
     * Read once in initView. It picks the title, the status sent to the server, whether the menu
     * appears and how a returned detail result is applied.
     */
    private boolean needApproved; //是否需要审批
    /**
     * Intent extra key, read here and forwarded to the detail screen.
     */
    public static final String NEED_APPROVED = "needApproved";
    /**
     * Next page to request. It is set to 1 on every fresh load and to the server's page number
     * plus one after each successful reply.
     */
    private int page = 1;
    /**
     * Latest search text. When null or empty, no name filter is sent.
     */
    private String customerName; //客户名称
    private String contractType; //合同类型
    private String productId; //产品ID
    private String commissionStatus;  //佣金审核状态
    private String lowAmount; //佣金最小范围
    private String highAmount; //佣金最大范围
    private static final String CONTRACT_HAVE_APPROVED = "3"; //合同是已审核得
    private static final String COMMISSION_NEED_APPROVED = "1"; //佣金需要审批得
    private static final String USER_STATUS = "1,2,3";


    /**
     * Only inflates and binds the views; the rest of the setup is done by initView from
     * onPostCreate.
     */
    @Override
    public void onCreate() {
        setContentView(R.layout.activity_commission_list);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        // getExtras() is null when the Intent has no extras, so callers must pass at least one. A
        // missing flag means false.
        needApproved = getIntent().getExtras().getBoolean(NEED_APPROVED, false);
        //判断是否是已审批页面
        if (needApproved) {
            toolbarTitle.setText(getString(R.string.menu_un_approved_commission));
        } else {
            toolbarTitle.setText(getString(R.string.menu_approved_commission));
        }

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true); //显示返回按钮
            getSupportActionBar().setDisplayShowHomeEnabled(false); //不显示应用标志
        }

        ivScreen.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this); //下拉刷新监听

        commissionList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        rvCommission.setHasFixedSize(true);
        rvCommission.setLayoutManager(linearLayoutManager);

        //添加线
        DividerItemDecoration decoration = new DividerItemDecoration(CommissionListActivity.this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_item_decoration));
        rvCommission.addItemDecoration(decoration); //添加分隔线

        // The adapter reads commissionList directly, so every later change to the list is followed
        // by a notify call. The last argument is false here and true on the refund screen.
        commissionListAdapter = new CommissionListAdapter(CommissionListActivity.this, rvCommission, commissionList, needApproved, false);
        rvCommission.setAdapter(commissionListAdapter);
        commissionListAdapter.setLoadMoreListener(this); //上拉加载更多监听

        RefreshUtils.autoRefresh(swipeRefresh, this);

        // createScreenView must come before getProduct, because the product reply writes into
        // productScreenList and into the fragment that createScreenView creates.
        createScreenView();
        getProduct();

        //RecyclerView Item 点击监听
        commissionListAdapter.setItemClickListener(new CommissionListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, CommissionData commissionData, int position) {
                Intent intent = new Intent(CommissionListActivity.this, CommissionDetailsActivity.class);
                // The row position travels to the detail screen and back. Request code 220 is
                // matched in onActivityResult.
                intent.putExtra("position", position);
                intent.putExtra("commissionId", commissionData.getId());
                intent.putExtra(NEED_APPROVED, needApproved);
                startActivityForResult(intent, 220);
            }
        });

        //搜索栏监听
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, including clearing the box, starts a new first-page search. getData
                // cancels any request still in flight before sending this one.
                customerName = editable.toString();
                page = 1;
                getData(false, customerName);
            }
        });
    }

    /**
     * 创建筛选侧边栏
     */
    private void createScreenView() {
        //动态设置侧滑栏宽度
        ViewGroup.LayoutParams layoutParams = drawerContent.getLayoutParams();
        // The drawer takes four fifths of the screen width. For example, a width of 1080 gives
        // 1080 * 4 / 5 = 864, and integer division drops any fraction.
        layoutParams.width = PhoneUtils.getScreenWidth() * 4 / 5;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        drawerContent.setLayoutParams(layoutParams);

        productScreenList = new ArrayList<>();
        commissionScreenFragment = new CommissionScreenFragment();
        // commit() only schedules the transaction, so the arguments and listener set below are
        // already present when the fragment is attached.
        getSupportFragmentManager().beginTransaction().add(R.id.drawer_content, commissionScreenFragment).commit();

        // Passes the screen mode to the drawer under the key isApproval.
        Bundle bundle = new Bundle();
        if (needApproved) {
            bundle.putBoolean("isApproval", true);
        } else {
            bundle.putBoolean("isApproval", false);
        }
        commissionScreenFragment.setArguments(bundle);
        commissionScreenFragment.setListener(this);
    }

    /**
     * 获取产品列表
     */
    private void getProduct() {

        // Turns each product into a ScreenData holding its name and id, then hands the whole list
        // to the drawer. After a failed or unsuccessful reply, productScreenList stays empty and
        // the drawer is never given products.
        productListRequest = new ProductListRequest(new DataCallback<Envelope<ArrayList<ProductData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<ProductData>> envelope) {
                if (envelope.isSuccess()) {
                    ArrayList<ProductData> productDatas = envelope.data;
                    for (int i = 0; i < productDatas.size(); i++) {
                        ScreenData screenData = new ScreenData();
                        screenData.setName(productDatas.get(i).getProductName());
                        screenData.setStatus(productDatas.get(i).getId());
                        productScreenList.add(screenData);
                    }

                    commissionScreenFragment.setProducts(productScreenList); //设置产品列表
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        });

        ProductListParamsData productListParamsData = new ProductListParamsData();
        // Asks for page 1 with offset 200. In the commission query, offset 10 is commented as ten
        // per page, so the drawer lists only what this single first page returns.
        productListParamsData.setPagination(1);
        productListParamsData.setOffset(200);

        String jsonObj = new Gson().toJson(productListParamsData);
        productListRequest.setPayload(jsonObj);
        productListRequest.execute(null);
    }

    /**
     * 获取数据
     */
    private void getData(final boolean isLoad, String customerName) {
        // Cancels the previous list request before starting another, so a refresh, search or
        // filter change supersedes a request that is already running.
        if (commissionListRequest != null) {
            commissionListRequest.cancel();
        }
        commissionListRequest = new CommissionListRequest(new DataCallback<Envelope<CommissionListData>>() {
            @Override
            public void onSuccess(Envelope<CommissionListData> commissionListDataEnvelope) {
                // Stops the refresh spinner whatever the result.
                swipeRefresh.setRefreshing(false);

                if (commissionListDataEnvelope.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);

                    ArrayList<CommissionData> commissionDatas = commissionListDataEnvelope.data.getCommissionDataArrayList();

                    // A load-more reply first drops the null placeholder that onLoadMore appended,
                    // then appends the page; any other load replaces the list. For example, ten
                    // rows plus the placeholder make eleven entries, and removing index 10 then
                    // adding ten more gives twenty.
                    if (isLoad) {
                        commissionList.remove(commissionList.size() - 1);
                    } else {
                        commissionList.clear();
                    }
                    commissionList.addAll(commissionDatas);

                    commissionListAdapter.notifyDataSetChanged();
                    // For example, a reply for pagination 2 sets page to 3, which the next
                    // load-more requests. hasMore decides whether load-more stays on.
                    page = commissionListDataEnvelope.page.pagination + 1;
                    commissionListAdapter.setLoadMoreEnabled(commissionListDataEnvelope.page.hasMore);
                    commissionListAdapter.finishLoading();
                } else if (commissionListDataEnvelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                    //没有数据
                    tvEmpty.setVisibility(View.VISIBLE);
                    // A query-error status is treated as no results: the empty label shows, the
                    // rows are cleared, paging resets and load-more turns off.
                    commissionList.clear();
                    commissionListAdapter.notifyDataSetChanged();
                    page = 1;
                    commissionListAdapter.setLoadMoreEnabled(false);
                    commissionListAdapter.finishLoading();
                } else {
                    // Other failures keep the rows shown and only remove a trailing load-more
                    // placeholder. finishLoading runs only when such a placeholder was found.
                    if (!commissionList.isEmpty() && commissionList.get(commissionList.size() - 1) == null) {
                        commissionList.remove(commissionList.size() - 1);
                        commissionListAdapter.notifyDataSetChanged();
                        commissionListAdapter.finishLoading();
                    }
                    makeToast(commissionListDataEnvelope.getMesage());
                }
            }

            @Override
            public void onError(int code, String message) {
                swipeRefresh.setRefreshing(false);
                // Request errors undo a pending load-more the same way and show the message.
                if (!commissionList.isEmpty() && commissionList.get(commissionList.size() - 1) == null) {
                    commissionList.remove(commissionList.size() - 1);
                    commissionListAdapter.notifyDataSetChanged();
                    commissionListAdapter.finishLoading();
                }
                makeToast(message);
            }
        });

        CommissionParamsData commissionParamsData = new CommissionParamsData();
        // The query always carries the user id, the page size, the page and a fixed contract
        // status. Level is added unless the user's status value is "7".
        commissionParamsData.setUid(LoginUserData.getLoginUser().getId()); //用户ID
        if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7")) {
            commissionParamsData.setLevel(LoginUserData.getLoginUser().getLevel()); //等级
        }
        commissionParamsData.setOffset(10); //每页10条
        commissionParamsData.setPagination(page); //分页
        commissionParamsData.setContractStatus(CONTRACT_HAVE_APPROVED); //合同是已审核的

        // The contract type chosen in the drawer is sent through setUserStatus.
        if (!TextUtils.isEmpty(contractType)) {
            commissionParamsData.setUserStatus(contractType);
        }

        if (!TextUtils.isEmpty(customerName)) {
            commissionParamsData.setCustomerName(customerName); //客户名称
        }

        // In approval mode the commission status is fixed, and any status chosen in the drawer is
        // ignored.
        if (needApproved) {
            commissionParamsData.setCommissionStatus(COMMISSION_NEED_APPROVED); //佣金需要审批的状态
        } else {
            if (!TextUtils.isEmpty(commissionStatus)) {
                commissionParamsData.setCommissionStatus(commissionStatus);
            }
        }

        if (!TextUtils.isEmpty(productId)) {
            commissionParamsData.setProductId(productId);
        }

        // The amount range is sent only when both ends are set; a single end is dropped.
        if (!TextUtils.isEmpty(lowAmount) && !TextUtils.isEmpty(highAmount)) {
            commissionParamsData.setLowAmount(lowAmount);
            commissionParamsData.setHighAmount(highAmount);
        }

        String jsonObj = new Gson().toJson(commissionParamsData);
        commissionListRequest.setParams(jsonObj);
        commissionListRequest.execute(null);
    }

    /**
     * 佣金退款
     */
    private void commissionRefund() {
        // Reached only from the refund menu item, which is inflated only when needApproved is
        // false.
        Intent intent = new Intent(CommissionListActivity.this, CommissionRefundActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled returns are ignored. For code 220 the detail screen must return position and
        // status extras. The position is the index sent when the row was opened, so it must still
        // point at that row.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 220:
                    int pos = data.getExtras().getInt("position");
                    String status = data.getExtras().getString("status");

                    // In approval mode the handled record leaves the pending list. Otherwise the
                    // row stays and gets the returned status plus the current time as a timestamp
                    // from DateUtils.
                    if (needApproved) {
                        commissionList.remove(pos);
                        commissionListAdapter.notifyDataSetChanged();
                    } else {
                        CommissionData commissionData = commissionList.get(pos);
                        commissionData.setCommissionStatus(status);

                        String date = DateUtils.getCurrentDate();
                        String timestamp = DateUtils.dateToTimestamp(date);
                        commissionData.setCommissionTime(timestamp);
                        commissionList.set(pos, commissionData);
                        commissionListAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    @Override
    public void whenDestroy() {
        // Either request may still be running when the screen closes, so each one is cancelled.
        if (commissionListRequest != null) {
            commissionListRequest.cancel();
        }

        if (productListRequest != null) {
            productListRequest.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open filter drawer first; the screen finishes only when the drawer is
        // closed. The toolbar's up button also goes through here.
        if (!drawerLayout.isDrawerOpen(drawerContent)) {
            finish();
        } else {
            drawerLayout.closeDrawer(drawerContent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The refund menu appears only outside approval mode. Returning true still shows the
        // (empty) menu in approval mode.
        if (!needApproved) {
            getMenuInflater().inflate(R.menu.menu_commission_list, menu); //标题右边菜单
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.miCommissionRefund: //佣金退款
                commissionRefund();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1 with the current search text and filters, replacing
        // the list.
        page = 1;
        getData(false, customerName);
    }

    @Override
    public void onLoadMore() {
        // Appends the null placeholder that the adapter shows at the end and that getData's
        // callbacks remove.
        commissionList.add(null);
        commissionListAdapter.notifyItemInserted(commissionList.size() - 1);
        //滚动至底部
        rvCommission.smoothScrollToPosition(commissionList.size());
        getData(true, customerName);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_screen: //侧边栏
                drawerLayout.openDrawer(drawerContent);
                break;
        }
    }

    /**
     * 筛选条件监听
     *
     * @param contractType 合同类型
     * @param commissionStatus 佣金状态
     * @param productId 产品ID
     * @param min 最小范围
     * @param max 最大范围
     */
    @Override
    public void onScreenListener(String contractType, String commissionStatus, String productId, String min, String max) {
        // Stores the drawer's choices in the fields getData reads, then reloads from page 1 while
        // keeping the current search text. An empty contract type, status, product or minimum is
        // stored as null so that getData omits it.
        page = 1;

        this.contractType = TextUtils.isEmpty(contractType) ? null : contractType;
        this.commissionStatus = TextUtils.isEmpty(commissionStatus) ? null : commissionStatus;
        this.productId = TextUtils.isEmpty(productId) ? null : productId;
        this.lowAmount = TextUtils.isEmpty(min) ? null : min;
        this.highAmount = TextUtils.isEmpty(min) ? null : max;

        getData(false, customerName);
    }
}
