/*
 * Runs a customer filter panel inside a drawer: the user toggles contract status, customer level
 * and optional product entries in three grids and picks a start and an end date. onCreateView
 * binds the layout, takes the drawer from its container, fills the two fixed grids from paired
 * string arrays and wires the click listeners; setProductData adds the product grid later.
 * Selection state lives on the ScreenData items themselves. resetFilters clears it, and
 * confirmFilters turns it into comma-joined value strings for the OnCustomerScreenListener before
 * closing the drawer.
 */
package com.victor.android.oa.ui.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.base.tools.ResourceUtils;
import com.victor.android.oa.base.tools.ToastUtils;
import com.victor.android.oa.base.view.MyDatePickerDialog;
import com.victor.android.oa.model.ScreenData;
import com.victor.android.oa.ui.adapter.GridScreenAdapter;
import com.victor.android.oa.ui.widget.OnCustomerScreenListener;
import com.victor.android.oa.ui.widget.PictureGridView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CustomerScreenFragment extends Fragment implements View.OnClickListener {
    @Bind(R.id.btnReset)
    Button btnReset;
    @Bind(R.id.btnOk)
    Button btnOk;
    @Bind(R.id.gvContractStatus)
    PictureGridView gvContractStatus;
    @Bind(R.id.gvCustomerLevel)
    PictureGridView gvCustomerLevel;
    @Bind(R.id.gvProduct)
    PictureGridView gvProduct;
    @Bind(R.id.llProduct)
    LinearLayout llProduct;

    @Bind(R.id.tvStartTime)
    TextView tvStartTime;
    @Bind(R.id.rlStartTime)
    RelativeLayout rlStartTime;
    @Bind(R.id.tvEndTime)
    TextView tvEndTime;
    @Bind(R.id.rlEndTime)
    RelativeLayout rlEndTime;

    /**
     * Each adapter draws from the matching list below, so an item toggle must be followed by
     * notifyDataSetChanged on the same adapter.
     */
    private GridScreenAdapter contractStatusAdapter;
    private GridScreenAdapter customerLevelAdapter;
    private GridScreenAdapter productAdapter;

    /**
     * Taken from the container in initViews; confirmFilters closes drawerLayout on drawerFrame.
     */
    private DrawerLayout drawerLayout;
    private FrameLayout drawerFrame;
    /**
     * Months follow Calendar's 0-based numbering, as the DatePicker reports them; one is added
     * only for display and for the date comparison. These values survive a reset, but an empty
     * date label makes the picker reseed them from today.
     */
    private int startYear, startMonth, startDay;
    private int endYear, endMonth, endDay;

    /**
     * Selection is stored on these items, so each list and its grid's adapter share one set of
     * objects; productData stays null until setProductData runs.
     */
    private ArrayList<ScreenData> contractStatusData;
    private ArrayList<ScreenData> customerLevelData;
    private ArrayList<ScreenData> productData;

    /**
     * Results of the last confirm: the comma-joined status values of the selected items, or null
     * when nothing in that group is selected.
     */
    private String contractStatusIds;
    private String customerLevelIds;
    private String productIds;
    /**
     * Must be set before the OK button is pressed, since confirmFilters calls it without a check.
     */
    private OnCustomerScreenListener screenListener;

    public void setScreenListener(OnCustomerScreenListener screenListener) {
        this.screenListener = screenListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_screen, null);
        ButterKnife.bind(this, view);
        initViews(container);
        initGrids();
        setGridItemListeners();
        return view;
    }

    private void initViews(ViewGroup container) {
        // Assumes the container is a FrameLayout placed directly inside a DrawerLayout; any other
        // parent makes these casts throw.
        drawerLayout = (DrawerLayout) container.getParent();
        drawerFrame = (FrameLayout) container;
        rlStartTime.setOnClickListener(this);
        rlEndTime.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    private void initGrids() {
        initContractStatusGrid();
        initCustomerLevelGrid();
    }

    private void initContractStatusGrid() {
        String[] contractStatusNames = ResourceUtils.getStringArray(R.array.capacity_status_array);
        String[] contractStatusValues = ResourceUtils.getStringArray(R.array.capacity_value_array);
        contractStatusData = new ArrayList<>();
        // Names and values are paired by index, so the value array needs at least as many entries
        // as the name array; the status stored on each item is what confirmFilters later sends.
        for (int i = 0; i < contractStatusNames.length; i++) {
            ScreenData data = new ScreenData();
            data.setName(contractStatusNames[i]);
            data.setStatus(contractStatusValues[i]);
            contractStatusData.add(data);
        }
        contractStatusAdapter = new GridScreenAdapter(getActivity(), contractStatusData);
        gvContractStatus.setAdapter(contractStatusAdapter);
    }

    private void initCustomerLevelGrid() {
        // Same index pairing of names and values as the contract status grid.
        String[] level = ResourceUtils.getStringArray(R.array.customer_level_array2);
        String[] levelValue = ResourceUtils.getStringArray(R.array.customer_level_value_array2);
        customerLevelData = new ArrayList<>();
        for (int i = 0; i < level.length; i++) {
            ScreenData data = new ScreenData();
            data.setName(level[i]);
            data.setStatus(levelValue[i]);
            customerLevelData.add(data);
        }
        customerLevelAdapter = new GridScreenAdapter(getActivity(), customerLevelData);
        gvCustomerLevel.setAdapter(customerLevelAdapter);
    }

    private void initProductGrid() {
        // Only reached from setProductData with a non-empty list, so the product grid has no
        // adapter when no products were supplied.
        productAdapter = new GridScreenAdapter(getActivity(), productData);
        gvProduct.setAdapter(productAdapter);
    }

    private void setGridItemListeners() {
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
                            @Override
                            public void onDrawerSlide(View drawerView, float slideOffset) {

                            }

                            @Override
                            public void onDrawerOpened(View drawerView) {
                                // Opening or closing the drawer hides any soft keyboard shown for
                                // this window, found through the decor view's window token.
                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                                        Context.INPUT_METHOD_SERVICE);
                                if (imm != null) {
                                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                                }
                            }

                            @Override
                            public void onDrawerClosed(View drawerView) {
                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                                        Context.INPUT_METHOD_SERVICE);
                                if (imm != null) {
                                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                                }
                            }

                            @Override
                            public void onDrawerStateChanged(int newState) {

                            }
                        }
        );
        gvContractStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Each tap flips the item's selection and redraws the grid; nothing is sent here,
                // as confirmFilters reads the flags later.
                ScreenData data = contractStatusData.get(position);
                if (data.isSelect()) {
                    data.setSelect(false);
                    contractStatusAdapter.notifyDataSetChanged();
                } else {
                    data.setSelect(true);
                    contractStatusAdapter.notifyDataSetChanged();
                }
            }
        });
        gvCustomerLevel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                ScreenData data = customerLevelData.get(position);
                if (data.isSelect()) {
                    data.setSelect(false);
                    customerLevelAdapter.notifyDataSetChanged();
                } else {
                    data.setSelect(true);
                    customerLevelAdapter.notifyDataSetChanged();
                }
            }
        });
        gvProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // productData is non-null here once setProductData has supplied items.
                ScreenData data = productData.get(position);
                if (data.isSelect()) {
                    data.setSelect(false);
                    productAdapter.notifyDataSetChanged();
                } else {
                    data.setSelect(true);
                    productAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Must be called after onCreateView, since it touches the bound llProduct. An empty list is
     * still stored, so reset and confirm loop over zero items, but the product row is not made
     * visible and gets no adapter.
     */
    public void setProductData(ArrayList<ScreenData> productData) {
        this.productData = productData;
        if (productData.size() != 0) {
            llProduct.setVisibility(View.VISIBLE);
            initProductGrid();
        }
    }

    /**
     * show start date picker
     */
    private void showStartDatePicker() {
        // With no start date chosen yet, the dialog opens on today; after a pick it reopens on the
        // stored date.
        if (TextUtils.isEmpty(tvStartTime.getText())) {
            Calendar startDate = Calendar.getInstance();
            startYear = startDate.get(Calendar.YEAR);
            startMonth = startDate.get(Calendar.MONTH);
            startDay = startDate.get(Calendar.DAY_OF_MONTH);
        }
        MyDatePickerDialog startPickerDialog = new MyDatePickerDialog(getActivity(), R.style.MyDialogTheme,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {

                        // A start later than an already chosen end is refused with a toast and the
                        // previous start is kept; the comparison is given 1-based months.
                        if (!TextUtils.isEmpty(tvEndTime.getText()) &&
                                !DateUtils.isDateNotAfter(year, month + 1, day, endYear, endMonth + 1, endDay)) {
                            ToastUtils.showToast(getString(R.string.start_time_should_less_than_end_time_to_save));
                        } else {
                            startYear = year;
                            startMonth = month;
                            startDay = day;
                            // Displayed as year-month-day with no zero padding; for example, a
                            // pick with month index 2 and day 5 shows as the year followed by
                            // "-3-5".
                            tvStartTime.setText(startYear + "-" + (startMonth + 1) + "-" + startDay);
                        }

                    }
                }, startYear, startMonth, startDay);
        DatePicker datePicker = startPickerDialog.getDatePicker();
        startPickerDialog.setCanceledOnTouchOutside(true);
        // Dates after the current moment cannot be picked.
        datePicker.setMaxDate(new Date().getTime());
        startPickerDialog.show();
    }

    private void showEndDatePicker() {
        if (TextUtils.isEmpty(tvEndTime.getText())) {
            Calendar endDate = Calendar.getInstance();
            endYear = endDate.get(Calendar.YEAR);
            endMonth = endDate.get(Calendar.MONTH);
            endDay = endDate.get(Calendar.DAY_OF_MONTH);
        }
        MyDatePickerDialog endPickerDialog = new MyDatePickerDialog(getActivity(), R.style.MyDialogTheme,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // Mirror of the start check: an end earlier than an already chosen start
                        // is refused and the previous end is kept.
                        if (!TextUtils.isEmpty(tvStartTime.getText()) &&
                                !DateUtils.isDateNotAfter(startYear, startMonth + 1, startDay, year, month + 1, day)) {
                            ToastUtils.showToast(getString(R.string.end_time_should_less_than_start_time_to_save));
                        } else {
                            endYear = year;
                            endMonth = month;
                            endDay = day;
                            tvEndTime.setText(endYear + "-" + (endMonth + 1) + "-" + endDay);
                        }
                    }
                }, endYear, endMonth, endDay);
        DatePicker datePicker = endPickerDialog.getDatePicker();
        endPickerDialog.setCanceledOnTouchOutside(true);
        datePicker.setMaxDate(new Date().getTime());
        endPickerDialog.show();
    }

    /**
     * reset starttime, endtime and filters
     */
    private void resetFilters() {
        // Clearing the labels is enough to reset the dates, because the stored year, month and day
        // fields are reseeded from today when a picker next opens on an empty label.
        tvStartTime.setText("");
        tvEndTime.setText("");

        for (int i = 0; i < contractStatusData.size(); i++) {
            contractStatusData.get(i).setSelect(false);
        }
        contractStatusAdapter.notifyDataSetChanged();

        for (int i = 0; i < customerLevelData.size(); i++) {
            customerLevelData.get(i).setSelect(false);
        }
        customerLevelAdapter.notifyDataSetChanged();

        if (productData != null) {
            for (int i = 0; i < productData.size(); i++) {
                productData.get(i).setSelect(false);
            }
            // the product grid only gets an adapter when products were supplied
            if (productAdapter != null) {
                productAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * check the date range and pass the selected filters to the listener, then close the drawer
     */
    private void confirmFilters() {
        // A single chosen date is refused with a toast; both or neither pass, and with neither the
        // listener receives two empty strings.
        if (!TextUtils.isEmpty(tvStartTime.getText()) && TextUtils.isEmpty(tvEndTime.getText())) {
            ToastUtils.showToast(getString(R.string.settle_not_null));
        } else if (TextUtils.isEmpty(tvStartTime.getText()) && !TextUtils.isEmpty(tvEndTime.getText())) {
            ToastUtils.showToast(getString(R.string.pl_choose_startime));
        } else {

            StringBuilder contractStatusStr = new StringBuilder();
            StringBuilder customerLevelStr = new StringBuilder();
            StringBuilder productStr = new StringBuilder();

            for (int i = 0; i < contractStatusData.size(); i++) {
                if (contractStatusData.get(i).isSelect()) {
                    // A comma goes before every selected value and the leading one is cut off
                    // afterwards; for example, selected values x and z build ",x,z" and become
                    // "x,z".
                    contractStatusStr.append(",");
                    contractStatusStr.append(contractStatusData.get(i).getStatus());
                }
            }
            // An empty builder means no selection, which is reported as null rather than as an
            // empty string.
            if (contractStatusStr.length() > 0) {
                contractStatusIds = contractStatusStr.toString().substring(1, contractStatusStr.length());
            } else {
                contractStatusIds = null;
            }

            for (int i = 0; i < customerLevelData.size(); i++) {
                if (customerLevelData.get(i).isSelect()) {
                    customerLevelStr.append(",");
                    customerLevelStr.append(customerLevelData.get(i).getStatus());
                }
            }
            if (customerLevelStr.length() > 0) {
                customerLevelIds = customerLevelStr.toString().substring(1, customerLevelStr.length());
            } else {
                customerLevelIds = null;
            }

            // When no product list was supplied, productIds is not recomputed.
            if(productData != null) {
                for (int i = 0; i < productData.size(); i++) {
                    if (productData.get(i).isSelect()) {
                        productStr.append(",");
                        productStr.append(productData.get(i).getStatus());
                    }
                }
                if (productStr.length() > 0) {
                    productIds = productStr.toString().substring(1, productStr.length());
                } else {
                    productIds = null;
                }
            }
            // Dates go out as the label text, in the same unpadded year-month-day form shown on
            // screen.
            screenListener.onScreenListener(contractStatusIds, customerLevelIds, productIds, tvStartTime.getText().toString(), tvEndTime.getText().toString());
            // The drawer closes only on a valid confirm; a rejected date pair leaves it open.
            drawerLayout.closeDrawer(drawerFrame);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which the click, date and drawer callbacks all read.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id for the four views registered in initViews; the grids use their
        // own item listeners instead.
        switch (v.getId()) {
            case R.id.rlStartTime:
                showStartDatePicker();
                break;
            case R.id.rlEndTime:
                showEndDatePicker();
                break;
            case R.id.btnReset:
                resetFilters();
                break;
            case R.id.btnOk:
                confirmFilters();
                break;
            default:
                break;
        }
    }
}
