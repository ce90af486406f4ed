/*
 * Lists refunds for the transaction records screen as a paged, pull-to-refresh RecyclerView,
 * following the same flow as the contract list. onAttach reads enterType from the host
 * TransactionActivity, and onCreateView binds the views; setupViews then starts the first refresh.
 * Refresh and load more both call loadRefunds, whose callback rebuilds or extends the shared
 * refunds list and stores the next page. setFilter stores the date filters and reloads.
 * onActivityResult reloads the list, drops a row or patches it after RefundDetailsActivity
 * returns.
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
import com.victor.android.oa.httprequest.RefundListRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.RefundData;
import com.victor.android.oa.model.params.RefundListParamsData;
import com.victor.android.oa.ui.activity.RefundDetailsActivity;
import com.victor.android.oa.ui.activity.TransactionActivity;
import com.victor.android.oa.ui.adapter.RefundListAdapter;

import java.util.ArrayList;

/**
 * 交易记录中的退款记录
 */
public class TransactionRefundFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.swipe_refresh) SwipeRefreshLayout swipeRefresh;
    /**
     * The list is bound through the rv_news id of fragment_list_only, the same layout the contract
     * list inflates.
     */
    @Bind(R.id.rv_news) RecyclerView rvRefund;
    @Bind(R.id.et_search) EditText etSearch;
    @Bind(R.id.tv_empty) TextView tvEmpty;
    private RefundListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private ArrayList<RefundData> refunds;
    private RefundListRequest request;
    /**
     * Page number sent as pagination: it is reset to 1 by a refresh or an empty result, and
     * otherwise set one past the page the last response reported.
     */
    private int page = 1;
    private String endTime;
    private String startTime;
    private String enterType;
    private String dateList;

    public static Fragment newInstance() {
        return new TransactionRefundFragment();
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
        refunds = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());
        rvRefund.setHasFixedSize(true);
        rvRefund.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.common_list_divider);
        dividerItemDecoration.setDrawable(drawable);
        rvRefund.addItemDecoration(dividerItemDecoration);

        adapter = new RefundListAdapter(getActivity(), rvRefund, refunds, false);
        rvRefund.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);

        RefreshUtils.autoRefresh(swipeRefresh, this);

        adapter.setOnRecyclerViewItemClickListener(new RefundListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, RefundData refund, int position)
            {
                Intent intent = new Intent(getActivity(), RefundDetailsActivity.class);
                intent.putExtra("refundId", refund.getId());
                // needApproved false goes out here; onActivityResult reads the needApproved value
                // the details screen returns to decide whether to drop the row.
                intent.putExtra("needApproved", false);
                intent.putExtra("position", position);

                startActivityForResult(intent, RefundDetailsActivity.REQUEST_CODE);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // There is no null check here: the context must be a TransactionActivity, or the cast
        // throws.
        enterType = ((TransactionActivity)context).getEnterType();
    }

    /**
     * Stores the three filters, each of which is later sent only when non-empty, then reloads
     * through RefreshUtils.autoRefresh.
     */
    public void setFilter(String dateList, String startTime, String endTime) {
        this.dateList = dateList;
        this.startTime = startTime;
        this.endTime = endTime;

        RefreshUtils.autoRefresh(swipeRefresh, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onRefresh() {
        // A refresh restarts from page 1, so the callback clears the list instead of appending.
        page = 1;
        loadRefunds(false);
    }

    @Override
    public void onLoadMore() {
        // page already holds the next page, set by the last successful response
        page = page++;
        loadRefunds(true);
    }

    @Override
    public void onDestroyView() {
        // Cancelling first keeps a pending response away from the views; a late one still finds
        // swipeRefresh null and returns.
        super.onDestroyView();
        if (request != null) {
            request.cancel();
        }
        ButterKnife.unbind(this);
    }

    public void loadRefunds(final boolean loadMore) {

        // request is replaced on every call, so onDestroyView cancels only the most recent one.
        request = new RefundListRequest(new DataCallback<Envelope<ArrayList<RefundData>>>() {

            @Override
            public void onSuccess(Envelope<ArrayList<RefundData>> envelope) {
                // swipeRefresh is null after unbind, which marks the view as gone.
                if (swipeRefresh == null) {
                    return;
                }

                swipeRefresh.setRefreshing(false);
                if (envelope.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<RefundData> pageRefunds = envelope.data;

                    if (loadMore) {
                        // Load more drops the list's last entry before appending; an empty list
                        // would make remove(-1) throw.
                        refunds.remove(refunds.size() - 1);
                    } else {
                        refunds.clear();
                    }
                    refunds.addAll(pageRefunds);
                    adapter.notifyDataSetChanged();

                    // For example, a response for pagination 4 with hasMore true sets page to 5
                    // and keeps load more on; hasMore false stops further loads.
                    page = envelope.page.pagination + 1;
                    adapter.setLoadMoreEnabled(envelope.page.hasMore);
                    // onLoadMoreFinished is called after data and after an empty result, but not
                    // after the message-only failure or onError.
                    adapter.onLoadMoreFinished();
                } else if (envelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                    // An empty-result status clears the list and disables load more, whether the
                    // request was a refresh or a load more.
                    tvEmpty.setVisibility(View.VISIBLE);

                    // 如果服务器返回 301,说明数据为空, 加载更多一样
                    refunds.clear();
                    adapter.notifyDataSetChanged();

                    page = 1;
                    adapter.setLoadMoreEnabled(false);
                    adapter.onLoadMoreFinished();
                } else {

                    // Other failures only show the server message; the data and the page stay.
                    ToastUtils.showToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int i, String s) {
                if (swipeRefresh == null) {
                    return;
                }
                swipeRefresh.setRefreshing(false);
                ToastUtils.showToast(s);
            }

        });

        RefundListParamsData refundListParamsData = new RefundListParamsData();
        refundListParamsData.setUid(LoginUserData.getLoginUser().getId());
        // Level is added for every user whose status value is not "7".
        if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7")) {
            refundListParamsData.setLevel(LoginUserData.getLoginUser().getLevel());
        }

        if (!TextUtils.isEmpty(dateList)) {
            refundListParamsData.setDateList(dateList);
        }

        // Start and end time are sent independently, each only when non-empty, unlike the contract
        // list, which needs both.
        if (!TextUtils.isEmpty(startTime)) {
            refundListParamsData.setStartTime(startTime);
        }

        if (!TextUtils.isEmpty(endTime)) {
            refundListParamsData.setEndTime(endTime);
        }

        // The current page and a fixed offset of 10 go out in the payload serialised by Gson.
        refundListParamsData.setPagination(page);
        refundListParamsData.setOffset(10);
        Gson gson = new Gson();
        String json = gson.toJson(refundListParamsData);
        request.setPayload(json);
        request.execute(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != Activity.RESULT_OK) {

            return;
        }

        switch (requestCode) {
            case RefundDetailsActivity.REQUEST_CODE:
                // All values come from the result extras; missing booleans read as false and a
                // missing position as 0.
                int position = intent.getExtras().getInt("position");
                boolean needApproved = intent.getExtras().getBoolean("needApproved");
                String status = intent.getExtras().getString("status");
                boolean isCreate = intent.getExtras().getBoolean("isCreate");
                String refundPrice = intent.getExtras().getString("refundPrice");

                // isCreate is checked first, so a newly created refund reloads the whole list even
                // if needApproved is also set.
                if (isCreate)
                {
                    // 如果是退款申请成功的话, 那么直接刷新
                    RefreshUtils.autoRefresh(swipeRefresh, this);
                    rvRefund.smoothScrollToPosition(0);
                }
                else if (needApproved)
                {
                    // needApproved removes the row at the position that was sent with the click.
                    refunds.remove(position);
                    adapter.notifyDataSetChanged();
                }
                else
                {
                    // Otherwise the row is kept, and only a non-empty status and refund price are
                    // copied into it.
                    RefundData refund = refunds.get(position);
                    if (!TextUtils.isEmpty(status)) {
                        refund.setStatus(status);
                    }

                    if (!TextUtils.isEmpty(refundPrice)) {
                        refund.setSingleRefundPrice(refundPrice);
                    }



                    refunds.set(position, refund);
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;

        }
    }
}
