/*
 * Stand-in for the ad SDK's ad listener (see README): d() loaded, a() closed, a(int) failed to load.
 * com.google.android.gms.ads.AdListener is its long name.
 */
package c.c.b.a.a;

public abstract class a_2 {

    public void d() {
    }

    public void a() {
    }

    public void a(int errorCode) {
    }
}
