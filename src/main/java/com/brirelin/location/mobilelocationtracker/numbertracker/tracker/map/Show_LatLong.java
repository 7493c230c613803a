/*
 * Shows a latitude and longitude passed in the launching intent, with a banner ad and an address
 * row that can open Show_Address. onCreate reads the extras, fills the two text views, and stores
 * the caller's "Activity" label in activityName, which decides both whether the address row is
 * shown and whether onBackPressed finishes. When the network is available, tapping the address row
 * shows a blocking progress dialog and puts a fresh object into the shared
 * MainActivity.interstitialAd slot, and two of its listener callbacks then open Show_Address with
 * the address. Each onResume bumps the shared ConnectivityHelper.adCounter before calling
 * showAdIfDue.
 */
package com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.ConnectivityHelper;

import androidx.appcompat.app.AppCompatActivity;

import c.c.b.a.a.a_2;
import c.c.b.a.a.c_2;
import c.c.b.a.a.d_2;
import c.c.b.a.a.e_2;
import c.c.b.a.a.h;

public class Show_LatLong extends AppCompatActivity {
  public ImageView backButton;
  public TextView latitudeText;
  public TextView longitudeText;
  public RelativeLayout addressLayout;
  public e_2 adView;
  /**
   * Starts empty until onCreate overwrites it with the "Activity" extra, so before that no back
   * press finishes the screen.
   */
  public String activityName ="";

  // Only finish when opened from one of the known screens
  @Override
  public void onBackPressed() {
    if (activityName.equals("Live Mobile Location") ||
        activityName.equals("GPS Coordinates") ||
        activityName.equals("Live Address")) {
      finish();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_lat_long_show_);
    getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
    );

    // Static slot shared with other screens; the click handler below puts a fresh one there for
    // its ad unit, which can be set only once on one.
    MainActivity.interstitialAd = new h(this);

    // The banner gets its size and the Banner_ID_1 unit id, and is attached to the lay_adview
    // container before the request is passed to it.
    c_2 adRequest = c.a.a.a.a_2.a();
    LinearLayout adContainer = findViewById(R.id.lay_adview);
    adView = new e_2(this);
    adView.setAdSize(d_2.d);
    adView.setAdUnitId(getResources().getString(R.string.Banner_ID_1));
    adContainer.addView(adView);
    adView.a(adRequest);

    longitudeText = (TextView) findViewById(R.id.txt_longitude);
    latitudeText = (TextView) findViewById(R.id.txt_latitude);
    backButton = (ImageView) findViewById(R.id.back);
    addressLayout = (RelativeLayout) findViewById(R.id.address);

    Bundle extras = getIntent().getExtras();
    // Bundle.getDouble returns 0.0 for a missing key, so an absent coordinate shows as "0.0"
    // rather than failing.
    double latitude = extras.getDouble("latitude");
    double longitude = extras.getDouble("longitude");
    final String address = extras.getString("address");
    String activity = extras.getString("Activity");

    longitudeText.setText(String.valueOf(longitude));
    latitudeText.setText(String.valueOf(latitude));

    activityName= activity;

    // "Live Mobile Location" and "Live Address" show the address row and "GPS Coordinates" hides
    // it; any other label leaves the visibility set by the layout.
    if (activity.equals("Live Mobile Location")) {
      addressLayout.setVisibility(View.VISIBLE);
    } else if (activity.equals("GPS Coordinates")) {
      addressLayout.setVisibility(View.GONE);
    }else if (activity.equals("Live Address")) {
      addressLayout.setVisibility(View.VISIBLE);
    }

    addressLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!ConnectivityHelper.isNetworkAvailable(Show_LatLong.this)) {
          ConnectivityHelper.showNoInternetDialog(Show_LatLong.this);
        } else {
          // Not cancelable, so the screen stays blocked until the d() or a(int) callback dismisses
          // the dialog.
          final ProgressDialog progressDialog = new ProgressDialog(Show_LatLong.this,R.style.MyAlertDialogStyle);
          progressDialog.setMessage("Loading...");
          progressDialog.setCancelable(false);
          progressDialog.show();

          MainActivity.interstitialAd = new h(Show_LatLong.this);
          MainActivity.interstitialAd.a(Show_LatLong.this.getResources().getString(R.string.Interstitial_ID_7));
          // The request is handed to the object just stored in the shared slot, read back here as
          // hVar.
          h hVar = MainActivity.interstitialAd;
          c_2 adRequest = c.a.a.a.a_2.a();
          hVar.a.a(adRequest.a);

          MainActivity.interstitialAd.a(new a_2() {

            // Dismisses the dialog first, then calls b() on the slot's inner object; this path
            // does not open Show_Address.
            @Override
            public void d() {
              if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
              }
              MainActivity.interstitialAd.a.b();
            }

            // Dismisses the dialog and still opens Show_Address, passing the address under the key
            // "addrs".
            @Override
            public void a(int i) {
              if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
              }
              Intent intent = new Intent(Show_LatLong.this, Show_Address.class);
              intent.putExtra("addrs", address);
              startActivity(intent);
            }

            // Opens Show_Address directly; this path does not dismiss the progress dialog.
            @Override
            public void a() {
              Intent intent = new Intent(Show_LatLong.this, Show_Address.class);
              intent.putExtra("addrs", address);
              startActivity(intent);
            }
          });
        }
      }
    });
    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
  }


  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, including the first one after onCreate, so the shared count grows
    // before this activity is passed to showAdIfDue.
    ConnectivityHelper.adCounter++;
    ConnectivityHelper.showAdIfDue(this);
  }
}
