/*
 * Click handler that first checks for wifi or mobile connectivity and shows the no-internet dialog
 * when there is none. With a connection, it shows a loading dialog and runs the shared
 * MainActivity.interstitialAd with the Interstitial_ID_7 string. Both callbacks a(int) and a()
 * open Live_Address_Activity, so the screen is reached on either path.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map.Live_Address_Activity;
import com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map.MainActivity;
import com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map.R;

public class LiveAddressNetListener implements View.OnClickListener {

    public final MainActivity activity;

    public LiveAddressNetListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Offline clicks only show the no-internet dialog and start neither the loading dialog nor
        // the request.
        if (!ConnectivityHelper.isNetworkAvailable(activity)) {
            ConnectivityHelper.showNoInternetDialog(activity);
        } else {
            final ProgressDialog progressDialog = new ProgressDialog(activity, R.style.MyAlertDialogStyle);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            MainActivity.interstitialAd = new c.c.b.a.a.h(activity);
            MainActivity.interstitialAd.a(activity.getResources().getString(R.string.Interstitial_ID_7));
            c.c.b.a.a.c_2 adRequest = c.a.a.a.a_2.a();
            MainActivity.interstitialAd.a.a(adRequest.a);

            MainActivity.interstitialAd.a(new c.c.b.a.a.a_2() {
                @Override
                public void a(int errorCode) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Intent intent = new Intent(activity, Live_Address_Activity.class);
                    // Unlike LiveAddressClickListener, this path adds the extra Activityfrom set
                    // to "MainActivity"; the a() path repeats it, so both routes send the same
                    // extra.
                    intent.putExtra("Activityfrom", "MainActivity");
                    activity.startActivity(intent);
                }

                @Override
                public void d() {
                    // Guarded by isShowing so a dialog that is already closed is left alone; b()
                    // on interstitialAd.a follows.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    MainActivity.interstitialAd.a.b();
                }

                @Override
                public void a() {
                    Intent intent = new Intent(activity, Live_Address_Activity.class);
                    intent.putExtra("Activityfrom", "MainActivity");
                    activity.startActivity(intent);
                }
            });
        }
    }
}
