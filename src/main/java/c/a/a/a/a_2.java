/*
 * Builds the ad request that every screen loads into its banner and the shared interstitial.
 */
package c.a.a.a;

import c.c.b.a.a.c_2;

public final class a_2 {

    public static c_2 a() {
        return new c_2.a_2().a();
    }
}
