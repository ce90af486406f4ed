/*
 * Holds a mutable latitude and longitude pair. Both values stay 0.0 until their setters are
 * called, because there is no constructor that takes them.
 */
package com.victor.android.oa.model;

/**
 * A location point handed to showLocation(LatLng) for reverse geocoding.
 */
public class LatLng {

    private double latitude;

    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
