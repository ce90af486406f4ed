package com.victor.android.oa.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.victor.android.oa.R;

public class NormalTitleDialog extends Dialog implements View.OnClickListener {

    private OnCustomDialogListener customDialogListener;
    private TextView tvTitle;
    private TextView tvMessage;
    private Button btnPositive;
    private Button btnNeutral;
    private View positiveLine;

    public NormalTitleDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public NormalTitleDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public NormalTitleDialog(Context context, OnCustomDialogListener customDialogListener) {
        super(context, R.style.common_dialog_theme);
        this.customDialogListener = customDialogListener;
        setContentView(R.layout.dialog_normal_title);

        tvTitle = (TextView) this.findViewById(R.id.tv_title);
        tvMessage = (TextView) this.findViewById(R.id.tv_message);
        positiveLine = this.findViewById(R.id.line_positive);
        btnPositive = (Button) this.findViewById(R.id.btn_positive);
        btnNeutral = (Button) this.findViewById(R.id.btn_neutral);

        btnPositive.setOnClickListener(this);
        btnNeutral.setOnClickListener(this);
    }

    public void setDialogTitle(String title , int textColor) {
        tvTitle.setText(title);
        tvTitle.setTextColor(textColor);
    }

    public void setDialogMessage(String message) {
        tvMessage.setText(message);
    }

    public void setBtnPositive(int bgResId, int textColor) {
        btnPositive.setBackgroundResource(bgResId);
        btnPositive.setTextColor(textColor);
    }
    public void setBtnPositiveTitle(String btnPositiveTitle) {
        btnPositive.setText(btnPositiveTitle);
        if (TextUtils.isEmpty(btnPositiveTitle)) {
            btnPositive.setVisibility(View.GONE);
        } else {
            btnPositive.setVisibility(View.VISIBLE);
        }
    }

    public void setBtnNeutral(int bgResId, int textColor) {
        btnNeutral.setBackgroundResource(bgResId);
        btnNeutral.setTextColor(textColor);
    }
    public void setBtnNeutralTitle(String btnNeutralTitle) {
        btnNeutral.setText(btnNeutralTitle);
        if (TextUtils.isEmpty(btnNeutralTitle)) {
            btnNeutral.setVisibility(View.GONE);
            positiveLine.setVisibility(View.GONE);
        } else {
            btnNeutral.setVisibility(View.VISIBLE);
            positiveLine.setVisibility(View.VISIBLE);
        }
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



    // 对外回调接口
    public interface OnCustomDialogListener {
        void onPositiveClick();

        void onNeutralClick();
    }
}
