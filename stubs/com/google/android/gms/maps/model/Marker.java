/*
 * Stand-in for the maps SDK's marker (see README): its position, its title and whether its info
 * window is open.
 */
package com.google.android.gms.maps.model;

public class Marker {

    public final LatLng position;
    public final String title;
    public boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.title = options.title;
    }

    public LatLng getPosition() {
        return position;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }
}
