/*
 * Runs the parent's setup first, then sets this title, so it replaces any title the parent set.
 */
package com.victor.android.oa.ui.activity;

/**
 * 客户信息显示（CustomerDetailsActivity 按客户类型打开），与 CompanyInformationActivity 相同，只是标题不同
 */
public class LifeInformationActivity extends CompanyInformationActivity {

    @Override
    public void onPostCreate() {
        super.onPostCreate();
        setToolTitle("终身弟子客户信息");
    }
}
