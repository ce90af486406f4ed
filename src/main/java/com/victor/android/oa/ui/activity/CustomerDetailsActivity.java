/*
 * Shows a customer's detail menu and opens one screen per row. initView reads the customer and the
 * enter type from the launch extras, titles the toolbar with the customer name, and attaches click
 * handling only when a customer is present. onClick then picks a target screen by the id of the
 * clicked row. The basic-information row chooses among five screens by the customer's status()
 * value, and the contract row opens the contract list scoped to this customer.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.model.CustomerData;

/**
 * 客户详情
 */
public class CustomerDetailsActivity extends BaseToolBarActivity implements View.OnClickListener {

    public static final String CUSTOMER_DATA = "customerData";

    public static final String ENTER_TYPE = "enterType";

    public static final int REQUEST_CODE = 200;

    @Bind(R.id.rl_basic_information)
    RelativeLayout rlBasicInformation;

    @Bind(R.id.rl_associated_contract)
    RelativeLayout rlAssociatedContract;

    @Bind(R.id.rl_account_details)
    RelativeLayout rlAccountDetails;

    @Bind(R.id.rl_ownership_information)
    RelativeLayout rlOwnershipInformation;

    private CustomerData customerData;

    /**
     * Passed unchanged to the contract list, which passes it on to the contract detail screens.
     */
    private String enterType;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_customer_details);
        // initView uses the four rows bound here, so binding has to happen first.
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        // The launching intent must carry extras. When there is no customer, the rows get no
        // listener, so clicks reach the handlers below only when customerData is set.
        customerData = getIntent().getExtras().getParcelable(CUSTOMER_DATA);
        enterType = getIntent().getExtras().getString(ENTER_TYPE);

        if (customerData != null) {
            setToolTitle(customerData.getCustomerName());
            rlBasicInformation.setOnClickListener(this);
            rlAssociatedContract.setOnClickListener(this);
            rlAccountDetails.setOnClickListener(this);
            rlOwnershipInformation.setOnClickListener(this);
        }
    }

    private void basicInformation() {
        // Each of the five cases opens its own information screen with the same two extras, the
        // customer id and the user status. Any other value opens nothing.
        switch (customerData.status()) {
            case COMPANY:
                Intent companyIntent = new Intent(this, CompanyInformationActivity.class);
                companyIntent.putExtra("customerId", customerData.getId());
                companyIntent.putExtra("customerStatus", customerData.getUserStatus());
                startActivity(companyIntent);
                break;
            case INDUSTRY:
                Intent industryIntent = new Intent(this, IndustryInformationActivity.class);
                industryIntent.putExtra("customerId", customerData.getId());
                industryIntent.putExtra("customerStatus", customerData.getUserStatus());
                startActivity(industryIntent);
                break;
            case LIFE:
                Intent lifeIntent = new Intent(this, LifeInformationActivity.class);
                lifeIntent.putExtra("customerId", customerData.getId());
                lifeIntent.putExtra("customerStatus", customerData.getUserStatus());
                startActivity(lifeIntent);
                break;
            case JOIN:
                Intent joinIntent = new Intent(this, JoinInformationActivity.class);
                joinIntent.putExtra("customerId", customerData.getId());
                joinIntent.putExtra("customerStatus", customerData.getUserStatus());
                startActivity(joinIntent);
                break;
            case TEENAGER:
                Intent teenagerIntent = new Intent(this, TeenagerInformationActivity.class);
                teenagerIntent.putExtra("customerId", customerData.getId());
                teenagerIntent.putExtra("customerStatus", customerData.getUserStatus());
                startActivity(teenagerIntent);
                break;
        }
    }

    private void associatedContract() {
        Intent intent = new Intent(this, CustomerAssociatedContractActivity.class);
        intent.putExtra(CustomerAssociatedContractActivity.CUSTOMER_ID, customerData.getId());
        // An empty status with this customer's id makes the list show the associated-contract
        // title and send no status filter, as long as the id is non-empty.
        intent.putExtra(CustomerAssociatedContractActivity.CONTRACT_STATUS, "");
        intent.putExtra(CustomerAssociatedContractActivity.ENTER_TYPE, enterType);
        startActivity(intent);
    }

    private void accountDetails() {
        Intent intent = new Intent(this, CustomerAccountDetailsActivity.class);
        // The account details and ownership screens receive the whole customer object under
        // "customerData".
        intent.putExtra("customerData", customerData);
        startActivity(intent);
    }

    private void ownershipInformation() {
        Intent intent = new Intent(this, CustomerOwnershipInformationActivity.class);
        intent.putExtra("customerData", customerData);
        startActivity(intent);
    }

    @Override
    public void whenDestroy() {

    }

    @Override
    public void onClick(View view) {
        // Rows are told apart by view id, each mapped to one handler. Clicks from any other view
        // do nothing.
        switch (view.getId()) {
            case R.id.rl_basic_information:
                basicInformation();
                break;
            case R.id.rl_associated_contract:
                associatedContract();
                break;
            case R.id.rl_account_details:
                accountDetails();
                break;
            case R.id.rl_ownership_information:
                ownershipInformation();
                break;
        }
    }
}
