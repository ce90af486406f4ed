package com.victor.android.oa.model.params;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Params of TeamAddSaleRequest (User.Alliance.addTeamSale): the team id and the sids of the sales people to add.
 */
public class TeamAddSaleParamsData {
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "members_list")
    private ArrayList<String> membersList;

    public void setId(String id) {
        this.id = id;
    }

    public void setMembersList(ArrayList<String> membersList) {
        this.membersList = membersList;
    }
}
