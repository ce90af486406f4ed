/*
 * Collects the fields of a customer record into one object that Gson turns into a flat JSON body,
 * one key per annotated field. Every field is a String, so dates, codes and flags such as is_main
 * or gender travel as quoted text and no format is checked here. Callers fill whichever fields
 * apply and leave the rest null, which Gson's default settings leave out of the output.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class CreateCustomerParamsData {
    @SerializedName(value = "ascription_id")
    private String ascriptionId;
    /**
     * birthday sits beside start_birthday and end_birthday; all three are independent Strings, and
     * nothing here checks that they parse as dates or that the start comes before the end.
     */
    @SerializedName(value = "birthday")
    private String birthday;
    @SerializedName(value = "character")
    private String character;
    @SerializedName(value = "city")
    private String city;
    @SerializedName(value = "company_name")
    private String companyName;
    /**
     * constellation and zodiac are stored separately from birthday; nothing here derives them from
     * the date, so the caller keeps them consistent.
     */
    @SerializedName(value = "constellation")
    private String constellation;
    /**
     * The Java names current_state, custome_remark and custome_source mirror their wire keys,
     * which is why their setters are setCurrent_state, setCustome_remark and setCustome_source; a
     * rename must leave the annotations unchanged.
     */
    @SerializedName(value = "current_state")
    private String current_state;
    @SerializedName(value = "custome_remark")
    private String custome_remark;
    @SerializedName(value = "custome_source")
    private String custome_source;
    @SerializedName(value = "disciple_code")
    private String discipleCode;
    @SerializedName(value = "district")
    private String district;
    @SerializedName(value = "email")
    private String email;
    @SerializedName(value = "end_birthday")
    private String endBirthday;
    @SerializedName(value = "father_job")
    private String fatherJob;
    /**
     * mobile, father_mobile and mother_mobile are Strings, so leading zeros or a leading plus sign
     * survive serialization, which a numeric field would lose.
     */
    @SerializedName(value = "father_mobile")
    private String fatherMobile;
    @SerializedName(value = "father_name")
    private String fatherName;
    @SerializedName(value = "first_tutor")
    private String firstTutor;
    @SerializedName(value = "gender")
    private String gender;
    @SerializedName(value = "grade")
    private String grade;
    @SerializedName(value = "id")
    private String id;
    /**
     * id_card and passport are separate optional keys; nothing in this class requires one or the
     * other.
     */
    @SerializedName(value = "id_card")
    private String idCard;
    /**
     * is_main is a String, not a boolean, so the JSON carries whatever text the caller sets
     * instead of true or false.
     */
    @SerializedName(value = "is_main")
    private String isMain;
    @SerializedName(value = "mobile")
    private String mobile;
    @SerializedName(value = "mother_job")
    private String motherJob;
    @SerializedName(value = "mother_mobile")
    private String motherMobile;
    @SerializedName(value = "mother_name")
    private String motherName;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "passport")
    private String passport;
    @SerializedName(value = "pid")
    private String pid;
    @SerializedName(value = "province")
    private String province;
    @SerializedName(value = "school")
    private String school;
    @SerializedName(value = "service_mode")
    private String serviceMode;
    @SerializedName(value = "service_time")
    private String serviceTime;
    @SerializedName(value = "start_birthday")
    private String startBirthday;
    @SerializedName(value = "uid")
    private String uid;
    @SerializedName(value = "user_status")
    private String userStatus;
    @SerializedName(value = "zodiac")
    private String zodiac;
    /**
     * Channel (industry) customers from CustomerChannelActivity: channel source, the category and
     * industry picked in SelectCategoryActivity / SelectIndustryActivity, and turnover.
     */
    @SerializedName(value = "channel")
    private String channel;
    @SerializedName(value = "first_industry")
    private String firstIndustry;
    @SerializedName(value = "second_industry")
    private String secondIndustry;
    @SerializedName(value = "turnover")
    private String turnover;

    /**
     * Each setter only assigns its field; none trims, validates or copies, and calling one twice
     * keeps just the last value.
     */
    public void setAscriptionId(String ascriptionId) {
        this.ascriptionId = ascriptionId;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setCurrent_state(String current_state) {
        this.current_state = current_state;
    }

    public void setCustome_remark(String custome_remark) {
        this.custome_remark = custome_remark;
    }

    public void setCustome_source(String custome_source) {
        this.custome_source = custome_source;
    }

    public void setDiscipleCode(String discipleCode) {
        this.discipleCode = discipleCode;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEndBirthday(String endBirthday) {
        this.endBirthday = endBirthday;
    }

    public void setFatherJob(String fatherJob) {
        this.fatherJob = fatherJob;
    }

    public void setFatherMobile(String fatherMobile) {
        this.fatherMobile = fatherMobile;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setFirstTutor(String firstTutor) {
        this.firstTutor = firstTutor;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMotherJob(String motherJob) {
        this.motherJob = motherJob;
    }

    public void setMotherMobile(String motherMobile) {
        this.motherMobile = motherMobile;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setServiceMode(String serviceMode) {
        this.serviceMode = serviceMode;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public void setStartBirthday(String startBirthday) {
        this.startBirthday = startBirthday;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public void setZodiac(String zodiac) {
        this.zodiac = zodiac;
    }

    /**
     * These four channel setters work like the others: a value left unset stays null, so under
     * Gson's default null handling its key is absent from the body.
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setFirstIndustry(String firstIndustry) {
        this.firstIndustry = firstIndustry;
    }

    public void setSecondIndustry(String secondIndustry) {
        this.secondIndustry = secondIndustry;
    }

    public void setTurnover(String turnover) {
        this.turnover = turnover;
    }
}
