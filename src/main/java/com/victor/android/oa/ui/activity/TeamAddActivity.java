package com.victor.android.oa.ui.activity;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.TeamAddRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.TeamAddParamsData;

/**
 * 添加团队：成功后 RESULT_OK，团队管理列表重新加载
 */
public class TeamAddActivity extends BaseToolBarActivity {

    @Bind(R.id.et_team_name)
    EditText etTeamName;

    private TeamAddRequest teamAddRequest;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_team_add);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        setToolTitle(getString(R.string.money_team_add_title));
    }

    private void addTeam() {
        String name = etTeamName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            makeToast(getString(R.string.money_team_name_empty));
            return;
        }
        teamAddRequest = new TeamAddRequest(new DataCallback<Envelope>() {
            @Override
            public void onSuccess(Envelope envelope) {
                if (envelope.isSuccess()) {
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
        TeamAddParamsData paramsData = new TeamAddParamsData();
        paramsData.setUid(LoginUserData.getLoginUser().getId());
        paramsData.setName(name);
        teamAddRequest.setParams(new Gson().toJson(paramsData));
        teamAddRequest.execute(this);
    }

    @Override
    public void whenDestroy() {
        if (teamAddRequest != null) {
            teamAddRequest.cancel();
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
            case R.id.action_finish:
                addTeam();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
