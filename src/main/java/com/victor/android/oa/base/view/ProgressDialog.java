/*
 * Loading dialog whose Builder creates a new instance on each build() call, using the
 * MyExitDialogTheme style and the dialog_loading_view layout.
 */
package com.victor.android.oa.base.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.victor.android.oa.R;

public class ProgressDialog extends Dialog {
    protected ProgressDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public ProgressDialog(Context context) {
        super(context);
    }

    public ProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder{

        private Context context;

        public Builder(Context context){
            this.context=context;
        }

        public ProgressDialog build(){
            ProgressDialog dialog=new ProgressDialog(context, R.style.MyExitDialogTheme);
            // Centre gravity is set on the window attributes before the content view is applied;
            // setCancelable(true) lets the back key dismiss it.
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.gravity=Gravity.CENTER;
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_loading_view);
            return dialog;
        }
    }

}
