/*
 * Carries only a contract_id; if it is never set, the object serializes to {} under Gson's
 * defaults.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class RefundMaxPriceParamsData {
    @SerializedName(value = "contract_id")
    private String contractId;

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }
}
