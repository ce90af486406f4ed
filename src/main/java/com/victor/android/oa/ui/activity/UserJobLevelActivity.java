/*
 * Lets the user pick a job level from a paged list and returns it to the caller. initView sets up
 * the list and adapter, and pull-to-refresh and load-more both call getData, which posts only the
 * page number and a fixed offset as JSON. A trailing null entry in the list marks the loading row
 * added by onLoadMore. Every request gets a sequence number, and replies to any but the latest are
 * ignored. Tapping a level sets RESULT_OK with its id and name and finishes.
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
import com.victor.android.oa.httprequest.UserJobLevelRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.UserJobLevelData;
import com.victor.android.oa.model.params.UserJobLevelParamsData;
import com.victor.android.oa.ui.adapter.UserJobLevelAdapter;

import java.util.ArrayList;

/**
 * @Description : 岗位级别
 */

public class UserJobLevelActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener,
        OnLoadMoreListener {

    public final static String RESULT_ID = "resultId";          // 返回结果ID
    public final static String RESULT_NAME = "resultName";          // 返回结果NAME

    public static final int REQUEST_CODE = 120;

    @Bind(R.id.rv_normal)
    RecyclerView rvNormal;

    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    @Bind(R.id.tv_empty)
    TextView tvEmpty;



    private ArrayList<UserJobLevelData> userJobLevelList;

    private UserJobLevelAdapter userJobLevelAdapter;

    private int page = 1;

    private LinearLayoutManager linearLayoutManager;

    // 最新请求序号
    private int requestSeq;


    // 网络请求
    private UserJobLevelRequest userJobLevelRequest;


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

        setToolTitle(getString(R.string.me_job_level));


        swipeRefresh.setOnRefreshListener(this);

        userJobLevelList = new ArrayList<UserJobLevelData>();
        linearLayoutManager = new LinearLayoutManager(this);
        rvNormal.setHasFixedSize(true);
        rvNormal.setLayoutManager(linearLayoutManager);

        /** divider begin */
        DividerItemDecoration mDivider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mDivider.setDrawable(ContextCompat.getDrawable(this, R.drawable.ic_divider));
        rvNormal.addItemDecoration(mDivider);
        /** divider end */

        userJobLevelAdapter = new UserJobLevelAdapter(this,rvNormal, userJobLevelList);
        rvNormal.setAdapter(userJobLevelAdapter);
        userJobLevelAdapter.setOnLoadMoreListener(this);

        RefreshUtils.autoRefresh(swipeRefresh, this);

        userJobLevelAdapter.setOnItemClickListener(new UserJobLevelAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, UserJobLevelData data, int position) {

                Intent intent = new Intent();

                intent.putExtra(RESULT_ID, data.getId());
                intent.putExtra(RESULT_NAME, data.getPositionLevelName());

                setResult(RESULT_OK, intent);

                finish();

            }
        });

    }



    /**
     * Removes the last entry only when it is the null loading row, then resets the adapter's
     * loading state; on an empty list or a real last item it does nothing.
     */
    private void removeLoadingRow() {
        int last = userJobLevelList.size() - 1;
        if (last >= 0 && userJobLevelList.get(last) == null) {
            userJobLevelList.remove(last);
            userJobLevelAdapter.notifyItemRemoved(last);
            userJobLevelAdapter.resetLoadingState();
        }
    }

    private void getData(final boolean isLoadMore) {

        // Pre-increment so this call's number is the newest; the callbacks below compare against
        // it.
        final int seq = ++requestSeq;

        userJobLevelRequest = new UserJobLevelRequest(new DataCallback<Envelope<ArrayList<UserJobLevelData>>>() {

            @Override
            public void onSuccess(Envelope<ArrayList<UserJobLevelData>> envelope) {

                // A stale reply returns before touching the spinner or list, leaving both to the
                // latest request.
                if (seq != requestSeq) {
                    return;
                }

                swipeRefresh.setRefreshing(false);

                if (envelope.isSuccess()) {

                    tvEmpty.setVisibility(View.GONE);

                    // A refresh replaces the list with this page; a load-more first drops the null
                    // loading row that onLoadMore appended, then appends.
                    ArrayList<UserJobLevelData> result = envelope.data;

                    // 刷新
                    if (!isLoadMore) {
                        userJobLevelList.clear();
                    } else {
                        // 加载
                        userJobLevelList.remove(userJobLevelList.size() - 1);
                    }

                    userJobLevelList.addAll(result);

                    userJobLevelAdapter.notifyDataSetChanged();

                    // Example: a reply reporting page 1 sets page to 2 for the next load-more.
                    page = envelope.page.pagination + 1;     // 更新下一页数据页

                    // The server's hasMore flag decides whether the adapter offers another
                    // load-more.
                    userJobLevelAdapter.setLoadMoreEnabled(envelope.page.hasMore);
                    userJobLevelAdapter.resetLoadingState();     // 修正加载数据状态

                } else {

                    // 没有岗位级别
                    if(envelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {

                        tvEmpty.setVisibility(View.VISIBLE);

                        userJobLevelList.clear();

                        userJobLevelAdapter.notifyDataSetChanged();

                        page = 1;     // 更新下一页数据页

                        userJobLevelAdapter.setLoadMoreEnabled(false);
                        userJobLevelAdapter.resetLoadingState();     // 修正加载数据状态

                    } else {
                        // Other failures leave the list and page as they were, less a loading row.
                        removeLoadingRow();
                        makeToast(envelope.getMesage());
                    }

                }

            }

            @Override
            public void onError(int code, String message) {
                // Transport errors follow the same staleness check, then stop the spinner and drop
                // any loading row while keeping loaded items.
                if (seq != requestSeq) {
                    return;
                }
                swipeRefresh.setRefreshing(false);
                removeLoadingRow();
                makeToast(message);
            }
        });


        // Unlike the job request, no user, department or status is sent, only offset 20 and the
        // current page.
        UserJobLevelParamsData userJobLevelParamsData = new UserJobLevelParamsData();
        userJobLevelParamsData.setOffset(20);
        userJobLevelParamsData.setPagination(page);

        String json = new Gson().toJson(userJobLevelParamsData);
        userJobLevelRequest.setParamsJson(json);
        userJobLevelRequest.execute(null);


    }


    @Override
    public void whenDestroy() {
        // Only the request built last is held, so that is the one cancelled.
        if (userJobLevelRequest != null) {
            userJobLevelRequest.cancel();
        }
    }

    // 刷新数据
    @Override
    public void onRefresh() {
        // Reset first, since getData reads page when building the parameters.
        page = 1;             // 更新下一页数据页
        getData(false);
    }

    // 加载数据
    @Override
    public void onLoadMore() {

        // Appends the null loading row and notifies its insertion before the request goes out.
        userJobLevelList.add(null);
        userJobLevelAdapter.notifyItemInserted(userJobLevelList.size() - 1);
        rvNormal.smoothScrollToPosition(userJobLevelList.size());

        // Uses the page set by the last successful reply.
        getData(true);
    }
}
