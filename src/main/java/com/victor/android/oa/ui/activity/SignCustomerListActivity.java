/*
 * Shows a paged, searchable list of the customers enrolled in one class, with a toolbar popup that
 * filters by signed state. Every load goes through getData, which builds JSON parameters from the
 * class id, current page, search text and filter. It then either replaces customerEnrollList or
 * extends it. Refresh, typing in the search box and choosing a filter all reset page to 1 and
 * replace the list. Reaching the end appends a null placeholder row that the next response
 * removes. The page counter, the list and the single current request are shared by all these
 * paths.
 */
package com.victor.android.oa.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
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
import com.victor.android.oa.httprequest.CustomerEnrollListRequest;
import com.victor.android.oa.model.CustomerEnrollData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.PopupItemData;
import com.victor.android.oa.model.params.EnrollCustomerListParamsData;
import com.victor.android.oa.ui.adapter.PopupItemAdapter;
import com.victor.android.oa.ui.adapter.SignCustomerListAdapter;

import java.util.ArrayList;

/**
 * 报名学生列表
 */
public class SignCustomerListActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener,
        OnLoadMoreListener {
    public static final int REQUEST_CODE = 0x258;

    public static final String CLASS_ID = "classId";
    public static final String CLASS_NAME = "className";
    public static final String PRODUCT_ID = "productId";
    public static final String TITLE = "title";

    /**
     * Positions of the items in the filter popup, in the order of the popup_sign_item string
     * array; onItemClick maps them to the isPublish value sent with the request.
     */
    private static final int ALL = 0;
    private static final int NO_SIGN = 1;
    private static final int SIGN = 2;

    @Bind(R.id.et_search) EditText etSearch;
    @Bind(R.id.rv_customer) RecyclerView rvCustomer;
    @Bind(R.id.swipe_refresh) SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty) TextView tvEmpty;

    /**
     * Backing list shared with the adapter; during a load-more its last element is null, standing
     * for the loading row, until the response arrives.
     */
    private ArrayList<CustomerEnrollData> customerEnrollList;
    private CustomerEnrollListRequest customerEnrollListRequest;
    private LinearLayoutManager linearLayoutManager;

    private PopupWindow menuPopup;
    private String classId;
    private String className;
    private String productId;
    private String customerName;
    /**
     * Filter sent as isPublish: null for all, "0" or "1" for the other two popup items; kept here
     * so refresh, search and load-more all reuse the current filter.
     */
    private String type;
    private String title;

    private SignCustomerListAdapter signCustomerListAdapter;

    /**
     * Next page number to request; reset to 1 before each replacing load and advanced from the
     * server's reported page after each success.
     */
    private int page = 1;
    /**
     * Toolbar image button the popup drops down from; it is set only once the options menu has
     * been created.
     */
    private View anchor;

    @Override public void onCreate() {
        setContentView(R.layout.activity_sign_customer_list);
        ButterKnife.bind(this);
    }

    @Override public void onPostCreate() {
        initView();
    }

    private void initView() {
        classId = getIntent().getExtras().getString(CLASS_ID);
        className = getIntent().getExtras().getString(CLASS_NAME);
        productId = getIntent().getExtras().getString(PRODUCT_ID);
        title = getIntent().getStringExtra(TITLE);

        // Both the class id and the product id extras are required; without either the screen
        // finishes at once without setting up the list.
        if (!TextUtils.isEmpty(classId) && !TextUtils.isEmpty(productId)) {
            setToolTitle(title);

            swipeRefresh.setOnRefreshListener(this);

            customerEnrollList = new ArrayList<>();
            linearLayoutManager = new LinearLayoutManager(this);

            rvCustomer.setHasFixedSize(true);
            rvCustomer.setLayoutManager(linearLayoutManager);
            DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_line));
            rvCustomer.addItemDecoration(itemDecoration);
            signCustomerListAdapter = new SignCustomerListAdapter(this, rvCustomer, customerEnrollList, true);
            rvCustomer.setAdapter(signCustomerListAdapter);
            signCustomerListAdapter.setOnLoadMoreListener(this);
            // Starts the first load through RefreshUtils, passing this activity as the refresh
            // listener.
            RefreshUtils.autoRefresh(swipeRefresh, this);

            menuPopup = createMenuPopupWindow();

            signCustomerListAdapter.setOnItemClickListener(new SignCustomerListAdapter.OnRecyclerViewItemClickListener() {
                @Override public void onItemClick(View view, CustomerEnrollData customerEnrollData, int position) {

                }
            });

            etSearch.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // Every text change, including deleting down to an empty string, restarts from
                // page 1 and replaces the list; an empty name is not set on the request
                // parameters.
                @Override public void afterTextChanged(Editable s) {
                    customerName = s.toString();
                    page = 1; // 返回第一页
                    getData(false, customerName, type);
                }
            });


        } else {
            finish();
        }
    }

    /**
     * Sends one page request; loadMore decides whether the result is appended after dropping the
     * placeholder row or replaces the whole list.
     */
    private void getData(final boolean loadMore, final String customerName, final String type) {
        // Asks any earlier request to cancel before the field is replaced, so only one request is
        // held for page and list updates.
        if (customerEnrollListRequest != null) {
            customerEnrollListRequest.cancel();
        }
        customerEnrollListRequest = new CustomerEnrollListRequest(new DataCallback<Envelope<ArrayList<CustomerEnrollData>>>() {
            @Override public void onSuccess(Envelope<ArrayList<CustomerEnrollData>> envelope) {
                swipeRefresh.setRefreshing(false);

                if (envelope.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);

                    ArrayList<CustomerEnrollData> customerEnrollDataList = envelope.data;

                    // A load-more is preceded by onLoadMore appending a null placeholder, so the
                    // last element is removed first. Example: 20 rows plus the null at index 20;
                    // removing it and adding a page of 20 leaves 40 rows.
                    if (loadMore) {
                        customerEnrollList.remove(customerEnrollList.size() - 1);
                    } else {
                        customerEnrollList.clear();
                    }

                    customerEnrollList.addAll(customerEnrollDataList);
                    signCustomerListAdapter.notifyDataSetChanged();

                    // The server's page number, not the local counter, decides the next request: a
                    // response for pagination 2 sets page to 3.
                    page = envelope.page.pagination + 1;

                    signCustomerListAdapter.setHasMore(envelope.page.hasMore);
                    signCustomerListAdapter.resetLoading();
                } else {
                    // CODE_QUERY_ERROR empties the list, stops further load-more and shows the
                    // empty label; any other failure keeps the current rows and only shows the
                    // message.
                    if (envelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                        customerEnrollList.clear();
                        signCustomerListAdapter.notifyDataSetChanged();
                        signCustomerListAdapter.setHasMore(false);
                        signCustomerListAdapter.resetLoading();
                        tvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        // The placeholder is removed only if the last row really is null, since a
                        // failed refresh or search never added one.
                        if (!customerEnrollList.isEmpty() && customerEnrollList.get(customerEnrollList.size() - 1) == null) {
                            customerEnrollList.remove(customerEnrollList.size() - 1);
                            signCustomerListAdapter.notifyDataSetChanged();
                            signCustomerListAdapter.resetLoading();
                        }
                        makeToast(envelope.getMesage());
                    }
                }
            }

            @Override public void onError(int code, String message) {
                swipeRefresh.setRefreshing(false);
                // Same placeholder cleanup as for a failed response, so a network error during
                // load-more leaves the rows as they were before the scroll.
                if (!customerEnrollList.isEmpty() && customerEnrollList.get(customerEnrollList.size() - 1) == null) {
                    customerEnrollList.remove(customerEnrollList.size() - 1);
                    signCustomerListAdapter.notifyDataSetChanged();
                    signCustomerListAdapter.resetLoading();
                }
                makeToast(message);
            }
        });

        // Each request asks for 20 rows (offset 20) of the page held in the page field.
        EnrollCustomerListParamsData enrollClassListParamsData = new EnrollCustomerListParamsData();
        enrollClassListParamsData.setUid(LoginUserData.getLoginUser().getId());
        enrollClassListParamsData.setClassId(classId);
        enrollClassListParamsData.setPagination(page);
        enrollClassListParamsData.setOffset(20);
        if (!TextUtils.isEmpty(customerName)) {
            enrollClassListParamsData.setCustomerName(customerName);
        }
        // For the "all" filter type is null, and Gson by default leaves null fields out of its
        // output, so no isPublish value is sent.
        enrollClassListParamsData.setIsPublish(type);
        String params = new Gson().toJson(enrollClassListParamsData);
        customerEnrollListRequest.setParams(params);
        customerEnrollListRequest.execute(null);
    }

    /**
     * Cancels any pending list request when the screen is torn down.
     */
    @Override public void whenDestroy() {
        if (customerEnrollListRequest != null) {
            customerEnrollListRequest.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Builds the filter popup once from the popup_sign_item string array; taps on its items arrive
     * in this activity's onItemClick.
     */
    private PopupWindow createMenuPopupWindow() {
        View popup = LayoutInflater.from(this).inflate(R.layout.popup_menu, null);

        ListView lvPopupItem = (ListView) popup.findViewById(R.id.lv_popup_item);

        ArrayList<PopupItemData> popupItem = new ArrayList<>();
        String[] menuItem = ResourceUtils.getStringArray(R.array.popup_sign_item);
        for (int i = 0; i < menuItem.length; i++) {
            PopupItemData popupItemData = new PopupItemData();
            popupItemData.setTitle(menuItem[i]);
            popupItem.add(popupItemData);
        }

        PopupItemAdapter popupItemAdapter = new PopupItemAdapter(this, popupItem);
        lvPopupItem.setAdapter(popupItemAdapter);

        lvPopupItem.setOnItemClickListener(this);
        // The popup is 150 dp wide, as tall as its content, and focusable, so it takes touch and
        // key input while open.
        PopupWindow popupWindow = new PopupWindow(popup, DensityUtils.dpToPx(this, 150.0F), WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);//设置PopupWindow可触摸区域以外部分
        // An empty background drawable is set together with outside touch, which lets a tap
        // outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popupWindow.setAnimationStyle(R.style.pop_animation);

        return popupWindow;
    }

    /**
     * Swaps the popup menu item for a custom action view; both its container and its image button
     * toggle the filter popup, shown below the button and 10 px lower.
     */
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sign_classes, menu);

        MenuItem menuItem = menu.findItem(R.id.menu_action_popup);
        menuItem.setActionView(R.layout.action_popup);

        LinearLayout popupAction = (LinearLayout) menuItem.getActionView().findViewById(R.id.popup_action);
        ImageButton popupIbAction = (ImageButton) menuItem.getActionView().findViewById(R.id.popup_ib_action);

        anchor = popupIbAction;

        popupIbAction.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (menuPopup.isShowing()) {
                    menuPopup.dismiss();
                } else {
                    menuPopup.showAsDropDown(anchor, 0, 10);
                }
            }
        });

        popupAction.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (menuPopup.isShowing()) {
                    menuPopup.dismiss();
                } else {
                    menuPopup.showAsDropDown(anchor, 0, 10);
                }
            }
        });

        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home arrow goes through onBackPressed, which here only finishes the
            // activity.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles taps in the filter popup: closes it, turns the position into the isPublish filter
     * and starts a refresh; an unknown position falls back to no filter.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        menuPopup.dismiss();

        switch (position) {
            case ALL:
                this.type = null;
                break;
            case NO_SIGN:
                this.type = "0";
                break;
            case SIGN:
                this.type = "1";
                break;
            default:
                this.type = null;
                break;
        }

        RefreshUtils.autoRefresh(swipeRefresh, this);
    }

    /**
     * Pull-to-refresh and filter changes end up here: back to page 1, replacing the list using the
     * current name and filter.
     */
    @Override public void onRefresh() {
        page = 1;
        getData(false, customerName, type);
    }

    @Override
    public void onLoadMore() {
        customerEnrollList.add(null);
        signCustomerListAdapter.notifyItemInserted(customerEnrollList.size() - 1);
        rvCustomer.smoothScrollToPosition(customerEnrollList.size());

        getData(true, customerName, type);
    }

    /**
     * Dismisses the popup if it is still open when the activity is destroyed, which would
     * otherwise leak its window.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        if (menuPopup != null) {
            menuPopup.dismiss();
        }
    }
}
