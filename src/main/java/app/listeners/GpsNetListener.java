/*
 * Click handler that first checks for wifi or mobile connectivity and shows the no-internet dialog
 * when there is none. With a connection, it shows a loading dialog and runs the shared
 * MainActivity.interstitialAd with the Interstitial_ID_6 string. Both callbacks a(int) and a()
 * open GPS_Coordinates, so the screen is reached on either path.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map.GPS_Coordinates;
import com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map.MainActivity;
import com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map.R;

public class GpsNetListener implements View.OnClickListener {

    public final MainActivity activity;

    public GpsNetListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When offline, the method stops after the no-internet dialog, so no loading dialog or
        // request is started.
        if (!ConnectivityHelper.isNetworkAvailable(activity)) {
            ConnectivityHelper.showNoInternetDialog(activity);
        } else {
            final ProgressDialog progressDialog = new ProgressDialog(activity, R.style.MyAlertDialogStyle);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            MainActivity.interstitialAd = new c.c.b.a.a.h(activity);
            MainActivity.interstitialAd.a(activity.getResources().getString(R.string.Interstitial_ID_6));
            c.c.b.a.a.c_2 adRequest = c.a.a.a.a_2.a();
            MainActivity.interstitialAd.a.a(adRequest.a);

            MainActivity.interstitialAd.a(new c.c.b.a.a.a_2() {
                @Override
                public void a(int errorCode) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Intent intent = new Intent(activity, GPS_Coordinates.class);
                    // Unlike GpsClickListener, this path adds the extra Activityfrom set to
                    // "MainActivity"; the a() path below adds it too, so both routes send it.
                    intent.putExtra("Activityfrom", "MainActivity");
                    activity.startActivity(intent);
                }

                @Override
                public void d() {
                    // The isShowing check skips dismissal when the dialog has already closed, and
                    // b() is then called on interstitialAd.a.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    MainActivity.interstitialAd.a.b();
                }

                @Override
                public void a() {
                    Intent intent = new Intent(activity, GPS_Coordinates.class);
                    intent.putExtra("Activityfrom", "MainActivity");
                    activity.startActivity(intent);
                }
            });
        }
    }
}
