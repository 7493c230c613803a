/*
 * Stand-in for the maps SDK's marker options under their short names (see README): a(LatLng) sets
 * the position, c_4 is the title, d the snippet and e the icon. MarkerOptions is the long name.
 */
package c.c.b.a.i.g;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

public class c_2 {

    public LatLng position;
    public String c_4;
    public String d;
    public BitmapDescriptor e;

    public c_2 a(LatLng position) {
        this.position = position;
        return this;
    }
}
