/*
 * Click handler for a drawer item that acts only when the drawer at GravityCompat.START is open. It
 * then calls drawerLayout.closeDrawer with the same value, shows a loading dialog and runs the shared
 * MainActivity.interstitialAd with the Interstitial_ID_4 string. Both callbacks a(int) and a()
 * open GPS_Coordinates, so that screen is reached on either path.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map.GPS_Coordinates;
import com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map.MainActivity;
import com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map.R;

public class GpsClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public GpsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            activity.drawerLayout.closeDrawer(GravityCompat.START);

            // Final so the anonymous callback can capture it, and non-cancelable so the user
            // cannot close it before a callback does.
            final ProgressDialog progressDialog = new ProgressDialog(activity, R.style.MyAlertDialogStyle);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            MainActivity.interstitialAd = new c.c.b.a.a.h(activity);
            MainActivity.interstitialAd.a(activity.getResources().getString(R.string.Interstitial_ID_4));
            c.c.b.a.a.c_2 adRequest = c.a.a.a.a_2.a();
            MainActivity.interstitialAd.a.a(adRequest.a);

            MainActivity.interstitialAd.a(new c.c.b.a.a.a_2() {
                @Override
                public void a(int errorCode) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Intent intent = new Intent(activity, GPS_Coordinates.class);
                    activity.startActivity(intent);
                }

                @Override
                public void d() {
                    // The isShowing guard avoids dismissing a dialog that is already closed;
                    // afterwards b() is called on interstitialAd.a.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    MainActivity.interstitialAd.a.b();
                }

                @Override
                public void a() {
                    Intent intent = new Intent(activity, GPS_Coordinates.class);
                    activity.startActivity(intent);
                }
            });
        }
    }
}
