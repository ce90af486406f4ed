/*
 * Shows an update dialog when the stored Config says an update is needed. The neutral button
 * starts the APK download through ApkDownloadHelper and closes the dialog. The positive button
 * only closes it.
 */
package com.victor.android.oa.update;

import android.content.Context;

import com.victor.android.oa.VictorOAApplication;
import com.victor.android.oa.model.Config;
import com.victor.android.oa.ui.widget.dialog.UpdateDialog;

public class UpdateUtils {

    /**
     * Kept static so the listener callbacks can reach it; each call of showUpdateDialog replaces
     * it.
     */
    private static UpdateDialog dialog;

    public static void checkUpdate(Context context) {
        Config config = Config.getLocalConfig();
        if (config != null) {
            showUpdateDialog(context, config);
        }
    }

    private static void showUpdateDialog(Context context, Config config) {
        if (config == null || !config.isNeedUpdate()) {
            return;
        }
        dialog = new UpdateDialog(context, new UpdateDialog.OnCustomDialogListener() {
            @Override
            public void onPositiveClick() {
                dialog.cancel();
            }

            @Override
            public void onNeutralClick() {
                ApkDownloadHelper.getInstance(VictorOAApplication.getInstance())
                        .download(Config.getLocalConfig().getApkUrl(), Config.getLocalConfig().getFileName());
                dialog.cancel();
            }
        });

        dialog.setDialogTitle(config.getTitle());
        dialog.setDialogMessage(config.getDescription());
        dialog.show();
    }

}
