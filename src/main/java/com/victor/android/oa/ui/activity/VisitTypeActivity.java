/*
 * Lets the user pick a phone or home visit, then opens the customer picker for a result with the
 * chosen mode, and closes itself once the picker reports RESULT_OK.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseToolBarActivity;

public class VisitTypeActivity extends BaseToolBarActivity implements View.OnClickListener {

  @Bind(R.id.rl_tel_visit) RelativeLayout rlTelVisit;
  @Bind(R.id.rl_home_visit) RelativeLayout rlHomeVisit;

  @Override public void onCreate() {
    setContentView(R.layout.activity_visit_type);
    ButterKnife.bind(this);
  }

  @Override public void onPostCreate() {
    setToolTitle(getString(R.string.title_activity_create_visit));
    rlTelVisit.setOnClickListener(this);
    rlHomeVisit.setOnClickListener(this);
  }

  /**
   * 选择客户
   */
  private void selectCustomer(String mode) {
    // The mode code is passed to the picker under the "mode" extra.
    Intent intentVisitCustomer = new Intent(VisitTypeActivity.this, VisitCustomerActivity.class);
    intentVisitCustomer.putExtra("mode", mode);
    startActivityForResult(intentVisitCustomer, VisitCustomerActivity.REQUEST_CODE);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a RESULT_OK reply with the picker's request code finishes this screen. A cancelled
    // picker leaves it open for another choice.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case VisitCustomerActivity.REQUEST_CODE:
          finish();
          break;
      }
    }
  }

  /**
   * Empty because this screen starts no network request to cancel.
   */
  @Override public void whenDestroy() {

  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.rl_tel_visit:
        selectCustomer(VisitCustomerActivity.Mode.TEL.getCode());
        break;
      case R.id.rl_home_visit:
        selectCustomer(VisitCustomerActivity.Mode.HOME.getCode());
        break;
    }
  }
}
