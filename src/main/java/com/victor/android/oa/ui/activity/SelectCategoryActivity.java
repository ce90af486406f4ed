/*
 * Shows a pull-to-refresh list of categories requested with pid "0", and opens
 * SelectIndustryActivity for the tapped one. onCreate inflates and binds the views. onPostCreate
 * runs initView, which reads the toolbar title and request method name from the intent and sets up
 * the list. getData is called only from onRefresh; it sends a JSON request, and its callback
 * refills dataList in place and shows or hides the empty text. whenDestroy cancels the request
 * most recently built.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.RefreshUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.IndustrySelectRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.IndustryData;
import com.victor.android.oa.model.params.IndustrySelectParamsData;
import com.victor.android.oa.ui.adapter.IndustrySelectAdapter;

import java.util.ArrayList;

/**
 * 选择品类列表
 */
public class SelectCategoryActivity extends BaseToolBarActivity
        implements SwipeRefreshLayout.OnRefreshListener {

    public static final int REQUEST_CODE = 119;
    public static final String RESULT_DATA = "resultData";

    /**
     * The caller must supply these intent extras: initView puts the title in the toolbar, and
     * getData passes the method name to setFunc.
     */
    public static final String NORMAL_TITLE = "normalTitle";                //Title
    public static final String REQUEST_FUNC = "requestFunc";                //请求的接口方法

    @Bind(R.id.rv_normal)
    RecyclerView rvNormal;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * The request method name read from the intent in initView; every request built in getData
     * sends it.
     */
    private String func;
    private String industry;

    private IndustrySelectRequest industrySelectRequest;

    private IndustrySelectAdapter industrySelectAdapter;
    /**
     * This is the one list the adapter was built with, so responses clear and refill it in place
     * and then notify the adapter, instead of assigning a new list.
     */
    private ArrayList<IndustryData> dataList;
    private LinearLayoutManager linearLayoutManager;

    @Override
    public void onCreate() {
        // initView uses the bound fields, so binding has to happen before it runs.
        setContentView(R.layout.common_recyclerview);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        // getExtras() is read without a null check, so the starting intent must carry extras.
        String normalTitle = getIntent().getExtras().getString(NORMAL_TITLE);
        func = getIntent().getExtras().getString(REQUEST_FUNC);

        setToolTitle(normalTitle);

        swipeRefresh.setOnRefreshListener(this);

        // The list and adapter are built before RefreshUtils.autoRefresh is given this listener,
        // so any refresh it triggers finds them ready.
        dataList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        rvNormal.setHasFixedSize(true);
        rvNormal.setLayoutManager(linearLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.recyclerview_diver_drawable));
        rvNormal.addItemDecoration(itemDecoration);
        industrySelectAdapter = new IndustrySelectAdapter(this, dataList);
        rvNormal.setAdapter(industrySelectAdapter);

        RefreshUtils.autoRefresh(swipeRefresh, this);

        // A tap starts SelectIndustryActivity without expecting a result. It passes the item's id,
        // which that screen sends as its pid. The item's name goes in as both the title and the
        // category, along with a fixed request method name.
        industrySelectAdapter.setOnItemClickListener(new IndustrySelectAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, IndustryData data, int position) {
                //点击品类条目事件

                startActivity(new Intent(SelectCategoryActivity.this, SelectIndustryActivity.class)
                        .putExtra("id", data.getId())
                        .putExtra(SelectIndustryActivity.NORMAL_TITLE, data.getIndustryName())
                        .putExtra(SelectIndustryActivity.REQUEST_FUNC, "Communal.Communal.getIndustry")
                        .putExtra("category", data.getIndustryName()));
            }
        });
    }

    /**
     * Each call replaces industrySelectRequest with a new request, so whenDestroy can reach only
     * the latest one.
     */
    private void getData() {
        industrySelectRequest = new IndustrySelectRequest(new DataCallback<Envelope<ArrayList<IndustryData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<IndustryData>> envelope) {
                // Both callbacks stop the spinner first, so it ends whatever the reply.
                swipeRefresh.setRefreshing(false);

                if (envelope.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);

                    ArrayList<IndustryData> data = envelope.data;
                    // Clearing before adding replaces the rows rather than appending; for example,
                    // 5 old rows and 3 returned rows leave 3.
                    dataList.clear();
                    dataList.addAll(data);
                    industrySelectAdapter.notifyDataSetChanged();

                } else if (envelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                    tvEmpty.setVisibility(View.VISIBLE);
                    dataList.clear();
                    industrySelectAdapter.notifyDataSetChanged();

                } else {
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int statusCode, String message) {
                swipeRefresh.setRefreshing(false);

                makeToast(message);
            }
        });

        IndustrySelectParamsData industrySelectParamsData = new IndustrySelectParamsData();
        // The pid and status are fixed strings; Gson turns the params object into the JSON string
        // that setParams receives.
        industrySelectParamsData.setPid("0");
        industrySelectParamsData.setStatus("1");
        String params = new Gson().toJson(industrySelectParamsData);
        industrySelectRequest.setParams(params);
        industrySelectRequest.setFunc(func);
        industrySelectRequest.execute(null);
    }

    @Override
    public void whenDestroy() {
        // The null check covers a destroy that happens before any refresh has run getData.
        if (industrySelectRequest != null) industrySelectRequest.cancel();
    }

    @Override
    public void onRefresh() {
        getData();
    }
}
