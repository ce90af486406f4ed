/*
 * Edits the logged-in user's month, quarter and year target figures through three text fields and
 * one submit button. onPostCreate chooses the mode from the intent and, when editing, fills the
 * fields from the server. onClick checks the fields, packs them with the id and the user id into
 * TargetParamsData, and sends the matching add or edit request. Whichever request ran last is held
 * in one field so that whenDestroy can cancel it.
 */
package com.victor.android.oa.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.BaseRequest;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.OAAddPerformanceRequest;
import com.victor.android.oa.httprequest.OAEditPerformanceRequest;
import com.victor.android.oa.httprequest.OAGetPerformanceRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.TargetData;
import com.victor.android.oa.model.params.TargetParamsData;

/**
 * 添加/编辑目标: the logged-in user's month, quarter and year targets. enterType "0" adds them (OAAddPerformanceRequest);
 * enterType "1" loads the target with the "id" extra (OAGetPerformanceRequest) and saves the change (OAEditPerformanceRequest).
 * A save returns RESULT_OK.
 */
public class AddTargetActivity extends BaseToolBarActivity implements View.OnClickListener {
    @Bind(R.id.et_month_target)
    EditText etMonthTarget;
    @Bind(R.id.et_quarter_target)
    EditText etQuarterTarget;
    @Bind(R.id.et_year_target)
    EditText etYearTarget;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Read from the "id" extra in both modes and put into every request. When the extra is absent
     * it is null, and a default Gson leaves it out of the JSON.
     */
    private String id;
    /**
     * True only when enterType is exactly "1"; a missing or different value means add mode.
     */
    private boolean edit;
    private BaseRequest request;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_add_target);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        // Calling "1".equals avoids a NullPointerException when the enterType extra is absent.
        edit = "1".equals(getIntent().getStringExtra("enterType"));
        id = getIntent().getStringExtra("id");
        setToolTitle(getString(edit ? R.string.oa_target_edit : R.string.oa_target_add));
        btnSubmit.setOnClickListener(this);
        if (edit) {
            getData();
        }
    }

    private void getData() {
        OAGetPerformanceRequest getRequest = new OAGetPerformanceRequest(new DataCallback<Envelope<TargetData>>() {
            @Override
            public void onSuccess(Envelope<TargetData> envelope) {
                if (envelope.isSuccess()) {
                    // The loaded values go straight into the fields, so the user edits them in
                    // place and resubmits through onClick.
                    etMonthTarget.setText(envelope.data.getMonth());
                    etQuarterTarget.setText(envelope.data.getQuarter());
                    etYearTarget.setText(envelope.data.getYears());
                } else {
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                makeToast(errorMessage);
            }
        });
        TargetParamsData params = new TargetParamsData();
        params.setId(id);
        params.setUid(LoginUserData.getLoginUser().getId());
        getRequest.setParams(new Gson().toJson(params));
        request = getRequest;
        request.execute(this);
    }

    @Override
    public void onClick(View v) {
        // TextUtils.isEmpty rejects only zero-length text, so a value made of spaces passes. No
        // numeric check is made here.
        if (TextUtils.isEmpty(etMonthTarget.getText()) || TextUtils.isEmpty(etQuarterTarget.getText())
                || TextUtils.isEmpty(etYearTarget.getText())) {
            makeToast(getString(R.string.oa_target_empty));
            return;
        }
        // One callback serves both add and edit. Either way, the screen closes with RESULT_OK on
        // success and stays open showing the server message otherwise.
        DataCallback<Envelope> callback = new DataCallback<Envelope>() {
            @Override
            public void onSuccess(Envelope envelope) {
                if (envelope.isSuccess()) {
                    makeToast(getString(R.string.oa_target_saved));
                    setResult(RESULT_OK);
                    finish();
                } else {
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                makeToast(errorMessage);
            }
        };
        TargetParamsData params = new TargetParamsData();
        params.setId(id);
        params.setUid(LoginUserData.getLoginUser().getId());
        params.setMonth(etMonthTarget.getText().toString());
        params.setQuarter(etQuarterTarget.getText().toString());
        params.setYears(etYearTarget.getText().toString());
        String json = new Gson().toJson(params);
        if (edit) {
            OAEditPerformanceRequest editRequest = new OAEditPerformanceRequest(callback);
            editRequest.setParams(json);
            request = editRequest;
        } else {
            OAAddPerformanceRequest addRequest = new OAAddPerformanceRequest(callback);
            // The add request takes its JSON through setRequestParams, while the get and edit
            // requests use setParams.
            addRequest.setRequestParams(json);
            request = addRequest;
        }
        // Because request was reassigned just above, it now holds the save rather than the earlier
        // load, so whenDestroy cancels the save.
        request.execute(this);
    }

    @Override
    public void whenDestroy() {
        // request is null only if neither a load nor a save ever started.
        if (request != null) {
            request.cancel();
        }
    }
}
