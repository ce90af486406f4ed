/*
 * Shows a pull-to-refresh list of items requested with the "id" extra as pid, and opens
 * CustomerChannelActivity for the tapped one. onCreate binds the views. onPostCreate reads the
 * title, request method name, id and category from the intent and sets up the list. getData is
 * called only from onRefresh; it posts a JSON request, and its callback refills the shared
 * dataList and shows or hides the empty text. whenDestroy cancels the request most recently built.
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
 * 选择行业列表
 */
public class SelectIndustryActivity extends BaseToolBarActivity
        implements SwipeRefreshLayout.OnRefreshListener {
    public static final int REQUEST_CODE = 110;

    public static final String RESULT_DATA = "resultData";

    /**
     * Extra keys for the toolbar title and the request method name; the caller must also pass the
     * "id" and "category" extras, which initView reads too.
     */
    public static final String NORMAL_TITLE = "normalTitle";                //Title
    public static final String REQUEST_FUNC = "requestFunc";                //请求的接口方法

    @Bind(R.id.rv_normal)
    RecyclerView rvNormal;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    private String func;
    /**
     * id is sent as the pid of every request from getData; category is not sent and is only
     * forwarded to CustomerChannelActivity on a tap.
     */
    private String id;
    private String category;

    private IndustrySelectRequest industrySelectRequest;

    private IndustrySelectAdapter industrySelectAdapter;
    /**
     * The list the adapter holds; getData's callback clears and refills this same object and then
     * notifies the adapter.
     */
    private ArrayList<IndustryData> dataList;
    private LinearLayoutManager linearLayoutManager;

    @Override
    public void onCreate() {
        setContentView(R.layout.common_recyclerview);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        // All four values come from getExtras() without a check, so the starting intent must carry
        // extras.
        String normalTitle = getIntent().getExtras().getString(NORMAL_TITLE);
        func = getIntent().getExtras().getString(REQUEST_FUNC);
        id = getIntent().getExtras().getString("id");
        category = getIntent().getExtras().getString("category");

        setToolTitle(normalTitle);

        swipeRefresh.setOnRefreshListener(this);

        dataList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        rvNormal.setHasFixedSize(true);
        rvNormal.setLayoutManager(linearLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.recyclerview_diver_drawable));
        rvNormal.addItemDecoration(itemDecoration);
        industrySelectAdapter = new IndustrySelectAdapter(this, dataList);
        rvNormal.setAdapter(industrySelectAdapter);

        // The adapter and list already exist here, so a refresh started by
        // RefreshUtils.autoRefresh has somewhere to put its rows.
        RefreshUtils.autoRefresh(swipeRefresh, this);

        industrySelectAdapter.setOnItemClickListener(new IndustrySelectAdapter.OnRecyclerViewItemClickListener() {
            // A tap passes the item's name as industry, along with the category received from the
            // caller. With CLEAR_TOP plus SINGLE_TOP, if CustomerChannelActivity is already in the
            // task, the activities above it close and that instance gets the extras in onNewIntent
            // instead of a new one being created.
            @Override
            public void onItemClick(View view, IndustryData data, int position) {
                //点击行业条目事件

                startActivity(new Intent(SelectIndustryActivity.this, CustomerChannelActivity.class)
                        .putExtra("industry", data.getIndustryName())
                        .putExtra("isNestedEdit", "0") //不是来自嵌套编辑添加操作的行业列表
                        .putExtra("category", category)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });

    }

    /**
     * Builds the same request as the category screen, except that pid comes from the id extra.
     * Each call replaces industrySelectRequest, so only the newest request can be cancelled.
     */
    private void getData() {
        industrySelectRequest = new IndustrySelectRequest(new DataCallback<Envelope<ArrayList<IndustryData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<IndustryData>> envelope) {
                // The spinner is stopped in both callbacks, so it ends whatever the reply.
                swipeRefresh.setRefreshing(false);

                if (envelope.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);

                    ArrayList<IndustryData> data = envelope.data;
                    // Clearing first means the rows are replaced, not appended: 4 old rows and 2
                    // returned ones leave 2.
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
        // The pid comes from the intent and the status is the fixed string "1"; Gson serializes
        // both into the params JSON.
        industrySelectParamsData.setPid(id);
        industrySelectParamsData.setStatus("1");
        String params = new Gson().toJson(industrySelectParamsData);
        industrySelectRequest.setParams(params);
        industrySelectRequest.setFunc(func);
        industrySelectRequest.execute(null);
    }

    @Override
    public void whenDestroy() {
        // The null check covers a destroy that comes before any refresh has built a request.
        if (industrySelectRequest != null) industrySelectRequest.cancel();
    }

    @Override
    public void onRefresh() {
        getData();
    }
}
