/*
 * Shows the contract codes passed in as one comma-separated intent extra as a list, and opens the
 * contract details screen for a tapped code. onCreate inflates the layout and binds
 * rvContractCode, and onPostCreate's initView then uses that bound view. A tap forwards the tapped
 * code, the stored payer uid and an empty contract id.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.ui.adapter.DealBaseContractCodeAdapter;

public class DealBaseContractCodeActivity extends BaseToolBarActivity {
    @Bind(R.id.rv_contract_code)
    RecyclerView rvContractCode;
    /**
     * Extra keys that a caller must put in the starting intent: the comma-separated codes and the
     * payer uid.
     */
    public static final String CONTRACT_CODE = "contractCode";
    public static final String PAY_UID = "payUid";
    private String[] contractArray;
    private LinearLayoutManager linearLayoutManager;
    private DealBaseContractCodeAdapter dealBaseContractCodeAdapter;
    /**
     * Read in initView and kept so the click listener can pass it on with each tapped code.
     */
    private String uid;

    @Override
    public void onCreate() {
        setContentView(R.layout.act_deal_base_contract_code);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    @Override
    public void whenDestroy() {

    }

    private void initView() {
        setToolTitle(getString(R.string.base_code_details));
        String contractCode = getIntent().getExtras().getString(CONTRACT_CODE);
        uid = getIntent().getExtras().getString(PAY_UID);
        // A null or empty code string closes the screen at once with no list. Otherwise the string
        // is split, so "A,B" gives two rows and "A,B," also gives two, because String.split drops
        // trailing empty strings.
        if (TextUtils.isEmpty(contractCode)) {
            finish();
        } else {
            // Codes arrive as one comma-separated string
            contractArray = contractCode.split(",");
            linearLayoutManager = new LinearLayoutManager(this);
            rvContractCode.setHasFixedSize(true);
            rvContractCode.setLayoutManager(linearLayoutManager);
            // Draws a vertical-list divider between rows using the shape_divider_bg drawable.
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_divider_bg));
            rvContractCode.addItemDecoration(dividerItemDecoration);
            dealBaseContractCodeAdapter = new DealBaseContractCodeAdapter(this, contractArray);
            rvContractCode.setAdapter(dealBaseContractCodeAdapter);
            dealBaseContractCodeAdapter.setOnItemClickListener(new DealBaseContractCodeAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, String data, int position) {
                    Intent intent = new Intent(DealBaseContractCodeActivity.this, DealBaseContractDetailsActivity.class);
                    // The id is left empty on purpose: the details screen queries by id only when
                    // the code it receives is empty, so here it always looks up by the tapped
                    // code.
                    intent.putExtra(DealBaseContractDetailsActivity.CONTRACT_ID, "");
                    intent.putExtra(DealBaseContractDetailsActivity.UID, uid);
                    intent.putExtra(DealBaseContractDetailsActivity.CONTRACT_CODE, data);
                    startActivity(intent);
                }
            });
        }
    }
}
