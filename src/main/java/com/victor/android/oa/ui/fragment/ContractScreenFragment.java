/*
 * Drives a filter panel shown inside a drawer, where the user picks contract types, contract and
 * approval statuses, products, a date range and an amount range. onCreateView binds the views,
 * fills three choice grids from paired string arrays and installs the listeners; the product grid
 * appears only once setProductData supplies a non-empty list. Grid taps toggle a selected flag on
 * the ScreenData lists, the two date pickers store the chosen dates and show them as text, and
 * reset clears all of it. The ok button validates both ranges, comma-joins each grid's selected
 * values, hands everything to the OnContractScreenListener and closes the drawer.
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
import com.victor.android.oa.ui.widget.OnContractScreenListener;
import com.victor.android.oa.ui.widget.PictureGridView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ContractScreenFragment extends Fragment implements View.OnClickListener {
	@Bind(R.id.btn_reset)
	Button btnReset;
	@Bind(R.id.btn_ok)
	Button btnOk;
	@Bind(R.id.gv_contract_type)
	PictureGridView gvContractType;
	@Bind(R.id.gv_contract_status)
	PictureGridView gvContractStatus;
	@Bind(R.id.gv_approval_status)
	PictureGridView gvApprovalStatus;
	@Bind(R.id.gv_product)
	PictureGridView gvProduct;
	@Bind(R.id.ll_product)
	LinearLayout llProduct;
	@Bind(R.id.et_low_amount)
	EditText etLowAmount;
	@Bind(R.id.et_high_amount)
	EditText etHighAmount;
	@Bind(R.id.tv_start_time)
	TextView tvStartTime;
	@Bind(R.id.rl_start_time)
	RelativeLayout rlStartTime;
	@Bind(R.id.tv_end_time)
	TextView tvEndTime;
	@Bind(R.id.rl_end_time)
	RelativeLayout rlEndTime;
	@Bind(R.id.ll_contract_status)
	LinearLayout llContractStatus;
	@Bind(R.id.ll_approval_status)
	LinearLayout llApprovalStatus;
    /**
     * Each grid has one adapter that renders the matching ScreenData list below. A change to a
     * list shows on screen only after notifyDataSetChanged is called on its adapter.
     */
    private GridScreenAdapter productAdapter;
	private GridScreenAdapter contractTypeAdapter;
	private GridScreenAdapter contractStatusAdapter;
	private GridScreenAdapter approvalStatusAdapter;
	/**
	 * Each entry holds a display name, a submitted value and the selection flag that the item
	 * click listeners flip and submitFilter reads.
	 */
	private ArrayList<ScreenData> contractTypeData;
	private ArrayList<ScreenData> contractStatusData;
	private ArrayList<ScreenData> approvalStatusData;
    private ArrayList<ScreenData> productData;
	/**
	 * Dates keep the picker's zero-based month. They count as set only while the matching text
	 * view is non-empty, which is the state that the pickers and submitFilter test.
	 */
	private int startYear;
	private int startMonth;
	private int startDay;

	private int endYear;
	private int endMonth;
	private int endDay;

	private DrawerLayout drawerLayout;
	private FrameLayout drawerContent;

	/**
	 * Comma-joined values from the latest successful submit, or null when nothing in that grid was
	 * selected.
	 */
	private String selectedContractType;
	private String selectedContractStatus;
	private String selectedApprovalStatus;
    private String selectedProduct;

    /**
     * Receives the filter in submitFilter, so it has to be set before the ok button is pressed.
     */
    private OnContractScreenListener screenListener;

	public void setScreenListener(OnContractScreenListener screenListener) {
		this.screenListener = screenListener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_contract_screen, null);
		// Binding comes first because initViews, the grid setup and setListeners all use the bound
		// fields. initViews must also run before setListeners, since it sets drawerLayout.
		ButterKnife.bind(this, view);
		initViews(container);
		initGridViews();
		setListeners();
		return view;
	}

	private void initViews(ViewGroup container) {
		// The arguments must carry the isApproval flag. When it is true, the contract status and
		// approval status sections are hidden, so their items cannot be tapped and they submit as
		// null.
		boolean isApproval = getArguments().getBoolean("isApproval");
		// The container must be a FrameLayout placed directly inside a DrawerLayout. Both are kept
		// so that setListeners can watch the drawer and submitFilter can close it.
		drawerLayout = (DrawerLayout) container.getParent();
		drawerContent = (FrameLayout) container;
		if (isApproval) {
			llContractStatus.setVisibility(View.GONE);
			llApprovalStatus.setVisibility(View.GONE);
		}
		rlStartTime.setOnClickListener(this);
		rlEndTime.setOnClickListener(this);
		btnReset.setOnClickListener(this);
		btnOk.setOnClickListener(this);
	}

	/**
	 * Only the three fixed grids are built here; the product grid waits for setProductData.
	 */
	private void initGridViews() {
		initContractTypeGrid();
		initContractStatusGrid();
		initApprovalStatusGrid();
	}

	private void setListeners() {
		// hide the soft keyboard whenever the drawer opens or closes
		drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
			@Override
			public void onDrawerSlide(View drawerView, float slideOffset) {

			}

			@Override
			public void onDrawerOpened(View drawerView) {
				// The decor view's token identifies the activity window, so a keyboard opened by
				// the amount fields is dismissed as the drawer moves.
				InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				if (im != null) {
					im.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
				}
			}

			@Override
			public void onDrawerClosed(View drawerView) {
				InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				if (im != null) {
					im.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
				}
			}

			@Override
			public void onDrawerStateChanged(int newState) {

			}
		});
		// Each of the four grid listeners flips the tapped item's flag and redraws its grid.
		// Several items per grid may be selected, and nothing is sent until the ok button is
		// pressed.
		gvContractType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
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
		gvContractStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
                ScreenData screenData = contractStatusData.get(position);
				if (screenData.isSelect()) {
					screenData.setSelect(false);
					contractStatusAdapter.notifyDataSetChanged();
				} else {
					screenData.setSelect(true);
					contractStatusAdapter.notifyDataSetChanged();
				}
			}
		});
		gvApprovalStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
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
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
                // The product grid gets an adapter, and so tappable items, only through
                // setProductData, which means productData is set whenever this runs.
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

	private void initContractTypeGrid() {
		// The text and value arrays are read at the same index, so item i shows text i and submits
		// value i. The value array needs at least as many entries as the text array.
		String[] contractTypeTexts = ResourceUtils.getStringArray(R.array.contract_type_texts);
		String[] contractTypes = ResourceUtils.getStringArray(R.array.contract_type_values);
		contractTypeData = new ArrayList<ScreenData>();
		ScreenData screenData;
		for (int i = 0; i < contractTypeTexts.length; i++) {
			screenData = new ScreenData();
			screenData.setName(contractTypeTexts[i]);
			screenData.setStatus(contractTypes[i]);
			contractTypeData.add(screenData);
		}
		contractTypeAdapter = new GridScreenAdapter(getActivity(), contractTypeData);
		gvContractType.setAdapter(contractTypeAdapter);
	}

	private void initContractStatusGrid() {
		String[] contractStatusTexts = ResourceUtils.getStringArray(R.array.contract_status_texts);
		String[] contractStatus = ResourceUtils.getStringArray(R.array.contract_status_values);
		contractStatusData = new ArrayList<ScreenData>();
		ScreenData screenData;
		for (int i = 0; i < contractStatusTexts.length; i++) {
			screenData = new ScreenData();
			screenData.setName(contractStatusTexts[i]);
			screenData.setStatus(contractStatus[i]);
			contractStatusData.add(screenData);
		}
		contractStatusAdapter = new GridScreenAdapter(getActivity(), contractStatusData);
		gvContractStatus.setAdapter(contractStatusAdapter);
	}

	private void initApprovalStatusGrid() {
		String[] approvalStatusTexts = ResourceUtils.getStringArray(R.array.approval_status_texts);
		String[] approvalStatus = ResourceUtils.getStringArray(R.array.approval_status_values);
		approvalStatusData = new ArrayList<ScreenData>();
		ScreenData screenData;
		for (int i = 0; i < approvalStatusTexts.length; i++) {
			screenData = new ScreenData();
			screenData.setName(approvalStatusTexts[i]);
			screenData.setStatus(approvalStatus[i]);
			approvalStatusData.add(screenData);
		}
		approvalStatusAdapter = new GridScreenAdapter(getActivity(), approvalStatusData);
		gvApprovalStatus.setAdapter(approvalStatusAdapter);
	}

	/**
	 * Wraps the list passed to setProductData itself, so the flags set by the click listener are
	 * the ones that resetFilter and submitFilter read.
	 */
	private void initProductGrid() {
        productAdapter = new GridScreenAdapter(getActivity(), productData);
        gvProduct.setAdapter(productAdapter);
    }

	private void showStartDatePicker() {
		// With no start date shown, the picker opens on today; otherwise it reopens on the stored
		// start date.
		if (TextUtils.isEmpty(tvStartTime.getText())) {
			Calendar c = Calendar.getInstance();
			startYear = c.get(Calendar.YEAR);
			startMonth = c.get(Calendar.MONTH);
			startDay = c.get(Calendar.DAY_OF_MONTH);
		}
		MyDatePickerDialog datePickerDialog = new MyDatePickerDialog(
				getActivity(),
				R.style.date_picker_dialog,
				new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
						// A new start date is accepted when no end date is set, or when
						// DateUtils.isDateOrderValid approves it against the end date. Both dates
						// are passed with one-based months, since the picker's monthOfYear counts
						// from zero. A rejected choice keeps the old start date and shows a toast.
						if (TextUtils.isEmpty(tvEndTime.getText())
								|| DateUtils.isDateOrderValid(year, monthOfYear + 1, dayOfMonth, endYear, endMonth + 1, endDay)) {
							startYear = year;
							startMonth = monthOfYear;
							startDay = dayOfMonth;
							// The month is shown one-based, so a picker monthOfYear of 0 with day
							// 7 displays as year-1-7.
							tvStartTime.setText(startYear + "-" + (startMonth + 1) + "-" + startDay);
						} else {
							ToastUtils.showToast(getString(R.string.start_time_door_end_time));
						}
					}
				},
				startYear,
				startMonth,
				startDay);
		DatePicker datePicker = datePickerDialog.getDatePicker();
		datePickerDialog.setCanceledOnTouchOutside(true);
		// Dates after the current moment cannot be picked, for start and end alike.
		datePicker.setMaxDate(new Date().getTime());
		datePickerDialog.show();
	}

	private void showEndDatePicker() {
		if (TextUtils.isEmpty(tvEndTime.getText())) {
			Calendar c = Calendar.getInstance();
			endYear = c.get(Calendar.YEAR);
			endMonth = c.get(Calendar.MONTH);
			endDay = c.get(Calendar.DAY_OF_MONTH);
		}
		MyDatePickerDialog datePickerDialog = new MyDatePickerDialog(
				getActivity(),
				R.style.date_picker_dialog,
				new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
						// Mirrors the start check with the roles swapped: the stored start date
						// goes first and the new end date second.
						if (TextUtils.isEmpty(tvStartTime.getText())
								|| DateUtils.isDateOrderValid(startYear, startMonth + 1, startDay, year, monthOfYear + 1, dayOfMonth)) {
							endYear = year;
							endMonth = monthOfYear;
							endDay = dayOfMonth;
							tvEndTime.setText(endYear + "-" + (endMonth + 1) + "-" + endDay);
						} else {
							ToastUtils.showToast(getString(R.string.start_time_door_end_time_split_link));
						}
					}
				},
				endYear,
				endMonth,
				endDay);
		DatePicker datePicker = datePickerDialog.getDatePicker();
		datePickerDialog.setCanceledOnTouchOutside(true);
		datePicker.setMaxDate(new Date().getTime());
		datePickerDialog.show();
	}

	/**
	 * Clears the texts and selections but leaves the selected fields and stored date numbers
	 * unchanged. The empty text views make the pickers restart at today and make submit treat both
	 * ranges as unset.
	 */
	private void resetFilter() {
		tvStartTime.setText("");
		tvEndTime.setText("");
		etLowAmount.setText("");
		etHighAmount.setText("");
		for (int i = 0; i < contractTypeData.size(); i++) {
			contractTypeData.get(i).setSelect(false);
		}
		contractTypeAdapter.notifyDataSetChanged();
		for (int i = 0; i < contractStatusData.size(); i++) {
			contractStatusData.get(i).setSelect(false);
		}
		contractStatusAdapter.notifyDataSetChanged();
		for (int i = 0; i < approvalStatusData.size(); i++) {
			approvalStatusData.get(i).setSelect(false);
		}
		approvalStatusAdapter.notifyDataSetChanged();
        // The product list exists only after setProductData, and its adapter only after a
        // non-empty list.
        if (productData != null) {
            for (int i = 0; i < productData.size(); i++) {
                productData.get(i).setSelect(false);
            }
            if (productAdapter != null) {
                productAdapter.notifyDataSetChanged();
            }
        }
	}

	private void submitFilter() {
		// The checks run in order and only the first failure shows a toast. A half-filled date or
		// amount range blocks the submit, and so does a low amount above the high one.
		if (!TextUtils.isEmpty(tvStartTime.getText()) && TextUtils.isEmpty(tvEndTime.getText())) {
			ToastUtils.showToast(getString(R.string.chose_end_time));
		} else if (TextUtils.isEmpty(tvStartTime.getText()) && !TextUtils.isEmpty(tvEndTime.getText())) {
			ToastUtils.showToast(getString(R.string.start_time_door));
		} else if (!TextUtils.isEmpty(etLowAmount.getText()) && TextUtils.isEmpty(etHighAmount.getText())) {
			ToastUtils.showToast(getString(R.string.fill_in_high_amount));
		} else if (TextUtils.isEmpty(etLowAmount.getText()) && !TextUtils.isEmpty(etHighAmount.getText())) {
			ToastUtils.showToast(getString(R.string.fill_in_low_amount));
		} else if (!TextUtils.isEmpty(etLowAmount.getText()) && !TextUtils.isEmpty(etHighAmount.getText())
				&& (new BigDecimal(etLowAmount.getText().toString().trim()).compareTo(new BigDecimal(etHighAmount.getText().toString().trim())) > 0)) {
			ToastUtils.showToast(getString(R.string.low_amount_high_than_high));
		} else {
			StringBuilder contractType = new StringBuilder();
			StringBuilder contractStatus = new StringBuilder();
			StringBuilder approvalStatus = new StringBuilder();
            StringBuilder product = new StringBuilder();
			for (int i = 0; i < contractTypeData.size(); i++) {
				if (contractTypeData.get(i).isSelect()) {
					// A comma goes before each value, so selecting values a and b builds ",a,b",
					// and the substring below yields "a,b".
					contractType.append(",");
					contractType.append(contractTypeData.get(i).getStatus());
				}
			}
			// drop the leading comma
			if (contractType.length() > 0) {
				selectedContractType = contractType.toString().substring(1, contractType.length());
			} else {
				selectedContractType = null;
			}
			for (int i = 0; i < contractStatusData.size(); i++) {
				if (contractStatusData.get(i).isSelect()) {
					contractStatus.append(",");
					contractStatus.append(contractStatusData.get(i).getStatus());
				}
			}
			if (contractStatus.length() > 0) {
				selectedContractStatus = contractStatus.toString().substring(1, contractStatus.length());
			} else {
				selectedContractStatus = null;
			}
			for (int i = 0; i < approvalStatusData.size(); i++) {
				if (approvalStatusData.get(i).isSelect()) {
					approvalStatus.append(",");
					approvalStatus.append(approvalStatusData.get(i).getStatus());
				}
			}
			if (approvalStatus.length() > 0) {
				selectedApprovalStatus = approvalStatus.toString().substring(1, approvalStatus.length());
			} else {
				selectedApprovalStatus = null;
			}
            if (productData != null) {
                for (int i = 0; i < productData.size(); i++) {
                    if (productData.get(i).isSelect()) {
                        product.append(",");
                        product.append(productData.get(i).getStatus());
                    }
                }
                if (product.length() > 0) {
                    selectedProduct = product.toString().substring(1, product.length());
                } else {
                    selectedProduct = null;
                }
            }
			// Dates and amounts go out as their displayed text, such as year-month-day with a
			// one-based month, or as empty strings when unset. The drawer closes only on this
			// success path.
			screenListener.onScreenListener(selectedContractType, selectedContractStatus, selectedApprovalStatus, selectedProduct,
					tvStartTime.getText().toString(), tvEndTime.getText().toString(), etLowAmount.getText().toString(), etHighAmount.getText().toString());
			drawerLayout.closeDrawer(drawerContent);
		}
	}

    /**
     * Must be called after onCreateView, since it touches llProduct. An empty list leaves the
     * section's visibility as it was and leaves the grid without an adapter.
     */
    public void setProductData(ArrayList<ScreenData> productData) {
        this.productData = productData;
        if (productData.size() != 0) {
            llProduct.setVisibility(View.VISIBLE);
            initProductGrid();
        }
    }

    @Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound fields once the view is gone; the data lists and adapters stay on the
		// fragment.
		ButterKnife.unbind(this);
	}


	@Override
	public void onClick(View v) {
		// The ids match the four views that initViews gave this listener; any other id is ignored.
		switch (v.getId()) {
			case R.id.btn_reset:
				resetFilter();
				break;
			case R.id.btn_ok:
				submitFilter();
				break;
			case R.id.rl_start_time:
				showStartDatePicker();
				break;
			case R.id.rl_end_time:
				showEndDatePicker();
				break;
		}
	}
}
