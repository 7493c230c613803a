/*
 * Stand-in for the maps SDK's marker under its short names (see README): a() is its position, b()
 * opens its info window. com.google.android.gms.maps.model.Marker is the long name.
 */
package c.c.b.a.i.g;

import com.google.android.gms.maps.model.LatLng;

public class b_2 {

    public final LatLng position;
    public final String title;
    public boolean infoWindowShown;

    public b_2(c_2 options) {
        this.position = options.position;
        this.title = options.c_4;
    }

    public LatLng a() {
        return position;
    }

    public void b() {
        infoWindowShown = true;
    }
}
