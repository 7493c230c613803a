/*
 * Stand-in for the ad SDK's interstitial ad under its long name (see README); c.c.b.a.a.h holds what
 * it does, under both names.
 */
package com.google.android.gms.ads;

import android.content.Context;

import c.c.b.a.a.h;

public class InterstitialAd extends h {

    public InterstitialAd(Context context) {
        super(context);
    }
}
