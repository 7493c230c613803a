/*
 * Stand-in for the maps SDK's marker icon (see README); the stand-in draws no icon.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
}
