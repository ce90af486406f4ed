/*
 * Shows one user's clock-in calendar for a month and the clock records of a chosen day. initView
 * picks the starting month from the Intent extras. getCalendarData then fetches which days were
 * normal or abnormal, rebuilds the grid list and calls getCalendarRecord for the shown day, whose
 * response setupRecordView turns into record rows. Swipes on the grid load the next or previous
 * month through the same path, and a tapped cell loads only that day's records. currentYear,
 * currentMonth and currentDay change only when a month response succeeds.
 */
package com.victor.android.oa.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.CalendarUtil;
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.OACalendarRecordRequest;
import com.victor.android.oa.httprequest.OAClockCalendarRequest;
import com.victor.android.oa.model.CalendarBean;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.OACalendarRecordData;
import com.victor.android.oa.model.OACalendarRecordListData;
import com.victor.android.oa.model.OAClockCalendarData;
import com.victor.android.oa.model.params.OACalendarParamsData;
import com.victor.android.oa.model.params.OACalendarRecordParamsData;
import com.victor.android.oa.ui.adapter.CalendarGridAdapter;
import com.victor.android.oa.ui.widget.CalendarGridView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class OACalendarActivity extends BaseToolBarActivity implements CalendarGridAdapter.OnDateClickListener, CalendarGridView.OnSlideListener {


    /**
     * Keys for the int extras that initView reads; the month extra goes straight to
     * CalendarUtil.getDateFieldsRaw.
     */
    public static final String YEAR = "year";
    public static final String MONTH = "month";
    public static final String DAY = "day";

    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.gv_calendar)
    CalendarGridView gvCalendar;
    @Bind(R.id.layout_clock_record)
    LinearLayout layoutClockRecord;

    /**
     * Backing list of the grid adapter: leading blank beans for the weekdays before the 1st, then
     * one bean per day. It is cleared and refilled in place, so the adapter keeps the same
     * instance.
     */
    private ArrayList<CalendarBean> calendarList;
    private CalendarGridAdapter calendarGridAdapter;
    private OAClockCalendarRequest oaClockCalendarRequest;
    private OACalendarRecordRequest oaCalendarRecordRequest;
    /**
     * Records of the day in the header, refilled on each successful record response and rendered
     * by setupRecordView.
     */
    private ArrayList<OACalendarRecordData> oaCalendarRecordList;
    /**
     * Day-of-month numbers from the last month response, used to flag grid cells as clocked or
     * abnormal.
     */
    private int[] normal;
    private int[] abnormal;
    /**
     * Year, month and day last loaded successfully; the slide handlers step from these.
     */
    int currentDay;
    int currentMonth;
    int currentYear;
    /**
     * Scratch values for the slide handlers; tempDay is reset to 1 before each use.
     */
    int tempYear;
    int tempMonth;
    int tempDay;

    @Override
    public void onCreate() {
        setContentView(R.layout.oa_calendar_activity);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {

        setToolTitle(getString(R.string.app_clock_record_text));
        initView();
    }

    private void initView() {

        // getExtras() is dereferenced directly, so the starting Intent must carry extras; missing
        // keys read as 0.
        int year = getIntent().getExtras().getInt(YEAR);
        int month = getIntent().getExtras().getInt(MONTH);
        int day = getIntent().getExtras().getInt(DAY);

        calendarList = new ArrayList<>();
        oaCalendarRecordList = new ArrayList<>();
        calendarGridAdapter = new CalendarGridAdapter(this, calendarList);
        calendarGridAdapter.setOnDateClickListener(this);
        gvCalendar.setAdapter(calendarGridAdapter);
        gvCalendar.setmSetOnSlideListener(this);

        int[] todayFields = CalendarUtil.getDateFields(new Date());
        int[] fields = CalendarUtil.getDateFieldsRaw(year, month, day);
        // The code adds 1 to fields[1] before comparing it with todayFields[1], treating the raw
        // field as zero-based. When the requested year and month are today's, today itself is
        // selected and shown; otherwise the 1st of the requested month is, with fields[3] as its
        // weekday.
        if (todayFields[0] == fields[0] && todayFields[1] == (fields[1] + 1)) {
            getCalendarData(todayFields[0], todayFields[1], todayFields[2], todayFields[3]);
            getCalendarRecord(DateUtils.formatDate(todayFields[0], todayFields[1], todayFields[2]));
        } else {
            getCalendarData(fields[0], (fields[1] + 1), 1, fields[3]);
            getCalendarRecord(DateUtils.formatDate(fields[0], (fields[1] + 1), 1));
        }
    }

    /**
     * Builds one bean per day, 1 through the month length, and selects only the bean equal to
     * currentDay; with a 30-day month and currentDay 15, the list holds 30 beans and the 15th is
     * selected. It clears the list first, so it must run before getDayOfWeek adds the padding.
     */
    private void getTotalDayCount(int year, int month) {
        calendarList.clear();
        int monthLength = CalendarUtil.getMonthLength(year, month);
        for (int i = 1; i < monthLength + 1; i++) {
            CalendarBean calendarBean = new CalendarBean(year, month, i);
            if (currentDay == i) {
                calendarBean.isSelect = true;
            } else {
                calendarBean.isSelect = false;
            }
            calendarList.add(calendarBean);
        }
    }

    // Pads the grid with empty cells before the first day of the month.
    private void getDayOfWeek(int year, int month) {

        // The loop adds firstWeekday - 1 blanks at index 0: a value of 4 gives three blank cells,
        // and a value of 1 gives none.
        int firstWeekday = CalendarUtil.getDayOfWeek(year, month, 1);
        for (int i = 1; i < firstWeekday; i++) {
            CalendarBean calendarBean = new CalendarBean();
            calendarList.add(0, calendarBean);
        }

    }

    private void setupRecordView() {
        // Old rows are removed first so each call shows exactly the current list; an empty list
        // leaves the container empty.
        layoutClockRecord.removeAllViews();
        for (int i = 0; i < oaCalendarRecordList.size(); i++) {
            OACalendarRecordData oaCalendarRecordData = oaCalendarRecordList.get(i);
            // Inflated with no parent, then added to layoutClockRecord at the end of the
            // iteration.
            View recordView = getLayoutInflater().inflate(R.layout.calendar_record_item, null);
            TextView clockType = (TextView) recordView.findViewById(R.id.tv_clock_type);
            TextView clockTime = (TextView) recordView.findViewById(R.id.tv_clock_time);
            LinearLayout outWorkRecord = (LinearLayout) recordView.findViewById(R.id.layout_out_work_record);
            TextView outWorkAddress = (TextView) recordView.findViewById(R.id.tv_out_work_address);
            LinearLayout inSideRecord = (LinearLayout) recordView.findViewById(R.id.layout_inside_record);
            TextView inSideAddress = (TextView) recordView.findViewById(R.id.tv_inside_address);
            LinearLayout recordDeviding = (LinearLayout) recordView.findViewById(R.id.layout_record_devider);

            clockType.setText(oaCalendarRecordData.getType());
            // Four cases decide the text and colour. A normal record on today or a rest day shows
            // time, message and address when it has a time (default text colour), else only the
            // message in the content colour. Any other normal record shows time, message and
            // address in the content colour. An abnormal record uses the abnormal colour and shows
            // time and address only when it has a time.
            if (oaCalendarRecordData.isNormal()) {
                if (oaCalendarRecordData.isTodayOrRest()) {
                    if (oaCalendarRecordData.abNormalHaveTime()) {
                        clockTime.setText(DateUtils.timestampToTime(oaCalendarRecordData.getSignTime()) + " (" + oaCalendarRecordData.getMessage() + ")");
                        // Only one of the outside-work and inside-address blocks is made visible,
                        // matching isOutWork.
                        if (oaCalendarRecordData.isOutWork()) {
                            inSideRecord.setVisibility(View.GONE);
                            outWorkRecord.setVisibility(View.VISIBLE);
                            outWorkAddress.setText(oaCalendarRecordData.getSignAddress());
                        } else {
                            inSideRecord.setVisibility(View.VISIBLE);
                            outWorkRecord.setVisibility(View.GONE);
                            inSideAddress.setText(oaCalendarRecordData.getSignAddress());
                        }
                    } else {
                        clockTime.setText("(" + oaCalendarRecordData.getMessage() + ")");
                        clockTime.setTextColor(ContextCompat.getColor(this, R.color.color_content));
                    }
                } else {
                    clockTime.setText(DateUtils.timestampToTime(oaCalendarRecordData.getSignTime()) + " (" + oaCalendarRecordData.getMessage() + ")");
                    clockTime.setTextColor(ContextCompat.getColor(this, R.color.color_content));
                    if (oaCalendarRecordData.isOutWork()) {
                        inSideRecord.setVisibility(View.GONE);
                        outWorkRecord.setVisibility(View.VISIBLE);
                        outWorkAddress.setText(oaCalendarRecordData.getSignAddress());
                    } else {
                        inSideRecord.setVisibility(View.VISIBLE);
                        outWorkRecord.setVisibility(View.GONE);
                        inSideAddress.setText(oaCalendarRecordData.getSignAddress());
                    }
                }
            } else {
                clockTime.setTextColor(ContextCompat.getColor(this, R.color.clock_abnormal));
                if (oaCalendarRecordData.abNormalHaveTime()) {
                    clockTime.setText(DateUtils.timestampToTime(oaCalendarRecordData.getSignTime()) + " (" + oaCalendarRecordData.getMessage() + ")");
                    if (oaCalendarRecordData.isOutWork()) {
                        inSideRecord.setVisibility(View.GONE);
                        outWorkRecord.setVisibility(View.VISIBLE);
                        outWorkAddress.setText(oaCalendarRecordData.getSignAddress());
                    } else {
                        inSideRecord.setVisibility(View.VISIBLE);
                        outWorkRecord.setVisibility(View.GONE);
                        inSideAddress.setText(oaCalendarRecordData.getSignAddress());
                    }
                } else {
                    clockTime.setText("(" + oaCalendarRecordData.getMessage() + ")");
                }
            }
            // The divider of the last row is made invisible, so three rows show two visible
            // dividers.
            if (i + 1 == oaCalendarRecordList.size()) {
                recordDeviding.setVisibility(View.INVISIBLE);
            }
            layoutClockRecord.addView(recordView);
        }
    }

    /**
     * Loads one month's clock summary for the user. On success it sets the header and current
     * fields, rebuilds the grid and chains to getCalendarRecord for day; any failure only shows a
     * toast.
     */
    private void getCalendarData(final int year, final int month, final int day, final int weekday) {
        // Only the newest month request is kept in the field; the previous one is cancelled first.
        if (oaClockCalendarRequest != null) {
            oaClockCalendarRequest.cancel();
        }
        oaClockCalendarRequest = new OAClockCalendarRequest(new DataCallback<Envelope<OAClockCalendarData>>() {
            @Override
            public void onSuccess(Envelope<OAClockCalendarData> oaClockCalendarDataEnvelope) {

                if (oaClockCalendarDataEnvelope.isSuccess()) {

                    tvDate.setText(year + "年" + month + "月" + day + "日 " + CalendarUtil.getWeekdayName(weekday));

                    // The current fields are committed only here, after success, so a failed or
                    // refused request leaves the slide handlers stepping from the month still on
                    // screen.
                    currentYear = year;
                    currentMonth = month;
                    currentDay = day;
                    // Order matters: getTotalDayCount clears and refills the list, and
                    // getDayOfWeek then prepends the blanks; swapped, the blanks would be wiped.
                    getTotalDayCount(currentYear, currentMonth);
                    getDayOfWeek(currentYear, currentMonth);

                    normal = oaClockCalendarDataEnvelope.data.getNormal();
                    abnormal = oaClockCalendarDataEnvelope.data.getAbnormal();
                    // Each server day number is matched against every bean's day, so 31 day beans
                    // and 5 normal days take 155 comparisons. A null or empty array leaves the
                    // flags as the fresh beans have them.
                    if (normal != null && normal.length != 0) {
                        for (int i = 0; i < calendarList.size(); i++) {
                            for (int j = 0; j < normal.length; j++) {
                                if (normal[j] == calendarList.get(i).day) {
                                    calendarList.get(i).isClock = true;
                                }
                            }
                        }
                    }
                    if (abnormal != null && abnormal.length != 0) {
                        for (int i = 0; i < calendarList.size(); i++) {
                            for (int j = 0; j < abnormal.length; j++) {
                                if (abnormal[j] == calendarList.get(i).day) {
                                    calendarList.get(i).isAbnormal = true;
                                }
                            }
                        }
                    }

                    // The adapter is notified once, after both flag passes.
                    calendarGridAdapter.notifyDataSetChanged();

                    // The records request follows the month's success, for the same day shown in
                    // the header.
                    getCalendarRecord(DateUtils.formatDate(year, month, day));

                } else {

                    makeToast(oaClockCalendarDataEnvelope.getMesage());

                }

            }

            // Transport errors only show their message; the grid and current fields stay as they
            // were.
            @Override
            public void onError(int errorCode, String errorMessage) {
                makeToast(errorMessage);
            }
        });


        // The request body is the JSON of year and month as strings plus the logged-in user's id;
        // getLoginUser() is dereferenced without a null check.
        OACalendarParamsData data = new OACalendarParamsData();
        data.setYear(String.valueOf(year));
        data.setMonth(String.valueOf(month));
        data.setUid(LoginUserData.getLoginUser().getId());
        Gson gson = new Gson();
        String params = gson.toJson(data);
        oaClockCalendarRequest.setParams(params);
        oaClockCalendarRequest.execute(this);
    }

    /**
     * Loads the records of one day, given as the string DateUtils.formatDate builds, and replaces
     * the rows shown below the grid.
     */
    private void getCalendarRecord(String dateTime) {
        // As with the month request, a pending record request is cancelled before the new one
        // replaces it.
        if (oaCalendarRecordRequest != null) {
            oaCalendarRecordRequest.cancel();
        }
        oaCalendarRecordRequest = new OACalendarRecordRequest(new DataCallback<Envelope<OACalendarRecordListData>>() {
            @Override
            public void onSuccess(Envelope<OACalendarRecordListData> oaCalendarRecordDataEnvelope) {
                if (oaCalendarRecordDataEnvelope.isSuccess()) {
                    oaCalendarRecordList.clear();
                    // A successful envelope with a null list clears the records, because
                    // setupRecordView then removes all rows and adds none.
                    if (oaCalendarRecordDataEnvelope.data.getOaCalendarRecordList() != null) {
                        oaCalendarRecordList.addAll(oaCalendarRecordDataEnvelope.data.getOaCalendarRecordList());
                    }
                    setupRecordView();
                } else if (oaCalendarRecordDataEnvelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                    layoutClockRecord.removeAllViews();
                } else {
                    makeToast(oaCalendarRecordDataEnvelope.getMesage());
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                makeToast(errorMessage);
            }
        });

        OACalendarRecordParamsData recordParamsData = new OACalendarRecordParamsData();
        recordParamsData.setUid(LoginUserData.getLoginUser().getId());
        recordParamsData.setDateTime(dateTime);
        Gson gson = new Gson();
        String params = gson.toJson(recordParamsData);
        oaCalendarRecordRequest.setParams(params);
        oaCalendarRecordRequest.execute(this);
    }

    @Override
    public void whenDestroy() {
        // Both pending requests, if any, are cancelled when the screen is destroyed.
        if (oaClockCalendarRequest != null) {
            oaClockCalendarRequest.cancel();
        }

        if (oaCalendarRecordRequest != null) {
            oaCalendarRecordRequest.cancel();
        }
    }

    @Override
    public void onRightToLeftSlide() {

        tempYear = currentYear;
        tempMonth = currentMonth;
        // tempDay is copied here and then replaced by 1, so the next month always opens on its
        // 1st.
        tempDay = currentDay;

        // Month 12 rolls over to month 1 of the next year; month 5 becomes 6.
        if (tempMonth == 12) {
            tempYear += 1;
            tempMonth = 1;
        } else {
            tempMonth += 1;
        }
        tempDay = 1;
        int[] fields = CalendarUtil.getDateFieldsRaw(tempYear, tempMonth, tempDay);
        // The raw fields are passed with fields[1] + 1 as the month, the same adjustment initView
        // makes.
        getCalendarData(fields[0], (fields[1] + 1), fields[2], fields[3]);

    }

    @Override
    public void onLeftToRightSlide() {

        tempYear = currentYear;
        tempMonth = currentMonth;
        tempDay = currentDay;

        // Mirrors onRightToLeftSlide: month 1 rolls back to month 12 of the previous year, month 5
        // becomes 4, and the day is again set to 1.
        if (tempMonth == 1) {
            tempYear -= 1;
            tempMonth = 12;
        } else {
            tempMonth -= 1;
        }

        tempDay = 1;
        int[] fields = CalendarUtil.getDateFieldsRaw(tempYear, tempMonth, tempDay);
        getCalendarData(fields[0], (fields[1] + 1), fields[2], fields[3]);

    }

    @Override
    public void onDateClick(CalendarBean calendarBean) {
        // Rows of the previous day are cleared at once so they are not shown while the new day's
        // records load.
        layoutClockRecord.removeAllViews();
        Calendar cal = Calendar.getInstance();
        // moth - 1 converts to java.util.Calendar's zero-based month; DAY_OF_WEEK then gives the
        // weekday for getWeekdayName.
        cal.set(calendarBean.year, calendarBean.moth - 1, calendarBean.day);
        int week = cal.get(Calendar.DAY_OF_WEEK);
        tvDate.setText(calendarBean.year + "年" + calendarBean.moth + "月" + calendarBean.day + "日 " + CalendarUtil.getWeekdayName(week));
        // Only the header and records follow the tap; currentDay, and so the grid selection, stay
        // unchanged until a new month loads.
        getCalendarRecord(DateUtils.formatDate(calendarBean.year, calendarBean.moth, calendarBean.day));
    }


}
