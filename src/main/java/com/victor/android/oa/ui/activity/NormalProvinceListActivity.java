/*
 * Shows a list of provinces parsed from a bundled JSON asset. After the user picks a province and
 * then a city in NormalCityListActivity, it returns both names to its own caller. onCreate sets
 * the layout and binds the views, and onPostCreate builds the list. A click passes the chosen
 * province's city data to the city screen. That screen's OK result is relayed back as this
 * activity's result before it finishes.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.model.ProvinceData;
import com.victor.android.oa.ui.adapter.ProvinceListAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 省市区信息选择列表
 */
public class NormalProvinceListActivity extends BaseToolBarActivity {

    // intent 字符常量
    public static final String PROVINCE_NAME = "provinceName";
    /**
     * onActivityResult expects the city screen's result to carry the names under PROVINCE_NAME and
     * CITY_NAME, and reuses the same keys for this activity's result.
     */
    public static final String CITY_NAME = "cityName";
    // 发送intent用的代码
    public static final int REQUEST_CODE = 105;
    /**
     * Filled by ButterKnife.bind in onCreate and null before that, so initView can only run after
     * binding.
     */
    @Bind(R.id.rvNormal)
    RecyclerView rvNormal;
    private LinearLayoutManager linearLayoutManager;
    private ProvinceListAdapter provinceListAdapter;
    private ArrayList<ProvinceData> provinceDataArrayList;

    @Override
    public void onCreate() {
        // The layout must be set before ButterKnife.bind, or rvNormal cannot be found.
        setContentView(R.layout.activity_normal_select);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.label_select_province));
        String json;
        try {
            InputStream inputStream = getAssets().open("city.txt");
            // The available() count sizes the buffer. The asset is then read in one call and
            // decoded as UTF-8.
            int size = inputStream.available();
            //Read  the entire resource into a local byte buffer.
            byte[] localBuffer = new byte[size];
            inputStream.read(localBuffer);
            inputStream.close();
            json = new String(localBuffer, "UTF-8");
        } catch (IOException ex) {
            // A missing or unreadable asset is rethrown unchecked, so the screen fails instead of
            // showing an empty list.
            throw new RuntimeException(ex);
        }
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // ProvinceData objects rather than plain maps.
        Type type = new TypeToken<ArrayList<ProvinceData>>() {
        }.getType();
        Gson gson = new Gson();
        provinceDataArrayList = gson.fromJson(json, type);

        linearLayoutManager = new LinearLayoutManager(this);
        // Tells the RecyclerView that item changes never resize it, so it can skip full relayouts.
        rvNormal.setHasFixedSize(true);
        rvNormal.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_recycleview_divider));
        rvNormal.addItemDecoration(dividerItemDecoration);
        provinceListAdapter = new ProvinceListAdapter(this, provinceDataArrayList);
        rvNormal.setAdapter(provinceListAdapter);

        // The city screen is started with its own REQUEST_CODE, and onActivityResult matches that
        // same constant.
        provinceListAdapter.setItemClickListener(new ProvinceListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, ProvinceData data, int position) {
                Intent intent = new Intent(NormalProvinceListActivity.this, NormalCityListActivity.class);
                intent.putExtra(PROVINCE_NAME, data.getName());
                // "cityData" is a literal key rather than one of the constants, so the city screen
                // must read exactly this string.
                intent.putExtra("cityData", data.getCityDataArrayList());
                startActivityForResult(intent, NormalCityListActivity.REQUEST_CODE);
            }
        });
    }

    @Override
    public void whenDestroy() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, which leaves this screen open for another choice.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case NormalCityListActivity.REQUEST_CODE:
                    String provinceName = data.getExtras().getString(PROVINCE_NAME);
                    String cityName = data.getExtras().getString(CITY_NAME);
                    // Both names are copied into a fresh intent under the same keys. finish then
                    // delivers them to whoever started this activity.
                    Intent intent = new Intent();
                    intent.putExtra(PROVINCE_NAME, provinceName);
                    intent.putExtra(CITY_NAME, cityName);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar up arrow acts like back, so the screen closes with no result set.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
