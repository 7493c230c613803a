/*
 * Stand-in for the maps SDK's camera update and marker icon factories under their short names (see
 * README); CameraUpdateFactory and BitmapDescriptorFactory are the long names.
 */
package c.c.b.a.d.p;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

public class d_2 {

    /** newLatLng: moves to the point and keeps the zoom. */
    public static CameraUpdate a(LatLng target) {
        return new CameraUpdate(target, Float.NaN);
    }

    /** newLatLngZoom. */
    public static CameraUpdate a(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }

    /** defaultMarker. */
    public static BitmapDescriptor a(float hue) {
        return new BitmapDescriptor(hue);
    }
}
