/*
 * Shows a performance ranking as a list of coloured progress bars and lets the user switch the
 * period through a drop-down popup. onPostCreate reads the func extra, builds the popup and sends
 * the first ReportRequest. The success callback replaces reportList, and initView rebuilds every
 * row from it. Picking a popup entry sets type to a period code and requests again, so type and
 * func are the shared state carried into each request. The popup is created in onPostCreate, its
 * anchor in onCreateOptionsMenu, and both are used by the click handlers and whenDestroy.
 */
package com.victor.android.oa.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.DensityUtils;
import com.victor.android.oa.base.tools.ResourceUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.ReportRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.PopupItemData;
import com.victor.android.oa.model.ReportData;
import com.victor.android.oa.model.params.AddComplaintParamsData;
import com.victor.android.oa.ui.adapter.PopupItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class RankingActivity extends BaseToolBarActivity implements AdapterView.OnItemClickListener {

    /**
     * Positions of the entries in the period popup, compared with the clicked position in
     * onItemClick; they follow the order of R.array.ranking_item.
     */
    private static final int WEEK = 0;
    private static final int MONTH = 1;
    private static final int YEAR = 2;

    /**
     * Same key that onPostCreate reads as the literal "func" from the launching intent.
     */
    public static final String FUNC = "func";

    /**
     * Period popup built once in onPostCreate; the toolbar action toggles it, and onItemClick and
     * whenDestroy dismiss it.
     */
    private PopupWindow menuPopup;
    /**
     * The action-view button that the popup drops down under; set in onCreateOptionsMenu.
     */
    private View anchor;

    @Bind(R.id.ll_ranking_form)
    RelativeLayout rlForm;
    @Bind(R.id.ll_ranking_list)
    LinearLayout lyRankingList;
    /**
     * Rows of the current ranking; getData's callback replaces its contents and initView redraws
     * from it.
     */
    private List<ReportData> reportList = new ArrayList<>();
    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * Period code sent with each request: null until a popup entry is picked, then "1", "2" or "3"
     * for the WEEK, MONTH or YEAR row.
     */
    private String type;
    /**
     * Request function taken from the launching intent and handed to ReportRequest.setFunc.
     */
    private String func;

    /**
     * Seven progress drawables; initView picks one at random for each row.
     */
    int[] colorId = {R.drawable.pb_green_drawable, R.drawable.pb_blue_drawable, R.drawable.pb_grey_drawable,
            R.drawable.pb_orange_drawable, R.drawable.pb_red_drawable, R.drawable.pb_yellow_drawable, R.drawable.pb_purple_drawable};

    private ReportRequest reportRequest;

    public void onCreate() {
        setContentView(R.layout.activity_ranking);
        ButterKnife.bind(this);
    }


    public void onPostCreate() {
        setToolTitle(getString(R.string.achievement_ranking));

        func = getIntent().getStringExtra("func");

        menuPopup = createMenuPopupWindow();

        getData();
    }

    /**
     * Rebuilds the list from reportList in two passes. The first pass finds the largest count,
     * which becomes every bar's max, so bars are scaled against the leader: counts 50, 30 and 20
     * give max 50 and bars at 100%, 60% and 40%. Counts go through Integer.parseInt, so a
     * non-numeric count throws NumberFormatException. An empty list leaves the container blank.
     */
    private void initView() {
        int number = 0;
        // Old rows are removed first so repeated calls don't stack rows.
        lyRankingList.removeAllViews();
        int index = 0;
        for (int i = 0; i < reportList.size(); i++) {
            number = Integer.parseInt(reportList.get(i).getCount()) > number ? Integer.parseInt(reportList.get(i).getCount()) : number;
        }
        for (int i = 0; i < reportList.size(); i++) {
            final View view = LayoutInflater.from(this).inflate(R.layout.item_progressbar, null);
            final TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            final TextView tvRank = (TextView) view.findViewById(R.id.tv_rank);
            tvRank.setVisibility(View.VISIBLE);
            // Rank is the 1-based position in reportList, so the order of the server's data
            // decides the ranking.
            tvRank.setText(i + 1 + "");

            tvName.setText(reportList.get(i).getName());
            // Math.random() is below 1, so the index runs from 0 to 6 and stays inside colorId; a
            // row's colour can change on every redraw.
            index = (int) (Math.random() * 7);
            final ProgressBar itemProgress = (ProgressBar) view.findViewById(R.id.item_progress);
            // The max is set before the progress, so a count above the ProgressBar default of 100
            // is not clamped.
            itemProgress.setMax(number);
            itemProgress.setProgressDrawable(ContextCompat.getDrawable(this, colorId[index]));
            final TextView tvValue = (TextView) view.findViewById(R.id.tv_value);
            tvValue.setText(reportList.get(i).getCount());
            itemProgress.setProgress(Integer.parseInt(reportList.get(i).getCount()));
            lyRankingList.addView(view);
        }
    }

    /**
     * Sends a report request with the current type and func, and the callback fills reportList and
     * redraws. Any request still held from an earlier call is cancelled before being replaced.
     */
    public void getData() {
        if (reportRequest != null) {
            reportRequest.cancel();
        }
        reportRequest = new ReportRequest(new DataCallback<Envelope<List<ReportData>>>() {
            @Override
            public void onSuccess(Envelope<List<ReportData>> envelope) {
                if (envelope.isSuccess()) {
                    // Both branches end the same way: the list holds exactly envelope.data and is
                    // redrawn.
                    if (reportList.size() > 0) {
                        reportList.clear();
                        reportList.addAll(envelope.data);
                        initView();
                    } else {
                        reportList.addAll(envelope.data);
                        initView();
                    }
                } else if (envelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                    reportList.clear();
                    initView();
                    makeToast(getString(R.string.not_more_data));
                } else {
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                makeToast(msg);
            }
        });
        AddComplaintParamsData data = new AddComplaintParamsData();
        data.setType(type);
        data.setUid(LoginUserData.getLoginUser().getUid());
        // Gson leaves out null fields by default, so while type is null the request carries no
        // type key.
        String params = new Gson().toJson(data);

        reportRequest.setParams(params);
        reportRequest.setFunc(func);
        reportRequest.execute(this);


    }

    /**
     * 创建排行周期选择弹窗
     *
     * @return menu popup
     */
    private PopupWindow createMenuPopupWindow() {
        final View popupView = LayoutInflater.from(this).inflate(R.layout.activity_ranking_menu, null);
        ListView listview = (ListView) popupView.findViewById(R.id.popup_listview);
        ArrayList<PopupItemData> itemList = new ArrayList<>();

        // One popup row per string in R.array.ranking_item; the row's index is the position that
        // onItemClick receives.
        final String[] item = ResourceUtils.getStringArray(R.array.ranking_item);
        for (int i = 0; i < item.length; i++) {
            PopupItemData itemData = new PopupItemData();
            itemData.setTitle(item[i]);
            itemList.add(itemData);
        }

        PopupItemAdapter adapter = new PopupItemAdapter(this, itemList);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
        // The width is 150dp converted to pixels, the height wraps the list, and the last argument
        // makes the window focusable while it is open.
        final PopupWindow popupWindow = new PopupWindow(popupView, DensityUtils.dpToPx(this, 150), ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // The empty BitmapDrawable gives the window a background, which older platform versions
        // need before an outside touch will dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popupWindow.setAnimationStyle(R.style.PopupAnimationAppearance);  // 加上动画
        return popupWindow;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ranking, menu);
        MenuItem filter = menu.findItem(R.id.action_filter);
        // The filter item uses a custom action view, and both the button and its surrounding
        // layout toggle the popup.
        filter.setActionView(R.layout.item_menu_custom);
        final LinearLayout llCustom = (LinearLayout) filter.getActionView().findViewById(R.id.ll_custom);
        final ImageButton ibCustom = (ImageButton) filter.getActionView().findViewById(R.id.ib_custom);
        anchor = ibCustom;
        ibCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuPopup.isShowing()) {
                    menuPopup.dismiss();
                } else {
                    // Drops the popup below the button, shifted 10 pixels down.
                    menuPopup.showAsDropDown(anchor, 0, 10);
                }
            }
        });
        llCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuPopup.isShowing()) {
                    menuPopup.dismiss();
                } else {
                    menuPopup.showAsDropDown(anchor, 0, 10);
                }
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // After Home calls onBackPressed, the call still goes on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        menuPopup.dismiss();
        switch (position) {
            case WEEK:
                type = 1 + "";
                this.getData();
                tvTitle.setText("本周业绩排行榜");
                break;
            case MONTH:
                type = 2 + "";
                this.getData();
                tvTitle.setText("本月业绩排行榜");
                break;
            case YEAR:
                type = 3 + "";
                this.getData();
                tvTitle.setText("本年业绩排行榜");
                break;
            default:
                type = null;
                this.getData();
                break;
        }

    }

    @Override
    public void whenDestroy() {
        if (reportRequest != null) {
            reportRequest.cancel();
        }
        menuPopup.dismiss();
    }
}
