/*
 * Shows a searchable, paged list of classes. When one is tapped, it opens the
 * relationship-selection screen with that class's id, name and product id. initView wires the
 * swipe refresh, list and adapter; refresh, load-more and every search edit then all go through
 * getData, which builds a request from the current page and search text. The page, className and
 * classListRequest fields are shared by these callbacks: refresh and search reset page to 1,
 * getData sends it, and a successful reply advances it. When the relationship screen returns
 * RESULT_OK, this screen closes too.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.victor.android.oa.httprequest.ClassListRequest;
import com.victor.android.oa.model.ClassData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.ClassListParamsData;
import com.victor.android.oa.ui.adapter.ClassListAdapter;

import java.util.ArrayList;

public class EnrollSelectClassActivity extends BaseToolBarActivity
        implements SwipeRefreshLayout.OnRefreshListener,
        OnLoadMoreListener {

    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.rv_class)
    RecyclerView rvClass;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    private ClassListRequest classListRequest;
    private LinearLayoutManager linearLayoutManager;
    private ClassListAdapter classListAdapter;
    private ArrayList<ClassData> classDataArrayList;
    /**
     * Next page to request; it starts at 1, is reset to 1 by refresh and search, and is set from
     * the reply's pagination after each successful load.
     */
    private int page = 1;
    /**
     * Current search text, reused by refresh and load-more so later pages keep the same filter; it
     * stays null until the first edit.
     */
    private String className;
    /**
     * Read from the launching intent's "type" extra; only "0" and "1" lead anywhere when an item
     * is clicked.
     */
    private String type;

    /**
     * Sent as the status filter on every class list request.
     */
    public static final String CLASS_ENABLE = "2";

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_enroll_select_class);
        // Binding must follow setContentView, since the bound views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {

        setToolTitle(getString(R.string.activity_enroll_select_class));

        swipeRefresh.setOnRefreshListener(this);

        classDataArrayList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        type = getIntent().getStringExtra("type");

        rvClass.setHasFixedSize(true);
        rvClass.setLayoutManager(linearLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.my_divider));
        rvClass.addItemDecoration(itemDecoration);

        // The adapter is given the same list instance that getData mutates, so each change to the
        // list is followed by a notify call on this adapter.
        classListAdapter = new ClassListAdapter(this, rvClass, classDataArrayList, true);
        rvClass.setAdapter(classListAdapter);
        classListAdapter.setLoadMoreListener(this);

        // No direct getData call is made here; the first load is left to RefreshUtils, which is
        // handed the refresh layout and this activity as its listener.
        RefreshUtils.autoRefresh(swipeRefresh, this);

        classListAdapter.setItemClickListener(new ClassListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, ClassData data, int position) {

                // Both known types open the same screen with the same extras and
                // IS_ALREADY_CUSTOMER set to false; any other type makes the tap do nothing.
                switch (type) {
                    case "0":
                        Intent intent = new Intent(EnrollSelectClassActivity.this, OASelectPersonRelationshipActivity.class);
                        intent.putExtra(EnrollSelectCustomerActivity.CLASS_ID, data.getId());
                        intent.putExtra(EnrollSelectCustomerActivity.CLASS_NAME, data.getClassName());
                        intent.putExtra(EnrollSelectCustomerActivity.PRODUCT_ID, data.getProductId());
                        intent.putExtra(EnrollSelectCustomerActivity.IS_ALREADY_CUSTOMER, false);
                        // Started for a result so that onActivityResult can close this screen once
                        // the later flow reports success.
                        startActivityForResult(intent, OASelectPersonRelationshipActivity.REQUEST_CODE);
                        break;
                    case "1":
                        Intent intent1 = new Intent(EnrollSelectClassActivity.this, OASelectPersonRelationshipActivity.class);
                        intent1.putExtra(EnrollSelectCustomerActivity.CLASS_ID, data.getId());
                        intent1.putExtra(EnrollSelectCustomerActivity.CLASS_NAME, data.getClassName());
                        intent1.putExtra(EnrollSelectCustomerActivity.PRODUCT_ID, data.getProductId());
                        intent1.putExtra(EnrollSelectCustomerActivity.IS_ALREADY_CUSTOMER, false);
                        startActivityForResult(intent1, OASelectPersonRelationshipActivity.REQUEST_CODE);
                        break;
                }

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

                // Each edit starts again from page 1 with a new request. The previous request is
                // cancelled first, so its reply cannot replace the list.
                if (classListRequest != null) {
                    classListRequest.cancel();
                }
                className = s.toString();

                // A new search always restarts at the first page.
                page = 1;

                getData(false, className);
            }
        });

    }

    /**
     * Builds and sends one class list request for the current page, filtered by the search text
     * when it is non-empty. loadMore tells the reply handler whether to append after removing the
     * trailing placeholder or to replace the whole list. The request is kept in classListRequest
     * so a later search edit or destruction can cancel it.
     */
    private void getData(final boolean loadMore, String search) {
        classListRequest = new ClassListRequest(new DataCallback<Envelope<ArrayList<ClassData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<ClassData>> envelope) {

                // The refresh spinner is stopped whatever the envelope reports.
                swipeRefresh.setRefreshing(false);

                if (envelope.isSuccess()) {

                    tvEmpty.setVisibility(View.GONE);

                    ArrayList<ClassData> classes = envelope.data;

                    if (loadMore) {
                        // Drops the null placeholder that onLoadMore appended before this request,
                        // so the new rows follow the real last item.
                        classDataArrayList.remove(classDataArrayList.size() - 1);
                    } else {
                        classDataArrayList.clear();
                    }

                    classDataArrayList.addAll(classes);

                    classListAdapter.notifyDataSetChanged();

                    // Example: a reply for page 2 sets page to 3, the number the next load-more
                    // will request.
                    page = envelope.page.pagination + 1;

                    // The reply's hasMore decides whether the adapter may ask for another page.
                    classListAdapter.setLoadMoreEnabled(envelope.page.hasMore);

                    classListAdapter.finishLoading();
                } else if (envelope.status.code == Envelope.Status.CODE_QUERY_ERROR){

                    // A query error is shown as an empty result: the list is cleared, paging is
                    // turned off and the empty label is shown.
                    classDataArrayList.clear();

                    classListAdapter.notifyDataSetChanged();

                    classListAdapter.setLoadMoreEnabled(false);

                    classListAdapter.finishLoading();

                    tvEmpty.setVisibility(View.VISIBLE);

                } else {
                    // Any other failure keeps the current list and only shows the server's
                    // message.
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int code, String message) {

                swipeRefresh.setRefreshing(false);

                // Only a trailing null means a load-more was pending; removing it leaves the list
                // without a placeholder after a failed page.
                if (!classDataArrayList.isEmpty() && classDataArrayList.get(classDataArrayList.size() - 1) == null) {
                    classDataArrayList.remove(classDataArrayList.size() - 1);
                    classListAdapter.notifyDataSetChanged();
                    classListAdapter.finishLoading();
                }

                makeToast(message);
            }
        });

        ClassListParamsData classListParamsData = new ClassListParamsData();
        classListParamsData.setUid(LoginUserData.getLoginUser().getId());
        // The user's level is sent unless their status value is "7".
        if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7")) {
            classListParamsData.setLevel(LoginUserData.getLoginUser().getLevel());
        }
        // An empty or null search sends no class name filter at all.
        if (!TextUtils.isEmpty(search)) {
            classListParamsData.setClassName(search);
        }
        // The value 20 is sent as the offset alongside the page number on every request.
        classListParamsData.setOffset(20);
        classListParamsData.setPagination(page);
        classListParamsData.setStatus(CLASS_ENABLE);

        // The parameters are serialized with Gson and attached as a JSON string before execute.
        String jsonParams = new Gson().toJson(classListParamsData);

        classListRequest.setParams(jsonParams);

        classListRequest.execute(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Only an OK result from the relationship screen closes this one; a cancel or any other
        // request code keeps the list open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case OASelectPersonRelationshipActivity.REQUEST_CODE:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void whenDestroy() {
        // The last request is cancelled when the screen is destroyed; classListRequest is null if
        // no load ever started.
        if (classListRequest != null) {
            classListRequest.cancel();
        }
    }

    // ============================
    // == 下拉刷新回调函數 =============
    // ============================
    @Override
    public void onRefresh() {
        // Resets to page 1 but keeps className, so pulling down reloads the current search.
        page = 1;
        getData(false, className);
    }

    // ============================
    // == RecyclerView 加载更多 回调方法 ====
    // ============================
    @Override
    public void onLoadMore() {
        // A null row is appended as the loading placeholder and announced to the adapter;
        // getData's success or error path removes it again.
        classDataArrayList.add(null);
        classListAdapter.notifyItemInserted(classDataArrayList.size() - 1);
        // Scrolls to the end of the list so the placeholder comes into view.
        rvClass.smoothScrollToPosition(classDataArrayList.size());
        getData(true, className);
    }
}
