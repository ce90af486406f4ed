/*
 * Shows a fixed list of names passed in by the caller under DATA_LIST, with TOOL_TITLE as the
 * toolbar title, and makes no network call. Tapping an item returns its text under RESULT_DATA and
 * its 1-based position, as text, under RESULT_POSITION, then finishes. Back or the up arrow closes
 * the screen without a result.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.ui.adapter.NormalSelectListAdapter;

import java.util.ArrayList;

/**
 * 只有名称的选择列表,无需访问接口,在发送intent时传入列表数据
 */
public class NormalSelectListActivity extends BaseToolBarActivity {
    // intent 字符常量
    public static final String DATA_LIST = "dataList";
    public static final String TOOL_TITLE = "toolTitle";
    public static final String RESULT_DATA = "resultData";
    public static final String RESULT_POSITION = "resultPosition";
    // 发送intent用的代码
    public static final int REQUEST_CODE = 107;
    /**
     * Callers choose one of these codes for each field they let the user fill, so their own
     * onActivityResult can tell which list answered. This class never reads them itself.
     */
    public static final int SOURCE_REQUEST_CODE = 109;
    public static final int SEX_REQUEST_CODE = 110;
    public static final int STATUS_REQUEST_CODE = 111;
    public static final int ZODIAC_REQUEST_CODE = 113;
    public static final int CONSTELLATION_REQUEST_CODE = 115;
    public static final int SERVICE_MODE_REQUEST_CODE = 117;
    public static final int CALLBACK_REQUEST_CODE = 118;
    public static final int CONTRACT_PRODUCT = 119;
    public static final int EMERGENCY_REQUEST_CODE = 120;
    public static final int CONTRACT_JOIN_WAY = 121;
    public static final int RUSH_REQUEST_CODE = 122;
    @Bind(R.id.rvNormal)
    RecyclerView rvNormal;
    private LinearLayoutManager linearLayoutManager;
    private NormalSelectListAdapter normalSelectListAdapter;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_normal_select_nullnetwork);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        // The list must be in the extras. It goes straight to the adapter and is never reloaded
        // afterwards.
        ArrayList<String> dataList = getIntent().getExtras().getStringArrayList(DATA_LIST);
        String title = getIntent().getExtras().getString(TOOL_TITLE);
        setToolTitle(title);

        linearLayoutManager = new LinearLayoutManager(this);
        rvNormal.setHasFixedSize(true);
        rvNormal.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_recycleview_divider));
        rvNormal.addItemDecoration(dividerItemDecoration);
        normalSelectListAdapter = new NormalSelectListAdapter(this, dataList);
        rvNormal.setAdapter(normalSelectListAdapter);

        normalSelectListAdapter.setOnItemClickListener(new NormalSelectListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, String data, int position) {
                Intent intent = new Intent();
                intent.putExtra(RESULT_DATA, data);
                // The adapter position is zero-based, so one is added and the number sent as text:
                // tapping the third row returns "3".
                intent.putExtra(RESULT_POSITION, String.valueOf((position + 1)));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void whenDestroy() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow acts like back. Since setResult is not called, the caller receives
                // RESULT_CANCELED.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
