/*
 * Stand-in for the ad SDK's ad request (see README); com.google.android.gms.ads.AdRequest is its
 * long name and a_2 its builder.
 */
package c.c.b.a.a;

public class c_2 {

    /** What the interstitial's loader takes; the stand-in's requests carry nothing. */
    public final Object a = new Object();

    public static class a_2 {

        /** build. */
        public c_2 a() {
            return new c_2();
        }
    }
}
