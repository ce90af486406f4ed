package com.victor.android.oa.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.victor.android.oa.R;
import com.victor.android.oa.base.tools.MoneyUtils;

/**
 * 判断是否同意收款dialog
 *
 */

public class CollectionAgreeDialog extends Dialog implements View.OnClickListener {

    private OnCustomDialogListener customDialogListener;
    private TextView tvAmount;
    private Button btnPositive;
    private Button btnNeutral;
    public CollectionAgreeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CollectionAgreeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public CollectionAgreeDialog(Context context, String paymentAmount, OnCustomDialogListener customDialogListener) {
        super(context, R.style.common_dialog_theme);
        this.customDialogListener = customDialogListener;
        setContentView(R.layout.dialog_collect_agree);

        tvAmount = (TextView) this.findViewById(R.id.tv_amount);
        btnPositive = (Button) this.findViewById(R.id.btn_positive);
        btnNeutral = (Button) this.findViewById(R.id.btn_neutral);

        btnPositive.setOnClickListener(this);
        btnNeutral.setOnClickListener(this);

        tvAmount.setText(MoneyUtils.addYuanSign(paymentAmount));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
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
