/*
 * A screen for creating a contract. initView reads the title, contract type and customer status
 * from the intent extras. A title matching the partner-contract string swaps the product and price
 * rows for join-way rows. Row clicks open picker screens for the result. onActivityResult stores
 * the picked ids and names, and a picked customer triggers a relationship query that fills a list.
 * Selected photos are kept as aligned path, thumbnail and compressed-file lists. Submit validates
 * the fields, sends JSON params with the compressed images, and on success opens the contract
 * list. whenDestroy cancels the request and deletes the cached images.
 */
package com.victor.android.oa.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.BitmapUtils;
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.base.tools.ScrollUtils;
import com.victor.android.oa.base.tools.TextViewUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.base.view.MyDatePickerDialog;
import com.victor.android.oa.httprequest.CreateContractRequest;
import com.victor.android.oa.httprequest.QueryRelationshipRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.RelationshipData;
import com.victor.android.oa.model.params.CreateContractParamsData;
import com.victor.android.oa.model.params.RelationshipParamsData;
import com.victor.android.oa.ui.adapter.PhotoAdapter;
import com.victor.android.oa.ui.adapter.RelationshipAdapter;
import com.victor.android.oa.ui.widget.PictureGridView;
import com.victor.android.oa.ui.widget.dialog.NormalRemindDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 创建合同
 */
public class CreateContractActivity extends BaseToolBarActivity {

    /**
     * Contract kinds, each paired with its display description. An extra carrying a description
     * string can be mapped back to a kind.
     */
    public enum Type{

        COMPANY("企业客户合同"),
        TEENAGERS("青少年客户合同"),
        LIFE("终身弟子合同"),
        JOIN("合伙人合同"),
        INDUSTRY("渠道合同");

        private String description;

        private Type(String description){
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Does a linear scan with an exact, case-sensitive equals. It returns null when nothing
         * matches, which includes a null argument, because equals(null) is false for every entry.
         * For example, passing the description of JOIN returns JOIN, while an extra space returns
         * null.
         */
        public static Type fromDescription(String description){
            Type[] types = Type.values();
            for (Type type : types){
                if (type.getDescription().equals(description)){
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Resolves the contractType extra to a Type. The result is null when that extra was missing or
     * does not match any description exactly.
     */
    public Type types(){

        return Type.fromDescription(contractType);
    }


    /**
     * Passed to PhotoAdapter as the limit on how many photos can be chosen.
     */
    private static final int maxPhotoCount = 3;

    /**
     * Keys for the intent extras that initView reads. Callers must put these into the extras
     * bundle, since initView dereferences getExtras() without a null check.
     */
    public static final String CONTRACT_TITLE = "contractTitle";
    public static final String CUSTOMER_STATUS = "customerStatus";
    public static final String CONTRACT_TYPE = "contractType";

    /**
     * Sent as "status" to ProductListActivity when picking a join way, whereas the product pick
     * sends an empty string. The two picks also use different request codes, which is how
     * onActivityResult tells their results apart.
     */
    private static final String JOIN_WAY_STATUS = "1";

    @Bind(R.id.sv)
    ScrollView sv;



    @Bind(R.id.tv_party_a)
    TextView tvPartyA;
    @Bind(R.id.tv_party_b)
    TextView tvPartyB;
    @Bind(R.id.rl_party_b)
    RelativeLayout rlPartyB;
    @Bind(R.id.tv_contact_mobile)
    TextView tvPartyBMobile;
    @Bind(R.id.tv_contact_email)
    TextView tvPartyBEmail;
    @Bind(R.id.tv_product)
    TextView tvProduct;


    @Bind(R.id.rl_product)
    RelativeLayout rlProduct;
    @Bind(R.id.et_total_price)
    EditText tvTotalPrice;
    @Bind(R.id.tv_join_way)
    TextView tvJoinWay;
    @Bind(R.id.tv_join_price)
    EditText tvJoinPrice;
    @Bind(R.id.tv_amount_price)
    TextView tvAmountPrice;
    @Bind(R.id.tv_contract_date)
    TextView tvContractDate;
    @Bind(R.id.et_retraining_price)
    EditText tvRetrainingPrice;

    @Bind(R.id.et_customer_remark)
    EditText tvCustomerRemark;

    @Bind(R.id.gv_picture)
    PictureGridView gvPicture;
    @Bind(R.id.btn_submit)
    Button btnSubmit;


    @Bind(R.id.view_email)
    View viewEmail;
    @Bind(R.id.view_product)
    View viewProduct;
    @Bind(R.id.rl_total_price)
    RelativeLayout rlTotalPrice;
    @Bind(R.id.view_total_price)
    View viewTotalPrice;

    @Bind(R.id.rl_join_way)
    RelativeLayout rlJoinWay;
    @Bind(R.id.view_join_way)
    View viewJoinWay;
    @Bind(R.id.view_join_price)
    View viewJoinPrice;
    @Bind(R.id.rl_amount_price)
    RelativeLayout rlAmountPrice;
    @Bind(R.id.view_amount_price)
    View viewAmountPrice;
    @Bind(R.id.rl_contract_date)
    RelativeLayout rlContractDate;
    @Bind(R.id.view_retraining_price)
    View viewRetrainingPrice;
    @Bind(R.id.view_contract_date)
    View viewContractDate;



    @Bind(R.id.rl_retraining_price)
    RelativeLayout rlRetrainingPrice;
    @Bind(R.id.rl_party_b_email)
    RelativeLayout rlPartyBEmail;

    @Bind(R.id.rl_join_price)
    RelativeLayout rlJoinPrice;
    @Bind(R.id.rv_relationship)
    RecyclerView rvRelationship;

    @Bind(R.id.view_party_b)
    View viewPartyB;




    private LinearLayoutManager linearLayoutManager;
    private RelationshipAdapter relationshipAdapter;

    /**
     * 选择图片
     */
    private ArrayList<String> photos;                   //选择图片的path
    /**
     * Thumbnails shown in the grid, always ending with addUri. processWithUri and the
     * preview-delete branch keep index i aligned with previewList and upLoadFileList for every
     * successfully added photo. The delete branch removes the same index from all three lists.
     */
    private ArrayList<Uri> smallPhotoList;              //缩略图显示List
    private Uri addUri;                                 //添加图标的uri
    private ArrayList<String> previewList;              //放大预览
    private PhotoAdapter photoAdapter;
    private ArrayList<File> upLoadFileList;             //上传的图片

    /**
     * The last picked contract date. month is zero-based, as it is in Calendar and DatePicker.
     * These values are kept so that reopening the picker shows the previous choice.
     */
    private int year;
    private int month;
    private int day;

    private String title;

    private String contractType;
    private String customerStatus;

    /**
     * productId is sent for ordinary contracts and joinWayId for partner contracts, each as the
     * product id. customerId comes from the customer pick and can be overwritten by a relationship
     * item click.
     */
    private String productId;
    private String customerId;
    private String joinWayId;

    /**
     * partyB is the name that gets submitted, not the text of tvPartyB. A relationship item click
     * changes it without changing tvPartyB.
     */
    private String partyB;
    private String joinPrice;

    private ArrayList<RelationshipData> relationshipList;
    private QueryRelationshipRequest queryRelationshipRequest;

    private CreateContractRequest createContractRequest;

    private NormalRemindDialog normalRemindDialog;


    /**
     * Binding here, before onPostCreate runs initView, guarantees the annotated fields are set
     * before initView uses them.
     */
    @Override
    public void onCreate() {
        setContentView(R.layout.activity_create_contract);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    /**
     * Reads all three extras; the screen cannot start without an extras bundle. title drives which
     * rows are shown and, later, which fields createContract validates and sends.
     */
    private void initView() {

        title = getIntent().getExtras().getString(CONTRACT_TITLE);
        contractType = getIntent().getExtras().getString(CONTRACT_TYPE);
        customerStatus = getIntent().getExtras().getString(CUSTOMER_STATUS);

        setToolTitle(title);

        photos = new ArrayList<>();

        smallPhotoList = new ArrayList<>();
        // A drawable URI for the add icon. It always sits as the last grid item so the adapter can
        // offer adding more photos.
        addUri = Uri.parse("drawable://"+R.drawable.icon_add);
        smallPhotoList.add(addUri);

        previewList = new ArrayList<>();
        upLoadFileList = new ArrayList<>();

        photoAdapter = new PhotoAdapter(this,smallPhotoList,previewList,maxPhotoCount);
        gvPicture.setAdapter(photoAdapter);

        sv.smoothScrollTo(0, 20);
        sv.setFocusable(true);

        tvPartyA.setText(LoginUserData.getLoginUser().getCompanyName());

        // Partner contracts hide the product, total-price and retraining rows and show the
        // join-way, join-price and email rows. Party A is also overwritten with a fixed name
        // instead of the login user's company.
        if (!TextUtils.isEmpty(title) && title.equals(getString(R.string.join_partner_contract))){
            rlProduct.setVisibility(View.GONE);
            rlTotalPrice.setVisibility(View.GONE);
            viewProduct.setVisibility(View.GONE);
            viewTotalPrice.setVisibility(View.GONE);

            rlRetrainingPrice.setVisibility(View.GONE);
            viewRetrainingPrice.setVisibility(View.GONE);

            rlJoinWay.setVisibility(View.VISIBLE);
            rlJoinPrice.setVisibility(View.VISIBLE);
            rlPartyBEmail.setVisibility(View.VISIBLE);

            viewJoinWay.setVisibility(View.VISIBLE);
            viewJoinPrice.setVisibility(View.VISIBLE);
            viewEmail.setVisibility(View.VISIBLE);

            tvPartyA.setText("示例企业");
        }

        // Life-student contracts keep the standard rows and additionally show the party B email
        // row.
        if (!TextUtils.isEmpty(title) && title.equals(getString(R.string.life_student_contract))){
            rlPartyBEmail.setVisibility(View.VISIBLE);
            viewEmail.setVisibility(View.VISIBLE);
        }

        //点击EditText时随软键盘弹出自动滚动到EditText位置
        ScrollUtils.adjustScrollForKeyboard(this, sv, tvCustomerRemark);
    }


    /**
     * Each row case first marks its row with TextViewUtils.focusView and then opens the matching
     * picker. The picker's result arrives later in onActivityResult.
     */
    @OnClick({R.id.rl_party_b, R.id.rl_join_way, R.id.rl_product,R.id.btn_submit,R.id.rl_contract_date})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.rl_party_b: {
                TextViewUtils.focusView(viewPartyB);
                selectCustomer();

            }break;

            case R.id.rl_join_way: {
                TextViewUtils.focusView(viewJoinWay);
                addedJoinWay();

            }break;

            case R.id.rl_product: {
                TextViewUtils.focusView(viewProduct);
                addedProduct();
            }break;

            case R.id.rl_contract_date: {
                TextViewUtils.focusView(viewContractDate);
                addedContractDate();

            }break;

            case R.id.btn_submit: {
                createContract();

            }break;

        }

    }

    /**
     * 添加产品
     */
    private void addedProduct() {

        // The empty status together with ProductListActivity.REQUEST_CODE marks this as a product
        // pick rather than a join-way pick.
        Intent intent = new Intent(this,ProductListActivity.class);
        intent.putExtra("status","");
        startActivityForResult(intent, ProductListActivity.REQUEST_CODE);
    }

    /**
     * 合伙人合同加盟方式
     */
    private void addedJoinWay() {

        Intent intent = new Intent(this,ProductListActivity.class);
        intent.putExtra("status",JOIN_WAY_STATUS);
        startActivityForResult(intent, ProductListActivity.JOIN_WAY_CODE);
    }

    /**
     * 选择合同日期
     */
    private void addedContractDate() {

        // Only defaults to today when no date has been chosen yet. Otherwise the year, month and
        // day from the last onDateSet are reused.
        if (TextUtils.isEmpty(tvContractDate.getText())) {
            final Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR); // 获取当前年份
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
        }

        MyDatePickerDialog pickerDialog = new MyDatePickerDialog(this, R.style.full_height_dialog, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int setYear, int monthOfYear, int dayOfMonth) {
                year = setYear;
                month = monthOfYear;
                day = dayOfMonth;

                // The picker month is zero-based, so it is shifted for formatting. For example,
                // monthOfYear 2 is formatted as month 3.
                String date = DateUtils.formatDate(year, month + 1, day);
                tvContractDate.setText(date);
            }
        }, year, month, day);

        DatePicker datepicker = pickerDialog.getDatePicker();
        pickerDialog.setCanceledOnTouchOutside(true);

        // A minimum of 0 milliseconds since the epoch, so any date from 1970 onward can be chosen,
        // including past dates.
        datepicker.setMinDate(0);

        pickerDialog.show();
    }

    /**
     * 选择客户
     */
    private void selectCustomer() {

        Intent intent = new Intent(this,PartyBListActivity.class);
        intent.putExtra("customerStatus",customerStatus);
        startActivityForResult(intent, PartyBListActivity.REQUEST_CODE);

    }

    /**
     * 创建合同
     */
    private void createContract(){
        // Checks run in order, and only the first failing one shows a toast before the method
        // returns without sending. Partner contracts require a join way and a join price. All
        // other contracts require a product, a total price and a retraining price. Every contract
        // needs party B and a contract date.
        if (TextUtils.isEmpty(tvPartyB.getText())) {
            makeToast(getString(R.string.string_select_customer));
        } else if (!getString(R.string.join_partner_contract).equals(title) && TextUtils.isEmpty(tvProduct.getText())) {
            makeToast(getString(R.string.string_select_product));
        } else if (!getString(R.string.join_partner_contract).equals(title) && TextUtils.isEmpty(tvTotalPrice.getText())) {
            makeToast(getString(R.string.string_enter_total_price_0));
        } else if (getString(R.string.join_partner_contract).equals(title) && TextUtils.isEmpty(tvJoinWay.getText())) {
            makeToast(getString(R.string.string_select_join_way));
        } else if (getString(R.string.join_partner_contract).equals(title) && TextUtils.isEmpty(tvJoinPrice.getText().toString())) {
            makeToast(getString(R.string.string_enter_join_price));
        } else if (TextUtils.isEmpty(tvContractDate.getText().toString())) {
            makeToast(getString(R.string.string_enter_contract_date));
        } else if (!getString(R.string.join_partner_contract).equals(title) && TextUtils.isEmpty(tvRetrainingPrice.getText())) {
            makeToast(getString(R.string.string_enter_retraining_price));
        } else {
            // The callback only runs after execute below. A success envelope leads to the success
            // dialog; a failure envelope or an error shows its message.
            createContractRequest = new CreateContractRequest(new DataCallback<Envelope>() {
                @Override
                public void onSuccess(Envelope response) {
                    if (response.isSuccess()) {
                        toContractList();
                    } else {
                        makeToast(response.getMesage());
                    }
                }

                @Override
                public void onError(int errorCode, String message) {
                    makeToast(message);
                }
            });

            CreateContractParamsData data = new CreateContractParamsData();
            data.setUid(LoginUserData.getLoginUser().getId());
            data.setPid(LoginUserData.getLoginUser().getPid());
            data.setPartyA(tvPartyA.getText().toString());
            data.setPartyB(partyB);
            data.setMobile(tvPartyBMobile.getText().toString());
            data.setCustomerId(customerId);
            data.setContractRemark(tvCustomerRemark.getText().toString());

            // For partner contracts the join price is sent as the total price, the join-way id as
            // the product id and the join-way text as the product name. The amount price is sent
            // only in this branch.
            if (!getString(R.string.join_partner_contract).equals(title)) {
                data.setTotalPrice(tvTotalPrice.getText().toString());
                data.setProductId(productId);
                data.setRetrainingPrice(tvRetrainingPrice.getText().toString());

                data.setProductName(tvProduct.getText().toString());
            }else {
                data.setTotalPrice(tvJoinPrice.getText().toString());
                data.setAmountPrice(tvAmountPrice.getText().toString());
                data.setProductId(joinWayId);

                data.setProductName(tvJoinWay.getText().toString());
            }

            // The displayed date string is converted back to a timestamp by DateUtils. Its format
            // must therefore match what formatDate produced.
            data.setEndTime(DateUtils.dateToTimestamp(tvContractDate.getText().toString()));
            String json = new Gson().toJson(data);

            createContractRequest.setParams(json);
            // Only the compressed cache copies are uploaded, not the original photo paths.
            createContractRequest.setImages(upLoadFileList);
            createContractRequest.execute(this);
        }
    }

    /**
     * Shows a success dialog. Its OK button opens the contract list with empty customer, status
     * and entry-type extras, then finishes this screen.
     */
    private void toContractList() {
        normalRemindDialog = new NormalRemindDialog(CreateContractActivity.this, new NormalRemindDialog.OnCustomDialogListener() {
            @Override
            public void onOkClick() {
                normalRemindDialog.dismiss();

                Intent intent = new Intent(CreateContractActivity.this,CustomerAssociatedContractActivity.class);
                intent.putExtra("customerId","");
                intent.putExtra("contractStatus","");
                intent.putExtra("enterType","");
                startActivity(intent);
                finish();
            }
        });
        normalRemindDialog.setTitle(getString(R.string.string_submit_successful));
        normalRemindDialog.setTvMessage(getString(R.string.string_create_contract_successful));
        normalRemindDialog.setBtnOk(getString(R.string.string_is_note));
        normalRemindDialog.show();
    }

    /**
     * 设置关系人列表
     */
    private void setRelationshipView() {
        // With an empty list nothing is changed, so a previously shown adapter stays in place.
        // Otherwise a fresh layout manager and adapter are created for every query result.
        if (relationshipList.size() > 0){

            linearLayoutManager = new LinearLayoutManager(this);
            rvRelationship.setLayoutManager(linearLayoutManager);
            relationshipAdapter = new RelationshipAdapter(this,relationshipList);

            rvRelationship.setAdapter(relationshipAdapter);
            relationshipAdapter.notifyDataSetChanged();

            //设置Item点击
            relationshipAdapter.setOnRecyclerViewItemClickListener(new RelationshipAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, RelationshipData data, int position) {

                    // Replaces the submitted customer id, party B name, mobile and email with the
                    // clicked relationship. tvPartyB keeps showing the customer that was
                    // originally picked.
                    customerId = data.getId();
                    partyB = data.getCustomeName();

                    tvPartyBMobile.setText(data.getMobile());
                    tvPartyBEmail.setText(data.getEmail());
                }
            });

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK is handled. Most branches read data.getExtras() without a null check, so
        // those result screens must return an intent with extras.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                // This branch sets only the join-way text. joinWayId keeps its earlier value,
                // which is null if no join way was picked through ProductListActivity.
                case NormalSelectListActivity.CONTRACT_JOIN_WAY : {
                    String resultData = data.getExtras().getString("resultData");

                    tvJoinWay.setText(resultData);

                }break;

                case PartyBListActivity.REQUEST_CODE : {
                    partyB = data.getExtras().getString("customerName");
                    String customerMobile = data.getExtras().getString("customerMobile");
                    String customerEmail = data.getExtras().getString("customerEmail");

                    customerId = data.getExtras().getString("customerId");

                    tvPartyB.setText(partyB);
                    tvPartyBMobile.setText(customerMobile);
                    tvPartyBEmail.setText(customerEmail);

                    // Each customer pick reloads the relationship list for that customer.
                    getData(rvRelationship,customerId);

                }break;

                case ProductListActivity.REQUEST_CODE : {
                    productId = data.getExtras().getString("productId");
                    String productName = data.getExtras().getString("productName");

                    tvProduct.setText(productName);

                }break;

                case ProductListActivity.JOIN_WAY_CODE : {
                    joinWayId = data.getExtras().getString("productId");
                    String productName = data.getExtras().getString("productName");

                    tvJoinWay.setText(productName);

                }break;

                case CustomerAddedEditActivity.PARTY_B_MOBILE_CODE : {
                    String customerResult = data.getExtras().getString("customerResult");
                    tvPartyBMobile.setText(customerResult);

                }break;

                // The old selection is cleared and then replaced by the returned list. The new
                // paths are appended to previewList before processWithUri runs, and processWithUri
                // removes any path whose compression fails.
                case PhotoAdapter.SELECT_PHOTO_CODE : {
                    if (data != null) {
                        photos.clear();
                        photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        for (int i = 0; i < photos.size() ; i++) {
                            previewList.add(photos.get(i));
                        }
                        processWithUri();
                    }

                }break;

                // Removes the same index from all three lists, which relies on their alignment.
                // For example, with previews [p0,p1], thumbnails [u0,u1,add] and files [f0,f1],
                // removing index 1 leaves [p0], [u0,add] and [f0]. The cached file is deleted by
                // name before it is dropped from the list.
                case PhotoAdapter.PREVIEW_PHOTO_CODE : {
                    if (data != null){
                        int currentItemIndex = data.getExtras().getInt("current_item");
                        previewList.remove(currentItemIndex);
                        smallPhotoList.remove(currentItemIndex);
                        if (upLoadFileList.size() != 0) {
                            deleteUpLoadFile(upLoadFileList.get(currentItemIndex));
                            upLoadFileList.remove(currentItemIndex);
                        }
                        photoAdapter.setBitmapData(smallPhotoList, previewList);
                    }

                }break;
            }
        }

    }

    /**
     * The recyclerView argument is not read, and the customerId parameter shadows the field. A
     * success rebuilds relationshipList and the list view. CODE_QUERY_ERROR clears the existing
     * list without refreshing the view. Other failures show a toast, and transport errors are
     * ignored.
     */
    private void getData(RecyclerView recyclerView, String customerId) {

        queryRelationshipRequest = new QueryRelationshipRequest(new DataCallback<Envelope<ArrayList<RelationshipData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<RelationshipData>> response) {
                if (response.isSuccess()) {
                    ArrayList<RelationshipData> nodes = response.data;
                    relationshipList = new ArrayList<>();
                    relationshipList.addAll(nodes);

                    setRelationshipView();
                } else {
                    if (response.status.code == Envelope.Status.CODE_QUERY_ERROR){
                        if (relationshipList != null) {
                            relationshipList.clear();
                        }
                    } else
                        makeToast(response.getMesage());
                }
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        });

        RelationshipParamsData data = new RelationshipParamsData();
        // An empty id is left unset, so the field stays null and Gson omits it from the JSON by
        // default.
        if (!TextUtils.isEmpty(customerId)) {
            data.setCustomeId(customerId);
        }
        String json = new Gson().toJson(data);

        queryRelationshipRequest.setPayload(json);
        queryRelationshipRequest.execute(null);
    }

    /**
     * Takes the trailing add icon off, appends a thumbnail for each photo that compresses
     * successfully, then puts the icon back so it stays last. For example, [u0,add] plus two picks
     * where the second fails becomes [u0,u1,add].
     */
    private void processWithUri(){
        if (photos != null && photos.size() != 0){

            Uri addUri = smallPhotoList.get(smallPhotoList.size() - 1);
            smallPhotoList.remove(smallPhotoList.size() - 1);

            for (int i = 0; i < photos.size() ; i++) {
                File file = new File(photos.get(i));
                Uri uri = Uri.fromFile(file);
                // Each photo is scaled and saved to the cache under its original file name. If
                // loading or saving fails, the photo is neither shown nor added for upload.
                Bitmap bitmap = BitmapUtils.loadScaledBitmap(this, uri);
                File compressedImageFile = null;
                if (bitmap != null) {
                    try {
                        compressedImageFile = BitmapUtils.saveBitmapToCache(this, bitmap, file.getName());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (compressedImageFile != null) {
                    upLoadFileList.add(compressedImageFile);
                    smallPhotoList.add(uri);
                } else {
                    // lastIndexOf removes the copy of the path that onActivityResult just
                    // appended, not an earlier entry with the same path.
                    previewList.remove(previewList.lastIndexOf(photos.get(i)));
                }
            }

            smallPhotoList.add(addUri);

            photoAdapter.setBitmapData(smallPhotoList,previewList);
        }
    }

    /**
     * 删除单个文件
     *
     * @param file 要删除的文件File
     */
    private void deleteUpLoadFile(File file) {
        // Deletes the first cache entry whose name equals the file's name and then stops. Matching
        // is by name only, not by full path.
        if (getCacheDir().exists() && getCacheDir().isDirectory()) {
            for (File temp : getCacheDir().listFiles()) {
                if (temp.getName().equals(file.getName())){
                    temp.delete();
                    break;
                }
            }
        }
    }

    /**
     * 删除文件夹中的文件
     *
     */
    private void deleteTempFile() {
        // Deletes every cache entry whose name matches any file still in upLoadFileList. Files
        // already removed through preview deletion were deleted earlier by deleteUpLoadFile.
        if (getCacheDir().exists() && getCacheDir().isDirectory()) {
            for (File temp : getCacheDir().listFiles()) {
                for (int i=0;i<upLoadFileList.size();i++){
                    if (temp.getName().equals(upLoadFileList.get(i).getName())){
                        temp.delete();
                    }
                }
            }
        }
    }

    /**
     * Cancels the submit request if one was created, then removes the compressed images from the
     * cache.
     */
    @Override
    public void whenDestroy() {
        if (createContractRequest != null)
            createContractRequest.cancel();
        deleteTempFile();
    }


}
