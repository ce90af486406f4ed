/*
 * Filters by department_id, position_id, position_level_id and is_part_time, all Strings. Unset
 * filters stay null and are omitted under Gson's defaults, so an object with nothing set
 * serializes to {}.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

public class PositionListParamsData {
    @SerializedName(value = "department_id")
    private String departmentId;
    /**
     * is_part_time is a String, not a boolean, so it is sent as JSON text.
     */
    @SerializedName(value = "is_part_time")
    private String isPartTime;
    @SerializedName(value = "position_id")
    private String positionId;
    @SerializedName(value = "position_level_id")
    private String positionLevelId;

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setIsPartTime(String isPartTime) {
        this.isPartTime = isPartTime;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setPositionLevelId(String positionLevelId) {
        this.positionLevelId = positionLevelId;
    }
}
