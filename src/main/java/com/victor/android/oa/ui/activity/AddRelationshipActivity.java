/*
 * Lets the user link a second customer to a given customer under a chosen relation name and send
 * that link to the server. Two rows open a customer picker and a relation picker for results,
 * onActivityResult stores what they return, and the finish menu item runs toSave. toSave needs
 * both results before it sends RelationshipParamsData through AddRelationshipRequest. On success
 * it opens the relationship query list and closes this screen.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.AddRelationshipRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.params.RelationshipParamsData;

/**
 * 新增客户关系：客户A由客户列表选定，第二步从客户列表（firstEnter "second"）选客户B，再选关系名称
 */
public class AddRelationshipActivity extends BaseToolBarActivity {
    /**
     * These are intent extra keys the caller must fill. Without a non-empty CUSTOMER_ID_A the
     * screen closes in initView, and CUSTOMER_NAME_TITLE is only shown in tvCustomerA.
     */
    public static final String CUSTOMER_ID_A = "customerIdA";
    public static final String CUSTOMER_NAME_TITLE = "customerNameTitle";
    /**
     * Request codes that tell the two picker results apart in onActivityResult; they must stay
     * distinct.
     */
    private static final int SELECT_CUSTOMER_B_CODE = 100;
    private static final int SELECT_RELATIONSHIP_CODE = 110;

    @Bind(R.id.tv_customer_a)
    TextView tvCustomerA;
    @Bind(R.id.tv_customer_b)
    TextView tvCustomerB;
    @Bind(R.id.rl_customer_b)
    RelativeLayout rlCustomerB;
    @Bind(R.id.tv_customer_relationship)
    TextView tvCustomerRelationship;
    @Bind(R.id.rl_customer_relationship)
    RelativeLayout rlCustomerRelationship;

    /**
     * customerIdB and relationName stay null until their pickers return RESULT_OK, and toSave
     * checks both before sending.
     */
    private String customerIdA;
    private String customerIdB;
    private String relationName;
    /**
     * Kept in a field so that whenDestroy can cancel the request a save started.
     */
    private AddRelationshipRequest addRelationshipRequest;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_add_relationship);
        // Binding fills the @Bind fields that initView writes to; without it, tvCustomerA would
        // still be null there.
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle("新增客户关系");
        customerIdA = getIntent().getStringExtra(CUSTOMER_ID_A);
        if (TextUtils.isEmpty(customerIdA)) {
            // finish() only schedules the close, so the return is what stops the name from being
            // set on a screen that is leaving.
            finish();
            return;
        }
        tvCustomerA.setText(getIntent().getStringExtra(CUSTOMER_NAME_TITLE));
    }

    /**
     * 客户列表在 relationship 模式、firstEnter 为 "second" 时把选中的客户B（customerName、customerIdB）交回
     */
    private void selectCustomerB() {
        startActivityForResult(new Intent(this, CustomerListActivity.class)
                .putExtra("customer_status", "")
                .putExtra("start_time", "")
                .putExtra("end_time", "")
                .putExtra("enterType", "relationship")
                .putExtra("firstEnter", "second"), SELECT_CUSTOMER_B_CODE);
    }

    private void selectRelationship() {
        // Passes requestFunc and a title to NormalSelectActivity. The chosen name comes back in
        // the "resultData" extra, read under SELECT_RELATIONSHIP_CODE.
        startActivityForResult(new Intent(this, NormalSelectActivity.class)
                .putExtra("requestFunc", "Communal.Communal.getRelation")
                .putExtra("normalTitle", getString(R.string.choose_relationship)), SELECT_RELATIONSHIP_CODE);
    }

    private void toSave() {
        // Customer B is checked before the relation, so with both missing only the customer B
        // prompt shows. Nothing is sent until both are set.
        if (TextUtils.isEmpty(customerIdB)) {
            makeToast("请选择客户B");
        } else if (TextUtils.isEmpty(relationName)) {
            makeToast("请选择客户关系");
        } else {
            addRelationshipRequest = new AddRelationshipRequest(new DataCallback<Envelope>() {
                @Override
                public void onSuccess(Envelope envelope) {
                    if (envelope.isSuccess()) {
                        makeToast(getString(R.string.add_success));
                        // After a successful add, the list opens in "queryRelationship" mode with
                        // the same empty filters the picker used. finish() then removes this
                        // screen, so going back does not return to the filled form.
                        Intent intent = new Intent(AddRelationshipActivity.this, CustomerListActivity.class);
                        intent.putExtra("customer_status", "");
                        intent.putExtra("start_time", "");
                        intent.putExtra("end_time", "");
                        intent.putExtra("enterType", "queryRelationship");
                        startActivity(intent);
                        finish();
                    } else {
                        // A reply with isSuccess false leaves the form as it is, so the user can
                        // change a choice and save again.
                        makeToast(envelope.getMesage());
                    }
                }

                @Override
                public void onError(int errorCode, String message) {
                    makeToast(message);
                }
            });
            RelationshipParamsData relationshipParamsData = new RelationshipParamsData();
            relationshipParamsData.setCustomeIdA(customerIdA);
            relationshipParamsData.setCustomeIdB(customerIdB);
            relationshipParamsData.setRelationName(relationName);
            // status is always "1" for a relationship added from this screen.
            relationshipParamsData.setStatus("1");
            // The params are passed as a single JSON string, built from RelationshipParamsData by
            // a default Gson.
            addRelationshipRequest.setParams(new Gson().toJson(relationshipParamsData));
            addRelationshipRequest.execute(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so backing out of a picker keeps any earlier choice. Request
        // codes other than the two here are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_CUSTOMER_B_CODE:
                    customerIdB = data.getStringExtra("customerIdB");
                    tvCustomerB.setText(data.getStringExtra("customerName"));
                    break;
                case SELECT_RELATIONSHIP_CODE:
                    relationName = data.getStringExtra("resultData");
                    tvCustomerRelationship.setText(relationName);
                    break;
            }
        }
    }

    @OnClick({R.id.rl_customer_b, R.id.rl_customer_relationship})
    public void onViewClicked(View view) {
        // Both rows reach here through the view binder's click listeners, so these case ids must
        // match the ones bound there.
        switch (view.getId()) {
            case R.id.rl_customer_b:
                selectCustomerB();
                break;
            case R.id.rl_customer_relationship:
                selectRelationship();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_finish, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_finish:
                toSave();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void whenDestroy() {
        // Only a request started by toSave is cancelled; the field stays null when no save was
        // attempted.
        if (addRelationshipRequest != null) {
            addRelationshipRequest.cancel();
        }
    }
}
