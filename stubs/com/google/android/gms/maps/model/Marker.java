/*
 * Stand-in for the maps SDK's marker under its long names (see README): c.c.b.a.i.g.b_2.
 */
package com.google.android.gms.maps.model;

import c.c.b.a.i.g.b_2;
import c.c.b.a.i.g.c_2;

public class Marker extends b_2 {

    public Marker(c_2 options) {
        super(options);
    }

    public LatLng getPosition() {
        return a();
    }

    public void showInfoWindow() {
        b();
    }
}
