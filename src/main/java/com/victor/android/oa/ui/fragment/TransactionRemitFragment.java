/*
 * Shows a paged list of remittance records fetched from the server with optional date filters, and
 * opens a details screen for a tapped row. Pull-to-refresh and setDateFilter reload from page 1,
 * while the adapter's load-more hook appends the next page. Both go through loadData, which
 * serializes the filter fields and pageIndex to JSON and keeps the running request so
 * onDestroyView can cancel it. The response callback replaces or extends remitRecords and sets the
 * next page number, and results from the details screen patch or remove the affected row in place.
 */
package com.victor.android.oa.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.victor.android.oa.httprequest.RemitRecordRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.RemitRecordData;
import com.victor.android.oa.model.params.RemitRecordParamsData;
import com.victor.android.oa.ui.activity.RemitDetailsActivity;
import com.victor.android.oa.ui.adapter.RemitRecordAdapter;

import java.util.ArrayList;

public class TransactionRemitFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        OnLoadMoreListener {
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.rvNews)
    RecyclerView rvNews;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tvEmpty)
    TextView tvEmpty;

    /**
     * remitRecords is the same list handed to the adapter, so it is changed in place and followed
     * by notifyDataSetChanged rather than replaced.
     */
    private RemitRecordAdapter adapter;
    private ArrayList<RemitRecordData> remitRecords;
    private LinearLayoutManager layoutManager;
    /**
     * dateList, startTime and endTime are filters set by setDateFilter and read on every loadData;
     * while null they are left out of the request.
     */
    private String dateList;
    /**
     * Page number sent with the next request; 1 is the first page.
     */
    private int pageIndex = 1;
    /**
     * Holds only the latest request, so it is the one onDestroyView can cancel.
     */
    private RemitRecordRequest request;
    private String startTime, endTime;

    public TransactionRemitFragment() {
    }

    public static Fragment newInstance() {
        return new TransactionRemitFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transaction_remit, null);
        // Binding must come before initViews, which uses every bound view.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        swipeRefresh.setOnRefreshListener(this);
        remitRecords = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());
        rvNews.setHasFixedSize(true);
        rvNews.setLayoutManager(layoutManager);
        DividerItemDecoration divider =
                new DividerItemDecoration(getActivity(),
                        DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(),
                R.drawable.divider_white_rv));
        rvNews.addItemDecoration(divider);
        adapter = new RemitRecordAdapter(getActivity(), rvNews, remitRecords, "");
        rvNews.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
        // Starts the first load as soon as the view is built.
        RefreshUtils.autoRefresh(swipeRefresh, this);
        adapter.setOnItemClickListener(new RemitRecordAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, RemitRecordData data, int position) {
                Intent intent = new Intent(getActivity(), RemitDetailsActivity.class);
                intent.putExtra("remitId", data.getId());
                intent.putExtra("position", position);
                intent.putExtra("remitStatus", "");
                // Request code 900 is matched in onActivityResult, which uses the position extra
                // to find the row to update.
                startActivityForResult(intent, 900);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public void setDateFilter(String dateList, String startTime, String endTime) {
        this.dateList = dateList;
        this.startTime = startTime;
        this.endTime = endTime;
        // Reloads with the new filters through the same refresh path as the initial load.
        RefreshUtils.autoRefresh(swipeRefresh, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // A refresh always asks for page 1 and, with loadMore false, replaces the whole list.
        pageIndex = 1;
        loadData(false);
    }

    @Override
    public void onLoadMore() {
        pageIndex = pageIndex++;
        // The page requested is whatever pageIndex the last successful response left, which is its
        // pagination plus one.
        loadData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling keeps a pending request from calling back into a view that is about to be
        // unbound.
        if (request != null) {
            request.cancel();
        }
        ButterKnife.unbind(this);
    }

    public void loadData(final boolean loadMore) {
        // A new request object is built on every call; the field is overwritten each time.
        request = new RemitRecordRequest(new DataCallback<Envelope<ArrayList<RemitRecordData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<RemitRecordData>> data) {
                // swipeRefresh is null after ButterKnife.unbind, so a response arriving once the
                // view is gone is ignored.
                if (swipeRefresh == null) return;
                swipeRefresh.setRefreshing(false);
                if (data.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    final ArrayList<RemitRecordData> newRemitRecords = data.data;
                    if (loadMore) {
                        // On load-more the list's last entry is dropped before the new page is
                        // appended; this needs at least one entry in the list.
                        remitRecords.remove(remitRecords.size() - 1);
                    } else {
                        remitRecords.clear();
                    }

                    remitRecords.addAll(newRemitRecords);
                    adapter.notifyDataSetChanged();
                    // Example: a response reporting pagination 2 sets pageIndex to 3 for the next
                    // load-more.
                    pageIndex = data.page.pagination + 1;
                    // The server's hasMore flag decides whether the adapter offers another
                    // load-more.
                    adapter.setLoadMoreEnabled(data.page.hasMore);
                    adapter.finishLoadMore();
                } else if (data.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                    tvEmpty.setVisibility(View.VISIBLE);
                    remitRecords.clear();
                    adapter.notifyDataSetChanged();
                    pageIndex = 1;
                    adapter.setLoadMoreEnabled(false);
                    adapter.finishLoadMore();
                } else {
                    // Any other failure keeps the current list and only shows the server message.
                    ToastUtils.showToast(data.getMesage());
                }
            }

            @Override
            public void onError(int status, String message) {
                if (swipeRefresh == null) return;
                swipeRefresh.setRefreshing(false);
                ToastUtils.showToast(message);
            }
        });

        // The request body carries uid always, level unless the status check below skips it, the
        // time range only when both ends are set, and dateList only when non-empty.
        RemitRecordParamsData data = new RemitRecordParamsData();
        data.setUid(LoginUserData.getLoginUser().getId());
        if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7"))//当前用户状态不为7，上传当前用户等级level
            data.setLevel(LoginUserData.getLoginUser().getLevel());

        if (startTime != null && endTime != null) {
            data.setStartTime(startTime);
            data.setEndTime(endTime);
        }
        if (!TextUtils.isEmpty(dateList)) data.setDateList(dateList);
        // offset is fixed at 10, while pagination carries pageIndex.
        data.setOffset(10);
        data.setPagination(pageIndex);
        String params = new Gson().toJson(data);
        request.setParams(params);
        request.execute(null);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 900: {
                    // position must still index the row that was tapped; a reload while the
                    // details screen was open could shift it.
                    int position = data.getExtras().getInt("position");
                    // A returned remitData replaces the whole row; otherwise only the returned
                    // status strings are applied.
                    if (data.getExtras().getParcelable("remitData") != null) {
                        RemitRecordData remitData = data.getExtras().getParcelable("remitData");
                        remitRecords.set(position, remitData);
                        adapter.notifyDataSetChanged();
                    } else {
                        String status = data.getExtras().getString("status");
                        String remitStatus = data.getExtras().getString("remitStatus");
                        RemitRecordData recordData = remitRecords.get(position);
                        recordData.setStatus(status);
                        // With no remitStatus the row stays and shows the new status; with both
                        // remitStatus and status non-empty the row is removed; with remitStatus
                        // set but status empty the object's status changes without an adapter
                        // notification.
                        if (TextUtils.isEmpty(remitStatus)) {
                            remitRecords.set(position, recordData);
                            adapter.notifyDataSetChanged();
                        } else if (!TextUtils.isEmpty(status)) {
                            remitRecords.remove(position);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                }
            }

        }
    }
}
