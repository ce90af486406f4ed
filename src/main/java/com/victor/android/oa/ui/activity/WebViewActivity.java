/*
 * Shows a web page: onPostCreate takes the title and URL from intent extras under the TITLE and
 * URL keys, puts the title in the toolbar and loads the URL into the bound WebView, which
 * whenDestroy then destroys.
 */
package com.victor.android.oa.ui.activity;

import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseToolBarActivity;

public class WebViewActivity extends BaseToolBarActivity {

    public static final String URL = "url";
    public static final String TITLE = "title";
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.progressbar)
    ProgressBar progressbar;

    private String url;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        String title = getIntent().getExtras().getString(TITLE);
        url = getIntent().getExtras().getString(URL);

        setToolTitle(title);
        webview.loadUrl(url);
    }

    @Override
    public void whenDestroy() {
        // After destroy the WebView must not be called again.
        webview.destroy();
    }
}
