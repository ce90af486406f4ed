/*
 * Screen for recording attendance clocks: it shows the user's name, a live date and time, the
 * day's clock records, and a clock button whose state depends on whether the device's MAC value
 * matches one from the local config list. Two sources feed the sign address: the Wi-Fi check sets
 * wifiName every second, and AMap location updates set address, falling back to a background
 * reverse-geocoding HTTP lookup when AMap gives no address text. Tapping the button, or the change
 * action on the newest record, sends a create or update request; a clock-error reply opens a
 * dialog that resends with forceClock set to "1". onPause tears down the timer, location client
 * and HTTP client, and onResume rebuilds them.
 */
package com.victor.android.oa.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.VictorOAApplication;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.base.tools.MacAddressUtils;
import com.victor.android.oa.base.tools.PhoneUtils;
import com.victor.android.oa.base.tools.PreferenceUtils;
import com.victor.android.oa.base.tools.UuidHelper;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.OAClockRecordRequest;
import com.victor.android.oa.httprequest.OAClockUpdateRequest;
import com.victor.android.oa.httprequest.OACreateClockRequest;
import com.victor.android.oa.model.ClockRecordData;
import com.victor.android.oa.model.Config;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LatLng;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.OAClockRecordParamsData;
import com.victor.android.oa.model.params.OAClockUpdateParamsData;
import com.victor.android.oa.model.params.OACreateClockParamsData;
import com.victor.android.oa.ui.widget.dialog.NormalDialog;
import com.victor.android.oa.ui.widget.dialog.NormalTitleDialog;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.HttpStatus;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.methods.HttpGet;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class OAClockActivity extends BaseToolBarActivity implements View.OnClickListener{

    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvDate)
    TextView tvDate;
    @Bind(R.id.layout_clock_record)
    LinearLayout layoutClockRecord;
    @Bind(R.id.rl_clock)
    RelativeLayout rlClock;
    @Bind(R.id.tvClockType)
    TextView tvClockType;
    @Bind(R.id.tvTime)
    TextView tvTime;

    private OACreateClockRequest oaCreateClockRequest;
    private OAClockRecordRequest oaClockRecordRequest;
    private OAClockUpdateRequest oaClockUpdateRequest;

    private NormalTitleDialog normalTitleDialog;
    private NormalDialog normalDialog;

    /**
     * Skips the onResume restart on first show, since onCreate posts the timer and initView starts
     * location itself; later resumes must restart both because onPause stops them.
     */
    private boolean firstStart = true;
    /**
     * Keeps repeated location callbacks that report the same permission error from stacking
     * dialogs; either dialog button clears it.
     */
    private boolean isDialogShow;

    /**
     * Records returned by the server; the last entry decides the next clock type and is the only
     * one offered for change.
     */
    private ArrayList<ClockRecordData> clockRecordList;

    /**
     * Minimum gap between clock taps, compared against the timestamp stored under CLICK_TIME;
     * 15000 matches the 15 s note in createClockRecord.
     */
    private static final int CLOCK_DELAY = 15000;
    /**
     * Passed to setInterval, whose unit the code's own note gives as milliseconds, so AMap reports
     * about every 30 s.
     */
    private static final int LOCATION_DELAY = 30000;
    /**
     * Preference key for the time of the last create attempt; a stored 0 means no throttle is
     * active.
     */
    private static final String CLICK_TIME = "clickTime";

    /**
     * MAC values from the local Config; a match with the device's MAC value puts the user in
     * range.
     */
    private ArrayList<String> macList;
    private NormalDialog locationDialog;

    /**
     * Empty for a normal request; set to "1" only by the error dialog, sent as force, and reset to
     * "" when any create or update reply arrives.
     */
    private String forceClock;

    //获取经纬度和经纬度地址需要http请求
    private HttpClient client;
    /**
     * Raw formatted address from the reverse-geocoding lookup, written on the worker thread and
     * turned into address by mLocationRefresher on the main thread.
     */
    private String position;
    /**
     * SSID of the matched network without quotes, or empty when out of range; preferred over
     * address as the sign address.
     */
    private String wifiName;
    /**
     * Best known street address, from AMap or from position; the fallback sign address when
     * wifiName is empty.
     */
    private String address;

    public AMapLocationListener locationListener;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    private final Handler mHandler = new Handler();
    /**
     * Runs once a second on the main thread: shows date and time in GMT+08 and re-checks Wi-Fi
     * range, so the button state follows network changes; onPause and onBackPressed remove it.
     */
    private final Runnable mTimeRefresher = new Runnable() {
        @Override
        public void run() {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            df.setTimeZone(TimeZone.getTimeZone("GMT+08"));
            // The pattern yields "yyyy-MM-dd HH:mm:ss", so splitting on its single space gives the
            // date at index 0 and the time at index 1.
            String currentDate = df.format(new Date()).split(" ")[0];
            String currentTime = df.format(new Date()).split(" ")[1];
            tvTime.setText(currentTime);
            tvDate.setText(currentDate);
            getWifiInformation();
            mHandler.postDelayed(this, 1000);
        }
    };

    //位置相关
    private boolean bRange ;
    /**
     * Posts back to the thread that created the activity, so the lookup thread's result is applied
     * on the main thread.
     */
    private Handler locationHandler = new Handler();
    /**
     * A leading "中国" is cut off with substring(2), so a position "中国X" becomes the address "X";
     * any other position is used as is.
     */
    private final Runnable mLocationRefresher = new Runnable() {
        @Override
        public void run() {
            if(position.startsWith("中国")) {
                address = position.substring(2);
            }else {
                address = position;
            }

        }
    };

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_oa_clock);
        ButterKnife.bind(this);

        // Views are bound just above, which the refresher needs since it writes tvTime and tvDate.
        mHandler.post(mTimeRefresher);
    }

    @Override
    public void onPostCreate() {
        // Runs after creation finishes; it starts the Wi-Fi check, location and the record
        // request.
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.activity_title_clock));

        rlClock.setOnClickListener(this);

        if(TextUtils.isEmpty(LoginUserData.getLoginUser().getName())) {
            tvName.setText(LoginUserData.getLoginUser().getName());
        }else {
            tvName.setText(LoginUserData.getLoginUser().getName());
        }

        tvDate.setText(DateUtils.getCurrentDate());

        clockRecordList = new ArrayList<>();
        macList = new ArrayList<>();
        // macList stays an empty list when no local Config exists, so getWifiInformation then
        // never finds a match.
        Config config = Config.getLocalConfig();
        if(null != config) {
            macList = config.getMacList();
        }

        getWifiInformation();

        getLocation();

        // The clock button is made visible only when this request answers with success or
        // CODE_QUERY_ERROR; any other result or an error only shows a toast.
        oaClockRecordRequest = new OAClockRecordRequest(new DataCallback<Envelope<ArrayList<ClockRecordData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<ClockRecordData>> result) {
                //刚开始不显示内容,等打卡记录获取成功之后，界面可见
                if(result.isSuccess()) {
                    clockRecordList = result.data;
                    setupRecordView();
                    // Re-running the Wi-Fi check after the list arrives lets setupClockType label
                    // the button from the last record.
                    getWifiInformation();
                    rlClock.setVisibility(View.VISIBLE);

                }else if(result.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                    // A query error still shows the button, with the record list left unchanged.
                    setupRecordView();
                    getWifiInformation();
                    rlClock.setVisibility(View.VISIBLE);

                }else {
                    makeToast(result.getMesage());
                }
            }

            @Override
            public void onError(int code, final String msg) {
                makeToast(msg);
            }
        });

        // Only the user id is sent; the request body is the params object serialized to JSON by
        // Gson.
        OAClockRecordParamsData oaClockRecordParamsData = new OAClockRecordParamsData();
        oaClockRecordParamsData.setUid(LoginUserData.getLoginUser().getId());
        Gson gson = new Gson();
        String param1 = gson.toJson(oaClockRecordParamsData);
        oaClockRecordRequest.setParams(param1);
        oaClockRecordRequest.execute(this);
    }

    /**
     * Picks the label for the next clock from the last record: if it is an on-work sign the button
     * reads get-off-work, otherwise go-to-work; a null or empty list also gives get-off-work.
     * Called only from getWifiInformation when in range.
     */
    private void setupClockType() {
        if(clockRecordList == null || clockRecordList.size() == 0) {
            tvClockType.setText(getString(R.string.get_off_work));

        }else {
            if(clockRecordList.get(clockRecordList.size() - 1).getSignType().equals(getString(R.string.clock_sign_type_on_work))) {
                tvClockType.setText(getString(R.string.get_off_work));

            }else {
                tvClockType.setText(getString(R.string.go_to_work));
            }
        }
    }

    /**
     * Rebuilds the record list from scratch: each record gets one inflated clock_item row with its
     * type, formatted time and coloured status, plus either the address section or, for an
     * exceptional status, a remark section showing the same sign address text.
     */
    private void setupRecordView() {

        layoutClockRecord.removeAllViews();

        for(int i = 0; i < clockRecordList.size(); i++) {
            final ClockRecordData clockRecordData = clockRecordList.get(i);
            View view = getLayoutInflater().inflate(R.layout.clock_item, null);

            TextView tvClockName = (TextView) view.findViewById(R.id.tv_clock_name);
            TextView tvClockTime = (TextView) view.findViewById(R.id.tv_clock_time);
            TextView tvClockStatus = (TextView) view.findViewById(R.id.tv_clock_status);
            LinearLayout layoutClockAddress = (LinearLayout) view.findViewById(R.id.layout_clock_address);
            TextView tvClockAddress = (TextView) view.findViewById(R.id.tv_clock_address);
            LinearLayout layoutClockRemark = (LinearLayout) view.findViewById(R.id.layout_clock_remark);
            TextView tvClockRemark = (TextView) view.findViewById(R.id.tv_clock_remark);
            TextView tvClockDelete = (TextView) view.findViewById(R.id.tv_clock_delete);
            LinearLayout lineConnect = (LinearLayout) view.findViewById(R.id.layout_line_connect);

            tvClockName.setText(clockRecordData.getSignType());
            tvClockTime.setText(DateUtils.timestampToTime(clockRecordData.getSignTime()));
            tvClockStatus.setText(clockRecordData.getSignStatus());
            tvClockStatus.setTextColor(ContextCompat.getColor(this, clockRecordData.getSingStatusColor()));

            if(clockRecordData.getSignStatus().equals(getString(R.string.exceptional_clock))) {
                layoutClockRemark.setVisibility(View.VISIBLE);
                layoutClockAddress.setVisibility(View.GONE);
                tvClockRemark.setText(clockRecordData.getSignAddress());

            }else {
                layoutClockRemark.setVisibility(View.GONE);
                layoutClockAddress.setVisibility(View.VISIBLE);
                tvClockAddress.setText(clockRecordData.getSignAddress());
            }

            // Only the last row hides its connector line and shows the change action, so only the
            // newest record can be updated; with three records, index 2 is that row.
            if(i + 1 == clockRecordList.size()) {
                lineConnect.setVisibility(View.INVISIBLE);
                tvClockDelete.setVisibility(View.VISIBLE);
            }else {
                tvClockDelete.setVisibility(View.GONE);
            }

            tvClockDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The neutral button resends this record's id through updateClock; the
                    // positive button only closes the dialog.
                    normalDialog = new NormalDialog(OAClockActivity.this, new NormalDialog.OnCustomDialogListener() {
                        @Override
                        public void onPositiveClick() {
                            normalDialog.dismiss();
                        }

                        @Override
                        public void onNeutralClick() {
                            updateClock(clockRecordData.getId());
                            normalDialog.dismiss();
                        }
                    });

                    normalDialog.setDialogMessage(getString(R.string.change_clock_data));
                    normalDialog.setBtnNeutralTitle(getString(R.string.btn_automatic_time));
                    normalDialog.setBtnPositiveTitle(getString(R.string.btn_cancel));
                    normalDialog.setBtnPositive(R.drawable.normal_dialog_cancel, ContextCompat.getColor(OAClockActivity.this, R.color.red));
                    normalDialog.setBtnNeutral(R.drawable.automatic_time_btn, ContextCompat.getColor(OAClockActivity.this, R.color.gray));
                    normalDialog.show();
                }
            });

            layoutClockRecord.addView(view);
        }
    }

    /**
     * Requests a change to record id with the current sign address. It needs READ_PHONE_STATE and
     * a non-empty wifiName or address, otherwise it only shows a toast. A CODE_CLOCK_ERROR reply
     * opens showErrorDialog with the id, whose confirm calls back here with forceClock set to "1".
     */
    private void updateClock(final String id) {
        if (ActivityCompat.checkSelfPermission(OAClockActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            makeToast(getString(R.string.permission_read_phone_state));

        }else if(TextUtils.isEmpty(wifiName) && TextUtils.isEmpty(address)) {
            makeToast(getString(R.string.no_access_to_location_and_wifi));

        }else {

            oaClockUpdateRequest = new OAClockUpdateRequest(new DataCallback<Envelope<ArrayList<ClockRecordData>>>() {
                @Override
                public void onSuccess(Envelope<ArrayList<ClockRecordData>> result) {
                    // Clearing forceClock on every reply means a forced send applies to one
                    // request only.
                    forceClock = "";
                    if(result.isSuccess()) {
                        clockRecordList = result.data;
                        setupRecordView();

                    }else if(result.status.code == Envelope.Status.CODE_CLOCK_ERROR){

                        showErrorDialog(id);

                    }else {
                        makeToast(result.getMesage());
                    }
                }

                @Override
                public void onError(int code, final String msg) {
                    forceClock = "";
                    makeToast(msg);
                }

            });

            OAClockUpdateParamsData oaClockUpdateParamsData = new OAClockUpdateParamsData();
            oaClockUpdateParamsData.setId(id);
            oaClockUpdateParamsData.setMac(MacAddressUtils.getMacAddress(this));
            // The Wi-Fi name wins over the location address when both are known.
            if(!TextUtils.isEmpty(wifiName)) {
                oaClockUpdateParamsData.setSignAddress(wifiName);

            }else {
                oaClockUpdateParamsData.setSignAddress(address);
            }
            if(!TextUtils.isEmpty(forceClock)) {
                oaClockUpdateParamsData.setForce(forceClock);
            }
            oaClockUpdateParamsData.setUuid(UuidHelper.getUuid(VictorOAApplication.getInstance().getApplicationContext()));

            Gson gson = new Gson();
            String param1 = gson.toJson(oaClockUpdateParamsData);
            oaClockUpdateRequest.setParams(param1);
            oaClockUpdateRequest.execute(this);
        }
    }

    /**
     * Decides whether the device is in clock range: only if Wi-Fi is connected, a MAC value is
     * available and it equals an entry of macList. In range it stores the SSID, styles the button,
     * sets the clock type label and returns; otherwise it clears wifiName and shows out-of-range
     * styling.
     */
    private void getWifiInformation() {

        bRange = false;

        //当wifi连接且macAddress不为null
        if(PhoneUtils.isWifiConnected(this) && MacAddressUtils.getMacAddress(this) != null) {
            if(macList == null || macList.size() == 0) {

            }else {
                for(int i = 0; i < macList.size(); i++) {
                    if(MacAddressUtils.getMacAddress(this).equals(macList.get(i))) {
                        bRange = true;
                        // Double quotes are removed from the SSID before it is used as the sign
                        // address.
                        wifiName = MacAddressUtils.getWifiInfo(this).getSSID().replace("\"","");
                        rlClock.setBackgroundResource(R.drawable.btn_state_bg);
                        setupClockType();
                        tvTime.setTextColor(ContextCompat.getColor(this, R.color.white));
                        return;
                    }
                }
            }
        }

        if(!bRange) {
            wifiName = "";
            rlClock.setBackgroundResource(R.drawable.go_to_work_bg);
            tvClockType.setText(getString(R.string.out_of_range));
            tvTime.setTextColor(ContextCompat.getColor(this, R.color.light_gray));
        }
    }

    /**
     * Starts location when either fine or coarse location permission is granted; otherwise it only
     * shows a toast and address keeps its old value.
     */
    private void getLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            makeToast(getString(R.string.permission_location));
        }else {
            ampLocation();
        }
    }

    /**
     * Creates a new AMap client on each call, which lets onResume restart location after onPause
     * destroyed the previous client.
     */
    private void ampLocation() {
        locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {

                        // With no address text from AMap, the coordinates go to showLocation for a
                        // reverse lookup that fills address later.
                        if(TextUtils.isEmpty(aMapLocation.getAddress())) {
                            LatLng latLng = new LatLng();
                            latLng.setLatitude(aMapLocation.getLatitude());
                            latLng.setLongitude(aMapLocation.getLongitude());
                            showLocation(latLng);

                        }else {

                            // Joined with no separators: province, city, district, then the
                            // address string.
                            address = aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getAddress();
                        }

                    } else {
                        // A permission failure opens the settings dialog at most once until one of
                        // its buttons is pressed; other errors only toast.
                        if(aMapLocation.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
                            if(!isDialogShow) {
                                isDialogShow = true;
                                setLocation();
                            }

                        }else {
                            makeToast(getString(R.string.location_error));
                        }
                    }
                }
            }
        };
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(locationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(LOCATION_DELAY);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Reverse-geocodes on a new thread because Android forbids blocking network calls on the main
     * thread. It queries a public geocoding service with "lat,lng" in zh-CN, and on HTTP 200 takes
     * formatted_address of the first result into position, then hands off to the main thread. A
     * non-200 status, empty results or any exception leaves position unchanged; the finally block
     * shuts the connection manager down whenever a client was created.
     */
    private void showLocation(final LatLng latLng) {
        new Thread(new Runnable() {
            public void run() {
                HttpClient lookupClient = null;
                try {
                    String service = "http://maps.google.cn/maps/api/geocode/json?latlng=";
                    StringBuilder url = new StringBuilder();
                    url.append(service);
                    url.append(latLng.getLatitude()).append(",");
                    url.append(latLng.getLongitude()).append("&sensor=false");

                    lookupClient = new DefaultHttpClient();
                    // Kept in client so onPause and onBackPressed can shut down a lookup still in
                    // progress.
                    client = lookupClient;
                    HttpGet godLocation = new HttpGet(url.toString());
                    godLocation.addHeader("Accept-Language", "zh-CN");

                    HttpResponse response = lookupClient.execute(godLocation);
                    if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                        HttpEntity entity = response.getEntity();
                        String returnJson = EntityUtils.toString(entity);
                        JSONObject jo = new JSONObject(returnJson);
                        JSONArray resultArray = jo.getJSONArray("results");
                        if(resultArray.length() > 0) {
                            JSONObject godString = resultArray.getJSONObject(0);
                            position =  godString.getString("formatted_address");
                            locationHandler.post(mLocationRefresher);
                        }
                    }

                }catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    if(null != lookupClient) {
                        lookupClient.getConnectionManager().shutdown();
                    }
                }
            }
        }).start();
    }

    /**
     * Cancel leaves the screen with finish(); the other button opens the system location settings.
     */
    private void setLocation() {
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
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
                locationDialog.dismiss();
            }
        });
        locationDialog.setDialogMessage(getString(R.string.setting_location_data));
        locationDialog.setBtnPositiveTitle(getString(R.string.btn_cancel));
        locationDialog.setBtnNeutralTitle(getString(R.string.set_location));
        locationDialog.setBtnPositive(R.drawable.normal_dialog_cancel, ContextCompat.getColor(this, R.color.red));
        locationDialog.setBtnNeutral(R.drawable.automatic_time_btn, ContextCompat.getColor(this, R.color.gray));
        locationDialog.show();
    }

    /**
     * Sends a new clock record with the current sign address, under the same preconditions as
     * updateClock. The throttle timestamp is saved before sending and reset to 0 on any failure
     * reply or error, so only a successful or still-pending clock blocks the next tap for
     * CLOCK_DELAY.
     */
    private void createClockRecord() {
        if (ActivityCompat.checkSelfPermission(OAClockActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            makeToast(getString(R.string.permission_read_phone_state));

        }else if(TextUtils.isEmpty(wifiName) && TextUtils.isEmpty(address)) {
            makeToast(getString(R.string.no_access_to_location_and_wifi));

        }else {
            /**
             * 时间延迟15s
             */
            PreferenceUtils.putLong(CLICK_TIME, DateUtils.getCurrentTimestamp());
            oaCreateClockRequest = new OACreateClockRequest(new DataCallback<Envelope<ArrayList<ClockRecordData>>>() {
                @Override
                public void onSuccess(Envelope<ArrayList<ClockRecordData>> result) {
                    forceClock = "";
                    if(result.isSuccess()) {
                        clockRecordList = result.data;
                        setupRecordView();
                        // Refreshing Wi-Fi after success relabels the button from the new last
                        // record.
                        getWifiInformation();

                    }else if(result.status.code == Envelope.Status.CODE_CLOCK_ERROR) {
                        PreferenceUtils.putLong(CLICK_TIME, 0);
                        // Passing null marks the retry as a create rather than an update.
                        showErrorDialog(null);

                    }else {
                        PreferenceUtils.putLong(CLICK_TIME, 0);
                        makeToast(result.getMesage());
                    }
                }

                @Override
                public void onError(int code, final String msg) {
                    forceClock = "";
                    PreferenceUtils.putLong(CLICK_TIME, 0);
                    makeToast(msg);
                }
            });

            OACreateClockParamsData oaCreateClockParamsData = new OACreateClockParamsData();
            oaCreateClockParamsData.setUid(LoginUserData.getLoginUser().getId());
            oaCreateClockParamsData.setMac(MacAddressUtils.getMacAddress(this));
            if(!TextUtils.isEmpty(wifiName)) {
                oaCreateClockParamsData.setSignAddress(wifiName);

            }else {
                oaCreateClockParamsData.setSignAddress(address);
            }
            if(!TextUtils.isEmpty(forceClock)) {
                oaCreateClockParamsData.setForce(forceClock);
            }
            oaCreateClockParamsData.setUuid(UuidHelper.getUuid(VictorOAApplication.getInstance().getApplicationContext()));

            Gson gson = new Gson();
            String param1 = gson.toJson(oaCreateClockParamsData);
            oaCreateClockRequest.setParams(param1);
            oaCreateClockRequest.execute(this);
        }
    }

    /**
     * On confirm it sets forceClock to "1" and resends: an empty id means createClockRecord,
     * otherwise updateClock with that id. Cancel only closes the dialog.
     */
    private void showErrorDialog(final String id) {
        normalTitleDialog = new NormalTitleDialog(this, new NormalTitleDialog.OnCustomDialogListener() {
            @Override
            public void onNeutralClick() {
                forceClock = "1";
                if(TextUtils.isEmpty(id)) {
                    createClockRecord();

                }else {
                    updateClock(id);
                }
                normalTitleDialog.dismiss();
            }

            @Override
            public void onPositiveClick() {
                normalTitleDialog.dismiss();
            }
        });

        normalTitleDialog.setDialogTitle(getString(R.string.error_signIn_title), ContextCompat.getColor(this, R.color.red));
        normalTitleDialog.setDialogMessage(getString(R.string.error_signIn_message));
        normalTitleDialog.setBtnPositiveTitle(getString(R.string.btn_cancel));
        normalTitleDialog.setBtnPositive(R.drawable.normal_dialog_cancel, ContextCompat.getColor(this, R.color.red));
        normalTitleDialog.setBtnNeutralTitle(getString(R.string.btn_automatic_time_title));
        normalTitleDialog.setBtnNeutral(R.drawable.automatic_time_btn, ContextCompat.getColor(this, R.color.gray));
        normalTitleDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(!firstStart) {
            mHandler.post(mTimeRefresher);
            getLocation();
        }

        firstStart = false;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stopping the timer, the pending address hand-off, the HTTP client and the AMap client
        // here is why onResume must restart the timer and call getLocation.
        mHandler.removeCallbacks(mTimeRefresher);
        locationHandler.removeCallbacks(mLocationRefresher);
        if(null != client) {
            client.getConnectionManager().shutdown();
        }
        if(null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void whenDestroy() {
        // Cancels whichever of the three requests were created; a null field means that request
        // was never made.
        if(null != oaCreateClockRequest) {
            oaCreateClockRequest.cancel();
        }
        if(null != oaClockRecordRequest) {
            oaClockRecordRequest.cancel();
        }
        if(null != oaClockUpdateRequest) {
            oaClockUpdateRequest.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Repeats the onPause teardown after the base back handling.
        mHandler.removeCallbacks(mTimeRefresher);
        locationHandler.removeCallbacks(mLocationRefresher);
        if(null != client) {
            client.getConnectionManager().shutdown();
        }
        if(null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_clock, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.clock_statistical:

                // Boss users get a toast and stay on this screen instead of opening the statistics
                // screen.
                if (LoginUserData.getLoginUser().userStatus() == LoginUserData.UserStatus.USERTYPEBOSS) {
                    makeToast(getString(R.string.oa_clock_boss));
                    return super.onOptionsItemSelected(item);
                }

                Intent intent = new Intent(OAClockActivity.this, OAClockStatisticalActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_clock:

                // With more than three records, that is four or more, a further clock is refused.
                if(null != clockRecordList && clockRecordList.size() > 3) {
                    makeToast(getString(R.string.no_clock_record));
                    return;
                }

                long current = DateUtils.getCurrentTimestamp();
                //距上次打卡不足15s时提示
                if (PreferenceUtils.getLong(CLICK_TIME, 0) != 0) {
                    if ((current - PreferenceUtils.getLong(CLICK_TIME, 0)) < CLOCK_DELAY) {
                        makeToast(getString(R.string.click_delay));
                        return;
                    }
                }

                createClockRecord();

                break;
        }
    }
}
