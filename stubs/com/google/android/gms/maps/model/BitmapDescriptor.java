/*
 * Stand-in for the maps SDK's marker icon (see README): the default marker in a hue.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    public final float hue;

    public BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
