/*
 * Lets the user edit an existing customer contract that arrives through the CONTRACT_DATA extra,
 * then sends the changes to the server. initView fills the screen from that CustomerContractData,
 * shows or hides rows by the customer's user status, and starts loading the related-person list.
 * Row clicks open picker screens; their answers come back through onActivityResult and are written
 * to both the views and customerContractData. Chosen proof photos are fetched through Glide,
 * written to external cache and shrunk into upLoadFileList. The save menu checks photosSettled and
 * that list before editContract posts the JSON params and files, and on success the updated
 * contract is returned as the activity result.
 */
package com.victor.android.oa.ui.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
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
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.base.tools.ImageUtils;
import com.victor.android.oa.base.tools.ScrollUtils;
import com.victor.android.oa.base.tools.TextViewUtils;
import com.victor.android.oa.base.tools.ToastUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.base.view.MyDatePickerDialog;
import com.victor.android.oa.httprequest.QueryRelationshipRequest;
import com.victor.android.oa.httprequest.UpdateContractRequest;
import com.victor.android.oa.model.CustomerContractData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.RelationshipData;
import com.victor.android.oa.model.params.RelationshipParamsData;
import com.victor.android.oa.model.params.UpdateContractParamsData;
import com.victor.android.oa.ui.adapter.RelationshipAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

public class CustomerContractEditActivity extends BaseToolBarActivity {
    /**
     * Intent extra key used both to receive the contract to edit and to return the updated one as
     * the result.
     */
    public static final String CONTRACT_DATA = "contractData";
    public static final int REQUEST_CODE = 220;
    /**
     * Sent as the "status" extra when the product list is opened to pick a join way; addedProduct
     * sends an empty string instead.
     */
    private static final String JOIN_WAY_STATUS = "1";

    private static final String HAVE_AUDIT = "1";//有审批单
    /**
     * Sent to the photo picker as photoNumber.
     */
    private static final int MAX_PHOTO_COUNT = 3;//最多3张图片
    /**
     * After a successful update, a contract in this status is moved to status "1".
     */
    private static final String REFUSE_STATUS = "2";// 2  审批拒绝
    @Bind(R.id.rl_product)
    RelativeLayout rlProduct;
    @Bind(R.id.rl_total_price)
    RelativeLayout rlTotalPrice;
    @Bind(R.id.rl_join_way)
    RelativeLayout rlJoinWay;
    @Bind(R.id.rl_join_price)
    RelativeLayout rlJoinPrice;
    @Bind(R.id.rl_contract_date)
    RelativeLayout rlContractDate;
    @Bind(R.id.rl_prove_photo)
    RelativeLayout rlProvePhoto;
    @Bind(R.id.tv_contract_code)
    TextView tvContractCode;
    @Bind(R.id.tv_party_a)
    TextView tvPartyA;
    @Bind(R.id.tv_party_b)
    TextView tvPartyB;
    @Bind(R.id.tv_party_b_mobile)
    TextView tvPartyBMobile;
    @Bind(R.id.tv_party_b_email)
    TextView tvPartyBEmail;
    @Bind(R.id.tv_product)
    TextView tvProduct;
    @Bind(R.id.tv_total_price)
    EditText tvTotalPrice;
    @Bind(R.id.tv_join_way)
    TextView tvJoinWay;
    @Bind(R.id.tv_join_price)
    EditText tvJoinPrice;
    @Bind(R.id.tv_amount_price)
    EditText tvAmountPrice;
    @Bind(R.id.tv_retraining_price)
    EditText tvRetrainingPrice;
    @Bind(R.id.rl_retraining_price)
    RelativeLayout rlRetrainingPrice;
    @Bind(R.id.tv_contract_date)
    TextView tvContractDate;
    @Bind(R.id.tv_customer_remark)
    EditText tvCustomerRemark;
    @Bind(R.id.iv_prove_photo)
    ImageView ivProvePhoto;
    @Bind(R.id.view_product)
    View viewProduct;
    @Bind(R.id.view_total_price)
    View viewTotalPrice;
    @Bind(R.id.view_join_way)
    View viewJoinWay;
    @Bind(R.id.view_join_price)
    View viewJoinPrice;
    @Bind(R.id.view_amount_price)
    View viewAmountPrice;
    @Bind(R.id.view_retraining_price)
    View viewRetrainingPrice;
    @Bind(R.id.sv)
    ScrollView sv;
    @Bind(R.id.rl_party_b)
    RelativeLayout rlPartyB;
    @Bind(R.id.rv_relationship)
    RecyclerView rvRelationship;
    @Bind(R.id.view_party_b)
    View viewPartyB;
    @Bind(R.id.view_contract_date)
    View viewContractDate;
    @Bind(R.id.rl_party_b_email)
    RelativeLayout rlPartyBEmail;
    @Bind(R.id.view_email)
    View viewEmail;
    /**
     * The contract being edited. Picker results and the save path write into it, and it is what
     * goes back to the caller.
     */
    private CustomerContractData customerContractData;
    /**
     * Set only by the product picker result; if the user never picks a product, the save request
     * carries null here.
     */
    private String productId;
    /**
     * Set when a customer is picked from the list screen or from the related-person list.
     * editContract sends it as it stands and copies it back into the contract only when it is
     * non-empty.
     */
    private String partyB;
    private String totalPrice;
    private String joinPrice;
    private String amountPrice;
    private String retrainingPrice;
    /**
     * Photo paths or URLs. It starts as the contract's pictures and is replaced by the picker
     * result; each entry is downloaded and compressed into upLoadFileList.
     */
    private ArrayList<String> previewList;
    /**
     * Thumbnail URIs for the photo picker. One placeholder follows the real photos, so a size
     * below 2 means no photo is chosen.
     */
    private ArrayList<Uri> smallPhotoList;//多一张

    /**
     * Compressed files to upload. They are added one by one from Glide callbacks, so the list lags
     * behind previewList until every download has finished.
     */
    private ArrayList<File> upLoadFileList;//Uri转换File后的图片
    private UpdateContractRequest updateContractRequest;
    private QueryRelationshipRequest queryRelationshipRequest;
    /**
     * True only when the contract arrived with at least one picture.
     */
    private boolean bProvePhoto;
    private ArrayList<File> fileList;
    /**
     * Path of the file most recently written by saveBitmap; each call overwrites it.
     */
    String fileName = "";

    /**
     * Pictures the contract had on entry. It is cleared when the picker returns fewer than two
     * thumbnails, which lets editContract send an empty picture field.
     */
    private ArrayList<String> tempPhotoList;//初始凭证照片
    /**
     * Set to false by a photo selection. Save then waits until every preview has been compressed.
     */
    private boolean photosSettled = true;//为false时需等待图片压缩完成后再保存
    /**
     * Date picker state. month is zero-based as in Calendar, so it is shifted by one whenever it
     * is parsed from text or formatted to text.
     */
    private int year;
    private int month;
    private int day;
    private String customerId;
    /**
     * Replaced on each successful query response before the adapter is rebuilt.
     */
    private ArrayList<RelationshipData> relationshipList;
    private LinearLayoutManager linearLayoutManager;
    private RelationshipAdapter relationshipAdapter;
    /**
     * Set only by the join-way picker, and sent as the product id for JOIN contracts.
     */
    private String joinWayId;

    @Override
    public void onCreate() {
        // The layout must be set before ButterKnife.bind, because the binder looks up every bound
        // view in it.
        setContentView(R.layout.activity_customer_contract);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.edit_contract));
        // Callers must start this screen with the CONTRACT_DATA extra; when it holds no contract,
        // the screen closes at once.
        customerContractData = getIntent().getExtras().getParcelable(CONTRACT_DATA);
        if (customerContractData == null) {
            finish();
            return;
        }

        // The lists are created only after the contract check, so every later method can rely on
        // them being non-null.
        smallPhotoList = new ArrayList<>();
        previewList = new ArrayList<>();
        upLoadFileList = new ArrayList<>();
        fileList = new ArrayList<>();
        tempPhotoList = new ArrayList<>();
        if (customerContractData.getPicture() != null && customerContractData.getPicture().size() != 0) {

            // Only the first picture is shown on the screen; the others are reachable through
            // previewList.
            ImageUtils.getInstance().display(this, customerContractData.getPicture().get(0), ivProvePhoto);

            for (int i = 0; i < customerContractData.getPicture().size(); i++) {
                previewList.add(customerContractData.getPicture().get(i));
                Uri uri = Uri.parse(customerContractData.getPicture().get(i));
                smallPhotoList.add(uri);
            }
            // Placeholder appended after the real photos: two pictures, for example, give a
            // smallPhotoList of three entries, and the photo screen ignores the last one when
            // compressing.
            Uri uri = Uri.parse("drawable://" + R.drawable.ic_photo_default); //进入压缩界面，忽略该图片。

            smallPhotoList.add(uri);
            bProvePhoto = true;
            tempPhotoList.addAll(customerContractData.getPicture());

        }
        // JOIN hides the product, total price and retraining rows and shows the join way, join
        // price and email rows. INDUSTRY only adds the email row, and the other statuses keep the
        // layout's defaults.
        switch (customerContractData.userStatus()) {
            case JOIN:
                rlProduct.setVisibility(View.GONE);
                rlTotalPrice.setVisibility(View.GONE);
                viewProduct.setVisibility(View.GONE);
                viewTotalPrice.setVisibility(View.GONE);
                rlRetrainingPrice.setVisibility(View.GONE);

                rlJoinWay.setVisibility(View.VISIBLE);
                rlJoinPrice.setVisibility(View.VISIBLE);
                rlPartyBEmail.setVisibility(View.VISIBLE);

                viewJoinWay.setVisibility(View.VISIBLE);
                viewJoinPrice.setVisibility(View.VISIBLE);
                viewAmountPrice.setVisibility(View.VISIBLE);
                viewEmail.setVisibility(View.VISIBLE);
                break;
            case INDUSTRY:
                rlPartyBEmail.setVisibility(View.VISIBLE);
                viewEmail.setVisibility(View.VISIBLE);
                break;
            case TEENAGER:
            case LIFE:
            case COMPANY:
                break;
        }

        // initData needs the lists and row visibility set above, and it ends by starting the
        // related-person query.
        initData();
        ScrollUtils.adjustScrollForKeyboard(this, sv, tvCustomerRemark);
    }


    /**
     * 设置关系人布局层
     */
    private void setRelationshipView() {
        // A new layout manager and adapter are built on every call, so each query response
        // replaces the whole list shown.
        linearLayoutManager = new LinearLayoutManager(this);
        rvRelationship.setLayoutManager(linearLayoutManager);
        relationshipAdapter = new RelationshipAdapter(this, relationshipList);
        rvRelationship.setAdapter(relationshipAdapter);

        relationshipAdapter.notifyDataSetChanged();
        relationshipAdapter.setOnRecyclerViewItemClickListener(new RelationshipAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, RelationshipData relationshipData, int position) {
                customerId = relationshipData.getId();
                partyB = relationshipData.getCustomeName();
                tvPartyBMobile.setText(relationshipData.getMobile());
                tvPartyBEmail.setText(relationshipData.getEmail());
            }
        });
    }

    /**
     * Posts a related-person query for the given customer and rebuilds the list from the response.
     * onError is empty, so a failed request leaves the current list as it was.
     */
    private void getData(String customerId) {
        queryRelationshipRequest = new QueryRelationshipRequest(new DataCallback<Envelope<ArrayList<RelationshipData>>>() {
            @Override
            public void onError(int httpCode, String message) {
            }

            @Override
            public void onSuccess(Envelope<ArrayList<RelationshipData>> envelope) {
                // A fresh list is created for every response, so a non-success reply that reaches
                // the toast branch leaves the adapter holding the previous list.
                relationshipList = new ArrayList<>();
                if (envelope.isSuccess()) {
                    ArrayList<RelationshipData> relationshipData = envelope.data;
                    relationshipList.addAll(relationshipData);
                    setRelationshipView();
                } else if (envelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                    relationshipList.clear();
                    setRelationshipView();
                } else {
                    makeToast(envelope.getMesage());
                }
            }
        });


        RelationshipParamsData relationshipParamsData = new RelationshipParamsData();
        // With no customer id, the payload is sent without one.
        if (!TextUtils.isEmpty(customerId)) {
            relationshipParamsData.setCustomeId(customerId);
        }

        String json = new Gson().toJson(relationshipParamsData);
        queryRelationshipRequest.setPayload(json);
        queryRelationshipRequest.execute(null);

    }

    private void initData() {
        tvPartyA.setText(LoginUserData.getLoginUser().getCompanyName());
        String code = getString(R.string.contract_code) + customerContractData.getCode();
        tvContractCode.setText(code);
        tvPartyA.setText(customerContractData.getPartyA());
        tvPartyB.setText(customerContractData.getPartyB());
        tvPartyBMobile.setText(customerContractData.getCustomerMobile());
        tvProduct.setText(customerContractData.getVpName());
        tvTotalPrice.setText(customerContractData.getTotalPrice());
        // Places the cursor after the loaded total, so typing continues at its end.
        tvTotalPrice.setSelection(tvTotalPrice.getText().length());
        tvAmountPrice.setText(customerContractData.getAmountPrice());
        tvContractDate.setText(DateUtils.timestampToDate(customerContractData.getEndTime()));
        tvJoinWay.setText(customerContractData.getVpName());
        tvCustomerRemark.setText(customerContractData.getContractRemark());
        // The join price row shows the contract's total price, because editContract writes
        // tvJoinPrice back into the total for JOIN contracts.
        tvJoinPrice.setText(customerContractData.getTotalPrice());
        if (!TextUtils.isEmpty(customerContractData.getTotalPrice())) {
            // Keeps only the integer part; for example, "1200.50" gives "1200".
            totalPrice = customerContractData.getTotalPrice().split("\\.")[0];
            joinPrice = customerContractData.getTotalPrice().split("\\.")[0];
        }
        if (!TextUtils.isEmpty(customerContractData.getAmountPrice())) {
            amountPrice = customerContractData.getAmountPrice().split("\\.")[0];
        }
        // The date text is split on '-' into year, month and day. The month is lowered by one to
        // match the zero-based picker.
        if (!TextUtils.isEmpty(DateUtils.timestampToDate(customerContractData.getEndTime()))) {
            String date = DateUtils.timestampToDate(customerContractData.getEndTime());
            year = Integer.parseInt(date.split("-")[0]);
            month = Integer.parseInt(date.split("-")[1]) - 1;
            day = Integer.parseInt(date.split("-")[2]);
        }
        tvRetrainingPrice.setText(customerContractData.getRetrainingPrice());
        if (!TextUtils.isEmpty(customerContractData.getRetrainingPrice())) {
            retrainingPrice = customerContractData.getRetrainingPrice();
        }

        if (!TextUtils.isEmpty(customerContractData.getEmail())) {
            tvPartyBEmail.setText(customerContractData.getEmail());
        }

        // Seeds the related-person list from the contract's own customer before the user picks
        // another one.
        customerId = customerContractData.getCustomerId();
        getData(customerId);

    }

    // 选择
    private void selectCustomer() {
        // Passes the contract's user-status value as customerStatus; the picked customer comes
        // back under PartyBListActivity.REQUEST_CODE.
        Intent intent = new Intent(this, PartyBListActivity.class);
        intent.putExtra("customerStatus", customerContractData.userStatus().getValue());
        startActivityForResult(intent, PartyBListActivity.REQUEST_CODE);
    }

    private void addedEditData(String title, String editHint, String editData, int code) {
        Intent intent = new Intent(this, CustomerAddedEditActivity.class);
        intent.putExtra("customerTitle", title);
        intent.putExtra("customerEditHint", editHint);
        intent.putExtra("customerEditData", editData);
        startActivityForResult(intent, code);
    }

    private void addedProduct() {
        // Opens the same product list as the join-way picker, but with an empty status and a
        // different request code, so onActivityResult can tell the two results apart.
        Intent intent = new Intent(this, ProductListActivity.class);
        intent.putExtra("status", "");
        startActivityForResult(intent, ProductListActivity.REQUEST_CODE);
    }

    private void addedJoinWay() {
        Intent intent = new Intent(this, ProductListActivity.class);
        intent.putExtra("status", JOIN_WAY_STATUS);
        startActivityForResult(intent, ProductListActivity.JOIN_WAY_CODE);
    }


    private void addedContractDate() {

        // Falls back to today only when no date is shown; otherwise the picker opens at the date
        // parsed in initData or set by the last pick.
        if (TextUtils.isEmpty(tvContractDate.getText())) {
            Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
        }
        MyDatePickerDialog pickerDialog = new MyDatePickerDialog(this, R.style.MyDialog, new DatePickerDialog.OnDateSetListener() {
            // Writes the chosen date into customerContractData immediately, before any save, so
            // the object holds it even if the update is never sent.
            public void onDateSet(DatePicker view, int years, int months, int day) {
                year = years;
                month = months;
                CustomerContractEditActivity.this.day = day;

                // The picker reports a zero-based month, so it is raised by one for display; a
                // picked January shows as month 1.
                String date = DateUtils.formatDate(CustomerContractEditActivity.this.year, CustomerContractEditActivity.this.month + 1, CustomerContractEditActivity.this.day);
                tvContractDate.setText(date);
                customerContractData.setEndTime(DateUtils.dateToTimestamp(tvContractDate.getText().toString()));
            }
        }, year, month, day);

        DatePicker datePicker = pickerDialog.getDatePicker();
        pickerDialog.setCanceledOnTouchOutside(true);
        // A minimum of 0 is the epoch, so in practice past dates are not restricted.
        datePicker.setMinDate(0);
        pickerDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are applied only on RESULT_OK, so a cancelled picker changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case NormalSelectListActivity.CONTRACT_JOIN_WAY:
                    String joinWay = data.getExtras().getString("resultData");
                    tvJoinWay.setText(joinWay);
                    customerContractData.setVpName(joinWay);

                    break;
                case FamilyPhotoActivity.REQUEST_CODE:

                    // The photo screen returns both lists in full, and they replace the local
                    // ones.
                    smallPhotoList = data.getParcelableArrayListExtra("smallPhoto");
                    previewList = data.getStringArrayListExtra("previewPhoto");
                    if (customerContractData.getPicture() == null) {
                        customerContractData.setPicture(new ArrayList<String>());
                    }
                    customerContractData.getPicture().clear();
                    // Fewer than two thumbnails means only the placeholder is left, so the proof
                    // image is hidden and the original pictures are dropped.
                    if (smallPhotoList.size() < 2) {
                        ivProvePhoto.setVisibility(View.GONE);
                        tempPhotoList.clear();

                    } else {
                        ivProvePhoto.setVisibility(View.VISIBLE);

                        String imgPath = android.net.Uri.decode(smallPhotoList.get(0).toString());
                        ImageUtils.getInstance().display(this, imgPath, ivProvePhoto);

                        customerContractData.getPicture().addAll(previewList);

                    }
                    // Makes save wait; the save menu will compare upLoadFileList with previewList
                    // before sending.
                    photosSettled = false;

                    // Previous compressed files are discarded and every preview is saved again as
                    // img0, img1 and so on, so a new selection overwrites earlier files with the
                    // same index.
                    upLoadFileList.clear();
                    for (int i = 0; i < previewList.size(); i++) {
                        saveImg(this, previewList.get(i), "img" + i);
                    }

                    break;
                case PartyBListActivity.REQUEST_CODE://选择客户
                    partyB = data.getExtras().getString("customerName");
                    String mobile = data.getExtras().getString("customerMobile");
                    String email = data.getExtras().getString("customerEmail");
                    customerId = data.getExtras().getString("customerId");

                    tvPartyB.setText(partyB);
                    tvPartyBMobile.setText(mobile);
                    tvPartyBEmail.setText(email);
                    customerContractData.setCustomerId(customerId);
                    customerContractData.setPartyB(partyB);
                    customerContractData.setCustomerMobile(mobile);
                    customerContractData.setEmail(email);

                    // Reloads the related persons for the newly chosen customer.
                    getData(customerId);

                    break;
                case ProductListActivity.REQUEST_CODE://选择产品
                    productId = data.getExtras().getString("productId");
                    String productName = data.getExtras().getString("productName");
                    tvProduct.setText(productName);
                    customerContractData.setVpId(productId);
                    customerContractData.setVpName(productName);

                    break;

                case ProductListActivity.JOIN_WAY_CODE://选择入会类型
                    // The join way comes back under the productId and productName keys, the same
                    // keys the product picker uses.
                    joinWayId = data.getExtras().getString("productId");
                    String joinWayName = data.getExtras().getString("productName");
                    tvJoinWay.setText(joinWayName);
                    customerContractData.setVpName(joinWayName);
                    customerContractData.setVpId(joinWayId);

                    break;
            }

        }

    }


    private void editContract() {
        // Checks the required fields in order and shows only the first one that is missing.
        // Whether the user status equals the life string resource switches the checks between
        // product, total and retraining price on one side and join way and join price on the
        // other.
        if (!customerContractData.getUserStatus().equals(getString(R.string.life)) && TextUtils.isEmpty(tvProduct.getText())) {
            makeToast(getString(R.string.warn_product));
        } else if (!customerContractData.getUserStatus().equals(getString(R.string.life)) && TextUtils.isEmpty(tvTotalPrice.getText())) {
            makeToast(getString(R.string.warm_total_price));
        } else if (customerContractData.getUserStatus().equals(getString(R.string.life)) && TextUtils.isEmpty(tvJoinWay.getText())) {
            makeToast(getString(R.string.warn_join_way));
        } else if (customerContractData.getUserStatus().equals(getString(R.string.life)) && TextUtils.isEmpty(tvJoinPrice.getText().toString())) {
            makeToast(getString(R.string.warn_join_price));
        } else if (TextUtils.isEmpty(tvContractDate.getText().toString())) {
            makeToast(getString(R.string.warn_contract_date));
        } else if (!customerContractData.getUserStatus().equals(getString(R.string.life)) && TextUtils.isEmpty(tvRetrainingPrice.getText())) {
            makeToast(getString(R.string.warn_re_training_price));
        } else {
            updateContractRequest = new UpdateContractRequest(new DataCallback<Envelope>() {
                @Override
                public void onSuccess(Envelope envelope) {
                    if (envelope.isSuccess()) {
                        // A refused contract is moved to status "1" locally once the update
                        // succeeds.
                        if (customerContractData.getStatus().equals(REFUSE_STATUS)) {
                            customerContractData.setStatus("1");//拒绝状态
                        }
                        // The compressed upload copies are deleted only after the server has
                        // accepted them.
                        deleteTempFile();
                        customerContractData.setCustomerMobile(tvPartyBMobile.getText().toString());
                        customerContractData.setAmountPrice(tvAmountPrice.getText().toString());
                        customerContractData.setRetrainingPrice(tvRetrainingPrice.getText().toString());
                        customerContractData.setContractRemark(tvCustomerRemark.getText().toString());
                        // The party B fields are copied back only when a customer was picked on
                        // this screen.
                        if (!TextUtils.isEmpty(partyB)) {
                            customerContractData.setPartyB(partyB);
                            customerContractData.setEmail(tvPartyBEmail.getText().toString());
                            customerContractData.setCustomerId(customerId);
                        }
                        Intent intent = new Intent();
                        intent.putExtra(CONTRACT_DATA, customerContractData);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (envelope.status.code == Envelope.Status.CODE_ERROR) {

                        // This error code gets the fixed refuse warning string instead of the
                        // server's message.
                        makeToast(getString(R.string.refuse_warning));
                    } else {
                        makeToast(envelope.getMesage());
                    }
                }

                @Override
                public void onError(int httpCode, String message) {
                    makeToast(message);
                }
            });

            UpdateContractParamsData updateContractParamsData = new UpdateContractParamsData();

            updateContractParamsData.setId(customerContractData.getId());
            updateContractParamsData.setPartyB(partyB);
            updateContractParamsData.setCustomerMobile(tvPartyBMobile.getText().toString().trim());
            updateContractParamsData.setEndTime(DateUtils.dateToTimestamp(tvContractDate.getText().toString()));
            updateContractParamsData.setCustomerId(customerId);
            // An empty picture field is sent only when the contract came with pictures, all of
            // them were removed, and no new file is ready. In every other case the field is left
            // unset.
            if (bProvePhoto) {
                if (tempPhotoList.size() == 0) {
                    if (upLoadFileList == null || upLoadFileList.size() == 0)
                        updateContractParamsData.setContractPicture("");
                }
            }

            updateContractParamsData.setContractRemark(tvCustomerRemark.getText().toString());

            // JOIN sends the join price as the total, plus the amount price and joinWayId. Every
            // other status sends the product, the total and the retraining price.
            switch (customerContractData.userStatus()) {
                case JOIN:
                    updateContractParamsData.setTotalPrice(tvJoinPrice.getText().toString());
                    customerContractData.setTotalPrice(tvJoinPrice.getText().toString());
                    updateContractParamsData.setAmountPrice(tvAmountPrice.getText().toString());
                    updateContractParamsData.setProductId(joinWayId);
                    updateContractParamsData.setProductName(tvJoinWay.getText().toString().trim());

                    break;
                case INDUSTRY:
                case TEENAGER:
                case LIFE:
                case COMPANY:
                    updateContractParamsData.setProductId(productId);
                    updateContractParamsData.setProductName(tvProduct.getText().toString().trim());
                    updateContractParamsData.setTotalPrice(tvTotalPrice.getText().toString());
                    customerContractData.setTotalPrice(tvTotalPrice.getText().toString());
                    updateContractParamsData.setRetrainingPrice(tvRetrainingPrice.getText().toString());

                    break;
            }

            String json = new Gson().toJson(updateContractParamsData);

            updateContractRequest.setParams(json);
            // The compressed files are attached separately from the JSON params.
            updateContractRequest.setImages(upLoadFileList);
            updateContractRequest.execute(this);
        }
    }


    @Override
    public void whenDestroy() {
        // Cancels an update that is still in flight when the screen is torn down.
        if (updateContractRequest != null) {
            updateContractRequest.cancel();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.menu_save:
                // With no new photo selection, save proceeds at once. Otherwise it proceeds only
                // when every preview has a compressed file. If no file is ready yet the tap does
                // nothing; if some are ready, a toast says the pictures are still uploading.
                if (photosSettled) {
                    editContract();
                } else {
                    if (upLoadFileList.size() == previewList.size()) {//判断图片是否已经完成了压缩处理
                        editContract();
                    } else if (upLoadFileList.size() != 0) {
                        ToastUtils.showToast("图片正在上传");
                    }
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void deleteTempFile() {

        // Matches by file name only, so any cache file with an upload file's name, such as
        // img0.jpg, is removed.
        if (getCacheDir().exists() && getCacheDir().isDirectory()) {
            for (File file : getCacheDir().listFiles()) {
                for (int i = 0; i < upLoadFileList.size(); i++) {

                    if (file.getName().equals(upLoadFileList.get(i).getName())) {
                        file.delete();
                    }
                }
            }


        }

    }


    @OnClick({R.id.rl_party_b, R.id.rl_product, R.id.rl_join_way, R.id.rl_contract_date, R.id.rl_prove_photo})
    public void onViewClicked(View view) {
        // Each picker row first moves focus to its divider view and then opens its picker. The
        // date row also hides the keyboard before the dialog appears.
        switch (view.getId()) {
            case R.id.rl_party_b:
                TextViewUtils.focusView(viewPartyB);
                selectCustomer();

                break;
            case R.id.rl_product:
                TextViewUtils.focusView(viewProduct);
                addedProduct();
                break;
            case R.id.rl_join_way:
                TextViewUtils.focusView(viewJoinWay);
                addedJoinWay();
                break;

            case R.id.rl_contract_date:
                TextViewUtils.focusView(viewContractDate);

                TextViewUtils.hideKeyboard(this, view);

                addedContractDate();
                break;
            case R.id.rl_prove_photo:
                // The proof photo row skips the focus step and goes straight to the picker.
                selectPhoto();
                break;

        }
    }

    private void saveImg(Context context, String url, final String fileNames) {
        // Glide decodes the url to a bitmap and re-encodes it to bytes. saveBitmap then writes and
        // compresses them inside the callback, and any failure is only printed, so that image adds
        // nothing to upLoadFileList.
        SimpleTarget<byte[]> target = new SimpleTarget<byte[]>() {

            @Override
            public void onResourceReady(byte[] bytes, GlideAnimation<? super byte[]> glideAnimation) {

                try {
                    saveBitmap(fileNames, bytes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        };
        // The request is tied to the given context through Glide.with, so the callback belongs to
        // this screen's lifetime.
        Glide.with(context)
                .load(url)
                .asBitmap()
                .toBytes()
                .into(target);
    }


    public void saveBitmap(String fileNames, byte[] bytes) {
        // Writes the raw bytes to <name>.jpg in the external cache, loads that file back scaled
        // through BitmapUtils, and saves the scaled copy to cache, adding it to upLoadFileList.
        // Nothing is written or added when external storage is not mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) //判断sd卡是否存在
        {
            FileOutputStream fos = null;
            try {
                File file = getExternalCacheDir();
                // Creates the external cache directory on first use, so the file can be opened
                // below it.
                if (!file.exists()) {
                    file.mkdirs();
                }
                // For the name img0 this gives <external cache>/img0.jpg; the same name on a later
                // selection overwrites the file.
                fileName = file + "/" + fileNames + ".jpg";
                fos = new FileOutputStream(fileName);
                fos.write(bytes);

                File filePhoto = new File(fileName);
                Uri uri = Uri.fromFile(filePhoto);
                Bitmap bitmap = BitmapUtils.loadScaledBitmap(this, uri);
                File files = null;
                // A bitmap that fails to load, or a failed cache save, leaves files null, so
                // nothing is added for that photo.
                if (bitmap != null) {
                    try {
                        files = BitmapUtils.saveBitmapToCache(this, bitmap, filePhoto.getName());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (files != null) {
                    upLoadFileList.add(files);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }


        }
    }


    private void selectPhoto() {
        // Sends the current thumbnail, preview and upload lists, so the picker opens with the
        // existing selection and can add up to MAX_PHOTO_COUNT photos.
        Intent intent = new Intent(this, FamilyPhotoActivity.class);
        intent.putExtra("titlePhoto", getString(R.string.prove_photo));
        intent.putExtra("photoNumber", MAX_PHOTO_COUNT);
        intent.putExtra("smallPhoto", smallPhotoList);
        intent.putExtra("previewPhoto", previewList);
        intent.putExtra("filePhoto", upLoadFileList);
        startActivityForResult(intent, FamilyPhotoActivity.REQUEST_CODE);
    }


}
