/*
 * A read-only attachment entry parsed by Gson. Only filePath is exposed, and it is returned as the
 * reply gives it, with no path joining here.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

/**
 * The attachment of an announcement (NewsDetailsData.affixJson).
 */
public class OANewsImgData {

    @SerializedName(value = "file_name")
    private String fileName;

    @SerializedName(value = "file_path")
    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}
