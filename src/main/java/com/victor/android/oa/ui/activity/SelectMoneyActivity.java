/*
 * An activity whose onCreate, onPostCreate and whenDestroy hooks are all empty, so it sets no
 * content view of its own and loads nothing.
 */
package com.victor.android.oa.ui.activity;

import com.victor.android.oa.base.ui.BaseToolBarActivity;

public class SelectMoneyActivity extends BaseToolBarActivity {

    @Override
    public void onCreate() {
    }

    @Override
    public void onPostCreate() {

    }

    @Override
    public void whenDestroy() {
    }
}
