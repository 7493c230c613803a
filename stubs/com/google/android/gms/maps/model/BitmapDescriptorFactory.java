/*
 * Stand-in for the maps SDK's marker icon factory under its long name (see README): c.c.b.a.d.p.d_2.
 */
package com.google.android.gms.maps.model;

import c.c.b.a.d.p.d_2;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor defaultMarker(float hue) {
        return d_2.a(hue);
    }
}
