/*
 * Lists the applications copied to the logged-in user, one page at a time. onRefresh resets page
 * to 1, and getData then replaces the list. onLoadMore appends a null loading row, and getData
 * swaps it for the next page. Each successful answer sets page to the next page to ask for. A
 * tapped row opens the detail screen of its kind with approvalAlready set.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.victor.android.oa.httprequest.OACopyApprovalRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.OAMyStartApprovalListData;
import com.victor.android.oa.model.params.OAMyStartApprovalParamsData;
import com.victor.android.oa.ui.adapter.OAMyStartApprovalAdapter;

import java.util.ArrayList;

/**
 * 抄送我的审批: the applications copied to the logged-in user (OA.Template.getMyOrderCopy), paged like
 * OAMyStartApprovalActivity. A row opens the detail screen of its kind, read only.
 */
public class OACopyApprovalActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.rv_copy_approval)
    RecyclerView rvCopyApproval;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Shared with the adapter that shows it; onLoadMore appends a null entry at the end as the
     * loading row.
     */
    private ArrayList<OAMyStartApprovalListData> approvalList;
    private OAMyStartApprovalAdapter adapter;
    private OACopyApprovalRequest request;
    /**
     * Next page to request; it starts at 1 and onRefresh puts it back to 1.
     */
    private int page = 1;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_oa_copy_approval);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        setToolTitle(getString(R.string.oa_copy_approval));
        swipeRefresh.setOnRefreshListener(this);
        approvalList = new ArrayList<>();
        rvCopyApproval.setHasFixedSize(true);
        rvCopyApproval.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.mydiv));
        rvCopyApproval.addItemDecoration(itemDecoration);
        // Type 2: the rows show the applicant as well as the approval.
        adapter = new OAMyStartApprovalAdapter(this, rvCopyApproval, approvalList, 2);
        rvCopyApproval.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(new OAMyStartApprovalAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, OAMyStartApprovalListData approval, int position) {
                openDetails(approval);
            }
        });
        RefreshUtils.autoRefresh(swipeRefresh, this);
    }

    private void getData(final boolean loadMore) {
        request = new OACopyApprovalRequest(new DataCallback<Envelope<ArrayList<OAMyStartApprovalListData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<OAMyStartApprovalListData>> envelope) {
                // The refresh indicator is stopped for every answer, whether it succeeds or fails.
                swipeRefresh.setRefreshing(false);
                if (envelope.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    if (loadMore) {
                        // During a load more, this drops the null loading row before the new page
                        // is appended; a refresh replaces the whole list instead.
                        approvalList.remove(approvalList.size() - 1);
                    } else {
                        approvalList.clear();
                    }
                    approvalList.addAll(envelope.data);
                    adapter.notifyDataSetChanged();
                    // The next page is the server's page number plus one, so an answer for page 3
                    // makes the next load ask for page 4. hasMore decides whether the adapter
                    // offers another load.
                    page = envelope.page.pagination + 1;
                    adapter.setLoadMoreEnabled(envelope.page.hasMore);
                    adapter.resetLoading();
                } else if (envelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {//没有数据
                    // This also runs during a load more, so the whole list empties, loading is
                    // turned off and the empty text is shown.
                    approvalList.clear();
                    adapter.notifyDataSetChanged();
                    adapter.setLoadMoreEnabled(false);
                    adapter.resetLoading();
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    // On any other failure, a refresh keeps the old rows, while a load more loses
                    // only its loading row.
                    if (loadMore) {
                        dropLoadingRow();
                    }
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                swipeRefresh.setRefreshing(false);
                if (loadMore) {
                    dropLoadingRow();
                }
                makeToast(errorMessage);
            }
        });
        // Each call sends the user's id, 20 as offset and the current page, as JSON.
        OAMyStartApprovalParamsData params = new OAMyStartApprovalParamsData();
        params.setUid(LoginUserData.getLoginUser().getId());
        params.setOffset(20);
        params.setPagination(page);
        request.setParams(new Gson().toJson(params));
        request.execute(null);
    }

    /**
     * Removes the last entry only when it is the null loading row, so real rows are never dropped,
     * then lets the adapter load again.
     */
    private void dropLoadingRow() {
        int last = approvalList.size() - 1;
        if (last >= 0 && approvalList.get(last) == null) {
            approvalList.remove(last);
            adapter.notifyItemRemoved(last);
        }
        adapter.resetLoading();
    }

    /**
     * Opens the row's detail screen with the extras its other callers pass; a copy is only read (no buttons).
     */
    private void openDetails(OAMyStartApprovalListData approval) {
        Intent intent;
        // These defaults suit the two business trip screens, whose id key is "businessId" and
        // whose name key is the base "name"; the other types set their own keys.
        String idKey = "businessId";
        String nameKey = "name";
        switch (approval.applyType()) {
            case LEAVE:
                intent = new Intent(this, OALeaveDetailsActivity.class);
                idKey = "leaveId";
                nameKey = "leaveName";
                break;
            case BUSINESS_NORMAL:
                intent = new Intent(this, OABusinessTripDetailsActivity.class);
                break;
            case BUSINESS_LESSON:
                intent = new Intent(this, OABusinessLessonDetailsActivity.class);
                break;
            case OVERTIME:
                intent = new Intent(this, OAOvertimeDetailsActivity.class);
                idKey = "overtimeId";
                nameKey = "overtimeName";
                break;
            case LIFE_NUMBER:
                // Keeps the default "name" key, which LifeNumberApprovalActivity inherits from the
                // base screen.
                intent = new Intent(this, LifeNumberApprovalActivity.class);
                idKey = "lifeId";
                break;
            case ACCOUNT:
                intent = new Intent(this, OAAccountNormalDetailActivity.class);
                idKey = "id";
                break;
            case ACCOUNT_TRIP:
                intent = new Intent(this, OAAccountTripDetailActivity.class);
                idKey = "id";
                break;
            case APPLICATION:
                intent = new Intent(this, OAApplicationDetailsActivity.class);
                idKey = OAApplicationDetailsActivity.APPLICATION_ID;
                nameKey = OAApplicationDetailsActivity.APPLICATION_NAME;
                break;
            default:
                // Any other type opens nothing.
                return;
        }
        intent.putExtra(idKey, approval.getId());
        intent.putExtra(nameKey, approval.getUserName());
        intent.putExtra("isApproval", false);
        // For the OAApprovalDetailsActivity screens, approvalAlready true hides the button bar
        // whatever the order status, and isApproval false selects the applicant's role.
        intent.putExtra("approvalAlready", true);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Starts again from page 1; getData(false) then clears the list when the answer succeeds.
        page = 1;
        getData(false);
    }

    @Override
    public void onLoadMore() {
        // The null entry is the loading row that getData or dropLoadingRow removes later; the
        // scroll brings it into view.
        approvalList.add(null);
        adapter.notifyItemInserted(approvalList.size() - 1);
        rvCopyApproval.smoothScrollToPosition(approvalList.size());
        getData(true);
    }

    @Override
    public void whenDestroy() {
        // Each getData replaces request, so this cancels only the most recent request.
        if (request != null) {
            request.cancel();
        }
    }
}
