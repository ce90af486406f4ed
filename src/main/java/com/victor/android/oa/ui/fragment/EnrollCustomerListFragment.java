/*
 * Shows a searchable, paged list of enrolled customers from the server, with pull-to-refresh and
 * load-more. Refresh, setupRefresh and search-box edits reset page to 1 and load in replace mode.
 * onLoadMore appends a null placeholder row and loads in load-more mode, which swaps that row for
 * the next page. The customers list, page, searchText and the request field are shared by all
 * paths. Unlike a plain load, the search watcher cancels the previous request before loadCustomers
 * replaces it. The date filter comes from the host activity in onAttach, before the view exists.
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
import com.victor.android.oa.httprequest.CustomerEnrollListRequest;
import com.victor.android.oa.model.CustomerEnrollData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.EnrollCustomerListParamsData;
import com.victor.android.oa.ui.activity.EnrollCustomerDetailsActivity;
import com.victor.android.oa.ui.activity.EnrollListActivity;
import com.victor.android.oa.ui.adapter.EnrollCustomerListAdapter;

import java.util.ArrayList;

public class EnrollCustomerListFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.rvCustomer)
    RecyclerView rvCustomer;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tvEmpty)
    TextView tvEmpty;

    private LinearLayoutManager layoutManager;
    private CustomerEnrollListRequest request;
    private EnrollCustomerListAdapter adapter;
    private ArrayList<CustomerEnrollData> customers;
    /**
     * Next page to request. It starts at 1 and becomes the reply's pagination plus one after each
     * success.
     */
    private int page = 1;
    /**
     * Current search text. It is reused by refresh and load-more so later pages keep the same
     * filter.
     */
    private String searchText;
    /**
     * Date range taken from the host activity. It is sent only when both values are non-empty.
     */
    private String startCreateTime, endCreateTime;

    public static EnrollCustomerListFragment newInstance() {
        return new EnrollCustomerListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.fragment_enroll_customer_list, null);
        // Must run right after inflation so the @Bind fields are filled before setupViews uses
        // them.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreate(Bundle savedInstanceState) {
        setupViews();
    }

    private void setupViews() {
        swipeRefresh.setOnRefreshListener(this);
        // Created before the adapter because the adapter gets this same list, which the callbacks
        // change before notifying it.
        customers = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());
        rvCustomer.setHasFixedSize(true);
        rvCustomer.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_h_dark_gray));
        rvCustomer.addItemDecoration(itemDecoration);
        adapter = new EnrollCustomerListAdapter(getActivity(), rvCustomer, customers, false, "");
        rvCustomer.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
        RefreshUtils.autoRefresh(swipeRefresh, this);
        adapter.setOnItemClickListener(new EnrollCustomerListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, CustomerEnrollData customer, int pos) {
                Intent intent = new Intent(getActivity(), EnrollCustomerDetailsActivity.class);
                intent.putExtra("customerId", customer.getCustomerId());
                intent.putExtra("customerName", customer.getCustomerName());
                // Opened with startActivity, so no result returns here and no row index is passed.
                getActivity().startActivity(intent);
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
                // Fires after every edit: page is reset to 1 and any request still running is
                // cancelled before the new first-page query.
                searchText = editable.toString();
                page = 1;
                if (request != null) {
                    request.cancel();
                }
                loadCustomers(false, searchText);
            }
        });
    }

    // 获取从报名数据列表界面传递过来的开始时间、结束时间，用于数据过滤
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be EnrollListActivity; otherwise ClassCastException is
        // thrown when the fragment attaches.
        startCreateTime = ((EnrollListActivity) context).getStartCreateTime();
        endCreateTime = ((EnrollListActivity) context).getEndCreateTime();
    }

    /**
     * 报名客户信息列表
     */
    private void loadCustomers(final boolean isLoadMore, String customerName) {
        // The new request replaces the field without cancelling the old one here; only the search
        // watcher and whenDestroy cancel.
        request = new CustomerEnrollListRequest(new DataCallback<Envelope<ArrayList<CustomerEnrollData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<CustomerEnrollData>> rspEnvelope) {
                // Spinner stops on every reply, successful or not.
                swipeRefresh.setRefreshing(false);
                if (rspEnvelope.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<CustomerEnrollData> cusList = rspEnvelope.data;
                    // 判断是否为加载更多状态
                    if (isLoadMore) {
                        // In load-more mode the last entry is the null placeholder, so it is
                        // removed before the new page is appended; otherwise the old rows are
                        // cleared.
                        customers.remove(customers.size() - 1);
                    } else {
                        customers.clear();
                    }

                    // With a reply of pagination 1, page becomes 2 and the next load-more sends
                    // pagination 2; hasMore then turns load-more on or off.
                    customers.addAll(cusList);
                    adapter.notifyDataSetChanged();
                    // 获取加载数据的页数
                    page = rspEnvelope.page.pagination + 1;
                    // 判断是否还有更多数据
                    adapter.setLoadMoreEnabled(rspEnvelope.page.hasMore);
                    // 重置加载状态为非正在加载
                    adapter.finishLoading();
                } else if (rspEnvelope.status.code == Envelope.Status.CODE_QUERY_ERROR){
                    // A query error empties the list, disables load-more, ends loading and shows
                    // the empty label.
                    customers.clear();
                    adapter.notifyDataSetChanged();
                    adapter.setLoadMoreEnabled(false);
                    adapter.finishLoading();
                    tvEmpty.setVisibility(View.VISIBLE);
                }
                else {
                    // For other failed statuses the existing rows stay; a trailing null
                    // placeholder, if present, is removed before the message toast.
                    if (!customers.isEmpty() && customers.get(customers.size() - 1) == null) {
                        customers.remove(customers.size() - 1);
                        adapter.notifyDataSetChanged();
                        adapter.finishLoading();
                    }
                    makeToast(rspEnvelope.getMesage());
                }
            }

            @Override
            public void onError(int code, String message) {
                // On error the page is left as it was; only the loading row is removed.
                swipeRefresh.setRefreshing(false);
                if (!customers.isEmpty() && customers.get(customers.size() - 1) == null) {
                    customers.remove(customers.size() - 1);
                    adapter.notifyDataSetChanged();
                    adapter.finishLoading();
                }
                makeToast(message);
            }
        });

        EnrollCustomerListParamsData enrollCustomerListParams = new EnrollCustomerListParamsData();
        // The user id is always sent; the level is added unless the user's status value equals
        // "7".
        enrollCustomerListParams.setUid(LoginUserData.getLoginUser().getId());
        if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7")) {
            enrollCustomerListParams.setLevel(LoginUserData.getLoginUser().getLevel());
        }
        // Page size field is fixed at 20 while pagination carries the page counter.
        enrollCustomerListParams.setPagination(page);
        enrollCustomerListParams.setOffset(20);
        // The name filter is sent only for non-empty text.
        if (!TextUtils.isEmpty(customerName)) {
            enrollCustomerListParams.setCustomerName(customerName);
        }
        if (!TextUtils.isEmpty(startCreateTime) && !TextUtils.isEmpty(endCreateTime)) {
            enrollCustomerListParams.setStartTime(startCreateTime);
            enrollCustomerListParams.setEndTime(endCreateTime);
        }
        Gson gson = new Gson();
        // Serialized to a JSON string, which the request needs before execute.
        String params = gson.toJson(enrollCustomerListParams);

        request.setParams(params);
        request.execute(null);
    }

    /**
     * Public entry point for reloading the list from outside; it hands the same swipe layout and
     * listener to RefreshUtils as setupViews does.
     */
    public void setupRefresh() {
        RefreshUtils.autoRefresh(swipeRefresh, this);
    }

    @Override
    public void whenDestroy() {
        // Cancels the outstanding request, if any, when the base fragment reports destruction.
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view fields via the ViewBinder's unbind.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 with the current search text.
        page = 1;
        loadCustomers(false, searchText);
    }

    @Override
    public void onLoadMore() {
        // Adds the null loading row that the callbacks later remove, then requests the next page
        // in load-more mode.
        customers.add(null);
        adapter.notifyItemInserted(customers.size() - 1);
        rvCustomer.smoothScrollToPosition(customers.size());
        loadCustomers(true, searchText);
    }
}
