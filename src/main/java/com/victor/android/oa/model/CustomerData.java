/*
 * Holds one customer as parsed from JSON by Gson, where each field's @SerializedName key, not its
 * Java name, decides what it receives. The class implements Parcelable so a whole customer can be
 * put into an Intent or Bundle: writeToParcel flattens the fields in a fixed order, and CREATOR
 * rebuilds them through the Parcel constructor, which must read back in exactly that order. Apart
 * from select, the fields are set only by parsing or unparcelling. getSigning, getSigningColor and
 * status() turn the raw sign_status and user_status codes into a display label, a color resource
 * and a Status value.
 */
package com.victor.android.oa.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.victor.android.oa.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A customer (lists and details). userStatus is the customer type code ("1" teenager, "2" life, "3" company,
 * "4" join, "5" industry), read through status(); status is the customer state sent back to the lists;
 * select is "1" when the row is checked in a picker.
 */
public class CustomerData implements Parcelable {

    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "name")
    private String name;

    /**
     * The server key is spelled custome_name, so only a key with that exact spelling fills
     * customerName; renaming the Java field is harmless, but changing the key string breaks
     * parsing.
     */
    @SerializedName(value = "custome_name")
    private String customerName;

    @SerializedName(value = "gender")
    private String gender;

    @SerializedName(value = "mobile")
    private String mobile;

    @SerializedName(value = "email")
    private String email;

    @SerializedName(value = "birthday")
    private String birthday;

    @SerializedName(value = "start_birthday")
    private String startBirthday;

    @SerializedName(value = "end_birthday")
    private String endBirthday;

    @SerializedName(value = "certificate")
    private String certificate;

    @SerializedName(value = "passport")
    private String passport;

    @SerializedName(value = "province")
    private String province;

    @SerializedName(value = "city")
    private String city;

    @SerializedName(value = "district")
    private String district;

    @SerializedName(value = "address")
    private String address;

    @SerializedName(value = "home_address")
    private String homeAddress;

    @SerializedName(value = "company_name")
    private String companyName;

    @SerializedName(value = "channel")
    private String channel;

    @SerializedName(value = "second_industry")
    private String secondIndustry;

    @SerializedName(value = "turnover")
    private String turnover;

    @SerializedName(value = "character")
    private String character;

    @SerializedName(value = "constellation")
    private String constellation;

    @SerializedName(value = "zodiac")
    private String zodiac;

    @SerializedName(value = "school")
    private String school;

    @SerializedName(value = "grade")
    private String grade;

    @SerializedName(value = "father_name")
    private String fatherName;

    @SerializedName(value = "father_mobile")
    private String fatherMobile;

    @SerializedName(value = "father_job")
    private String fatherJob;

    @SerializedName(value = "mother_name")
    private String motherName;

    @SerializedName(value = "mother_mobile")
    private String motherMobile;

    @SerializedName(value = "mother_job")
    private String motherJob;

    @SerializedName(value = "first_tutor")
    private String firstTutor;

    @SerializedName(value = "disciple_code")
    private String discipleCode;

    @SerializedName(value = "service_mode")
    private String serviceMode;

    @SerializedName(value = "service_name")
    private String serviceName;

    /**
     * This field keeps the server's custome spelling in its Java name as well, and its getter is
     * named after it.
     */
    @SerializedName(value = "custome_source")
    private String custome_source;

    @SerializedName(value = "current_state")
    private String currentState;

    @SerializedName(value = "custome_remark")
    private String customeRemark;

    @SerializedName(value = "contact_remark")
    private String contactRemark;

    @SerializedName(value = "is_main")
    private String isMain;

    @SerializedName(value = "sale_name")
    private String saleName;

    @SerializedName(value = "create_name")
    private String createName;

    @SerializedName(value = "create_time")
    private String createTime;

    @SerializedName(value = "status")
    private String status;

    @SerializedName(value = "user_status")
    private String userStatus;

    @SerializedName(value = "sign_status")
    private String signStatus;

    /**
     * When Gson builds the object through the no-argument constructor, this initializer runs
     * first, so a reply without a select key leaves the value at "0".
     */
    @SerializedName(value = "select")
    private String select = "0";

    @SerializedName(value = "family_picture")
    private List<String> familyPicture;

    @SerializedName(value = "sign_picture")
    private ArrayList<String> signPicture;

    @SerializedName(value = "signature_picture")
    private ArrayList<String> signaturePicture;

    @SerializedName(value = "role_name")
    private List<String> roleName;

    /**
     * writeList and readList move this list through Parcel.writeValue, so each element must be a
     * type that Parcel can write.
     */
    @SerializedName(value = "products")
    private ArrayList<Course> products;

    @SerializedName(value = "relationship_list")
    private List<RelationshipData> relationshipList;

    /**
     * ClassInfo, PunchInfo and RecordInfoData travel through writeSerializable and
     * readSerializable rather than field by field, so each of these types must implement
     * Serializable.
     */
    @SerializedName(value = "class_info")
    private ClassInfo classInfo;

    @SerializedName(value = "punch_info")
    private PunchInfo punchInfo;

    @SerializedName(value = "record_info")
    private RecordInfoData recordInfo;

    /**
     * No-argument constructor; it leaves every field null except select.
     */
    public CustomerData() {
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them, because a Parcel holds no
     * field names. Adding a field means adding one write and one read at the same position in both
     * methods; if only the write were added right after id, every later read would be shifted, and
     * name would receive the new value.
     */
    protected CustomerData(Parcel in) {
        id = in.readString();
        name = in.readString();
        customerName = in.readString();
        gender = in.readString();
        mobile = in.readString();
        email = in.readString();
        birthday = in.readString();
        startBirthday = in.readString();
        endBirthday = in.readString();
        certificate = in.readString();
        passport = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        address = in.readString();
        homeAddress = in.readString();
        companyName = in.readString();
        channel = in.readString();
        secondIndustry = in.readString();
        turnover = in.readString();
        character = in.readString();
        constellation = in.readString();
        zodiac = in.readString();
        school = in.readString();
        grade = in.readString();
        fatherName = in.readString();
        fatherMobile = in.readString();
        fatherJob = in.readString();
        motherName = in.readString();
        motherMobile = in.readString();
        motherJob = in.readString();
        firstTutor = in.readString();
        discipleCode = in.readString();
        serviceMode = in.readString();
        serviceName = in.readString();
        custome_source = in.readString();
        currentState = in.readString();
        customeRemark = in.readString();
        contactRemark = in.readString();
        isMain = in.readString();
        saleName = in.readString();
        createName = in.readString();
        createTime = in.readString();
        status = in.readString();
        userStatus = in.readString();
        signStatus = in.readString();
        select = in.readString();
        // These four lists come from writeStringList, so a list that was null when written comes
        // back as null here.
        familyPicture = in.createStringArrayList();
        signPicture = in.createStringArrayList();
        signaturePicture = in.createStringArrayList();
        roleName = in.createStringArrayList();
        // products and relationshipList are assigned new ArrayLists before readList fills them, so
        // after unparcelling these two fields are never null, unlike the string lists above.
        products = new ArrayList<>();
        in.readList(products, Course.class.getClassLoader());
        relationshipList = new ArrayList<>();
        in.readList(relationshipList, RelationshipData.class.getClassLoader());
        // The casts rely on position: the third, second and first values from the end of
        // writeToParcel are the ClassInfo, PunchInfo and RecordInfoData objects, in that order.
        classInfo = (ClassInfo) in.readSerializable();
        punchInfo = (PunchInfo) in.readSerializable();
        recordInfo = (RecordInfoData) in.readSerializable();
    }

    /**
     * Android finds this static CREATOR field through Parcelable to rebuild CustomerData objects,
     * and arrays of them, from a Parcel.
     */
    public static final Creator<CustomerData> CREATOR = new Creator<CustomerData>() {
        @Override
        public CustomerData createFromParcel(Parcel in) {
            return new CustomerData(in);
        }

        @Override
        public CustomerData[] newArray(int size) {
            return new CustomerData[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getGender() {
        return gender;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getStartBirthday() {
        return startBirthday;
    }

    public String getEndBirthday() {
        return endBirthday;
    }

    public String getCertificate() {
        return certificate;
    }

    public String getPassport() {
        return passport;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getChannel() {
        return channel;
    }

    public String getSecondIndustry() {
        return secondIndustry;
    }

    public String getTurnover() {
        return turnover;
    }

    public String getCharacter() {
        return character;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getZodiac() {
        return zodiac;
    }

    public String getSchool() {
        return school;
    }

    public String getGrade() {
        return grade;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getFatherMobile() {
        return fatherMobile;
    }

    public String getFatherJob() {
        return fatherJob;
    }

    public String getMotherName() {
        return motherName;
    }

    public String getMotherMobile() {
        return motherMobile;
    }

    public String getMotherJob() {
        return motherJob;
    }

    public String getFirstTutor() {
        return firstTutor;
    }

    public String getDiscipleCode() {
        return discipleCode;
    }

    public String getServiceMode() {
        return serviceMode;
    }

    public String getServiceName() {
        return serviceName;
    }

    /**
     * The getter name follows the custome_source field, underscore included.
     */
    public String getCustome_source() {
        return custome_source;
    }

    public String getCurrentState() {
        return currentState;
    }

    public String getCustomeRemark() {
        return customeRemark;
    }

    public String getContactRemark() {
        return contactRemark;
    }

    public String getIsMain() {
        return isMain;
    }

    public String getSaleName() {
        return saleName;
    }

    public String getCreateName() {
        return createName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStatus() {
        return status;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getSelect() {
        return select;
    }

    /**
     * This is the only setter in the class, so select is the only value that changes after
     * parsing; writeToParcel carries its current value across.
     */
    public void setSelect(String select) {
        this.select = select;
    }

    public List<String> getFamilyPicture() {
        return familyPicture;
    }

    public ArrayList<String> getSignPicture() {
        return signPicture;
    }

    public ArrayList<String> getSignaturePicture() {
        return signaturePicture;
    }

    public List<String> getRoleName() {
        return roleName;
    }

    public ArrayList<Course> getProducts() {
        return products;
    }

    public List<RelationshipData> getRelationshipList() {
        return relationshipList;
    }

    public ClassInfo getClassInfo() {
        return classInfo;
    }

    public PunchInfo getPunchInfo() {
        return punchInfo;
    }

    public RecordInfoData getRecordInfo() {
        return recordInfo;
    }

    /**
     * "1" in sign_status means the customer has signed a contract.
     */
    public String getSigning() {
        // Calling equals on the literal tolerates a null signStatus. For example, "1" gives 已签约,
        // while "0", null or any other code gives 未签约.
        return "1".equals(signStatus) ? "已签约" : "未签约";
    }

    /**
     * A color resource id (not a color value) for getSigning().
     */
    public int getSigningColor() {
        // The two branches use the same test as getSigning, so the label and its color always
        // agree. The result must be resolved through resources before it is used as a text color.
        return "1".equals(signStatus) ? R.color.color_00c98d : R.color.color_98;
    }

    /**
     * For example, a userStatus of "3" gives COMPANY, while "9" or null gives DEFAULT.
     */
    public Status status() {
        return Status.getStatus(userStatus);
    }

    /**
     * The class the customer last enrolled in.
     */
    public static class ClassInfo implements Serializable {

        /**
         * class_name is the only field; the Java name keeps the JSON key's underscore.
         */
        @SerializedName(value = "class_name")
        private String class_name;

        public String getClass_name() {
            return class_name;
        }
    }

    /**
     * The customer's last sign-in to a class.
     */
    public static class PunchInfo implements Serializable {

        /**
         * As with ClassInfo, only a timestamp is carried, taken from the punch_info object's
         * create_time key.
         */
        @SerializedName(value = "create_time")
        private String createTime;

        public String getCreateTime() {
            return createTime;
        }
    }

    /**
     * Customer types by the user_status code (as CreateCustomerRequest.CustomerStatus).
     */
    public enum Status {
        /**
         * Each constant pairs with the user_status code in its constructor argument; getStatus
         * searches these in declaration order.
         */
        TEENAGER("1"),
        LIFE("2"),
        COMPANY("3"),
        JOIN("4"),
        INDUSTRY("5"),
        DEFAULT("");

        private String value;

        Status(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Unknown or null codes give DEFAULT.
         */
        public static Status getStatus(String value) {
            for (Status item : values()) {
                // equals is called on the constant's non-null value rather than on the argument,
                // so a null code fails each comparison instead of throwing.
                if (item.getValue().equals(value)) {
                    return item;
                }
            }
            return DEFAULT;
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values contain file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(customerName);
        dest.writeString(gender);
        dest.writeString(mobile);
        dest.writeString(email);
        dest.writeString(birthday);
        dest.writeString(startBirthday);
        dest.writeString(endBirthday);
        dest.writeString(certificate);
        dest.writeString(passport);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(address);
        dest.writeString(homeAddress);
        dest.writeString(companyName);
        dest.writeString(channel);
        dest.writeString(secondIndustry);
        dest.writeString(turnover);
        dest.writeString(character);
        dest.writeString(constellation);
        dest.writeString(zodiac);
        dest.writeString(school);
        dest.writeString(grade);
        dest.writeString(fatherName);
        dest.writeString(fatherMobile);
        dest.writeString(fatherJob);
        dest.writeString(motherName);
        dest.writeString(motherMobile);
        dest.writeString(motherJob);
        dest.writeString(firstTutor);
        dest.writeString(discipleCode);
        dest.writeString(serviceMode);
        dest.writeString(serviceName);
        dest.writeString(custome_source);
        dest.writeString(currentState);
        dest.writeString(customeRemark);
        dest.writeString(contactRemark);
        dest.writeString(isMain);
        dest.writeString(saleName);
        dest.writeString(createName);
        dest.writeString(createTime);
        dest.writeString(status);
        dest.writeString(userStatus);
        dest.writeString(signStatus);
        dest.writeString(select);
        // writeStringList writes a null list as a marker that createStringArrayList turns back
        // into null.
        dest.writeStringList(familyPicture);
        dest.writeStringList(signPicture);
        dest.writeStringList(signaturePicture);
        dest.writeStringList(roleName);
        // A null products or relationship list is written here without a check.
        dest.writeList(products);
        dest.writeList(relationshipList);
        // Each Serializable object is written with Java serialization, so a change to these
        // classes' fields changes what is written here.
        dest.writeSerializable(classInfo);
        dest.writeSerializable(punchInfo);
        dest.writeSerializable(recordInfo);
    }
}
