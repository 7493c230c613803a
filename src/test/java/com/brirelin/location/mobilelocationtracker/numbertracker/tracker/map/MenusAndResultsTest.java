/*
 * Covers the menu screens Mobile_Location and Number_Locator, the result screens Show_LatLong and
 * Show_Address, and the banner every screen carries. Menu entries must pass the interstitial
 * online and only show the no-internet dialog offline. Show_LatLong is built straight from an
 * intent with a fixed point and the name of the sending screen; that name decides whether the
 * address row shows and whether back finishes.
 */
package com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map;

import static com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import c.c.b.a.a.e_2;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenusAndResultsTest {

    /**
     * Builds the intent by hand with the extras a map screen sends, so the Activity argument names
     * the sending screen.
     */
    private static Show_LatLong showLatLong(String activity) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Show_LatLong.class)
                .putExtra("latitude", 28.6).putExtra("longitude", 77.2)
                .putExtra("address", "1 Main Street").putExtra("Activity", activity);
        return Robolectric.buildActivity(Show_LatLong.class, intent).setup().get();
    }

    @Test
    public void menusOpenTheirScreensAfterTheInterstitial() {
        Mobile_Location menu = start(Mobile_Location.class);
        clickThroughAd(menu, R.id.txt_Live_Mobile_Location);
        assertOpens(menu, LiveMobileLocation_Activity.class);
        clickThroughAd(menu, R.id.txt_Live_Address);
        // Only this launch is checked for Activityfrom; MapScreensTest expects Mobile_Location to
        // let back finish Live_Address_Activity.
        assertEquals("Mobile_Location", assertOpens(menu, Live_Address_Activity.class).getStringExtra("Activityfrom"));
        clickThroughAd(menu, R.id.txt_Mobile_Number_Locator);
        assertOpens(menu, Number_Locator.class);

        Number_Locator numbers = start(Number_Locator.class);
        clickThroughAd(numbers, R.id.txt_Mobile_Number_Locator);
        assertOpens(numbers, MobileNumberLocator_Activity.class);
        clickThroughAd(numbers, R.id.txt_ISD_Code);
        assertOpens(numbers, ISD_Code.class);
    }

    @Test
    public void menusOfflineShowTheNoInternetDialogOnly() {
        Mobile_Location menu = start(Mobile_Location.class);
        Number_Locator numbers = start(Number_Locator.class);
        // One call covers both menus, since it clears the active network for the whole
        // application.
        offline();
        for (int entry : new int[] {R.id.txt_Live_Mobile_Location, R.id.txt_Live_Address, R.id.txt_Mobile_Number_Locator}) {
            click(menu, entry);
            assertNoInternetDialog();
        }
        for (int entry : new int[] {R.id.txt_Mobile_Number_Locator, R.id.txt_ISD_Code}) {
            click(numbers, entry);
            assertNoInternetDialog();
        }
        settle();
        assertNull(next(menu));
        assertNull(next(numbers));
    }

    @Test
    public void aLivePointShowsItsAddressWhichCanBeShared() {
        Show_LatLong point = showLatLong("Live Address");
        // Coordinates must show as plain double text, 28.6 rather than a padded or rounded form.
        assertEquals("28.6", text(point, R.id.txt_latitude));
        assertEquals("77.2", text(point, R.id.txt_longitude));
        assertEquals(View.VISIBLE, point.findViewById(R.id.address).getVisibility());
        clickThroughAd(point, R.id.address);
        Intent intent = assertOpens(point, Show_Address.class);

        // The intent taken from Show_LatLong starts Show_Address as it is, so its address extra
        // must reach txt_address.
        Show_Address address = Robolectric.buildActivity(Show_Address.class, intent).setup().get();
        assertEquals("1 Main Street", text(address, R.id.txt_address));
        click(address, R.id.relative_share);
        Intent share = next(address).getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must open with a blank line, the address and another blank line; what
        // follows is not checked.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("\n1 Main Street\n\n"));

        // Live Mobile Location, like Live Address, keeps the address row visible.
        assertEquals(View.VISIBLE, showLatLong("Live Mobile Location").findViewById(R.id.address).getVisibility());
    }

    @Test
    public void aGpsPointHidesTheAddressAndBackNeedsAKnownScreen() {
        Show_LatLong point = showLatLong("GPS Coordinates");
        // GPS Coordinates hides the address row and lets back finish.
        assertEquals(View.GONE, point.findViewById(R.id.address).getVisibility());
        point.onBackPressed();
        assertTrue(point.isFinishing());

        // A name matching no known screen leaves back doing nothing.
        Show_LatLong unknown = showLatLong("Somewhere");
        unknown.onBackPressed();
        assertFalse(unknown.isFinishing());
    }

    @Test
    public void theAddressRowOfflineShowsTheNoInternetDialogOnly() {
        Show_LatLong point = showLatLong("Live Address");
        offline();
        click(point, R.id.address);
        assertNoInternetDialog();
        settle();
        assertNull(next(point));
    }

    @Test
    public void everyScreenShowsItsBanner() {
        // Screens that read extras get the ones they need: addrs for Show_Address and Country_Name
        // for Show_ISDCodeName.
        List<Activity> screens = List.of(start(Main2Activity.class), start(MainActivity.class), start(Mobile_Location.class),
                start(Number_Locator.class), start(GPS_Coordinates.class), start(Live_Address_Activity.class),
                start(LiveMobileLocation_Activity.class), start(ISD_Code.class), start(MobileNumberLocator_Activity.class),
                start(Show_Address.class, "addrs", "1 Main Street"), start(Show_ISDCodeName.class, "Country_Name", "India"),
                showLatLong("GPS Coordinates"), start(Show_MobileNumberLocator.class));
        for (Activity screen : screens) {
            LinearLayout banner = screen.findViewById(R.id.lay_adview);
            // The class name is the assertion message, so a failure names the screen without a
            // banner.
            assertTrue(screen.getClass().getSimpleName(), banner.getChildAt(0) instanceof e_2);
        }
    }
}
