/*
 * Shows a paged, searchable and filterable list of remit records and lets a record's details
 * screen update the list on return. onCreate binds the layout, then onPostCreate sets up the list,
 * the filter drawer and the product list. Every data path (pull to refresh, typing in the search
 * box, scrolling to the end, applying drawer filters) goes through getData. getData cancels the
 * pending request, builds the query from the shared filter fields and the page counter, and merges
 * the response into remitRecordList. Results from the details screen patch or drop the matching
 * row in place.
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
import com.victor.android.oa.httprequest.ProductListRequest;
import com.victor.android.oa.httprequest.RemitRecordRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.ProductData;
import com.victor.android.oa.model.RemitRecordData;
import com.victor.android.oa.model.ScreenData;
import com.victor.android.oa.model.params.ProductListParamsData;
import com.victor.android.oa.model.params.RemitRecordParamsData;
import com.victor.android.oa.ui.adapter.RemitRecordAdapter;
import com.victor.android.oa.ui.fragment.RemitScreenFragment;
import com.victor.android.oa.ui.widget.OnRemitScreenListener;

import java.util.ArrayList;

public class RemitRecordListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, OnRemitScreenListener {
    /**
     * Intent extra keys read in initView: a customer id, a status, and an optional start and end
     * time that are used only as a pair.
     */
    public static final java.lang.String END_TIME = "end_time";
    public static final java.lang.String REMIT_STATUS = "contractStatus";
    public static final java.lang.String START_TIME = "start_time";
    public static final java.lang.String CUSTOMER_ID = "customerId";
    /**
     * Status value that puts the screen in approval mode: the title changes, needApproval is set
     * and the filter fragment receives isApproval true.
     */
    public static final String STATUS_AUDIT = "1";

    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.rv_remit_record)
    RecyclerView rvRemitRecord;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty_info)
    TextView tvEmpty;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.drawer_content)
    FrameLayout drawerContent;
    private RemitRecordAdapter remitRecordAdapter;
    private ArrayList<RemitRecordData> remitRecordList;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Last text typed in the search box, reused by refresh, load more and filter changes so the
     * name filter survives them.
     */
    private String customerName;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * Next page to request, reset to 1 on any fresh query and set after each success from the
     * returned pagination plus one, e.g. pagination 3 gives page 4.
     */
    private int page = 1;
    private RemitScreenFragment remitScreenFragment;
    /**
     * Status filter taken from the intent and replaced by the drawer's choice only while
     * needApproval is false.
     */
    private String remitStatus;
    private String startCreateTime;
    private String endCreateTime;
    private String contractType;
    private String lowAmount;
    private String highAmount;
    private String productId;
    private ArrayList<ScreenData> productScreenList;
    private String customerId;
    /**
     * Set once in initView when the intent status equals STATUS_AUDIT; it keeps remitStatus fixed
     * against drawer filters.
     */
    private boolean needApproval;
    private RemitRecordRequest remitRecordRequest;
    private ProductListRequest productListRequest;


    /**
     * initView uses the view fields, so the binding done in onCreate has to be in place before
     * this runs.
     */
    @Override
    public void onPostCreate() {
        initView();
    }

    /**
     * Inflates the layout and binds the annotated fields through the generated view binder; those
     * fields stay null until this runs.
     */
    @Override
    public void onCreate() {
        setContentView(R.layout.activity_remit_record_list);
        ButterKnife.bind(this);
    }

    private void initView() {
        this.customerId = this.getIntent().getExtras().getString(CUSTOMER_ID);
        this.remitStatus = this.getIntent().getExtras().getString(REMIT_STATUS);
        // The time range is taken only when both ends are non-empty, so a single bound is ignored
        // and both fields stay null.
        if (!TextUtils.isEmpty(this.getIntent().getStringExtra(START_TIME)) && !TextUtils.isEmpty(this.getIntent().getStringExtra(END_TIME))) {
            this.startCreateTime = this.getIntent().getStringExtra(START_TIME);
            this.endCreateTime = this.getIntent().getStringExtra(END_TIME);
        }
        if (!TextUtils.isEmpty(this.remitStatus) && this.remitStatus.equals(STATUS_AUDIT)) {
            this.toolbarTitle.setText(this.getString(R.string.remit_title_approve));
            this.needApproval = true;
        } else {
            this.toolbarTitle.setText(this.getString(R.string.remit_title));
        }

        this.setSupportActionBar(this.toolbar);
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.getSupportActionBar().setDisplayShowHomeEnabled(false);
        }

        this.swipeRefresh.setOnRefreshListener(this);
        // The list and the adapter share this one ArrayList; every later change edits it in place
        // and then notifies the adapter.
        this.remitRecordList = new ArrayList<>();
        this.linearLayoutManager = new LinearLayoutManager(this);
        this.rvRemitRecord.setHasFixedSize(true);
        this.rvRemitRecord.setLayoutManager(this.linearLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_divider));
        this.rvRemitRecord.addItemDecoration(itemDecoration);
        this.remitRecordAdapter = new RemitRecordAdapter(this, rvRemitRecord, remitRecordList, remitStatus);
        this.rvRemitRecord.setAdapter(this.remitRecordAdapter);
        this.remitRecordAdapter.setOnLoadMoreListener(this);
        RefreshUtils.autoRefresh(this.swipeRefresh, this);

        // The filter fragment is created before getProduct, whose success callback hands the
        // product list to remitScreenFragment.
        this.createScreenView();
        this.getProduct();

        // Passes the record id, its row position and the current status; the position returns in
        // onActivityResult to find the row to update.
        this.remitRecordAdapter.setOnItemClickListener(new RemitRecordAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, RemitRecordData data, int position) {
                Intent intent = new Intent(RemitRecordListActivity.this, RemitDetailsActivity.class);
                intent.putExtra("remitId", data.getId());
                intent.putExtra("position", position);
                intent.putExtra("remitStatus", remitStatus);
                // Request code 900 is the case handled in onActivityResult.
                startActivityForResult(intent, 900);
            }
        });

        this.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Every edit, deletions included, restarts at page 1 and queries again; getData
            // cancels the request still pending from the previous keystroke.
            @Override
            public void afterTextChanged(Editable s) {
                customerName = s.toString();
                page = 1;
                getData(false, customerName);
            }
        });
    }

    private void createScreenView() {
        ViewGroup.LayoutParams params = this.drawerContent.getLayoutParams();
        // The drawer takes four fifths of the screen width, for example 1080 px gives 864 px.
        params.width = PhoneUtils.getScreenWidth() * 4 / 5;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        this.drawerContent.setLayoutParams(params);
        this.productScreenList = new ArrayList<>();
        this.remitScreenFragment = new RemitScreenFragment();
        // The fragment is added to the drawer container before its arguments and listener are set;
        // isApproval uses the same STATUS_AUDIT test as needApproval.
        this.getSupportFragmentManager().beginTransaction().add(R.id.drawer_content, this.remitScreenFragment).commit();
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(this.remitStatus) && this.remitStatus.equals(STATUS_AUDIT)) {
            bundle.putBoolean("isApproval", true);
        } else {
            bundle.putBoolean("isApproval", false);
        }
        this.remitScreenFragment.setArguments(bundle);
        // Filter choices come back through onScreenListener.
        this.remitScreenFragment.setScreenListener(this);
    }

    /**
     * Requests the product list with pagination 1 and offset 200 and turns each product into a
     * ScreenData for the drawer's product filter.
     */
    private void getProduct() {
        this.productListRequest = new ProductListRequest(new DataCallback<Envelope<ArrayList<ProductData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<ProductData>> response) {
                if (response.isSuccess()) {
                    ArrayList<ProductData> arrayList = response.data;
                    for (int i = 0; i < arrayList.size(); i++) {
                        ScreenData data = new ScreenData();
                        data.setName(arrayList.get(i).getProductName());
                        // The product id is stored as the ScreenData status, with the product name
                        // as its label.
                        data.setStatus(arrayList.get(i).getId());
                        productScreenList.add(data);
                    }
                    remitScreenFragment.setProducts(productScreenList);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
            }
        });
        ProductListParamsData productListParamsData = new ProductListParamsData();
        productListParamsData.setPagination(1);
        productListParamsData.setOffset(200);
        Gson gson = new Gson();
        String params = gson.toJson(productListParamsData);
        this.productListRequest.setPayload(params);
        this.productListRequest.execute(null);
    }

    /**
     * Builds and sends one list request; isLoadMore decides whether the result is appended after
     * dropping the placeholder row or replaces the whole list.
     */
    private void getData(final boolean isLoadMore, String customerName) {
        // Cancels the pending request before the new one replaces it in this field; whenDestroy
        // can cancel only the request held here.
        if (this.remitRecordRequest != null) {
            this.remitRecordRequest.cancel();
        }
        this.remitRecordRequest = new RemitRecordRequest(new DataCallback<Envelope<ArrayList<RemitRecordData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<RemitRecordData>> response) {
                swipeRefresh.setRefreshing(false);
                if (response.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<RemitRecordData> newArrayList = response.data;
                    if (isLoadMore) {
                        // On load more the last entry is the null placeholder added by onLoadMore,
                        // so it is removed before appending, e.g. 10 rows plus null become 10
                        // rows, then 20 after addAll.
                        remitRecordList.remove(remitRecordList.size() - 1);
                    } else {
                        remitRecordList.clear();
                    }
                    remitRecordList.addAll(newArrayList);
                    remitRecordAdapter.notifyDataSetChanged();
                    page = response.page.pagination + 1;
                    // hasMore from the response decides whether the adapter may ask for another
                    // page.
                    remitRecordAdapter.setLoadMoreEnabled(response.page.hasMore);
                    remitRecordAdapter.finishLoadMore();
                } else {
                    // CODE_QUERY_ERROR is treated as an empty result: the list is cleared, the
                    // empty message is shown, paging goes back to 1 and load more is turned off.
                    if (response.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        remitRecordList.clear();
                        remitRecordAdapter.notifyDataSetChanged();
                        page = 1;
                        remitRecordAdapter.setLoadMoreEnabled(false);
                        remitRecordAdapter.finishLoadMore();
                    } else {
                        // Other failures keep the rows already shown, drop the placeholder row if
                        // there is one, and show the server message.
                        removeLoadingRow();
                        makeToast(response.getMesage());
                    }
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                swipeRefresh.setRefreshing(false);
                removeLoadingRow();
                makeToast(errMsg);
            }
        });

        RemitRecordParamsData remitRecordParamsData = new RemitRecordParamsData();
        remitRecordParamsData.setUid(LoginUserData.getLoginUser().getId());
        // Level is sent for every user whose status value is not "7" and left out for that status.
        if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7")) {
            remitRecordParamsData.setLevel(LoginUserData.getLoginUser().getLevel());
        }
        if (!TextUtils.isEmpty(this.customerId)) {
            remitRecordParamsData.setCustomerId(this.customerId);
        }
        if (!TextUtils.isEmpty(this.remitStatus)) {
            remitRecordParamsData.setStatus(this.remitStatus);
        }
        if (!TextUtils.isEmpty(this.productId)) {
            remitRecordParamsData.setProductId(this.productId);
        }
        // onScreenListener and initView store null rather than empty strings, so a null check is
        // enough, and the range is sent only when both ends are set.
        if (this.startCreateTime != null && this.endCreateTime != null) {
            remitRecordParamsData.setStartTime(this.startCreateTime);
            remitRecordParamsData.setEndTime(this.endCreateTime);
        }
        if (!TextUtils.isEmpty(this.contractType)) {
            remitRecordParamsData.setContractType(this.contractType);
        }
        // Amount bounds are sent only as a pair; a single bound is dropped.
        if (!TextUtils.isEmpty(this.lowAmount) && !TextUtils.isEmpty(this.highAmount)) {
            remitRecordParamsData.setLowAmount(this.lowAmount);
            remitRecordParamsData.setHighAmount(this.highAmount);
        }
        // Each request uses offset 10 and the current page counter as pagination.
        remitRecordParamsData.setOffset(10);
        remitRecordParamsData.setPagination(this.page);
        if (!TextUtils.isEmpty(customerName)) {
            remitRecordParamsData.setName(customerName);
        }
        Gson gson = new Gson();
        String params = gson.toJson(remitRecordParamsData);
        this.remitRecordRequest.setParams(params);
        this.remitRecordRequest.execute(null);
    }

    /**
     * Removes the trailing null placeholder so a failed load more leaves no loading row; on an
     * empty list, or when the last row holds real data, it only calls finishLoadMore.
     */
    private void removeLoadingRow() {
        int last = this.remitRecordList.size() - 1;
        if (last >= 0 && this.remitRecordList.get(last) == null) {
            this.remitRecordList.remove(last);
            this.remitRecordAdapter.notifyItemRemoved(last);
        }
        this.remitRecordAdapter.finishLoadMore();
    }

    /**
     * Applies changes made on the details screen to the row at the returned position without
     * reloading; a returned remitData parcel replaces the row outright, otherwise only its status
     * is patched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 900:
                    int position = data.getExtras().getInt("position");
                    if(data.getExtras().getParcelable("remitData") != null) {
                        this.remitRecordList.set(position, data.getExtras().getParcelable("remitData"));
                        this.remitRecordAdapter.notifyDataSetChanged();
                    }else {
                        String status = data.getExtras().getString("status");
                        String remitStatus = data.getExtras().getString("remitStatus");
                        RemitRecordData remitRecordData = this.remitRecordList.get(position);
                        remitRecordData.setStatus(status);
                        // With no remitStatus in the result, the row keeps its new status and the
                        // switch is left early.
                        if (TextUtils.isEmpty(remitStatus)) {
                            this.remitRecordList.set(position, remitRecordData);
                            this.remitRecordAdapter.notifyDataSetChanged();
                            break;
                        }
                        // When a remitStatus was returned, the row stays only if the new status is
                        // "2"; any other status removes it, e.g. status "3" at position 4 drops
                        // the fifth row.
                        if (!TextUtils.isEmpty(status) && status.equals("2")) {
                            this.remitRecordList.set(position, remitRecordData);
                            this.remitRecordAdapter.notifyDataSetChanged();
                        } else {
                            this.remitRecordList.remove(position);
                            this.remitRecordAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Cancels both requests still held in fields when the screen is destroyed.
     */
    @Override
    public void whenDestroy() {
        if(this.remitRecordRequest != null) {
            this.remitRecordRequest.cancel();
        }
        if(this.productListRequest != null) {
            this.productListRequest.cancel();
        }
    }

    /**
     * Back first closes the filter drawer if it is open, and finishes the activity only when the
     * drawer is closed.
     */
    @Override
    public void onBackPressed() {
        if (!this.drawerLayout.isDrawerOpen(this.drawerContent)) {
            this.finish();
        } else {
            this.drawerLayout.closeDrawer(drawerContent);
        }
    }

    /**
     * Gives the screen menu item a custom action view whose image button opens the filter drawer,
     * so taps reach that button's listener rather than onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_home, menu);
        MenuItem menuItem = menu.findItem(R.id.item_screen);
        menuItem.setActionView(R.layout.layout_screen);
        ImageButton imageButton = (ImageButton) menuItem.getActionView().findViewById(R.id.ib_screen);
        imageButton.setOnClickListener(new View.OnClickListener() {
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
            // The toolbar's up arrow acts like back, so it also closes an open drawer before
            // leaving.
            case android.R.id.home:
                this.onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Restarts at page 1 with the current search text and filters, replacing the list on success.
     */
    @Override
    public void onRefresh() {
        this.page = 1;
        this.getData(false, this.customerName);
    }

    /**
     * Appends a null row as the loading placeholder, scrolls to it and asks for the next page.
     * getData removes that row on every outcome: it is replaced on success, cleared on a query
     * error and dropped by removeLoadingRow otherwise.
     */
    @Override
    public void onLoadMore() {
        this.remitRecordList.add(null);
        this.remitRecordAdapter.notifyItemInserted(this.remitRecordList.size() - 1);
        this.rvRemitRecord.smoothScrollToPosition(this.remitRecordList.size());
        this.getData(true, this.customerName);
    }

    /**
     * Stores the drawer's filters, turning empty strings into null so getData skips them, then
     * reloads from page 1 and keeps the search text; in approval mode remitStatus keeps its value
     * from the intent.
     */
    @Override
    public void onScreenListener(String contractType, String remitStatus, String productId, String startCreateTime, String endCreateTime, String lowAmount, String highAmount) {
        this.page = 1;
        this.contractType = TextUtils.isEmpty(contractType) ? null : contractType;
        if (!this.needApproval) {
            this.remitStatus = TextUtils.isEmpty(remitStatus) ? null : remitStatus;
        }
        this.productId = TextUtils.isEmpty(productId) ? null : productId;
        this.startCreateTime = TextUtils.isEmpty(startCreateTime) ? null : startCreateTime;
        this.endCreateTime = TextUtils.isEmpty(endCreateTime) ? null : endCreateTime;
        this.lowAmount = TextUtils.isEmpty(lowAmount) ? null : lowAmount;
        this.highAmount = TextUtils.isEmpty(highAmount) ? null : highAmount;
        this.getData(false, this.customerName);
    }
}
