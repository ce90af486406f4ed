package com.victor.android.oa.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import com.victor.android.oa.R;

public class RegisterSubmitDialog extends Dialog implements View.OnClickListener {

    private OnCustomDialogListener customDialogListener;
    private Button btnOk;

    public RegisterSubmitDialog(Context context, OnCustomDialogListener customDialogListener) {
        super(context, R.style.common_dialog_theme);
        this.customDialogListener = customDialogListener;
        setContentView(R.layout.dialog_remind_normal);
        btnOk = (Button) this.findViewById(R.id.btn_submit);
        btnOk.setOnClickListener(this);
    }

    public RegisterSubmitDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected RegisterSubmitDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                customDialogListener.onSubmitClick();
                break;
            default:
                // do nothing
                break;
        }
    }

    // 对外回调接口
    public interface OnCustomDialogListener {
        void onSubmitClick();
    }
}
