/*
 * Shows the logged-in user's collection records in a paged, pull-to-refresh list with two tabs,
 * "need confirm" and "have confirm", plus price-order and date-range filters in a drop-down menu
 * and an action-bar popup that narrows the second tab to one status. Each tab, filter or popup
 * choice first sets shared fields (dealBaseStatus, orderPrice, startTime/endTime, page) and then
 * asks for a refresh or calls getData directly. getData turns those fields into JSON request
 * params and, on reply, replaces or appends list rows and updates the amount shown. requestSerial
 * ties each reply to the latest request, so older replies are ignored. A null entry at the end of
 * dealBaseRecordList stands for the loading row while more rows are fetched.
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.victor.android.oa.ui.adapter.ConfirmCollectionAdapter;
import com.victor.android.oa.ui.adapter.PopupItemAdapter;
import com.victor.android.oa.ui.widget.DropDownDateView;
import com.victor.android.oa.ui.widget.DropDownMenu;
import com.victor.android.oa.ui.widget.DropDownPriceView;
import com.victor.android.oa.ui.widget.MyItemClickListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConfirmCollectionActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, AdapterView.OnItemClickListener, OnLoadMoreListener, MyItemClickListener {
    /**
     * Sent as the order field only when a price sort has been chosen.
     */
    private static final String ORDER_PRICE = "project_total_price";
    /**
     * Status codes sent as the status param; "2,3" asks for refused and confirmed records together
     * and is what the second tab uses, while the popup menu narrows it to 3 or 2.
     */
    private static final String STATUS_NEED_CONFIRM = "1";
    private static final String STATUS_HAVE_CONFIRM = "3";
    private static final String STATUS_REFUSE = "2";
    private static final String STATUS_CONFIRM = "2,3";

    @Bind(R.id.tv_need_confirm)
    TextView tvNeedConfirm;
    @Bind(R.id.tv_have_confirm)
    TextView tvHaveConfirm;
    @Bind(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @Bind(R.id.view_need_confirm)
    View viewNeedConfirm;
    @Bind(R.id.view_have_confirm)
    View viewHaveConfirm;
    @Bind(R.id.rl_need_confirm)
    RelativeLayout rlNeedConfirm;
    @Bind(R.id.rl_have_confirm)
    RelativeLayout rlHaveConfirm;

    /**
     * Titles of the two drop-down tabs, in the same order as the views added to popupViews: price
     * first, then date.
     */
    private String[] headers = new String[]{"金额", "日期"};
    private List<View> popupViews = new ArrayList<>();

    private RecyclerView rvConfirmCollection;
    private SwipeRefreshLayout swipeRefresh;
    private TextView tvEmpty;
    private TextView tvAmountTitle;
    private TextView tvAmount;
    private MenuItem menuItem;

    /**
     * Which tab is selected; needConfirm and haveConfirm return early when their tab is already
     * on, so tapping the current tab does nothing.
     */
    private boolean onNeed;
    private boolean onHave;
    /**
     * Next page number to request: reset to 1 before a fresh load and set to the server's
     * pagination plus one after a success.
     */
    private int page = 1;
    private String dealBaseStatus;
    private String orderPrice;
    private String startTime;
    private String endTime;
    /**
     * Kept as strings from the unconfirmed statistics so onActivityResult can subtract one
     * confirmed record without fetching again; only the need-confirm branch of initAmount sets
     * them from server data.
     */
    private String totalAmount;
    private String totalCount;
    private PopupWindow menuPopup;
    private View anchor;

    /**
     * Formats with two decimals and at least one integer digit, e.g. 0.5 becomes "0.50" and 1234.5
     * becomes "1234.50".
     */
    private DecimalFormat df = new DecimalFormat("#0.00");

    private ConfirmCollectionAdapter confirmCollectionAdapter;
    private LinearLayoutManager linearLayoutManager;
    private ArrayList<DealBaseRecordData> dealBaseRecordList;
    private DealBaseRecordListRequest dealBaseRecordListRequest;
    /**
     * Incremented by each getData call; a callback whose captured serial no longer matches belongs
     * to a superseded request.
     */
    private int requestSerial;

    /**
     * Binding must come after setContentView, because ButterKnife finds the fields' views in the
     * layout just set.
     */
    @Override
    public void onCreate() {
        setContentView(R.layout.activity_confirm_collection);
        ButterKnife.bind(this);
    }

    /**
     * Runs after onCreate, so the bound fields are already filled when initView uses them.
     */
    @Override
    public void onPostCreate() {
        initView();
    }

    /**
     * Builds the two filter views and the list content, hands all three to dropDownMenu, and wires
     * the adapter, refresh and item clicks.
     */
    private void initView() {
        setToolTitle(getString(R.string.title_confirm_collection));

        rlNeedConfirm.setOnClickListener(this);
        rlHaveConfirm.setOnClickListener(this);

        onNeed = true;
        onHave = false;

        // Both filter views report their choices to onItemClick(View, int, String).
        DropDownPriceView priceView = new DropDownPriceView(this);
        priceView.setItemClickListener(this);
        popupViews.add(priceView.createView());
        DropDownDateView dateView = new DropDownDateView(this);
        dateView.setItemClickListener(this);
        popupViews.add(dateView.createView());

        // The list, empty text and amount views live in this separately inflated content view, not
        // in the activity layout, so they are found on contentView.
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_works_order, null);
        swipeRefresh = (SwipeRefreshLayout) contentView.findViewById(R.id.swipe_refresh);
        rvConfirmCollection = (RecyclerView) contentView.findViewById(R.id.rv_works_order);
        tvEmpty = (TextView) contentView.findViewById(R.id.tv_empty);
        tvAmountTitle = (TextView) contentView.findViewById(R.id.tv_amount_title);
        tvAmount = (TextView) contentView.findViewById(R.id.tv_amount);

        swipeRefresh.setOnRefreshListener(this);
        dealBaseRecordList = new ArrayList<>();

        // The adapter gets the same list instance that this class later clears, fills and trims,
        // so each change must be followed by a notify call.
        linearLayoutManager = new LinearLayoutManager(this);
        rvConfirmCollection.setHasFixedSize(true);
        rvConfirmCollection.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.line_divider));
        rvConfirmCollection.addItemDecoration(dividerItemDecoration);

        confirmCollectionAdapter = new ConfirmCollectionAdapter(this, rvConfirmCollection, dealBaseRecordList);
        rvConfirmCollection.setAdapter(confirmCollectionAdapter);
        confirmCollectionAdapter.setOnLoadMoreListener(this);

        RefreshUtils.autoRefresh(swipeRefresh, this);

        // The content view is placed under the two headers, and each popup view opens beneath its
        // header.
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);

        // The first tab starts selected, with amount "0.00" and count "0" until the first reply
        // arrives.
        dealBaseStatus = STATUS_NEED_CONFIRM;
        tvAmount.setText(MoneyUtils.addYuanSign("0.00"));
        totalAmount = "0.00";
        totalCount = "0";
        // Opens the details screen with the record id and its list position; the position comes
        // back in onActivityResult to remove that row.
        confirmCollectionAdapter.setOnItemClickListener(new ConfirmCollectionAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, DealBaseRecordData dealBaseRecordData, int position) {
                Intent toConfirmCollectionDetails = new Intent(ConfirmCollectionActivity.this,
                        ConfirmCollectionDetailsActivity.class);
                toConfirmCollectionDetails.putExtra("collectionId", dealBaseRecordData.getId());
                toConfirmCollectionDetails.putExtra("position", position);
                startActivityForResult(toConfirmCollectionDetails, ConfirmCollectionDetailsActivity.REQUEST_CODE);
            }
        });

        // Created once and reused by both action-bar click listeners.
        menuPopup = createMenuPopupWindow();
    }

    /**
     * Switches to the first tab, hides the action-bar item because the status popup only applies
     * to the second tab, and clears the old rows before refreshing so they don't show under the
     * new tab.
     */
    private void needConfirm() {
        if (!onNeed) {
            menuItem.setVisible(false);
            onNeed = true;
            onHave = false;
            tvNeedConfirm.setTextColor(ContextCompat.getColor(this, R.color.main_orange));
            tvHaveConfirm.setTextColor(ContextCompat.getColor(this,
                    R.color.text_color_adapter_title));
            viewHaveConfirm.setVisibility(View.INVISIBLE);
            viewNeedConfirm.setVisibility(View.VISIBLE);
            dealBaseStatus = STATUS_NEED_CONFIRM;
            tvAmountTitle.setText(getString(R.string.amount_not_confirm));
            tvAmount.setVisibility(View.INVISIBLE);
            dealBaseRecordList.clear();
            confirmCollectionAdapter.notifyDataSetChanged();
            RefreshUtils.autoRefresh(swipeRefresh, this);
        }
    }

    /**
     * Switches to the second tab with status "2,3" and shows the action-bar item that opens the
     * status popup.
     */
    private void haveConfirm() {
        if (!onHave) {
            menuItem.setVisible(true);
            onHave = true;
            onNeed = false;
            tvNeedConfirm.setTextColor(ContextCompat.getColor(this,
                    R.color.text_color_adapter_title));
            tvHaveConfirm.setTextColor(ContextCompat.getColor(this, R.color.main_orange));
            viewHaveConfirm.setVisibility(View.VISIBLE);
            viewNeedConfirm.setVisibility(View.INVISIBLE);
            // The amount stays hidden until a successful reply sets it visible again.
            dealBaseStatus = STATUS_CONFIRM;
            tvAmountTitle.setText(getString(R.string.amount_have_confirm));
            tvAmount.setVisibility(View.INVISIBLE);
            dealBaseRecordList.clear();
            confirmCollectionAdapter.notifyDataSetChanged();
            RefreshUtils.autoRefresh(swipeRefresh, this);
        }
    }

    /**
     * onLoad true appends the next page in place of the loading row; false replaces the whole
     * list.
     */
    private void getData(final boolean onLoad) {
        final int serial = ++requestSerial;
        dealBaseRecordListRequest = new DealBaseRecordListRequest(new DataCallback<Envelope<DealBaseRecordListData>>() {
            @Override
            public void onSuccess(Envelope<DealBaseRecordListData> envelope) {
                // A reply for a request that a newer getData call superseded is dropped.
                if (serial != requestSerial)
                    return;
                swipeRefresh.setRefreshing(false);
                if (envelope.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    tvAmount.setVisibility(View.VISIBLE);

                    initAmount(envelope.data.getDealBaseStatisticsData());
                    ArrayList<DealBaseRecordData> dealBaseRecordData = envelope.data.getDealBaseRecordData();
                    // On load more, the last element is the null loading row added by onLoadMore,
                    // so it is removed before the new rows are appended.
                    if (onLoad)
                        dealBaseRecordList.remove(dealBaseRecordList.size() - 1);
                    else
                        dealBaseRecordList.clear();
                    dealBaseRecordList.addAll(dealBaseRecordData);
                    confirmCollectionAdapter.notifyDataSetChanged();
                    // E.g. a reply with pagination 2 makes the next load-more request page 3.
                    page = envelope.page.pagination + 1;
                    // The server's hasMore flag decides whether scrolling to the end can trigger
                    // onLoadMore again.
                    confirmCollectionAdapter.setLoadMoreEnabled(envelope.page.hasMore);
                    confirmCollectionAdapter.onLoadComplete();
                } else if (envelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                    initEmptyAmount();
                    page = 1;
                    dealBaseRecordList.clear();
                    confirmCollectionAdapter.notifyDataSetChanged();
                    confirmCollectionAdapter.setLoadMoreEnabled(false);
                    confirmCollectionAdapter.onLoadComplete();
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    removeLoadingRow();
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int code, String message) {
                if (serial != requestSerial)
                    return;
                swipeRefresh.setRefreshing(false);
                removeLoadingRow();
                makeToast(message);
            }
        });
        DealBaseRecordListParamsData dealBaseRecordListParamsData = new DealBaseRecordListParamsData();
        dealBaseRecordListParamsData.setPayUid(LoginUserData.getLoginUser().getId());
        dealBaseRecordListParamsData.setStatus(dealBaseStatus);
        // The sort is sent only once a price order is chosen; orderPrice is then "desc" or "asc".
        if (!TextUtils.isEmpty(orderPrice)) {
            dealBaseRecordListParamsData.setOrder(ORDER_PRICE);
            dealBaseRecordListParamsData.setSort(orderPrice);
        }
        // A date range is sent only when both ends are non-empty.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            dealBaseRecordListParamsData.setStartTime(startTime);
            dealBaseRecordListParamsData.setEndTime(endTime);
        }
        dealBaseRecordListParamsData.setOffset(10);
        dealBaseRecordListParamsData.setPagination(page);
        // The whole params object goes to the request as one JSON string.
        String params = new Gson().toJson(dealBaseRecordListParamsData);
        dealBaseRecordListRequest.setParams(params);
        dealBaseRecordListRequest.execute(null);
    }

    /**
     * Chooses the figure to show by dealBaseStatus; only the unconfirmed branch stores totalAmount
     * and totalCount and writes the count into the first tab's label.
     */
    private void initAmount(DealBaseStatisticsData dealBaseStatisticsData) {
        switch (dealBaseStatus) {
            case STATUS_NEED_CONFIRM://未回款
                tvAmountTitle.setText(getString(R.string.amount_not_confirm));
                tvAmount.setText(MoneyUtils.addYuanSign(dealBaseStatisticsData.getUnConfirmedData().getPrice()));
                totalAmount = dealBaseStatisticsData.getUnConfirmedData().getPrice();
                totalCount = dealBaseStatisticsData.getUnConfirmedData().getCount();
                tvNeedConfirm.setText(getString(R.string.text_not_confirm, dealBaseStatisticsData.getUnConfirmedData().getCount()));
                break;
            case STATUS_CONFIRM://全部
                tvAmountTitle.setText(getString(R.string.amount_have_confirm));
                // Confirmed and refused totals are added together, e.g. "100.5" and "20" give
                // 120.5, shown as "120.50"; a price that isn't a number makes parseDouble throw.
                double confirmedPrice = Double.parseDouble(dealBaseStatisticsData.getConfirmedData().getPrice());
                double refusedPrice = Double.parseDouble(dealBaseStatisticsData.getRefusedData().getPrice());
                double totalPrice = confirmedPrice + refusedPrice;
                tvAmount.setText(MoneyUtils.addYuanSign(df.format(totalPrice)));
                break;
            case STATUS_HAVE_CONFIRM://已确认
                tvAmountTitle.setText(getString(R.string.amount_confirm));
                double confirmedOnly = Double.parseDouble(dealBaseStatisticsData.getConfirmedData().getPrice());
                tvAmount.setText(MoneyUtils.addYuanSign(df.format(confirmedOnly)));
                break;
            case STATUS_REFUSE://拒绝回款
                tvAmountTitle.setText(getString(R.string.amount_refuse));
                double refusedOnly = Double.parseDouble(dealBaseStatisticsData.getRefusedData().getPrice());
                tvAmount.setText(MoneyUtils.addYuanSign(df.format(refusedOnly)));
                break;
            default:
                tvAmountTitle.setText(getString(R.string.amount_not_confirm));
                tvAmount.setText(MoneyUtils.addYuanSign("0.00"));
                totalAmount = "0.00";
                break;
        }
    }

    /**
     * Resets the title for the current status and the amount to "0.00"; only the first tab also
     * resets its count and its tab label.
     */
    private void initEmptyAmount() {
        switch (dealBaseStatus) {
            case STATUS_NEED_CONFIRM://未回款
                tvAmountTitle.setText(getString(R.string.amount_not_confirm));
                tvNeedConfirm.setText(getString(R.string.text_need_confirm));
                totalCount = "0";
                tvNeedConfirm.setText(getString(R.string.text_need_confirm));
                break;
            case STATUS_CONFIRM://全部
                tvAmountTitle.setText(getString(R.string.amount_have_confirm));
                break;
            case STATUS_HAVE_CONFIRM://已确认
                tvAmountTitle.setText(getString(R.string.amount_confirm));
                break;
            case STATUS_REFUSE://拒绝回款
                tvAmountTitle.setText(getString(R.string.amount_refuse));
                break;
            default:
                tvAmountTitle.setText(getString(R.string.amount_not_confirm));
                break;
        }
        tvAmount.setText(MoneyUtils.addYuanSign("0.00"));
        totalAmount = "0.00";
    }

    /**
     * Removes the trailing null loading row if there is one; an empty list gives last = -1 and is
     * left alone. onLoadComplete is called in both cases.
     */
    private void removeLoadingRow() {
        int last = dealBaseRecordList.size() - 1;
        if (last >= 0 && dealBaseRecordList.get(last) == null) {
            dealBaseRecordList.remove(last);
            confirmCollectionAdapter.notifyDataSetChanged();
        }
        confirmCollectionAdapter.onLoadComplete();
    }

    /**
     * Builds the status popup with one row per string in the work_order_menu array; row clicks go
     * to onItemClick(AdapterView, View, int, long).
     */
    private PopupWindow createMenuPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.menu_work_order, null);
        ListView listView = (ListView) view.findViewById(R.id.lv);
        ArrayList<PopupItemData> popupList = new ArrayList<>();
        String[] titles = ResourceUtils.getStringArray(R.array.work_order_menu);
        for (int index = 0; index < titles.length; index++) {
            PopupItemData popupItemData = new PopupItemData();
            popupItemData.setTitle(titles[index]);
            popupList.add(popupItemData);
        }
        PopupItemAdapter adapter = new PopupItemAdapter(this, popupList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // Width is 150dp converted to pixels; the last argument makes the popup focusable, so it
        // takes touches and the back key while open.
        PopupWindow popupWindow = new PopupWindow(view, DensityUtils.dip2px(this, 150.0F),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set, though its bitmap is null, because a PopupWindow without a
        // background does not dismiss on an outside touch on older Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popupWindow.setAnimationStyle(R.style.work_order_menu_animation);
        return popupWindow;
    }

    /**
     * Updates the cached totals after a record is confirmed in the details screen, e.g.
     * totalAmount "500.00" minus amount "120.00" shows 380.00, and totalCount "3" becomes "2";
     * when the count reaches 0 the tab shows its plain label.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ConfirmCollectionDetailsActivity.REQUEST_CODE:
                    int position = data.getExtras().getInt("position");
                    String price = data.getExtras().getString("amount");
                    double totalPrice = Double.parseDouble(totalAmount) - Double.parseDouble(price);
                    tvAmount.setText(MoneyUtils.addYuanSign(df.format(totalPrice)));
                    int textCount = Integer.parseInt(totalCount) - 1;
                    totalCount = textCount + "";
                    if (textCount > 0)
                        tvNeedConfirm.setText(getString(R.string.text_not_confirm,
                                totalCount));
                    else
                        tvNeedConfirm.setText(getString(R.string.text_need_confirm));
                    // The returned position is the row the user tapped, so that record leaves the
                    // list without a new request.
                    dealBaseRecordList.remove(position);
                    confirmCollectionAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void whenDestroy() {

    }

    /**
     * Back first closes an open drop-down filter and only leaves the screen when none is showing.
     */
    @Override
    public void onBackPressed() {
        if (dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The action item starts hidden and is shown only by haveConfirm; its action view replaces the
     * plain menu icon.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_work_order, menu);
        menuItem = menu.findItem(R.id.action_show);
        menuItem.setVisible(false);
        menuItem.setActionView(R.layout.action_bar_menu_work_order);

        LinearLayout llMenu = (LinearLayout) menuItem.getActionView().findViewById(R.id.action_menu_works_order);
        ImageButton btnMenu = (ImageButton) menuItem.getActionView().findViewById(R.id.iv_menu_works_order);

        // The popup always drops down from the image button, 10 pixels below it, whichever of the
        // two views was tapped.
        anchor = btnMenu;
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuPopup.isShowing())
                    menuPopup.dismiss();
                else
                    menuPopup.showAsDropDown(anchor, 0, 10);
            }
        });
        // The surrounding layout toggles the popup the same way, so taps on the button or around
        // it behave alike.
        llMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuPopup.isShowing())
                    menuPopup.dismiss();
                else
                    menuPopup.showAsDropDown(anchor, 0, 10);
            }
        });

        return true;
    }

    /**
     * Home goes through onBackPressed, so an open drop-down closes first.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Position 1 comes from the price filter: the high-to-low label gives "desc" and any other
     * string "asc". Position 2 comes from the date filter, where "a,b" gives start "a" and end "b"
     * and an empty string clears the range.
     */
    @Override
    public void onItemClick(View view, int position, String s) {
        switch (position) {
            case 1:
                dropDownMenu.closeMenu();
                if (s.equals(getString(R.string.price_high_to_low)))
                    orderPrice = "desc";
                else
                    orderPrice = "asc";
                RefreshUtils.autoRefresh(swipeRefresh, this);
                break;
            case 2:
                dropDownMenu.closeMenu();
                if (!TextUtils.isEmpty(s)) {
                    startTime = s.split(",")[0];
                    endTime = s.split(",")[1];
                } else {
                    startTime = "";
                    endTime = "";
                }
                RefreshUtils.autoRefresh(swipeRefresh, this);
                break;
        }
    }

    /**
     * Both tab headers share this listener, told apart by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_need_confirm:
                needConfirm();
                break;
            case R.id.rl_have_confirm:
                haveConfirm();
                break;
        }
    }

    /**
     * A fresh load always starts at page 1 and replaces the list.
     */
    @Override
    public void onRefresh() {
        page = 1;
        getData(false);
    }

    /**
     * Appends a null placeholder as the loading row and scrolls to it; getData or removeLoadingRow
     * takes it out again.
     */
    @Override
    public void onLoadMore() {
        dealBaseRecordList.add(null);
        confirmCollectionAdapter.notifyItemInserted(dealBaseRecordList.size() - 1);
        rvConfirmCollection.smoothScrollToPosition(dealBaseRecordList.size());
        getData(true);
    }

    /**
     * Popup row 0 narrows the list to confirmed records (3) and any other row to refused ones (2);
     * the tab is unchanged and the list is replaced when the reply arrives.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        menuPopup.dismiss();
        if (position == 0) {
            page = 1;
            dealBaseStatus = STATUS_HAVE_CONFIRM;
            getData(false);
        } else {
            page = 1;
            dealBaseStatus = STATUS_REFUSE;
            getData(false);
        }
    }
}
