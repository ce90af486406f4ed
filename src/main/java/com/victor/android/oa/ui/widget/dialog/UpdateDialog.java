package com.victor.android.oa.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.victor.android.oa.R;

public class UpdateDialog extends Dialog implements View.OnClickListener {

    private OnCustomDialogListener customDialogListener;
    private TextView tvTitle;
    private TextView tvMessage;
    private Button btnPositive;
    private Button btnNeutral;
    private String dialogTitle;
    private String dialogMessage;

    public UpdateDialog(Context context, OnCustomDialogListener customDialogListener) {
        super(context, R.style.common_dialog_theme);
        this.customDialogListener = customDialogListener;
        setContentView(R.layout.dialog_update);

        tvTitle = (TextView) this.findViewById(R.id.tv_title);
        tvMessage = (TextView) this.findViewById(R.id.tv_message);
        btnPositive = (Button) this.findViewById(R.id.btn_positive);
        btnNeutral = (Button) this.findViewById(R.id.btn_neutral);

        btnPositive.setOnClickListener(this);
        btnNeutral.setOnClickListener(this);
    }

    public UpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected UpdateDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
        tvTitle.setText(this.dialogTitle);
    }

    public void setDialogMessage(String dialogMessage) {
        this.dialogMessage = dialogMessage;
        tvMessage.setText(this.dialogMessage);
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
