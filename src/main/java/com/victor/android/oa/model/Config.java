/*
 * Holds the update configuration read from the server (description, title, APK link, version name,
 * a string list and web link data) and stores it as Gson JSON in preferences. saveConfig() writes
 * the whole object under one key and clears the static cache. The next getLocalConfig() then
 * parses the saved JSON once and returns that cached instance until the cache is cleared again.
 * isNeedUpdate() and isServerVersionHigher() compare the stored version name with the installed
 * one from SystemUtils, and getFileName() builds the download file name from the same version
 * name.
 */
package com.victor.android.oa.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.victor.android.oa.VictorOAApplication;
import com.victor.android.oa.base.tools.PreferenceUtils;
import com.victor.android.oa.base.tools.SystemUtils;

import java.util.ArrayList;

public class Config {

    @SerializedName("description")
    private String description;

    @SerializedName("title")
    private String title;

    @SerializedName("apk")
    private String apkUrl;

    @SerializedName("name")
    private String versionName;

    @SerializedName("macList")
    private ArrayList<String> macList;

    @SerializedName("weblink")
    private WebLinkData webLinkData;

    /**
     * getFileName() fills the %s with versionName. This is an instance field that is neither
     * static nor transient, so it is also written into the JSON that saveConfig() stores.
     */
    private final String SAVED_FILE_NAME = "示例应用%s.apk";

    private static final String TAG_CONFIG = "configSaveTag";


    /**
     * Process-wide cache for getLocalConfig(). Because it is static, Gson leaves it out of the
     * saved JSON.
     */
    private static Config config;

    public WebLinkData getWebLinkData() {
        return webLinkData;
    }

    public void setWebLinkData(WebLinkData webLinkData) {
        this.webLinkData = webLinkData;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public ArrayList<String> getMacList() {
        return macList;
    }

    public void setMacList(ArrayList<String> macList) {
        this.macList = macList;
    }

    /**
     * True only when the server name is non-empty, the installed name does not end with it, and
     * isServerVersionHigher() holds. The empty check must run first, because isServerVersionHigher()
     * would throw NumberFormatException on an empty name.
     */
    public boolean isNeedUpdate(){
        String currentVersionName = SystemUtils.getVersionName(VictorOAApplication.getInstance());
        return (!TextUtils.isEmpty(versionName))&&
                (!currentVersionName.endsWith(versionName))&&isServerVersionHigher();
    }

    /**
     * Compares the two names part by part as numbers, a missing part counting as 0. For example,
     * server "1.10" is higher than installed "1.9", and "1.2.0" is not higher than "1.2". A part
     * that is not a number throws NumberFormatException.
     */
    public boolean isServerVersionHigher(){
        // The dot is escaped because split() takes a regular expression, and a bare dot would
        // match every character and leave no parts.
        String[] currentParts = SystemUtils.getVersionName(VictorOAApplication.getInstance()).split("\\.");
        String[] serverParts = versionName.split("\\.");
        for (int i = 0; i < Math.max(currentParts.length, serverParts.length); i++) {
            int currentPart = i < currentParts.length ? Integer.parseInt(currentParts[i]) : 0;
            int serverPart = i < serverParts.length ? Integer.parseInt(serverParts[i]) : 0;
            if (serverPart != currentPart) {
                return serverPart > currentPart;
            }
        }
        return false;
    }
    public String getFileName(){
        // For a versionName of "1.2", the result is the pattern with "1.2" in place of %s, still
        // ending in ".apk"; a null versionName puts "null" there.
        return String.format(SAVED_FILE_NAME, versionName);
    }

    public static void clearCache(){
        config = null;
    }
    /**
     * Returns false, writing nothing, only if the JSON is empty. Clearing the cache after the
     * write stops getLocalConfig() from returning an instance from before this save.
     */
    public boolean saveConfig(){
        Gson gson = new Gson();
        String jsonConfig = gson.toJson(this);
        if (!TextUtils.isEmpty(jsonConfig)) {
            PreferenceUtils.putString(TAG_CONFIG, jsonConfig);
            clearCache();
            return true;
        }else{
            return false;
        }
    }
    /**
     * Returns null without caching when nothing is saved, so callers must handle null, and a later
     * save is still picked up. After a save, the result is a new object parsed from preferences,
     * not the instance saveConfig() ran on.
     */
    public static Config getLocalConfig(){
        if(config == null){
            String jsonConfig = PreferenceUtils.getString(TAG_CONFIG, "");
            if (!TextUtils.isEmpty(jsonConfig)) {
                Gson gson = new Gson();
                config = gson.fromJson(jsonConfig, Config.class);
                return config;
            }else{
                return null;
            }
        }else{
            return config;
        }
    }

}
