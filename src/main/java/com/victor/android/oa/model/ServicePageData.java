package com.victor.android.oa.model;

/**
 * A tile of the chasing-payment grid (ServiceOfMeActivity).
 */
public class ServicePageData {

    private String title;

    public void setTitle(String title) {
        this.title = title;
    }
}
