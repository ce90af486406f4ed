/*
 * Shows a titled grid of photos. The title and the list of photo strings come from the launching
 * Intent's extras under TITLE and PHOTO_DATA. onCreate inflates and binds the grid; onPostCreate
 * then reads the extras and hands the list to the adapter.
 */
package com.victor.android.oa.ui.activity;

import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.ui.adapter.ShowPhotoAdapter;

import java.util.ArrayList;

public class ShowPhotoActivity extends BaseToolBarActivity{
    public static final String PHOTO_DATA = "photoData";
    public static final String TITLE = "title";
    @Bind(R.id.gv_show_photo)
    GridView gvShowPhoto;
    private ShowPhotoAdapter showPhotoAdapter;
    private ArrayList<String> photoList;
    @Override
    public void onCreate() {
        setContentView(R.layout.activity_show_photo);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    @Override
    public void whenDestroy() {

    }

    private void initView() {
        // getExtras() returns null when the Intent carries no extras, so callers must put both
        // keys before starting this screen.
        String toolTitle = getIntent().getExtras().getString(TITLE);
        photoList = getIntent().getExtras().getStringArrayList(PHOTO_DATA);
        setToolTitle(toolTitle);
        showPhotoAdapter = new ShowPhotoAdapter(this,photoList);
        gvShowPhoto.setAdapter(showPhotoAdapter);
    }
}
