package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.DateUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.OAHistoryTargetRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.HistoryTargetData;
import com.victor.android.oa.model.params.AddressBookParamsData;

import java.util.ArrayList;

/**
 * 历史目标: the targets set for the user in the "uid" extra (Statement.Index.getVictorLowList). With enterType "1" (edit,
 * from OAPerformanceActivity) a row opens AddTargetActivity on that target; a change returns RESULT_OK.
 */
public class TargetHistoryActivity extends BaseToolBarActivity implements View.OnClickListener {
    @Bind(R.id.llTargetHistory)
    LinearLayout llTargetHistory;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    private String uid;
    private boolean edit;
    private OAHistoryTargetRequest request;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_target_history);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        uid = getIntent().getStringExtra("uid");
        edit = "1".equals(getIntent().getStringExtra("enterType"));
        setToolTitle(getString(edit ? R.string.oa_target_edit : R.string.oa_target_history));
        getData();
    }

    private void getData() {
        request = new OAHistoryTargetRequest(new DataCallback<Envelope<ArrayList<HistoryTargetData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<HistoryTargetData>> envelope) {
                llTargetHistory.removeAllViews();
                if (envelope.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    for (HistoryTargetData target : envelope.data) {
                        TextView item = (TextView) getLayoutInflater().inflate(R.layout.item_target_history, llTargetHistory, false);
                        item.setText(getString(R.string.oa_target_history_item, DateUtils.timestampToDate(target.getCreateTime()),
                                target.getMonth(), target.getQuarter(), target.getYears()));
                        if (edit) {
                            item.setTag(target.getId());
                            item.setOnClickListener(TargetHistoryActivity.this);
                        }
                        llTargetHistory.addView(item);
                    }
                } else if (envelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {//没有数据
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                makeToast(errorMessage);
            }
        });
        AddressBookParamsData params = new AddressBookParamsData();
        params.setUid(uid);
        request.setParams(new Gson().toJson(params));
        request.execute(this);
    }

    @Override
    public void onClick(View v) {
        startActivityForResult(new Intent(this, AddTargetActivity.class).putExtra("enterType", "1")
                .putExtra("id", (String) v.getTag()), 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            getData();
        }
    }

    @Override
    public void whenDestroy() {
        if (request != null) {
            request.cancel();
        }
    }
}
