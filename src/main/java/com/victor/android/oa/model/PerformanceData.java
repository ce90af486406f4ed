package com.victor.android.oa.model;

import com.google.gson.annotations.SerializedName;

/**
 * Sales target and result of the month, the quarter and the year (OAPerformanceActivity).
 */
public class PerformanceData {

    @SerializedName(value = "month")
    private Performance month;

    @SerializedName(value = "quarter")
    private Performance quarter;

    @SerializedName(value = "years")
    private Performance years;

    public Performance getMonth() {
        return month;
    }

    public Performance getQuarter() {
        return quarter;
    }

    public Performance getYears() {
        return years;
    }

    /**
     * rate is the finished share of the target in percent.
     */
    public static class Performance {

        @SerializedName(value = "target")
        private String target;

        @SerializedName(value = "results")
        private String results;

        @SerializedName(value = "rate")
        private int rate;

        public String getTarget() {
            return target;
        }

        public String getResults() {
            return results;
        }

        public int getRate() {
            return rate;
        }
    }
}
