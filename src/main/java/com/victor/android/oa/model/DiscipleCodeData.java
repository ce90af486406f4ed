/*
 * Holds a list of strings that Gson fills from the JSON key "res", exposed through a plain getter
 * and setter pair.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DiscipleCodeData {

    @SerializedName(value = "res")
    private ArrayList<String> discipleCodeList;

    public ArrayList<String> getDiscipleCodeList() {
        return discipleCodeList;
    }

    public void setDiscipleCodeList(ArrayList<String> discipleCodeList) {
        this.discipleCodeList = discipleCodeList;
    }
}
