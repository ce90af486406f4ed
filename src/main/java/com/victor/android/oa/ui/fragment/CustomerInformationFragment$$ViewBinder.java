/*
 * Connects the views of an inflated customer-information layout to the matching fields of a
 * CustomerInformationFragment, and disconnects them again. bind runs once per inflated view
 * hierarchy. Each step looks up one id through the ButterKnife Finder, casts the view to the
 * field's declared type and stores it. Two of the views also get a click listener that forwards to
 * the fragment's onViewClicked. unbind sets back to null each field that bind filled, so it
 * belongs after bind for the same target and leaves the fragment holding no view references.
 */
package com.victor.android.oa.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.victor.android.oa.R;

/**
 * Generic over T so the same binder serves the fragment and any subclass of it. It assigns the
 * fields directly, which works only because the fragment declares them in this package and without
 * private.
 */
public class CustomerInformationFragment$$ViewBinder<T extends CustomerInformationFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder hides where views come from: source is the root object handed to ButterKnife.bind,
   * here the fragment's inflated View. findRequiredView throws when the id is absent, so a single
   * id missing from the layout aborts binding at that step and leaves every later field null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup; each field takes its own reference, so
    // reassigning view does not disturb fields already set.
    View view;
    // Every pair follows the same pattern. The description string names the target field for the
    // exception message. castView turns the found View into the field's declared type, a TextView
    // here, and fails with that message if the layout uses a different widget class for the id.
    view = finder.findRequiredView(source, R.id.tv_customer_passport, "field 'tvCustomerPassport'");
    target.tvCustomerPassport = finder.castView(view, R.id.tv_customer_passport, "field 'tvCustomerPassport'");
    view = finder.findRequiredView(source, R.id.tv_customer_disciple, "field 'tvCustomerDisciple'");
    target.tvCustomerDisciple = finder.castView(view, R.id.tv_customer_disciple, "field 'tvCustomerDisciple'");
    view = finder.findRequiredView(source, R.id.tv_customer_birth, "field 'tvCustomerBirth'");
    target.tvCustomerBirth = finder.castView(view, R.id.tv_customer_birth, "field 'tvCustomerBirth'");
    view = finder.findRequiredView(source, R.id.tv_customer_birthday, "field 'tvCustomerBirthday'");
    target.tvCustomerBirthday = finder.castView(view, R.id.tv_customer_birthday, "field 'tvCustomerBirthday'");
    view = finder.findRequiredView(source, R.id.tv_customer_end_birthday, "field 'tvCustomerEndBirthday'");
    target.tvCustomerEndBirthday = finder.castView(view, R.id.tv_customer_end_birthday, "field 'tvCustomerEndBirthday'");
    // The title views bound in this block and below (school, character, job, name, email, sex,
    // company, industry, turnover, address, source, tutor) are labels kept next to their value
    // views. The fragment never writes text into them, but they must still exist in the layout
    // because the lookup is required.
    view = finder.findRequiredView(source, R.id.tv_customer_school_title, "field 'tvCustomerSchoolTitle'");
    target.tvCustomerSchoolTitle = finder.castView(view, R.id.tv_customer_school_title, "field 'tvCustomerSchoolTitle'");
    view = finder.findRequiredView(source, R.id.tv_customer_school, "field 'tvCustomerSchool'");
    target.tvCustomerSchool = finder.castView(view, R.id.tv_customer_school, "field 'tvCustomerSchool'");
    view = finder.findRequiredView(source, R.id.tv_customer_grade, "field 'tvCustomerGrade'");
    target.tvCustomerGrade = finder.castView(view, R.id.tv_customer_grade, "field 'tvCustomerGrade'");
    view = finder.findRequiredView(source, R.id.tv_customer_zodiac, "field 'tvCustomerZodiac'");
    target.tvCustomerZodiac = finder.castView(view, R.id.tv_customer_zodiac, "field 'tvCustomerZodiac'");
    view = finder.findRequiredView(source, R.id.tv_customer_constellation, "field 'tvCustomerConstellation'");
    target.tvCustomerConstellation = finder.castView(view, R.id.tv_customer_constellation, "field 'tvCustomerConstellation'");
    view = finder.findRequiredView(source, R.id.tv_customer_character_title, "field 'tvCustomerCharacterTitle'");
    target.tvCustomerCharacterTitle = finder.castView(view, R.id.tv_customer_character_title, "field 'tvCustomerCharacterTitle'");
    view = finder.findRequiredView(source, R.id.tv_customer_character, "field 'tvCustomerCharacter'");
    target.tvCustomerCharacter = finder.castView(view, R.id.tv_customer_character, "field 'tvCustomerCharacter'");
    // These father and mother views belong to the head section that teenager and life customers
    // share. The _life ids further down hold the same kind of data for the life section, so both
    // sets are bound even though the fragment fills only one of them per customer.
    view = finder.findRequiredView(source, R.id.tv_customer_father_name, "field 'tvCustomerFatherName'");
    target.tvCustomerFatherName = finder.castView(view, R.id.tv_customer_father_name, "field 'tvCustomerFatherName'");
    view = finder.findRequiredView(source, R.id.tv_customer_father_mobile, "field 'tvCustomerFatherMobile'");
    target.tvCustomerFatherMobile = finder.castView(view, R.id.tv_customer_father_mobile, "field 'tvCustomerFatherMobile'");
    view = finder.findRequiredView(source, R.id.tv_father_job_title, "field 'tvFatherJobTitle'");
    target.tvFatherJobTitle = finder.castView(view, R.id.tv_father_job_title, "field 'tvFatherJobTitle'");
    view = finder.findRequiredView(source, R.id.tv_customer_father_job, "field 'tvCustomerFatherJob'");
    target.tvCustomerFatherJob = finder.castView(view, R.id.tv_customer_father_job, "field 'tvCustomerFatherJob'");
    view = finder.findRequiredView(source, R.id.tv_customer_mother_name, "field 'tvCustomerMotherName'");
    target.tvCustomerMotherName = finder.castView(view, R.id.tv_customer_mother_name, "field 'tvCustomerMotherName'");
    view = finder.findRequiredView(source, R.id.tv_customer_mother_mobile, "field 'tvCustomerMotherMobile'");
    target.tvCustomerMotherMobile = finder.castView(view, R.id.tv_customer_mother_mobile, "field 'tvCustomerMotherMobile'");
    view = finder.findRequiredView(source, R.id.tv_mother_job_title, "field 'tvMotherJobTitle'");
    target.tvMotherJobTitle = finder.castView(view, R.id.tv_mother_job_title, "field 'tvMotherJobTitle'");
    view = finder.findRequiredView(source, R.id.tv_customer_mother_job, "field 'tvCustomerMotherJob'");
    target.tvCustomerMotherJob = finder.castView(view, R.id.tv_customer_mother_job, "field 'tvCustomerMotherJob'");
    // The ImageView receives the first family photo. The RelativeLayout around it, bound next, is
    // the tap target that opens the full photo list.
    view = finder.findRequiredView(source, R.id.iv_customer_family_photo, "field 'ivCustomerFamilyPhoto'");
    target.ivCustomerFamilyPhoto = finder.castView(view, R.id.iv_customer_family_photo, "field 'ivCustomerFamilyPhoto'");
    // This lookup's description mentions both the field and the method because the same view also
    // gets a click listener; the cast that follows reports only the field.
    view = finder.findRequiredView(source, R.id.rl_family_photo, "field 'rlFamilyPhoto' and method 'onViewClicked'");
    target.rlFamilyPhoto = finder.castView(view, R.id.rl_family_photo, "field 'rlFamilyPhoto'");
    // DebouncingOnClickListener drops a second click that arrives before it re-enables itself, so
    // a quick double tap starts the photo viewer once. doClick passes the tapped view on, and
    // onViewClicked tells it apart from tv_edit by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_customer_service_mode, "field 'tvCustomerServiceMode'");
    target.tvCustomerServiceMode = finder.castView(view, R.id.tv_customer_service_mode, "field 'tvCustomerServiceMode'");
    view = finder.findRequiredView(source, R.id.tv_customer_service_time, "field 'tvCustomerServiceTime'");
    target.tvCustomerServiceTime = finder.castView(view, R.id.tv_customer_service_time, "field 'tvCustomerServiceTime'");
    view = finder.findRequiredView(source, R.id.tv_customer_name_title, "field 'tvCustomerNameTitle'");
    target.tvCustomerNameTitle = finder.castView(view, R.id.tv_customer_name_title, "field 'tvCustomerNameTitle'");
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_customer_mobile, "field 'tvCustomerMobile'");
    target.tvCustomerMobile = finder.castView(view, R.id.tv_customer_mobile, "field 'tvCustomerMobile'");
    view = finder.findRequiredView(source, R.id.tv_customer_email_title, "field 'tvCustomerEmailTitle'");
    target.tvCustomerEmailTitle = finder.castView(view, R.id.tv_customer_email_title, "field 'tvCustomerEmailTitle'");
    view = finder.findRequiredView(source, R.id.rl_customer_email, "field 'rlCustomerEmail'");
    target.rlCustomerEmail = finder.castView(view, R.id.rl_customer_email, "field 'rlCustomerEmail'");
    view = finder.findRequiredView(source, R.id.tv_customer_sex_title, "field 'tvCustomerSexTitle'");
    target.tvCustomerSexTitle = finder.castView(view, R.id.tv_customer_sex_title, "field 'tvCustomerSexTitle'");
    view = finder.findRequiredView(source, R.id.tv_customer_sex, "field 'tvCustomerSex'");
    target.tvCustomerSex = finder.castView(view, R.id.tv_customer_sex, "field 'tvCustomerSex'");
    view = finder.findRequiredView(source, R.id.tv_customer_company_title, "field 'tvCustomerCompanyTitle'");
    target.tvCustomerCompanyTitle = finder.castView(view, R.id.tv_customer_company_title, "field 'tvCustomerCompanyTitle'");
    view = finder.findRequiredView(source, R.id.tv_customer_company, "field 'tvCustomerCompany'");
    target.tvCustomerCompany = finder.castView(view, R.id.tv_customer_company, "field 'tvCustomerCompany'");
    view = finder.findRequiredView(source, R.id.tv_industry_category_title, "field 'tvIndustryCategoryTitle'");
    target.tvIndustryCategoryTitle = finder.castView(view, R.id.tv_industry_category_title, "field 'tvIndustryCategoryTitle'");
    view = finder.findRequiredView(source, R.id.tv_industry_category, "field 'tvIndustryCategory'");
    target.tvIndustryCategory = finder.castView(view, R.id.tv_industry_category, "field 'tvIndustryCategory'");
    view = finder.findRequiredView(source, R.id.tv_turnover_title, "field 'tvTurnoverTitle'");
    target.tvTurnoverTitle = finder.castView(view, R.id.tv_turnover_title, "field 'tvTurnoverTitle'");
    view = finder.findRequiredView(source, R.id.tv_turnover, "field 'tvTurnover'");
    target.tvTurnover = finder.castView(view, R.id.tv_turnover, "field 'tvTurnover'");
    // The head-section city view receives province, city and district joined into one string by
    // the fragment.
    view = finder.findRequiredView(source, R.id.tv_customer_city, "field 'tvCustomerCity'");
    target.tvCustomerCity = finder.castView(view, R.id.tv_customer_city, "field 'tvCustomerCity'");
    view = finder.findRequiredView(source, R.id.tv_customer_address_title, "field 'tvCustomerAddressTitle'");
    target.tvCustomerAddressTitle = finder.castView(view, R.id.tv_customer_address_title, "field 'tvCustomerAddressTitle'");
    view = finder.findRequiredView(source, R.id.tv_customer_address, "field 'tvCustomerAddress'");
    target.tvCustomerAddress = finder.castView(view, R.id.tv_customer_address, "field 'tvCustomerAddress'");
    view = finder.findRequiredView(source, R.id.tv_customer_source_title, "field 'tvCustomerSourceTitle'");
    target.tvCustomerSourceTitle = finder.castView(view, R.id.tv_customer_source_title, "field 'tvCustomerSourceTitle'");
    view = finder.findRequiredView(source, R.id.tv_customer_source, "field 'tvCustomerSource'");
    target.tvCustomerSource = finder.castView(view, R.id.tv_customer_source, "field 'tvCustomerSource'");
    // rlSource, rlChannelSource and channelSourceTitle are bound like the others, with the cast
    // checking each against its declared RelativeLayout or TextView type.
    view = finder.findRequiredView(source, R.id.rl_source, "field 'rlSource'");
    target.rlSource = finder.castView(view, R.id.rl_source, "field 'rlSource'");
    view = finder.findRequiredView(source, R.id.tv_customer_state, "field 'tvCustomerState'");
    target.tvCustomerState = finder.castView(view, R.id.tv_customer_state, "field 'tvCustomerState'");
    view = finder.findRequiredView(source, R.id.channelSource_title, "field 'channelSourceTitle'");
    target.channelSourceTitle = finder.castView(view, R.id.channelSource_title, "field 'channelSourceTitle'");
    view = finder.findRequiredView(source, R.id.tv_channel_source, "field 'tvChannelSource'");
    target.tvChannelSource = finder.castView(view, R.id.tv_channel_source, "field 'tvChannelSource'");
    view = finder.findRequiredView(source, R.id.rl_channel_source, "field 'rlChannelSource'");
    target.rlChannelSource = finder.castView(view, R.id.rl_channel_source, "field 'rlChannelSource'");
    view = finder.findRequiredView(source, R.id.tv_customer_affiliation, "field 'tvCustomerAffiliation'");
    target.tvCustomerAffiliation = finder.castView(view, R.id.tv_customer_affiliation, "field 'tvCustomerAffiliation'");
    view = finder.findRequiredView(source, R.id.tv_customer_remark, "field 'tvCustomerRemark'");
    target.tvCustomerRemark = finder.castView(view, R.id.tv_customer_remark, "field 'tvCustomerRemark'");
    view = finder.findRequiredView(source, R.id.tv_customer_certificate, "field 'tvCustomerCertificate'");
    target.tvCustomerCertificate = finder.castView(view, R.id.tv_customer_certificate, "field 'tvCustomerCertificate'");
    view = finder.findRequiredView(source, R.id.tv_first_tutor_title, "field 'tvFirstTutorTitle'");
    target.tvFirstTutorTitle = finder.castView(view, R.id.tv_first_tutor_title, "field 'tvFirstTutorTitle'");
    view = finder.findRequiredView(source, R.id.tv_first_tutor, "field 'tvFirstTutor'");
    target.tvFirstTutor = finder.castView(view, R.id.tv_first_tutor, "field 'tvFirstTutor'");
    view = finder.findRequiredView(source, R.id.tv_customer_email, "field 'tvCustomerEmail'");
    target.tvCustomerEmail = finder.castView(view, R.id.tv_customer_email, "field 'tvCustomerEmail'");
    // The five ly_*_information layouts are the section containers the fragment reveals according
    // to the customer's status. All are bound on every run, so one layout serves each status and
    // the unused sections simply remain untouched.
    view = finder.findRequiredView(source, R.id.ly_head_information, "field 'lyHeadInformation'");
    target.lyHeadInformation = finder.castView(view, R.id.ly_head_information, "field 'lyHeadInformation'");
    view = finder.findRequiredView(source, R.id.ly_life_information, "field 'lyLifeInformation'");
    target.lyLifeInformation = finder.castView(view, R.id.ly_life_information, "field 'lyLifeInformation'");
    view = finder.findRequiredView(source, R.id.ly_join_information, "field 'lyJoinInformation'");
    target.lyJoinInformation = finder.castView(view, R.id.ly_join_information, "field 'lyJoinInformation'");
    view = finder.findRequiredView(source, R.id.ly_industry_information, "field 'lyIndustryInformation'");
    target.lyIndustryInformation = finder.castView(view, R.id.ly_industry_information, "field 'lyIndustryInformation'");
    view = finder.findRequiredView(source, R.id.ly_teenager_information, "field 'lyTeenagerInformation'");
    target.lyTeenagerInformation = finder.castView(view, R.id.ly_teenager_information, "field 'lyTeenagerInformation'");
    // The _join views mirror the head-section fields for join customers, whose data appears in
    // their own container without the head section.
    view = finder.findRequiredView(source, R.id.tv_customer_name_join, "field 'tvCustomerNameJoin'");
    target.tvCustomerNameJoin = finder.castView(view, R.id.tv_customer_name_join, "field 'tvCustomerNameJoin'");
    view = finder.findRequiredView(source, R.id.tv_customer_mobile_join, "field 'tvCustomerMobileJoin'");
    target.tvCustomerMobileJoin = finder.castView(view, R.id.tv_customer_mobile_join, "field 'tvCustomerMobileJoin'");
    view = finder.findRequiredView(source, R.id.tv_customer_city_join, "field 'tvCustomerCityJoin'");
    target.tvCustomerCityJoin = finder.castView(view, R.id.tv_customer_city_join, "field 'tvCustomerCityJoin'");
    view = finder.findRequiredView(source, R.id.tv_customer_source_join, "field 'tvCustomerSourceJoin'");
    target.tvCustomerSourceJoin = finder.castView(view, R.id.tv_customer_source_join, "field 'tvCustomerSourceJoin'");
    view = finder.findRequiredView(source, R.id.tv_customer_source_industry, "field 'tvCustomerSourceIndustry'");
    target.tvCustomerSourceIndustry = finder.castView(view, R.id.tv_customer_source_industry, "field 'tvCustomerSourceIndustry'");
    view = finder.findRequiredView(source, R.id.tv_customer_state_join, "field 'tvCustomerStateJoin'");
    target.tvCustomerStateJoin = finder.castView(view, R.id.tv_customer_state_join, "field 'tvCustomerStateJoin'");
    view = finder.findRequiredView(source, R.id.tv_customer_affiliation_join, "field 'tvCustomerAffiliationJoin'");
    target.tvCustomerAffiliationJoin = finder.castView(view, R.id.tv_customer_affiliation_join, "field 'tvCustomerAffiliationJoin'");
    view = finder.findRequiredView(source, R.id.tv_customer_remark_join, "field 'tvCustomerRemarkJoin'");
    target.tvCustomerRemarkJoin = finder.castView(view, R.id.tv_customer_remark_join, "field 'tvCustomerRemarkJoin'");
    // Life customers' parent names, mobiles and remark go into these _life views. The teenager
    // case uses the head-section parent views bound earlier instead.
    view = finder.findRequiredView(source, R.id.tv_customer_father_name_life, "field 'tvCustomerFatherNameLife'");
    target.tvCustomerFatherNameLife = finder.castView(view, R.id.tv_customer_father_name_life, "field 'tvCustomerFatherNameLife'");
    view = finder.findRequiredView(source, R.id.tv_customer_father_mobile_life, "field 'tvCustomerFatherMobileLife'");
    target.tvCustomerFatherMobileLife = finder.castView(view, R.id.tv_customer_father_mobile_life, "field 'tvCustomerFatherMobileLife'");
    view = finder.findRequiredView(source, R.id.tv_customer_mother_name_life, "field 'tvCustomerMotherNameLife'");
    target.tvCustomerMotherNameLife = finder.castView(view, R.id.tv_customer_mother_name_life, "field 'tvCustomerMotherNameLife'");
    view = finder.findRequiredView(source, R.id.tv_customer_mother_mobile_life, "field 'tvCustomerMotherMobileLife'");
    target.tvCustomerMotherMobileLife = finder.castView(view, R.id.tv_customer_mother_mobile_life, "field 'tvCustomerMotherMobileLife'");
    view = finder.findRequiredView(source, R.id.tv_customer_remark_life, "field 'tvCustomerRemarkLife'");
    target.tvCustomerRemarkLife = finder.castView(view, R.id.tv_customer_remark_life, "field 'tvCustomerRemarkLife'");
    // Industry customers get their own name, mobile, sex, company, city, state, affiliation and
    // remark views inside the industry container.
    view = finder.findRequiredView(source, R.id.tv_customer_name_industry, "field 'tvCustomerNameIndustry'");
    target.tvCustomerNameIndustry = finder.castView(view, R.id.tv_customer_name_industry, "field 'tvCustomerNameIndustry'");
    view = finder.findRequiredView(source, R.id.tv_customer_mobile_industry, "field 'tvCustomerMobileIndustry'");
    target.tvCustomerMobileIndustry = finder.castView(view, R.id.tv_customer_mobile_industry, "field 'tvCustomerMobileIndustry'");
    view = finder.findRequiredView(source, R.id.tv_customer_sex_industry, "field 'tvCustomerSexIndustry'");
    target.tvCustomerSexIndustry = finder.castView(view, R.id.tv_customer_sex_industry, "field 'tvCustomerSexIndustry'");
    view = finder.findRequiredView(source, R.id.tv_customer_company_industry, "field 'tvCustomerCompanyIndustry'");
    target.tvCustomerCompanyIndustry = finder.castView(view, R.id.tv_customer_company_industry, "field 'tvCustomerCompanyIndustry'");
    view = finder.findRequiredView(source, R.id.tv_customer_city_industry, "field 'tvCustomerCityIndustry'");
    target.tvCustomerCityIndustry = finder.castView(view, R.id.tv_customer_city_industry, "field 'tvCustomerCityIndustry'");
    view = finder.findRequiredView(source, R.id.tv_customer_state_industry, "field 'tvCustomerStateIndustry'");
    target.tvCustomerStateIndustry = finder.castView(view, R.id.tv_customer_state_industry, "field 'tvCustomerStateIndustry'");
    view = finder.findRequiredView(source, R.id.tv_customer_affiliation_industry, "field 'tvCustomerAffiliationIndustry'");
    target.tvCustomerAffiliationIndustry = finder.castView(view, R.id.tv_customer_affiliation_industry, "field 'tvCustomerAffiliationIndustry'");
    view = finder.findRequiredView(source, R.id.tv_customer_remark_industry, "field 'tvCustomerRemarkIndustry'");
    target.tvCustomerRemarkIndustry = finder.castView(view, R.id.tv_customer_remark_industry, "field 'tvCustomerRemarkIndustry'");
    // tv_edit gets the same debounced forwarding as rl_family_photo, so both listeners share one
    // handler on the fragment.
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    // Without this listener the edit button would show but do nothing; the fragment's @OnClick
    // lists R.id.tv_edit, which is why the call is emitted here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each ly_relationship_* container receives the inflated relationship rows for its section.
    // The matching ly_add_relationship_* view is the one made visible when rows exist.
    view = finder.findRequiredView(source, R.id.ly_relationship, "field 'lyRelationship'");
    target.lyRelationship = finder.castView(view, R.id.ly_relationship, "field 'lyRelationship'");
    view = finder.findRequiredView(source, R.id.ly_relationship_teenager, "field 'lyRelationshipTeenager'");
    target.lyRelationshipTeenager = finder.castView(view, R.id.ly_relationship_teenager, "field 'lyRelationshipTeenager'");
    view = finder.findRequiredView(source, R.id.ly_relationship_life, "field 'lyRelationshipLife'");
    target.lyRelationshipLife = finder.castView(view, R.id.ly_relationship_life, "field 'lyRelationshipLife'");
    view = finder.findRequiredView(source, R.id.ly_relationship_join, "field 'lyRelationshipJoin'");
    target.lyRelationshipJoin = finder.castView(view, R.id.ly_relationship_join, "field 'lyRelationshipJoin'");
    view = finder.findRequiredView(source, R.id.ly_relationship_industry, "field 'lyRelationshipIndustry'");
    target.lyRelationshipIndustry = finder.castView(view, R.id.ly_relationship_industry, "field 'lyRelationshipIndustry'");
    view = finder.findRequiredView(source, R.id.ly_add_relationship, "field 'lyAddRelationship'");
    target.lyAddRelationship = finder.castView(view, R.id.ly_add_relationship, "field 'lyAddRelationship'");
    // A field declared as plain View needs no cast, so the found view is stored as it is.
    view = finder.findRequiredView(source, R.id.view_relationship_teenager, "field 'viewRelationshipTeenager'");
    target.viewRelationshipTeenager = view;
    view = finder.findRequiredView(source, R.id.ly_add_relationship_teenager, "field 'lyAddRelationshipTeenager'");
    target.lyAddRelationshipTeenager = finder.castView(view, R.id.ly_add_relationship_teenager, "field 'lyAddRelationshipTeenager'");
    view = finder.findRequiredView(source, R.id.ly_add_relationship_life, "field 'lyAddRelationshipLife'");
    target.lyAddRelationshipLife = finder.castView(view, R.id.ly_add_relationship_life, "field 'lyAddRelationshipLife'");
    view = finder.findRequiredView(source, R.id.ly_add_relationship_join, "field 'lyAddRelationshipJoin'");
    target.lyAddRelationshipJoin = finder.castView(view, R.id.ly_add_relationship_join, "field 'lyAddRelationshipJoin'");
    view = finder.findRequiredView(source, R.id.title_relationship, "field 'titleRelationship'");
    target.titleRelationship = finder.castView(view, R.id.title_relationship, "field 'titleRelationship'");
    view = finder.findRequiredView(source, R.id.ly_add_relationship_industry, "field 'lyAddRelationshipIndustry'");
    target.lyAddRelationshipIndustry = finder.castView(view, R.id.ly_add_relationship_industry, "field 'lyAddRelationshipIndustry'");
    // view0 is the same kind of plain View; the fragment hides it whenever it draws relationship
    // rows.
    view = finder.findRequiredView(source, R.id.view_0, "field 'view0'");
    target.view0 = view;
    // The primary-account views, one per section that has one, receive the customer's getIsMain
    // text.
    view = finder.findRequiredView(source, R.id.tv_primary_account, "field 'tvPrimaryAccount'");
    target.tvPrimaryAccount = finder.castView(view, R.id.tv_primary_account, "field 'tvPrimaryAccount'");
    view = finder.findRequiredView(source, R.id.tv_primary_account_join, "field 'tvPrimaryAccountJoin'");
    target.tvPrimaryAccountJoin = finder.castView(view, R.id.tv_primary_account_join, "field 'tvPrimaryAccountJoin'");
    view = finder.findRequiredView(source, R.id.tv_primary_account_industry, "field 'tvPrimaryAccountIndustry'");
    target.tvPrimaryAccountIndustry = finder.castView(view, R.id.tv_primary_account_industry, "field 'tvPrimaryAccountIndustry'");
    // Email views for the join and industry sections; tvCustomerEmileIndustry keeps its layout
    // id's spelling, and the fragment writes to it under that name.
    view = finder.findRequiredView(source, R.id.tv_customer_email_join, "field 'tvCustomerEmailJoin'");
    target.tvCustomerEmailJoin = finder.castView(view, R.id.tv_customer_email_join, "field 'tvCustomerEmailJoin'");
    view = finder.findRequiredView(source, R.id.tv_customer_emile_industry, "field 'tvCustomerEmileIndustry'");
    target.tvCustomerEmileIndustry = finder.castView(view, R.id.tv_customer_emile_industry, "field 'tvCustomerEmileIndustry'");
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView. Clearing the fields stops
   * the fragment from holding the destroyed view hierarchy while the fragment itself lives on. Any
   * code that touches these fields afterwards sees null until the next bind.
   */
  @Override
  public void unbind(T target) {
    // The order follows bind, but here it carries no meaning: each assignment is independent and
    // none of them can fail.
    target.tvCustomerPassport = null;
    target.tvCustomerDisciple = null;
    target.tvCustomerBirth = null;
    target.tvCustomerBirthday = null;
    target.tvCustomerEndBirthday = null;
    target.tvCustomerSchoolTitle = null;
    target.tvCustomerSchool = null;
    target.tvCustomerGrade = null;
    target.tvCustomerZodiac = null;
    target.tvCustomerConstellation = null;
    target.tvCustomerCharacterTitle = null;
    target.tvCustomerCharacter = null;
    target.tvCustomerFatherName = null;
    target.tvCustomerFatherMobile = null;
    target.tvFatherJobTitle = null;
    target.tvCustomerFatherJob = null;
    target.tvCustomerMotherName = null;
    target.tvCustomerMotherMobile = null;
    target.tvMotherJobTitle = null;
    target.tvCustomerMotherJob = null;
    target.ivCustomerFamilyPhoto = null;
    target.rlFamilyPhoto = null;
    target.tvCustomerServiceMode = null;
    target.tvCustomerServiceTime = null;
    target.tvCustomerNameTitle = null;
    target.tvCustomerName = null;
    target.tvCustomerMobile = null;
    target.tvCustomerEmailTitle = null;
    target.rlCustomerEmail = null;
    target.tvCustomerSexTitle = null;
    target.tvCustomerSex = null;
    target.tvCustomerCompanyTitle = null;
    target.tvCustomerCompany = null;
    target.tvIndustryCategoryTitle = null;
    target.tvIndustryCategory = null;
    target.tvTurnoverTitle = null;
    target.tvTurnover = null;
    target.tvCustomerCity = null;
    target.tvCustomerAddressTitle = null;
    target.tvCustomerAddress = null;
    target.tvCustomerSourceTitle = null;
    target.tvCustomerSource = null;
    target.rlSource = null;
    target.tvCustomerState = null;
    target.channelSourceTitle = null;
    target.tvChannelSource = null;
    target.rlChannelSource = null;
    target.tvCustomerAffiliation = null;
    target.tvCustomerRemark = null;
    target.tvCustomerCertificate = null;
    target.tvFirstTutorTitle = null;
    target.tvFirstTutor = null;
    target.tvCustomerEmail = null;
    target.lyHeadInformation = null;
    target.lyLifeInformation = null;
    target.lyJoinInformation = null;
    target.lyIndustryInformation = null;
    target.lyTeenagerInformation = null;
    target.tvCustomerNameJoin = null;
    target.tvCustomerMobileJoin = null;
    target.tvCustomerCityJoin = null;
    target.tvCustomerSourceJoin = null;
    target.tvCustomerSourceIndustry = null;
    target.tvCustomerStateJoin = null;
    target.tvCustomerAffiliationJoin = null;
    target.tvCustomerRemarkJoin = null;
    target.tvCustomerFatherNameLife = null;
    target.tvCustomerFatherMobileLife = null;
    target.tvCustomerMotherNameLife = null;
    target.tvCustomerMotherMobileLife = null;
    target.tvCustomerRemarkLife = null;
    target.tvCustomerNameIndustry = null;
    target.tvCustomerMobileIndustry = null;
    target.tvCustomerSexIndustry = null;
    target.tvCustomerCompanyIndustry = null;
    target.tvCustomerCityIndustry = null;
    target.tvCustomerStateIndustry = null;
    target.tvCustomerAffiliationIndustry = null;
    target.tvCustomerRemarkIndustry = null;
    target.tvEdit = null;
    target.lyRelationship = null;
    target.lyRelationshipTeenager = null;
    target.lyRelationshipLife = null;
    target.lyRelationshipJoin = null;
    target.lyRelationshipIndustry = null;
    target.lyAddRelationship = null;
    target.viewRelationshipTeenager = null;
    target.lyAddRelationshipTeenager = null;
    target.lyAddRelationshipLife = null;
    target.lyAddRelationshipJoin = null;
    target.titleRelationship = null;
    target.lyAddRelationshipIndustry = null;
    target.view0 = null;
    target.tvPrimaryAccount = null;
    target.tvPrimaryAccountJoin = null;
    target.tvPrimaryAccountIndustry = null;
    target.tvCustomerEmailJoin = null;
    target.tvCustomerEmileIndustry = null;
  }
}
