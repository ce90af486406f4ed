/*
 * Starts an APK download through the system DownloadManager into the public Downloads folder, or
 * opens the installer at once when the same file name was downloaded before and the file is still
 * there. download asks openExistingApk first and only enqueues a new request when that returns
 * false. After enqueueing, it saves the download id and file name in preferences, where
 * UpdateReceiver later reads the id to find the finished download. One shared instance is created
 * on the first getInstance call.
 */
package com.victor.android.oa.update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.zaldetia.dropdownmenu.R;
import com.victor.android.oa.VictorOAApplication;
import com.victor.android.oa.base.tools.PreferenceUtils;
import com.victor.android.oa.base.tools.ResourceUtils;

import java.io.File;

/**
 * Apk下载助手类
 *
 */
public class ApkDownloadHelper {
    /**
     * Created on the first getInstance call; the context from that first call is the one kept.
     */
    private static ApkDownloadHelper instance;
    /**
     * system download service
     */
    private DownloadManager downloadManager;
    private Context context;
    /**
     * save downloadId
     */
    private long downloadId;

    private ApkDownloadHelper(Context context) {
        this.context = context;
        // Taken from the application object, so it does not depend on the context passed to the
        // constructor.
        downloadManager = (DownloadManager) VictorOAApplication.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Later calls return the existing instance and ignore their context argument.
     */
    public static ApkDownloadHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ApkDownloadHelper(context);
        }
        return instance;
    }

    public void download(String url, String fileName) {
        // open the already downloaded apk if present, otherwise enqueue a new download
        if (!openExistingApk(fileName)) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                    .setTitle(ResourceUtils.getString(R.string.app_name))
                    .setDescription(ResourceUtils.getFormattedString(R.string.download_description_format, fileName))
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                    .setVisibleInDownloadsUi(true);

            // Each enqueue overwrites the saved id, so only the latest download is tracked by the
            // receiver.
            downloadId = downloadManager.enqueue(request);
            PreferenceUtils.putLong("downloadIdSavedTag", downloadId);
            // The saved name lets a later call with the same name reuse the downloaded file
            // instead of fetching it again.
            PreferenceUtils.putString("preApkNameSavedTag", fileName);
        }
    }

    /**
     * Returns true only after launching the installer, which needs a saved name equal to fileName
     * and the file to exist. For example, saved "a.apk" and a request for "a.apk" opens the
     * existing file; a request for "b.apk" deletes any old "b.apk" and returns false.
     */
    private boolean openExistingApk(String fileName) {
        boolean res = true;
        String preApkName = PreferenceUtils.getString("preApkNameSavedTag", "");
        if (!TextUtils.isEmpty(preApkName) && preApkName.equals(fileName)) {
            File downloadFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
            if (downloadFile.exists()) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri uri = FileProvider.getUriForFile(VictorOAApplication.getInstance().getApplicationContext(),
                            "com.example.android.oa.fileprovider", downloadFile);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                } else {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(Uri.fromFile(downloadFile), "application/vnd.android.package-archive");
                }
                // It is started from the application context, which is why both branches set
                // FLAG_ACTIVITY_NEW_TASK.
                VictorOAApplication.getInstance().startActivity(intent);
                return res;
            }
        }
        // remove a stale file so that it can be downloaded again
        File apkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
        if (apkFile.exists()) {
            apkFile.delete();
        }
        return false;
    }
}
