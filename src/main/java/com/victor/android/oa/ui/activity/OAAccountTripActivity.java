/*
 * Drives a travel expense claim form and submits it as one JSON request. The proposer, company and
 * department come from the logged-in user; the other fields are filled through date dialogs, a
 * region picker, an article picker and a shared text editor screen. Each row click in
 * onViewClicked either opens a dialog or starts another activity for a result under its own
 * request code, and onActivityResult uses that code to put the returned value into the matching
 * text view or shared field. The text views hold most of the form's state and are read back in
 * doSubmit, together with selectArticleList, oaBusinessLocationData and the scroll flag bScroll.
 * Views are bound in onCreate, and initView depends on that binding.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.OAAccountTripRequest;
import com.victor.android.oa.model.ArticleData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.OAAccountData;
import com.victor.android.oa.model.OABusinessLocationData;
import com.victor.android.oa.model.ProvinceCityDistrictData;
import com.victor.android.oa.model.params.OAAccountTripParamsData;
import com.victor.android.oa.model.params.TypesData;
import com.victor.android.oa.ui.widget.dialog.DateDialog;

import java.util.ArrayList;

/**
 * 差旅费报销申请
 */

public class OAAccountTripActivity extends BaseToolBarActivity {
    @Bind(R.id.tv_proposer_title)
    TextView tvProposerTitle;
    @Bind(R.id.tv_proposer)
    TextView tvProposer;
    @Bind(R.id.rl_proposer)
    RelativeLayout rlProposer;
    @Bind(R.id.view_proposer)
    View viewProposer;
    @Bind(R.id.tv_company_title)
    TextView tvCompanyTitle;
    @Bind(R.id.iv_company_arrow)
    ImageView ivCompanyArrow;
    @Bind(R.id.tv_company_name)
    TextView tvCompanyName;
    @Bind(R.id.rl_company)
    RelativeLayout rlCompany;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.iv_start_time_arrow)
    ImageView ivStartTimeArrow;
    @Bind(R.id.tv_start_time_title)
    TextView tvStartTimeTitle;
    @Bind(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @Bind(R.id.view_start_time)
    View viewStartTime;
    @Bind(R.id.tv_end_time_title)
    TextView tvEndTimeTitle;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @Bind(R.id.view_end_time)
    View viewEndTime;
    @Bind(R.id.tv_department_title)
    TextView tvDepartmentTitle;
    @Bind(R.id.tv_department)
    TextView tvDepartment;
    @Bind(R.id.rl_department)
    RelativeLayout rlDepartment;
    @Bind(R.id.tv_site_title)
    TextView tvSiteTitle;
    @Bind(R.id.iv_proposer_arrow)
    ImageView ivProposerArrow;
    @Bind(R.id.tv_site)
    TextView tvSite;
    @Bind(R.id.rl_site)
    RelativeLayout rlSite;
    @Bind(R.id.tv_reason_title)
    TextView tvReasonTitle;
    @Bind(R.id.et_reason)
    EditText etReason;
    @Bind(R.id.ll_reason)
    LinearLayout llReason;
    @Bind(R.id.rl_reason)
    RelativeLayout rlReason;
    @Bind(R.id.tv_payment_title)
    TextView tvPaymentTitle;
    @Bind(R.id.iv_payment_amount_arrow)
    ImageView ivPaymentAmountArrow;
    @Bind(R.id.tv_payment)
    TextView tvPayment;
    @Bind(R.id.rl_payment_amount)
    RelativeLayout rlPaymentAmount;
    @Bind(R.id.tv_rmb_title)
    TextView tvRmbTitle;
    @Bind(R.id.iv_rmb_arrow)
    ImageView ivRmbArrow;
    @Bind(R.id.tv_rmb)
    TextView tvRmb;
    @Bind(R.id.rl_rmb)
    RelativeLayout rlRmb;
    @Bind(R.id.tv_payment_detail_title)
    TextView tvPaymentDetailTitle;
    @Bind(R.id.rl_payment_detail)
    RelativeLayout rlPaymentDetail;
    @Bind(R.id.tv_car_fare_title)
    TextView tvCarFareTitle;
    @Bind(R.id.iv_car_fare_arrow)
    ImageView ivCarFareArrow;
    @Bind(R.id.tv_car_fare)
    TextView tvCarFare;
    @Bind(R.id.rl_car_fare)
    RelativeLayout rlCarFare;
    @Bind(R.id.tv_quarterage_title)
    TextView tvQuarterageTitle;
    @Bind(R.id.iv_quarterage_arrow)
    ImageView ivQuarterageArrow;
    @Bind(R.id.tv_quarterage)
    TextView tvQuarterage;
    @Bind(R.id.rl_quarterage)
    RelativeLayout rlQuarterage;
    @Bind(R.id.tv_business_reception_title)
    TextView tvBusinessReceptionTitle;
    @Bind(R.id.iv_business_reception_arrow)
    ImageView ivBusinessReceptionArrow;
    @Bind(R.id.tv_business_reception)
    TextView tvBusinessReception;
    @Bind(R.id.rl_business_reception)
    RelativeLayout rlBusinessReception;
    @Bind(R.id.tv_item_title)
    TextView tvItemTitle;
    @Bind(R.id.iv_arrow)
    ImageView ivArrow;
    @Bind(R.id.tv_item)
    TextView tvItem;
    @Bind(R.id.rl_item)
    RelativeLayout rlItem;
    @Bind(R.id.sv)
    ScrollView sv;
    @Bind(R.id.tv_remark_title)
    TextView tvRemarkTitle;
    @Bind(R.id.et_remark)
    EditText etRemark;
    @Bind(R.id.ly_article)
    LinearLayout lyArticle;
    @Bind(R.id.line_article)
    View lineArticle;
    @Bind(R.id.tv_payee_company)
    TextView tvPayeeCompany;
    @Bind(R.id.rl_payee_company)
    RelativeLayout rlPayeeCompany;
    @Bind(R.id.tv_payee_bank)
    TextView tvPayeeBank;
    @Bind(R.id.rl_payee_bank)
    RelativeLayout rlPayeeBank;
    @Bind(R.id.payee_bank_account)
    TextView payeeBankAccount;
    @Bind(R.id.rl_payee_bank_account)
    RelativeLayout rlPayeeBankAccount;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.tv_site_detail)
    TextView tvSiteDetail;
    @Bind(R.id.rl_site_detail)
    RelativeLayout rlSiteDetail;

    /**
     * Articles chosen in the article picker. The money EditText in each article's row writes that
     * element's typeMoney as the user types, so this list is the source of the amounts that get
     * submitted.
     */
    private ArrayList<ArticleData> selectArticleList;
    /**
     * Rebuilt from selectArticleList on each submit and sent as the request's types. It holds
     * nothing useful between submits.
     */
    private ArrayList<TypesData> articleTypeList;

    /**
     * Kept as fields so each dialog's callbacks can dismiss the exact instance they belong to.
     */
    private DateDialog startTimeDialog;
    private DateDialog endTimeDialog;
    /**
     * Date and time parts last read from the start and end text views. They stay null until a time
     * has been chosen and are passed to the dialog as its starting value.
     */
    private String startDate;
    private String endDate;
    private String startTime;
    private String endTime;
    /**
     * True only from the moment etReason gains focus until an editor screen is opened. While it is
     * false, the layout listener leaves the scroll position alone.
     */
    private boolean bScroll;
    /**
     * Kept so whenDestroy can cancel it. Every submit that passes validation replaces it with a
     * new request.
     */
    private OAAccountTripRequest oaAccountTripRequest;
    /**
     * Created anew each time a region is picked. A PLACE_CODE result writes the detail text into
     * it only if it already exists. doSubmit sends it as the address as it stands, which is null
     * if no region was picked.
     */
    private OABusinessLocationData oaBusinessLocationData;

    /**
     * Sets the layout and binds the views. initView reads sv, etReason and the text views, so it
     * depends on this having run first.
     */
    @Override
    public void onCreate() {
        setContentView(R.layout.account_trip_activity);
        ButterKnife.bind(this);

    }

    @Override
    public void onPostCreate() {
        initView();
    }

    /**
     * Sets the title and creates the empty article lists that doSubmit and setupArticleView
     * expect. It then installs the keyboard scroll handling and prefills the user fields.
     */
    private void initView() {
        sv.smoothScrollBy(0, 0);
        setToolTitle(getString(R.string.account_trip_activity));

        selectArticleList = new ArrayList<>();
        articleTypeList = new ArrayList<>();

        // Called on every layout pass of the view tree, so the body stays cheap and does nothing
        // until bScroll is set.
        sv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (bScroll) {
                    // Saved before measuring, so that when no keyboard gap is found the view can
                    // be put back where it was.
                    int scrollY = sv.getScrollY();
                    Rect r = new Rect();
                    sv.getWindowVisibleDisplayFrame(r);
                    int sh = sv.getRootView().getHeight();
                    // The visible frame's bottom edge rises when something covers the lower part
                    // of the window. For example, a root height of 1920 and an r.bottom of 1100
                    // give a gap of 820, which passes the check below. A gap of 0 means nothing
                    // covers the window.
                    int keyboardHeight = sh - r.bottom;
                    if (keyboardHeight > 100) {
                        int[] location = new int[2];
                        View v = getCurrentFocus();
                        if (v != null) {
                            v.getLocationInWindow(location);
                            // How far the focused view's bottom edge sits below the visible frame.
                            // A view at window y 1000 with height 150, against an r.bottom of
                            // 1100, gives 50.
                            int y = location[1] + v.getHeight() - r.bottom;
                            if (r.bottom < location[1] + v.getHeight()) {
                                // Scrolls only when that bottom edge is actually hidden, by the
                                // overlap plus the reason field's measured height. In the example
                                // above that is 50 plus that height.
                                sv.smoothScrollBy(0, y + etReason.getMeasuredHeight());
                            }
                        }
                    } else {
                        // With no keyboard gap, the view is pinned at the position saved before
                        // measuring.
                        sv.scrollTo(0, scrollY);
                    }
                }
            }
        });

        // Only gaining focus turns bScroll on. Losing focus does not turn it off; that happens
        // only in addedEditData.
        etReason.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    bScroll = true;
                }
            }
        });

        // Skipped entirely when no user is logged in, which leaves the three fields empty.
        // doSubmit then rejects the form because the company name is empty.
        if (LoginUserData.getLoginUser() != null) {
            tvProposer.setText(LoginUserData.getLoginUser().getName());
            tvCompanyName.setText(LoginUserData.getLoginUser().getCompanyName());
            tvDepartment.setText(LoginUserData.getLoginUser().getDepartmentName());
        }
    }

    //    出发时间
    private void setStartTime() {
        // Reuses the shown value as the dialog's starting point. The text must hold a date part
        // and a time part separated by a space, which become elements 0 and 1 of the split.
        if (!TextUtils.isEmpty(tvStartTime.getText())) {
            startDate = tvStartTime.getText().toString().split(" ")[0];
            startTime = tvStartTime.getText().toString().split(" ")[1];
        }

        // A new dialog is built on each click and replaces the reference held in startTimeDialog.
        startTimeDialog = new DateDialog(this, startDate, startTime, new DateDialog.OnCustomDialogListener() {
            @Override
            public void onCancelClick() {
                startTimeDialog.dismiss();
            }

            @Override
            public void onDateConfirmed(String content) {
                startTimeDialog.dismiss();
                if (!TextUtils.isEmpty(tvEndTime.getText())) {
                    // Both values go through DateUtils.dateTimeToTimestamp and Integer.parseInt,
                    // so the timestamp string must fit in an int. A start later than the current
                    // end gives a positive difference, which shows a toast and leaves the start
                    // unchanged. A start equal to the end gives 0 and is accepted.
                    if ((Integer.parseInt(DateUtils.dateTimeToTimestamp(content))
                            - (Integer.parseInt(DateUtils.dateTimeToTimestamp(tvEndTime.getText().toString())))) > 0) {
                        makeToast(getString(R.string.tv_travel_time_error));
                    } else {
                        tvStartTime.setText(content);
                    }
                } else {
                    // With no end time yet there is nothing to compare against, so any start is
                    // accepted.
                    tvStartTime.setText(content);
                }
            }
        });
        startTimeDialog.show();
    }

    //    结束时间
    private void setEndTime() {
        // Mirrors setStartTime: an end earlier than the start is rejected with its own toast. An
        // end equal to the start passes, because only a positive difference is rejected.
        if (!TextUtils.isEmpty(tvEndTime.getText())) {
            endDate = tvEndTime.getText().toString().split(" ")[0];
            endTime = tvEndTime.getText().toString().split(" ")[1];
        }

        endTimeDialog = new DateDialog(this, endDate, endTime, new DateDialog.OnCustomDialogListener() {
            @Override
            public void onCancelClick() {
                endTimeDialog.dismiss();
            }

            @Override
            public void onDateConfirmed(String content) {
                endTimeDialog.dismiss();
                if (!TextUtils.isEmpty(tvStartTime.getText())) {
                    if ((Integer.parseInt(DateUtils.dateTimeToTimestamp(tvStartTime.getText().toString()))
                            - (Integer.parseInt(DateUtils.dateTimeToTimestamp(content)))) > 0) {
                        makeToast(getString(R.string.tv_travel_time_error1));
                    } else {
                        tvEndTime.setText(content);
                    }
                } else {
                    tvEndTime.setText(content);
                }
            }
        });
        endTimeDialog.show();
    }

//    跳转到编辑编辑框页面

    private void addedEditData(String title, String hint, String editData, int requestCode) {
        // Clearing bScroll stops the keyboard scroll handling while the editor screen is in front
        // and after returning from it, until etReason gains focus again.
        bScroll = false;
        // The three extras carry the editor's title, hint and current value. The edited text comes
        // back in the customerResult extra and is read in onActivityResult under the same
        // requestCode.
        Intent intent = new Intent(this, CustomerAddedEditActivity.class);
        intent.putExtra("customerTitle", title);
        intent.putExtra("customerEditHint", hint);
        intent.putExtra("customerEditData", editData);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The picked region comes back as a ProvinceCityDistrictData under resultProvince.
     */
    private void selectLocation() {
        startActivityForResult(new Intent(this, ProvinceListActivity.class), ProvinceListActivity.REQUEST_CODE);
    }

    /**
     * Validates the form, builds the request with its callbacks, fills the params and serializes
     * them with Gson, then sends the request.
     */
    private void doSubmit() {
        // Only these six are required: company name, payee bank, bank account, reason, at least
        // one article, and the payment amount. Times, region and payee company may still be empty
        // when the request is sent.
        if (TextUtils.isEmpty(tvCompanyName.getText())
                || TextUtils.isEmpty(tvPayeeBank.getText())
                || TextUtils.isEmpty(payeeBankAccount.getText())
                || TextUtils.isEmpty(etReason.getText())
                || selectArticleList.size() == 0
                || TextUtils.isEmpty(tvPayment.getText())) {
            makeToast(getString(R.string.have_null));
        } else {
            // Must run before the params are filled, because setTypes takes articleTypeList, which
            // would otherwise be empty or left over from an earlier submit.
            setArticleListData();
            oaAccountTripRequest = new OAAccountTripRequest(new DataCallback<Envelope<OAAccountData>>() {
                @Override
                public void onSuccess(Envelope<OAAccountData> data) {
                    // Re-enabled in both outcomes, so the user can submit again after a rejected
                    // or failed request.
                    btnSubmit.setEnabled(true);
                    if (data.isSuccess()) {
                        // On success, the server's order id goes to the detail screen, which opens
                        // with isApproval and approvalAlready both false, and this form closes.
                        startActivity(new Intent(OAAccountTripActivity.this, OAAccountTripDetailActivity.class)
                                .putExtra("id", data.data.getOrderId())
                                .putExtra("name", LoginUserData.getLoginUser().getName())
                                .putExtra("isApproval", false)
                                .putExtra("approvalAlready", false));
                        finish();
                    } else {
                        makeToast(data.getMesage());
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    btnSubmit.setEnabled(true);
                    makeToast(msg);
                }
            });
            // Text views are read as they are, so optional fields such as the remark or the site
            // detail are sent as empty strings when unset.
            OAAccountTripParamsData oaAccountTripParamsData = new OAAccountTripParamsData();
            oaAccountTripParamsData.setUid(LoginUserData.getLoginUser().getId());
            oaAccountTripParamsData.setContent(etReason.getText().toString());//申请原因
            oaAccountTripParamsData.setCompany(tvPayeeCompany.getText().toString());//收款单位
            oaAccountTripParamsData.setBank(tvPayeeBank.getText().toString());//银行名称
            oaAccountTripParamsData.setBankNumber(payeeBankAccount.getText().toString());//银行账号
            oaAccountTripParamsData.setRemark(etRemark.getText().toString());//备注
            //以下都是报销明细
            oaAccountTripParamsData.setTypes(articleTypeList);//物品明细集合
            oaAccountTripParamsData.setCapitalMoney(tvRmb.getText().toString());//现金大写金额
            oaAccountTripParamsData.setMoney(tvPayment.getText().toString());//现金小写金额
            oaAccountTripParamsData.setStartTime(tvStartTime.getText().toString());//开始时间
            oaAccountTripParamsData.setEndTime(tvEndTime.getText().toString());//结束时间
            oaAccountTripParamsData.setAddress(oaBusinessLocationData);//地址
            oaAccountTripParamsData.setTrafficMoney(tvCarFare.getText().toString());//车费明细
            oaAccountTripParamsData.setStayMoney(tvQuarterage.getText().toString());//宿费明细
            oaAccountTripParamsData.setServeMoney(tvBusinessReception.getText().toString());//业务招待费明细
            oaAccountTripParamsData.setDetailedLy(tvSiteDetail.getText().toString());

            // The whole params object becomes one JSON string, which is handed to setRequestParams
            // before execute.
            Gson gson = new Gson();
            String oaAccountTripParams = gson.toJson(oaAccountTripParamsData);
            oaAccountTripRequest.setRequestParams(oaAccountTripParams);
            // Disabled just before the request is sent, so another tap cannot start a second
            // submit while this one is pending.
            btnSubmit.setEnabled(false);
            oaAccountTripRequest.execute(this);
        }
    }

    /**
     * Copies the id, name and typeMoney of each selected article into a new TypesData. Clearing
     * first keeps a repeated submit from sending each article twice.
     */
    private void setArticleListData() {
        articleTypeList.clear();
        for (int j = 0; j < selectArticleList.size(); j++) {
            TypesData typesData = new TypesData();
            typesData.setTypeId(selectArticleList.get(j).getId());
            typesData.setTypeMoney(selectArticleList.get(j).getTypeMoney());
            typesData.setTypeName(selectArticleList.get(j).getName());
            articleTypeList.add(typesData);
        }
    }

    private void toRemind() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as the user backing out, leaves the form
        // untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 1018 is the request code passed for the payee company row in onViewClicked, so
                // the two values must stay equal.
                case 1018://收款单位
                    String result = data.getExtras().getString("customerResult");
                    tvPayeeCompany.setText(result);
                    break;
                case ArticleListActivity.REQUEST_CODE://报销类型
                    // Replaces the selection with the returned list and rebuilds the rows. The
                    // rebuilt rows show only names; their money fields are not prefilled from the
                    // returned objects.
                    selectArticleList = data.getExtras().getParcelableArrayList("selectPerson");
                    setupArticleView();
                    break;
                case CustomerAddedEditActivity.BANK_NUMBER_CODE://银行账号
                    String result1 = data.getExtras().getString("customerResult");
                    payeeBankAccount.setText(result1);
                    break;
                case CustomerAddedEditActivity.PLACE_CODE:

                    String result4 = data.getExtras().getString("customerResult");

                    // A detail chosen before any region has no object to attach to here. It still
                    // reaches the request through tvSiteDetail and setDetailedLy in doSubmit.
                    if (oaBusinessLocationData != null) {
                        oaBusinessLocationData.setDetailedLy(result4);
                    }
                    tvSiteDetail.setText(result4);

                    break;
                case CustomerAddedEditActivity.PAYMENT_CODE://请选择付款总金额
                    String result2 = data.getExtras().getString("customerResult");
                    tvPayment.setText(result2);
                    break;
                case CustomerAddedEditActivity.PAYMENT_RMB_CODE:
                    String result5 = data.getExtras().getString("customerResult");
                    tvRmb.setText(result5);
                    break;
                case CustomerAddedEditActivity.CAR_FARE_CODE: {
                    String carFare = data.getExtras().getString("customerResult");
                    tvCarFare.setText(carFare);
                    break;
                }
                case CustomerAddedEditActivity.QUARTERAGE: {
                    String quarterage = data.getExtras().getString("customerResult");
                    tvQuarterage.setText(quarterage);
                    break;
                }
                case CustomerAddedEditActivity.BUSINESS_RECEPTION: {
                    String businessReception = data.getExtras().getString("customerResult");
                    tvBusinessReception.setText(businessReception);
                    break;
                }
                case CustomerAddedEditActivity.BANK_NAME_CODE: {//收款单位银行
                    String bank = data.getExtras().getString("customerResult");
                    tvPayeeBank.setText(bank);
                    break;
                }
                case ProvinceListActivity.REQUEST_CODE: {
                    ProvinceCityDistrictData provinceCityDistrictData = data.getExtras().getParcelable("resultProvince");
                    // Creating a new object on every region pick drops any detail set on the
                    // previous one.
                    oaBusinessLocationData = new OABusinessLocationData();
                    // Missing parts become empty strings, so the label joins only the parts that
                    // are present. For example, a province and a city with no district show just
                    // those two.
                    if (provinceCityDistrictData != null) {
                        String province = "";
                        String city = "";
                        String district = "";
                        if (!TextUtils.isEmpty(provinceCityDistrictData.getProvince())) {
                            province = provinceCityDistrictData.getProvince();
                        }
                        if (!TextUtils.isEmpty(provinceCityDistrictData.getCity())) {
                            city = provinceCityDistrictData.getCity();
                        }
                        if (!TextUtils.isEmpty(provinceCityDistrictData.getDistrict())) {
                            district = provinceCityDistrictData.getDistrict();
                        }

                        oaBusinessLocationData.setProvince(province);
                        oaBusinessLocationData.setCity(city);
                        oaBusinessLocationData.setDistrict(district);
                        tvSite.setText(province + city + district);
                    }


                    break;
                }
            }
        }
    }

    @Override
    public void whenDestroy() {
        // Null when no submit has got past validation.
        if (oaAccountTripRequest != null) {
            oaAccountTripRequest.cancel();
        }
    }

    private void setupArticleView() {
        // The rows are rebuilt from scratch each time, so each row's listener refers to the
        // current list.
        lyArticle.removeAllViews();
        // The divider is shown only when there is at least one article.
        if (selectArticleList == null || selectArticleList.size() == 0) {
            lineArticle.setVisibility(View.GONE);
        } else {
            lineArticle.setVisibility(View.VISIBLE);
        }
        for (int j = 0; j < selectArticleList.size(); j++) {
            // Inflated without a parent, so attributes on the row's root that need a parent, such
            // as its layout size, are ignored. addView then gives the row default layout params.
            View view = getLayoutInflater().inflate(R.layout.ly_travel_article, null);
            TextView name = (TextView) view.findViewById(R.id.tv_chooser_name);
            final EditText money = (EditText) view.findViewById(R.id.et_money);
            name.setText(selectArticleList.get(j).getName() + "  ");
            // The index is captured so the listener writes to the article at the same position as
            // its row.
            final int finalJ = j;
            money.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Each edit stores the field's full current text as that article's typeMoney,
                    // which setArticleListData later copies into the request.
                    selectArticleList.get(finalJ).setTypeMoney(money.getText().toString());
                }
            });
            lyArticle.addView(view);
        }
    }

    /**
     * One handler serves every clickable row and the submit button. The view id decides which
     * dialog, picker or editor opens.
     */
    @OnClick({R.id.rl_start_time, R.id.rl_end_time, R.id.rl_site, R.id.rl_site_detail, R.id.rl_payment_amount, R.id.rl_rmb, R.id.rl_payment_detail, R.id.rl_car_fare
            , R.id.rl_quarterage, R.id.rl_business_reception, R.id.rl_item, R.id.rl_payee_company, R.id.rl_payee_bank,
            R.id.rl_payee_bank_account, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_start_time:
                setStartTime();
                break;
            case R.id.rl_end_time:
                setEndTime();
                break;
            case R.id.rl_site:
                selectLocation();
                break;
            case R.id.rl_site_detail:
                addedEditData(getString(R.string.site_detail), getString(R.string.detailed_site), tvSiteDetail.getText().toString(), CustomerAddedEditActivity.PLACE_CODE);
                break;
            case R.id.rl_payment_amount:
                addedEditData(getString(R.string.payment_amount), getString(R.string.input_payment_amount), tvPayment.getText().toString(), CustomerAddedEditActivity.PAYMENT_CODE);
                break;
            case R.id.rl_rmb:
                // The RMB row uses its own title text as both the editor's title and its hint,
                // while the other rows read string resources.
                addedEditData(tvRmbTitle.getText().toString(), tvRmbTitle.getText().toString(), tvRmb.getText().toString(), CustomerAddedEditActivity.PAYMENT_RMB_CODE);
                break;
            case R.id.rl_payment_detail:
                break;
            case R.id.rl_car_fare:
                addedEditData(getString(R.string.car_fare), getString(R.string.input_car_fare), tvCarFare.getText().toString(), CustomerAddedEditActivity.CAR_FARE_CODE);
                break;
            case R.id.rl_quarterage:
                addedEditData(getString(R.string.quarterage), getString(R.string.input_quarterage), tvQuarterage.getText().toString(), CustomerAddedEditActivity.QUARTERAGE);
                break;
            case R.id.rl_business_reception:
                addedEditData(getString(R.string.business_reception), getString(R.string.input_business_reception), tvBusinessReception.getText().toString(), CustomerAddedEditActivity.BUSINESS_RECEPTION);
                break;
            case R.id.rl_item:
                toItems();
                break;
            case R.id.btn_submit:
                doSubmit();
                break;
            case R.id.rl_payee_company:
                // Uses the literal 1018, which must match the case that handles the payee company
                // in onActivityResult.
                addedEditData(getString(R.string.payee_company), getString(R.string.input_payee_company), tvPayeeCompany.getText().toString(), 1018);
                break;
            case R.id.rl_payee_bank:
                addedEditData(getString(R.string.payee_bank), getString(R.string.input_payee_bank), tvPayeeBank.getText().toString(), CustomerAddedEditActivity.BANK_NAME_CODE);
                break;
            case R.id.rl_payee_bank_account:
                addedEditData(getString(R.string.payee_bank_account), getString(R.string.payment_bank_account), payeeBankAccount.getText().toString(), CustomerAddedEditActivity.BANK_NUMBER_CODE);
                break;
        }
    }

    /**
     * 跳转到物品
     */
    private void toItems() {
        // Sends the current selection so the picker can show it, and expects the new selection
        // back under the same selectPerson key.
        startActivityForResult(new Intent(this, ArticleListActivity.class).putExtra("selectPerson", selectArticleList), ArticleListActivity.REQUEST_CODE);
    }
}
