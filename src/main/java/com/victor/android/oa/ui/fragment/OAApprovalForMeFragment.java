/*
 * Shows a paged, pull-to-refresh list of approval entries for the logged-in user. onRefresh resets
 * to page 1, and requestData(false) replaces the list. onLoadMore appends a null footer row, and
 * requestData(true) swaps that row for the next page. Each successful response sets the next page
 * number, switches the adapter's load-more on or off, and reports the total count to the host
 * activity, which onAttach requires to implement GetCountListen. Tapping a row records its
 * position and opens the detail activity for its apply type, so that the host can later call
 * removeSelectedItem.
 */
package com.victor.android.oa.ui.fragment;

import android.content.Context;
import android.content.Intent;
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.OnLoadMoreListener;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.RefreshUtils;
import com.victor.android.oa.base.ui.BaseFragment;
import com.victor.android.oa.httprequest.OAApprovalListRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.OAApprovalListData;
import com.victor.android.oa.model.params.OAMyStartApprovalParamsData;
import com.victor.android.oa.ui.activity.LifeNumberApprovalActivity;
import com.victor.android.oa.ui.activity.OAAccountNormalDetailActivity;
import com.victor.android.oa.ui.activity.OAAccountTripDetailActivity;
import com.victor.android.oa.ui.activity.OAApplicationDetailsActivity;
import com.victor.android.oa.ui.activity.OABusinessLessonDetailsActivity;
import com.victor.android.oa.ui.activity.OABusinessTripDetailsActivity;
import com.victor.android.oa.ui.activity.OALeaveDetailsActivity;
import com.victor.android.oa.ui.activity.OAOvertimeDetailsActivity;
import com.victor.android.oa.ui.adapter.OAApprovalAdapter;

import java.util.ArrayList;

public class OAApprovalForMeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.et_search)    EditText etSearch;
    @Bind(R.id.rv_approval)    RecyclerView rvApproval;
    @Bind(R.id.swipe_refresh)    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty)    TextView tvEmpty;

    /**
     * Index of the last tapped row. removeSelectedItem deletes at this index, so it is only valid
     * while the list still has the same rows as when the row was tapped.
     */
    private int selectedPosition;
    /**
     * Host activity, set in onAttach. It receives the server's total count after each successful
     * or empty response.
     */
    private GetCountListen countListener;
    // 审批数据
    private ArrayList<OAApprovalListData> approvalList;
    /**
     * Holds the same approvalList instance it was built with, so every change here to the list
     * must be followed by a notify call on the adapter.
     */
    private OAApprovalAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Only the most recent request is kept, and it is the one whenDestroy cancels.
     */
    private OAApprovalListRequest request;
    /**
     * Page to ask for next. It starts at 1 and is reset to 1 by onRefresh. Otherwise it comes from
     * the response, so a reply reporting pagination 2 makes the next load-more ask for page 3.
     */
    private int pageNumber = 1;
    /**
     * Optional filter sent as the request type. When it is null or empty, no type is set on the
     * params.
     */
    private String approvalType;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast is the only check that the host implements GetCountListen. A host that does not
        // is rejected here with its class name in the message.
        try {
            this.countListener = (GetCountListen) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().getClass().getName() + " must implements interface MyListener");
        }
    }

    public static Fragment newInstance() {
        return new OAApprovalForMeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater) {
        View mRootView = layoutInflater.inflate(R.layout.fragment_oa_approval, null);
        // Fills the four @Bind fields from the inflated root. onDestroyView clears them again
        // through ButterKnife.unbind.
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreate(Bundle bundle) {
        initViews();
    }

    private void initViews() {
        swipeRefresh.setOnRefreshListener(this);

        // The list is created before the adapter so that the adapter and this fragment share one
        // instance for all later add, remove and clear calls.
        approvalList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());
        rvApproval.setHasFixedSize(true);
        rvApproval.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_recyclerview_divider));
        rvApproval.addItemDecoration(dividerItemDecoration);
        adapter = new OAApprovalAdapter(getActivity(), rvApproval, approvalList);
        rvApproval.setAdapter(adapter);
        // The adapter calls onLoadMore on this fragment when it wants the next page.
        adapter.setOnLoadMoreListener(this);

        RefreshUtils.autoRefresh(swipeRefresh, this);

        adapter.setOnItemClickListener(new OAApprovalAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, OAApprovalListData oaApprovalListData, int position) {
                // Stored before dispatch so that the host can remove this row after acting on the
                // detail screen.
                selectedPosition = position;

                // Picks the detail screen from the entry's apply type. An applyType value without
                // a case here opens nothing.
                switch (oaApprovalListData.applyType()) {
                    case LEAVE:
                        openLeaveDetail(oaApprovalListData.getId(), oaApprovalListData.getUserName());
                        break;
                    case BUSINESS_NORMAL:
                        openBusinessTripDetail(oaApprovalListData.getId(), oaApprovalListData.getUserName());
                        break;
                    case BUSINESS_LESSON:
                        openBusinessLessonDetail(oaApprovalListData.getId(), oaApprovalListData.getUserName());
                        break;
                    case OVERTIME:
                        openOvertimeDetail(oaApprovalListData.getId(), oaApprovalListData.getUserName());
                        break;
                    case LIFE_NUMBER:
                        openLifeNumberDetail(oaApprovalListData.getId(), oaApprovalListData.getUserName());
                        break;
                    case ACCOUNT:
                        openAccountDetail(oaApprovalListData.getId(), oaApprovalListData.getUserName());
                        break;
                    case ACCOUNT_TRIP:
                        openAccountTripDetail(oaApprovalListData.getId(), oaApprovalListData.getUserName());
                        break;
                    case APPLICATION:
                        openApplicationDetail(oaApprovalListData.getId(), oaApprovalListData.getUserName());
                        break;
                }
            }
        });
    }

    /**
     * Builds a callback, then sends the page in pageNumber. loadMore true appends the result after
     * removing the footer row; loadMore false replaces the whole list.
     */
    private void requestData(final boolean loadMore) {
        request = new OAApprovalListRequest(new DataCallback<Envelope<ArrayList<OAApprovalListData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<OAApprovalListData>> envelope) {
                // The spinner is stopped first, on every outcome of the response.
                swipeRefresh.setRefreshing(false);
                if (envelope.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);

                    ArrayList<OAApprovalListData> responseData = envelope.data;

                    // 移除list最后一个item，假如之前已经加载了更多的话
                    if (loadMore) {
                        // In load-more mode the null loading placeholder that onLoadMore appended
                        // is dropped before the new page is added; without it a refresh has
                        // replaced the list meanwhile and this page is stale. A refresh replaces
                        // the whole list instead.
                        if (!approvalList.remove(null)) {
                            return;
                        }
                    } else {
                        approvalList.clear();
                    }
                    approvalList.addAll(responseData);
                    adapter.notifyDataSetChanged();

                    // The next page is derived from the page the server reports, not from the one
                    // requested.
                    pageNumber = envelope.page.pagination + 1;
                    // hasMore decides whether the adapter keeps offering a footer. resetLoading
                    // lets it fire onLoadMore again.
                    adapter.setLoadMoreEnabled(envelope.page.hasMore);
                    adapter.resetLoading();

                    countListener.getCount(envelope.page.count);
                } else if (envelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {// 更新list的状态，为无数据
                    // Clearing also drops any footer placeholder, so no separate footer removal is
                    // needed here.
                    approvalList.clear();
                    adapter.notifyDataSetChanged();
                    // Load-more is switched off so that an empty list cannot ask for further
                    // pages.
                    adapter.setLoadMoreEnabled(false);
                    adapter.resetLoading();

                    tvEmpty.setVisibility(View.VISIBLE);

                    countListener.getCount(0);
                } else {
                    // For other failures the rows already shown stay, and only a pending footer is
                    // taken away.
                    if (loadMore) {
                        removeLoadMoreFooter();
                    }
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int code, String message) {
                swipeRefresh.setRefreshing(false);
                // A network or server error is handled like a failed envelope: the rows stay and
                // only the footer row goes.
                if (loadMore) {
                    removeLoadMoreFooter();
                }
                makeToast(message);
            }
        });

        // The request carries the logged-in user's id, the optional type, category "1", offset 20
        // and the page number. The whole object is sent as a JSON string.
        OAMyStartApprovalParamsData params = new OAMyStartApprovalParamsData();
        params.setUid(LoginUserData.getLoginUser().getId());
        if (!TextUtils.isEmpty(approvalType)) {
            params.setType(approvalType);
        }
        params.setCategory("1");
        params.setOffset(20);
        params.setPagination(pageNumber);

        String requestParams = new Gson().toJson(params);

        request.setRequestParams(requestParams);
        request.execute(null);
    }

    /**
     * remove(null) drops the first null row, if any, and the adapter is notified only when one was
     * found. resetLoading runs in both cases so load-more can trigger again.
     */
    private void removeLoadMoreFooter() {
        if (approvalList.remove(null)) {
            adapter.notifyDataSetChanged();
        }
        adapter.resetLoading();
    }

    /**
     * Stores the filter and reloads from page 1 through the refresh helper. It uses swipeRefresh,
     * so the views must already be bound when this is called.
     */
    public void setApprovalType(String approvalType) {
        this.approvalType = approvalType;

        RefreshUtils.autoRefresh(swipeRefresh, this);
    }

    /**
     * 删除选中的项
     */
    public void removeSelectedItem() {
        // Removes by index, not by entry. An index outside the current list throws
        // IndexOutOfBoundsException.
        approvalList.remove(selectedPosition);
        adapter.notifyDataSetChanged();
    }

    /**
     * 查看请假详情
     */
    private void openLeaveDetail(String id, String name) {
        // Each open method starts its screen through the activity, so the result goes to the
        // activity's onActivityResult rather than to this fragment. All of them pass isApproval
        // true and approvalAlready false.
        Intent intent = new Intent(getActivity(), OALeaveDetailsActivity.class);
        intent.putExtra("leaveId", id);
        intent.putExtra("leaveName", name);
        intent.putExtra("isApproval", true);
        intent.putExtra("approvalAlready", false);
        // Request code 6000 is shared by the leave, business trip, lesson and application screens.
        getActivity().startActivityForResult(intent, 6000);
    }

    /**
     * 查看一般出差详情
     */
    private void openBusinessTripDetail(String id, String name) {
        Intent intent = new Intent(getActivity(), OABusinessTripDetailsActivity.class);
        intent.putExtra("businessId", id);
        intent.putExtra("name", name);
        intent.putExtra("isApproval", true);
        intent.putExtra("approvalAlready", false);
        getActivity().startActivityForResult(intent, 6000);
    }

    /**
     * 查看课程培训详情
     */
    private void openBusinessLessonDetail(String id, String name) {
        Intent intent = new Intent(getActivity(), OABusinessLessonDetailsActivity.class);
        intent.putExtra("businessId", id);
        intent.putExtra("name", name);
        intent.putExtra("isApproval", true);
        intent.putExtra("approvalAlready", false);
        getActivity().startActivityForResult(intent, 6000);
    }

    /**
     * 查看加班详情
     */
    private void openOvertimeDetail(String id, String name) {
        Intent intent = new Intent(getActivity(), OAOvertimeDetailsActivity.class);
        intent.putExtra("overtimeId", id);
        intent.putExtra("overtimeName", name);
        intent.putExtra("isApproval", true);
        intent.putExtra("approvalAlready", false);
        // Overtime uses its own request code, 6010, unlike the other detail screens.
        getActivity().startActivityForResult(intent, 6010);
    }

    /**
     * 查看LifeNumber审批详情
     */
    private void openLifeNumberDetail(String id, String name) {
        // Only the id is sent for this screen, under "lifeId", with request code 7000.
        Intent intent = new Intent(getActivity(), LifeNumberApprovalActivity.class);
        intent.putExtra("lifeId", id);
        intent.putExtra("isApproval", true);
        intent.putExtra("approvalAlready", false);
        getActivity().startActivityForResult(intent, 7000);
    }

    /**
     * 查看报销详情
     */
    private void openAccountDetail(String id, String name) {
        Intent intent = new Intent(getActivity(), OAAccountNormalDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("isApproval", true);
        intent.putExtra("approvalAlready", false);
        // The two account screens use request codes 9000 and 9001 and send the id under "id".
        getActivity().startActivityForResult(intent, 9000);
    }

    /**
     * 查看出差报销详情
     */
    private void openAccountTripDetail(String id, String name) {
        Intent intent = new Intent(getActivity(), OAAccountTripDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("isApproval", true);
        intent.putExtra("approvalAlready", false);
        getActivity().startActivityForResult(intent, 9001);
    }

    /**
     * 查看申请详情
     */
    private void openApplicationDetail(String id, String name) {
        Intent intent = new Intent(getActivity(), OAApplicationDetailsActivity.class);
        intent.putExtra("applicationId", id);
        intent.putExtra("applicationName", name);
        intent.putExtra("isApproval", true);
        intent.putExtra("approvalAlready", false);
        getActivity().startActivityForResult(intent, 6000);
    }

    @Override
    public void whenDestroy() {
        // request stays null until the first requestData call, so there may be nothing to cancel.
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 before the call makes the refresh fetch the first page and replace
        // the list.
        pageNumber = 1;
        requestData(false);
    }

    @Override
    public void onLoadMore() {
        // A null entry is the loading footer row. It stays until the load-more response, or its
        // failure, removes it in requestData.
        approvalList.add(null);
        // The footer occupies the last index after the add; for example, with 20 rows it is
        // inserted at index 20.
        adapter.notifyItemInserted(approvalList.size() - 1);
        rvApproval.smoothScrollToPosition(approvalList.size());

        requestData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the view fields that ButterKnife set, so the fragment keeps no views after its
        // view is destroyed.
        ButterKnife.unbind(this);
    }

    /**
     * Implemented by the host activity. It receives the total number of entries, or 0 when the
     * query reports no data.
     */
    public interface GetCountListen {
        void getCount(int count);
    }
}
