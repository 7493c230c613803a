/*
 * Shows the device's last known location on a map and turns a tap on the map or on a marker into a
 * reverse-geocoded address that is handed to Show_LatLong. onCreate builds the banner and calls
 * requestLocation, which either asks for fine-location permission or reads the last location. Only
 * a non-null location is stored in currentLocation and triggers getMapAsync, so onMapReady finds
 * that field set. Each tap shows a non-cancelable dialog, loads an interstitial into the static
 * MainActivity.interstitialAd, and opens Show_LatLong once that ad is closed or fails to load.
 * Every resume raises ConnectivityHelper.adCounter before asking ConnectivityHelper whether an ad
 * is due.
 */
package com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.listeners.ConnectivityHelper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Locale;

public class GPS_Coordinates extends FragmentActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    /**
     * Filled in onCreate from the "Activityfrom" extra. getStringExtra gives null when that extra
     * is absent, and then neither equals check in onBackPressed matches.
     */
    public String activityFrom = "";

    /**
     * Holds the options of the most recently built marker: first the "I Am Here." options from
     * onMapReady, then a new object on each map tap.
     */
    public MarkerOptions markerOptions;

    public ImageView backButton;

    public FusedLocationProviderClient locationClient;

    /**
     * Set only in requestLocation's success callback, just before getMapAsync, so it is filled by
     * the time onMapReady reads it.
     */
    public Location currentLocation;
    public AdView adView;

    /**
     * Centres the map on currentLocation, drops the "I Am Here." marker, routes marker taps to
     * onMarkerClick and installs the map-tap handler. moveCamera jumps straight to the point, then
     * animateCamera zooms to level 14 around it.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        LatLng latLng = new LatLng(this.currentLocation.getLatitude(), this.currentLocation.getLongitude());
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.title("I Am Here.");
        this.markerOptions = markerOptions;
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.0f));

        Marker hereMarker = googleMap.addMarker(this.markerOptions);

        googleMap.setOnMarkerClickListener(this);
        // The one marker on the spot gets its info window opened.
        hereMarker.showInfoWindow();

        // A map tap replaces every marker with one at the tapped point and starts the
        // ad-then-detail-screen flow for that point.
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {

            @Override
            public void onMapClick(final LatLng latLng) {

                Log.e("LatLong : ", " Lat : " + latLng.latitude + " long : " + latLng.longitude);
                // clear also removes the "I Am Here." marker, so after the addMarker below the map
                // holds only the tapped point's marker.
                googleMap.clear();
                // Geocoding runs here on the main thread, before the dialog appears. A failure
                // yields "" plus a toast, and that "" is what later goes into the intent and the
                // marker title.
                final String address = getAddress(GPS_Coordinates.this, GPS_Coordinates.this, latLng.latitude, latLng.longitude);
                // Not cancelable, so the dialog stays up until onAdLoaded or onAdFailedToLoad
                // dismisses it.
                final ProgressDialog inst = new ProgressDialog(GPS_Coordinates.this, R.style.MyAlertDialogStyle);
                inst.setMessage("Loading...");
                inst.setCancelable(false);
                inst.show();
                // interstitialAd is a shared static; each tap puts a fresh one there, as an ad
                // unit can be set only once on one, with this tap's unit ID and listener.
                MainActivity.interstitialAd = new InterstitialAd(GPS_Coordinates.this);
                MainActivity.interstitialAd.setAdUnitId(GPS_Coordinates.this.getResources().getString(R.string.Interstitial_ID_5));
                MainActivity.interstitialAd.loadAd(new AdRequest.Builder().build());
                MainActivity.interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                        if (inst != null && inst.isShowing()) {
                            inst.dismiss();
                        }
                        // The detail screen does not open here; it opens in onAdClosed, after the
                        // user dismisses the ad.
                        MainActivity.interstitialAd.show();
                    }

                    @Override
                    public void onAdClosed() {


                        // Extras read by Show_LatLong: the tapped coordinates as doubles, the
                        // geocoded address (possibly ""), and "GPS Coordinates" under "Activity"
                        // to name the source screen.
                        Intent intent = new Intent(GPS_Coordinates.this, Show_LatLong.class);
                        intent.putExtra("latitude", latLng.latitude);
                        intent.putExtra("longitude", latLng.longitude);
                        intent.putExtra("address", address);
                        intent.putExtra("Activity", "GPS Coordinates");
                        startActivity(intent);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                        if (inst != null && inst.isShowing()) {
                            inst.dismiss();
                        }
                        Intent intent = new Intent(GPS_Coordinates.this, Show_LatLong.class);
                        intent.putExtra("latitude", latLng.latitude);
                        intent.putExtra("longitude", latLng.longitude);
                        intent.putExtra("address", address);
                        intent.putExtra("Activity", "GPS Coordinates");
                        startActivity(intent);
                    }
                });


                GPS_Coordinates.this.markerOptions = new MarkerOptions();
                GPS_Coordinates.this.markerOptions.position(latLng);
                GPS_Coordinates.this.markerOptions.title(address);
                // Hue 30 gives an orange default pin, which sets tapped points apart from the
                // default-coloured "I Am Here." marker.
                GPS_Coordinates.this.markerOptions.icon(BitmapDescriptorFactory.defaultMarker(30.0f));
                // For a tap at 12.5, 77.25 the snippet reads "Lat : 12.5, Long : 77.25".
                GPS_Coordinates.this.markerOptions.snippet("Lat : " + latLng.latitude + ", Long : " + latLng.longitude);
                // The second animation, with zoom 14, takes over from the plain pan, so the camera
                // ends centred on the tap at that zoom.
                googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.0f));
                googleMap.addMarker(GPS_Coordinates.this.markerOptions);
            }
        });
    }

    /**
     * setContentView has to run before the findViewById calls. The location client has to be
     * assigned before requestLocation, which calls getLastLocation on it.
     */
    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);


        setContentView(R.layout.activity_gpscoordinates);


        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );


        // Replaces the shared interstitial with one bound to this activity. The ad unit ID is
        // assigned per tap, on a fresh one, not here.
        MainActivity.interstitialAd = new InterstitialAd(this);
        AdRequest adRequest = new AdRequest.Builder().build();


        // The banner is created in code and added to the lay_adview container instead of being
        // declared in the layout.
        LinearLayout adLayout = (LinearLayout) findViewById(R.id.lay_adview);
        this.adView = new AdView(this);
        this.adView.setAdSize(AdSize.d);
        this.adView.setAdUnitId(getResources().getString(R.string.Banner_ID_8));
        adLayout.addView(this.adView);
        this.adView.loadAd(adRequest);

        this.backButton = (ImageView) findViewById(R.id.back);
        this.backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                GPS_Coordinates.this.onBackPressed();
            }
        });
        this.activityFrom = getIntent().getStringExtra("Activityfrom");

        this.locationClient = LocationServices.getFusedLocationProviderClient(this);
        requestLocation();
    }

    /**
     * Marker taps get the same ad-then-Show_LatLong flow as map taps, but with Interstitial_ID_6
     * and the marker's own position, and without touching the markers. Returning false keeps the
     * map's default handling, which centres the marker and opens its info window.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        final LatLng latLng = marker.getPosition();
        final String address = reverseGeocode(this, latLng.latitude, latLng.longitude);
        final ProgressDialog inst = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        inst.setMessage("Loading...");
        inst.setCancelable(false);
        inst.show();
        MainActivity.interstitialAd = new InterstitialAd(GPS_Coordinates.this);
        MainActivity.interstitialAd.setAdUnitId(getResources().getString(R.string.Interstitial_ID_6));
        MainActivity.interstitialAd.loadAd(new AdRequest.Builder().build());
        MainActivity.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                if (inst != null && inst.isShowing()) {
                    inst.dismiss();
                }
                MainActivity.interstitialAd.show();
            }

            @Override
            public void onAdClosed() {

                Intent intent = new Intent(GPS_Coordinates.this, Show_LatLong.class);
                intent.putExtra("latitude", latLng.latitude);
                intent.putExtra("longitude", latLng.longitude);
                intent.putExtra("address", address);
                intent.putExtra("Activity", "GPS Coordinates");
                startActivity(intent);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                if (inst != null && inst.isShowing()) {
                    inst.dismiss();
                }
                Intent intent = new Intent(GPS_Coordinates.this, Show_LatLong.class);
                intent.putExtra("latitude", latLng.latitude);
                intent.putExtra("longitude", latLng.longitude);
                intent.putExtra("address", address);
                intent.putExtra("Activity", "GPS Coordinates");
                startActivity(intent);
            }
        });

        return false;
    }

    /**
     * A static wrapper. The map-tap handler passes this activity as both arguments, so the
     * Geocoder context and the toast context are the same object.
     */
    public static String getAddress(GPS_Coordinates activity, GPS_Coordinates associatedActivity, final double latitude, final double longitude) {
        return activity.reverseGeocode(associatedActivity, latitude, longitude);
    }

    /**
     * Asks Geocoder for at most one result and returns its first address line. Any exception, such
     * as an I/O error or get(0) on an empty result list, shows its message in a toast and gives
     * "".
     */
    public final String reverseGeocode(GPS_Coordinates associatedActivity, final double latitude, final double longitude) {
        Geocoder geocoder = new Geocoder(associatedActivity, Locale.getDefault());
        String assumedAddressName;
        try {
            assumedAddressName = geocoder.getFromLocation(latitude, longitude, 1).get(0).getAddressLine(0);
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();
            assumedAddressName = "";
        }
        return assumedAddressName;
    }


    /**
     * Without permission it requests it under code 101 and does nothing else;
     * onRequestPermissionsResult calls back here once permission is granted. With permission it
     * reads the cached last location, and a null result leaves the map unloaded.
     */
    public final void requestLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);
        } else {
            this.locationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {

                @Override
                public void onSuccess(Location location) {
                    if (location != null) {
                        // Stored before getMapAsync because onMapReady dereferences
                        // currentLocation as soon as the map is ready.
                        GPS_Coordinates.this.currentLocation = location;
                        ((SupportMapFragment) GPS_Coordinates.this.getSupportFragmentManager().findFragmentById(R.id.google_map)).getMapAsync(GPS_Coordinates.this);
                    }
                }
            });
        }
    }

    // Back only closes this screen when it was opened from one of the main screens.
    @Override
    public void onBackPressed() {
        if ("Main2Activity".equals(this.activityFrom) || "MainActivity".equals(this.activityFrom)) {
            finish();
        }
    }

    /**
     * Only request code 101 with a granted first result retries the location read. A denial leaves
     * the screen without a map.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 101 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestLocation();
        }
    }

    /**
     * Runs on each return to the foreground, including the first start right after onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The counter is raised before showAdIfDue, so that call sees this resume counted.
        ConnectivityHelper.adCounter++;
        ConnectivityHelper.showAdIfDue(this);
    }
}
