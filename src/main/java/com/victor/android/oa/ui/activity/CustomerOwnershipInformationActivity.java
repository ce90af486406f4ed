/*
 * Shows who created, serves and sells for one customer. It takes a parcelable CustomerData from
 * the intent and refreshes those names from the server. onCreate binds the views first, and
 * onPostCreate runs initView, which fills the creator field and, when customer data is present,
 * sends its id and status as JSON. A successful response overwrites the creator, team and service
 * fields. Any request still running is cancelled when the screen is destroyed.
 */
package com.victor.android.oa.ui.activity;

import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.CustomerInformationRequest;
import com.victor.android.oa.httprequest.CustomerOwnershipRequest;
import com.victor.android.oa.model.CustomerData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.CustomerInformationParamsData;

/**
 * 客户信息—归属信息
 */

public class CustomerOwnershipInformationActivity extends BaseToolBarActivity{

    /**
     * Extras key for the parcelable CustomerData that describes the customer to show.
     */
    public static final String CUSTOMER_DATA = "customerData";
    @Bind(R.id.tvCustomerCreator)
    TextView tvCustomerCreator;
    @Bind(R.id.tvCustomerService)
    TextView tvCustomerService;
    @Bind(R.id.tvCustomerTeam)
    TextView tvCustomerTeam;
    @Bind(R.id.tvCustomerCompany)
    TextView tvCustomerCompany;
    private CustomerOwnershipRequest customerOwnershipRequest;
    private CustomerInformationRequest customerInformationRequest;
    private CustomerData customerData;


    @Override
    public void onCreate() {
        setContentView(R.layout.activity_customer_ownershio_information);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {

        initView();

    }

    private void initView() {
        // Shows the logged-in user's name at once. A successful response replaces it with the
        // customer's recorded creator.
        tvCustomerCreator.setText(LoginUserData.getLoginUser().getName());
        customerData = (CustomerData) getIntent().getExtras().getParcelable(CUSTOMER_DATA);
        // With no customer data the title is not set and no request is made, so only the creator
        // field is filled.
        if (customerData != null){
            setToolTitle(customerData.getCustomerName());
            String customerId = customerData.getId();
            String customerStatus = customerData.getStatus();

            customerInformationRequest = new CustomerInformationRequest(new DataCallback<Envelope<CustomerData>>() {
                @Override
                public void onSuccess(Envelope<CustomerData> data) {
                    if (data.isSuccess()){
                        // This local shadows the customerData field, so the field keeps the
                        // intent's copy and not the server's copy.
                        CustomerData customerData = data.data;
                        tvCustomerCreator.setText(customerData.getCreateName());
                        tvCustomerTeam.setText(customerData.getSaleName());
                        tvCustomerService.setText(customerData.getServiceName());
                    } else {
                        makeToast(data.getMesage());
                    }
                }

                @Override
                public void onError(int code, String message) {
                    makeToast(message);
                }
            });
            // The request identifies the customer by both id and status.
            CustomerInformationParamsData customerInformationParamsData = new CustomerInformationParamsData();
            customerInformationParamsData.setId(customerId);
            customerInformationParamsData.setUserStatus(customerStatus);
            String params = new Gson().toJson(customerInformationParamsData);
            customerInformationRequest.setParams(params);
            customerInformationRequest.execute(this);
        }

    }

    @Override
    public void whenDestroy() {
        // Each request is cancelled only if it was created, because initView skips creating the
        // information request when there is no customer data.
        if (customerOwnershipRequest != null){
            customerOwnershipRequest.cancel();
        }
        if (customerInformationRequest != null){
            customerInformationRequest.cancel();
        }
    }
}
