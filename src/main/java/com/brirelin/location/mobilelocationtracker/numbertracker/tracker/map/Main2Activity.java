/*
 * Home screen with share, rate and privacy-policy buttons and two entries, live mobile location
 * and GPS coordinates. Each entry leads, through a network check and the shared
 * MainActivity.interstitialAd, to MainActivity or GPS_Coordinates. onCreate replaces the shared
 * static, loads the banner and wires every click. Each entry click puts a fresh instance in the
 * static with its own unit string and navigates from that instance's callbacks. Back presses don't
 * finish the screen here; they configure g with options and a listener whose b and c callbacks end
 * the task.
 */
package com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.ConnectivityHelper;

import androidx.appcompat.app.AppCompatActivity;

import c.c.b.a.a.c_2;
import c.c.b.a.a.d_2;
import c.c.b.a.a.e_2;
import c.c.b.a.a.h;
import c.d.a.g;

public class Main2Activity extends AppCompatActivity {

    public TextView liveMobileText;
    public TextView gpsText;
    public e_2 adView;
    public ImageView shareButton,rateButton,policyButton;

    /**
     * super is not called, so a back press doesn't close the screen by itself; it only calls g.c
     * and g.d and stores the options and the listener on g.
     */
    @Override
    public void onBackPressed() {
        g.c(this);
        g.d(this);

        g.b_2 options = new g.b_2(1, 3);
        // The dialog_message string resource goes into the options' c field before they are stored
        // in g.a.
        options.c = R.string.dialog_message;
        g.a = options;
        // a() does nothing, while b() and c() call finishAffinity, which finishes this activity
        // and those below it in the same task.
        g.b = new g.a_2() {
            @Override
            public void a() {
            }

            @Override
            public void b() {
                finishAffinity();
            }

            @Override
            public void c() {
                finishAffinity();
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        // Replaces the shared static. Each load from this screen puts a fresh one there for its
        // ad unit, which can be set only once on one.
        MainActivity.interstitialAd= new h(this);            //Interstitial Initilization

        c_2 adRequest= c.a.a.a.a_2.a();      //Ad Request

        LinearLayout adLayout = (LinearLayout)findViewById(R.id.lay_adview);      //Banner Add
        adView= new e_2(this);
        adView.setAdSize(d_2.d);
        // The banner on this screen uses the Banner_ID_0 unit string.
        adView.setAdUnitId(this.getResources().getString(R.string.Banner_ID_0));
        adLayout.addView(adView);
        adView.a(adRequest);                   //Ad Loding

        shareButton = (ImageView) findViewById(R.id.share);
        rateButton = (ImageView) findViewById(R.id.rate);
        policyButton = (ImageView) findViewById(R.id.policy);

        liveMobileText = (TextView) findViewById(R.id.txt_Live_Mobile_Location);
        gpsText = (TextView) findViewById(R.id.txt_GPS_Coordinates);


        rateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A market: URI built from this app's package name. If no installed app handles
                // it, the ActivityNotFoundException becomes a toast instead of a crash.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(Main2Activity.this, " unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        });

        policyButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse("http://privacy-policy.example/privacy-policy"));
                startActivity(browserIntent);
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception while building or starting the chooser is swallowed, so the button
                // then silently does nothing.
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    // The text is the app name followed by a store link on its own line, and it
                    // becomes the EXTRA_TEXT body.
                    String shareMessage = "\nLet me recommend you this application - " + getResources().getString(R.string.app_name) + "\n\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map" + "\n";
                    intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception e) {
                }

            }
        });

        liveMobileText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no network, only the dialog is shown: no progress dialog, no ad instance
                // and no navigation.
                if (!ConnectivityHelper.isNetworkAvailable(Main2Activity.this))
                {
                    ConnectivityHelper.showNoInternetDialog(Main2Activity.this);
                } else {
                    final ProgressDialog dialog;
                    dialog = new ProgressDialog(Main2Activity.this, R.style.MyAlertDialogStyle);
                    dialog.setMessage("Loading...");
                    dialog.setCancelable(false);
                    // The dialog can't be dismissed by the user; only d() or a(int) below dismiss
                    // it.
                    dialog.show();

                    // A fresh instance is put in the static on each click, with this entry's
                    // Interstitial_ID_0 unit.
                    MainActivity.interstitialAd = new h(Main2Activity.this);
                    MainActivity.interstitialAd.a(Main2Activity.this.getResources().getString(R.string.Interstitial_ID_0));

                    MainActivity.interstitialAd.a.a(
                            c.a.a.a.a_2.a().a
                    );
                    // a() and a(int) both open MainActivity, so it is reached whichever of them
                    // runs. Only a(int) also dismisses the dialog.
                    MainActivity.interstitialAd.a(new c.c.b.a.a.a_2()
                    {
                        @Override
                        public void d()
                        {
                            if (dialog != null && dialog.isShowing())
                                dialog.dismiss();
                            // Reads the static field, so this acts on whatever instance the field
                            // holds when d() runs.
                            MainActivity.interstitialAd.a.b();

                        }

                        @Override
                        public void a() {
                            Intent intent = new Intent(Main2Activity.this, MainActivity.class);
                            startActivity(intent);

                        }

                        @Override
                        public void a(int i) {
                            if (dialog != null && dialog.isShowing())
                                dialog.dismiss();

                            Intent intent = new Intent(Main2Activity.this, MainActivity.class);
                            startActivity(intent);
                        }

                    });
                }
            }
        });
        // The same flow as the live-mobile entry, but with Interstitial_ID_1, leading to
        // GPS_Coordinates.
        gpsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!ConnectivityHelper.isNetworkAvailable(Main2Activity.this))
                {
                    ConnectivityHelper.showNoInternetDialog(Main2Activity.this);
                } else {
                    final ProgressDialog dialog;
                    dialog = new ProgressDialog(Main2Activity.this, R.style.MyAlertDialogStyle);
                    dialog.setMessage("Loading...");
                    dialog.setCancelable(false);
                    dialog.show();

                    MainActivity.interstitialAd = new h(Main2Activity.this);
                    MainActivity.interstitialAd.a(Main2Activity.this.getResources().getString(R.string.Interstitial_ID_1));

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
                            Intent intent = new Intent(Main2Activity.this, GPS_Coordinates.class);
                            // Uses the same Activityfrom key that Live_Address_Activity reads to
                            // decide its back behaviour.
                            intent.putExtra("Activityfrom", "Main2Activity");
                            startActivity(intent);

                        }

                        @Override
                        public void a(int i) {
                            if (dialog != null && dialog.isShowing())
                                dialog.dismiss();

                            Intent intent = new Intent(Main2Activity.this, GPS_Coordinates.class);
                            intent.putExtra("Activityfrom", "Main2Activity");
                            startActivity(intent);
                        }

                    });
                }
            }
        });




    }
}
