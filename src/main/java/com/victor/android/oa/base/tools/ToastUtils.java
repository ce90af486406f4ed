package com.victor.android.oa.base.tools;

import android.widget.Toast;

import com.victor.android.oa.VictorOAApplication;

/**
 * Short toasts for code that holds no Context.
 */
public class ToastUtils {

    public static void show(String msg) {
        showToast(msg);
    }

    public static void showToast(String msg) {
        Toast.makeText(VictorOAApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
