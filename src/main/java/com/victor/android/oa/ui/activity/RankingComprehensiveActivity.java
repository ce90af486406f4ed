/*
 * Shows a paged composite ranking for a chosen month, and for a salesperson pins that user's own
 * rank above the list. initView sets the month to today and starts a refresh. onRefresh resets
 * page to 1 and getData(false) replaces the list, while onLoadMore adds a null loading row and
 * getData(true) swaps it for the next page. The callback sets page from the server's pagination
 * and turns load more on or off from hasMore. Picking a month in the date dialog updates year,
 * month, day and date, then refreshes again.
 */
package com.victor.android.oa.ui.activity;

import android.app.DatePickerDialog;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.OnLoadMoreListener;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.base.tools.RefreshUtils;
import com.victor.android.oa.base.tools.TextViewUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.base.view.FixedHoloDatePickerDialog;
import com.victor.android.oa.httprequest.UserRankRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.RankListData;
import com.victor.android.oa.model.RankingData;
import com.victor.android.oa.model.params.RankParamsData;
import com.victor.android.oa.ui.adapter.RankingAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class RankingComprehensiveActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, OnLoadMoreListener {


    @Bind(R.id.tv_name)
    TextView tvDate;

    @Bind(R.id.iv_date)
    ImageView ivDate;

    @Bind(R.id.tv_my_ranking)
    TextView tvMyRanking;

    @Bind(R.id.tv_my_name)
    TextView tvMyName;

    @Bind(R.id.ll_my_ranking)
    RelativeLayout rlMyRanking;


    @Bind(R.id.rv_ranking)
    RecyclerView rvRanking;

    @Bind(R.id.swip_refresh)
    SwipeRefreshLayout swipeRefresh;

    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Backing list shared with RankingAdapter; while a load-more request runs, a trailing null
     * stands for the loading row.
     */
    private ArrayList<RankListData> rankingList;
    private LinearLayoutManager linearLayoutManager;
    private RankingAdapter rankingAdapter;


    /**
     * Month sent to the server as year-month text; the label shows the same string.
     */
    private String date;
    /**
     * Next page to request: 1 after a refresh or an empty result, otherwise one past the page the
     * server last returned.
     */
    private int page;
    /**
     * Selected date parts; month is 0-based as in Calendar, and day only seeds the picker.
     */
    private int year;
    private int month;
    private int day;

    private UserRankRequest userRankRequest;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_ranking_comprehensive);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    /**
     * 初始化数据
     */
    private void initView() {

        setToolTitle(getString(R.string.comprehensive_ranking));

        ivDate.setOnClickListener(this);
        // An empty label means no month has been picked yet, so the fields are seeded from today.
        if (TextUtils.isEmpty(tvDate.getText())) {
            final Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        // Calendar months run from 0 to 11, so month + 1 gives the calendar number; for example,
        // month 0 becomes 1.
        date = year + "-" + DateUtils.padTwoDigits(month + 1);
        tvDate.setText(date);
        // Hidden until a reply shows whether the user is a salesperson.
        rlMyRanking.setVisibility(View.GONE);
        swipeRefresh.setOnRefreshListener(this);
        rankingList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        rvRanking.setHasFixedSize(true);
        rvRanking.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        rvRanking.addItemDecoration(dividerItemDecoration);
        // The adapter holds rankingList itself, so each change to the list needs only a notify
        // call.
        rankingAdapter = new RankingAdapter(this, rvRanking, rankingList, true);
        rvRanking.setAdapter(rankingAdapter);
        rankingAdapter.setOnLoadMoreListener(this);

        // The first load is started through RefreshUtils, with this activity as the refresh
        // listener.
        RefreshUtils.autoRefresh(swipeRefresh, this);

    }

    /**
     * Opens a picker seeded with the stored year, month and day and capped at today. A pick stores
     * the new parts, rebuilds date and the label, and triggers a refresh the same way initView
     * does.
     */
    private void setDate() {

        final FixedHoloDatePickerDialog datePickerDialog = new FixedHoloDatePickerDialog(this, R.style.DatePickerDialog, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                year = selectedYear;
                month = selectedMonth;
                day = selectedDay;
                date = year + "-" + DateUtils.padTwoDigits(month + 1);


                tvDate.setText(date);
                RefreshUtils.autoRefresh(swipeRefresh, RankingComprehensiveActivity.this);

            }
        }, year, month, day);
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.onDateChanged(datePickerDialog.getDatePicker(), year, month, day);
        datePickerDialog.show();
        datePickerDialog.setHasNoDay(true);
    }

    /**
     * 获取数据
     *
     * @param loadMore loadMore
     */
    private void getData(final boolean loadMore) {
        userRankRequest = new UserRankRequest(new DataCallback<Envelope<RankingData>>() {
            @Override
            public void onSuccess(Envelope<RankingData> envelope) {
                // The spinner is stopped on every reply, success or not.
                swipeRefresh.setRefreshing(false);

                if (envelope.isSuccess()) {

                    initMyRank(envelope.data.getMyRank());
                    tvEmpty.setVisibility(View.GONE);

                    ArrayList<RankListData> list = envelope.data.getRankList();

                    // On load more, the trailing null loading row is dropped before the new page
                    // is appended; a refresh starts from an empty list instead.
                    if (loadMore) {
                        rankingList.remove(rankingList.size() - 1);
                    } else {
                        rankingList.clear();
                    }
                    rankingList.addAll(list);
                    rankingAdapter.notifyDataSetChanged();

                    // If the server reports pagination 2, the next load more asks for page 3.
                    page = envelope.page.pagination + 1;
                    rankingAdapter.setLoadMoreEnabled(envelope.page.hasMore);
                    rankingAdapter.finishLoading();
                } else {
                    // A query error counts as no data: the empty text is shown, the list is
                    // cleared, paging resets to 1 and load more is turned off.
                    if (envelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        rankingList.clear();
                        rankingAdapter.notifyDataSetChanged();
                        page = 1;
                        rankingAdapter.setLoadMoreEnabled(false);
                        rankingAdapter.finishLoading();
                    } else {
                        // Other failures only show the message and take away the loading row.
                        makeToast(envelope.getMesage());
                        stopLoadMore(loadMore);
                    }
                }


            }

            @Override
            public void onError(int code, String msg) {
                swipeRefresh.setRefreshing(false);

                makeToast(msg);
                stopLoadMore(loadMore);
            }
        });

        RankParamsData params = new RankParamsData();
        params.setUid(LoginUserData.getLoginUser().getId());
        // The level is added for every user whose status value is not "7"; for "7" it is left
        // unset.
        if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7")) {
            params.setLevel(LoginUserData.getLoginUser().getLevel());
        }

        // Falls back to the current year and month if date was never set.
        if (!TextUtils.isEmpty(date)) {
            params.setTime(date);
        } else {
            final Calendar calendar = Calendar.getInstance();
            params.setTime(calendar.get(Calendar.YEAR) + "-" + DateUtils.padTwoDigits(calendar.get(Calendar.MONTH) + 1));
        }
        params.setRankStatus(UserRankRequest.RankType.COMPOSITE.getCode());
        // Sends an offset of 20 together with the page number being requested.
        params.setOffset(20);
        params.setPagination(page);
        final String paramsJson = new Gson().toJson(params);
        userRankRequest.setParamsJson(paramsJson);
        userRankRequest.execute(null);
    }

    /**
     * Undoes onLoadMore after a failed page and does nothing on a plain refresh. If the list ends
     * with the null loading row, that row is removed and its old index is reported: with 21
     * entries, the null at index 20 is removed and notifyItemRemoved(20) is sent. The adapter's
     * loading state is then cleared.
     */
    private void stopLoadMore(boolean loadMore) {
        if (!loadMore) {
            return;
        }
        if (!rankingList.isEmpty() && rankingList.get(rankingList.size() - 1) == null) {
            rankingList.remove(rankingList.size() - 1);
            rankingAdapter.notifyItemRemoved(rankingList.size());
        }
        rankingAdapter.finishLoading();
    }

    /**
     * 设置自己的排名
     *
     * @param myRanking myRanking
     */
    private void initMyRank(RankListData myRanking) {
        // Only SALE users see their own row, filled in bold from myRank with the rank and name;
        // every other status hides it.
        switch (LoginUserData.getLoginUser().userStatus()) {
            case SUPER_ADMINISTRATOR:
            case ADMIN_MANAGER:
            case FINANCIAL:
            case FRANCHISEE:
            case APPROVAL:
                rlMyRanking.setVisibility(View.GONE);
                break;
            case SALE:
                // 业务员需要单独显示自己的排名
                rlMyRanking.setVisibility(View.VISIBLE);
                tvMyRanking.setText(myRanking.getRank());
                tvMyName.setText(myRanking.getName());
                TextViewUtils.setFakeBold(tvMyRanking, true);
                TextViewUtils.setFakeBold(tvMyName, true);
                break;
            default:
                rlMyRanking.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void whenDestroy() {
        // Cancels only the request stored last, since each getData call replaces this field.
        if (userRankRequest != null) {
            userRankRequest.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_date:
                setDate();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting page before getData(false) makes a pull-to-refresh ask for the first page, and
        // that reply replaces the whole list.
        page = 1;
        getData(false);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // A null entry marks the loading row at the end of the list. getData(true) takes it off
        // again when the request ends.
        rankingList.add(null);
        rankingAdapter.notifyItemInserted(rankingList.size() - 1);
        rvRanking.smoothScrollToPosition(rankingList.size());

        // page already holds the next page number from the last successful reply.
        getData(true);
    }
}
