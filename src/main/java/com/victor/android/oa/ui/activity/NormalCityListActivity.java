/*
 * Shows a list of cities handed in by the caller and returns the one the user taps. initView reads
 * a province name and a parcelable CityData list from the starting intent, gives the list to a
 * CityListAdapter in a vertical RecyclerView with dividers, and registers a click listener. A tap
 * puts the province and the tapped city's name into a result intent with RESULT_OK and finishes,
 * so the caller receives both in its activity result. Nothing is fetched from the network; the
 * rows come only from the list passed in.
 */
package com.victor.android.oa.ui.activity;

import android.app.Activity;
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
import com.victor.android.oa.model.CityData;
import com.victor.android.oa.ui.adapter.CityListAdapter;

import java.util.ArrayList;

public class NormalCityListActivity extends BaseToolBarActivity {
    public static final int REQUEST_CODE = 106;
    /**
     * The PROVINCE_NAME key is used twice: initView reads the input under it, and the result
     * intent returns the province under it next to CITY_NAME.
     */
    public static final String CITY_NAME = "cityName";
    public static final String CITY_DATA = "cityData";
    public static final String PROVINCE_NAME = "provinceName";

    private LinearLayoutManager linearLayoutManager;

    private ArrayList<CityData> cityDataArrayList;
    private CityListAdapter cityListAdapter;

    private String provinceName;

    @Bind(R.id.rv_normal)
    RecyclerView rvNormal;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_normal);
        // Binding must come after setContentView, because ButterKnife looks up rv_normal in the
        // layout that was just set.
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    /**
     * 初始化控件
     */

    private void initView() {
        setToolTitle(getString(R.string.city_list_title));
        // getExtras must not be null, so the caller has to put the PROVINCE_NAME and CITY_DATA
        // extras on the intent.
        provinceName = getIntent().getExtras().getString(PROVINCE_NAME);
        cityDataArrayList = getIntent().getExtras().getParcelableArrayList(CITY_DATA);

        linearLayoutManager = new LinearLayoutManager(this);
        rvNormal.setHasFixedSize(true);
        rvNormal.setLayoutManager(linearLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this,
                R.drawable.recyclerview_item_line));
        rvNormal.addItemDecoration(itemDecoration);

        // The adapter receives the list read from the intent, which is null if CITY_DATA was not
        // supplied.
        cityListAdapter = new CityListAdapter(this, cityDataArrayList);
        rvNormal.setAdapter(cityListAdapter);

        cityListAdapter.setItemClickListener(new CityListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, CityData data, int position) {

                Intent intent = new Intent();
                intent.putExtra(PROVINCE_NAME, provinceName);
                // The result carries only names: the province echoed back from the input and the
                // tapped city's name.
                intent.putExtra(CITY_NAME, data.getName());
                setResult(Activity.RESULT_OK, intent);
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
            case android.R.id.home: {
                // The home arrow goes through onBackPressed, which sets no result intent on this
                // path, and super's return value is still returned.
                onBackPressed();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

}
