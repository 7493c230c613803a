/*
 * Shows a menu of three destinations, LiveMobileLocation_Activity, Live_Address_Activity and
 * Number_Locator, each opened from callbacks of the listener on the shared interstitial. onCreate
 * loads a banner, stores a fresh instance in MainActivity.interstitialAd, and wires the back icon
 * and three tap handlers. Each destination handler checks connectivity, shows a dialog the user
 * cannot cancel, and rebuilds the shared field with its own interstitial unit. It then issues a
 * request and attaches a listener that starts the destination. Every handler writes the same
 * static field, so the last tap decides what the field holds.
 */
package com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import c.c.b.a.a.a_2;
import c.c.b.a.a.c_2;
import c.c.b.a.a.d_2;
import c.c.b.a.a.e_2;
import c.c.b.a.a.h;

import app.listeners.ConnectivityHelper;

public class Mobile_Location extends AppCompatActivity {

    /**
     * liveMobileLayout leads to LiveMobileLocation_Activity using Interstitial_ID_8.
     * liveAddressLayout leads to Live_Address_Activity using Interstitial_ID_1. mobileNumberLayout
     * leads to Number_Locator using Interstitial_ID_0.
     */
    public LinearLayout liveMobileLayout, liveAddressLayout, mobileNumberLayout;
    public ImageView backButton;
    public e_2 adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile__location);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // This request object serves only the banner; each tap handler builds its own.
        c_2 adRequest = new c_2.a_2().a();
        // The cast below needs lay_adview in activity_mobile__location to be a LinearLayout.
        View mAdView = findViewById(R.id.lay_adview);
        adView = new e_2(this);
        adView.setAdSize(d_2.d);
        adView.setAdUnitId(getResources().getString(R.string.Banner_ID_2));
        ((LinearLayout) mAdView).addView(adView);
        adView.a(adRequest);

        // The shared interstitial is rebuilt for this activity. The click handlers below rebuild it
        // on every tap with a new ad unit and listener, as a unit can be set only once on one.
        MainActivity.interstitialAd = new h(Mobile_Location.this);
        liveMobileLayout = (LinearLayout) findViewById(R.id.txt_Live_Mobile_Location);
        liveAddressLayout = (LinearLayout) findViewById(R.id.txt_Live_Address);
        mobileNumberLayout = (LinearLayout) findViewById(R.id.txt_Mobile_Number_Locator);
        backButton = (ImageView) findViewById(R.id.back);

        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        liveMobileLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Without a network the handler only shows the helper's dialog and builds nothing,
                // so no progress dialog is left open.
                if (ConnectivityHelper.isNetworkAvailable(Mobile_Location.this))
                {
                    // setCancelable(false) keeps the user from closing it; only the listener
                    // callbacks below dismiss it.
                    final ProgressDialog progressDialog = new ProgressDialog(Mobile_Location.this, R.style.MyAlertDialogStyle);
                    progressDialog.setMessage("Loading...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();

                    MainActivity.interstitialAd = new h(Mobile_Location.this);
                    MainActivity.interstitialAd.a(getResources().getString(R.string.Interstitial_ID_8));
                    h mInterstitialAd = MainActivity.interstitialAd;
                    c_2 adRequest = new c_2.a_2().a();
                    mInterstitialAd.a.a(adRequest.a);
                    MainActivity.interstitialAd.a(new a_2() {
                        @Override
                        public void d() {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // d() reaches the instance through MainActivity.interstitialAd, not
                            // the local mInterstitialAd. It therefore acts on whatever the field
                            // holds when d() runs.
                            MainActivity.interstitialAd.a.b();
                        }

                        @Override
                        public void a(int error) {

                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                            // a(int) and a() start the same screen, so the destination does not
                            // depend on which callback runs. Only a(int) closes the dialog first.
                            Intent intent = new Intent(Mobile_Location.this, LiveMobileLocation_Activity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void a() {
                            Intent intent = new Intent(Mobile_Location.this, LiveMobileLocation_Activity.class);
                            startActivity(intent);

                        }
                    });
                }
                else
                {
                    ConnectivityHelper.showNoInternetDialog(Mobile_Location.this);
                }


            }
        });

        liveAddressLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Same connectivity gate as the handler above. With no network, no dialog or
                // instance is built.
                if (ConnectivityHelper.isNetworkAvailable(Mobile_Location.this))
                {
                    final ProgressDialog progressDialog = new ProgressDialog(Mobile_Location.this, R.style.MyAlertDialogStyle);
                    progressDialog.setMessage("Loading...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();

                    MainActivity.interstitialAd = new h(Mobile_Location.this);
                    MainActivity.interstitialAd.a(getResources().getString(R.string.Interstitial_ID_1));
                    h mInterstitialAd = MainActivity.interstitialAd;
                    c_2 adRequest = new c_2.a_2().a();
                    mInterstitialAd.a.a(adRequest.a);
                    MainActivity.interstitialAd.a(new a_2() {
                        @Override
                        public void d() {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // Goes through the shared field at call time, as in the handler above.
                            MainActivity.interstitialAd.a.b();
                        }

                        @Override
                        public void a(int error) {

                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                            Intent intent = new Intent(Mobile_Location.this, Live_Address_Activity.class);
                            // The Activityfrom extra is put on both paths with the same value, so
                            // Live_Address_Activity gets the same caller tag whichever callback
                            // runs.
                            intent.putExtra("Activityfrom", "Mobile_Location");
                            startActivity(intent);


                        }

                        @Override
                        public void a() {
                            Intent intent = new Intent(Mobile_Location.this, Live_Address_Activity.class);
                            intent.putExtra("Activityfrom", "Mobile_Location");
                            startActivity(intent);

                        }
                    });
                }
                else
                {
                    ConnectivityHelper.showNoInternetDialog(Mobile_Location.this);
                }



            }
        });

        mobileNumberLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Same connectivity gate again. Only the unit and the target screen differ between
                // the three handlers.
                if (ConnectivityHelper.isNetworkAvailable(Mobile_Location.this))
                {
                    final ProgressDialog progressDialog = new ProgressDialog(Mobile_Location.this, R.style.MyAlertDialogStyle);
                    progressDialog.setMessage("Loading...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();

                    MainActivity.interstitialAd = new h(Mobile_Location.this);
                    MainActivity.interstitialAd.a(getResources().getString(R.string.Interstitial_ID_0));
                    h mInterstitialAd = MainActivity.interstitialAd;
                    c_2 adRequest = new c_2.a_2().a();
                    mInterstitialAd.a.a(adRequest.a);
                    MainActivity.interstitialAd.a(new a_2() {
                        @Override
                        public void d() {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            MainActivity.interstitialAd.a.b();
                        }

                        @Override
                        public void a(int error) {

                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                            // Opens Number_Locator, which in turn offers the phone number lookup
                            // screen.
                            Intent intent = new Intent(Mobile_Location.this, Number_Locator.class);
                            startActivity(intent);
                        }

                        @Override
                        public void a() {
                            Intent intent = new Intent(Mobile_Location.this, Number_Locator.class);
                            startActivity(intent);

                        }
                    });
                }
                else
                {
                    ConnectivityHelper.showNoInternetDialog(Mobile_Location.this);
                }

            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Same resume bookkeeping as the other screens: count first, then showAdIfDue.
        ConnectivityHelper.adCounter++;
        ConnectivityHelper.showAdIfDue(this);
    }

    @Override
    public void onBackPressed() {
        // Both the back icon and the system back button end here in finish().
        finish();
    }
}
