package com.victor.android.oa.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.victor.android.oa.R;
import com.victor.android.oa.base.tools.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class DateDialog extends Dialog implements View.OnClickListener {

    private OnCustomDialogListener customDialogListener;
    private int hour;
    private int minute;
    private int year;
    private int month;
    private int day;
    private String currentDate;
    DatePicker datePicker;
    public DateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DateDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public DateDialog(Context context, String initDate, String initTime, OnCustomDialogListener customDialogListener) {
        super(context, R.style.date_dialog_theme);
        this.customDialogListener = customDialogListener;
        setContentView(R.layout.dialog_date);

        datePicker = (DatePicker) this.findViewById(R.id.datePicker);
        TimePicker timePicker = (TimePicker) this.findViewById(R.id.timePicker);
        final TextView tvCurrentDate = (TextView) this.findViewById(R.id.tv_date);
        Button btnSubmit = (Button) this.findViewById(R.id.btn_submit);
        Button btnCancel = (Button) this.findViewById(R.id.btn_cancel);

        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        if (TextUtils.isEmpty(initDate) || TextUtils.isEmpty(initTime)) {
            // 获取当前日期
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
        } else { // 否则使用传进来的日期
            year = Integer.parseInt(initDate.split("-")[0]);
            month = Integer.parseInt(initDate.split("-")[1]) - 1;
            day = Integer.parseInt(initDate.split("-")[2]);
            hour = Integer.parseInt(initTime.split(":")[0]);
            minute = Integer.parseInt(initTime.split(":")[1]);
        }
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(hour);
        timePicker.setCurrentMinute(minute);

        currentDate = year + "-" + DateUtils.padTwoDigits(month + 1) + "-" + DateUtils.padTwoDigits(day)
                + " " + DateUtils.padTwoDigits(hour) + ":" + DateUtils.padTwoDigits(minute);
        tvCurrentDate.setText(currentDate);

        datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                DateDialog.this.year = year;
                DateDialog.this.month = monthOfYear;
                DateDialog.this.day = dayOfMonth;
                currentDate = DateDialog.this.year + "-" + DateUtils.padTwoDigits(month + 1) + "-" + DateUtils.padTwoDigits(day)
                        + " " + DateUtils.padTwoDigits(hour) + ":" + DateUtils.padTwoDigits(minute);
                tvCurrentDate.setText(currentDate);
            }
        });

        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int min) {
                DateDialog.this.hour = hourOfDay;
                DateDialog.this.minute = min;
                currentDate = DateDialog.this.year + "-" + DateUtils.padTwoDigits(month + 1) + "-" + DateUtils.padTwoDigits(day)
                        + " " + DateUtils.padTwoDigits(DateDialog.this.hour) + ":" + DateUtils.padTwoDigits(DateDialog.this.minute);
                tvCurrentDate.setText(currentDate);
            }
        });
    }

    public void setMin() {
        long currentTime = new Date().getTime();
        datePicker.setMinDate(System.currentTimeMillis()-1000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                String date = year + "-" + DateUtils.padTwoDigits(month + 1) + "-" + DateUtils.padTwoDigits(day);
                String time = DateUtils.padTwoDigits(hour) + ":" + DateUtils.padTwoDigits(minute);
                String datetime = date + " " + time;
                customDialogListener.onDateConfirmed(datetime);
                break;
            case R.id.btn_cancel:
                customDialogListener.onCancelClick();
                break;
            default:
                // do nothing
                break;
        }
    }

    // 对外回调接口
    public interface OnCustomDialogListener {
        void onCancelClick();

        void onDateConfirmed(String dateTime);
    }
}
