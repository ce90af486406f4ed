/*
 * Shows a business-trip application form, gathers its values, submits them to the server and then
 * opens the details of the created application. The time rows open DateDialog pickers whose
 * confirm handlers keep the start no later than the end and recompute the duration. The location
 * and customer rows launch other activities, and onActivityResult writes their results back into
 * the text views. Submitting reads those views plus the stored location object, serializes them
 * with Gson and sends them through OABusinessApplyRequest, whose callback either moves on to the
 * details screen or shows an error. The bScroll flag is shared by the focus listener, the layout
 * listener and addedEditData, and decides when the scroll view follows the keyboard.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.OABusinessApplyRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.OAApplyData;
import com.victor.android.oa.model.OABusinessLocationData;
import com.victor.android.oa.model.ProvinceCityDistrictData;
import com.victor.android.oa.model.params.OABusinessApplyParamsData;
import com.victor.android.oa.ui.widget.dialog.DateDialog;

public class OABusinessTripActivity extends BaseToolBarActivity implements View.OnClickListener{
    /**
     * The view binder fills each annotated field during ButterKnife.bind in onCreate, so none of
     * them may be used before that call.
     */
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.tv_lesson)
    TextView tvLesson;
    @Bind(R.id.rl_lesson)
    RelativeLayout rlLesson;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.rl_location)
    RelativeLayout rlLocation;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @Bind(R.id.tv_duration)
    TextView tvDuration;
    @Bind(R.id.rl_duration)
    RelativeLayout rlDuration;
    @Bind(R.id.et_reason)
    EditText etReason;
    @Bind(R.id.view_lesson)
    View viewLesson;
    @Bind(R.id.sv)
    ScrollView sv;
    @Bind(R.id.ll_reason)
    LinearLayout llReason;
    @Bind(R.id.rl_reason)
    RelativeLayout rlReason;
    @Bind(R.id.tv_customer_name)
    TextView tvCustomerName;
    @Bind(R.id.rl_customer_name)
    RelativeLayout rlCustomerName;
    @Bind(R.id.tv_customer_contact)
    TextView tvCustomerContact;
    @Bind(R.id.rl_customer_contact)
    RelativeLayout rlCustomerContact;
    @Bind(R.id.tv_customer_address)
    TextView tvCustomerAddress;
    @Bind(R.id.rl_customer_address)
    RelativeLayout rlCustomerAddress;
    @Bind(R.id.ll_normal)
    LinearLayout llNormal;

    /**
     * Kept so whenDestroy can cancel the most recent submit; each submit that passes validation
     * replaces it with a new request.
     */
    private OABusinessApplyRequest oaBusinessApplyRequest;
    /**
     * Becomes true when the reason field gains focus and false again when addedEditData leaves for
     * the edit screen. The layout listener adjusts scrolling only while it is true.
     */
    private boolean bScroll;
    private DateDialog startTimeDialog;
    private DateDialog endTimeDialog;
    /**
     * These hold the date and time parts last read from the time texts and seed the next dialog.
     * They keep their previous values, null at first, while the matching text is empty.
     */
    private String startTime;
    private String startDate;
    private String endTime;
    private String endDate;
    /**
     * The structured location sent with the request. Only a province-list result sets it;
     * tvLocation merely displays it.
     */
    private OABusinessLocationData oaBusinessLocationData;

    @Override
    public void onCreate() {
        // The layout must be set before binding, because the binder looks up every field among the
        // inflated views.
        setContentView(R.layout.activity_oa_business_trip);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        // initView runs here, after onCreate has bound all the views it touches.
        initView();
    }

    private void initView() {
        sv.smoothScrollBy(0, 0);
        setToolTitle(getString(R.string.business_trip));
        // The lesson row and its separator view start hidden on this form.
        rlLesson.setVisibility(View.GONE);
        viewLesson.setVisibility(View.GONE);
        rlLesson.setOnClickListener(this);
        rlLocation.setOnClickListener(this);
        rlStartTime.setOnClickListener(this);
        rlEndTime.setOnClickListener(this);
        rlCustomerName.setOnClickListener(this);
        rlCustomerContact.setOnClickListener(this);
        rlCustomerAddress.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        // Keeps the focused input visible above the soft keyboard
        sv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (bScroll) {
                    int scrollY = sv.getScrollY();
                    Rect rect = new Rect();
                    sv.getWindowVisibleDisplayFrame(rect);
                    int height = sv.getRootView().getHeight();
                    // dh is how much of the root view lies below the visible frame, and a value
                    // over 100 px is taken to mean the soft keyboard is open. For example, a root
                    // height of 1920 with a visible bottom of 1100 gives dh 820. If the focused
                    // view's top is at 1000 and it is 150 tall, its bottom at 1150 is 50 below the
                    // frame, so the scroll view moves by 50 plus the reason field's measured
                    // height.
                    int dh = height - rect.bottom;
                    if (dh > 100) {
                        int[] locations = new int[2];
                        View focusView = getCurrentFocus();
                        if (focusView != null) {
                            focusView.getLocationInWindow(locations);
                            int dhx = locations[1] + focusView.getHeight() - rect.bottom;
                            if (rect.bottom < locations[1] + focusView.getHeight()) {
                                sv.smoothScrollBy(0, dhx + etReason.getMeasuredHeight());
                            }
                        }
                    } else {
                        // When no keyboard is detected, the scroll position read at the start of
                        // this callback is applied again.
                        sv.scrollTo(0, scrollY);
                    }
                }
            }
        });
        etReason.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Only gaining focus sets the flag. Losing focus leaves it set, so keyboard
                // tracking continues until addedEditData clears it.
                if (hasFocus) {
                    bScroll = true;
                }
            }
        });

    }


    /**
     * Opens a picker preset from the current start text. On confirm it accepts the new start only
     * if it does not fall after an end time that is already chosen.
     */
    private void setStartTime() {
        if (!TextUtils.isEmpty(tvStartTime.getText())) {
            // The text must hold a date and a time separated by a space, because index 1 is read
            // without a length check.
            startDate = tvStartTime.getText().toString().split(" ")[0];
            startTime = tvStartTime.getText().toString().split(" ")[1];
        }
        startTimeDialog = new DateDialog(this,startDate, startTime, new DateDialog.OnCustomDialogListener() {
            @Override
            public void onCancelClick() {
                startTimeDialog.dismiss();
            }

            @Override
            public void onDateConfirmed(String dateContent) {
                startTimeDialog.dismiss();
                if (!TextUtils.isEmpty(tvEndTime.getText())) {
                    String startDateContent = DateUtils.getDateNumber(dateContent);
                    String nextDateContent = DateUtils.getDateNumber(tvEndTime.getText().toString());
                    // The strings from getDateNumber are parsed as int and compared. A start
                    // greater than the end shows a toast and keeps the old start; an equal value
                    // is accepted.
                    if ((Integer.parseInt(startDateContent) - Integer.parseInt(nextDateContent) )>  0) {
                        makeToast(getString(R.string.the_end_date_range));
                    } else {
                        tvStartTime.setText(dateContent);
                        // The duration is DateUtils' hour difference with an hours suffix
                        // appended, and it is recomputed only when both ends are set.
                        tvDuration.setText(DateUtils.getHourDifference(dateContent,tvEndTime.getText().toString()) + "小时");
                    }
                } else {
                    // With no end time there is nothing to check against, so the start is taken as
                    // is and the duration stays unchanged.
                    tvStartTime.setText(dateContent);
                }
            }
        });
        startTimeDialog.show();
    }


    /**
     * Mirrors setStartTime for the end. A confirmed end is rejected when the current start's
     * number is greater; otherwise it is stored and the duration recomputed.
     */
    private void setEndTime() {
        if (!TextUtils.isEmpty(tvEndTime.getText())) {
            endDate = tvEndTime.getText().toString().split(" ")[0];
            endTime = tvEndTime.getText().toString().split(" ")[1];
        }
        endTimeDialog = new DateDialog(this,endDate, endTime, new DateDialog.OnCustomDialogListener() {
            @Override
            public void onCancelClick() {
                endTimeDialog.dismiss();
            }

            @Override
            public void onDateConfirmed(String dateContent) {
                endTimeDialog.dismiss();
                if (!TextUtils.isEmpty(tvStartTime.getText())) {
                    String startDateContent = DateUtils.getDateNumber(tvStartTime.getText().toString());
                    String nextDateContent = DateUtils.getDateNumber(dateContent);
                    if ((Integer.parseInt(startDateContent) - Integer.parseInt(nextDateContent) )>  0) {
                        makeToast(getString(R.string.the_start_date_range));
                    } else {
                        tvEndTime.setText(dateContent);
                        tvDuration.setText(DateUtils.getHourDifference(tvStartTime.getText().toString(),dateContent) + "小时");
                    }
                } else {
                    tvEndTime.setText(dateContent);
                }
            }
        });
        endTimeDialog.show();
    }

    /**
     * Opens the shared edit screen with a title, a hint and the current value. The entered text
     * comes back under customerResult, and requestCode tells onActivityResult which view to fill.
     * bScroll is cleared first, so the layout listener stops adjusting the scroll view until the
     * reason field gains focus again.
     */
    private void addedEditData(String title,String hint,String result,int requestCode){
        bScroll = false;
        Intent intent = new Intent(this,CustomerAddedEditActivity.class);
        intent.putExtra("customerTitle", title);
        intent.putExtra("customerEditHint", hint);
        intent.putExtra("customerEditData", result);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The chosen province, city and district come back as a parcelable under resultProvince, which
     * onActivityResult handles.
     */
    private void selectLocation() {
        Intent intent = new Intent(this,ProvinceListActivity.class);
        startActivityForResult(intent,ProvinceListActivity.REQUEST_CODE);
    }

    private void businessTripSubmit() {
        normalBusinessRequest();
    }

    private  void normalBusinessRequest(){
        // All seven fields must be non-empty. Otherwise a single toast is shown and no request is
        // built.
        if (TextUtils.isEmpty(tvLocation.getText()) || TextUtils.isEmpty(tvStartTime.getText())
                || TextUtils.isEmpty(tvEndTime.getText()) || TextUtils.isEmpty(etReason.getText())
                || TextUtils.isEmpty(tvCustomerName.getText()) || TextUtils.isEmpty(tvCustomerContact.getText())
                || TextUtils.isEmpty(tvCustomerAddress.getText())) {
            makeToast(getString(R.string.please_input_other_business));
            return;
        }
        oaBusinessApplyRequest = new OABusinessApplyRequest(new DataCallback<Envelope<OAApplyData>>() {
            @Override
            public void onSuccess(Envelope<OAApplyData> envelope) {
                // The button is re-enabled on every outcome, because it was disabled just before
                // the request was executed.
                btnSubmit.setEnabled(true);
                if (envelope.isSuccess()) {
                    // On success the new application's id opens its details screen, with the
                    // logged-in user's name and both approval flags false. This form is then
                    // finished, so going back does not return to it.
                    String businessId = envelope.data.getId();
                    Intent intent = new Intent(OABusinessTripActivity.this,OABusinessTripDetailsActivity.class);
                    intent.putExtra("businessId",businessId);
                    intent.putExtra("name", LoginUserData.getLoginUser().getName());
                    intent.putExtra("isApproval", false);
                    intent.putExtra("approvalAlready",false);
                    startActivity(intent);
                    finish();
                } else {
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int statusCode, String error) {
                btnSubmit.setEnabled(true);
                makeToast(error);
            }
        });
        OABusinessApplyParamsData oaBusinessData = new OABusinessApplyParamsData();
        oaBusinessData.setUid(LoginUserData.getLoginUser().getId());
        oaBusinessData.setStartTime(tvStartTime.getText().toString());
        oaBusinessData.setEndTime(tvEndTime.getText().toString());
        // The location is sent as the stored object, not as the tvLocation text.
        oaBusinessData.setOaBusinessLocationData(oaBusinessLocationData);
        oaBusinessData.setReason(etReason.getText().toString());
        oaBusinessData.setCustomerName(tvCustomerName.getText().toString());
        oaBusinessData.setCustomerPhone(tvCustomerContact.getText().toString());
        oaBusinessData.setCustomerAddress(tvCustomerAddress.getText().toString());

        // The parameter object is serialized to a JSON string with Gson and set as the request
        // body.
        Gson gson = new Gson();
        String bodyContent = gson.toJson(oaBusinessData);
        oaBusinessApplyRequest.setRequestParams(bodyContent);
        // Disabling the button before execute blocks repeated submits until one of the callbacks
        // re-enables it.
        btnSubmit.setEnabled(false);
        oaBusinessApplyRequest.execute(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK leaves the form unchanged. Each customer case reads its
        // text from the customerResult extra.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CustomerAddedEditActivity.NAME_CODE:
                    Bundle customerName = data.getExtras();
                    String outputName = customerName.getString("customerResult");
                    tvCustomerName.setText(outputName);
                    break;
                case CustomerAddedEditActivity.CUSTOMER_MOBILE_CODE:
                    Bundle customerContact = data.getExtras();
                    String outputContact = customerContact.getString("customerResult");
                    tvCustomerContact.setText(outputContact);
                    break;
                case CustomerAddedEditActivity.PLACE_CODE:
                    Bundle customerAddress = data.getExtras();
                    String outputAddress = customerAddress.getString("customerResult");
                    tvCustomerAddress.setText(outputAddress);
                    break;
                // This case writes only the display text and leaves oaBusinessLocationData as it
                // was.
                case CustomerAddedEditActivity.LOCATION_CODE:
                    Bundle customerLocation = data.getExtras();
                    String outputLocation = customerLocation.getString("customerResult");
                    tvLocation.setText(outputLocation);
                    break;

                case ProvinceListActivity.REQUEST_CODE:
                    // Every province result replaces the location object with a new one. When the
                    // parcel is null, the new object stays empty and the text is not updated.
                    ProvinceCityDistrictData provinceCityDistrictData = data.getExtras().getParcelable("resultProvince");
                    oaBusinessLocationData = new OABusinessLocationData();
                    if (provinceCityDistrictData != null) {
                        String province = "";
                        String city = "";
                        String district = "";
                        // Missing parts become empty strings, so the display joins only what is
                        // present. For example, province A with no city and district C shows AC.
                        if (!TextUtils.isEmpty(provinceCityDistrictData.getProvince())) {
                            province = provinceCityDistrictData.getProvince();
                        }
                        if (!TextUtils.isEmpty(provinceCityDistrictData.getCity())) {
                            city = provinceCityDistrictData.getCity();
                        }
                        if (!TextUtils.isEmpty(provinceCityDistrictData.getDistrict())) {
                            district = provinceCityDistrictData.getDistrict();
                        }
                        oaBusinessLocationData.setProvince(province);
                        oaBusinessLocationData.setCity(city);
                        oaBusinessLocationData.setDistrict(district);
                        tvLocation.setText(province + city + district);
                    }
                    break;
            }
        }
    }

    /**
     * Cancels the latest submit request, if one was created. Nothing is cancelled when no submit
     * ever got past validation.
     */
    @Override
    public void whenDestroy() {
        if (oaBusinessApplyRequest != null) {
            oaBusinessApplyRequest.cancel();
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatch goes by view id. The lesson row has no case, so its registered clicks do
        // nothing.
        switch (view.getId()) {
            case R.id.btn_submit:
                businessTripSubmit();
                break;
            case R.id.rl_location:
                selectLocation();
                break;
            case R.id.rl_start_time:
                setStartTime();
                break;
            case R.id.rl_end_time:
                setEndTime();
                break;
            case R.id.rl_customer_name:
                // Each customer row passes its own title, hint and request code, plus its current
                // text so the edit screen starts from that value.
                addedEditData(getString(R.string.name), getString(R.string.tip_name), tvCustomerName.getText().toString(), CustomerAddedEditActivity.NAME_CODE);
                break;
            case R.id.rl_customer_contact:
                addedEditData(getString(R.string.phone), getString(R.string.tip_phone), tvCustomerContact.getText().toString(), CustomerAddedEditActivity.CUSTOMER_MOBILE_CODE);
                break;
            case R.id.rl_customer_address:
                addedEditData(getString(R.string.address), getString(R.string.tip_address), tvCustomerAddress.getText().toString(), CustomerAddedEditActivity.PLACE_CODE);
                break;
        }
    }
}
