/*
 * Connects each bound field of a CommissionScreenFragment to its view inside source by id: the two
 * buttons, the three PictureGridView grids, the two LinearLayout sections and the two amount
 * EditTexts. bind looks up each view with findRequiredView, which fails with a message naming the
 * field if the id is absent. It then casts the view to the field's declared type. unbind sets all
 * nine fields back to null, so the fragment must not touch them again until a new bind.
 */
package com.victor.android.oa.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.ui.widget.PictureGridView;

public class CommissionScreenFragment$$ViewBinder<T extends CommissionScreenFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order, and the first missing or wrongly typed view stops binding with an
   * exception, leaving the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnReset, "field 'btnReset'");
    target.btnReset = finder.<Button>castView(view, R.id.btnReset, "field 'btnReset'");
    view = finder.findRequiredView(source, R.id.btnOk, "field 'btnOk'");
    target.btnOk = finder.<Button>castView(view, R.id.btnOk, "field 'btnOk'");
    view = finder.findRequiredView(source, R.id.gvContractType, "field 'gvContractType'");
    target.gvContractType = finder.<PictureGridView>castView(view, R.id.gvContractType, "field 'gvContractType'");
    view = finder.findRequiredView(source, R.id.gvApprovalStatus, "field 'gvApprovalStatus'");
    target.gvApprovalStatus = finder.<PictureGridView>castView(view, R.id.gvApprovalStatus, "field 'gvApprovalStatus'");
    view = finder.findRequiredView(source, R.id.llApprovalStatus, "field 'llApprovalStatus'");
    target.llApprovalStatus = finder.<LinearLayout>castView(view, R.id.llApprovalStatus, "field 'llApprovalStatus'");
    view = finder.findRequiredView(source, R.id.gvProduct, "field 'gvProduct'");
    target.gvProduct = finder.<PictureGridView>castView(view, R.id.gvProduct, "field 'gvProduct'");
    view = finder.findRequiredView(source, R.id.llProduct, "field 'llProduct'");
    target.llProduct = finder.<LinearLayout>castView(view, R.id.llProduct, "field 'llProduct'");
    view = finder.findRequiredView(source, R.id.etLowAmount, "field 'etLowAmount'");
    target.etLowAmount = finder.<EditText>castView(view, R.id.etLowAmount, "field 'etLowAmount'");
    view = finder.findRequiredView(source, R.id.etHighAmount, "field 'etHighAmount'");
    target.etHighAmount = finder.<EditText>castView(view, R.id.etHighAmount, "field 'etHighAmount'");
  }

  /**
   * Called when the fragment's view is torn down; any later use of these fields throws
   * NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.btnReset = null;
    target.btnOk = null;
    target.gvContractType = null;
    target.gvApprovalStatus = null;
    target.llApprovalStatus = null;
    target.gvProduct = null;
    target.llProduct = null;
    target.etLowAmount = null;
    target.etHighAmount = null;
  }
}
