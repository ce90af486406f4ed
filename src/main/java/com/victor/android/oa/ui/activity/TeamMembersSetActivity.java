package com.victor.android.oa.ui.activity;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.OnLoadMoreListener;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.RefreshUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.SaleListRequest;
import com.victor.android.oa.httprequest.TeamAddSaleRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.SaleData;
import com.victor.android.oa.model.params.TeamAddSaleParamsData;
import com.victor.android.oa.model.params.UserListParamsData;
import com.victor.android.oa.ui.adapter.TeamMembersSetAdapter;

import java.util.ArrayList;

/**
 * 设置团队成员：从销售列表多选，添加到 teamId 团队，成功后 RESULT_OK，成员列表重新加载
 */
public class TeamMembersSetActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    public static final String TEAM_ID = "teamId";

    @Bind(R.id.rv_sales)
    RecyclerView rvSales;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    private String teamId;
    private ArrayList<SaleData> saleDataList;
    private TeamMembersSetAdapter teamMembersSetAdapter;
    private SaleListRequest saleListRequest;
    private TeamAddSaleRequest teamAddSaleRequest;
    private int page = 1;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_team_members_set);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.money_team_members_set_title));
        teamId = getIntent().getExtras().getString(TEAM_ID, "");
        swipeRefresh.setOnRefreshListener(this);
        saleDataList = new ArrayList<>();
        rvSales.setHasFixedSize(true);
        rvSales.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        rvSales.addItemDecoration(itemDecoration);
        teamMembersSetAdapter = new TeamMembersSetAdapter(this, rvSales, saleDataList);
        rvSales.setAdapter(teamMembersSetAdapter);
        teamMembersSetAdapter.setOnLoadMoreListener(this);
        RefreshUtils.autoRefresh(swipeRefresh, this);
    }

    private void getData(final boolean isLoadMore) {
        saleListRequest = new SaleListRequest(new DataCallback<Envelope<ArrayList<SaleData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<SaleData>> response) {
                swipeRefresh.setRefreshing(false);
                if (response.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    if (isLoadMore) {
                        saleDataList.remove(saleDataList.size() - 1);
                    } else {
                        saleDataList.clear();
                        teamMembersSetAdapter.clearSelection();
                    }
                    saleDataList.addAll(response.data);
                    teamMembersSetAdapter.notifyDataSetChanged();
                    page = response.page.pagination + 1;
                    teamMembersSetAdapter.setLoadMoreEnabled(response.page.hasMore);
                    teamMembersSetAdapter.resetLoading();
                } else if (response.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                    saleDataList.clear();
                    teamMembersSetAdapter.clearSelection();
                    teamMembersSetAdapter.notifyDataSetChanged();
                    teamMembersSetAdapter.setLoadMoreEnabled(false);
                    teamMembersSetAdapter.resetLoading();
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    if (!saleDataList.isEmpty() && saleDataList.get(saleDataList.size() - 1) == null) {
                        saleDataList.remove(saleDataList.size() - 1);
                        teamMembersSetAdapter.notifyItemRemoved(saleDataList.size());
                    }
                    teamMembersSetAdapter.resetLoading();
                    makeToast(response.getMesage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                swipeRefresh.setRefreshing(false);
                if (!saleDataList.isEmpty() && saleDataList.get(saleDataList.size() - 1) == null) {
                    saleDataList.remove(saleDataList.size() - 1);
                    teamMembersSetAdapter.notifyItemRemoved(saleDataList.size());
                }
                teamMembersSetAdapter.resetLoading();
                makeToast(msg);
            }
        });
        UserListParamsData paramsData = new UserListParamsData();
        paramsData.setUid(LoginUserData.getLoginUser().getId());
        if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7")) {
            paramsData.setLevel(LoginUserData.getLoginUser().getLevel());
        }
        paramsData.setPagination(page);
        paramsData.setOffset(20);
        saleListRequest.setParams(new Gson().toJson(paramsData));
        saleListRequest.execute(null);
    }

    /**
     * 把勾选的销售加入团队，未勾选时提示
     */
    private void addMembers() {
        ArrayList<String> members = new ArrayList<>(teamMembersSetAdapter.getSelectedIds().values());
        if (members.isEmpty()) {
            makeToast(getString(R.string.money_team_members_empty));
            return;
        }
        teamAddSaleRequest = new TeamAddSaleRequest(new DataCallback<Envelope>() {
            @Override
            public void onSuccess(Envelope envelope) {
                if (envelope.isSuccess()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int code, String message) {
                makeToast(message);
            }
        });
        TeamAddSaleParamsData paramsData = new TeamAddSaleParamsData();
        paramsData.setId(teamId);
        paramsData.setMembersList(members);
        teamAddSaleRequest.setParams(new Gson().toJson(paramsData));
        teamAddSaleRequest.execute(this);
    }

    @Override
    public void whenDestroy() {
        if (saleListRequest != null) {
            saleListRequest.cancel();
        }
        if (teamAddSaleRequest != null) {
            teamAddSaleRequest.cancel();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_finish, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_finish:
                addMembers();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData(false);
    }

    @Override
    public void onLoadMore() {
        saleDataList.add(null);
        teamMembersSetAdapter.notifyItemInserted(saleDataList.size() - 1);
        rvSales.smoothScrollToPosition(saleDataList.size());
        getData(true);
    }
}
