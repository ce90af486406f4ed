/*
 * Shows who owns a customer and the customer's course, delivery and payment details on a details
 * page. onAttach reads the customer id and status from the hosting details activity, onCreateView
 * inflates and binds the layout, and onViewCreate sends one request whose JSON parameters carry
 * that id and status. The success callback fills the text fields and reveals the course block only
 * when class information comes back. whenDestroy cancels the request.
 */
package com.victor.android.oa.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.ui.BaseFragment;
import com.victor.android.oa.httprequest.CustomerInformationRequest;
import com.victor.android.oa.model.CustomerData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.CustomerInformationParamsData;
import com.victor.android.oa.ui.activity.CustomerPageDetailsActivity;

public class CustomerOwnershipInformationFragment extends BaseFragment {
    @Bind(R.id.tvCustomerCreator)
    TextView tvCustomerCreator;
    @Bind(R.id.tvCustomerService)
    TextView tvCustomerService;
    @Bind(R.id.tvCustomerTeam)
    TextView tvCustomerTeam;
    @Bind(R.id.tvCustomerCompany)
    TextView tvCustomerCompany;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvCourse)
    TextView tvCourse;
    @Bind(R.id.tvStatus)
    TextView tvStatus;
    @Bind(R.id.tvEntering)
    TextView tvEntering;
    @Bind(R.id.tvEndDateOfPayment)
    TextView tvEndDateOfPayment;
    @Bind(R.id.tvEndDateOfCourse)
    TextView tvEndDateOfCourse;
    @Bind(R.id.lyCourse)
    LinearLayout lyCourse;

    /**
     * Set from the host activity in onAttach, before any view exists, and sent as the id and user
     * status of the request.
     */
    private String customerId;
    private String customerStatus;
    /**
     * Held so whenDestroy can cancel it; null until the first load.
     */
    private CustomerInformationRequest customerInformationRequest;

    public static Fragment newInstance() {
        return new CustomerOwnershipInformationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_customer_profile, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreate(Bundle savedInstanceState) {
        loadCustomerInformation();
    }

    private void loadCustomerInformation() {
        // Shows the logged-in user's name at once; a successful reply replaces it with the creator
        // name from the server.
        tvCustomerCreator.setText(LoginUserData.getLoginUser().getName());
        customerInformationRequest = new CustomerInformationRequest(new DataCallback<Envelope<CustomerData>>() {
            @Override
            public void onSuccess(Envelope<CustomerData> serverData) {
                // A reply that is not marked successful leaves every field unchanged and shows
                // nothing.
                if (serverData.isSuccess()) {
                    CustomerData customerData = serverData.data;
                    tvCustomerCreator.setText(customerData.getCreateName());
                    tvCustomerTeam.setText(customerData.getSaleName());
                    tvCustomerService.setText(customerData.getServiceName());
                    // The course block becomes visible only when class information is present;
                    // without it, the delivery and payment lines are not filled either.
                    if (customerData.getClassInfo() != null) {
                        lyCourse.setVisibility(View.VISIBLE);
                        tvCourse.setText(customerData.getClassInfo().getClass_name());
                        // With no punch record, the status reads as not delivered and the latest
                        // class date label has no date; otherwise the punch record's creation time
                        // fills it.
                        if (customerData.getPunchInfo() == null) {
                            tvStatus.setText("交付状态: 未交付");
                            tvEndDateOfCourse.setText("最近上课日期:");
                        } else {
                            tvStatus.setText("交付状态: 已交付");
                            tvEndDateOfCourse.setText("最近上课日期:  " + customerData.getPunchInfo().getCreateTime());
                        }
                        // The payment recorder and last payment date are written only when a
                        // record exists, so otherwise they keep the layout's text.
                        if (customerData.getRecordInfo() != null) {
                            tvEntering.setText("打款录入人:  " + customerData.getRecordInfo().getRecord_name());
                            tvEndDateOfPayment.setText("最后付款日期:  " + customerData.getRecordInfo().getCreate_time());
                        }

                    }

                }
            }

            @Override
            public void onError(int stateCode, String message) {
                makeToast(message);
            }
        });
        CustomerInformationParamsData customerInformationParamsData = new CustomerInformationParamsData();
        customerInformationParamsData.setId(customerId);
        customerInformationParamsData.setUserStatus(customerStatus);
        // The home page flag is always sent as the string "1" from this screen.
        customerInformationParamsData.setCustomeHomePage("1");
        String param = new Gson().toJson(customerInformationParamsData);
        customerInformationRequest.setParams(param);
        customerInformationRequest.execute(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Because of this cast, the fragment can only be attached to a
        // CustomerPageDetailsActivity; any other host throws ClassCastException here.
        CustomerPageDetailsActivity activity = (CustomerPageDetailsActivity) context;
        customerId = activity.getCustomerId();
        customerStatus = activity.getCustomerStatus();

    }

    @Override
    public void whenDestroy() {
        // The request exists only once loadCustomerInformation has run, hence the null check.
        if (customerInformationRequest != null) {
            customerInformationRequest.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the destroyed view hierarchy is not kept alive.
        ButterKnife.unbind(this);
    }
}
