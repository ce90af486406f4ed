/*
 * Lets the user search a server-side list and pick one entry, returning its name and uid. Besides
 * the title, function name and paging flag, the caller can pass a department id that goes into
 * every request. Each edit of the search box stores the text in name, resets page to 1 and
 * reloads; pull-to-refresh and load-more use the same getData, which cancels the previous request
 * before sending a new one. Replies replace or extend the list the adapter shows, and a tap
 * returns the title, name and uid with RESULT_OK.
 */
package com.victor.android.oa.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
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
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.NormalListRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.NormalListData;
import com.victor.android.oa.model.params.NormalListParamsData;
import com.victor.android.oa.ui.adapter.NormalListAdapter;

import java.util.ArrayList;

public class NormalListSearchActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    public static final int REQUEST_CODE = 102;
    public static final int TEAM_REQUEST_CODE = 103;

    public static final String RESULT_DATA = "resultData";
    public static final String RESULT_ID = "resultId";

    public static final String REQUEST_FUNC = "requestFunc";
    public static final String NORMAL_TITLE = "normalTitle";
    public static final String HAS_PAGE = "hasPage";
    /**
     * Optional department id extra; it is read with getStringExtra and handed to setDepartmentId
     * as read, null included.
     */
    public static final String DEPARTMENT_ID = "departmentId";

    private LinearLayoutManager linearLayoutManager;

    private ArrayList<NormalListData> normalListDataArrayList;
    private NormalListAdapter normalListAdapter;
    private NormalListRequest normalListRequest;
    private String title;
    private String func;
    /**
     * Paging is on only when the HAS_PAGE extra equals "1".
     */
    private String isHasPage;

    /**
     * Next page to request; refresh and every search edit reset it to 1.
     */
    private int page = 1;

    private String departmentId;

    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    @Bind(R.id.rv_normal)
    RecyclerView rvNormal;

    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    @Bind(R.id.et_search)
    EditText etSearch;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_normal_search);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    /**
     * 初始化控件
     */

    private void initView() {
        title = getIntent().getExtras().getString(NORMAL_TITLE);
        func = getIntent().getExtras().getString(REQUEST_FUNC);
        isHasPage = getIntent().getStringExtra(HAS_PAGE);
        departmentId = getIntent().getStringExtra(DEPARTMENT_ID);

        setToolTitle(title);

        swipeRefresh.setOnRefreshListener(this);
        normalListDataArrayList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);

        rvNormal.setHasFixedSize(true);
        rvNormal.setLayoutManager(linearLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.recyclerview_item_line));
        rvNormal.addItemDecoration(itemDecoration);

        normalListAdapter = new NormalListAdapter(this, rvNormal, normalListDataArrayList);

        rvNormal.setAdapter(normalListAdapter);

        normalListAdapter.setLoadMoreListener(this);

        RefreshUtils.autoRefresh(swipeRefresh, this);

        normalListAdapter.setOnRecyclerViewItemClickListener(new NormalListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, NormalListData data, int position) {

                Intent intent = new Intent();
                intent.putExtra(NORMAL_TITLE, title);
                intent.putExtra(RESULT_DATA, data.getName());
                // Here RESULT_ID carries the entry's uid, not its id.
                intent.putExtra(RESULT_ID, data.getUid());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires after every change, including clearing the box, so each keystroke
                // sends a new first-page query; an empty string means no key filter.
                name = s.toString();
                page = 1;
                getData(false);
            }
        });
    }

    /**
     * Current search text; it is null until the first edit and is sent as the key only when
     * non-empty.
     */
    private String name;

    /**
     * 从网络获取列表数据
     */
    private void getData(final boolean isLoadMore) {
        // A new request object is made per call. The previous one is cancelled first, and only
        // the latest is kept, so whenDestroy can cancel only that one.
        if (normalListRequest != null) {
            normalListRequest.cancel();
        }
        normalListRequest = new NormalListRequest(new DataCallback<Envelope<ArrayList<NormalListData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<NormalListData>> data) {
                // The spinner stops on every reply, whatever the outcome.
                swipeRefresh.setRefreshing(false);
                if (data.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<NormalListData> resultData = data.data;

                    // On load-more, the last entry (the null loading row) is removed before the
                    // new page is appended; otherwise the old results are cleared, so a new search
                    // shows only its own rows.
                    if (isLoadMore) {
                        normalListDataArrayList.remove(normalListDataArrayList.size() - 1);
                    } else {
                        normalListDataArrayList.clear();
                    }
                    normalListDataArrayList.addAll(resultData);
                    normalListAdapter.notifyDataSetChanged();
                    // Example: a reply with pagination 1 and hasMore true gives page 2 for the
                    // next load-more.
                    if (isHasPage.equals("1")) {
                        page = data.page.pagination + 1;
                        normalListAdapter.setLoadMoreEnabled(data.page.hasMore);
                        normalListAdapter.finishLoading();
                    }
                } else if (data.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                    tvEmpty.setVisibility(View.VISIBLE);
                    normalListDataArrayList.clear();
                    normalListAdapter.notifyDataSetChanged();
                    page = 1;
                    normalListAdapter.setLoadMoreEnabled(false);
                    normalListAdapter.finishLoading();
                } else {
                    // This also runs for refresh and search loads; removeLoadingRow drops only a
                    // trailing null, so the existing rows stay.
                    removeLoadingRow();
                    makeToast(data.getMesage());
                }
            }

            @Override
            public void onError(int code, String message) {
                swipeRefresh.setRefreshing(false);
                removeLoadingRow();
                makeToast(message);
            }
        });
        // The body holds the user id, the search key when non-empty, the department id, offset 20
        // and the page when paging is on, and pid "1" on every request.
        NormalListParamsData paramsData = new NormalListParamsData();
        paramsData.setUid(LoginUserData.getLoginUser().getId());
        if (!TextUtils.isEmpty(name)) {
            paramsData.setKey(name);
        }
        paramsData.setDepartmentId(departmentId);
        if (isHasPage.equals("1")) {
            paramsData.setOffset(20);
            paramsData.setPagination(page);
        }
        paramsData.setPid("1");

        Gson gson = new Gson();
        String params = gson.toJson(paramsData);

        normalListRequest.setParams(params);
        normalListRequest.setFunc(func);
        normalListRequest.execute(null);
    }

    /**
     * Removes a trailing null loading row if there is one, and always ends the adapter's loading
     * state, even when no row was removed. Example: [a, null] loses index 1, while [a, b] is left
     * alone but finishLoading still runs.
     */
    private void removeLoadingRow() {
        int last = normalListDataArrayList.size() - 1;
        if (last >= 0 && normalListDataArrayList.get(last) == null) {
            normalListDataArrayList.remove(last);
            normalListAdapter.notifyItemRemoved(last);
        }
        normalListAdapter.finishLoading();
    }

    @Override
    public void whenDestroy() {
        // Cancels the last request made; getData already cancelled the earlier ones.
        if (normalListRequest != null) {
            normalListRequest.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                // The home arrow leaves through onBackPressed without a result, and super's return
                // value is still returned.
                onBackPressed();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Refresh keeps the current search text in name, so it reloads the filtered list from page
        // 1.
        page = 1;
        getData(false);
    }

    @Override
    public void onLoadMore() {
        // The null entry is appended and shown as the loading row, and the reply to getData(true)
        // strips it again.
        normalListDataArrayList.add(null);
        normalListAdapter.notifyItemInserted(normalListDataArrayList.size() - 1);
        // Scrolls to position size, which is one past the loading row's index.
        rvNormal.smoothScrollToPosition(normalListDataArrayList.size());
        getData(true);
    }
}
