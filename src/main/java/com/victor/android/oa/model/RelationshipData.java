/*
 * Holds one related-customer row that Gson fills from the JSON keys named in the @SerializedName
 * annotations, with every field kept as text. Only id, customeName and relationName have setters,
 * so the other fields get values only through deserialization. Because every field is a String,
 * default Java serialization carries the whole object when a list of it is passed as a
 * Serializable extra.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A related customer (relationship list); Serializable because lists of it travel as Serializable extras.
 */
public class RelationshipData implements Serializable {

    @SerializedName(value = "id")
    private String id;

    /**
     * Filled from the key "custome_name" as spelled there; renaming that key breaks the mapping,
     * while renaming the field does not.
     */
    @SerializedName(value = "custome_name")
    private String customeName;

    @SerializedName(value = "relation_name")
    private String relationName;

    @SerializedName(value = "gender")
    private String gender;

    @SerializedName(value = "mobile")
    private String mobile;

    @SerializedName(value = "email")
    private String email;

    @SerializedName(value = "province")
    private String province;

    @SerializedName(value = "city")
    private String city;

    @SerializedName(value = "district")
    private String district;

    /**
     * Status arrives as text and its codes are not interpreted in this class.
     */
    @SerializedName(value = "status")
    private String status;

    @SerializedName(value = "create_time")
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomeName() {
        return customeName;
    }

    public void setCustomeName(String customeName) {
        this.customeName = customeName;
    }

    public String getRelationName() {
        return relationName;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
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

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }
}
