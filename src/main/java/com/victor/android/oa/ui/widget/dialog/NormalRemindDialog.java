package com.victor.android.oa.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.victor.android.oa.R;

public class NormalRemindDialog extends Dialog implements View.OnClickListener {

    private OnCustomDialogListener customDialogListener;
    private Button btnOk;
    private TextView tvTitle;
    private TextView tvMessage;

    public NormalRemindDialog(Context context,  OnCustomDialogListener customDialogListener) {
        super(context, R.style.common_dialog_theme);
        this.customDialogListener = customDialogListener;
        setContentView(R.layout.dialog_remind_normal);
        btnOk = (Button) this.findViewById(R.id.btn_submit);
        tvTitle = (TextView) this.findViewById(R.id.tv_title);
        tvMessage = (TextView) this.findViewById(R.id.tv_message);
        btnOk.setOnClickListener(this);
    }

    public NormalRemindDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public NormalRemindDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    public void setTitle(String title){
        tvTitle.setText(title);
    }
    public void setTvMessage(String message){
        if(TextUtils.isEmpty(message)){
            tvMessage.setVisibility(View.GONE);
        }else {
            tvMessage.setText(message);
            tvMessage.setVisibility(View.VISIBLE);
        }
    }

    public void setBtnOk(String ok){
        btnOk.setText(ok);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                customDialogListener.onOkClick();
                break;
            default:
                // do nothing
                break;
        }
    }

    // 对外回调接口
    public interface OnCustomDialogListener {
        void onOkClick();
    }
}
