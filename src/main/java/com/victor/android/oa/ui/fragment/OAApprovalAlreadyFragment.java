/*
 * Lists the approvals the logged-in user has handled as approver, paged from the server into a
 * RecyclerView with pull-to-refresh and load-more, and opens a per-type detail screen on tap.
 * onRefresh resets the page and calls loadData(false), which replaces the list. onLoadMore appends
 * a null loading row and calls loadData(true), which swaps that row for the next page. The list is
 * shared with the adapter, so every edit is followed by a notify call. After each successful or
 * query-error load, a count is reported to the host activity through GetCountListen, which
 * onAttach requires the host to implement.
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

/**
 * 我审批过的
 */
public class OAApprovalAlreadyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        OnLoadMoreListener {

    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.rv_approval)
    RecyclerView rvApproval;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Next page number to request. onRefresh resets it to 1, and it is set from the server's reply
     * after each successful load.
     */
    private int page=1;
    private LinearLayoutManager layoutManager;
    private OAApprovalAdapter adapter;
    /**
     * Backing list shared with the adapter. During a load-more its last element is a null
     * placeholder for the loading row, which loadData removes before adding results or giving up.
     */
    private ArrayList<OAApprovalListData> data;
    /**
     * Kept so whenDestroy can cancel the latest request; each loadData call replaces it, so only
     * the most recent request is tracked.
     */
    private OAApprovalListRequest request;

    private GetCountListen countListener;
    /**
     * Approval type filter. It is null until setType is called, and it is sent only when
     * non-empty.
     */
    private String type;


    /**
     * The host activity must implement GetCountListen because loads report counts to it; otherwise
     * attaching throws a ClassCastException naming the activity class.
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        try {
            countListener = (GetCountListen) activity;
        } catch (ClassCastException cce) {
            throw new ClassCastException(getActivity().getClass().getName()
                    + " must implements interface MyListener");
        }
    }

    public static Fragment newInstance() {
        return new OAApprovalAlreadyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_oa_approval, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreate(Bundle savedState) {
        initViews();
    }

    /**
     * Sets up the list, divider and listeners, then asks RefreshUtils to refresh with this
     * fragment as the listener. The adapter receives the same data list, so loadData's edits
     * appear after a notify call.
     */
    private void initViews() {
        swipeRefresh.setOnRefreshListener(this);
        data = new ArrayList<OAApprovalListData>();
        layoutManager = new LinearLayoutManager(getActivity());
        rvApproval.setHasFixedSize(true);
        rvApproval.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        //为RecyclerView添加分割线
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.line_c));
        rvApproval.addItemDecoration(dividerItemDecoration);
        adapter = new OAApprovalAdapter(getActivity(), rvApproval, data);
        rvApproval.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this); //设置监听
        RefreshUtils.autoRefresh(swipeRefresh, this);
        adapter.setOnItemClickListener(new OAApprovalAdapter.OnRecyclerViewItemClickListener() {
                                           @Override
                                           public void onItemClick(View view, OAApprovalListData data, int position) {
                                               // Dispatches on the item's approval type; each
                                               // screen is opened with the item's id and user name.
                                               // A type with no case here does nothing on click.
                                               switch ((data.applyType())) {
                                                   case LEAVE:
                                                       openLeaveDetails(data.getId(), data.getUserName());
                                                       break;
                                                   case BUSINESS_NORMAL:
                                                       openBusinessTripDetails(data.getId(), data.getUserName());
                                                       break;
                                                   case BUSINESS_LESSON:
                                                       openBusinessLessonDetails(data.getId(), data.getUserName());
                                                       break;
                                                   case OVERTIME:
                                                       openOvertimeDetails(data.getId(), data.getUserName());
                                                       break;
                                                   case LIFE_NUMBER:
                                                       openLifeNumberDetails(data.getId(), data.getUserName());
                                                       break;
                                                   case ACCOUNT:
                                                       openAccountNormalDetails(data.getId(), data.getUserName());
                                                       break;
                                                   case ACCOUNT_TRIP:
                                                       openAccountTripDetails(data.getId(), data.getUserName());
                                                       break;
                                                   case APPLICATION:
                                                       openApplicationDetails(data.getId(), data.getUserName());
                                                       break;
                                               }

                                           }
                                       }

        );
    }

    /**
     * With isMore false, the list is replaced by the returned page; with isMore true, the page is
     * appended in place of the loading row. Example: 20 items plus the null row give size 21; on
     * success index 20 is removed and 20 new items make 40.
     */
    private void loadData(boolean isMore) {
        request = new OAApprovalListRequest(new DataCallback<Envelope<ArrayList<OAApprovalListData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<OAApprovalListData>> data) {
                // The refresh spinner is stopped for every reply, successful or not.
                swipeRefresh.setRefreshing(false);
                if (data.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<OAApprovalListData> pageApprovals = data.data;
                    if (isMore) {
                        OAApprovalAlreadyFragment.this.data.remove(OAApprovalAlreadyFragment.this.data.size() - 1);
                    } else {
                        OAApprovalAlreadyFragment.this.data.clear();
                    }
                    OAApprovalAlreadyFragment.this.data.addAll(pageApprovals);
                    adapter.notifyDataSetChanged();
                    // The next request asks for one page past the one the server reports. Example:
                    // a reply with pagination 2 sets page to 3.
                    page = data.page.pagination + 1;
                    // Load-more stays enabled only while the server reports more pages, and
                    // resetLoading lets the adapter trigger the next one.
                    adapter.setLoadMoreEnabled(data.page.hasMore);
                    adapter.resetLoading();
                    countListener.getAlreadyCount(data.page.count);
                } else if (data.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                    OAApprovalAlreadyFragment.this.data.clear();
                    adapter.notifyDataSetChanged();
                    adapter.setLoadMoreEnabled(false);
                    adapter.resetLoading();
                    tvEmpty.setVisibility(View.VISIBLE);
                    countListener.getAlreadyCount(0);
                } else {
                    // Any other failure shows the message and drops the loading row of a load-more.
                    if (isMore) {
                        OAApprovalAlreadyFragment.this.data.remove(OAApprovalAlreadyFragment.this.data.size() - 1);
                        adapter.notifyDataSetChanged();
                        adapter.resetLoading();
                    }
                    makeToast(data.getMesage());
                }

            }

            @Override
            public void onError(int statusCode, String error) {
                swipeRefresh.setRefreshing(false);
                // A network error keeps the loaded rows. It drops only the placeholder row of a
                // load-more, then shows the error text.
                if (isMore) {
                    OAApprovalAlreadyFragment.this.data.remove(OAApprovalAlreadyFragment.this.data.size() - 1);
                    adapter.notifyDataSetChanged();
                    adapter.resetLoading();
                }
                makeToast(error);
            }
        });

        // The request body is this parameter object serialized to JSON with Gson. The uid comes
        // from the logged-in user, and the offset is always 20, sent alongside the current page
        // number.
        OAMyStartApprovalParamsData paramsData = new OAMyStartApprovalParamsData();
        paramsData.setUid(LoginUserData.getLoginUser().getId());
        if (!TextUtils.isEmpty(type)) {
            paramsData.setType(type);
        }
        paramsData.setCategory("2");//作为审批人的请求列表
        paramsData.setOffset(20);
        paramsData.setPagination(page);
        String json = new Gson().toJson(paramsData);
        request.setRequestParams(json);
        request.execute(null);
    }

    /**
     * Stores the filter before refreshing, so the next request built by loadData carries the new
     * type.
     */
    public void setType(String type) {
        this.type = type;
        RefreshUtils.autoRefresh(swipeRefresh, this);
    }

    public void refresh() {
        RefreshUtils.autoRefresh(swipeRefresh, this);
    }

    /**
     * Each detail screen gets the id under its own key, plus isApproval and approvalAlready set to
     * true to mark it as already handled by this user.
     */
    private void openLeaveDetails(String id, String name) {
        Intent intent = new Intent(getActivity(), OALeaveDetailsActivity.class);
        intent.putExtra("leaveId", id);
        intent.putExtra("leaveName", name);
        intent.putExtra("isApproval", true);
        intent.putExtra("approvalAlready", true);
        startActivity(intent);
    }

    private void openApplicationDetails(String id, String name) {
        Intent intent = new Intent(getActivity(), OAApplicationDetailsActivity.class);
        intent.putExtra("applicationId", id);
        intent.putExtra("applicationName", name);
        intent.putExtra("isApproval", true);
        intent.putExtra("approvalAlready", true);
        // Started from the host activity, so the result for request code 6000 is delivered to the
        // activity's onActivityResult, not this fragment's.
        getActivity().startActivityForResult(intent, 6000);
    }

    private void openBusinessTripDetails(String id, String name) {
        Intent intent = new Intent(getActivity(), OABusinessTripDetailsActivity.class);
        intent.putExtra("businessId", id);
        intent.putExtra("name", name);
        intent.putExtra("isApproval", true);
        intent.putExtra("approvalAlready", true);
        startActivity(intent);
    }

    private void openBusinessLessonDetails(String id, String name) {
        Intent intent = new Intent(getActivity(), OABusinessLessonDetailsActivity.class);
        intent.putExtra("businessId", id);
        intent.putExtra("name", name);
        intent.putExtra("isApproval", true);
        intent.putExtra("approvalAlready", true);
        startActivity(intent);
    }

    private void openOvertimeDetails(String id, String name) {
        Intent intent = new Intent(getActivity(), OAOvertimeDetailsActivity.class);
        intent.putExtra("overtimeId", id);
        intent.putExtra("overtimeName", name);
        intent.putExtra("isApproval", true);
        intent.putExtra("approvalAlready", true);
        startActivity(intent);
    }

    private void openLifeNumberDetails(String id, String name) {
        // Only the id and the two approval flags go into this intent. The result for code 7000
        // also returns to the host activity.
        Intent intent = new Intent(getActivity(), LifeNumberApprovalActivity.class);
        intent.putExtra("lifeId", id);
        intent.putExtra("isApproval", true);
        intent.putExtra("approvalAlready", true);
        getActivity().startActivityForResult(intent, 7000);
    }

    private void openAccountNormalDetails(String id, String name) {
        // The two account screens use the same id and name keys but different request codes, 9000
        // here and 9001 for trips.
        Intent intent = new Intent(getActivity(), OAAccountNormalDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("isApproval", true);
        intent.putExtra("approvalAlready", true);
        getActivity().startActivityForResult(intent, 9000);
    }

    private void openAccountTripDetails(String id, String name) {
        Intent intent = new Intent(getActivity(), OAAccountTripDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("isApproval", true);
        intent.putExtra("approvalAlready", true);
        getActivity().startActivityForResult(intent, 9001);

    }


    /**
     * Cancels the most recent request if one was made; earlier requests are not tracked.
     */
    @Override
    public void whenDestroy() {
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh always restarts at page 1 and replaces the whole list.
        page = 1;
        loadData(false);
    }

    @Override
    public void onLoadMore() {
        // A null element stands for the loading row at the end. It is inserted and scrolled to
        // before the request, so loadData(true) can remove it from the last position.
        data.add(null);
        adapter.notifyItemInserted(data.size() - 1);
        rvApproval.smoothScrollToPosition(data.size());
        loadData(true);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Host callback that receives the count from each successful reply's page info, or 0 on a
     * query error.
     */
    public interface GetCountListen {
        void getAlreadyCount(int count);
    }
}
