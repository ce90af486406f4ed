/*
 * Builds a customer-list filter panel that lives inside a DrawerLayout: multi-select grids of
 * contract statuses and customer levels, a start and end date range, and a province, city,
 * district choice filled from the AMap district search. onCreateView binds the views and then runs
 * initViews, initData and initListeners in that order, because the drawer listener needs the
 * DrawerLayout that initViews finds. Selections are held in the ScreenData lists and in the text
 * of the date and region TextViews, and the int date fields are meaningful only while the matching
 * date text is non-empty. Pressing OK checks that the dates come as a pair, joins the selected
 * statuses into comma-separated strings, hands them with the date and region texts to the screen
 * listener, and closes the drawer.
 */
package com.victor.android.oa.ui.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.victor.android.oa.R;
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.base.tools.PopWindowUtil;
import com.victor.android.oa.base.tools.ResourceUtils;
import com.victor.android.oa.base.tools.ToastUtils;
import com.victor.android.oa.base.view.MyDatePickerDialog;
import com.victor.android.oa.model.ScreenData;
import com.victor.android.oa.ui.adapter.GridScreenAdapter;
import com.victor.android.oa.ui.adapter.NormalSelectListAdapter;
import com.victor.android.oa.ui.widget.OnCustomerListScreenListener;
import com.victor.android.oa.ui.widget.PictureGridView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 客户列表的筛选
 */
public class CustomerListScreenFragment extends Fragment implements View.OnClickListener {

    @Bind(R.id.btn_reset)
    Button btnReset;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.gv_contract_status)
    PictureGridView gvContractStatus;
    @Bind(R.id.gv_customer_level)
    PictureGridView gvCustomerLevel;
    @Bind(R.id.gv_product)
    PictureGridView gvProduct;
    @Bind(R.id.ll_product)
    LinearLayout llProduct;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @Bind(R.id.tv_province)
    TextView tvProvince;
    @Bind(R.id.rl_province)
    RelativeLayout rlProvince;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.rl_city)
    RelativeLayout rlCity;
    @Bind(R.id.tv_district)
    TextView tvDistrict;
    @Bind(R.id.rl_district)
    RelativeLayout rlDistrict;
    @Bind(R.id.sv)
    ScrollView sv;

    /**
     * Each grid has a list and an adapter that wraps that same list, so toggling a ScreenData in
     * the list and calling notifyDataSetChanged redraws its grid.
     */
    private GridScreenAdapter contractStatusAdapter;
    private ArrayList<ScreenData> contractStatusList;

    private GridScreenAdapter customerLevelAdapter;
    private ArrayList<ScreenData> customerLevelList;

    /**
     * initData never builds productList or productAdapter, which is why resetFilters and
     * confirmFilter check productList for null before using it.
     */
    private GridScreenAdapter productAdapter;
    private ArrayList<ScreenData> productList;

    /**
     * Last accepted start date, with the month zero-based as Calendar gives it. These fields are
     * seeded from today only when tvStartTime is empty.
     */
    private int startYear;
    private int startMonth;
    private int startDay;

    /**
     * Last accepted end date, also with a zero-based month. resetFilters clears only the text, so
     * these values are ignored whenever tvEndTime is empty.
     */
    private int endYear;
    private int endMonth;
    private int endDay;

    /**
     * Recomputed on every successful confirmFilter. The value is null when nothing is selected in
     * that grid, otherwise the selected statuses joined by commas.
     */
    private String contractStatusFilter;
    private String customerLevelFilter;
    private String productFilter;

    //区域列表
    private ArrayList<String> regionNames = new ArrayList<>();
    /**
     * One list backs every region popup. Each load clears and refills it, and the adapter that is
     * current at that moment is notified.
     */
    NormalSelectListAdapter regionAdapter;

    /**
     * confirmFilter calls this listener without a null check, so it must be set before the OK
     * button can be pressed.
     */
    private OnCustomerListScreenListener screenListener;

    /**
     * Found by initViews from the container. confirmFilter uses them to close the drawer once the
     * filter has been applied.
     */
    private DrawerLayout drawerLayout;
    private FrameLayout drawerContent;

    /**
     * Replaces any earlier listener. Only the most recently set one receives the filter values.
     */
    public void setScreenListener(OnCustomerListScreenListener screenListener) {
        this.screenListener = screenListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the root's layout params from the XML are not
        // applied. The container is used only later, in initViews.
        View view = inflater.inflate(R.layout.fragment_customer_list_screen, null);
        ButterKnife.bind(this, view);
        initViews(container);
        initData();
        initListeners();
        return view;
    }


    private void initViews(ViewGroup container) {
        // Requires the container to be a FrameLayout whose parent is a DrawerLayout. Any other
        // hierarchy makes one of these casts throw ClassCastException.
        drawerLayout = (DrawerLayout) container.getParent();
        drawerContent = (FrameLayout) container;
        // Every clickable row and both buttons share the single onClick, which dispatches on the
        // view id.
        rlStartTime.setOnClickListener(this);
        rlEndTime.setOnClickListener(this);
        rlProvince.setOnClickListener(this);
        rlCity.setOnClickListener(this);
        rlDistrict.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    /**
     * Only contract status and customer level get data, so the product grid stays empty.
     */
    private void initData() {
        initContractStatus();
        initCustomerLevel();
    }

    private void initContractStatus() {
        // The names and the status codes are paired by index. The status array must be at least as
        // long as the name array, and any extra codes are ignored.
        String[] names = ResourceUtils.getStringArray(R.array.contract_status_name);
        String[] statuses = ResourceUtils.getStringArray(R.array.contract_status);
        contractStatusList = new ArrayList<>();
        for (int i = 0 ; i < names.length ; i ++) {
            ScreenData sd = new ScreenData();
            sd.setName(names[i]);
            sd.setStatus(statuses[i]);
            contractStatusList.add(sd);
        }
        // The grid shows the names. getStatus is what confirmFilter later sends for each selected
        // entry.
        contractStatusAdapter = new GridScreenAdapter(getActivity(), contractStatusList);
        gvContractStatus.setAdapter(contractStatusAdapter);
    }

    private void initCustomerLevel() {
        // Same pairing by index as for contract status, using the customer-level arrays.
        String[] names = ResourceUtils.getStringArray(R.array.customer_level_name);
        String[] statuses = ResourceUtils.getStringArray(R.array.customer_levels);
        customerLevelList = new ArrayList<>();
        for (int i = 0 ; i < names.length ; i ++) {
            ScreenData sd = new ScreenData();
            sd.setName(names[i]);
            sd.setStatus(statuses[i]);
            customerLevelList.add(sd);
        }
        customerLevelAdapter = new GridScreenAdapter(getActivity(), customerLevelList);
        gvCustomerLevel.setAdapter(customerLevelAdapter);
    }

    private void initListeners() {
        //隐藏软键盘
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                //隐藏软键盘
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                //隐藏软键盘
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }

        });

        // Each grid is multi-select: a tap flips that entry's isSelect flag and refreshes the
        // grid, and entries never deselect one another.
        gvContractStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ScreenData sd = contractStatusList.get(position);
                if (sd.isSelect()) {
                    sd.setSelect(false);
                    contractStatusAdapter.notifyDataSetChanged();
                } else {
                    sd.setSelect(true);
                    contractStatusAdapter.notifyDataSetChanged();
                }
            }
        });
        gvCustomerLevel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ScreenData sd = customerLevelList.get(position);
                if (sd.isSelect()) {
                    sd.setSelect(false);
                    customerLevelAdapter.notifyDataSetChanged();
                } else {
                    sd.setSelect(true);
                    customerLevelAdapter.notifyDataSetChanged();
                }
            }
        });
        // Reads productList and productAdapter, both of which stay null unless built elsewhere.
        gvProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ScreenData sd = productList.get(position);
                if (sd.isSelect()) {
                    sd.setSelect(false);
                    productAdapter.notifyDataSetChanged();
                } else {
                    sd.setSelect(true);
                    productAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * 选择开始日期
     */
    private void pickStartDate() {
        // When no start date has been chosen yet, the dialog opens on today. Otherwise it reopens
        // on the last accepted start date.
        if (TextUtils.isEmpty(tvStartTime.getText())) {
            Calendar c = Calendar.getInstance();
            startYear = c.get(Calendar.YEAR);
            startMonth = c.get(Calendar.MONTH);
            startDay = c.get(Calendar.DAY_OF_MONTH);
        }
        MyDatePickerDialog dialog = new MyDatePickerDialog(getActivity(),
                R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                // The chosen start is kept when no end date is set, or when
                // DateUtils.isDateNotAfter returns true for the chosen start and the stored end.
                // Both months are shifted to be one-based for that call. If the check fails, a
                // toast is shown and the fields are left unchanged.
                if (TextUtils.isEmpty(tvEndTime.getText()) || DateUtils.isDateNotAfter(year, month + 1, dayOfMonth,
                        endYear, endMonth + 1,
                        endDay)) {
                    startYear = year;
                    startMonth = month;
                    startDay = dayOfMonth;
                    // The display is year-month-day with a one-based month and no zero padding.
                    // For example, month index 2 with day 5 gives ...-3-5.
                    tvStartTime.setText(startYear + "-" + (startMonth + 1) + "-" + startDay);
                } else {
                    ToastUtils.showToast(getString(R.string.prize_start_time_not_after_end_time));
                }

            }
        }, startYear, startMonth, startDay);
        DatePicker datePicker = dialog.getDatePicker();
        dialog.setCanceledOnTouchOutside(true);
        // The max date is now, so neither picker can choose a future date.
        datePicker.setMaxDate(new Date().getTime());
        dialog.show();
    }

    /**
     * 选择结束日期
     */
    private void pickEndDate() {
        // Mirrors pickStartDate: the dialog opens on today when tvEndTime is empty, otherwise on
        // the last accepted end date.
        if (TextUtils.isEmpty(tvEndTime.getText())) {
            Calendar c = Calendar.getInstance();
            endYear = c.get(Calendar.YEAR);
            endMonth = c.get(Calendar.MONTH);
            endDay = c.get(Calendar.DAY_OF_MONTH);
        }
        MyDatePickerDialog dialog = new MyDatePickerDialog(getActivity(),
                R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                // Here the stored start is compared against the newly chosen end. The end is
                // accepted when no start is set or when the check passes.
                if (TextUtils.isEmpty(tvStartTime.getText()) || DateUtils.isDateNotAfter(startYear, startMonth + 1, startDay,
                        year, month + 1,
                        dayOfMonth)) {
                    endYear = year;
                    endMonth = month;
                    endDay = dayOfMonth;
                    tvEndTime.setText(endYear + "-" + (endMonth + 1) + "-" + endDay);
                } else {
                    ToastUtils.showToast(getString(R.string.prize_end_time_not_before_start_time));
                }

            }
        }, endYear, endMonth, endDay);
        DatePicker datePicker = dialog.getDatePicker();
        dialog.setCanceledOnTouchOutside(true);
        datePicker.setMaxDate(new Date().getTime());
        dialog.show();
    }

    /**
     * Clears only what is shown. The filter strings keep their old values until the next
     * confirmFilter recomputes them, and nothing is sent to the listener here.
     */
    private void resetFilters() {
        tvStartTime.setText("");
        tvEndTime.setText("");
        tvProvince.setText("");
        tvCity.setText("");
        tvDistrict.setText("");
        for (int i = 0; i < contractStatusList.size(); i++) {
            contractStatusList.get(i).setSelect(false);
        }
        contractStatusAdapter.notifyDataSetChanged();

        for (int i = 0; i < customerLevelList.size(); i++) {
            customerLevelList.get(i).setSelect(false);
        }
        customerLevelAdapter.notifyDataSetChanged();

        if (productList != null) {
            for (int i = 0; i < productList.size(); i++) {
                productList.get(i).setSelect(false);
            }
            productAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 确认筛选
     */
    private void confirmFilter() {
        // The dates must be both set or both empty. A lone start or a lone end only shows a toast,
        // and the drawer stays open.
        if (!TextUtils.isEmpty(tvStartTime.getText()) && TextUtils.isEmpty(tvEndTime.getText())) {
            ToastUtils.showToast(getString(R.string.prize_toast_select_end_time));
        } else if (TextUtils.isEmpty(tvStartTime.getText()) && !TextUtils.isEmpty(tvEndTime.getText())) {
            ToastUtils.showToast(getString(R.string.prize_toast_select_start_time));
        } else {
            StringBuilder contractStatuses = new StringBuilder();
            StringBuilder customerLevels = new StringBuilder();
            StringBuilder products = new StringBuilder();
            // Each selected status is appended with a leading comma, and substring(1) then drops
            // the first comma. For example, selected codes 2 and 5 give ",2,5", which becomes
            // "2,5".
            for (int i = 0; i < contractStatusList.size(); i++) {
                if (contractStatusList.get(i).isSelect()) {
                    contractStatuses.append(",");
                    contractStatuses.append(contractStatusList.get(i).getStatus());
                }
            }
            if (contractStatuses.length() > 0) {
                contractStatusFilter = contractStatuses.toString().substring(1, contractStatuses.length());
            } else {
                contractStatusFilter = null;
            }
            for (int i = 0; i < customerLevelList.size(); i++) {
                if (customerLevelList.get(i).isSelect()) {
                    customerLevels.append(",");
                    customerLevels.append(customerLevelList.get(i).getStatus());
                }
            }
            if (customerLevels.length() > 0) {
                customerLevelFilter = customerLevels.toString().substring(1, customerLevels.length());
            } else {
                customerLevelFilter = null;
            }
            // When productList is null, productFilter is neither recomputed nor cleared.
            if (productList != null) {
                for (int i = 0; i < productList.size(); i++) {
                    if (productList.get(i).isSelect()) {
                        products.append(",");
                        products.append(productList.get(i).getStatus());
                    }
                }
                if (products.length() > 0) {
                    productFilter = products.toString().substring(1, products.length());
                } else {
                    productFilter = null;
                }
            }


            // Dates and regions are passed as their displayed text, so an unset date or region
            // arrives as an empty string rather than null.
            screenListener.onScreenListener(contractStatusFilter, customerLevelFilter,
                    tvStartTime.getText().toString(), tvEndTime.getText().toString(),
                    tvProvince.getText().toString(), tvCity.getText().toString(),
                    tvDistrict.getText().toString());
            drawerLayout.closeDrawer(drawerContent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so nothing may touch them until onCreateView
        // binds again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_start_time:
                pickStartDate();
                break;
            case R.id.rl_end_time:
                pickEndDate();
                break;
            // The region levels are passed as the strings 1, 2 and 3, which showRegionPicker maps
            // to its loaders.
            case R.id.rl_province:
                showRegionPicker(tvProvince, "1");
                break;
            case R.id.rl_city:
                // A city needs a chosen province and a district needs a chosen city, because the
                // parent's name is the search keyword. Without one, only a toast is shown.
                if (TextUtils.isEmpty(tvProvince.getText())) {
                    ToastUtils.showToast("\u8bf7\u5148\u9009\u62e9\u7701");
                } else {
                    showRegionPicker(tvCity, "2");
                }
                break;
            case R.id.rl_district:
                if (TextUtils.isEmpty(tvCity.getText())) {
                    ToastUtils.showToast("\u8bf7\u5148\u9009\u62e9\u5e02");
                } else {
                    showRegionPicker(tvDistrict, "3");
                }
                break;
            case R.id.btn_reset:
                resetFilters();
                break;
            case R.id.btn_ok:
                confirmFilter();
                break;
            default:
                break;
        }
    }

    /**
     * The search is started first and runs asynchronously. Its callback fills the shared
     * regionNames and notifies the adapter created below, since the callback reads the
     * regionAdapter field when it fires.
     */
    private void showRegionPicker(final TextView textView, String regionLevel) {
        switch (regionLevel) {
            case "1":
                loadProvinces();
                break;
            case "2":
                // Levels 2 and 3 both search by the parent's displayed name and list the children
                // of the first match.
                loadSubDistricts(tvProvince.getText().toString());
                break;
            case "3":
                loadSubDistricts(tvCity.getText().toString());
                break;
            default:
                break;
        }
        // A new popup view and a new adapter are built on every call, and every adapter wraps the
        // same regionNames list.
        View popRegionView = View.inflate(getActivity(), R.layout.pop_normal_select_view, null);
        RecyclerView rvRegion = (RecyclerView) popRegionView.findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvRegion.setHasFixedSize(true);
        rvRegion.setLayoutManager(layoutManager);
        //添加分割线
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.recycle_divider));
        rvRegion.addItemDecoration(divider);
        regionAdapter = new NormalSelectListAdapter(getActivity(), regionNames);
        rvRegion.setAdapter(regionAdapter);
        //条目点击事件
        regionAdapter.setOnItemClickListener(new NormalSelectListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String name, int position) {
                // Picking a name sets the target TextView and clears the lower levels when it changes.
                if (!name.equals(textView.getText().toString())) {
                    if (textView == tvProvince) {
                        tvCity.setText("");
                        tvDistrict.setText("");
                    } else if (textView == tvCity) {
                        tvDistrict.setText("");
                    }
                }
                textView.setText(name);
                PopWindowUtil.getInstance().setOnDismissListener(new PopWindowUtil.OnDismissListener() {
                });
            }
        });

        // The popup fills the width and is shown at the bottom, anchored on the scroll view.
        PopWindowUtil.getInstance().initPopWindow(getActivity(), sv, popRegionView, ViewGroup.LayoutParams.MATCH_PARENT).showPopWindow(getActivity(), sv, popRegionView, Gravity.BOTTOM, R.style.PopWindowAnimStyle);
    }

    /**
     * 加载第一级省
     */
    private void loadProvinces() {
        // Searches a fixed keyword with boundaries off and reads two levels: every sub-district of
        // every top-level match is added as a name.
        DistrictSearch search = new DistrictSearch(getActivity());
        DistrictSearchQuery query = new DistrictSearchQuery();
        query.setKeywords("\u4e2d\u56fd");
        query.setShowBoundary(false);
        search.setQuery(query);

        search.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
            @Override
            public void onDistrictSearched(DistrictResult districtResult) {
                regionNames.clear();
                // Only a non-null result with error code 1000 is read. Any other result leaves the
                // list empty.
                if (districtResult != null && districtResult.getAMapException().getErrorCode() == AMapException.CODE_AMAP_SUCCESS) {
                    DistrictItem countryItem;
                    DistrictItem proviceItem;
                    for (int i = 0; i < districtResult.getDistrict().size(); i++) {
                        countryItem = districtResult.getDistrict().get(i);
                        for (int j = 0; j < countryItem.getSubDistrict().size(); j++) {
                            proviceItem = countryItem.getSubDistrict().get(j);
                            regionNames.add(proviceItem.getName());
                        }
                    }
                }
                // The adapter is notified even on failure, so a failed search shows an empty list.
                regionAdapter.notifyDataSetChanged();
            }
        });

        search.searchDistrictAsyn();
    }

    private void loadSubDistricts(String provinceName) {
        // Boundary data is requested here, unlike loadProvinces, and only the names of the first
        // match's sub-districts are used.
        DistrictSearch search = new DistrictSearch(getActivity());
        DistrictSearchQuery query = new DistrictSearchQuery();
        query.setKeywords(provinceName);
        query.setShowBoundary(true);
        search.setQuery(query);

        search.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
            @Override
            public void onDistrictSearched(DistrictResult districtResult) {
                regionNames.clear();
                // The list is cleared and redrawn before the result is checked, so stale names
                // from the previous level never stay on screen.
                regionAdapter.notifyDataSetChanged();
                if (districtResult != null && districtResult.getAMapException().getErrorCode() == AMapException.CODE_AMAP_SUCCESS) {
                    // Only the first match is used. If it has no children, the list stays cleared.
                    if (districtResult.getDistrict().get(0).getSubDistrict() == null || districtResult.getDistrict().get(0).getSubDistrict().size() == 0) {
                        return;
                    }
                    DistrictItem provinceItem = districtResult.getDistrict().get(0);
                    DistrictItem cityItem;
                    for (int i = 0; i < provinceItem.getSubDistrict().size(); i++) {
                        cityItem = provinceItem.getSubDistrict().get(i);
                        regionNames.add(cityItem.getName());
                    }
                    regionAdapter.notifyDataSetChanged();
                }

            }
        });

        search.searchDistrictAsyn();
    }
}
