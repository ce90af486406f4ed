/*
 * Maps one approval list row from JSON and turns its raw type code into an ApplyType through
 * applyType(), so callers switch on the enum instead of comparing strings.
 * OAMyStartApprovalListData extends it and adds nothing.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

/**
 * One approval of the "for me" / "already" approval lists. type is the kind of application.
 */
public class OAApprovalListData {

    @SerializedName(value = "id")
    private String id;

    /**
     * No getter exposes this code; it is read only through applyType().
     */
    @SerializedName(value = "type")
    private String type;

    @SerializedName(value = "user_name")
    private String userName;

    @SerializedName(value = "approval_name")
    private String approvalName;

    @SerializedName(value = "create_time")
    private String createTime;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getApprovalName() {
        return approvalName;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Converts on each call rather than caching. For example, type "6" gives ACCOUNT and "9" gives
     * DEFAULT.
     */
    public ApplyType applyType() {
        return ApplyType.getApplyType(type);
    }

    /**
     * The application kinds, by the "type" code.
     */
    public enum ApplyType {
        LEAVE("1"),
        BUSINESS_NORMAL("2"),
        BUSINESS_LESSON("3"),
        OVERTIME("4"),
        LIFE_NUMBER("5"),
        ACCOUNT("6"),
        ACCOUNT_TRIP("7"),
        APPLICATION("8"),
        DEFAULT("");

        private String value;

        ApplyType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Unknown or null codes give DEFAULT.
         */
        public static ApplyType getApplyType(String value) {
            // Walks the constants in declaration order and calls equals on each constant's code,
            // so a null argument fails every comparison instead of throwing.
            for (ApplyType item : values()) {
                if (item.getValue().equals(value)) {
                    return item;
                }
            }
            return DEFAULT;
        }
    }
}
