/*
 * Looks up each required view in the source and casts it to the activity field's type, then wires
 * the two phone icons to the activity's onViewClicked through debouncing click listeners. bind
 * must run before any of these fields is used. unbind nulls the same ten fields so the activity
 * keeps no view references afterwards.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AddressBookDetailsActivity$$ViewBinder<T extends AddressBookDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the view is absent from the layout, and the description string
    // names the field in that failure, so a renamed or removed view breaks binding at once.
    view = finder.findRequiredView(source, 2131558751, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, 2131558751, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, 2131558754, "field 'tvPhoneNumberCopy'");
    target.tvPhoneNumberCopy = finder.castView(view, 2131558754, "field 'tvPhoneNumberCopy'");
    view = finder.findRequiredView(source, 2131558756, "field 'tvStageName'");
    target.tvStageName = finder.castView(view, 2131558756, "field 'tvStageName'");
    view = finder.findRequiredView(source, 2131558531, "field 'tvDepartment'");
    target.tvDepartment = finder.castView(view, 2131558531, "field 'tvDepartment'");
    view = finder.findRequiredView(source, 2131558757, "field 'tvQuarters'");
    target.tvQuarters = finder.castView(view, 2131558757, "field 'tvQuarters'");
    view = finder.findRequiredView(source, 2131558758, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, 2131558758, "field 'tvEmail'");
    view = finder.findRequiredView(source, 2131558750, "field 'rlPhone'");
    target.rlPhone = finder.castView(view, 2131558750, "field 'rlPhone'");
    view = finder.findRequiredView(source, 2131558753, "field 'rlPhoneCopy'");
    target.rlPhoneCopy = finder.castView(view, 2131558753, "field 'rlPhoneCopy'");
    // This view is both a field and a click target, so its description names both in case lookup
    // fails.
    view = finder.findRequiredView(source, 2131558752, "field 'ivPhoneNumber' and method 'onViewClicked'");
    target.ivPhoneNumber = finder.castView(view, 2131558752, "field 'ivPhoneNumber'");
    // The debouncing listener drops a repeat click that comes in right after one being handled, so
    // a double tap on the icon does not start two calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131558755, "field 'ivPhoneNumberCopy' and method 'onViewClicked'");
    target.ivPhoneNumberCopy = finder.castView(view, 2131558755, "field 'ivPhoneNumberCopy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.tvPhoneNumber = null;
    target.tvPhoneNumberCopy = null;
    target.tvStageName = null;
    target.tvDepartment = null;
    target.tvQuarters = null;
    target.tvEmail = null;
    target.rlPhone = null;
    target.rlPhoneCopy = null;
    target.ivPhoneNumber = null;
    target.ivPhoneNumberCopy = null;
  }
}
