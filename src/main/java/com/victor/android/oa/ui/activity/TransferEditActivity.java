/*
 * Lets the user edit one transfer record passed in through the TRANSFER_DATA extra: its new
 * customer, its transfer price and one proof photo. Each row opens another screen with
 * startActivityForResult. onActivityResult writes the returned value into both the shown view and
 * the shared transferData object, which is the state the save step reads. Saving from the menu
 * checks the price against the balance and posts the record as JSON together with any picked image
 * files. On success it returns the updated record to the caller with RESULT_OK.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.ImageUtils;
import com.victor.android.oa.base.tools.MoneyUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.UpdateTransferRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.TransferData;
import com.victor.android.oa.model.params.TransferUpdateParamsData;

import java.io.File;
import java.util.ArrayList;

/***
 * 编辑交接信息
 */
public class TransferEditActivity extends BaseToolBarActivity implements View.OnClickListener {

    @Bind(R.id.tv_transfer_code)
    TextView tvTransferCode;
    @Bind(R.id.tv_new_customer)
    TextView tvNewCustomer;
    @Bind(R.id.rl_new_customer)
    RelativeLayout rlNewCustomer;
    @Bind(R.id.tv_transfer_price)
    TextView tvTransferPrice;
    @Bind(R.id.rl_transfer_price)
    RelativeLayout rlTransferPrice;
    @Bind(R.id.iv_prove_photo)
    ImageView ivProvePhoto;
    @Bind(R.id.rl_prove_photo)
    RelativeLayout rlProvePhoto;
    /**
     * Kept so whenDestroy can cancel an update that is still pending when the activity is
     * destroyed.
     */
    private UpdateTransferRequest updateTransferRequest;
    /**
     * Extra key used both to receive the record in initView and to return the edited record after
     * a successful save.
     */
    public static final String TRANSFER_DATA = "transferData";
    public static final int REQUEST_CODE = 0x3f2;
    /**
     * The record being edited; every edit result is written into it, and editTransfer builds the
     * request from it.
     */
    private TransferData transferData;
    /**
     * Passed to the photo picker as photoNumber, which limits the proof photo to a single image.
     */
    private static final int MAX_PHOTO_COUNT = 1;
    /**
     * Price stored and shown when the price editor returns an empty value.
     */
    private static final String EMPTY_TRANSFER_PRICE = "0.00";
    /**
     * Set only in initData when the record arrived with pictures; editTransfer uses it to tell a
     * removed existing photo apart from a record that never had one.
     */
    private boolean bProvePhoto;
    /**
     * Thumbnail URIs handed to and returned from the photo picker; after initData it holds the
     * existing pictures plus a trailing add-photo entry, and onActivityResult treats a size below
     * 2 as no photo.
     */
    private ArrayList<Uri> smallPhotoList;
    /**
     * Picture paths kept in step with smallPhotoList; after picking, its first entry becomes the
     * record's picture.
     */
    private ArrayList<String> previewList;
    /**
     * Local files chosen in the picker; they are sent as images with the update, and after success
     * any cache files with the same names are deleted.
     */
    private ArrayList<File> upLoadFileList;
    /**
     * Copy of the record's original picture paths; it is cleared when the picker returns no photo,
     * and editTransfer reads that as the photo having been removed.
     */
    private ArrayList<String> tempPhotoList;

    /***
     * 拒绝的状态
     */
    private static final String REFUSE_STATUS = "已拒绝";
    /***编辑成功后待审核的状态*/
    private static final String HAVE_AUDIT = "1";

    @Override
    public void onCreate() {
        // The layout must be set before ButterKnife.bind so that the views it looks up exist.
        setContentView(R.layout.activity_transfer_edit);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        // Setup waits for onPostCreate, when the views bound in onCreate are ready to be filled.
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.title_transfer_edit));
        transferData = getIntent().getExtras().getParcelable(TRANSFER_DATA);
        // A missing record ends the activity at once, so no listener or list is set up and
        // initData never runs.
        if (transferData == null) {
            finish();
        } else {
            rlNewCustomer.setOnClickListener(this);
            rlTransferPrice.setOnClickListener(this);
            rlProvePhoto.setOnClickListener(this);
            // The four photo lists start empty; initData fills them only when the record already
            // has pictures.
            smallPhotoList = new ArrayList<>();
            previewList = new ArrayList<>();
            upLoadFileList = new ArrayList<>();
            tempPhotoList = new ArrayList<>();
            initData();
        }
    }

    private void initData() {
        // The transfer code is formatted through a string resource, and the price gets the yuan
        // sign from MoneyUtils.
        tvTransferCode.setText(getString(R.string.text_horizontal_short_line, transferData.getTransferCode()));
        tvNewCustomer.setText(transferData.getNewCustomerName());
        tvTransferPrice.setText(MoneyUtils.addYuanSign(transferData.getTransferPrice()));
        // With no existing pictures the lists stay empty and bProvePhoto stays false, so
        // editTransfer never sends a clear-picture value for this record.
        if (transferData.getTransferPicture() == null || transferData.getTransferPicture().size() == 0) {
            return;
        }
        // Only the first picture is displayed, which matches MAX_PHOTO_COUNT of one.
        ImageUtils.getInstance().display(this, transferData.getTransferPicture().get(0), ivProvePhoto);
        // Each existing path goes into previewList as text and into smallPhotoList as a parsed
        // URI, so the two stay aligned by index. For example, two pictures give previewList size
        // 2, and smallPhotoList size 3 once the add-photo entry is appended.
        for (int i = 0; i < transferData.getTransferPicture().size(); i++) {
            previewList.add(transferData.getTransferPicture().get(i));
            Uri smallPhoto = Uri.parse(transferData.getTransferPicture().get(i));
            smallPhotoList.add(smallPhoto);
        }
        // 末尾追加"添加图片"的占位图
        Uri defViewPhoto = Uri.parse("drawable://" + R.drawable.icon_add_photo);
        smallPhotoList.add(defViewPhoto);
        // Records that the record started with a photo; editTransfer needs this for its
        // clear-picture check.
        bProvePhoto = true;
        tempPhotoList.addAll(transferData.getTransferPicture());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the save menu, whose action_save item triggers editTransfer.
        getMenuInflater().inflate(R.menu.savenew, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button goes to onBackPressed and save goes to editTransfer; in every case the
        // item is also passed on to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_save:
                editTransfer();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Each tappable row opens its own editor screen, and the result comes back to
        // onActivityResult under the request code used to start it.
        switch (v.getId()) {
            case R.id.rl_new_customer:
                transferCustomer();
                break;
            case R.id.rl_prove_photo:
                selectPhoto();
                break;
            case R.id.rl_transfer_price:
                // The price editor starts from the current price and answers under
                // TRANSFER_PRICE_CODE.
                addedEditData(getString(R.string.hint_transfer_price), getString(R.string.hint_input_transfer_price), transferData.getTransferPrice(), CustomerAddedEditActivity.TRANSFER_PRICE_CODE);
                break;
            default:
                break;
        }
    }

    private void transferCustomer() {
        // Sends the old customer's id and name plus a transferEdit flag; the picked customer comes
        // back as customerBId and customerBName.
        Intent intent = new Intent(this, TransferCustomerActivity.class);
        intent.putExtra("customerAId", transferData.getOldCustomerId());
        intent.putExtra("customerAName", transferData.getOldCustomerName());
        intent.putExtra("transferEdit", true);
        startActivityForResult(intent, TransferCustomerActivity.REQUEST_CODE);
    }

    /**
     * Shared launcher for the single-field editor: the title, hint and current value go in as
     * extras, and the edited value comes back as customerResult under requestCode.
     */
    private void addedEditData(String title, String editHint, String editData, int requestCode) {
        Intent intent = new Intent(this, CustomerAddedEditActivity.class);
        intent.putExtra("customerTitle", title);
        intent.putExtra("customerEditHint", editHint);
        intent.putExtra("customerEditData", editData);
        startActivityForResult(intent, requestCode);
    }

    private void selectPhoto() {
        // Sends the current thumbnail, preview and file lists so the picker opens on the present
        // selection, with at most MAX_PHOTO_COUNT photos.
        Intent intent = new Intent(this, FamilyPhotoActivity.class);
        intent.putExtra("titlePhoto", getString(R.string.title_add_photo));
        intent.putExtra("photoNumber", MAX_PHOTO_COUNT);
        intent.putExtra("smallPhoto", smallPhotoList);
        intent.putExtra("previewPhoto", previewList);
        intent.putExtra("filePhoto", upLoadFileList);
        startActivityForResult(intent, FamilyPhotoActivity.REQUEST_CODE);
    }

    /***
     * 编辑交接
     */
    private void editTransfer() {
        // Saving is blocked when the price exceeds the balance or the balance is not positive, and
        // the toast shows the balance. For example, price 500 with balance 300 is refused, and so
        // is any price when the balance is 0. Both values are parsed from strings as doubles.
        if (Double.parseDouble(transferData.getTransferPrice()) > Double.parseDouble(transferData.getBalance()) || Double.parseDouble(transferData.getBalance()) <= 0) {
            makeToast(getString(R.string.toast_transfer_price, MoneyUtils.addYuanSign(transferData.getBalance())));
            return;
        }

        // A new request object replaces the field on every save, so whenDestroy only ever cancels
        // the latest one.
        updateTransferRequest = new UpdateTransferRequest(new DataCallback<Envelope>() {
            @Override
            public void onSuccess(Envelope envelope) {
                if (envelope.isSuccess()) {
                    // A refused record is switched to the pending-audit status before it is
                    // returned; any other status goes back unchanged.
                    if (transferData.getStatus().equals(REFUSE_STATUS)) {
                        transferData.setStatus(HAVE_AUDIT);
                    }
                    // Temporary copies of the uploaded images are removed only after a successful
                    // save.
                    deleteTempFile();
                    Intent intent = new Intent();
                    intent.putExtra(TRANSFER_DATA, transferData);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // CODE_ERROR gets a fixed repeat-submission message; any other failure shows
                    // the server's own message.
                    if (envelope.status.code == Envelope.Status.CODE_ERROR) {
                        makeToast(getString(R.string.toast_consume_repeat));
                    } else {
                        makeToast(envelope.getMesage());
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                makeToast(message);
            }
        });
        // The id, new customer and price are always sent; the picture field is set only in the
        // clear case below.
        TransferUpdateParamsData transferUpdateParamsData = new TransferUpdateParamsData();
        transferUpdateParamsData.setId(transferData.getId());
        transferUpdateParamsData.setNewCustomerId(transferData.getNewCustomerId());
        transferUpdateParamsData.setNewCustomerName(transferData.getNewCustomerName());
        transferUpdateParamsData.setTransferPirce(transferData.getTransferPrice());
        // When the record started with a photo and the user removed it without picking a new file,
        // an empty picture string is sent to clear it; otherwise the picture field is left unset.
        if (bProvePhoto && tempPhotoList.size() == 0 && (upLoadFileList == null || upLoadFileList.size() == 0)) {
            transferUpdateParamsData.setTransferPicture("");
        }
        Gson gson = new Gson();
        String params = gson.toJson(transferUpdateParamsData);
        updateTransferRequest.setParams(params);
        // The chosen files are sent alongside the JSON params.
        updateTransferRequest.setImages(upLoadFileList);
        updateTransferRequest.execute(this);

    }

    /***
     * 删除临时图片
     */
    private void deleteTempFile() {
        // Deletes each cache-directory file whose name equals the name of any uploaded file; files
        // are matched by name alone.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, so backing out of any editor leaves the record
        // and the views unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case FamilyPhotoActivity.REQUEST_CODE:
                    // The picker's three lists replace the activity's own lists, so the next
                    // selectPhoto call opens on this selection.
                    smallPhotoList = data.getParcelableArrayListExtra("smallPhoto");
                    previewList = data.getStringArrayListExtra("previewPhoto");
                    upLoadFileList = (ArrayList<File>) data.getSerializableExtra("filePhoto");
                    // The record's picture list is rebuilt (made when missing) to hold at most the
                    // first preview path.
                    if (transferData.getTransferPicture() == null) {
                        transferData.setTransferPicture(new ArrayList<String>());
                    }
                    transferData.getTransferPicture().clear();
                    // Fewer than two thumbnails counts as no photo: the image is hidden and
                    // tempPhotoList is emptied, and editTransfer reads that as a removed photo.
                    // The record's picture list, already cleared above, stays empty.
                    if (smallPhotoList.size() < 2) {
                        ivProvePhoto.setVisibility(View.GONE);
                        tempPhotoList.clear();
                    } else {
                        ivProvePhoto.setVisibility(View.VISIBLE);
                        // The first thumbnail URI is decoded before display, while the record
                        // stores the first preview path rather than the thumbnail.
                        String urlPath = Uri.decode(smallPhotoList.get(0).toString());
                        ImageUtils.getInstance().display(this, urlPath, ivProvePhoto);
                        transferData.getTransferPicture().add(previewList.get(0));

                    }
                    break;
                case TransferCustomerActivity.REQUEST_CODE:
                    // The picked customer updates both the record and the shown name.
                    String resultCustomerId = data.getExtras().getString("customerBId");
                    String resultCustomerName = data.getExtras().getString("customerBName");
                    transferData.setNewCustomerId(resultCustomerId);
                    transferData.setNewCustomerName(resultCustomerName);
                    tvNewCustomer.setText(resultCustomerName);
                    break;
                case CustomerAddedEditActivity.TRANSFER_PRICE_CODE:
                    String resultPrice = data.getExtras().getString("customerResult");
                    // An empty result stores 0.00 instead of an empty price, so parseDouble in
                    // editTransfer still receives a number.
                    if (!TextUtils.isEmpty(resultPrice)) {
                        tvTransferPrice.setText(MoneyUtils.addYuanSign(resultPrice));
                        transferData.setTransferPrice(resultPrice);
                    } else {
                        tvTransferPrice.setText(MoneyUtils.addYuanSign(EMPTY_TRANSFER_PRICE));
                        transferData.setTransferPrice(EMPTY_TRANSFER_PRICE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void whenDestroy() {
        // Cancels an update that may still be pending when the activity is destroyed.
        if (updateTransferRequest != null)
            updateTransferRequest.cancel();
    }

}
