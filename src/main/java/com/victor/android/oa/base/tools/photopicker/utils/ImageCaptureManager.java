package com.victor.android.oa.base.tools.photopicker.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;

/**
 * Takes one photo with the camera app into a new file of the app's own pictures directory.
 * After the camera answers RESULT_OK the photo is at getCurrentPhotoPath() / getCurrentPhotoUri().
 */
public class ImageCaptureManager {

    /**
     * Authority of the app's FileProvider as declared in the manifest (the one ApkDownloadHelper
     * uses); it shares the file with the camera app.
     */
    private static final String FILE_PROVIDER_AUTHORITY = "com.example.android.oa.fileprovider";

    private final Context context;
    private String currentPhotoPath;

    public ImageCaptureManager(Context context) {
        this.context = context;
    }

    /**
     * Intent for the camera app, writing into a new file "JPEG_<millis>.jpg".
     */
    public Intent createCaptureIntent() throws IOException {
        File directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (directory == null) {
            directory = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        File photoFile = new File(directory, "JPEG_" + System.currentTimeMillis() + ".jpg");
        currentPhotoPath = photoFile.getAbsolutePath();

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri outputUri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }

    public void setCurrentPhotoPath(String currentPhotoPath) {
        this.currentPhotoPath = currentPhotoPath;
    }

    public Uri getCurrentPhotoUri() {
        return Uri.fromFile(new File(currentPhotoPath));
    }
}
