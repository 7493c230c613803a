/*
 * Working replacement for the rate-dialog library (it isn't served; see README). c(ctx) records a
 * launch: the time of the first (once) and the count, in SharedPreferences. d(ctx) shows the dialog
 * when it is due: the days since the first launch reach the config's days, or the launches reach
 * its count, unless the user has rated or declined. a is the config (7 days and 10 launches while
 * it is null), b the callback: a() rated, b() declined, c() later.
 */
package c.d.a;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public final class g {

    public static b_2 a;
    public static a_2 b;

    /** The config: days and launches before the dialog is due, c the message's string id. */
    public static class b_2 {

        public final int days, launches;
        public int c;

        public b_2(int days, int launches) {
            this.days = days;
            this.launches = launches;
        }
    }

    public interface a_2 {
        void a();

        void b();

        void c();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("rate_dialog", Context.MODE_PRIVATE);
    }

    public static void c(Context context) {
        SharedPreferences preferences = preferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        if (!preferences.contains("first_launch")) {
            editor.putLong("first_launch", System.currentTimeMillis());
        }
        editor.putInt("launches", preferences.getInt("launches", 0) + 1).apply();
    }

    public static void d(final Context context) {
        final SharedPreferences preferences = preferences(context);
        b_2 config = a != null ? a : new b_2(7, 10);
        long days = (System.currentTimeMillis() - preferences.getLong("first_launch", System.currentTimeMillis())) / 86400000L;
        if (preferences.getBoolean("done", false)
                || (days < config.days && preferences.getInt("launches", 0) < config.launches)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (config.c != 0) {
            builder.setMessage(config.c);
        }
        builder.setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                preferences.edit().putBoolean("done", true).apply();
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + context.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    // No store on this device: nothing to open.
                }
                if (b != null) {
                    b.a();
                }
            }
        });
        builder.setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                preferences.edit().putBoolean("done", true).apply();
                if (b != null) {
                    b.b();
                }
            }
        });
        builder.setNeutralButton("Later", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (b != null) {
                    b.c();
                }
            }
        });
        builder.show();
    }
}
