/*
 * Looks up the seven text views of a CallbackDetailsAdapter.CallbackViewHolder by resource id and
 * stores each in the matching holder field; unbind sets all seven fields back to null.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class CallbackDetailsAdapter$CallbackViewHolder$$ViewBinder<T extends CallbackDetailsAdapter.CallbackViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when source has no view with this id, and the quoted text names the
    // field in that error; the same holds for each lookup below.
    view = finder.findRequiredView(source, 2131559623, "field 'tvResultStatus'");
    target.tvResultStatus = finder.castView(view, 2131559623, "field 'tvResultStatus'");
    view = finder.findRequiredView(source, 2131559625, "field 'tvCallbackDate'");
    target.tvCallbackDate = finder.castView(view, 2131559625, "field 'tvCallbackDate'");
    view = finder.findRequiredView(source, 2131558853, "field 'tvCallbackAddress'");
    target.tvCallbackAddress = finder.castView(view, 2131558853, "field 'tvCallbackAddress'");
    view = finder.findRequiredView(source, 2131559628, "field 'tvCallbackStatus'");
    target.tvCallbackStatus = finder.castView(view, 2131559628, "field 'tvCallbackStatus'");
    view = finder.findRequiredView(source, 2131559630, "field 'tvCallbackResult'");
    target.tvCallbackResult = finder.castView(view, 2131559630, "field 'tvCallbackResult'");
    view = finder.findRequiredView(source, 2131559632, "field 'tvCallbackDuration'");
    target.tvCallbackDuration = finder.castView(view, 2131559632, "field 'tvCallbackDuration'");
    view = finder.findRequiredView(source, 2131559634, "field 'tvCallbackRemark'");
    target.tvCallbackRemark = finder.castView(view, 2131559634, "field 'tvCallbackRemark'");
  }

  /**
   * Clearing the fields lets the holder drop its references to the item views after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvResultStatus = null;
    target.tvCallbackDate = null;
    target.tvCallbackAddress = null;
    target.tvCallbackStatus = null;
    target.tvCallbackResult = null;
    target.tvCallbackDuration = null;
    target.tvCallbackRemark = null;
  }
}
