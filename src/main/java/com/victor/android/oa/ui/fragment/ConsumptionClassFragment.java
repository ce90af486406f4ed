/*
 * Shows a paged, searchable list of classes with pull-to-refresh, and opens a details screen when
 * a row is tapped. Refresh, search and load-more all go through loadClasses, which cancels any
 * running ClassListRequest before sending a new one. Refresh and search restart at page 1 and
 * replace the list. Load-more first appends a null placeholder row, and a successful response
 * removes it and appends the new page. pageIndex and searchKeyword are shared across these paths,
 * so each reload keeps the current filter.
 */
package com.victor.android.oa.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.victor.android.oa.httprequest.ClassListRequest;
import com.victor.android.oa.model.ClassData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.ClassListParamsData;
import com.victor.android.oa.ui.activity.ConsumptionClassDetailsActivity;
import com.victor.android.oa.ui.adapter.EnrollClassListAdapter;

import java.util.ArrayList;

public class ConsumptionClassFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.rv_class)
    RecyclerView rvClass;

    private LinearLayoutManager layoutManager;
    private EnrollClassListAdapter adapter;

    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Shared with the adapter; while a load-more is running its last element is the null
     * placeholder added by onLoadMore.
     */
    private ArrayList<ClassData> classList;
    private ClassListRequest request;
    /**
     * The next page number to request; reset to 1 by refresh and search, and set from the server's
     * page info after a success.
     */
    private int pageIndex = 1;

    /**
     * The latest search text, reused by refresh and load-more so that paging stays within the same
     * filter.
     */
    private String searchKeyword;

    public static ConsumptionClassFragment newInstance() {
        return new ConsumptionClassFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_consumption_class, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreate(Bundle savedInstanceState) {
        setupViews();
    }

    private void setupViews() {
        swipeRefresh.setOnRefreshListener(this);
        classList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());
        rvClass.setHasFixedSize(true);
        rvClass.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_horizontal_line));
        rvClass.addItemDecoration(dividerItemDecoration);
        // The adapter holds the same classList instance, so changes here show after a notify call.
        adapter = new EnrollClassListAdapter(getActivity(), rvClass, classList, false);
        rvClass.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
        // This fragment is passed as the refresh listener, so onRefresh is the path for the first
        // and later pull-to-refresh loads.
        RefreshUtils.autoRefresh(swipeRefresh, this);

        adapter.setOnItemClickListener(new EnrollClassListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, ClassData data, int position) {
                Intent intent = new Intent(getActivity(), ConsumptionClassDetailsActivity.class);
                intent.putExtra("classId", data.getId());
                intent.putExtra("className", data.getClassName());
                intent.putExtra("position", position);
                // Started through the activity, so the result goes to the activity's
                // onActivityResult; the position extra identifies the row for updateClassCount.
                getActivity().startActivityForResult(intent, ConsumptionClassDetailsActivity.REQUEST_CODE);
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
                // Every text change reloads from page 1. Any earlier pending request is cancelled
                // when the next one starts.
                searchKeyword = s.toString();
                pageIndex = 1;
                loadClasses(false, searchKeyword);
            }
        });
    }

    /**
     * isLoadMore decides whether a successful page replaces the list or follows the loaded rows.
     */
    private void loadClasses(final boolean isLoadMore, String text) {
        // Only one request is live at a time, so a late response from an older search cannot
        // overwrite the newer list.
        if (request != null) {
            request.cancel();
        }
        request = new ClassListRequest(new DataCallback<Envelope<ArrayList<ClassData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<ClassData>> data) {
                swipeRefresh.setRefreshing(false);
                if (data.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<ClassData> dataList = data.data;
                    if (isLoadMore) {
                        // On load-more the last element is the null placeholder from onLoadMore,
                        // and it is removed before the new page is appended.
                        classList.remove(classList.size() - 1);
                    } else {
                        classList.clear();
                    }
                    classList.addAll(dataList);
                    adapter.notifyDataSetChanged();
                    // The next request asks for the page after the one the server reports; for
                    // example, pagination 2 gives pageIndex 3.
                    pageIndex = data.page.pagination + 1;
                    // hasMore turns further load-more triggers on or off, and resetLoading lets
                    // the adapter fire the next one.
                    adapter.setLoadMoreEnabled(data.page.hasMore);
                    adapter.resetLoading();
                } else if (data.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                    classList.clear();
                    adapter.notifyDataSetChanged();
                    adapter.setLoadMoreEnabled(false);
                    adapter.resetLoading();
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    // For other failures the loaded rows stay; only a trailing null placeholder is
                    // removed, so the list ends on real data again.
                    if (!classList.isEmpty() && classList.get(classList.size() - 1) == null) {
                        classList.remove(classList.size() - 1);
                        adapter.notifyDataSetChanged();
                        adapter.resetLoading();
                    }
                    makeToast(data.getMesage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                swipeRefresh.setRefreshing(false);
                if (!classList.isEmpty() && classList.get(classList.size() - 1) == null) {
                    classList.remove(classList.size() - 1);
                    adapter.notifyDataSetChanged();
                    adapter.resetLoading();
                }
                makeToast(msg);
            }
        });

        ClassListParamsData params = new ClassListParamsData();
        params.setUid(LoginUserData.getLoginUser().getId());
        // Level is sent only when the user's status value is not "7".
        if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7")) {
            params.setLevel(LoginUserData.getLoginUser().getLevel());
        }
        if (!TextUtils.isEmpty(text)) {
            params.setClassName(text);
        }
        // The offset is fixed at 20 and sent together with the page number in pageIndex.
        params.setOffset(20);
        params.setPagination(pageIndex);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        request.setParams(json);
        request.execute(null);
    }

    /**
     * position must be a valid index into classList; the same object is updated and stored back,
     * then the whole list is redrawn.
     */
    public void updateClassCount(int position, String count) {
        ClassData data = classList.get(position);
        data.setCount(count);
        classList.set(position, data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void whenDestroy() {
        // Cancels the running request, if any, when the fragment is destroyed.
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public void onRefresh() {
        // Restarts paging at page 1 with the current search keyword and replaces the list.
        pageIndex = 1;
        loadClasses(false, searchKeyword);
    }

    @Override
    public void onLoadMore() {
        // The null row is the loading placeholder; it is inserted and scrolled to before the
        // request, so the success and error paths can find it at the end of the list.
        classList.add(null);
        adapter.notifyItemInserted(classList.size() - 1);
        rvClass.smoothScrollToPosition(classList.size());
        loadClasses(true, searchKeyword);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
