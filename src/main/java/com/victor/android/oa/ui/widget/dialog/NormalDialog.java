package com.victor.android.oa.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.victor.android.oa.R;

public class NormalDialog extends Dialog implements View.OnClickListener {

    private OnCustomDialogListener customDialogListener;
    private TextView tvTitle;
    private TextView tvMessage;
    private LinearLayout llTitle;
    private Button btnPositive;
    private Button btnNeutral;
    private String dialogTitle;
    private String btnPositiveTitle;
    private String btnNeutralTitle;
    private String dialogMessage;
    private View positiveLine;

    public NormalDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected NormalDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public NormalDialog(Context context, OnCustomDialogListener customDialogListener) {
        super(context, R.style.common_dialog_theme);
        this.customDialogListener = customDialogListener;
        setContentView(R.layout.dialog_normal);

        tvTitle = (TextView) this.findViewById(R.id.tv_title);
        tvMessage = (TextView) this.findViewById(R.id.tv_message);
        llTitle = (LinearLayout) this.findViewById(R.id.ll_title);
        btnPositive = (Button) this.findViewById(R.id.btn_positive);
        btnNeutral = (Button) this.findViewById(R.id.btn_neutral);
        positiveLine = this.findViewById(R.id.line_positive);

        btnPositive.setOnClickListener(this);
        btnNeutral.setOnClickListener(this);
    }

    public void setBtnPositive(int bgResId, int textColor) {
        btnPositive.setBackgroundResource(bgResId);
        btnPositive.setTextColor(textColor);
    }

    public void setBtnNeutral(int bgResId, int textColor) {
        btnNeutral.setBackgroundResource(bgResId);
        btnNeutral.setTextColor(textColor);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_positive:
                customDialogListener.onPositiveClick();
                break;
            case R.id.btn_neutral:
                customDialogListener.onNeutralClick();
                break;
            default:
                // do nothing
                break;
        }
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
        if (TextUtils.isEmpty(dialogTitle)) {
            llTitle.setVisibility(View.GONE);
        } else {
            llTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(dialogTitle);
        }
    }

    public void setBtnPositiveTitle(String btnPositiveTitle) {
        this.btnPositiveTitle = btnPositiveTitle;
        btnPositive.setText(btnPositiveTitle);
        if (TextUtils.isEmpty(btnPositiveTitle)) {
            btnPositive.setVisibility(View.GONE);
        } else {
            btnPositive.setVisibility(View.VISIBLE);
        }
    }

    public String getBtnNeutralTitle() {
        return btnNeutralTitle;
    }

    public void setBtnNeutralTitle(String btnNeutralTitle) {
        this.btnNeutralTitle = btnNeutralTitle;
        btnNeutral.setText(btnNeutralTitle);
        if (TextUtils.isEmpty(btnNeutralTitle)) {
            btnNeutral.setVisibility(View.GONE);
            positiveLine.setVisibility(View.GONE);
        } else {
            btnNeutral.setVisibility(View.VISIBLE);
            positiveLine.setVisibility(View.VISIBLE);
        }
    }

    public String getDialogMessage() {
        return dialogMessage;
    }

    public void setDialogMessage(String dialogMessage) {
        this.dialogMessage = dialogMessage;
        tvMessage.setText(dialogMessage);
    }

    // 对外回调接口
    public interface OnCustomDialogListener {
        void onPositiveClick();

        void onNeutralClick();
    }
}
