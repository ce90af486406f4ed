package com.victor.android.oa.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.victor.android.oa.R;

public class RefusedDialog extends Dialog implements View.OnClickListener {

    private OnCustomDialogListener customDialogListener;
    private Button btnOk;
    private EditText etReason;

    public RefusedDialog(Context context, OnCustomDialogListener customDialogListener) {
        super(context, R.style.common_dialog_theme);
        this.customDialogListener = customDialogListener;
        setContentView(R.layout.dialog_tips);
        btnOk = (Button) this.findViewById(R.id.btn_submit);
        etReason = (EditText) this.findViewById(R.id.et_reason);
        btnOk.setOnClickListener(this);
    }

    public RefusedDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public RefusedDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                customDialogListener.onReasonSubmitted(etReason.getText().toString().trim());
                break;
            default:
                // do nothing
                break;
        }
    }

    // 对外回调接口
    public interface OnCustomDialogListener {
        void onReasonSubmitted(String reason);
    }
}
