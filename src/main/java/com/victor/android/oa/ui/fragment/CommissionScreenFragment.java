/*
 * Filter panel inside a DrawerLayout that lets the user pick contract types, approval statuses,
 * optional products and an amount range, then reports the choice to an OnCommissionScreenListener.
 * onCreateView binds the views, takes the drawer and its frame from the container, fills the
 * contract-type and approval-status grids from paired string arrays and wires the click listeners.
 * Products arrive later through setProducts. Each grid tap flips the item's select flag. Reset
 * clears every flag and both amounts, while OK validates the amounts, joins the selected status
 * values with commas, hands them to the listener and closes the drawer.
 */
package com.victor.android.oa.ui.fragment;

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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.tools.ResourceUtils;
import com.victor.android.oa.base.tools.ToastUtils;
import com.victor.android.oa.model.ScreenData;
import com.victor.android.oa.ui.adapter.GridScreenAdapter;
import com.victor.android.oa.ui.widget.OnCommissionScreenListener;
import com.victor.android.oa.ui.widget.PictureGridView;

import java.util.ArrayList;

public class CommissionScreenFragment extends Fragment implements View.OnClickListener {
    /**
     * Taken from the container's parent in initViews. The fragment must sit in a FrameLayout
     * placed directly inside a DrawerLayout, or the casts there throw ClassCastException.
     */
    private DrawerLayout drawerLayout;
    /**
     * The drawer pane that a successful apply closes.
     */
    private FrameLayout drawerFrame;
    @Bind(R.id.btnReset)
    Button btnReset;
    @Bind(R.id.btnOk)
    Button btnOk;
    @Bind(R.id.gvContractType)
    PictureGridView gvContractType;
    @Bind(R.id.gvApprovalStatus)
    PictureGridView gvApprovalStatus;
    @Bind(R.id.llApprovalStatus)
    LinearLayout llApprovalStatus;
    private GridScreenAdapter contractTypeAdapter;
    private GridScreenAdapter approvalStatusAdapter;
    private GridScreenAdapter productAdapter;
    private ArrayList<ScreenData> contractTypeData;
    private ArrayList<ScreenData> approvalStatusData;
    private ArrayList<ScreenData> productData;
    /**
     * Comma-joined status values from the last successful apply, or null when none were selected.
     */
    private String selectedContractTypes;
    private String selectedApprovalStatuses;
    private String selectedProducts;

    @Bind(R.id.gvProduct)
    PictureGridView gvProduct;
    @Bind(R.id.llProduct)
    LinearLayout llProduct;
    @Bind(R.id.etLowAmount)
    EditText etLowAmount;
    @Bind(R.id.etHighAmount)
    EditText etHighAmount;
    private OnCommissionScreenListener listener;

    /**
     * Must be set before OK is pressed, since applyFilters calls the listener directly.
     */
    public void setListener(OnCommissionScreenListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commission_screen, null);
        ButterKnife.bind(this, view);
        // initViews must run before setListeners, because it assigns the drawerLayout that
        // setListeners registers on.
        initViews(container);
        initGrids();
        setListeners();
        return view;
    }

    private void initViews(ViewGroup container) {
        // getArguments() must return a bundle; a missing isApproval key reads as false, which
        // leaves the approval-status section as the layout defines it.
        boolean isApproval = getArguments().getBoolean("isApproval");
        drawerLayout = (DrawerLayout) container.getParent();
        drawerFrame = (FrameLayout) container;
        if (isApproval) {
            llApprovalStatus.setVisibility(View.GONE);
        }
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    private void initGrids() {
        initContractTypes();
        initApprovalStatuses();
    }

    private void setListeners() {
        // Hides the soft keyboard whenever the drawer finishes opening or closing; getActivity()
        // must be non-null at those moments.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView()
                            .getWindowToken(), 0);
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView()
                            .getWindowToken(), 0);
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        gvContractType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the tapped item's select flag and redraws the grid so the adapter shows
                // the new state; the other two grids follow the same pattern.
                ScreenData screenData = contractTypeData.get(position);
                if (screenData.isSelect()) {
                    screenData.setSelect(false);
                    contractTypeAdapter.notifyDataSetChanged();
                } else {
                    screenData.setSelect(true);
                    contractTypeAdapter.notifyDataSetChanged();
                }
            }
        });

        gvApprovalStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ScreenData screenData = approvalStatusData.get(position);
                if (screenData.isSelect()) {
                    screenData.setSelect(false);
                    approvalStatusAdapter.notifyDataSetChanged();
                } else {
                    screenData.setSelect(true);
                    approvalStatusAdapter.notifyDataSetChanged();
                }
            }
        });

        gvProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps arrive here only after initProducts has given gvProduct an adapter over
                // productData.
                ScreenData screenData = productData.get(position);
                if (screenData.isSelect()) {
                    screenData.setSelect(false);
                    productAdapter.notifyDataSetChanged();
                } else {
                    screenData.setSelect(true);
                    productAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initContractTypes() {
        // Titles and values are paired by index, so the values array needs at least as many
        // entries as the titles array.
        String[] titles = ResourceUtils.getStringArray(R.array.commission_contract_type_titles);
        String[] statuses = ResourceUtils.getStringArray(R.array.commission_contract_type_values);
        ScreenData screenData;
        contractTypeData = new ArrayList<ScreenData>();
        for (int i = 0; i < titles.length; i++) {
            screenData = new ScreenData();
            screenData.setName(titles[i]);
            screenData.setStatus(statuses[i]);
            contractTypeData.add(screenData);
        }
        contractTypeAdapter = new GridScreenAdapter(getActivity(), contractTypeData);
        gvContractType.setAdapter(contractTypeAdapter);
    }

    private void initApprovalStatuses() {
        String[] titles = ResourceUtils.getStringArray(R.array.commission_approval_status_titles);
        String[] statuses = ResourceUtils.getStringArray(R.array.commission_approval_status_values);
        ScreenData screenData;
        approvalStatusData = new ArrayList<ScreenData>();
        for (int i = 0; i < titles.length; i++) {
            screenData = new ScreenData();
            screenData.setName(titles[i]);
            screenData.setStatus(statuses[i]);
            approvalStatusData.add(screenData);
        }
        approvalStatusAdapter = new GridScreenAdapter(getActivity(), approvalStatusData);
        gvApprovalStatus.setAdapter(approvalStatusAdapter);
    }

    private void initProducts() {
        // Called only from setProducts, after productData has been assigned.
        productAdapter = new GridScreenAdapter(getActivity(), productData);
        gvProduct.setAdapter(productAdapter);
    }

    /**
     * Must run after onCreateView has bound llProduct and gvProduct. A null list throws
     * NullPointerException at size(), and an empty list leaves the product section and adapter as
     * they were. The caller's list is kept by reference, so grid taps write select flags into the
     * caller's ScreenData objects.
     */
    public void setProducts(ArrayList<ScreenData> product) {
        productData = product;
        if (productData.size() != 0) {
            llProduct.setVisibility(View.VISIBLE);
            initProducts();
        }
    }

    /**
     * Clears only the on-screen state. The listener is not called, and the stored selected strings
     * keep their values until the next apply.
     */
    private void resetFilters() {
        etLowAmount.setText("");
        etHighAmount.setText("");
        for (int i = 0; i < contractTypeData.size(); i++) {
            contractTypeData.get(i).setSelect(false);
        }
        contractTypeAdapter.notifyDataSetChanged();
        for (int i = 0; i < approvalStatusData.size(); i++) {
            approvalStatusData.get(i).setSelect(false);
        }
        approvalStatusAdapter.notifyDataSetChanged();
        // productData stays null until setProducts runs.
        if (productData != null) {
            for (int i = 0; i < productData.size(); i++) {
                productData.get(i).setSelect(false);
            }
            // the product adapter only exists once a non-empty product list was set
            if (productAdapter != null) {
                productAdapter.notifyDataSetChanged();
            }
        }
    }

    private void applyFilters() {
        // Both amounts must be filled in, or both left blank, and low may not exceed high. Text
        // that Double.parseDouble cannot read throws NumberFormatException.
        if (!TextUtils.isEmpty(etLowAmount.getText()) && TextUtils.isEmpty(etHighAmount.getText())) {
            ToastUtils.showToast(getString(R.string.input_high_amount));
        } else if (TextUtils.isEmpty(etLowAmount.getText()) && !TextUtils.isEmpty(etHighAmount.getText())) {
            ToastUtils.showToast(getString(R.string.input_low_amount));
        } else if (!TextUtils.isEmpty(etLowAmount.getText()) && !TextUtils.isEmpty(etHighAmount.getText())
                && Double.parseDouble(etLowAmount.getText().toString()) > Double.parseDouble(etHighAmount.getText().toString())) {
            // For example, low 500 and high 200 ends here with a toast, while 200 and 200 passes
            // on to the apply branch.
            ToastUtils.showToast(getString(R.string.amount_low_above_high));
        } else {
            StringBuilder sbContractType = new StringBuilder();
            StringBuilder sbApprovalStatus = new StringBuilder();
            StringBuilder sbProduct = new StringBuilder();
            // Each selected value gets a leading comma, and substring(1, length) then cuts off the
            // first one. Selecting values 2 and 5 builds ",2,5", which becomes "2,5".
            for (int i = 0; i < contractTypeData.size(); i++) {
                if (contractTypeData.get(i).isSelect()) {
                    sbContractType.append(",");
                    sbContractType.append(contractTypeData.get(i).getStatus());
                }
            }
            if (sbContractType.length() > 0) {
                selectedContractTypes = sbContractType.toString().substring(1, sbContractType.length());
            } else {
                // An empty selection yields null rather than an empty string.
                selectedContractTypes = null;
            }

            for (int i = 0; i < approvalStatusData.size(); i++) {
                if (approvalStatusData.get(i).isSelect()) {
                    sbApprovalStatus.append(",");
                    sbApprovalStatus.append(approvalStatusData.get(i).getStatus());
                }
            }
            if (sbApprovalStatus.length() > 0) {
                selectedApprovalStatuses = sbApprovalStatus.toString().substring(1, sbApprovalStatus.length());
            } else {
                selectedApprovalStatuses = null;
            }

            // If no product list was ever set, selectedProducts keeps its initial null.
            if (productData != null) {
                for (int i = 0; i < productData.size(); i++) {
                    if (productData.get(i).isSelect()) {
                        sbProduct.append(",");
                        sbProduct.append(productData.get(i).getStatus());
                    }
                }
                if (sbProduct.length() > 0) {
                    selectedProducts = sbProduct.toString().substring(1, sbProduct.length());
                } else {
                    selectedProducts = null;
                }
            }

            // Amounts are passed as raw text, so both are empty strings when no range was entered.
            // The drawer closes only on this path and stays open after any validation toast.
            listener.onScreenListener(selectedContractTypes, selectedApprovalStatuses, selectedProducts
                    , etLowAmount.getText().toString(), etHighAmount.getText().toString());
            drawerLayout.closeDrawer(drawerFrame);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Handles the two buttons registered in initViews; other ids are ignored.
        switch (v.getId()) {
            case R.id.btnReset:
                resetFilters();
                break;
            case R.id.btnOk:
                applyFilters();
                break;
            default:
                break;
        }
    }
}
