/*
 * Shows one user's details and lets the viewer edit or delete that user from a drop-down menu. The
 * user passed in under USER_DATA supplies the sid for the details request. The server's copy then
 * replaces it and fills the text views. Editing starts UserDetailsEditActivity and redraws the
 * views from the user it returns. Deleting asks for confirmation, sends the user's id with the
 * delete status and finishes with the list position. Leaving through the home button returns the
 * position together with the current user data.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.base.tools.DensityUtils;
import com.victor.android.oa.base.tools.ResourceUtils;
import com.victor.android.oa.base.tools.TextViewUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.UserDetailsRequest;
import com.victor.android.oa.httprequest.UserDetailsUpdateRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.PopupItemData;
import com.victor.android.oa.model.PositionListData;
import com.victor.android.oa.model.UserData;
import com.victor.android.oa.model.params.UserDeleteParamsData;
import com.victor.android.oa.model.params.UserDetailsParamsData;
import com.victor.android.oa.ui.adapter.PopupItemAdapter;
import com.victor.android.oa.ui.widget.dialog.NormalDialog;

import java.util.ArrayList;

/**
 * 用户详情 UserDetailsActivity
 * <p/>
 * {@link R.layout#activity_user_details}
 */
public class UserDetailsActivity extends BaseToolBarActivity
        implements AdapterView.OnItemClickListener{

    private static final int DELETE_STATUS = 0; //用户删除状态

    /**
     * Request code callers use when starting this screen; USER_POSITION comes back on every
     * RESULT_OK this activity sets.
     */
    public static final int REQUEST_CODE = 101;
    public static final String USER_DATA = "userData";
    /**
     * Extra set only on the home-button result; the delete result omits it.
     */
    public static final String USER_RESULT_DATA = "userResultData";
    public static final String USER_POSITION = "userPosition"; //上传用户列表位置

    /**
     * Kept in a field so the dialog's own listener can dismiss it; a new dialog is built for each
     * delete request.
     */
    private NormalDialog normalDialog; //删除确认弹窗

    @Bind(R.id.tv_user_id)
    TextView tvUserId; //客资号
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_mobile)
    TextView tvUserMobile;
    @Bind(R.id.tv_user_email)
    TextView tvUserEmail;
    @Bind(R.id.tv_user_date)
    TextView tvUserDate;
    @Bind(R.id.tv_user_state)
    TextView tvUserState;
    @Bind(R.id.tv_user_team)
    TextView tvUserTeam;
    @Bind(R.id.tv_user_company)
    TextView tvUserCompany;
    @Bind(R.id.tv_user_job)
    TextView tvUserJob;
    @Bind(R.id.tv_user_gender)
    TextView tvUserGender;
    @Bind(R.id.tv_is_leader)
    TextView tvIsLeader;
    @Bind(R.id.tv_user_job_level)
    TextView tvUserJobLevel;
    @Bind(R.id.tv_user_department)
    TextView tvUserDepartment;

    private UserDetailsRequest userDetailsRequest;
    private UserDetailsUpdateRequest userDetailsUpdateRequest;

    /**
     * Starts as the user from the intent, is replaced by the server's copy and again by any edit
     * result. The menu actions, the delete request and the home result all use the current value.
     */
    private UserData userData;
    private int position; //上级列表位置

    private PopupWindow menuPopup;
    /**
     * The overflow button set up in onCreateOptionsMenu; the popup is always shown below it.
     */
    private View anchor;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_user_details);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.title_user_details));

        userData = getIntent().getExtras()
                .getParcelable(USER_DATA);

        // Bundle.getInt gives 0 when no position was passed.
        position = getIntent().getExtras()
                .getInt(USER_POSITION);

        // Without user data no request is sent and menuPopup stays null, so the menu button clicks
        // do nothing.
        if (userData != null) {
            menuPopup = createMenuPopupWindow();
            getDetailsData();
        }

    }

    /**
     * 获取用户信息详情详情
     */
    private void getDetailsData() {
        userDetailsRequest = new UserDetailsRequest(
                new DataCallback<Envelope<UserData>>() {
                    @Override
                    public void onSuccess(Envelope<UserData> envelope) {
                        if (envelope.isSuccess()) {
                            userData = envelope.data;
                            // The label string and the sale code are joined with no separator.
                            String userCode = getString(R.string.user_my_id) + userData.getSaleCode();
                            tvUserId.setText(userCode);
                            tvUserName.setText(userData.getName());
                            tvUserMobile.setText(userData.getMobile());
                            tvUserEmail.setText(userData.getEmail());
                            tvUserDate.setText(DateUtils.timestampToDate(userData.getEntryDate()));
                            // Province, city and district are joined directly, so the parts "A",
                            // "B" and "C" show as "ABC".
                            String state = userData.getProvince()
                                    + userData.getCity() + userData.getDistrict();
                            tvUserState.setText(state);
                            tvUserTeam.setText(userData.getTeamName());
                            tvUserGender.setText(userData.getGender());
                            tvIsLeader.setText(userData.getIsLeader());
                            // Job, level and department come from the first position only; with no
                            // positions these views keep their earlier text.
                            if (userData.getPositionList() != null &&
                                    userData.getPositionList().size() != 0) {
                                tvUserJob.setText(userData.getPositionList().get(0).getPositionName());
                                tvUserJobLevel.setText(userData.getPositionList().get(0).getPositionLevelName());
                                tvUserDepartment.setText(userData.getPositionList().get(0).getDepartmentName());
                            }

                            // Called after every setText so that each view already holds its final
                            // text.
                            TextViewUtils.setGravityByLineCount(tvUserName);
                            TextViewUtils.setGravityByLineCount(tvUserCompany);
                            TextViewUtils.setGravityByLineCount(tvUserJob);
                            TextViewUtils.setGravityByLineCount(tvUserJobLevel);
                            TextViewUtils.setGravityByLineCount(tvUserDepartment);
                            TextViewUtils.setGravityByLineCount(tvUserState);
                            
                        } else {
                            makeToast(envelope.getMesage());
                        }
                    }

                    // On failure the views keep what they showed before, and userData stays as it
                    // was passed in.
                    @Override
                    public void onError(int code, String message) {
                        makeToast(message);
                    }
                });
        UserDetailsParamsData userDetailsParamsData = new UserDetailsParamsData();
        // The lookup uses the sid of the passed user, while the logged-in user's id goes as uid.
        userDetailsParamsData.setSid(userData.getSid());
        userDetailsParamsData.setUid(LoginUserData.getLoginUser().getId());

        Gson gson = new Gson();
        String paramsJson = gson.toJson(userDetailsParamsData);
        userDetailsRequest.setParamsJson(paramsJson);
        userDetailsRequest.execute(this);
    }

    /**
     * 用户删除
     */
    private void userDelete() {
        userDetailsUpdateRequest = new UserDetailsUpdateRequest(
                new DataCallback<Envelope>() {
                    @Override
                    public void onSuccess(Envelope envelope) {
                        if (envelope.isSuccess()) {
                            // Only the list position is returned, so the caller gets no user data
                            // for a deleted user.
                            Intent intent = new Intent();
                            intent.putExtra(USER_POSITION, position);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            makeToast(envelope.getMesage());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        makeToast(message);
                    }
                });
        UserDeleteParamsData userDeleteParamsData = new UserDeleteParamsData();
        userDeleteParamsData.setUid(LoginUserData.getLoginUser().getId());
        // Deletion targets the user's id, not the sid used for the details lookup.
        userDeleteParamsData.setId(userData.getId());
        // The delete is sent as an update carrying DELETE_STATUS as the status.
        userDeleteParamsData.setStatus(DELETE_STATUS);

        Gson gson = new Gson();
        String paramsJson = gson.toJson(userDeleteParamsData);

        userDetailsUpdateRequest.setParamsJson(paramsJson);
        userDetailsUpdateRequest.execute(this);
    }

    /**
     * 创建菜单弹窗
     */
    private PopupWindow createMenuPopupWindow() {
        View contentView = LayoutInflater.from(this)
                .inflate(R.layout.popup_menu_list, null);
        ListView listView = (ListView) contentView.findViewById(R.id.lv_menu_list);
        ArrayList<PopupItemData> mData = new ArrayList<>();
        // Names and icons pair by index, so the string array must not have more than two entries.
        // Its order also sets which action each row runs: onItemClick treats row 0 as edit and any
        // other row as delete.
        String[] menuName = ResourceUtils.getStringArray(R.array.menu_user_list);
        int[] menuIcon = new int[]{R.drawable.menu_add, R.drawable.menu_delete};
        for (int i = 0; i < menuName.length; i++) {
            PopupItemData menuItemData = new PopupItemData();
            menuItemData.setTitle(menuName[i]);
            menuItemData.setResId(menuIcon[i]);
            mData.add(menuItemData);
        }

        listView.setAdapter(new PopupItemAdapter(this, mData));
        listView.setOnItemClickListener(this);

        //150是弹窗宽度，单位是dp
        PopupWindow popupWindow = new PopupWindow(contentView,
                DensityUtils.dpToPx(this, 150.0F), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The constructor's final true makes the window focusable; touches inside and outside are
        // enabled here.
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable, even an empty one, lets the outside-touch setting dismiss the
        // popup on older Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popupWindow.setAnimationStyle(R.style.MenuPopupAnimationStyle);

        return popupWindow;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the edit screen is handled; cancels and other request codes leave
        // the screen as it was.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case UserDetailsEditActivity.REQUEST_CODE:
                        // The edited user is read under "resultData" and replaces userData.
                        userData = data.getExtras()
                                .getParcelable("resultData");
                        // The same views as in getDetailsData are refreshed, except the user id
                        // label, which this path leaves unchanged.
                        if (userData != null) {
                            tvUserName.setText(userData.getName());
                            tvUserMobile.setText(userData.getMobile());
                            tvUserEmail.setText(userData.getEmail());
                            tvUserDate.setText(DateUtils.timestampToDate(userData.getEntryDate()));
                            String state = userData.getProvince()
                                    + userData.getCity() + userData.getDistrict();
                            tvUserState.setText(state);
                            tvUserTeam.setText(userData.getTeamName());
                            tvUserGender.setText(userData.getGender());
                            tvIsLeader.setText(userData.getIsLeader());
                            if (userData.getPositionList() != null &&
                                    userData.getPositionList().size() != 0) {
                                tvUserJob.setText(userData.getPositionList().get(0).getPositionName());
                                tvUserJobLevel.setText(userData.getPositionList().get(0).getPositionLevelName());
                                tvUserDepartment.setText(userData.getPositionList().get(0).getDepartmentName());
                            }

                            TextViewUtils.setGravityByLineCount(tvUserName);
                            TextViewUtils.setGravityByLineCount(tvUserCompany);
                            TextViewUtils.setGravityByLineCount(tvUserJob);
                            TextViewUtils.setGravityByLineCount(tvUserJobLevel);
                            TextViewUtils.setGravityByLineCount(tvUserDepartment);
                            TextViewUtils.setGravityByLineCount(tvUserState);
                        }

                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void whenDestroy() {
        // Cancels whichever requests were created; either may still be null if it was never
        // started.
        if(userDetailsRequest != null) {
            userDetailsRequest.cancel();
        }
        if (userDetailsUpdateRequest != null) {
            userDetailsUpdateRequest.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_default, menu);
        MenuItem menuMore = menu.findItem(R.id.action_more);
        menuMore.setActionView(R.layout.menu_more_view);
        LinearLayout linearLayout = (LinearLayout) menuMore.getActionView().findViewById(R.id.ll_popup_menu);
        ImageButton imageButton = (ImageButton) menuMore.getActionView().findViewById(R.id.ib_more);
        anchor = imageButton;
        // The button and its surrounding layout both toggle the popup, so a tap anywhere on the
        // action view works.
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuPopup == null) {
                    return;
                }
                if (menuPopup.isShowing()) {
                    menuPopup.dismiss();
                } else {
                    // The popup opens under the anchor button, 10 pixels lower.
                    menuPopup.showAsDropDown(anchor, 0, 10);
                }
            }
        });
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuPopup == null) {
                    return;
                }
                if (menuPopup.isShowing()) {
                    menuPopup.dismiss();
                } else {
                    menuPopup.showAsDropDown(anchor, 0, 10);
                }
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: //返回
                // The result carries the position and the current user, which an edit may have
                // changed.
                Intent intent = new Intent();
                intent.putExtra(USER_POSITION, position);
                intent.putExtra(USER_RESULT_DATA, userData);
                setResult(RESULT_OK, intent);
                // There is no break, so control falls into default and then reaches
                // super.onOptionsItemSelected for every item.
                onBackPressed();
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The popup is dismissed before either action. This handler is only reached from the
        // popup's list, which exists only when menuPopup was created.
        menuPopup.dismiss();
        if (i == 0) {
            Intent intent = new Intent(this, UserDetailsEditActivity.class);
            // The edit screen gets the user under "data" and is expected to reply under
            // "resultData".
            intent.putExtra("data", userData);
            startActivityForResult(intent, UserDetailsEditActivity.REQUEST_CODE);
        } else {
            normalDialog = new NormalDialog(
                    this, new NormalDialog.OnCustomDialogListener() {
                // The positive button is labelled as cancel and only closes the dialog.
                @Override
                public void onPositiveClick() {
                    normalDialog.dismiss();
                }

                // The neutral button is the delete button: it closes the dialog and then sends the
                // delete request.
                @Override
                public void onNeutralClick() {
                    normalDialog.dismiss();
                    userDelete();
                }
            });
            normalDialog.setDialogMessage(getString(R.string.user_details_delete_dialog_msg));

            normalDialog.setBtnPositiveTitle(getString(R.string.title_cancel));

            normalDialog.setBtnNeutralTitle(getString(R.string.title_delete));

            normalDialog.setBtnPositive(R.drawable.btn_cancel_selector,
                    ContextCompat.getColor(this, R.color.normal_blue));
            normalDialog.setBtnNeutral(R.drawable.btn_dialog_right_selector,
                    ContextCompat.getColor(this, R.color.warning_red));

            normalDialog.show();
        }
    }
}
