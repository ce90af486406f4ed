/*
 * Collects a payment record for one customer contract and submits it together with picked photos.
 * initView fills the read-only contract rows from the Intent extras. The clickable rows then open
 * a type list screen, a date picker and two two-option popups, and the payment-mode popup may
 * query tickets, whose result sets recordMethod to "1" or "2". createRemit checks the form against
 * recordMethod, posts it as JSON plus cached image files, deletes those files on success and opens
 * the record list. The three photo lists are edited by position in onActivityResult and
 * processWithUri, so their indexes must stay matched.
 */
package com.victor.android.oa.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.BitmapUtils;
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.base.tools.ImageUtils;
import com.victor.android.oa.base.tools.MoneyUtils;
import com.victor.android.oa.base.tools.PopWindowUtil;
import com.victor.android.oa.base.tools.TextViewUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.base.view.MyDatePickerDialog;
import com.victor.android.oa.behavior.NestedScrollView;
import com.victor.android.oa.httprequest.CreateRecordRequest;
import com.victor.android.oa.httprequest.RecordTypeRequest;
import com.victor.android.oa.httprequest.TicketsRequest;
import com.victor.android.oa.model.CustomerContractData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.TicketData;
import com.victor.android.oa.model.params.CreateRemitParamsData;
import com.victor.android.oa.model.params.TicketParamsData;
import com.victor.android.oa.ui.adapter.PhotoAdapter;
import com.victor.android.oa.ui.adapter.TicksAdapter;
import com.victor.android.oa.ui.widget.PictureGridView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/*
 * 描述：新增回款记录
 */
public class CreateRemitActivity extends BaseToolBarActivity {

    /**
     * Intent extra keys read in initView: CUSTOMER_ID feeds the ticket query and the record list
     * opened after submit, while CONTRACT_DATA supplies the contract shown and the contract id
     * sent on submit.
     */
    public static final String CUSTOMER_ID = "customerId";
    public static final String CONTRACT_DATA = "contractData";

    /**
     * Photo limit handed to PhotoAdapter.
     */
    private static final int maxPhotoCount = 5;
    /**
     * Paths returned by the photo picker for the latest selection only; replaced on each result.
     */
    private ArrayList<String> photos;
    /**
     * Full paths of every picked photo in grid order, handed to the adapter for preview.
     */
    private ArrayList<String> previewList;
    /**
     * Placeholder Uri the grid shows as its add button; it is kept as the last entry of
     * smallPhotoList.
     */
    private Uri addUri;
    /**
     * Grid entries: one file Uri per kept photo followed by addUri, so photo i sits at index i
     * here, in previewList and in upLoadFileList.
     */
    private ArrayList<Uri> smallPhotoList;
    /**
     * Scaled copies written to the cache directory; createRemit uploads these and the delete
     * helpers remove them.
     */
    private ArrayList<File> upLoadFileList;

    private PhotoAdapter photoAdapter;
    /**
     * Stays empty until a popup or the ticket response sets it; "1" turns on the amount and refund
     * checks in createRemit, and "2" makes it send the ticket ids picked in ticksAdapter.
     */
    private String recordMethod = "";// 是否有可抵扣的票据

    private CreateRecordRequest createRecordRequest;
    private RecordTypeRequest recordTypeRequest;
    private TicketsRequest ticketsRequest;

    @Bind(R.id.tv_party_a)
    TextView tvPartyA;//甲方
    @Bind(R.id.tv_party_b)
    TextView tvPartyB;//乙方
    @Bind(R.id.tv_vpName)
    TextView tvVpName;//项目名
    @Bind(R.id.tv_moneyType)
    TextView tvMoneyType;//回款类型
    @Bind(R.id.rl_moneyType)
    RelativeLayout rlMoneyType;
    @Bind(R.id.tv_remitAmount)
    EditText tvRemitAmount;//回款额
    @Bind(R.id.tv_remit_refund)
    TextView tvRemitRefund;//是否退款
    @Bind(R.id.rl_remit_refund)
    RelativeLayout rlRemitRefund;
    @Bind(R.id.tv_remit_refund_amount)
    EditText tvRemitRefundAmount;//退款额
    @Bind(R.id.tv_b_account)
    EditText tvBankNumber;//银行账号
    @Bind(R.id.tv_remit_date)
    TextView tvRemitDate;//回款日期
    @Bind(R.id.rl_remit_date)
    RelativeLayout rlRemitDate;
    @Bind(R.id.tv_remitRemark)
    EditText tvSubmitRemark;//提交说明
    @Bind(R.id.gv_picture)
    PictureGridView gvPicture;//上传图片
    @Bind(R.id.btn_submit)
    Button btnSubmit;//提交按钮
    @Bind(R.id.sv)
    NestedScrollView sv;
    @Bind(R.id.tv_contractCode)
    TextView tvContractCode; //合同号
    @Bind(R.id.tv_totalPrice)
    TextView tvTotalPrice;//合同总金额
    @Bind(R.id.tv_remit_refund_amount_title)
    TextView tvRemitRefundAmountTitle; //退款金额title
    @Bind(R.id.tv_moneyMode)
    TextView tvMoneyMode;//回款方式
    @Bind(R.id.rl_moneyMode)
    RelativeLayout rlMoneyMode;
    @Bind(R.id.hidden_group)
    LinearLayout lyCrash; //折叠内容块
    @Bind(R.id.rv_ticks)
    RecyclerView rvTicks;
    @Bind(R.id.rl_ticks)
    RelativeLayout rlTicks;

    @Bind(R.id.view_money_mode)
    View viewMoneyMode;
    @Bind(R.id.view_1)
    View view1;
    @Bind(R.id.view_money_type)
    View viewMoneyType;
    @Bind(R.id.view_remit_refund)
    View viewRemitRefund;
    @Bind(R.id.view_remit_date)
    View viewRemitDate;
    @Bind(R.id.iv_ticks)
    ImageView ivTicks;

    /**
     * Type names from the last successful type request, handed to the selection screen.
     */
    ArrayList<String> dataList = new ArrayList<>();

    private String customerId;//客户ID
    private CustomerContractData customerContractData;


    private TicksAdapter ticksAdapter;
    private ArrayList<TicketData> tickList;
    /**
     * Filled from ticksAdapter at submit time when recordMethod is "2".
     */
    private ArrayList<String> selectedTicketIds;


    /**
     * Last date chosen in the picker, with a 0-based month as Calendar and DatePicker use; kept so
     * the picker reopens on that day.
     */
    private int year, month, day;

    @Override
    public void onCreate() {
        // The layout must be set before binding, since every bound view is required.
        setContentView(R.layout.create_remit);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        // initView runs after onCreate, so the bound views already exist.
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.new_remit_record));
        // getExtras() is used without a check, so this screen must be started with extras.
        customerId = getIntent().getExtras().getString(CUSTOMER_ID);
        customerContractData = getIntent().getExtras().getParcelable(CONTRACT_DATA);
        // Without contract data none of the form state is created, and the photo lists and adapter
        // stay null.
        if (customerContractData != null) {
            photos = new ArrayList<>();
            smallPhotoList = new ArrayList<>();
            addUri = Uri.parse("drawable://" + R.drawable.icon_addpic_unfocused);
            smallPhotoList.add(addUri);
            previewList = new ArrayList<>();
            upLoadFileList = new ArrayList<>();
            photoAdapter = new PhotoAdapter(this, smallPhotoList, previewList, maxPhotoCount);
            gvPicture.setAdapter(photoAdapter);

            sv.smoothScrollTo(0, 20);
            sv.setFocusable(true);

            String contractNo = getString(R.string.contractCode) + customerContractData.getCode();
            tvContractCode.setText(contractNo);
            tvPartyA.setText(customerContractData.getPartyA());
            tvPartyB.setText(customerContractData.getPartyB());
            tvVpName.setText(customerContractData.getVpName());
            tvTotalPrice.setText(MoneyUtils.formatYuan(customerContractData.getTotalPrice()));

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rvTicks.setLayoutManager(layoutManager);
            rvTicks.setHasFixedSize(true);
            // Nested scrolling is off so the ticket list moves with the outer NestedScrollView
            // rather than scrolling by itself.
            rvTicks.setNestedScrollingEnabled(false);

            // The ticket header, ticket list, hidden group and divider all start hidden; the
            // popups and the ticket response reveal them.
            rlTicks.setVisibility(View.GONE);
            rvTicks.setVisibility(View.GONE);
            lyCrash.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);

        }
    }

    private void createRemitDate() {
        // Seeds today's date only while no date is shown; otherwise the fields still hold the last
        // pick, so the picker reopens on it.
        if (TextUtils.isEmpty(tvRemitDate.getText())) {
            final Calendar ca = Calendar.getInstance();
            year = ca.get(Calendar.YEAR);
            month = ca.get(Calendar.MONTH);
            day = ca.get(Calendar.DAY_OF_MONTH);
        }
        MyDatePickerDialog dialog = new MyDatePickerDialog(this, R.style.calendar_dialog_style, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int pickedYear, int pickedMonth, int pickedDay) {
                year = pickedYear;
                month = pickedMonth;
                day = pickedDay;
                // The picker gives a 0-based month, so picking 5 March yields pickedMonth = 2, and the date
                // is formatted with month 3.
                String formateDate = DateUtils.formatDate(year, month + 1, day);
                tvRemitDate.setText(formateDate);
            }
        }, year, month, day);

        DatePicker datePicker = dialog.getDatePicker();
        dialog.setCanceledOnTouchOutside(true);
        // Caps the picker at the current moment, so a future payment date cannot be chosen.
        datePicker.setMaxDate(new Date().getTime());
        dialog.show();
    }


    private void createRemit() {
        // Empty array by default; it is only filled and sent when recordMethod is "2".
        String[] ticketIds = new String[0];
        // recordMethod becomes "2" only in the ticket response branch that also creates
        // ticksAdapter, so the adapter exists here.
        if (recordMethod.equals("2")) {
            selectedTicketIds = new ArrayList<>();
            selectedTicketIds = ticksAdapter.getSelectedIds();
            // setTicketId takes a String[], so the selected ids are copied out of the list one by
            // one.
            ticketIds = new String[selectedTicketIds.size()];
            for (int i = 0; i < selectedTicketIds.size(); i++) {
                ticketIds[i] = selectedTicketIds.get(i);
            }
        }

        // Checks run in order and only the first failure is shown; amount and refund are required
        // only when recordMethod is "1", so with "2" or while it is still empty they may be blank.
        if (TextUtils.isEmpty(tvMoneyType.getText())) {
            makeToast(getString(R.string.remit_type_cannot_empty));
        } else if (TextUtils.isEmpty(tvMoneyMode.getText())) {
            makeToast(getString(R.string.remit_mode_cannot_empty));
        } else if (TextUtils.isEmpty(tvRemitAmount.getText()) && recordMethod.equals("1")) {
            makeToast(getString(R.string.remit_amount_cannot_empty));
        } else if (TextUtils.isEmpty(tvRemitRefund.getText()) && recordMethod.equals("1")) {
            makeToast(getString(R.string.remit_refund_cannot_empty));
        } else {
            // On success the cached upload files are deleted and the record list for the same
            // customer replaces this screen; a failed envelope or an error only shows a message
            // and leaves the form as it was.
            createRecordRequest = new CreateRecordRequest(new DataCallback<Envelope>() {
                @Override
                public void onSuccess(Envelope envelope) {
                    if (envelope.isSuccess()) {
                        deleteTempFile();
                        Intent intent = new Intent(CreateRemitActivity.this, RemitRecordListActivity.class);
                        intent.putExtra("customerId", customerId);
                        intent.putExtra("contractStatus", "");
                        startActivity(intent);
                        finish();

                    } else {
                        makeToast(envelope.getMesage());
                    }
                }

                @Override
                public void onError(int errorCode, String message) {
                    makeToast(message);
                }
            });

            CreateRemitParamsData createRemitParamsData = new CreateRemitParamsData();
            createRemitParamsData.setContractId(customerContractData.getId());
            // Uses the logged-in user's id and pid, so LoginUserData must hold a user by this
            // point.
            createRemitParamsData.setUid(LoginUserData.getLoginUser().getId());
            createRemitParamsData.setPid(LoginUserData.getLoginUser().getPid());
            createRemitParamsData.setHitPrice(tvRemitAmount.getText().toString());//回款额
            createRemitParamsData.setBankCode(tvBankNumber.getText().toString());//银行账号
            // The shown date text is turned back into a timestamp, so its format must match what
            // DateUtils.formatDate wrote in the picker.
            createRemitParamsData.setHitTime(DateUtils.dateToTimestamp(tvRemitDate.getText().toString()));//回款日期
            createRemitParamsData.setRecordType(tvMoneyType.getText().toString());//回款类型
            createRemitParamsData.setSubmitRemark(tvSubmitRemark.getText().toString());
            createRemitParamsData.setIsRefund(tvRemitRefund.getText().toString());
            createRemitParamsData.setRefundAmount(tvRemitRefundAmount.getText().toString());
            createRemitParamsData.setRecordMethod(recordMethod);
            if (recordMethod.equals("2")) {
                createRemitParamsData.setTicketId(ticketIds);
            }

            // Form fields go as one JSON string, and the photos go as files beside it.
            Gson gson = new Gson();
            String jsonStr = gson.toJson(createRemitParamsData);
            createRecordRequest.setParams(jsonStr);
            createRecordRequest.setImages(upLoadFileList);
            createRecordRequest.execute(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PhotoAdapter.SELECT_PHOTO_CODE://相册选中图片
                    if (data != null) {
                        // The old selection is cleared and replaced by the returned paths, which
                        // are appended to previewList before processWithUri removes any that fail.
                        photos.clear();
                        photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        for (int i = 0; i < photos.size(); i++) {
                            previewList.add(photos.get(i));
                        }
                        processWithUri();
                    }

                    break;
                case PhotoAdapter.PREVIEW_PHOTO_CODE://删除图片

                    if (data != null) {
                        // The preview screen returns the index of the photo to drop, and the same
                        // index is removed from the photo lists because they share positions.
                        int position = data.getExtras().getInt("current_item");
                        previewList.remove(position);
                        smallPhotoList.remove(position);
                        if (upLoadFileList.size() != 0) {
                            deleteUpLoadFile(upLoadFileList.get(position));
                            upLoadFileList.remove(position);
                        }
                        photoAdapter.setBitmapData(smallPhotoList, previewList);
                    }

                    break;

                // 111 is the request code toMoneyType uses; the chosen type string comes back
                // under resultData.
                case 111:
                    Bundle bundle = data.getExtras();
                    String bundleString = bundle.getString("resultData");
                    tvMoneyType.setText(bundleString);
                    break;
            }
        }
    }


    private void processWithUri() {
        // Nothing to do for a missing or empty selection.
        if (photos == null || photos.size() == 0) {
            return;
        }

        // The add placeholder is taken off the end so new photos can be appended, and it is put
        // back as the last entry afterwards.
        Uri addUri = smallPhotoList.get(smallPhotoList.size() - 1);
        smallPhotoList.remove(smallPhotoList.size() - 1);

        for (int i = 0; i < photos.size(); i++) {
            File f = new File(photos.get(i));
            Uri uri = Uri.fromFile(f);
            // Each photo is scaled and written to the cache; only the cached copy is uploaded.
            Bitmap bitmap = BitmapUtils.loadScaledBitmap(this, uri);
            File file = null;
            // A photo that cannot be loaded or saved is left out of the grid and the preview list,
            // so both stay aligned with the upload files.
            if (bitmap != null) {
                try {
                    file = BitmapUtils.saveBitmapToCache(this, bitmap, f.getName());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (file != null) {
                upLoadFileList.add(file);
                smallPhotoList.add(uri);
            } else {
                // Example: with 2 kept photos and new picks A and B where A fails, previewList is
                // [p0, p1, A, B] and smallPhotoList has size 2, so index 2 removes A; B then
                // succeeds and lands at index 2 in all three lists.
                previewList.remove(smallPhotoList.size());
            }
        }

        // Restores the add placeholder at the end before the grid is refreshed.
        smallPhotoList.add(addUri);
        photoAdapter.setBitmapData(smallPhotoList, previewList);
    }

    private void deleteUpLoadFile(File f) {
        // Cache files are matched by name only, and the first match is deleted.
        if (getCacheDir().exists() && getCacheDir().isDirectory()) {
            for (File file : getCacheDir().listFiles()) {
                if (file.getName().equals(f.getName())) {
                    file.delete();
                    return;
                }
            }
        }
    }


    //删除缓存目录中为上传生成的图片文件
    private void deleteTempFile() {
        // Deletes every cache file whose name equals any upload file's name; it is called only
        // after a successful submit.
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

    /**
     * Cancels the submit, type and ticket requests still in flight when the screen is destroyed.
     */
    @Override
    public void whenDestroy() {
        if (createRecordRequest != null) {
            createRecordRequest.cancel();
        }

        if (ticketsRequest != null) {
            ticketsRequest.cancel();
        }

        if (recordTypeRequest != null) {
            recordTypeRequest.cancel();
        }
    }

    /**
     * Two-option bottom popup. current is the current value and decides which check mark shows, and
     * the result is written into tv. methodType "refund" drives the refund-amount field; any other
     * value treats the choice as a payment mode.
     */
    private void createPopupWindow(String title1, String title2, String current, final TextView tv, String methodType) {

        final String method = methodType;

        View view = View.inflate(this, R.layout.popup_select_2, null);
        RelativeLayout rlType1 = (RelativeLayout) view.findViewById(R.id.rl_type_1);
        final ImageView ivType1 = (ImageView) view.findViewById(R.id.iv_type_1);
        final TextView tvType1 = (TextView) view.findViewById(R.id.tv_type_1);
        RelativeLayout rlType2 = (RelativeLayout) view.findViewById(R.id.rl_type_2);
        final ImageView ivType2 = (ImageView) view.findViewById(R.id.iv_type_2);
        final TextView tvType2 = (TextView) view.findViewById(R.id.tv_type_2);

        tvType1.setText(title1);
        tvType2.setText(title2);

        // A current value matching neither title, such as the empty starting text, shows no check
        // mark.
        if (current.equals(title1)) {
            ivType2.setVisibility(View.INVISIBLE);
            ivType1.setVisibility(View.VISIBLE);
        } else if (current.equals(title2)) {
            ivType2.setVisibility(View.VISIBLE);
            ivType1.setVisibility(View.INVISIBLE);
        } else {
            ivType2.setVisibility(View.INVISIBLE);
            ivType1.setVisibility(View.INVISIBLE);
        }

        // The popup is anchored to the scroll view and shown at the bottom at full width.
        PopWindowUtil.getInstance().initPopWindow(this, sv, view, ViewGroup.LayoutParams.MATCH_PARENT).showPopWindow(this, sv, view, Gravity.BOTTOM, R.style.pop_anim_style);


        // Option 1 always shows the hidden group, hides the ticket list and sets recordMethod to "1",
        // in both the refund and the payment-mode popup.
        rlType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivType1.setVisibility(View.VISIBLE);
                ivType2.setVisibility(View.INVISIBLE);
                tv.setText(tvType1.getText());

                lyCrash.setVisibility(View.VISIBLE);
                rlTicks.setVisibility(View.GONE);
                rvTicks.setVisibility(View.GONE);
                recordMethod = "1";   //无票据支持

                if (method.equals("refund")) {
                    // Re-enables editing of the refund amount that option 2 locks.
                    tvRemitRefundAmount.setFocusable(true);
                    tvRemitRefundAmount.setFocusableInTouchMode(true);
                    tvRemitRefundAmountTitle.setTextColor(getResources().getColor(R.color.black));
                }

                PopWindowUtil.getInstance().setOnDismissListener(new PopWindowUtil.OnDismissListener() {
                    @Override
                    public void onDismissListener() {
                    }
                });
            }
        });

        // Option 2 for refund forces the amount to 0 and locks the field. For payment mode it
        // hides the group and asks for tickets, and recordMethod is then set by the response.
        rlType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivType1.setVisibility(View.INVISIBLE);
                ivType2.setVisibility(View.VISIBLE);
                tv.setText(tvType2.getText());

                if (method.equals("refund")) {
                    // The amount is fixed at "0" so a refund value is still sent, since
                    // createRemit never checks this field.
                    tvRemitRefundAmount.setText("0");
                    tvRemitRefundAmount.setFocusable(false);
                    tvRemitRefundAmount.setFocusableInTouchMode(false);
                    tvRemitRefundAmountTitle.setTextColor(getResources().getColor(R.color.gray_color));

                    lyCrash.setVisibility(View.VISIBLE);
                    rlTicks.setVisibility(View.GONE);
                    rvTicks.setVisibility(View.GONE);
                } else {
                    lyCrash.setVisibility(View.GONE);
                    // recordMethod keeps its earlier value until the ticket response arrives, so a
                    // submit made before then is checked against that value.
                    getTickets();
                }


                PopWindowUtil.getInstance().setOnDismissListener(new PopWindowUtil.OnDismissListener() {
                    @Override
                    public void onDismissListener() {
                    }
                });
            }
        });

    }

    private void toMoneyType() {

        // Each call builds a new request and the field keeps only the latest one, which is the one
        // whenDestroy cancels.
        recordTypeRequest = new RecordTypeRequest(new DataCallback<Envelope<ArrayList<String>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<String>> envelope) {
                if (envelope.isSuccess()) {
                    dataList = envelope.data;
                    Intent intent = new Intent(CreateRemitActivity.this, NormalSelectListActivity.class);
                    intent.putExtra("dataList", dataList);
                    intent.putExtra("toolTitle", getString(R.string.money_type));
                    startActivityForResult(intent, 111);
                } else {
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                makeToast(message);
            }
        });


        // The payload is an empty CreateRemitParamsData in JSON form; no form value goes with this
        // request.
        CreateRemitParamsData data = new CreateRemitParamsData();
        Gson gson = new Gson();
        String paramJsonStr = gson.toJson(data);
        recordTypeRequest.setPayload(paramJsonStr);
        recordTypeRequest.execute(null);


    }

    private void getTickets() {
        ticketsRequest = new TicketsRequest(new DataCallback<Envelope<ArrayList<TicketData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<TicketData>> envelope) {
                tickList = new ArrayList<>();

                if (envelope.isSuccess()) {
                    tickList = envelope.data;
                    boolean hasTickets = false;
                    // hasTickets becomes true if any entry has a non-empty ticket list; for
                    // entries with 0 and 3 tickets it is true, and with no entries or only empty
                    // ones it stays false.
                    for (int i = 0; i < tickList.size(); i++) {
                        if (tickList.get(i).getTicket().size() > 0) {
                            hasTickets = true;
                        }
                    }

                    if (hasTickets == true) {//有可用票据
                        recordMethod = "2";       //有票据支持
                        rlTicks.setVisibility(View.VISIBLE);
                        rvTicks.setVisibility(View.VISIBLE);

                        // A new adapter over the response is built on each call, with checkboxes
                        // on so createRemit can read the selected ids from it.
                        ticksAdapter = new TicksAdapter(CreateRemitActivity.this, tickList);
                        ticksAdapter.setCheckable(true);
                        rvTicks.setAdapter(ticksAdapter);
                        ticksAdapter.notifyDataSetChanged();
                    } else {//无可用票据
                        // With no usable tickets the mode falls back to cash: recordMethod becomes
                        // "1", the mode text is set and the hidden group reappears.
                        recordMethod = "1";
                        makeToast(getString(R.string.no_available_tickets));
                        tvMoneyMode.setText(getString(R.string.cash));
                        lyCrash.setVisibility(View.VISIBLE);
                    }

                } else {
                    // A failed envelope only shows its message, leaving recordMethod unchanged and
                    // the hidden group still hidden by the popup.
                    makeToast(envelope.getMesage());
                }

            }

            @Override
            public void onError(int errorCode, String message) {
                makeToast(message);
            }
        });

        TicketParamsData data = new TicketParamsData();
        data.setCustomerId(customerId);
        data.setFilter("1");
        data.setStatus("1");
        data.setProductId(customerContractData.getVpId());
        Gson gson = new Gson();
        String paramJsonStr = gson.toJson(data);
        ticketsRequest.setParams(paramJsonStr);
        ticketsRequest.execute(null);


    }


    @OnClick({R.id.rl_moneyType, R.id.rl_remit_refund, R.id.rl_remit_date, R.id.btn_submit, R.id.rl_moneyMode, R.id.rl_ticks})
    public void onViewClicked(View view) {
        // Each row first moves focus to its marker view and then opens its own selector; the two
        // popup rows also close the keyboard before showing.
        switch (view.getId()) {
            case R.id.rl_moneyType:
                TextViewUtils.focusView(viewMoneyType);
                toMoneyType();
                break;
            case R.id.rl_remit_refund:
                TextViewUtils.focusView(viewRemitRefund);
                TextViewUtils.hideKeyboard(this, view);
                createPopupWindow(getString(R.string.yes), getString(R.string.no), tvRemitRefund.getText().toString(), tvRemitRefund, "refund");
                break;
            case R.id.rl_remit_date:
                TextViewUtils.focusView(viewRemitDate);
                createRemitDate();
                break;
            case R.id.btn_submit:
                createRemit();
                break;
            case R.id.rl_moneyMode:
                TextViewUtils.focusView(viewMoneyMode);
                TextViewUtils.hideKeyboard(this, view);
                // An empty methodType makes this the payment-mode popup.
                createPopupWindow(getString(R.string.cash), getString(R.string.ticks), tvMoneyMode.getText().toString(), tvMoneyMode, "");
                break;

            case R.id.rl_ticks:
                // Toggles only the list's visibility and swaps the arrow icon to match.
                if (rvTicks.getVisibility() == View.VISIBLE) {
                    rvTicks.setVisibility(View.GONE);
                    ImageUtils.getInstance().displayResource(CreateRemitActivity.this, R.drawable.icon_down, ivTicks);
                } else {
                    rvTicks.setVisibility(View.VISIBLE);
                    ImageUtils.getInstance().displayResource(CreateRemitActivity.this, R.drawable.icon_up, ivTicks);
                }
                break;
        }
    }
}
