/*
 * Stand-in for the location SDK's fused location client under its short names (a device isn't
 * rebuilt; see README): b() is getLastLocation, the newest last-known fix among Android's
 * LocationManager providers, or null. FusedLocationProviderClient is the long name.
 */
package c.c.b.a.h;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;

public class a_2 {

    private final Context context;

    public a_2(Context context) {
        this.context = context;
    }

    public Task<Location> b() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager.getProviders(false)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return new Task<>(newest);
    }
}
