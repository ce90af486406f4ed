package com.victor.android.oa.base.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.victor.android.oa.base.LoadingDialogInterface;
import com.victor.android.oa.base.view.ProgressDialog;

/**
 * Base of every screen. Android's lifecycle calls reach the subclass as onCreate() (after
 * super.onCreate(Bundle); the subclass sets its content view and binds its views there),
 * onPostCreate() (after super.onPostCreate(Bundle); the views are ready) and whenDestroy() (from
 * onDestroy, before super.onDestroy(); the subclass cancels its requests there).
 * The screen is the LoadingDialogInterface that requests get through execute(this).
 */
public abstract class BaseActivity extends AppCompatActivity implements LoadingDialogInterface {

    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        onPostCreate();
    }

    @Override
    protected void onDestroy() {
        whenDestroy();
        cancelLoadingDialog();
        super.onDestroy();
    }

    public abstract void onCreate();

    public abstract void onPostCreate();

    public abstract void whenDestroy();

    public void makeToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog.Builder(this).build();
        }
        loadingDialog.show();
    }

    @Override
    public void cancelLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
