/*
 * Loads images into ImageViews with Glide, either as they are or through transformations chosen by
 * DisplayType. CIRCLE cuts the largest centred circle; any other type centre-crops and then rounds
 * the corners. Both transformations draw the source through a clamped BitmapShader onto an
 * ARGB_8888 bitmap, reused from Glide's pool when one is free. Their getId values keep Glide's
 * cached results apart by shape and radius. getInstance creates one shared instance on first use.
 */
package com.victor.android.oa.base.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Shows images (a URL, a file path or a drawable resource) in ImageViews with Glide.
 */
public class ImageUtils {

    public enum DisplayType {
        /** Cut to a circle, e.g. head portraits. */
        CIRCLE,
        /** Centre-cropped with rounded corners, e.g. photo grids. */
        CENTER_CROP_ROUND
    }

    private static final float CORNER_DP = 4;

    private static ImageUtils instance;

    public static synchronized ImageUtils getInstance() {
        if (instance == null) {
            instance = new ImageUtils();
        }
        return instance;
    }

    public void display(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public void displayResource(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    public void displayWithStyle(Context context, String url, ImageView imageView, DisplayType type, int placeholderResId, int errorResId) {
        // Glide shows the placeholder while loading and the error resource when the load fails.
        Glide.with(context).load(url).transform(transformation(context, type))
                .placeholder(placeholderResId).error(errorResId).into(imageView);
    }

    public void displayWithType(Context context, String url, ImageView imageView, DisplayType type) {
        Glide.with(context).load(url).transform(transformation(context, type)).into(imageView);
    }

    /**
     * CenterCrop comes before the rounding, so the corners are cut on the cropped edges.
     */
    private BitmapTransformation[] transformation(Context context, DisplayType type) {
        if (type == DisplayType.CIRCLE) {
            return new BitmapTransformation[]{new CircleTransformation(context)};
        }
        return new BitmapTransformation[]{new CenterCrop(context),
                new RoundTransformation(context, CORNER_DP * context.getResources().getDisplayMetrics().density)};
    }

    private static Bitmap output(BitmapPool pool, int width, int height) {
        // Uses a bitmap from Glide's pool when one fits and creates a new one only when the pool
        // returns none.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        return result;
    }

    private static Paint shaderPaint(Bitmap source, float dx, float dy) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        // The shader moves only when it has an offset; the offset puts the source's centre square
        // under the output canvas.
        if (dx != 0 || dy != 0) {
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            matrix.setTranslate(dx, dy);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        return paint;
    }

    /**
     * The largest centred circle of the image.
     */
    private static class CircleTransformation extends BitmapTransformation {

        CircleTransformation(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            // For a 300x200 source, size is 200, dx is -50 and dy is 0, so source columns 50 to
            // 250 fall inside the circle.
            float dx = -(toTransform.getWidth() - size) / 2f;
            float dy = -(toTransform.getHeight() - size) / 2f;
            Bitmap result = output(pool, size, size);
            Canvas canvas = new Canvas(result);
            float radius = size / 2f;
            canvas.drawCircle(radius, radius, radius, shaderPaint(toTransform, dx, dy));
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id as part of the cache key for transformed results.
            return "com.victor.android.oa.ImageUtils.Circle";
        }
    }

    /**
     * The image with rounded corners.
     */
    private static class RoundTransformation extends BitmapTransformation {

        private final float radius;

        RoundTransformation(Context context, float radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The output keeps the source's size, so the radius is measured in the source's
            // pixels.
            Bitmap result = output(pool, toTransform.getWidth(), toTransform.getHeight());
            Canvas canvas = new Canvas(result);
            RectF rect = new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight());
            canvas.drawRoundRect(rect, radius, radius, shaderPaint(toTransform, 0, 0));
            return result;
        }

        @Override
        public String getId() {
            // The radius is part of the id, so different radii are cached apart.
            return "com.victor.android.oa.ImageUtils.Round" + radius;
        }
    }
}
