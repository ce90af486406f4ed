/*
 * Shows HTML whose images arrive later. setRichText parses the markup with Html.fromHtml. For each
 * img, the ImageGetter returns an empty LevelListDrawable at once and starts a Glide bitmap load.
 * When the bitmap is ready, the callback puts it into that placeholder, sets its size, and sets
 * the text again so the new size takes effect.
 */
package com.victor.android.oa.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * A TextView showing HTML text with its images. Each img is loaded with Glide and shown, scaled
 * down to the view's width when wider, once it arrives.
 */
public class RichText extends TextView {

    public RichText(Context context) {
        super(context);
    }

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRichText(String text) {
        setText(Html.fromHtml(text, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                final LevelListDrawable drawable = new LevelListDrawable();
                Glide.with(getContext()).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        // The content width is zero or negative before layout, and then the image
                        // keeps its own size.
                        int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
                        if (maxWidth > 0 && width > maxWidth) {
                            // Multiplying before dividing keeps integer precision: a 1200x800
                            // image with maxWidth 600 becomes 600x400.
                            height = height * maxWidth / width;
                            width = maxWidth;
                        }
                        drawable.addLevel(1, 1, new BitmapDrawable(getResources(), resource));
                        drawable.setBounds(0, 0, width, height);
                        // The bitmap is added at level 1, so setting level 1 is what makes the
                        // placeholder draw it.
                        drawable.setLevel(1);
                        // Setting the same text again lays it out around the new image size.
                        setText(getText());
                    }
                });
                // Returned at once and empty, with no bounds, so the text shows before any image
                // loads.
                return drawable;
            }
        }, null));
    }
}
