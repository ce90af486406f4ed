/*
 * Shows a paged, pull-to-refresh list of departments and returns the one the user taps to the
 * calling activity. A refresh resets the page counter to 1 and replaces the list. A load-more
 * first appends a null loading row, and the next page then takes its place. Both go through
 * getData, whose callback updates the shared list, the page counter and the adapter's load-more
 * state. The picked department's id and name go back in the result under RESULT_ID and
 * RESULT_NAME, and then the activity finishes.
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
import com.victor.android.oa.httprequest.UserDepartmentRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.UserDepartmentData;
import com.victor.android.oa.model.params.UserDepartmentParamsData;
import com.victor.android.oa.ui.adapter.UserDepartmentAdapter;

import java.util.ArrayList;

/**
 * 用户部门 UserDepartmentActivity
 * <p/>
 * {@link R.layout#activity_user_department}
 */
public class UserDepartmentActivity extends BaseToolBarActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        OnLoadMoreListener {

    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.rv_normal)
    RecyclerView rvNormal;

    private LinearLayoutManager linearLayoutManager;
    private UserDepartmentAdapter userDepartmentAdapter;

    private UserDepartmentRequest userDepartmentRequest;

    private ArrayList<UserDepartmentData> userDepartmentList;

    public static final String TITLE = "";
    /**
     * Request code for callers that start this activity for a result; the result carries RESULT_ID
     * and RESULT_NAME.
     */
    public static final int REQUEST_CODE = 130;

    public static final String RESULT_ID = "resultId";
    public static final String RESULT_NAME = "resultName";

    /**
     * Sent as the status parameter on every department request.
     */
    private static final String ALL_DEPARTMENT = "1";

    /**
     * Next pagination value to request. It is reset to 1 on refresh and on a query error, and set
     * to the server's pagination plus one after each successful page.
     */
    private int page = 1;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_user_department);
        // Views must be bound here, because initView in onPostCreate uses them.
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getIntent().getStringExtra(TITLE));

        swipeRefresh.setOnRefreshListener(this);
        // The list is created before the adapter because it is passed to the adapter's
        // constructor. The request callbacks later change this same field and then notify the
        // adapter.
        userDepartmentList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        rvNormal.setHasFixedSize(true);
        rvNormal.setLayoutManager(linearLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL);

        itemDecoration.setDrawable(
                ContextCompat.getDrawable(
                        this, R.drawable.recycler_view_divider));



        rvNormal.addItemDecoration(itemDecoration);
        userDepartmentAdapter = new UserDepartmentAdapter(this,
                rvNormal, userDepartmentList);
        rvNormal.setAdapter(userDepartmentAdapter);
        userDepartmentAdapter.setLoadMoreListener(this);

        // getData is only called from onRefresh and onLoadMore, so the first load must arrive
        // through one of them; this hands the refresh layout and this listener to RefreshUtils.
        RefreshUtils.autoRefresh(swipeRefresh, this);

        userDepartmentAdapter.setItemClickListener(new UserDepartmentAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, UserDepartmentData userDepartmentData, int type) {
                // The tapped department's id and name go back to the caller with RESULT_OK, and
                // the activity closes.
                Intent intent = new Intent();
                intent.putExtra(RESULT_ID, userDepartmentData.getId());
                intent.putExtra(RESULT_NAME, userDepartmentData.getDepartmentName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     *  加载数据
     * @param isLoadMore 是否是加载更多，区分刷新和加载更多
     */
    private void getData(final boolean isLoadMore) {
        // Each call replaces the stored request, so whenDestroy can only cancel the most recent
        // one.
        userDepartmentRequest = new UserDepartmentRequest(
                new DataCallback<Envelope<ArrayList<UserDepartmentData>>>() {
                    @Override
                    public void onSuccess(Envelope<ArrayList<UserDepartmentData>> envelope) {
                        swipeRefresh.setRefreshing(false);
                        if (envelope.isSuccess()) {
                            tvEmpty.setVisibility(View.GONE);

                            // This local shadows the field, which is why the field is reached
                            // through UserDepartmentActivity.this in the lines below.
                            ArrayList<UserDepartmentData> userDepartmentList = envelope.data;
                            if (isLoadMore) {
                                // On load-more the last entry is the null loading row that
                                // onLoadMore appended, so it is removed before the new page is
                                // added.
                                UserDepartmentActivity.this.userDepartmentList.remove(
                                        UserDepartmentActivity.this.userDepartmentList.size() - 1);
                            } else {
                                UserDepartmentActivity.this.userDepartmentList.clear();
                            }
                            UserDepartmentActivity.this.userDepartmentList.addAll(userDepartmentList);
                            userDepartmentAdapter.notifyDataSetChanged();

                            // For example, a reply with pagination 2 makes the next load-more
                            // request page 3.
                            page = envelope.page.pagination + 1;
                            userDepartmentAdapter.setLoadMoreEnabled(envelope.page.hasMore);
                            userDepartmentAdapter.finishLoading();

                        } else {
                            // A query error is handled as an empty result: the list is cleared,
                            // the empty view is shown, and paging is reset and disabled.
                            if (envelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                                tvEmpty.setVisibility(View.VISIBLE);

                                userDepartmentList.clear();
                                userDepartmentAdapter.notifyDataSetChanged();

                                page = 1;
                                userDepartmentAdapter.setLoadMoreEnabled(false);
                                userDepartmentAdapter.finishLoading();

                            } else {
                                makeToast(envelope.getMesage());
                                // Here the name resolves to the field. A trailing null means a
                                // load-more was pending, so its loading row is removed and the
                                // adapter is told loading finished.
                                if (!userDepartmentList.isEmpty() && userDepartmentList.get(userDepartmentList.size() - 1) == null) {
                                    userDepartmentList.remove(userDepartmentList.size() - 1);
                                    userDepartmentAdapter.notifyDataSetChanged();
                                    userDepartmentAdapter.finishLoading();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        swipeRefresh.setRefreshing(false);
                        makeToast(message);
                        // Network errors get the same cleanup as non-query failures: only a
                        // pending loading row is removed, and items already loaded stay.
                        if (!userDepartmentList.isEmpty() && userDepartmentList.get(userDepartmentList.size() - 1) == null) {
                            userDepartmentList.remove(userDepartmentList.size() - 1);
                            userDepartmentAdapter.notifyDataSetChanged();
                            userDepartmentAdapter.finishLoading();
                        }
                    }
                });
        UserDepartmentParamsData userDepartmentParamsData = new UserDepartmentParamsData();
        userDepartmentParamsData.setUid(LoginUserData.getLoginUser().getId());
        userDepartmentParamsData.setStatus(ALL_DEPARTMENT);
        // Offset is fixed at 20 on every request, and only the pagination value changes between
        // pages.
        userDepartmentParamsData.setOffset(20);
        userDepartmentParamsData.setPagination(page);

        Gson gson = new Gson();
        // The parameters are sent as a JSON string that Gson builds from the params object.
        String paramsJson = gson.toJson(userDepartmentParamsData);
        userDepartmentRequest.setParamsJson(paramsJson);
        userDepartmentRequest.execute(null);
    }

    @Override
    public void whenDestroy() {
        if (userDepartmentRequest != null) {
            userDepartmentRequest.cancel();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting the page before getData(false) makes a refresh fetch the first page and
        // replace the list instead of extending it.
        page = 1;
        getData(false);
    }

    @Override
    public void onLoadMore() {
        // The null entry is the loading row. It stays at the end of the list until the reply
        // removes it.
        userDepartmentList.add(null);
        // Only the new last position is reported to the adapter.
        userDepartmentAdapter.notifyItemInserted(userDepartmentList.size() - 1);
        rvNormal.smoothScrollToPosition(userDepartmentList.size());
        getData(true);
    }

}
