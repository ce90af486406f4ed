/*
 * Shows one contact's details and can edit two of them. The mode flag, ids and name come from
 * intent extras; a user-details request then fills the bound views. When the flag is "1", the call
 * icons are hidden and an edit menu item appears. Its first tap unlocks the stage name and standby
 * phone, and its second tap sends an update and finishes with RESULT_OK on success. userData is
 * filled by the details callback and read by both display and save.
 */
package com.victor.android.oa.ui.activity;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.PhoneUtils;
import com.victor.android.oa.base.tools.TextViewUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.AddressBookDetailsRequest;
import com.victor.android.oa.httprequest.UserDetailsRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.UserData;
import com.victor.android.oa.model.params.AddressBookParamsData;
import com.victor.android.oa.model.params.UserAddedParamsData;

public class AddressBookDetailsActivity extends BaseToolBarActivity {
	/**
	 * Intent extra keys read in initView; EDIT must be supplied, since a missing extra leaves edit
	 * null and edit.equals then throws.
	 */
	public static String EDIT = "edit";
	public static String SID = "sid";
	public static String UID = "uid";
	public static String  NAME = "name";
	/**
	 * Copied from the intent once in initView; sid and name are sent back unchanged on save, uid
	 * selects whose details are fetched.
	 */
	private String edit, sid, uid, name;
	private UserDetailsRequest userDetailsRequest;
	private AddressBookDetailsRequest addressBookDetailsRequest;
	@Bind(R.id.tv_phone_number)
	TextView tvPhoneNumber;
	@Bind(R.id.tv_phone_number_copy)
	EditText tvPhoneNumberCopy;
	@Bind(R.id.tv_stage_name)
	EditText tvStageName;
	@Bind(R.id.tv_department)
	TextView tvDepartment;
	@Bind(R.id.tv_quarters)
	TextView tvQuarters;
	@Bind(R.id.tv_email)
	TextView tvEmail;
	@Bind(R.id.rl_phone)
	RelativeLayout rlPhone;
	@Bind(R.id.rl_phone_copy)
	RelativeLayout rlPhoneCopy;
	@Bind(R.id.iv_phone_number)
	ImageView ivPhoneNumber;
	@Bind(R.id.iv_phone_number_copy)
	ImageView ivPhoneNumberCopy;
	/**
	 * Null until the details request succeeds; doEdit does nothing while it is null, so saving
	 * before the data arrives is ignored.
	 */
	private UserData userData ;

	@Override
	public void onCreate() {
		setContentView(R.layout.activity_address_book_details);
		// Binding must follow setContentView and come before initView, which touches the bound
		// views.
		ButterKnife.bind(this);
		initView();
	}

	@Override
	public void onPostCreate() {
		// Fetching here relies on initView having already read uid from the intent.
		getDetailsData();
	}

	private void initView() {
		edit = getIntent().getStringExtra(EDIT);
		sid = getIntent().getStringExtra(SID);
		uid = getIntent().getStringExtra(UID);
		name = getIntent().getStringExtra(NAME);
		setToolTitle(name);
		// Edit mode hides both call icons, so dialing is only offered when viewing.
		if (edit.equals("1")) {
			ivPhoneNumber.setVisibility(View.GONE);
			ivPhoneNumberCopy.setVisibility(View.GONE);
		}
		// Both editable fields start read-only; the edit menu item is what unlocks them.
		tvPhoneNumberCopy.setFocusable(false);
		tvPhoneNumberCopy.setFocusableInTouchMode(false);
		tvStageName.setFocusable(false);
		tvStageName.setFocusableInTouchMode(false);

	}

	@Override
	public void whenDestroy() {
	}

	private void getDetailsData() {
		userDetailsRequest = new UserDetailsRequest(new DataCallback<Envelope<UserData>>() {
			@Override
			public void onSuccess(Envelope<UserData> envelope) {
				// On success the data is stored and shown; CODE_QUERY_ERROR shows the generic
				// empty text, and any other failure shows the server's message.
				if (envelope.isSuccess()) {
					userData = envelope.data;
					initData();
				}else {
					if (envelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {
						makeToast(getString(R.string.empty));
					}else {
						makeToast(envelope.getMesage());
					}
				}
			}

			@Override
			public void onError(int code, String message) {
				makeToast(message);
			}
		});
		// The request body is the JSON of a params object carrying only the contact's uid as its
		// id.
		AddressBookParamsData addressBookParamsData = new AddressBookParamsData();
		addressBookParamsData.setId(uid);
		Gson gson = new Gson();
		String json = gson.toJson(addressBookParamsData);
		userDetailsRequest.setParamsJson(json);
		userDetailsRequest.execute(this);
	}

	private void doEdit() {
		if (userData == null) {
			return;
		}
		addressBookDetailsRequest = new AddressBookDetailsRequest(new DataCallback<Envelope>() {
			@Override
			public void onSuccess(Envelope envelope) {
				if (envelope.isSuccess()) {
					// RESULT_OK tells the calling screen that a save happened.
					setResult(RESULT_OK);
					makeToast(getString(R.string.save_success));
					finish();
				}else {
					if (envelope.status.code == Envelope.Status.CODE_ERROR) {
						makeToast(getString(R.string.save_failed));
					}else {
						makeToast(envelope.getMesage());
					}
				}
			}

			@Override
			public void onError(int code, String message) {
				makeToast(message);
			}
		});
		// The payload mixes sources: sid and name from the intent, stage name and standby number
		// from the edited fields, and the primary mobile unchanged from the loaded data.
		UserAddedParamsData userAddedParamsData = new UserAddedParamsData();
		userAddedParamsData.setSid(sid);
		userAddedParamsData.setName(name);
		userAddedParamsData.setStageName(tvStageName.getText().toString());
		userAddedParamsData.setMobile(userData.getMobile());
		userAddedParamsData.setStandbyMobile(tvPhoneNumberCopy.getText().toString());
		Gson gson = new Gson();
		String json = gson.toJson(userAddedParamsData);
		addressBookDetailsRequest.setParamsJson(json);
		addressBookDetailsRequest.execute(this);
	}

	private void initData() {
		// Called only from the success callback, after userData is set.
		tvPhoneNumber.setText(userData.getMobile());
		tvPhoneNumberCopy.setText(userData.getStandbyMobile());
		tvStageName.setText(userData.getStageName());
		// Department and position come from the first non-part-time entry
		for (int i=0;i<userData.getPositionList().size();i++) {
			// An empty position list leaves department and position at their layout defaults, as
			// does a list with no "0" entry.
			if (userData.getPositionList().get(i).getIsPartTime().equals("0")) {
				tvDepartment.setText(userData.getPositionList().get(i).getDepartmentName());
				tvQuarters.setText(userData.getPositionList().get(i).getPositionName());
				break;
			}
		}
		tvEmail.setText(userData.getEmail());
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		if (edit.equals("1")) {
			// The edit item exists only in edit mode, so outside it onOptionsItemSelected never
			// sees R.id.edit.
			getMenuInflater().inflate(R.menu.edit, menu);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		switch (id) {
			case android.R.id.home:
				onBackPressed();
				break;
			case R.id.edit:
				// Each field is made focusable, turned black and given a caret at the end of its
				// text; the standby number asks for focus last, so it ends up focused.
				tvStageName.setFocusableInTouchMode(true);
				tvStageName.setFocusable(true);
				tvStageName.requestFocus();
				tvStageName.setTextColor(getResources().getColor(R.color.black));
				if (!TextUtils.isEmpty(tvStageName.getText())) {
					tvStageName.setSelection(tvStageName.getText().length());
				}
				tvPhoneNumberCopy.setFocusableInTouchMode(true);
				tvPhoneNumberCopy.setFocusable(true);
				tvPhoneNumberCopy.requestFocus();
				tvPhoneNumberCopy.setTextColor(getResources().getColor(R.color.black));
				if (!TextUtils.isEmpty(tvPhoneNumberCopy.getText())) {
					tvPhoneNumberCopy.setSelection(tvPhoneNumberCopy.getText().length());
				}
				TextViewUtils.toggleKeyboard(this);
				// The first tap switches to edit mode, the second one saves
				if (item.getTitle().equals(getString(R.string.save))) {
					doEdit();
				}
				// The title is set after the check, so the first tap only unlocks: title not yet
				// save, no doEdit, title becomes save; the next tap finds save and calls doEdit.
				item.setTitle(getString(R.string.save));
				break;
		}
		// The base class still gets every item, including home after onBackPressed.
		return super.onOptionsItemSelected(item);
	}

	@OnClick({R.id.iv_phone_number, R.id.iv_phone_number_copy})
	public void onViewClicked(View view) {
		// Each icon dials whatever its field currently shows, not the loaded userData values.
		switch (view.getId()) {
			case R.id.iv_phone_number:
				PhoneUtils.callPhone(this, tvPhoneNumber.getText().toString());
				break;
			case R.id.iv_phone_number_copy:
				PhoneUtils.callPhone(this, tvPhoneNumberCopy.getText().toString());
				break;
		}
	}

}
