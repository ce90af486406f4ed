/*
 * A two-choice menu screen. onCreate binds the layout. onPostCreate sets the title and makes the
 * activity the click listener of both rows. onClick then starts the application screen that
 * matches the tapped row.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseToolBarActivity;

/**
 * Lets the user pick a business trip with a lesson (OABusinessLessonActivity) or a normal one (OABusinessTripActivity).
 */
public class OABusinessTripTypeActivity extends BaseToolBarActivity implements View.OnClickListener {
    @Bind(R.id.rlBusinessTripLesson)
    RelativeLayout rlBusinessTripLesson;
    @Bind(R.id.rlBusinessTripNormal)
    RelativeLayout rlBusinessTripNormal;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_oa_business_trip_type);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        setToolTitle(getString(R.string.personal_add_business_trip));
        rlBusinessTripLesson.setOnClickListener(this);
        rlBusinessTripNormal.setOnClickListener(this);
    }

    /**
     * Nothing is released here, because this screen starts no requests.
     */
    @Override
    public void whenDestroy() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBusinessTripLesson:
                // Started without extras or a request code, so no result comes back. This screen
                // stays below the new one and the user returns to it on back.
                startActivity(new Intent(this, OABusinessLessonActivity.class));
                break;
            case R.id.rlBusinessTripNormal:
                startActivity(new Intent(this, OABusinessTripActivity.class));
                break;
            default:
                break;
        }
    }
}
