/*
 * Lists the members of one team, whose id and name arrive as intent extras, as a paged
 * RecyclerView with pull-to-refresh and load-more. Both triggers go through getData, which merges
 * each page into the list shared with the adapter and moves the page counter forward. Load-more
 * first appends a null placeholder row that the reply handlers remove. A long press confirms and
 * then deletes a member. The menu opens TeamMembersSetActivity for the same team, and a RESULT_OK
 * from it reloads the list.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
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
import com.victor.android.oa.httprequest.TeamMembersDeleteRequest;
import com.victor.android.oa.httprequest.TeamMembersRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.TeamMembersData;
import com.victor.android.oa.model.params.TeamMembersDeleteParamsData;
import com.victor.android.oa.model.params.TeamMembersParamsData;
import com.victor.android.oa.ui.adapter.TeamMembersAdapter;
import com.victor.android.oa.ui.widget.dialog.NormalDialog;

import java.util.ArrayList;

public class TeamMembersActivity extends BaseToolBarActivity
        implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    /**
     * Intent extra keys, written by TeamManagementActivity when it opens this screen and by this
     * activity when it opens TeamMembersSetActivity.
     */
    public static final String TEAM_NAME = "teamName";
    public static final String TEAM_ID = "teamId";
    @Bind(R.id.rv_team_members) RecyclerView rvTeamMembers;
    @Bind(R.id.swipeRefresh) SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty) TextView tvEmpty;
    private LinearLayoutManager linearLayoutManager;
    private TeamMembersAdapter teamMembersAdapter;
    private ArrayList<TeamMembersData> teamMembersDataArrayList;
    private TeamMembersRequest teamMembersRequest;
    private TeamMembersDeleteRequest teamMembersDeleteRequest;
    /**
     * Read once in initView. It is the id sent with every list request and the id passed on to
     * TeamMembersSetActivity.
     */
    private String teamId;
    private int page = 1;
    private NormalDialog normalDialog;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_team_members);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        // The starting intent must carry extras, since getExtras() is dereferenced directly.
        // Missing keys fall back to the empty string.
        String teamName = getIntent().getExtras().getString(TEAM_NAME, "");
        teamId = getIntent().getExtras().getString(TEAM_ID, "");
        setToolTitle(teamName);
        swipeRefresh.setOnRefreshListener(this);
        teamMembersDataArrayList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        rvTeamMembers.setHasFixedSize(true);
        rvTeamMembers.setLayoutManager(linearLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        rvTeamMembers.addItemDecoration(itemDecoration);
        teamMembersAdapter = new TeamMembersAdapter(this, rvTeamMembers, teamMembersDataArrayList);
        rvTeamMembers.setAdapter(teamMembersAdapter);
        teamMembersAdapter.setOnLoadMoreListener(this);
        RefreshUtils.autoRefresh(swipeRefresh, this);
        // A tap on a member does nothing; only the long press has an action.
        teamMembersAdapter.setOnItemClickListener(new TeamMembersAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, TeamMembersData team, int position) {

            }
        });

        teamMembersAdapter.setOnItemLongClickListener(new TeamMembersAdapter.OnRecyclerViewItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, final TeamMembersData member, final int position) {
                // Kept in a field so the button callbacks can close it. Positive is Cancel, and
                // neutral is Delete, which fires the request before dismissing.
                normalDialog = new NormalDialog(TeamMembersActivity.this,
                        new NormalDialog.OnCustomDialogListener() {
                            @Override
                            public void onPositiveClick() {
                                normalDialog.dismiss();
                            }

                            @Override
                            public void onNeutralClick() {
                                deleteMembers(member, position);
                                normalDialog.dismiss();
                            }
                        });
                normalDialog.setDialogMessage(getString(R.string.delete_team_members_confirm));
                normalDialog.setBtnPositiveTitle(getString(R.string.cancel));
                normalDialog.setBtnNeutralTitle(getString(R.string.delete));
                normalDialog.setBtnPositive(R.drawable.btn_cancel, ContextCompat.getColor(TeamMembersActivity.this,
                        R.color.colorBlack));
                normalDialog.setBtnNeutral(R.drawable.btn_save, ContextCompat.getColor(TeamMembersActivity.this,
                        R.color.colorWarning));
                normalDialog.show();
            }
        });
    }

    /**
     * With isLoadMore false the reply replaces the list; with true it is appended after the
     * placeholder is dropped. The request field always holds the latest list request, which is the
     * one whenDestroy cancels.
     */
    private void getData(final boolean isLoadMore) {
        teamMembersRequest = new TeamMembersRequest(new DataCallback<Envelope<ArrayList<TeamMembersData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<TeamMembersData>> response) {
                swipeRefresh.setRefreshing(false);
                if (response.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<TeamMembersData> data = response.data;
                    if (isLoadMore) {
                        // Removes the placeholder added by onLoadMore. For example, 20 members
                        // plus the placeholder make 21 entries; index 20 goes, and a reply of 15
                        // gives 35.
                        teamMembersDataArrayList.remove(teamMembersDataArrayList.size() - 1);
                    } else {
                        teamMembersDataArrayList.clear();
                    }
                    teamMembersDataArrayList.addAll(data);
                    teamMembersAdapter.notifyDataSetChanged();
                    // For example, a reply for page 1 makes the next load-more ask for page 2.
                    page = response.page.pagination + 1;
                    teamMembersAdapter.setHasMore(response.page.hasMore);
                    teamMembersAdapter.resetLoading();
                } else {
                    // This case clears the whole list whether the call was a refresh or a further
                    // page, so the placeholder goes too, paging stops and the empty text shows.
                    if (response.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                        teamMembersDataArrayList.clear();
                        teamMembersAdapter.notifyDataSetChanged();
                        teamMembersAdapter.setHasMore(false);
                        teamMembersAdapter.resetLoading();
                        tvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        // On a refresh this does nothing and the rows already shown are kept. On a
                        // further page it drops the placeholder so paging can be retried.
                        removeLoadingRow(isLoadMore);
                        makeToast(response.getMesage());
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                swipeRefresh.setRefreshing(false);
                // Transport errors follow the same path as non-query failures: the spinner stops,
                // a pending placeholder goes, and a toast shows.
                removeLoadingRow(isLoadMore);
                makeToast(msg);
            }
        });

        TeamMembersParamsData teamMembersParamsData = new TeamMembersParamsData();
        teamMembersParamsData.setId(teamId);
        // Page number from the page field, sent with the same fixed 20 on every request.
        teamMembersParamsData.setPagination(page);
        teamMembersParamsData.setOffset(20);
        String params = new Gson().toJson(teamMembersParamsData);
        teamMembersRequest.setParams(params);
        teamMembersRequest.execute(null);
    }

    /**
     * Drops the trailing null placeholder after a failed page load and lets paging try again.
     */
    private void removeLoadingRow(boolean isLoadMore) {
        // A refresh never adds a placeholder, so there is nothing to remove.
        if (!isLoadMore) {
            return;
        }
        int last = teamMembersDataArrayList.size() - 1;
        if (last >= 0 && teamMembersDataArrayList.get(last) == null) {
            teamMembersDataArrayList.remove(last);
            // Only the removed row is announced to the adapter, not the whole list.
            teamMembersAdapter.notifyItemRemoved(last);
        }
        // Runs even when no placeholder was found, so the adapter can always request the page
        // again.
        teamMembersAdapter.resetLoading();
    }

    /**
     * Sends a one-element id list. The member's row is removed locally only after the server
     * reports success.
     */
    private void deleteMembers(final TeamMembersData member, final int position) {
        // Removal goes by object, not by the position captured at long-press, so it still finds
        // the member if the list shifted meanwhile. ArrayList.remove(Object) matches by equals and
        // removes the first hit only.
        teamMembersDeleteRequest = new TeamMembersDeleteRequest(new DataCallback<Envelope>() {
            @Override
            public void onSuccess(Envelope response) {
                if (response.isSuccess()) {
                    teamMembersDataArrayList.remove(member);
                    teamMembersAdapter.notifyDataSetChanged();
                } else {
                    makeToast(response.getMesage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                makeToast(msg);
            }
        });

        TeamMembersDeleteParamsData teamMembersDeleteParamsData = new TeamMembersDeleteParamsData();
        ArrayList<String> members = new ArrayList<>();
        members.add(member.getId());
        teamMembersDeleteParamsData.setMembersList(members);
        String params = new Gson().toJson(teamMembersDeleteParamsData);
        teamMembersDeleteRequest.setParams(params);
        teamMembersDeleteRequest.execute(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 160 is the request code used to open TeamMembersSetActivity. Other codes, and results
        // that are not RESULT_OK, leave the list untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 160:
                    RefreshUtils.autoRefresh(swipeRefresh, this);
                    break;
            }
        }
    }

    @Override
    public void whenDestroy() {
        // Only the latest list and delete requests are reachable through these fields, so only
        // those are cancelled.
        if (teamMembersRequest != null) {
            teamMembersRequest.cancel();
        }
        if (teamMembersDeleteRequest != null) {
            teamMembersDeleteRequest.cancel();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_modify, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_modify:
                Intent intent = new Intent(this, TeamMembersSetActivity.class);
                // The set screen gets the same team id this screen was opened with, and its result
                // returns under code 160.
                intent.putExtra(TEAM_ID, teamId);
                startActivityForResult(intent, 160);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 first makes the reply replace the list instead of extending it.
        page = 1;
        getData(false);
    }

    @Override
    public void onLoadMore() {
        // The null entry stands for the pending row. getData removes it on success, and
        // removeLoadingRow or the query-error clear removes it on failure.
        teamMembersDataArrayList.add(null);
        teamMembersAdapter.notifyItemInserted(teamMembersDataArrayList.size() - 1);
        rvTeamMembers.smoothScrollToPosition(teamMembersDataArrayList.size());
        getData(true);
    }
}
