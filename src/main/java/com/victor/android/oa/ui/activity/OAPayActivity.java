/*
 * Shows a payment request form. onCreate inflates the layout and binds the view fields.
 * onPostCreate then sets the title, registers this activity as click listener and installs a
 * scroll adjustment that reacts to the soft keyboard. onClick only acts on the submit button,
 * which opens the payment details screen and closes this form; the other rows it listens to fall
 * through the switch with no effect.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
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

import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseToolBarActivity;

public class OAPayActivity extends BaseToolBarActivity implements View.OnClickListener {

    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @Bind(R.id.rl_pay_amount)
    RelativeLayout rlPayAmount;
    @Bind(R.id.tv_pay_way)
    TextView tvPayWay;
    @Bind(R.id.rl_pay_way)
    RelativeLayout rlPayWay;
    @Bind(R.id.tv_pay_date)
    TextView tvPayDate;
    @Bind(R.id.rl_pay_date)
    RelativeLayout rlPayDate;
    @Bind(R.id.ll_reason)
    LinearLayout llReason;
    @Bind(R.id.tv_pay_project)
    TextView tvPayProject;
    @Bind(R.id.rl_pay_project)
    RelativeLayout rlPayProject;
    @Bind(R.id.tv_pay_department)
    TextView tvPayDepartment;
    @Bind(R.id.rl_pay_department)
    RelativeLayout rlPayDepartment;
    @Bind(R.id.tv_pay_company)
    TextView tvPayCompany;
    @Bind(R.id.rl_pay_company)
    RelativeLayout rlPayCompany;
    @Bind(R.id.tv_pay_bank)
    TextView tvPayBank;
    @Bind(R.id.rl_pay_bank)
    RelativeLayout rlPayBank;
    @Bind(R.id.tv_pay_bank_account)
    TextView tvPayBankAccount;
    @Bind(R.id.rl_pay_bank_account)
    RelativeLayout rlPayBankAccount;
    @Bind(R.id.sv)
    ScrollView sv;
    @Bind(R.id.et_reason)
    EditText etReason;
    @Bind(R.id.rl_reason)
    RelativeLayout rlReason;

    /**
     * ButterKnife.bind searches the hierarchy set by setContentView, so it has to follow that call
     * or none of the required views would be found.
     */
    @Override
    public void onCreate() {
        setContentView(R.layout.activity_oa_pay);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.title_my_pay));
        btnSubmit.setOnClickListener(this);
        rlPayAmount.setOnClickListener(this);
        rlPayWay.setOnClickListener(this);
        rlPayDate.setOnClickListener(this);
        rlPayProject.setOnClickListener(this);
        rlPayDepartment.setOnClickListener(this);
        rlPayCompany.setOnClickListener(this);
        rlPayBank.setOnClickListener(this);
        rlPayBankAccount.setOnClickListener(this);

        // Global layout callbacks fire on every layout pass, including when the keyboard resizes
        // the window, so this runs repeatedly for the life of the activity and is never removed.
        sv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int scrollY = sv.getScrollY();
                Rect r = new Rect();
                sv.getWindowVisibleDisplayFrame(r);
                //获取rootView的高度
                int screenHeight = sv.getRootView().getHeight();
                //计算被键盘遮住的高度
                int notVisibleHeight = screenHeight - r.bottom;
                // Example: a root height of 1920 and a visible bottom of 1100 give 820, which is
                // over 100 and is treated as keyboard open; a gap of 100 or less is treated as
                // closed.
                if (notVisibleHeight > 100) {//键盘打开
                    if (scrollY == 0) {
                        // Only when the form is still at the top does it jump down by the reason
                        // field's measured height, for example scrollTo(0, 300) for a 300 px
                        // field; an already scrolled form keeps its offset.
                        sv.scrollTo(0, etReason.getMeasuredHeight());
                    } else {
                        sv.scrollTo(0, scrollY);
                    }
                } else {//键盘关闭
                    // Rewrites the current offset, so closing the keyboard leaves the scroll
                    // position where it was.
                    sv.scrollTo(0, scrollY);
                }
            }
        });
    }

    @Override
    public void whenDestroy() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                paySubmit();
                break;
        }
    }

    /**
     * Calling finish after startActivity takes the form off the back stack, so pressing back from
     * the details screen does not return here.
     */
    private void paySubmit() {
        startActivity(new Intent(this, OAPayDetailsActivity.class));
        finish();
    }
}
