/*
 * Binds seven views of a ConfirmCollectionActivity to its fields by resource id, and clears the
 * same fields on unbind.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.ui.widget.DropDownMenu;

public class ConfirmCollectionActivity$$ViewBinder<T extends ConfirmCollectionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView, which fails with the quoted field name if the id
   * is absent, then cast to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558922, "field 'tvNeedConfirm'");
    target.tvNeedConfirm = (TextView) finder.castView(view, 2131558922, "field 'tvNeedConfirm'");
    view = finder.findRequiredView(source, 2131558925, "field 'tvHaveConfirm'");
    target.tvHaveConfirm = (TextView) finder.castView(view, 2131558925, "field 'tvHaveConfirm'");
    view = finder.findRequiredView(source, 2131558927, "field 'dropDownMenu'");
    target.dropDownMenu = (DropDownMenu) finder.castView(view, 2131558927, "field 'dropDownMenu'");
    // The two indicator fields are plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, 2131558923, "field 'viewNeedConfirm'");
    target.viewNeedConfirm = view;
    view = finder.findRequiredView(source, 2131558926, "field 'viewHaveConfirm'");
    target.viewHaveConfirm = view;
    view = finder.findRequiredView(source, 2131558921, "field 'rlNeedConfirm'");
    target.rlNeedConfirm = (RelativeLayout) finder.castView(view, 2131558921, "field 'rlNeedConfirm'");
    view = finder.findRequiredView(source, 2131558924, "field 'rlHaveConfirm'");
    target.rlHaveConfirm = (RelativeLayout) finder.castView(view, 2131558924, "field 'rlHaveConfirm'");
  }

  /**
   * Nulls every field that bind set, so the activity keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvNeedConfirm = null;
    target.tvHaveConfirm = null;
    target.dropDownMenu = null;
    target.viewNeedConfirm = null;
    target.viewHaveConfirm = null;
    target.rlNeedConfirm = null;
    target.rlHaveConfirm = null;
  }
}
