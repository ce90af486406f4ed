/*
 * Shows the five contract kinds and opens the contract creation screen for the one the user taps.
 * onCreate inflates the layout and binds the rows; onPostCreate then sets the title and makes the
 * activity the click listener of each row, so binding has to happen first. onClick maps each row
 * to a title string, a contract type description and a customer status code, and createContract
 * passes these as extras. The join row first checks the logged-in user's level before anything
 * opens.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.CreateCustomerRequest;
import com.victor.android.oa.model.LoginUserData;

/**
 * 选择合同类型activity
 */

public class ContractTypeActivity extends BaseToolBarActivity implements View.OnClickListener{

    @Bind(R.id.rlCompany)
    RelativeLayout rlCompany;
    @Bind(R.id.rlTeenagers)
    RelativeLayout rlTeenagers;
    @Bind(R.id.rlLife)
    RelativeLayout rlLife;
    @Bind(R.id.rlJoin)
    RelativeLayout rlJoin;
    @Bind(R.id.rlIndustry)
    RelativeLayout rlIndustry;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_contract_type);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    /**
     * Runs after the bind in onCreate, because the row fields are null until then.
     */
    private void initView(){
        setToolTitle(getString(R.string.select_contract_type));
        rlCompany.setOnClickListener(this);
        rlTeenagers.setOnClickListener(this);
        rlLife.setOnClickListener(this);
        rlJoin.setOnClickListener(this);
        rlIndustry.setOnClickListener(this);
    }

    /**
     * Nothing is loaded or requested here, so there is nothing to release on destroy.
     */
    @Override
    public void whenDestroy() {
        
    }

    /**
     * Starts CreateContractActivity with the three values under the keys "contractTitle",
     * "contractType" and "customerStatus"; the receiving screen must read the same keys.
     */
    private void createContract(String title,String type,String customerStatus){
        Intent intent = new Intent(this,CreateContractActivity.class);
        intent.putExtra("contractTitle",title);
        intent.putExtra("contractType",type);
        intent.putExtra("customerStatus",customerStatus);
        startActivity(intent);
    }

    /**
     * Only ADMIN, PROVINCE, CITY and CAREER users may create a join partner contract; every other
     * level gets a toast and no screen opens.
     */
    private void toJoinContract(){
        switch (LoginUserData.getLoginUser().userLevel()){
            case ADMIN:
            case PROVINCE:
            case CITY:
            case CAREER:
                createContract(getString(R.string.join_partner_contract),CreateContractActivity.Type.JOIN.getDescription(),
                        CreateCustomerRequest.CustomerStatus.JOIN.getCode());
                break;
            default:
                makeToast(getString(R.string.level_five_user_message));
                break;
        }
    }

    /**
     * Each of the four other rows opens the creation screen directly, pairing its own title with
     * the matching Type description and CustomerStatus code.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rlCompany:
                createContract(getString(R.string.title_company),CreateContractActivity.Type.COMPANY.getDescription(),
                        CreateCustomerRequest.CustomerStatus.COMPANY.getCode());
                break;
            case R.id.rlTeenagers:
                createContract(getString(R.string.title_adolescent),CreateContractActivity.Type.TEENAGERS.getDescription(),
                        CreateCustomerRequest.CustomerStatus.TEENAGER.getCode());
                break;
            case R.id.rlLife:
                createContract(getString(R.string.title_lifeplan),CreateContractActivity.Type.LIFE.getDescription(),
                        CreateCustomerRequest.CustomerStatus.LIFE.getCode());
                break;
            case R.id.rlJoin:
                toJoinContract();
                break;
            case R.id.rlIndustry:
                createContract(getString(R.string.title_industry),CreateContractActivity.Type.INDUSTRY.getDescription(),
                        CreateCustomerRequest.CustomerStatus.INDUSTRY.getCode());
                break;
            // Clicks from any other view are ignored.
            default:
                break;
        }
    }
}
