/*
 * Shows a searchable, paged list of customers with pull-to-refresh and load-more. Pull-to-refresh
 * and every change to the search text reset the page to 1 and replace the list. Load-more appends
 * a null placeholder row and fetches the next page, which then takes the placeholder's place.
 * Every fetch cancels any request still held before starting a new one, and its callback updates
 * the shared customers list, page counter and adapter. Tapping a row opens the details screen for
 * that customer.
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
import com.victor.android.oa.httprequest.ConsumptionCustomerRequest;
import com.victor.android.oa.model.CustomerConsumptionData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.EnrollCustomerListParamsData;
import com.victor.android.oa.ui.activity.ConsumptionCustomerDetailsActivity;
import com.victor.android.oa.ui.adapter.ConsumptionCustomerAdapter;

import java.util.ArrayList;

/**
 * 消课客户
 */
public class ConsumptionCustomerFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.rv_customer)
    RecyclerView rvCustomer;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * The adapter is given the same customers list, so it shows whatever is in that list after
     * each notify call.
     */
    private ConsumptionCustomerAdapter adapter;
    private ArrayList<CustomerConsumptionData> customers;
    /**
     * Holds the next page to request: 1 for fresh loads, otherwise the server's pagination plus
     * one. For example, after page 2 returns, this becomes 3.
     */
    private int page = 1;
    private ConsumptionCustomerRequest request;
    private LinearLayoutManager layoutManager;
    /**
     * The last search text, reused by refresh and load-more so they keep the current filter.
     */
    private String keyword;

    public static ConsumptionCustomerFragment newInstance() {
        return new ConsumptionCustomerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_consumption_customers, null);
        // The four bound fields stay null until this runs, and setupViews reads all of them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreate(Bundle savedInstance) {
        setupViews();
    }

    private void setupViews() {
        swipeRefresh.setOnRefreshListener(this);
        // The list must exist before the adapter is built, because the adapter receives this same
        // instance.
        customers = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());

        rvCustomer.setHasFixedSize(true);
        rvCustomer.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(),
                R.drawable.list_item_divider_border));
        rvCustomer.addItemDecoration(itemDecoration);

        adapter = new ConsumptionCustomerAdapter(getActivity(), rvCustomer, customers, false);
        rvCustomer.setAdapter(adapter);

        adapter.setOnLoadMoreListener(this);
        RefreshUtils.autoRefresh(swipeRefresh, this);

        adapter.setOnItemClickListener(new ConsumptionCustomerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, CustomerConsumptionData customer, int position) {
                Intent intent = new Intent(getActivity(), ConsumptionCustomerDetailsActivity.class);
                // Only the customer's id and name are passed to the details screen, and
                // isCustomerDetails is set to false.
                intent.putExtra("customerId", customer.getCustomerId());
                intent.putExtra("customerName", customer.getCustomerName());
                intent.putExtra("isCustomerDetails", false);
                getActivity().startActivity(intent);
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
                // Every edit starts a fresh page-1 load, including clearing the field. An empty
                // keyword sends no name filter.
                keyword = s.toString();
                page = 1;
                loadCustomers(false, keyword);
            }
        });
    }

    private void loadCustomers(final boolean loadMore, String keyword) {
        // Only one request is held at a time, so the earlier one is cancelled before it is
        // replaced.
        if (request != null) {
            request.cancel();
        }
        request = new ConsumptionCustomerRequest(new DataCallback<Envelope<ArrayList<CustomerConsumptionData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<CustomerConsumptionData>> result) {
                swipeRefresh.setRefreshing(false);
                if (result.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<CustomerConsumptionData> cs = result.data;
                    // On load-more the last entry is the null placeholder added by onLoadMore, so
                    // it is removed and the new page is appended. Any other load clears the list
                    // and replaces it.
                    if (loadMore) {
                        customers.remove(customers.size() - 1);
                    } else {
                        customers.clear();
                    }
                    customers.addAll(cs);
                    adapter.notifyDataSetChanged();
                    // page follows the pagination the server reports, not the value that was sent.
                    page = result.page.pagination + 1;
                    // Load-more stays on only while the server reports more data.
                    adapter.setLoadMoreEnabled(result.page.hasMore);
                    adapter.finishLoading();
                } else if (result.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                    customers.clear();
                    adapter.notifyDataSetChanged();
                    adapter.setLoadMoreEnabled(false);
                    adapter.finishLoading();
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    // For other failures the loaded rows stay. Only a trailing null placeholder is
                    // removed, so a failed load-more drops its loading row while a failed refresh
                    // leaves the list as it was.
                    if (!customers.isEmpty() && customers.get(customers.size() - 1) == null) {
                        customers.remove(customers.size() - 1);
                        adapter.notifyDataSetChanged();
                        adapter.finishLoading();
                    }
                    makeToast(result.getMesage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                swipeRefresh.setRefreshing(false);
                // A transport error is cleaned up the same way as a failed status, then its
                // message is shown.
                if (!customers.isEmpty() && customers.get(customers.size() - 1) == null) {
                    customers.remove(customers.size() - 1);
                    adapter.notifyDataSetChanged();
                    adapter.finishLoading();
                }
                makeToast(msg);
            }
        });

        EnrollCustomerListParamsData params = new EnrollCustomerListParamsData();
        params.setUid(LoginUserData.getLoginUser().getId());
        // 用户状态不是 "7" 时按级别过滤
        if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7")) {
            params.setLevel(LoginUserData.getLoginUser().getLevel());
        }
        // Each request sends the current page number and a fixed offset of 20.
        params.setPagination(page);
        params.setOffset(20);
        if (!TextUtils.isEmpty(keyword)) {
            params.setCustomerName(keyword);
        }
        // The parameters are serialized to JSON and passed to the request as a string.
        String postData = new Gson().toJson(params);
        request.setParams(postData);
        request.execute(null);
    }

    @Override
    public void whenDestroy() {
        // Cancels any request still held when the fragment is torn down.
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadCustomers(false, keyword);
    }

    @Override
    public void onLoadMore() {
        // A null entry marks the loading row at the end of the list. The insert is announced at
        // its index and the list scrolls toward it before the fetch starts.
        customers.add(null);
        adapter.notifyItemInserted(customers.size() - 1);
        rvCustomer.smoothScrollToPosition(customers.size());
        loadCustomers(true, keyword);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the generated unbind, which sets the four view fields back to null.
        ButterKnife.unbind(this);
    }
}
