/*
 * Lets the user pick an application type, enter a reason and submit an OA application. Tapping the
 * type row opens NormalSelectActivity for a result, and onActivityResult writes the chosen value
 * into the type text. Submitting reads the type and reason texts plus the logged-in user's uid and
 * sends them as a JSON string through OAApplicationRequest. On success it opens the details screen
 * for the new application and closes this one.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.OAApplicationRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.OAApplyData;
import com.victor.android.oa.model.params.OAApplicationParamsData;

/**
 * OA申请
 */

public class OAApplicationActivity extends BaseToolBarActivity {
    @Bind(R.id.sv)
    ScrollView sv;
    @Bind(R.id.tvOaApplicationType)
    TextView tvOaApplicationType;
    @Bind(R.id.rlOaApplicationType)
    RelativeLayout rlOaApplicationType;
    @Bind(R.id.etReason)
    EditText etReason;
    @Bind(R.id.btnSubmit)
    Button btnSubmit;
    /**
     * A fresh request is created on each submit.
     */
    private OAApplicationRequest applicationRequest;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_oa_application);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getResources().getString(R.string.oa_application_ad));
    }

    @Override
    public void whenDestroy() {

    }

    @OnClick({R.id.btnSubmit, R.id.rlOaApplicationType,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                doSubmit();
                break;
            case R.id.rlOaApplicationType:
                // The second argument reaches the selector under the extra key requestFunc, and
                // the title goes under normalTitle.
                createData(getString(R.string.oa_application_type), "OA.Template.getOperation");
                break;
            default:
                break;
        }
    }

    private void doSubmit() {
        // The callback re-enables the submit button on both success and error, undoing the disable
        // done just before execute.
        applicationRequest = new OAApplicationRequest(new DataCallback<Envelope<OAApplyData>>() {
            @Override
            public void onSuccess(Envelope<OAApplyData> result) {
                btnSubmit.setEnabled(true);
                // A failed result shows its message as a toast unless its status code is
                // CODE_QUERY_ERROR, in which case nothing is shown.
                if (result.isSuccess()) {
                    makeToast(getResources().getString(R.string.oa_submission_successful));
                    // Opens the details for the returned id with both approval flags false, then
                    // finishes so that back does not return to the submitted form.
                    startActivity(new Intent(OAApplicationActivity.this, OAApplicationDetailsActivity.class)
                            .putExtra(OAApplicationDetailsActivity.APPLICATION_ID, result.data.getId())
                            .putExtra(OAApplicationDetailsActivity.IS_APPROVAL, false)
                            .putExtra(OAApplicationDetailsActivity.APPROVAL_ALREADY, false));
                    finish();
                } else if (result.status.code != Envelope.Status.CODE_QUERY_ERROR)
                    makeToast(result.getMesage());
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                btnSubmit.setEnabled(true);
                makeToast(errorMsg);
            }
        });

        OAApplicationParamsData data = new OAApplicationParamsData();
        data.setUid(LoginUserData.getLoginUser().getUid());
        data.setType(tvOaApplicationType.getText().toString());
        data.setContent(etReason.getText().toString());
        // Gson turns the params object into the request body string, and the type field carries
        // whatever the type TextView currently shows.
        String content = new Gson().toJson(data);
        applicationRequest.setRequestParams(content);
        // The button is disabled before execute so the form cannot be sent again while the request
        // is pending.
        btnSubmit.setEnabled(false);
        applicationRequest.execute(this);
    }

    private void createData(String normalTitle, String requestFunc) {
        startActivityForResult(new Intent(this, NormalSelectActivity.class)
                        .putExtra("requestFunc", requestFunc)
                        .putExtra("normalTitle", normalTitle),
                NormalSelectActivity.REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any RESULT_OK result sets the type text from its
        // resultData extra.
        if (resultCode == RESULT_OK) {
            tvOaApplicationType.setText(data.getStringExtra("resultData"));
        }
    }
}
