/*
 * Shows an address passed in the intent under "addrs" and lets the user share it as plain text
 * together with the app name and a store link. onCreate loads a banner, replaces the shared
 * interstitial field, and reads the extra once. It shows the extra and also captures it for the
 * share handler, and the back icon closes the screen.
 */
package com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import c.c.b.a.a.c_2;
import c.c.b.a.a.d_2;
import c.c.b.a.a.e_2;
import c.c.b.a.a.h;

import app.listeners.ConnectivityHelper;

public class Show_Address extends AppCompatActivity {
    public TextView addressText;
    public RelativeLayout shareLayout;
    public ImageView backButton;
    public e_2 adView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_address_);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // Replaces MainActivity.interstitialAd with an instance bound to this screen; nothing in
        // this screen sets a unit or listener on it.
        MainActivity.interstitialAd = new h(Show_Address.this);
        c_2 adRequest = new c_2.a_2().a();
        // lay_adview in activity_show_address_ must be a LinearLayout for the cast below.
        View mAdView = findViewById(R.id.lay_adview);
        adView = new e_2(this);
        adView.setAdSize(d_2.d);
        adView.setAdUnitId(getResources().getString(R.string.Banner_ID_2));
        ((LinearLayout) mAdView).addView(adView);
        adView.a(adRequest);

        addressText = (TextView) findViewById(R.id.txt_address);
        shareLayout = (RelativeLayout) findViewById(R.id.relative_share);
        backButton = (ImageView) findViewById(R.id.back);


        // getExtras() returns null when the intent carries no extras, which throws here, so
        // callers must start this screen with an "addrs" extra. A missing key yields null, and the
        // share text would then contain "null".
        final String address = getIntent().getExtras().getString("addrs");
        addressText.setText(address);


        shareLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Any exception while building or starting the chooser is caught and dropped, so a
                // failed share shows nothing to the user.
                try {
                    Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    // With address "X" and app name "N", the text becomes "\nX\n\nLet me recommend
                    // you this application - N\n\n" followed by the store link and "\n".
                    String shareBody = "\n" + address +
                            "\n\nLet me recommend you this application - " + getResources().getString(R.string.app_name) + "\n\n";
                    sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody + "https://play.google.com/store/apps/details?id=com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map" + "\n");
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception e) {
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Calls finish() directly. There is no onBackPressed override here, so system back
                // keeps its default behaviour.
                finish();
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        ConnectivityHelper.adCounter++;
        ConnectivityHelper.showAdIfDue(this);
    }

}
