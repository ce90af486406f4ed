/*
 * Shows the logged-in user's partner chart rows in a vertical list and, when a row is clicked,
 * fetches that partner's detail and attaches it to or removes it from the matching row.
 * onCreateView binds the views, and initRecyclerView then hands chartList to the adapter, starts
 * the chart request and installs the click listener. Both requests send an AddComplaintParamsData,
 * holding a uid and the value of getPeriodType, as JSON built by Gson, and show failures as
 * toasts. chartList is the shared state: the chart callback refills it, and the detail callback
 * edits its entries before notifying the adapter. onDestroyView unbinds the views and cancels
 * whichever requests were started.
 */
package com.victor.android.oa.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.ToastUtils;
import com.victor.android.oa.httprequest.PartnerChartDetailRequest;
import com.victor.android.oa.httprequest.PartnerChartRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.PartnerChartData;
import com.victor.android.oa.model.PartnerChartDetailData;
import com.victor.android.oa.model.params.AddComplaintParamsData;
import com.victor.android.oa.ui.adapter.PartnerChartAdapter;

import java.util.ArrayList;
import java.util.List;

public class PartnerWeekFragment extends Fragment {

    // 	  合作伙伴view
    @Bind(R.id.rl_customer_join)
    RelativeLayout rlCustomerJoin;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The adapter is constructed with this list instance, and both callbacks change its contents
     * in place instead of assigning a new list to the field.
     */
    private ArrayList<PartnerChartData> chartList = new ArrayList<>();
    private PartnerChartAdapter adapter;

    // 	  柱状图 Data请求
    private PartnerChartRequest chartRequest;
    //	详细信息请求
    private PartnerChartDetailRequest detailRequest;
    /**
     * Reassigned on every successful detail response and read only inside that callback.
     */
    private PartnerChartDetailData detailData;


    public static Fragment newInstance() {
        return new PartnerWeekFragment();
    }

    /** The period both requests send: "1" this week; PartnerDayFragment and PartnerMonthFragment change it. */
    protected String getPeriodType() {
        return "1";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.fragment_partner, container, false);
        // Binding must come before initRecyclerView, which dereferences recyclerView.
        ButterKnife.bind(this, view);

        initRecyclerView();
        return view;
    }

    private void initRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        adapter = new PartnerChartAdapter(getActivity(), chartList);
        recyclerView.setAdapter(adapter);
        // Each view creation issues a fresh chart request, and chartRequest keeps only the newest
        // one for cancellation.
        loadChartData();

        // Only the clicked row's uid is used here; the views, position and data given to the
        // listener are ignored, and the detail response is matched back to a row by uid.
        adapter.setOnRecyclerViewItemClickListener(new PartnerChartAdapter.OnRecyclerViewItemClickListener() {
            @Override

            public void onItemClick(LinearLayout llSecond, TextView textViewBar, TextView textViewProgress, String uid,  int
                    position, PartnerChartData data) {
                loadChartDetail(uid);
            }
        });
    }

    /**
     * 初始数据获取 (柱状图加载)
     */
    private void loadChartData() {
        chartRequest = new PartnerChartRequest(new DataCallback<Envelope<List<PartnerChartData>>>() {
            @Override
            public void onSuccess(Envelope<List<PartnerChartData>> result) {
                // On success the list is emptied and then refilled from result.data, so 5 old rows
                // and 3 returned rows leave exactly 3.
                if (result.isSuccess()) {
                    chartList.clear();
                    chartList.addAll(result.data);
                    adapter.notifyDataSetChanged();
                } else if (result.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                    ToastUtils.showToast(getString(R.string.redirect_login));
                } else {
                    ToastUtils.showToast(result.getMesage());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Transport errors only raise a toast, and chartList and the adapter stay as they
                // were.
                ToastUtils.showToast(errorMsg);
            }
        });

        AddComplaintParamsData partnerParamsData = new AddComplaintParamsData();
        // The chart covers the logged-in user, so LoginUserData must already hold a user when this
        // runs.
        partnerParamsData.setUid(LoginUserData.getLoginUser().getUid());
        // Both requests in this fragment send the period type; PartnerYearFragment sends "3".
        partnerParamsData.setType(getPeriodType());

        Gson gson = new Gson();
        // The JSON carries the uid and the period type and is set as the request payload before
        // execute starts the request.
        final String payload = gson.toJson(partnerParamsData);
        chartRequest.setPayload(payload);
        chartRequest.execute(null);
    }

    /**
     * 数据详细信息加载 (柱状图加载)
     */
    private void loadChartDetail(String uid) {
        // Each click replaces detailRequest, so onDestroyView can cancel only the request from the
        // latest click.
        detailRequest = new PartnerChartDetailRequest(new DataCallback<Envelope<PartnerChartDetailData>>() {
            @Override
            public void onSuccess(Envelope<PartnerChartDetailData> result) {
                // Returns early once the fragment's view is gone, so a late response does not
                // touch the list or show toasts after onDestroyView.
                if (getView() == null) {
                    return;
                }
                if (result.isSuccess()) {
                    detailData = result.data;
                    // An empty data list changes no row, but the adapter is still notified below.
                    if (detailData.getDataList().size() > 0) {
                        // 找到对应的条目后，根据箭头状态设置或清空其详细数据
                        for (int i = 0; i < chartList.size(); i++) {
                            // The row is found by the uid of the first detail entry, not by the
                            // uid that was clicked; the loop stops at the first match, so later
                            // rows with the same uid are never changed.
                            if (chartList.get(i).getUid().equals(detailData.getDataList().get(0).getUid())) {
                                // With no detail and arrow 1 the new detail is attached; with no
                                // detail and any other arrow it stays null; with a detail and an
                                // arrow other than 1 it is cleared; with a detail and arrow 1 the
                                // existing detail is kept and the new response is not stored.
                                if (chartList.get(i).getPartnerChartDetailData() == null) {
                                    if (chartList.get(i).getArrow() == 1) {
                                        chartList.get(i).setPartnerChartDetailData(detailData);
                                    } else {
                                        chartList.get(i).setPartnerChartDetailData(null);
                                    }
                                } else if (chartList.get(i).getArrow() != 1) {
                                    chartList.get(i).setPartnerChartDetailData(null);
                                }
                                break;
                            }
                        }
                    }
                    // Runs after every successful response so the rows redraw with any attached or
                    // removed detail.
                    adapter.notifyDataSetChanged();
                } else if (result.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                    ToastUtils.showToast(getString(R.string.redirect_login));
                } else {
                    ToastUtils.showToast(result.getMesage());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });

        AddComplaintParamsData partnerParamsData = new AddComplaintParamsData();
        // The detail query is for the clicked partner's uid, not for the logged-in user.
        partnerParamsData.setUid(uid);
        partnerParamsData.setType(getPeriodType());

        Gson gson = new Gson();
        final String payload = gson.toJson(partnerParamsData);
        detailRequest.setPayload(payload);
        detailRequest.execute(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls rlCustomerJoin and recyclerView, so nothing may use them after this
        // call.
        ButterKnife.unbind(this);
        // A request field stays null until its load first runs, and detailRequest is set only
        // after a row click.
        if (chartRequest != null) {
            chartRequest.cancel();
        }
        if (detailRequest != null) {
            detailRequest.cancel();
        }
    }
}
