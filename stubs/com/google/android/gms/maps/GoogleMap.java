/*
 * Stand-in for the maps SDK's map (a renderer isn't rebuilt; see README). It keeps the camera and
 * the markers, and turns a tap on SupportMapFragment's view into a marker click or a map click.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    /** true when it handled the click. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /** How near, in pixels, a tap must come to a marker to click it. */
    public static final float MARKER_REACH = 10f;

    public LatLng target = new LatLng(0, 0);
    public float zoom = 2f;
    public final List<Marker> markers = new ArrayList<>();

    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        if (!Float.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
    }

    /** The stand-in's animation ends at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /** Removes every marker. */
    public void clear() {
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
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                    // The map's own handling: centre on the marker and open its info window.
                    animateCamera(new CameraUpdate(marker.position, Float.NaN));
                    marker.showInfoWindow();
                }
                return;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(new LatLng(target.latitude - (y - height / 2f) * degrees,
                    target.longitude + (x - width / 2f) * degrees));
        }
    }
}
