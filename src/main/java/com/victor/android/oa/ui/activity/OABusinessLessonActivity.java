/*
 * Collects a lesson business application: a product, a region, three start/end/duration groups
 * (lesson, meeting, service), two sets of people with a day count each, and a reason, then posts
 * them as one JSON request. Taps on the rows are routed by onClick either to pickers opened with
 * startActivityForResult or to a shared DateDialog, and onActivityResult stores what comes back in
 * fields and labels. Person lists are shown as rows with half-day plus and minus buttons that
 * write back into the same lists, which doSubmit converts into request models before serializing
 * with Gson. A global layout listener scrolls the form so a focused input stays above the visible
 * frame's bottom.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.victor.android.oa.httprequest.OABusinessLessonApplyRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.OAApplyData;
import com.victor.android.oa.model.OABusinessLessonMeetingData;
import com.victor.android.oa.model.OABusinessLessonServiceData;
import com.victor.android.oa.model.OABusinessLocationData;
import com.victor.android.oa.model.OABusinessProductData;
import com.victor.android.oa.model.OAMeetingPersonData;
import com.victor.android.oa.model.OAServicePersonData;
import com.victor.android.oa.model.ProvinceCityDistrictData;
import com.victor.android.oa.model.params.OABusinessLessonApplyParamsData;
import com.victor.android.oa.ui.widget.dialog.DateDialog;

import java.util.ArrayList;

/**
 * Acts as its own click listener for every tappable row and the submit button. The label text
 * doubles as form state, since doSubmit validates and sends the times exactly as the labels show
 * them.
 */
public class OABusinessLessonActivity extends BaseToolBarActivity implements View.OnClickListener {

    /**
     * Disabled just before the request runs and re-enabled in both callbacks, so this button
     * starts only one submission at a time.
     */
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Filled only from the product picker result, so non-empty text here means
     * oaBusinessProductData has been set.
     */
    @Bind(R.id.tv_lesson)
    TextView tvLesson;
    @Bind(R.id.rl_lesson)
    RelativeLayout rlLesson;

    /**
     * Filled only when the region picker returns a non-null location; its text must be non-empty
     * to submit.
     */
    @Bind(R.id.tv_location)
    TextView tvLocation;

    @Bind(R.id.rl_location)
    RelativeLayout rlLocation;

    /**
     * Holds the chosen value as a date and a time separated by a space. The setters split this
     * text to seed the dialog, and submit sends it unchanged.
     */
    @Bind(R.id.tv_lesson_start_time)
    TextView tvLessonStartTime;

    @Bind(R.id.rl_lesson_start_time)
    RelativeLayout rlLessonStartTime;

    @Bind(R.id.tv_lesson_end_time)
    TextView tvLessonEndTime;

    @Bind(R.id.rl_lesson_end_time)
    RelativeLayout rlLessonEndTime;

    /**
     * Shows the duration through the duration_unit format, while the raw number kept in
     * lessonDuration is what gets submitted and prefilled in the editor; the meeting and service
     * duration labels follow the same split.
     */
    @Bind(R.id.tv_lesson_duration)
    TextView tvLessonDuration;

    @Bind(R.id.rl_lesson_duration)
    RelativeLayout rlLessonDuration;

    @Bind(R.id.tv_meeting)
    TextView tvMeeting;

    @Bind(R.id.rl_meeting)
    RelativeLayout rlMeeting;

    @Bind(R.id.tv_meeting_start_time)
    TextView tvMeetingStartTime;

    @Bind(R.id.rl_meeting_start_time)
    RelativeLayout rlMeetingStartTime;

    @Bind(R.id.tv_meeting_end_time)
    TextView tvMeetingEndTime;

    @Bind(R.id.rl_meeting_end_time)
    RelativeLayout rlMeetingEndTime;

    @Bind(R.id.tv_meeting_duration)
    TextView tvMeetingDuration;

    @Bind(R.id.rl_meeting_duration)
    RelativeLayout rlMeetingDuration;

    @Bind(R.id.tv_service)
    TextView tvService;

    @Bind(R.id.rl_service)
    RelativeLayout rlService;

    @Bind(R.id.tv_service_start_time)
    TextView tvServiceStartTime;

    @Bind(R.id.rl_service_start_time)
    RelativeLayout rlServiceStartTime;

    @Bind(R.id.tv_service_end_time)
    TextView tvServiceEndTime;

    @Bind(R.id.rl_service_end_time)
    RelativeLayout rlServiceEndTime;

    @Bind(R.id.tv_service_duration)
    TextView tvServiceDuration;

    @Bind(R.id.rl_service_duration)
    RelativeLayout rlServiceDuration;

    /**
     * Required for submit. Its measured height is also added to the automatic scroll, giving extra
     * room beyond the focused input's bottom.
     */
    @Bind(R.id.et_reason)
    EditText etReason;

    /**
     * Scroll container watched by the global layout listener set up in initView.
     */
    @Bind(R.id.sv)
    ScrollView sv;

    /**
     * Turns the layout listener's scrolling on. It is set when etReason or any days box gains
     * focus and cleared when the duration editor opens; nothing else resets it.
     */
    private boolean bScroll;

    /**
     * Shared by all six time pickers. Each setter replaces it before showing, and the listeners
     * dismiss through this field, so they act on the most recently created dialog.
     */
    private DateDialog dateDialog;
    /**
     * Date and time parts last read from the matching label and passed to DateDialog as its
     * initial value; they stay null until that label first has text.
     */
    private String lessonStartDate;
    private String lessonStartTime;
    private String lessonEndDate;
    private String lessonEndTime;

    private String meetingStartDate;
    private String meetingStartTime;
    private String meetingEndDate;
    private String meetingEndTime;

    private String serviceStartDate;
    private String serviceStartTime;
    private String serviceEndDate;
    private String serviceEndTime;

    /**
     * Raw duration text returned by the duration editor. It is submitted as is and handed back to
     * the editor as its prefill.
     */
    private String lessonDuration;
    private String meetingDuration;
    private String serviceDuration;

    /**
     * Current selections returned by the person pickers. Each pick replaces the whole list, the
     * day rows edit entries in place, and doSubmit copies the values out.
     */
    private ArrayList<OAMeetingPersonData> selectMeetingList; //已选会务人员
    private ArrayList<OAServicePersonData> selectServiceList; //已选服务人员

    /**
     * Container of one row per selected meeting person, rebuilt from scratch by
     * setupLeaveDaysView.
     */
    @Bind(R.id.layoutLeaveDays)
    LinearLayout layoutLeaveDays;

    @Bind(R.id.lineMeetingDays)
    View lineMeetingDays; //判断是否显示

    @Bind(R.id.layoutServiceDays)
    LinearLayout layoutServiceDays;

    @Bind(R.id.lineServiceDays)
    View lineServiceDays; //判断是否显示

    /**
     * Built from picker results in onActivityResult and placed into the request params unchanged.
     */
    private OABusinessProductData oaBusinessProductData;
    private OABusinessLocationData oaBusinessLocationData;

    //会务列表
    private ArrayList<OABusinessLessonMeetingData> businessLessonMeetingList;


    //服务列表
    private ArrayList<OABusinessLessonServiceData> businessLessonServiceList;

    /**
     * Kept so whenDestroy can cancel a request still running when the screen goes away.
     */
    private OABusinessLessonApplyRequest oaBusinessLessonApplyRequest;


    /**
     * Views must be bound here, before onPostCreate calls initView, because initView attaches
     * listeners to the bound fields.
     */
    @Override
    public void onCreate() {
        setContentView(R.layout.activity_oa_business_lesson);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    /**
     * 初始化试图
     */
    private void initView() {
        sv.smoothScrollBy(0, 0);
        setToolTitle(getString(R.string.oa_business_activity_fragment_section_title));
        // Starts both selection lists empty, so doSubmit's size checks and the picker extras work
        // before anything is picked.
        selectMeetingList = new ArrayList<OAMeetingPersonData>();
        selectServiceList = new ArrayList<OAServicePersonData>();

        // Reused request models; setMeetingListData and setServiceListData clear and refill them
        // on each submit.
        businessLessonMeetingList = new ArrayList<OABusinessLessonMeetingData>();
        businessLessonServiceList = new ArrayList<OABusinessLessonServiceData>();
        rlLesson.setOnClickListener(this);
        rlLocation.setOnClickListener(this);

        rlLessonStartTime.setOnClickListener(this);
        rlLessonEndTime.setOnClickListener(this);

        rlMeeting.setOnClickListener(this);
        rlMeetingStartTime.setOnClickListener(this);
        rlMeetingEndTime.setOnClickListener(this);

        rlService.setOnClickListener(this);
        rlServiceStartTime.setOnClickListener(this);
        rlServiceEndTime.setOnClickListener(this);


        rlLessonDuration.setOnClickListener(this);
        rlMeetingDuration.setOnClickListener(this);
        rlServiceDuration.setOnClickListener(this);

        btnSubmit.setOnClickListener(this);

        // Runs on every layout pass of the tree, but it does nothing until bScroll is set.
        sv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                if (bScroll) {
                    // Current offset, read first so the else branch can hold the view at it.
                    int height = sv.getScrollY();
                    Rect r = new Rect();
                    sv.getWindowVisibleDisplayFrame(r);
                    // Distance from the visible frame's bottom to the root view's bottom. For
                    // example, a root 1920 high with a frame ending at 1200 gives 720.
                    int heightDiff = sv.getRootView().getHeight() - r.bottom;
                    // Above 100 pixels, the lower part of the window counts as covered, as when a
                    // soft keyboard is open.
                    if (heightDiff > 100) {
                        //每当高度变化一次，scrollview自动滚动到focus的底部
                        int[] localtion = new int[2];
                        View view = getCurrentFocus();
                        if (view != null) {
                            view.getLocationInWindow(localtion);
                            // Overlap of the focused view past the visible bottom: a view at y 950
                            // that is 100 tall, with the frame ending at 1000, gives 50.
                            int y = localtion[1] + view.getHeight() - r.bottom;
                            // When the focused view's bottom is at or above the frame's bottom,
                            // nothing is covered, so no scroll happens.
                            if (!(r.bottom < localtion[1] + view.getHeight())) {
                                //如未覆盖，则不滚动
                                return;
                            }
                            // Scrolls by the overlap plus etReason's height, so in the example the
                            // content moves up 50 pixels plus that height.
                            sv.smoothScrollBy(0, y + etReason.getMeasuredHeight());
                        }
                    } else {
                        // With no covered area, the view is put back at the offset read at the
                        // start of this callback.
                        sv.scrollTo(0, height);
                    }
                }
            }
        });

        // Only gaining focus matters; losing it leaves bScroll on.
        etReason.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    bScroll = true;
                }
            }
        });
    }

    /**
     * 选择商品
     */
    private void addedProduct() {
        // The empty status extra is the only value sent to the product list; the result comes back
        // under ProductListActivity.REQUEST_CODE.
        Intent intent = new Intent(this, ProductListActivity.class);
        intent.putExtra("status", "");
        startActivityForResult(intent, ProductListActivity.REQUEST_CODE);
    }

    /**
     * 选择区域
     */
    private void selectLocation() {
        Intent intent = new Intent(this, ProvinceListActivity.class);
        startActivityForResult(intent, ProvinceListActivity.REQUEST_CODE);
    }


    /**
     * 增加/编辑客户
     */
    private void addedEditData(String title, String hint, String data, int requestCode) {
        // Turning bScroll off stops the layout listener from scrolling while the editor screen is
        // open, until a form input gains focus again.
        bScroll = false;
        // The requestCode passed in tells onActivityResult which of the three duration fields the
        // returned customerResult belongs to.
        Intent intent = new Intent(this, CustomerAddedEditActivity.class);
        intent.putExtra("customerTitle", title);
        intent.putExtra("customerEditHint", hint);
        intent.putExtra("customerEditData", data);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 开始课时时间
     */
    private void setLessonStartTime() {
        // Precondition: the label holds a date and a time separated by a space, since index 1 of
        // the split is read.
        if (!TextUtils.isEmpty(tvLessonStartTime.getText())) {
            lessonStartDate = tvLessonStartTime.getText().toString().split(" ")[0];
            lessonStartTime = tvLessonStartTime.getText().toString().split(" ")[1];
        }

        // A new dialog is created on each tap, seeded with the last parts read, or nulls if no
        // start has been chosen yet.
        dateDialog = new DateDialog(OABusinessLessonActivity.this, this.lessonStartDate,
                this.lessonStartTime, new DateDialog.OnCustomDialogListener() {
            @Override
            public void onCancelClick() {
                dateDialog.dismiss();
            }

            @Override
            public void onDateConfirmed(String date) {
                dateDialog.dismiss();
                // The new start is checked only when an end exists; with no end it is accepted at
                // once.
                if (!TextUtils.isEmpty(tvLessonEndTime.getText())) {
                    // Both values go through DateUtils into timestamp strings and are compared as
                    // ints. For example, start 500 and end 400 give 100, which rejects the new
                    // start with a toast and leaves the label unchanged.
                    int startTime = Integer.parseInt(DateUtils.dateTimeToTimestamp(date));
                    int endTime = Integer.parseInt(DateUtils.dateTimeToTimestamp(tvLessonEndTime.getText().toString()));
                    // A difference of zero passes, so a start equal to the end is accepted.
                    if (startTime - endTime > 0) {
                        makeToast(OABusinessLessonActivity.this.getString(R.string.lesson_start_after_end));
                    } else {
                        tvLessonStartTime.setText(date);
                    }
                } else {
                    tvLessonStartTime.setText(date);
                }
            }
        });
        dateDialog.show();
    }

    /**
     * 选择结束时间
     */
    private void setLessonEndTime() {
        // Mirror of setLessonStartTime: here the confirmed value is the end, and it is refused
        // only when the existing start is later than it.
        if (!TextUtils.isEmpty(tvLessonEndTime.getText())) {
            lessonEndDate = tvLessonEndTime.getText().toString().split(" ")[0];
            lessonEndTime = tvLessonEndTime.getText().toString().split(" ")[1];
        }
        dateDialog = new DateDialog(OABusinessLessonActivity.this, this.lessonEndDate,
                this.lessonEndTime, new DateDialog.OnCustomDialogListener() {
            @Override
            public void onCancelClick() {
                dateDialog.dismiss();
            }

            @Override
            public void onDateConfirmed(String date) {
                dateDialog.dismiss();
                if (!TextUtils.isEmpty(tvLessonStartTime.getText())) {
                    int startTime = Integer.parseInt(DateUtils.dateTimeToTimestamp(tvLessonStartTime.getText().toString()));
                    int endTime = Integer.parseInt(DateUtils.dateTimeToTimestamp(date));
                    if (startTime - endTime > 0) {
                        makeToast(OABusinessLessonActivity.this.getString(R.string.lesson_end_before_start));
                    } else {
                        tvLessonEndTime.setText(date);
                    }
                } else {
                    tvLessonEndTime.setText(date);
                }
            }
        });
        dateDialog.show();
    }

    /**
     * 会务日期开始
     */
    private void setMeetingStartTime() {
        // Same read, check and write steps as the lesson start, applied to the meeting labels and
        // strings.
        if (!TextUtils.isEmpty(tvMeetingStartTime.getText())) {
            meetingStartDate = tvMeetingStartTime.getText().toString().split(" ")[0];
            meetingStartTime = tvMeetingStartTime.getText().toString().split(" ")[1];
        }

        dateDialog = new DateDialog(OABusinessLessonActivity.this, this.meetingStartDate,
                this.meetingStartTime, new DateDialog.OnCustomDialogListener() {
            @Override
            public void onCancelClick() {
                dateDialog.dismiss();
            }

            @Override
            public void onDateConfirmed(String date) {
                dateDialog.dismiss();
                if (!TextUtils.isEmpty(tvMeetingEndTime.getText())) {
                    int startTime = Integer.parseInt(DateUtils.dateTimeToTimestamp(date));
                    int endTime = Integer.parseInt(DateUtils.dateTimeToTimestamp(tvMeetingEndTime.getText().toString()));
                    if (startTime - endTime > 0) {
                        makeToast(OABusinessLessonActivity.this.getString(R.string.meeting_start_after_end));
                    } else {
                        tvMeetingStartTime.setText(date);
                    }
                } else {
                    tvMeetingStartTime.setText(date);
                }
            }
        });
        dateDialog.show();
    }

    /**
     * 会务日期结束
     */
    private void setMeetingEndTime() {
        // Same as setLessonEndTime for the meeting end, checked against the meeting start label.
        if (!TextUtils.isEmpty(tvMeetingEndTime.getText())) {
            meetingEndDate = tvMeetingEndTime.getText().toString().split(" ")[0];
            meetingEndTime = tvMeetingEndTime.getText().toString().split(" ")[1];
        }
        dateDialog = new DateDialog(OABusinessLessonActivity.this, this.meetingEndDate,
                this.meetingEndTime, new DateDialog.OnCustomDialogListener() {
            @Override
            public void onCancelClick() {
                dateDialog.dismiss();
            }

            @Override
            public void onDateConfirmed(String date) {
                dateDialog.dismiss();
                if (!TextUtils.isEmpty(tvMeetingStartTime.getText())) {
                    int startTime = Integer.parseInt(DateUtils.dateTimeToTimestamp(tvMeetingStartTime.getText().toString()));
                    int endTime = Integer.parseInt(DateUtils.dateTimeToTimestamp(date));
                    if (startTime - endTime > 0) {
                        makeToast(OABusinessLessonActivity.this.getString(R.string.meeting_end_before_start));
                    } else {
                        tvMeetingEndTime.setText(date);
                    }
                } else {
                    tvMeetingEndTime.setText(date);
                }
            }
        });
        dateDialog.show();
    }

    /**
     * 服务日期开始
     */
    private void setServiceStartTime() {
        // Same steps for the service start, compared against the service end label.
        if (!TextUtils.isEmpty(tvServiceStartTime.getText())) {
            serviceStartDate = tvServiceStartTime.getText().toString().split(" ")[0];
            serviceStartTime = tvServiceStartTime.getText().toString().split(" ")[1];
        }

        dateDialog = new DateDialog(OABusinessLessonActivity.this, this.serviceStartDate,
                this.serviceStartTime, new DateDialog.OnCustomDialogListener() {
            @Override
            public void onCancelClick() {
                dateDialog.dismiss();
            }

            @Override
            public void onDateConfirmed(String date) {
                dateDialog.dismiss();
                if (!TextUtils.isEmpty(tvServiceEndTime.getText())) {
                    int startTime = Integer.parseInt(DateUtils.dateTimeToTimestamp(date));
                    int endTime = Integer.parseInt(DateUtils.dateTimeToTimestamp(tvServiceEndTime.getText().toString()));
                    if (startTime - endTime > 0) {
                        makeToast(OABusinessLessonActivity.this.getString(R.string.service_start_after_end));
                    } else {
                        tvServiceStartTime.setText(date);
                    }
                } else {
                    tvServiceStartTime.setText(date);
                }
            }
        });
        dateDialog.show();
    }

    /**
     * 服务日期结束
     */
    private void setServiceEndTime() {
        // Same steps for the service end, compared against the service start label.
        if (!TextUtils.isEmpty(tvServiceEndTime.getText())) {
            serviceEndDate = tvServiceEndTime.getText().toString().split(" ")[0];
            serviceEndTime = tvServiceEndTime.getText().toString().split(" ")[1];
        }
        dateDialog = new DateDialog(OABusinessLessonActivity.this, this.serviceEndDate,
                this.serviceEndTime, new DateDialog.OnCustomDialogListener() {
            @Override
            public void onCancelClick() {
                dateDialog.dismiss();
            }

            @Override
            public void onDateConfirmed(String date) {
                dateDialog.dismiss();
                if (!TextUtils.isEmpty(tvServiceStartTime.getText())) {
                    int startTime = Integer.parseInt(DateUtils.dateTimeToTimestamp(tvServiceStartTime.getText().toString()));
                    int endTime = Integer.parseInt(DateUtils.dateTimeToTimestamp(date));
                    if (startTime - endTime > 0) {
                        makeToast(OABusinessLessonActivity.this.getString(R.string.service_end_before_start));
                    } else {
                        tvServiceEndTime.setText(date);
                    }
                } else {
                    tvServiceEndTime.setText(date);
                }
            }
        });
        dateDialog.show();
    }

    /**
     * 选择会务人员
     */
    private void setMeetingPerson() {
        Intent intent = new Intent(OABusinessLessonActivity.this, OABusinessMeetingPersonActivity.class);
        // Passes the current selection so the picker can show what is already chosen; the result
        // returns under the same key.
        intent.putExtra("selectPerson", this.selectMeetingList);
        startActivityForResult(intent, OABusinessMeetingPersonActivity.REQUEST_CODE);
    }

    /**
     * 选择服务人员
     */
    private void setServicePerson() {
        Intent intent = new Intent(OABusinessLessonActivity.this, OABusinessServicePersonActivity.class);
        intent.putExtra("selectPerson", this.selectServiceList);
        // Unlike the meeting picker, this one also receives is_Service "0" and a fixed title
        // string.
        intent.putExtra("is_Service", "0");
        intent.putExtra("title", "服务人员");
        startActivityForResult(intent, OABusinessServicePersonActivity.REQUEST_CODE);
    }


    /**
     * 添加会务数据
     */
    private void setupLeaveDaysView() {
        // Clears all old rows first, so calling this again after a new pick never leaves duplicate
        // rows.
        layoutLeaveDays.removeAllViews();
        // The line under the rows is shown only while at least one meeting person is selected.
        if (selectMeetingList == null || selectMeetingList.size() == 0) {
            lineMeetingDays.setVisibility(View.GONE);
        } else {
            lineMeetingDays.setVisibility(View.VISIBLE);
        }
        // Each person gets one inflated row, and its views are captured in final locals so the
        // row's listeners act only on that row.
        for (int i = 0; i < selectMeetingList.size(); i++) {
            View llItem = getLayoutInflater().inflate(R.layout.activity_oa_business_leave_item, null);
            final TextView tv_name = (TextView) llItem.findViewById(R.id.tv_name);
            final ImageView ivMinus = (ImageView) llItem.findViewById(R.id.iv_minus);
            ImageView ivPlus = (ImageView) llItem.findViewById(R.id.iv_add);
            final EditText etDays = (EditText) llItem.findViewById(R.id.et_days);
            tv_name.setText(selectMeetingList.get(i).getName());
            // Each person's days must parse as a number, since the next check calls parseDouble on
            // it.
            etDays.setText(selectMeetingList.get(i).getDays());
            // The text box is disabled, so the days change only through the plus and minus
            // buttons.
            etDays.setEnabled(false);

            // Zero days greys out and disables minus; any other value enables it.
            if ((Double.parseDouble(selectMeetingList.get(i).getDays())) == 0) {
                ivMinus.setEnabled(false);
                ivMinus.setImageResource(R.drawable.ic_minus_gray);
            } else {
                ivMinus.setEnabled(true);
                ivMinus.setImageResource(R.drawable.ic_minus);
            }

            ivMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Steps down by half a day and floors at zero: "2.0" becomes "1.5", and "0.5"
                    // becomes "0.0", which the watcher then uses to disable minus.
                    double days = Double.parseDouble(etDays.getText().toString());
                    if (days <= 0.5) {
                        days = 0;
                    } else {
                        days -= 0.5;
                    }
                    etDays.setText(days + "");
                }
            });

            ivPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty text counts as zero, so the first tap gives "0.5".
                    double days = 0;
                    if (!TextUtils.isEmpty(etDays.getText().toString())) {
                        days = Double.parseDouble(etDays.getText().toString());
                    }
                    // Caps at 999.5: "999.0" becomes "999.5", and "999.5" stays "999.5".
                    if (days >= 999.5) {
                        days = 999.5;
                    } else {
                        days += 0.5;
                    }
                    etDays.setText(days + "");
                }
            });

            // Captures the loop index so the watcher writes back into this person's entry.
            final int position = i;
            etDays.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Keeps at most one digit after the point, so "1.25" becomes "1.2". Calling
                    // setText here runs this watcher again on the new text.
                    if (s.toString().contains(".")) {
                        if (s.length() - 1 - s.toString().indexOf(".") > 1) {
                            etDays.setText(s.toString().subSequence(0, s.toString().indexOf(".") + 2));
                            etDays.setSelection(s.toString().trim().length() - 1);
                        }
                    }
                    //判断第一个是否含有点出现
                    if (s.toString().trim().substring(0).equals(".")) {
                        // A lone "." becomes "0.".
                        etDays.setText("0" + s);
                        etDays.setSelection(2);
                    }
                    // A leading zero not followed by a point is cut to just "0": "07" becomes "0",
                    // while "0.5" is left alone.
                    if (s.toString().startsWith("0")
                            && s.toString().trim().length() > 1) {
                        if (!s.toString().substring(1, 2).equals(".")) {
                            etDays.setText(s.subSequence(0, 1));
                            etDays.setSelection(1);
                        }
                    }

                    // After the rewrites above, re-reads the box: empty or zero disables minus,
                    // and anything else enables it.
                    if (!TextUtils.isEmpty(etDays.getText().toString())) {
                        if (Double.parseDouble(etDays.getText().toString()) == 0) {
                            ivMinus.setEnabled(false);
                            ivMinus.setImageResource(R.drawable.ic_minus_gray);
                        } else {
                            ivMinus.setEnabled(true);
                            ivMinus.setImageResource(R.drawable.ic_minus);
                        }
                    } else {
                        ivMinus.setEnabled(false);
                        ivMinus.setImageResource(R.drawable.ic_minus_gray);
                    }

                    // Writes the shown text back into the person's entry, which is where doSubmit
                    // reads the days from.
                    selectMeetingList.get(position).setDays(etDays.getText().toString());
                }
            });

            // Like etReason, focusing a days box turns on automatic scrolling.
            etDays.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        bScroll = true;
                    }
                }
            });

            layoutLeaveDays.addView(llItem);
        }
    }


    /**
     * 添加服务数据
     */
    private void setupServiceDaysView() {
        // Same build as setupLeaveDaysView, but over selectServiceList and into layoutServiceDays,
        // with the same half-day steps, 999.5 cap and write-back.
        layoutServiceDays.removeAllViews();
        if (selectServiceList == null || selectServiceList.size() == 0) {
            lineServiceDays.setVisibility(View.GONE);
        } else {
            lineServiceDays.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < selectServiceList.size(); i++) {
            View llItem = getLayoutInflater().inflate(R.layout.activity_oa_business_leave_item, null);
            final TextView tv_name = (TextView) llItem.findViewById(R.id.tv_name);
            final ImageView ivMinus = (ImageView) llItem.findViewById(R.id.iv_minus);
            ImageView ivPlus = (ImageView) llItem.findViewById(R.id.iv_add);
            final EditText etDays = (EditText) llItem.findViewById(R.id.et_days);
            tv_name.setText(selectServiceList.get(i).getName());
            etDays.setText(selectServiceList.get(i).getDays());
            etDays.setEnabled(false);

            if ((Double.parseDouble(selectServiceList.get(i).getDays())) == 0) {
                ivMinus.setEnabled(false);
                ivMinus.setImageResource(R.drawable.ic_minus_gray);
            } else {
                ivMinus.setEnabled(true);
                ivMinus.setImageResource(R.drawable.ic_minus);
            }

            ivMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    double days = Double.parseDouble(etDays.getText().toString());
                    if (days <= 0.5) {
                        days = 0;
                    } else {
                        days -= 0.5;
                    }
                    etDays.setText(days + "");
                }
            });

            ivPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    double days = 0;
                    if (!TextUtils.isEmpty(etDays.getText().toString())) {
                        days = Double.parseDouble(etDays.getText().toString());
                    }
                    if (days >= 999.5) {
                        days = 999.5;
                    } else {
                        days += 0.5;
                    }
                    etDays.setText(days + "");
                }
            });

            final int position = i;
            etDays.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.toString().contains(".")) {
                        if (s.length() - 1 - s.toString().indexOf(".") > 1) {
                            etDays.setText(s.toString().subSequence(0, s.toString().indexOf(".") + 2));
                            etDays.setSelection(s.toString().trim().length() - 1);
                        }
                    }
                    //判断第一个是否含有点出现
                    if (s.toString().trim().substring(0).equals(".")) {
                        etDays.setText("0" + s);
                        etDays.setSelection(2);
                    }
                    if (s.toString().startsWith("0")
                            && s.toString().trim().length() > 1) {
                        if (!s.toString().substring(1, 2).equals(".")) {
                            etDays.setText(s.subSequence(0, 1));
                            etDays.setSelection(1);
                        }
                    }

                    if (!TextUtils.isEmpty(etDays.getText().toString())) {
                        if (Double.parseDouble(etDays.getText().toString()) == 0) {
                            ivMinus.setEnabled(false);
                            ivMinus.setImageResource(R.drawable.ic_minus_gray);
                        } else {
                            ivMinus.setEnabled(true);
                            ivMinus.setImageResource(R.drawable.ic_minus);
                        }
                    } else {
                        ivMinus.setEnabled(false);
                        ivMinus.setImageResource(R.drawable.ic_minus_gray);
                    }

                    selectServiceList.get(position).setDays(etDays.getText().toString());

                }
            });
            etDays.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        bScroll = true;
                    }
                }
            });
            layoutServiceDays.addView(llItem);
        }
    }


    /**
     * 提交申请
     */
    private void doSubmit() {
        // Every label and etReason must be non-empty, and both person lists must hold someone; the
        // day counts themselves are not checked here.
        if (TextUtils.isEmpty(tvLesson.getText()) || TextUtils.isEmpty(tvLocation.getText())
                || TextUtils.isEmpty(tvLessonStartTime.getText()) || TextUtils.isEmpty(tvLessonEndTime.getText())
                || TextUtils.isEmpty(tvLessonDuration.getText())
                || selectMeetingList.size() == 0
                || TextUtils.isEmpty(tvMeetingStartTime.getText()) || TextUtils.isEmpty(tvMeetingEndTime.getText())
                || TextUtils.isEmpty(tvMeetingDuration.getText())
                || selectServiceList.size() == 0
                || TextUtils.isEmpty(tvServiceStartTime.getText()) || TextUtils.isEmpty(tvServiceEndTime.getText())
                || TextUtils.isEmpty(tvServiceDuration.getText())
                || TextUtils.isEmpty(etReason.getText())
                ) {
            makeToast(getString(R.string.oa_business_set_data));
        } else {
            // Rebuilds the request lists from the current selections before the params are built.
            setMeetingListData();
            setServiceListData();
            // The callback re-enables submit on both outcomes, so a failed attempt can be retried.
            oaBusinessLessonApplyRequest = new OABusinessLessonApplyRequest(new DataCallback<Envelope<OAApplyData>>() {
                @Override
                public void onSuccess(Envelope<OAApplyData> envelope) {
                    btnSubmit.setEnabled(true);
                    // On success, the returned id opens the details screen with both approval
                    // flags false, and this form closes.
                    if (envelope.isSuccess()) {
                        String businessId = envelope.data.getId();
                        Intent intent = new Intent(OABusinessLessonActivity.this, OABusinessLessonDetailsActivity.class);
                        intent.putExtra("businessId", businessId);
                        intent.putExtra("name", LoginUserData.getLoginUser().getName());
                        intent.putExtra("isApproval", false);
                        intent.putExtra("approvalAlready", false);
                        OABusinessLessonActivity.this.startActivity(intent);
                        OABusinessLessonActivity.this.finish();
                    } else {
                        // A response not marked successful shows its message and keeps the form
                        // open.
                        OABusinessLessonActivity.this.makeToast(envelope.getMesage());
                    }
                }

                @Override
                public void onError(int errorCode, String message) {
                    btnSubmit.setEnabled(true);
                    OABusinessLessonActivity.this.makeToast(message);
                }
            });
            // Times are sent as the label text, durations as the raw numbers from the editor, and
            // the person lists as the converted models.
            OABusinessLessonApplyParamsData paramsData = new OABusinessLessonApplyParamsData();
            paramsData.setUid(LoginUserData.getLoginUser().getId());
            paramsData.setOaBusinessProductData(oaBusinessProductData);
            paramsData.setOaBusinessLocationData(oaBusinessLocationData);

            paramsData.setLessonStartTime(tvLessonStartTime.getText().toString());
            paramsData.setLessonEndTime(tvLessonEndTime.getText().toString());
            paramsData.setLessonDuration(lessonDuration);

            paramsData.setMeetingList(businessLessonMeetingList);
            paramsData.setMeetingStartTime(tvMeetingStartTime.getText().toString());
            paramsData.setMeetingEndTime(tvMeetingEndTime.getText().toString());
            paramsData.setMeetingDuration(meetingDuration);

            paramsData.setServiceList(businessLessonServiceList);
            paramsData.setServiceStartTime(tvServiceStartTime.getText().toString());
            paramsData.setServiceEndTime(tvServiceEndTime.getText().toString());
            paramsData.setServiceDuration(serviceDuration);
            paramsData.setReason(etReason.getText().toString());

            // The whole params object is serialized to one JSON string carried by the request.
            Gson gson = new Gson();
            String requestParams = gson.toJson(paramsData);
            oaBusinessLessonApplyRequest.setRequestParams(requestParams);
            // Disabled before execute so a second tap cannot start another request while this one
            // runs.
            btnSubmit.setEnabled(false);
            oaBusinessLessonApplyRequest.execute(this);
        }
    }

    @Override
    public void whenDestroy() {
        // Cancels only if a submit has created a request; otherwise there is nothing to stop.
        if (oaBusinessLessonApplyRequest != null) {
            oaBusinessLessonApplyRequest.cancel();
        }
    }


    /**
     * 数据格式转换
     */
    private void setMeetingListData() {
        // Clearing first means repeated submits never append the same people twice.
        businessLessonMeetingList.clear();
        for (int i = 0; i < selectMeetingList.size(); i++) {
            OABusinessLessonMeetingData oaBusinessLessonMeetingData = new OABusinessLessonMeetingData();
            // Meeting entries take their uid from getId, while service entries use getUid.
            oaBusinessLessonMeetingData.setUid(selectMeetingList.get(i).getId());
            oaBusinessLessonMeetingData.setName(selectMeetingList.get(i).getName());
            oaBusinessLessonMeetingData.setDays(selectMeetingList.get(i).getDays());
            businessLessonMeetingList.add(oaBusinessLessonMeetingData);
        }
    }

    /**
     * 数据格式转换
     */
    private void setServiceListData() {
        businessLessonServiceList.clear();
        for (int i = 0; i < selectServiceList.size(); i++) {
            OABusinessLessonServiceData oaBusinessLessonServiceData = new OABusinessLessonServiceData();
            oaBusinessLessonServiceData.setUid(selectServiceList.get(i).getUid());
            oaBusinessLessonServiceData.setName(selectServiceList.get(i).getName());
            oaBusinessLessonServiceData.setDays(selectServiceList.get(i).getDays());
            businessLessonServiceList.add(oaBusinessLessonServiceData);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results other than RESULT_OK, such as a picker left with back, leave all fields as they
        // were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ProductListActivity.REQUEST_CODE:
                    // A new product object replaces any earlier one each time a product is picked.
                    oaBusinessProductData = new OABusinessProductData();
                    String productId = data.getExtras().getString("productId");
                    String productName = data.getExtras().getString("productName");
                    oaBusinessProductData.setProductId(productId);
                    oaBusinessProductData.setProductName(productName);
                    tvLesson.setText(productName);
                    break;
                case CustomerAddedEditActivity.NORMAL_DURATION:
                    // The raw value is kept for submit and prefill; only the label gets the
                    // duration_unit format.
                    lessonDuration = data.getExtras().getString("customerResult");
                    tvLessonDuration.setText(getString(R.string.duration_unit, lessonDuration));
                    break;
                case CustomerAddedEditActivity.MEETING_DURATION:
                    meetingDuration = data.getExtras().getString("customerResult");
                    tvMeetingDuration.setText(getString(R.string.duration_unit, meetingDuration));
                    break;
                case CustomerAddedEditActivity.SERVICE_DURATION:
                    serviceDuration = data.getExtras().getString("customerResult");
                    tvServiceDuration.setText(getString(R.string.duration_unit, serviceDuration));
                    break;
                case OABusinessMeetingPersonActivity.REQUEST_CODE:
                    // The returned list replaces the old selection, then its rows are rebuilt.
                    selectMeetingList = data.getExtras().getParcelableArrayList("selectPerson");
                    setupLeaveDaysView();
                    break;
                case OABusinessServicePersonActivity.REQUEST_CODE:
                    selectServiceList = data.getExtras().getParcelableArrayList("selectPerson");
                    setupServiceDaysView();
                    break;
                case ProvinceListActivity.REQUEST_CODE:
                    ProvinceCityDistrictData provinceCityDistrictData = data.getExtras().getParcelable("resultProvince");
                    // A fresh location object is made even when no location came back; in that
                    // case the label keeps its old text.
                    oaBusinessLocationData = new OABusinessLocationData();
                    if (provinceCityDistrictData != null) {
                        String provinceName = "";
                        String cityName = "";
                        String districtName = "";
                        // Missing parts become empty strings, so the label never shows the word
                        // null.
                        if (!TextUtils.isEmpty(provinceCityDistrictData.getProvince())) {
                            provinceName = provinceCityDistrictData.getProvince();
                        }
                        if (!TextUtils.isEmpty(provinceCityDistrictData.getCity())) {
                            cityName = provinceCityDistrictData.getCity();
                        }
                        if (!TextUtils.isEmpty(provinceCityDistrictData.getDistrict())) {
                            districtName = provinceCityDistrictData.getDistrict();
                        }

                        oaBusinessLocationData.setProvince(provinceName);
                        oaBusinessLocationData.setCity(cityName);
                        oaBusinessLocationData.setDistrict(districtName);
                        // The label joins the three names with no separator; for example, province
                        // "P", an empty city and district "D" give "PD".
                        tvLocation.setText(provinceName + cityName + districtName);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each row id maps to one action; ids without a case are ignored.
        switch (v.getId()) {
            case R.id.rl_lesson:
                addedProduct();
                break;
            case R.id.rl_location:
                selectLocation();
                break;
            case R.id.rl_lesson_start_time:
                setLessonStartTime();
                break;
            case R.id.rl_lesson_end_time:
                setLessonEndTime();
                break;
            case R.id.rl_meeting_start_time:
                setMeetingStartTime();
                break;
            case R.id.rl_meeting_end_time:
                setMeetingEndTime();
                break;
            case R.id.rl_service_start_time:
                setServiceStartTime();
                break;
            case R.id.rl_service_end_time:
                setServiceEndTime();
                break;
            case R.id.rl_meeting:
                setMeetingPerson();
                break;
            case R.id.rl_service:
                setServicePerson();
                break;
            case R.id.rl_lesson_duration:
                // All three duration rows send the same title and hint strings. Only the current
                // value and the request code differ, and the request code decides which field the
                // result fills.
                addedEditData(getString(R.string.input_number_hint), getString(R.string.oa_business_lesson_duration_prompt), lessonDuration, CustomerAddedEditActivity.NORMAL_DURATION);
                break;
            case R.id.rl_meeting_duration:
                addedEditData(getString(R.string.input_number_hint), getString(R.string.oa_business_lesson_duration_prompt), meetingDuration, CustomerAddedEditActivity.MEETING_DURATION);
                break;
            case R.id.rl_service_duration:
                addedEditData(getString(R.string.input_number_hint), getString(R.string.oa_business_lesson_duration_prompt), serviceDuration, CustomerAddedEditActivity.SERVICE_DURATION);
                break;
            case R.id.btn_submit:
                doSubmit();
                break;
            default:
                break;
        }
    }


}
