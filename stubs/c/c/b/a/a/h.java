/*
 * Stand-in for the ad SDK's interstitial ad (not an ad service; see README), under its short names
 * and its long ones; com.google.android.gms.ads.InterstitialAd is its subclass, which the screens
 * assign to MainActivity.interstitialAd, typed h. As in the SDK, an ad unit ID is set once per
 * interstitial. A load reports "loaded" and show reports "closed", each later on the main looper,
 * to the listener that is set when the report comes.
 */
package c.c.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class h {

    /** Loads (a) and shows (b) the ad. */
    public final Loader a = new Loader();

    private a_2 listener;
    private String adUnitId;

    public h(Context context) {
    }

    /** setAdUnitId: the stand-in serves every unit alike, but takes one only once. */
    public void a(String adUnitId) {
        if (this.adUnitId != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on an interstitial.");
        }
        this.adUnitId = adUnitId;
    }

    /** setAdListener. */
    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void setAdUnitId(String adUnitId) {
        a(adUnitId);
    }

    public void loadAd(c_2 request) {
        a.a(request.a);
    }

    public void setAdListener(a_2 listener) {
        a(listener);
    }

    public void show() {
        a.b();
    }

    public final class Loader {

        /** loadAd: reports "loaded". */
        public void a(Object request) {
            report(true);
        }

        /** show: reports "closed", as if the user closed the ad at once. */
        public void b() {
            report(false);
        }
    }

    private void report(final boolean loaded) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (loaded) {
                    listener.d();
                } else {
                    listener.a();
                }
            }
        });
    }
}
