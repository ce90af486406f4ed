package com.victor.android.oa.base.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads photos scaled down for upload and saves them as JPEG into the app's cache directory.
 */
public class BitmapUtils {

    /**
     * Longest side a loaded photo is scaled down to (by powers of two).
     */
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    /**
     * The photo behind the Uri (file or content), scaled down; null when it cannot be read.
     */
    public static Bitmap loadScaledBitmap(Context context, Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(context, uri, options);
            options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            return decode(context, uri, options);
        } catch (IOException e) {
            return null;
        }
    }

    public static Bitmap getBitmapLoader(Context context, Uri uri) {
        return loadScaledBitmap(context, uri);
    }

    /**
     * The photo at the file path, scaled down; null when it cannot be read.
     */
    public static Bitmap loadCompressedBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Writes the bitmap as JPEG to the cache directory under the given name and returns the file.
     */
    public static File saveBitmapToCache(Context context, Bitmap bitmap, String name) throws IOException {
        File file = new File(context.getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            out.flush();
        } finally {
            out.close();
        }
        return file;
    }

    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    private static int sampleSize(int width, int height) {
        int sampleSize = 1;
        while (Math.max(width, height) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
