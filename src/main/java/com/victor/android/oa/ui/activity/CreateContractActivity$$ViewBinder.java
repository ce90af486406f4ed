/*
 * Binds the views of a CreateContractActivity to its fields and wires its click handlers. bind
 * looks up each view by id in the source, casts it to the field's declared type and stores it on
 * the target. Five of those views also get a debounced click listener, and every one of them
 * forwards to the single target.onViewClicked. unbind sets every bound field back to null. The
 * activity's fields are therefore only usable between a bind and the matching unbind.
 */
package com.victor.android.oa.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.victor.android.oa.ui.widget.PictureGridView;

/**
 * The type parameter is bounded by CreateContractActivity, so the same binder can fill the fields
 * of that activity or of any subclass of it.
 */
public class CreateContractActivity$$ViewBinder<T extends com.victor.android.oa.ui.activity.CreateContractActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one local is reused for every lookup. Each click listener has to be attached to the
    // found view itself, which is why the view is kept apart from the cast field value.
    View view;
    // findRequiredView fails with the quoted description when the layout has no view with this id.
    // castView fails when the found view does not match the field's type. Either way, a layout
    // change that drops or retypes a view surfaces here by field name.
    view = finder.findRequiredView(source, 2131558876, "field 'tvPartyA'");
    target.tvPartyA = finder.castView(view, 2131558876, "field 'tvPartyA'");
    view = finder.findRequiredView(source, 2131558878, "field 'tvPartyB'");
    target.tvPartyB = finder.castView(view, 2131558878, "field 'tvPartyB'");
    // The description names the method too, because this view receives a click listener in
    // addition to being stored in a field.
    view = finder.findRequiredView(source, 2131558960, "field 'rlPartyB' and method 'onViewClicked'");
    target.rlPartyB = finder.castView(view, 2131558960, "field 'rlPartyB'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession. A double tap on a
    // row therefore does not launch its picker screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through so that onViewClicked can branch on its id. That lets
        // one method serve all five clickable views.
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131558963, "field 'tvPartyBMobile'");
    target.tvPartyBMobile = finder.castView(view, 2131558963, "field 'tvPartyBMobile'");
    view = finder.findRequiredView(source, 2131558966, "field 'tvPartyBEmail'");
    target.tvPartyBEmail = finder.castView(view, 2131558966, "field 'tvPartyBEmail'");
    view = finder.findRequiredView(source, 2131558968, "field 'tvProduct'");
    target.tvProduct = finder.castView(view, 2131558968, "field 'tvProduct'");
    view = finder.findRequiredView(source, 2131558967, "field 'rlProduct' and method 'onViewClicked'");
    target.rlProduct = finder.castView(view, 2131558967, "field 'rlProduct'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131558882, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, 2131558882, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, 2131558975, "field 'tvJoinWay'");
    target.tvJoinWay = finder.castView(view, 2131558975, "field 'tvJoinWay'");
    view = finder.findRequiredView(source, 2131558978, "field 'tvJoinPrice'");
    target.tvJoinPrice = finder.castView(view, 2131558978, "field 'tvJoinPrice'");
    view = finder.findRequiredView(source, 2131558891, "field 'tvAmountPrice'");
    target.tvAmountPrice = finder.castView(view, 2131558891, "field 'tvAmountPrice'");
    view = finder.findRequiredView(source, 2131558984, "field 'tvContractDate'");
    target.tvContractDate = finder.castView(view, 2131558984, "field 'tvContractDate'");
    view = finder.findRequiredView(source, 2131558885, "field 'tvRetrainingPrice'");
    target.tvRetrainingPrice = finder.castView(view, 2131558885, "field 'tvRetrainingPrice'");
    view = finder.findRequiredView(source, 2131558912, "field 'tvCustomerRemark'");
    target.tvCustomerRemark = finder.castView(view, 2131558912, "field 'tvCustomerRemark'");
    view = finder.findRequiredView(source, 2131558998, "field 'gvPicture'");
    target.gvPicture = finder.castView(view, 2131558998, "field 'gvPicture'");
    // The submit button goes through the same debounced path. A fast double tap cannot start two
    // create-contract requests.
    view = finder.findRequiredView(source, 2131558584, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = finder.castView(view, 2131558584, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131558520, "field 'sv'");
    target.sv = finder.castView(view, 2131558520, "field 'sv'");
    view = finder.findRequiredView(source, 2131558964, "field 'viewEmail'");
    // viewEmail is declared as a plain View, so no castView step is needed and the found view is
    // assigned directly. The same holds for the other view* fields below.
    target.viewEmail = view;
    view = finder.findRequiredView(source, 2131558969, "field 'viewProduct'");
    target.viewProduct = view;
    view = finder.findRequiredView(source, 2131558970, "field 'rlTotalPrice'");
    target.rlTotalPrice = finder.castView(view, 2131558970, "field 'rlTotalPrice'");
    view = finder.findRequiredView(source, 2131558972, "field 'viewTotalPrice'");
    target.viewTotalPrice = view;
    view = finder.findRequiredView(source, 2131558973, "field 'rlJoinWay' and method 'onViewClicked'");
    target.rlJoinWay = finder.castView(view, 2131558973, "field 'rlJoinWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131558976, "field 'viewJoinWay'");
    target.viewJoinWay = view;
    view = finder.findRequiredView(source, 2131558979, "field 'viewJoinPrice'");
    target.viewJoinPrice = view;
    view = finder.findRequiredView(source, 2131558980, "field 'rlAmountPrice'");
    target.rlAmountPrice = finder.castView(view, 2131558980, "field 'rlAmountPrice'");
    view = finder.findRequiredView(source, 2131558982, "field 'viewAmountPrice'");
    target.viewAmountPrice = view;
    view = finder.findRequiredView(source, 2131558983, "field 'rlContractDate' and method 'onViewClicked'");
    target.rlContractDate = finder.castView(view, 2131558983, "field 'rlContractDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131558883, "field 'rlRetrainingPrice'");
    target.rlRetrainingPrice = finder.castView(view, 2131558883, "field 'rlRetrainingPrice'");
    view = finder.findRequiredView(source, 2131558986, "field 'viewRetrainingPrice'");
    target.viewRetrainingPrice = view;
    view = finder.findRequiredView(source, 2131558965, "field 'rlPartyBEmail'");
    target.rlPartyBEmail = finder.castView(view, 2131558965, "field 'rlPartyBEmail'");
    view = finder.findRequiredView(source, 2131558977, "field 'rlJoinPrice'");
    target.rlJoinPrice = finder.castView(view, 2131558977, "field 'rlJoinPrice'");
    view = finder.findRequiredView(source, 2131558962, "field 'rvRelationship'");
    target.rvRelationship = finder.castView(view, 2131558962, "field 'rvRelationship'");
    view = finder.findRequiredView(source, 2131558961, "field 'viewPartyB'");
    target.viewPartyB = view;
    view = finder.findRequiredView(source, 2131558985, "field 'viewContractDate'");
    target.viewContractDate = view;
  }

  /**
   * Nulls every field that bind assigned, so the activity no longer holds references to its views.
   * Any field read after this returns null. A field added to bind must also be cleared here.
   */
  @Override
  public void unbind(T target) {
    target.tvPartyA = null;
    target.tvPartyB = null;
    target.rlPartyB = null;
    target.tvPartyBMobile = null;
    target.tvPartyBEmail = null;
    target.tvProduct = null;
    target.rlProduct = null;
    target.tvTotalPrice = null;
    target.tvJoinWay = null;
    target.tvJoinPrice = null;
    target.tvAmountPrice = null;
    target.tvContractDate = null;
    target.tvRetrainingPrice = null;
    target.tvCustomerRemark = null;
    target.gvPicture = null;
    target.btnSubmit = null;
    target.sv = null;
    target.viewEmail = null;
    target.viewProduct = null;
    target.rlTotalPrice = null;
    target.viewTotalPrice = null;
    target.rlJoinWay = null;
    target.viewJoinWay = null;
    target.viewJoinPrice = null;
    target.rlAmountPrice = null;
    target.viewAmountPrice = null;
    target.rlContractDate = null;
    target.rlRetrainingPrice = null;
    target.viewRetrainingPrice = null;
    target.rlPartyBEmail = null;
    target.rlJoinPrice = null;
    target.rvRelationship = null;
    target.viewPartyB = null;
    target.viewContractDate = null;
  }
}
