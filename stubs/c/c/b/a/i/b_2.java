/*
 * Stand-in for the maps SDK's map under its short names (a renderer isn't rebuilt; see README). It
 * keeps the camera and the markers, and turns a tap on SupportMapFragment's view into a marker
 * click or a map click. com.google.android.gms.maps.GoogleMap is the long name.
 */
package c.c.b.a.i;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class b_2 {

    /** OnMapClickListener. */
    public interface a_2 {
        void a(LatLng point);
    }

    /** OnMarkerClickListener: true when it handled the click. */
    public interface b_3 {
        boolean a(c.c.b.a.i.g.b_2 marker);
    }

    /** How near, in pixels, a tap must come to a marker to click it. */
    public static final float MARKER_REACH = 10f;

    public LatLng target = new LatLng(0, 0);
    public float zoom = 2f;
    public final List<Marker> markers = new ArrayList<>();

    private a_2 mapClickListener;
    private b_3 markerClickListener;

    /** moveCamera. */
    public void b(CameraUpdate update) {
        target = update.target;
        if (!Float.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
    }

    /** animateCamera: the stand-in's animation ends at once. */
    public void a(CameraUpdate update) {
        b(update);
    }

    /** addMarker. */
    public Marker a(c.c.b.a.i.g.c_2 options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** setOnMarkerClickListener. */
    public void a(b_3 listener) {
        markerClickListener = listener;
    }

    /** setOnMapClickListener. */
    public void a(a_2 listener) {
        mapClickListener = listener;
    }

    /** clear: removes every marker. */
    public void a() {
        markers.clear();
    }

    /** Degrees for one pixel at the camera's zoom. */
    public double degreesPerPixel() {
        return 360 / (256 * Math.pow(2, zoom));
    }

    /**
     * A tap at (x, y) on a view of the given size whose centre shows the camera's target: clicks the
     * topmost marker within reach, else the map at that point (east and north positive).
     */
    public void tap(float x, float y, int width, int height) {
        double degrees = degreesPerPixel();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            double dx = (marker.position.longitude - target.longitude) / degrees - (x - width / 2f);
            double dy = (target.latitude - marker.position.latitude) / degrees - (y - height / 2f);
            if (Math.hypot(dx, dy) <= MARKER_REACH) {
                if (markerClickListener == null || !markerClickListener.a(marker)) {
                    // The map's own handling: centre on the marker and open its info window.
                    a(new CameraUpdate(marker.position, Float.NaN));
                    marker.b();
                }
                return;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.a(new LatLng(target.latitude - (y - height / 2f) * degrees,
                    target.longitude + (x - width / 2f) * degrees));
        }
    }
}
