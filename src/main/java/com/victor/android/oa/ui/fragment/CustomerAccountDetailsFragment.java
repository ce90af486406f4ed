/*
 * Shows one customer's account figures and ticket list inside CustomerPageDetailsActivity.
 * onAttach reads the customer id and name from the host activity. onCreateView then inflates and
 * binds the layout, shows or hides the transfer button by the logged-in user's role, and starts
 * two asynchronous requests whose callbacks fill the money labels and the ticket rows. The same id
 * and name travel as intent extras to the consumption and transfer screens. whenDestroy cancels
 * both requests, and onDestroyView unbinds the views.
 */
package com.victor.android.oa.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.base.tools.MoneyUtils;
import com.victor.android.oa.base.ui.BaseFragment;
import com.victor.android.oa.httprequest.CustomerAccountRequest;
import com.victor.android.oa.httprequest.TicketsRequest;
import com.victor.android.oa.model.CustomerAccountData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.TicketBean;
import com.victor.android.oa.model.TicketData;
import com.victor.android.oa.model.params.CustomerAccountParamData;
import com.victor.android.oa.model.params.TicketParamsData;
import com.victor.android.oa.ui.activity.ConsumptionCustomerDetailsActivity;
import com.victor.android.oa.ui.activity.CustomerPageDetailsActivity;
import com.victor.android.oa.ui.activity.TransferCustomerActivity;

import java.util.ArrayList;

public class CustomerAccountDetailsFragment extends BaseFragment {

    @Bind(R.id.tv_have_payment)
    TextView tvHavePayment;

    @Bind(R.id.tv_need_payment)
    TextView tvNeedPayment;

    @Bind(R.id.tv_delivered)
    TextView tvDelivered;

    @Bind(R.id.tv_date_payment)
    TextView tvDatePayment;

    @Bind(R.id.tv_balance)
    TextView tvBalance;

    @Bind(R.id.tv_customer_status)
    TextView tvCustomerStatus;

    @Bind(R.id.rl_customer_consumption)
    RelativeLayout rlCustomerConsumption;

    @Bind(R.id.btn_transfer)
    TextView btnTransfer;

    @Bind(R.id.tv_refund_price)
    TextView tvRefundPrice;

    @Bind(R.id.tv_use_balance)
    TextView tvUseBalance;

    @Bind(R.id.ly_title)
    LinearLayout lyTitle;

    @Bind(R.id.ly_my_tickets)
    LinearLayout lyMyTickets;

    /**
     * Null until onAttach copies it from the host activity. It is sent as the request parameter in
     * both loads and passed along in every outgoing intent.
     */
    private String customerId;
    private String customerName;

    /**
     * Replaced with a fresh list on every ticket response, so it is null until the first
     * successful callback.
     */
    private ArrayList<TicketBean> tickets ;
    /**
     * Holds the last successful account response. It is only written, never read back, outside the
     * success callback.
     */
    private CustomerAccountData accountData;

    /**
     * Both request objects are kept as fields so that whenDestroy can cancel them.
     */
    private CustomerAccountRequest accountRequest;
    private TicketsRequest ticketsRequest;

    /**
     * Takes no arguments, because the customer comes from the host activity in onAttach. The
     * fragment therefore only works when hosted by CustomerPageDetailsActivity.
     */
    public static Fragment newInstance() {
        return new CustomerAccountDetailsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        // With a null parent, the root view's own layout parameters are not applied against any
        // container.
        View rootView = inflater.inflate(R.layout.customer_fragment_account_details, null);
        // Must run before the next three calls, because each of them writes to bound view fields.
        ButterKnife.bind(this, rootView);
        updateTitleAndTransferButton();
        // Sends customerId as it stands at this point, so onAttach must already have set it.
        // Otherwise the request carries a null id.
        loadAccountDetails();
        loadTickets();
        return rootView;
    }

    @Override
    public void onViewCreate(Bundle savedInstanceState) {

    }

    private void updateTitleAndTransferButton() {
        lyTitle.setVisibility(View.VISIBLE);
        // Only the FRANCHISEE and SUPER_ADMINISTRATOR roles see the transfer button. For every
        // other role it is GONE and takes no space in the layout.
        switch (LoginUserData.getLoginUser().userStatus()) {
            case FRANCHISEE:
            case SUPER_ADMINISTRATOR:
                btnTransfer.setVisibility(View.VISIBLE);
                break;
            default:
                btnTransfer.setVisibility(View.GONE);
                break;
        }
    }

    private void loadAccountDetails() {
        accountRequest = 
                new CustomerAccountRequest(new DataCallback<Envelope<CustomerAccountData>>() {
                            @Override
                            public void onSuccess(Envelope<CustomerAccountData> customerAccountDataEnvelope) {
                                if (customerAccountDataEnvelope.isSuccess()){
                                    accountData=customerAccountDataEnvelope.data;
                                    tvHavePayment.setText(MoneyUtils.addYuanSign(accountData.getAmountPrice()));
                                    // The remaining amount is worked out by MoneyUtils from three
                                    // inputs: the total price, the amount already paid and the
                                    // contract refund amount.
                                    tvNeedPayment.setText(MoneyUtils.remainingAmount(accountData.getTotalPrice(),accountData.getAmountPrice(),accountData.getContractRefundAmount()));
                                    // The hit time arrives as a timestamp and is shown as a
                                    // formatted date.
                                    tvDatePayment.setText(DateUtils.timestampToDate(accountData.getHitTime()));
                                    tvCustomerStatus.setText(accountData.getCustomerStatus());
                                    tvBalance.setText(MoneyUtils.addYuanSign(accountData.getBalance()));
                                    tvDelivered.setText(MoneyUtils.addYuanSign(accountData.getConsumptionPrice()));
                                    tvRefundPrice.setText(MoneyUtils.addYuanSign(accountData.getRefundPrice()));
                                    tvUseBalance.setText(MoneyUtils.addYuanSign(accountData.getUseBalance()));
                                }else{
                                    // A query error is shown as the ticket_empty string. Any other
                                    // failure shows the server's own message, and the labels keep
                                    // their layout defaults.
                                    if (customerAccountDataEnvelope.status.code==Envelope.Status.CODE_QUERY_ERROR){
                                        makeToast(getString(R.string.ticket_empty));
                                    }else{
                                        makeToast(customerAccountDataEnvelope.getMesage());
                                    }
                                }
                            }

                            @Override
                            public void onError(int code, String errorMsg) {
                                // Network or transport failures only show a toast; nothing on
                                // screen is changed.
                                makeToast(errorMsg);
                            }
                        });
        // The parameter object is serialised to JSON with Gson and set on the request before
        // execute. The ticket load does the same.
        CustomerAccountParamData params=new CustomerAccountParamData();
        params.setId(customerId);
        Gson gson=new Gson();
        String json=gson.toJson(params);
        accountRequest.setParams(json);
        accountRequest.execute(null);
    }

    private void loadTickets() {
        ticketsRequest=new TicketsRequest(new DataCallback<Envelope<ArrayList<TicketData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<TicketData>> envelope) {
                // The list is reset before the success check. On a failed response the field ends
                // up empty, but showTickets is not called, so the rows already on screen stay.
                tickets=new ArrayList<>();
                if (envelope.isSuccess()){
                    // Only the first TicketData element's tickets are used. An empty data list
                    // still calls showTickets, which clears the container and leaves no rows.
                    if (envelope.data.size()>0){
                        tickets.addAll(envelope.data.get(0).getTicket());
                    }
                    showTickets();
                }else{
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                makeToast(errorMsg);
            }
        });
        TicketParamsData params=new TicketParamsData();
        params.setCustomerId(customerId);
        // Requests only tickets whose status parameter is "1".
        params.setStatus("1");
        Gson gson=new Gson();
        String json=gson.toJson(params);
        ticketsRequest.setParams(json);
        ticketsRequest.execute(null);
    }

    private void showTickets() {
        // Clearing first makes each response replace the rows rather than append to them.
        lyMyTickets.removeAllViews();
        for (int i = 0; i < tickets.size(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.listview_ticket_layout, null);
            CheckBox check = (CheckBox) view.findViewById(R.id.check);
            TextView tvTicketName = (TextView) view.findViewById(R.id.tv_ticket_name);
            TextView tvTicketCode = (TextView) view.findViewById(R.id.tv_ticket_code);
            TextView tvTicketPrice = (TextView) view.findViewById(R.id.tv_ticket_price);
            tvTicketName.setText(tickets.get(i).getProduct_name());
            tvTicketCode.setText(tickets.get(i).getTicket_code());
            tvTicketPrice.setText(tickets.get(i).getTicket_amount());
            // The shared row layout has a checkbox, but this list is display-only, so it is
            // hidden.
            check.setVisibility(View.GONE);
            lyMyTickets.addView(view);
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The cast throws a ClassCastException when the fragment is attached to any other activity
        // type.
        customerId=((CustomerPageDetailsActivity)activity).getCustomerId();
        customerName=((CustomerPageDetailsActivity)activity).getCustomerName();
    }

    @Override
    public void whenDestroy() {
        // Both the account and ticket requests are cancelled here.
        if (accountRequest != null) accountRequest.cancel();
        if (ticketsRequest != null) ticketsRequest.cancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this every bound field is null. View updates must therefore happen before it,
        // which is why the requests are cancelled in whenDestroy.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.btn_transfer, R.id.rl_customer_consumption})
    public void onViewClicked(View view) {
        // Both clickable views share this handler, and the view id selects the action. Clicks on
        // other ids do nothing.
        switch (view.getId()) {
            case R.id.btn_transfer:
                openTransferActivity();
                break;
            case R.id.rl_customer_consumption:
                Intent intent = new Intent(getActivity(), ConsumptionCustomerDetailsActivity.class);
                // The consumption screen receives a flag, isCustomerDetails set to true, together
                // with this customer's id and name.
                intent.putExtra("isCustomerDetails", true);
                intent.putExtra("customerId",customerId);
                intent.putExtra("customerName", customerName);
                startActivity(intent);
                break;
        }
    }

    private void openTransferActivity() {
        Intent intent = new Intent(getActivity(), TransferCustomerActivity.class);
        // The transfer screen receives this customer under the customerAId and customerAName keys,
        // with transferEdit set to false.
        intent.putExtra("customerAId", customerId);
        intent.putExtra("customerAName", customerName);
        intent.putExtra("transferEdit",false);
        startActivity(intent);
    }
}
