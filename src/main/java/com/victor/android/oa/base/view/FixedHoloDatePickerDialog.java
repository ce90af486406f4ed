/*
 * On Android 7.0 and later, swaps the DatePicker's internal delegate by reflection for the spinner
 * delegate and re-initialises the picker. If a reflective step throws, it puts the old delegate
 * and child views back. Earlier versions keep the platform picker. The picker reference set in the
 * constructor is later used by setHasNoDay and setHasNoMonth to hide spinner columns by child
 * index. onDateChanged titles the dialog with the year, plus the month unless closeMonth is set.
 */
package com.victor.android.oa.base.view;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.victor.android.oa.base.tools.PhoneUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Calendar;

/**
 * 在 Android 7.0 及以上通过反射替换为滚轮样式的日期选择器
 */
public class FixedHoloDatePickerDialog extends DatePickerDialog {

    private final Calendar mCalendar;
    final Context context;
    DatePicker datePicker;
    boolean hasNoDay;

    /**
     * When true, onDateChanged shows the year only; it takes effect on the next date change.
     */
    private boolean closeMonth;

    public boolean isCloseMonth() {
        return closeMonth;
    }

    public void setCloseMonth(boolean closeMonth) {
        this.closeMonth = closeMonth;
    }

    @SuppressLint("NewApi")
    public FixedHoloDatePickerDialog(Context context, int theme, OnDateSetListener callBack,
            int year, int monthOfYear, int dayOfMonth) {
        super(context, theme, callBack, year, monthOfYear, dayOfMonth);
        this.context = context;
        mCalendar = Calendar.getInstance();

        // 是否android版本在7.0上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Field f = null;
            Object oldDelegate = null;
            View[] oldChildren = null;
            try {

                //找到datapicker
                Field pickerField = findField(DatePickerDialog.class, DatePicker.class, "mDatePicker");
                // If this or any later reflective step throws before this assignment, datePicker
                // stays null, and the hide methods end in their catch blocks.
                datePicker = (DatePicker)pickerField.get(this);


                //找到mDelege
                f = findField(DatePicker.class, Class.forName("android.widget.DatePicker$DatePickerDelegate"),
                        "mDelegate");


                Object delegate = f.get(datePicker);
                Class clz = Class.forName("android.widget.DatePickerSpinnerDelegate");
                // Only a non-spinner delegate is replaced; if the spinner delegate is already
                // installed, the picker is used as is.
                if (delegate.getClass() != clz) {
                    oldDelegate = delegate;
                    // Children are captured before anything changes, and a non-null oldChildren is
                    // what tells the catch block to roll back.
                    oldChildren = new View[datePicker.getChildCount()];
                    for (int i = 0; i < oldChildren.length; i++) {
                        oldChildren[i] = datePicker.getChildAt(i);
                    }
                    f.set(datePicker,null);

                    datePicker.removeAllViews();;

                    Constructor constructor = clz.getDeclaredConstructor
                            (DatePicker.class,Context.class,AttributeSet.class,int.class,int.class);
                    constructor.setAccessible(true);

                    delegate = constructor.newInstance
                            (datePicker,context, null,android.R.attr.datePickerStyle,0);
                    f.set(datePicker,delegate);
                    // Passing this as the listener routes later date changes to onDateChanged
                    // below, which keeps the title in step with the spinners.
                    datePicker.init(year,monthOfYear,dayOfMonth,this);
                    datePicker.setCalendarViewShown(false);
                    datePicker.setSpinnersShown(true);
                }

            } catch (Exception ex) {
                // In case something goes wrong, we just keep the current behavior as fall back.
                if (oldChildren != null) {
                    try {
                        // A failure to restore the delegate is ignored, and the saved children are
                        // re-added anyway.
                        f.set(datePicker, oldDelegate);
                    } catch (IllegalAccessException ignored) {
                    }
                    datePicker.removeAllViews();
                    for (View child : oldChildren) {
                        datePicker.addView(child);
                    }
                }
            }
        }else{
            datePicker=getDatePicker();
        }
    }

    /**
     * super runs first, so the base dialog's handling is kept; monthOfYear is zero-based, so 4 is
     * shown as 5月.
     */
    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        super.onDateChanged(view, year, monthOfYear, dayOfMonth);
        if(closeMonth){
            setTitle(year + "年");
        }else {
            setTitle(year + "年" + (monthOfYear + 1) + "月");
        }

    }

    /**
     * Returns the field named expectedName, else the first declared field whose type is exactly
     * fieldClass, else null. Only objectClass's own fields are searched, not its superclasses.
     */
    private Field findField(Class objectClass, Class fieldClass, String expectedName) {
        try {
            Field field = objectClass.getDeclaredField(expectedName);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {} // ignore
        // search for it if it wasn't found under the expected ivar name
        for (Field searchField : objectClass.getDeclaredFields()) {
            if (searchField.getType() == fieldClass) {
                searchField.setAccessible(true);
                return searchField;
            }
        }
        return null;
    }

    public void setHasNoDay(boolean hasNoDay) {
        this.hasNoDay = hasNoDay;
        // Only true hides anything; false records the flag but does not re-show a column hidden
        // earlier.
        if(hasNoDay){
            try {

                // The day column's index inside the first child's first child is 1 when the model
                // string contains the checked name, otherwise 2.
                if(PhoneUtils.getModel().contains("Samsung")){
                    View child = ((ViewGroup) ((ViewGroup) datePicker.getChildAt(0)).getChildAt(0)).getChildAt(1);
                    child.setVisibility(View.GONE);
                }else{
                    View child = ((ViewGroup) ((ViewGroup) datePicker.getChildAt(0)).getChildAt(0)).getChildAt(2);
                    child.setVisibility(View.GONE);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    boolean hasNoMonth;
    public void setHasNoMonth(boolean hasNoMonth) {
        this.hasNoMonth = hasNoMonth;
        if(hasNoMonth){
            try {

                // Index 0 of the same nested group is taken as the month column; any cast or null
                // error is caught and printed.
                View child = ((ViewGroup) ((ViewGroup) datePicker.getChildAt(0)).getChildAt(0)).getChildAt(0);
                child.setVisibility(View.GONE);

            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }
}
