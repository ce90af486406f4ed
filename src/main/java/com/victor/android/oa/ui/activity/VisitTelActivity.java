/*
 * Records the outcome of a phone visit for the customer passed in the intent. The user picks
 * success or continue by tapping one of two rows, which shows that row's check icon and hides the
 * other; the icons' visibility is the only record of the choice. Saving requires one of them to be
 * visible. It then sends a create request and, on success, opens the visit list and finishes with
 * RESULT_OK.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.VisitCreateRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.VisitData;

public class VisitTelActivity extends BaseToolBarActivity implements View.OnClickListener {

  public static final String CUSTOMER_ID = "customerId";
  public static final String CUSTOMER_NAME = "customerName";
  public static final int REQUEST_CODE = 600;

  @Bind(R.id.tv_customer_name) TextView tvCustomerName;
  @Bind(R.id.iv_visit_success) ImageView ivVisitSuccess;
  @Bind(R.id.rl_visit_success) RelativeLayout rlVisitSuccess;
  @Bind(R.id.iv_visit_continue) ImageView ivVisitContinue;
  @Bind(R.id.rl_visit_continue) RelativeLayout rlVisitContinue;
  @Bind(R.id.btn_save) Button btnSave;

  private String customerId;
  private VisitCreateRequest visitCreateRequest;

  @Override public void onCreate() {
    setContentView(R.layout.activity_visit_tel);
    ButterKnife.bind(this);
  }

  @Override public void onPostCreate() {
    initView();
  }

  private void initView() {
    setToolTitle(getString(R.string.title_activity_visit_tel));
    customerId = getIntent().getExtras().getString(CUSTOMER_ID);
    // Without a customer id the screen closes at once, before any listener is attached.
    if (TextUtils.isEmpty(customerId)) {
      finish();
    } else {
      String customerName = getIntent().getExtras().getString(CUSTOMER_NAME);
      tvCustomerName.setText(customerName);
      rlVisitSuccess.setOnClickListener(this);
      rlVisitContinue.setOnClickListener(this);
      btnSave.setOnClickListener(this);
      // Both icons start hidden, so nothing counts as chosen until a row is tapped.
      ivVisitSuccess.setVisibility(View.INVISIBLE);
      ivVisitContinue.setVisibility(View.INVISIBLE);
    }
  }

  private void saveVisit() {
    // When neither icon is visible, no result was picked, so the request is not sent and a hint is
    // shown instead.
    if (ivVisitSuccess.getVisibility() != View.VISIBLE
        && ivVisitContinue.getVisibility() != View.VISIBLE) {
      makeToast(getString(R.string.tip_choose_visit_result));
    } else {
      // Each save creates a new request object, and whenDestroy cancels the latest one.
      visitCreateRequest = new VisitCreateRequest(new DataCallback<Envelope>() {
        @Override public void onSuccess(Envelope result) {
          if (result.isSuccess()) {
            Intent intent = new Intent(VisitTelActivity.this, VisitListActivity.class);
            startActivity(intent);
            setResult(RESULT_OK);
            finish();
          } else {
            makeToast(result.getMesage());
          }
        }

        @Override public void onError(int errCode, String errMessage) {
          makeToast(errMessage);
        }
      });
      VisitData visitCreateParamsData = new VisitData();
      visitCreateParamsData.setUid(LoginUserData.getLoginUser().getId());
      visitCreateParamsData.setCustomerId(customerId);
      // Only the uid, customer id, visit type and result are set here; times, address and remark
      // are left unset.
      visitCreateParamsData.setVisitStatus(VisitData.VisitStatus.TEL.getValue());
      // A visible success icon selects the success value. Otherwise the continue icon must be the
      // visible one, so continue is sent.
      visitCreateParamsData.setResultStatus(
          ivVisitSuccess.getVisibility() == View.VISIBLE ? VisitData.ResultStatus.SUCCESS
              .getValue() : VisitData.ResultStatus.CONTINUE.getValue());
      String paramsJson = new Gson().toJson(visitCreateParamsData);
      visitCreateRequest.setParamsJson(paramsJson);
      visitCreateRequest.execute(this);
    }
  }

  @Override public void whenDestroy() {
    if (visitCreateRequest != null) {
      visitCreateRequest.cancel();
    }
  }

  /**
   * The two row clicks are mutually exclusive: each shows its own icon and hides the other.
   */
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.rl_visit_success:
        ivVisitSuccess.setVisibility(View.VISIBLE);
        ivVisitContinue.setVisibility(View.INVISIBLE);
        break;
      case R.id.rl_visit_continue:
        ivVisitSuccess.setVisibility(View.INVISIBLE);
        ivVisitContinue.setVisibility(View.VISIBLE);
        break;
      case R.id.btn_save:
        saveVisit();
        break;
    }
  }
}
