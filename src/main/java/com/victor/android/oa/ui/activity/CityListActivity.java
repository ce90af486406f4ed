/*
 * Lets the user pick a city within a province and hands the choice back to the caller as a
 * ProvinceCityDistrictData result. The city names and the province name arrive as intent extras
 * and are shown through SelectCityAdapter. Tapping a city runs an asynchronous AMap district
 * search for it. A city with no sub-districts is returned at once; otherwise DistrictListActivity
 * is opened with the district names and its result is relayed back. A pull to refresh re-searches
 * the province and refills the shared city list in place.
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

/**
 * 城市列表
 *
 */
public class CityListActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener {
    public static final int REQUEST_CODE = 10020;
    /**
     * Extra keys: CITY_LIST and PROVINCE_NAME are read from the starting intent, PROVINCE_NAME is
     * also passed on to DistrictListActivity, and RESULT_CITY carries the chosen place back.
     */
    public static final String CITY_LIST = "cityList";
    public static final String PROVINCE_NAME = "provinceName";
    public static final String RESULT_CITY = "resultCity";

    @Bind(R.id.rv_province)
    RecyclerView rvProvince;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    private LinearLayoutManager linearLayoutManager;
    /**
     * cityList is the list handed to the adapter, and the refresh callback clears and refills this
     * same instance before notifying the adapter. districtList is reused for every city tap and is
     * cleared at the start of each search result.
     */
    private ArrayList<String> cityList, districtList;
    private SelectCityAdapter selectCityAdapter;
    private String provinceName;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_list);
        // initView reads the bound view fields, so binding has to happen before it runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.tool_bar_city));
        cityList = getIntent().getExtras().getStringArrayList(CityListActivity.CITY_LIST);
        provinceName = getIntent().getExtras().getString(CityListActivity.PROVINCE_NAME);
        // With no cities there is nothing to pick, so the screen closes. The return keeps the rest
        // of the setup from running on a finishing activity.
        if (cityList == null || cityList.size() == 0) {
            finish();
            return;
        }
        districtList = new ArrayList<>();
        swipeRefresh.setOnRefreshListener(this);
        linearLayoutManager = new LinearLayoutManager(this);
        rvProvince.setHasFixedSize(true);
        rvProvince.setLayoutManager(linearLayoutManager);
        // 设置分隔线
        DividerItemDecoration dividerItem = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        dividerItem.setDrawable(ContextCompat.getDrawable(this, R.drawable.recyclerview_divider));
        rvProvince.addItemDecoration(dividerItem);
        selectCityAdapter = new SelectCityAdapter(this, cityList);
        rvProvince.setAdapter(selectCityAdapter);

        // A tap passes the tapped city's name on to the district lookup.
        selectCityAdapter.setOnItemClickListener(new SelectCityAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String data, int position) {
                selectDistrict(data);
            }
        });
    }

    /**
     * Refresh path: searches by province name and flattens the answer by appending the
     * sub-district names of every returned district. For example, one district with three
     * sub-districts yields three cities.
     */
    private void initData() {
        DistrictSearch search = new DistrictSearch(this);
        DistrictSearchQuery query = new DistrictSearchQuery();
        query.setKeywords(provinceName);//传入关键字
        query.setShowBoundary(true);//是否返回边界值
        search.setQuery(query);
        search.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
            @Override
            public void onDistrictSearched(DistrictResult districtResult) {
                // The list is cleared before the result is checked, so a null result or an error
                // code leaves it empty when the adapter is notified.
                swipeRefresh.setRefreshing(false);
                cityList.clear();
                if (districtResult != null) {
                    if (districtResult.getAMapException().getErrorCode() == AMapException.CODE_AMAP_SUCCESS) {
                        for (int i = 0; i < districtResult.getDistrict().size(); i++) {
                            for (int j = 0; j < districtResult.getDistrict().get(i).getSubDistrict().size(); j++) {
                                cityList.add(districtResult.getDistrict().get(i).getSubDistrict().get(j).getName());
                            }
                        }
                    } else {
                        makeToast(getString(R.string.toast_error_response_code));
                    }
                }
                selectCityAdapter.notifyDataSetChanged();
            }
        });
        search.searchDistrictAsyn();//开始搜索
    }

    /**
     * 获取所选城市的区县信息
     *
     * @param cityName
     */
    private void selectDistrict(final String cityName) {
        showLoadingDialog();
        DistrictSearch search = new DistrictSearch(this);
        DistrictSearchQuery query = new DistrictSearchQuery();
        query.setKeywords(cityName);//传入关键字
        query.setShowBoundary(true);//是否返回边界值
        search.setQuery(query);
        search.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
            @Override
            public void onDistrictSearched(DistrictResult districtResult) {
                // The loading dialog opened above is dismissed first, so it closes on every
                // outcome, including a null result.
                cancelLoadingDialog();
                districtList.clear();
                if (districtResult != null) {
                    if (districtResult.getAMapException().getErrorCode() == AMapException.CODE_AMAP_SUCCESS) {
                        if (districtResult.getDistrict().get(0).getSubDistrict() == null || districtResult.getDistrict().get(0).getSubDistrict().size() == 0) {
                            ProvinceCityDistrictData dataResult = new ProvinceCityDistrictData();
                            dataResult.setProvince(provinceName);
                            dataResult.setCity(districtResult.getDistrict().get(0).getName());
                            Intent intentData = new Intent();
                            intentData.putExtra(RESULT_CITY, dataResult);
                            CityListActivity.this.setResult(RESULT_OK, intentData);
                            CityListActivity.this.finish();
                        } else {
                            for (int i = 0; i < districtResult.getDistrict().get(0).getSubDistrict().size(); i++) {
                                districtList.add(districtResult.getDistrict().get(0).getSubDistrict().get(i).getName());
                            }
                            // 页面跳转
                            Intent intent = new Intent(CityListActivity.this, DistrictListActivity.class);
                            intent.putExtra(PROVINCE_NAME, provinceName);
                            // These two extras use literal keys rather than the constants above,
                            // so any reader of them must use the same strings.
                            intent.putExtra("cityName", districtResult.getDistrict().get(0).getName());
                            intent.putExtra("districtList", districtList);
                            startActivityForResult(intent, DistrictListActivity.REQUEST_CODE);
                        }
                    } else {
                        makeToast(getString(R.string.toast_error_response_code));
                    }
                }
            }
        });
        search.searchDistrictAsyn();//开始搜索
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK leaves this screen open. A district result read from the
        // resultDistrict extra is re-sent under RESULT_CITY and this screen finishes, so the
        // choice reaches whoever opened the city list. A null result is ignored.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case DistrictListActivity.REQUEST_CODE:
                ProvinceCityDistrictData dataResult = data.getExtras().getParcelable("resultDistrict");
                if (dataResult != null) {
                    Intent intentData = new Intent();
                    intentData.putExtra(RESULT_CITY, dataResult);
                    setResult(RESULT_OK, intentData);
                    finish();
                }
                break;
        }
    }

    @Override
    public void whenDestroy() {

    }

    /**
     * Pulling to refresh reloads the cities of the current province from AMap.
     */
    @Override
    public void onRefresh() {
        initData();
    }
}
