/*
 * Shows a single-choice list of names fetched over the network. The caller sets the title with
 * NORMAL_TITLE and chooses which request to run with REQUEST_FUNC. Each refresh calls getData,
 * which builds a NormalSelectRequest. Its callback stops the spinner and then either replaces the
 * list, shows the empty view, or shows a toast. Tapping an item returns it under RESULT_DATA with
 * RESULT_OK and finishes, and whenDestroy cancels the last request.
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

import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.RefreshUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.NormalSelectRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.ui.adapter.NormalSelectAdapter;

import java.util.ArrayList;

/**
 * 只有名称的选择列表,访问接口时选择不同的参数
 */
public class NormalSelectActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener {
    // intent 字符常量
    public static final String NORMAL_TITLE = "normalTitle";
    public static final String REQUEST_FUNC = "requestFunc";
    public static final String RESULT_DATA = "resultData";

    // 发送intent用的代码
    public static final int REQUEST_CODE = 110;
    public static final int RELATIONSHIP_REQUEST_CODE = 112;

    @Bind(R.id.rvNormal)
    RecyclerView rvNormal;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tvEmpty)
    TextView tvEmpty;

    private ArrayList<String> dataList;
    private LinearLayoutManager linearLayoutManager;
    private NormalSelectAdapter normalSelectAdapter;
    private NormalSelectRequest normalSelectRequest;

    /**
     * Read once from the intent and sent with every refresh.
     */
    private String func;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_normal_select_list);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        // The starting intent must carry extras. Without them getExtras returns null and this line
        // throws.
        String title = getIntent().getExtras().getString(NORMAL_TITLE);
        func = getIntent().getExtras().getString(REQUEST_FUNC);
        setToolTitle(title);

        swipeRefresh.setOnRefreshListener(this);
        // getData clears and refills this same list, then notifies the adapter, instead of
        // creating a new list.
        dataList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        rvNormal.setHasFixedSize(true);
        rvNormal.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_recycleview_divider));
        rvNormal.addItemDecoration(dividerItemDecoration);
        normalSelectAdapter = new NormalSelectAdapter(this, dataList);
        rvNormal.setAdapter(normalSelectAdapter);

        // This activity is passed as the refresh listener, and its onRefresh runs getData.
        RefreshUtils.autoRefresh(swipeRefresh, this);

        normalSelectAdapter.setOnItemClickListener(new NormalSelectAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, String data, int position) {
                Intent intent = new Intent();
                intent.putExtra(RESULT_DATA, data);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    // 获取数据
    private void getData() {
        // Each refresh replaces this field, so whenDestroy can cancel only the latest request.
        normalSelectRequest = new NormalSelectRequest(new DataCallback<Envelope<ArrayList<String>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<String>> result) {
                // The spinner is stopped first, whatever the outcome.
                swipeRefresh.setRefreshing(false);
                if (result.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<String> localList = result.data;
                    dataList.clear();
                    dataList.addAll(localList);
                    normalSelectAdapter.notifyDataSetChanged();
                } else if (result.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                    tvEmpty.setVisibility(View.VISIBLE);
                    dataList.clear();
                    normalSelectAdapter.notifyDataSetChanged();
                } else {
                    // Any other failure keeps the current list and only shows the server's
                    // message.
                    makeToast(result.getMesage());
                }
            }

            @Override
            public void onError(int statusCode, String errorMsg) {
                swipeRefresh.setRefreshing(false);
                makeToast(errorMsg);
            }
        });
        // Params are empty, so requests differ only by func.
        normalSelectRequest.setParams("");
        normalSelectRequest.setFunc(func);
        normalSelectRequest.execute(null);
    }

    // 网络请求取消
    @Override
    public void whenDestroy() {
        // Still null if no refresh has run yet.
        if (normalSelectRequest != null) {
            normalSelectRequest.cancel();
        }
    }

    @Override
    public void onRefresh() {
        getData();
    }
}
