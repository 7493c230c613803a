/*
 * Stand-in for the ad SDK's banner view under its long names (see README): c.c.b.a.a.e_2.
 */
package com.google.android.gms.ads;

import android.content.Context;

import c.c.b.a.a.e_2;

public class AdView extends e_2 {

    public AdView(Context context) {
        super(context);
    }

    public void loadAd(AdRequest request) {
        a(request);
    }
}
