/*
 * Runs without a layout. onCreate fires one chooser for images, optionally with a camera capture
 * intent as an extra choice, and onActivityResult turns whatever comes back into file paths and
 * finishes. photoPath is the state shared between the two steps: it holds the camera's target file
 * and is saved across recreation, so a camera result can still be found. Returned paths are capped
 * at MAX_COUNT (default 1), and an empty list ends as RESULT_CANCELED.
 */
package com.victor.android.oa.base.tools.photopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.victor.android.oa.base.tools.photopicker.utils.ImageCaptureManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Picks photos with Android's own image chooser (and the camera when asked), then answers
 * RESULT_OK with the chosen photos as local file paths under KEY_SELECTED_PHOTOS. Photos from a
 * content provider are copied into the cache directory first. Shows no screen of its own.
 */
public class PhotoPickerActivity extends Activity {

    public static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    public static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    private static final int REQUEST_PICK = 1;
    private static final String STATE_PHOTO_PATH = "photoPath";

    private String photoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The chooser is already open; its answer arrives in onActivityResult.
            photoPath = savedInstanceState.getString(STATE_PHOTO_PATH);
            return;
        }
        // Without the extra, one photo is allowed; multiple selection is requested only when more
        // than one is allowed, e.g. MAX_COUNT 9 gives true and 1 gives false.
        int maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, 1);

        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        Intent chooser = Intent.createChooser(pick, null);
        if (getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, false)) {
            ImageCaptureManager captureManager = new ImageCaptureManager(this);
            try {
                Intent capture = captureManager.createCaptureIntent();
                // The path must be read after createCaptureIntent, which is the call that creates
                // and records the file name.
                photoPath = captureManager.getCurrentPhotoPath();
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
            } catch (IOException e) {
                // If the capture file cannot be prepared, the chooser opens without the camera
                // entry and no camera result is looked for.
                photoPath = null;
            }
        }
        startActivityForResult(chooser, REQUEST_PICK);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_PHOTO_PATH, photoPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> photos = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            int maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, 1);
            ArrayList<Uri> uris = new ArrayList<>();
            // Multiple selections arrive as ClipData; a single one may come only as getData().
            if (data != null && data.getClipData() != null) {
                ClipData clipData = data.getClipData();
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            } else if (data != null && data.getData() != null) {
                uris.add(data.getData());
            }
            // Picks beyond maxCount are dropped without being copied, and unreadable ones are
            // skipped while the loop goes on, so a later Uri can still fill the slot. E.g. with
            // maxCount 3 and 5 Uris where the second fails, the first, third and fourth are
            // copied.
            for (int i = 0; i < uris.size() && photos.size() < maxCount; i++) {
                String path = copyToCache(uris.get(i), i);
                if (path != null) {
                    photos.add(path);
                }
            }
            // The camera answers without a Uri; its photo is in the file it was given.
            if (uris.isEmpty() && photoPath != null && new File(photoPath).length() > 0) {
                // A length above zero shows the camera wrote the file; an empty or missing file
                // has length 0 and is left out.
                photos.add(photoPath);
            }
        }
        if (photos.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putStringArrayListExtra(KEY_SELECTED_PHOTOS, photos);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    /**
     * A file Uri is used as it is; other Uris are copied to cache/picked/. Null when unreadable.
     */
    private String copyToCache(Uri uri, int index) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File directory = new File(getCacheDir(), "picked");
        directory.mkdirs();
        // The current millis plus the Uri's index keep the names distinct within one batch copied
        // in the same millisecond.
        File file = new File(directory, "IMG_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            } finally {
                in.close();
                out.close();
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
