/*
 * Drives the home screen, Main2Activity, through its banner, its share, rate and policy buttons,
 * its two entries online and offline, and the rate dialog reached by back presses. Each test
 * starts a fresh screen, acts with click or clickThroughAd, and reads launched intents with next
 * or assertOpens, which take them in launch order.
 */
package com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map;

import static com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.LinearLayout;

import c.c.b.a.a.e_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * The share text must carry this store address, built from the Java package of Main2Activity,
     * so the test assumes that package equals the application id.
     */
    private static final String STORE =
            "https://play.google.com/store/apps/details?id=" + Main2Activity.class.getPackage().getName();

    @Test
    public void shareRateAndPolicyOpenTheirPages() {
        Main2Activity home = start(Main2Activity.class);
        // The first child of the banner slot must be an e_2 view, the same check
        // MenusAndResultsTest makes on every screen.
        assertTrue(((LinearLayout) home.findViewById(R.id.lay_adview)).getChildAt(0) instanceof e_2);

        click(home, R.id.share);
        // Each next call takes the oldest unread launch, so the share, rate and policy checks must
        // read in click order.
        Intent chooser = next(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Mobile Location Tracker", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The newline after the address is part of the check, so text joined straight onto it
        // fails.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE + "\n"));

        click(home, R.id.rate);
        assertEquals("market://details?id=" + home.getPackageName(), next(home).getDataString());

        click(home, R.id.policy);
        assertEquals("http://privacy-policy.example/privacy-policy", next(home).getDataString());
    }

    @Test
    public void entriesOpenTheirScreensAfterTheInterstitial() {
        Main2Activity home = start(Main2Activity.class);
        clickThroughAd(home, R.id.txt_GPS_Coordinates);
        // Activityfrom must be Main2Activity here; MapScreensTest expects that value to let back
        // finish the GPS screen.
        assertEquals("Main2Activity", assertOpens(home, GPS_Coordinates.class).getStringExtra("Activityfrom"));

        clickThroughAd(home, R.id.txt_Live_Mobile_Location);
        assertOpens(home, MainActivity.class);
    }

    @Test
    public void entriesOfflineShowTheNoInternetDialogOnly() {
        Main2Activity home = start(Main2Activity.class);
        offline();
        click(home, R.id.txt_GPS_Coordinates);
        assertNoInternetDialog();
        click(home, R.id.txt_Live_Mobile_Location);
        // settle idles a second so a delayed launch would be queued before next is read; null
        // means nothing started.
        settle();
        assertNull(next(home));
    }

    /** The third back press shows the rate dialog; it closes the app unless the user rates. */
    private static AlertDialog backThrice(Main2Activity home) {
        home.onBackPressed();
        home.onBackPressed();
        // The first two presses must neither finish the screen nor show a dialog; the null check
        // comes first because no dialog may exist yet.
        assertFalse(home.isFinishing());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog is matched by its message resource, not by title.
        assertEquals(home.getString(R.string.dialog_message), shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void rateDialogNoThanksClosesTheApp() {
        Main2Activity home = start(Main2Activity.class);
        backThrice(home).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(home.isFinishing());
        // No thanks must finish the screen without opening the store.
        assertNull(next(home));
    }

    @Test
    public void rateDialogLaterClosesTheApp() {
        Main2Activity home = start(Main2Activity.class);
        backThrice(home).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        settle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void rateDialogRateNowOpensTheStoreAndStays() {
        Main2Activity home = start(Main2Activity.class);
        backThrice(home).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("market://details?id=" + home.getPackageName(), next(home).getDataString());
        // Unlike the other two buttons, Rate now leaves the screen running.
        assertFalse(home.isFinishing());
    }
}
