/*
 * Pairs a display title with an int image and maps the title back to a Title constant by its exact
 * text. The enum holds one constant per title string, and types() runs a linear lookup through it.
 */
package com.victor.android.oa.model;

public class HomePageData {

    private String title;
    private int image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    /**
     * Returns null when the title is null or matches no constant, so callers must check for null
     * before switching on the result.
     */
    public Title types() {
        return Title.getTypeByValue(title);
    }

    /**
     * Constants are grouped by name prefix (ADDED_, QUERY_, STATEMENTS_, OA_); each text must stay
     * unique, because the lookup returns the first match only.
     */
    public enum Title {

        ADDED_APPLY("新建报名"),
        ADDED_CUSTOMER("新建客户"),
        ADDED_CONTRACT("新建合同"),
        ADDED_VISIT("新建拜访"),
        ADDED_PAYMENT("新建打款"),
        ADDED_CALLBACK("新建回访"),
        ADDED_USER("新建用户"),
        ADDED_COMPLAINT("新建投诉"),
        ADDED_HELP("帮助"),
        ADDED_RELATIONSHIP("新建关系"),

        QUERY_REGISTER("报名记录"),
        QUERY_CUSTOMER("客户列表"),
        QUERY_CLASSES("产品列表"),
        QUERY_CONTRACT("合同列表"),
        QUERY_VISIT("拜访记录"),
        QUERY_MEETING("会务记录"),
        QUERY_PAYMENT("打款记录"),
        QUERY_CALLBACK("回访记录"),
        QUERY_USER("客户查重"),
        QUERY_CONSUMPTION("消费记录"),
        QUERY_COMMISSION("提成列表"),
        QUERY_REBATES("返款列表"),
        QUERY_REFUND("退款列表"),
        QUERY_LIFE("终身弟子"),
        QUERY_COMPLAINT("投诉列表"),

        SIGN_IN("学员签到"),
        RELATION_SHIP("人员关系"),

        STATEMENTS_MARKETING("营销报表"),
        STATEMENTS_PROFIT("利润报表"),
        STATEMENTS_PRODUCT("产品报表"),
        STATEMENTS_COST("成本报表"),
        STATEMENTS_REFUND("退款报表"),
        STATEMENTS_PERFORMANCE("业绩热点"),

        OA_NEWS("公告"),
        OA_APPROVAL("审批"),
        OA_CLOCK("考勤"),
        OA_REIMBURSEMENT("报销"),
        OA_PAY("付款"),
        OA_USE("领用"),
        OA_OVERTIME("加班"),
        OA_MEETING("会务"),
        ADDRESS_BOOK("通讯录"),
        OA_APPLICATION("操作申请"),
        OA_OBJECTIVES("业绩目标");

        private String value;

        private Title(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Compares each constant's text with equals in declaration order and returns the first
         * match; the comparison is exact, so a title with a trailing space returns null, and a
         * null value returns null because no text equals null.
         */
        public static Title getTypeByValue(String value) {
            for (Title types : Title.values()) {
                if (types.getValue().equals(value)) {
                    return types;
                }
            }
            return null;
        }
    }
}
