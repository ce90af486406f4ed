/*
 * Sends only members_list, a JSON array of Strings. An empty list goes out as [], while a null one
 * is omitted under Gson's defaults.
 */
package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TeamMembersDeleteParamsData {
    @SerializedName(value = "members_list")
    private ArrayList<String> membersList;

    public void setMembersList(ArrayList<String> membersList) {
        this.membersList = membersList;
    }
}
