/*
 * Shows a searchable, paged list of classes fetched from the server, with pull-to-refresh and
 * load-more. Refresh and every search-box edit reset page to 1 and call loadClasses in replace
 * mode. onLoadMore appends a null placeholder row and calls loadClasses in load-more mode, which
 * swaps that row for the next page. All of these share the classes list, the page counter,
 * searchText and the single ClassListRequest field, and loadClasses cancels the old request before
 * creating a new one. The date filter is read in onAttach, which the lifecycle runs before the
 * view is built and any request is sent.
 */
package com.victor.android.oa.ui.fragment;

import android.content.Context;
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
import com.victor.android.oa.ui.activity.EnrollClassDetailsActivity;
import com.victor.android.oa.ui.activity.EnrollListActivity;
import com.victor.android.oa.ui.adapter.EnrollClassListAdapter;

import java.util.ArrayList;

public class EnrollClassListFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.rvClass)
    RecyclerView rvClass;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tvEmpty)
    TextView tvEmpty;

    private LinearLayoutManager layoutManager;
    private ClassListRequest classListRequest;
    private EnrollClassListAdapter adapter;
    private ArrayList<ClassData> classes;
    /**
     * Page number for the next request. It starts at 1, and each successful reply sets it to the
     * returned pagination plus one.
     */
    private int page = 1;
    /**
     * Last text typed in the search box. Refresh and load-more reuse it, so paging keeps the same
     * filter.
     */
    private String searchText;
    /**
     * Date range copied from the host activity. It is sent only when both ends are non-empty.
     */
    private String startCreateTime, endCreateTime;

    public static EnrollClassListFragment newInstance() {
        return new EnrollClassListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.fragment_enroll_class_list, null);
        // Binding must follow inflation so the @Bind fields are set before onViewCreate calls
        // setupViews.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreate(Bundle savedInstanceState) {
        setupViews();
    }

    private void setupViews() {
        swipeRefresh.setOnRefreshListener(this);
        // The list must exist before the adapter is built, because the adapter is given this
        // reference and the callbacks change it and then notify the adapter.
        classes = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());
        rvClass.setHasFixedSize(true);
        rvClass.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_h_dark_gray));
        rvClass.addItemDecoration(itemDecoration);
        adapter = new EnrollClassListAdapter(getActivity(), rvClass, classes, true);
        rvClass.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
        RefreshUtils.autoRefresh(swipeRefresh, this);
        adapter.setOnItemClickListener(new EnrollClassListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, ClassData classData, int pos) {
                Intent intent = new Intent(getActivity(), EnrollClassDetailsActivity.class);
                // The row index is sent with the id and name; updateCount takes such an index to
                // change that row's count.
                intent.putExtra("classId", classData.getId());
                intent.putExtra("className", classData.getClassName());
                intent.putExtra("position", pos);
                // Started from the host activity, so the result goes to the activity's
                // onActivityResult under EnrollClassDetailsActivity.REQUEST_CODE.
                getActivity().startActivityForResult(intent, EnrollClassDetailsActivity.REQUEST_CODE);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so each keystroke starts a fresh first-page query; an
                // empty box sends no class name.
                searchText = editable.toString();
                page = 1;
                loadClasses(false, searchText);
            }
        });
    }

    // 获取从报名数据列表界面传递过来的开始时间、结束时间，用于数据过滤
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casting assumes the host is EnrollListActivity; any other host throws ClassCastException
        // here.
        startCreateTime = ((EnrollListActivity) context).getStartCreateTime();
        endCreateTime = ((EnrollListActivity) context).getEndCreateTime();
    }

    /**
     * 报名表数据列表
     */
    private void loadClasses(final boolean isLoadMore, String searchText) {
        // Only one request is kept: the previous search or page request is stopped before its
        // field is overwritten.
        if (classListRequest != null) {
            classListRequest.cancel();
        }
        classListRequest = new ClassListRequest(new DataCallback<Envelope<ArrayList<ClassData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<ClassData>> rspEnvelope) {
                // The spinner stops whatever the reply says.
                swipeRefresh.setRefreshing(false);
                if (rspEnvelope.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<ClassData> classs = rspEnvelope.data;
                    // 判断是否为加载更多状态
                    if (isLoadMore) {
                        // In load-more mode the last item is the null placeholder added by
                        // onLoadMore, so it is dropped before appending; otherwise the whole list
                        // is replaced.
                        classes.remove(classes.size() - 1);
                    } else {
                        classes.clear();
                    }

                    // After appending, page follows the server: a reply with pagination 2 sets
                    // page to 3, so the next load-more asks for page 3. hasMore decides whether
                    // the adapter offers load-more again.
                    classes.addAll(classs);
                    adapter.notifyDataSetChanged();
                    // 获取加载数据的页数
                    page = rspEnvelope.page.pagination + 1;
                    // 判断是否还有更多数据
                    adapter.setLoadMoreEnabled(rspEnvelope.page.hasMore);
                    // 重置加载状态为非正在加载
                    adapter.resetLoading();
                } else if (rspEnvelope.status.code == Envelope.Status.CODE_QUERY_ERROR){
                    // A query error is treated as an empty result: rows are cleared, load-more is
                    // switched off and the empty label is shown.
                    classes.clear();
                    adapter.notifyDataSetChanged();
                    adapter.setLoadMoreEnabled(false);
                    adapter.resetLoading();
                    tvEmpty.setVisibility(View.VISIBLE);
                }
                else {
                    // Other failures keep the rows already shown. Only a trailing null placeholder
                    // from a pending load-more is removed, then the server message is shown.
                    if (!classes.isEmpty() && classes.get(classes.size() - 1) == null) {
                        classes.remove(classes.size() - 1);
                        adapter.notifyDataSetChanged();
                        adapter.resetLoading();
                    }
                    makeToast(rspEnvelope.getMesage());
                }
            }

            @Override
            public void onError(int code, String message) {
                swipeRefresh.setRefreshing(false);
                // Same cleanup as a failed status: loaded rows stay, and only a pending
                // placeholder is removed before the message is shown.
                if (!classes.isEmpty() && classes.get(classes.size() - 1) == null) {
                    classes.remove(classes.size() - 1);
                    adapter.notifyDataSetChanged();
                    adapter.resetLoading();
                }
                makeToast(message);
            }
        });

        ClassListParamsData classListParams = new ClassListParamsData();
        // Every request carries the logged-in user's id; the level is added unless the user's
        // status value equals "7".
        classListParams.setUid(LoginUserData.getLoginUser().getId());
        if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7")) {
            classListParams.setLevel(LoginUserData.getLoginUser().getLevel());
        }
        // Empty or null search text leaves className unset.
        if (!TextUtils.isEmpty(searchText)) {
            classListParams.setClassName(searchText);
        }
        if (!TextUtils.isEmpty(startCreateTime) && !TextUtils.isEmpty(endCreateTime)) {
            classListParams.setStartTime(startCreateTime);
            classListParams.setEndTime(endCreateTime);
        }
        // Offset is always 20; pagination carries the current page counter.
        classListParams.setOffset(20);
        classListParams.setPagination(page);
        Gson gson = new Gson();
        // The params object is turned into a JSON string, which the request needs set before
        // execute.
        String params = gson.toJson(classListParams);

        classListRequest.setParams(params);
        classListRequest.execute(null);
    }

    /**
     * 更新学员人数
     */
    public void updateCount(int position, String sum) {
        // position must be a valid index into classes, or ArrayList.get throws. The row is changed
        // in place, set back, and the whole list is redrawn.
        ClassData classData = classes.get(position);
        classData.setCount(sum);
        classes.set(position, classData);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void whenDestroy() {
        // Stops the pending request, if any, when the base fragment reports destruction.
        if (classListRequest != null) {
            classListRequest.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through the ViewBinder's unbind.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from the first page and keeps the current search text.
        page = 1;
        loadClasses(false, searchText);
    }

    @Override
    public void onLoadMore() {
        // The null entry is the loading row. Both the success path and the failure path look for
        // it at the end of the list and remove it.
        classes.add(null);
        adapter.notifyItemInserted(classes.size() - 1);
        rvClass.smoothScrollToPosition(classes.size());
        loadClasses(true, searchText);
    }
}
