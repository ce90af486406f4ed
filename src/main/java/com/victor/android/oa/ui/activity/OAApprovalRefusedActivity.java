/*
 * Screen for entering a refusal reason. It needs a non-empty approval id extra and finishes at
 * once without one. Otherwise it shows a three-entry name list with single selection and a reason
 * field inside a scroll view. A global-layout listener scrolls the focused field into view once
 * the reason field has gained focus. Submit only sets RESULT_OK and finishes, with no result data.
 */
package com.victor.android.oa.ui.activity;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.model.OAApprovalRefusedNameData;

import java.util.ArrayList;

/**
 * 填写拒绝原因
 */

public class OAApprovalRefusedActivity extends BaseToolBarActivity implements View.OnClickListener {
    public static final int REQUEST_CODE = 8000;
    /**
     * APPROVAL_ID is the key of the string extra that initView reads.
     */
    public static final String APPROVAL_ID = "approvalId";
    @Bind(R.id.sv)
    ScrollView sv;

    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.tv_refused_message)
    TextView tvRefusedMessage;
    @Bind(R.id.layout_refused_list)
    LinearLayout layoutRefusedList;
    @Bind(R.id.tv_reason_title)
    TextView tvReasonTitle;
    @Bind(R.id.et_reason)
    EditText etReason;
    @Bind(R.id.ll_reason)
    LinearLayout llReason;
    @Bind(R.id.rl_reason)
    RelativeLayout rlReason;

    private String id;
    private ArrayList<OAApprovalRefusedNameData> nameList;

    /**
     * This flag turns true the first time the reason field gains focus and is never reset. Until
     * then the layout listener returns immediately.
     */
    private boolean bScroll;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_oa_approval_refused);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        sv.smoothScrollBy(0, 0);
        setToolTitle(getString(R.string.oa_approval_notice));

        // The starting intent must carry extras, otherwise getExtras() returns null. An absent or
        // empty id finishes the activity and skips all setup below.
        id = getIntent().getExtras().getString(APPROVAL_ID);

        if (TextUtils.isEmpty(id)) {
            finish();
        } else {

            btnSubmit.setOnClickListener(this);

            nameList = new ArrayList<>();


            // Builds three entries with ids "0" to "2", none of them selected.
            for (int i = 0; i < 3; i++) {
                OAApprovalRefusedNameData data = new OAApprovalRefusedNameData();
                data.setId(i + "");
                data.setName("姓名: " + i);
                data.setSelect(false);
                nameList.add(data);
            }


            // 软键盘弹出时把当前焦点控件滚动到可见区域
            sv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (!bScroll) {
                        return;
                    }

                    // The current scroll offset is captured first so it can be restored when no
                    // keyboard-sized gap is found.
                    int scrollHeight = sv.getScrollY();

                    Rect r = new Rect();
                    sv.getWindowVisibleDisplayFrame(r);


                    int screenHeight = sv.getRootView().getHeight();

                    // This is the screen height hidden below the visible frame. More than 100
                    // pixels is treated as the soft keyboard being open. Example: a root height of
                    // 1920 with a frame bottom of 1100 gives 820.
                    int heightDifference = screenHeight - r.bottom;

                    if (heightDifference > 100) {
                        int[] location = new int[2];
                        View currentFocus = OAApprovalRefusedActivity.this.getCurrentFocus();
                        if (currentFocus != null) {
                            currentFocus.getLocationInWindow(location);

                            // Example: a focused view at y=1000 with a height of 150 ends at 1150,
                            // which is past a frame bottom of 1100. bottomDiff is then 50, and the
                            // scroll moves by the reason field's measured height plus 50.
                            int bottomDiff = (location[1] + currentFocus.getHeight()) - r.bottom;
                            if (r.bottom < (location[1] + currentFocus.getHeight())) {
                                sv.smoothScrollBy(0, etReason.getMeasuredHeight() + bottomDiff);
                            }
                        }
                    } else {
                        // With no keyboard gap, the saved offset is reapplied so a relayout does
                        // not shift the content.
                        sv.scrollTo(0, scrollHeight);
                    }

                }
            });

            etReason.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                       bScroll = true;
                    }
                }
            });

            setupNameListView();
        }
    }

    /**
     * 设置名字列表
     */
    private void setupNameListView() {

        // Rebuilds every row from nameList on each call, so the check marks always reflect the
        // current selection flags.
        layoutRefusedList.removeAllViews();

        for (int i = 0; i < nameList.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.item_refused_name, null);
            RelativeLayout rlContainer = (RelativeLayout) view.findViewById(R.id.rl_container);
            ImageView ivSelect = (ImageView) view.findViewById(R.id.iv_select);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);

            if (nameList.get(i).isSelect()) {
                ivSelect.setVisibility(View.VISIBLE);
            } else {
                ivSelect.setVisibility(View.GONE);
            }
            tvName.setText(nameList.get(i).getName());

            // The click handler needs a final copy of the row index.
            final int j = i;
            rlContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap sets only the tapped entry to selected and clears all the others, so
                    // at most one name carries a check mark after the rebuild.
                    for (int k = 0; k < nameList.size(); k++) {
                        if (j == k) {
                            nameList.get(k).setSelect(true);
                        } else {
                            nameList.get(k).setSelect(false);
                        }
                    }

                    setupNameListView();
                }
            });

            layoutRefusedList.addView(view);
        }
    }

    @Override
    public void whenDestroy() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Only RESULT_OK is returned. The selected name and the reason text are not put
                // into the result.
                setResult(RESULT_OK);
                finish();

                break;
        }

    }
}
