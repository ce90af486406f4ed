/*
 * Lists the relationships of one customer, lets the user delete one after confirming, and returns
 * the chosen entries to the caller. initView reads the customer id and name from the intent,
 * connects the RecyclerView to the adapter over customerList and starts the refresh. onRefresh
 * then calls getData, which posts the id as JSON and rebuilds customerList with a locally built
 * self row first. The toolbar's select item runs selectPerson, which copies the adapter's
 * selection into a RESULT_OK intent and finishes. whenDestroy cancels whichever query or delete
 * request is still held.
 */
package com.victor.android.oa.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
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
import com.victor.android.oa.ui.adapter.CustomerRelationshipSelectAdapter;
import com.victor.android.oa.ui.widget.dialog.NormalDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OASelectRelationshipActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    public static final int REQUEST_CODE = 1000;
    /**
     * Intent extra naming the customer whose relationships are loaded; the same key carries that
     * id back in the result intent.
     */
    public static final String CUSTOMER_ID = "customerId";
    /**
     * Intent extra holding the name shown on the prepended self row.
     */
    public static final String SELECT_NAME = "selectName";
    public static final String RELATIONSHIP_LIST = "relationshipList";
    public static final String RELATIONSHIP_MAP = "relationshipMap";
    private QueryRelationshipRequest queryRelationshipRequest;
    @Bind(R.id.rv_customer)
    RecyclerView rvCustomer;
    private LinearLayoutManager linearLayoutManager;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Rows shown by the adapter; each change made to it here is followed by notifyDataSetChanged.
     */
    private ArrayList<RelationshipData> customerList;
    /**
     * Ids taken from the adapter's selection in selectPerson and sent back as the customerList
     * extra.
     */
    private ArrayList<String> customerIdList;
    private CustomerDeleteRequest customerDeleteRequest;
    private NormalDialog normalDialog;
    private CustomerRelationshipSelectAdapter customerRelationshipSelectAdapter;
    private String customerId;
    private String selectName;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_oa_select_relationship);
        // Binding must follow setContentView, since the annotated views are looked up in the
        // layout it inflates.
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.select_relationship));
        // Either extra can be null when the caller omits it; getData only sends the id when it is
        // non-empty.
        customerId = getIntent().getStringExtra(CUSTOMER_ID);
        selectName = getIntent().getStringExtra(SELECT_NAME);
        swipeRefresh.setOnRefreshListener(this);
        customerList = new ArrayList<>();
        customerIdList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        rvCustomer.setHasFixedSize(true);
        rvCustomer.setLayoutManager(linearLayoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        rvCustomer.addItemDecoration(divider);

        customerRelationshipSelectAdapter = new CustomerRelationshipSelectAdapter(this, rvCustomer, customerList);
        rvCustomer.setAdapter(customerRelationshipSelectAdapter);
        // Starts the first load through RefreshUtils with this activity as the listener;
        // onActivityResult repeats the same call to reload.
        RefreshUtils.autoRefresh(swipeRefresh, this);

        customerRelationshipSelectAdapter.setOnItemClickListener(new CustomerRelationshipSelectAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, RelationshipData customerData, int pos) {
            }
        });
        // A long press asks for confirmation: the button titled cancel only closes the dialog,
        // while the one titled delete closes it and then calls deleteCustomer for the pressed row.
        customerRelationshipSelectAdapter.setOnItemLongClickListener(new CustomerRelationshipSelectAdapter.OnRecyclerViewItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, final RelationshipData customerData, final int pos) {
                normalDialog = new NormalDialog(OASelectRelationshipActivity.this, new NormalDialog.OnCustomDialogListener() {
                    @Override
                    public void onPositiveClick() {
                        normalDialog.dismiss();
                    }

                    @Override
                    public void onNeutralClick() {
                        normalDialog.dismiss();
                        deleteCustomer(customerData, pos);
                    }
                });
                normalDialog.setDialogMessage(getString(R.string.delete_customer_tips));
                normalDialog.setBtnPositiveTitle(getString(R.string.cancel));
                normalDialog.setBtnNeutralTitle(getString(R.string.delete));
                normalDialog.setBtnPositive(R.drawable.bt_orange_normal, ContextCompat.getColor(OASelectRelationshipActivity.this, R.color.white));
                normalDialog.setBtnNeutral(R.drawable.bt_blue_normal, ContextCompat.getColor(OASelectRelationshipActivity.this, R.color.white));
                normalDialog.show();
            }
        });
    }

    @Override
    public void whenDestroy() {
        // Each request stays null until its first load or delete has been started, hence the null
        // checks.
        if (queryRelationshipRequest != null)
            queryRelationshipRequest.cancel();
        if (customerDeleteRequest != null)
            customerDeleteRequest.cancel();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies the select item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_basetoolbar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back and select returns the current selection; every item, handled or not,
        // still reaches the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.select:
                selectPerson();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Loads the customer's relationships and rebuilds the list. On success the self row goes to
     * index 0 of the returned rows; a refresh then replaces the whole list, while a load-more
     * drops the list's last row before appending. For example, with [self, A, B] shown, a refresh
     * returning [C] leaves [self, C].
     */
    private void getData(final boolean isLoadMore) {
        queryRelationshipRequest = new QueryRelationshipRequest(new DataCallback<Envelope<ArrayList<RelationshipData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<RelationshipData>> result) {
                //刷新完成
                swipeRefresh.setRefreshing(false);
                if (result.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<RelationshipData> relationshipDataList = result.data;
                    // The self row is built from the intent extras rather than from the response,
                    // so it is shown even when the server returns no rows.
                    RelationshipData relationshipData = new RelationshipData();
                    relationshipData.setCustomeName(selectName);
                    relationshipData.setRelationName(getString(R.string.self));
                    relationshipData.setId(customerId);
                    // Inserting at index 0 changes the response list itself before it is copied
                    // into customerList.
                    relationshipDataList.add(0, relationshipData);
                    // onRefresh, the only caller here, always passes false, so the clear branch is
                    // the one that runs.
                    if (isLoadMore) {
                        customerList.remove(customerList.size() - 1);
                    } else {
                        customerList.clear();
                    }
                    customerList.addAll(relationshipDataList);
                    customerRelationshipSelectAdapter.notifyDataSetChanged();
                    customerRelationshipSelectAdapter.onLoadMoreComplete();
                } else {
                    // A query-error status is handled like an empty result: the list becomes just
                    // the self row and load-more is switched off.
                    if (result.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                        customerList.clear();
                        ArrayList<RelationshipData> relationshipDataList = new ArrayList<>();
                        RelationshipData relationshipData = new RelationshipData();
                        relationshipData.setCustomeName(selectName);
                        relationshipData.setRelationName(getString(R.string.self));
                        relationshipData.setId(customerId);
                        relationshipDataList.add(0, relationshipData);

                        customerList.addAll(relationshipDataList);
                        customerRelationshipSelectAdapter.notifyDataSetChanged();
                        customerRelationshipSelectAdapter.setLoadMoreEnabled(false);
                        customerRelationshipSelectAdapter.onLoadMoreComplete();
                    } else {
                        // Any other failure status only shows the server message and keeps the
                        // current rows.
                        makeToast(result.getMesage());
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // On error the spinner stops and the current rows stay as they are.
                swipeRefresh.setRefreshing(false);
                makeToast(errorMsg);
            }
        });
        RelationshipParamsData relationshipParamsData = new RelationshipParamsData();
        // With no customer id the field is left unset in the payload.
        if (!TextUtils.isEmpty(customerId))
            relationshipParamsData.setCustomeId(customerId);

        Gson gson = new Gson();
        String jsonEnvelope = gson.toJson(relationshipParamsData);
        queryRelationshipRequest.setPayload(jsonEnvelope);
        queryRelationshipRequest.execute(null);
    }

    /**
     * Sends the row's id with status 0. On success the pressed row is removed from the list if it
     * is still there. On failure the list is left as it is.
     */
    private void deleteCustomer(final RelationshipData customerData, final int pos) {
        customerDeleteRequest = new CustomerDeleteRequest(new DataCallback<Envelope>() {
            @Override
            public void onSuccess(Envelope result) {
                if (result.isSuccess()) {
                    customerList.remove(customerData);
                    customerRelationshipSelectAdapter.notifyDataSetChanged();
                } else {
                    makeToast(result.getMesage());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                makeToast(errorMsg);
            }
        });
        CustomerDeleteParamsData customerDeleteParamsData = new CustomerDeleteParamsData();
        customerDeleteParamsData.setId(customerData.getId());
        customerDeleteParamsData.setStatus(0);
        Gson gson = new Gson();
        String jsonEnvelope = gson.toJson(customerDeleteParamsData);
        customerDeleteRequest.setParams(jsonEnvelope);
        customerDeleteRequest.execute(this);
    }

    @Override
    public void onRefresh() {
        // A swipe always asks for a full reload, never a load-more.
        getData(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The list reloads only when the started screen returns RESULT_OK; the request code and
        // returned data are not checked.
        if (resultCode == Activity.RESULT_OK) {
            RefreshUtils.autoRefresh(swipeRefresh, this);
        }
    }

    private void selectPerson() {
        // selectedIds maps an Integer key to an id string; only the string values are sent back.
        HashMap<Integer, String> selectedIds = customerRelationshipSelectAdapter.getSelectedIds();
        ArrayList<RelationshipData> selectedItems = customerRelationshipSelectAdapter.getSelectedItems();
        // HashMap iteration order is unspecified, so the id list may not follow the order of
        // selectedItems.
        for (Map.Entry<Integer, String> map : selectedIds.entrySet()) {
            customerIdList.add(map.getValue());
        }
        Intent intent = new Intent();
        // The result carries the selected ids, the selected rows and the customer id given at
        // start.
        intent.putExtra("customerList", customerIdList);
        intent.putExtra("relationship", selectedItems);
        intent.putExtra(CUSTOMER_ID, customerId);
        // The result is RESULT_OK whatever was selected, and the screen closes right after.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
