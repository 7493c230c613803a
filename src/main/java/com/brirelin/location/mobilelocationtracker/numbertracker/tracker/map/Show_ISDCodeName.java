/*
 * Displays a country name and code passed in the intent under "Country_Name" and "Country_Code",
 * with a banner and a back icon. It also replaces the shared interstitial field with an instance
 * bound to this screen, and sets no unit or listener on it.
 */
package com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import c.c.b.a.a.c_2;
import c.c.b.a.a.d_2;
import c.c.b.a.a.e_2;
import c.c.b.a.a.h;

import app.listeners.ConnectivityHelper;

public class Show_ISDCodeName extends AppCompatActivity {

    public ImageView backButton;
    public TextView countryNameText , countryCodeText;
    public e_2 adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_isdcode_name_show);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        MainActivity.interstitialAd = new h(Show_ISDCodeName.this);
        c_2 adRequest = new c_2.a_2().a();
        // lay_adview in activity_isdcode_name_show must be a LinearLayout for the cast below.
        View mAdView = findViewById(R.id.lay_adview);
        adView = new e_2(this);
        adView.setAdSize(d_2.d);
        adView.setAdUnitId(getResources().getString(R.string.Banner_ID_0));
        ((LinearLayout) mAdView).addView(adView);
        adView.a(adRequest);

        backButton = (ImageView)findViewById(R.id.back);
        countryNameText = (TextView)findViewById(R.id.txt_country_name);
        countryCodeText = (TextView)findViewById(R.id.txt_country_code);

        // extras is used without a null check, so this screen must be started with extras. A
        // missing key gives null for that text.
        Bundle extras = getIntent().getExtras();

        String countryName = extras.getString("Country_Name");
        String countryCode = extras.getString("Country_Code");

        countryCodeText.setText(countryCode);
        countryNameText.setText(countryName);

        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Closes only this screen and returns to whichever screen started it.
                finish();
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume counts, including a return to this screen from another app.
        ConnectivityHelper.adCounter++;
        // Same resume bookkeeping as the other screens: count first, then showAdIfDue.
        ConnectivityHelper.showAdIfDue(this);
    }
}
