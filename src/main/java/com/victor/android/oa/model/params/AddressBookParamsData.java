/*
 * Request body for an address-book call: callers set id, key and uid, and Gson writes each under
 * its annotated key. It has setters only, so it is write-only.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class AddressBookParamsData {
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "key")
    private String key;
    @SerializedName(value = "uid")
    private String uid;

    public void setId(String id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
