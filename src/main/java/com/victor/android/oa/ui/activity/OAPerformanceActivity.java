/*
 * Shows one person's performance targets and results for the month, quarter and year, each with a
 * round progress bar. onPostCreate reads the name, uid and entry type from the intent, hides the
 * add/edit row for a manager, and calls getData, which sends the uid as JSON through
 * OAPerformanceRequest. A successful reply replaces performanceData, and initData posts runnableUi
 * to the main-thread handler, which fills the text views and starts one animation thread per bar.
 * A result from any started screen triggers getData again, and whenDestroy cancels the last
 * request.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.base.view.RoundProgressBarWidthNumber;
import com.victor.android.oa.httprequest.OAPerformanceRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.PerformanceData;
import com.victor.android.oa.model.params.AddressBookParamsData;

public class OAPerformanceActivity extends BaseToolBarActivity {

    /**
     * These are the keys of the intent extras read in onPostCreate; they are static but not final.
     */
    public static String NAME = "name";
    public static String UID = "uid";
    public static String ENTER_TYPE = "enterType";
    @Bind(R.id.tv_week)
    TextView tvWeek;
    @Bind(R.id.tv_month_target)
    TextView tvMonthTarget;
    @Bind(R.id.tv_month_finish)
    TextView tvMonthFinish;
    @Bind(R.id.pb_progress_month)
    RoundProgressBarWidthNumber pbProgressMonth;
    @Bind(R.id.tv_season_target)
    TextView tvSeasonTarget;
    @Bind(R.id.tv_season_finish)
    TextView tvSeasonFinish;
    @Bind(R.id.pb_progress_season)
    RoundProgressBarWidthNumber pbProgressSeason;
    @Bind(R.id.tv_year_target)
    TextView tvYearTarget;
    @Bind(R.id.tv_year_finish)
    TextView tvYearFinish;
    @Bind(R.id.pb_progress_year)
    RoundProgressBarWidthNumber pbProgressYear;
    @Bind(R.id.tv_target_history)
    TextView tvTargetHistory;
    @Bind(R.id.tv_add)
    TextView tvAdd;
    @Bind(R.id.tv_edit)
    TextView tvEdit;
    @Bind(R.id.ly_btn)
    LinearLayout lyBtn;
    @Bind(R.id.tv_current_date)
    TextView tvCurrentDate;

    /**
     * It is created in onPostCreate on the thread running that method, so runnableUi posted to it
     * runs there.
     */
    private Handler handler = null;
    private String name;
    private String uid;
    private String enterType;
    /**
     * It starts out empty on each getData call and is replaced by each successful reply;
     * runnableUi reads it.
     */
    private PerformanceData performanceData;
    private OAPerformanceRequest oaPerformanceRequest;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_oa_performance);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        name = getIntent().getStringExtra(NAME);
        uid = getIntent().getStringExtra(UID);
        enterType = getIntent().getStringExtra(ENTER_TYPE);
        setToolTitle(getString(R.string.xxx_performance, name));

        // Only the exact string "manager" hides the add/edit row; any other value shows it.
        if (enterType.equals("manager")) {
            lyBtn.setVisibility(View.GONE);
        } else {
            lyBtn.setVisibility(View.VISIBLE);
        }

        // The handler has to exist before getData, because a successful reply reaches the UI only
        // through handler.post.
        handler = new Handler();
        getData();

        tvWeek.setText(DateUtils.getTodayWeekday());
        tvCurrentDate.setText(DateUtils.getCurrentDate());
    }

    //progressbar百分比设置
    private void initThread(final RoundProgressBarWidthNumber progressBar, final int rate) {
        // The bar is stepped from 0 up to rate inclusive on a fresh thread. For example, rate 80
        // makes 81 steps of 10 ms, about 0.8 s. If rate is negative, the loop never runs and the
        // bar stays at 0.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int progress = 0;
                progressBar.setProgress(progress);
                for (progress = 0; progress <= rate; progress++) {
                    progressBar.setProgress(progress);
                    progressBar.mProgress = progress;
                    // Rates above 500 step every 1 ms instead, so rate 600 takes 601 steps of
                    // about 0.6 s rather than six seconds.
                    if (rate > 500) {
                        SystemClock.sleep(1);
                    } else {
                        SystemClock.sleep(10);
                    }
                    // postInvalidate is used because this loop runs off the UI thread.
                    progressBar.postInvalidate();
                }
            }
        }).start();
    }

    /**
     * 网络请求
     */
    private void getData() {

        performanceData = new PerformanceData();
        oaPerformanceRequest = new OAPerformanceRequest(new DataCallback<Envelope<PerformanceData>>() {
            @Override
            public void onSuccess(Envelope<PerformanceData> envelope) {

                if (envelope.isSuccess()) {
                    performanceData = envelope.data;

                    initData();

                } else {
                    //判断非301
                    if (envelope.status.code != Envelope.Status.CODE_QUERY_ERROR) {
                        makeToast(envelope.getMesage());
                    }
                }
            }
            @Override
            public void onError(int errorCode, String errorMessage) {
                // Transport-level failures show the request's own message.
                makeToast(errorMessage);
            }
        });

        // The payload reuses AddressBookParamsData with only the uid set, serialized to JSON by
        // Gson.
        AddressBookParamsData paramsData = new AddressBookParamsData();
        paramsData.setUid(uid);
        Gson gson = new Gson();
        String json = gson.toJson(paramsData);
        oaPerformanceRequest.setPayload(json);
        oaPerformanceRequest.execute(null);
    }


    @Override
    public void whenDestroy() {
        // The null check covers a destroy that happens before getData has created a request.
        if (oaPerformanceRequest != null) {
            oaPerformanceRequest.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every returning result reloads the data, whatever its request or result code.
        super.onActivityResult(requestCode, resultCode, data);

        //刷新界面
        getData();
    }

    private void initData() {

        // The extra thread only posts runnableUi, so the UI update still runs on the handler's
        // thread.
        new Thread() {
            @Override
            public void run() {
                handler.post(runnableUi);
            }
        }.start();
    }

    Runnable runnableUi = new Runnable() {
        @Override
        public void run() {
            // Each target and result string is shown with a ￥ prefix joined by concat.
            tvMonthTarget.setText("￥".concat(performanceData.getMonth().getTarget()));
            tvMonthFinish.setText("￥".concat(performanceData.getMonth().getResults()));
            tvSeasonTarget.setText("￥".concat(performanceData.getQuarter().getTarget()));
            tvSeasonFinish.setText("￥".concat(performanceData.getQuarter().getResults()));
            tvYearTarget.setText("￥".concat(performanceData.getYears().getTarget()));
            tvYearFinish.setText("￥".concat(performanceData.getYears().getResults()));

            // Each period's rate drives its own bar through a separate animation thread, so the
            // three bars fill in parallel.
            initThread(pbProgressMonth, performanceData.getMonth().getRate());
            initThread(pbProgressSeason, performanceData.getQuarter().getRate());
            initThread(pbProgressYear, performanceData.getYears().getRate());
        }
    };


    @OnClick({R.id.tv_target_history, R.id.tv_add, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_target_history:
                // The history screen opens with enterType "0" and the uid, and no result is
                // awaited.
                startActivity(new Intent(this, TargetHistoryActivity.class).putExtra("uid", uid).
                        putExtra("enterType", "0"));
                break;

            case R.id.tv_add:
                // The add screen gets request code 1000 and no uid; its result triggers a reload
                // through onActivityResult.
                startActivityForResult(new Intent(this, AddTargetActivity.class).
                        putExtra("enterType", "0"), 1000);
                break;

            case R.id.tv_edit:
                // The edit path reuses the history screen with enterType "1" and the uid, using
                // request code 100.
                startActivityForResult(new Intent(this, TargetHistoryActivity.class).putExtra("enterType", "1")
                        .putExtra("uid", uid), 100);
                break;
        }
    }
}
