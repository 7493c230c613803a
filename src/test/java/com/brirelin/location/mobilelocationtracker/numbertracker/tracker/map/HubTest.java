/*
 * Exercises the hub screen, MainActivity, with its side drawer and three cards, plus two
 * ConnectivityHelper rules. Drawer rows launch only while the drawer is open and send no
 * Activityfrom extra, while cards send MainActivity; online both pass the interstitial, offline
 * both only show the no-internet dialog. Other tests cover the network check, back closing the
 * drawer before the screen, and the resume counter behind the rate dialog.
 */
package com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map;

import static com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.listeners.ConnectivityHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class HubTest {

    private static void openDrawer(MainActivity hub) {
        click(hub, R.id.menu);
        // animate draws frames so the drawer slide finishes before its state is checked.
        animate(hub);
        assertTrue(hub.drawerLayout.isDrawerOpen(8388611));
    }

    @Test
    public void drawerRowsOpenTheirScreens() {
        MainActivity hub = start(MainActivity.class);
        int[] rows = {R.id.txt_GPS_Coordinates, R.id.txt_Live_Address, R.id.txt_Live_Location};
        Class<?>[] screens = {GPS_Coordinates.class, Live_Address_Activity.class, Mobile_Location.class};
        for (int i = 0; i < rows.length; i++) {
            // The drawer is reopened each round because a row click must close it, as the check
            // after the animation shows.
            openDrawer(hub);
            clickThroughAd(hub, rows[i]);
            animate(hub);
            assertFalse(hub.drawerLayout.isDrawerOpen(8388611));
            // Rows send no Activityfrom extra, unlike the cards below.
            assertNull(assertOpens(hub, screens[i]).getStringExtra("Activityfrom"));
        }
    }

    @Test
    public void drawerRowsDoNothingWhileTheDrawerIsClosed() {
        MainActivity hub = start(MainActivity.class);
        click(hub, R.id.txt_GPS_Coordinates);
        settle();
        // With the drawer shut the click still succeeds, as click asserts, but must launch
        // nothing.
        assertNull(next(hub));
    }

    @Test
    public void cardsOpenTheirScreensOnline() {
        MainActivity hub = start(MainActivity.class);
        clickThroughAd(hub, R.id.linear_gps_co);
        assertEquals("MainActivity", assertOpens(hub, GPS_Coordinates.class).getStringExtra("Activityfrom"));
        clickThroughAd(hub, R.id.linear_live_address);
        assertEquals("MainActivity", assertOpens(hub, Live_Address_Activity.class).getStringExtra("Activityfrom"));
        clickThroughAd(hub, R.id.linear_live_location);
        // The Live Location card's intent is not checked for an extra.
        assertOpens(hub, Mobile_Location.class);
    }

    @Test
    public void cardsOfflineShowTheNoInternetDialogOnly() {
        MainActivity hub = start(MainActivity.class);
        offline();
        // Each card is checked against the latest dialog in turn, and no launch may follow any of
        // the three.
        for (int card : new int[] {R.id.linear_gps_co, R.id.linear_live_address, R.id.linear_live_location}) {
            click(hub, card);
            assertNoInternetDialog();
        }
        settle();
        assertNull(next(hub));
    }

    @Test
    public void aConnectedNetworkThatIsNeitherWifiNorMobileCountsAsOffline() {
        MainActivity hub = start(MainActivity.class);
        ConnectivityManager manager = (ConnectivityManager) hub.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected, active Ethernet network with the mobile and wifi entries cleared must count
        // as offline, so being connected alone is not enough for isNetworkAvailable.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        assertFalse(ConnectivityHelper.isNetworkAvailable(hub));
    }

    @Test
    public void backClosesAnOpenDrawerFirst() {
        MainActivity hub = start(MainActivity.class);
        openDrawer(hub);
        hub.onBackPressed();
        animate(hub);
        assertFalse(hub.drawerLayout.isDrawerOpen(8388611));
        assertFalse(hub.isFinishing());
        // With the drawer shut, this press reaches the normal back handling and finishes the
        // screen.
        hub.onBackPressed();
        assertTrue(hub.isFinishing());
    }

    @Test
    public void everyFifthResumeCountsTowardsTheRateDialog() {
        // adCounter is static and outlives each test, so it is reset before counting; setup below
        // is resume 1.
        ConnectivityHelper.adCounter = 0;
        ActivityController<MainActivity> hub = Robolectric.buildActivity(MainActivity.class).setup();
        // Resumes 5 and 10 each count one launch; the dialog is due at the third, resume 15.
        for (int resume = 2; resume < 15; resume++) {
            // A pause and resume adds one resume; settle lets any dialog appear before the check.
            hub.pause().resume();
            settle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog == null || !dialog.isShowing());
        }
        // No settle here: the dialog must already show once resume returns.
        hub.pause().resume();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
