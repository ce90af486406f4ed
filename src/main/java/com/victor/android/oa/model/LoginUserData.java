package com.victor.android.oa.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.victor.android.oa.base.tools.PreferenceUtils;

/**
 * The logged-in user, as User.User.login / User.User.loginById return it. saveUser() keeps it as JSON in
 * the preferences, so the splash screen finds it on the next start; getLoginUser() reads it back and
 * caches it until the next saveUser() or logout().
 */
public class LoginUserData {

    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "uid")
    private String uid;

    @SerializedName(value = "pid")
    private String pid;

    @SerializedName(value = "sid")
    private String sid;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "user_name")
    private String userName;

    @SerializedName(value = "mobile")
    private String mobile;

    @SerializedName(value = "company_name")
    private String companyName;

    @SerializedName(value = "department_name")
    private String departmentName;

    /**
     * The role code, read through userStatus().
     */
    @SerializedName(value = "user_status")
    private String userStatus;

    /**
     * The franchise level code, read through userLevel(); "0" is headquarters.
     */
    @SerializedName(value = "level")
    private String level;

    @SerializedName(value = "days_off")
    private String daysOff;

    @SerializedName(value = "portrait")
    private String portrait;

    private static final String TAG_LOGIN_USER = "loginUserSaveTag";

    private static LoginUserData loginUser;

    /**
     * The stored user, or null when nobody is logged in.
     */
    public static LoginUserData getLoginUser() {
        if (loginUser == null) {
            String jsonUser = PreferenceUtils.getString(TAG_LOGIN_USER, "");
            if (!TextUtils.isEmpty(jsonUser)) {
                loginUser = new Gson().fromJson(jsonUser, LoginUserData.class);
            }
        }
        return loginUser;
    }

    /**
     * Stores this user as the logged-in one.
     */
    public void saveUser() {
        PreferenceUtils.putString(TAG_LOGIN_USER, new Gson().toJson(this));
        loginUser = this;
    }

    /**
     * Forgets the stored user.
     */
    public static void logout() {
        PreferenceUtils.putString(TAG_LOGIN_USER, "");
        loginUser = null;
    }

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getPid() {
        return pid;
    }

    public String getSid() {
        return sid;
    }

    public String getName() {
        return name;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getLevel() {
        return level;
    }

    public String getDaysOff() {
        return daysOff;
    }

    public String getPortrait() {
        return portrait;
    }

    public UserStatus userStatus() {
        return UserStatus.getUserStatus(userStatus);
    }

    public UserLevel userLevel() {
        return UserLevel.getUserLevel(level);
    }

    /**
     * The roles, by the user_status code.
     */
    public enum UserStatus {
        SUPER_ADMINISTRATOR("1"),   // 超级管理员
        FRANCHISEE("2"),            // 加盟商
        SALE("3"),                  // 销售
        FINANCIAL("4"),             // 财务
        ADMIN_MANAGER("5"),         // 店长
        EMPLOYEE("6"),              // 员工
        USERTYPEBOSS("7"),          // 股东
        USERTYPEMAINTENANCE("8"),   // 营修人员
        APPROVAL("9"),              // 审批人
        DEFAULT("");

        private String value;

        UserStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Unknown or null codes give DEFAULT.
         */
        public static UserStatus getUserStatus(String value) {
            for (UserStatus item : values()) {
                if (item.getValue().equals(value)) {
                    return item;
                }
            }
            return DEFAULT;
        }
    }

    /**
     * The franchise levels, by the level code.
     */
    public enum UserLevel {
        ADMIN("0"),
        PROVINCE("1"),
        CITY("2"),
        CAREER("3"),
        DEFAULT("");

        private String value;

        UserLevel(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Unknown or null codes give DEFAULT.
         */
        public static UserLevel getUserLevel(String value) {
            for (UserLevel item : values()) {
                if (item.getValue().equals(value)) {
                    return item;
                }
            }
            return DEFAULT;
        }
    }
}
