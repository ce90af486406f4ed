/*
 * Offers five customer kinds and opens the matching creation screen for result when a row is
 * clicked. Each launch passes the isNestedCreate flag, and all kinds except company also pass the
 * relationship-add and customer id extras plus "isNestedEdit" "0". When isNestedCreate is "2",
 * this screen returns RESULT_OK and finishes right after launching. Otherwise onActivityResult
 * copies RESULT_OK from the listed request codes into this screen's own result, which its caller
 * receives when the screen closes.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseToolBarActivity;

/**
 * 新增客户
 */
public class CustomerTypeActivity extends BaseToolBarActivity implements View.OnClickListener {

    /**
     * The caller must supply this extra, because every to* method calls equals on it.
     */
    private String isNestedCreate;

    /**
     * These starting values are overwritten in initView by getStringExtra, which returns null for
     * any extra that was not sent.
     */
    private String noMain = "";
    private String relationshipAdd = "";
    private String customerAid = "";

    @Bind(R.id.rlCompany)
    RelativeLayout rlCompany;
    @Bind(R.id.rlTeenagers)
    RelativeLayout rlTeenagers;
    @Bind(R.id.rlLife)
    RelativeLayout rlLife;
    @Bind(R.id.rlJoin)
    RelativeLayout rlJoin;
    @Bind(R.id.rlChannel)
    RelativeLayout rlChannel;

    public static final String NO_MAIN = "noMain";
    public static final String IS_NESTED_CREATE = "isNestedCreate";
    /**
     * Used as an extra key, not as a value: initView reads it and the child intents forward it
     * under this same key.
     */
    public static final String CUSTOMER_RELATIONSHIP_ADD = "1";
    public static final String CUSTOMER_ID_A = "customer_aid";
    public final static int REQUEST_CODE = 100;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_customer_type);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.customer_type));
        isNestedCreate = getIntent().getStringExtra(IS_NESTED_CREATE);
        noMain = getIntent().getStringExtra(NO_MAIN);
        relationshipAdd = getIntent().getStringExtra(CUSTOMER_RELATIONSHIP_ADD);
        customerAid = getIntent().getStringExtra(CUSTOMER_ID_A);
        // Click handling goes through this activity's onClick, which picks the target screen by
        // view id.
        rlCompany.setOnClickListener(this);
        rlTeenagers.setOnClickListener(this);
        rlLife.setOnClickListener(this);
        rlJoin.setOnClickListener(this);
        rlChannel.setOnClickListener(this);
    }

    //新增企业客户
    private void toCompany() {
        Intent intent = new Intent(CustomerTypeActivity.this, CustomerCompanyActivity.class);
        intent.putExtra(IS_NESTED_CREATE, isNestedCreate);
        startActivityForResult(intent, CustomerCompanyActivity.REQUEST_CODE);
        // With "2" the caller gets RESULT_OK at once, before the child screen has finished, and
        // this screen closes.
        if (isNestedCreate.equals("2")) {
            setResult(RESULT_OK);
            finish();
        }
    }

    //新增泛人群客户
    private void toTeenagers() {
        Intent intent = new Intent(CustomerTypeActivity.this, CustomerTeenagersActivity.class);
        intent.putExtra(IS_NESTED_CREATE, isNestedCreate);
        // Every creation screen except company is told "isNestedEdit" "0".
        intent.putExtra("isNestedEdit", "0");
        intent.putExtra(CUSTOMER_RELATIONSHIP_ADD, relationshipAdd);
        intent.putExtra(CUSTOMER_ID_A, customerAid);
        startActivityForResult(intent, CustomerTeenagersActivity.REQUEST_CODE);
        if (isNestedCreate.equals("2")) {
            setResult(RESULT_OK);
            finish();
        }
    }

    //新增生活方式客户
    private void toLife() {
        Intent intent = new Intent(CustomerTypeActivity.this, CustomerLifeActivity.class);
        intent.putExtra(IS_NESTED_CREATE, isNestedCreate);
        intent.putExtra("isNestedEdit", "0");
        intent.putExtra(CUSTOMER_RELATIONSHIP_ADD, relationshipAdd);
        intent.putExtra(CUSTOMER_ID_A, customerAid);
        startActivityForResult(intent, CustomerLifeActivity.REQUEST_CODE);
        if (isNestedCreate.equals("2")) {
            setResult(RESULT_OK);
            finish();
        }
    }

    //新增加盟商客户
    private void toJoin() {
        Intent intent = new Intent(CustomerTypeActivity.this, CustomerJoinActivity.class);
        intent.putExtra(IS_NESTED_CREATE, isNestedCreate);
        intent.putExtra("isNestedEdit", "0");
        intent.putExtra(CUSTOMER_RELATIONSHIP_ADD, relationshipAdd);
        intent.putExtra(CUSTOMER_ID_A, customerAid);
        startActivityForResult(intent, CustomerJoinActivity.REQUEST_CODE);
        if (isNestedCreate.equals("2")) {
            setResult(RESULT_OK);
            finish();
        }
    }

    //新增渠道商客户
    private void toChannel() {
        Intent intent = new Intent(CustomerTypeActivity.this, CustomerChannelActivity.class);
        intent.putExtra(IS_NESTED_CREATE, isNestedCreate);
        intent.putExtra("isNestedEdit", "0");
        intent.putExtra(CUSTOMER_RELATIONSHIP_ADD, relationshipAdd);
        intent.putExtra(CUSTOMER_ID_A, customerAid);
        startActivityForResult(intent, CustomerChannelActivity.REQUEST_CODE);
        if (isNestedCreate.equals("2")) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Sets this screen's result but does not finish it; the result reaches the caller only
        // when the user backs out. Other request codes, and results other than RESULT_OK, leave
        // the result unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CustomerCompanyActivity.REQUEST_CODE:
                case CustomerTeenagersActivity.REQUEST_CODE:
                case CustomerLifeActivity.REQUEST_CODE:
                case CustomerChannelActivity.REQUEST_CODE:
                    setResult(RESULT_OK);
                    break;
            }
        }
    }

    @Override
    public void whenDestroy() {

    }

    @Override
    public void onBackPressed() {
        // Only calls the default back handling; the home button in onOptionsItemSelected also ends
        // up here.
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu resource is inflated; returning true still lets the empty options menu be shown.
        return true;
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlCompany:
                toCompany();
                break;
            case R.id.rlTeenagers:
                toTeenagers();
                break;
            case R.id.rlLife:
                toLife();
                break;
            case R.id.rlJoin:
                toJoin();
                break;
            case R.id.rlChannel:
                toChannel();
        }
    }
}
