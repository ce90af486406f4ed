/*
 * Lists customer contracts for the transaction records screen as a paged, pull-to-refresh
 * RecyclerView. onAttach reads enterType from the host TransactionActivity, and onCreateView binds
 * the views; setupViews then wires the adapter and listeners and starts a refresh. onRefresh and
 * onLoadMore both go through loadContracts, which builds a JSON request from the login user, the
 * filters and the page. Its callback replaces or extends the shared contracts list and stores the
 * next page number. setFilter changes the filters and reloads, and onActivityResult patches or
 * removes a row after the details screen returns.
 */
package com.victor.android.oa.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.OnLoadMoreListener;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.RefreshUtils;
import com.victor.android.oa.base.tools.ToastUtils;
import com.victor.android.oa.httprequest.CustomerContractListRequest;
import com.victor.android.oa.model.CustomerContractData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.CustomerContactParamsData;
import com.victor.android.oa.ui.activity.CustomerContractDetailsActivity;
import com.victor.android.oa.ui.activity.TransactionActivity;
import com.victor.android.oa.ui.adapter.CustomerAssociatedContractAdapter;

import java.util.ArrayList;

/**
 * 交易记录中的合同记录
 */
public class TransactionContractFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.swipe_refresh) SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.rv_news) RecyclerView rvNews;
    @Bind(R.id.et_search) EditText etSearch;
    @Bind(R.id.tv_empty) TextView tvEmpty;
    private CustomerAssociatedContractAdapter adapter;
    private LinearLayoutManager layoutManager;
    private ArrayList<CustomerContractData> contracts;
    private CustomerContractListRequest request;
    /**
     * Page number sent as pagination. It is 1 after a refresh or an empty result; after each
     * success it is one past the page the server reports.
     */
    private int page = 1;
    /**
     * Set only through setFilter; the start and end times are sent only when both are non-null.
     */
    private String endTime;
    private String startTime;
    private String enterType;
    private String customerId;
    private String dateList;

    public static Fragment newInstance() {
        return new TransactionContractFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_only, null);

        ButterKnife.bind(this, view);

        setupViews();

        return view;
    }

    private void setupViews() {
        swipeRefresh.setOnRefreshListener(this);

        // The adapter shows this list by reference, and the callback and onActivityResult change
        // it in place before notifying. Assigning a new list here later would leave the adapter
        // showing the old one.
        contracts = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());
        rvNews.setHasFixedSize(true);
        rvNews.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.common_list_divider);
        dividerItemDecoration.setDrawable(drawable);
        rvNews.addItemDecoration(dividerItemDecoration);

        adapter = new CustomerAssociatedContractAdapter(getActivity(), rvNews, contracts, "");
        rvNews.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);

        // Starts the first load as soon as the views exist, with this fragment as the refresh
        // listener.
        RefreshUtils.autoRefresh(swipeRefresh, this);

        adapter.setOnItemClickListener(new CustomerAssociatedContractAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, CustomerContractData contract, int position) {
                Intent intent = new Intent(getActivity(), CustomerContractDetailsActivity.class);
                // The position travels to the details screen and comes back in the result, where
                // it indexes contracts again. enterType is the value read in onAttach.
                intent.putExtra("contractId", contract.getId());
                intent.putExtra("customerId", contract.getCustomerId());
                intent.putExtra("position", position);
                intent.putExtra("contractStatus", "");
                intent.putExtra("enterType", enterType);

                startActivityForResult(intent, CustomerContractDetailsActivity.REQUEST_CODE);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to TransactionActivity, so hosting this fragment in any other
        // activity throws ClassCastException.
        if (context != null) {
            enterType = ((TransactionActivity) context).getEnterType();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onRefresh() {
        // A refresh always starts again from page 1, and the callback then clears the list instead
        // of appending to it.
        page = 1;
        loadContracts(false);
    }

    @Override
    public void onLoadMore() {
        // page already holds the next page, set by the last successful response
        page = page++;
        loadContracts(true);
    }

    @Override
    public void onDestroyView() {
        // The pending request is cancelled before unbinding. Any callback that still arrives finds
        // swipeRefresh null and returns early.
        super.onDestroyView();
        if (request != null) {
            request.cancel();
        }
        ButterKnife.unbind(this);
    }

    public void loadContracts(final boolean loadMore) {
        // Each call replaces request, so only the latest request can be cancelled in
        // onDestroyView.
        request = new CustomerContractListRequest(new DataCallback<Envelope<ArrayList<CustomerContractData>>>() {

            @Override
            public void onSuccess(Envelope<ArrayList<CustomerContractData>> envelope) {
                // Views are null once ButterKnife.unbind has run, so late responses are dropped
                // here.
                if (swipeRefresh == null) {
                    return;
                }

                swipeRefresh.setRefreshing(false);
                if (envelope.isSuccess()) {

                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<CustomerContractData> pageContracts = envelope.data;

                    if (loadMore) {

                        // In load-more mode the last entry is removed before the new page is
                        // appended. This needs a non-empty list, because remove(-1) throws.
                        contracts.remove(contracts.size() - 1);
                    } else {
                        contracts.clear();
                    }
                    contracts.addAll(pageContracts);
                    adapter.notifyDataSetChanged();

                    // For example, if the server reports pagination 2, page becomes 3 and the next
                    // load more asks for page 3. hasMore decides whether the adapter offers
                    // another load.
                    page = envelope.page.pagination + 1;
                    adapter.setLoadMoreEnabled(envelope.page.hasMore);
                    adapter.resetLoading();
                } else if (envelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {

                    // This status is handled the same way for refresh and load more: the list is
                    // emptied, the empty view is shown, page is reset to 1 and loading more is
                    // switched off.
                    tvEmpty.setVisibility(View.VISIBLE);

                    // 如果服务器返回 301,说明数据为空, 加载更多一样
                    contracts.clear();
                    adapter.notifyDataSetChanged();

                    page = 1;
                    adapter.setLoadMoreEnabled(false);
                    adapter.resetLoading();
                } else {

                    // Any other failure only shows the server message; the list, the page and the
                    // adapter's loading state are left as they were.
                    ToastUtils.showToast(envelope.getMesage());

                }
            }

            @Override
            public void onError(int i, String s) {
                if (swipeRefresh == null) {
                    return;
                }

                swipeRefresh.setRefreshing(false);
                // Network errors only stop the spinner and show the message; the current rows
                // stay.
                ToastUtils.showToast(s);

            }

        });

        CustomerContactParamsData customerContactParamsData = new CustomerContactParamsData();
        customerContactParamsData.setUid(LoginUserData.getLoginUser().getId());

        // Level is sent for every user whose status value is not "7"; for that status it is left
        // out.
        if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7")) {
            customerContactParamsData.setLevel(LoginUserData.getLoginUser().getLevel());
        }
        if (!TextUtils.isEmpty(customerId)) {
            customerContactParamsData.setCustomerId(customerId);
        }
        if (!TextUtils.isEmpty(dateList)) {
            customerContactParamsData.setDateList(dateList);
        }

        // Unlike the other filters, the time range is sent only when both ends are set.
        if (startTime != null && endTime != null) {
            customerContactParamsData.setStartTime(startTime);
            customerContactParamsData.setEndTime(endTime);
        }
        // Each request carries a fixed offset of 10 with the current page, serialised by Gson into
        // the request params.
        customerContactParamsData.setOffset(10);
        customerContactParamsData.setPagination(page);

        Gson gson = new Gson();
        String json = gson.toJson(customerContactParamsData);
        request.setParams(json);
        request.execute(null);
    }

    /**
     * statusList is stored as dateList, and the new filters take effect on the reload that
     * follows.
     */
    public void setFilter(String statusList, String startTime, String endTime) {
        this.dateList = statusList;
        this.startTime = startTime;
        this.endTime = endTime;

        RefreshUtils.autoRefresh(swipeRefresh, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results that are not RESULT_OK leave the list untouched.
        if (resultCode != Activity.RESULT_OK) {

            return;
        }

        switch (requestCode) {
            case CustomerContractDetailsActivity.REQUEST_CODE:
                // This is the index sent with the click, so the list must not have changed order
                // since then.
                int position = intent.getExtras().getInt("position");

                CustomerContractData contractData = intent.getExtras().getParcelable("contractData");
                // A returned contract replaces the row whole; otherwise only the status and
                // contractStatus extras are used.
                if (contractData != null) {
                    contracts.set(position, contractData);
                    adapter.notifyDataSetChanged();
                } else {
                    String status = intent.getExtras().getString("status");
                    String contractStatus = intent.getExtras().getString("contractStatus");

                    CustomerContractData contract = contracts.get(position);
                    contract.setStatus(status);
                    // With no contractStatus, the row stays and shows the new status; with both
                    // values set, the row leaves the list. With contractStatus set but an empty
                    // status, the object's status is changed without a notify.
                    if (TextUtils.isEmpty(contractStatus)) {
                        contracts.set(position, contract);
                        adapter.notifyDataSetChanged();
                    } else if (!TextUtils.isEmpty(status)) {
                        contracts.remove(position);
                        adapter.notifyDataSetChanged();
                    }

                }

                break;

            default:
                break;

        }
    }
}
