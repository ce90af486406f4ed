/*
 * Holds one person's entry in a complaint's users list, serialized by Gson under snake_case keys;
 * only the status getter does more than read or write its field.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class ComplaintUsersParamsData {
    @SerializedName(value = "username")
    private String username;
    @SerializedName(value = "uid")
    private String uid;
    @SerializedName(value = "type_status")
    private String type_status;
    @SerializedName(value = "reply")
    private String reply;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Builds the label in a local variable, so type_status keeps its code: "0" gives 处理中
     * (processing), "1" gives 已处理 (processed), and anything else is returned as is. A null
     * type_status throws NullPointerException in the switch, and calling this getter twice is
     * harmless.
     */
    public String getType_status() {
        String s;
        switch (type_status){
            case "0":
                s = "处理中";
                break;
            case "1":
                s = "已处理";
                break;
            default:
                s = type_status;
                break;
        }
        return s;
    }

    public void setType_status(String type_status) {
        this.type_status = type_status;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }
}
