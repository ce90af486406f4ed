/*
 * Carries one complaint record for Gson, with each Java field mapped to a snake_case JSON key
 * through @SerializedName, plus a list of per-person entries of type ComplaintUsersParamsData.
 * Most accessors only read or write their field. The getters for source, type, subclass, feedback,
 * isUrgent, customerUrge and dataStatus turn a numeric code into a Chinese display label and write
 * that label back into the field. Because of that, call order matters: serialize or read the raw
 * codes before calling these getters, and call the matching setter to restore a code afterwards.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Every scalar value is a String, including codes and ids. A field never set stays null, and with
 * Gson's default settings a null field is left out of the JSON.
 */
public class AddComplaintParamsData {
    @SerializedName(value = "uid")
    private String uid;
    @SerializedName(value = "source")
    private String source;
    @SerializedName(value = "type")
    private String type;
    @SerializedName(value = "creator_name")
    private String creatorName;
    @SerializedName(value = "subclass")
    private String subclass;
    @SerializedName(value = "contents")
    private String contents;
    @SerializedName(value = "feedback")
    private String feedback;
    @SerializedName(value = "is_urgent")
    private String isUrgent;
    @SerializedName(value = "linkman")
    private String linkman;
    @SerializedName(value = "phone")
    private String phone;
    @SerializedName(value = "customer_urge")
    private String customerUrge;
    @SerializedName(value = "remark")
    private String remark;
    @SerializedName(value = "contract_id")
    private String contractId;

    private String id;
    @SerializedName(value = "manage_department")
    private String manageDepartment;
    @SerializedName(value = "manage_uid")
    private String manageUid;
    @SerializedName(value = "manage_name")
    private String manageName;
    @SerializedName(value = "data_status")
    private String dataStatus;
    @SerializedName(value = "type_status")
    private String typeStatus;
    @SerializedName(value = "reply")
    private String reply;
    @SerializedName(value = "replytxt")
    private String replyTxt;
    /**
     * "username" and "user_name" below are two separate keys with separate fields; nothing here
     * keeps them in sync.
     */
    @SerializedName(value = "username")
    private String username;
    /**
     * This field is also unannotated, so its key is "users", written as a JSON array of
     * ComplaintUsersParamsData objects.
     */
    private ArrayList<ComplaintUsersParamsData> users;
    @SerializedName(value = "user_name")
    private String userName;
    @SerializedName(value = "user_id")
    private String userId;
    @SerializedName(value = "department_id")
    private String departmentId;
    @SerializedName(value = "department_name")
    private String departmentName;
    @SerializedName(value = "user_status")
    private String userStatus;
    @SerializedName(value = "user_type")
    private String userType;

    /**
     * This field is unannotated, so its key is "isuser", spelled as the field name.
     */
    private String isuser;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getSource() {
        // Maps the code to a label and stores the label in source: "1" becomes 电话 (telephone), "2"
        // 现场 (on site), "3" 其他 (other). Any other value, including a label that is already mapped,
        // falls through unchanged. A null source makes the switch on String throw
        // NullPointerException, so the key must have been parsed or setSource called first.
        switch (source) {
            case "1":
                source = "电话";
                break;
            case "2":
                source = "现场";
                break;
            case "3":
                source = "其他";
                break;
        }
        return source;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getType() {
        // This works the same way as getSource: "1" to "4" become the partner, course, staff and
        // other complaint labels. The field keeps the label, so a later toJson sends the label
        // instead of the code.
        switch (type) {
            case "1":
                type = "合伙人投诉";
                break;
            case "2":
                type = "课程投诉";
                break;
            case "3":
                type = "工作人员投诉";
                break;
            case "4":
                type = "其他";
                break;
        }
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubclass() {
        // Codes "1" to "4" become 返款, 退款, 转款 and 归属 (return, refund, transfer, attribution).
        // Unmatched values pass through unchanged, and a null field throws NullPointerException as
        // in getSource.
        switch (subclass) {
            case "1":
                subclass = "返款";
                break;
            case "2":
                subclass = "退款";
                break;
            case "3":
                subclass = "转款";
                break;
            case "4":
                subclass = "归属";
                break;
        }
        return subclass;
    }

    public void setSubclass(String subclass) {
        this.subclass = subclass;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getFeedback() {
        // Only "1" (需要, needed) and "2" (不需要, not needed) are mapped; "0" or any other value is
        // returned as is.
        switch (feedback) {
            case "1":
                feedback = "需要";
                break;
            case "2":
                feedback = "不需要";
                break;
        }
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getIsUrgent() {
        // Unlike the other mapped fields, this one starts at "0": "0" becomes 否 (no) and "1"
        // becomes 是 (yes). A second call sees the label, matches no case and returns it, so
        // repeated calls give the same text.
        switch (isUrgent) {
            case "0":
                isUrgent = "否";
                break;
            case "1":
                isUrgent = "是";
                break;
        }
        return isUrgent;
    }

    public void setIsUrgent(String isUrgent) {
        this.isUrgent = isUrgent;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCustomerUrge() {
        // Codes "1" to "3" give the customer-urging, supervisor-urging and customer-feedback
        // labels, and the label is written back into the field like the others.
        switch (customerUrge) {
            case "1":
                customerUrge = "客户催";
                break;
            case "2":
                customerUrge = "主管催";
                break;
            case "3":
                customerUrge = "客户反馈";
                break;
        }
        return customerUrge;
    }

    public void setCustomerUrge(String customerUrge) {
        this.customerUrge = customerUrge;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getManageDepartment() {
        return manageDepartment;
    }

    public void setManageDepartment(String manageDepartment) {
        this.manageDepartment = manageDepartment;
    }

    public String getManageUid() {
        return manageUid;
    }

    public void setManageUid(String manageUid) {
        this.manageUid = manageUid;
    }

    public String getManageName() {
        return manageName;
    }

    public void setManageName(String manageName) {
        this.manageName = manageName;
    }

    public String getDataStatus() {
        // Codes "0" processing, "1" processed, "2" unresolved, "3" assigned. Trace: a record
        // parsed with "3" returns 已分配, and dataStatus now holds 已分配, so setDataStatus must be
        // called to restore a code before the object is sent again.
        switch (dataStatus) {
            case "0":
                dataStatus = "处理中";
                break;
            case "1":
                dataStatus = "已处理";
                break;
            case "2":
                dataStatus = "未解决";
                break;
            case "3":
                dataStatus = "已分配";
                break;
        }
        return dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }

    public String getReplyTxt() {
        return replyTxt;
    }

    public void setReplyTxt(String replyTxt) {
        this.replyTxt = replyTxt;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    /**
     * Returns the stored list itself, so edits made by the caller change this object; the result
     * is null when the key was absent.
     */
    public ArrayList<ComplaintUsersParamsData> getUsers() {
        return users;
    }

    public void setUsers(ArrayList<ComplaintUsersParamsData> users) {
        this.users = users;
    }

    /**
     * Returned raw, unlike the same key in ComplaintUsersParamsData, whose getter maps "0" and "1"
     * to labels.
     */
    public String getTypeStatus() {
        return typeStatus;
    }

    public void setTypeStatus(String typeStatus) {
        this.typeStatus = typeStatus;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIsuser() {
        return isuser;
    }

    public void setIsuser(String isuser) {
        this.isuser = isuser;
    }
}
