/*
 * Wires the five contract-type rows of the layout into the matching fields of a
 * ContractTypeActivity and releases them again. bind looks up each view by id and casts it to the
 * field's declared type, so the fields hold views before the activity registers click listeners on
 * them. unbind sets every field back to null.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

public class ContractTypeActivity$$ViewBinder<T extends ContractTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for each lookup before its value is cast into the target
    // field.
    View view;
    view = finder.findRequiredView(source, 2131558525, "field 'rlCompany'");
    target.rlCompany = finder.castView(view, 2131558525, "field 'rlCompany'");
    view = finder.findRequiredView(source, 2131558990, "field 'rlTeenagers'");
    target.rlTeenagers = finder.castView(view, 2131558990, "field 'rlTeenagers'");
    view = finder.findRequiredView(source, 2131558992, "field 'rlLife'");
    target.rlLife = finder.castView(view, 2131558992, "field 'rlLife'");
    view = finder.findRequiredView(source, 2131558994, "field 'rlJoin'");
    target.rlJoin = finder.castView(view, 2131558994, "field 'rlJoin'");
    view = finder.findRequiredView(source, 2131558996, "field 'rlIndustry'");
    target.rlIndustry = finder.castView(view, 2131558996, "field 'rlIndustry'");
  }

  @Override
  public void unbind(T target) {
    target.rlCompany = null;
    target.rlTeenagers = null;
    target.rlLife = null;
    target.rlJoin = null;
    target.rlIndustry = null;
  }
}
