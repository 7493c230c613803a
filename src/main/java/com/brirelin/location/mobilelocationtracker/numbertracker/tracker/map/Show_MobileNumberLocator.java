/*
 * Shows three strings taken from the static fields ConnectivityHelper.country, city and address on
 * a full-screen layout with a banner ad. Back presses and taps on the back image both finish the
 * screen, and each resume feeds the shared ad counter as Show_LatLong does.
 */
package com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.ConnectivityHelper;

import androidx.appcompat.app.AppCompatActivity;

import c.c.b.a.a.c_2;
import c.c.b.a.a.d_2;
import c.c.b.a.a.e_2;
import c.c.b.a.a.h;

public class Show_MobileNumberLocator extends AppCompatActivity {

  public TextView circleText, networkText, numberText;
  public ImageView backButton;
  public e_2 adView;
  @Override
  public void onBackPressed() {
  // Always finishes, whatever screen opened it, unlike the label check in Show_LatLong.
  finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.show_mobile_number_locator);
    getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
    );

    // Replaces the object in the shared MainActivity slot with a new one bound to this activity.
    MainActivity.interstitialAd = new h(this);

    c_2 adRequest = c.a.a.a.a_2.a();
    LinearLayout adContainer = findViewById(R.id.lay_adview);
    adView = new e_2(this);
    adView.setAdSize(d_2.d);
    // Same banner setup as Show_LatLong, but with the Banner_ID_6 unit id.
    adView.setAdUnitId(getResources().getString(R.string.Banner_ID_6));
    adContainer.addView(adView);
    adView.a(adRequest);

    circleText = (TextView) findViewById(R.id.txt_mobile_circle);
    backButton = (ImageView) findViewById(R.id.img_back);
    RelativeLayout detailLayout = (RelativeLayout) findViewById(R.id.relative_detail);
    numberText = (TextView) findViewById(R.id.txt_mobile_number);
    networkText = (TextView) findViewById(R.id.txt_mobile_network);

    // The fields map crosswise: country goes into the number view, city into the network view and
    // address into the circle view, and they show whatever those statics held when onCreate ran.
    numberText.setText(ConnectivityHelper.country);
    networkText.setText(ConnectivityHelper.city);
    circleText.setText(ConnectivityHelper.address);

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
    // Counts this resume in the shared adCounter before handing this activity to showAdIfDue.
    ConnectivityHelper.adCounter++;
    ConnectivityHelper.showAdIfDue(this);
  }
}
