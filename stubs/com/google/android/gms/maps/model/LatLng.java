/*
 * Stand-in for the maps SDK's point (a renderer isn't rebuilt; see README).
 */
package com.google.android.gms.maps.model;

public final class LatLng {

    public final double latitude, longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
