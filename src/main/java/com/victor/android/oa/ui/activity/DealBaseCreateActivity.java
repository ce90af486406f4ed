/*
 * Screen for creating a deal record. It reads party B, pay type, amount, pay uid and contract code
 * from the launching intent, shows them, and collects a bank number from CustomerAddedEditActivity
 * and one photo through PhotoAdapter's pick and preview flows. smallPhotoList, previewList and
 * upLoadFileList are kept index-aligned: a photo at position i in one list has its entries at i in
 * the others, and the add-button entry stays last in smallPhotoList. On submit it sends JSON
 * params plus scaled cache copies of the photos. After a successful response it deletes those
 * copies, opens the record list and finishes.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.BitmapUtils;
import com.victor.android.oa.base.tools.MoneyUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.DealBaseUpdateRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.DealBaseCreateParamsData;
import com.victor.android.oa.ui.adapter.PhotoAdapter;
import com.victor.android.oa.ui.widget.PictureGridView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class DealBaseCreateActivity extends BaseToolBarActivity implements View.OnClickListener {

    @Bind(R.id.tv_partyA)
    TextView tvPartyA;

    @Bind(R.id.tv_partyB)
    TextView tvPartyB;

    @Bind(R.id.tv_partyBtyep)
    TextView tvPartyBTyep;

    @Bind(R.id.tv_projectAmount)
    TextView tvProjectAmount;

    @Bind(R.id.tv_bankNumber)
    TextView tvBankNumber;

    @Bind(R.id.rl_bankNumber)
    RelativeLayout rlBankNumber;

    @Bind(R.id.gv_picture)
    PictureGridView gvPicture;

    @Bind(R.id.btn_submit)
    Button btnSubmit;

    @Bind(R.id.sv)
    ScrollView sv;

    @Bind(R.id.tv_project)
    TextView tvProject;

    public static final int REQUEST_CODE = 1500;

    /**
     * Intent extra keys read in initView. Callers pass all five as strings.
     */
    public static final String PARTY_B = "partyB";

    public static final String PAY_TYPE = "payType";

    public static final String AMOUNT = "amount";

    public static final String PAY_UID = "payUid";

    public static final String CONTRACT = "contract";

    private String payType;

    private String amount;

    private String payUid;

    private String contractCode;

    private PhotoAdapter photoAdapter;

    private ArrayList<String> photos;

    /**
     * Thumbnail URIs handed to the adapter. The add-picture URI is always the last element, after
     * the photos that were cached successfully.
     */
    private ArrayList<Uri> smallPhotoList;

    /**
     * Picked file paths, one per successful thumbnail, used by the adapter for previews.
     */
    private ArrayList<String> previewList;

    private Uri addUri;

    /**
     * Passed to PhotoAdapter as its photo limit.
     */
    private static final int maxPhotoCount = 1;

    /**
     * Scaled copies saved in the cache directory. These are what the request uploads, and they are
     * deleted by name after a successful submit.
     */
    private ArrayList<File> upLoadFileList;

    private DealBaseUpdateRequest dealBaseUpdateRequest;


    /**
     * Views must be bound here because initView, run from onPostCreate, dereferences them.
     */
    @Override
    public void onCreate() {
        setContentView(R.layout.activity_deal_base_create);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.customer_add_deal));
        String partyBName = getIntent().getExtras().getString(PARTY_B);
        payType = getIntent().getExtras().getString(PAY_TYPE);
        amount = getIntent().getExtras().getString(AMOUNT);
        payUid = getIntent().getExtras().getString(PAY_UID);
        contractCode = getIntent().getExtras().getString(CONTRACT);

        // Party A is always the logged-in user's company, not an extra.
        tvPartyA.setText(LoginUserData.getLoginUser().getCompanyName());
        tvPartyB.setText(partyBName);
        tvPartyBTyep.setText(payType);
        tvProjectAmount.setText(MoneyUtils.addYuanSign(amount));
        rlBankNumber.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        photos = new ArrayList<>();
        smallPhotoList = new ArrayList<>();
        // Sentinel thumbnail for the add-picture button. processWithUri removes it and re-appends
        // it so photos stay in front of it.
        addUri = Uri.parse("drawable://" + R.drawable.btn_add_picture_bg);
        smallPhotoList.add(addUri);
        previewList = new ArrayList<>();
        upLoadFileList = new ArrayList<>();
        photoAdapter = new PhotoAdapter(this, smallPhotoList, previewList, maxPhotoCount);
        gvPicture.setAdapter(photoAdapter);
        sv.smoothScrollTo(0, 20);
        sv.setFocusable(true);

    }

    /**
     * Opens the shared edit screen with a title, hint and current value. The edited text comes
     * back in onActivityResult as "customerResult" under requestCode.
     */
    private void addedEditData(String title, String hint, String currentData, int requestCode) {
        Intent intent = new Intent(this, CustomerAddedEditActivity.class);
        intent.putExtra("customerTitle", title);
        intent.putExtra("customerEditHint", hint);
        intent.putExtra("customerEditData", currentData);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed child screens leave all state untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CustomerAddedEditActivity.BANK_NUMBER_CODE:
                    String bankNumberResult = data.getExtras().getString("customerResult");
                    tvBankNumber.setText(bankNumberResult);
                    tvBankNumber.setFocusable(true);
                    tvBankNumber.setFocusableInTouchMode(true);
                    tvBankNumber.requestFocus();
                    break;

                case PhotoAdapter.SELECT_PHOTO_CODE:
                    if (data != null) {
                        // The returned list replaces photos. Its paths are appended to previewList
                        // rather than replacing it, so processWithUri must pair each one with a
                        // thumbnail or remove it.
                        photos.clear();
                        photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        for (int i = 0; i < photos.size(); i++) {
                            previewList.add(photos.get(i));
                        }
                        processWithUri();
                    }
                    break;
                case PhotoAdapter.PREVIEW_PHOTO_CODE:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        // One index is applied to all three lists, which depends on them staying
                        // aligned. upLoadFileList is touched only when it has entries.
                        int i = bundle.getInt("current_item");
                        previewList.remove(i);
                        smallPhotoList.remove(i);
                        if (upLoadFileList.size() != 0) {
                            deleteUpLoadFile(upLoadFileList.get(i));
                            upLoadFileList.remove(i);
                        }
                        photoAdapter.setBitmapData(smallPhotoList, previewList);
                    }
                default:
                    break;
            }

        }
    }

    /**
     * Works on the paths in photos. For each one it loads a scaled bitmap and saves it to the
     * cache under the original file name. On success it adds the file and the URI to their lists.
     * For example, starting with smallPhotoList [add] and previewList [p]: the add entry is
     * removed, giving [], then p succeeds, giving [uri(p)] and upload [f], and finally [uri(p),
     * add] is handed to the adapter.
     */
    private void processWithUri() {
        if (photos != null && photos.size() != 0) {

            // This local shadows the field. It holds whatever entry is last, which is the
            // add-button URI.
            Uri addUri = smallPhotoList.get(smallPhotoList.size() - 1);
            smallPhotoList.remove(smallPhotoList.size() - 1);
            for (int i = 0; i < photos.size(); i++) {
                File oldFile = new File(photos.get(i));
                Uri largeUri = Uri.fromFile(new File(photos.get(i)));
                // A scaled copy is saved to the cache dir under the original file name, and that
                // copy is what gets uploaded. If loading or saving fails, the photo is dropped from
                // the display lists and a warning is shown.
                Bitmap bitmap = BitmapUtils.loadScaledBitmap(DealBaseCreateActivity.this, largeUri);
                File tempFile = null;
                if (bitmap != null) {
                    try {
                        tempFile = BitmapUtils.saveBitmapToCache(DealBaseCreateActivity.this, bitmap, oldFile.getName());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (tempFile != null) {
                    upLoadFileList.add(tempFile);
                    smallPhotoList.add(largeUri);
                } else {
                    // At this point smallPhotoList.size() is the index of the failed path in
                    // previewList, because every earlier path already has its thumbnail. Example:
                    // thumbnails [] and previews [p] mean index 0, which removes p.
                    previewList.remove(smallPhotoList.size());
                    makeToast(getString(R.string.add_photo_failed));
                }
            }

            smallPhotoList.add(addUri);
            photoAdapter.setBitmapData(smallPhotoList, previewList);

        }
    }

    /**
     * Matches by name only, since the cache copy took the picked file's name. Only the first match
     * is deleted.
     */
    private void deleteUpLoadFile(File file) {
        if (getCacheDir().exists() && getCacheDir().isDirectory()) {
            for (File tempFile : getCacheDir().listFiles()) {
                if (tempFile.getName().equals(file.getName())) {
                    tempFile.delete();
                    return;
                }
            }
        }
    }

    /**
     * Deletes every cache file whose name matches any upload file. upLoadFileList itself is not
     * cleared.
     */
    private void deleteTempFile() {
        if (getCacheDir().exists() && getCacheDir().isDirectory()) {
            for (File tempFile : getCacheDir().listFiles()) {
                for (int i = 0; i < upLoadFileList.size(); i++) {
                    if (tempFile.getName().equals(upLoadFileList.get(i).getName())) {
                        tempFile.delete();
                    }
                }
            }
        }
    }

    /**
     * Builds the request and its callback, fills the params, then executes it. A response with
     * isSuccess false, or an error, only shows the message, so the user can submit again.
     */
    private void createDealBase() {
        dealBaseUpdateRequest = new DealBaseUpdateRequest(new DataCallback<Envelope>() {
            @Override
            public void onSuccess(Envelope data) {
                if (data.isSuccess()) {
                    deleteTempFile();
                    // RESULT_OK is set before finish so the caller sees success, while the record
                    // list is started as a new screen.
                    setResult(RESULT_OK);
                    Intent intent = new Intent(DealBaseCreateActivity.this, DealBaseRecordActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    makeToast(data.getMesage());
                }
            }

            @Override
            public void onError(int code, String message) {
                makeToast(message);
            }
        });
        DealBaseCreateParamsData param = new DealBaseCreateParamsData();
        param.setUid(LoginUserData.getLoginUser().getId());
        param.setPayUid(payUid);
        // Project name and bank code are read from the views at submit time. The other values come
        // from the extras saved in initView, and uid comes from the logged-in user.
        param.setProjectName(tvProject.getText().toString());
        param.setProjectTotalPrice(amount);
        param.setBankCode(tvBankNumber.getText().toString());
        param.setContractCodes(contractCode);
        param.setPayType(payType);
        // Params go as one Gson JSON string, and the images go as the cached files.
        String params = new Gson().toJson(param);
        dealBaseUpdateRequest.setParams(params);
        dealBaseUpdateRequest.setImages(upLoadFileList);
        // The request is kept in a field so whenDestroy can cancel it.
        dealBaseUpdateRequest.execute(this);
    }

    @Override
    public void whenDestroy() {
        // The request is null if submit was never tapped.
        if (dealBaseUpdateRequest != null) {
            dealBaseUpdateRequest.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_bankNumber:
                addedEditData(getString(R.string.bank_number), getString(R.string.bank_number_hint), tvBankNumber.getText().toString(), CustomerAddedEditActivity.BANK_NUMBER_CODE);
                break;
            case R.id.btn_submit:
                createDealBase();
                break;
            default:
                break;
        }
    }
}
