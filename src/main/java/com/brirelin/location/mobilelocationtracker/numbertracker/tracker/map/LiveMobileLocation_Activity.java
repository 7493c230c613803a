/*
 * Follows the same map-and-ad flow as GPS_Coordinates: it maps the device's last known location,
 * reverse-geocodes any tapped point or marker, and after an interstitial opens Show_LatLong tagged
 * "Live Mobile Location". requestLocation obtains permission or the last location, and a non-null
 * location is stored in currentLocation before getMapAsync, so onMapReady finds it set. Unlike
 * GPS_Coordinates, back always finishes and no source extra is read. Map taps use
 * Interstitial_ID_1 and marker taps use Interstitial_ID_2, both through the static
 * MainActivity.interstitialAd, and each resume increments ConnectivityHelper.adCounter.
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

public class LiveMobileLocation_Activity extends FragmentActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {


    /**
     * Holds the latest marker's options. onMapReady stores the "I Am Here." options here, and each
     * map tap overwrites them with a new object.
     */
    public MarkerOptions markerOptions;
    /**
     * Filled by the last-location callback just before the map is requested; onMapReady
     * dereferences it.
     */
    public Location currentLocation;
    public FusedLocationProviderClient locationClient;
    public ImageView backButton;
    public AdView adView;

    /**
     * Centres on the stored location at zoom 14, after an instant move, adds the "I Am Here."
     * marker, and wires marker taps to onMarkerClick and map taps to the handler below.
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
        // The one marker on the spot has its info window opened.
        hereMarker.showInfoWindow();

        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {

            // Each map tap clears all markers, geocodes the point, shows a blocking dialog while
            // the ad loads, and then drops an orange marker titled with the address.
            @Override
            public void onMapClick(final LatLng latLng) {

                Log.e("LatLong : ", " Lat : " + latLng.latitude + " long : " + latLng.longitude);
                googleMap.clear();
                // The geocode call runs synchronously before the dialog is shown. On failure it
                // returns "" after a toast, and that value still goes into the intent and the
                // marker title.
                final String address = getAddress(LiveMobileLocation_Activity.this, LiveMobileLocation_Activity.this, latLng.latitude, latLng.longitude);
                final ProgressDialog inst = new ProgressDialog(LiveMobileLocation_Activity.this, R.style.MyAlertDialogStyle);
                inst.setMessage("Loading...");
                inst.setCancelable(false);
                inst.show();
                // Each tap puts a fresh shared interstitial in place, as an ad unit can be set
                // only once on one, and gives it this tap's unit ID and listener.
                MainActivity.interstitialAd = new InterstitialAd(LiveMobileLocation_Activity.this);
                MainActivity.interstitialAd.setAdUnitId(LiveMobileLocation_Activity.this.getResources().getString(R.string.Interstitial_ID_1));
                MainActivity.interstitialAd.loadAd(new AdRequest.Builder().build());
                MainActivity.interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                        if (inst != null && inst.isShowing()) {
                            inst.dismiss();
                        }
                        // The detail screen waits for onAdClosed, so it opens only after the user
                        // dismisses the ad.
                        MainActivity.interstitialAd.show();
                    }

                    @Override
                    public void onAdClosed() {


                        // The extras carry the tapped coordinates as doubles, the address, and
                        // "Live Mobile Location" under "Activity" as the source tag.
                        Intent intent = new Intent(LiveMobileLocation_Activity.this, Show_LatLong.class);
                        intent.putExtra("latitude", latLng.latitude);
                        intent.putExtra("longitude", latLng.longitude);
                        intent.putExtra("address", address);
                        intent.putExtra("Activity", "Live Mobile Location");
                        startActivity(intent);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                        if (inst != null && inst.isShowing()) {
                            inst.dismiss();
                        }
                        Intent intent = new Intent(LiveMobileLocation_Activity.this, Show_LatLong.class);
                        intent.putExtra("latitude", latLng.latitude);
                        intent.putExtra("longitude", latLng.longitude);
                        intent.putExtra("address", address);
                        intent.putExtra("Activity", "Live Mobile Location");
                        startActivity(intent);
                    }
                });


                LiveMobileLocation_Activity.this.markerOptions = new MarkerOptions();
                LiveMobileLocation_Activity.this.markerOptions.position(latLng);
                LiveMobileLocation_Activity.this.markerOptions.title(address);
                LiveMobileLocation_Activity.this.markerOptions.icon(BitmapDescriptorFactory.defaultMarker(30.0f));
                // A tap at 40.0, -3.5 gives the snippet "Lat : 40.0, Long : -3.5".
                LiveMobileLocation_Activity.this.markerOptions.snippet("Lat : " + latLng.latitude + ", Long : " + latLng.longitude);
                googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
                // This zoom-14 animation replaces the pan started just before it, so the camera
                // settles on the tap at level 14.
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.0f));
                googleMap.addMarker(LiveMobileLocation_Activity.this.markerOptions);
            }
        });
    }

    /**
     * The layout is set before any findViewById call, and locationClient is created before
     * requestLocation uses it.
     */
    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);


        setContentView(R.layout.activity_live_mobile_location);


        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );


        // A fresh shared interstitial is bound to this activity. Each tap takes its own, with its
        // unit ID.
        MainActivity.interstitialAd = new InterstitialAd(this);
        AdRequest adRequest = new AdRequest.Builder().build();


        // The banner view is built here with Banner_ID_3 and inserted into the lay_adview
        // container.
        LinearLayout adLayout = (LinearLayout) findViewById(R.id.lay_adview);
        this.adView = new AdView(this);
        this.adView.setAdSize(AdSize.d);
        this.adView.setAdUnitId(getResources().getString(R.string.Banner_ID_3));
        adLayout.addView(this.adView);
        this.adView.loadAd(adRequest);

        this.backButton = (ImageView) findViewById(R.id.back);
        this.backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                LiveMobileLocation_Activity.this.onBackPressed();
            }
        });
        this.locationClient = LocationServices.getFusedLocationProviderClient(this);
        requestLocation();
    }

    /**
     * Geocodes the tapped marker's position and runs the ad-then-Show_LatLong flow with
     * Interstitial_ID_2, leaving the markers unchanged. The false return lets the map also apply
     * its default marker handling, which centres the marker and shows its info window.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        final LatLng latLng = marker.getPosition();
        final String address = reverseGeocode(this, latLng.latitude, latLng.longitude);
        final ProgressDialog inst = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        inst.setMessage("Loading...");
        inst.setCancelable(false);
        inst.show();
        MainActivity.interstitialAd = new InterstitialAd(LiveMobileLocation_Activity.this);
        MainActivity.interstitialAd.setAdUnitId(getResources().getString(R.string.Interstitial_ID_2));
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
                Intent intent = new Intent(LiveMobileLocation_Activity.this, Show_LatLong.class);
                intent.putExtra("latitude", latLng.latitude);
                intent.putExtra("longitude", latLng.longitude);
                intent.putExtra("address", address);
                intent.putExtra("Activity", "Live Mobile Location");
                startActivity(intent);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                if (inst != null && inst.isShowing()) {
                    inst.dismiss();
                }
                Intent intent = new Intent(LiveMobileLocation_Activity.this, Show_LatLong.class);
                intent.putExtra("latitude", latLng.latitude);
                intent.putExtra("longitude", latLng.longitude);
                intent.putExtra("address", address);
                intent.putExtra("Activity", "Live Mobile Location");
                startActivity(intent);
            }
        });


        return false;
    }

    /**
     * A static entry point that forwards to reverseGeocode on the given activity, using
     * associatedActivity as the Geocoder context.
     */
    public static String getAddress(LiveMobileLocation_Activity activity, LiveMobileLocation_Activity associatedActivity, final double latitude, final double longitude) {
        return activity.reverseGeocode(associatedActivity, latitude, longitude);
    }

    public final String reverseGeocode(LiveMobileLocation_Activity associatedActivity, final double latitude, final double longitude) {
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
     * Asks for fine location under code 101 when it is missing and returns at once; the permission
     * result handler re-enters here after a grant. Otherwise it reads the last cached location.
     */
    public final void requestLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);
            return;
        }
        locationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {

            @Override
            public void onSuccess(Location location) {
                // A null location, meaning none is cached, ends the callback here, and the map is
                // never requested.
                if (location != null) {
                    LiveMobileLocation_Activity.this.currentLocation = location;
                    ((SupportMapFragment) LiveMobileLocation_Activity.this.getSupportFragmentManager().findFragmentById(R.id.google_map)).getMapAsync(LiveMobileLocation_Activity.this);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Only code 101 with a granted first result triggers another location read; a denial or an
     * empty result array leaves the map unloaded.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 101 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestLocation();
        }
    }

    /**
     * Called on every foreground return, the first one included, so each return counts toward
     * ConnectivityHelper's ad check.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Incremented first, so showAdIfDue sees this resume counted.
        ConnectivityHelper.adCounter++;
        ConnectivityHelper.showAdIfDue(this);
    }
}
