/*
 * Shows one customer's details. It takes a customer id and status from the launching intent, sends
 * them as a JSON body through a request, and fills ten text views from the reply. The views are
 * bound in onCreate, and the request is built and run later in onPostCreate through initView, so
 * the views exist before the callback writes to them. The request is kept in a field so that
 * whenDestroy can cancel it.
 */
package com.victor.android.oa.ui.activity;

import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.base.tools.TextViewUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.CustomerInformationRequest;
import com.victor.android.oa.model.CustomerData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.params.CustomerInformationParamsData;

/**
 * 客户信息显示
 */
public class CompanyInformationActivity extends BaseToolBarActivity {
    /**
     * These are the extra keys the launching intent must supply. initView reads both of them as
     * strings.
     */
    public static final String CUSTOMER_ID = "customerId";
    public static final String CUSTOMER_STATUS = "customerStatus";
    @Bind(R.id.tv_customer_name)
    TextView tvCustomerName;
    @Bind(R.id.tv_customer_sex)
    TextView tvCustomerSex;
    @Bind(R.id.tv_customer_mobile)
    TextView tvCustomerMobile;
    @Bind(R.id.tv_customer_birth)
    TextView tvCustomerBirth;
    @Bind(R.id.tv_customer_certificate)
    TextView tvCustomerCertificate;
    @Bind(R.id.tv_customer_city)
    TextView tvCustomerCity;
    @Bind(R.id.tv_customer_source)
    TextView tvCustomerSource;
    @Bind(R.id.tv_customer_state)
    TextView tvCustomerState;
    @Bind(R.id.tv_customer_remark)
    TextView tvCustomerRemark;
    @Bind(R.id.tv_customer_affiliation)
    TextView tvCustomerAffiliation;
    /**
     * This stays null until initView runs, which is why whenDestroy checks it before cancelling.
     */
    private CustomerInformationRequest customerInformationRequest;

    @Override
    public void onCreate() {
        // The layout must be set before binding, because binding looks up each bound id inside
        // this content.
        setContentView(R.layout.activity_customer_information);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.information));
        // The caller must put both extras in the intent, because getExtras() returns null when no
        // extras were attached. A missing key only yields a null string.
        String customerId = getIntent().getExtras().getString(CUSTOMER_ID);//客户id
        String customerStatus = getIntent().getExtras().getString(CUSTOMER_STATUS);//客户状态

        customerInformationRequest = new CustomerInformationRequest(new DataCallback<Envelope<CustomerData>>() {
            @Override
            public void onSuccess(Envelope<CustomerData> customerDataEnvelope) {
                // A delivered reply can still report failure. In that case its message is shown as
                // a toast and no view changes.
                if (customerDataEnvelope.isSuccess()) {
                    CustomerData data = customerDataEnvelope.data;
                    tvCustomerName.setText(data.getName());
                    tvCustomerSex.setText(data.getGender());
                    tvCustomerMobile.setText(data.getMobile());
                    // The birthday value is turned into a date string by DateUtils.timestampToDate
                    // before it is shown.
                    tvCustomerBirth.setText(DateUtils.timestampToDate(data.getEndBirthday()));
                    tvCustomerCertificate.setText(data.getCertificate());
                    // The three parts are joined with no separator, so "A", "B" and "C" display as
                    // "ABC". Java string concatenation would write a null part as "null".
                    tvCustomerCity.setText(data.getProvince() + data.getCity() + data.getDistrict());
                    tvCustomerSource.setText(data.getCustome_source());
                    tvCustomerState.setText(data.getCurrentState());
                    tvCustomerRemark.setText(data.getCustomeRemark());
                    tvCustomerAffiliation.setText(data.getSaleName());

                    // Only the name and city views get this gravity adjustment, and only after
                    // their new text has been set.
                    TextViewUtils.setGravityByLineCount(tvCustomerName);
                    TextViewUtils.setGravityByLineCount(tvCustomerCity);
                } else {
                    makeToast(customerDataEnvelope.getMesage());
                }

            }

            @Override
            public void onError(int errorCode, String message) {
                // On a transport error the message is shown as a toast, and errorCode is ignored.
                makeToast(message);
            }
        });
        //数据参数
        CustomerInformationParamsData customerInformationParamsData = new CustomerInformationParamsData();
        customerInformationParamsData.setId(customerId);
        customerInformationParamsData.setUserStatus(customerStatus);
        // The parameters are turned into JSON with Gson and must be handed to the request through
        // setParams before execute(this) sends it.
        String mJson = new Gson().toJson(customerInformationParamsData);
        customerInformationRequest.setParams(mJson);
        customerInformationRequest.execute(this);
    }

    @Override
    public void whenDestroy() {
        // The null check covers the case where the activity is destroyed before initView has
        // created the request.
        if (customerInformationRequest != null)
            customerInformationRequest.cancel();
    }
}
