/*
 * Collects a payment request made up of a reason, payment and capital amounts, payee company, bank
 * and account, a remark and a list of priced items, then submits it. Each text field is filled by
 * launching CustomerAddedEditActivity with a request code and reading "customerResult" back in
 * onActivityResult. Items come from ArticleListActivity and are shown as rows whose money fields
 * write back into selectArticleList. doSubmit validates the form, copies the items into
 * articleTypeList, serialises the params with Gson and sends them, keeping the submit button
 * disabled until a callback arrives.
 */
package com.victor.android.oa.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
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
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.OAAccountNormalRequest;
import com.victor.android.oa.model.ArticleData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.OAAccountData;
import com.victor.android.oa.model.params.OAAccountNormalParamsData;
import com.victor.android.oa.model.params.TypesData;

import java.util.ArrayList;

public class OAAccountNormalActivity extends BaseToolBarActivity {

    @Bind(R.id.btn_submit) Button btnSubmit;
    @Bind(R.id.tv_company_name) TextView tvCompanyName;
    @Bind(R.id.tv_department) TextView tvDepartment;
    @Bind(R.id.et_reason) EditText etReason;
    @Bind(R.id.tv_payment) TextView tvPayment;
    @Bind(R.id.tv_rmb) TextView tvRmb;
    @Bind(R.id.tv_payee_company) TextView tvPayeeCompany;
    @Bind(R.id.tv_payee_bank) TextView tvPayeeBank;
    @Bind(R.id.payee_bank_account) TextView payeeBankAccount;
    @Bind(R.id.rl_item) RelativeLayout rlItem;
    @Bind(R.id.sv) ScrollView sv;
    @Bind(R.id.et_remark) EditText etRemark;
    @Bind(R.id.lyArticle) LinearLayout lyArticle;
    @Bind(R.id.tvName) TextView tvName;
    @Bind(R.id.line_article) View lineArticle;
    /**
     * Kept in a field so whenDestroy can cancel a submit that is still running.
     */
    private OAAccountNormalRequest oaAccountNormalRequest;
    /**
     * Gates the keyboard auto-scroll. It becomes true when etReason gains focus and false when an
     * edit screen is opened.
     */
    private boolean bScroll;
    /**
     * Replaced as a whole by each ArticleListActivity result. It is sent back to that picker to
     * show the current selection, and its elements' typeMoney is changed by the row text watchers.
     */
    private ArrayList<ArticleData> selectArticleList;
    /**
     * Rebuilt from selectArticleList right before each submit and sent as the params' types.
     */
    private ArrayList<TypesData> articleTypeList;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_oa_accout_normal);
        // Binding must follow setContentView because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        sv.smoothScrollBy(0, 0);
        setToolTitle(getString(R.string.oa_tv_title_normal));
        // Both lists are only created here, so every later use depends on onPostCreate having run.
        selectArticleList = new ArrayList<>();
        articleTypeList = new ArrayList<>();

        //让滚动条根据软键盘的弹出自动滚动
        sv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (bScroll){
                    //获取ScrollView滚动的距离
                    int scroY = sv.getScrollY();
                    Rect rect = new Rect();
                    //确认可视区域范围
                    sv.getWindowVisibleDisplayFrame(rect);
                    int screenHieht = sv.getRootView().getHeight();
                    int rectHeight = rect.bottom;
                    // Gap between the root view's height and the bottom of the visible frame. For
                    // example, a root of 1920 with a visible bottom of 1100 gives 820, which is
                    // over 100, so it counts as the keyboard being shown.
                    int difValue = screenHieht - rectHeight;
                    //说明有键盘弹出，让ScrollView向下滚动
                    if (difValue > 100) {
                        int[] location = new int[2];
                        View view = getCurrentFocus();
                        if (view != null) {
                            //获取某个控件的位置
                            view.getLocationInWindow(location);
                            //获取某个控件距离底部的距离
                            int fromButtom = (location[1] + view.getHeight())
                                    - rectHeight;
                            // Scrolls only when the focused view's bottom is actually covered. The
                            // extra etReason height leaves some room below it.
                            if (rectHeight < (location[1] + view.getHeight())) {
                                sv.smoothScrollBy(0, fromButtom + etReason.getMeasuredHeight());
                            }
                        }
                    } else {
                        //说明键盘没有弹出，让ScrollView恢复原有位置
                        sv.scrollTo(0, scroY);
                    }
                }
            }
        });
        etReason.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus does not reset the flag; only addedEditData does.
                if (hasFocus) {
                    bScroll = true;
                }
            }
        });

        // Without a logged-in user these header fields stay blank, and doSubmit's company-name
        // check then blocks submission.
        if (LoginUserData.getLoginUser() != null) {
            tvName.setText(LoginUserData.getLoginUser().getName());
            tvCompanyName.setText(LoginUserData.getLoginUser().getCompanyName());
            tvDepartment.setText(LoginUserData.getLoginUser().getDepartmentName());
        }
    }

    @OnClick({
            R.id.btn_back,
            R.id.tvLeft,
            R.id.tvRight,
            R.id.btn_reason,
            R.id.btn_payment,
            R.id.btn_pmb,
            R.id.btn_company,
            R.id.btn_payee_bank,
            R.id.btn_payee_bank_account,
            R.id.rl_item,
            R.id.btn_submit,
    })
    public void onViewClicked(View view) {
        // Each field button opens the edit screen prefilled with the field's current text, using a
        // request code that onActivityResult matches to the same field.
        switch (view.getId()) {
            case R.id.rl_item:
                toItems();
                break;
            case R.id.btn_submit:
                doSubmit();
                break;
            case R.id.btn_payment:
                addedEditData(getString(R.string.title_accout_payment),
                        getString(R.string.input_payment_amount),
                        tvPayment.getText().toString(),
                        CustomerAddedEditActivity.PAYMENT_CODE);
                break;
            case R.id.btn_pmb:
                addedEditData(getString(R.string.title_accout_rmb),
                        getString(R.string.hint_rmb_m),
                        tvRmb.getText().toString(),
                        CustomerAddedEditActivity.PAYMENT_RMB_CODE);
                break;
            case R.id.btn_company:
                // The literal 1018 is the request code that onActivityResult pairs with
                // tvPayeeCompany.
                addedEditData(getString(R.string.title_payee_company),
                        getString(R.string.hint_payee_company),
                        tvPayeeCompany.getText().toString(),
                        1018);
                break;
            case R.id.btn_payee_bank:
                addedEditData(getString(R.string.title_payee_bank),
                        getString(R.string.hint_payee_bank),
                        tvPayeeBank.getText().toString(),
                        CustomerAddedEditActivity.BANK_NAME_CODE);
                break;
            case R.id.btn_payee_bank_account:
                addedEditData(getString(R.string.title_payee_bank_account),
                        getString(R.string.hint_bank_num),
                        payeeBankAccount.getText().toString(),
                        CustomerAddedEditActivity.BANK_NUMBER_CODE);
                break;
            default:
                break;
        }
    }

    private void toItems() {
        Intent intent = new Intent(OAAccountNormalActivity.this, ArticleListActivity.class);
        // The current selection goes out under "selectPerson", the same key the result is read
        // from.
        intent.putExtra("selectPerson", selectArticleList);
        startActivityForResult(intent, ArticleListActivity.REQUEST_CODE);
    }

    private void addedEditData(String title, String hint, String data, int requestCode) {
        // Turns off auto-scroll so layout passes caused by leaving and returning from the edit
        // screen do not move the form until etReason is focused again.
        bScroll = false;
        Intent intent = new Intent(OAAccountNormalActivity.this, CustomerAddedEditActivity.class);
        intent.putExtra("customerTitle", title);
        intent.putExtra("customerEditHint", hint);
        intent.putExtra("customerEditData", data);
        startActivityForResult(intent, requestCode);
    }

    private void doSubmit() {
        // Company name, payee bank, account, reason, payment and at least one item are required.
        // Payee company, capital amount and remark may be empty.
        if (
                TextUtils.isEmpty(tvCompanyName.getText()) ||
                        TextUtils.isEmpty(tvPayeeBank.getText()) ||
                        TextUtils.isEmpty(payeeBankAccount.getText()) ||
                        TextUtils.isEmpty(etReason.getText()) ||
                        selectArticleList.size() == 0 ||
                        TextUtils.isEmpty(tvPayment.getText())

                ) {
            makeToast(getString(R.string.oa_advancing_unsubmited));
            return;
        }

        // Must run before the params are built, since setTypes uses articleTypeList.
        setArticleListData();

        // A new request is made for each submit and replaces the field that whenDestroy cancels.
        oaAccountNormalRequest = new OAAccountNormalRequest(new DataCallback<Envelope<OAAccountData>>() {
            @Override
            public void onSuccess(Envelope<OAAccountData> evelope) {
                // The button was disabled before execute, so both callbacks enable it again.
                btnSubmit.setEnabled(true);
                if (evelope.isSuccess()) {
                    startActivity(new Intent(OAAccountNormalActivity.this,
                            OAAccountNormalDetailActivity.class)
                            .putExtra("id", evelope.data.getOrderId())
                            .putExtra("name", LoginUserData.getLoginUser().getName())
                            .putExtra("isApproval", false)
                            .putExtra("approvalAlready", false)
                    );
                    // After opening the detail screen for the returned order id, the form closes
                    // so it is not shown again on back.
                    finish();
                } else {
                    makeToast(evelope.getMesage());
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                btnSubmit.setEnabled(true);
                makeToast(message);
            }
        });

        OAAccountNormalParamsData params = new OAAccountNormalParamsData();
        params.setUid(LoginUserData.getLoginUser().getId());
        params.setContent(etReason.getText().toString());
        params.setCompany(tvPayeeCompany.getText().toString());
        params.setBank(tvPayeeBank.getText().toString());
        params.setBankNumber(payeeBankAccount.getText().toString());
        params.setRemark(etRemark.getText().toString());
        params.setTypes(articleTypeList);
        params.setCapitalMoney(tvRmb.getText().toString());
        // Both amounts are sent exactly as typed, as strings.
        params.setMoney(tvPayment.getText().toString());

        Gson json = new Gson();
        String out = json.toJson(params);
        oaAccountNormalRequest.setRequestParams(out);
        // Disabling before execute means further taps are ignored until one of the callbacks runs.
        btnSubmit.setEnabled(false);
        oaAccountNormalRequest.execute(this);
    }

    /**
     * 设置旅材信息
     */
    private void setArticleListData() {
        // Clearing first keeps a resubmit after an error from sending duplicate entries.
        articleTypeList.clear();
        for (int i = 0; i < selectArticleList.size(); i++) {
            TypesData type = new TypesData();
            type.setTypeId(selectArticleList.get(i).getId());
            // typeMoney holds whatever the row's money field last wrote through
            // ArticleMoneyTextWatch.
            type.setTypeMoney(selectArticleList.get(i).getTypeMoney());
            type.setTypeName(selectArticleList.get(i).getName());
            articleTypeList.add(type);
        }
    }

    @Override
    public void whenDestroy() {
        // The request is null until a submit passes validation, so there may be nothing to cancel.
        if (oaAccountNormalRequest != null) {
            oaAccountNormalRequest.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored and leave every field unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ArticleListActivity.REQUEST_CODE:
                    // The returned list replaces the old selection, and its rows are rebuilt with
                    // empty money fields.
                    selectArticleList = data.getExtras().getParcelableArrayList("selectPerson");
                    setupArticleView();
                    break;
                case CustomerAddedEditActivity.PAYMENT_CODE:
                    String payment = data.getExtras().getString("customerResult");
                    tvPayment.setText(payment);
                    break;
                case CustomerAddedEditActivity.PAYMENT_RMB_CODE:
                    String capital = data.getExtras().getString("customerResult");
                    tvRmb.setText(capital);
                    break;
                case 1018:
                    String company = data.getExtras().getString("customerResult");
                    tvPayeeCompany.setText(company);
                    break;
                case CustomerAddedEditActivity.BANK_NAME_CODE:
                    String payeeBank = data.getExtras().getString("customerResult");
                    tvPayeeBank.setText(payeeBank);
                    break;
                case CustomerAddedEditActivity.BANK_NUMBER_CODE:
                    String bankAccount = data.getExtras().getString("customerResult");
                    payeeBankAccount.setText(bankAccount);
                    break;
                default:
                    break;
            }
        }
    }

    private void setupArticleView() {
        // Clearing first keeps the rows matched to the new list, one row per item.
        lyArticle.removeAllViews();
        // The divider line is shown only while at least one item is selected.
        if (selectArticleList == null || selectArticleList.size() == 0) {
            lineArticle.setVisibility(View.GONE);
        } else {
            lineArticle.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < selectArticleList.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.last_item_traval_article, null);
            TextView tvNames = (TextView) view.findViewById(R.id.tvName);
            EditText moneys = (EditText) view.findViewById(R.id.et_money);

            // The two trailing spaces separate the item name from its money field.
            tvNames.setText(selectArticleList.get(i).getName() + "  ");
            // Index i ties this row's money field to the item at the same position in
            // selectArticleList.
            moneys.addTextChangedListener(new ArticleMoneyTextWatch(i, moneys));

            lyArticle.addView(view);
        }
    }

    /**
     * Keeps one row's money text in step with its item. The index stays valid because every
     * replacement of selectArticleList is followed by setupArticleView rebuilding the rows.
     */
    class ArticleMoneyTextWatch implements TextWatcher {
        private int index;
        private EditText moneys;

        public ArticleMoneyTextWatch(int index, EditText moneys) {
            this.index = index;
            this.moneys = moneys;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Writes the whole current text on each change, so clearing the field stores an empty
            // string.
            selectArticleList.get(index).setTypeMoney(moneys.getText().toString());
        }
    }

}
