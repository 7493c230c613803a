/*
 * Stand-in for the location SDK's entry point under its short names (see README): a(activity) is
 * getFusedLocationProviderClient. LocationServices is the long name.
 */
package c.c.b.a.h;

import android.app.Activity;

import com.google.android.gms.location.FusedLocationProviderClient;

public class b_2 {

    public static a_2 a(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
