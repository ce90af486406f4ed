/*
 * Shows an expense claim. It replaces the default detail request with one that reads
 * OAAccountDetailData and reads the id from the "id" extra. Its show adds the claim rows through
 * showAccount, then sets up the approval steps and buttons. Subclasses override showAccount to put
 * rows of their own around these.
 */
package com.victor.android.oa.ui.activity;

import com.victor.android.oa.R;
import com.victor.android.oa.base.network.BaseRequest;
import com.victor.android.oa.httprequest.OAAccountNormalDetailRequest;
import com.victor.android.oa.model.OAAccountDetailData;
import com.victor.android.oa.model.params.TypesData;

/**
 * 报销详情: company, reason, items, amount and payee.
 */
public class OAAccountNormalDetailActivity extends OAApprovalDetailsActivity {

    @Override
    protected String idKey() {
        return "id";
    }

    @Override
    protected int titleRes() {
        return R.string.oa_d_title_account;
    }

    @Override
    protected BaseRequest requestDetails(String params) {
        // The default request is replaced, so this callback has to call showApproval itself.
        OAAccountNormalDetailRequest request = new OAAccountNormalDetailRequest(new DetailsCallback<OAAccountDetailData>() {
            @Override
            void show(OAAccountDetailData data) {
                showAccount(data);
                showApproval(data.getOrderStatus(), data.getApproveList());
            }
        });
        request.setRequestParams(params);
        return request;
    }

    protected void showAccount(OAAccountDetailData data) {
        addField(R.string.oa_d_company, data.getCompany());
        addField(R.string.oa_d_account_content, data.getContent());
        if (data.getTypes() != null) {
            StringBuilder items = new StringBuilder(); // one row, an item a line
            for (TypesData item : data.getTypes()) {
                // Each item is formatted by oa_d_account_item_value from its name and money, with
                // a newline only before the second and later items. Two items give "first\nsecond"
                // in one row; a null type list adds no items row at all.
                items.append(items.length() == 0 ? "" : "\n").append(getString(R.string.oa_d_account_item_value, item.getTypeName(), item.getTypeMoney()));
            }
            addField(R.string.oa_d_account_item, items.toString());
        }
        addField(R.string.oa_d_money, data.getMoney());
        addField(R.string.oa_d_capital_money, data.getCapitalMoney());
        addField(R.string.oa_d_bank, data.getBank());
        addField(R.string.oa_d_bank_number, data.getBankNumber());
        addField(R.string.oa_d_remark, data.getRemark());
    }
}
