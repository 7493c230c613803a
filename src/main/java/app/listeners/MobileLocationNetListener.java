/*
 * Click handler that first checks for wifi or mobile connectivity and shows the no-internet dialog
 * when there is none. With a connection, it shows a loading dialog and runs the shared
 * MainActivity.interstitialAd with the Interstitial_ID_5 string. Both callbacks a(int) and a()
 * open Mobile_Location, so that screen is reached on either path.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map.MainActivity;
import com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map.Mobile_Location;
import com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map.R;

public class MobileLocationNetListener implements View.OnClickListener {

    public final MainActivity activity;

    public MobileLocationNetListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When offline, only the no-internet dialog appears; no loading dialog or request is
        // started.
        if (!ConnectivityHelper.isNetworkAvailable(activity)) {
            ConnectivityHelper.showNoInternetDialog(activity);
        } else {
            // Final so the callback can capture it, and non-cancelable so it stays until a
            // callback dismisses it.
            final ProgressDialog progressDialog = new ProgressDialog(activity, R.style.MyAlertDialogStyle);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            MainActivity.interstitialAd = new c.c.b.a.a.h(activity);
            MainActivity.interstitialAd.a(activity.getResources().getString(R.string.Interstitial_ID_5));
            c.c.b.a.a.c_2 adRequest = c.a.a.a.a_2.a();
            MainActivity.interstitialAd.a.a(adRequest.a);

            MainActivity.interstitialAd.a(new c.c.b.a.a.a_2() {
                @Override
                public void a(int errorCode) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Intent intent = new Intent(activity, Mobile_Location.class);
                    activity.startActivity(intent);
                }

                @Override
                public void d() {
                    // The isShowing check skips dismissal if the dialog is already gone; then b()
                    // runs on interstitialAd.a.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    MainActivity.interstitialAd.a.b();
                }

                @Override
                public void a() {
                    Intent intent = new Intent(activity, Mobile_Location.class);
                    activity.startActivity(intent);
                }
            });
        }
    }
}
