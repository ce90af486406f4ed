/*
 * Shows a paged list of enabled teams in a RecyclerView, with pull-to-refresh, load-more paging
 * and a long-press confirm dialog that deletes a team. onRefresh and onLoadMore both go through
 * getData, which fills the single teamDataArrayList that the adapter also holds, and advances the
 * shared page counter from each successful reply. Load-more marks its pending row with a null
 * entry that every reply path must remove again. Tapping a team opens TeamMembersActivity. The
 * menu opens TeamAddActivity, and a RESULT_OK from it triggers a refresh.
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
import com.victor.android.oa.httprequest.TeamDeleteRequest;
import com.victor.android.oa.httprequest.TeamListRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.TeamData;
import com.victor.android.oa.model.params.TeamDeleteParamsData;
import com.victor.android.oa.model.params.TeamListParamsData;
import com.victor.android.oa.ui.adapter.TeamManagementAdapter;
import com.victor.android.oa.ui.widget.dialog.NormalDialog;

import java.util.ArrayList;

public class TeamManagementActivity extends BaseToolBarActivity
        implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.rv_team) RecyclerView rvTeam;
    @Bind(R.id.swipeRefresh) SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty) TextView tvEmpty;
    private LinearLayoutManager linearLayoutManager;
    private TeamManagementAdapter teamManagementAdapter;
    /**
     * The one list instance handed to the adapter, so it is only cleared, appended to or trimmed,
     * never replaced. A trailing null entry stands for a page still loading.
     */
    private ArrayList<TeamData> teamDataArrayList;
    private TeamListRequest teamListRequest;
    private TeamDeleteRequest teamDeleteRequest;
    /**
     * Next page number to request. onRefresh sets it back to 1, and each successful reply sets it
     * to the server's page plus one.
     */
    private int page = 1;
    private NormalDialog normalDialog;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_team_management);
        // initView, reached through onPostCreate, uses the bound fields, so binding has to happen
        // here first.
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.team_management));
        swipeRefresh.setOnRefreshListener(this);
        teamDataArrayList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        rvTeam.setHasFixedSize(true);
        rvTeam.setLayoutManager(linearLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        rvTeam.addItemDecoration(itemDecoration);
        // The adapter gets this exact list, so the later changes and notify calls in getData,
        // removeLoadingRow and deleteTeam are what it shows.
        teamManagementAdapter = new TeamManagementAdapter(this, rvTeam, teamDataArrayList);
        rvTeam.setAdapter(teamManagementAdapter);
        teamManagementAdapter.setOnLoadMoreListener(this);
        // Called only after the list and adapter exist, because any load it starts goes through
        // onRefresh and getData, which use both.
        RefreshUtils.autoRefresh(swipeRefresh, this);
        teamManagementAdapter.setOnItemClickListener(new TeamManagementAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, TeamData teamData, int position) {
                Intent intent = new Intent(TeamManagementActivity.this, TeamMembersActivity.class);
                intent.putExtra(TeamMembersActivity.TEAM_NAME, teamData.getName());
                intent.putExtra(TeamMembersActivity.TEAM_ID, teamData.getId());
                startActivity(intent);
            }
        });

        teamManagementAdapter.setOnItemLongClickListener(new TeamManagementAdapter.OnRecyclerViewItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, final TeamData team, final int position) {
                // Kept in a field so the button callbacks can dismiss it. The positive button is
                // Cancel and only closes the dialog, while the neutral button is Delete.
                normalDialog = new NormalDialog(TeamManagementActivity.this,
                        new NormalDialog.OnCustomDialogListener() {
                            @Override
                            public void onPositiveClick() {
                                normalDialog.dismiss();
                            }

                            @Override
                            public void onNeutralClick() {
                                deleteTeam(team, position);
                                normalDialog.dismiss();
                            }
                        });
                normalDialog.setDialogMessage(getString(R.string.delete_team_confirm));
                normalDialog.setBtnPositiveTitle(getString(R.string.cancel));
                normalDialog.setBtnNeutralTitle(getString(R.string.delete));
                normalDialog.setBtnPositive(R.drawable.btn_cancel, ContextCompat.getColor(TeamManagementActivity.this,
                        R.color.colorBlack));
                normalDialog.setBtnNeutral(R.drawable.btn_save, ContextCompat.getColor(TeamManagementActivity.this,
                        R.color.colorWarning));
                normalDialog.show();
            }
        });
    }

    /**
     * isLoadMore selects the merge: false replaces the list with the reply, true appends it after
     * dropping the placeholder. Each call overwrites teamListRequest, so whenDestroy can only
     * cancel the latest list request.
     */
    private void getData(final boolean isLoadMore) {
        teamListRequest = new TeamListRequest(new DataCallback<Envelope<ArrayList<TeamData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<TeamData>> response) {
                swipeRefresh.setRefreshing(false);
                if (response.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<TeamData> data = response.data;
                    if (isLoadMore) {
                        // Drops the null placeholder that onLoadMore appended last. For example,
                        // 20 teams plus the placeholder make 21 entries; index 20 is removed, and
                        // a reply of 20 teams brings the list to 40.
                        teamDataArrayList.remove(teamDataArrayList.size() - 1);
                    } else {
                        teamDataArrayList.clear();
                    }
                    teamDataArrayList.addAll(data);
                    teamManagementAdapter.notifyDataSetChanged();
                    // For example, if the server reports page 2, the next load-more asks for page
                    // 3.
                    page = response.page.pagination + 1;
                    teamManagementAdapter.setHasMore(response.page.hasMore);
                    // Lets the adapter fire onLoadMore again after this page has been merged.
                    teamManagementAdapter.resetLoading();
                } else {
                    // Code 301 means no more data, and paging stops. On a refresh the list is
                    // cleared and the empty text shows instead of a toast; on a further page only
                    // the placeholder is dropped.
                    if (response.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                        if (isLoadMore) {
                            removeLoadingRow();
                        } else {
                            teamDataArrayList.clear();
                            tvEmpty.setVisibility(View.VISIBLE);
                        }
                        teamManagementAdapter.notifyDataSetChanged();
                        teamManagementAdapter.setHasMore(false);
                        teamManagementAdapter.resetLoading();
                    } else {
                        // On other failures of a refresh, the rows already shown stay as they are
                        // and only the message appears.
                        makeToast(response.getMesage());
                        if (isLoadMore) {
                            removeLoadingRow();
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Transport errors are handled like non-301 failures: the spinner stops, a toast
                // shows, and only a pending placeholder is removed.
                swipeRefresh.setRefreshing(false);
                makeToast(msg);
                if (isLoadMore) {
                    removeLoadingRow();
                }
            }
        });

        TeamListParamsData teamListParamsData = new TeamListParamsData();
        // Only teams with ENABLE status are listed, matching deleteTeam, which sets DISABLE.
        teamListParamsData.setStatus(TeamListRequest.Status.ENABLE.getCode());
        teamListParamsData.setUid(LoginUserData.getLoginUser().getId());
        // The level filter is sent for every user status value other than "7"; for that value the
        // request has no level.
        if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7")) {
            teamListParamsData.setLevel(LoginUserData.getLoginUser().getLevel());
        }
        teamListParamsData.setPagination(page);
        // The page number comes from the page field, and the same fixed 20 goes with every
        // request.
        teamListParamsData.setOffset(20);
        String params = new Gson().toJson(teamListParamsData);
        teamListRequest.setParams(params);
        teamListRequest.execute(null);
    }

    /**
     * Used only for load-more failures. It checks that the last entry is null before removing it,
     * so a real team is never dropped and an empty list is left unchanged. It then refreshes the
     * whole list and resets the adapter's loading state so paging can be tried again.
     */
    private void removeLoadingRow() {
        int last = teamDataArrayList.size() - 1;
        if (last >= 0 && teamDataArrayList.get(last) == null) {
            teamDataArrayList.remove(last);
        }
        teamManagementAdapter.notifyDataSetChanged();
        teamManagementAdapter.resetLoading();
    }

    /**
     * Deletion sends a DISABLE status update for the team id. The team's row is removed locally
     * only after the server reports success.
     */
    private void deleteTeam(final TeamData team, final int position) {
        // The team is removed by object rather than by index, so its row is found even if a
        // refresh or page load shifted positions while the request was running.
        // ArrayList.remove(Object) uses equals and drops only the first match.
        teamDeleteRequest = new TeamDeleteRequest(new DataCallback<Envelope>() {
            @Override
            public void onSuccess(Envelope response) {
                if (response.isSuccess()) {
                    teamDataArrayList.remove(team);
                    teamManagementAdapter.notifyDataSetChanged();
                } else {
                    makeToast(response.getMesage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                makeToast(msg);
            }
        });

        TeamDeleteParamsData teamDeleteParamsData = new TeamDeleteParamsData();
        teamDeleteParamsData.setId(team.getId());
        teamDeleteParamsData.setStatus(TeamDeleteRequest.Status.DISABLE.getCode());
        String params = new Gson().toJson(teamDeleteParamsData);
        teamDeleteRequest.setParams(params);
        teamDeleteRequest.execute(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 150 is the request code used when the menu opens TeamAddActivity. Any other result, or a
        // result that is not RESULT_OK, leaves the list as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 150:
                    RefreshUtils.autoRefresh(swipeRefresh, this);
                    break;
            }
        }
    }

    @Override
    public void whenDestroy() {
        // Only the most recent list request and delete request can be reached through these
        // fields, so those are the ones cancelled.
        if (teamListRequest != null) {
            teamListRequest.cancel();
        }
        if (teamDeleteRequest != null) {
            teamDeleteRequest.cancel();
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
            // The result comes back through onActivityResult under the same code 150.
            case R.id.action_modify:
                startActivityForResult(new Intent(this, TeamAddActivity.class), 150);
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
        // The page is reset before getData so that the request asks for page 1 and its reply
        // replaces the list instead of extending it.
        page = 1;
        getData(false);
    }

    @Override
    public void onLoadMore() {
        // The null entry marks the pending row. getData's success branch removes it as the last
        // element, and removeLoadingRow removes it on failures.
        teamDataArrayList.add(null);
        teamManagementAdapter.notifyItemInserted(teamDataArrayList.size() - 1);
        rvTeam.smoothScrollToPosition(teamDataArrayList.size());
        getData(true);
    }
}
