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
import c.c.b.a.i.g.c_2;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

/**
 * Screen built around the device's last known location. Tapping the map or a marker looks up an
 * address, then opens Show_LatLong with "latitude", "longitude", "address" and "Activity" = "Live
 * Address" as extras.
 */
public class Live_Address_Activity extends FragmentActivity implements c.c.b.a.i.d_2, c.c.b.a.i.b_2.b_3 
{
    public Location currentLocation;
    public c_2 marker;
    public ImageView backButton;
    /**
     * Overwritten in onCreate with the "Activityfrom" extra. onBackPressed finishes only when it
     * is "MainActivity" or "Mobile_Location".
     */
    public String callerActivity="";
    public e_2 adView;
    public c.c.b.a.h.a_2 locationClient;


    @Override
    public void onResume() {
        super.onResume();
        // The same shared counter is also incremented by MainActivity.onResume.
        ConnectivityHelper.adCounter++;
        ConnectivityHelper.showAdIfDue(this);
    }

    @Override
    public void a(c.c.b.a.i.b_2 map) {

        final c.c.b.a.i.b_2 googleMap= map;

        final LatLng loactionLatLong= new LatLng(currentLocation.getLatitude(),currentLocation.getLongitude());

        c_2 markerOptions= new c_2();
        markerOptions.a(loactionLatLong);
        markerOptions.c_4="I Am Here.";

        // The field always holds the most recently built marker options. Each map tap replaces
        // them.
        this.marker= markerOptions;

        googleMap.b(c.c.b.a.d.p.d_2.a(loactionLatLong));
        googleMap.a(c.c.b.a.d.p.d_2.a(loactionLatLong,14.0F));


        c.c.b.a.i.g.b_2 hereMarker = googleMap.a(this.marker);
        googleMap.a(this);
        hereMarker.b();

        googleMap.a(new c.c.b.a.i.b_2.a_2() {
            @Override
            public void a(final LatLng latLng) {
                // Throughout, b_4 is passed on as latitude and c as longitude.
                Log.e("LatLong : ",new StringBuilder().append(" Lat : ").append(latLng.b_4).append(" long : ").append(latLng.c).toString());

                googleMap.a();

                // The Geocoder runs synchronously before the dialog appears. It yields "" when the
                // lookup fails.
                final String address= lookupAddress(Live_Address_Activity.this,Live_Address_Activity.this, latLng.b_4, latLng.c);

                final ProgressDialog dialog;
                // Not cancelable, so it stays up until a listener callback dismisses it. Only d()
                // and a(int) call dismiss.
                dialog = new ProgressDialog(Live_Address_Activity.this, R.style.MyAlertDialogStyle);
                dialog.setMessage("Loading...");
                dialog.setCancelable(false);
                dialog.show();

                // Each tap takes a fresh static instance, as an ad unit can be set only once on
                // one. Each flow passes its own unit id string.
                MainActivity.interstitialAd = new h(Live_Address_Activity.this);
                MainActivity.interstitialAd.a(Live_Address_Activity.this.getResources().getString(R.string.Interstitial_ID_3));

                MainActivity.interstitialAd.a.a(
                        c.a.a.a.a_2.a().a
                );
                // The extras in a() and a(int) are identical, so a change to one must go into
                // both.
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
                        intent.putExtra("latitude",latLng.b_4);
                        intent.putExtra("longitude",latLng.c);
                        intent.putExtra("address",address);
                        intent.putExtra("Activity","Live Address");
                        startActivity(intent);
                    }

                    @Override
                    public void a(int i) {
                        if (dialog != null && dialog.isShowing())
                            dialog.dismiss();

                        Intent intent= new Intent(Live_Address_Activity.this,Show_LatLong.class);
                        intent.putExtra("latitude",latLng.b_4);
                        intent.putExtra("longitude",latLng.c);
                        intent.putExtra("address",address);
                        intent.putExtra("Activity","Live Address");
                        startActivity(intent);
                    }

                } );

                marker= new c_2();
                marker.a(latLng);
                marker.c_4=address;
                marker.e = c.c.b.a.d.p.d_2.a(30.0F);
                // Built by string concatenation, e.g. latitude 12.5 and longitude 77.25 give "Lat
                // : 12.5, Long : 77.25".
                marker.d="Lat : "+latLng.b_4+", Long : "+latLng.c;
                googleMap.a(c.c.b.a.d.p.d_2.a(latLng));
                googleMap.a(c.c.b.a.d.p.d_2.a(latLng,14.0F));

                googleMap.a(marker);

            }
        });
    }

    /**
     * Called on a marker tap. It geocodes the marker's position and starts the same interstitial
     * flow with Interstitial_ID_4. It always returns false.
     */
    @Override
    public boolean a(c.c.b.a.i.g.b_2 marker) {

        LatLng location= marker.a();
        final String address= reverseGeocode(this,location.b_4, location.c);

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
                intent.putExtra("latitude",location.b_4);
                intent.putExtra("longitude",location.c);
                intent.putExtra("address",address);
                intent.putExtra("Activity","Live Address");
                startActivity(intent);
            }

            @Override
            public void a(int i) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();

                Intent intent= new Intent(Live_Address_Activity.this,Show_LatLong.class);
                intent.putExtra("latitude",location.b_4);
                intent.putExtra("longitude",location.c);
                intent.putExtra("address",address);
                intent.putExtra("Activity","Live Address");
                startActivity(intent);
            }

        } );

        return false;
    }

    /**
     * Static wrapper. It calls reverseGeocode on the first argument, and the second argument
     * becomes the Geocoder's context.
     */
    public static String lookupAddress(Live_Address_Activity googleMapBaseClass, Live_Address_Activity googleMapBaseClass2, double latitude, double longitude) {
        return googleMapBaseClass.reverseGeocode(googleMapBaseClass2, latitude, longitude);
    }

    /**
     * Returns the first address line of the first result. On any exception it returns "" and shows
     * the message as a toast. An empty result list also lands in the catch, because get(0) throws.
     */
    public final String reverseGeocode(Live_Address_Activity googleMapBaseClass, double latitude, double longitude) {
        String address = "";
        Geocoder geocoder = new Geocoder(googleMapBaseClass, Locale.getDefault());
        try {
            address = geocoder.getFromLocation(latitude, longitude, 1).get(0).getAddressLine(0);
        } catch (Exception ex) {
            Toast.makeText(this,ex.getMessage().toString(),Toast.LENGTH_SHORT).show();
        }
        return address;
    }

    /**
     * Without fine location permission, this asks for it with request code 101 and returns.
     * onRequestPermissionsResult calls back in here once it is granted.
     */
    public final void fetchCurrentLocation() {
        if (ContextCompat.checkSelfPermission(Live_Address_Activity.this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            // Request Location Permission
            ActivityCompat.requestPermissions(Live_Address_Activity.this,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 101);

            return;
        }

        locationClient.b().a(new c.c.b.a.l.a_2() {
            @Override
            public void a(Object result) {
                // On a null fix nothing is stored and the map fragment is never asked for the map.
                Location location = (Location) result;
                // The location can be null.
                if (location != null) {
                    currentLocation= location;
                    SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager()
                            .findFragmentById(R.id.google_map);
                    supportMapFragment.a((c.c.b.a.i.d_2) Live_Address_Activity.this);
                }
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 101) {
            // grantResults is empty when the permission request is interrupted. A denial leaves
            // the screen without a map.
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


        callerActivity=getIntent().getStringExtra("Activityfrom");

        backButton= findViewById(R.id.back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Must be assigned before fetchCurrentLocation, which reads it.
        locationClient = c.c.b.a.h.b_2.a(this);

        fetchCurrentLocation();
    }
    @Override
    public void onBackPressed() {
        // For any other caller value, a back press does nothing.
        if("MainActivity".equals(callerActivity)||"Mobile_Location".equals(callerActivity))
            finish();
    }

}
