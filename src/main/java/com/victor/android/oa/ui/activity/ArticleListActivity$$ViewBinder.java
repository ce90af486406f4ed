/*
 * Binds the article list, its refresh layout, the empty-state label, the row of selected-item
 * chips and the horizontal scroll view that holds it, each looked up by id and cast to the field's
 * type. No click handlers are wired here. unbind nulls the same five fields.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class ArticleListActivity$$ViewBinder<T extends ArticleListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A view missing from the layout makes binding fail, naming the field in the description
    // string.
    view = finder.findRequiredView(source, 2131559386, "field 'rvProduct'");
    target.rvProduct = finder.castView(view, 2131559386, "field 'rvProduct'");
    view = finder.findRequiredView(source, 2131558845, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, 2131558845, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, 2131558748, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, 2131558748, "field 'tvEmpty'");
    view = finder.findRequiredView(source, 2131559302, "field 'llLayout'");
    target.llLayout = finder.castView(view, 2131559302, "field 'llLayout'");
    view = finder.findRequiredView(source, 2131559301, "field 'hsv'");
    target.hsv = finder.castView(view, 2131559301, "field 'hsv'");
  }

  @Override public void unbind(T target) {
    target.rvProduct = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
    target.llLayout = null;
    target.hsv = null;
  }
}
