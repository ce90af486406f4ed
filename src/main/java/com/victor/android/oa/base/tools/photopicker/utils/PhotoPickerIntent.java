package com.victor.android.oa.base.tools.photopicker.utils;

import android.content.Context;
import android.content.Intent;

import com.victor.android.oa.base.tools.photopicker.PhotoPickerActivity;

/**
 * Starts PhotoPickerActivity with startActivityForResult. On RESULT_OK the result holds the file
 * paths of the chosen photos as a string list under PhotoPickerActivity.KEY_SELECTED_PHOTOS
 * ("SELECTED_PHOTOS").
 */
public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context packageContext) {
        super(packageContext, PhotoPickerActivity.class);
    }

    /**
     * At most this many photos are returned.
     */
    public void setMaxCount(int photoCount) {
        putExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, photoCount);
    }

    /**
     * Also offers taking a new photo with the camera.
     */
    public void setShowCamera(boolean showCamera) {
        putExtra(PhotoPickerActivity.EXTRA_SHOW_CAMERA, showCamera);
    }
}
