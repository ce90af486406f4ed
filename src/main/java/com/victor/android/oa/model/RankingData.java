/*
 * Combines the single ranking entry under my_self, the ranked list under rank and a company name,
 * each filled by Gson from its key; any missing key leaves its field null.
 */
package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 排名
 */

public class RankingData {

    @SerializedName("my_self")
    private RankListData myRank;

    @SerializedName("rank")
    private ArrayList<RankListData> rankList;

    @SerializedName("company_name")
    private String companyName;

    public RankListData getMyRank() {
        return myRank;
    }

    public void setMyRank(RankListData myRank) {
        this.myRank = myRank;
    }

    public ArrayList<RankListData> getRankList() {
        return rankList;
    }

    public void setRankList(ArrayList<RankListData> rankList) {
        this.rankList = rankList;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
