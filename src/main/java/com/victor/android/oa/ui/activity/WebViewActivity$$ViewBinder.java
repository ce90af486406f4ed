/*
 * Fills the webview and progressbar fields of WebViewActivity from two numeric view ids, each
 * required to exist in the layout, and clears both fields to null on unbind.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131559617, "field 'webview'");
    target.webview = finder.castView(view, 2131559617, "field 'webview'");
    view = finder.findRequiredView(source, 2131559618, "field 'progressbar'");
    target.progressbar = finder.castView(view, 2131559618, "field 'progressbar'");
  }

  @Override public void unbind(T target) {
    target.webview = null;
    target.progressbar = null;
  }
}
