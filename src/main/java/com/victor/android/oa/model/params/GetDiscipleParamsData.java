/*
 * Wraps a single lookup value for Gson; the Java name discipleCode is sent under the key "code".
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class GetDiscipleParamsData {
    @SerializedName(value = "code")
    private String discipleCode;

    public String getDiscipleCode() {
        return discipleCode;
    }

    public void setDiscipleCode(String discipleCode) {
        this.discipleCode = discipleCode;
    }
}
