/*
 * Checks the three map screens against one last-known GPS fix and a geocoder shadow that returns
 * one address line or none. Each test grants or withholds fine-location permission, starts a
 * screen, and reads the map object held by its SupportMapFragment: markers, camera target and
 * zoom. Taps are raw touch events on the fragment's view, and the point a tap picks is read from
 * the Show_LatLong intent, whose Activity extra must name the screen as NAMES does.
 */
package com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map;

import static com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MapScreensTest.OneAddressGeocoder.class)
public class MapScreensTest {

    /**
     * Read by the geocoder shadow; setUp sets it to one line before each test, and a test sets it
     * to null to get no result.
     */
    static String address;

    /** A geocoder with one address line, or none while address is null. */
    @Implements(Geocoder.class)
    public static class OneAddressGeocoder {
        /**
         * Replaces getFromLocation for every test in this class; position and maxResults are
         * ignored, so every point resolves to the same line.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            if (address == null) {
                return Collections.emptyList();
            }
            Address result = new Address(Locale.US);
            result.setAddressLine(0, address);
            return Collections.singletonList(result);
        }
    }

    private static final List<Class<? extends FragmentActivity>> SCREENS =
            List.of(GPS_Coordinates.class, LiveMobileLocation_Activity.class, Live_Address_Activity.class);
    /**
     * Lined up with SCREENS by index: each screen must pass its own name as the Activity extra.
     */
    private static final String[] NAMES = {"GPS Coordinates", "Live Mobile Location", "Live Address"};

    @Before
    public void setUp() {
        address = "1 Main Street";
        // The fix at 28.6, 77.2 is stored as the last known GPS location before any screen starts.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.6);
        fix.setLongitude(77.2);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    private static GoogleMap map(FragmentActivity screen) {
        // Finds the fragment by the google_map id and returns its map field, which the tests read
        // for markers, target and zoom.
        return ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.google_map)).map;
    }

    /** Taps the map dx, dy pixels from its centre. */
    private static void tap(FragmentActivity screen, float dx, float dy) {
        View view = screen.getSupportFragmentManager().findFragmentById(R.id.google_map).getView();
        // Example: on a 1080 by 1920 view, dx 100 and dy -50 give a tap at 640, 910.
        float x = view.getWidth() / 2f + dx, y = view.getHeight() / 2f + dy;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same spot and time form a tap; settle then runs the handlers and
        // any launch.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    private static void assertShowLatLong(FragmentActivity screen, double latitude, double longitude, String address, String name) {
        Intent intent = assertOpens(screen, Show_LatLong.class);
        // Missing extras read as 0, so a screen that sends none fails; the tolerance is 1e-9
        // degrees.
        assertEquals(latitude, intent.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(longitude, intent.getDoubleExtra("longitude", 0), 1e-9);
        assertEquals(address, intent.getStringExtra("address"));
        assertEquals(name, intent.getStringExtra("Activity"));
    }

    private static void assertMarkedAtTheFix(FragmentActivity screen) {
        GoogleMap map = map(screen);
        // A screen that adds a second marker, on start or on tap, fails here.
        assertEquals(1, map.markers.size());
        Marker marker = map.markers.get(0);
        assertEquals("I Am Here.", marker.title);
        assertEquals(28.6, marker.getPosition().latitude, 1e-9);
        assertEquals(77.2, marker.getPosition().longitude, 1e-9);
        assertTrue(marker.infoWindowShown);
        assertEquals(28.6, map.target.latitude, 1e-9);
        assertEquals(14f, map.zoom, 0);
    }

    @Test
    public void eachMapScreenMarksTheFixAndOpensTheTappedPoint() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        for (int i = 0; i < SCREENS.size(); i++) {
            FragmentActivity screen = start(SCREENS.get(i));
            assertMarkedAtTheFix(screen);

            tap(screen, 0, 0);
            assertShowLatLong(screen, 28.6, 77.2, "1 Main Street", NAMES[i]);

            // Example: a tap 100 pixels right and 50 up is expected at longitude 77.2 + 100 d and
            // latitude 28.6 + 50 d, with d degrees per pixel; a negative dy is up on screen, which
            // raises the latitude.
            double degrees = map(screen).degreesPerPixel();
            tap(screen, 100, -50);
            assertShowLatLong(screen, 28.6 + 50 * degrees, 77.2 + 100 * degrees, "1 Main Street", NAMES[i]);
            // A tap must open Show_LatLong without adding a marker.
            assertEquals(1, map(screen).markers.size());
        }
    }

    @Test
    public void aPointWithoutAddressGoesOnWithAnEmptyOneAndAToast() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        address = null;
        for (int i = 0; i < SCREENS.size(); i++) {
            FragmentActivity screen = start(SCREENS.get(i));
            tap(screen, 0, 0);
            assertShowLatLong(screen, 28.6, 77.2, "", NAMES[i]);
            // Toasts accumulate across screens in one test, so after screen i at least i + 1 must
            // have shown.
            assertTrue(ShadowToast.shownToastCount() > i);
        }
    }

    @Test
    public void withoutPermissionAScreenAsksAndShowsTheMapOnceGranted() {
        for (Class<? extends FragmentActivity> type : SCREENS) {
            FragmentActivity screen = start(type);
            // Without the permission each screen must request it with code 101 and draw no marker
            // yet.
            assertEquals(101, shadowOf(screen).getLastRequestedPermission().requestCode);
            assertTrue(map(screen).markers.isEmpty());
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            // The callback is called directly with 0, the granted result, after the shadow grants
            // the permission so the screen's own check also passes.
            screen.onRequestPermissionsResult(101, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {0});
            settle();
            assertMarkedAtTheFix(screen);
            // Denied again so the next screen in the loop also starts without the permission.
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    @Test
    public void backLeavesOnlyTheScreensOpenedFromTheNamedOnes() {
        for (Class<? extends FragmentActivity> type : List.of(GPS_Coordinates.class, Live_Address_Activity.class)) {
            FragmentActivity fromRow = start(type);
            // Started with no Activityfrom extra, back must leave the screen running.
            fromRow.onBackPressed();
            assertFalse(fromRow.isFinishing());
            // With Activityfrom Main2Activity for GPS or Mobile_Location for Live Address, back
            // must finish the screen.
            FragmentActivity fromMenu = start(type, "Activityfrom", type == GPS_Coordinates.class ? "Main2Activity" : "Mobile_Location");
            fromMenu.onBackPressed();
            assertTrue(fromMenu.isFinishing());
        }
    }
}
