/*
 * Stand-in for the maps SDK's marker options under their long names (see README): c.c.b.a.i.g.c_2.
 */
package com.google.android.gms.maps.model;

import c.c.b.a.i.g.c_2;

public class MarkerOptions extends c_2 {

    public MarkerOptions position(LatLng position) {
        a(position);
        return this;
    }

    public MarkerOptions title(String title) {
        c_4 = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        d = snippet;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        e = icon;
        return this;
    }
}
