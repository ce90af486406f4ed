/*
 * Lets the user edit an existing remittance record that arrives as a Parcelable Intent extra.
 * onCreate binds the views, then onPostCreate fills the form from the record. Clicks on rows open
 * the money-type picker (a fetched list shown in NormalSelectListActivity), a refund yes/no popup,
 * a date picker capped at today, a proof-photo picker (FamilyPhotoActivity) or the ticket list.
 * Returned photos are downloaded through Glide and compressed into upLoadFileList in the
 * background. The done menu item validates the form, sends the form fields as JSON plus the image
 * files through EditRemitRequest, copies the form back into the record on success, and returns it
 * with RESULT_OK.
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
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.victor.android.oa.base.tools.PopWindowUtil;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.base.view.MyDatePickerDialog;
import com.victor.android.oa.behavior.NestedScrollView;
import com.victor.android.oa.httprequest.EditRemitRequest;
import com.victor.android.oa.httprequest.RecordTypeRequest;
import com.victor.android.oa.httprequest.TicketsRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.RemitRecordData;
import com.victor.android.oa.model.TicketBean;
import com.victor.android.oa.model.TicketData;
import com.victor.android.oa.model.params.CreateRemitParamsData;
import com.victor.android.oa.model.params.TicketParamsData;
import com.victor.android.oa.ui.adapter.TicksAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Edits one remittance record and hands the updated copy back to the caller under REMIT_DATA.
 */
public class RemitEditActivity extends BaseToolBarActivity {
    @Bind(R.id.tv_remit_code)
    TextView tvRemitCode;
    @Bind(R.id.tv_money_type)
    TextView tvMoneyType;
    @Bind(R.id.rl_money_type)
    RelativeLayout rlMoneyType;
    @Bind(R.id.tv_remit_amount)
    EditText tvRemitAmount;
    @Bind(R.id.tv_remit_refund)
    TextView tvRemitRefund;
    @Bind(R.id.rl_remit_refund)
    RelativeLayout rlRemitRefund;
    @Bind(R.id.tv_remit_refund_amount)
    EditText tvRemitRefundAmount;
    @Bind(R.id.tv_bank_number)
    EditText tvBankNumber;
    @Bind(R.id.tv_remit_date)
    TextView tvRemitDate;
    @Bind(R.id.rl_remit_date)
    RelativeLayout rlRemitDate;
    @Bind(R.id.tv_submit_remark)
    EditText tvSubmitRemark;
    @Bind(R.id.iv_prove_photo)
    ImageView ivProvePhoto;
    @Bind(R.id.rl_prove_photo)
    RelativeLayout rlProvePhoto;
    @Bind(R.id.tv_customer_name)
    TextView tvCustomerName;
    @Bind(R.id.tv_contract_code)
    TextView tvContractCode;
    @Bind(R.id.tv_product_name)
    TextView tvProductName;
    @Bind(R.id.tv_manager)
    TextView tvManager;
    @Bind(R.id.tv_ownership_team)
    TextView tvOwnershipTeam;
    @Bind(R.id.sv)
    NestedScrollView sv;
    @Bind(R.id.tv_remit_refund_amount_title)
    TextView tvRemitRefundAmountTitle;
    @Bind(R.id.tv_money_mode)
    TextView tvMoneyMode;
    @Bind(R.id.ly_crash)
    LinearLayout lyCrash;
    @Bind(R.id.tv_ticks_title)
    TextView tvTicksTitle;
    @Bind(R.id.iv_ticks)
    ImageView ivTicks;
    @Bind(R.id.rl_ticks)
    RelativeLayout rlTicks;
    @Bind(R.id.rv_ticks)
    RecyclerView rvTicks;
    @Bind(R.id.view1)
    View view1;

    /**
     * The record being edited. Picking a date or a money type writes into it straight away, and a
     * successful submit copies every form field into it.
     */
    private RemitRecordData remitRecordData;
    /**
     * Thumbnail URIs exchanged with the photo picker. After initData the last entry is a
     * take-photo drawable placeholder, so a record with 2 pictures gives 3 entries here and 2 in
     * previewList.
     */
    private ArrayList<Uri> smallPhotoList;
    private ArrayList<String> previewList;
    /**
     * Compressed image files filled asynchronously by saveBitmap and attached as the request's
     * images.
     */
    private ArrayList<File> upLoadFileList;
    /**
     * The record's original picture URLs. onActivityResult empties it when the user removes every
     * photo, which editRemit uses to tell that the pictures were deleted.
     */
    private ArrayList<String> tempPhotoList;
    private RecordTypeRequest recordTypeRequest;
    private EditRemitRequest editRemitRequest;
    /**
     * Path of the most recent file written by saveBitmap; it is overwritten on each call.
     */
    String fileName = "";

    /**
     * Date picker state; month is zero-based, as in Calendar and DatePickerDialog.
     */
    private int year, month, day;
    private TicksAdapter ticksAdapter;
    private ArrayList<TicketBean> ticketBeanList;
    private ArrayList<String> ticketIdList;
    private ArrayList<TicketData> tickList;
    private TicketsRequest ticketsRequest;
    private ArrayList<String> selectedTicketIds;
    /**
     * "2" for ticket payment, "1" for any other method. It is sent with the edit and written back
     * into the record.
     */
    private String recordMethod;

    /**
     * A successful edit moves a record from this status to HAVE_AUDIT.
     */
    private static final String REFUSE_STATUS = "2";
    private static final int MAX_PHOTO_COUNT = 5;
    /**
     * Extra key used both for the incoming record and for the result Intent.
     */
    public static final String REMIT_DATA = "remitData";
    public static final int REQUEST_CODE = 230;
    ArrayList<String> dataList = new ArrayList<>();
    /**
     * Whole-number parts of the amount and the refund amount, taken in initData.
     */
    private String amount, remitRefund;
    /**
     * True only when the record already had pictures when the screen opened.
     */
    private boolean bProvePhoto;
    private static final String HAVE_AUDIT = "1";


    @Override
    public void onCreate() {
        // The views must be bound before onPostCreate fills them.
        setContentView(R.layout.activity_remit_edit);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    /**
     * Sets up the lists and the ticket layout manager, then fills the form. It stops early when no
     * record was passed.
     */
    private void initView() {
        setToolTitle(getString(R.string.remit_edit_title));
        //接受汇款记录数据
        remitRecordData = getIntent().getExtras().getParcelable(REMIT_DATA);
        // Finishing here keeps initData from reading a null record.
        if (remitRecordData == null) {
            finish();
            return;
        }
        // Created before initData, because initData appends the existing pictures to them.
        smallPhotoList = new ArrayList<>();
        previewList = new ArrayList<>();
        upLoadFileList = new ArrayList<>();
        tempPhotoList = new ArrayList<>();
        //设置门票列表属性
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTicks.setLayoutManager(layoutManager);
        initData();
    }

    /**
     * Copies each record field into its view and seeds the date, amount and photo state. It then
     * switches the layout between the ticket and non-ticket payment methods.
     */
    private void initData() {
        //根据汇款记录数据展示页面数据
        String recordCode = getString(R.string.remit_record_code) + remitRecordData.getRecordCode();
        tvRemitCode.setText(recordCode);
        tvMoneyType.setText(remitRecordData.getRecordType());
        tvMoneyMode.setText(remitRecordData.getRecordMethod());
        tvCustomerName.setText(remitRecordData.getCustomerName());
        tvRemitAmount.setText(remitRecordData.getHitPrice());
        // Puts the cursor after the last character; for "1200.50" the selection is at 7.
        tvRemitAmount.setSelection(remitRecordData.getHitPrice().length());
        tvBankNumber.setText(remitRecordData.getBankCode());
        tvContractCode.setText(remitRecordData.getContractCode());
        tvProductName.setText(remitRecordData.getProductName());
        // A hit time that already contains a dash is treated as a formatted date and shown as is.
        // Anything else is treated as a timestamp and converted first.
        if(remitRecordData.getHitTime().contains("-")) {
            tvRemitDate.setText(remitRecordData.getHitTime());
        } else {
            tvRemitDate.setText(DateUtils.timestampToDate(remitRecordData.getHitTime()));
        }
        tvManager.setText(remitRecordData.getSaleName());
        tvOwnershipTeam.setText(remitRecordData.getTeamName());
        tvSubmitRemark.setText(remitRecordData.getSubmitRemark());
        tvRemitRefund.setText(remitRecordData.getIsRefund());
        tvRemitRefundAmount.setText(remitRecordData.getRefundAmount());
        if (remitRecordData.getPicture() != null && remitRecordData.getPicture().size() != 0) {
            ImageUtils.getInstance().display(this, remitRecordData.getPicture().get(0), ivProvePhoto);
            for (int i = 0; i < remitRecordData.getPicture().size(); i++) {
                previewList.add(remitRecordData.getPicture().get(i));
                Uri uri = Uri.parse(remitRecordData.getPicture().get(i));
                smallPhotoList.add(uri);
            }
            // The placeholder is appended after the real pictures, so it is always the last
            // thumbnail.
            Uri uri = Uri.parse("drawable://" + R.drawable.ic_take_photo_64dp);
            smallPhotoList.add(uri);
            bProvePhoto =true;
            tempPhotoList.addAll(remitRecordData.getPicture());
        }
        if(!TextUtils.isEmpty(remitRecordData.getHitPrice())){
            // Splits on a literal dot (escaped, because split takes a regex): "1200.50" becomes
            // "1200", and "300" stays "300".
            amount = remitRecordData.getHitPrice().split("\\.")[0];
        }
        if(!TextUtils.isEmpty(remitRecordData.getRefundAmount())){
            remitRefund = remitRecordData.getRefundAmount().split("\\.")[0];
        }
        // Expects the converted date as year-month-day separated by dashes. The month has 1
        // subtracted to get the zero-based value the date picker needs.
        if(!TextUtils.isEmpty(DateUtils.timestampToDate(remitRecordData.getHitTime()))){
            String dateTime = DateUtils.timestampToDate(remitRecordData.getHitTime());
            year = Integer.parseInt(dateTime.split("-")[0]);
            month = Integer.parseInt(dateTime.split("-")[1]) - 1;
            day = Integer.parseInt(dateTime.split("-")[2]);
        }
        // The ticket label switches to ticket mode: recordMethod "2", the record's tickets are
        // marked checkable and their ids kept for preselection, the cash section is hidden, and
        // the ticket list is fetched.
        if ("门票".equals(remitRecordData.getRecordMethod())) {
            recordMethod = "2";
            ticketBeanList = remitRecordData.getTicket();
            ticketIdList = new ArrayList<>();
            for (int i = 0; i < ticketBeanList.size(); i++) {
                ticketBeanList.get(i).setHasCheckBox(true);
                ticketIdList.add(ticketBeanList.get(i).getId());
            }

            lyCrash.setVisibility(View.GONE);
            getTickets();
        } else {
            recordMethod = "1";
            // For other methods only the ticket row is hidden; the cash section stays visible.
            rlTicks.setVisibility(View.GONE);
        }


    }

    /**
     * 已选门票
     */
    private void getTickets() {
        // Requests tickets for the record's customer and product. On success it shows them with
        // the record's ticket ids preselected; on failure it shows the server message as a toast.
        ticketsRequest = new TicketsRequest(new DataCallback<Envelope<ArrayList<TicketData>>>() {

            @Override
            public void onSuccess(Envelope<ArrayList<TicketData>> response) {
                tickList = new ArrayList<>();
                if (response.isSuccess()) {
                    tickList = response.data;
                    rlTicks.setVisibility(View.VISIBLE);
                    rvTicks.setVisibility(View.VISIBLE);
                    ticksAdapter = new TicksAdapter(RemitEditActivity.this, tickList);
                    // Selected ids and checkability are set before setAdapter, so the first
                    // binding already shows the checks.
                    ticksAdapter.setSelectedIds(ticketIdList);
                    ticksAdapter.setCheckable(true);
                    rvTicks.setAdapter(ticksAdapter);
                    ticksAdapter.notifyDataSetChanged();
                } else {
                    makeToast(response.getMesage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                makeToast(msg);
            }
        });
        TicketParamsData p = new TicketParamsData();
        p.setCustomerId(remitRecordData.getCustomerId());
        p.setFilter("1");
        p.setStatus("1");
        p.setProductId(remitRecordData.getProductId());
        String payload = new Gson().toJson(p);
        ticketsRequest.setParams(payload);
        ticketsRequest.execute(null);
    }

    /**
     * If no date is shown yet, the picker starts at today; otherwise it starts at the stored year,
     * month and day. A pick is formatted with month + 1 (March arrives as 2 and is written as 3)
     * and saved into the record as a timestamp straight away. setMaxDate rules out future dates.
     */
    private void createRemitDate(){
        if (TextUtils.isEmpty(tvRemitDate.getText())) {
            Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR); //获取年月日
            month = c.get(Calendar.MONTH);//获取到的月份是从0开始计数
            day = c.get(Calendar.DAY_OF_MONTH);
        }
        MyDatePickerDialog dialog = new MyDatePickerDialog(this, R.style.MyDialog, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int myYear, int monthOfYear, int dayOfMonth) {//修改日历控件的年，月，日
                //这里返回的月份需要+1
                year = myYear;
                month = monthOfYear;
                day = dayOfMonth;
                String timeStr = DateUtils.formatDate(year, month + 1, day);
                tvRemitDate.setText(timeStr);
                remitRecordData.setHitTime(DateUtils.dateToTimestamp(tvRemitDate.getText().toString()));
            }
        }, year, month, day);//弹出时显示当前选中的年月日
        DatePicker datePicker = dialog.getDatePicker();
        dialog.setCanceledOnTouchOutside(true);//设置点击外部的dialog消失
        datePicker.setMaxDate(new Date().getTime());
        dialog.show();
    }

    /**
     * 选择线下回款凭证图片
     */
    private void selectPhoto() {
        Intent intent = new Intent(this, FamilyPhotoActivity.class);
        intent.putExtra("titlePhoto", getString(R.string.prove_photo));//屏幕标题
        intent.putExtra("photoNumber", MAX_PHOTO_COUNT);//最多几张图片
        intent.putExtra("smallPhoto", smallPhotoList);//缩微图
        intent.putExtra("previewPhoto", previewList);//预览图
        intent.putExtra("filePhoto", upLoadFileList);//文件
        startActivityForResult(intent, FamilyPhotoActivity.REQUEST_CODE);
    }

    /**
     * Ignores results that are not RESULT_OK. Handles the photo picker and the money-type list,
     * which uses request code 111.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case FamilyPhotoActivity.REQUEST_CODE:
                    // The returned lists replace the local ones entirely.
                    smallPhotoList = data.getParcelableArrayListExtra("smallPhoto");
                    previewList = data.getStringArrayListExtra("previewPhoto");
                    if (remitRecordData.getPicture() == null) {
                        remitRecordData.setPicture(new ArrayList<String>());
                    }
                    remitRecordData.getPicture().clear();
                    // Fewer than 2 thumbnails means only the placeholder is left, so the preview
                    // is hidden and tempPhotoList is emptied to mark the original pictures as
                    // removed.
                    if (smallPhotoList.size() < 2) {
                        ivProvePhoto.setVisibility(View.GONE);
                        tempPhotoList.clear();
                    } else {
                        ivProvePhoto.setVisibility(View.VISIBLE);
                        String sPhoto = Uri.decode(smallPhotoList.get(0).toString());
                        ImageUtils.getInstance().display(this, sPhoto, ivProvePhoto);
                        // Only the first preview is stored for now; a successful submit replaces
                        // this with the whole previewList.
                        remitRecordData.getPicture().add(previewList.get(0));
                    }
                    // The files are rebuilt from scratch: each preview is downloaded and
                    // compressed as img0, img1 and so on.
                    upLoadFileList.clear();
                    for (int i = 0; i < previewList.size(); i++) {
                        saveImg(this, previewList.get(i), "img" + i);
                    }
                    break;
                // Result of the list opened by toMoneyType; the chosen type is shown and written
                // into the record.
                case 111:
                    String moneyType = data.getExtras().getString("resultData");
                    tvMoneyType.setText(moneyType);
                    remitRecordData.setRecordType(moneyType);
                    break;
            }
        }
    }

    //Glide下载图片
    private void saveImg(final Context context, String url,
                         final String fileName) {

        // Glide loads the image and encodes it to bytes off the caller. saveBitmap runs only when
        // a load finishes, so files join upLoadFileList in the order loads complete, not in list
        // order.
        Glide.with(context).load(url).asBitmap().toBytes().into(new SimpleTarget<byte[]>() {
            @Override
            public void onResourceReady(byte[] resource, GlideAnimation<? super byte[]> glideAnimation) {
                try {
                    saveBitmap(fileName, resource);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //保存到本地目录
    public void saveBitmap(String picName, byte[] data) {

        // Runs only when external storage is mounted. The raw bytes are written to the external
        // cache as <picName>.jpg, then read back as a sampled bitmap and saved again through
        // BitmapUtils. Only that second file is added for upload. IOExceptions are printed and
        // swallowed, so a failed image is simply left out of the upload.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileOutputStream outStr = null;
            try {
                File myPath = getExternalCacheDir();//save image file to cache
                if (!myPath.exists()) {
                    myPath.mkdirs();
                }
                fileName = myPath + "/" + picName + ".jpg";
                outStr = new FileOutputStream(fileName);
                outStr.write(data);
                //压缩图片
                File mPhotoFile = new File(fileName);
                Uri orignalUri = Uri.fromFile(mPhotoFile);
                File thumbedFile = null;
                Bitmap sampled = BitmapUtils.getBitmapLoader(RemitEditActivity.this, orignalUri);
                if (sampled != null) {
                    try {
                        thumbedFile = BitmapUtils.saveBitmapToCache(RemitEditActivity.this, sampled, mPhotoFile.getName());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (thumbedFile != null) {
                    upLoadFileList.add(thumbedFile);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (outStr != null) {
                        outStr.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 编辑汇款记录
     */
    private void editRemit() {
        if (TextUtils.isEmpty(tvMoneyType.getText())) {
            makeToast(getString(R.string.remit_tip2));
            return;
        }
        if (TextUtils.isEmpty(tvRemitAmount.getText()) && tvMoneyMode.getText().toString().equals("现金" )) {
            makeToast(getString(R.string.remit_tip4));
            return;
        }
        if (TextUtils.isEmpty(tvRemitRefund.getText()) && tvMoneyMode.getText().toString().equals("现金" )) {
            makeToast(getString(R.string.remit_tip8));
            return;
        }

        // Starts empty, so the ticket check below also fails when the ticket adapter was never
        // loaded.
        String ticketId[] = {};
        if (tvMoneyMode.getText().equals("门票") && ticksAdapter != null) {
            selectedTicketIds = new ArrayList<>();
            selectedTicketIds = ticksAdapter.getSelectedIds();

            ticketId = new String[selectedTicketIds.size()];
            for (int i = 0; i < selectedTicketIds.size(); i++) {
                ticketId[i] = selectedTicketIds.get(i);
            }
        }
        if (tvMoneyMode.getText().equals("门票") && ticketId.length == 0) {
            makeToast(getString(R.string.remit_tip16));
            return;
        }

        editRemitRequest = new EditRemitRequest(new DataCallback<Envelope>() {

            @Override
            public void onSuccess(Envelope response) {
                if (response.isSuccess()) {
                    // A successful edit of a record in status "2" changes its status to "1".
                    if(remitRecordData.getStatus().equals(REFUSE_STATUS)){
                        remitRecordData.setStatus(HAVE_AUDIT);
                    }
                    //反复操作后，删除生成的附有拍照图片的temp中的临时文件
                    deleteTempFile();
                    remitRecordData.setHitPrice(tvRemitAmount.getText().toString());
                    remitRecordData.setIsRefund(tvRemitRefund.getText().toString());
                    remitRecordData.setRefundAmount(tvRemitRefundAmount.getText().toString());
                    remitRecordData.setBankCode(tvBankNumber.getText().toString());
                    remitRecordData.setSubmitRemark(tvSubmitRemark.getText().toString());
                    remitRecordData.setPicture(previewList);
                    remitRecordData.setHitTime(DateUtils.dateToTimestamp(tvRemitDate.getText().toString()));
                    remitRecordData.setRecordMethod(recordMethod);
                    // Only in ticket mode; the adapter exists here because the validation above
                    // required selected tickets from it.
                    if (recordMethod.equals("2")) {
                        remitRecordData.setTicket((ArrayList) ticksAdapter.getSelectedTickets());
                    }
                    Intent intent = new Intent();
                    intent.putExtra(REMIT_DATA, remitRecordData);
                    setResult(RESULT_OK, intent);
                    finish();

                }else if(response.status.code == Envelope.Status.CODE_ERROR) {
                    makeToast(getString(R.string.token_failure));
                } else {
                    makeToast(response.getMesage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                makeToast(msg);
            }
        });
        CreateRemitParamsData p = new CreateRemitParamsData();
        p.setId(remitRecordData.getId());
        // The uid comes from the logged-in user, not from the record.
        p.setUid(LoginUserData.getLoginUser().getUid());
        p.setHitPrice(tvRemitAmount.getText().toString());
        p.setBankCode(tvBankNumber.getText().toString().trim());
        p.setHitTime(DateUtils.dateToTimestamp(tvRemitDate.getText().toString()));
        p.setContractId(remitRecordData.getContractId());
        p.setRecordType(tvMoneyType.getText().toString());
        p.setSubmitRemark(tvSubmitRemark.getText().toString().trim());
        p.setIsRefund(tvRemitRefund.getText().toString());
        p.setRefundAmount(tvRemitRefundAmount.getText().toString());
        p.setRecordMethod(recordMethod);
        if (tvMoneyMode.getText().equals("门票")) {
            p.setTicketId(ticketId);
        }
        //原有图片已全部删除且没有新图片时
        if(bProvePhoto && tempPhotoList.size() == 0 && (upLoadFileList == null || upLoadFileList.size() == 0)) {
            p.setPicture("");
        }
        String payload = new Gson().toJson(p);
        editRemitRequest.setParams(payload);
        // The images travel alongside the JSON payload, not inside it.
        editRemitRequest.setImages(upLoadFileList);
        editRemitRequest.execute(this);
    }

    //反复操作后，删除生成的附有拍照图片的temp中的临时文件
    private void deleteTempFile() {
        //先查看缓存目录是否存在
        if (getCacheDir().exists() && getCacheDir().isDirectory()) {//文件是否存在且是文件夹
            //如果存在去查找当前文件下的文件
            File[] files = getCacheDir().listFiles();//获得当前目录下的文件
            for (File file : files) {
                //更新一次临时文件，删除一次
                for (int i = 0; i < upLoadFileList.size(); i++) {
                    if (file.getName().equals(upLoadFileList.get(i).getName())) {
                        file.delete();
                    }
                }
            }
        }
    }

    @Override
    public void whenDestroy() {
        // Only the edit request is cancelled here; ticket and record-type requests are not.
        if (editRemitRequest != null) {
            editRemitRequest.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Done submits the form; the toolbar's home arrow goes back. Both cases still reach
            // super.
            case R.id.action_done:
                editRemit();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a two-option popup anchored at the bottom of sv, with a check on the option that
     * matches currentTitle, or on neither. The first option enables the refund amount field and
     * darkens its title. The second sets the amount to "0", makes the field unfocusable and
     * lightens its title.
     */
    private void createPopupWindow(String firstText, String secondText, String currentTitle) {
        final View popView = View.inflate(this, R.layout.item_pop_window, null);
        final RelativeLayout rlFirst = (RelativeLayout) popView.findViewById(R.id.rl_first);
        final ImageView ivFirst = (ImageView) popView.findViewById(R.id.iv_first);
        final TextView tvFirst = (TextView) popView.findViewById(R.id.tv_first);
        final RelativeLayout rlSecond = (RelativeLayout) popView.findViewById(R.id.rl_second);
        final ImageView ivSecond = (ImageView) popView.findViewById(R.id.iv_second);
        final TextView tvSecond = (TextView) popView.findViewById(R.id.tv_second);
        //设置标题
        tvFirst.setText(firstText);
        tvSecond.setText(secondText);
        if (currentTitle.equals(firstText)) {
            ivSecond.setVisibility(View.INVISIBLE);
            ivFirst.setVisibility(View.VISIBLE);
        } else if (currentTitle.equals(secondText)) {
            ivSecond.setVisibility(View.VISIBLE);
            ivFirst.setVisibility(View.INVISIBLE);
        } else {
            ivSecond.setVisibility(View.INVISIBLE);
            ivFirst.setVisibility(View.INVISIBLE);
        }

        PopWindowUtil.getInstance().initPopWindow(this, sv, popView, WindowManager.LayoutParams.MATCH_PARENT).showPopWindow(this, sv, popView, Gravity.BOTTOM, R.style.DialogAnimationPop);
        rlFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivFirst.setVisibility(View.VISIBLE);
                ivSecond.setVisibility(View.INVISIBLE);
                tvRemitRefund.setText(tvFirst.getText());
                tvRemitRefundAmount.setFocusable(true);
                tvRemitRefundAmount.setFocusableInTouchMode(true);
                tvRemitRefundAmountTitle.setTextColor(getResources().getColor(R.color.text_primary_dark));
                PopWindowUtil.getInstance().setOnDismissListener(new PopWindowUtil.OnDismissListener() {
                    @Override
                    public void onDismissListener() {

                    }
                });
            }
        });
        rlSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivFirst.setVisibility(View.INVISIBLE);
                ivSecond.setVisibility(View.VISIBLE);
                tvRemitRefund.setText(tvSecond.getText());
                tvRemitRefundAmount.setText("0");
                tvRemitRefundAmount.setFocusable(false);
                tvRemitRefundAmount.setFocusableInTouchMode(false);
                tvRemitRefundAmountTitle.setTextColor(getResources().getColor(R.color.text_third_dark));
                PopWindowUtil.getInstance().setOnDismissListener(new PopWindowUtil.OnDismissListener() {
                    @Override
                    public void onDismissListener() {

                    }
                });

            }
        });
    }

    /**
     * Reached through the debouncing listeners attached in the ViewBinder; dispatches by view id.
     */
    @OnClick({R.id.rl_money_type, R.id.rl_remit_refund, R.id.rl_remit_date, R.id.rl_prove_photo, R.id.rl_ticks})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_money_type:
                //选择款项类型
                toMoneyType();
                break;
            case R.id.rl_remit_refund:
                //选择是否退款
                createPopupWindow(getString(R.string.remit_refund_yes), getString(R.string.remit_refund_no), tvRemitRefund.getText().toString());
                break;
            case R.id.rl_remit_date:
                //选择到账日期
                createRemitDate();
                break;
            case R.id.rl_prove_photo:
                //选择线下回款凭证图片
                selectPhoto();
                break;
            case R.id.rl_ticks:
                //展开或收起门票列表
                if (rvTicks.getVisibility() == View.VISIBLE) {
                    rvTicks.setVisibility(View.GONE);
                    ImageUtils.getInstance().displayResource(this, R.drawable.ic_arrow_right_black_54_24dp, ivTicks);
                } else {
                    rvTicks.setVisibility(View.VISIBLE);
                    ImageUtils.getInstance().displayResource(this, R.drawable.ic_down_black_54_24dp, ivTicks);
                }
                break;
        }
    }

    /**
     * Fetches the money-type list on every click, with an empty params object. On success it opens
     * NormalSelectListActivity with request code 111, whose "resultData" extra is read in
     * onActivityResult.
     */
    private void toMoneyType() {
        recordTypeRequest = new RecordTypeRequest(new DataCallback<Envelope<ArrayList<String>>>() {

            @Override
            public void onSuccess(Envelope<ArrayList<String>> response) {
                if (response.isSuccess()) {
                    dataList = response.data;
                    Intent i = new Intent(RemitEditActivity.this, NormalSelectListActivity.class);
                    i.putExtra("dataList", dataList);
                    i.putExtra("toolTitle", getString(R.string.remit_money_type));
                    startActivityForResult(i, 111);
                } else {
                    makeToast(response.getMesage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                makeToast(msg);
            }
        });
        CreateRemitParamsData p = new CreateRemitParamsData();

        String payload = new Gson().toJson(p);
        recordTypeRequest.setPayload(payload);
        recordTypeRequest.execute(null);
    }

}
