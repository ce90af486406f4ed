/*
 * Shows a customer's sign-in sheet: details fetched from the server, a QR code image, a course
 * list, and slots for a handwritten signature and a photo. The isPublish extra selects the mode:
 * "1" displays the stored signature and photo pictures and hides the editing controls, while "0"
 * adds a submit menu item. In edit mode, each captured signature or photo is written to the cache
 * directory and uploaded right away, and the returned URLs are kept in signUrl and photoUrl.
 * doSubmit sends both URLs with the class, customer and product ids. The finish paths and
 * whenDestroy delete the cached files.
 */
package com.victor.android.oa.ui.activity;

import android.Manifest;
import android.app.ActionBar;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zaldetia.dropdownmenu.R;
import com.victor.android.oa.base.network.ApiConfig;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.BitmapUtils;
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.base.tools.PhoneUtils;
import com.victor.android.oa.base.tools.PopWindowUtil;
import com.victor.android.oa.base.tools.ToastUtils;
import com.victor.android.oa.base.tools.photopicker.PhotoPagerActivity;
import com.victor.android.oa.base.tools.photopicker.utils.ImageCaptureManager;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.CustomerInformationRequest;
import com.victor.android.oa.httprequest.SignImageRequest;
import com.victor.android.oa.httprequest.SignRequest;
import com.victor.android.oa.model.Course;
import com.victor.android.oa.model.CustomerData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.params.CreateRemitParamsData;
import com.victor.android.oa.model.params.CustomerInformationParamsData;
import com.victor.android.oa.model.params.SignParamsData;
import com.victor.android.oa.ui.adapter.PhotoAdapter;
import com.victor.android.oa.ui.widget.GestureSignatureView;
import com.victor.android.oa.ui.widget.dialog.NormalRemindDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The intent extras are read in onCreate, the network work starts in onPostCreate, and the field
 * declarations sit at the end of the class.
 */
public class SignInActivity extends BaseToolBarActivity {

    @Override
    public void onCreate() {
        // setContentView has to come before ButterKnife.bind, because bind looks up each annotated
        // view in the layout that was just inflated.
        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);
        imgWith = PhoneUtils.getScreenWidth();
        setToolTitle(getString(R.string.sign_in));
        // Every extra is read as a String, isPublish included; a caller that does not pass it
        // leaves isPublish null, and it is compared with equals in several places.
        customerId = getIntent().getStringExtra(CUSTOMER_ID);
        status = getIntent().getStringExtra(STATUS);
        classId = getIntent().getStringExtra(CLASS_ID);
        productId = getIntent().getStringExtra(PRODUCT_ID);
        recurrent = getIntent().getStringExtra(RECURRENT);
        isPublish = getIntent().getStringExtra(IS_PUBLISH);
        titleExtra = getIntent().getStringExtra(TITLE);
        // Display mode hides the whole rlSign area, so the signature and photo buttons cannot be
        // reached.
        if (isPublish.equals("1")) {
            rlSign.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPostCreate() {
        // Loading starts here and not in onCreate, so the extras and the bound views are already
        // in place when initView uses them.
        initView();
    }

    private void initView() {
        recurrentInformation();          //是否复购
        getCustomerInformation();      //学员信息请求
        getBarCode();
    }

    /**
     * 是否复购
     */
    private void recurrentInformation() {
        // Only the exact strings "是" and "否" check a radio button, the refreshment one and the
        // newly-born one respectively; any other value leaves both unchecked.
        switch (recurrent) {
            case "是":
                rbRefreshment.setChecked(true);
                break;
            case "否":
                rbNewlyBorn.setChecked(true);
                break;
        }
    }

    /**
     * 解析课程
     */
    private void initCourse(ArrayList<Course> list) {
        // The container is emptied first, so calling this again replaces the list rather than
        // adding to it; an empty list leaves only an empty container.
        lyCourse.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View view = View.inflate(this, R.layout.course_list_item, null);
            TextView tvCourse = (TextView) view.findViewById(R.id.tv_course);
            tvCourse.setText(list.get(i).getProductName());
            lyCourse.addView(view);
        }
    }

    /**
     * 获取二维码
     */
    private void getBarCode() {
        // The query string is joined by plain concatenation, so customerId "42" loads
        // getQrCodeUrl() followed by "custome_id=42"; the placeholder is shown until Glide
        // finishes loading.
        Glide.with(SignInActivity.this).load(ApiConfig.getQrCodeUrl() + "custome_id=" + customerId).placeholder(R.drawable.ic_qrcode_placeholder).into(ivBarcode);
    }

    /**
     * 学生信息请求
     */
    private CustomerInformationRequest customerInformationRequest;

    /**
     * Builds and sends one customer-details request. The callback fills the views, while the JSON
     * body carries the customer id, plus the class id in display mode only.
     */
    private void getCustomerInformation() {
        customerInformationRequest = new CustomerInformationRequest(new DataCallback<Envelope<CustomerData>>() {
            @Override
            public void onSuccess(Envelope<CustomerData> envelope) {
                if (envelope.isSuccess()) {
                    CustomerData data = envelope.data;
                    // The customer's name goes into both the header name and the child's name row.
                    tvName.setText(data.getName());
                    tvChildrenName.setText(data.getName());
                    tvChildrenGender.setText(data.getGender());
                    tvDateOfBirth.setText(DateUtils.timestampToDate(data.getEndBirthday()));
                    tvAddress.setText(data.getHomeAddress());
                    tvFatherName.setText(data.getFatherName());
                    tvPhoneNumber.setText(data.getFatherMobile());
                    tvMother.setText(data.getMotherName());
                    tvPhoneNumberMother.setText(data.getMotherMobile());
                    tvRemark.setText(data.getContactRemark());
                    ArrayList<Course> products = envelope.data.getProducts();
                    initCourse(products);
                    // In display mode the stored pictures are shown from the server's URL lists,
                    // with null bitmaps because nothing was captured on the device.
                    if (isPublish.equals("1")) {
                        initPhotoView(null, data.getSignPicture());
                        initSignView(null, data.getSignaturePicture());
                    }
                } else {
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int code, String message) {
                makeToast(message);
            }
        });

        CustomerInformationParamsData data = new CustomerInformationParamsData();
        data.setId(customerId);
        if (isPublish.equals("1")) {
            data.setClassId(classId);
        }
        String json = new Gson().toJson(data);
        customerInformationRequest.setParams(json);
        customerInformationRequest.execute(this);
    }

    /**
     * rl_title is listed in the annotation but its case does nothing; only tv_sign and
     * tv_take_photo start an action.
     */
    @OnClick({R.id.rl_title, R.id.tv_sign, R.id.tv_take_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_title:
                break;
            case R.id.tv_sign:
                createPopupWindow();
                break;
            case R.id.tv_take_photo:
                takePhoto();
                break;
        }
    }

    private ImageCaptureManager captureManager;

    /**
     * 拍照
     */
    private void takePhoto() {
        // A new manager is created on each call, so the photo path read in onActivityResult always
        // comes from the most recent capture intent.
        captureManager = new ImageCaptureManager(this);
        // All three permissions must already be granted; otherwise only a toast is shown, and
        // nothing here asks for the permissions.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            try {
                Intent intent = captureManager.createCaptureIntent();
                // Request code 1 is the value onActivityResult checks before it reads the captured
                // photo.
                startActivityForResult(intent, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showToast(getString(R.string.plz_open_permission));
        }
    }

    /**
     * 手写签名
     */
    private void createPopupWindow() {
        final View view = View.inflate(this, R.layout.popupwindow_layout, null);
        final GestureSignatureView signView = (GestureSignatureView) view.findViewById(R.id.GestureSignature);

        final RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.rl_hint);

        // The popup is anchored on scrollView at full width and shown at the bottom with the
        // PopWindowStyle animation.
        PopWindowUtil.getInstance().initPopWindow(this, scrollView, view, ActionBar.LayoutParams.MATCH_PARENT).
                showPopWindow(SignInActivity.this, scrollView, view, Gravity.BOTTOM, R.style.PopWindowStyle);
        TextView btnOk = (TextView) view.findViewById(R.id.ok);
        TextView btnClean = (TextView) view.findViewById(R.id.clean);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hasSignature prevents an empty canvas from being saved and uploaded; a blank pad
                // only shows the prompt toast.
                if (signView.hasSignature()) {
                    doSubmitSign(signView);
                } else {
                    makeToast("请手写您的签名");
                }
            }
        });
        btnClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signView.clear();
            }
        });

        // The first touch-down hides the hint overlay. Returning false lets the event keep going
        // to the signature view, so the stroke is still drawn.
        signView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        layout.setVisibility(View.GONE);

                        break;
                }
                return false;
            }
        });

    }

    private String signUrl = "";

    /**
     * The bitmap is taken before saving, so the preview can show the strokes. An IOException from
     * save is only printed, and the file then comes from whatever signView.getFile() returns.
     */
    private void doSubmitSign(GestureSignatureView signView) {
        Bitmap paintBitmap = signView.getPaintBitmap();
        String signPath = getCacheDir() + "/signImg";
        try {
            signView.save(signPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        signFile = signView.getFile();
        // Clearing signUrl before the upload keeps doSubmit from sending the previous signature's
        // URL while the new upload is still under way.
        signUrl = "";

        // The upload runs asynchronously, and type "0" makes its callback store the returned URL
        // in signUrl.
        uploadImage(signFile, "0");

        initSignView(paintBitmap, null);
        tvSign.setVisibility(View.GONE);
        view0.setVisibility(View.GONE);
        PopWindowUtil.getInstance().setOnDismissListener(new PopWindowUtil.OnDismissListener() {

        });
    }

    /**
     * Pass a bitmap with a null url list for a fresh signature, or a null bitmap with the server's
     * list for display mode; each mode reads only its own argument.
     */
    private void initSignView(final Bitmap bitmap, ArrayList<String> url) {
        lyImageSign.removeAllViews();
        View view = getLayoutInflater().inflate(R.layout.show_image_layout, null);
        final ImageView imageView = (ImageView) view.findViewById(R.id.ly_image);
        TextView tvClean = (TextView) view.findViewById(R.id.tv_clean);
        //点击“清除”
        tvClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clean action clears the preview, recycles the signature bitmap and opens the
                // signature pad again for a new attempt.
                imageView.setImageBitmap(null);
                bitmap.recycle();
                createPopupWindow();
            }
        });
        if (isPublish.equals("1")) {
            tvClean.setVisibility(View.GONE);
            // Only the first URL in the list is shown; an empty list shows the placeholder image
            // in its place.
            if (url.size() != 0) {
                Glide.with(SignInActivity.this).load(url.get(0)).placeholder(R.mipmap.icon_plaeholder).into(imageView);
            } else {
                Glide.with(SignInActivity.this).load(R.mipmap.icon_plaeholder).placeholder(R.mipmap.icon_plaeholder).into(imageView);
            }
        } else {
            //展示签名
            imageView.setImageBitmap(bitmap);
        }

        lyImageSign.addView(view);
    }

    /**
     * 上传照片
     */
    private void doSubmitPhoto(Bitmap bitmap, String path) {
        initPhotoView(bitmap, null);
        tvTakePhoto.setVisibility(View.GONE);
        view0.setVisibility(View.GONE);
    }

    private void initPhotoView(Bitmap bitmap, ArrayList<String> url) {
        lyImagePhoto.removeAllViews();
        View view = getLayoutInflater().inflate(R.layout.show_image_layout, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.ly_image);
        TextView tvClean = (TextView) view.findViewById(R.id.tv_clean);
        View view1 = view.findViewById(R.id.view1);
        View view2 = view.findViewById(R.id.view2);

        // The photo preview hides view1 and view2, which the signature preview built from the same
        // layout leaves visible.
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);

        tvClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a photo, the clean action starts a new capture instead of clearing the
                // image.
                takePhoto();
            }
        });
        if (isPublish.equals("1")) {
            tvClean.setVisibility(View.GONE);

            if (url.size() != 0) {
                Glide.with(SignInActivity.this).load(url.get(0)).placeholder(R.mipmap.icon_plaeholder).into(imageView);
            } else {
                Glide.with(SignInActivity.this).load(R.mipmap.icon_plaeholder).placeholder(R.mipmap.icon_plaeholder).into(imageView);
            }
        } else {
            imageView.setImageBitmap(bitmap);
            // Uses the path field set in onActivityResult, so the cached copy and upload start as
            // soon as the preview is built.
            getPhoto(path);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPhotoPreview(path);
                }
            });
        }
        lyImagePhoto.addView(view);
    }

    /**
     * 将照片保存到本地
     */
    private File photoFile;

    /**
     * Writes a scaled copy of the captured image into the cache under the same file name and
     * uploads it as type "1". If the bitmap cannot be loaded or saved, photoFile keeps its earlier
     * value and nothing is uploaded.
     */
    private void getPhoto(String path) {
        File file = new File(path);
        Bitmap bitmap = BitmapUtils.loadScaledBitmap(SignInActivity.this, Uri.fromFile(file));
        File localFile = null;
        if (bitmap != null) {
            try {
                localFile = BitmapUtils.saveBitmapToCache(SignInActivity.this, bitmap, file.getName());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (localFile != null) {
            photoFile = localFile;
            // Clearing photoUrl keeps a stale photo URL from being submitted until the new upload
            // returns.
            photoUrl = "";
            uploadImage(photoFile, "1");

        }
    }

    private File signFile;

    private String photoUrl = "";


    /**
     * 上传图片
     */
    private SignImageRequest signImageRequest;

    /**
     * type "0" routes the returned URL to signUrl, and any other value routes it to photoUrl. Each
     * call replaces signImageRequest, so whenDestroy can cancel only the most recent upload.
     */
    private void uploadImage(File file, final String type) {
        //上传图片
        signImageRequest = new SignImageRequest(new DataCallback<Envelope<String>>() {
            @Override
            public void onSuccess(Envelope<String> envelope) {
                if (envelope.isSuccess()) {
                    if (type.equals("0")) {
                        signUrl = envelope.data;
                    } else {
                        photoUrl = envelope.data;
                    }
                } else {
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int code, String message) {
                makeToast(message);
            }
        });
        // The JSON body comes from a CreateRemitParamsData on which no setter is called; the image
        // file travels through setImage.
        CreateRemitParamsData data = new CreateRemitParamsData();
        String json = new Gson().toJson(data);
        signImageRequest.setParams(json);
        signImageRequest.setImage(file);
        signImageRequest.execute(null);
    }

    /**
     * 预览照片
     */
    public void showPhotoPreview(String path) {
        // A new one-item list is built on each call, so the pager opens on index 0 with the single
        // captured photo and no delete option.
        previewList = new ArrayList<>();
        previewList.add(0, path);
        Intent intent = new Intent(SignInActivity.this, PhotoPagerActivity.class);
        intent.putExtra("current_item", 0);
        intent.putExtra("photos", previewList);
        intent.putExtra("showDelete", false);
        startActivityForResult(intent, PhotoAdapter.PREVIEW_PHOTO_CODE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app may outlast this screen; the recreated one reads the photo from this path.
        if (captureManager != null) {
            outState.putString("photoPath", captureManager.getCurrentPhotoPath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The manager is rebuilt only when a path was saved, so onActivityResult after a
        // recreation can still read the photo path.
        if (savedInstanceState.getString("photoPath") != null) {
            captureManager = new ImageCaptureManager(this);
            captureManager.setCurrentPhotoPath(savedInstanceState.getString("photoPath"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled capture leaves the current photo unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Saves the path to the field before doSubmitPhoto, because initPhotoView reads this
            // field to make the cached copy and the preview.
            path = captureManager.getCurrentPhotoPath();
            Uri uri = captureManager.getCurrentPhotoUri();
            Bitmap bitmap = BitmapUtils.loadScaledBitmap(SignInActivity.this, uri);
            doSubmitPhoto(bitmap, path);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only the exact value "0" adds the submit item; display mode ("1") and any other value
        // get no submit action.
        if (isPublish.equals("0")) {
            getMenuInflater().inflate(R.menu.submit, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.submit:
                doSubmit();
                break;
        }
        // Both handled items still fall through to the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Works in steps. A missing file shows a prompt, and a missing URL restarts that upload with a
     * "submitting" toast. For example, if photoUrl is still empty, the photo is uploaded again and
     * the user has to tap submit a second time. The sign-in request is sent only when both URLs
     * are set.
     */
    private void doSubmit() {
        if (signFile == null) {
            makeToast(getString(R.string.add_signature));
        } else if (photoFile == null) {
            makeToast(getString(R.string.add_photo));
        } else if (TextUtils.isEmpty(signUrl)) {
            uploadImage(signFile, "0");
            makeToast(getString(R.string.data_submitting));
        } else if (TextUtils.isEmpty(photoUrl)) {
            uploadImage(photoFile, "1");
            makeToast(getString(R.string.data_submitting));
        } else {
            //签到提交
            signRequest = new SignRequest(new DataCallback<Envelope>() {
                @Override
                public void onSuccess(Envelope envelope) {
                    if (envelope.isSuccess()) {
                        showDialog();

                    } else {
                        makeToast(envelope.getMesage());
                    }
                }

                @Override
                public void onError(int code, String message) {
                    makeToast(message);
                }
            });
            SignParamsData signParamsData = new SignParamsData();
            signParamsData.setClassId(classId);
            signParamsData.setCustomeId(customerId);
            // The photo URL goes into signPicture and the signature URL into signaturePicture, the
            // same pairing the display mode reads back in getCustomerInformation.
            signParamsData.setSignPicture(photoUrl);
            signParamsData.setSignaturePicture(signUrl);
            signParamsData.setProductId(productId);
            String json = new Gson().toJson(signParamsData);
            signRequest.setParams(json);
            signRequest.execute(this);
        }
    }

    private NormalRemindDialog normalRemindDialog;

    private void showDialog() {
        normalRemindDialog = new NormalRemindDialog(this, new NormalRemindDialog.OnCustomDialogListener() {
            @Override
            public void onOkClick() {
                // Confirming deletes the cached images and returns RESULT_OK to the caller before
                // the activity finishes.
                normalRemindDialog.dismiss();
                deleteTempFile();
                setResult(RESULT_OK);
                finish();
            }
        });
        normalRemindDialog.setTitle(getString(R.string.sign_in_successful));
        normalRemindDialog.setTvMessage("");
        normalRemindDialog.setBtnOk(getString(R.string.sure));
        normalRemindDialog.show();
    }


    /**
     * 提交签到
     */
    private SignRequest signRequest;

    /**
     * Cancels every request still held and then removes the cached image files, so no callback
     * updates views after teardown.
     */
    @Override
    public void whenDestroy() {
        if (customerInformationRequest != null) {
            customerInformationRequest.cancel();
        }
        if (signImageRequest != null) {
            signImageRequest.cancel();
        }
        if (signRequest != null) {
            signRequest.cancel();
        }
        deleteTempFile();
    }

    /**
     * The name matching runs only once photoFile is set; it then deletes each cache entry whose
     * name equals the photo's or the signature's file name. If only a signature exists, nothing is
     * deleted.
     */
    private void deleteTempFile() {
        if (getCacheDir().exists() && getCacheDir().isDirectory()) {
            File[] files = getCacheDir().listFiles();
            if (photoFile != null) {
                for (File file : files) {
                    if (photoFile != null && file.getName().equals(photoFile.getName())) {
                        file.delete();
                    }
                    if (signFile != null && file.getName().equals(signFile.getName())) {
                        file.delete();
                    }
                }
            }

        }
    }

    @Bind(R.id.title)
    ImageView title;
    @Bind(R.id.iv_barcode)
    ImageView ivBarcode;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_title)
    RelativeLayout rlTitleLayout;

    @Bind(R.id.course_title)
    TextView courseTitle;
    @Bind(R.id.ly_course)
    LinearLayout lyCourse;

    @Bind(R.id.information_of_children_title)
    TextView informationOfChildrenTitle;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.tv_children_name)
    TextView tvChildrenName;
    @Bind(R.id.gender)
    TextView gender;
    @Bind(R.id.tv_children_gender)
    TextView tvChildrenGender;
    @Bind(R.id.date_of_birth)
    TextView dateOfBirth;
    @Bind(R.id.tv_date_of_birth)
    TextView tvDateOfBirth;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.tv_address)
    TextView tvAddress;

    @Bind(R.id.rb_newly_born)
    RadioButton rbNewlyBorn;
    @Bind(R.id.rb_refreshment)
    RadioButton rbRefreshment;
    @Bind(R.id.rg_status)
    RadioGroup rgStatus;

    @Bind(R.id.information_of_parent_title)
    TextView informationOfParentTitle;
    @Bind(R.id.father)
    TextView father;
    @Bind(R.id.tv_father_name)
    TextView tvFatherName;
    @Bind(R.id.phone_number)
    TextView phoneNumber;
    @Bind(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @Bind(R.id.mother)
    TextView mother;
    @Bind(R.id.tv_mother)
    TextView tvMother;
    @Bind(R.id.phone_number_mother)
    TextView phoneNumberMother;
    @Bind(R.id.tv_phone_number_mother)
    TextView tvPhoneNumberMother;

    @Bind(R.id.tv_sign)
    TextView tvSign;
    @Bind(R.id.tv_take_photo)
    TextView tvTakePhoto;
    @Bind(R.id.rl_information)
    RelativeLayout rlInformation;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind(R.id.ly_image_sign)
    LinearLayout lyImageSign;
    @Bind(R.id.ly_image_photo)
    LinearLayout lyImagePhoto;
    @Bind(R.id.rl_sign)
    RelativeLayout rlSign;
    @Bind(R.id.view0)
    View view0;

    /**
     * Set from the screen width in onCreate.
     */
    public int imgWith = 0;

    /**
     * Intent extra keys that a caller must use when starting this activity; onCreate reads each
     * value with getStringExtra.
     */
    public static final String CUSTOMER_ID = "customerId";
    public static final String STATUS = "status";
    public static final String CLASS_ID = "classId";
    public static final String PRODUCT_ID = "productId";
    public static final String RECURRENT = "recurrent";
    public static final String IS_PUBLISH = "isPublish";
    public static final String TITLE = "title";


    private String customerId;
    private String status;
    private String classId;
    private String productId;
    private String recurrent;
    private String isPublish;
    private String titleExtra;
    public static final int REQUEST_CODE = 1000;
    private ArrayList<String> previewList;       //拍照路径
    /**
     * The path of the last captured photo; onActivityResult sets it, and initPhotoView reads it
     * for caching, uploading and preview.
     */
    private String path;

}
