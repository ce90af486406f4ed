package com.victor.android.oa.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Handwritten signature pad. Touch strokes are drawn in black on a white bitmap the size of the
 * view; the drawing can be taken as a bitmap or saved as a PNG file.
 */
public class GestureSignatureView extends View {

    private Paint paint;
    private Path path;
    private Bitmap cacheBitmap;
    private Canvas cacheCanvas;
    private float lastX, lastY;
    /**
     * True once a stroke has been drawn since the last clear.
     */
    private boolean hasSignature;
    private File file;

    public GestureSignatureView(Context context) {
        this(context, null);
    }

    public GestureSignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        path = new Path();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Bitmap old = cacheBitmap;
        cacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        cacheCanvas = new Canvas(cacheBitmap);
        cacheCanvas.drawColor(Color.WHITE);
        if (old != null) {
            cacheCanvas.drawBitmap(old, 0, 0, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cacheBitmap != null) {
            canvas.drawBitmap(cacheBitmap, 0, 0, null);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                hasSignature = true;
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                hasSignature = true;
                if (cacheCanvas != null) {
                    cacheCanvas.drawPath(path, paint);
                }
                path.reset();
                break;
        }
        invalidate();
        return true;
    }

    /**
     * Wipes the pad back to white.
     */
    public void clear() {
        path.reset();
        if (cacheCanvas != null) {
            cacheCanvas.drawColor(Color.WHITE);
        }
        hasSignature = false;
        invalidate();
    }

    public boolean hasSignature() {
        return hasSignature;
    }

    /**
     * A copy of the drawing, so the caller may recycle it without touching the pad.
     */
    public Bitmap getPaintBitmap() {
        return cacheBitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    /**
     * Writes the drawing as PNG to path; getFile() then returns that file.
     */
    public void save(String path) throws IOException {
        file = new File(path);
        FileOutputStream out = new FileOutputStream(file);
        try {
            cacheBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } finally {
            out.close();
        }
    }

    public File getFile() {
        return file;
    }
}
