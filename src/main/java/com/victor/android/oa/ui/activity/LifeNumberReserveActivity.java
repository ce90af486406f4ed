/*
 * Lets the user lock each chosen life number for a number of months. initView reads the numbers
 * from the NUMBER_DATA extra and inflates one row per number. Each row's month field goes into
 * monthViews at the same index as its number in numberList. The finish menu item runs lockNumbers,
 * which checks every month, builds one lock entry per number and sends them as JSON with the
 * logged-in user's id. A successful answer sets RESULT_OK and closes the screen.
 */
package com.victor.android.oa.ui.activity;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.LifeNumberLockRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LifeData;
import com.victor.android.oa.model.LifeLockData;
import com.victor.android.oa.model.LifeNumberLockData;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.LifeNumberLockParamsData;

import java.util.ArrayList;

/**
 * 预留终身弟子编号：LifeQueryActivity 选中的编号（numberData）每个填写锁定月数，提交 OA.Template.setDisciple
 */
public class LifeNumberReserveActivity extends BaseToolBarActivity {

    /**
     * Extra key under which the caller passes the chosen numbers as a parcelable ArrayList of
     * LifeData.
     */
    public static final String NUMBER_DATA = "numberData";

    @Bind(R.id.ll_life_numbers)
    LinearLayout llLifeNumbers;

    private ArrayList<LifeData> numberList;
    /**
     * Month inputs at the same index as their numbers in numberList; lockNumbers pairs each number
     * with its month by this index.
     */
    private ArrayList<EditText> monthViews;
    private LifeNumberLockRequest lifeNumberLockRequest;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_life_number_reserve);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.money_life_reserve_title));
        // The intent must carry extras holding NUMBER_DATA. An empty list inflates no rows, and a
        // later submit then sends an empty lock list.
        numberList = getIntent().getExtras().getParcelableArrayList(NUMBER_DATA);
        monthViews = new ArrayList<>();
        // 每个编号一行：编号和锁定月数
        for (int i = 0; i < numberList.size(); i++) {
            // The row is inflated against the container but not attached, so it gets the
            // container's layout params; addView attaches it below.
            View item = LayoutInflater.from(this).inflate(R.layout.item_life_number_reserve, llLifeNumbers, false);
            TextView tvLifeCode = (TextView) item.findViewById(R.id.tv_life_code);
            EditText etLockMonth = (EditText) item.findViewById(R.id.et_lock_month);
            tvLifeCode.setText(numberList.get(i).getCode());
            llLifeNumbers.addView(item);
            monthViews.add(etLockMonth);
        }
    }

    private void lockNumbers() {
        ArrayList<LifeNumberLockData> lockList = new ArrayList<>();
        for (int i = 0; i < numberList.size(); i++) {
            String month = monthViews.get(i).getText().toString().trim();
            // 每个编号都要填写大于 0 的月数
            if (month.isEmpty() || Integer.parseInt(month) <= 0) {
                makeToast(getString(R.string.money_life_month_empty));
                return;
            }
            LifeData lifeData = numberList.get(i);
            // The month is stored on the LifeData as well, then copied into the lock entry
            // together with the code.
            lifeData.setMonth(month);
            LifeNumberLockData lockData = new LifeNumberLockData();
            lockData.setCode(lifeData.getCode());
            lockData.setLockMonth(lifeData.getMonth());
            lockList.add(lockData);
        }

        // Each submit builds a new request and keeps it in the field so whenDestroy can cancel it.
        lifeNumberLockRequest = new LifeNumberLockRequest(new DataCallback<Envelope<LifeLockData>>() {
            @Override
            public void onSuccess(Envelope<LifeLockData> envelope) {
                if (envelope.isSuccess()) {
                    makeToast(getString(R.string.submit_success));
                    setResult(RESULT_OK);
                    finish();
                } else {
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int code, String message) {
                makeToast(message);
            }
        });
        LifeNumberLockParamsData paramsData = new LifeNumberLockParamsData();
        paramsData.setUid(LoginUserData.getLoginUser().getId());
        paramsData.setLifeNumberLockList(lockList);
        lifeNumberLockRequest.setParams(new Gson().toJson(paramsData));
        lifeNumberLockRequest.execute(this);
    }

    @Override
    public void whenDestroy() {
        if (lifeNumberLockRequest != null) {
            lifeNumberLockRequest.cancel();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_finish, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Only the finish item submits; every item still goes on to super.
            case R.id.action_finish:
                lockNumbers();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
