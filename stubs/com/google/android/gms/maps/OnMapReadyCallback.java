/*
 * Stand-in for the maps SDK's map-ready callback under its long name (see README): c.c.b.a.i.d_2.
 */
package com.google.android.gms.maps;

import c.c.b.a.i.b_2;
import c.c.b.a.i.d_2;

public interface OnMapReadyCallback extends d_2 {
    void onMapReady(GoogleMap map);

    @Override
    default void a(b_2 map) {
        onMapReady((GoogleMap) map);
    }
}
