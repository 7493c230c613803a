/*
 * Stand-in for the maps SDK's point (a renderer isn't rebuilt; see README): b_4 and c are the short
 * names of latitude and longitude.
 */
package com.google.android.gms.maps.model;

public final class LatLng {

    public final double latitude, longitude;
    public final double b_4, c;

    public LatLng(double latitude, double longitude) {
        this.latitude = this.b_4 = latitude;
        this.longitude = this.c = longitude;
    }
}
