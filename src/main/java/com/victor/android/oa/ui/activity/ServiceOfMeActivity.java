/*
 * Shows a dashboard for the logged-in user: a headcount, customer rows, a six-cell sales grid, a
 * nine-cell transaction grid and a chasing-payment block, all filled from one home-page request.
 * onPostCreate sends that request through getServiceData. On a successful envelope the response is
 * kept in serviceData and four init methods rebuild the sections in a fixed order. Taps on sale
 * cells, arrow images or customer names first check the user's role, then either open a list or
 * detail screen with a time range or show a no-permission toast. A RESULT_OK return from a screen
 * started for a result reloads everything.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.CalendarUtil;
import com.victor.android.oa.base.tools.ResourceUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.ServiceHomePageRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.SalePageData;
import com.victor.android.oa.model.ServiceHomePageData;
import com.victor.android.oa.model.ServicePageData;
import com.victor.android.oa.model.TransactionPageData;
import com.victor.android.oa.model.params.CustomerListParamsData;
import com.victor.android.oa.ui.adapter.GridSalePageAdapter;
import com.victor.android.oa.ui.adapter.GridTransactionPageAdapter;

import java.util.ArrayList;

public class ServiceOfMeActivity extends BaseToolBarActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.number_server)
    TextView numberServer;
    @Bind(R.id.iv_service_arrow)
    ImageView ivServiceArrow;
    @Bind(R.id.ly_customer)
    LinearLayout lyCustomer;
    @Bind(R.id.gv_sale)
    GridView gvSale;
    @Bind(R.id.iv_transaction)
    ImageView ivTransaction;
    @Bind(R.id.gv_transaction)
    GridView gvTransaction;
    @Bind(R.id.iv_chasing_payment)
    ImageView ivChasingPayment;
    @Bind(R.id.ly_chasing_payment)
    LinearLayout lyChasingPayment;
    private GridSalePageAdapter gridSalePageAdapter;
    /**
     * titles and num are shared scratch arrays. initSaleData and initTransactionData each assign
     * them, and their grid builders read them straight away, so each assignment must stay paired
     * with its own builder call.
     */
    private String[] titles;
    private int[] images;
    private GridTransactionPageAdapter gridTransactionPageAdapter;
    private String[] money;
    private String[] num;
    /**
     * Holds the last successful response and is set to null on the query-error status. Every init
     * method reads it, and they only run after a success has set it.
     */
    private ServiceHomePageData serviceData;
    private ServiceHomePageRequest serviceHomePageRequest;
    /**
     * Both lists are recreated on each successful load, so the grid positions passed to
     * onItemClick match the adapter's current data.
     */
    private ArrayList<SalePageData> salePageDataArrayList;
    private ArrayList<TransactionPageData> transactionPageDataArrayList;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_service_of_me);
        // Binding must come after setContentView, because the required view lookups search the
        // layout that call inflates.
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        setToolTitle(getString(R.string.service_of_me));
        // The request's callback writes into the bound views, so it is only started after onCreate
        // has bound them.
        getServiceData();
    }

    /**
     * Rebuilds the customer rows from serviceData.getCustomeList(). Old rows are removed first so
     * that a reload does not stack duplicates; an empty list leaves the section empty.
     */
    private void initServiceData() {
        lyCustomer.removeAllViews();
        for (int j = 0; j < serviceData.getCustomeList().size(); j++) {
            View view1 = View.inflate(ServiceOfMeActivity.this, R.layout.item_customer_three_data, null);
            TextView customerName = (TextView) view1.findViewById(R.id.customer_name);
            TextView contractNum = (TextView) view1.findViewById(R.id.contract_num);
            TextView recordNum = (TextView) view1.findViewById(R.id.record_num);
            TextView refundNum = (TextView) view1.findViewById(R.id.refund_num);
            TextView payment = (TextView) view1.findViewById(R.id.payment);
            lyCustomer.addView(view1);
            // index copies the loop variable so that each row's listener opens its own customer.
            // The entry is looked up in serviceData at tap time, not captured when the row is
            // built.
            final int index = j;
            customerName.setText(serviceData.getCustomeList().get(j).getCustome_name());
            // Each amount is shown as received with the 元 suffix; a null price from the server
            // would make concat throw here.
            contractNum.setText(serviceData.getCustomeList().get(j).getTotal_price().concat("元"));
            recordNum.setText(serviceData.getCustomeList().get(j).getRefund_price().concat("元"));
            refundNum.setText(serviceData.getCustomeList().get(j).getAmount_price().concat("元"));
            payment.setText(serviceData.getCustomeList().get(j).getReturn_price().concat("元"));
            customerName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    relevanceContract(serviceData.getCustomeList().get(index));
                }
            });
        }
    }


    /**
     * Builds and sends the home-page request. Views are only filled when the envelope reports
     * success. Status 301 clears serviceData and the customer rows silently, with no toast. Any
     * other failure toasts the server message.
     */
    private void getServiceData() {
        serviceHomePageRequest = new ServiceHomePageRequest(new DataCallback<Envelope<ServiceHomePageData>>() {
            @Override
            public void onSuccess(Envelope<ServiceHomePageData> serviceHomePageDataEnvelope) {
                if (serviceHomePageDataEnvelope.isSuccess()) {
                    serviceData = new ServiceHomePageData();
                    serviceData = serviceHomePageDataEnvelope.data;
                    // The header number is page.count with the 人 suffix.
                    numberServer.setText(serviceHomePageDataEnvelope.page.count + "人");
                    // The order matters: initSaleData and initTransactionData each overwrite
                    // titles and num and consume them at once. A change that splits an assignment
                    // from its grid builder would pair titles with the wrong counts.
                    initServiceData();
                    initSaleData();
                    initTransactionData();
                    initChasingPaymentData();
                } else if (serviceHomePageDataEnvelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                    serviceData = null;
                    lyCustomer.removeAllViews();
                } else {
                    makeToast(serviceHomePageDataEnvelope.getMesage());
                }
            }

            @Override
            public void onError(int error, String msg) {
                // Transport failures are only toasted; the sections keep whatever the previous
                // load drew.
                makeToast(msg);
            }
        });
        CustomerListParamsData customerListParamsData = new CustomerListParamsData();
        // The request is scoped by the logged-in user's id. level is added only when the user
        // status value is not "7", so for that status no level is sent.
        customerListParamsData.setUid(LoginUserData.getLoginUser().getId());
        if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7")) {
            customerListParamsData.setLevel(LoginUserData.getLoginUser().getLevel());
        }
        customerListParamsData.setOffset(3);
        Gson gson = new Gson();
        // The parameter object is serialized to a JSON string with Gson and handed to the request
        // before execute sends it.
        String param = gson.toJson(customerListParamsData);
        serviceHomePageRequest.setParams(param);
        serviceHomePageRequest.execute(ServiceOfMeActivity.this);
    }

    /**
     * Replaces the chasing-payment block with one freshly inflated item_chasing_payment row;
     * removing first keeps reloads from stacking rows. It also overwrites the shared titles array
     * with R.array.chaising_payment.
     */
    private void initChasingPaymentData() {
        titles = ResourceUtils.getStringArray(R.array.chaising_payment);
        for (int i = 0; i < titles.length; i++) {
            ServicePageData servicePageData = new ServicePageData();
            servicePageData.setTitle(titles[i]);
        }
        lyChasingPayment.removeAllViews();
        View view1 = View.inflate(ServiceOfMeActivity.this, R.layout.item_chasing_payment, null);
        TextView title1 = (TextView) view1.findViewById(R.id.titleText);
        TextView numText = (TextView) view1.findViewById(R.id.numText);
        TextView moneyText = (TextView) view1.findViewById(R.id.moneyText);
        TextView refundText = (TextView) view1.findViewById(R.id.refundText);
        lyChasingPayment.addView(view1);
    }

    @Override
    public void whenDestroy() {

    }

    /**
     * Builds six sale cells. Titles come from R.array.sale, with a fixed drawable for each
     * position and counts from serviceData.getMarket() in the order customer, contract, record,
     * refund, visit, enroll. setGridData indexes images and num by title position, so R.array.sale
     * must hold no more than six entries.
     */
    private void initSaleData() {
        salePageDataArrayList = new ArrayList<>();
        titles = ResourceUtils.getStringArray(R.array.sale);
        images = new int[]{R.drawable.add_customer, R.drawable.add_contrant, R.drawable.add_payment, R.drawable.add_refund, R.drawable.add_followup, R.drawable.apply_enroll};
        String customercount = serviceData.getMarket().getCustome();
        String followcount = serviceData.getMarket().getVisit();
        String enrollCount = serviceData.getMarket().getEnroll();
        // contract, record and refund are turned into strings with + "", while the other three
        // values are used as returned.
        num = new String[]{customercount, serviceData.getMarket().getContract() + "", serviceData.getMarket().getRecord() + "", serviceData.getMarket().getRefund() + "", followcount, enrollCount};
        setGridData();
    }

    /**
     * Flattens the three trade categories into nine cells. They are grouped as contract, then
     * record, then refund, and within each group as total, confirmed, unconfirmed. For example,
     * cell 4 holds getRecord().getConfirm_total_num() in num and getConfirm_total_price() in
     * money. R.array.transaction must hold at most nine titles, since num and money are indexed by
     * title position.
     */
    private void initTransactionData() {
        transactionPageDataArrayList = new ArrayList<>();
        titles = ResourceUtils.getStringArray(R.array.transaction);
        String contractZhuangTaiNum = serviceData.getTrade().getContract().getTotal_num() + "";
        String paymentZhuangTaiNum = serviceData.getTrade().getRecord().getTotal_num() + "";
        String refundZhuangTaiNum = serviceData.getTrade().getRefund().getTotal_num() + "";
        String contractAfterSaleNum = serviceData.getTrade().getContract().getConfirm_total_num() + "";
        String paymentAfterSalNum = serviceData.getTrade().getRecord().getConfirm_total_num() + "";
        String refundAfterSaleNum = serviceData.getTrade().getRefund().getConfirm_total_num() + "";
        String contractSaleNum = serviceData.getTrade().getContract().getUnconfirm_total_num() + "";
        String paymentSaleNum = serviceData.getTrade().getRecord().getUnconfirm_total_num() + "";
        String refundSaleNum = serviceData.getTrade().getRefund().getUnconfirm_total_num() + "";
        String contractZhuangTaiMoney = serviceData.getTrade().getContract().getTotal_price() + "";
        String paymentZhuangTaiMoney = serviceData.getTrade().getRecord().getTotal_price() + "";
        String refundZhuangTaiMoney = serviceData.getTrade().getRefund().getTotal_price() + "";
        String contractAfterSaleMoney = serviceData.getTrade().getContract().getConfirm_total_price() + "";
        String paymentAfterSaleMoney = serviceData.getTrade().getRecord().getConfirm_total_price() + "";
        String refundAfterSaleMoney = serviceData.getTrade().getRefund().getConfirm_total_price() + "";
        String contractSaleMoney = serviceData.getTrade().getContract().getUnconfirm_total_price() + "";
        String paymentSaleMoney = serviceData.getTrade().getRecord().getUnconfirm_total_price() + "";
        String refundSaleMoney = serviceData.getTrade().getRefund().getUnconfirm_total_price() + "";
        num = new String[]
                {contractZhuangTaiNum, contractAfterSaleNum, contractSaleNum,
                        paymentZhuangTaiNum, paymentAfterSalNum, paymentSaleNum,
                        refundZhuangTaiNum, refundAfterSaleNum, refundSaleNum};
        money = new String[]
                {contractZhuangTaiMoney, contractAfterSaleMoney, contractSaleMoney,
                        paymentZhuangTaiMoney, paymentAfterSaleMoney, paymentSaleMoney,
                        refundZhuangTaiMoney, refundAfterSaleMoney, refundSaleMoney};
        setGridTransactionData();
    }

    /**
     * Appends one SalePageData per title to the list initSaleData has just recreated, then sets a
     * new adapter. Only this grid gets the activity as its item-click listener, so onItemClick
     * positions always refer to sale cells.
     */
    private void setGridData() {
        gvSale.setOnItemClickListener(this);
        for (int i = 0; i < titles.length; i++) {
            SalePageData salePageData = new SalePageData();
            salePageData.setTitle(titles[i]);
            salePageData.setImage(images[i]);
            salePageData.setNum(num[i]);
            salePageDataArrayList.add(salePageData);
        }
        gridSalePageAdapter = new GridSalePageAdapter(ServiceOfMeActivity.this, salePageDataArrayList);
        gvSale.setAdapter(gridSalePageAdapter);
    }

    /**
     * Pairs each transaction title with the count and amount at the same index, then sets a fresh
     * adapter; gvTransaction gets no item-click listener.
     */
    private void setGridTransactionData() {
        for (int i = 0; i < titles.length; i++) {
            TransactionPageData transactionPageData = new TransactionPageData();
            transactionPageData.setTitle(titles[i]);
            transactionPageData.setNum(num[i]);
            transactionPageData.setMoney(money[i]);
            transactionPageDataArrayList.add(transactionPageData);
        }
        gridTransactionPageAdapter = new GridTransactionPageAdapter(ServiceOfMeActivity.this, transactionPageDataArrayList);
        gvTransaction.setAdapter(gridTransactionPageAdapter);

    }

    /**
     * The service arrow passes empty start and end strings. The transaction image passes the
     * current year-month plus "-1" as start and today's date string as end.
     */
    @OnClick({R.id.iv_service_arrow, R.id.iv_transaction, R.id.iv_chasing_payment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_service_arrow:
                queryCustomer("", "");
                break;
            case R.id.iv_transaction:
                transactionContract(CalendarUtil.getCurrentYearMonth() + "-" + "1", CalendarUtil.getTodayString());
                break;
            case R.id.iv_chasing_payment:

                break;
        }
    }

    /**
     * Opens the customer list with enterType "service" and an empty customer_status. Roles outside
     * the listed seven, FINANCIAL among them, get the no-permission toast.
     */
    private void queryCustomer(String startTime, String endTime) {
        switch (LoginUserData.getLoginUser().userStatus()) {
            case SUPER_ADMINISTRATOR:
            case ADMIN_MANAGER:
            case FRANCHISEE:
            case SALE:
            case APPROVAL:
            case USERTYPEBOSS:
            case USERTYPEMAINTENANCE:
                //做跳转操作
                Intent intent = new Intent(ServiceOfMeActivity.this, NewCustomerListActivity.class);
                intent.putExtra("customer_status", "");
                intent.putExtra("start_time", startTime);
                intent.putExtra("end_time", endTime);
                intent.putExtra("enterType", "service");
                startActivity(intent);
                break;
            default:
                makeToast(getString(R.string.no_power_promt));
                break;
        }
    }

    /**
     * Uses the same role gate as queryCustomer plus FINANCIAL, and opens the transaction screen in
     * "selected" mode with the given range.
     */
    private void transactionContract(String startTime, String endTime) {
        switch (LoginUserData.getLoginUser().userStatus()) {
            case SUPER_ADMINISTRATOR:
            case ADMIN_MANAGER:
            case FRANCHISEE:
            case SALE:
            case APPROVAL:
            case USERTYPEBOSS:
            case USERTYPEMAINTENANCE:
            case FINANCIAL:
                //做跳转操作
                Intent intent = new Intent(ServiceOfMeActivity.this, TransactionActivity.class);
                intent.putExtra("enterType", "selected");
                intent.putExtra("start_time", startTime);
                intent.putExtra("end_time", endTime);
                intent.putExtra(String.valueOf(0), 0);
                startActivity(intent);
                break;
            default:
                makeToast(getString(R.string.no_power_promt));
                break;
        }
    }

    /**
     * Started for a result with CustomerPageDetailsActivity.REQUEST_CODE, so a RESULT_OK return
     * reaches onActivityResult and reloads the dashboard. The id, name and status passed on come
     * from the tapped row's customer entry.
     */
    private void relevanceContract(ServiceHomePageData.CustomeListBean data) {
        switch (LoginUserData.getLoginUser().userStatus()) {
            case SUPER_ADMINISTRATOR:
            case ADMIN_MANAGER:
            case FRANCHISEE:
            case SALE:
            case APPROVAL:
            case USERTYPEBOSS:
            case USERTYPEMAINTENANCE:
            case FINANCIAL:
                //做跳转操作
                Intent intent = new Intent(ServiceOfMeActivity.this, CustomerPageDetailsActivity.class);
                intent.putExtra("enterType", "");
                intent.putExtra("customerId", data.getCustome_id());
                intent.putExtra("customerName", data.getCustome_name());
                intent.putExtra("customerStatus", data.getUserstatus());
                intent.putExtra(String.valueOf(0), 0);
                startActivityForResult(intent, CustomerPageDetailsActivity.REQUEST_CODE);
                break;
            default:
                makeToast(getString(R.string.no_power_promt));
                break;
        }
    }

    /**
     * Opens the contract list in "selected" mode with empty customerId and contractStatus extras
     * and the given range; FINANCIAL is allowed here.
     */
    private void queryContract(String startTime, String endTime) {
        switch (LoginUserData.getLoginUser().userStatus()) {
            case SUPER_ADMINISTRATOR:
            case ADMIN_MANAGER:
            case FRANCHISEE:
            case SALE:
            case APPROVAL:
            case USERTYPEBOSS:
            case USERTYPEMAINTENANCE:
            case FINANCIAL:
                //做跳转操作
                Intent intent = new Intent(ServiceOfMeActivity.this, CustomerAssociatedContractActivity.class);
                intent.putExtra("customerId", "");
                intent.putExtra("contractStatus", "");
                intent.putExtra("enterType", "selected");
                intent.putExtra("start_time", startTime);
                intent.putExtra("end_time", endTime);
                startActivity(intent);
                break;
            default:
                makeToast(getString(R.string.no_power_promt));
                break;
        }
    }

    /**
     * Opens the remit record list with empty customerId and contractStatus extras and the given
     * range, under the same eight-role gate as queryContract.
     */
    private void queryPayment(String startTime, String endTime) {
        switch (LoginUserData.getLoginUser().userStatus()) {
            case SUPER_ADMINISTRATOR:
            case ADMIN_MANAGER:
            case FRANCHISEE:
            case SALE:
            case APPROVAL:
            case USERTYPEBOSS:
            case USERTYPEMAINTENANCE:
            case FINANCIAL:
                //做跳转操作
                Intent intent = new Intent(ServiceOfMeActivity.this, RemitRecordListActivity.class);
                intent.putExtra("customerId", "");
                intent.putExtra("contractStatus", "");
                intent.putExtra("start_time", startTime);
                intent.putExtra("end_time", endTime);
                startActivity(intent);
                break;
            default:
                makeToast(getString(R.string.no_power_promt));
                break;
        }
    }

    /**
     * Opens the refund list with needApproved set to false and the given range, under the
     * eight-role gate.
     */
    private void queryRefund(String startTime, String endTime) {
        switch (LoginUserData.getLoginUser().userStatus()) {
            case SUPER_ADMINISTRATOR:
            case ADMIN_MANAGER:
            case FRANCHISEE:
            case SALE:
            case APPROVAL:
            case USERTYPEBOSS:
            case USERTYPEMAINTENANCE:
            case FINANCIAL:
                //做跳转操作
                Intent intent = new Intent(ServiceOfMeActivity.this, RefundListActivity.class);
                intent.putExtra("needApproved", false);
                intent.putExtra("start_time", startTime);
                intent.putExtra("end_time", endTime);
                startActivity(intent);
                break;
            default:
                makeToast(getString(R.string.no_power_promt));
                break;
        }
    }

    /**
     * Unlike the contract, payment and refund launches, this gate leaves out FINANCIAL.
     */
    private void queryVisit(String startTime, String endTime) {
        switch (LoginUserData.getLoginUser().userStatus()) {
            case SUPER_ADMINISTRATOR:
            case ADMIN_MANAGER:
            case FRANCHISEE:
            case SALE:
            case APPROVAL:
            case USERTYPEBOSS:
            case USERTYPEMAINTENANCE:
                //做跳转操作
                Intent intent = new Intent(ServiceOfMeActivity.this, VisitListActivity.class);
                intent.putExtra("start_time", startTime);
                intent.putExtra("end_time", endTime);
                startActivity(intent);
                break;
            default:
                makeToast(getString(R.string.no_power_promt));
                break;
        }
    }

    /**
     * Like queryVisit, this allows seven roles, leaving out FINANCIAL.
     */
    private void queryEnroll(String startTime, String endTime) {
        switch (LoginUserData.getLoginUser().userStatus()) {
            case SUPER_ADMINISTRATOR:
            case ADMIN_MANAGER:
            case FRANCHISEE:
            case SALE:
            case APPROVAL:
            case USERTYPEBOSS:
            case USERTYPEMAINTENANCE:
                //做跳转操作
                Intent intent = new Intent(ServiceOfMeActivity.this, EnrollListActivity.class);
                intent.putExtra("start_time", startTime);
                intent.putExtra("end_time", endTime);
                startActivity(intent);
                break;
            default:
                makeToast(getString(R.string.no_power_promt));
                break;
        }
    }

    /**
     * Maps the tapped sale cell to its list screen by the cell's type. Each launch gets a range
     * from the current year-month plus "-1" to today's date string, and a type outside the six
     * cases does nothing. The position indexes salePageDataArrayList directly, which works because
     * gvSale's adapter was built from that same list.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        SalePageData gridData = salePageDataArrayList.get(i);
        switch (gridData.types()) {
            case ADDED_CUSTOMER_NUM:
                queryCustomer(CalendarUtil.getCurrentYearMonth() + "-" + "1", CalendarUtil.getTodayString());
                break;
            case ADDED_CONTRACT_NUM:
                queryContract(CalendarUtil.getCurrentYearMonth() + "-" + "1", CalendarUtil.getTodayString());
                break;
            case ADDED_PAYMENT_NUM:
                queryPayment(CalendarUtil.getCurrentYearMonth() + "-" + "1", CalendarUtil.getTodayString());
                break;
            case ADDED_REFUND_NUM:
                queryRefund(CalendarUtil.getCurrentYearMonth() + "-" + "1", CalendarUtil.getTodayString());
                break;
            case ADDED_VISIT_NUM:
                queryVisit(CalendarUtil.getCurrentYearMonth() + "-" + "1", CalendarUtil.getTodayString());
                break;
            case ADDED_APPLY_NUM:
                queryEnroll(CalendarUtil.getCurrentYearMonth() + "-" + "1", CalendarUtil.getTodayString());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code triggers a full reload, which redraws every
        // section.
        if (resultCode == RESULT_OK) {
            getServiceData();
        }
    }
}
