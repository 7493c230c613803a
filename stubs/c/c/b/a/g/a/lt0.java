/*
 * Stand-in for the ad SDK's initialisation (see README): a() gives the SDK, a(context, appId)
 * initialises it, which here does nothing more than return.
 */
package c.c.b.a.g.a;

import android.content.Context;

public class lt0 {

    private static final lt0 INSTANCE = new lt0();

    public static lt0 a() {
        return INSTANCE;
    }

    public void a(Context context, String appId) {
    }
}
