/*
 * Stand-in for the ad SDK's ad listener under its long names (see README); c.c.b.a.a.a_2 reports to
 * these.
 */
package com.google.android.gms.ads;

import c.c.b.a.a.a_2;

public abstract class AdListener extends a_2 {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public final void d() {
        onAdLoaded();
    }

    @Override
    public final void a() {
        onAdClosed();
    }

    @Override
    public final void a(int errorCode) {
        onAdFailedToLoad(errorCode);
    }
}
