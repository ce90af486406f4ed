/*
 * Shows one customer's details inside CustomerPageDetailsActivity, which supplies the customer id
 * and status when the fragment attaches. Creating the view binds the layout and sends a
 * customer-information request. A successful reply is stored and its status selects one of four
 * sections (teenager, life, join, industry) to reveal and fill; each fill then requests the
 * customer's family relationships and lists them in that section. Taps on the family photo open a
 * photo viewer, and the edit button opens the editor activity for that status with the loaded
 * data. View fields are usable only between ButterKnife.bind in onCreateView and unbind in
 * onDestroyView.
 */
package com.victor.android.oa.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.base.tools.ImageUtils;
import com.victor.android.oa.base.tools.TextViewUtils;
import com.victor.android.oa.base.ui.BaseFragment;
import com.victor.android.oa.httprequest.CustomerInformationRequest;
import com.victor.android.oa.httprequest.QueryRelationshipRequest;
import com.victor.android.oa.model.CustomerData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.RelationshipData;
import com.victor.android.oa.model.params.CustomerInformationParamsData;
import com.victor.android.oa.model.params.RelationshipParamsData;
import com.victor.android.oa.ui.activity.CustomerChannelActivity;
import com.victor.android.oa.ui.activity.CustomerJoinActivity;
import com.victor.android.oa.ui.activity.CustomerLifeActivity;
import com.victor.android.oa.ui.activity.CustomerPageDetailsActivity;
import com.victor.android.oa.ui.activity.CustomerTeenagersActivity;
import com.victor.android.oa.ui.activity.ShowPhotoActivity;

import java.util.ArrayList;

public class CustomerInformationFragment extends BaseFragment {
    @Bind(R.id.tv_customer_passport)
    TextView                      tvCustomerPassport;
    @Bind(R.id.tv_customer_disciple)
    TextView                      tvCustomerDisciple;
    @Bind(R.id.tv_customer_birth)
    TextView                      tvCustomerBirth;
    @Bind(R.id.tv_customer_birthday)
    TextView                      tvCustomerBirthday;
    @Bind(R.id.tv_customer_end_birthday)
    TextView                      tvCustomerEndBirthday;
    @Bind(R.id.tv_customer_school_title)
    TextView                      tvCustomerSchoolTitle;
    @Bind(R.id.tv_customer_school)
    TextView                      tvCustomerSchool;
    @Bind(R.id.tv_customer_grade)
    TextView                      tvCustomerGrade;
    @Bind(R.id.tv_customer_zodiac)
    TextView                      tvCustomerZodiac;
    @Bind(R.id.tv_customer_constellation)
    TextView                      tvCustomerConstellation;
    @Bind(R.id.tv_customer_character_title)
    TextView                      tvCustomerCharacterTitle;
    @Bind(R.id.tv_customer_character)
    TextView                      tvCustomerCharacter;
    @Bind(R.id.tv_customer_father_name)
    TextView                      tvCustomerFatherName;
    @Bind(R.id.tv_customer_father_mobile)
    TextView                      tvCustomerFatherMobile;
    @Bind(R.id.tv_father_job_title)
    TextView                      tvFatherJobTitle;
    @Bind(R.id.tv_customer_father_job)
    TextView                      tvCustomerFatherJob;
    @Bind(R.id.tv_customer_mother_name)
    TextView                      tvCustomerMotherName;
    @Bind(R.id.tv_customer_mother_mobile)
    TextView                      tvCustomerMotherMobile;
    @Bind(R.id.tv_mother_job_title)
    TextView                      tvMotherJobTitle;
    @Bind(R.id.tv_customer_mother_job)
    TextView                      tvCustomerMotherJob;
    @Bind(R.id.iv_customer_family_photo)
    ImageView                     ivCustomerFamilyPhoto;
    @Bind(R.id.rl_family_photo)
    RelativeLayout                rlFamilyPhoto;
    @Bind(R.id.tv_customer_service_mode)
    TextView                      tvCustomerServiceMode;
    @Bind(R.id.tv_customer_service_time)
    TextView                      tvCustomerServiceTime;
    @Bind(R.id.tv_customer_name_title)
    TextView                      tvCustomerNameTitle;
    @Bind(R.id.tv_customer_name)
    TextView                      tvCustomerName;
    @Bind(R.id.tv_customer_mobile)
    TextView                      tvCustomerMobile;
    @Bind(R.id.tv_customer_email_title)
    TextView                      tvCustomerEmailTitle;
    @Bind(R.id.rl_customer_email)
    RelativeLayout                rlCustomerEmail;
    @Bind(R.id.tv_customer_sex_title)
    TextView                      tvCustomerSexTitle;
    @Bind(R.id.tv_customer_sex)
    TextView                      tvCustomerSex;
    @Bind(R.id.tv_customer_company_title)
    TextView                      tvCustomerCompanyTitle;
    @Bind(R.id.tv_customer_company)
    TextView                      tvCustomerCompany;
    @Bind(R.id.tv_industry_category_title)
    TextView                      tvIndustryCategoryTitle;
    @Bind(R.id.tv_industry_category)
    TextView                      tvIndustryCategory;
    @Bind(R.id.tv_turnover_title)
    TextView                      tvTurnoverTitle;
    @Bind(R.id.tv_turnover)
    TextView                      tvTurnover;
    @Bind(R.id.tv_customer_city)
    TextView                      tvCustomerCity;
    @Bind(R.id.tv_customer_address_title)
    TextView                      tvCustomerAddressTitle;
    @Bind(R.id.tv_customer_address)
    TextView                      tvCustomerAddress;
    @Bind(R.id.tv_customer_source_title)
    TextView                      tvCustomerSourceTitle;
    @Bind(R.id.tv_customer_source)
    TextView                      tvCustomerSource;
    @Bind(R.id.rl_source)
    RelativeLayout                rlSource;
    @Bind(R.id.tv_customer_state)
    TextView                      tvCustomerState;
    @Bind(R.id.channelSource_title)
    TextView                      channelSourceTitle;
    @Bind(R.id.tv_channel_source)
    TextView                      tvChannelSource;
    @Bind(R.id.rl_channel_source)
    RelativeLayout                rlChannelSource;

    @Bind(R.id.tv_customer_affiliation)
    TextView                      tvCustomerAffiliation;
    @Bind(R.id.tv_customer_remark)
    TextView                      tvCustomerRemark;
    @Bind(R.id.tv_customer_certificate)
    TextView                      tvCustomerCertificate;
    @Bind(R.id.tv_first_tutor_title)
    TextView                      tvFirstTutorTitle;
    @Bind(R.id.tv_first_tutor)
    TextView                      tvFirstTutor;
    @Bind(R.id.tv_customer_email)
    TextView                      tvCustomerEmail;

    /**
     * The last successfully loaded customer. It is null until the first successful reply and is
     * only ever replaced, never cleared, so openEditActivity treats null as "nothing loaded yet".
     */
    private CustomerData          customerData;
    @Bind(R.id.ly_head_information)
    LinearLayout                  lyHeadInformation;
    @Bind(R.id.ly_life_information)
    LinearLayout                  lyLifeInformation;
    @Bind(R.id.ly_join_information)
    LinearLayout                  lyJoinInformation;
    @Bind(R.id.ly_industry_information)
    LinearLayout                  lyIndustryInformation;
    @Bind(R.id.ly_teenager_information)
    LinearLayout                  lyTeenagerInformation;

    @Bind(R.id.tv_customer_name_join)
    TextView                      tvCustomerNameJoin;
    @Bind(R.id.tv_customer_mobile_join)
    TextView                      tvCustomerMobileJoin;

    @Bind(R.id.tv_customer_city_join)
    TextView                      tvCustomerCityJoin;
    @Bind(R.id.tv_customer_source_join)
    TextView                      tvCustomerSourceJoin;
    @Bind(R.id.tv_customer_source_industry)
    TextView                      tvCustomerSourceIndustry;

    @Bind(R.id.tv_customer_state_join)
    TextView                      tvCustomerStateJoin;
    @Bind(R.id.tv_customer_affiliation_join)
    TextView                      tvCustomerAffiliationJoin;
    @Bind(R.id.tv_customer_remark_join)
    TextView                      tvCustomerRemarkJoin;
    // 生活期父母信息
    @Bind(R.id.tv_customer_father_name_life)
    TextView                      tvCustomerFatherNameLife;
    @Bind(R.id.tv_customer_father_mobile_life)
    TextView                      tvCustomerFatherMobileLife;
    @Bind(R.id.tv_customer_mother_name_life)
    TextView                      tvCustomerMotherNameLife;
    @Bind(R.id.tv_customer_mother_mobile_life)
    TextView                      tvCustomerMotherMobileLife;
    @Bind(R.id.tv_customer_remark_life)
    TextView                      tvCustomerRemarkLife;
    // 行业
    @Bind(R.id.tv_customer_name_industry)
    TextView                      tvCustomerNameIndustry;
    @Bind(R.id.tv_customer_mobile_industry)
    TextView                      tvCustomerMobileIndustry;
    @Bind(R.id.tv_customer_sex_industry)
    TextView                      tvCustomerSexIndustry;
    @Bind(R.id.tv_customer_company_industry)
    TextView                      tvCustomerCompanyIndustry;
    @Bind(R.id.tv_customer_city_industry)
    TextView                      tvCustomerCityIndustry;
    @Bind(R.id.tv_customer_state_industry)
    TextView                      tvCustomerStateIndustry;
    @Bind(R.id.tv_customer_affiliation_industry)
    TextView                      tvCustomerAffiliationIndustry;
    @Bind(R.id.tv_customer_remark_industry)
    TextView                      tvCustomerRemarkIndustry;

    @Bind(R.id.tv_edit)
    TextView                      tvEdit;

    //--------------------------------- 客户家庭关系-------------------
    @Bind(R.id.ly_relationship)
    LinearLayout                  lyRelationship;
    @Bind(R.id.ly_relationship_teenager)
    LinearLayout                  lyRelationshipTeenager;
    @Bind(R.id.ly_relationship_life)
    LinearLayout                  lyRelationshipLife;
    @Bind(R.id.ly_relationship_join)
    LinearLayout                  lyRelationshipJoin;
    @Bind(R.id.ly_relationship_industry)
    LinearLayout                  lyRelationshipIndustry;
    @Bind(R.id.ly_add_relationship)
    LinearLayout                  lyAddRelationship;
    @Bind(R.id.view_relationship_teenager)
    View                          viewRelationshipTeenager;
    @Bind(R.id.ly_add_relationship_teenager)
    LinearLayout                  lyAddRelationshipTeenager;
    @Bind(R.id.ly_add_relationship_life)
    LinearLayout                  lyAddRelationshipLife;
    @Bind(R.id.ly_add_relationship_join)
    LinearLayout                  lyAddRelationshipJoin;
    @Bind(R.id.title_relationship)
    TextView                      titleRelationship;
    @Bind(R.id.ly_add_relationship_industry)
    LinearLayout                  lyAddRelationshipIndustry;
    @Bind(R.id.view_0)
    View                          view0;

    /**
     * customerId and customerStatus are copied from the host activity in onAttach, which runs
     * before onCreateView, so the first load already has them. customerId is also sent with the
     * relationship query and put into the edit intents.
     */
    private String                customerId;
    private String                customerStatus;
    /**
     * Recreated empty on each loadCustomerInformation call and filled only for life customers with
     * family pictures. For the other statuses it stays empty, so the photo tap does nothing for
     * them.
     */
    private ArrayList<String>     photoList;
    /**
     * Kept in a field so whenDestroy can cancel the request; a reload replaces it with the newer
     * request.
     */
    private CustomerInformationRequest customerInfoRequest;
    /**
     * Created once and afterwards only cleared and refilled in place. The same list object is
     * therefore both what showRelationships draws and what the edit intents carry.
     */
    private ArrayList<RelationshipData> relationshipList = new ArrayList<>();
    /**
     * Kept so onDestroyView can cancel it. Each loadRelationships call replaces it, so only the
     * latest request is cancelled there.
     */
    private QueryRelationshipRequest   relationshipRequest;
    @Bind(R.id.tv_primary_account)
    TextView tvPrimaryAccount;
    @Bind(R.id.tv_primary_account_join)
    TextView tvPrimaryAccountJoin;
    @Bind(R.id.tv_primary_account_industry)
    TextView tvPrimaryAccountIndustry;
    @Bind(R.id.tv_customer_email_join)
    TextView tvCustomerEmailJoin;
    @Bind(R.id.tv_customer_emile_industry)
    TextView tvCustomerEmileIndustry;

    /**
     * Takes no arguments, because the customer to show comes from the host activity in onAttach
     * rather than from a Bundle.
     */
    public static Fragment newInstance() {
        return new CustomerInformationFragment();
    }

    @Override public void onViewCreate(Bundle savedInstanceState) {

    }

    /**
     * This is BaseFragment's own onCreateView variant. Views are bound before the load starts
     * because the request callbacks write straight into them. Inflating with a null root means no
     * parent layout params are applied to the layout's root view.
     */
    @Override public View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_customer_information, null);
        ButterKnife.bind(this, view);
        loadCustomerInformation(customerId,customerStatus);
        return view;
    }

    /**
     * The second parameter shadows the customerStatus field; onCreateView passes the field values
     * for both. Calling the method again resets photoList and replaces customerInfoRequest before
     * a new request is sent.
     */
    public void loadCustomerInformation(String id,String customerStatus) {
        photoList = new ArrayList<>();
        customerInfoRequest = new CustomerInformationRequest(new DataCallback<Envelope<CustomerData>>() {
            @Override public void onSuccess(Envelope<CustomerData> response) {
                // Only a successful envelope stores data and reveals a section. Until then every
                // information section keeps whatever visibility the layout gave it.
                if (response.isSuccess()) {
                    customerData = response.data;
                    showInformationByStatus();
                }else {
                    // A failure with any code other than CODE_ERROR hides the edit button. With
                    // CODE_ERROR the button stays visible, and customerData keeps its earlier
                    // value; on a first load that value is null, so openEditActivity returns at
                    // once.
                    if (response.status.code != Envelope.Status.CODE_ERROR){
                        tvEdit.setVisibility(View.GONE);
                    }
                }
            }

            // Request errors only show the message: no section is revealed and the edit button is
            // left as it was.
            @Override public void onError(int status, String message) {
                makeToast(message);
            }
        });
        CustomerInformationParamsData params = new CustomerInformationParamsData();
        params.setId(id);
        params.setUserStatus(customerStatus);
        // The id and status travel as a Gson-serialised JSON string handed to setParams.
        String json = new Gson().toJson(params);
        customerInfoRequest.setParams(json);
        customerInfoRequest.execute(this);

    }

    private void showInformationByStatus() {
        // TEENAGER and LIFE reveal the shared head section plus their own section; JOIN and
        // INDUSTRY reveal only their own. A status outside these four reveals nothing and starts
        // no relationship load, because loading is triggered from inside each fill method.
        switch (customerData.status()){
            case TEENAGER:
                lyHeadInformation.setVisibility(View.VISIBLE);
                lyTeenagerInformation.setVisibility(View.VISIBLE);
                fillTeenagerInformation();
                break;

            case LIFE:
                lyHeadInformation.setVisibility(View.VISIBLE);
                lyLifeInformation.setVisibility(View.VISIBLE);
                fillLifeInformation();
                break;

            case JOIN:
                lyJoinInformation.setVisibility(View.VISIBLE);
                fillJoinInformation();
                break;

            case INDUSTRY:
                lyIndustryInformation.setVisibility(View.VISIBLE);
                fillIndustryInformation();
                break;
        }
    }

    /**
     * Rebuilds the rows only when the list has entries. It reveals addRelationship, hides view0,
     * removes the old rows and inflates one item_relationship row per entry; for example, two
     * relationships give two rows, each showing a name and a relation. An empty list leaves both
     * containers and view0 as they were. getActivity() is used for the inflater, so the fragment
     * must still be attached.
     */
    private void showRelationships(LinearLayout relationship,LinearLayout addRelationship) {
        if (relationshipList.size() > 0) {
            addRelationship.setVisibility(View.VISIBLE);
            view0.setVisibility(View.GONE);
            relationship.removeAllViews();
            for (int i = 0; i < relationshipList.size(); i++) {
                View relationshipItemView = getActivity().getLayoutInflater().inflate(R.layout.item_relationship, null);
                TextView tvCustomerName = (TextView) relationshipItemView.findViewById(R.id.tv_name);
                TextView tvRelationShip = (TextView) relationshipItemView.findViewById(R.id.tv_relationship);
                tvCustomerName.setText(relationshipList.get(i).getCustomeName());
                tvRelationShip.setText(relationshipList.get(i).getRelationName());
                relationship.addView(relationshipItemView);
            }
        }
    }

    /**
     * The two containers are captured by the callback, so the reply is drawn into the section that
     * started the request. The teenager, life, join and industry fill methods each pass their own
     * pair.
     */
    private void loadRelationships(LinearLayout relationship,LinearLayout addRelationship) {
        relationshipRequest = new QueryRelationshipRequest(
                new DataCallback<Envelope<ArrayList<RelationshipData>>>() {
                    @Override
                    public void onSuccess(Envelope<ArrayList<RelationshipData>> response) {
                        if (response.isSuccess()) {
                            // This local shadows the field of the same name, hence the qualified
                            // CustomerInformationFragment.this references that follow.
                            ArrayList<RelationshipData> relationshipList = response.data;
                            CustomerInformationFragment.this.relationshipList.clear();
                            CustomerInformationFragment.this.relationshipList.addAll(relationshipList);
                            showRelationships(relationship,addRelationship);
                        } else {
                            // CODE_QUERY_ERROR is treated as "no relationships": the list is
                            // emptied without a toast. Any other failure code shows the server's
                            // message.
                            if (response.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                                CustomerInformationFragment.this.relationshipList.clear();

                            } else {
                                makeToast(response.getMesage());
                            }
                        }
                    }

                    @Override
                    public void onError(int status, String message) {
                        makeToast(message);
                    }
                });

        RelationshipParamsData params = new RelationshipParamsData();
        // The id is set only when it is non-empty; otherwise the parameters object is serialised
        // without it being set.
        if (!TextUtils.isEmpty(customerId)){
            params.setCustomeId( customerId);
        }

        String json = new Gson().toJson(params);
        relationshipRequest.setPayload(json);
        relationshipRequest.execute(null);
    }

    /**
     * Teenager data goes into the head-section views, which are also used for life customers. The
     * relationship load is started only after the fields are filled, so the edit intent's
     * relationship list can still be empty if the button is tapped before the reply.
     */
    private void  fillTeenagerInformation() {
        tvCustomerName.setText(customerData.getName());
        tvCustomerMobile.setText(customerData.getMobile());
        tvCustomerEmail.setText(customerData.getEmail());
        tvPrimaryAccount.setText(customerData.getIsMain());
        tvCustomerFatherName.setText(customerData.getFatherName());
        tvCustomerCertificate.setText(customerData.getCertificate());

        tvCustomerFatherMobile  .setText(customerData.getFatherMobile());
        tvCustomerMotherName    .setText(customerData.getMotherName());
        tvCustomerMotherMobile  .setText(customerData.getMotherMobile());
        // Province, city and district are concatenated with no separator: parts "A", "B" and "C"
        // show as "ABC". Java string concatenation renders a null part as the text null.
        tvCustomerCity          .setText(customerData.getProvince() + customerData.getCity() + customerData.getDistrict());
        tvCustomerSource        .setText(customerData.getCustome_source());
        tvCustomerState         .setText(customerData.getCurrentState());
        tvCustomerRemark        .setText(customerData.getCustomeRemark());
        tvCustomerSex           .setText(customerData.getGender());
        tvCustomerAffiliation    .setText(customerData.getSaleName());
        // 第一导师
        tvFirstTutor            .setText(customerData.getFirstTutor());

        loadRelationships(lyRelationshipTeenager,lyAddRelationshipTeenager);

    }

    /**
     * Life customers use the head section for their basic fields and the _life views for parents
     * and remark, plus the school, grade, zodiac, constellation, character and service fields only
     * this status fills.
     */
    private void  fillLifeInformation() {
        tvCustomerName          .setText(customerData.getName());
        tvCustomerSex           .setText(customerData.getGender());
        tvCustomerMobile.setText(customerData.getMobile());
        tvCustomerEmail         .setText(customerData.getEmail());
        tvPrimaryAccount.setText(customerData.getIsMain());
        tvCustomerCertificate   .setText(customerData.getCertificate());
        tvCustomerPassport      .setText(customerData.getPassport());
        tvCustomerCity    .setText(customerData.getProvince() + customerData.getCity() + customerData.getDistrict());
        tvCustomerDisciple      .setText(customerData.getDiscipleCode());
        // The start, birth and end birthday values are passed to DateUtils.timestampToDate before
        // display, so these three views show converted dates rather than the raw values.
        tvCustomerBirth         .setText(DateUtils.timestampToDate(customerData.getStartBirthday()));
        tvCustomerBirthday      .setText(DateUtils.timestampToDate(customerData.getBirthday()));
        tvCustomerEndBirthday   .setText(DateUtils.timestampToDate(customerData.getEndBirthday()));
        tvCustomerSchool        .setText(customerData.getSchool());
        tvCustomerGrade         .setText(customerData.getGrade());
        tvCustomerZodiac        .setText(customerData.getZodiac());
        tvCustomerConstellation .setText(customerData.getConstellation());
        tvCustomerCharacter     .setText(customerData.getCharacter());
        tvCustomerFatherNameLife        .setText(customerData.getFatherName());
        tvCustomerFatherMobileLife      .setText(customerData.getFatherMobile());
        tvCustomerFatherJob.setText(customerData.getFatherJob());
        tvCustomerMotherNameLife        .setText(customerData.getMotherName());
        tvCustomerMotherMobileLife      .setText(customerData.getMotherMobile());
        tvCustomerMotherJob.setText(customerData.getMotherJob());
        tvCustomerServiceMode   .setText(customerData.getServiceMode());
        tvCustomerSource.setText(customerData.getCustome_source());
        tvCustomerState.setText(customerData.getCurrentState());
        tvCustomerAffiliation.setText(customerData.getSaleName());
        tvFirstTutor.setText(customerData.getFirstTutor());
        tvCustomerRemarkLife.setText(customerData.getCustomeRemark());
        TextViewUtils.setGravityByLineCount(tvCustomerName);
        TextViewUtils.setGravityByLineCount(tvCustomerSchool);
        TextViewUtils.setGravityByLineCount(tvCustomerFatherJob);
        TextViewUtils.setGravityByLineCount(tvCustomerMotherJob);
        TextViewUtils.setGravityByLineCount(tvCustomerCharacter);
        TextViewUtils.setGravityByLineCount(tvCustomerCity);

        // Only a non-null, non-empty picture list is used. All entries are appended to photoList,
        // which was reset at load time, and the first entry is displayed in the ImageView. The
        // full list later goes to the photo viewer and to the life editor.
        if (customerData.getFamilyPicture() != null && customerData.getFamilyPicture().size() != 0) {
            photoList.addAll(customerData.getFamilyPicture());
            ImageUtils.getInstance().display(getActivity(), customerData.getFamilyPicture().get(0), ivCustomerFamilyPhoto);
        }

        loadRelationships(lyRelationshipLife,lyAddRelationshipLife);

    }

    /**
     * Join customers have no head section, so their values go to the _join views. The company name
     * goes to tvCustomerCompany, which has no _join counterpart.
     */
    private void  fillJoinInformation() {
        tvPrimaryAccountJoin     .setText(customerData.getIsMain());
        tvCustomerNameJoin     .setText(customerData.getName());
        tvCustomerMobileJoin .setText(customerData.getMobile());
        tvCustomerEmailJoin     .setText(customerData.getEmail());
        tvCustomerCityJoin.setText(customerData.getProvince() + customerData.getCity() + customerData.getDistrict());
        tvCustomerCompany       .setText(customerData.getCompanyName());
        tvCustomerSourceJoin       .setText(customerData.getCustome_source());
        tvCustomerStateJoin       .setText(customerData.getCurrentState());
        tvCustomerRemarkJoin       .setText(customerData.getCustomeRemark());
        tvCustomerAffiliationJoin       .setText(customerData.getSaleName());
        TextViewUtils.setGravityByLineCount(tvCustomerName);
        TextViewUtils.setGravityByLineCount( tvCustomerCompany);
        TextViewUtils.setGravityByLineCount(    tvCustomerEmail);

        TextViewUtils.setGravityByLineCount( tvCustomerCity);
        loadRelationships(lyRelationshipJoin,lyAddRelationshipJoin);
    }

    /**
     * Only industry customers fill channel, address, second industry and turnover; the rest of
     * their values go to the _industry views.
     */
    private void  fillIndustryInformation() {
        tvCustomerNameIndustry     .setText(customerData.getName());
        tvCustomerMobileIndustry.setText(customerData.getMobile());
        tvPrimaryAccountIndustry.setText(customerData.getIsMain());
        tvCustomerEmileIndustry     .setText(customerData.getEmail());
        tvCustomerSexIndustry       .setText(customerData.getGender());
        tvCustomerCityIndustry.setText(customerData.getProvince() + customerData.getCity() + customerData.getDistrict());
        tvCustomerCompanyIndustry       .setText(customerData.getCompanyName());
        tvChannelSource         .setText(customerData.getChannel());
        tvCustomerSourceIndustry.setText(customerData.getCustome_source());
        tvCustomerStateIndustry       .setText(customerData.getCurrentState());
        tvCustomerRemarkIndustry       .setText(customerData.getCustomeRemark());
        tvCustomerAddress         .setText(customerData.getAddress());
        tvIndustryCategory      .setText(customerData.getSecondIndustry());
        tvTurnover              .setText(customerData.getTurnover());
        tvCustomerAffiliationIndustry         .setText(customerData.getSaleName());

        TextViewUtils.setGravityByLineCount(tvCustomerNameIndustry);
        TextViewUtils.setGravityByLineCount(tvCustomerCompanyIndustry);
        TextViewUtils.setGravityByLineCount( tvCustomerCityIndustry);

        loadRelationships(lyRelationshipIndustry,lyAddRelationshipIndustry);
    }

    /**
     * The host is cast to CustomerPageDetailsActivity, so attaching to any other activity throws
     * ClassCastException here. Because this runs before onCreateView, the id and status are ready
     * for the first load.
     */
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        customerId = ((CustomerPageDetailsActivity) context).getCustomerId();
        customerStatus = ((CustomerPageDetailsActivity) context).getCustomerStatus();
    }

    /**
     * Cancels the customer-information request if one was ever created; the null check covers a
     * fragment whose view was never built.
     */
    @Override public void whenDestroy() {
        if (customerInfoRequest != null) customerInfoRequest.cancel();
    }

    /**
     * The relationship request is cancelled before ButterKnife.unbind nulls the bound fields that
     * its callback draws into.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        // The relationship load is started again from onCreateView when the view is recreated.
        if (relationshipRequest != null) relationshipRequest.cancel();
        ButterKnife.unbind(this);
    }

       @OnClick({ R.id.rl_family_photo, R.id.tv_edit }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_family_photo:
                // photoList is null before the first load and empty unless a life customer had
                // pictures; in either case the tap is ignored.
                if (photoList != null && photoList.size() != 0) {
                    Intent intent = new Intent(getActivity(), ShowPhotoActivity.class);
                    intent.putExtra("title", getString(R.string.family_photo));
                    intent.putExtra("photoData", photoList);
                    startActivity(intent);
                }
                break;
            case R.id.tv_edit:
                openEditActivity();
                break;
        }
    }

    /**
     * Nothing happens until a customer has loaded. The status chooses the editor activity,
     * mirroring the sections chosen in showInformationByStatus.
     */
    private void openEditActivity() {
        if (customerData == null) return;
        switch (customerData.status()){
            case TEENAGER:

                // For teenager customers, logged-in users whose status is APPROVAL, USERTYPEBOSS
                // or USERTYPEMAINTENANCE get a toast instead of the editor. Every other user
                // status opens it.
                switch (LoginUserData.getLoginUser().userStatus()) {
                    case APPROVAL:
                    case USERTYPEBOSS:
                    case USERTYPEMAINTENANCE:
                        makeToast(getString(R.string.toast_teenager_edit_basic));
                        break;

                    default:
                        Intent intent = new Intent(getActivity(), CustomerTeenagersActivity.class);
                        // Every editor receives the same extras: an empty isNestedCreate,
                        // isNestedEdit set to "1", the customer id, the loaded data and the
                        // relationship list. Because startActivityForResult is called on the
                        // activity, the result reaches the host activity's onActivityResult rather
                        // than this fragment.
                        intent.putExtra("isNestedCreate", "");
                        intent.putExtra("isNestedEdit", "1");
                        intent.putExtra("id", customerId);
                        intent.putExtra("data", customerData);
                        intent.putExtra("relationshipList", relationshipList);
                        getActivity().startActivityForResult(intent, CustomerTeenagersActivity.REQUEST_CODE);

                        break;
                }


                break;

            case LIFE:
                Intent intent = new Intent(getActivity(), CustomerLifeActivity.class);
                intent.putExtra("isNestedCreate", "");
                intent.putExtra("isNestedEdit", "1");
                intent.putExtra("id", customerId);
                intent.putExtra("data", customerData);
                // Only the life editor also receives photoList, the family pictures gathered in
                // fillLifeInformation.
                intent.putExtra("photoList", photoList);
                intent.putExtra("relationshipList", relationshipList);
                getActivity().startActivityForResult(intent, CustomerLifeActivity.REQUEST_CODE);
                break;

            case JOIN:
                Intent intentForJoin = new Intent(getActivity(), CustomerJoinActivity.class);
                intentForJoin.putExtra("isNestedCreate", "");
                intentForJoin.putExtra("isNestedEdit", "1");
                intentForJoin.putExtra("id", customerId);
                intentForJoin.putExtra("data", customerData);
                intentForJoin.putExtra("relationshipList", relationshipList);
                getActivity().startActivityForResult(intentForJoin, CustomerJoinActivity.REQUEST_CODE);
                break;

            case INDUSTRY:
                // 行业
                Intent intentForIndustry = new Intent(getActivity(), CustomerChannelActivity.class);
                intentForIndustry.putExtra("isNestedCreate", "");
                intentForIndustry.putExtra("isNestedEdit", "1");
                intentForIndustry.putExtra("id", customerId);
                intentForIndustry.putExtra("data", customerData);
                intentForIndustry.putExtra("relationshipList", relationshipList);
                getActivity().startActivityForResult(intentForIndustry, CustomerChannelActivity.REQUEST_CODE);
                break;
        }
    }
}
