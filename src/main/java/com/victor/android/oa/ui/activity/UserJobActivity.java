/*
 * Lets the user pick a job within a department from a paged list and returns the choice to the
 * caller. The department id arrives as an intent extra; without one the screen closes at once.
 * Pull-to-refresh and load-more both go through getData, which posts the department, user id and
 * page as JSON and, on reply, fills the shared list. A null entry at the end of the list stands
 * for the loading row that onLoadMore adds and the reply handlers remove. Tapping a job sets
 * RESULT_OK with its id and name and finishes.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.victor.android.oa.httprequest.UserJobRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.UserJobData;
import com.victor.android.oa.model.params.UserJobParamsData;
import com.victor.android.oa.ui.adapter.UserJobAdapter;

import java.util.ArrayList;

/**
 * @Description : 岗位
 */

public class UserJobActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener,
        OnLoadMoreListener {

    /**
     * DEPARTMENT_ID is read from the starting intent, while RESULT_ID and RESULT_NAME are written
     * into the result intent.
     */
    public final static String DEPARTMENT_ID = "departmentId";    // 部门ID

    public final static String RESULT_ID = "resultId";          // 返回结果ID
    public final static String RESULT_NAME = "resultName";          // 返回结果NAME

    private final static String ALL_JOB = "1";        // 查找所有岗位


    public static final int REQUEST_CODE = 110;

    @Bind(R.id.rv_normal)
    RecyclerView rvNormal;

    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    @Bind(R.id.tv_empty)
    TextView tvEmpty;



    private ArrayList<UserJobData> userJobList;

    private UserJobAdapter userJobAdapter;

    /**
     * Page number sent with the next request. It is reset to 1 on refresh and set to the server's
     * page plus one after each successful reply.
     */
    private int page = 1;

    private String departmentId;

    private LinearLayoutManager linearLayoutManager;


    // 网络请求
    private UserJobRequest userJobRequest;


    @Override
    public void onCreate() {
        setContentView(R.layout.activity_normal_list);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {

        setToolTitle(getString(R.string.me_job));

        departmentId = getIntent().getExtras().getString(DEPARTMENT_ID);

        // Only a non-empty department id sets up the list and starts loading; otherwise the
        // activity finishes with no result set.
        if(!TextUtils.isEmpty(departmentId)) {

            swipeRefresh.setOnRefreshListener(this);

            userJobList = new ArrayList<UserJobData>();
            linearLayoutManager = new LinearLayoutManager(this);
            rvNormal.setHasFixedSize(true);
            rvNormal.setLayoutManager(linearLayoutManager);

            /** divider begin */
            DividerItemDecoration mDivider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            mDivider.setDrawable(ContextCompat.getDrawable(this, R.drawable.ic_divider));
            rvNormal.addItemDecoration(mDivider);
            /** divider end */

            userJobAdapter = new UserJobAdapter(this,rvNormal, userJobList);
            rvNormal.setAdapter(userJobAdapter);
            userJobAdapter.setOnLoadMoreListener(this);

            // The list's first contents depend on this helper, since initView itself sends no
            // request.
            RefreshUtils.autoRefresh(swipeRefresh, this);

            userJobAdapter.setOnItemClickListener(new UserJobAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, UserJobData data, int position) {

                    Intent intent = new Intent();

                    intent.putExtra(RESULT_ID, data.getId());
                    intent.putExtra(RESULT_NAME, data.getPositionName());

                    setResult(RESULT_OK, intent);

                    finish();

                }
            });

        } else {
            finish();
        }



    }



    private void getData(final boolean isLoadMore) {

        userJobRequest = new UserJobRequest(new DataCallback<Envelope<ArrayList<UserJobData>>>() {

            @Override
            public void onSuccess(Envelope<ArrayList<UserJobData>> envelope) {

                // The spinner stops on every reply, success or failure.
                swipeRefresh.setRefreshing(false);

                if (envelope.isSuccess()) {

                    tvEmpty.setVisibility(View.GONE);

                    ArrayList<UserJobData> result = envelope.data;

                    // 刷新
                    if (!isLoadMore) {
                        userJobList.clear();
                    } else {
                        // 加载
                        userJobList.remove(userJobList.size() - 1);
                    }

                    userJobList.addAll(result);

                    userJobAdapter.notifyDataSetChanged();

                    // Example: a reply for page 2 makes the next load-more ask for page 3.
                    page = envelope.page.pagination + 1;     // 更新下一页数据页

                    userJobAdapter.setLoadMoreEnabled(envelope.page.hasMore);
                    userJobAdapter.resetLoadingState();     // 修正加载数据状态

                } else {

                    // 没有岗位
                    if(envelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {

                        tvEmpty.setVisibility(View.VISIBLE);

                        userJobList.clear();

                        userJobAdapter.notifyDataSetChanged();

                        page = 1;     // 更新下一页数据页

                        userJobAdapter.setLoadMoreEnabled(false);
                        userJobAdapter.resetLoadingState();     // 修正加载数据状态

                    } else {
                        // Other failures keep the loaded items and page. Only a trailing null
                        // loading row is removed and the adapter's loading state reset.
                        if (!userJobList.isEmpty() && userJobList.get(userJobList.size() - 1) == null) {
                            userJobList.remove(userJobList.size() - 1);
                            userJobAdapter.notifyDataSetChanged();
                            userJobAdapter.resetLoadingState();
                        }
                        makeToast(envelope.getMesage());
                    }

                }

            }

            @Override
            public void onError(int code, String message) {
                swipeRefresh.setRefreshing(false);
                if (!userJobList.isEmpty() && userJobList.get(userJobList.size() - 1) == null) {
                    userJobList.remove(userJobList.size() - 1);
                    userJobAdapter.notifyDataSetChanged();
                    userJobAdapter.resetLoadingState();
                }
                makeToast(message);
            }
        });

        // Parameters are read at send time, so page must already hold the page to fetch; offset is
        // always sent as 20.
        UserJobParamsData userJobParamsData = new UserJobParamsData();
        userJobParamsData.setUid(LoginUserData.getLoginUser().getId());
        userJobParamsData.setDepartmentId(departmentId);
        userJobParamsData.setStatus(ALL_JOB);
        userJobParamsData.setOffset(20);
        userJobParamsData.setPagination(page);

        String json = new Gson().toJson(userJobParamsData);
        userJobRequest.setParamsJson(json);
        userJobRequest.execute(null);


    }


    @Override
    public void whenDestroy() {
        // Only the request built last is held, so this cancels that one.
        if (userJobRequest != null) {
            userJobRequest.cancel();
        }
    }

    // 刷新数据
    @Override
    public void onRefresh() {
        // Set before getData because the request reads page when it is built.
        page = 1;             // 更新下一页数据页
        getData(false);
    }

    // 加载数据
    @Override
    public void onLoadMore() {

        // The null entry shows as the loading row at the bottom until a reply removes or replaces
        // it.
        userJobList.add(null);
        userJobAdapter.notifyItemInserted(userJobList.size() - 1);
        rvNormal.smoothScrollToPosition(userJobList.size());

        // Sends the page stored by the last successful reply, e.g. 3 after page 2 was loaded.
        getData(true);
    }
}
