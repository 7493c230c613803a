/*
 * Shows the device's last known location on a map and lets the user tap any point or marker to see
 * its address on the Show_LatLong screen. onCreate sets up the banner and calls
 * fetchCurrentLocation. That method either asks for fine-location permission, whose answer reaches
 * onRequestPermissionsResult and retries the fetch, or reads the last fix. Only a non-null fix is
 * stored in currentLocation, and only after that is the map requested, so onMapReady can read it.
 * Map taps and marker taps both reverse-geocode the point, show a blocking progress dialog, and
 * replace the shared MainActivity.interstitialAd before navigating from its callbacks.
 */
package com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map;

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

import c.c.b.a.a.e_2;
import c.c.b.a.a.h;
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

public class Live_Address_Activity extends FragmentActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener 
{
    /**
     * Last fix from the fused provider, set in fetchCurrentLocation just before getMapAsync.
     * onMapReady dereferences it, so the map must not be requested before it is set.
     */
    public Location currentLocation;
    /**
     * Options of the latest marker: first the "I Am Here." one, then overwritten by each map tap.
     */
    public MarkerOptions marker;
    public ImageView backButton;
    /**
     * Caller name from the Activityfrom extra, compared in onBackPressed; it becomes null when the
     * extra is absent.
     */
    public String callerActivity="";
    public e_2 adView;
    /**
     * Created in onCreate before fetchCurrentLocation runs, since that method calls it.
     */
    public FusedLocationProviderClient locationClient;


    @Override
    public void onResume() {
        super.onResume();
        // The shared counter is bumped before the check, so the check already counts this resume.
        ConnectivityHelper.adCounter++;
        ConnectivityHelper.showAdIfDue(this);
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {

        // currentLocation is non-null here because getMapAsync is only called after a non-null fix
        // is stored.
        final LatLng locationLatLong= new LatLng(currentLocation.getLatitude(),currentLocation.getLongitude());

        MarkerOptions markerOptions= new MarkerOptions();
        markerOptions.position(locationLatLong);
        markerOptions.title("I Am Here.");

        this.marker= markerOptions;

        // Jumps to the point first, then animates to zoom 14 on the same point.
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(locationLatLong));
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(locationLatLong,14.0F));


        Marker hereMarker = googleMap.addMarker(this.marker);
        // The listener is set once on the map and survives the clear() in the tap handler, so
        // markers added by taps also reach onMarkerClick.
        googleMap.setOnMarkerClickListener(this);
        // Opens the info window at once, so the title shows without a tap.
        hereMarker.showInfoWindow();

        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(final LatLng latLng) {
                Log.e("LatLong : "," Lat : " + latLng.latitude + " long : " + latLng.longitude);

                // Removes every marker, including "I Am Here.", so only the tapped point's marker
                // remains afterwards.
                googleMap.clear();

                // This is "" when geocoding finds nothing or throws, and that empty text then
                // becomes the marker title and the address extra.
                final String address= lookupAddress(Live_Address_Activity.this,Live_Address_Activity.this, latLng.latitude, latLng.longitude);

                final ProgressDialog dialog;
                dialog = new ProgressDialog(Live_Address_Activity.this, R.style.MyAlertDialogStyle);
                dialog.setMessage("Loading...");
                // The dialog can't be dismissed by the user; only the d() and a(int) callbacks
                // below dismiss it.
                dialog.setCancelable(false);
                dialog.show();

                // Each tap takes a fresh static instance, as an ad unit can be set only once on
                // one. Each flow passes its own unit id string.
                MainActivity.interstitialAd = new h(Live_Address_Activity.this);
                MainActivity.interstitialAd.a(Live_Address_Activity.this.getResources().getString(R.string.Interstitial_ID_3));

                MainActivity.interstitialAd.a.a(
                        c.a.a.a.a_2.a().a
                );
                // Both a() and a(int) open Show_LatLong with the same four extras, so the tapped
                // coordinates and address arrive whichever one runs. Only a(int) also dismisses
                // the dialog.
                MainActivity.interstitialAd.a(new c.c.b.a.a.a_2()
                {
                    @Override
                    public void d()
                    {
                        if (dialog != null && dialog.isShowing())
                            dialog.dismiss();
                        // Reads the static field, not a captured instance, so if a later tap has
                        // already replaced it, this acts on the newer one.
                        MainActivity.interstitialAd.a.b();

                    }

                    @Override
                    public void a() {
                        Intent intent= new Intent(Live_Address_Activity.this,Show_LatLong.class);
                        intent.putExtra("latitude",latLng.latitude);
                        intent.putExtra("longitude",latLng.longitude);
                        intent.putExtra("address",address);
                        intent.putExtra("Activity","Live Address");
                        startActivity(intent);
                    }

                    @Override
                    public void a(int i) {
                        if (dialog != null && dialog.isShowing())
                            dialog.dismiss();

                        Intent intent= new Intent(Live_Address_Activity.this,Show_LatLong.class);
                        intent.putExtra("latitude",latLng.latitude);
                        intent.putExtra("longitude",latLng.longitude);
                        intent.putExtra("address",address);
                        intent.putExtra("Activity","Live Address");
                        startActivity(intent);
                    }

                } );

                marker= new MarkerOptions();
                marker.position(latLng);
                marker.title(address);
                // Hue 30 is BitmapDescriptorFactory's orange. This sets tap markers apart from the
                // default-red "I Am Here." marker, which sets no icon.
                marker.icon(BitmapDescriptorFactory.defaultMarker(30.0F));
                // The snippet puts the coordinates under the address title in the info window.
                marker.snippet("Lat : "+latLng.latitude+", Long : "+latLng.longitude);
                googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng,14.0F));

                googleMap.addMarker(marker);

            }
        });
    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        LatLng location= marker.getPosition();
        // Geocodes the marker's own position. For a tap marker, this repeats the lookup already
        // done for its title.
        final String address= reverseGeocode(this,location.latitude, location.longitude);

        final ProgressDialog dialog;
        dialog = new ProgressDialog(Live_Address_Activity.this, R.style.MyAlertDialogStyle);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dialog.show();

        MainActivity.interstitialAd = new h(Live_Address_Activity.this);
        MainActivity.interstitialAd.a(this.getResources().getString(R.string.Interstitial_ID_4));

        MainActivity.interstitialAd.a.a(
                c.a.a.a.a_2.a().a
        );
        MainActivity.interstitialAd.a(new c.c.b.a.a.a_2()
        {
            @Override
            public void d()
            {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                MainActivity.interstitialAd.a.b();

            }

            @Override
            public void a() {
                Intent intent= new Intent(Live_Address_Activity.this,Show_LatLong.class);
                intent.putExtra("latitude",location.latitude);
                intent.putExtra("longitude",location.longitude);
                intent.putExtra("address",address);
                intent.putExtra("Activity","Live Address");
                startActivity(intent);
            }

            @Override
            public void a(int i) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();

                Intent intent= new Intent(Live_Address_Activity.this,Show_LatLong.class);
                intent.putExtra("latitude",location.latitude);
                intent.putExtra("longitude",location.longitude);
                intent.putExtra("address",address);
                intent.putExtra("Activity","Live Address");
                startActivity(intent);
            }

        } );

        // Returning false keeps the map's default marker-click behaviour, which centres the camera
        // and shows the info window, on top of the flow above.
        return false;
    }

    /**
     * A static entry point that geocodes through activity, with associatedActivity as the Geocoder
     * context. The map tap passes this activity for both.
     */
    public static String lookupAddress(Live_Address_Activity activity, Live_Address_Activity associatedActivity, double latitude, double longitude) {
        return activity.reverseGeocode(associatedActivity, latitude, longitude);
    }

    /**
     * Asks for at most one result and takes its first address line. If there is no match, get(0)
     * throws, the catch shows a toast, and "" is returned.
     */
    public final String reverseGeocode(Live_Address_Activity associatedActivity, double latitude, double longitude) {
        String address = "";
        Geocoder geocoder = new Geocoder(associatedActivity, Locale.getDefault());
        try {
            address = geocoder.getFromLocation(latitude, longitude, 1).get(0).getAddressLine(0);
        } catch (Exception ex) {
            Toast.makeText(this,ex.getMessage().toString(),Toast.LENGTH_SHORT).show();
        }
        return address;
    }

    public final void fetchCurrentLocation() {
        // Without fine-location permission, this only asks for it and returns. Request code 101
        // must match the one checked in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(Live_Address_Activity.this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            // Request Location Permission
            ActivityCompat.requestPermissions(Live_Address_Activity.this,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 101);

            return;
        }

        // Only success is handled, and getMapAsync is reached only from here, so a failed task or
        // a null fix leaves the map unloaded.
        locationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                // On a null fix nothing is stored and the map fragment is never asked for the map.
                // The location can be null.
                if (location != null) {
                    currentLocation= location;
                    SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager()
                            .findFragmentById(R.id.google_map);
                    // Passing this activity as the callback makes onMapReady run after
                    // currentLocation has been assigned.
                    supportMapFragment.getMapAsync(Live_Address_Activity.this);
                }
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 101) {
            // An empty result, which happens when the request is cancelled, or a denial does
            // nothing, so no location is fetched and the map stays unloaded.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                fetchCurrentLocation();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_address_);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        // The shared static is replaced on every onCreate, and again by each tap's flow, which
        // needs a fresh instance for its ad unit.
        MainActivity.interstitialAd= new h(this);            //Interstitial Initilization

        c.c.b.a.a.c_2 adRequest= c.a.a.a.a_2.a();      //Ad Request

        LinearLayout adLayout = (LinearLayout)findViewById(R.id.lay_adview);      //Banner Add
        adView= new e_2(this);
        adView.setAdSize(c.c.b.a.a.d_2.d);
        adView.setAdUnitId(this.getResources().getString(R.string.Banner_ID_4));
        adLayout.addView(adView);
        adView.a(adRequest);                   //Ad Loding


        // This is null when the extra is missing, which onBackPressed allows for.
        callerActivity=getIntent().getStringExtra("Activityfrom");

        backButton= findViewById(R.id.back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed, so the on-screen back button follows the same
                // caller rule as the system back.
                onBackPressed();
            }
        });

        // Must be assigned before fetchCurrentLocation, which uses it.
        locationClient = LocationServices.getFusedLocationProviderClient(this);

        fetchCurrentLocation();
    }
    @Override
    public void onBackPressed() {
        // Finishes only for these two caller names. The literal-first equals tolerates null, and
        // any other value, or null, makes back do nothing.
        if("MainActivity".equals(callerActivity)||"Mobile_Location".equals(callerActivity))
            finish();
    }

}
