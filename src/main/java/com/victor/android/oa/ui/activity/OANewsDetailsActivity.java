/*
 * Shows one news item fetched from the server by the id passed in the launching intent. initView
 * finishes on an empty id. Otherwise it sets up the photo grid over a list it keeps and posts the
 * current user's uid and the id as JSON. A successful envelope stores the details and runs
 * initData, which fills the text views and adds at most one attachment path to the photo list. A
 * failed envelope or a network error only shows a toast, and whenDestroy cancels the request if
 * one was made.
 */
package com.victor.android.oa.ui.activity;

import android.text.TextUtils;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.StringUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.OANewsDetailRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.NewsDetailsData;
import com.victor.android.oa.model.OANewsImgData;
import com.victor.android.oa.model.params.OAApplyDetailParamsData;
import com.victor.android.oa.ui.adapter.ShowPhotoAdapter;
import com.victor.android.oa.ui.widget.RichText;

import java.util.ArrayList;

public class OANewsDetailsActivity extends BaseToolBarActivity {
    /**
     * Intent extra key under which callers pass the news id; the list activity launches this
     * screen with REQUEST_CODE.
     */
    public static final String ID = "id";

    public static final int REQUEST_CODE = 6010;

    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvNewsPublisher)
    TextView tvNewsPublisher;
    @Bind(R.id.tvNewsColumn)
    TextView tvNewsColumn;
    @Bind(R.id.tvNewsDate)
    TextView tvNewsDate;
    @Bind(R.id.tvNewsReadCount)
    TextView tvNewsReadCount;
    @Bind(R.id.tvNewsReceiver)
    TextView tvNewsReceiver;
    @Bind(R.id.tvNewsContent)
    RichText tvNewsContent;
    @Bind(R.id.gvShowPhoto)
    GridView gvShowPhoto;

    private String id;
    private Gson gson;
    private NewsDetailsData newsDetailsData;
    private OANewsDetailRequest oaNewsDetailRequest;
    private ArrayList<String> photoList;
    private ShowPhotoAdapter showPhotoAdapter;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_oanews_details);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        id = getIntent().getExtras().getString(ID);
        if (TextUtils.isEmpty(id)) {
            finish();
        } else {
            photoList = new ArrayList<>();
            showPhotoAdapter = new ShowPhotoAdapter(this, photoList);
            gvShowPhoto.setAdapter(showPhotoAdapter);

            setToolTitle(getString(R.string.oa_news_title));
            // gson is created only on this branch. Its other user, initData, runs only from the
            // success callback of the request started below, so it is never null there.
            gson = new Gson();

            oaNewsDetailRequest = new OANewsDetailRequest(new DataCallback<Envelope<NewsDetailsData>>() {
                @Override
                public void onSuccess(Envelope<NewsDetailsData> newsDetailsDataEnvelope) {
                    if (newsDetailsDataEnvelope.isSuccess()) {
                        newsDetailsData = newsDetailsDataEnvelope.data;
                        initData();
                    } else {
                        makeToast(newsDetailsDataEnvelope.getMesage());
                    }
                }

                @Override
                public void onError(int statusCode, String display) {
                    makeToast(display);
                }
            });

            OAApplyDetailParamsData paramsData = new OAApplyDetailParamsData();
            paramsData.setUid(LoginUserData.getLoginUser().getUid());
            paramsData.setId(id);
            String params = gson.toJson(paramsData);
            oaNewsDetailRequest.setParams(params);
            oaNewsDetailRequest.execute(this);
        }
    }

    private void initData() {
        tvName.setText(newsDetailsData.getTitle());
        tvNewsPublisher.setText("管理员");
        tvNewsDate.setText(newsDetailsData.getCreateTime());
        tvNewsContent.setRichText(StringUtils.urlDecode(newsDetailsData.getContents()));

        // The attachment JSON is parsed only when it contains both key names as text; otherwise
        // the grid gets no photo.
        if(newsDetailsData.getAffixJson().contains("file_name")
                && newsDetailsData.getAffixJson().contains("file_path")) {
            OANewsImgData imgData = gson.fromJson(newsDetailsData.getAffixJson(), OANewsImgData.class);
            photoList.add(imgData.getFilePath());
        }
        // Refreshes the grid after a path may have been added to photoList, the list the adapter
        // was constructed with.
        showPhotoAdapter.notifyDataSetChanged();
    }

    @Override
    public void whenDestroy() {
        // The request stays null when initView finished early on an empty id, hence the check.
        if(oaNewsDetailRequest != null) {
            oaNewsDetailRequest.cancel();
        }
    }
}
