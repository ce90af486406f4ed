/*
 * Shows the logged-in user's deal records as a pull-to-refresh, paged list filtered by a status
 * code, with a header showing the total amount for the selected status. A toolbar popup chooses
 * the status, and each choice resets paging and reloads. getData cancels the pending request,
 * sends uid, status and page as JSON, and its callback updates the amount header, the list and the
 * load-more state. Load-more appends a null placeholder that removeLoadMorePlaceholder clears on
 * failure or replacement. When the detail screen returns OK, the row at the position it returns is
 * removed.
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
import com.victor.android.oa.base.tools.MoneyUtils;
import com.victor.android.oa.base.tools.RefreshUtils;
import com.victor.android.oa.base.tools.ResourceUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.DealBaseRecordListRequest;
import com.victor.android.oa.model.DealBaseRecordData;
import com.victor.android.oa.model.DealBaseRecordListData;
import com.victor.android.oa.model.DealBaseStatisticsData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.PopupItemData;
import com.victor.android.oa.model.params.DealBaseRecordListParamsData;
import com.victor.android.oa.ui.adapter.DealBaseRecordAdapter;
import com.victor.android.oa.ui.adapter.PopupItemAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 成交记录
 */
public class DealBaseRecordActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, OnLoadMoreListener {

    /**
     * Status codes sent to the server as the filter. STATUS_ALL joins the three single codes with
     * commas, and initAmount matches on these exact strings.
     */
    private static final String STATUS_NEED_CONFIRM = "1";
    private static final String STATUS_HAVE_CONFIRM = "3";
    private static final String STATUS_ALL = "1,2,3";
    private static final String STATUS_REFUSE = "2";
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.rv_dealbase)
    RecyclerView rvDealBase;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.tv_deal_base_amount_title)
    TextView tvDealBaseAmountTitle;
    @Bind(R.id.tv_deal_base_amount)
    TextView tvDealBaseAmount;

    private LinearLayoutManager linearLayoutManager;
    private DealBaseRecordAdapter dealBaseRecordAdapter;
    private ArrayList<DealBaseRecordData> dealBaseRecordList;
    private DealBaseRecordListRequest dealBaseRecordListRequest;
    /**
     * Created once in initView. Both toolbar buttons toggle it open or closed.
     */
    private PopupWindow menuPopup;
    /**
     * Set in onCreateOptionsMenu to the menu's image button, so the popup always drops down below
     * that button.
     */
    private View anchor;
    private int page = 1;
    /**
     * Starts as STATUS_ALL. It picks both the request's status filter and which statistic
     * initAmount shows.
     */
    private String dealBaseStatus;
    /**
     * "#0.00" keeps two decimals and at least one integer digit, so 0.5 becomes "0.50" and
     * 1234.567 becomes "1234.57".
     */
    private DecimalFormat df = new DecimalFormat("#0.00");

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_deal_base_record);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.my_deal_base));

        swipeRefresh.setOnRefreshListener(this);

        dealBaseRecordList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        rvDealBase.setHasFixedSize(true);
        rvDealBase.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_lv_divider_line_padding_left_15));
        rvDealBase.addItemDecoration(dividerItemDecoration);
        dealBaseRecordAdapter = new DealBaseRecordAdapter(this, rvDealBase, dealBaseRecordList);
        rvDealBase.setAdapter(dealBaseRecordAdapter);
        dealBaseRecordAdapter.setOnLoadMoreListener(this);
        RefreshUtils.autoRefresh(swipeRefresh, this);
        menuPopup = createMenuPopupWindow();
        dealBaseStatus = STATUS_ALL;  // 初始状态为“全部”的状态
        // The header shows zero until the first response arrives.
        tvDealBaseAmount.setText(MoneyUtils.addYuanSign("0.00"));

        dealBaseRecordAdapter.setOnItemClickListener(new DealBaseRecordAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, DealBaseRecordData data, int position) {
                Intent intent = new Intent(DealBaseRecordActivity.this, DealBaseRecordDetailsActivity.class);
                intent.putExtra("dealBaseId", data.getId());
                // The position goes to the detail screen and comes back in its result, so
                // onActivityResult can remove that row.
                intent.putExtra("position", position);
                startActivityForResult(intent, DealBaseRecordDetailsActivity.REQUEST_CODE);
            }
        });
    }

    private void getData(final boolean isLoadMore) {

        if (dealBaseRecordListRequest != null) {
            dealBaseRecordListRequest.cancel();
            // A refresh or filter change replaces a possibly pending load-more, so its trailing
            // null row is dropped here. A new load-more keeps the row that onLoadMore has just
            // added.
            if (!isLoadMore) {
                removeLoadMorePlaceholder();
            }
        }
        dealBaseRecordListRequest = new DealBaseRecordListRequest(new DataCallback<Envelope<DealBaseRecordListData>>() {
            @Override
            public void onSuccess(Envelope<DealBaseRecordListData> messageBody) {
                swipeRefresh.setRefreshing(false);
                if (messageBody.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);

                    // 初始化总的成交数量和金额
                    DealBaseStatisticsData dealBaseStatisticsData = messageBody.data.getDealBaseStatisticsData();
                    // The header is updated before the list, from statistics in the same response.
                    initAmount(dealBaseStatisticsData);

                    ArrayList<DealBaseRecordData> thisDealBaseList = messageBody.data.getDealBaseRecordData();
                    if (isLoadMore) {
                        // On load-more, the last element is the null placeholder, so it is removed
                        // before the next page is appended.
                        dealBaseRecordList.remove(dealBaseRecordList.size() - 1);
                    } else {
                        dealBaseRecordList.clear();
                    }
                    dealBaseRecordList.addAll(thisDealBaseList);

                    dealBaseRecordAdapter.notifyDataSetChanged();
                    // The next page is the server's pagination plus one. For example, a reply with
                    // pagination 1 makes the next load-more request page 2.
                    page = messageBody.page.pagination + 1;
                    // hasMore from the server decides whether the adapter keeps offering
                    // load-more.
                    dealBaseRecordAdapter.setLoadMoreEnabled(messageBody.page.hasMore);
                    dealBaseRecordAdapter.resetLoadingState();
                } else if (messageBody.status.code == Envelope.Status.CODE_QUERY_ERROR) {

                    // A query error is treated as an empty result: the title matches the current
                    // status and the amount shows zero.
                    initEmptyAmount();

                    page = 1;
                    dealBaseRecordList.clear();
                    dealBaseRecordAdapter.notifyDataSetChanged();
                    dealBaseRecordAdapter.setLoadMoreEnabled(false);
                    dealBaseRecordAdapter.resetLoadingState();
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    // Only a load-more failure has a placeholder to remove. A refresh failure
                    // keeps the current rows and only shows the message.
                    if (isLoadMore) {
                        removeLoadMorePlaceholder();
                    }
                    makeToast(messageBody.getMesage());
                }
            }

            @Override
            public void onError(int code, String message) {
                swipeRefresh.setRefreshing(false);
                if (isLoadMore) {
                    removeLoadMorePlaceholder();
                }
                makeToast(message);
            }
        });

        DealBaseRecordListParamsData dealBaseRecordListParamsData = new DealBaseRecordListParamsData();
        dealBaseRecordListParamsData.setUid(LoginUserData.getLoginUser().getId());
        dealBaseRecordListParamsData.setStatus(dealBaseStatus);
        // Requests 10 records per page. Page 1 is the first.
        dealBaseRecordListParamsData.setOffset(10);
        dealBaseRecordListParamsData.setPagination(page);

        String json = new Gson().toJson(dealBaseRecordListParamsData);

        dealBaseRecordListRequest.setParams(json);
        dealBaseRecordListRequest.execute(null);
    }

    /**
     * Removes the last element only when it is the null placeholder. On an empty list, last is -1
     * and nothing is removed. The adapter's loading state is reset either way, so load-more can
     * fire again.
     */
    private void removeLoadMorePlaceholder() {
        int last = dealBaseRecordList.size() - 1;
        if (last >= 0 && dealBaseRecordList.get(last) == null) {
            dealBaseRecordList.remove(last);
            dealBaseRecordAdapter.notifyDataSetChanged();
        }
        dealBaseRecordAdapter.resetLoadingState();
    }

    /**
     * 初始化总的成交数量和金额
     *
     * @param dealBaseStatisticsData 成交状态（未确认，是否确认，全部）统计
     */
    private void initAmount(DealBaseStatisticsData dealBaseStatisticsData) {
        // Chooses the header title and amount by the current status. Each single-status case shows
        // one group's price string as is.
        switch (dealBaseStatus) {
            case STATUS_NEED_CONFIRM:
                // 待确认状态
                tvDealBaseAmountTitle.setText(getString(R.string.need_confirm_amount));
                String needConfirmAmount = dealBaseStatisticsData.getUnConfirmedData().getPrice();
                tvDealBaseAmount.setText(MoneyUtils.addYuanSign(needConfirmAmount));
                break;
            case STATUS_HAVE_CONFIRM:
                // 已确认状态
                tvDealBaseAmountTitle.setText(getString(R.string.have_confirmed_amount));
                String haveConfirmAmount = dealBaseStatisticsData.getConfirmedData().getPrice();
                tvDealBaseAmount.setText(MoneyUtils.addYuanSign(haveConfirmAmount));
                break;
            case STATUS_REFUSE:
                // 拒绝状态
                tvDealBaseAmountTitle.setText(getString(R.string.dispose_amount));
                String haveRefusedAmount = dealBaseStatisticsData.getRefusedData().getPrice();
                tvDealBaseAmount.setText(MoneyUtils.addYuanSign(haveRefusedAmount));
                break;
            case STATUS_ALL:
                // 所有状态
                tvDealBaseAmountTitle.setText(getString(R.string.all_amount));
                String confirmedAmount = dealBaseStatisticsData.getConfirmedData().getPrice();
                String unConfirmedAmount = dealBaseStatisticsData.getUnConfirmedData().getPrice();
                String refusedAmount = dealBaseStatisticsData.getRefusedData().getPrice();
                // Each price is parsed with Double.parseDouble, so all three must be numeric
                // strings, and null or non-numeric text throws. For example, "100.5", "20" and "0"
                // sum to 120.5 and are shown as "120.50".
                double thisAllAmount = Double.parseDouble(confirmedAmount) + Double.parseDouble(unConfirmedAmount) + Double.parseDouble(refusedAmount);
                tvDealBaseAmount.setText(MoneyUtils.addYuanSign(df.format(thisAllAmount)));
                break;
            default:
                // Any status outside the four constants shows the all-amount title with zero.
                tvDealBaseAmountTitle.setText(getString(R.string.all_amount));
                tvDealBaseAmount.setText(MoneyUtils.addYuanSign("0.00"));
                break;
        }
    }

    /**
     * Uses the same title choice as initAmount but always shows a zero amount, because a query
     * error carries no statistics.
     */
    private void initEmptyAmount() {
        switch (dealBaseStatus) {
            case STATUS_NEED_CONFIRM:
                // 待确认状态
                tvDealBaseAmountTitle.setText(getString(R.string.need_confirm_amount));
                break;
            case STATUS_HAVE_CONFIRM:
                // 已确认状态
                tvDealBaseAmountTitle.setText(getString(R.string.have_confirmed_amount));
                break;
            case STATUS_REFUSE:
                // 拒绝状态
                tvDealBaseAmountTitle.setText(getString(R.string.dispose_amount));
                break;
            case STATUS_ALL:
                // 所有状态
                tvDealBaseAmountTitle.setText(getString(R.string.all_amount));
                break;
            default:
                // 默认为所有
                tvDealBaseAmountTitle.setText(getString(R.string.all_amount));
                break;
        }
        tvDealBaseAmount.setText(MoneyUtils.addYuanSign("0.00"));
    }

    /**
     * Builds the status popup from the deal_base_status string array, one row per entry in array
     * order. onItemClick maps those row positions to status codes, so the array order and that
     * mapping must match.
     */
    private PopupWindow createMenuPopupWindow() {
        View layoutView = LayoutInflater.from(this).inflate(R.layout.layout_lv_menu_popup, null);
        ListView listView = (ListView) layoutView.findViewById(R.id.lv_menu_popup);
        ArrayList<PopupItemData> popupItemDataList = new ArrayList<>();
        String[] strings = ResourceUtils.getStringArray(R.array.deal_base_status);
        for (int i = 0; i < strings.length; i++) {
            PopupItemData popupItemData = new PopupItemData();
            popupItemData.setTitle(strings[i]);
            popupItemDataList.add(popupItemData);
        }
        PopupItemAdapter popupItemAdapter = new PopupItemAdapter(this, popupItemDataList);
        listView.setAdapter(popupItemAdapter);
        listView.setOnItemClickListener(this);
        // The width is 150 dp converted to pixels and the height wraps its content. The final true
        // makes the popup focusable, so it takes key and back events while shown.
        PopupWindow thisMenuPopup = new PopupWindow(layoutView, DensityUtils.dp2px(this, 150.0F), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        thisMenuPopup.setTouchable(true);
        thisMenuPopup.setOutsideTouchable(true);
        // A non-null background drawable is set, which older platform versions need before a touch
        // outside dismisses the popup.
        thisMenuPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        thisMenuPopup.setAnimationStyle(R.style.MenuPopupAnim);
        return thisMenuPopup;
    }


    @Override
    public void whenDestroy() {
        if (dealBaseRecordListRequest != null) {
            dealBaseRecordListRequest.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case DealBaseRecordDetailsActivity.REQUEST_CODE:
                    // The detail screen must return its extras with the position it was given, and
                    // that position must still index the current list. The row is removed locally
                    // without a reload.
                    int position = data.getExtras().getInt("position");
                    dealBaseRecordList.remove(position);
                    dealBaseRecordAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        // The "more" item gets a custom action view. Its image button and its surrounding layout
        // both toggle the same popup anchored at the button.
        MenuItem menuItem = menu.findItem(R.id.action_more);
        menuItem.setActionView(R.layout.layout_menu_more);
        LinearLayout llMore = (LinearLayout) menuItem.getActionView().findViewById(R.id.ll_add);
        ImageButton ibMenuAdd = (ImageButton) menuItem.getActionView().findViewById(R.id.ib_menu_add);
        anchor = ibMenuAdd;
        ibMenuAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuPopup.isShowing()) {
                    menuPopup.dismiss();
                } else {
                    // The popup opens below the anchor with a 10 px vertical offset.
                    menuPopup.showAsDropDown(anchor, 0, 10);
                }
            }
        });
        llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuPopup.isShowing()) {
                    menuPopup.dismiss();
                } else {
                    menuPopup.showAsDropDown(anchor, 0, 10);
                }
            }
        });
        // Returning true makes the inflated menu show in the toolbar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // Home acts as back, and the item is still passed to the superclass afterwards.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 with the current status filter.
        page = 1;
        getData(false);
    }

    @Override
    public void onLoadMore() {
        // Adds a null placeholder row and scrolls to it, then requests the next page as a
        // load-more.
        dealBaseRecordList.add(null);
        dealBaseRecordAdapter.notifyItemInserted(dealBaseRecordList.size() - 1);
        rvDealBase.smoothScrollToPosition(dealBaseRecordList.size());
        getData(true);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The popup closes before the reload starts.
        menuPopup.dismiss();
        // Row 0 selects confirmed ("3"), row 1 selects awaiting confirmation ("1"), and any other
        // row selects refused ("2"). Each choice restarts at page 1 and replaces the list.
        if (position == 0) {
            // 已确认
            page = 1;
            dealBaseStatus = STATUS_HAVE_CONFIRM;
            getData(false);
        } else if (position == 1) {
            // 待确认
            page = 1;
            dealBaseStatus = STATUS_NEED_CONFIRM;
            getData(false);
        } else {
            // 拒绝
            page = 1;
            dealBaseStatus = STATUS_REFUSE;
            getData(false);
        }
    }
}
