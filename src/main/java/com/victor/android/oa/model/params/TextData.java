/*
 * Holds a single java.io.File in a public field mapped to the key "file", with no accessors.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

import java.io.File;

public class TextData {
    @SerializedName(value = "file")
    public File file;
}
