/*
 * Connects a sign-in screen's layout to the activity's fields and click handler. bind looks up
 * each required view by its resource id inside source, casts it to the field's declared type and
 * stores it on target. Three views also get a click listener that forwards to
 * target.onViewClicked. unbind sets every bound field back to null. SignInActivity calls
 * ButterKnife.bind(this) right after setContentView, so the layout exists before bind runs.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zaldetia.dropdownmenu.R;

/**
 * The generic bound T extends SignInActivity, so bind and unbind can reach the activity's
 * package-private view fields and its onViewClicked method without casting.
 */
public class SignInActivity$$ViewBinder<T extends SignInActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Runs the lookups one after another in a fixed order. If one required id is missing from
   * source, the lookup fails there, and the fields after it are never assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView takes the id and a description string, and that string names the field in
    // the failure message when the view is absent; castView then turns the plain View into the
    // field's type, such as ImageView here.
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.ivBarcode = finder.castView((View) finder.findRequiredView(source, R.id.iv_barcode, "field 'ivBarcode'"), R.id.iv_barcode, "field 'ivBarcode'");
    // The local view variable is reused for each view that is both stored in a field and given a
    // listener, so the same instance gets the cast and the click hookup.
    view = (View) finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle' and method 'onViewClicked'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    // DebouncingOnClickListener suppresses rapid repeat clicks before doClick passes the view to
    // onViewClicked; the activity's switch on view.getId() then decides which action to run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    // The id is R.id.tv_title, and the result goes into rlTitleLayout, which is declared as a
    // RelativeLayout; castView checks against that field type and not against the id's name.
    target.rlTitleLayout = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'rlTitleLayout'"), R.id.tv_title, "field 'rlTitleLayout'");
    target.courseTitle = finder.castView((View) finder.findRequiredView(source, R.id.course_title, "field 'courseTitle'"), R.id.course_title, "field 'courseTitle'");
    target.lyCourse = finder.castView((View) finder.findRequiredView(source, R.id.ly_course, "field 'lyCourse'"), R.id.ly_course, "field 'lyCourse'");
    target.informationOfChildrenTitle = finder.castView((View) finder.findRequiredView(source, R.id.information_of_children_title, "field 'informationOfChildrenTitle'"), R.id.information_of_children_title, "field 'informationOfChildrenTitle'");
    target.name = finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.tvChildrenName = finder.castView((View) finder.findRequiredView(source, R.id.tv_children_name, "field 'tvChildrenName'"), R.id.tv_children_name, "field 'tvChildrenName'");
    target.gender = finder.castView((View) finder.findRequiredView(source, R.id.gender, "field 'gender'"), R.id.gender, "field 'gender'");
    target.tvChildrenGender = finder.castView((View) finder.findRequiredView(source, R.id.tv_children_gender, "field 'tvChildrenGender'"), R.id.tv_children_gender, "field 'tvChildrenGender'");
    target.dateOfBirth = finder.castView((View) finder.findRequiredView(source, R.id.date_of_birth, "field 'dateOfBirth'"), R.id.date_of_birth, "field 'dateOfBirth'");
    target.tvDateOfBirth = finder.castView((View) finder.findRequiredView(source, R.id.tv_date_of_birth, "field 'tvDateOfBirth'"), R.id.tv_date_of_birth, "field 'tvDateOfBirth'");
    target.address = finder.castView((View) finder.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'");
    target.tvAddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    target.rbNewlyBorn = finder.castView((View) finder.findRequiredView(source, R.id.rb_newly_born, "field 'rbNewlyBorn'"), R.id.rb_newly_born, "field 'rbNewlyBorn'");
    target.rbRefreshment = finder.castView((View) finder.findRequiredView(source, R.id.rb_refreshment, "field 'rbRefreshment'"), R.id.rb_refreshment, "field 'rbRefreshment'");
    target.rgStatus = finder.castView((View) finder.findRequiredView(source, R.id.rg_status, "field 'rgStatus'"), R.id.rg_status, "field 'rgStatus'");
    target.informationOfParentTitle = finder.castView((View) finder.findRequiredView(source, R.id.information_of_parent_title, "field 'informationOfParentTitle'"), R.id.information_of_parent_title, "field 'informationOfParentTitle'");
    target.father = finder.castView((View) finder.findRequiredView(source, R.id.father, "field 'father'"), R.id.father, "field 'father'");
    target.tvFatherName = finder.castView((View) finder.findRequiredView(source, R.id.tv_father_name, "field 'tvFatherName'"), R.id.tv_father_name, "field 'tvFatherName'");
    target.phoneNumber = finder.castView((View) finder.findRequiredView(source, R.id.phone_number, "field 'phoneNumber'"), R.id.phone_number, "field 'phoneNumber'");
    target.tvPhoneNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'"), R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.mother = finder.castView((View) finder.findRequiredView(source, R.id.mother, "field 'mother'"), R.id.mother, "field 'mother'");
    target.tvMother = finder.castView((View) finder.findRequiredView(source, R.id.tv_mother, "field 'tvMother'"), R.id.tv_mother, "field 'tvMother'");
    target.phoneNumberMother = finder.castView((View) finder.findRequiredView(source, R.id.phone_number_mother, "field 'phoneNumberMother'"), R.id.phone_number_mother, "field 'phoneNumberMother'");
    target.tvPhoneNumberMother = finder.castView((View) finder.findRequiredView(source, R.id.tv_phone_number_mother, "field 'tvPhoneNumberMother'"), R.id.tv_phone_number_mother, "field 'tvPhoneNumberMother'");
    // The signature trigger: a click here reaches onViewClicked, whose tv_sign case opens the
    // handwritten-signature popup.
    view = (View) finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The photo trigger: a click here reaches onViewClicked, whose tv_take_photo case starts the
    // camera capture.
    view = (View) finder.findRequiredView(source, R.id.tv_take_photo, "field 'tvTakePhoto' and method 'onViewClicked'");
    target.tvTakePhoto = finder.castView(view, R.id.tv_take_photo, "field 'tvTakePhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.rlInformation = finder.castView((View) finder.findRequiredView(source, R.id.rl_information, "field 'rlInformation'"), R.id.rl_information, "field 'rlInformation'");
    target.scrollView = finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    target.tvRemark = finder.castView((View) finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'"), R.id.tv_remark, "field 'tvRemark'");
    target.lyImageSign = finder.castView((View) finder.findRequiredView(source, R.id.ly_image_sign, "field 'lyImageSign'"), R.id.ly_image_sign, "field 'lyImageSign'");
    target.lyImagePhoto = finder.castView((View) finder.findRequiredView(source, R.id.ly_image_photo, "field 'lyImagePhoto'"), R.id.ly_image_photo, "field 'lyImagePhoto'");
    target.rlSign = finder.castView((View) finder.findRequiredView(source, R.id.rl_sign, "field 'rlSign'"), R.id.rl_sign, "field 'rlSign'");
    // The view0 field is declared as a plain View, so the castView step is skipped and the result
    // of findRequiredView is assigned directly.
    target.view0 = (View) finder.findRequiredView(source, R.id.view0, "field 'view0'");
  }

  /**
   * Clears every field that bind set, including the three clickable views, so the activity stops
   * holding references to the layout's views. The listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.ivBarcode = null;
    target.rlTitle = null;
    target.tvName = null;
    target.rlTitleLayout = null;
    target.courseTitle = null;
    target.lyCourse = null;
    target.informationOfChildrenTitle = null;
    target.name = null;
    target.tvChildrenName = null;
    target.gender = null;
    target.tvChildrenGender = null;
    target.dateOfBirth = null;
    target.tvDateOfBirth = null;
    target.address = null;
    target.tvAddress = null;
    target.rbNewlyBorn = null;
    target.rbRefreshment = null;
    target.rgStatus = null;
    target.informationOfParentTitle = null;
    target.father = null;
    target.tvFatherName = null;
    target.phoneNumber = null;
    target.tvPhoneNumber = null;
    target.mother = null;
    target.tvMother = null;
    target.phoneNumberMother = null;
    target.tvPhoneNumberMother = null;
    target.tvSign = null;
    target.tvTakePhoto = null;
    target.rlInformation = null;
    target.scrollView = null;
    target.tvRemark = null;
    target.lyImageSign = null;
    target.lyImagePhoto = null;
    target.rlSign = null;
    target.view0 = null;
  }
}
