/*
 * Builds its whole screen in code: a black FrameLayout holds a ViewPager and, optionally, a delete
 * button pinned to the top right. The pager's adapter creates one ImageView per photo on demand
 * and loads it with Glide. The photo list and the start index come from the launching intent. The
 * button reports the current page index back through setResult and finishes, leaving the actual
 * removal to the caller.
 */
package com.victor.android.oa.base.tools.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Full-screen pager over the photos (paths or URLs) of the "photos" extra, opened at
 * "current_item". With "showDelete" true a delete button answers RESULT_OK with the index of the
 * photo on screen under "current_item"; the caller removes it from its lists.
 */
public class PhotoPagerActivity extends Activity {

    private static final String EXTRA_PHOTOS = "photos";
    private static final String EXTRA_CURRENT_ITEM = "current_item";
    private static final String EXTRA_SHOW_DELETE = "showDelete";

    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<String> photos = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        int currentItem = getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0);
        boolean showDelete = getIntent().getBooleanExtra(EXTRA_SHOW_DELETE, false);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(this);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A missing "photos" extra gives an empty pager rather than a crash in getCount.
                return photos == null ? 0 : photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the ImageView itself, so an identity comparison is
                // enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Glide is bound to this activity, so loads stop with its lifecycle; photos.get is
                // in range because position is below getCount.
                Glide.with(PhotoPagerActivity.this).load(photos.get(position)).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The ViewPager keeps only nearby pages; pages that scroll away are removed here
                // and recreated by instantiateItem when needed.
                container.removeView((View) object);
            }
        });
        // false jumps without animation; ViewPager clamps an out-of-range index to the nearest
        // existing page.
        viewPager.setCurrentItem(currentItem, false);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (showDelete) {
            Button delete = new Button(this);
            delete.setText("删除");
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent result = new Intent();
                    // The index is read at click time, so it is the page on screen, which may
                    // differ from the page the pager opened at.
                    result.putExtra(EXTRA_CURRENT_ITEM, viewPager.getCurrentItem());
                    setResult(RESULT_OK, result);
                    finish();
                }
            });
            root.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        setContentView(root);
    }
}
