/*
 * Lets the user add and delete photos in lists the caller passes in, then hands the lists back.
 * The thumbnail, preview and upload lists are read from the intent and changed in place.
 * PhotoAdapter opens the album picker or the preview, and their results arrive in
 * onActivityResult. New picks are compressed into cache files and inserted before the add tile,
 * deletions remove the same index from the lists, and each change re-sets the adapter data. Back,
 * home and finish all return the lists with RESULT_OK.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.tools.BitmapUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.ui.adapter.PhotoAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 选择/查看照片：接收调用方的三份列表（缩略图 smallPhoto 末尾为添加键、预览 previewPhoto、待上传文件 filePhoto），
 * 增删后按同样的键以 RESULT_OK 交回（完成或返回键）。
 */
public class FamilyPhotoActivity extends BaseToolBarActivity {
    public static final String TITLE_PHOTO = "titlePhoto";
    public static final String PHOTO_NUMBER = "photoNumber";
    public static final String SMALL_PHOTO = "smallPhoto";
    public static final String PREVIEW_PHOTO = "previewPhoto";
    public static final String FILE_PHOTO = "filePhoto";
    public static final int REQUEST_CODE = 400;

    @Bind(R.id.gv_picture)
    GridView gvPicture;

    private ArrayList<Uri> smallPhotoList;
    private ArrayList<String> previewList;
    /**
     * 本页选中的本地照片压缩后的文件，依次对应 previewList 末尾的本地照片（之前已有的网络照片没有文件）
     */
    private ArrayList<File> upLoadFileList;
    private PhotoAdapter photoAdapter;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_family_photo);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    @SuppressWarnings("unchecked")
    private void initView() {
        setToolTitle(getIntent().getStringExtra(TITLE_PHOTO));
        // Defaults to 1 and is handed to the adapter.
        int maxPhotoCount = getIntent().getIntExtra(PHOTO_NUMBER, 1);
        smallPhotoList = getIntent().getParcelableArrayListExtra(SMALL_PHOTO);
        previewList = getIntent().getStringArrayListExtra(PREVIEW_PHOTO);
        upLoadFileList = (ArrayList<File>) getIntent().getSerializableExtra(FILE_PHOTO);
        // 调用方还没有照片时列表为空，补上末尾的添加键
        if (smallPhotoList.size() == 0 || !Uri.decode(smallPhotoList.get(smallPhotoList.size() - 1).toString()).startsWith("drawable://")) {
            smallPhotoList.add(Uri.parse("drawable://" + R.drawable.icon_addpic_unfocused));
        }
        photoAdapter = new PhotoAdapter(this, smallPhotoList, previewList, maxPhotoCount);
        gvPicture.setAdapter(photoAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case PhotoAdapter.SELECT_PHOTO_CODE://相册选中图片
                    ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (photos != null) {
                        processWithUri(photos);
                    }
                    break;
                case PhotoAdapter.PREVIEW_PHOTO_CODE://删除图片
                    int position = data.getIntExtra("current_item", 0);
                    // 本地照片排在网络照片之后，文件下标为 position 减去网络照片数
                    int remoteCount = previewList.size() - upLoadFileList.size();
                    previewList.remove(position);
                    // Photos share indexes across smallPhotoList and previewList because the add
                    // tile sits only at the end of smallPhotoList.
                    smallPhotoList.remove(position);
                    if (position >= remoteCount) {
                        upLoadFileList.remove(position - remoteCount);
                    }
                    photoAdapter.setBitmapData(smallPhotoList, previewList);
                    break;
            }
        }
    }

    /**
     * 把选中的照片压缩到缓存目录作为上传文件，缩略图插在添加键之前
     */
    private void processWithUri(ArrayList<String> photos) {
        // The add tile is taken off so new thumbnails land before it, and it is put back after the
        // loop.
        Uri addUri = smallPhotoList.remove(smallPhotoList.size() - 1);
        for (int i = 0; i < photos.size(); i++) {
            File f = new File(photos.get(i));
            Uri uri = Uri.fromFile(f);
            Bitmap bitmap = BitmapUtils.loadScaledBitmap(this, uri);
            File file = null;
            // A photo that cannot be loaded or saved is skipped in all three lists, which keeps
            // them aligned; the IOException is only printed.
            if (bitmap != null) {
                try {
                    file = BitmapUtils.saveBitmapToCache(this, bitmap, f.getName());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (file != null) {
                upLoadFileList.add(file);
                // The preview keeps the original path and the thumbnail its file Uri, while the
                // upload list gets the compressed copy.
                previewList.add(photos.get(i));
                smallPhotoList.add(uri);
            }
        }
        smallPhotoList.add(addUri);
        photoAdapter.setBitmapData(smallPhotoList, previewList);
    }

    private void returnPhotos() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(SMALL_PHOTO, smallPhotoList);
        intent.putStringArrayListExtra(PREVIEW_PHOTO, previewList);
        // The file list travels as a Serializable extra, the same way initView reads it.
        intent.putExtra(FILE_PHOTO, upLoadFileList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back confirms rather than cancels: the current lists are always returned with RESULT_OK.
        returnPhotos();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_finish, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_finish:
                returnPhotos();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Nothing to release: this screen starts no requests of its own.
     */
    @Override
    public void whenDestroy() {

    }
}
