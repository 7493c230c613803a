/*
 * Offers two choices, MobileNumberLocator_Activity for the phone number lookup and ISD_Code, each
 * opened from callbacks of the listener on the shared interstitial. onCreate loads a banner,
 * stores a fresh instance in MainActivity.interstitialAd, and wires the back icon and two tap
 * handlers. Each handler needs a network, shows a dialog the user cannot cancel, and rebuilds the
 * shared instance with its own unit. It then issues a request and attaches a listener whose
 * callbacks close the dialog where they do and start the chosen screen.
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

public class Number_Locator extends AppCompatActivity {

    /**
     * mobileNumberLayout leads to MobileNumberLocator_Activity using Interstitial_ID_0.
     * isdCodeLayout leads to ISD_Code using Interstitial_ID_8.
     */
    public LinearLayout mobileNumberLayout, isdCodeLayout;
    public ImageView backButton;
    public e_2 adView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number__locator);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        c_2 adRequest = new c_2.a_2().a();
        // lay_adview in activity_number__locator must be a LinearLayout for the cast below to
        // succeed.
        View mAdView = findViewById(R.id.lay_adview);
        adView = new e_2(this);
        adView.setAdSize(d_2.d);
        adView.setAdUnitId(getResources().getString(R.string.Banner_ID_5));
        ((LinearLayout) mAdView).addView(adView);
        adView.a(adRequest);

        // Rebuilding the shared interstitial here ties it to this activity. Each tap below rebuilds
        // it again, as an ad unit can be set only once on one.
        MainActivity.interstitialAd = new h(this);
        mobileNumberLayout = (LinearLayout) findViewById(R.id.txt_Mobile_Number_Locator);
        isdCodeLayout = (LinearLayout) findViewById(R.id.txt_ISD_Code);
        backButton = (ImageView) findViewById(R.id.back);

        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mobileNumberLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // With no network only the helper's dialog is shown, and no progress dialog or
                // instance is created.
                if (ConnectivityHelper.isNetworkAvailable(Number_Locator.this))
                {
                    // The user cannot cancel this dialog; it stays open until a callback that
                    // dismisses it runs.
                    final ProgressDialog progressDialog = new ProgressDialog(Number_Locator.this, R.style.MyAlertDialogStyle);
                    progressDialog.setMessage("Loading...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();

                    MainActivity.interstitialAd = new h(Number_Locator.this);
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
                            // Called through the shared field as it stands when d() runs, which is
                            // the instance stored by the latest tap.
                            MainActivity.interstitialAd.a.b();
                        }

                        @Override
                        public void a(int error) {

                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                            // Only a(int) dismisses the dialog before starting
                            // MobileNumberLocator_Activity. a() starts it and leaves the dialog as
                            // it is.
                            Intent intent = new Intent(Number_Locator.this, MobileNumberLocator_Activity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void a() {
                            Intent intent = new Intent(Number_Locator.this, MobileNumberLocator_Activity.class);
                            startActivity(intent);

                        }
                    });
                }
                else
                {
                    ConnectivityHelper.showNoInternetDialog(Number_Locator.this);
                }
            }
        });

        isdCodeLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Same gate and dialog as the handler above. Only the unit and the target differ.
                if (ConnectivityHelper.isNetworkAvailable(Number_Locator.this))
                {
                    final ProgressDialog progressDialog = new ProgressDialog(Number_Locator.this, R.style.MyAlertDialogStyle);
                    progressDialog.setMessage("Loading...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();

                    MainActivity.interstitialAd = new h(Number_Locator.this);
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
                            MainActivity.interstitialAd.a.b();
                        }

                        @Override
                        public void a(int error) {

                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                            // As above, a(int) closes the dialog first and a() does not, but both
                            // open ISD_Code.
                            Intent intent = new Intent(Number_Locator.this, ISD_Code.class);
                            startActivity(intent);
                        }

                        @Override
                        public void a() {
                            Intent intent = new Intent(Number_Locator.this, ISD_Code.class);
                            startActivity(intent);

                        }
                    });
                }
                else
                {
                    ConnectivityHelper.showNoInternetDialog(Number_Locator.this);
                }


            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the screens opened above, so each such
        // return raises the counter again.
        ConnectivityHelper.adCounter++;
        ConnectivityHelper.showAdIfDue(this);
    }

    @Override
    public void onBackPressed() {
        // The back icon and the system back button both end here in finish().
        finish();
    }
}
