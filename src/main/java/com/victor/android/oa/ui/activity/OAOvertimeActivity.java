/*
 * Screen for filing an overtime request: the user picks a start and an end moment in date dialogs,
 * types a reason and submits. onCreate sets the layout and binds the views, then onPostCreate
 * wires the click listeners and a layout listener that scrolls the form when the soft keyboard
 * covers the focused field. Both picker paths refuse a start later than the end and refresh the
 * duration label once both ends are set. Submitting checks the form and posts a JSON payload; on
 * success it opens the details screen and closes this one, and whenDestroy cancels any request
 * started.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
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
import com.victor.android.oa.httprequest.OAOvertimeApplyRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.OAApplyData;
import com.victor.android.oa.model.OAOvertimeApplyParamsData;
import com.victor.android.oa.ui.widget.dialog.DateDialog;

/**
 * 加班申请页面
 */

public class OAOvertimeActivity extends BaseToolBarActivity implements View.OnClickListener {
    @Bind(R.id.btn_submit)
    Button btnSubmit;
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
    @Bind(R.id.sv)
    ScrollView sv;

    /**
     * Kept so whenDestroy can cancel the last request started; it stays null until the first valid
     * submit.
     */
    private OAOvertimeApplyRequest oaOvertimeApplyRequest;

    /**
     * Held in fields because each dialog's own callbacks dismiss it.
     */
    private DateDialog startTimeDialog;
    private DateDialog endTimeDialog;

    /**
     * Presets passed to the dialogs, refilled from the labels each time a picker opens; they are
     * null before any value is chosen.
     */
    private String startDate;
    private String startTime;
    private String endDate;
    private String endTime;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_oa_overtime);
        // Must follow setContentView so the annotated fields find their views; initView relies on
        // them being non-null.
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    /**
     * Runs from onPostCreate, after binding, so every view used here already exists.
     */
    private void initView() {
        setToolTitle(getString(R.string.title_oa_overtime));

        btnSubmit.setOnClickListener(this);
        rlStartTime.setOnClickListener(this);
        rlEndTime.setOnClickListener(this);

        //当键盘弹出时,scrollview自动滚动到EditText的底部处,以便EditText不被键盘遮住
        sv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                // Scroll position at this layout pass, reapplied in the else branch when the
                // keyboard is judged hidden.
                int scrollY = sv.getScrollY();

                Rect r = new Rect();

                sv.getWindowVisibleDisplayFrame(r);

                // Height hidden below the visible frame. For example, a root height of 1920 with a
                // visible bottom of 1100 gives 820, which passes the 100-pixel test and counts as
                // the keyboard being shown.
                int heightDiff = sv.getRootView().getHeight() - r.bottom;

                //说明键盘已弹出
                if (heightDiff > 100) {

                    int[] location = new int[2];

                    //获取当前焦点,即点击弹出键盘的View
                    View view = getCurrentFocus();

                    if (view != null) {

                        view.getLocationInWindow(location);

                        // How far the focused view's bottom sits below the visible frame: a top of
                        // 1000 plus a height of 150 minus a bottom of 1100 gives 50.
                        int dScroll = location[1] + view.getHeight() - r.bottom;

                        //获取当前焦点在屏幕的位置是否在键盘以下
                        if (r.bottom < location[1] + view.getHeight()) {
                            // With the numbers above this scrolls by 50 plus the reason field's
                            // height, whichever view holds focus.
                            sv.smoothScrollBy(0, dScroll + etReason.getMeasuredHeight());//EditText高度要加上
                        }
                    }

                } else {//说明键盘已收起
                    sv.scrollTo(0, scrollY);
                }
            }
        });
    }

    //设置开始时间
    private void setStartTime() {

        // When a start is already shown, its text is split at spaces into the date part and the
        // time part that the dialog opens on. Otherwise the earlier field values, or null, are
        // passed.
        if (!TextUtils.isEmpty(tvStartTime.getText())) {
            startDate = tvStartTime.getText().toString().split(" ")[0];
            startTime = tvStartTime.getText().toString().split(" ")[1];
        }

        // A fresh dialog is built on every tap. Its confirm callback receives the picked value as
        // one string, which becomes the label text and is split again at the space on the next
        // open.
        startTimeDialog = new DateDialog(OAOvertimeActivity.this, startDate, startTime, new DateDialog.OnCustomDialogListener() {
            @Override
            public void onCancelClick() {
                startTimeDialog.dismiss();
            }

            @Override
            public void onDateConfirmed(String date) {
                startTimeDialog.dismiss();

                //若是先设置了结束时间，再设置开始时间，需要判断开始时间是否早于结束时间
                if (!TextUtils.isEmpty(tvEndTime.getText())) {

                    //判断开始时间是否早于结束时间
                    if (Integer.parseInt(DateUtils.dateTimeToTimestamp(date)) - Integer.parseInt(DateUtils.dateTimeToTimestamp(tvEndTime.getText().toString())) > 0) {
                        makeToast(getString(R.string.toast_start_time_is_later_end_time));
                    } else {
                        tvStartTime.setText(date);
                        // Duration is refreshed only when both ends are known; picking a start
                        // with no end set leaves it untouched.
                        tvDuration.setText(DateUtils.getTimeDifference(date, tvEndTime.getText().toString()) + "小时");
                    }

                } else {
                    tvStartTime.setText(date);
                }
            }
        });

        startTimeDialog.show();
    }

    //设置结束时间
    private void setEndTime() {

        // Same preset logic as setStartTime, reading from the end label.
        if (!TextUtils.isEmpty(tvEndTime.getText())) {
            endDate = tvEndTime.getText().toString().split(" ")[0];
            endTime = tvEndTime.getText().toString().split(" ")[1];
        }

        endTimeDialog = new DateDialog(OAOvertimeActivity.this, endDate, endTime, new DateDialog.OnCustomDialogListener() {
            @Override
            public void onCancelClick() {
                endTimeDialog.dismiss();
            }

            @Override
            public void onDateConfirmed(String date) {
                endTimeDialog.dismiss();

                //若是先设置了开始时间,再设置结束时间,那么需要判断开始时间是否早于结束时间
                if (!TextUtils.isEmpty(tvStartTime.getText())) {

                    //判断开始时间是否早于结束时间
                    if (Integer.parseInt(DateUtils.dateTimeToTimestamp(tvStartTime.getText().toString())) - Integer.parseInt(DateUtils.dateTimeToTimestamp(date)) > 0) {
                        makeToast(getString(R.string.toast_end_time_is_earlier_start_time));
                    } else {
                        tvEndTime.setText(date);
                        tvDuration.setText(DateUtils.getTimeDifference(tvStartTime.getText().toString(), date) + "小时");
                    }

                } else {
                    tvEndTime.setText(date);
                }
            }
        });

        endTimeDialog.show();
    }

    //跳转到加班success详细信息页面
    private void toOvertimeDetails() {

        // Both times must be chosen and the reason must be non-empty before a request is built;
        // each failed check only shows a toast.
        if (TextUtils.isEmpty(tvStartTime.getText()) || TextUtils.isEmpty(tvEndTime.getText())) {
            makeToast(getString(R.string.toast_please_select_start_and_end_time));
        } else {
            //检查是否输入了理由
            if (TextUtils.isEmpty(etReason.getText().toString())) {
                makeToast(getString(R.string.toast_please_input_reason));
            } else {
                //发起加班申请请求
                oaOvertimeApplyRequest = new OAOvertimeApplyRequest(new DataCallback<Envelope<OAApplyData>>() {
                    @Override
                    public void onSuccess(Envelope<OAApplyData> result) {
                        // Re-enables the button that was disabled just before execute, on success
                        // and on error alike, so the user can retry.
                        btnSubmit.setEnabled(true);
                        if (result.isSuccess()) {
                            // The id returned for the new record is passed to the details screen
                            // together with the logged-in user's name and both approval flags set
                            // to false.
                            String overtimeId = result.data.getId();

                            Intent intent = new Intent(OAOvertimeActivity.this, OAOvertimeDetailsActivity.class);
                            intent.putExtra("overtimeId", overtimeId);
                            intent.putExtra("overtimeName", LoginUserData.getLoginUser().getName());
                            intent.putExtra("isApproval", false);
                            intent.putExtra("approvalAlready", false);
                            startActivity(intent);

                            //关闭加班申请页面
                            finish();
                        } else {
                            // A response that arrives but is not marked successful keeps the user
                            // on this screen with the server's message.
                            makeToast(result.getMesage());
                        }
                    }

                    @Override
                    public void onError(int errorType, String reason) {
                        btnSubmit.setEnabled(true);
                        makeToast(reason);
                    }
                });

                // The payload carries the logged-in user's id, the two label texts as shown, and
                // the reason, serialized to JSON with Gson.
                OAOvertimeApplyParamsData oaOvertimeApplyParamsData = new OAOvertimeApplyParamsData();
                oaOvertimeApplyParamsData.setUid(LoginUserData.getLoginUser().getId());
                oaOvertimeApplyParamsData.setStartTime(tvStartTime.getText().toString());
                oaOvertimeApplyParamsData.setEndTime(tvEndTime.getText().toString());
                oaOvertimeApplyParamsData.setReason(etReason.getText().toString());

                Gson gson = new Gson();
                String payload = gson.toJson(oaOvertimeApplyParamsData);

                oaOvertimeApplyRequest.setPayload(payload);
                // Disabled before execute so a second tap cannot send a duplicate request while
                // this one is pending.
                btnSubmit.setEnabled(false);
                oaOvertimeApplyRequest.execute(OAOvertimeActivity.this);
            }
        }

    }

    @Override
    public void onClick(View view) {
        // Only the three views given this listener in initView reach here; any other ID falls
        // through with no action.
        switch (view.getId()) {
            case R.id.btn_submit:
                toOvertimeDetails();
                break;
            case R.id.rl_start_time:
                setStartTime();
                break;
            case R.id.rl_end_time:
                setEndTime();
                break;
        }
    }

    @Override
    public void whenDestroy() {
        // The null check covers a screen closed without any valid submit; otherwise the latest
        // request is cancelled on the way out.
        if (oaOvertimeApplyRequest != null) {
            oaOvertimeApplyRequest.cancel();
        }
    }
}
