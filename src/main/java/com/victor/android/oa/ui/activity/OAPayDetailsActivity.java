/*
 * Shows the details of a payment approval. The title and name label come from the logged-in user,
 * and the remind, refuse and agree buttons are made visible. initView also fills layoutPay with a
 * fixed three-row approval timeline. Only the remind button is handled: it opens a confirmation
 * dialog whose OK action opens OAMyStartApprovalActivity and closes this screen. Refuse and agree
 * are registered as listeners, but onClick has no case for them.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.ui.widget.dialog.NormalRemindDialog;

public class OAPayDetailsActivity extends BaseToolBarActivity implements View.OnClickListener {

    @Bind(R.id.btn_remind_approval)
    Button btnRemindApproval;
    @Bind(R.id.btn_refused)
    Button btnRefused;
    @Bind(R.id.btn_agree)
    Button btnAgree;
    @Bind(R.id.ll_btn)
    LinearLayout llBtn;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_company)
    TextView tvCompany;
    @Bind(R.id.tv_department)
    TextView tvDepartment;
    @Bind(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @Bind(R.id.tv_pay_way)
    TextView tvPayWay;
    @Bind(R.id.tv_pay_date)
    TextView tvPayDate;
    @Bind(R.id.tv_pay_explain)
    TextView tvPayExplain;
    @Bind(R.id.tv_pay_project)
    TextView tvPayProject;
    @Bind(R.id.tv_pay_department)
    TextView tvPayDepartment;
    @Bind(R.id.tv_pay_company)
    TextView tvPayCompany;
    @Bind(R.id.tv_pay_bank)
    TextView tvPayBank;
    @Bind(R.id.tv_pay_bank_account)
    TextView tvPayBankAccount;
    @Bind(R.id.layout_pay)
    LinearLayout layoutPay;
    /**
     * Kept in a field so that the dialog's own OK listener can dismiss it.
     */
    private NormalRemindDialog normalRemindDialog;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_oa_pay_details);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        // getLoginUser() must return a non-null user here and in the next use, since getName is
        // called on the result directly.
        setToolTitle(getString(R.string.title_my_approval_details,LoginUserData.getLoginUser().getName()));
        btnRemindApproval.setOnClickListener(this);
        btnRefused.setOnClickListener(this);
        btnAgree.setOnClickListener(this);
        tvName.setText(LoginUserData.getLoginUser().getName());
        llBtn.setVisibility(View.VISIBLE);
        btnRemindApproval.setVisibility(View.VISIBLE);
        setupApprovalView();
    }

    private void setupApprovalView() {
        // Clearing first means a repeated call replaces the rows instead of adding three more.
        layoutPay.removeAllViews();
        // The rows are fixed. Row 0 gets the white point icon and the blue "发起申请" status. Rows 1
        // and 2 get the plain point icon, and row 2 also has its line hidden.
        for (int i = 0; i < 3; i++) {
            // Inflating with a null parent means the item root's layout attributes are ignored,
            // and addView supplies default layout params instead.
            View v = getLayoutInflater().inflate(R.layout.list_item_work_approval, null);
            ImageView ivIcon = (ImageView) v.findViewById(R.id.iv_icon);
            View vLine = v.findViewById(R.id.v_line);
            TextView tvApprovalName = (TextView) v.findViewById(R.id.tv_name);
            TextView tvStatus = (TextView) v.findViewById(R.id.tv_status);
            TextView tvTime = (TextView) v.findViewById(R.id.tv_time);
            if (i == 0) {
                ivIcon.setImageResource(R.drawable.icon_work_detail_white_point);
                tvStatus.setText("发起申请");
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.base_blue));
            } else {
                ivIcon.setImageResource(R.drawable.icon_work_detail_point);
            }
            // the last item has no connecting line
            if (i == 2) {
                // INVISIBLE rather than GONE keeps the line's space, so the last row lays out the
                // same as the others.
                vLine.setVisibility(View.INVISIBLE);
            }
            layoutPay.addView(v);
        }
    }

    @Override
    public void whenDestroy() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_remind_approval:
                toRemind();
                break;
        }
    }

    private void toRemind() {
        // The listener reads normalRemindDialog when OK is clicked, which can only happen after
        // show below, so the field is already assigned by then.
        normalRemindDialog = new NormalRemindDialog(this, new NormalRemindDialog.OnCustomDialogListener() {
            @Override
            public void onOkClick() {
                normalRemindDialog.dismiss();
                Intent it = new Intent(OAPayDetailsActivity.this, OAMyStartApprovalActivity.class);
                startActivity(it);
                // Finishing removes the details screen, so back from the started activity does not
                // return here.
                OAPayDetailsActivity.this.finish();
            }
        });
        normalRemindDialog.setTitle(getString(R.string.remind_approve_message));
        normalRemindDialog.setTvMessage("");
        normalRemindDialog.setBtnOk(getString(R.string.btn_ok));
        normalRemindDialog.show();
    }
}
