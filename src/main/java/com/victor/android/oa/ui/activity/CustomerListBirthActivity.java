/*
 * Shows a list of customer birthdays loaded from the server, and can open a customer's detail
 * pages when a row is tapped. onCreate inflates and binds the layout, and onPostCreate depends on
 * that binding. onPostCreate reads the intent extras, attaches an adapter to one shared ArrayList,
 * and calls getData. getData sends the logged-in user's uid and the type as JSON under the given
 * func. On success it refills that same list in place. When the detail screen returns RESULT_OK,
 * the list is fetched again.
 */
package com.victor.android.oa.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.BirthdayListRequest;
import com.victor.android.oa.model.CustomerBirthData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.AddComplaintParamsData;
import com.victor.android.oa.ui.adapter.CustomerBirthListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 生日二级界面
 */

public class CustomerListBirthActivity extends BaseToolBarActivity{

    /**
     * Intent extra keys that callers use to pass the toolbar title, the query type, the request
     * func and the entry mode.
     */
    public static final String TITLE = "title";
    public static final String TYPE = "type";
    public static final String FUNC = "func";
    public static final String ENTER_TYPE = "enterType";

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private BirthdayListRequest birthdayListRequest;
    private ArrayList<CustomerBirthData> customerBirthList;
    private CustomerBirthListAdapter customerBirthListAdapter;
    private String type;
    private String func;
    private String enterType;
    private String title;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_customer_birth_list);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {

        // Any extra the caller left out comes back null.
        title = getIntent().getStringExtra(TITLE);
        type = getIntent().getStringExtra(TYPE);
        func = getIntent().getStringExtra(FUNC);
        enterType = getIntent().getStringExtra(ENTER_TYPE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration decorint = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decorint.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_recyclerview));
        recyclerView.addItemDecoration(decorint);
        customerBirthList = new ArrayList<>();
        // The adapter keeps this list instance, so getData must refill it with clear and addAll
        // rather than assign a new list, or the screen would never show the loaded rows.
        customerBirthListAdapter = new CustomerBirthListAdapter(this, customerBirthList, enterType);
        recyclerView.setAdapter(customerBirthListAdapter);
        setToolTitle(title);


        // Called only after the adapter is attached, so a fast response always finds a list and
        // adapter ready to update.
        getData();

        customerBirthListAdapter.setOnItemClickListener(new CustomerBirthListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(CustomerBirthData item) {
                // Entry mode "0" makes rows inert. Mode "1" opens the detail pages. Any other
                // non-null value falls through the switch and does nothing.
                switch (enterType){
                    case "0":
                        break;
                    case "1":
                        Intent intent = new Intent(CustomerListBirthActivity.this,CustomerPageDetailsActivity.class);
                        // The details screen gets an empty entry type, whatever mode this list was
                        // opened in.
                        intent.putExtra(CustomerPageDetailsActivity.ENTER_TYPE, "");
                        intent.putExtra(CustomerPageDetailsActivity.CUSTOMER_ID, item.getId());
                        intent.putExtra(CustomerPageDetailsActivity.CUSTOMER_NAME, item.getCustome_name());
                        intent.putExtra(CustomerPageDetailsActivity.CUSTOMER_STATUS, item.getUserstatus());
                        // The extra key here is String.valueOf(TAB_VIEW), which is "0", and its
                        // int value is TAB_VIEW itself.
                        intent.putExtra(String.valueOf(CustomerPageDetailsActivity.TAB_VIEW),CustomerPageDetailsActivity.TAB_VIEW);
                        // Started for a result so that onActivityResult below can reload the list
                        // after the customer is edited.
                        startActivityForResult(intent, CustomerPageDetailsActivity.REQUEST_CODE);
                        break;
                }
            }
        });
    }

    private void getData() {
        birthdayListRequest = new BirthdayListRequest(new DataCallback<Envelope<List<CustomerBirthData>>>() {
            @Override
            public void onSuccess(Envelope<List<CustomerBirthData>> data) {
                // Only a successful envelope replaces the rows. Failures leave the previous
                // contents on screen and only show a toast.
                if (data.isSuccess()) {
                    customerBirthList.clear();
                    customerBirthList.addAll(data.data);
                    customerBirthListAdapter.notifyDataSetChanged();
                } else {
                    // A CODE_QUERY_ERROR status shows the fixed token-invalid string instead of
                    // the server's own message.
                    if (data.status.code == Envelope.Status.CODE_QUERY_ERROR){
                        makeToast(getString(R.string.app_token_invalid));
                    }else {
                        makeToast(data.getMesage());
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                makeToast(message);
            }
        });
        // The complaint params class is reused here just to carry uid and type into the JSON body.
        AddComplaintParamsData data = new AddComplaintParamsData();
        data.setUid(LoginUserData.getLoginUser().getUid());
        data.setType(type);
        String params = new Gson().toJson(data);
        birthdayListRequest.setParams(params);
        birthdayListRequest.setFunc(func);
        birthdayListRequest.execute(CustomerListBirthActivity.this);
    }

    @Override
    public void whenDestroy() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result triggers a reload, whatever the request code is.
        if (resultCode == Activity.RESULT_OK){
            getData();
        }
    }
}
