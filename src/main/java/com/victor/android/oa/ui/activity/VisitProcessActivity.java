/*
 * Records the outcome of a home visit. It reads the customer, times, address, duration and a
 * recording file from the launching intent, and sends them with the remark text in one create
 * request. The toolbar submit action sends a success result and the on-screen button sends a
 * continue result. Both go through visitSubmit, which refuses to start while another submit is
 * pending. After a successful reply, a dialog lets the user either start another visit or go to
 * the visit list, and both choices finish this screen.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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
import com.victor.android.oa.ui.widget.dialog.NormalDialog;

import java.io.File;

public class VisitProcessActivity extends BaseToolBarActivity implements View.OnClickListener {

  /**
   * Extra keys read in initView. The two times are read as longs and the recording as a
   * Serializable File.
   */
  public static final String CUSTOMER_ID = "customerId";
  public static final String START_TIME = "startTime";
  public static final String END_TIME = "endTime";
  public static final String ADDRESS = "address";
  public static final String DURATION_TIME = "durationTime";
  public static final String RECORD_FILE = "recordFile";

  @Bind(R.id.btn_visit_submit) Button btnVisitSubmit;
  @Bind(R.id.et_visit_process) EditText etVisitProcess;

  private String customerId;
  private long startTime;
  private long endTime;
  private String address;
  private String durationTime;
  private VisitCreateRequest visitCreateRequest;
  /**
   * True from the moment a request is sent until either callback runs.
   */
  private boolean submitting;
  private NormalDialog normalDialog;
  private File recordFile;

  @Override public void onCreate() {
    setContentView(R.layout.activity_visit_process);
    ButterKnife.bind(this);
  }

  @Override public void onPostCreate() {
    initView();
  }

  private void initView() {
    // getLong returns 0 for a missing time extra, which is then sent as "0".
    customerId = getIntent().getExtras().getString(CUSTOMER_ID);
    startTime = getIntent().getExtras().getLong(START_TIME);
    endTime = getIntent().getExtras().getLong(END_TIME);
    address = getIntent().getExtras().getString(ADDRESS);
    durationTime = getIntent().getExtras().getString(DURATION_TIME);
    recordFile = (File) getIntent().getExtras().getSerializable(RECORD_FILE);
    setToolTitle(getString(R.string.title_activity_visit_process));
    if (getSupportActionBar() != null) {
      // Hides the toolbar's up arrow; system back presses are also swallowed by onBackPressed.
      getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }
    btnVisitSubmit.setOnClickListener(this);
  }

  /**
   * 提交
   */
  private void visitSubmit(final String resultStatus) {
    // A second submit is ignored while one is pending.
    if (submitting) {
      return;
    }
    submitting = true;
    visitCreateRequest = new VisitCreateRequest(new DataCallback<Envelope>() {
      @Override public void onSuccess(Envelope result) {
        submitting = false;
        if (result.isSuccess()) {
          // resultStatus picks the dialog text: the success value shows the success tip, and any
          // other value shows the continue tip.
          if (resultStatus.equals(VisitData.ResultStatus.SUCCESS.getValue())) {
            showNormalDialog(getString(R.string.tip_visit_submit_success));
          } else {
            showNormalDialog(getString(R.string.tip_visit_submit_continue_success));
          }
        } else {
          // A non-success reply shows the server message and leaves the screen open, with
          // submitting already cleared so the user can retry.
          makeToast(result.getMesage());
        }
      }

      @Override public void onError(int errCode, String errMessage) {
        submitting = false;
        makeToast(errMessage);
      }
    });
    VisitData visitCreateParamsData = new VisitData();
    visitCreateParamsData.setUid(LoginUserData.getLoginUser().getId());
    visitCreateParamsData.setCustomerId(customerId);
    visitCreateParamsData.setVisitStatus(VisitData.VisitStatus.HOME.getValue());
    visitCreateParamsData.setResultStatus(resultStatus);
    // Times are sent as decimal strings of the longs taken from the intent.
    visitCreateParamsData.setVisitStartTime(startTime + "");
    visitCreateParamsData.setVisitEndTime(endTime + "");
    visitCreateParamsData.setVisitAddress(address);
    visitCreateParamsData.setDurationTime(durationTime);
    visitCreateParamsData.setRemark(etVisitProcess.getText().toString().trim());
    String paramsJson = new Gson().toJson(visitCreateParamsData);
    visitCreateRequest.setParamsJson(paramsJson);
    // The recording file is attached to the request separately from the JSON parameters.
    visitCreateRequest.setImageFile(recordFile);
    visitCreateRequest.execute(this);
  }

  /**
   * 提交 提示框
   */
  private void showNormalDialog(String dialogMessage) {
    // Both buttons dismiss the dialog, open the next screen, set RESULT_OK for the caller and
    // finish this activity.
    normalDialog = new NormalDialog(this, new NormalDialog.OnCustomDialogListener() {
      @Override public void onPositiveClick() {
        // 继续拜访
        normalDialog.dismiss();
        Intent intentToVisitType = new Intent(VisitProcessActivity.this, VisitTypeActivity.class);
        startActivity(intentToVisitType);
        setResult(RESULT_OK);
        finish();
      }

      @Override public void onNeutralClick() {
        // 返回列表
        normalDialog.dismiss();
        Intent intentToVisitList = new Intent(VisitProcessActivity.this, VisitListActivity.class);
        startActivity(intentToVisitList);
        setResult(RESULT_OK);
        finish();
      }
    });
    normalDialog.setDialogMessage(dialogMessage);
    normalDialog.setBtnPositiveTitle(getString(R.string.visit_submit_continue));
    normalDialog.setBtnNeutralTitle(getString(R.string.visit_submit_return));
    normalDialog.setBtnPositive(R.drawable.btn_style_single, ContextCompat.getColor(this, R.color.white));
    normalDialog.setBtnNeutral(R.drawable.btn_style_mid, ContextCompat.getColor(this, R.color.red));
    normalDialog.show();
  }

  /**
   * Inflates the menu that holds the submit action handled in onOptionsItemSelected.
   */
  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_visit_submit, menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The home item calls onBackPressed, which is empty here, so it does not leave the screen.
      case android.R.id.home:
        onBackPressed();
        break;
      case R.id.action_visit_submit:
        visitSubmit(VisitData.ResultStatus.SUCCESS.getValue());
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public void whenDestroy() {
    if (visitCreateRequest != null) {
      visitCreateRequest.cancel();
    }
  }

  /**
   * Empty, so the system back button does not close this screen.
   */
  @Override public void onBackPressed() {

  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_visit_submit:
        // The on-screen button submits a continue result, unlike the toolbar action, which submits
        // success.
        visitSubmit(VisitData.ResultStatus.CONTINUE.getValue());
        break;
    }
  }
}
