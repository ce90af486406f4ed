/*
 * Date picker dialog that titles itself with the year, or the year and month, as the date changes,
 * and has an empty onStop override.
 */
package com.victor.android.oa.base.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

public class TitleDatePickerDialog extends DatePickerDialog implements DatePicker.OnDateChangedListener {


    private boolean closeMonth;

    public boolean isCloseMonth() {
        return closeMonth;
    }

    public void setCloseMonth(boolean closeMonth) {
        this.closeMonth = closeMonth;
    }

    public TitleDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context, callBack, year, monthOfYear, dayOfMonth);
    }

    public TitleDatePickerDialog(Context context, int theme, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        super(context, theme, listener, year, monthOfYear, dayOfMonth);
    }

    /**
     * super is not called, so the base dialog's own date-change handling is replaced by this title
     * update; monthOfYear is zero-based, hence the + 1.
     */
    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        if(closeMonth){
            setTitle(year + "年");
        }else {
            setTitle(year + "年" + (monthOfYear + 1) + "月");
        }

    }

    @Override
    protected void onStop() {
    }
}
