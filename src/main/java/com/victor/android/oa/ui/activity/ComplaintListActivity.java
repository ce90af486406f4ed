/*
 * Shows a paged, searchable list of complaints that can be filtered by status, and opens the
 * matching detail screen for a tapped row. Refresh, search and filter changes all reset page to 1
 * and call getData with loadMore false, which replaces the list. The adapter's load-more callback
 * appends a null footer row and calls getData with loadMore true, which swaps that footer for the
 * next page. The filter popup sets signStatus and the search box sets key, and both values go out
 * with every list request. Tapping a row first fetches its details, then picks the next screen
 * from the row's status and the returned user status.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.victor.android.oa.base.tools.RefreshUtils;
import com.victor.android.oa.base.tools.ResourceUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.AddComplaintDetailsRequest;
import com.victor.android.oa.httprequest.ComplaintListRequest;
import com.victor.android.oa.model.ComplaintListData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.PopupItemData;
import com.victor.android.oa.model.params.AddComplaintParamsData;
import com.victor.android.oa.model.params.ComplaintListParamsData;
import com.victor.android.oa.ui.adapter.ComplaintListAdapter;
import com.victor.android.oa.ui.adapter.PopupItemAdapter;

import java.util.ArrayList;

public class ComplaintListActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener, OnLoadMoreListener {
    /**
     * Intent extra keys read in initView. ENTER_TYPE steers onBackPressed, and USER_TYPE picks the
     * server functions and is handed to the adapter and the detail screens.
     */
    public static final String ENTER_TYPE = "enterType";
    public static final String USER_TYPE = "userType";
    /**
     * Row positions in the filter popup, matched in onItemClick, so they must follow the order of
     * R.array.popup_menu.
     */
    private static final int ALL = 0;// 全部
    private static final int RESOLVED = 1;// 已解决
    private static final int ASSIGNED = 2;//投诉已分配
    private final static int UNSOLVED = 3; // 未解决
    private LinearLayoutManager linearLayoutManager;
    private ComplaintListAdapter complaintListAdapter;
    /**
     * Kept so that a newer list request, or destroying the screen, can cancel the one still
     * running.
     */
    private ComplaintListRequest complaintListRequest;
    private PopupWindow menuPopup;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.rv_customer)
    RecyclerView rvCustomer;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tvEmpty)
    TextView tvEmpty;
    /**
     * Backing list shared with the adapter. A trailing null entry marks the load-more footer while
     * the next page is loading.
     */
    private ArrayList<ComplaintListData> complaintList;
    /**
     * Current search text, sent as the list request's key.
     */
    private String key;
    /**
     * Status filter chosen in the popup. null stands for the "all" row and is passed to the
     * request unchanged.
     */
    private String signStatus;
    private String enterType;
    private String userType;
    /**
     * Server function name for the list request, chosen in initView.
     */
    private String func;
    /**
     * Next page number to request. It starts at 1 and is set from the server's pagination after
     * each successful load.
     */
    private int page = 1;

    @Override
    public void onCreate() {
        // initView uses the bound fields, so this binding must come before initView runs.
        setContentView(R.layout.activity_customer_list);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        enterType = getIntent().getStringExtra(ENTER_TYPE);
        userType = getIntent().getStringExtra(USER_TYPE);
        // A userType of "1" selects the OA.Complain functions, and any other value selects the
        // OA.InternalComplaints ones, for both the list request and the detail request.
        func = userType.equals("1") ? "OA.Complain.getComplainList" : "OA.InternalComplaints.getComplainList";
        funcDetails = userType.equals("1") ? "OA.Complain.getComplaninDetails" : "OA.InternalComplaints.getComplaninDetails";
        setToolTitle(getString(R.string.complaint_list));
        swipeRefresh.setOnRefreshListener(this);
        complaintList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        rvCustomer.setHasFixedSize(true);
        rvCustomer.setLayoutManager(linearLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_divider));
        rvCustomer.addItemDecoration(itemDecoration);
        // The adapter holds the same complaintList instance, so every later change to the list is
        // followed by an adapter notify call.
        complaintListAdapter = new ComplaintListAdapter(this, rvCustomer, complaintList, userType);
        rvCustomer.setAdapter(complaintListAdapter);
        complaintListAdapter.setOnLoadMoreListener(this);
        // Starts the first load through the refresh helper, with this activity passed as the
        // refresh listener.
        RefreshUtils.autoRefresh(swipeRefresh, this);
        // 设置Item点击事件监听器
        complaintListAdapter.setOnItemClickListener(new ComplaintListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, ComplaintListData data, int position) {
                // The row's own status, not the fetched detail, decides the switch in
                // getDetailsData.
                getDetailsData(data.getId(), data.getDataStatus());
            }
        });
        // Built once here and reused by the menu buttons, onBackPressed and onItemClick, which all
        // call it without a null check.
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
                // Every text change starts a new first-page search with the current filter, and
                // getData cancels any list request still in flight before sending this one.
                key = s.toString();
                page = 1;
                getData(false, signStatus, key);
            }
        });
    }

    private AddComplaintDetailsRequest addComplaintDetailsRequest;
    private String funcDetails;
    /**
     * Holds the detail returned by the last successful detail request. The local variable of the
     * same name in getDetailsData is only the request body.
     */
    private AddComplaintParamsData addComplaintParamsData;

    // 获取投诉详情，并按投诉状态跳转到对应界面
    private void getDetailsData(String id, String status) {
        addComplaintDetailsRequest = new AddComplaintDetailsRequest(new DataCallback<Envelope<AddComplaintParamsData>>() {
            @Override
            public void onSuccess(Envelope<AddComplaintParamsData> data) {
                if (data.isSuccess()) {
                    addComplaintParamsData = data.data;
                    // Example: status "1" opens the completed screen, "0" or "2" opens the
                    // handling screen for a result, and "3" depends on the user statuses. Any
                    // other value starts nothing.
                    switch (status) {
                        case "1":
                            //已完成
                            Intent intent1 = new Intent(ComplaintListActivity.this, ComplaintDetailsCompletedActivity.class);
                            intent1.putExtra("id", id);
                            intent1.putExtra("userType", userType);
                            startActivity(intent1);
                            break;
                        case "3":
                            // Example: a returned userStatus of "1", with a logged-in user whose
                            // status is "2", opens the assigned screen. A returned userStatus of
                            // "0" or "2", or a logged-in status of "1", opens the handling screen
                            // instead.
                            if (!addComplaintParamsData.getUserStatus().equals("2") && !LoginUserData.getLoginUser().userStatus().getValue().equals("1")
                                    && !addComplaintParamsData.getUserStatus().equals("0")) {
                                //投诉待解决
                                Intent intent2 = new Intent(ComplaintListActivity.this, ComplaintDetailsAssignedActivity.class);
                                intent2.putExtra("id", id);
                                intent2.putExtra("userType", userType);
                                startActivity(intent2);
                            } else {
                                //处理投诉
                                Intent intent3 = new Intent(ComplaintListActivity.this, AddComplaintDetailsActivity.class);
                                intent3.putExtra("id", id);
                                intent3.putExtra("userType", userType);
                                // Started for a result so that onActivityResult can reload the
                                // list when this screen returns RESULT_OK.
                                startActivityForResult(intent3, AddComplaintDetailsActivity.REQUEST_CODE);
                            }
                            break;
                        case "0":
                        case "2":
                            //未解决
                            Intent intent2 = new Intent(ComplaintListActivity.this, AddComplaintDetailsActivity.class);
                            intent2.putExtra("id", id);
                            intent2.putExtra("userType", userType);
                            startActivityForResult(intent2, AddComplaintDetailsActivity.REQUEST_CODE);
                            break;
                    }
                } else {
                    makeToast(data.getMesage());
                }
            }

            @Override
            public void onError(int code, String error) {
                makeToast(error);
            }
        });
        // This local shadows the field of the same name and only carries uid and id into the JSON
        // body.
        AddComplaintParamsData addComplaintParamsData = new AddComplaintParamsData();
        addComplaintParamsData.setUid(LoginUserData.getLoginUser().getUid());
        addComplaintParamsData.setId(id);
        String params = new Gson().toJson(addComplaintParamsData);
        addComplaintDetailsRequest.setParams(params);
        addComplaintDetailsRequest.setFunc(funcDetails);
        addComplaintDetailsRequest.execute(this);
    }


    /**
     * 获取投诉列表
     */
    private void getData(final boolean loadMore, String signStatus, String key) {
        // Only one list request is kept: a refresh, search or load-more cancels the previous one
        // first.
        if (complaintListRequest != null)
            complaintListRequest.cancel();
        complaintListRequest = new ComplaintListRequest(new DataCallback<Envelope<ArrayList<ComplaintListData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<ComplaintListData>> data) {
                // The spinner stops on every response, whatever its outcome.
                swipeRefresh.setRefreshing(false);
                if (data.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<ComplaintListData> list = data.data;
                    // loadMore is true only from onLoadMore. That path drops the null placeholder
                    // row added there and appends the new rows. Refresh and search instead replace
                    // the list.
                    if (loadMore) {
                        // Removes the null footer that onLoadMore appended before calling getData.
                        complaintList.remove(complaintList.size() - 1);
                    } else {
                        complaintList.clear();
                    }
                    complaintList.addAll(list);
                    complaintListAdapter.notifyDataSetChanged();
                    // Example: a response with pagination 2 sets page to 3, so the next load-more
                    // asks for page 3.
                    page = data.page.pagination + 1;
                    // hasMore is handed to the adapter to switch further load-more calls on or
                    // off.
                    complaintListAdapter.setLoadMoreEnabled(data.page.hasMore);
                    complaintListAdapter.onLoadComplete();
                } else if (data.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                    complaintList.clear();
                    complaintListAdapter.notifyDataSetChanged();
                    complaintListAdapter.setLoadMoreEnabled(false);
                    complaintListAdapter.onLoadComplete();
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    // Other failures keep the rows already shown and only remove a pending
                    // load-more footer, found as a trailing null.
                    if (!complaintList.isEmpty() && complaintList.get(complaintList.size() - 1) == null) {
                        complaintList.remove(complaintList.size() - 1);
                        complaintListAdapter.notifyDataSetChanged();
                        complaintListAdapter.onLoadComplete();
                    }
                    makeToast(data.getMesage());
                }
            }

            @Override
            public void onError(int code, String error) {
                swipeRefresh.setRefreshing(false);
                // Same clean-up as the failure branch above, applied to transport errors.
                if (!complaintList.isEmpty() && complaintList.get(complaintList.size() - 1) == null) {
                    complaintList.remove(complaintList.size() - 1);
                    complaintListAdapter.notifyDataSetChanged();
                    complaintListAdapter.onLoadComplete();
                }
                makeToast(error);
            }
        });
        ComplaintListParamsData params = new ComplaintListParamsData();
        params.setUid(LoginUserData.getLoginUser().getId());
        // page is read when the request is built, so callers set it before calling getData.
        params.setPagination(page);
        params.setDataStatus(signStatus);
        params.setKey(key);
        params.setOffset(20);
        String json = new Gson().toJson(params);
        complaintListRequest.setParams(json);
        complaintListRequest.setFunc(func);
        complaintListRequest.execute(null);
    }

    /**
     * Builds the filter popup with one row per string in R.array.popup_menu. Row clicks are
     * handled by this activity in onItemClick.
     */
    private PopupWindow createMenuPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup, null);
        ListView listView = (ListView) contentView.findViewById(R.id.lv_item);
        ArrayList<PopupItemData> itemList = new ArrayList<>();
        String[] array = ResourceUtils.getStringArray(R.array.popup_menu);
        for (int i = 0; i < array.length; i++) {
            PopupItemData itemData = new PopupItemData();
            itemData.setTitle(array[i]);
            itemList.add(itemData);
        }
        PopupItemAdapter adapter = new PopupItemAdapter(this, itemList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // 150 dp wide, as tall as its rows, and focusable, which the last constructor argument
        // sets.
        PopupWindow popupWindow = new PopupWindow(contentView, DensityUtils.dp2px(this, 150.0F), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // An empty background drawable, together with setOutsideTouchable, lets a touch outside
        // the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popupWindow.setAnimationStyle(R.style.PopupMenuAni);
        return popupWindow;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from the handling screen reloads the list. Any other result leaves it as
        // it is.
        if (resultCode == RESULT_OK && requestCode == AddComplaintDetailsActivity.REQUEST_CODE) {
            RefreshUtils.autoRefresh(swipeRefresh, this);
        }
    }

    @Override
    public void whenDestroy() {
        // Cancels a list request that is still pending when the screen is destroyed.
        if (complaintListRequest != null)
            complaintListRequest.cancel();
    }

    @Override
    public void onBackPressed() {
        // An open filter popup is closed first and uses up the back press.
        if (menuPopup.isShowing()) {
            menuPopup.dismiss();
            return;
        }
        // enterType "0", as ComplaintListTypeActivity sends it, just closes this screen. Any other
        // value returns to ComplaintCustomerListActivity, clears the activities above it and
        // passes enterType along.
        if (this.enterType.equals("0")) {
            this.finish();
        } else {
            startActivity(new Intent(this, ComplaintCustomerListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("enterType", enterType));
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_audit, menu);
        // The screening item gets a custom action view whose icon and container both toggle the
        // filter popup.
        final MenuItem currentMenu = menu.findItem(R.id.ic_screening);
        currentMenu.setActionView(R.layout.item_title);
        LinearLayout llCurrentMenu = (LinearLayout) currentMenu.getActionView().findViewById(R.id.item_current_menu);
        final ImageButton imv = (ImageButton) currentMenu.getActionView().findViewById(R.id.imv_current_menu);
        imv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuPopup.isShowing()) {
                    menuPopup.dismiss();
                    return;
                }
                // Opens below the icon, shifted 10 px down.
                menuPopup.showAsDropDown(imv, 0, 10);
            }
        });
        llCurrentMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuPopup.isShowing()) {
                    menuPopup.dismiss();
                    return;
                }
                // Anchored on the icon even when the container is tapped, so the popup appears in
                // the same place either way.
                menuPopup.showAsDropDown(imv, 0, 10);
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home arrow follows the same path as the back key, including the popup
            // check, and is then still passed to the base class.
            case android.R.id.home: {
                onBackPressed();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        menuPopup.dismiss();
        // Example: row 2 sets signStatus "3" and row 3 sets "0". Row 0, or any position past 3,
        // clears the filter.
        switch (position) {
            case ALL:
                signStatus = null;
                break;
            case RESOLVED:
                signStatus = "1";
                break;
            case ASSIGNED:
                signStatus = "3";
                break;
            case UNSOLVED:
                signStatus = "0";
                break;
            default:
                signStatus = null;
                break;
        }
        // Triggers a refresh so the list reloads with the new filter.
        RefreshUtils.autoRefresh(swipeRefresh, this);
    }

    @Override
    public void onRefresh() {
        // Resetting page before getData makes the request ask for the first page, and loadMore
        // false makes the result replace the list.
        page = 1;
        getData(false, signStatus, key);
    }

    @Override
    public void onLoadMore() {
        // This null row is the load-more footer. A successful response removes it again at the
        // loadMore branch.
        complaintList.add(null);
        // Notifying the insert shows the footer row at once, before the next page arrives.
        complaintListAdapter.notifyItemInserted(complaintList.size() - 1);
        rvCustomer.smoothScrollToPosition(complaintList.size());
        getData(true, signStatus, key);
    }
}
