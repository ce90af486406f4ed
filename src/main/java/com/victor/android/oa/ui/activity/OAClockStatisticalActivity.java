/*
 * Shows one user's monthly attendance counts, for a month picked in a date dialog, with a
 * breakdown of leave by type that can be folded open or closed. On start it fills the year and
 * month label, then sends a JSON request with the user id, year and month. It writes each count
 * from a successful reply into its text view. Picking a new month folds the leave breakdown,
 * updates the label and sends a new request. The year, month and day fields are shared by the
 * label, the date dialog and the calendar screen started from the menu.
 */
package com.victor.android.oa.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.base.tools.PhoneUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.base.view.FixedHoloDatePickerDialog;
import com.victor.android.oa.httprequest.OAClockStatisticalRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.OAClockStatisticalData;
import com.victor.android.oa.model.params.OAClockStatisticalParamsData;

import java.util.Calendar;
import java.util.Date;

/**
 * Handles its own clicks: the date icon and the leave row both route to onClick.
 */
public class OAClockStatisticalActivity extends BaseToolBarActivity implements View.OnClickListener {
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.iv_date)
    ImageView ivDate;
    @Bind(R.id.tv_attendance_day)
    TextView tvAttendanceDay;
    @Bind(R.id.tv_rest_days)
    TextView tvRestDays;
    @Bind(R.id.tv_be_late)
    TextView tvBeLate;
    @Bind(R.id.tv_leave_early)
    TextView tvLeaveEarly;
    @Bind(R.id.tv_abnormal)
    TextView tvAbnormal;
    @Bind(R.id.tv_absenteeism)
    TextView tvAbsenteeism;
    @Bind(R.id.tv_lack)
    TextView tvLack;
    @Bind(R.id.tv_business_trip)
    TextView tvBusinessTrip;
    @Bind(R.id.tv_overtime)
    TextView tvOvertime;
    @Bind(R.id.tv_leave)
    TextView tvLeave;
    @Bind(R.id.iv_arrow)
    ImageView ivArrow;
    @Bind(R.id.rl_leave)
    RelativeLayout rlLeave;
    @Bind(R.id.tv_leave_private_affair)
    TextView tvLeavePrivateAffair;
    @Bind(R.id.ll_leave_type)
    LinearLayout llLeaveType;
    @Bind(R.id.tv_leave_sick)
    TextView tvLeaveSick;
    @Bind(R.id.tv_leave_annual)
    TextView tvLeaveAnnual;
    @Bind(R.id.tv_leave_paid)
    TextView tvLeavePaid;
    @Bind(R.id.tv_leave_marriage)
    TextView tvLeaveMarriage;
    @Bind(R.id.tv_leave_maternity)
    TextView tvLeaveMaternity;
    @Bind(R.id.tv_leave_paternity)
    TextView tvLeavePaternity;
    @Bind(R.id.tv_leave_other)
    TextView tvLeaveOther;
    /**
     * Holds only the latest request; each refresh replaces it, so whenDestroy cancels just that
     * one.
     */
    private OAClockStatisticalRequest oaClockStatisticalRequest;
    /**
     * True while the leave-type list is open; it must stay in step with the arrow image and the
     * list's visibility.
     */
    private boolean showLeaveType;
    private int year;
    /**
     * Zero-based, as Calendar and DatePicker give it; add 1 wherever a month is shown or sent.
     */
    private int month;
    private int day;

    /**
     * Binding must follow setContentView, because the views are looked up in the layout just set.
     */
    @Override public void onCreate() {
        setContentView(R.layout.activity_oa_clock_statistical);
        ButterKnife.bind(this);
    }

    @Override public void onPostCreate() {
        initView();
    }

    /**
     * Wires the click listeners, picks the month to show and starts the first load for that month.
     */
    private void initView() {
        setToolTitle(getString(R.string.title_clock_statistical));
        ivDate.setOnClickListener(this);
        rlLeave.setOnClickListener(this);
        // The label is empty on first entry, so the fields start at today; if the label already
        // has text, the stored fields are kept. For example, Calendar.MONTH gives 2 for March,
        // which shows as "03月" and is sent as month 3.
        if (TextUtils.isEmpty(tvDate.getText())) {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        String date = year + "年" + DateUtils.padTwoDigits(month + 1) + "月";
        tvDate.setText(date);
        refreshData(year, month + 1);
    }

    /**
     * Opens a date dialog, opened at the stored year, month and day, in which only a month up to
     * the present can be picked.
     */
    private void setDate() {
        FixedHoloDatePickerDialog
            dateDialog = new FixedHoloDatePickerDialog(this, R.style.DatePickerDialogTheme,
            new DatePickerDialog.OnDateSetListener() {
                @Override public void onDateSet(DatePicker view, int year, int monthOfYear,
                    int dayOfMonth) {
                    // The listener's parameters shadow the fields, so the qualified names are
                    // needed to store the picked values.
                    OAClockStatisticalActivity.this.year = year;
                    OAClockStatisticalActivity.this.month = monthOfYear;
                    OAClockStatisticalActivity.this.day = dayOfMonth;
                    String date =
                        OAClockStatisticalActivity.this.year + "年" + DateUtils.padTwoDigits(
                            OAClockStatisticalActivity.this.month + 1) + "月";
                    tvDate.setText(date);
                    // Folds the leave breakdown so that it does not stay open while the counts
                    // reload for the new month.
                    showLeaveType = false;
                    ivArrow.setImageResource(R.drawable.ic_arrow_down);
                    llLeaveType.setVisibility(View.GONE);
                    refreshData(OAClockStatisticalActivity.this.year,
                        OAClockStatisticalActivity.this.month + 1);
                }
            }, year, month, day
        );
        dateDialog.setCanceledOnTouchOutside(true);

        // The current time is the upper limit, so no future month can be chosen.
        dateDialog.getDatePicker().setMaxDate(new Date().getTime());
        dateDialog.setHasNoDay(true);
        dateDialog.onDateChanged(dateDialog.getDatePicker(), year, month, day);
        dateDialog.show();
        PhoneUtils.getModel();
    }

    /**
     * Expects a month from 1 to 12, not the zero-based field. Each call builds a new request and
     * callback.
     */
    private void refreshData(int year, int month) {
        oaClockStatisticalRequest = new OAClockStatisticalRequest(
            new DataCallback<Envelope<OAClockStatisticalData>>() {
                @Override public void onSuccess(Envelope<OAClockStatisticalData> entity) {
                    // A reply that arrives but reports failure shows its message instead of the
                    // counts, so the previous numbers stay on screen.
                    if (entity.isSuccess()) {
                        OAClockStatisticalData data = entity.data;
                        tvAttendanceDay.setText(data.getNormal());
                        tvRestDays.setText(data.getRest());
                        tvBeLate.setText(data.getLate());
                        tvLeaveEarly.setText(data.getEarly());
                        tvAbnormal.setText(data.getAbnormal());
                        tvAbsenteeism.setText(data.getAbsenteeism());
                        tvLack.setText(data.getMiss());
                        tvOvertime.setText(data.getOvertime());
                        tvBusinessTrip.setText(data.getBusinessTrip());
                        // The leave-type counts are filled even when the list is folded, so
                        // opening it needs no new request.
                        tvLeavePrivateAffair.setText(data.getPrivateAffairLeave());
                        tvLeaveSick.setText(data.getSickLeave());
                        tvLeaveAnnual.setText(data.getAnnualLeave());
                        tvLeavePaid.setText(data.getPaidLeave());
                        tvLeaveMarriage.setText(data.getMarriageLeave());
                        tvLeaveMaternity.setText(data.getMaternityLeave());
                        tvLeavePaternity.setText(data.getPaternityLeave());
                    } else {
                        makeToast(entity.getMesage());
                    }
                }

                // A transport or server error only shows a toast; the views keep their earlier
                // values.
                @Override public void onError(int code, String error) {
                    makeToast(error);
                }
            });

        OAClockStatisticalParamsData oaClockStatisticalParamsData =
            new OAClockStatisticalParamsData();
        // The request is tied to the logged-in user's id, so a logged-in user must exist before
        // this runs.
        oaClockStatisticalParamsData.setUid(LoginUserData.getLoginUser().getId());
        oaClockStatisticalParamsData.setYear(String.valueOf(year));
        oaClockStatisticalParamsData.setMonth(String.valueOf(month));

        // The parameters go to the request as one JSON string, with year and month as strings.
        String jsonString = new Gson().toJson(oaClockStatisticalParamsData);
        oaClockStatisticalRequest.setParams(jsonString);
        oaClockStatisticalRequest.execute(this);
    }

    /**
     * Each call flips the state, so two taps bring the arrow image and the list back to how they
     * were.
     */
    private void showLeave() {
        if (!showLeaveType) {
            showLeaveType = true;
            ivArrow.setImageResource(R.drawable.ic_arrow_up);
            llLeaveType.setVisibility(View.VISIBLE);
        } else {
            showLeaveType = false;
            ivArrow.setImageResource(R.drawable.ic_arrow_down);
            llLeaveType.setVisibility(View.GONE);
        }
    }

    /**
     * Cancels the last request so its callback does not write to this screen after it is
     * destroyed.
     */
    @Override public void whenDestroy() {
        if (oaClockStatisticalRequest != null) {
            oaClockStatisticalRequest.cancel();
        }
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_clock_statistical, menu);
        return true;
    }

    /**
     * Every item, handled or not, still passes to the superclass for its result.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_calendar:
                Intent intent = new Intent(this, OACalendarActivity.class);
                intent.putExtra("year", year);
                // The calendar screen gets a one-based month, plus the year and day as stored.
                intent.putExtra("month", month + 1);
                intent.putExtra("day", day);
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Any other view that is clicked does nothing.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_date:
                setDate();
                break;
            case R.id.rl_leave:
                showLeave();
                break;
            default:
                break;
        }
    }
}
