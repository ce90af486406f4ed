package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.victor.android.oa.httprequest.OAMyStartApprovalRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.OAMyStartApprovalListData;
import com.victor.android.oa.model.PopupItemData;
import com.victor.android.oa.model.params.OAMyStartApprovalParamsData;
import com.victor.android.oa.ui.adapter.OAMyStartApprovalAdapter;
import com.victor.android.oa.ui.adapter.PopupItemAdapter;

import java.util.ArrayList;

/**
 * Lists approvals submitted by the logged-in user, paged from the server and filtered by the type
 * chosen in the toolbar popup. A pull-to-refresh or a new filter reloads from page 1; load-more
 * appends the next page.
 */
public class OAMyStartApprovalActivity extends BaseToolBarActivity
        implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, OnLoadMoreListener {
    @Bind(R.id.et_panch_search)
    EditText etSearch;
    @Bind(R.id.rv_start_approval)
    RecyclerView rvStartApproval;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    private LinearLayoutManager linearLayoutManager;
    //请假
    private static final int LEAVE = 1;
    //因公出差
    private static final int BUSINESS_NORMAL = 3;
    //教学出差
    private static final int BUSINESS_LESSON = 2;
    //加班
    private static final int OVERTIME = 4;
    //付款
    private static final int PAY = 5;
    //报销
    private static final int REIMBURSE = 6;
    //差旅费报销
    private static final int REIMBURSE_TRIP = 7;
    //收款到账
    private static final int RECEIVE = 8;
    //约见
    private static final int MEET = 9;
    //受教
    private static final int DISCIPLE = 10;
    //全部
    private static final int ALL = 0;
    /**
     * The adapter shares this list instance, so every change must be followed by a notify call.
     * During a load-more it ends with a null loading placeholder.
     */
    private ArrayList<OAMyStartApprovalListData> approvalList;
    private OAMyStartApprovalRequest oaMyStartApprovalRequest;
    private OAMyStartApprovalAdapter oaMyStartApprovalAdapter;
    /**
     * Null or empty means no type filter and the server returns all types. Only onItemClick sets
     * it.
     */
    private String type;
    private PopupWindow menuPopup;
    private View anchor;
    @Override
    public void onCreate() {
        setContentView(R.layout.activity_oa_money_remind);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    /**
     * Runs from onPostCreate, after ButterKnife has bound the views used here.
     */
    private void initView() {
        setToolTitle(getString(R.string.oa_start_approval));
        swipeRefresh.setOnRefreshListener(this);
        approvalList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        rvStartApproval.setHasFixedSize(true);
        rvStartApproval.setLayoutManager(linearLayoutManager);
        RecyclerView.ItemDecoration itemCourseDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        ((DividerItemDecoration) itemCourseDecoration).setDrawable(ContextCompat.getDrawable(this, R.drawable.mydiv));
        rvStartApproval.addItemDecoration(itemCourseDecoration);
        // The adapter receives approvalList itself, not a copy, so getData's edits show up after
        // notifyDataSetChanged.
        oaMyStartApprovalAdapter = new OAMyStartApprovalAdapter(this, rvStartApproval, approvalList,1);
        rvStartApproval.setAdapter(oaMyStartApprovalAdapter);
        oaMyStartApprovalAdapter.setOnLoadMoreListener(this);
        RefreshUtils.autoRefresh(swipeRefresh, this);
        // Built here because both toolbar button handlers dereference menuPopup when tapped.
        menuPopup = createMenuPopupWindow();
        oaMyStartApprovalAdapter.setOnItemClickListener(new OAMyStartApprovalAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, OAMyStartApprovalListData bean, int position) {
                 // Opens the detail screen for the row's apply type. A type with no case does
                 // nothing on tap.
                 switch (bean.applyType()){
                     case LEAVE:
                         toLeaveDetails(bean.getId());
                         break;
                     case BUSINESS_NORMAL:
                         toBusinessNormal(bean.getId());
                         break;
                     case BUSINESS_LESSON:
                         toBusinessLesson(bean.getId());
                         break;
                     case OVERTIME:
                         toOverTime(bean.getId());
                         break;
                     case LIFE_NUMBER:

                         toLifeNumber(bean.getId());
                         break;
                     case ACCOUNT:
                         toAccount(bean.getId());
                         break;
                     case ACCOUNT_TRIP:
                         toAccountTrip(bean.getId());
                         break;

                 }

            }
        });
    }

    /**
     * 创建标题栏右上角的弹出菜单
     */
    private PopupWindow createMenuPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_popup, null);
        ListView listView = (ListView) view.findViewById(R.id.lv);
        ArrayList<PopupItemData> itemDatas = new ArrayList<>();
        // Rows keep the array order, and onItemClick maps the row position to a type code.
        // Reordering the array changes which filter each row applies.
        String[] array = ResourceUtils.getStringArray(R.array.oa_start_approval_array);
        for (int i = 0; i < array.length; i++) {
            PopupItemData popupItemData = new PopupItemData();
            popupItemData.setTitle(array[i]);
            itemDatas.add(popupItemData);
        }
        listView.setAdapter(new PopupItemAdapter(this, itemDatas));
        listView.setOnItemClickListener(this);
        // A focusable popup with a non-null background closes when the user touches outside it.
        // The empty BitmapDrawable gives it that background without drawing anything.
        PopupWindow popupWindow = new PopupWindow(view, DensityUtils.dip2px(this, 150), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popupWindow.setAnimationStyle(R.style.popup_menu_avatar_style);
        return popupWindow;
    }

    /**
     * loadMore=false replaces the list. loadMore=true first drops the placeholder that onLoadMore
     * added, then appends.
     */
    private void getData(final boolean loadMore) {
        oaMyStartApprovalRequest = new OAMyStartApprovalRequest(new DataCallback<Envelope<ArrayList<OAMyStartApprovalListData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<OAMyStartApprovalListData>> arrayListEnvelope) {
                swipeRefresh.setRefreshing(false);
                if (arrayListEnvelope.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<OAMyStartApprovalListData> data = arrayListEnvelope.data;
                    if (loadMore) {
                        // Removes the null placeholder that onLoadMore always appends before
                        // calling getData(true), so the list is never empty here.
                        approvalList.remove(approvalList.size() - 1);
                    } else {
                        approvalList.clear();
                    }
                    approvalList.addAll(data);
                    oaMyStartApprovalAdapter.notifyDataSetChanged();
                    // The next request asks for the page after the one returned. A response with
                    // pagination 2 sets page to 3.
                    page = arrayListEnvelope.page.pagination + 1;
                    oaMyStartApprovalAdapter.setLoadMoreEnabled(arrayListEnvelope.page.hasMore);
                    oaMyStartApprovalAdapter.resetLoading();
                } else {
                    // Code 301 means no data. The list is cleared even during load-more, which
                    // also drops the placeholder, and the empty view is shown.
                    if (arrayListEnvelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {//说明没有数据了
                        approvalList.clear();
                        oaMyStartApprovalAdapter.notifyDataSetChanged();
                        oaMyStartApprovalAdapter.setLoadMoreEnabled(false);
                        oaMyStartApprovalAdapter.resetLoading();
                        tvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        dropLoadMoreFooter();
                        makeToast(arrayListEnvelope.getMesage());
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                swipeRefresh.setRefreshing(false);
                dropLoadMoreFooter();
                makeToast(errorMessage);
            }
        });
        OAMyStartApprovalParamsData params = new OAMyStartApprovalParamsData();
        params.setUid(LoginUserData.getLoginUser().getId());
        // An empty type is left out of the params, so the result is unfiltered.
        if (!TextUtils.isEmpty(type)) {
            params.setType(type);
        }
        params.setOffset(20);
        params.setPagination(page);
        String json = new Gson().toJson(params);
        oaMyStartApprovalRequest.setParams(json);
        // The request is kept in a field so whenDestroy can cancel it. Each call replaces the
        // previous reference, so only the latest request can be cancelled.
        oaMyStartApprovalRequest.execute(null);
    }

    private void dropLoadMoreFooter() {
        int last = approvalList.size() - 1;
        if (last >= 0 && approvalList.get(last) == null) {
            approvalList.remove(last);
            oaMyStartApprovalAdapter.notifyDataSetChanged();
        }
        oaMyStartApprovalAdapter.resetLoading();
    }
    //跳转到请假详情页面
    private void toLeaveDetails(String id) {
        Intent intent=new Intent(this,OALeaveDetailsActivity.class);
        intent.putExtra("leaveId",id);
        intent.putExtra("leaveName", LoginUserData.getLoginUser().getName());
        // Opened from the user's own submissions, so the detail screen is neither in approve mode
        // nor marked as already approved.
        intent.putExtra("isApproval",false);
        intent.putExtra("approvalAlready",false);
        startActivity(intent);
    }
    //因公出差详情页面
    private void toBusinessNormal(String id) {
        Intent intent=new Intent(this,OABusinessTripDetailsActivity.class);
        intent.putExtra("businessId",id);
        intent.putExtra("name", LoginUserData.getLoginUser().getName());
        intent.putExtra("isApproval",false);
        intent.putExtra("approvalAlready",false);
        startActivity(intent);
    }
    //教学出差详情页面
    private void toBusinessLesson(String id) {
        Intent intent=new Intent(this,OABusinessLessonDetailsActivity.class);
        intent.putExtra("businessId",id);
        intent.putExtra("name", LoginUserData.getLoginUser().getName());
        intent.putExtra("isApproval",false);
        intent.putExtra("approvalAlready",false);
        startActivity(intent);
    }
    //跳转到加班详情页面
    private void toOverTime(String overtimeId) {
        Intent intent=new Intent(this,OAOvertimeDetailsActivity.class);
        intent.putExtra("overtimeId",overtimeId);
        intent.putExtra("overtimeName",LoginUserData.getLoginUser().getName());
        intent.putExtra("isApproval",false);//是不是要审批吧
        intent.putExtra("approvalAlready",false);//是否已经被审批
        startActivity(intent);
    }
    //跳转到审批详情页面，返回后刷新列表
    private void toLifeNumber(String lifeId) {
        Intent intent=new Intent(this,LifeNumberApprovalActivity.class);
        intent.putExtra("lifeId",lifeId);
        intent.putExtra("isApproval",false);//是不是要审批吧
        intent.putExtra("approvalAlready",false);//是否已经被审批
        // onActivityResult reloads the list when this request code comes back.
        startActivityForResult(intent,7000);
    }
    private void toAccount(String accountId) {
        Intent intent = new Intent(this, OAAccountNormalDetailActivity.class);
        intent.putExtra("id",accountId);
        intent.putExtra("isApproval",false);//是不是要审批吧
        intent.putExtra("approvalAlready",false);//是否已经被审批

        startActivityForResult(intent,9000);
    }
    private void toAccountTrip(String accountTripId) {
        Intent intent = new Intent(this, OAAccountTripDetailActivity.class);
        intent.putExtra("id",accountTripId);
        intent.putExtra("isApproval",false);//是不是要审批吧
        intent.putExtra("approvalAlready",false);//是否已经被审批
        startActivityForResult(intent,9001);
    }
    /**
     * Cancels the pending request so its callbacks do not run against a destroyed screen.
     */
    @Override
    public void whenDestroy() {
        if (oaMyStartApprovalRequest != null) {
            oaMyStartApprovalRequest.cancel();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_oa, menu);
        MenuItem itemRight = menu.findItem(R.id.action_toolbar_oa);
        itemRight.setActionView(R.layout.layout_add_btn);
        LinearLayout llAdd = (LinearLayout) itemRight.getActionView().findViewById(R.id.ll_add);
        ImageButton add= (ImageButton) itemRight.getActionView().findViewById(R.id.ib_add);
        // Both the button and its container open the popup under the image button.
        anchor =add;
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuPopup.isShowing()) {
                    menuPopup.dismiss();
                } else {
                    // Dropped 10 px below the anchor.
                    menuPopup.showAsDropDown(anchor, 0, 10);
                }
            }
        });
        llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuPopup.isShowing()) {
                    menuPopup.dismiss();
                } else {
                    menuPopup.showAsDropDown(anchor, 0, 10);
                }
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        // Home is handled above, but the event still goes on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Closed before the reload so the list and the refresh spinner are visible.
        menuPopup.dismiss();
        // Maps the popup row position to the type code sent to the server. Position 0 and any
        // position without a mapping clear the filter.
        switch (position) {
            case DISCIPLE:
                type = "17";
                break;
            case MEET:
                type = "14";
                break;
            case RECEIVE:
                type = "1";
                break;
            case REIMBURSE_TRIP:
                type = "18";
                break;
            case REIMBURSE:
                type = "8";
                break;
            case PAY:
                type = "9";
                break;
            case OVERTIME:
                type = "5";
                break;
            case BUSINESS_NORMAL:
                type = "6";
                break;
            case BUSINESS_LESSON:
                type = "16";
                break;
            case LEAVE:
                type = "7";
                break;
            case ALL:
                //此时type为null，获取全部
                type = null;
                break;
            default:
                type = null;
                break;
        }

        // Reloads from page 1 with the new filter.
        RefreshUtils.autoRefresh(swipeRefresh, this);
    }

    /**
     * The 1-based page number for the next request.
     */
    private int page = 1;

    @Override
    public void onRefresh() {
        // A refresh always asks for the first page again.
        if (oaMyStartApprovalRequest != null) {
            oaMyStartApprovalRequest.cancel();
        }
        page = 1;
        getData(false);
    }

    @Override
    public void onLoadMore() {
        // The null entry is the loading footer. getData removes it on success before appending the
        // new rows.
        approvalList.add(null);
        oaMyStartApprovalAdapter.notifyItemInserted(approvalList.size() - 1);
        // Scrolls so the footer is in view while the next page loads.
        rvStartApproval.smoothScrollToPosition(approvalList.size());
        getData(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 7000:
                // Reloads from the first page after returning from the screen opened by
                // toLifeNumber.
                onRefresh();

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (menuPopup != null ) {
            menuPopup.dismiss();
        }
    }
}
