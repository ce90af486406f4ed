/*
 * Shows a pull-to-refresh list of one customer's relationship records loaded from a server
 * request. onCreate binds the views, then onPostCreate reads the intent extras, attaches the
 * adapter over customerList and hands the swipe layout to RefreshUtils.autoRefresh with this
 * activity as listener. onRefresh calls getData, whose callback fills customerList or shows the
 * empty label. Tapping a row opens the customer detail screen for result, and RESULT_OK coming
 * back reloads the list. A long press asks for confirmation before sending a delete request, and
 * whenDestroy cancels any request still held.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.RefreshUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.CustomerDeleteRequest;
import com.victor.android.oa.httprequest.QueryRelationshipRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.RelationshipData;
import com.victor.android.oa.model.params.CustomerDeleteParamsData;
import com.victor.android.oa.model.params.RelationshipParamsData;
import com.victor.android.oa.ui.adapter.CustomerRelationshipListAdapter;
import com.victor.android.oa.ui.widget.dialog.NormalDialog;

import java.util.ArrayList;

/**
 * 查询客户关系
 */
public class CustomerRelationshipActivity extends BaseToolBarActivity
        implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    @Bind(R.id.rvCustomer)
    RecyclerView rvCustomer;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tvEmpty)
    TextView tvEmpty;
    @Bind(R.id.lyRelationshipTitle)
    LinearLayout lyRelationshipTitle;

    private LinearLayoutManager linearLayoutManager;
    private CustomerRelationshipListAdapter customerRelationshipListAdapter;
    /**
     * Passed to the adapter in initView; getData and deleteCustomer change this same list in place
     * and then call notifyDataSetChanged, so assigning a new list here would leave the adapter
     * showing the old one.
     */
    private ArrayList<RelationshipData> customerList;
    /**
     * Each getData call builds a new request and replaces this reference; it is kept only so
     * whenDestroy can cancel the latest one.
     */
    private QueryRelationshipRequest queryRelationshipRequest;
    private CustomerDeleteRequest customerDeleteRequest;
    /**
     * All three are read from the intent in initView, which starts customerTitle and customerName
     * as empty strings so the later equals call and string concatenation never see null.
     */
    private String customerId,customerTitle,customerName;

    public static final String CUSTOMER_ID = "customerId";   //客户Id
    /**
     * Intent extra key; when its value is "queryRelationship", initView hides the title row and
     * uses the customer name in the toolbar title.
     */
    public static final String CUSTOMER_TITLE = "customerTitle";
    public static final String CUSTOMER_NAME = "customerName";   //客户名


    /**
     * Held in a field because the dialog's own button callbacks dismiss it; each long press
     * creates a new dialog and replaces the reference.
     */
    private NormalDialog normalDialog;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_customer_relationship);
        // Must follow setContentView, because binding looks the views up in the layout just
        // inflated.
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.customer_relationship_title));
        customerId ="";
        customerTitle ="";
        customerName ="";
        // getStringExtra can return null here; getData checks customerId with TextUtils.isEmpty
        // before using it.
        customerId = getIntent().getStringExtra(CUSTOMER_ID);
        if(getIntent().getStringExtra(CUSTOMER_TITLE)!=null) {
            customerTitle = getIntent().getStringExtra(CUSTOMER_TITLE);
        }
        if(getIntent().getStringExtra(CUSTOMER_NAME)!=null) {
            customerName = getIntent().getStringExtra(CUSTOMER_NAME);
        }
        // Example: with title extra "queryRelationship" and name extra N, the title row is hidden
        // and the toolbar reads N followed by "的人员关系".
        if(customerTitle.equals("queryRelationship")){
            lyRelationshipTitle.setVisibility(View.GONE);
            setToolTitle(customerName + "的人员关系");
        }
        swipeRefresh.setOnRefreshListener(this);
        customerList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        // The RecyclerView's own size does not depend on its adapter's contents, so item changes
        // do not force a new layout of the view itself.
        rvCustomer.setHasFixedSize(true);
        rvCustomer.setLayoutManager(linearLayoutManager);
        //添加分隔线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.line_shape));
        rvCustomer.addItemDecoration(dividerItemDecoration);
        customerRelationshipListAdapter = new CustomerRelationshipListAdapter(this, rvCustomer, customerList);
        rvCustomer.setAdapter(customerRelationshipListAdapter);
        // Called only after the adapter is attached, so the first load's results have a list and
        // adapter to go into.
        RefreshUtils.autoRefresh(swipeRefresh, this);

        customerRelationshipListAdapter.setOnItemClickListener(new CustomerRelationshipListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final RelationshipData data, int position) {
                toNextActivity(data);
            }
        });
        customerRelationshipListAdapter.setOnItemLongClickListener(new CustomerRelationshipListAdapter.OnRecyclerViewItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, final RelationshipData data, final int position) {
                normalDialog = new NormalDialog(CustomerRelationshipActivity.this, new NormalDialog.OnCustomDialogListener() {
                    @Override
                    public void onPositiveClick() {
                        // The positive button is labelled cancel and only closes the dialog; the
                        // neutral button, labelled OK, closes it and deletes.
                        normalDialog.dismiss();
                    }

                    @Override
                    public void onNeutralClick() {
                        normalDialog.dismiss();
                        deleteCustomer(data, position);
                    }
                });
                normalDialog.setDialogMessage(getString(R.string.is_delete_customer));
                normalDialog.setBtnPositiveTitle(getString(R.string.to_cancel));
                normalDialog.setBtnNeutralTitle(getString(R.string.to_ok));
                normalDialog.setBtnPositive(R.drawable.add_text_btn_bg, ContextCompat.getColor(CustomerRelationshipActivity.this, R.color.add_text_00be09));
                normalDialog.setBtnNeutral(R.drawable.cancel_text_btn_bg, ContextCompat.getColor(CustomerRelationshipActivity.this, R.color.cancel_text_fd4611));
                normalDialog.show();
            }
        });
    }
    /**
     * Opens the detail screen for the tapped record, passing its id, name and status. The TAB_VIEW
     * extra uses the constant's string form as its key and the constant itself as its value.
     */
    private void toNextActivity(RelationshipData data) {
        //客户详情
        Intent customerPageDetailsIntent = new Intent(CustomerRelationshipActivity.this, CustomerPageDetailsActivity.class);
        customerPageDetailsIntent.putExtra("enterType", "");
        customerPageDetailsIntent.putExtra("customerId", data.getId());
        customerPageDetailsIntent.putExtra("customerName", data.getCustomeName());
        customerPageDetailsIntent.putExtra("customerStatus", data.getStatus());
        customerPageDetailsIntent.putExtra(String.valueOf(CustomerPageDetailsActivity.TAB_VIEW), CustomerPageDetailsActivity.TAB_VIEW);
        startActivityForResult(customerPageDetailsIntent, CustomerPageDetailsActivity.REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code and returned data are ignored; any RESULT_OK reloads the whole list.
        if (resultCode == RESULT_OK)
            RefreshUtils.autoRefresh(swipeRefresh, this);
    }

    /**
     * 获取数据
     */
    private void getData(final boolean loadMore) {
        queryRelationshipRequest = new QueryRelationshipRequest(new DataCallback<Envelope<ArrayList<RelationshipData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<RelationshipData>> envelope) {
                // Stops the spinner first so it ends whether the response succeeds or fails.
                swipeRefresh.setRefreshing(false);
                if (envelope.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<RelationshipData> temp = envelope.data;
                    if (loadMore) {
                        customerList.remove(customerList.size() - 1);
                    } else {
                        customerList.clear();
                    }
                    customerList.addAll(temp);
                    customerRelationshipListAdapter.notifyDataSetChanged();
                    customerRelationshipListAdapter.onLoadMoreComplete();
                } else {
                    // CODE_QUERY_ERROR is treated as an empty result: the list is cleared,
                    // load-more is turned off and the empty label is shown. Any other failure code
                    // keeps the current list and only shows the message.
                    if (envelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                        customerList.clear();
                        customerRelationshipListAdapter.notifyDataSetChanged();
                        customerRelationshipListAdapter.setLoadMoreEnabled(false);
                        customerRelationshipListAdapter.onLoadMoreComplete();
                        tvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        makeToast(envelope.getMesage());
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                swipeRefresh.setRefreshing(false);
                makeToast(message);
            }
        });
        RelationshipParamsData relationshipParamsData = new RelationshipParamsData();
        // When customerId is empty or null, the customer id setter is never called on the params.
        if (!TextUtils.isEmpty(customerId))
            relationshipParamsData.setCustomeId(customerId);
        Gson gson = new Gson();
        String payload = gson.toJson(relationshipParamsData);
        queryRelationshipRequest.setPayload(payload);
        queryRelationshipRequest.execute(null);
    }

    /**
     * 删除用户
     */
    private void deleteCustomer(final RelationshipData data, final int position) {
        // On success this removes the long-pressed row's item from the list, if still present,
        // then redraws the list.
        customerDeleteRequest = new CustomerDeleteRequest(new DataCallback<Envelope>() {
            @Override
            public void onSuccess(Envelope envelope) {
                if (envelope.isSuccess()) {
                    customerList.remove(data);
                    customerRelationshipListAdapter.notifyDataSetChanged();
                } else {
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int code, String message) {
                makeToast(message);
            }
        });
        CustomerDeleteParamsData deleteParamsData = new CustomerDeleteParamsData();
        deleteParamsData.setId(data.getId());
        // The delete request sends the record's id together with status 0 as JSON params.
        deleteParamsData.setStatus(0);
        Gson gson = new Gson();
        String params = gson.toJson(deleteParamsData);
        customerDeleteRequest.setParams(params);
        customerDeleteRequest.execute(this);
    }

    @Override
    public void onRefresh() {
        // A pull-down always reloads from scratch rather than appending.
        getData(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void whenDestroy() {
        // Both requests exist only after their first use, so each is null-checked before cancel.
        if (queryRelationshipRequest != null) queryRelationshipRequest.cancel();
        if (customerDeleteRequest != null) customerDeleteRequest.cancel();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
