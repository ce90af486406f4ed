/*
 * Shows a list of district names for one city and hands back the one the user taps. The caller
 * passes the names, the province and the city as intent extras, and with no names the screen
 * closes at once. Tapping a row packs province, city and the tapped district into a
 * ProvinceCityDistrictData and returns it as RESULT_OK under RESULT_DISTRICT. A swipe-to-refresh
 * instead asks the AMap district search for the city and refills the same list in place with the
 * sub-district names.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.model.ProvinceCityDistrictData;
import com.victor.android.oa.ui.adapter.SelectCityAdapter;

import java.util.ArrayList;

public class DistrictListActivity extends BaseToolBarActivity implements
        SwipeRefreshLayout.OnRefreshListener {
    public static final String PROVINCE_NAME = "provinceName";
    public static final String CITY_NAME = "cityName";
    public static final String RESULT_DISTRICT = "resultDistrict";
    public static final String DISTRICT_LIST = "districtList";
    /**
     * Request code a caller can pass to startActivityForResult for this screen; nothing inside
     * this class reads it.
     */
    public static final int REQUEST_CODE = 10030;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.rv_province)
    RecyclerView rvProvince;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * The same list object is passed to SelectCityAdapter, so initData refills it in place and
     * then only has to notify the adapter.
     */
    private ArrayList<String> districtList;
    private SelectCityAdapter selectCityAdapter;
    private String provinceName;
    private String cityName;
    private LinearLayoutManager linearLayoutManager;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_service_district_list);
        ButterKnife.bind(this);
    }

    @Override
    public void whenDestroy() {

    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.title_district_list));
        districtList = getIntent().getExtras().getStringArrayList(DISTRICT_LIST);
        provinceName = getIntent().getExtras().getString(PROVINCE_NAME);
        cityName = getIntent().getExtras().getString(CITY_NAME);
        // A null or empty list ends the screen before any views or listeners are set up, so no
        // result is set and the caller gets RESULT_CANCELED.
        if (districtList == null || districtList.size() == 0) {
            finish();
        } else {
            swipeRefresh.setOnRefreshListener(this);
            linearLayoutManager = new LinearLayoutManager(this);
            rvProvince.setHasFixedSize(true);
            rvProvince.setLayoutManager(linearLayoutManager);
            DividerItemDecoration itemDecoration = new DividerItemDecoration(this,
                    DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.recycler_view_divider));
            rvProvince.addItemDecoration(itemDecoration);
            selectCityAdapter = new SelectCityAdapter(this, districtList);
            rvProvince.setAdapter(selectCityAdapter);
            // The adapter reports the tapped district's name, while province and city come from
            // the extras read above.
            selectCityAdapter.setOnItemClickListener(new SelectCityAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, String district, int position) {
                    ProvinceCityDistrictData provinceCityDistrictData = new ProvinceCityDistrictData();
                    provinceCityDistrictData.setProvince(provinceName);
                    provinceCityDistrictData.setCity(cityName);
                    provinceCityDistrictData.setDistrict(district);
                    Intent intent = new Intent();
                    intent.putExtra(RESULT_DISTRICT, provinceCityDistrictData);
                    // finish right after setResult ends the screen, so the caller's
                    // onActivityResult receives this data.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

    }

    @Override
    public void onRefresh() {
        initData();
    }

    /**
     * Runs an asynchronous AMap district search keyed on the city name, and the listener rebuilds
     * the shared list when the search completes.
     */
    private void initData() {
        DistrictSearch search = new DistrictSearch(this);
        DistrictSearchQuery query = new DistrictSearchQuery();
        query.setKeywords(cityName);
        query.setShowBoundary(true);
        search.setQuery(query);
        search.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
            @Override
            public void onDistrictSearched(DistrictResult districtResult) {
                // The spinner stops on every outcome, including a null result.
                swipeRefresh.setRefreshing(false);
                // The list is cleared before the result is checked, so a null result or an error
                // code leaves the list empty after the notify below.
                districtList.clear();
                if (districtResult != null) {
                    if (districtResult.getAMapException().getErrorCode() == AMapException.CODE_AMAP_SUCCESS) {
                        // Flattens every sub-district of every matched district into names; for
                        // example, one match with three sub-districts gives three rows.
                        for (int i = 0; i < districtResult.getDistrict().size(); i++) {
                            for (int j = 0; j < districtResult.getDistrict().get(i).getSubDistrict().size(); j++) {
                                districtList.add(districtResult.getDistrict().get(i).getSubDistrict().get(j).getName());
                            }
                        }
                    } else {
                        makeToast(getString(R.string.empty_error_network));
                    }
                }
                selectCityAdapter.notifyDataSetChanged();
            }
        });
        search.searchDistrictAsyn();
    }

}
