/*
 * Shows a paged ranking for one month, fetched with UserRankRequest using the COLLECTION rank
 * type, and shows the logged-in user's own row when that user is a SALE user. initViews sets up
 * the list, adapter and swipe refresh, then calls RefreshUtils.autoRefresh. onRefresh restarts at
 * page 1. onLoadMore appends a null progress row to rankItems before it calls loadRanking(true).
 * The reply callback edits rankItems, the list the adapter was built on, and keeps page and the
 * adapter's load-more state in step with the server's paging. setTime changes the month and
 * refreshes, and whenDestroy cancels the latest request.
 */
package com.victor.android.oa.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
import com.victor.android.oa.base.tools.TextViewUtils;
import com.victor.android.oa.base.ui.BaseFragment;
import com.victor.android.oa.httprequest.UserRankRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.RankListData;
import com.victor.android.oa.model.RankingData;
import com.victor.android.oa.model.params.RankParamsData;
import com.victor.android.oa.ui.adapter.RankingAdapter;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * <p>Description：排行榜，回款排行榜</p>
 */
public class RankingCollectionFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        OnLoadMoreListener {

    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.rv_ranking)
    RecyclerView rvRanking;
    @Bind(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.tv_my_ranking)
    TextView tvMyRanking;
    @Bind(R.id.tv_my_name)
    TextView tvMyName;
    @Bind(R.id.tv_my_price)
    TextView tvMyPrice;
    @Bind(R.id.rl_my_ranking)
    RelativeLayout rlMyRanking;

    /**
     * Rows the adapter shows. While a load-more is running, the last element is a null progress
     * placeholder. The reply handling removes it before adding rows, or removes it on failure.
     */
    private ArrayList<RankListData> rankItems;

    private LinearLayoutManager layoutManager;
    private RankingAdapter adapter;

    /**
     * Holds only the latest request, because each load replaces it.
     */
    private UserRankRequest request;

    /**
     * Next page to request. A refresh or a query-error reply resets it to 1. A successful reply
     * sets it to the returned pagination plus one, so a reply for page 2 makes the next load-more
     * ask for page 3.
     */
    private int page = 1;
    /**
     * Month filter set by setTime. When it is null or empty, loadRanking sends the current year
     * and month instead.
     */
    private String time;

    public static Fragment newInstance() {
        Fragment fragment = new RankingCollectionFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_collection, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreate(Bundle savedInstanceState) {
        initViews();
    }

    private void initViews() {
        rlMyRanking.setVisibility(View.GONE);

        swipeRefresh.setOnRefreshListener(this);
        rankItems = new ArrayList<>();

        layoutManager = new LinearLayoutManager(getActivity());
        rvRanking.setHasFixedSize(true);
        rvRanking.setLayoutManager(layoutManager);
        DividerItemDecoration horizontalDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration
                .VERTICAL);
        Drawable horizontalDivider = ContextCompat.getDrawable(getActivity(), R.drawable.default_divider);
        horizontalDecoration.setDrawable(horizontalDivider);
        rvRanking.addItemDecoration(horizontalDecoration);
        // The adapter receives rankItems itself, so every later change to that list here is
        // followed by a notify call on the adapter.
        adapter = new RankingAdapter(getActivity(), rvRanking, rankItems, false);
        rvRanking.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);

        RefreshUtils.autoRefresh(swipeRefresh, this);
    }

    private void loadRanking(final boolean isLoadMore) {
        // Each call creates a fresh callback that captures isLoadMore. When true, the reply
        // extends the list after onLoadMore's placeholder; when false, the reply replaces the
        // list.
        request = new UserRankRequest(new DataCallback<Envelope<RankingData>>() {
            @Override
            public void onSuccess(Envelope<RankingData> response) {
                swipeRefresh.setRefreshing(false);

                if (response.isSuccess()) {
                    showMyRanking(response.data.getMyRank());

                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<RankListData> rankList = response.data.getRankList();
                    // On load-more the last element is the null placeholder, so it is dropped
                    // before appending. A refresh clears the old rows instead. Example: 20 rows
                    // plus the placeholder become 20 rows, then 40 once a 20-row page is added.
                    if (isLoadMore) {
                        rankItems.remove
                                (rankItems.size() - 1);
                    } else {
                        rankItems.clear();
                    }
                    rankItems.addAll(rankList);
                    adapter.notifyDataSetChanged();
                    page = response.page.pagination + 1;
                    adapter.setLoadMoreEnabled(response.page.hasMore);
                    adapter.finishLoading();
                } else {
                    // A query error counts as an empty result: the rows are cleared, the empty
                    // text is shown, paging goes back to page 1 and load-more is turned off.
                    if (response.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        rankItems.clear();
                        adapter.notifyDataSetChanged();
                        page = 1;
                        adapter.setLoadMoreEnabled(false);
                        adapter.finishLoading();
                    } else {
                        // Other failures show the message and drop a load-more placeholder. The
                        // page number stays as it was.
                        makeToast(response.getMesage());
                        // The check for a trailing null, which only onLoadMore adds, keeps a
                        // failed refresh from removing a real row.
                        if (!rankItems.isEmpty() && rankItems.get(rankItems.size() - 1) == null) {
                            rankItems.remove(rankItems.size() - 1);
                            adapter.notifyDataSetChanged();
                            adapter.finishLoading();
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                swipeRefresh.setRefreshing(false);
                makeToast(msg);
                // Transport errors get the same toast and placeholder cleanup as a non-query
                // server failure. The rows and the page stay as they were.
                if (!rankItems.isEmpty() && rankItems.get(rankItems.size() - 1) == null) {
                    rankItems.remove(rankItems.size() - 1);
                    adapter.notifyDataSetChanged();
                    adapter.finishLoading();
                }
            }
        });

        RankParamsData param = new RankParamsData();
        // The user id is always sent. The level is left out for users whose status value is "7".
        param.setUid(LoginUserData.getLoginUser().getId());
        if(!LoginUserData.getLoginUser().userStatus().getValue().equals("7")) {
            param.setLevel(LoginUserData.getLoginUser().getLevel());
        }
        if(!TextUtils.isEmpty(time)){
            param.setTime(time);
        }else {
            Calendar nowTime = Calendar.getInstance();
            // With no chosen month, the current month is sent as the year, a dash and a two-digit
            // month. Calendar.MONTH counts from 0, so March, value 2, is sent as 03.
            param.setTime(nowTime.get(Calendar.YEAR) + "-" + DateUtils.padTwoDigits(nowTime.get(Calendar.MONTH)+1));
        }
        param.setRankStatus(UserRankRequest.RankType.COLLECTION.getCode());

        param.setOffset(20);
        param.setPagination(page);
        // The params, including the fixed offset of 20 and the current page, become the JSON
        // string the request carries.
        Gson gson = new Gson();
        String json = gson.toJson(param);
        request.setParamsJson(json);
        request.execute(null);
    }

    private void showMyRanking(RankListData rankListData){
        // Only SALE users see the own-rank row. It is filled from myRank, the price is formatted
        // by MoneyUtils.addYuanSign, and all three texts are set fake-bold. Every other status,
        // whether listed or not, hides the row.
        switch (LoginUserData.getLoginUser().userStatus()) {
            case SUPER_ADMINISTRATOR:
            case ADMIN_MANAGER:
            case FINANCIAL:
            case FRANCHISEE:
            case APPROVAL:
                rlMyRanking.setVisibility(View.GONE);
                break;
            case SALE:
                rlMyRanking.setVisibility(View.VISIBLE);
                tvMyRanking.setText(rankListData.getRank());
                tvMyName.setText(rankListData.getName());
                tvMyPrice.setText(MoneyUtils.addYuanSign(rankListData.getPrice()));

                TextViewUtils.setFakeBold(tvMyRanking,true);
                TextViewUtils.setFakeBold(tvMyName,true);
                TextViewUtils.setFakeBold(tvMyPrice,true);
                break;
            default:
                rlMyRanking.setVisibility(View.GONE);
                break;
        }
    }

    public void setTime(String time) {
        // The new month applies to this load and every later load. The swipeRefresh passed in is
        // null before onCreateView binds it and after onDestroyView.
        this.time = time;
        RefreshUtils.autoRefresh(swipeRefresh, this);
    }

    @Override
    public void whenDestroy() {
        if(request!=null){
            request.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadRanking(false);
    }

    @Override
    public void onLoadMore() {
        rankItems.add(null); // item for progress bar
        adapter.notifyItemInserted(rankItems.size() - 1); // show progress bar
        rvRanking.smoothScrollToPosition(rankItems.size());
        // The placeholder must be added before loadRanking(true), because a successful reply
        // removes the last element on the assumption that it is this placeholder.
        loadRanking(true);
    }
}
