/*
 * Stand-in for the maps SDK's camera update factory under its long names (see README):
 * c.c.b.a.d.p.d_2.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

import c.c.b.a.d.p.d_2;

public final class CameraUpdateFactory {

    public static CameraUpdate newLatLng(LatLng target) {
        return d_2.a(target);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return d_2.a(target, zoom);
    }
}
