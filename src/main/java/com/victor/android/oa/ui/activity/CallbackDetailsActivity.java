/*
 * Shows a paged list of visit records for one customer, given by the customerId extra, with
 * pull-to-refresh and load-more. initView closes the screen when the id is missing; otherwise it
 * sets up the list and starts the first load. onRefresh and onLoadMore both call getData, which
 * shares page and visitDataList with them. Load-more adds a null placeholder row that getData's
 * callbacks remove.
 */
package com.victor.android.oa.ui.activity;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.CallbackDetailsRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.VisitData;
import com.victor.android.oa.model.params.VisitDetailsParamsData;
import com.victor.android.oa.ui.adapter.CallbackDetailsAdapter;

import java.util.ArrayList;

public class CallbackDetailsActivity extends BaseToolBarActivity
        implements SwipeRefreshLayout.OnRefreshListener,OnLoadMoreListener {

    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.rv_callback)
    RecyclerView rvCallback;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    private LinearLayoutManager linearLayoutManager;
    private CallbackDetailsAdapter callbackDetailsAdapter;
    private ArrayList<VisitData> visitDataList;

    /**
     * Read once in initView and sent with every page request.
     */
    String customerId;
    /**
     * Status filter sent unchanged with each request. It lists the same two values as
     * CallbackCustomerActivity.Mode's codes.
     */
    private static final String STATUS = "2,4";
    /**
     * Next page to fetch. Refresh resets it to 1, and each success sets it to the returned
     * pagination plus one.
     */
    private int page = 1;
    private CallbackDetailsRequest callbackDetailsRequest;
    public static final String CUSTOMER_ID = "customerId";
    public static final String CUSTOMER_NAME = "customerName";

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_callback_list);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView(){

        // An empty or missing id finishes the activity and skips all list setup, so no request is
        // sent.
        customerId = this.getIntent().getExtras().getString(CUSTOMER_ID);
        if(TextUtils.isEmpty(customerId)){
           finish();
        }else{

            // The toolbar title is a format string filled with the customerName extra.
            setToolTitle(getString(R.string.callback_title, this.getIntent().getExtras().getString(CUSTOMER_NAME)));

            swipeRefresh.setOnRefreshListener(this);

            visitDataList = new ArrayList<>();
            linearLayoutManager = new LinearLayoutManager(this);
            rvCallback.setHasFixedSize(true);
            rvCallback.setLayoutManager(linearLayoutManager);

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.list_line));
            rvCallback.addItemDecoration(dividerItemDecoration);

            callbackDetailsAdapter = new CallbackDetailsAdapter(this,rvCallback, visitDataList);
            rvCallback.setAdapter(callbackDetailsAdapter);
            callbackDetailsAdapter.setOnLoadMoreListener(this);

            RefreshUtils.autoRefresh(swipeRefresh, this);
        }
    }

    /**
     * Builds and sends one request for the current page. loadMore decides whether the returned
     * visits replace the list or are appended after the placeholder row is dropped.
     */
    private void getData(final boolean loadMore){

        callbackDetailsRequest = new CallbackDetailsRequest(new DataCallback<Envelope<ArrayList<VisitData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<VisitData>> arrayListEnvelope) {

                swipeRefresh.setRefreshing(false);
                if(arrayListEnvelope.isSuccess()){

                    tvEmpty.setVisibility(View.GONE);

                    ArrayList<VisitData> dataList = arrayListEnvelope.data;

                    // onLoadMore appended a null placeholder, so a load-more removes the last
                    // element before adding the new page.
                    if(loadMore){
                        visitDataList.remove(visitDataList.size() - 1);
                    }else{
                        visitDataList.clear();
                    }
                    visitDataList.addAll(dataList);
                    callbackDetailsAdapter.notifyDataSetChanged();
                    // For example, a returned pagination of 1 makes the next load-more ask for
                    // page 2.
                    page = arrayListEnvelope.page.pagination + 1;
                    callbackDetailsAdapter.setLoadMoreEnabled(arrayListEnvelope.page.hasMore);
                    callbackDetailsAdapter.resetLoading();

                }else if(arrayListEnvelope.status.code == Envelope.Status.CODE_QUERY_ERROR){

                    // A query error empties the list, turns off load-more and shows the
                    // empty-state text.
                    visitDataList.clear();
                    callbackDetailsAdapter.notifyDataSetChanged();
                    callbackDetailsAdapter.setLoadMoreEnabled(false);
                    callbackDetailsAdapter.resetLoading();
                    tvEmpty.setVisibility(View.VISIBLE);

                }else{
                    // Other failures keep the shown rows but drop a trailing null placeholder,
                    // then toast the server message.
                    if (!visitDataList.isEmpty() && visitDataList.get(visitDataList.size() - 1) == null) {
                        visitDataList.remove(visitDataList.size() - 1);
                        callbackDetailsAdapter.notifyDataSetChanged();
                        callbackDetailsAdapter.resetLoading();
                    }
                    makeToast(arrayListEnvelope.getMesage());
                }

            }

            @Override
            public void onError(int i, String error) {
                swipeRefresh.setRefreshing(false);
                // Transport errors get the same placeholder cleanup as the failure branch above.
                if (!visitDataList.isEmpty() && visitDataList.get(visitDataList.size() - 1) == null) {
                    visitDataList.remove(visitDataList.size() - 1);
                    callbackDetailsAdapter.notifyDataSetChanged();
                    callbackDetailsAdapter.resetLoading();
                }
                makeToast(error);
            }
        });

        VisitDetailsParamsData data = new VisitDetailsParamsData();
        data.setCustomerId(customerId);
        data.setUid(LoginUserData.getLoginUser().getId());
        data.setStatus(STATUS);
        data.setPagination(page);
        // Ten visits per page here, against twenty in the customer list.
        data.setOffset(10);

        String jsonStr = new Gson().toJson(data);
        callbackDetailsRequest.setParams(jsonStr);
        callbackDetailsRequest.execute(null);

    }



    /**
     * Cancels the latest visit request when the activity is torn down.
     */
    @Override
    public void whenDestroy() {

        if(callbackDetailsRequest != null){
            callbackDetailsRequest.cancel();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData(false);
    }

    /**
     * Appends a null placeholder row, notifies the adapter of that one insert, scrolls to the end
     * and fetches the next page.
     */
    @Override
    public void onLoadMore() {
        visitDataList.add(null);
        callbackDetailsAdapter.notifyItemInserted(visitDataList.size() - 1);
        rvCallback.smoothScrollToPosition(visitDataList.size());
        getData(true);
    }

}
