/*
 * Lets the user pick a code from a grid fetched from a server, filtered by the text in a search
 * box, and hands it back to the caller. initView starts an unfiltered fetch. After that, each text
 * change sends a new request, and the request still held is cancelled first. The callback replaces
 * the grid's contents. A tap puts the chosen string into the result under RESULT_DATA and closes
 * the screen.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.GetDiscipleCodeRequest;
import com.victor.android.oa.model.DiscipleCodeData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.params.GetDiscipleParamsData;
import com.victor.android.oa.ui.adapter.SelectDiscipleAdapter;

import java.util.ArrayList;

/**
 * 师傅选择列表
 */
public class SelectDiscipleCodeActivity extends BaseToolBarActivity
        implements AdapterView.OnItemClickListener {

    public static final int DISCIPLE_REQUEST_CODE = 300;
    /**
     * The result extra key under which onItemClick stores the picked code string.
     */
    public static final String RESULT_DATA = "resultData";

    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.gv_disciple)
    GridView gvDisciple;

    private SelectDiscipleAdapter selectDiscipleAdapter;
    /**
     * This is the list the adapter was built with; responses clear and refill it in place, and
     * onItemClick reads from it by position.
     */
    private ArrayList<String> discipleCodeList;

    private GetDiscipleCodeRequest getDiscipleCodeRequest;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_select_disciple_code);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.attestation_master));

        // The first fetch passes null, which TextUtils.isEmpty treats as empty, so no code filter
        // is set.
        getDiscipleData(null);

        discipleCodeList = new ArrayList<>();
        selectDiscipleAdapter = new SelectDiscipleAdapter(this, discipleCodeList);
        gvDisciple.setOnItemClickListener(this);
        gvDisciple.setAdapter(selectDiscipleAdapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //搜索师傅信息

                getDiscipleData(s.toString());
            }
        });
    }

    private void getDiscipleData(String search) {
        // Cancelling the held request before replacing it means whenDestroy only has to cancel the
        // newest one.
        if (getDiscipleCodeRequest != null) getDiscipleCodeRequest.cancel();
        getDiscipleCodeRequest = new GetDiscipleCodeRequest(new DataCallback<Envelope<DiscipleCodeData>>() {
            @Override
            public void onSuccess(Envelope<DiscipleCodeData> envelope) {
                if (envelope.isSuccess()) {
                    // Replaces the grid contents with the returned codes, inside the same list
                    // object the adapter holds.
                    discipleCodeList.clear();
                    DiscipleCodeData discipleCodeData = envelope.data;
                    discipleCodeList.addAll(discipleCodeData.getDiscipleCodeList());
                    selectDiscipleAdapter.notifyDataSetChanged();

                } else {
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int statusCode, String message) {
                makeToast(message);
            }
        });

        GetDiscipleParamsData getDiscipleParamsData = new GetDiscipleParamsData();
        // An empty or null search leaves the code unset on the params object.
        if (!TextUtils.isEmpty(search)) {
            getDiscipleParamsData.setDiscipleCode(search);
        }
        String params = new Gson().toJson(getDiscipleParamsData);
        getDiscipleCodeRequest.setParams(params);
        getDiscipleCodeRequest.execute(null);
    }

    @Override
    public void whenDestroy() {
        if (getDiscipleCodeRequest != null) getDiscipleCodeRequest.cancel();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Returns the tapped code with RESULT_OK and finishes, so a caller that started this
        // screen for a result receives the code in onActivityResult.
        Intent intent = new Intent();
        intent.putExtra(RESULT_DATA, discipleCodeList.get(position));
        setResult(RESULT_OK, intent);
        finish();
    }
}
