/*
 * Main menu screen. It loads a banner, passes the App_ID string to lt0, creates the static
 * interstitialAd that the other screens later replace, and hands every click to a listener object
 * built with this activity. Each feature has both a row and a card, each wired to its own listener
 * class. Back closes the drawer first.
 */
package com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.listeners.ConnectivityHelper;
import app.listeners.DrawerOpenListener;
import app.listeners.GpsClickListener;
import app.listeners.GpsNetListener;
import app.listeners.LiveAddressClickListener;
import app.listeners.LiveAddressNetListener;
import app.listeners.MobileLocationClickListener;
import app.listeners.MobileLocationNetListener;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.AppCompatActivity;

import c.c.b.a.a.c_2;
import c.c.b.a.a.d_2;
import c.c.b.a.a.e_2;
import c.c.b.a.a.h;
import c.c.b.a.g.a.lt0;

import com.google.android.material.navigation.NavigationView;

public class MainActivity extends AppCompatActivity {

    public LinearLayout gpsRow;
    public LinearLayout liveAddressRow;
    public LinearLayout liveLocationRow;
    public LinearLayout gpsCard;
    public LinearLayout liveAddressCard;
    public LinearLayout liveLocationCard;
    public e_2 adView;

    public ImageView menuButton;
    public DrawerLayout drawerLayout;

    /**
     * A single shared slot, read and overwritten by Main2Activity and Live_Address_Activity. It
     * holds whichever instance was created last, and callbacks that read it act on that one.
     */
    public static h interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        NavigationView navView = (NavigationView) findViewById(R.id.navigat);

        c_2 adRequest= c.a.a.a.a_2.a();      //Ad Request

        LinearLayout adLayout = (LinearLayout)findViewById(R.id.lay_adview);      //Banner Add
        adView= new e_2(this);
        adView.setAdSize(d_2.d);
        // This screen's banner uses the Banner_ID_1 unit string.
        adView.setAdUnitId(this.getResources().getString(R.string.Banner_ID_1));
        adLayout.addView(adView);
        adView.a(adRequest);

        String App_ID= this.getResources().getString(R.string.App_ID);

        // Initialize the Mobile Ads SDK.
        lt0.a().a(this,App_ID);

        // Created after the lt0 call, so the static is non-null once this onCreate finishes.
        MainActivity.interstitialAd= new h(this);


        liveLocationRow = (LinearLayout) findViewById(R.id.txt_Live_Location);
        liveAddressRow = (LinearLayout) findViewById(R.id.txt_Live_Address);
        gpsRow = (LinearLayout) findViewById(R.id.txt_GPS_Coordinates);

        gpsCard= (LinearLayout) findViewById(R.id.linear_gps_co);
        liveLocationCard= (LinearLayout) findViewById(R.id.linear_live_location);
        liveAddressCard= (LinearLayout) findViewById(R.id.linear_live_address);

        menuButton= (ImageView) findViewById(R.id.menu);

        // Each listener gets this activity to act on. Cards use the *NetListener classes and rows
        // use the *ClickListener classes, so one feature has two handlers depending on which view
        // is tapped.
        menuButton.setOnClickListener(new DrawerOpenListener(this));
        liveAddressCard.setOnClickListener(new LiveAddressNetListener(this));
        liveLocationCard.setOnClickListener(new MobileLocationNetListener(this));
        gpsCard.setOnClickListener(new GpsNetListener(this));
        liveLocationRow.setOnClickListener(new MobileLocationClickListener(this));
        gpsRow.setOnClickListener(new GpsClickListener(this));
        liveAddressRow.setOnClickListener(new LiveAddressClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // The drawer at the start edge gets the first back press, and the activity finishes only
        // otherwise.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same order as in Live_Address_Activity: the counter rises before showAdIfDue, so this
        // resume is counted.
        ConnectivityHelper.adCounter++;
        ConnectivityHelper.showAdIfDue(this);
    }

}
