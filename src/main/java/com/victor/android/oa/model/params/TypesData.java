/*
 * Describes one type entry by id, amount and name, each a String under the type_id, type_money and
 * type_name keys, with plain accessors.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class TypesData {
    @SerializedName(value = "type_id")
    private String typeId;
    @SerializedName(value = "type_money")
    private String typeMoney;
    @SerializedName(value = "type_name")
    private String typeName;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * The amount is text, so any arithmetic on it needs parsing by the caller; a non-numeric
     * string is stored without complaint.
     */
    public String getTypeMoney() {
        return typeMoney;
    }

    public void setTypeMoney(String typeMoney) {
        this.typeMoney = typeMoney;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
