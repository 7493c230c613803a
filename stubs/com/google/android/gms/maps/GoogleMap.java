/*
 * Stand-in for the maps SDK's map under its long names (see README): c.c.b.a.i.b_2 holds what it
 * does.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import c.c.b.a.i.b_2;

public class GoogleMap extends b_2 {

    public interface OnMapClickListener extends b_2.a_2 {
        void onMapClick(LatLng point);

        @Override
        default void a(LatLng point) {
            onMapClick(point);
        }
    }

    public interface OnMarkerClickListener extends b_2.b_3 {
        boolean onMarkerClick(Marker marker);

        @Override
        default boolean a(c.c.b.a.i.g.b_2 marker) {
            return onMarkerClick((Marker) marker);
        }
    }

    public void moveCamera(CameraUpdate update) {
        b(update);
    }

    public void animateCamera(CameraUpdate update) {
        a(update);
    }

    public Marker addMarker(MarkerOptions options) {
        return a(options);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        a(listener);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        a(listener);
    }

    public void clear() {
        a();
    }
}
