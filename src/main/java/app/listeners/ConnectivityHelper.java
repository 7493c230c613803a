/*
 * Static helpers shared by the click listeners for network checks and dialogs. The listeners call
 * isNetworkAvailable first and fall back to showNoInternetDialog when it returns false.
 * showAdIfDue replaces static state on c.d.a.g, gated by the shared adCounter.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

import com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map.R;

public class ConnectivityHelper {

    public static String title = "", message = "", extra = "";

    /**
     * The number lookup's last answer, data[0] to data[2] of the number service, which
     * MobileNumberLocator_Activity sets and Show_MobileNumberLocator shows as number, network and
     * circle.
     */
    public static String country = "", city = "", address = "";

    /**
     * Shared by all callers; showAdIfDue acts when this is a multiple of 5, for example 0, 5 or
     * -10, and skips it for 7.
     */
    public static int adCounter = 0;

    // Show dialog when no network available
    public static void showNoInternetDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("No Internet Connection");
        builder.setMessage("You need to have Mobile Data or wifi to access this.");
        builder.setCancelable(false);
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        };
        // The "OK" listener only cancels the dialog, so pressing it closes the dialog and does
        // nothing else.
        builder.setPositiveButton("OK", onClickListener);
        builder.create().show();
    }

    // Configure the dialog library when the counter is divisible by 5
    public static void showAdIfDue(Context context) {
        if (adCounter % 5 == 0) {
            // The context goes to both c and d before the static config a and callback b on
            // c.d.a.g are replaced.
            c.d.a.g.c(context);
            c.d.a.g.d(context);
            c.d.a.g.b_2 config = new c.d.a.g.b_2(1, 3);
            config.c = R.string.dialog_message;
            c.d.a.g.a = config;
            // All three callback methods have empty bodies, so events reported through them
            // trigger no action here.
            c.d.a.g.b = new c.d.a.g.a_2() {
                @Override
                public void c() {
                }

                @Override
                public void a() {
                }

                @Override
                public void b() {
                }
            };
        }
    }

    // Check if mobile data or wifi is available
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

        // With no active network, or one that is neither connected nor connecting, the method
        // returns false without checking individual types.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileData = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Even with an active network, the result is true only when wifi or mobile is
            // connected or connecting; null info for a type counts as unavailable.
            return (mobileData != null && mobileData.isConnectedOrConnecting()) ||
                    (wifi != null && wifi.isConnectedOrConnecting());
        }
        return false;
    }
}
