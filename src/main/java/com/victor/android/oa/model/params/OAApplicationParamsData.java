/*
 * Carries a type, a free-text content and a uid. Gson writes each under its annotated key and, by
 * default, drops any field left null.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class OAApplicationParamsData {
    @SerializedName(value = "content")
    private String content;
    @SerializedName(value = "type")
    private String type;
    @SerializedName(value = "uid")
    private String uid;

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
