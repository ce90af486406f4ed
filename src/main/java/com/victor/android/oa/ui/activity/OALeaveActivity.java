/*
 * Runs an employee leave application form. The leave type comes from an intent extra and also
 * titles the toolbar. Two date dialogs fill the start and end fields with text of the form "date
 * time". Whenever a pick leaves both ends set and in order, the duration in hours is shown. On
 * submit the form is checked, turned into JSON with Gson and sent with OALeaveApplyRequest. A
 * successful reply opens the details screen for the new leave id and closes this one. The bound
 * text views hold the chosen times, and both the dialogs and submission read them back from there.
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
import com.victor.android.oa.httprequest.OALeaveApplyRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.OAApplyData;
import com.victor.android.oa.model.params.OALeaveApplyParamsData;
import com.victor.android.oa.ui.widget.dialog.DateDialog;

/**
 * 类描述: 员工请假申请
 */
public class OALeaveActivity extends BaseToolBarActivity implements View.OnClickListener {
    /**
     * Intent extra key. initView reads it straight from the launching intent's extras bundle, so
     * the caller must supply a bundle containing this key.
     */
    public static final String LEAVE_TYPE = "leaveType";

    @Bind(R.id.btn_submit)
    Button btnSubmit;

    /**
     * 点击选择开始时间
     */
    @Bind(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    /**
     * 开始时间
     */
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    /**
     * 点击选择结束时间
     */
    @Bind(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    /**
     * 结束时间
     */
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    /**
     * 请假时长
     */
    @Bind(R.id.tv_duration)
    TextView tvDuration;
    /**
     * 请假时长布局
     */
    @Bind(R.id.rl_duration)
    RelativeLayout rlDuration;
    /**
     * 请假原因
     */
    @Bind(R.id.et_reason)
    EditText etReason;
    /**
     * 请假原因布局
     */
    @Bind(R.id.rl_reason)
    RelativeLayout rlReason;

    @Bind(R.id.sv)
    ScrollView sv;

    /**
     * Dialogs are held in fields so their own listener callbacks can dismiss them.
     */
    private DateDialog startTimeDialog;
    private DateDialog endTimeDialog;
    private String leaveType;
    /**
     * startDate and startTime are the two halves of the start text, used to preset the start
     * dialog. They stay null until a start time has been shown once. endDate and endTime play the
     * same role for the end.
     */
    private String startDate;
    private String startTime;
    private String endDate;
    private String endTime;
    // 员工请假申请
    private OALeaveApplyRequest oaLeaveApplyRequest;

    /**
     * The view fields are filled here, and initView dereferences them later.
     */
    @Override
    public void onCreate() {
        setContentView(R.layout.activity_oa_leave);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // getExtras is dereferenced without a null check. Launching without extras therefore fails
        // here.
        Bundle bundle = this.getIntent().getExtras();
        leaveType = bundle.getString(LEAVE_TYPE);
        setToolTitle(leaveType);

        btnSubmit.setOnClickListener(this);
        rlStartTime.setOnClickListener(this);
        rlEndTime.setOnClickListener(this);

        // Runs on every layout pass. It scrolls the form when the soft keyboard hides the focused
        // field, such as the reason box.
        sv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Taken before any change, so the keyboard-hidden branch can restore the current
                // offset.
                int scrollViewY = sv.getScrollY();
                Rect r = new Rect();
                // r.bottom is the lowest visible pixel of the window, which sits above the
                // keyboard when the keyboard is showing.
                sv.getWindowVisibleDisplayFrame(r); //获取窗口可见区域

                // 判断软键盘收起或弹出
                int heightDiff = sv.getRootView().getHeight() - r.bottom;
                // A gap of more than 100 pixels counts as the keyboard being open. For example, a
                // root height of 1920 and a visible bottom of 1100 give 820, which is open; a gap
                // of 0 counts as closed.
                if (heightDiff > 100) {
                    int[] location = new int[2];
                    View focusView = getCurrentFocus(); //获得当前焦点的view
                    if (focusView != null) {
                        // location[1] becomes the focused view's top in window coordinates. It is
                        // compared against r.bottom below.
                        focusView.getLocationInWindow(location);
                        // 焦点视图底部超出可见区域的距离
                        int hiddenHeight = location[1] + focusView.getHeight() - r.bottom;

                        // Scrolls only when the focused view's bottom lies below the visible area.
                        // For example, top 900, height 100 and visible bottom 950 give hiddenHeight = 50,
                        // and the scroll is 50 plus the reason box height.
                        if (r.bottom < location[1] + focusView.getHeight()) {
                            //上移Scrollview   这里用到了Scrollview的方法smoothScrollBy（）。
                            sv.smoothScrollBy(0, hiddenHeight + etReason.getMeasuredHeight());
                        }
                    }
                } else {
                    //保持当前滚动位置
                    sv.scrollTo(0, scrollViewY);
                }
            }
        });
    }

    /**
     * 选择请假开始日期
     */
    private void setStartTime() {
        // A shown start time is split on spaces: part 0 is the date and part 1 is the time. The
        // text must therefore be in the dialog's "date time" form.
        if (!TextUtils.isEmpty(tvStartTime.getText())) {
            startDate = tvStartTime.getText().toString().split(" ")[0];
            startTime = tvStartTime.getText().toString().split(" ")[1];
        }

        startTimeDialog = new DateDialog(this, startDate, startTime, new DateDialog.OnCustomDialogListener() {

            @Override
            public void onCancelClick() {

                startTimeDialog.dismiss();
            }

            @Override
            public void onDateConfirmed(String time) {
                startTimeDialog.dismiss();
                if (!TextUtils.isEmpty(tvEndTime.getText())) {
                    // 由于解析的格式为整数类型，所以此处用Integer类型对字符串进行自动解析
                    int tempStart = Integer.parseInt(DateUtils.dateTimeToTimestamp(time));
                    // diff is start minus end as parsed timestamps. A positive diff means the
                    // start falls after the end, so it is rejected with a toast and nothing
                    // changes. For example, a start of 1000 and an end of 4600 give -3600, which
                    // is accepted. Equal times give 0, which is also accepted.
                    int tempEnd = Integer.parseInt(DateUtils.dateTimeToTimestamp(tvEndTime.getText().toString()));
                    int diff = tempStart - tempEnd;
                    if (diff > 0) {
                        makeToast(getString(R.string.LEAVE_TIME_START_OUT));
                    } else {
                        tvStartTime.setText(time);
                        // The duration is recomputed only when both ends are set and ordered. The
                        // hour unit "小时" is appended to the DateUtils result.
                        String duration = DateUtils.getTimeDifference(time, tvEndTime.getText().toString());
                        tvDuration.setText(duration + "小时");
                    }
                } else {
                    // With no end chosen yet there is nothing to compare, so the start is stored
                    // and the duration is left as it was.
                    tvStartTime.setText(time);
                }
            }
        });
        // Only the start dialog gets setMin before it is shown. The end dialog below is shown
        // without it.
        startTimeDialog.setMin();
        startTimeDialog.show();
    }

    /**
     * 选择请假结束日期
     */
    private void setEndTime() {
        // This mirrors setStartTime, presetting the end dialog from the shown end text.
        if (!TextUtils.isEmpty(tvEndTime.getText())) {
            endDate = tvEndTime.getText().toString().split(" ")[0];
            endTime = tvEndTime.getText().toString().split(" ")[1];
        }

        endTimeDialog = new DateDialog(this, endDate, endTime, new DateDialog.OnCustomDialogListener() {

            @Override
            public void onCancelClick() {
                endTimeDialog.dismiss();
            }

            @Override
            public void onDateConfirmed(String time) {
                endTimeDialog.dismiss();
                if (!TextUtils.isEmpty(tvStartTime.getText())) {
                    // Same ordering rule as for the start, but here the confirmed time is the end.
                    // An end earlier than the start is rejected.
                    int tempStart = Integer.parseInt(DateUtils.dateTimeToTimestamp(tvStartTime.getText().toString()));
                    int tempEnd = Integer.parseInt(DateUtils.dateTimeToTimestamp(time));
                    int diff = tempStart - tempEnd;
                    if (diff > 0) {
                        makeToast(getString(R.string.LEAVE_TIME_END_OUT));
                    } else {
                        tvEndTime.setText(time);
                        String duration = DateUtils.getTimeDifference(tvStartTime.getText().toString(), time);
                        tvDuration.setText(duration + "小时");
                    }
                } else {
                    tvEndTime.setText(time);
                }
            }
        });
        endTimeDialog.show();
    }

    /**
     * 请假详情
     */
    private void toLeaveDetails() {
        // Both times are checked first, then the reason. Only one toast is shown per tap, and
        // nothing is sent unless all three are present.
        if (TextUtils.isEmpty(tvStartTime.getText()) || TextUtils.isEmpty(tvEndTime.getText())) {
            makeToast(getString(R.string.LEAVE_START_END_EMPTY));
        } else if (TextUtils.isEmpty(etReason.getText().toString())) {
            makeToast(getString(R.string.LEAVE_NO_REASON));
        } else {
            oaLeaveApplyRequest = new OALeaveApplyRequest(new DataCallback<Envelope<OAApplyData>>() {
                @Override
                public void onSuccess(Envelope<OAApplyData> result) {
                    // result.isSuccess separates server-side rejection from transport errors,
                    // which go to onError.
                    if (result.isSuccess()) {
                        // 获取请假ID
                        String leaveId = result.data.getId();
                        // Opens the details screen for the applicant's own new leave, not as an
                        // approver. finish removes the form so going back does not return to it.
                        Intent intent = new Intent(OALeaveActivity.this, OALeaveDetailsActivity.class);
                        intent.putExtra("leaveId", leaveId);
                        intent.putExtra("leaveName", LoginUserData.getLoginUser().getName());
                        intent.putExtra("isApproval", false);
                        intent.putExtra("approvalAlready", false);
                        startActivity(intent);
                        finish();
                    } else {
                        makeToast(result.getMesage());
                        // Re-enables the button disabled just before execute, so the user can
                        // retry.
                        btnSubmit.setEnabled(true);
                    }
                }

                @Override
                public void onError(int errCode, String errMsg) {
                    makeToast(errMsg);
                    btnSubmit.setEnabled(true);
                }
            });
            // 请假申请参数
            OALeaveApplyParamsData leaveApplyParamsData = new OALeaveApplyParamsData();
            // Parameters are read from the views at submit time. The uid comes from the logged-in
            // user.
            leaveApplyParamsData.setUid(LoginUserData.getLoginUser().getId());
            leaveApplyParamsData.setStartTime(tvStartTime.getText().toString());
            leaveApplyParamsData.setEndTime(tvEndTime.getText().toString());
            leaveApplyParamsData.setLeaveType(leaveType);
            leaveApplyParamsData.setReason(etReason.getText().toString());
            Gson gson = new Gson();
            String mLeaveApplyParams = gson.toJson(leaveApplyParamsData);
            oaLeaveApplyRequest.setParams(mLeaveApplyParams);
            // Disabled before execute so repeated taps cannot send duplicate applications while
            // one is in flight. Both failure paths re-enable it.
            btnSubmit.setEnabled(false);
            oaLeaveApplyRequest.execute(this);
        }
    }

    @Override
    public void whenDestroy() {
        // The request is null until a submit passes validation. Otherwise an in-flight request is
        // cancelled when the screen is destroyed.
        if (oaLeaveApplyRequest != null) {
            oaLeaveApplyRequest.cancel();
        }
    }

    @Override
    public void onClick(View v) {

        // Dispatches on view id for the three views registered in initView. Any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.rl_start_time:
                setStartTime();
                break;
            case R.id.rl_end_time:
                setEndTime();
                break;
            case R.id.btn_submit:
                toLeaveDetails();
                break;
            default:
                break;
        }
    }

}
