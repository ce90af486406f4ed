/*
 * Shows two rows that each open the customer list in a different mode. onCreate inflates and binds
 * the layout, and onPostCreate sets the toolbar title. A click on either row starts
 * CustomerListActivity with the same blank status and time extras; only enterType differs.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseToolBarActivity;

public class RelationshipTypeActivity extends BaseToolBarActivity {

    @Bind(R.id.iv_relationship_select)
    ImageView ivRelationshipSelect;
    @Bind(R.id.rl_relationship_select)
    RelativeLayout rlRelationshipSelect;
    @Bind(R.id.iv_relationship_add)
    ImageView ivRelationshipAdd;
    @Bind(R.id.rl_relationship_add)
    RelativeLayout rlRelationshipAdd;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_relationship_type);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.activity_relationship_type_main));
    }

    /**
     * No request or listener is held here, so there is nothing to cancel.
     */
    @Override
    public void whenDestroy() {

    }

    /**
     * Clicks reach this method through the listeners attached during ButterKnife.bind in onCreate;
     * other ids fall through the switch.
     */
    @OnClick({R.id.rl_relationship_select, R.id.rl_relationship_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_relationship_select:
                // enterType "relationship" marks the select path, while firstEnter carries the
                // same text on both paths.
                startActivity(new Intent(this, CustomerListActivity.class)
                        .putExtra("customer_status", "")
                        .putExtra("start_time", "")
                        .putExtra("end_time", "")
                        .putExtra("enterType", "relationship")
                        .putExtra("firstEnter", "firstEnter")
                );
                break;
            case R.id.rl_relationship_add:
                // Only enterType differs from the select row: here it is
                // "customerRelationshipAdd".
                startActivity(new Intent(this, CustomerListActivity.class)
                        .putExtra("customer_status", "")
                        .putExtra("start_time", "")
                        .putExtra("end_time", "")
                        .putExtra("enterType", "customerRelationshipAdd")
                        .putExtra("firstEnter", "firstEnter")
                );
                break;
        }
    }
}
