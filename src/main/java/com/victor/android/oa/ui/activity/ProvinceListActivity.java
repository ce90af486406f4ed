/*
 * Lets the user choose a province, and a city when the province has any, from the AMap district
 * search, and returns the result to the caller. A refresh runs initData, which fills provinceList
 * with the country's sub-districts for the adapter. Tapping a row runs selectCity, which searches
 * that province. With no sub-districts it returns the province directly; otherwise it opens
 * CityListActivity for a result, and onActivityResult forwards the chosen city. Both outcomes come
 * back under RESULT_PROVINCE as a ProvinceCityDistrictData.
 */
package com.victor.android.oa.ui.activity;

import android.app.Activity;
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
import com.victor.android.oa.base.tools.RefreshUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.model.ProvinceCityDistrictData;
import com.victor.android.oa.ui.adapter.SelectCityAdapter;

import java.util.ArrayList;

public class ProvinceListActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.rv_province)
    RecyclerView rvProvince;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * The names of the rows shown. The adapter holds this same list, so it is refilled in place.
     */
    private ArrayList<String> provinceList;
    /**
     * The city names of the last tapped province. The list is cleared on each search and passed to
     * CityListActivity.
     */
    private ArrayList<String> cityList;
    private SelectCityAdapter selectCityAdapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * The top-level search keyword. Its sub-districts become the province rows.
     */
    private static final String COUNTRY = "中国";

    public static final int REQUEST_CODE = 10010;
    public static final String RESULT_PROVINCE = "resultProvince";

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_province_list);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.title_action_bar_select_province));

        provinceList = new ArrayList<>();
        cityList = new ArrayList<>();

        swipeRefresh.setOnRefreshListener(this);

        linearLayoutManager = new LinearLayoutManager(this);
        rvProvince.setHasFixedSize(true);
        rvProvince.setLayoutManager(linearLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        rvProvince.addItemDecoration(itemDecoration);

        selectCityAdapter = new SelectCityAdapter(this, provinceList);
        rvProvince.setAdapter(selectCityAdapter);

        // The first province load is left to RefreshUtils.autoRefresh. onRefresh is what starts
        // the search.
        RefreshUtils.autoRefresh(swipeRefresh, this);

        selectCityAdapter.setOnItemClickListener(new SelectCityAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String province, int position) {
                selectCity(province);
            }
        });
    }

    /**
     * Searches for the country without boundary data and lists the names of the sub-districts of
     * every district in the result.
     */
    private void initData() {
        DistrictSearch search = new DistrictSearch(this);
        DistrictSearchQuery query = new DistrictSearchQuery();
        query.setKeywords(COUNTRY);
        query.setShowBoundary(false);
        search.setQuery(query);
        search.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
            @Override
            public void onDistrictSearched(DistrictResult districtResult) {
                swipeRefresh.setRefreshing(false);

                // The list is cleared before the result is checked, so a null result or a failed
                // search leaves an empty list after the notify below.
                provinceList.clear();
                if (districtResult != null) {
                    // A success code fills the list. Any other code shows a search-failed message.
                    if (districtResult.getAMapException().getErrorCode() == AMapException.CODE_AMAP_SUCCESS) {
                        for (int i = 0; i < districtResult.getDistrict().size(); i++) {
                            for (int j = 0; j < districtResult.getDistrict().get(i).getSubDistrict().size(); j++) {
                                provinceList.add(districtResult.getDistrict().get(i).getSubDistrict().get(j).getName());
                            }
                        }
                    } else {
                        makeToast(getString(R.string.al_search_fail));
                    }
                }
                selectCityAdapter.notifyDataSetChanged();

            }
        });
        search.searchDistrictAsyn();
    }

    /**
     * Shows a loading dialog, then searches the tapped province with boundary data. The callback
     * calls cancelLoadingDialog before any check, so the dialog goes away on every outcome,
     * including a null result.
     */
    private void selectCity(String province) {
        showLoadingDialog();
        DistrictSearch search = new DistrictSearch(this);
        DistrictSearchQuery query = new DistrictSearchQuery();
        query.setKeywords(province);
        query.setShowBoundary(true);
        search.setQuery(query);
        search.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
            @Override
            public void onDistrictSearched(DistrictResult districtResult) {
                cancelLoadingDialog();

                cityList.clear();
                if (districtResult != null) {
                    if (districtResult.getAMapException().getErrorCode() == AMapException.CODE_AMAP_SUCCESS) {
                        // Only the first returned district is used. A province whose sub-district
                        // list is null or empty is returned at once with only the province set. A
                        // province with cities goes on to the city picker.
                        if (districtResult.getDistrict().get(0).getSubDistrict() == null || districtResult.getDistrict().get(0).getSubDistrict().size() == 0) {
                            ProvinceCityDistrictData provinceCityDistrictData = new ProvinceCityDistrictData();
                            provinceCityDistrictData.setProvince(districtResult.getDistrict().get(0).getName());
                            Intent intent = new Intent();
                            intent.putExtra(RESULT_PROVINCE, provinceCityDistrictData);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            for (int i = 0; i < districtResult.getDistrict().get(0).getSubDistrict().size(); i++) {
                                cityList.add(districtResult.getDistrict().get(0).getSubDistrict().get(i).getName());
                            }
                            Intent intent = new Intent(ProvinceListActivity.this, CityListActivity.class);
                            intent.putExtra("provinceName", districtResult.getDistrict().get(0).getName());
                            intent.putExtra("cityList", cityList);
                            // The answer arrives in onActivityResult under
                            // CityListActivity.REQUEST_CODE.
                            startActivityForResult(intent, CityListActivity.REQUEST_CODE);
                        }
                    } else {
                        makeToast(getString(R.string.al_search_fail));
                    }
                }

            }
        });
        search.searchDistrictAsyn();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed child screen is ignored, so this screen stays open.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CityListActivity.REQUEST_CODE:
                // The city comes back as a ProvinceCityDistrictData and is forwarded under the
                // same RESULT_PROVINCE key the province-only path uses, so the caller reads one
                // extra either way. A null city keeps this screen open.
                ProvinceCityDistrictData city = data.getExtras().getParcelable("resultCity");
                if (city != null) {
                    Intent intent = new Intent();
                    intent.putExtra(RESULT_PROVINCE, city);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void whenDestroy() {

    }

    @Override
    public void onRefresh() {
        // Each pull-to-refresh reruns the country search and rebuilds the province list.
        initData();
    }
}
