/*
 * Drives a right-hand drawer filter panel where the user picks a year in a date picker, toggles
 * months and products in two grids, and then either clears everything or reports the choices. The
 * month and product lists hold ScreenData items whose select flags are flipped by grid taps and
 * later read by the reset and confirm steps. Confirming joins the status values of the selected
 * items with commas, hands them with the year text to the listener, and closes the drawer.
 * onCreateView must run before setProductItems, which touches a bound view, and the listener must
 * be set before confirming.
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
import com.victor.android.oa.base.tools.ResourceUtils;
import com.victor.android.oa.base.view.FixedHoloDatePickerDialog;
import com.victor.android.oa.model.ScreenData;
import com.victor.android.oa.ui.adapter.GridScreenAdapter;
import com.victor.android.oa.ui.widget.OnRemitAchievementListener;
import com.victor.android.oa.ui.widget.PictureGridView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 侧边栏筛选界面
 */
public class RemitAchievementScreenFragment extends Fragment implements View.OnClickListener{

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and nulled in onDestroyView, so
     * they are only usable between those two calls.
     */
    @Bind(R.id.btnReset)
    Button btnReset;
    @Bind(R.id.btnOk)
    Button btnOk;
    @Bind(R.id.tvYear)
    TextView tvYear;
    @Bind(R.id.llProduct)
    LinearLayout llProduct;
    @Bind(R.id.rlYear)
    RelativeLayout rlYear;
    @Bind(R.id.gvMonth)
    PictureGridView gvMonth;
    @Bind(R.id.gvProduct)
    PictureGridView gvProduct;

    /**
     * drawerLayout and contentFrame are taken from the container in initViews; contentFrame is the
     * drawer child that is closed after confirming.
     */
    private DrawerLayout drawerLayout;
    private FrameLayout contentFrame;
    private OnRemitAchievementListener listener;

    /**
     * productItems stays null until setProductItems is called, so the reset and confirm steps
     * check it before looping.
     */
    private ArrayList<ScreenData> monthItems;
    private ArrayList<ScreenData> productItems;
    private GridScreenAdapter monthAdapter;
    private GridScreenAdapter productAdapter;
    /**
     * Last date chosen in the picker, used as its starting date; month is zero-based, as returned
     * by Calendar.MONTH and the picker.
     */
    private int year,month,day;
    /**
     * Comma-joined status values of the selected items, or null when none are selected;
     * selectedProducts is not reassigned while productItems is null.
     */
    private String selectedMonths,selectedProducts;

    public void setListener(OnRemitAchievementListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.right_sidebar_layout, null);
        // Binding has to happen before initViews and setupListeners, which use the bound views.
        ButterKnife.bind(this,view);
        initViews(container);
        setupContent();
        setupListeners();
        return view;
    }

    private void initViews(ViewGroup container) {
        // The container must be a FrameLayout whose parent is a DrawerLayout, otherwise these
        // casts throw ClassCastException.
        drawerLayout = (DrawerLayout) container.getParent();
        contentFrame = (FrameLayout) container;
        rlYear.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    private void setupContent() {
        initMonthGrid();
    }

    private void setupListeners(){
        // On both opening and closing the drawer, the soft keyboard is hidden using the window
        // token of the activity's decor view.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if(imm!=null){
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if(imm!=null){
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        gvMonth.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // A tap flips the tapped item's select flag, and notifyDataSetChanged makes the
                // grid redraw with the new state.
                ScreenData data = monthItems.get(position);
                if(data.isSelect()){
                    data.setSelect(false);
                    monthAdapter.notifyDataSetChanged();
                }else{
                    data.setSelect(true);
                    monthAdapter.notifyDataSetChanged();
                }
            }
        });
        gvProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                ScreenData data = productItems.get(position);
                if(data.isSelect()){
                    data.setSelect(false);
                    productAdapter.notifyDataSetChanged();
                }else{
                    data.setSelect(true);
                    productAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Names and numbers are paired by index, so the number array must be at least as long as the
     * name array; each number becomes the item's status value that confirm reports.
     */
    private void initMonthGrid() {
        String[] monthName = ResourceUtils.getStringArray(R.array.month_name_array);
        String[] monthNumber = ResourceUtils.getStringArray(R.array.month_number_array);
        monthItems = new ArrayList<>();
        for (int i = 0; i < monthName.length; i++) {
            ScreenData item = new ScreenData();
            item.setName(monthName[i]);
            item.setStatus(monthNumber[i]);
            monthItems.add(item);
        }
        monthAdapter = new GridScreenAdapter(getActivity(),monthItems);
        gvMonth.setAdapter(monthAdapter);
    }

    private void initProductGrid(){
        productAdapter = new GridScreenAdapter(getActivity(),productItems);
        gvProduct.setAdapter(productAdapter);
    }

    /**
     * Only a non-empty list shows the product section and creates productAdapter; an empty list
     * leaves the section's visibility unchanged and productAdapter null.
     */
    public void setProductItems(ArrayList<ScreenData> productItems){
        this.productItems = productItems;
        if(productItems.size()!=0){
            llProduct.setVisibility(View.VISIBLE);
            initProductGrid();
        }
    }

    private void showDatePicker(){
        // With no year shown yet, the picker starts at today's date; otherwise it reopens on the
        // last date chosen.
        if(TextUtils.isEmpty(tvYear.getText())){
            Calendar ca = Calendar.getInstance();
            year = ca.get(Calendar.YEAR);
            month = ca.get(Calendar.MONTH);
            day = ca.get(Calendar.DATE);
        }
        FixedHoloDatePickerDialog datePickerDialog = new FixedHoloDatePickerDialog(getActivity(), R.style.DatePickerDialogTheme,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int selectYear, int selectMonth, int dayOfMonth) {
                        year = selectYear;
                        month = selectMonth;
                        day = dayOfMonth;
                        // Only the year is shown, so the month and day picked are kept in the
                        // fields but not displayed.
                        tvYear.setText(year + "");
                    }
                }, year, month, day);
        datePickerDialog.setCloseMonth(true);
        DatePicker dp = datePickerDialog.getDatePicker();
        datePickerDialog.setCanceledOnTouchOutside(true);
        // Capping the picker at the current time keeps future dates out of reach.
        dp.setMaxDate(new Date().getTime());
        datePickerDialog.onDateChanged(datePickerDialog.getDatePicker(), year , month, day);
        datePickerDialog.show();
        datePickerDialog.setHasNoDay(true);
        datePickerDialog.setHasNoMonth(true);
    }

    private void resetFilters(){
        // Clearing the year text makes the next picker open on today again and makes confirm
        // report an empty year.
        tvYear.setText("");
        for (int i = 0; i < monthItems.size(); i++) {
            monthItems.get(i).setSelect(false);
        }
        monthAdapter.notifyDataSetChanged();
        if(productItems != null){
            for (int i = 0; i < productItems.size(); i++) {
                productItems.get(i).setSelect(false);
            }
            // the product adapter only exists once a non-empty product list was set
            if(productAdapter != null){
                productAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Example: with the months whose status values are 3 and 5 selected, the builder holds ",3,5",
     * and substring(1) drops the leading comma to give "3,5".
     */
    private void confirmFilters(){
        StringBuilder monthBuilder = new StringBuilder();
        StringBuilder productBuilder = new StringBuilder();
        for (int i = 0; i < monthItems.size(); i++) {
            if (monthItems.get(i).isSelect()) {
                monthBuilder.append(",");
                monthBuilder.append(monthItems.get(i).getStatus());
            }
        }
        if(monthBuilder.length() >0){
            selectedMonths = monthBuilder.toString().substring(1,monthBuilder.length());
        }else{
            selectedMonths = null;
        }
        if(productItems != null){
            for (int i = 0; i < productItems.size(); i++) {
                if(productItems.get(i).isSelect()){
                    productBuilder.append(",");
                    productBuilder.append(productItems.get(i).getStatus());
                }
            }
            if(productBuilder.length() >0){
                selectedProducts = productBuilder.toString().substring(1,productBuilder.length());
            }else{
                selectedProducts = null;
            }
        }
        // The year is passed as the displayed text, which is empty if none was picked, while
        // months and products may be null.
        listener.onScreenListener(tvYear.getText().toString(), selectedMonths, selectedProducts);
        // Closing the drawer after reporting returns the user to the filtered content.
        drawerLayout.closeDrawer(contentFrame);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here nulls the bound view fields once the view is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by the clicked view's id: the year row opens the date picker, and the other
        // two cases reset or confirm the filters.
        switch(v.getId()){
            case R.id.rlYear:
                showDatePicker();
                break;
            case R.id.btn_reset:
                resetFilters();
                break;
            case R.id.btn_ok:
                confirmFilters();
                break;
        }

    }
}
