/*
 * Gson-mapped holder for a single string read from the "marketing_url" key, with a plain getter
 * and setter.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

public class WebLinkData {
    @SerializedName(value = "marketing_url")
    private String marketingUrl;

    public String getMarketingUrl() {
        return marketingUrl;
    }

    public void setMarketingUrl(String marketingUrl) {
        this.marketingUrl = marketingUrl;
    }
}
