/*
 * Binds the filter fragment's buttons, year row, month and product grids and product section to
 * its fields, and clears them again. bind must run before the fragment uses any of these fields,
 * and unbind drops the references.
 */
package com.victor.android.oa.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.ui.widget.PictureGridView;

public class RemitAchievementScreenFragment$$ViewBinder<T extends RemitAchievementScreenFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched from source by its numeric id with findRequiredView, which fails with the
   * quoted field description if the id is absent, and then castView casts it to the field's
   * declared type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131559756, "field 'btnReset'");
    target.btnReset = (Button) finder.castView(view, 2131559756, "field 'btnReset'");
    view = (View) finder.findRequiredView(source, 2131558929, "field 'btnOk'");
    target.btnOk = (Button) finder.castView(view, 2131558929, "field 'btnOk'");
    view = (View) finder.findRequiredView(source, 2131559342, "field 'tvYear'");
    target.tvYear = (TextView) finder.castView(view, 2131559342, "field 'tvYear'");
    view = (View) finder.findRequiredView(source, 2131559900, "field 'rlYear'");
    target.rlYear = (RelativeLayout) finder.castView(view, 2131559900, "field 'rlYear'");
    view = (View) finder.findRequiredView(source, 2131559901, "field 'gvMonth'");
    target.gvMonth = (PictureGridView) finder.castView(view, 2131559901, "field 'gvMonth'");
    view = (View) finder.findRequiredView(source, 2131559761, "field 'gvProduct'");
    target.gvProduct = (PictureGridView) finder.castView(view, 2131559761, "field 'gvProduct'");
    view = (View) finder.findRequiredView(source, 2131559760, "field 'llProduct'");
    target.llProduct = (LinearLayout) finder.castView(view, 2131559760, "field 'llProduct'");
  }

  /**
   * Nulling every bound field stops the fragment from holding on to views after its view hierarchy
   * is gone; the fragment triggers this through ButterKnife.unbind in onDestroyView.
   */
  @Override
  public void unbind(T target) {
    target.btnReset = null;
    target.btnOk = null;
    target.tvYear = null;
    target.rlYear = null;
    target.gvMonth = null;
    target.gvProduct = null;
    target.llProduct = null;
  }
}
