/*
 * Describes a relation between customers for Gson under the custome_id_a, custome_id_b and
 * custome_id keys, with a relation name and a status, all Strings. It also implements
 * Serializable, so an instance can travel in an Android Intent or Bundle extra between components.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String, which is itself Serializable, so Java serialization of the whole object
 * needs no extra handling.
 */
public class RelationshipParamsData implements Serializable {

    @SerializedName(value = "custome_id_a")
    private String customeIdA;
    @SerializedName(value = "custome_id")
    private String customeId;
    @SerializedName(value = "custome_id_b")
    private String customeIdB;
    @SerializedName(value = "relation_name")
    private String relationName;
    @SerializedName(value = "status")
    private String status;

    public String getCustomeIdA() {
        return customeIdA;
    }

    public void setCustomeIdA(String customeIdA) {
        this.customeIdA = customeIdA;
    }

    public String getCustomeId() {
        return customeId;
    }

    public void setCustomeId(String customeId) {
        this.customeId = customeId;
    }

    public String getCustomeIdB() {
        return customeIdB;
    }

    public void setCustomeIdB(String customeIdB) {
        this.customeIdB = customeIdB;
    }

    public String getRelationName() {
        return relationName;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
