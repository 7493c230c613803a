/*
 * Stand-in for the ad SDK's ad request under its long names (see README): c.c.b.a.a.c_2.
 */
package com.google.android.gms.ads;

import c.c.b.a.a.c_2;

public class AdRequest extends c_2 {

    public static class Builder extends c_2.a_2 {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
