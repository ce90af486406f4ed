/*
 * Menu screen with two rows that both open ClassListActivity; the toolbar title comes from the
 * sign string resource.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseToolBarActivity;

public class SignTypeActivity extends BaseToolBarActivity {
    @Bind(R.id.rl_sign_class) RelativeLayout rlSignClass;
    @Bind(R.id.rl_sign_list) RelativeLayout rlSignList;

    @Override public void onCreate() {
        setContentView(R.layout.activity_sign_type);
        ButterKnife.bind(this);
    }

    @Override public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.sign));
    }

    @Override public void whenDestroy() {

    }

    /**
     * Both rows pass enterType "0"; only the title extra differs, "0" for the class row and "1"
     * for the list row, so that extra is the only thing telling the two entries apart.
     */
    @OnClick({R.id.rl_sign_class, R.id.rl_sign_list}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_sign_class:
                startActivity(new Intent(this, ClassListActivity.class)
                        .putExtra("enterType", "0")
                        .putExtra("title", "0"));
                break;
            case R.id.rl_sign_list:
                startActivity(new Intent(this, ClassListActivity.class)
                        .putExtra("enterType", "0")
                        .putExtra("title", "1"));
                break;
        }
    }

}
