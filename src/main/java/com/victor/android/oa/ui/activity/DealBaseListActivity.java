/*
 * Shows the deal-base contracts for the uid passed in as a paged, pull-to-refresh list, optionally
 * filtered by a start and end year-month. It also lets the user switch into a select mode to tick
 * contracts and create a deal base from them. onPostCreate reads the company name, uid and type
 * from the launching intent, wires up the views and starts the first refresh. onRefresh and
 * onLoadMore both go through getData, which builds a JSON request and merges the reply into
 * dealBaseContractList, the list the adapter displays. browseMode, dealBaseAmount and the
 * adapter's selected-code map are shared state that the mode toggle, the back key, select-all and
 * refresh each reset together. Creating a deal base opens another screen for a result, and a
 * successful result closes this screen as well.
 */
package com.victor.android.oa.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.OnLoadMoreListener;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.base.tools.MoneyUtils;
import com.victor.android.oa.base.tools.RefreshUtils;
import com.victor.android.oa.base.ui.BaseActivity;
import com.victor.android.oa.base.view.FixedHoloDatePickerDialog;
import com.victor.android.oa.httprequest.DealBaseContractListRequest;
import com.victor.android.oa.model.DealBaseContractData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.params.DealBaseContractParamsData;
import com.victor.android.oa.ui.adapter.DealBaseContractAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class DealBaseListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, OnLoadMoreListener {
    /**
     * Not read inside this class; onActivityResult matches DealBaseCreateActivity.REQUEST_CODE
     * instead.
     */
    public static final int REQUEST_CODE = 1490;
    /**
     * Keys of the intent extras read in onPostCreate. The intent must carry an extras bundle,
     * because it is read without a null check, but a missing key only yields null.
     */
    public static final String COMPANY_NAME = "companyName";
    public static final String TYPE = "type";
    public static final String UID = "uid";
    /**
     * Sent as the status filter on every list request, whatever the current mode.
     */
    private static final String UN_SELECT_STATUS = "1";
    /**
     * The chosen year, 0-based month and day for each end of the date filter. They are kept
     * between dialog openings so a dialog reopens on the last choice. page is the next page number
     * to request and starts at 1.
     */
    private int startYear, endYear, startMonth, endMonth, startDay, endDay, page = 1;
    @Bind(R.id.tv_date_reset)
    TextView tvDateReset;
    @Bind(R.id.tv_company_name)
    TextView tvCompanyName;
    @Bind(R.id.btn_create_order)
    Button btnCreateDealBase;
    @Bind(R.id.tv_deal_base_amount)
    TextView tvDealBaseAmount;
    @Bind(R.id.rv_deal_base)
    RecyclerView rvDealBase;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_confirm)
    TextView tvLeftMenu;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.rl_start)
    RelativeLayout rlStartTime;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.rl_end)
    RelativeLayout rlEndTime;
    /**
     * Read once from the intent extras. uid goes into every request and into both screens this one
     * opens; type goes only to the create screen.
     */
    private String uid, type;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Backs the adapter directly. During a load-more its last element is a null placeholder until
     * the reply or the error handler removes it.
     */
    private ArrayList<DealBaseContractData> dealBaseContractList;
    private DealBaseContractAdapter dealBaseContractAdapter;
    // true 为浏览模式，false 为选择模式
    private boolean browseMode;
    /**
     * Null until onCreateOptionsMenu runs; the mode switches retitle it.
     */
    private MenuItem menuItem;
    /**
     * Running total of the selected contracts' amounts. It is reset to 0 on refresh, on leaving
     * select mode and at the start of select-all. It is shown through df with two decimals, so
     * 1234.5 shows as 1234.50 and 0.0 as 0.00.
     */
    private double dealBaseAmount = 0.0;
    private DecimalFormat df = new DecimalFormat("#0.00");
    /**
     * Only the most recent request is held here, because each getData call replaces it.
     */
    private DealBaseContractListRequest dealBaseContractListRequest;

    @Override
    public void onCreate() {
        // Binding has to follow setContentView, since the views are looked up in the layout just
        // inflated; every bound field is null before this call.
        setContentView(R.layout.activity_deal_base_list);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        // The title text goes to the custom toolbarTitle view instead of the default action bar
        // title, so the default one is blanked.
        setTitle("");
        toolbarTitle.setText(getString(R.string.deal_base_list));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
        String companyName = getIntent().getExtras().getString(COMPANY_NAME);
        uid = getIntent().getExtras().getString(UID);
        type = getIntent().getExtras().getString(TYPE);

        tvLeftMenu.setOnClickListener(this);
        rlStartTime.setOnClickListener(this);
        rlEndTime.setOnClickListener(this);
        tvDateReset.setOnClickListener(this);
        btnCreateDealBase.setOnClickListener(this);

        tvCompanyName.setText(companyName);
        // Shows the starting total of 0.00 with the sign added by MoneyUtils, before any data
        // arrives.
        tvDealBaseAmount.setText(MoneyUtils.addYuanSign(df.format(dealBaseAmount)));
        // refresh show
        swipeRefresh.setOnRefreshListener(this);
        // recycle view
        dealBaseContractList = new ArrayList<DealBaseContractData>();
        linearLayoutManager = new LinearLayoutManager(this);
        rvDealBase.setHasFixedSize(true);
        rvDealBase.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // The divider uses the app's own drawable instead of the default one.
        Drawable myGrayDivider = ContextCompat.getDrawable(this, R.drawable.my_divider);
        dividerItemDecoration.setDrawable(myGrayDivider);
        rvDealBase.addItemDecoration(dividerItemDecoration);
        // The adapter shares dealBaseContractList by reference, so getData and onLoadMore edit
        // this list and then notify the adapter rather than handing it new data.
        dealBaseContractAdapter = new DealBaseContractAdapter(this, rvDealBase, dealBaseContractList);
        rvDealBase.setAdapter(dealBaseContractAdapter);
        dealBaseContractAdapter.setOnLoadMoreListener(this);
        // refresh data
        RefreshUtils.autoRefresh(swipeRefresh, this);
        // set onItemClickListener
        dealBaseContractAdapter.setOnItemClickListener(new DealBaseContractAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, DealBaseContractData data, int position) {
                // Tapping a row opens the details only when browseMode is true. When it is false,
                // taps are left to the adapter.
                if (browseMode) {
                    // The contract id and the uid are what identify the contract to the details
                    // screen; the contract extra is sent empty.
                    Intent intent = new Intent(DealBaseListActivity.this, DealBaseContractDetailsActivity.class);
                    intent.putExtra("contractId", data.getId());
                    intent.putExtra("uid", uid);
                    intent.putExtra("contract", "");
                    startActivity(intent);
                }
            }
        });
        // set OnAmountChangeListener
        dealBaseContractAdapter.setOnAmountChangeListener(new DealBaseContractAdapter.OnAmountChangeListener() {
            @Override
            public void onAmountChanged(double money) {
                // The adapter's value is added as given, so the total only goes down if the
                // adapter passes a negative amount.
                dealBaseAmount += money;
                tvDealBaseAmount.setText(MoneyUtils.addYuanSign(df.format(dealBaseAmount)));
            }
        });
    }

    /**
     * Called both by the swipe gesture and through RefreshUtils.autoRefresh. It starts again from
     * page 1. It clears the total and the selected codes because selections are keyed by list
     * position, and the list is about to be replaced.
     */
    @Override
    public void onRefresh() {
        // 重置底单金额
        dealBaseAmount = 0.0;
        tvDealBaseAmount.setText(MoneyUtils.addYuanSign(df.format(dealBaseAmount)));
        dealBaseContractAdapter.getSelectedCodes().clear();
        // 刷新
        page = 1;
        getData(false);
    }

    /**
     * isLoadMore tells the reply handler what to do with the list: remove the placeholder that
     * onLoadMore added and append, or replace the whole list. Each call builds a new request
     * object and stores it in dealBaseContractListRequest.
     */
    private void getData(final boolean isLoadMore) {
        dealBaseContractListRequest = new DealBaseContractListRequest(new DataCallback<Envelope<ArrayList<DealBaseContractData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<DealBaseContractData>> envelope) {
                // The refresh spinner is stopped on every outcome, including failures and errors.
                swipeRefresh.setRefreshing(false);
                if (envelope.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<DealBaseContractData> dealBaseContracts = envelope.data;
                    if (isLoadMore) {
                        // Drops the null placeholder. It is taken to be the last element because
                        // onLoadMore appends it just before calling getData(true).
                        dealBaseContractList.remove(dealBaseContractList.size() - 1);
                    } else {
                        dealBaseContractList.clear();
                    }
                    dealBaseContractList.addAll(dealBaseContracts);
                    dealBaseContractAdapter.notifyDataSetChanged();
                    // The next page is one past the page the server says it returned; for example,
                    // pagination 3 makes the next load-more ask for page 4.
                    page = envelope.page.pagination + 1;
                    // 是否还有下页
                    dealBaseContractAdapter.setLoadMoreEnabled(envelope.page.hasMore);
                    dealBaseContractAdapter.resetLoadingState();
                } else if (envelope.status.code == Envelope.Status.CODE_QUERY_ERROR) { // 没有数据
                    page = 1;
                    dealBaseContractList.clear();
                    dealBaseContractAdapter.notifyDataSetChanged();
                    dealBaseContractAdapter.setLoadMoreEnabled(false);
                    dealBaseContractAdapter.resetLoadingState();
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    // Other failed replies keep the rows already loaded. They only take off a
                    // trailing null placeholder, if a load-more left one, so no placeholder row
                    // stays in the list.
                    if (!dealBaseContractList.isEmpty() && dealBaseContractList.get(dealBaseContractList.size() - 1) == null) {
                        dealBaseContractList.remove(dealBaseContractList.size() - 1);
                        dealBaseContractAdapter.notifyDataSetChanged();
                        dealBaseContractAdapter.resetLoadingState();
                    }
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int status, String message) {
                swipeRefresh.setRefreshing(false);
                // Same cleanup as a failed reply: loaded rows stay, and only a pending placeholder
                // is removed.
                if (!dealBaseContractList.isEmpty() && dealBaseContractList.get(dealBaseContractList.size() - 1) == null) {
                    dealBaseContractList.remove(dealBaseContractList.size() - 1);
                    dealBaseContractAdapter.notifyDataSetChanged();
                    dealBaseContractAdapter.resetLoadingState();
                }
                makeToast(message);
            }
        });

        DealBaseContractParamsData dealBaseContractParamsData = new DealBaseContractParamsData();
        dealBaseContractParamsData.setUid(uid);
        // The range is sent only when both ends are set; with one end or none set, the request
        // carries no dates at all.
        if (!TextUtils.isEmpty(tvStartTime.getText().toString()) && !TextUtils.isEmpty(tvEndTime.getText().toString())) {
            dealBaseContractParamsData.setStartTime(tvStartTime.getText().toString());
            dealBaseContractParamsData.setEndTime(tvEndTime.getText().toString());
        }
        dealBaseContractParamsData.setStatus(UN_SELECT_STATUS);
        dealBaseContractParamsData.setPagination(page);
        // Ten rows are asked for per page.
        dealBaseContractParamsData.setOffset(10);
        // The params are serialized to JSON with Gson and handed to the request as a string.
        String orderData = new Gson().toJson(dealBaseContractParamsData);

        dealBaseContractListRequest.setParams(orderData);
        dealBaseContractListRequest.execute(null);
    }

    @Override
    public void onLoadMore() {
        // A null entry marks the loading row at the end of the list; getData(true) removes it when
        // the reply or the error comes back.
        dealBaseContractList.add(null);
        dealBaseContractAdapter.notifyItemInserted(dealBaseContractList.size() - 1);
        rvDealBase.smoothScrollToPosition(dealBaseContractList.size());
        getData(true);
    }

    /**
     * Does nothing unless browseMode is true, so the date filter cannot change while contracts are
     * being selected. With no start chosen yet, the dialog opens on today; otherwise it opens on
     * the last chosen start.
     */
    private void setStartTime() {
        if (browseMode) {
            if (TextUtils.isEmpty(tvStartTime.getText())) {
                Calendar calendar = Calendar.getInstance();
                startYear = calendar.get(Calendar.YEAR);
                startMonth = calendar.get(Calendar.MONTH);
                startDay = calendar.get(Calendar.DAY_OF_MONTH);
            }
            FixedHoloDatePickerDialog datePickerDialog = new FixedHoloDatePickerDialog(this, R.style.DatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // A start is accepted when no end is set, or when its year-month is not after
                    // the end's. Months are 0-based in the picker and are stored that way, hence
                    // the +1 before comparing and showing, so month index 0 appears as month 1.
                    // The day is stored but never shown or sent.
                    if (TextUtils.isEmpty(tvEndTime.getText()) || DateUtils.isYearMonthNotAfter(year, monthOfYear + 1, endYear, endMonth + 1)) {
                        startYear = year;
                        startMonth = monthOfYear;
                        startDay = dayOfMonth;
                        String startTime = startYear + "-" + DateUtils.padTwoDigits(startMonth + 1);
                        tvStartTime.setText(startTime);
                        if (!TextUtils.isEmpty(tvEndTime.getText())) {
                            // The list reloads only once both ends are set, since getData ignores
                            // a half-filled range.
                            RefreshUtils.autoRefresh(swipeRefresh, DealBaseListActivity.this);
                        }
                    } else {
                        makeToast(getString(R.string.order_start_time));
                    }
                }
            }, startYear, startMonth, startDay);
            datePickerDialog.setCanceledOnTouchOutside(true);
            // 设置截至日期为今天，不可选今天以后
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
            datePickerDialog.onDateChanged(datePickerDialog.getDatePicker(), startYear, startMonth, startDay);
            datePickerDialog.show();
            datePickerDialog.setHasNoDay(true);
        }
    }

    /**
     * Mirrors setStartTime for the end of the range, with the same browseMode guard and defaults.
     * The check is reversed: the stored start year-month must not be after the picked end.
     */
    private void setEndTime() {
        if (browseMode) {
            if (TextUtils.isEmpty(tvEndTime.getText())) {
                Calendar calendar = Calendar.getInstance();
                endYear = calendar.get(Calendar.YEAR);
                endMonth = calendar.get(Calendar.MONTH);
                endDay = calendar.get(Calendar.DAY_OF_MONTH);
            }
            FixedHoloDatePickerDialog datePickerDialog = new FixedHoloDatePickerDialog(this, R.style.DatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    if (TextUtils.isEmpty(tvStartTime.getText()) || DateUtils.isYearMonthNotAfter(startYear, startMonth + 1, year, monthOfYear + 1)) {
                        endYear = year;
                        endMonth = monthOfYear;
                        endDay = dayOfMonth;
                        String endTime = endYear + "-" + DateUtils.padTwoDigits(endMonth + 1);
                        tvEndTime.setText(endTime);
                        if (!TextUtils.isEmpty(tvStartTime.getText())) {
                            RefreshUtils.autoRefresh(swipeRefresh, DealBaseListActivity.this);
                        }
                    } else {
                        makeToast(getString(R.string.order_end_time));
                    }
                }
            }, endYear, endMonth, endDay);
            datePickerDialog.setCanceledOnTouchOutside(true);
            // 设置截至日期为今天，不可选今天以后
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
            datePickerDialog.onDateChanged(datePickerDialog.getDatePicker(), endYear, endMonth, endDay);
            datePickerDialog.show();
            datePickerDialog.setHasNoDay(true);
        }
    }

    /**
     * Clearing both texts makes getData send no range, and the refresh reloads from page 1
     * unfiltered. Like the pickers, it is ignored outside browseMode.
     */
    private void resetDate() {
        if (browseMode) {
            tvStartTime.setText("");
            tvEndTime.setText("");
            RefreshUtils.autoRefresh(swipeRefresh, this);
        }
    }

    /**
     * 全选
     */
    private void selectAll() {
        // Rebuilds the selection from scratch instead of adding to it, so pressing it twice gives
        // the same total. Each row is checked, its return amount is parsed and added, and its code
        // is stored under its list position. For example, rows with amounts 100 and 50.5 give a
        // total shown as 150.50.
        dealBaseAmount = 0.0;
        dealBaseContractAdapter.getSelectedCodes().clear();
        if (dealBaseContractList == null || dealBaseContractList.size() == 0) {
            return;
        }
        for (int i = 0; i < dealBaseContractList.size(); i++) {
            dealBaseContractList.get(i).setCheck(true);
            // Every return amount has to parse as a number, or parseDouble throws.
            dealBaseAmount += Double.parseDouble(dealBaseContractList.get(i).getReturnAmount());
            dealBaseContractAdapter.getSelectedCodes().put(i, dealBaseContractList.get(i).getCode());
        }
        tvDealBaseAmount.setText(MoneyUtils.addYuanSign(df.format(dealBaseAmount)));
        dealBaseContractAdapter.notifyDataSetChanged();
    }

    /**
     * Needs at least one selected code. The codes are joined with commas in the map's iteration
     * order, with none after the last, so codes A, B and C give A,B,C. The total is sent already
     * formatted by df. The create screen is opened for a result so onActivityResult can react to
     * it.
     */
    private void createDealBase() {
        if (dealBaseContractAdapter.getSelectedCodes() != null && dealBaseContractAdapter.getSelectedCodes().size() != 0) {
            StringBuilder sb = new StringBuilder();
            int index = 0;
            for (Map.Entry<Integer, String> entry : dealBaseContractAdapter.getSelectedCodes().entrySet()) {
                sb.append(entry.getValue());
                // Stopping on the last entry keeps a trailing comma off the joined string.
                if (index + 1 == dealBaseContractAdapter.getSelectedCodes().size()) {
                    break;
                }
                sb.append(",");
                index++;
            }
            Intent intent = new Intent(DealBaseListActivity.this, DealBaseCreateActivity.class);
            intent.putExtra("partyB", tvCompanyName.getText().toString());
            intent.putExtra("payType", type);
            intent.putExtra("amount", df.format(dealBaseAmount));
            intent.putExtra("payUid", uid);
            intent.putExtra("contract", sb.toString());
            startActivityForResult(intent, DealBaseCreateActivity.REQUEST_CODE);
        } else {
            makeToast(getString(R.string.select_skill));
        }
    }

    /**
     * Dispatches by the clicked view's id; an id that matches no case does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_start_time:
                setStartTime();
                break;
            case R.id.rl_end_time:
                setEndTime();
                break;
            case R.id.tv_confirm:
                selectAll();
                break;
            case R.id.tv_date_reset:
                resetDate();
                break;
            case R.id.btn_create_order:
                createDealBase();
                break;
        }
    }

    /**
     * browseMode is first set true here; until the menu is created it keeps its default of false.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_order_select, menu);
        menuItem = menu.findItem(R.id.action_select);
        browseMode = true;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            // Toggles between the two modes, but only when there is an action bar. Entering select
            // mode shows the select-all text and the create button and hides the up arrow. Leaving
            // it undoes that, unchecks every row, and zeroes the total and the selected codes, the
            // same steps as onBackPressed.
            case R.id.action_select:
                if (getSupportActionBar() != null) {
                    if (!browseMode) {
                        browseMode = true;
                        menuItem.setTitle(R.string.menu_select);
                        tvLeftMenu.setVisibility(View.GONE);
                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        btnCreateDealBase.setVisibility(View.GONE);
                        if (dealBaseContractAdapter != null) {
                            dealBaseContractAdapter.setSelectable(false);
                        }
                        if (dealBaseContractList != null && dealBaseContractList.size() != 0) {
                            for (int i = 0; i < dealBaseContractList.size(); i++) {
                                dealBaseContractList.get(i).setCheck(false);
                            }
                            dealBaseContractAdapter.notifyDataSetChanged();
                        }
                        // 重置订单金额为 0
                        dealBaseAmount = 0.0;
                        tvDealBaseAmount.setText(MoneyUtils.addYuanSign(df.format(dealBaseAmount)));
                        dealBaseContractAdapter.getSelectedCodes().clear();
                    } else {
                        browseMode = false;
                        menuItem.setTitle(getString(R.string.cancel));
                        tvLeftMenu.setVisibility(View.VISIBLE);
                        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                        btnCreateDealBase.setVisibility(View.VISIBLE);
                        if (dealBaseContractAdapter != null) {
                            dealBaseContractAdapter.setSelectable(true);
                        }
                    }
                }
                break;
        }
        // The superclass result is returned for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // While browseMode is false, back leaves that mode the same way the menu toggle does, instead
        // of closing the screen.
        if (!browseMode) {
            browseMode = true;
            menuItem.setTitle(getString(R.string.menu_select));
            tvLeftMenu.setVisibility(View.GONE);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            btnCreateDealBase.setVisibility(View.GONE);
            if (dealBaseContractAdapter != null) {
                dealBaseContractAdapter.setSelectable(false);
            }
            if (dealBaseContractList != null && dealBaseContractList.size() != 0) {
                for (int i = 0; i < dealBaseContractList.size(); i++) {
                    dealBaseContractList.get(i).setCheck(false);
                }
                dealBaseContractAdapter.notifyDataSetChanged();
            }
            // 重置合同金额为 0
            dealBaseAmount = 0.0;
            tvDealBaseAmount.setText(MoneyUtils.addYuanSign(df.format(dealBaseAmount)));
            dealBaseContractAdapter.getSelectedCodes().clear();
        } else {
            finish();
        }
    }

    /**
     * Cancels only the latest request, because getData overwrites the field on each call.
     */
    @Override
    public void whenDestroy() {
        if (dealBaseContractListRequest != null) {
            dealBaseContractListRequest.cancel();
        }
    }

    /**
     * A successful create passes RESULT_OK back to whoever opened this screen and closes it. Any
     * other result leaves this screen as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case DealBaseCreateActivity.REQUEST_CODE:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }
}
