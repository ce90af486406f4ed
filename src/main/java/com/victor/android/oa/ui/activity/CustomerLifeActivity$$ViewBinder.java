/*
 * Connects CustomerLifeActivity to the views in its inflated layout. bind runs through one flat
 * sequence of lookups: each id is found, cast to the declared field type and stored on the target.
 * For sixteen rows it also installs a click listener that forwards to the activity's single
 * onViewClicked dispatcher. unbind clears every field that bind set, so the activity stops holding
 * view references. Each lookup reuses the local view variable, so a listener must be attached
 * before the next lookup overwrites it.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.victor.android.oa.R;

/**
 * The type bound T extends CustomerLifeActivity, so every field written here must stay non-private
 * and keep the same name and type in the activity, or this class stops compiling.
 */
public class CustomerLifeActivity$$ViewBinder<T extends CustomerLifeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if the layout lacks any listed id, findRequiredView throws, and the
   * description string names the field in the message. Binding therefore fails at the first
   * missing view, and no later field is set.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each found view in turn. Each castView and setOnClickListener must come
    // right after its own findRequiredView and before the next one replaces this value.
    View view;
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    // castView converts the found View to the field's declared type (EditText here). The id and
    // description are passed again so that a type mismatch fails with the field named.
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_customer_mobile, "field 'tvCustomerMobile'");
    target.tvCustomerMobile = finder.castView(view, R.id.tv_customer_mobile, "field 'tvCustomerMobile'");
    view = finder.findRequiredView(source, R.id.tv_customer_sex, "field 'tvCustomerSex'");
    target.tvCustomerSex = finder.castView(view, R.id.tv_customer_sex, "field 'tvCustomerSex'");
    // The description names both the field and the method because this row does two jobs: it is
    // stored on the activity and it receives clicks.
    view = finder.findRequiredView(source, R.id.rl_customer_sex, "field 'rlCustomerSex' and method 'onViewClicked'");
    target.rlCustomerSex = finder.castView(view, R.id.rl_customer_sex, "field 'rlCustomerSex'");
    // ButterKnife's debouncing listener drops a click that arrives while another click is still
    // being handled, so a fast double tap on the sex row cannot open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every row forwards the tapped view to the same method, and onViewClicked tells the rows
        // apart with view.getId(). The id on this row must match one of its switch cases, or the
        // tap does nothing.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_customer_certificate, "field 'tvCustomerCertificate'");
    target.tvCustomerCertificate = finder.castView(view, R.id.tv_customer_certificate, "field 'tvCustomerCertificate'");
    view = finder.findRequiredView(source, R.id.tv_customer_passport, "field 'tvCustomerPassport'");
    target.tvCustomerPassport = finder.castView(view, R.id.tv_customer_passport, "field 'tvCustomerPassport'");
    view = finder.findRequiredView(source, R.id.tv_customer_city, "field 'tvCustomerCity'");
    target.tvCustomerCity = finder.castView(view, R.id.tv_customer_city, "field 'tvCustomerCity'");
    view = finder.findRequiredView(source, R.id.rl_customer_city, "field 'rlCustomerCity' and method 'onViewClicked'");
    target.rlCustomerCity = finder.castView(view, R.id.rl_customer_city, "field 'rlCustomerCity'");
    // In the activity, a tap on the city row starts the province picker, and the result comes back
    // through onActivityResult.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_customer_disciple, "field 'tvCustomerDisciple'");
    target.tvCustomerDisciple = finder.castView(view, R.id.tv_customer_disciple, "field 'tvCustomerDisciple'");
    view = finder.findRequiredView(source, R.id.rl_customer_disciple, "field 'rlCustomerDisciple' and method 'onViewClicked'");
    target.rlCustomerDisciple = finder.castView(view, R.id.rl_customer_disciple, "field 'rlCustomerDisciple'");
    // onViewClicked starts the disciple-code selector from this row only when the activity is not
    // in edit mode. In edit mode the click arrives but only moves focus.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_customer_birth, "field 'tvCustomerBirth'");
    target.tvCustomerBirth = finder.castView(view, R.id.tv_customer_birth, "field 'tvCustomerBirth'");
    view = finder.findRequiredView(source, R.id.rl_customer_birth, "field 'rlCustomerBirth' and method 'onViewClicked'");
    target.rlCustomerBirth = finder.castView(view, R.id.rl_customer_birth, "field 'rlCustomerBirth'");
    // This row and the next two open date pickers. Each picker starts at the date already shown in
    // its text field, or at today if the field is empty.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_customer_birthday, "field 'tvCustomerBirthday'");
    target.tvCustomerBirthday = finder.castView(view, R.id.tv_customer_birthday, "field 'tvCustomerBirthday'");
    view = finder.findRequiredView(source, R.id.rl_customer_birthday, "field 'rlCustomerBirthday' and method 'onViewClicked'");
    target.rlCustomerBirthday = finder.castView(view, R.id.rl_customer_birthday, "field 'rlCustomerBirthday'");
    // onViewClicked uses the same focus marker, viewDisciple, for this birthday row as for the
    // start-date and end-date rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_customer_end_birthday, "field 'tvCustomerEndBirthday'");
    target.tvCustomerEndBirthday = finder.castView(view, R.id.tv_customer_end_birthday, "field 'tvCustomerEndBirthday'");
    view = finder.findRequiredView(source, R.id.rl_customer_end_birthday, "field 'rlCustomerEndBirthday' and method 'onViewClicked'");
    target.rlCustomerEndBirthday = finder.castView(view, R.id.rl_customer_end_birthday, "field 'rlCustomerEndBirthday'");
    // This is the last of the three date rows. Its picker writes only into tvCustomerEndBirthday.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_customer_school, "field 'tvCustomerSchool'");
    target.tvCustomerSchool = finder.castView(view, R.id.tv_customer_school, "field 'tvCustomerSchool'");
    view = finder.findRequiredView(source, R.id.tv_customer_grade, "field 'tvCustomerGrade'");
    target.tvCustomerGrade = finder.castView(view, R.id.tv_customer_grade, "field 'tvCustomerGrade'");
    view = finder.findRequiredView(source, R.id.tv_customer_zodiac, "field 'tvCustomerZodiac'");
    target.tvCustomerZodiac = finder.castView(view, R.id.tv_customer_zodiac, "field 'tvCustomerZodiac'");
    view = finder.findRequiredView(source, R.id.rl_customer_zodiac, "field 'rlCustomerZodiac' and method 'onViewClicked'");
    target.rlCustomerZodiac = finder.castView(view, R.id.rl_customer_zodiac, "field 'rlCustomerZodiac'");
    // A tap on the zodiac row opens a list selector. The chosen entry comes back under the zodiac
    // request code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_customer_constellation, "field 'tvCustomerConstellation'");
    target.tvCustomerConstellation = finder.castView(view, R.id.tv_customer_constellation, "field 'tvCustomerConstellation'");
    view = finder.findRequiredView(source, R.id.rl_customer_constellation, "field 'rlCustomerConstellation' and method 'onViewClicked'");
    target.rlCustomerConstellation = finder.castView(view, R.id.rl_customer_constellation, "field 'rlCustomerConstellation'");
    // onViewClicked gives the constellation row the same focus marker as the zodiac row,
    // viewZodiac.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_customer_character, "field 'tvCustomerCharacter'");
    target.tvCustomerCharacter = finder.castView(view, R.id.tv_customer_character, "field 'tvCustomerCharacter'");
    // The character row is bound with no click listener, and its id is not in the activity's
    // @OnClick list, so tapping it never reaches onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_customer_character, "field 'rlCustomerCharacter'");
    target.rlCustomerCharacter = finder.castView(view, R.id.rl_customer_character, "field 'rlCustomerCharacter'");
    view = finder.findRequiredView(source, R.id.tv_customer_father_name, "field 'tvCustomerFatherName'");
    target.tvCustomerFatherName = finder.castView(view, R.id.tv_customer_father_name, "field 'tvCustomerFatherName'");
    view = finder.findRequiredView(source, R.id.tv_customer_father_mobile, "field 'tvCustomerFatherMobile'");
    target.tvCustomerFatherMobile = finder.castView(view, R.id.tv_customer_father_mobile, "field 'tvCustomerFatherMobile'");
    view = finder.findRequiredView(source, R.id.tv_customer_father_job, "field 'tvCustomerFatherJob'");
    target.tvCustomerFatherJob = finder.castView(view, R.id.tv_customer_father_job, "field 'tvCustomerFatherJob'");
    view = finder.findRequiredView(source, R.id.tv_customer_mother_name, "field 'tvCustomerMotherName'");
    target.tvCustomerMotherName = finder.castView(view, R.id.tv_customer_mother_name, "field 'tvCustomerMotherName'");
    view = finder.findRequiredView(source, R.id.tv_customer_mother_mobile, "field 'tvCustomerMotherMobile'");
    target.tvCustomerMotherMobile = finder.castView(view, R.id.tv_customer_mother_mobile, "field 'tvCustomerMotherMobile'");
    view = finder.findRequiredView(source, R.id.tv_customer_mother_job, "field 'tvCustomerMotherJob'");
    target.tvCustomerMotherJob = finder.castView(view, R.id.tv_customer_mother_job, "field 'tvCustomerMotherJob'");
    view = finder.findRequiredView(source, R.id.iv_customer_family_photo, "field 'ivCustomerFamilyPhoto'");
    target.ivCustomerFamilyPhoto = finder.castView(view, R.id.iv_customer_family_photo, "field 'ivCustomerFamilyPhoto'");
    view = finder.findRequiredView(source, R.id.rl_customer_family_photo, "field 'rlCustomerFamilyPhoto' and method 'onViewClicked'");
    target.rlCustomerFamilyPhoto = finder.castView(view, R.id.rl_customer_family_photo, "field 'rlCustomerFamilyPhoto'");
    // A tap on the family-photo row opens the photo screen with the current photo lists. The
    // returned lists replace them in onActivityResult.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_customer_service_mode, "field 'tvCustomerServiceMode'");
    target.tvCustomerServiceMode = finder.castView(view, R.id.tv_customer_service_mode, "field 'tvCustomerServiceMode'");
    view = finder.findRequiredView(source, R.id.rl_customer_service_mode, "field 'rlCustomerServiceMode' and method 'onViewClicked'");
    target.rlCustomerServiceMode = finder.castView(view, R.id.rl_customer_service_mode, "field 'rlCustomerServiceMode'");
    // The service-mode row opens a five-entry list selector through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_customer_service_time, "field 'tvCustomerServiceTime'");
    target.tvCustomerServiceTime = finder.castView(view, R.id.tv_customer_service_time, "field 'tvCustomerServiceTime'");
    view = finder.findRequiredView(source, R.id.rl_customer_service_time, "field 'rlCustomerServiceTime' and method 'onViewClicked'");
    target.rlCustomerServiceTime = finder.castView(view, R.id.rl_customer_service_time, "field 'rlCustomerServiceTime'");
    // The service-time row is the one clickable row whose branch in onViewClicked moves no focus
    // before opening its picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_customer_disciple_title, "field 'tvCustomerDiscipleTitle'");
    target.tvCustomerDiscipleTitle = finder.castView(view, R.id.tv_customer_disciple_title, "field 'tvCustomerDiscipleTitle'");
    view = finder.findRequiredView(source, R.id.tv_customer_source, "field 'tvCustomerSource'");
    target.tvCustomerSource = finder.castView(view, R.id.tv_customer_source, "field 'tvCustomerSource'");
    view = finder.findRequiredView(source, R.id.rl_customer_source, "field 'rlCustomerSource' and method 'onViewClicked'");
    target.rlCustomerSource = finder.castView(view, R.id.rl_customer_source, "field 'rlCustomerSource'");
    // A tap on the source row opens a four-entry list selector. The result is written into
    // tvCustomerSource.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_customer_state, "field 'tvCustomerState'");
    target.tvCustomerState = finder.castView(view, R.id.tv_customer_state, "field 'tvCustomerState'");
    view = finder.findRequiredView(source, R.id.rl_customer_state, "field 'rlCustomerState' and method 'onViewClicked'");
    target.rlCustomerState = finder.castView(view, R.id.rl_customer_state, "field 'rlCustomerState'");
    // A tap on the state row opens a three-entry list selector. Its result sets tvCustomerState.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_customer_affiliation, "field 'tvCustomerAffiliation'");
    target.tvCustomerAffiliation = finder.castView(view, R.id.tv_customer_affiliation, "field 'tvCustomerAffiliation'");
    view = finder.findRequiredView(source, R.id.rl_customer_affiliation, "field 'rlCustomerAffiliation' and method 'onViewClicked'");
    target.rlCustomerAffiliation = finder.castView(view, R.id.rl_customer_affiliation, "field 'rlCustomerAffiliation'");
    // The affiliation row opens the user list only outside edit mode. The chosen user also
    // supplies the ascription id that the submit methods send.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_first_tutor, "field 'tvFirstTutor'");
    target.tvFirstTutor = finder.castView(view, R.id.tv_first_tutor, "field 'tvFirstTutor'");
    view = finder.findRequiredView(source, R.id.tv_customer_remark, "field 'tvCustomerRemark'");
    target.tvCustomerRemark = finder.castView(view, R.id.tv_customer_remark, "field 'tvCustomerRemark'");
    view = finder.findRequiredView(source, R.id.add_photo, "field 'addPhoto'");
    target.addPhoto = finder.castView(view, R.id.add_photo, "field 'addPhoto'");
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = finder.castView(view, R.id.sv, "field 'sv'");
    view = finder.findRequiredView(source, R.id.tv_customer_mobile_title, "field 'tvCustomerMobileTitle'");
    target.tvCustomerMobileTitle = finder.castView(view, R.id.tv_customer_mobile_title, "field 'tvCustomerMobileTitle'");
    view = finder.findRequiredView(source, R.id.tv_customer_affiliation_title, "field 'tvCustomerAffiliationTitle'");
    target.tvCustomerAffiliationTitle = finder.castView(view, R.id.tv_customer_affiliation_title, "field 'tvCustomerAffiliationTitle'");
    // Views declared as plain View need no castView. The found view is stored as is.
    view = finder.findRequiredView(source, R.id.view0, "field 'view0'");
    // view0 is hidden by the activity once at least one relationship row is shown.
    target.view0 = view;
    view = finder.findRequiredView(source, R.id.ly_relationship_life, "field 'lyRelationshipLife'");
    target.lyRelationshipLife = finder.castView(view, R.id.ly_relationship_life, "field 'lyRelationshipLife'");
    view = finder.findRequiredView(source, R.id.ly_add_relationship_life, "field 'lyAddRelationshipLife'");
    target.lyAddRelationshipLife = finder.castView(view, R.id.ly_add_relationship_life, "field 'lyAddRelationshipLife'");
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.view_city, "field 'viewCity'");
    target.viewCity = view;
    view = finder.findRequiredView(source, R.id.view_source, "field 'viewSource'");
    target.viewSource = view;
    view = finder.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.viewStatus = view;
    view = finder.findRequiredView(source, R.id.view_affiliation, "field 'viewAffiliation'");
    target.viewAffiliation = view;
    view = finder.findRequiredView(source, R.id.view_disciple, "field 'viewDisciple'");
    target.viewDisciple = view;
    view = finder.findRequiredView(source, R.id.view_zodiac, "field 'viewZodiac'");
    target.viewZodiac = view;
    view = finder.findRequiredView(source, R.id.view_service, "field 'viewService'");
    target.viewService = view;
    view = finder.findRequiredView(source, R.id.tv_primary_account, "field 'tvPrimaryAccount'");
    target.tvPrimaryAccount = finder.castView(view, R.id.tv_primary_account, "field 'tvPrimaryAccount'");
    view = finder.findRequiredView(source, R.id.rl_primary_account, "field 'rlPrimaryAccount' and method 'onViewClicked'");
    target.rlPrimaryAccount = finder.castView(view, R.id.rl_primary_account, "field 'rlPrimaryAccount'");
    // onViewClicked opens the yes/no popup for the primary-account row only when the activity is
    // not in relationship-add mode.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_red_sign, "field 'ivRedSign'");
    target.ivRedSign = finder.castView(view, R.id.iv_red_sign, "field 'ivRedSign'");
    view = finder.findRequiredView(source, R.id.tv_customer_email, "field 'tvCustomerEmail'");
    target.tvCustomerEmail = finder.castView(view, R.id.tv_customer_email, "field 'tvCustomerEmail'");
    view = finder.findRequiredView(source, R.id.tv_customer_relationship, "field 'tvCustomerRelationship'");
    target.tvCustomerRelationship = finder.castView(view, R.id.tv_customer_relationship, "field 'tvCustomerRelationship'");
    view = finder.findRequiredView(source, R.id.rl_customer_relationship, "field 'rlCustomerRelationship' and method 'onViewClicked'");
    target.rlCustomerRelationship = finder.castView(view, R.id.rl_customer_relationship, "field 'rlCustomerRelationship'");
    // A tap on the relationship row opens the relationship selector. That row is made visible only
    // in relationship-add mode.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_primary_account_title, "field 'tvPrimaryAccountTitle'");
    target.tvPrimaryAccountTitle = finder.castView(view, R.id.tv_primary_account_title, "field 'tvPrimaryAccountTitle'");
    view = finder.findRequiredView(source, R.id.view_primary_account, "field 'viewPrimaryAccount'");
    target.viewPrimaryAccount = view;
  }

  /**
   * unbind resets exactly the fields that bind assigned, in the same order. Click listeners set in
   * bind stay on their views; only the activity's references are cleared.
   */
  @Override
  public void unbind(T target) {
    // After this runs, any activity code that touches these fields gets null, so it must not be
    // called after unbinding.
    target.tvCustomerName = null;
    target.tvCustomerMobile = null;
    target.tvCustomerSex = null;
    target.rlCustomerSex = null;
    target.tvCustomerCertificate = null;
    target.tvCustomerPassport = null;
    target.tvCustomerCity = null;
    target.rlCustomerCity = null;
    target.tvCustomerDisciple = null;
    target.rlCustomerDisciple = null;
    target.tvCustomerBirth = null;
    target.rlCustomerBirth = null;
    target.tvCustomerBirthday = null;
    target.rlCustomerBirthday = null;
    target.tvCustomerEndBirthday = null;
    target.rlCustomerEndBirthday = null;
    target.tvCustomerSchool = null;
    target.tvCustomerGrade = null;
    target.tvCustomerZodiac = null;
    target.rlCustomerZodiac = null;
    target.tvCustomerConstellation = null;
    target.rlCustomerConstellation = null;
    target.tvCustomerCharacter = null;
    target.rlCustomerCharacter = null;
    target.tvCustomerFatherName = null;
    target.tvCustomerFatherMobile = null;
    target.tvCustomerFatherJob = null;
    target.tvCustomerMotherName = null;
    target.tvCustomerMotherMobile = null;
    target.tvCustomerMotherJob = null;
    target.ivCustomerFamilyPhoto = null;
    target.rlCustomerFamilyPhoto = null;
    target.tvCustomerServiceMode = null;
    target.rlCustomerServiceMode = null;
    target.tvCustomerServiceTime = null;
    target.rlCustomerServiceTime = null;
    target.tvCustomerDiscipleTitle = null;
    target.tvCustomerSource = null;
    target.rlCustomerSource = null;
    target.tvCustomerState = null;
    target.rlCustomerState = null;
    target.tvCustomerAffiliation = null;
    target.rlCustomerAffiliation = null;
    target.tvFirstTutor = null;
    target.tvCustomerRemark = null;
    target.addPhoto = null;
    target.sv = null;
    target.tvCustomerMobileTitle = null;
    target.tvCustomerAffiliationTitle = null;
    target.view0 = null;
    target.lyRelationshipLife = null;
    target.lyAddRelationshipLife = null;
    target.view1 = null;
    target.viewCity = null;
    target.viewSource = null;
    target.viewStatus = null;
    target.viewAffiliation = null;
    target.viewDisciple = null;
    target.viewZodiac = null;
    target.viewService = null;
    target.tvPrimaryAccount = null;
    target.rlPrimaryAccount = null;
    target.ivRedSign = null;
    target.tvCustomerEmail = null;
    target.tvCustomerRelationship = null;
    target.rlCustomerRelationship = null;
    target.tvPrimaryAccountTitle = null;
    target.viewPrimaryAccount = null;
  }
}
