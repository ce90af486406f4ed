/*
 * Extends CommissionDetailsActivity for rebates and changes only three things: the price title
 * text set after the parent's onCreate, the intent extra key the id is read under, and the toolbar
 * title, the last two through the parent's overridable methods.
 */
package com.victor.android.oa.ui.activity;

import android.widget.TextView;

import com.victor.android.oa.R;

/**
 * 返佣详情（按比例的提成，与提成同一接口与同一界面）：待审批列表（needApproved）进入时可同意或拒绝，结果（position、status）以
 * RESULT_OK 交回列表
 */
public class RebatesDetailsActivity extends CommissionDetailsActivity {

    public static final String REBATES_ID = "rebatesId";

    @Override
    public void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_commission_price_title)).setText(R.string.money_rebates_price);
    }

    @Override
    protected String getIdExtra() {
        return REBATES_ID;
    }

    @Override
    protected int getTitleId() {
        return R.string.money_rebates_details;
    }
}
