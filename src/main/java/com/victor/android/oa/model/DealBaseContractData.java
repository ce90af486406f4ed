/*
 * Gson model of one contract record as received from the server, with most fields kept as raw
 * strings plus one local boolean flag. Three raw codes, status, userstatus and return_status, are
 * turned into nested enums by approvalStatus(), userStatus() and returnStatus(). The label and
 * color getters switch on those enums, so a code the enums do not know shows as an empty label or
 * the normal color. getReturnRatio() and getCreateTime() reformat their fields on read instead of
 * returning them as stored.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;
import com.victor.android.oa.R;

public class DealBaseContractData {

    @SerializedName("id")
    private String id;

    @SerializedName("uid")
    private String uid;

    @SerializedName("pid")
    private String pid;

    @SerializedName("code")
    private String code;

    @SerializedName("party_a")
    private String partyA;

    @SerializedName("party_b")
    private String partyB;

    @SerializedName("return_ratio")
    private String returnRatio;

    @SerializedName("return_amount")
    private String returnAmount;

    @SerializedName("join_status")
    private String joinStatus;

    @SerializedName("mobile")
    private String mobile;

    /**
     * The key strings must match the server's JSON keys exactly, including custome_id and
     * custome_name as spelled. Gson matches keys case-sensitively, so productId below fills only
     * from product_Id with that capital letter.
     */
    @SerializedName("custome_id")
    private String customerId;

    @SerializedName("product_Id")
    private String productId;

    @SerializedName("product_name")
    private String productName;

    @SerializedName("total_price")
    private String totalPrice;

    @SerializedName("amount_price")
    private String amountPrice;

    @SerializedName("refund_price")
    private String refundPrice;

    @SerializedName("bank_return_price")
    private String bankReturnPrice;

    @SerializedName("refresher_price")
    private String refresherPrice;

    @SerializedName("contract_sign_date")
    private String contractSignDate;

    @SerializedName("end_time")
    private String endTime;

    @SerializedName("status")
    private String status;

    @SerializedName("create_time")
    private String createTime;

    @SerializedName("company_name")
    private String companyName;

    @SerializedName("teamname")
    private String teamName;

    @SerializedName("salename")
    private String saleName;

    @SerializedName("custome_name")
    private String customerName;

    @SerializedName("return_status")
    private String returnStatus;

    @SerializedName("userstatus")
    private String userStatus;

    /**
     * Has no annotation, so Gson maps it under the key isCheck; with no such key it stays false.
     * It is read and written through isCheck() and setCheck().
     */
    private boolean isCheck;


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

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPartyA() {
        return partyA;
    }

    public void setPartyA(String partyA) {
        this.partyA = partyA;
    }

    public String getPartyB() {
        return partyB;
    }

    public void setPartyB(String partyB) {
        this.partyB = partyB;
    }

    public String getReturnRatio() {
        // Appends a percent sign on read, so a stored "12" comes back as "12%" and a null field as
        // "null%". The setter expects the bare number, so feeding the getter's result back in
        // would add a second sign.
        return returnRatio + "%";
    }

    public void setReturnRatio(String returnRatio) {
        this.returnRatio = returnRatio;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(String returnAmount) {
        this.returnAmount = returnAmount;
    }

    public String getJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(String joinStatus) {
        this.joinStatus = joinStatus;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getAmountPrice() {
        return amountPrice;
    }

    public void setAmountPrice(String amountPrice) {
        this.amountPrice = amountPrice;
    }

    public String getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(String refundPrice) {
        this.refundPrice = refundPrice;
    }

    public String getBankReturnPrice() {
        return bankReturnPrice;
    }

    public void setBankReturnPrice(String bankReturnPrice) {
        this.bankReturnPrice = bankReturnPrice;
    }

    public String getRefresherPrice() {
        return refresherPrice;
    }

    public void setRefresherPrice(String refresherPrice) {
        this.refresherPrice = refresherPrice;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getContractSignDate() {
        return contractSignDate;
    }

    public void setContractSignDate(String contractSignDate) {
        this.contractSignDate = contractSignDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateTime() {
        // Returns only the text before the first space, so "A B" gives "A" and a value with no
        // space comes back whole; a null field throws NullPointerException.
        return createTime.split(" ")[0];
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getSaleName() {
        return saleName;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * getUserStatus() and getReturnStatus() return display labels, not the codes set here. Use
     * userStatus() and returnStatus() for the parsed enums.
     */
    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public void setReturnStatus(String returnStatus) {
        this.returnStatus = returnStatus;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Maps the raw status code to a label through approvalStatus(). Codes "1", "3", "2" and "4"
     * give the four labels; for example, "3" maps to HAVE_APPROVAL. Any other code, an empty
     * string or null gives an empty string.
     */
    public String getSigningStatus(){
        switch (approvalStatus()){
            case NEED_APPROVAL:
                return "未审批";

            case HAVE_APPROVAL:
                return "已审批";

            case REFUSED:
                return "已拒绝";

            case REFUND:
                return "有退款";
            case DEFAULT:
            default:
                return "";

        }
    }

    /**
     * Codes "1" to "5" each give one contract-type label; an unknown, empty or null code gives an
     * empty string.
     */
    public String getUserStatus(){
        switch (userStatus()){
            case TEENAGER:
                return "青少年客户合同";

            case LIFE:
                return "终身弟子合同";

            case COMPANY:
                return "企业客户合同";

            case JOIN:
                return "合伙合同";

            case INDUSTRY:
                return "渠道合同";

            case DEFAULT:
            default:
                return "";

        }
    }
    /**
     * Codes "1", "2" and "3" give the three labels; anything else falls to the empty label.
     */
    public String getReturnStatus(){
        switch (returnStatus()){
            case NEED_DEAL_BASE:
                return "待出账";

            case REFUSED:
                return "已拒绝";

            case HAVE_DEAL_BASE:
                return "已出账";

            default:
            case DEFAULT:
                return "";
        }
    }
    /**
     * Returns a color resource id from R, not a color value, so the caller must resolve it. "2"
     * gets waring_color and "3" gets calendar_day_text_clock, while "1" and every unknown code
     * share normal_color.
     */
    public int getReturnStatusColor(){
        switch (returnStatus()){
            case NEED_DEAL_BASE:
                return R.color.normal_color;

            case REFUSED:
                return R.color.waring_color;

            case HAVE_DEAL_BASE:
                return R.color.calendar_day_text_clock;

            default:
            case DEFAULT:
                return R.color.normal_color;
        }
    }

    /**
     * Each of these three methods parses its field on every call, so a setter's new value shows at
     * once, with no cache to reset.
     */
    public ApprovalStatus approvalStatus(){
        return ApprovalStatus.getApprovalStatus(status);
    }

    public UserStatus userStatus(){
        return UserStatus.getUserStatus(userStatus);
    }

    public ReturnStatus returnStatus(){
        return  ReturnStatus.getReturnStatus(returnStatus);
    }

    /**
     * Each constant carries the server code it stands for. The codes are not in declaration order:
     * "2" is REFUSED and "3" is HAVE_APPROVAL.
     */
    public enum ApprovalStatus{
        NEED_APPROVAL("1"),
        HAVE_APPROVAL("3"),
        REFUSED("2"),
        REFUND("4"),
        DEFAULT("");

        private String value;
        ApprovalStatus(String value){
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Searches values() in order and returns the first constant whose code equals the
         * argument. A null argument matches none, since equals(null) is false, and so returns
         * DEFAULT; an empty string matches DEFAULT's own code.
         */
        public static ApprovalStatus getApprovalStatus(String value){
            for (ApprovalStatus approvalStatus : values()){
                if(approvalStatus.getValue().equals(value)){
                    return approvalStatus;
                }
            }
            return DEFAULT;
        }
    }
    public enum UserStatus{
        TEENAGER("1"),
        LIFE("2"),
        COMPANY("3"),
        JOIN("4"),
        INDUSTRY("5"),
        DEFAULT("");

        private String value;
        UserStatus(String value){
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Same lookup as getApprovalStatus(): the first matching code wins, otherwise DEFAULT.
         */
        public static UserStatus getUserStatus(String value){
            for (UserStatus userStatus : values()){
                if(userStatus.getValue().equals(value)){
                    return userStatus;
                }
            }
            return DEFAULT;
        }
    }
    /**
     * REFUSED here also uses code "2", but it is a different constant from ApprovalStatus.REFUSED,
     * so the two cannot be compared directly.
     */
    public enum ReturnStatus{
        NEED_DEAL_BASE("1"),
        REFUSED("2"),
        HAVE_DEAL_BASE("3"),
        DEFAULT("");

        private String value;
        ReturnStatus(String value){
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public static ReturnStatus getReturnStatus(String value){
            for (ReturnStatus returnStatus : values()){
                if(returnStatus.getValue().equals(value)){
                    return returnStatus;
                }
            }
            return DEFAULT;
        }
    }
}
