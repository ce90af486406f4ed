/*
 * Handles a broadcast by looking up the download whose id ApkDownloadHelper saved in preferences,
 * not by reading the incoming intent. If that download succeeded, it opens the package installer
 * on the APK. If it failed, it removes the entry from DownloadManager.
 */
package com.victor.android.oa.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.victor.android.oa.VictorOAApplication;
import com.victor.android.oa.base.tools.PreferenceUtils;
import com.victor.android.oa.model.Config;

import java.io.File;

/**
 * 广播接收器
 */

public class UpdateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 开始安装apk
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        // A result of 0 is the default and means no download was recorded, so no query is made.
        long downloadId = PreferenceUtils.getLong("downloadIdSavedTag", 0L);
        if (downloadId != 0) {
            query.setFilterById(downloadId);
            Cursor c = manager.query(query);
            // The cursor is empty when DownloadManager no longer knows the id, and nothing happens
            // then.
            if (c.moveToFirst()) {
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                // This file-style local URI is used only on versions below N.
                String fileUri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                switch (status) {
                    case DownloadManager.STATUS_SUCCESSFUL:
                        //启动更新界面
                        Intent install = new Intent();
                        install.setAction(Intent.ACTION_VIEW);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // The path is rebuilt from Config's file name, which must equal the
                            // name given to download; without a local config no installer is
                            // shown.
                            if (Config.getLocalConfig() != null) {
                                File apkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), Config.getLocalConfig().getFileName());
                                install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Uri uri = FileProvider.getUriForFile(VictorOAApplication.getInstance().getApplicationContext(),
                                        "com.example.android.oa.fileprovider", apkFile);
                                install.setDataAndType(uri, "application/vnd.android.package-archive");
                                context.startActivity(install);
                            }
                        } else {
                            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            install.setDataAndType(Uri.parse(fileUri), "application/vnd.android.package-archive");
                            context.startActivity(install);
                        }
                        break;
                    case DownloadManager.STATUS_FAILED:
                        // This removes the entry and its partial file, but the saved id stays, so
                        // later broadcasts get an empty cursor.
                        manager.remove(downloadId);
                        break;
                    // Pending, running or paused downloads are ignored until another broadcast
                    // arrives.
                    default:
                        break;
                }
            }
            c.close();
        }
    }
}
