/*
 * Click handler that opens the activity's drawerLayout at GravityCompat.START, the same value
 * the other listeners pass to its isDrawerOpen and closeDrawer.
 */
package app.listeners;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map.MainActivity;

public class DrawerOpenListener implements View.OnClickListener {

    public final MainActivity activity;

    public DrawerOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.openDrawer(GravityCompat.START);
    }
}
