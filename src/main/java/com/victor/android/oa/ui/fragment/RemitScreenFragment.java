/*
 * Runs a filter panel inside a drawer: the user picks contract types, approval statuses, products,
 * a date range and an amount range, and the choices go to an OnRemitScreenListener. onCreateView
 * binds the views, builds the contract-type and approval-status grids from string-array resources,
 * and hooks up the drawer and grid listeners. Products arrive later through setProducts, which
 * builds the third grid only for a non-empty list. Grid taps flip the select flag on the same
 * ScreenData lists the adapters hold. Reset clears flags and text; OK checks that each range is
 * filled on both ends, then joins the selected status values with commas and hands everything to
 * the listener before closing the drawer.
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
import android.widget.EditText;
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
import com.victor.android.oa.ui.widget.OnRemitScreenListener;
import com.victor.android.oa.ui.widget.PictureGridView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class RemitScreenFragment extends Fragment implements View.OnClickListener {


    /**
     * The DrawerLayout that holds this fragment, taken from the container's parent in initView. It
     * hides the keyboard when the drawer moves and is closed after a successful submit.
     */
    private DrawerLayout drawerLayout;
    /**
     * The container itself, passed to closeDrawer as the drawer view to close.
     */
    private FrameLayout frameLayout;
    @Bind(R.id.btn_reset)
    Button btnReset;
    @Bind(R.id.btn_ok)
    Button btnOk;

    /**
     * Each adapter wraps the same list object the click handlers change, so notifyDataSetChanged
     * is all it takes to redraw the new selection.
     */
    private GridScreenAdapter contractTypeAdapter;
    private GridScreenAdapter approvalStatusAdapter;
    private GridScreenAdapter productAdapter;


    @Bind(R.id.gridView_contract_type)
    PictureGridView gvContractType;
    @Bind(R.id.gridView_approval_status)
    PictureGridView gvApprovalStatus;
    @Bind(R.id.ll_approval_status)
    LinearLayout llApprovalStatus;
    @Bind(R.id.gridView_product)
    PictureGridView gvProduct;
    @Bind(R.id.ll_product)
    LinearLayout llProduct;
    @Bind(R.id.et_low_amount)
    EditText etLowAmount;
    @Bind(R.id.et_high_amount)
    EditText etHighAmount;

    /**
     * Each entry pairs a name with a status value, taken from parallel string arrays; submit
     * collects only the status values of the selected entries.
     */
    private ArrayList<ScreenData> contractTypes;
    private ArrayList<ScreenData> approvalStatuses;
    /**
     * Stays null until setProducts is called; reset and submit skip products while it is null.
     */
    private ArrayList<ScreenData> products;

    /**
     * 开始年、月、日
     */
    private int startYear;
    /**
     * Months are kept zero-based, as Calendar and DatePicker report them, and have one added only
     * for display and for DateUtils.isValidDateRange.
     */
    private int startMonth;
    private int startDay;
    /**
     * 结束年、月、日
     */
    private int endYear;
    private int endMonth;
    private int endDay;

    /**
     * Comma-joined status values from the last submit, or null when nothing in that group was
     * selected. selectedProductNames also stays null if products were never set.
     */
    private String selectedContractTypeNames;
    private String selectedApprovalStatusNames;
    private String selectedProductNames;


    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @Bind(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    /**
     * Must be set before OK is tapped, since submit calls it with no null check.
     */
    private OnRemitScreenListener screenListener;

    public void setScreenListener(OnRemitScreenListener listener){
        this.screenListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the container is only used by initView to reach the drawer.
        View view = inflater.inflate(R.layout.screen_remit_fragment, null);
        // Binding comes first so every @Bind field is non-null before initView, the grid setup and
        // the listeners use it.
        ButterKnife.bind(this, view);
        initView(container);
        initAdapters();
        setListeners();
        return view;
    }

    private void initView(ViewGroup container) {
        // Throws if the fragment was created without an arguments Bundle; a missing key reads as
        // false and leaves the approval-status section visible.
        boolean isApproval = getArguments().getBoolean("isApproval");

        // The fragment must be placed in a FrameLayout that is a direct child of a DrawerLayout,
        // or these casts throw ClassCastException.
        drawerLayout = (DrawerLayout) container.getParent();
        frameLayout = (FrameLayout) container;
        if (isApproval){
            llApprovalStatus.setVisibility(View.GONE);
        }
        // All four clickable views share this fragment as listener, and onClick dispatches on the
        // view id.
        rlStartTime.setOnClickListener(this);
        rlEndTime.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    private void initAdapters() {
        initContractTypeGrid();
        initApprovalStatusGrid();
    }

    private void setListeners() {
        // Hides the soft keyboard whenever the drawer finishes opening or closing, so a keyboard
        // raised for the amount fields does not stay on screen.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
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

        // The tap position indexes contractTypes directly; each tap flips that entry's flag, so
        // tapping twice deselects it again.
        gvContractType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ScreenData data = contractTypes.get(position);
                if (data.isSelect()) {
                    data.setSelect(false);
                    contractTypeAdapter.notifyDataSetChanged();
                } else {
                    data.setSelect(true);
                    contractTypeAdapter.notifyDataSetChanged();
                }
            }
        });

        gvApprovalStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ScreenData data = approvalStatuses.get(position);
                if (data.isSelect()) {
                    data.setSelect(false);
                    approvalStatusAdapter.notifyDataSetChanged();
                } else {
                    data.setSelect(true);
                    approvalStatusAdapter.notifyDataSetChanged();
                }
            }
        });

        // Registered before any products exist; the list is read only when a tap happens, which
        // needs the adapter that setProducts adds.
        gvProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ScreenData data = products.get(position);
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
     * Pairs names and status values by index; the status array must be at least as long as the
     * name array, or the loop throws ArrayIndexOutOfBoundsException. For example, names {A, B}
     * with statuses {1, 2} give entries (A,1) and (B,2).
     */
    private void initContractTypeGrid() {
        String[] typeName = ResourceUtils.getStringArray(R.array.contract_type_name);
        String[] typeStatus = ResourceUtils.getStringArray(R.array.contract_type_status);
        contractTypes = new ArrayList<>();
        for (int i = 0; i < typeName.length; i++) {
            ScreenData sd = new ScreenData();
            sd.setName(typeName[i]);
            sd.setStatus(typeStatus[i]);
            contractTypes.add(sd);
        }

        contractTypeAdapter = new GridScreenAdapter(getActivity(), contractTypes);
        gvContractType.setAdapter(contractTypeAdapter);
    }

    /**
     * Builds the approval-status entries the same way as the contract types, from their own pair
     * of parallel arrays.
     */
    private void initApprovalStatusGrid() {
        String[] statusName = ResourceUtils.getStringArray(R.array.approval_status_name);
        String[] statusValue = ResourceUtils.getStringArray(R.array.approval_status_value);
        approvalStatuses = new ArrayList<>();
        for (int i = 0; i < statusName.length; i++) {
            ScreenData sd = new ScreenData();
            sd.setName(statusName[i]);
            sd.setStatus(statusValue[i]);
            approvalStatuses.add(sd);
        }

        approvalStatusAdapter = new GridScreenAdapter(getActivity(), approvalStatuses);
        gvApprovalStatus.setAdapter(approvalStatusAdapter);
    }

    private void initProductGrid(){
        productAdapter = new GridScreenAdapter(getActivity(),products);
        gvProduct.setAdapter(productAdapter);
    }

    /**
     * Touches llProduct, so it must be called after onCreateView has bound the views. An empty
     * list stores the list but creates no adapter and does not change visibility. Each non-empty
     * call replaces the adapter with one over the new list.
     */
    public void setProducts(ArrayList<ScreenData> products) {
        this.products = products;
        if (products.size() != 0){
            llProduct.setVisibility(View.VISIBLE);
            initProductGrid();
        }
    }

    private void showStartDatePicker() {
        // While no start date is shown, the dialog opens on today. Once a date is picked, it
        // reopens on that date.
        if (TextUtils.isEmpty(tvStartTime.getText())) {
            Calendar c = Calendar.getInstance();
            //为DatePicker指定初始日期
            startYear = c.get(Calendar.YEAR);
            startMonth = c.get(Calendar.MONTH);
            startDay = c.get(Calendar.DAY_OF_MONTH);
        }

        MyDatePickerDialog dialog = new MyDatePickerDialog(getActivity(), R.style.dialog, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // Checked against the end date only if one is already shown. When isValidDateRange
                // rejects the pair, a tip toast appears and the stored fields and text keep their
                // previous start.
                if (!TextUtils.isEmpty(tvEndTime.getText())) {
                    if (!DateUtils.isValidDateRange(year, month + 1, day, endYear, endMonth + 1, endDay)) {
                        ToastUtils.show(getString(R.string.tips_deadline_lower_than_datum));
                    } else {
                        startYear = year;
                        startMonth = month;
                        startDay = day;
                        // Shown as year-month-day with no zero padding and the month moved to
                        // one-based, so month index 0, day 5 shows as year-1-5.
                        tvStartTime.setText(startYear + "-" + (startMonth + 1) + "-" + startDay);
                    }
                } else {
                    startYear = year;
                    startMonth = month;
                    startDay = day;
                    tvStartTime.setText(startYear + "-" + (startMonth + 1) + "-" + startDay);
                }
            }
        }, startYear, startMonth, startDay);
        DatePicker datePicker = dialog.getDatePicker();
        dialog.setCanceledOnTouchOutside(true);
        // Caps the picker at the current moment, so no future day can be chosen as the start.
        datePicker.setMaxDate(new Date().getTime());
        dialog.show();
    }

    private void showEndDatePicker() {
        // Works like the start picker, but seeds from the end fields and checks the new end
        // against the stored start.
        if (TextUtils.isEmpty(tvEndTime.getText())) {
            Calendar c = Calendar.getInstance();
            //为DatePicker指定初始日期
            endYear = c.get(Calendar.YEAR);
            endMonth = c.get(Calendar.MONTH);
            endDay = c.get(Calendar.DAY_OF_MONTH);
        }

        MyDatePickerDialog dialog = new MyDatePickerDialog(getActivity(), R.style.dialog, new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                if (!TextUtils.isEmpty(tvStartTime.getText())) {

                    // The stored start comes first and the picked end second, with both months
                    // moved to one-based for DateUtils.
                    if (!DateUtils.isValidDateRange(startYear, startMonth + 1, startDay, year, month + 1, day)) {
                        ToastUtils.show(getString(R.string.tips_datum_higher_than_deadline));
                    } else {
                        endYear = year;
                        endMonth = month;
                        endDay = day;
                        tvEndTime.setText(endYear + "-" + (endMonth + 1) + "-" + endDay);
                    }

                } else {
                    endYear = year;
                    endMonth = month;
                    endDay = day;
                    tvEndTime.setText(endYear + "-" + (endMonth + 1) + "-" + endDay);
                }
            }
        }, endYear, endMonth, endDay);
        DatePicker datePicker = dialog.getDatePicker();
        dialog.setCanceledOnTouchOutside(true);
        // The end date is capped at today as well.
        datePicker.setMaxDate(new Date().getTime());
        dialog.show();
    }


    /**
     * Clearing the date texts makes each picker reseed from today the next time it opens; the
     * stored year, month and day fields are left as they are.
     */
    private void resetFilters() {
        tvStartTime.setText("");
        tvEndTime.setText("");
        etLowAmount.setText("");
        etHighAmount.setText("");
        for (int i = 0; i < contractTypes.size(); i++) {
            contractTypes.get(i).setSelect(false);
        }
        contractTypeAdapter.notifyDataSetChanged();
        for (int i = 0; i < approvalStatuses.size(); i++) {
            approvalStatuses.get(i).setSelect(false);
        }
        approvalStatusAdapter.notifyDataSetChanged();
        // Products may never have been set, so the list is guarded before it is cleared.
        if (null != products){
            for (int i = 0; i < products.size(); i++) {
                products.get(i).setSelect(false);
            }
            // no adapter exists when an empty product list was set
            if (productAdapter != null) {
                productAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Runs the checks in order and stops at the first one that fails, showing a single toast
     * without calling the listener: dates must be both set or both empty, then amounts the same.
     * Once both amounts are present they must be in order; the branch with no amounts skips that
     * comparison. Both success paths build the same output.
     */
    private void submitFilters() {
        if (!TextUtils.isEmpty(tvStartTime.getText()) && TextUtils.isEmpty(tvEndTime.getText())) {
            ToastUtils.show(getString(R.string.deadline_is_null));
        } else if (TextUtils.isEmpty(tvStartTime.getText()) && !TextUtils.isEmpty(tvEndTime.getText())) {
            ToastUtils.show(getString(R.string.datum_is_null));
        } else if (!TextUtils.isEmpty(etLowAmount.getText()) && TextUtils.isEmpty(etHighAmount.getText())) {
            ToastUtils.show(getString(R.string.deadline_amount_is_null));
        } else if (TextUtils.isEmpty(etLowAmount.getText()) && !TextUtils.isEmpty(etHighAmount.getText())) {
            ToastUtils.show(getString(R.string.datum_amount_is_null));
        } else if ((!TextUtils.isEmpty(etLowAmount.getText()) && !TextUtils.isEmpty(etHighAmount.getText()))) {

            // The fields take digits only, so Double.parseDouble reads any amount. Equal amounts
            // are accepted.
            if (Double.parseDouble(etLowAmount.getText().toString()) > Double.parseDouble(etHighAmount.getText().toString())) {
                ToastUtils.show(getString(R.string.tips_low_higher_than_high));
            } else {

                StringBuilder contractNameBuilder = new StringBuilder();
                StringBuilder approvalStatusBuilder = new StringBuilder();
                StringBuilder productBuilder = new StringBuilder();

                // Puts a comma before each selected status and then drops the first character. For
                // example, selected statuses 1 and 3 give ",1,3", which becomes "1,3"; with
                // nothing selected the builder is empty and the result is null.
                for (int i = 0; i < contractTypes.size(); i++) {
                    if (contractTypes.get(i).isSelect()) {
                        contractNameBuilder.append(",");
                        contractNameBuilder.append(contractTypes.get(i).getStatus());
                    }
                }

                if (contractNameBuilder.length() > 0) {
                    selectedContractTypeNames = contractNameBuilder.toString().substring(1, contractNameBuilder.length());
                } else {
                    selectedContractTypeNames = null;
                }

                for (int i = 0; i < approvalStatuses.size(); i++) {
                    if (approvalStatuses.get(i).isSelect()) {
                        approvalStatusBuilder.append(",");
                        approvalStatusBuilder.append(approvalStatuses.get(i).getStatus());
                    }
                }

                if (approvalStatusBuilder.length() > 0) {
                    selectedApprovalStatusNames = approvalStatusBuilder.toString().substring(1, approvalStatusBuilder.length());
                } else {
                    selectedApprovalStatusNames = null;
                }

                // With no product list, selectedProductNames is not assigned here and keeps its
                // earlier value, which is null.
                if (products != null){
                    for (int i = 0; i < products.size(); i++){
                        if (products.get(i).isSelect()){
                            productBuilder.append(",");
                            productBuilder.append(products.get(i).getStatus());

                        }
                    }
                    if (productBuilder.length() > 0){
                        selectedProductNames = productBuilder.toString().substring(1,productBuilder.length());
                    }else {
                        selectedProductNames = null;
                    }
                }

                // Empty groups are passed as null, but unset dates and amounts are passed as empty
                // strings, not null.
                screenListener.onScreenListener(selectedContractTypeNames,selectedApprovalStatusNames
                        ,selectedProductNames,tvStartTime.getText().toString()
                        ,tvEndTime.getText().toString(),etLowAmount.getText().toString()
                        ,etHighAmount.getText().toString());
                // Closes the drawer only on success; a failed check leaves it open so the user can
                // correct the input.
                drawerLayout.closeDrawer(frameLayout);
            }
        } else {
            // Reached when both dates are set or both are empty and both amounts are empty; the
            // output is built the same way as above, with no amount comparison.
            StringBuilder contractNameBuilder = new StringBuilder();
            StringBuilder approvalStatusBuilder = new StringBuilder();
            StringBuilder productBuilder = new StringBuilder();

            for (int i = 0; i < contractTypes.size(); i++) {
                if (contractTypes.get(i).isSelect()) {
                    contractNameBuilder.append(",");
                    contractNameBuilder.append(contractTypes.get(i).getStatus());
                }
            }

            if (contractNameBuilder.length() > 0) {
                selectedContractTypeNames = contractNameBuilder.toString().substring(1, contractNameBuilder.length());
            } else {
                selectedContractTypeNames = null;
            }

            for (int i = 0; i < approvalStatuses.size(); i++) {
                if (approvalStatuses.get(i).isSelect()) {
                    approvalStatusBuilder.append(",");
                    approvalStatusBuilder.append(approvalStatuses.get(i).getStatus());
                }
            }

            if (approvalStatusBuilder.length() > 0) {
                selectedApprovalStatusNames = approvalStatusBuilder.toString().substring(1, approvalStatusBuilder.length());
            } else {
                selectedApprovalStatusNames = null;
            }

            if (products != null){
                for (int i = 0; i < products.size(); i++){
                    if (products.get(i).isSelect()){
                        productBuilder.append(",");
                        productBuilder.append(products.get(i).getStatus());

                    }
                }
                if (productBuilder.length() > 0){
                    selectedProductNames = productBuilder.toString().substring(1,productBuilder.length());
                }else {
                    selectedProductNames = null;
                }
            }

            screenListener.onScreenListener(selectedContractTypeNames,selectedApprovalStatusNames
                    ,selectedProductNames,tvStartTime.getText().toString()
                    ,tvEndTime.getText().toString(),etLowAmount.getText().toString()
                    ,etHighAmount.getText().toString());
            drawerLayout.closeDrawer(frameLayout);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; after this, setProducts or any click handler would
        // dereference null views until onCreateView binds them again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here are ignored; only the two time rows and the two buttons are
        // registered in initView.
        switch (v.getId()){
            case R.id.rl_start_time:
                showStartDatePicker();
                break;
            case R.id.rl_end_time:
                showEndDatePicker();
                break;
            case R.id.btn_reset:
                resetFilters();
                break;
            case R.id.btn_ok:
                submitFilters();
                break;
        }
    }
}
