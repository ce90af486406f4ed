/*
 * Request body naming one enrolment record by id together with a uid, both set by callers and
 * written by Gson as text.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class ClassEnrollDetailsParamsData {
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "uid")
    private String uid;

    public void setId(String id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
