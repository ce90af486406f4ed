/*
 * A two-option picker screen that returns the label of the chosen option. The extras give the
 * title, the two labels and the current value, and initView marks the matching option with its
 * check icon. Tapping a row moves the mark, and the two icons' visibility is the only selection
 * state, read back when saving. Saving returns the marked label, or an empty string if none is
 * marked, with RESULT_OK. onCreate must bind the views before onPostCreate calls initView.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseToolBarActivity;

public class CustomerAddedSelectActivity extends BaseToolBarActivity implements View.OnClickListener {
    @Bind(R.id.ivFirstSelect)
    ImageView ivFirstSelect;
    @Bind(R.id.rlFirstSelect)
    RelativeLayout rlFirstSelect;
    @Bind(R.id.ivSecondSelect)
    ImageView ivSecondSelect;
    @Bind(R.id.rlSecondSelect)
    RelativeLayout rlSecondSelect;

    /**
     * Extra keys: the first three feed initView, the result key carries the answer back, and the
     * data key gives the currently selected value.
     */
    public static final String CUSTOMER_TITLE = "customerTitle";
    public static final int CUSTOMER_SEX_CODE = 1001;
    public static final int CUSTOMER_REFUND_CODE = 1002;
    public static final int CUSTOMER_TRAINING_AGAIN_CODE = 1003;
    public static final int CUSTOMER_IS_LEADER = 1005;
    public static final int CUSTOMER_CRM_PERMISSIONS = 1007;
    public static final String CUSTOMER_SELECT_RESULT = "customerSelectResult";
    public static final String CUSTOMER_SELECT_FIRST = "customerSelectFirst";
    public static final String CUSTOMER_SELECT_SECOND = "customerSelectSecond";
    public static final String CUSTOMER_SELECT_DATA = "customerSelectData";
    @Bind(R.id.tvFirst)
    TextView tvFirst;
    @Bind(R.id.tvSecond)
    TextView tvSecond;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_customer_added_select);
        ButterKnife.bind(this);
    }



    @Override
    public void onPostCreate() {
        initView();
    }

    /**
     * Requires the launching intent to carry an extras bundle. Any of the four strings may be
     * null.
     */
    private void initView() {
        rlFirstSelect.setOnClickListener(this);
        rlSecondSelect.setOnClickListener(this);
        String title = getIntent().getExtras().getString(CUSTOMER_TITLE);
        String first = getIntent().getExtras().getString(CUSTOMER_SELECT_FIRST);
        String second = getIntent().getExtras().getString(CUSTOMER_SELECT_SECOND);
        String data = getIntent().getExtras().getString(CUSTOMER_SELECT_DATA);

        setToolTitle(title);
        // An empty label leaves the layout's own text in place, so the saved value is then that
        // layout text.
        if (!TextUtils.isEmpty(first)) {
            tvFirst.setText(first);
        }
        if (!TextUtils.isEmpty(second)) {
            tvSecond.setText(second);
        }
        // Empty data marks nothing. Data equal to the first label marks the first option, and any
        // other value marks the second, even one that matches neither label: data "X" with labels
        // "A" and "B" marks "B".
        if (TextUtils.isEmpty(data)) {
            ivFirstSelect.setVisibility(View.INVISIBLE);
            ivSecondSelect.setVisibility(View.INVISIBLE);
        } else {
            if (data.equals(first)) {
                ivFirstSelect.setVisibility(View.VISIBLE);
                ivSecondSelect.setVisibility(View.INVISIBLE);
            } else {
                ivFirstSelect.setVisibility(View.INVISIBLE);
                ivSecondSelect.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void whenDestroy() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.savenew, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_save:
                Intent intent = new Intent();
                // The first icon is checked first. onClick and initView never make both icons
                // visible, so at most one branch can match.
                if (ivFirstSelect.getVisibility() == View.VISIBLE) {
                    intent.putExtra(CUSTOMER_SELECT_RESULT, tvFirst.getText().toString().trim());
                } else if (ivSecondSelect.getVisibility() == View.VISIBLE) {
                    intent.putExtra(CUSTOMER_SELECT_RESULT, tvSecond.getText().toString().trim());
                } else {
                    // Nothing was marked, so an empty string is returned rather than leaving the
                    // extra out.
                    intent.putExtra(CUSTOMER_SELECT_RESULT, "");
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each tap leaves exactly one icon visible, so once a row has been tapped, saving always
     * returns a label.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlFirstSelect:
                ivFirstSelect.setVisibility(View.VISIBLE);
                ivSecondSelect.setVisibility(View.INVISIBLE);
                break;
            case R.id.rlSecondSelect:
                ivFirstSelect.setVisibility(View.INVISIBLE);
                ivSecondSelect.setVisibility(View.VISIBLE);
                break;
        }
    }
}
