/*
 * Stand-in for the location SDK's fused location client under its long names (see README):
 * c.c.b.a.h.a_2.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.tasks.Task;

import c.c.b.a.h.a_2;

public class FusedLocationProviderClient extends a_2 {

    public FusedLocationProviderClient(Context context) {
        super(context);
    }

    public Task<Location> getLastLocation() {
        return b();
    }
}
