/*
 * Binds the five row fields of CustomerTypeActivity by looking each required view up by integer id
 * and casting it. No click listeners are set here; the activity adds them itself in initView.
 * unbind sets all five fields back to null.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class CustomerTypeActivity$$ViewBinder<T extends CustomerTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558525, "field 'rlCompany'");
    target.rlCompany = finder.castView(view, 2131558525, "field 'rlCompany'");
    view = finder.findRequiredView(source, 2131558990, "field 'rlTeenagers'");
    target.rlTeenagers = finder.castView(view, 2131558990, "field 'rlTeenagers'");
    view = finder.findRequiredView(source, 2131558992, "field 'rlLife'");
    target.rlLife = finder.castView(view, 2131558992, "field 'rlLife'");
    view = finder.findRequiredView(source, 2131558994, "field 'rlJoin'");
    target.rlJoin = finder.castView(view, 2131558994, "field 'rlJoin'");
    view = finder.findRequiredView(source, 2131559175, "field 'rlChannel'");
    target.rlChannel = finder.castView(view, 2131559175, "field 'rlChannel'");
  }

  @Override
  public void unbind(T target) {
    target.rlCompany = null;
    target.rlTeenagers = null;
    target.rlLife = null;
    target.rlJoin = null;
    target.rlChannel = null;
  }
}
