/*
 * Builds a drop-down panel for picking a year-month range and reports it to a listener. createView
 * inflates the layout, keeps the two date labels and wires each row to a date picker dialog capped
 * at today; it must run before any picker opens, since the pickers read those labels. Each picker
 * fills its label as year-month, rejects a start month later than the end month with a toast, and,
 * when the other label is already filled, sends both labels joined by a comma with code 2. The
 * clear link empties both labels and sends an empty value.
 */
package com.victor.android.oa.ui.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.victor.android.oa.R;
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.base.tools.ToastUtils;
import com.victor.android.oa.base.view.FixedHoloDatePickerDialog;

import java.util.Calendar;
import java.util.Date;

public class DropDownDateView {
    private Context context;
    private TextView startDateView;
    private TextView endDateView;
    /**
     * Last chosen dates with zero-based months as Calendar uses them; only year and month reach
     * the labels and the order check.
     */
    private int startYear, startMonth, startDay;
    private int endYear, endMonth, endDay;
    /**
     * Must be set before a range is completed or cleared, since both paths call it without a null
     * check.
     */
    private MyItemClickListener itemClickListener;

    public DropDownDateView(Context context) {
        this.context = context;
    }

    public void setItemClickListener(MyItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public View createView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_drop_down_view_date, null);

        RelativeLayout startDateLayout = (RelativeLayout) view.findViewById(R.id.layout_start_date);
        startDateView = (TextView) view.findViewById(R.id.textview_start_date);

        RelativeLayout endDateLayout = (RelativeLayout) view.findViewById(R.id.layout_end_date);
        endDateView = (TextView) view.findViewById(R.id.textview_end_date);

        TextView clearView = (TextView) view.findViewById(R.id.textview_clear);


        startDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStartDatePicker();
            }
        });

        endDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEndDatePicker();
            }
        });

        // The clear listener always sends the empty string it was built with.
        clearView.setOnClickListener(new ClearClickListener(""));


        return view;
    }

    private void showStartDatePicker() {
        // An empty label means no start month yet, so the dialog opens on today.
        if (TextUtils.isEmpty(startDateView.getText())) {
            Calendar calendar = Calendar.getInstance();
            startYear = calendar.get(Calendar.YEAR);
            startMonth = calendar.get(Calendar.MONTH);
            startDay = calendar.get(Calendar.DAY_OF_MONTH);
        }
        FixedHoloDatePickerDialog datePickerDialog =
                new FixedHoloDatePickerDialog(context, R.style.DatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        if (!TextUtils.isEmpty(endDateView.getText())) {
                            // Only year and month are compared; DateUtils takes months counted
                            // from 1, hence the +1 on both sides.
                            if (DateUtils.isYearMonthNotAfter(year, month + 1, endYear,
                                    endMonth + 1)) {
                                startYear = year;
                                startMonth = month;
                                startDay = dayOfMonth;
                                // Example: month index 2 gives padTwoDigits(3), so the label ends
                                // in -03.
                                String startDate = startYear + "-" + DateUtils.padTwoDigits(startMonth + 1);
                                startDateView.setText(startDate);

                                if (!TextUtils.isEmpty(endDateView.getText())) {
                                    // The listener receives the range as the two labels joined by
                                    // a comma, with code 2.
                                    itemClickListener.onItemClick(null, 2, startDateView.getText().toString() + "," + endDateView.getText().toString());
                                }
                            } else {
                                ToastUtils.showToast(context.getString(R.string.start_time_earlier_end_time));
                            }
                        } else {
                            // With no end month yet there is nothing to compare, so the start is
                            // stored without notifying the listener.
                            startYear = year;
                            startMonth = month;
                            startDay = dayOfMonth;
                            String startDate = startYear + "-" + DateUtils.padTwoDigits(startMonth + 1);
                            startDateView.setText(startDate);
                        }
                    }
                }, startYear, startMonth, startDay);

        datePickerDialog.setCanceledOnTouchOutside(true);

        // Months after the current one cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());   // 设置时间选择器的最大时间
        // Pushes the initial date through the dialog's change handler before it is shown.
        datePickerDialog.onDateChanged(datePickerDialog.getDatePicker(), startYear, startMonth, startDay);

        datePickerDialog.show();
        datePickerDialog.setHasNoDay(true);
    }


    private void showEndDatePicker() {
        // An empty end label means no end month yet, so the dialog opens on today.
        if (TextUtils.isEmpty(endDateView.getText())) {
            Calendar calendar = Calendar.getInstance();
            endYear = calendar.get(Calendar.YEAR);
            endMonth = calendar.get(Calendar.MONTH);
            endDay = calendar.get(Calendar.DAY_OF_MONTH);
        }

        FixedHoloDatePickerDialog datePickerDialog =
                new FixedHoloDatePickerDialog(context, R.style.DatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        if (!TextUtils.isEmpty(startDateView.getText())) {
                            // The new end month must not come before the stored start month.
                            if (DateUtils.isYearMonthNotAfter(startYear, startMonth + 1, year, month + 1)) {
                                endYear = year;
                                endMonth = month;
                                endDay = dayOfMonth;
                                String endDate = endYear + "-" + DateUtils.padTwoDigits(endMonth + 1);
                                endDateView.setText(endDate);

                                if (!TextUtils.isEmpty(startDateView.getText())) {
                                    itemClickListener.onItemClick(null, 2, startDateView.getText().toString() + "," + endDateView.getText().toString());
                                }
                            } else {
                                ToastUtils.showToast(context.getString(R.string.end_time_number_start_time));
                            }
                        } else {
                            // With no start month yet the end is stored without notifying the
                            // listener.
                            endYear = year;
                            endMonth = month;
                            endDay = dayOfMonth;
                            String endDate = endYear + "-" + DateUtils.padTwoDigits(endMonth + 1);
                            endDateView.setText(endDate);
                        }
                    }
                }, endYear, endMonth, endDay);

        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());   // 设置时间选择器的最大时间
        datePickerDialog.onDateChanged(datePickerDialog.getDatePicker(), endYear, endMonth, endDay);

        datePickerDialog.show();
        datePickerDialog.setHasNoDay(true);
    }


    private class ClearClickListener implements View.OnClickListener {

        String value;

        private ClearClickListener(String value) {
            this.value = value;
        }

        @Override
        public void onClick(View view) {
            // Both labels are emptied first, so the next picker opens on today and neither stored
            // date is compared again until re-picked.
            startDateView.setText("");
            endDateView.setText("");

            itemClickListener.onItemClick(view, 2, value);
        }
    }

}
