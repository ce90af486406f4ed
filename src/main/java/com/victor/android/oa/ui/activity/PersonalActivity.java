/*
 * Shows the logged-in user's profile and lets the user change the portrait, stage name and standby
 * phone, then sends the edits to the server. On start it displays the portrait URL passed in the
 * intent and fetches the user's details, then fills the editable fields from the response. Picking
 * a photo copies it into the cache through Glide and BitmapUtils and queues the result in
 * upLoadFileList, while pendingSaves counts copies still in flight. The finish menu action calls
 * save. When a file is queued, save uploads it first, replaces url with the returned address and
 * then submits the profile; otherwise it submits directly with the original url. A global layout
 * listener scrolls the form so the focused field stays above the soft keyboard.
 */
package com.victor.android.oa.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.BitmapUtils;
import com.victor.android.oa.base.tools.ImageUtils;
import com.victor.android.oa.base.tools.ToastUtils;
import com.victor.android.oa.base.tools.photopicker.utils.PhotoPickerIntent;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.PersonalRequest;
import com.victor.android.oa.httprequest.SignImageRequest;
import com.victor.android.oa.httprequest.UserDetailsRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.UserData;
import com.victor.android.oa.model.params.AddressBookParamsData;
import com.victor.android.oa.model.params.CreateRemitParamsData;
import com.victor.android.oa.model.params.UserAddedParamsData;
import com.victor.android.oa.ui.adapter.PhotoAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class PersonalActivity extends BaseToolBarActivity {
    @Bind(R.id.tv_head_title)
    TextView tvHeadTitle;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.iv_head_arrow)
    ImageView ivHeadArrow;
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.view_head)
    View viewHead;
    @Bind(R.id.tv_reference_commission_title)
    TextView tvReferenceCommissionTitle;
    /**
     * Editable field whose text doEdit sends as the stage name.
     */
    @Bind(R.id.tv_reference_commission)
    EditText tvReferenceCommission;
    @Bind(R.id.rl_reference_commission)
    RelativeLayout rlReferenceCommission;
    @Bind(R.id.tv_name_true_title)
    TextView tvNameTrueTitle;
    @Bind(R.id.iv_name_true_arrow)
    ImageView ivNameTrueArrow;
    @Bind(R.id.tv_name_true)
    TextView tvNameTrue;
    @Bind(R.id.rl_name_true)
    RelativeLayout rlNameTrue;
    @Bind(R.id.tv_gender_title)
    TextView tvGenderTitle;
    @Bind(R.id.iv_gender_arrow)
    ImageView ivGenderArrow;
    @Bind(R.id.tv_gender)
    TextView tvGender;
    @Bind(R.id.rl_gender)
    RelativeLayout rlGender;
    @Bind(R.id.tv_date_birth_title)
    TextView tvDateBirthTitle;
    @Bind(R.id.iv_date_birth_arrow)
    ImageView ivDateBirthArrow;
    @Bind(R.id.tv_date_birth)
    TextView tvDateBirth;
    @Bind(R.id.rl_date_birth)
    RelativeLayout rlDateBirth;
    @Bind(R.id.tv_phone_title)
    TextView tvPhoneTitle;
    @Bind(R.id.iv_phone_arrow)
    ImageView ivPhoneArrow;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.rl_phone)
    RelativeLayout rlPhone;
    @Bind(R.id.tv_phone_copy_title)
    TextView tvPhoneCopyTitle;
    /**
     * Editable; its text is sent as the standby mobile, and its measured height is added as extra
     * scroll margin when the keyboard opens.
     */
    @Bind(R.id.tv_phone_copy)
    EditText tvPhoneCopy;
    @Bind(R.id.rl_phone_copy)
    RelativeLayout rlPhoneCopy;
    @Bind(R.id.view_reference_commission)
    View viewReferenceCommission;
    @Bind(R.id.sv)
    ScrollView sv;
    /**
     * Details returned by the user details request; null until that request succeeds, and only
     * initData reads it.
     */
    private UserData userData;
    private UserDetailsRequest userDetailsRequest;
    public static final int REQUEST_CODE = 1000;
    /**
     * Paths returned by the photo picker; the list is replaced wholesale on each result.
     */
    private ArrayList<String> photos;
    /**
     * Cache files ready for upload; save sends only the element at index 0.
     */
    private ArrayList<File> upLoadFileList;
    private SignImageRequest signImageRequest;
    private PersonalRequest personalRequest;
    /**
     * Portrait address: it starts as the intent's PHOTO extra, is replaced by the upload response,
     * and is sent as the portrait in doEdit.
     */
    private String url;
    /**
     * Intent extra key under which the caller passes the current portrait URL.
     */
    public static final String PHOTO = "photo";

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_personal);
        // Binding must follow setContentView because the binder looks up views in the
        // just-inflated layout and fails on any that are missing.
        ButterKnife.bind(this);
    }


    @Override
    public void onPostCreate() {
        setToolTitle(getString(R.string.personal));
        url = getIntent().getStringExtra(PHOTO);
        // Shows the portrait cropped to a circle, with the same placeholder for loading and for
        // failure.
        ImageUtils.getInstance().displayWithStyle(this, url, ivHead, ImageUtils.DisplayType.CIRCLE, R.mipmap.img_load_fail_default, R.mipmap.img_load_fail_default);
        // Both lists are created here because onActivityResult and saveBitmap use them without
        // null checks.
        upLoadFileList = new ArrayList<>();
        photos = new ArrayList<>();
        // Fires on every layout pass, including when the soft keyboard resizes the window, and
        // compares the visible frame with the root view's height.
        sv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int svY = sv.getScrollY();
                Rect r = new Rect();
                sv.getWindowVisibleDisplayFrame(r);

                int screenHeight = sv.getRootView().getHeight();
                // Height hidden below the visible frame. For example, a root of 1920 and r.bottom
                // of 1100 give 820, which is read as an open keyboard.
                int heightDiff = screenHeight - r.bottom;

                if (heightDiff > 100) {
                    //软件盘弹起后所占高度阀值
                    int[] location = new int[2];
                    View view = getCurrentFocus();
                    if (view != null) {
                        view.getLocationInWindow(location);
                        // How far the focused view's bottom edge passes the visible frame. A view
                        // at y 1000 with height 150 and r.bottom 1100 gives 50.
                        int y = location[1] + view.getHeight() - r.bottom;

                        if (r.bottom < location[1] + view.getHeight()) {
                            // Scrolls by the overlap plus one standby-phone field height as
                            // margin; in the example above that is 50 plus that height.
                            sv.smoothScrollBy(0, y + tvPhoneCopy.getMeasuredHeight());
                        }
                    }
                } else {
                    // Keyboard closed: re-applies the scroll offset read at the start of this
                    // callback.
                    sv.scrollTo(0, svY);
                }
            }
        });
        // Details are requested on each creation; the fields keep their layout defaults until the
        // reply arrives.
        getDetailsData();
    }

    /**
     * @description 初始化个人信息界面信息
     */
    private void getDetailsData() {
        userDetailsRequest = new UserDetailsRequest(new DataCallback<Envelope<UserData>>() {
            @Override
            public void onSuccess(Envelope<UserData> userDataEnvelope) {
                // There are three outcomes. Success stores the data and fills the form. The
                // query-error code shows the deleted-or-locked message. Anything else shows the
                // server's own message.
                if (userDataEnvelope.isSuccess()) {
                    userData = userDataEnvelope.data;
                    initData();
                } else if (userDataEnvelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                    makeToast(getString(R.string.deleted_or_locked));
                } else {
                    makeToast(userDataEnvelope.getMesage());
                }
            }

            @Override
            public void onError(int status, String message) {
                makeToast(message);
            }
        });
        AddressBookParamsData addressBookParamsData = new AddressBookParamsData();
        // The request body carries only the logged-in user's uid, as the id to look up.
        addressBookParamsData.setId(LoginUserData.getLoginUser().getUid());
        Gson gson = new Gson();
        String data = gson.toJson(addressBookParamsData);
        userDetailsRequest.setParamsJson(data);
        userDetailsRequest.execute(this);
    }

    /**
     * Refuses to submit while a picked photo is still being copied, because the upload reads the
     * first queued file, which may not exist yet.
     */
    private void save() {
        if (pendingSaves > 0) {
            makeToast(getString(R.string.portrait_processing));
            return;
        }
        // No new photo: submit with url unchanged.
        if (upLoadFileList.size() <= 0) {
            doEdit();
            return;
        }
        signImageRequest = new SignImageRequest(new DataCallback<Envelope<String>>() {
            @Override
            public void onSuccess(Envelope<String> envelope) {
                if (envelope.isSuccess()) {
                    // The returned portrait address replaces url before doEdit reads it, so the
                    // edit request is only sent from this callback.
                    url = envelope.data;
                    doEdit();
                } else {
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int status, String message) {
                makeToast(message);
            }
        });
        CreateRemitParamsData createRemitParamsData = new CreateRemitParamsData();
        String data = new Gson().toJson(createRemitParamsData);
        signImageRequest.setParams(data);
        // Only the first queued file is uploaded, matching the picker's limit of one photo.
        signImageRequest.setImage(upLoadFileList.get(0));
        signImageRequest.execute(null);
    }

    /**
     * Builds the edit payload from the form, taking uid and user status from the login session. On
     * success it returns RESULT_OK to the caller and closes the screen.
     */
    private void doEdit() {
        personalRequest = new PersonalRequest(new DataCallback<Envelope>() {
            @Override
            public void onSuccess(Envelope envelope) {
                if (envelope.isSuccess()) {
                    setResult(RESULT_OK);
                    ToastUtils.showToast(getString(R.string.edit_success));
                    finish();
                } else if (envelope.status.code == Envelope.Status.CODE_ERROR) {
                    ToastUtils.showToast(getString(R.string.server_abnormal));
                } else {
                    ToastUtils.showToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int status, String message) {
                makeToast(message);
            }
        });
        UserAddedParamsData userAddedParamsData = new UserAddedParamsData();
        userAddedParamsData.setUid(LoginUserData.getLoginUser().getUid());
        userAddedParamsData.setUserStatus(LoginUserData.getLoginUser().getUserStatus());
        userAddedParamsData.setStageName(tvReferenceCommission.getText().toString());
        userAddedParamsData.setName(tvNameTrue.getText().toString());
        userAddedParamsData.setMobile(tvPhone.getText().toString());
        userAddedParamsData.setStandbyMobile(tvPhoneCopy.getText().toString());
        userAddedParamsData.setPortrait(url);
        String data = new Gson().toJson(userAddedParamsData);
        personalRequest.setPayload(data);
        personalRequest.execute(this);
    }

    /**
     * The name comes from the login session, while mobile, stage name and standby mobile come from
     * the fetched details.
     */
    private void initData() {
        tvNameTrue.setText(LoginUserData.getLoginUser().getName());
        tvPhone.setText(userData.getMobile());
        // Optional values are written only when non-empty, and the cursor is placed after the text
        // so that typing appends to it.
        if (!TextUtils.isEmpty(userData.getStageName())) {
            tvReferenceCommission.setText(userData.getStageName());
            tvReferenceCommission.setSelection(userData.getStageName().length());
        }
        if (!TextUtils.isEmpty(userData.getStandbyMobile())) {
            tvPhoneCopy.setText(userData.getStandbyMobile());
            tvPhoneCopy.setSelection(userData.getStandbyMobile().length());
        }

    }

    @Override
    public void whenDestroy() {

    }


    /**
     * Only the head row has a case. Picking a photo needs both storage permissions already
     * granted; otherwise only a toast is shown.
     */
    @OnClick({R.id.rl_head, R.id.rl_reference_commission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_head:
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToast(getString(R.string.permission_denied));
                } else {
                    PhotoPickerIntent intent = new PhotoPickerIntent(this);
                    // At most one photo, with a camera option; the result returns through
                    // onActivityResult under SELECT_PHOTO_CODE.
                    intent.setMaxCount(1);
                    intent.setShowCamera(true);
                    startActivityForResult(intent, PhotoAdapter.SELECT_PHOTO_CODE);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled picks are ignored, leaving the current portrait and the upload queue as they
        // are.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PhotoAdapter.SELECT_PHOTO_CODE:
                    if (data != null) {
                        photos.clear();
                        photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        // Shows the picked photo at once, before the cache copy finishes.
                        ImageUtils.getInstance().displayWithStyle(this, photos.get(0), ivHead, ImageUtils.DisplayType.CIRCLE, R.mipmap.img_load_fail_default, R.mipmap.img_load_fail_default);
                        // The counter rises before the loads start, so save stays blocked until
                        // each onResourceReady or onLoadFailed callback has decremented it.
                        pendingSaves += photos.size();
                        for (int i = 0; i < photos.size(); i++) {
                            // Files are named by index as img0, img1 and so on; with a single
                            // photo, each pick writes img0.
                            saveImg(this, photos.get(i), "img" + i);
                        }

                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This menu supplies the action_finish item that triggers save.
        getMenuInflater().inflate(R.menu.menu_feedback, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_finish:
                save();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Path of the last file written by saveBitmap.
     */
    String fileName = "";
    private int pendingSaves;

    /**
     * Decodes the image at url into bitmap bytes through Glide and hands them to saveBitmap. Each
     * callback decrements pendingSaves once, whether the copy succeeds, throws or fails to load.
     */
    private void saveImg(Context context, String url, final String name) {
        Glide.with(context).load(url).asBitmap().toBytes().into(new SimpleTarget<byte[]>() {
            @Override
            public void onResourceReady(byte[] resource, GlideAnimation<? super byte[]> glideAnimation) {
                try {
                    saveBitmap(name, resource);

                } catch (Exception e) {
                    e.printStackTrace();
                    makeToast(getString(R.string.save_failed));
                } finally {
                    pendingSaves--;
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                pendingSaves--;
                makeToast(getString(R.string.save_failed));
            }
        });
    }

    /**
     * Writes the bytes to name.jpg in the external cache dir, reloads them as a compressed bitmap
     * and stores that through BitmapUtils. The resulting file, not the raw copy, joins the upload
     * queue. When external storage is not mounted, it returns without queuing anything or showing
     * a message.
     */
    public void saveBitmap(String name, byte[] datas) {
        FileOutputStream out = null;
        String sdStatus = Environment.getExternalStorageState();
        if (sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            File file = getExternalCacheDir();

            if (!file.exists()) {
                file.mkdirs();
            }
            fileName = file + "/" + name + ".jpg";
            try {
                out = new FileOutputStream(fileName);
                out.write(datas);

                File picture = new File(fileName);
                Uri uri = Uri.fromFile(picture);

                Bitmap bitmap = BitmapUtils.loadCompressedBitmap(fileName);
                File outputFile = null;
                // A null bitmap or a failed cache save leaves outputFile null, which is reported
                // as a save failure.
                if (bitmap != null) {
                    try {
                        outputFile = BitmapUtils.saveBitmapToCache(this, bitmap, picture.getName());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (outputFile != null)
                    upLoadFileList.add(outputFile);
                else
                    makeToast(getString(R.string.save_failed));
            } catch (IOException e) {
                e.printStackTrace();
                makeToast(getString(R.string.save_failed));
            } finally {
                // Closes the raw copy on every path; a failure while closing is only logged.
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }


        }
    }
}
