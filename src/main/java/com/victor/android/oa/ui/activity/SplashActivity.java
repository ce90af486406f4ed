/*
 * Startup screen that decides where the user goes next. When the first_open flag is not set, the
 * user is sent to the welcome guide instead. Otherwise it requests runtime permissions and
 * registers for push messages. Once the permission request succeeds, it waits 500 ms, fetches the
 * remote config and then opens the main screen or the login screen, depending on whether a
 * logged-in user is stored. A refused permission shows a dialog that either finishes this screen
 * or opens the app's settings page.
 */
package com.victor.android.oa.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import butterknife.ButterKnife;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.victor.android.oa.MainActivity;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.PreferenceUtils;
import com.victor.android.oa.base.tools.SpUtils;
import com.victor.android.oa.base.ui.BaseActivity;
import com.victor.android.oa.httprequest.ConfigRequest;
import com.victor.android.oa.model.Config;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.ui.widget.dialog.NormalDialog;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class SplashActivity extends BaseActivity {
    /**
     * Preference key under which the push registration token is stored.
     */
    private static final String XIN_GE_TOKEN = "xinGeToken";

    private ConfigRequest configRequest;
    private NormalDialog normalDialog;
    /**
     * Runs the delayed config fetch; its pending callbacks are removed in whenDestroy so the fetch
     * cannot start after the screen is gone.
     */
    private final Handler handler = new Handler();

    @Override public void onCreate() {
        // Reads the first_open flag; when it is false the guide screen is started and this
        // activity finishes without setting its layout.
        Boolean isFirstOpen = SpUtils.getBoolean(this, "first_open");
        if (!isFirstOpen) {
            startActivity(new Intent(this, WelcomeGuideActivity.class));
            finish();
        } else {
            setContentView(R.layout.activity_splash);
            ButterKnife.bind(this);
        }
    }

    @Override public void onPostCreate() {
        /**
         * 申请Android6.0运行时权限
         */
        PermissionGen.needPermission(this, 100,
                Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN ?
                        new String[] {
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.READ_PHONE_STATE
                        } :
                        new String[] {
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.READ_PHONE_STATE
                        }
        );

        // Enables the push SDK's debug mode and registers this device; on success the string form
        // of the returned token is saved under XIN_GE_TOKEN.
        XGPushConfig.enableDebug(this, true);
        XGPushManager.registerPush(getApplicationContext(),
                new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object data, int flag) {
                        PreferenceUtils.putString(XIN_GE_TOKEN, data.toString());
                    }

                    @Override
                    public void onFail(Object data, int errCode, String msg) {
                    }
                });
    }

    /**
     * Fetches the remote config. Success, a failed envelope and a network error all end in
     * toNextActivity, and only a successful envelope saves the config first.
     */
    private void getConfig() {
        configRequest = new ConfigRequest(new DataCallback<Envelope<Config>>() {
            @Override public void onSuccess(Envelope<Config> envelope) {
                if (envelope.isSuccess()) {
                    envelope.data.saveConfig();
                    toNextActivity();
                } else {
                    toNextActivity();
                }
            }

            @Override public void onError(int code, String message) {
                toNextActivity();
            }
        });

        configRequest.setParams("");
        configRequest.execute(null);
    }

    /**
     * 跳转下一个Activity
     */
    private void toNextActivity() {
        // A stored login user goes to the main screen, otherwise to login; either way the splash
        // finishes so Back does not return to it.
        if (LoginUserData.getLoginUser() != null) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        } else {
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            finish();
        }
    }

    /**
     * Stops the delayed config fetch and cancels a running config request when the screen is torn
     * down.
     */
    @Override public void whenDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (configRequest != null) {
            configRequest.cancel();
        }
    }

    /**
     * Forwards the system permission result to PermissionGen, which calls the annotated success or
     * fail method for request code 100.
     */
    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Waits 500 ms on the main-thread handler before fetching the config.
     */
    @PermissionSuccess(requestCode = 100) public void doSomething() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getConfig();
            }
        }, 500L);
    }

    /**
     * Shows a dialog explaining why the permissions are needed; OK finishes the activity, and the
     * neutral button opens this app's system settings page and then finishes.
     */
    @PermissionFail(requestCode = 100) public void doFailSomething() {
        normalDialog = new NormalDialog(this, new NormalDialog.OnCustomDialogListener() {
            @Override
            public void onPositiveClick() {
                normalDialog.dismiss();
                finish();
            }

            @Override
            public void onNeutralClick() {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A "package" URI with this app's package name makes the settings action open the
                // details page of this particular app.
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
                normalDialog.dismiss();
                finish();
            }
        });

        normalDialog.setDialogMessage(getString(R.string.permissionsInformation));
        normalDialog.setBtnPositiveTitle(getString(R.string.ok));
        normalDialog.setBtnNeutralTitle(getString(R.string.go_to_setting));
        normalDialog.setBtnPositive(R.drawable.dialog_btn_positive_bg, ContextCompat.getColor(this, R.color.positive));
        normalDialog.setBtnNeutral(R.drawable.dialog_btn_neutral_bg, ContextCompat.getColor(this, R.color.white));
        normalDialog.show();
    }
}
