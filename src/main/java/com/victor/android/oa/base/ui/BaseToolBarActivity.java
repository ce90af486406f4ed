package com.victor.android.oa.base.ui;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.victor.android.oa.R;

/**
 * A screen whose layout holds a Toolbar (R.id.toolbar) with a title TextView (R.id.toolbar_title).
 * After the subclass's onCreate() has set the layout, the toolbar becomes the action bar with a
 * back arrow; setToolTitle writes the title. The back arrow acts as the back key unless the
 * subclass's own android.R.id.home handling has already finished the screen.
 */
public abstract class BaseToolBarActivity extends BaseActivity {

    private TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A screen that finishes in onCreate() without a layout has no toolbar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
            toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
            // Without its own title view the toolbar shows the title itself.
            actionBar.setDisplayShowTitleEnabled(toolbarTitle == null);
        }
    }

    public void setToolTitle(String title) {
        // A title set in the subclass's onCreate() comes before onCreate(Bundle) has looked the view up.
        if (toolbarTitle == null) {
            toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        }
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        } else {
            setTitle(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && !isFinishing()) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
