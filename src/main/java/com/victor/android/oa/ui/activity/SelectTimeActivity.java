/*
 * Lets the user choose a time period, either a preset (this or last year, season or month, coded
 * "1" to "6") or a custom start and end date, and hands the choice back to the caller. The
 * incoming intent supplies SELECT_DATE, START_TIME and END_TIME, and initView shows the dates and
 * checks the matching preset box. Clicks go to onViewClicked, which keeps one of seven boxes
 * checked and records the preset code. The start and end rows open date pickers that refuse a
 * start after the end. The OK menu item returns all three values and closes the screen.
 */
package com.victor.android.oa.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.victor.android.oa.R;
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.base.view.FixedHoloDatePickerDialog;

import java.util.Calendar;
import java.util.Date;

public class SelectTimeActivity extends BaseToolBarActivity {

    public static final int REQUEST_CODE = 1000;
    /**
     * These keys are read from the incoming intent in initView and written to the result intent in
     * onOptionsItemSelected.
     */
    public static final String START_TIME = "startTime";
    public static final String END_TIME = "endTime";
    public static final String SELECT_DATE = "selectDate";

    @Bind(R.id.ly_this_year)
    LinearLayout lyThisYear;
    @Bind(R.id.ly_last_year)
    LinearLayout lyLastYear;
    @Bind(R.id.ly_next_year)
    LinearLayout lyNextYear;
    @Bind(R.id.ly_this_season)
    LinearLayout lyThisSeason;
    @Bind(R.id.ly_last_season)
    LinearLayout lyLastSeason;
    @Bind(R.id.ly_next_season)
    LinearLayout lyNextSeason;
    @Bind(R.id.ly_this_month)
    LinearLayout lyThisMonth;
    @Bind(R.id.ly_last_month)
    LinearLayout lyLastMonth;
    @Bind(R.id.ly_next_month)
    LinearLayout lyNextMonth;
    @Bind(R.id.ly_user_defined)
    LinearLayout lyUserDefined;
    @Bind(R.id.ly_start)
    LinearLayout lyStart;
    @Bind(R.id.ly_end)
    LinearLayout lyEnd;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.iv_this_year)
    CheckBox ivThisYear;
    @Bind(R.id.iv_last_year)
    CheckBox ivLastYear;
    @Bind(R.id.iv_this_season)
    CheckBox ivThisSeason;
    @Bind(R.id.iv_last_season)
    CheckBox ivLastSeason;
    @Bind(R.id.iv_this_month)
    CheckBox ivThisMonth;
    @Bind(R.id.iv_last_month)
    CheckBox ivLastMonth;
    @Bind(R.id.iv_user_defined)
    CheckBox ivUserDefined;

    /**
     * Holds "1" to "6" for a preset, or "" once either date picker has been opened; choosing the
     * user-defined option alone keeps the previous value.
     */
    private String selectDate;//选择的时间段
    /**
     * Each holds the caller's string until a date is accepted from its picker.
     */
    private String startTime;
    private String endTime;

    /**
     * The date the next picker opens at, with a zero-based month as in Calendar. It starts as
     * today and is overwritten by every date either picker reports, even a rejected one.
     */
    private int year, month, day;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_select_time);
        // Binding must follow setContentView, because ButterKnife finds the views in the layout
        // that call inflates.
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.filtrate));

        // The caller must supply SELECT_DATE, because setChecked switches on it and a switch on a
        // null String throws NullPointerException.
        selectDate = getIntent().getStringExtra(SELECT_DATE);
        startTime = getIntent().getStringExtra(START_TIME);
        endTime = getIntent().getStringExtra(END_TIME);

        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);

        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        setChecked(selectDate);

    }

    @Override
    public void whenDestroy() {
    }

    //根据传入的值设置相应的checkBox为checked
    private void setChecked(String date) {
        // Only "1" to "6" check a box; any other value, such as "" after a custom range, changes
        // no box. This overload only checks a box and never clears the others.
        switch (date) {
            case "1":
                ivThisYear.setChecked(true);
                break;
            case "2":
                ivLastYear.setChecked(true);
                break;
            case "3":
                ivThisSeason.setChecked(true);
                break;
            case "4":
                ivLastSeason.setChecked(true);
                break;
            case "5":
                ivThisMonth.setChecked(true);
                break;
            case "6":
                ivLastMonth.setChecked(true);
                break;
        }
    }

    /**
     * Handles the sixteen clickable views; each preset row and its check box have the same effect.
     */
    @OnClick({R.id.ly_this_year, R.id.ly_last_year, R.id.ly_this_season, R.id.ly_last_season, R.id.ly_this_month, R.id.ly_last_month, R.id.ly_user_defined, R.id.ly_start, R.id.ly_end, R.id.iv_this_year, R.id.iv_last_year, R.id.iv_this_season, R.id.iv_last_season, R.id.iv_this_month, R.id.iv_last_month, R.id.iv_user_defined})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_this_year:
                // The first argument is the box to check and the other six are cleared, so their
                // order does not matter.
                setChecked(ivThisYear, ivLastYear, ivThisSeason, ivLastSeason, ivThisMonth, ivLastMonth, ivUserDefined);
                selectDate = "1";
                break;
            case R.id.iv_this_year:
                setChecked(ivThisYear, ivLastYear, ivThisSeason, ivLastSeason, ivThisMonth, ivLastMonth, ivUserDefined);
                selectDate = "1";
                break;
            case R.id.ly_last_year:
                setChecked(ivLastYear, ivThisYear, ivThisSeason, ivLastSeason, ivThisMonth, ivLastMonth, ivUserDefined);
                selectDate = "2";
                break;
            case R.id.iv_last_year:
                setChecked(ivLastYear, ivThisYear, ivThisSeason, ivLastSeason, ivThisMonth, ivLastMonth, ivUserDefined);
                selectDate = "2";
                break;
            case R.id.ly_this_season:
                setChecked(ivThisSeason, ivLastYear, ivThisYear, ivLastSeason, ivThisMonth, ivLastMonth, ivUserDefined);
                selectDate = "3";
                break;
            case R.id.iv_this_season:
                setChecked(ivThisSeason, ivLastYear, ivThisYear, ivLastSeason, ivThisMonth, ivLastMonth, ivUserDefined);
                selectDate = "3";
                break;
            case R.id.ly_last_season:
                setChecked(ivLastSeason, ivLastYear, ivThisSeason, ivThisYear, ivThisMonth, ivLastMonth, ivUserDefined);
                selectDate = "4";
                break;
            case R.id.iv_last_season:
                setChecked(ivLastSeason, ivLastYear, ivThisSeason, ivThisYear, ivThisMonth, ivLastMonth, ivUserDefined);
                selectDate = "4";
                break;
            case R.id.ly_this_month:
                setChecked(ivThisMonth, ivLastYear, ivThisSeason, ivLastSeason, ivThisYear, ivLastMonth, ivUserDefined);
                selectDate = "5";
                break;
            case R.id.iv_this_month:
                setChecked(ivThisMonth, ivLastYear, ivThisSeason, ivLastSeason, ivThisYear, ivLastMonth, ivUserDefined);
                selectDate = "5";
                break;
            case R.id.ly_last_month:
                setChecked(ivLastMonth, ivLastYear, ivThisSeason, ivLastSeason, ivThisMonth, ivThisYear, ivUserDefined);
                selectDate = "6";
                break;
            case R.id.iv_last_month:
                setChecked(ivLastMonth, ivLastYear, ivThisSeason, ivLastSeason, ivThisMonth, ivThisYear, ivUserDefined);
                selectDate = "6";
                break;
            // The user-defined option only moves the check mark; selectDate keeps its previous
            // code until a date picker is opened.
            case R.id.ly_user_defined:
                setChecked(ivUserDefined, ivLastYear, ivThisSeason, ivLastSeason, ivThisMonth, ivLastMonth, ivThisYear);
                break;
            case R.id.iv_user_defined:
                setChecked(ivUserDefined, ivLastYear, ivThisSeason, ivLastSeason, ivThisMonth, ivLastMonth, ivThisYear);
                break;
            case R.id.ly_start:
                // setStartDate clears selectDate and shows the dialog without waiting, so the
                // custom box is checked at once, even if the picker is then dismissed.
                setStartDate();
                setChecked(ivUserDefined, ivLastYear, ivThisSeason, ivLastSeason, ivThisMonth, ivLastMonth, ivThisYear);
                break;
            case R.id.ly_end:
                setEndDate();
                setChecked(ivUserDefined, ivLastYear, ivThisSeason, ivLastSeason, ivThisMonth, ivLastMonth, ivThisYear);
                break;
        }
    }

    /**
     * Shows a picker for the start date and, when a date is set, stores it unless it is later than
     * the displayed end date.
     */
    private void setStartDate() {
        selectDate = "";
        FixedHoloDatePickerDialog dialog = new FixedHoloDatePickerDialog(this, R.style.pickerTheme, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
                // The pick is stored before it is checked, so the next picker opens at this date
                // even if the check below rejects it.
                year = selectedYear;
                month = selectedMonth;
                day = selectedDay;


                // Picker months are zero-based, so picking 5 March 2024 gives selectedMonth 2 and
                // the string "2024-" + padTwoDigits(3) + "-5"; the day is not padded.
                String date = year + "-" + DateUtils.padTwoDigits(month + 1) + "-" + day;
                // With no end date, any start is accepted. Otherwise both dates go through
                // DateUtils.dateToTimestamp and Integer.parseInt, and a positive difference (start
                // later than end) shows a toast and keeps the previous start.
                if (!TextUtils.isEmpty(tvEndTime.getText())) {
                    //起始日期大于终止日期
                    if (Integer.parseInt(DateUtils.dateToTimestamp(date)) - Integer.parseInt(DateUtils.dateToTimestamp(tvEndTime.getText().toString())) > 0) {
                        makeToast(getString(R.string.input_correct_start_time));
                        return;
                    }
                    tvStartTime.setText(date);
                    startTime = date;
                    return;
                }
                tvStartTime.setText(date);
                startTime = date;
            }
        }, year, month + 1, day);
        dialog.setCanceledOnTouchOutside(true);
        // No date after the current moment can be picked, for either the start or the end.
        dialog.getDatePicker().setMaxDate(new Date().getTime());
        dialog.setHasNoDay(false);
        // onDateChanged gets the zero-based month held in the month field, the same form the
        // listener stores.
        dialog.onDateChanged(dialog.getDatePicker(), year, month, day);
        dialog.show();
    }

    /**
     * Works like setStartDate for the end date: it refuses an end earlier than the displayed
     * start, and accepts any end when no start is shown.
     */
    private void setEndDate() {
        selectDate = "";
        FixedHoloDatePickerDialog dialog = new FixedHoloDatePickerDialog(this, R.style.pickerTheme, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
                year = selectedYear;
                month = selectedMonth;
                day = selectedDay;


                String date = year + "-" + DateUtils.padTwoDigits(month + 1) + "-" + day;
                // The start minus the end must not be positive; for equal dates the difference is
                // zero and the end is accepted.
                if (!TextUtils.isEmpty(tvStartTime.getText())) {
                    //起始日期大于终止日期
                    if (Integer.parseInt(DateUtils.dateToTimestamp(tvStartTime.getText().toString())) - Integer.parseInt(DateUtils.dateToTimestamp(date)) > 0) {
                        makeToast(getString(R.string.input_correct_end_time));
                        return;
                    }
                    tvEndTime.setText(date);
                    endTime = date;
                    return;
                }
                tvEndTime.setText(date);
                endTime = date;

            }
        }, year, month + 1, day);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getDatePicker().setMaxDate(new Date().getTime());
        dialog.setHasNoDay(false);
        dialog.onDateChanged(dialog.getDatePicker(), year, month, day);
        dialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select_time, menu);
        // Returning true makes the menu with the OK item appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Returns the current values: selectDate is "" after a custom range, and either date
            // may still be the caller's value if its picker was never used.
            case R.id.btn_ok:
                Intent intent = new Intent();
                intent.putExtra(SELECT_DATE, selectDate);
                intent.putExtra(START_TIME, startTime);
                intent.putExtra(END_TIME, endTime);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
        // Every item, OK included, also goes on to the base class; for OK this runs after finish.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks checkedBox and clears the other six; every caller passes all seven option boxes, so
     * exactly one stays checked.
     */
    private void setChecked(CheckBox checkedBox, CheckBox uncheckedBox1, CheckBox uncheckedBox2, CheckBox uncheckedBox3, CheckBox uncheckedBox4, CheckBox uncheckedBox5, CheckBox uncheckedBox6) {
        checkedBox.setChecked(true);
        uncheckedBox1.setChecked(false);
        uncheckedBox2.setChecked(false);
        uncheckedBox3.setChecked(false);
        uncheckedBox4.setChecked(false);
        uncheckedBox5.setChecked(false);
        uncheckedBox6.setChecked(false);
    }
}
