/*
 * Detail of one application: Gson fills its id, department, creation time, type, content, order
 * status and a list of approval steps. applyType maps the raw orderStatus string to an ApplyType
 * constant, and showApprovalButton turns that constant into a yes or no flag.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OAApplicationDetailData {

    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "department_name")
    private String departmentName;
    @SerializedName(value = "create_time")
    private String createTime;
    /**
     * Filled from the JSON key "users"; each entry is one OAApplyDetailApproveData step that
     * carries its own status.
     */
    @SerializedName(value = "users")
    private ArrayList<OAApplyDetailApproveData> approveList;
    @SerializedName(value = "type")
    private String type;
    @SerializedName(value = "content")
    private String content;
    @SerializedName(value = "order_status")
    private String orderStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public ArrayList<OAApplyDetailApproveData> getApproveList() {
        return approveList;
    }

    public void setApproveList(ArrayList<OAApplyDetailApproveData> approveList) {
        this.approveList = approveList;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * True only for UNTREATED ("0") and WAITING ("1"); e.g. orderStatus "2" maps to AGREE and
     * gives false, and a null or unknown status maps to DEFAULT and also gives false.
     */
    public boolean showApprovalButton() {
        boolean result = false;
        switch (applyType()) {
            case UNTREATED:
            case WAITING:
                result = true;
                break;
        }
        return result;
    }

    /**
     * Never returns null, since getApplyType falls back to DEFAULT; the switch in
     * showApprovalButton relies on that.
     */
    public ApplyType applyType() {
        return ApplyType.getApplyType(orderStatus);
    }

    public enum ApplyType {
        /**
         * 未处理
         */
        UNTREATED("0"),
        /**
         * 审批中
         */
        WAITING("1"),
        /**
         * 已同意
         */
        AGREE("2"),
        /**
         * 已反对
         */
        REJECT("3"),
        /**
         * 已撤销
         */
        REVOCATION("4"),


        DEFAULT("");

        private String value;

        private ApplyType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Exact string match over the constants in declaration order; "4" yields REVOCATION, while
         * null, "5" or "" all yield DEFAULT.
         */
        public static ApplyType getApplyType(String value) {
            for (ApplyType types : ApplyType.values()) {
                if (types.getValue().equals(value)) {
                    return types;
                }
            }
            return DEFAULT;
        }
    }
}
