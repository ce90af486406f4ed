/*
 * Filters by customer id, product id, status and a free-form filter String, with no paging keys.
 * Under Gson's defaults each filter is sent only if it was set.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class TicketParamsData {
    /**
     * The key is custome_id as spelled; the field name does not affect the JSON.
     */
    @SerializedName(value = "custome_id")
    private String customerId;
    @SerializedName(value = "filter")
    private String filter;
    @SerializedName(value = "product_id")
    private String productId;
    @SerializedName(value = "status")
    private String status;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
