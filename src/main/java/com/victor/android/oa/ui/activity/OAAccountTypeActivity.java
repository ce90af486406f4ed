/*
 * Shows a screen with two clickable rows, each of which starts a different account activity.
 * onCreate sets the layout and binds the row fields, and onPostCreate then sets the title and
 * makes this activity the click listener, so the rows exist before listeners are attached.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseToolBarActivity;

public class OAAccountTypeActivity extends BaseToolBarActivity implements View.OnClickListener {
    @Bind(R.id.rlBusinessTripLesson)
    RelativeLayout rlBusinessTripLesson;
    @Bind(R.id.rlBusinessTripNormal)
    RelativeLayout rlBusinessTripNormal;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_type_account);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.oa_account_type_title));
        rlBusinessTripLesson.setOnClickListener(this);
        rlBusinessTripNormal.setOnClickListener(this);
    }

    @Override
    public void whenDestroy() {

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id, and any id other than the two rows does nothing.
        switch (v.getId()) {
            case R.id.rlBusinessTripLesson:
                toAccountNormal();
                break;
            case R.id.rlBusinessTripNormal:
                toAccountTrip();
                break;
            default:
                break;
        }
    }

    private void toAccountNormal() {
        // This is a plain explicit intent with no extras, and because this screen does not finish
        // it stays on the back stack.
        Intent intent = new Intent(this, OAAccountNormalActivity.class);
        startActivity(intent);

    }

    private void toAccountTrip() {
        Intent intent = new Intent(this, OAAccountTripActivity.class);
        startActivity(intent);
    }
}
