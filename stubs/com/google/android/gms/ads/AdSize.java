/*
 * Stand-in for the ad SDK's ad size under its long name (see README): c.c.b.a.a.d_2, whose d the
 * screens read as AdSize.d.
 */
package com.google.android.gms.ads;

import c.c.b.a.a.d_2;

public class AdSize extends d_2 {

    private AdSize(int width, int height) {
        super(width, height);
    }
}
