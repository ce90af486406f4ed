/*
 * Binds the views of a PersonalActivity layout into the activity's fields and clears them again.
 * bind looks up each view by its numeric id in source through the Finder, casts it to the field's
 * declared type and assigns it. It also attaches the activity's onViewClicked handler to the two
 * row containers rlHead and rlReferenceCommission. unbind nulls the same fields so the activity no
 * longer holds view references, but it leaves the click listeners on their views. bind must run
 * after the layout is in place, because every lookup is required and the views are read from
 * source at that moment.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PersonalActivity$$ViewBinder<T extends PersonalActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for every lookup. The description string passed with each id
   * only appears in the error raised when a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null. A layout without this id stops binding
    // here, and no later field is set.
    view = finder.findRequiredView(source, 2131559359, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.castView(view, 2131559359, "field 'tvHeadTitle'");
    view = finder.findRequiredView(source, 2131559360, "field 'ivHead'");
    target.ivHead = finder.castView(view, 2131559360, "field 'ivHead'");
    view = finder.findRequiredView(source, 2131559361, "field 'ivHeadArrow'");
    target.ivHeadArrow = finder.castView(view, 2131559361, "field 'ivHeadArrow'");
    // The container is both stored in the field and made clickable. The same view object receives
    // the listener after the cast, so the field and the listener target are one view.
    view = finder.findRequiredView(source, 2131559358, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = finder.castView(view, 2131559358, "field 'rlHead'");
    // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap on the row reaches
    // onViewClicked once. The tapped view is passed on so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131559362, "field 'viewHead'");
    // Plain View fields need no cast, so the looked-up view is assigned directly.
    target.viewHead = view;
    view = finder.findRequiredView(source, 2131559364, "field 'tvReferenceCommissionTitle'");
    target.tvReferenceCommissionTitle = finder.castView(view, 2131559364, "field 'tvReferenceCommissionTitle'");
    view = finder.findRequiredView(source, 2131559365, "field 'tvReferenceCommission'");
    target.tvReferenceCommission = finder.castView(view, 2131559365, "field 'tvReferenceCommission'");
    view = finder.findRequiredView(source, 2131559363, "field 'rlReferenceCommission' and method 'onViewClicked'");
    target.rlReferenceCommission = finder.castView(view, 2131559363, "field 'rlReferenceCommission'");
    // Shares the handler with rlHead; onViewClicked tells the two rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131559367, "field 'tvNameTrueTitle'");
    target.tvNameTrueTitle = finder.castView(view, 2131559367, "field 'tvNameTrueTitle'");
    view = finder.findRequiredView(source, 2131559368, "field 'ivNameTrueArrow'");
    target.ivNameTrueArrow = finder.castView(view, 2131559368, "field 'ivNameTrueArrow'");
    view = finder.findRequiredView(source, 2131559369, "field 'tvNameTrue'");
    target.tvNameTrue = finder.castView(view, 2131559369, "field 'tvNameTrue'");
    view = finder.findRequiredView(source, 2131559366, "field 'rlNameTrue'");
    target.rlNameTrue = finder.castView(view, 2131559366, "field 'rlNameTrue'");
    view = finder.findRequiredView(source, 2131559371, "field 'tvGenderTitle'");
    target.tvGenderTitle = finder.castView(view, 2131559371, "field 'tvGenderTitle'");
    view = finder.findRequiredView(source, 2131559372, "field 'ivGenderArrow'");
    target.ivGenderArrow = finder.castView(view, 2131559372, "field 'ivGenderArrow'");
    view = finder.findRequiredView(source, 2131559373, "field 'tvGender'");
    target.tvGender = finder.castView(view, 2131559373, "field 'tvGender'");
    view = finder.findRequiredView(source, 2131559370, "field 'rlGender'");
    target.rlGender = finder.castView(view, 2131559370, "field 'rlGender'");
    view = finder.findRequiredView(source, 2131559375, "field 'tvDateBirthTitle'");
    target.tvDateBirthTitle = finder.castView(view, 2131559375, "field 'tvDateBirthTitle'");
    view = finder.findRequiredView(source, 2131559376, "field 'ivDateBirthArrow'");
    target.ivDateBirthArrow = finder.castView(view, 2131559376, "field 'ivDateBirthArrow'");
    view = finder.findRequiredView(source, 2131559377, "field 'tvDateBirth'");
    target.tvDateBirth = finder.castView(view, 2131559377, "field 'tvDateBirth'");
    view = finder.findRequiredView(source, 2131559374, "field 'rlDateBirth'");
    target.rlDateBirth = finder.castView(view, 2131559374, "field 'rlDateBirth'");
    view = finder.findRequiredView(source, 2131559378, "field 'tvPhoneTitle'");
    target.tvPhoneTitle = finder.castView(view, 2131559378, "field 'tvPhoneTitle'");
    view = finder.findRequiredView(source, 2131559379, "field 'ivPhoneArrow'");
    target.ivPhoneArrow = finder.castView(view, 2131559379, "field 'ivPhoneArrow'");
    view = finder.findRequiredView(source, 2131559380, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, 2131559380, "field 'tvPhone'");
    view = finder.findRequiredView(source, 2131558750, "field 'rlPhone'");
    target.rlPhone = finder.castView(view, 2131558750, "field 'rlPhone'");
    view = finder.findRequiredView(source, 2131559381, "field 'tvPhoneCopyTitle'");
    target.tvPhoneCopyTitle = finder.castView(view, 2131559381, "field 'tvPhoneCopyTitle'");
    view = finder.findRequiredView(source, 2131559382, "field 'tvPhoneCopy'");
    target.tvPhoneCopy = finder.castView(view, 2131559382, "field 'tvPhoneCopy'");
    view = finder.findRequiredView(source, 2131558753, "field 'rlPhoneCopy'");
    target.rlPhoneCopy = finder.castView(view, 2131558753, "field 'rlPhoneCopy'");
    view = finder.findRequiredView(source, 2131559383, "field 'viewReferenceCommission'");
    target.viewReferenceCommission = view;
    // The scroll container is needed by the activity's keyboard listener, which registers itself
    // on this view's tree observer.
    view = finder.findRequiredView(source, 2131558520, "field 'sv'");
    target.sv = finder.castView(view, 2131558520, "field 'sv'");
  }

  /**
   * Nulls every field that bind set, in the same order, so views of a destroyed layout are not
   * kept alive through the activity. Listeners already attached stay on their views.
   */
  @Override public void unbind(T target) {
    target.tvHeadTitle = null;
    target.ivHead = null;
    target.ivHeadArrow = null;
    target.rlHead = null;
    target.viewHead = null;
    target.tvReferenceCommissionTitle = null;
    target.tvReferenceCommission = null;
    target.rlReferenceCommission = null;
    target.tvNameTrueTitle = null;
    target.ivNameTrueArrow = null;
    target.tvNameTrue = null;
    target.rlNameTrue = null;
    target.tvGenderTitle = null;
    target.ivGenderArrow = null;
    target.tvGender = null;
    target.rlGender = null;
    target.tvDateBirthTitle = null;
    target.ivDateBirthArrow = null;
    target.tvDateBirth = null;
    target.rlDateBirth = null;
    target.tvPhoneTitle = null;
    target.ivPhoneArrow = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.tvPhoneCopyTitle = null;
    target.tvPhoneCopy = null;
    target.rlPhoneCopy = null;
    target.viewReferenceCommission = null;
    target.sv = null;
  }
}
