/*
 * Request body holding just the class id, which Gson writes under "class_id"; it has no getter.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class ClassCheckParamsData {
    @SerializedName(value = "class_id")
    private String classId;

    public void setClassId(String classId) {
        this.classId = classId;
    }
}
