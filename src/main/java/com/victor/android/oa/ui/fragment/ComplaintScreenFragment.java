/*
 * Drives a filter panel shown inside the host activity's DrawerLayout, where options from four
 * groups are shown in grids and tapping one toggles its selected flag. The flags live on the
 * ScreenData lists that back each adapter, and these lists are the only selection state. Reset
 * clears every flag in the lists that exist. OK joins each group's selected values with commas and
 * passes four strings, null where nothing is selected, to the listener, then closes the drawer.
 * Opening or closing the drawer hides the soft keyboard.
 */
package com.victor.android.oa.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.victor.android.oa.R;
import com.victor.android.oa.base.tools.ResourceUtils;
import com.victor.android.oa.model.ScreenData;
import com.victor.android.oa.ui.adapter.GridScreenAdapter;
import com.victor.android.oa.ui.widget.OnComplaintScreenListener;
import com.victor.android.oa.ui.widget.PictureGridView;

import java.util.ArrayList;

public class ComplaintScreenFragment extends Fragment implements View.OnClickListener {
    /**
     * Looked up in the host activity, not in this fragment's view, so the host layout must contain
     * R.id.drawerLayout and R.id.container; drawerContent is the view passed to closeDrawer after
     * OK.
     */
    private DrawerLayout drawerLayout;
    private FrameLayout drawerContent;
    @Bind(R.id.btn_reset)
    Button btnReset;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.ll_btn)
    LinearLayout llBtn;
    @Bind(R.id.gv_complaint_status)
    PictureGridView gvComplaintStatus;
    @Bind(R.id.gv_customer_type)
    PictureGridView gvCustomerType;
    @Bind(R.id.gv_customer_status)
    PictureGridView gvCustomerStatus;
    @Bind(R.id.gv_amount)
    PictureGridView gvAmount;
    /**
     * Each list backs the adapter of the same group and is changed in place, so
     * notifyDataSetChanged on that adapter is what makes a flag change visible.
     */
    private ArrayList<ScreenData> complaintStatusData;
    private ArrayList<ScreenData> customerTypeData;
    private ArrayList<ScreenData> customerStatusData;
    private ArrayList<ScreenData> amountData;
    private GridScreenAdapter complaintStatusAdapter;
    private GridScreenAdapter customerTypeAdapter;
    private GridScreenAdapter customerStatusAdapter;
    private GridScreenAdapter amountAdapter;

    /**
     * Comma-joined values from the latest OK press. The customer status and amount strings are
     * only reassigned while their lists are non-null, so otherwise they keep their earlier value,
     * which starts as null.
     */
    private String selectedComplaintStatus;
    private String selectedCustomerType;
    private String selectedCustomerStatus;
    private String selectedAmount;

    private OnComplaintScreenListener listener;

    public void setListener(OnComplaintScreenListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so the layout params of the layout's root element are not
        // resolved against a parent.
        View view = inflater.inflate(R.layout.fragment_complaint_screen, null);
        // Binding must come first because initViews and initData use the bound buttons and grids.
        ButterKnife.bind(this, view);
        // initViews must run before setItemListeners, which calls addDrawerListener on the
        // drawerLayout found here.
        initViews();
        initData();
        setItemListeners();
        return view;
    }


    private void initViews() {

        // findViewById returns null if the activity has no such view, and setItemListeners would
        // then fail on drawerLayout.
        drawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawerLayout);
        drawerContent = (FrameLayout) getActivity().findViewById(R.id.container);

        // Both buttons are handled through this fragment's onClick, which switches on the view id.
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    /**
     * Only the complaint status and customer type groups are built here; resetSelection and
     * submitScreen guard the customer status and amount lists with null checks.
     */
    private void initData() {
        initComplaintStatusData();
        initCustomerTypeData();
    }

    private void initComplaintStatusData() {
        // Names and values are paired by index and the loop runs over the names length, so the
        // values array must be at least as long or statusValues[i] throws.
        String[] statusNames = ResourceUtils.getStringArray(R.array.complaint_status_arr);
        String[] statusValues = ResourceUtils.getStringArray(R.array.complaint_status_values);

        complaintStatusData = new ArrayList<>();
        for (int i = 0; i < statusNames.length; i++) {
            ScreenData data = new ScreenData();
            data.setName(statusNames[i]);
            // The name is the shown label and the status field holds the value that submitScreen
            // joins and sends to the listener.
            data.setStatus(statusValues[i]);
            complaintStatusData.add(data);
        }
        complaintStatusAdapter = new GridScreenAdapter(getActivity(), complaintStatusData);
        gvComplaintStatus.setAdapter(complaintStatusAdapter);
    }

    private void initCustomerTypeData() {
        String[] typeNames = ResourceUtils.getStringArray(R.array.complaint_customer_type_arr);
        String[] typeValues = ResourceUtils.getStringArray(R.array.complaint_customer_type_values);

        customerTypeData = new ArrayList<>();
        for (int i = 0; i < typeNames.length; i++) {
            ScreenData data = new ScreenData();
            data.setName(typeNames[i]);
            data.setStatus(typeValues[i]);
            customerTypeData.add(data);
        }
        customerTypeAdapter = new GridScreenAdapter(getActivity(), customerTypeData);
        gvCustomerType.setAdapter(customerTypeAdapter);
    }

    private void setItemListeners() {
        // The same keyboard hiding runs on both open and close, so the keyboard does not stay up
        // while the drawer slides.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // The decor view's window token targets the activity's whole window, whichever
                    // field had focus.
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        gvComplaintStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list the adapter was built from, so the toggled
                // item is the one shown at that cell.
                ScreenData screenData = complaintStatusData.get(position);
                if (screenData.isSelect()) {
                    screenData.setSelect(false);
                    complaintStatusAdapter.notifyDataSetChanged();
                } else {
                    screenData.setSelect(true);
                    complaintStatusAdapter.notifyDataSetChanged();
                }
            }
        });
        gvCustomerType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ScreenData screenData = customerTypeData.get(position);
                if (screenData.isSelect()) {
                    screenData.setSelect(false);
                    customerTypeAdapter.notifyDataSetChanged();
                } else {
                    screenData.setSelect(true);
                    customerTypeAdapter.notifyDataSetChanged();
                }
            }
        });
        gvCustomerStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ScreenData screenData = customerStatusData.get(position);
                if (screenData.isSelect()) {
                    screenData.setSelect(false);
                    customerStatusAdapter.notifyDataSetChanged();
                } else {
                    screenData.setSelect(true);
                    customerStatusAdapter.notifyDataSetChanged();
                }
            }
        });
        gvAmount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ScreenData screenData = amountData.get(position);
                if (screenData.isSelect()) {
                    screenData.setSelect(false);
                    amountAdapter.notifyDataSetChanged();
                } else {
                    screenData.setSelect(true);
                    amountAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Only the flags are cleared; the selected strings and the listener are untouched until the
     * next OK press recomputes them.
     */
    private void resetSelection() {
        for (int i = 0; i < complaintStatusData.size(); i++) {
            ScreenData data = complaintStatusData.get(i);
            data.setSelect(false);
        }
        complaintStatusAdapter.notifyDataSetChanged();

        for (int i = 0; i < customerTypeData.size(); i++) {
            ScreenData data = customerTypeData.get(i);
            data.setSelect(false);
        }
        customerTypeAdapter.notifyDataSetChanged();
        if (customerStatusData != null) {
            for (int i = 0; i < customerStatusData.size(); i++) {
                ScreenData data = customerStatusData.get(i);
                data.setSelect(false);
            }
            customerStatusAdapter.notifyDataSetChanged();
        }
        if (amountData != null) {
            for (int i = 0; i < amountData.size(); i++) {
                ScreenData data = amountData.get(i);
                data.setSelect(false);
            }
            amountAdapter.notifyDataSetChanged();
        }
    }

    /**
     * For each group, every selected value is prefixed with a comma and then the leading comma is
     * dropped; with values "1" and "3" selected the builder holds ",1,3" and substring(1) gives
     * "1,3".
     */
    private void submitScreen() {
        StringBuilder statusSb = new StringBuilder();
        StringBuilder typeSb = new StringBuilder();
        StringBuilder amountSb = new StringBuilder();
        for (int i = 0; i < complaintStatusData.size(); i++) {
            ScreenData data = complaintStatusData.get(i);
            if (data.isSelect()) {
                statusSb.append(",");
                statusSb.append(data.getStatus());
            }
        }
        // An empty builder means nothing was selected, and null is passed rather than an empty
        // string.
        if (statusSb.length() > 0) {
            selectedComplaintStatus = statusSb.toString().substring(1, statusSb.length());
        } else {
            selectedComplaintStatus = null;
        }
        for (int i = 0; i < customerTypeData.size(); i++) {
            ScreenData data = customerTypeData.get(i);
            if (data.isSelect()) {
                typeSb.append(",");
                typeSb.append(data.getStatus());
            }
        }
        if (typeSb.length() > 0) {
            selectedCustomerType = typeSb.toString().substring(1, typeSb.length());
        } else {
            selectedCustomerType = null;
        }
        // The customer status group is collected into amountSb; it is used only after this group's
        // string has been taken from it.
        if (customerStatusData != null) {
            for (int i = 0; i < customerStatusData.size(); i++) {
                ScreenData data = customerStatusData.get(i);
                if (data.isSelect()) {
                    amountSb.append(",");
                    amountSb.append(data.getStatus());
                }
            }
            if (amountSb.length() > 0) {
                selectedCustomerStatus = amountSb.toString().substring(1, amountSb.length());
            } else {
                selectedCustomerStatus = null;
            }
        }

        if (amountData != null) {
            // Clearing amountSb here keeps customer status values out of the amount string, e.g.
            // without it a leftover ",2" would lead the amount result.
            amountSb.setLength(0);
            for (int i = 0; i < amountData.size(); i++) {
                ScreenData data = amountData.get(i);
                if (data.isSelect()) {
                    amountSb.append(",");
                    amountSb.append(data.getStatus());
                }
            }
            if (amountSb.length() > 0) {
                selectedAmount = amountSb.toString().substring(1, amountSb.length());
            } else {
                selectedAmount = null;
            }
        }


        // listener is not null-checked here, so the host must set it before OK is pressed.
        listener.onScreenSelected(selectedComplaintStatus, selectedCustomerType, selectedCustomerStatus, selectedAmount);
        // Closing uses the container view from the host activity, so the drawer closes only after
        // the listener has been called.
        drawerLayout.closeDrawer(drawerContent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops the ButterKnife view references once the view hierarchy is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Reset and OK are routed here by the listeners set in initViews.
        switch (v.getId()) {
            case R.id.btn_reset:
                resetSelection();
                break;
            case R.id.btn_ok:
                submitScreen();
                break;
        }
    }

    @OnClick({R.id.btn_reset, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reset:
                break;
            case R.id.btn_ok:
                break;
        }
    }
}
