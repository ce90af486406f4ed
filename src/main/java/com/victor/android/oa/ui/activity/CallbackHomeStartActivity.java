/*
 * Runs a timed customer callback session. On start it takes a start timestamp and starts an
 * on-screen minute counter. It also asks the AMap client for a located address every minute and
 * records microphone audio to an .m4a file on a single background thread. When a fix arrives
 * without address text, the coordinates are reverse-geocoded on a new thread and the result is
 * posted back to the main thread through a Handler. Pressing stop ends recording, hands customer
 * id, timestamps, address, formatted duration and audio file to the callback process screen, and
 * closes this one. Recorder state is shared between the executor thread and the main thread under
 * the activity's monitor.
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

import cz.msebera.android.httpclient.HttpEntity;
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

public class CallbackHomeStartActivity extends BaseToolBarActivity implements LocationListener, View.OnClickListener, Chronometer.OnChronometerTickListener {

    /**
     * Message code the geocoding thread uses to hand a formatted address to the handler.
     */
    public static final int SHOW_LOCATION = 0;
    /**
     * Intent extra keys; initView closes the screen at once when the customer id extra is empty.
     */
    public static final String CUSTOMER_ID = "customerId";
    public static final String CUSTOMER_NAME = "customerName";
    /**
     * Milliseconds between AMap location updates, so one fix is requested per minute.
     */
    private static final int LOCATION_DELAY = 60000;
    @Bind(R.id.tv_callback_start_time)
    TextView tvCallbackStartTime;
    @Bind(R.id.tv_callback_start_date)
    TextView tvCallbackStartDate;
    @Bind(R.id.durationtime)
    Chronometer durationTime;
    @Bind(R.id.tv_callback_address)
    TextView tvCallbackAddress;
    @Bind(R.id.btn_callback_stop)
    Button btnCallbackStop;
    /**
     * Single-thread executor so recorder setup runs off the main thread, one task at a time;
     * whenDestroy interrupts it with shutdownNow.
     */
    private ExecutorService executorService;
    /**
     * Shared by the geocoding threads, which shut down and replace any previous client before each
     * request, and by whenDestroy, which shuts it down.
     */
    private HttpClient client;
    public AMapLocationListener locationListener;
    private NormalDialog locationDialog;
    /**
     * Keeps repeated permission-failure callbacks from stacking several dialogs; either dialog
     * button clears it.
     */
    private boolean isDialogShow;
    private int locationCount = 0;
    private LocationListener mLocationListener;
    private LocationManager locationManager;
    private String provider;

    /**
     * Location configuration
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;


    /**
     * Last known address, from AMap directly or from reverse geocoding; it is passed to the next
     * screen and is still null if no address arrived before stop.
     */
    private String address;
    /**
     * Tick counter that onChronometerTick formats and then increments, starting at 0.
     */
    private int second = 0;
    private long startTime;
    private String customerId;
    /**
     * Latest formatted duration, refreshed on every tick and sent as the durationTime extra.
     */
    private String duration;


    // Recording
    private MediaRecorder mediaRecorder;
    private File audioFile;
    /**
     * Set by stopRecord; a recording task still queued on the executor then returns without
     * creating a recorder, so recording cannot begin after stop.
     */
    private boolean recordStopped;
    /**
     * Computed when the activity object is constructed: an audio folder at the root of external
     * storage.
     */
    private String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/audio/";
    private String recordPathName;


    @Override
    public void onCreate() {
        setContentView(R.layout.activity_callback_home_start);
        // Must follow setContentView so the finder can locate the views in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        // getExtras() returns null when the intent carries no extras, so callers must always
        // supply a bundle here.
        customerId = getIntent().getExtras().getString(CUSTOMER_ID);
        // An empty or missing id closes the screen before any timer, location client or recorder
        // is started.
        if (TextUtils.isEmpty(customerId)) {
            finish();
            return;
        }
        setToolTitle(getIntent().getExtras().getString(CUSTOMER_NAME));
        // Remove the BACK Button
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

        btnCallbackStop.setOnClickListener(this);
        executorService = Executors.newSingleThreadExecutor();

        // Taken once here and paired with the end timestamp taken when stop is pressed.
        startTime = DateUtils.getCurrentTimestamp();
        tvCallbackStartTime.setText(getString(R.string.visit_start_time, DateUtils.getCurrentTime()));
        tvCallbackStartDate.setText(DateUtils.getCurrentDate());

        //Start Timer
        startDurationTime();
        // Location
        getLocation();
        //Recording
        permissionForRecord();

    }

    /*
    *  Start the duration time
    */
    private void startDurationTime() {
        // Using the current elapsed realtime as base makes the chronometer count from zero; its
        // visible text is replaced on every tick by onChronometerTick.
        durationTime.setBase(SystemClock.elapsedRealtime());
        durationTime.setOnChronometerTickListener(this);
        durationTime.start();
    }

    /*
    * Start the Location to get the current address
    * */

    private void getLocation() {
        // Location proceeds if either fine or coarse permission is granted; only when both are
        // denied is a toast shown and no client created.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            makeToast(getString(R.string.error_gps_permission));
        } else {
            locationListener = new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if (aMapLocation != null) {
                        if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                            // A fix without address text is sent to reverse geocoding, whose
                            // result arrives later through the handler; otherwise the address is
                            // shown immediately.
                            if (TextUtils.isEmpty(aMapLocation.getAddress())) {
                                LatLng latLngs = new LatLng();
                                latLngs.setLatitude(aMapLocation.getLatitude());
                                latLngs.setLongitude(aMapLocation.getLongitude());
                                showLocation(latLngs);
                            } else {
                                address = aMapLocation.getAddress();
                                tvCallbackAddress.setText(address);
                            }
                        } else if (aMapLocation.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
                            if (isDialogShow) {
                                return;
                            }
                            isDialogShow = true;
                            setLocation();
                        } else {
                            makeToast(getString(R.string.error_location));
                        }
                    }
                }
            };

            mLocationClient = new AMapLocationClient(getApplicationContext());
            mLocationClient.setLocationListener(locationListener);
            mLocationOption = new AMapLocationClientOption();
            // High-accuracy mode with address lookup, repeating every LOCATION_DELAY ms until
            // whenDestroy calls stopLocation.
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setNeedAddress(true);
            mLocationOption.setInterval(LOCATION_DELAY);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
    }

    /**
     * Two-button dialog: the button titled cancel closes this whole screen, while the settings
     * button opens the system location settings and leaves this screen running.
     */
    private void setLocation() {
        final String action = Settings.ACTION_LOCATION_SOURCE_SETTINGS;
        locationDialog = new NormalDialog(this, new NormalDialog.OnCustomDialogListener() {
            @Override
            public void onPositiveClick() {
                isDialogShow = false;
                locationDialog.dismiss();
                finish();
            }

            @Override
            public void onNeutralClick() {
                isDialogShow = false;
                final Intent intent = new Intent(action);
                startActivity(intent);
                locationDialog.dismiss();
            }
        });
        locationDialog.setDialogMessage(getString(R.string.error_location_no_permission));
        locationDialog.setBtnPositiveTitle(getString(R.string.common_cancel));
        locationDialog.setBtnNeutralTitle(getString(R.string.common_setting));
        locationDialog.setBtnPositive(R.drawable.dialog_button_cancel, ContextCompat.getColor(this, R.color.main_red));
        locationDialog.setBtnNeutral(R.drawable.dialog_button_confirm, ContextCompat.getColor(this, R.color.primeval));
        locationDialog.show();
    }

    /*Remove the Location*/
    private void removeLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationManager.removeUpdates(mLocationListener);
        } else {
            makeToast(getString(R.string.error_gps_permission));
        }
    }

    /*
   Look up the address for the given coordinates
   */
    private void showLocation(final LatLng latLng) {

        // Network I/O cannot run on the main thread, so each lookup gets a new thread; results
        // return through the handler because views may only be changed on the main thread.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    String path = "http://maps.google.cn/maps/api/geocode/json?" + "latlng="
                            + latLng.getLatitude() + "," + latLng.getLongitude()
                            + "&sensor=false";
                    // The previous client's connection manager is shut down before the shared
                    // field is replaced by a new client.
                    if (client != null) {
                        client.getConnectionManager().shutdown();
                    }
                    client = new DefaultHttpClient();
                    HttpGet get = new HttpGet(path);

                    // Asks the service for Chinese-language results, so the formatted address text
                    // comes back in Chinese.
                    get.addHeader("Accept-Language", "zh-CN");
                    HttpResponse response = client.execute(get);
                    if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                        HttpEntity result = response.getEntity();
                        String str = EntityUtils.toString(result);
                        JSONObject jobj;
                        jobj = new JSONObject(str);
                        JSONArray array = jobj.getJSONArray("results");
                        // Only the first result's formatted_address is used; an empty results
                        // array, a non-200 status or any exception leaves the current address
                        // unchanged.
                        if (array.length() > 0) {
                            JSONObject cobj = array.getJSONObject(0);
                            String address = cobj.getString("formatted_address");
                            Message message = new Message();
                            message.what = SHOW_LOCATION;
                            message.obj = address;
                            handler.sendMessage(message);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Created during activity construction on the main thread, so handleMessage runs there and may
     * update the address view.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_LOCATION:
                    String loc = (String) msg.obj;
                    // Stores the address as well as showing it, so the value handed to the next
                    // screen matches what is displayed.
                    address = loc;
                    tvCallbackAddress.setText(loc);
                    break;
            }
        }
    };


    /**
     * Format elapsed seconds; only the two-digit minute part is returned
     *
     * @param second elapsed seconds
     * @return minutes
     */
    public String FormatMinutes(int second) {
        String hour;
        //hour
        if (second / 3600 > 9) {
            hour = "" + second / 3600;
        } else {
            hour = "0" + second / 3600;
        }

        //minute
        String time;
        // Values below 10 are zero-padded: 125 s → 2 → "02", 900 s → 15 → "15", 3900 s → "65".
        if (second / 60 > 9) {
            time = "" + second / 60;
        } else {
            time = "0" + second / 60;
        }

        //second
        String seconds;
        if (second % 3600 % 60 > 9) {
            seconds = "" + second % 3600 % 60;
        } else {
            seconds = "0" + second % 3600 % 60;
        }

        return time;
    }


    /**
     * Stopping first lets the recorder finish writing and release the file before its handle is
     * passed on; audioFile is null when recording never started or failed, and then no completion
     * toast appears.
     */
    private void visitProcess() {
        stopRecord();
        if (audioFile != null) {
            makeToast(getString(R.string.record_complete, recordPathName));
        }
        final Intent intent = new Intent(this, CallbackProcessActivity.class);
        intent.putExtra("customerId", customerId);
        intent.putExtra("startTime", startTime);
        // End timestamp is the moment stop was pressed.
        intent.putExtra("endTime", DateUtils.getCurrentTimestamp());
        intent.putExtra("address", address);
        intent.putExtra("durationTime", duration);
        // File is Serializable, so it travels as a serializable extra; it is null when there is no
        // recording.
        intent.putExtra("recordFile", audioFile);
        startActivity(intent);
        // Closing this screen leads to whenDestroy, which stops the timer, executor, HTTP client
        // and location updates.
        finish();
    }


    /*
   Check the permissions for recording
    */

    private void permissionForRecord() {
        // Recording starts only when both microphone and external-storage write permissions are
        // already granted; no permission is requested here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            startRecord();
        } else {
            // If you can not get the Permission
            makeToast(getString(R.string.error_record_permission));
        }
    }


    /**
     * Start Recording
     */
    private void startRecord() {
        // Setup runs on the executor thread, locked on the activity so it cannot interleave with
        // the synchronized stopRecord on the main thread.
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                synchronized (CallbackHomeStartActivity.this) {
                    if (recordStopped) {
                        return;
                    }
                    // Any leftover recorder is released before a new one is created.
                    releaseRecorder();
                    recordOperation();
                }
            }
        });
    }

    /**
     * Release the recorder
     */
    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    /**
     * The Record Setting
     */
    private void recordOperation() {
        mediaRecorder = new MediaRecorder();
        // Each start builds a new file name from an "h" prefix plus a compact current timestamp
        // inside the audio folder.
        recordPathName = filePath + "h" + DateUtils.getCurrentCompactTimestamp() + ".m4a";
        audioFile = new File(recordPathName);
        // The mkdirs result is ignored; if the folder cannot be made, createNewFile or prepare
        // throws and control reaches recordFail.
        audioFile.getParentFile().mkdirs();

        try {
            audioFile.createNewFile();
            // MediaRecorder requires this order: source, output format, encoder settings and
            // output file, then prepare and start; any other order throws IllegalStateException,
            // which lands in recordFail.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);  // Set Audio Source
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioSamplingRate(44100); // the output of sampling rate
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC); // Set to AAC audio compression format
            mediaRecorder.setAudioEncodingBitRate(96000); // Set Bit Rate
            mediaRecorder.setOutputFile(audioFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Dropping the file reference means visitProcess shows no completion toast and passes
            // a null file.
            recordFail();
        }
    }


    private void recordFail() {
        audioFile = null;
        makeToast(getString(R.string.error_record));
    }

    /**
     * Synchronized on the activity, the same lock the recording task takes.
     */
    private synchronized void stopRecord() {
        recordStopped = true;
        if (mediaRecorder != null) {
            try {
                // stop throws a RuntimeException when no valid audio was captured or the recorder
                // never started; catching it lets release still run.
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        releaseRecorder();
    }

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {

    }

    @Override
    public void whenDestroy() {
        // Stops the timer and the recording, interrupts the recording thread, and stops AMap
        // updates before destroying the client.
        durationTime.stop();
        stopRecord();
        if (executorService != null) {
            executorService.shutdownNow();
        }
        if (client != null) {
            client.getConnectionManager().shutdown();
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        // Formats before incrementing, so the first tick shows "00" and the minute changes after
        // 60 ticks at the chronometer's roughly one-second rate; this replaces the chronometer's
        // own mm:ss text.
        duration = FormatMinutes(second);
        durationTime.setText(FormatMinutes(second));
        second++;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_callback_stop:
                visitProcess();
                break;
        }
    }

    /**
     * Platform LocationListener callbacks do nothing here; updates come only through the AMap
     * listener.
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
}
