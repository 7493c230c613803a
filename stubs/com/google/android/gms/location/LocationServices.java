/*
 * Stand-in for the location SDK's entry point under its long names (see README): c.c.b.a.h.b_2.
 */
package com.google.android.gms.location;

import android.app.Activity;

import c.c.b.a.h.b_2;

public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return (FusedLocationProviderClient) b_2.a(activity);
    }
}
