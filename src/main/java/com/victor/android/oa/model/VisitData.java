/*
 * Holds one visit record parsed by Gson and turns its stored codes into display text. The
 * visit-type and result codes stay as raw strings. getVisitStatus, getResultStatus and
 * getResultColor each pass them through visitStatus() or resultStatus(), which look them up in the
 * nested enums, and then switch on the constant. getStatus returns its field unchanged, and
 * getCreateTime trims the stored time.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;
import com.victor.android.oa.R;

public class VisitData {
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "uid")
    private String uid;
    @SerializedName(value = "custome_id")
    private String customerId;
    @SerializedName(value = "visit_status")
    private String visitStatus;
    @SerializedName(value = "result_status")
    private String resultStatus;
    @SerializedName(value = "visit_address")
    private String visitAddress;
    @SerializedName(value = "visit_start_time")
    private String visitStartTime;
    @SerializedName(value = "visit_end_time")
    private String visitEndTime;
    @SerializedName(value = "remark")
    private String remark;
    @SerializedName(value = "status")
    private String status;
    @SerializedName(value = "create_time")
    private String createTime;
    @SerializedName(value = "custome_name")
    private String customerName;
    @SerializedName(value = "duration_time")
    private String durationTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Returns a Chinese label, not the stored code. "1" TEL, "2" CALLBACK_TEL, "3" HOME and "4"
     * CALLBACK_HOME each get a label. Any other code, null included, lands on DEFAULT and gives an
     * empty string. The raw code can only be read through visitStatus().
     */
    public String getVisitStatus() {
        String statusStr = "";
        switch (visitStatus()) {
            case TEL:
                statusStr = "电话拜访";
                break;
            case HOME:
                statusStr = "上门拜访";
                break;
            case CALLBACK_TEL:
                statusStr = "电话回访";
                break;
            case CALLBACK_HOME:
                statusStr = "上门回访";
                break;
        }
        return statusStr;
    }

    public void setVisitStatus(String visitStatus) {
        this.visitStatus = visitStatus;
    }

    /**
     * Same pattern for the outcome code: "1" and "2" get labels through SUCCESS and CONTINUE, and
     * anything else gives an empty string.
     */
    public String getResultStatus() {
        String statusStr = "";
        switch (resultStatus()) {
            case SUCCESS:
                statusStr = "达成目标";
                break;
            case CONTINUE:
                statusStr = "继续跟进";
                break;
        }
        return statusStr;
    }

    /**
     * Returns a color resource id, not a color. SUCCESS and DEFAULT both stay orange, and only
     * CONTINUE, code "2", picks red.
     */
    public int getResultColor() {
        int resultColorRes = R.color.material_light_ordange;
        switch (resultStatus()) {
            case SUCCESS:
                resultColorRes = R.color.material_light_ordange;
                break;
            case CONTINUE:
                resultColorRes = R.color.material_light_red;
                break;
        }
        return resultColorRes;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getVisitAddress() {
        return visitAddress;
    }

    public void setVisitAddress(String visitAddress) {
        this.visitAddress = visitAddress;
    }

    public String getVisitStartTime() {
        return visitStartTime;
    }

    public void setVisitStartTime(String visitStartTime) {
        this.visitStartTime = visitStartTime;
    }

    public String getVisitEndTime() {
        return visitEndTime;
    }

    public void setVisitEndTime(String visitEndTime) {
        this.visitEndTime = visitEndTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the text before the first space, so "D 10:20" gives "D". createTime must be non-null
     * because split is called on it directly.
     */
    public String getCreateTime() {
        return createTime.split(" ")[0];
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(String durationTime) {
        this.durationTime = durationTime;
    }

    /**
     * getResultStatus scans these constants in declaration order and returns the first exact
     * string match, or DEFAULT otherwise. null never matches because String.equals(null) is false.
     */
    public enum ResultStatus {
        SUCCESS("1"),
        CONTINUE("2"),
        DEFAULT("");

        private String value;
        ResultStatus(String value) {
            this.value = value;
        }
        public String getValue() { return this.value; }
        public static ResultStatus getResultStatus(String value) {
                for (ResultStatus status : values()) {
                    if(status.getValue().equals(value)) {
                        return status;
                    }
                }
            return DEFAULT;
        }
    }

    /**
     * The code strings do not follow declaration order (CALLBACK_TEL is "2" and HOME is "3"), so
     * convert by value, never by ordinal. getVisitStatus falls back to DEFAULT in the same way as
     * the result lookup.
     */
    public enum VisitStatus {
        TEL("1"),
        CALLBACK_TEL("2"),
        HOME("3"),
        CALLBACK_HOME("4"),
        DEFAULT("");

        private String value;
        VisitStatus(String value) {
            this.value = value;
        }
        public String getValue() { return this.value; }
        public static VisitStatus getVisitStatus(String value) {
            for (VisitStatus status : values()) {
                if(status.getValue().equals(value)) {
                    return status;
                }
            }
            return DEFAULT;
        }
    }
    /**
     * Both converters rerun the enum scan on every call, so a setter's new code shows up at once
     * in the label and color getters.
     */
    public ResultStatus resultStatus() {
        return ResultStatus.getResultStatus(resultStatus);
    }

    public VisitStatus visitStatus() {
        return VisitStatus.getVisitStatus(visitStatus);
    }
}
