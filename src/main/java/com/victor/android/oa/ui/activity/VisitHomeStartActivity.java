/*
 * Runs a visit in progress. initView records the start time and date, starts a chronometer,
 * requests AMap location updates and records microphone audio on a single background thread. A
 * location fix fills address directly, or through a reverse-geocoding HTTP lookup whose result
 * reaches the main thread via handler. The process button stops recording and hands the customer
 * id, start and end timestamps, address, duration text and audio file to VisitProcessActivity,
 * then finishes. Back presses are swallowed, and whenDestroy shuts down the timer, recorder, HTTP
 * client and location client.
 */
package com.victor.android.oa.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.victor.android.oa.R;
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.model.LatLng;
import com.victor.android.oa.ui.widget.dialog.NormalDialog;

import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.HttpStatus;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.methods.HttpGet;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class VisitHomeStartActivity extends BaseToolBarActivity implements LocationListener, View.OnClickListener, Chronometer.OnChronometerTickListener {

    public final static String CUSTOMER_ID = "customerId";
    public final static String CUSTOMER_NAME = "customerName";

    /**
     * Interval in milliseconds between AMap location updates.
     */
    private static final int LOCATION_DELAY = 60000;

    /**
     * Message code the geocoding thread uses to post an address to handler.
     */
    public static final int SHOW_LOCATION = 0;
    @Bind(R.id.visit_start_tv_start_time)
    TextView tvVisitStartTime;
    @Bind(R.id.visit_start_tv_start_date)
    TextView tvVisitStartDate;
    @Bind(R.id.visit_start_tv_visit_location)
    TextView tvVisitAddress;
    @Bind(R.id.visit_start_btn_visit_process)
    Button btnVisitStart;
    @Bind(R.id.visit_start_tv_duration_time)
    Chronometer durationTime;
    /**
     * The most recent geocoding HttpClient, kept so whenDestroy can shut its connections.
     */
    private HttpClient client;
    /**
     * A single thread, so recording jobs run one after another and never overlap.
     */
    private ExecutorService executorService;
    private LocationManager locationManager;
    private LocationListener mLocationListener;
    private String provider;
    private String address;
    private int locationCount = 0;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener locationListener;
    public AMapLocationClientOption mLocationOption = null;
    private NormalDialog locationDialog;
    /**
     * Keeps repeated permission failures, one per update interval, from opening several dialogs.
     * Either dialog button resets it.
     */
    private boolean isDialogShow;

    private String customerId;

    /**
     * Counts chronometer ticks. duration holds the formatted text that is passed on when the visit
     * ends.
     */
    private int second = 0;
    private String duration;

    private MediaRecorder mediaRecorder;
    /**
     * Computed when the activity is constructed. Recordings go into an audio folder under external
     * storage.
     */
    private String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/audio/";
    private String recordPathName;
    private File audioFile;

    private long startTime;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_visit_start);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        customerId = getIntent().getStringExtra(CUSTOMER_ID);
        if (TextUtils.isEmpty(customerId)) {
            finish();
            return;
        }
        // The id check above guarantees getExtras() is non-null.
        setToolTitle(getIntent().getExtras().getString(CUSTOMER_NAME));

        if (getSupportActionBar() != null) {
            // Hides the up arrow. Together with the empty onBackPressed, the toolbar and back key
            // do not leave the visit.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        btnVisitStart.setOnClickListener(this);

        // Must exist before permissionForRecord, because startRecord submits work to it.
        executorService = Executors.newSingleThreadExecutor();

        // Taken once and sent as the visit's start time when processing begins.
        startTime = DateUtils.getCurrentTimestamp();
        tvVisitStartTime.setText(getString(R.string.app_item_time, DateUtils.getCurrentTime()));
        tvVisitStartDate.setText(DateUtils.getCurrentDate());
        startDurationTime();
        getLocation();
        permissionForRecord();
    }

    private void startDurationTime() {
        // Setting the base to now makes the chronometer count from zero.
        durationTime.setBase(SystemClock.elapsedRealtime());
        durationTime.setOnChronometerTickListener(this);
        durationTime.start();
    }

    private void getLocation() {
        // Either fine or coarse permission is enough. Without both, only a toast appears, no
        // updates arrive and address stays null.
        if (ActivityCompat.checkSelfPermission(VisitHomeStartActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(VisitHomeStartActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationListener = new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    if (location != null) {
                        if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                            // A fix without an address text is resolved from its coordinates by
                            // showLocation.
                            if (TextUtils.isEmpty(location.getAddress())) {
                                // 没有地址时根据经纬度查询地址
                                LatLng latLng = new LatLng();
                                latLng.setLatitude(location.getLatitude());
                                latLng.setLongitude(location.getLongitude());
                                showLocation(latLng);
                            } else {
                                address = location.getAddress();
                                tvVisitAddress.setText(address);
                            }
                        } else if (location.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
                            if (!isDialogShow) {
                                isDialogShow = true;
                                setLocation();
                            }
                        } else {
                            // Any other error shows a toast on each failed update.
                            makeToast(getString(R.string.app_toast_location_fail));
                        }
                    }
                }
            };

            mLocationClient = new AMapLocationClient(getApplicationContext());
            //设置定位回调监听
            mLocationClient.setLocationListener(locationListener);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置是否返回地址信息
            mLocationOption.setNeedAddress(true);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(LOCATION_DELAY);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        } else {
            makeToast(getString(R.string.app_toast_permission_location));
        }
    }

    /**
     * The positive button, titled cancel, dismisses the dialog and ends the visit screen. The
     * neutral button opens the system location settings and leaves this screen open.
     */
    private void setLocation() {
        locationDialog = new NormalDialog(VisitHomeStartActivity.this, new NormalDialog.OnCustomDialogListener() {
            @Override
            public void onPositiveClick() {
                isDialogShow = false;
                locationDialog.dismiss();
                finish();
            }

            @Override
            public void onNeutralClick() {
                isDialogShow = false;
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
                locationDialog.dismiss();

            }

        });
        locationDialog.setDialogMessage(getString(R.string.app_dialog_msg_permission_location));
        locationDialog.setBtnPositiveTitle(getString(R.string.app_btn_cancel));
        locationDialog.setBtnNeutralTitle(getString(R.string.app_dialog_btn_setting));
        locationDialog.setBtnPositive(R.drawable.button_bg_red, ContextCompat.getColor(this, R.color.font_white));
        locationDialog.setBtnNeutral(R.drawable.button_bg_yellow, ContextCompat.getColor(this, R.color.btn_yellow));
        locationDialog.show();
    }


    /**
     * These LocationListener callbacks are empty because fixes arrive through the AMap listener
     * instead.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    private void removeLocation() {
        if (ActivityCompat.checkSelfPermission(VisitHomeStartActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(VisitHomeStartActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationManager.removeUpdates(mLocationListener);
        } else {
            makeToast(getString(R.string.app_toast_permission_location));
        }
    }

    /**
     * A new thread sends a GET to the geocoding service with the coordinates and zh-CN as
     * Accept-Language. Example: 31.2 and 121.5 give "latlng=31.2,121.5&sensor=false". Only a 200
     * response with at least one result posts the first formatted_address. Any exception is
     * printed and address stays as it was.
     */
    private void showLocation(final LatLng latLng) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpClient httpClient = new DefaultHttpClient();
                // Kept in the field so whenDestroy can shut it down if the activity ends
                // mid-request.
                client = httpClient;
                try {
                    StringBuilder url = new StringBuilder();
                    url.append("http://maps.google.cn/maps/api/geocode/json?latlng=");
                    url.append(latLng.getLatitude()).append(",");
                    url.append(latLng.getLongitude()).append("&sensor=false");
                    HttpGet get = new HttpGet(url.toString());
                    get.addHeader("Accept-Language", "zh-CN");
                    HttpResponse response = httpClient.execute(get);
                    if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                        String result = EntityUtils.toString(response.getEntity());
                        JSONObject jsonObject = new JSONObject(result);
                        JSONArray jsonArray = jsonObject.getJSONArray("results");
                        if (jsonArray.length() > 0) {
                            JSONObject subObject = jsonArray.getJSONObject(0);
                            String address = subObject.getString("formatted_address");
                            Message message = new Message();
                            message.what = SHOW_LOCATION;
                            message.obj = address;
                            handler.sendMessage(message);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs on every path, so each lookup closes its own connections.
                    httpClient.getConnectionManager().shutdown();
                }
            }
        }).start();
    }

    /**
     * Created with the activity on the main thread, so handleMessage updates the label on the UI
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_LOCATION:
                    String address = (String) msg.obj;
                    VisitHomeStartActivity.this.address = address;
                    tvVisitAddress.setText(address);
                    break;
            }
        }
    };

    /**
     * Computes hours, minutes and seconds, but returns only whole minutes, zero-padded to two
     * digits. Example: 125 gives "02", 600 gives "10" and 6000 gives "100".
     */
    public String FormatMinutes(int second) {
        String hh = second / 3600 > 9 ? second / 3600 + "" : "0" + second / 3600;
        String mm = second / 60 > 9 ? second / 60 + "" : "0" + second / 60;
        String ss = (second % 3600) % 60 > 9 ? (second % 3600) % 60 + "" : "0" + (second % 3600) % 60;
        return mm;
    }

    private void visitProcess() {
        // Recording is stopped first so the file is complete. audioFile is null when recording
        // never started or failed.
        stopRecord();
        if (audioFile != null) {
            makeToast(getString(R.string.app_toast_record_success, recordPathName));
        }
        Intent intent = new Intent(VisitHomeStartActivity.this, VisitProcessActivity.class);
        intent.putExtra("customerId", customerId);
        intent.putExtra("startTime", startTime);
        // The end time is taken at the moment of the click.
        intent.putExtra("endTime", DateUtils.getCurrentTimestamp());
        intent.putExtra("address", address);
        // Stays null if the chronometer has not ticked yet.
        intent.putExtra("durationTime", duration);
        intent.putExtra("recordFile", audioFile);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * Stops the timer, interrupts the recording thread and releases the recorder. It then closes the lookup client's
     * connections and stops location updates before the location client is destroyed.
     */
    @Override
    public void whenDestroy() {
        durationTime.stop();

        if (executorService != null) {
            executorService.shutdownNow();
        }
        releaseRecorder();

        if (client != null) {
            client.getConnectionManager().shutdown();
        }

        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    private void permissionForRecord() {
        // Both microphone and storage permission are required. Otherwise a toast appears,
        // audioFile stays null and no recording is passed on.
        if (ContextCompat.checkSelfPermission(VisitHomeStartActivity.this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(VisitHomeStartActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            startRecord();
        } else {
            makeToast(getString(R.string.app_toast_permission_record));
        }
    }

    private void startRecord() {
        // Runs on the executor thread. Any earlier recorder is released before a new one is built.
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                releaseRecorder();
                recordOperation();
            }
        });
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    private void recordOperation() {
        mediaRecorder = new MediaRecorder();
        // File name is "b", then a compact timestamp, then ".m4a", inside the audio folder.
        recordPathName = filePath + "b" + DateUtils.getCurrentCompactTimestamp() + ".m4a";
        audioFile = new File(recordPathName);
        // Creates the audio folder if it is missing, before the file itself is created.
        audioFile.getParentFile().mkdirs();
        try {
            audioFile.createNewFile();
            // The Android API requires this order: source, then output format, then encoder
            // settings and output file, then prepare and start.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            // 44.1 kHz AAC at 96 kbps in an MPEG-4 container.
            mediaRecorder.setAudioSamplingRate(44100);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setAudioEncodingBitRate(96000);
            mediaRecorder.setOutputFile(audioFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the recorder is released, and recordFail clears audioFile so
            // visitProcess sends no file.
            releaseRecorder();
            recordFail();
        }
    }

    private void recordFail() {
        audioFile = null;
        makeToast(getString(R.string.app_toast_record_fail));
    }

    private void stopRecord() {
        // stop runs only while a recorder exists. Release follows in either case.
        if (mediaRecorder != null) {
            mediaRecorder.stop();
        }
        releaseRecorder();
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        // Formats before incrementing, so the first tick shows "00" and the count is one behind
        // the ticks.
        duration = FormatMinutes(second);
        // Replaces the chronometer's own text with the minutes value.
        durationTime.setText(FormatMinutes(second));
        second++;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.visit_start_btn_visit_process:
                visitProcess();
                break;
            default:
                break;
        }
    }
}
