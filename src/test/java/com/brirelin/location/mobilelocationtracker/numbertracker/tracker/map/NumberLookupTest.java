/*
 * Tests ISD_Code, which loads a country list over the network and searches it by name or calling
 * code, and MobileNumberLocator_Activity, which validates a phone number and looks up its network
 * and circle. Requests go to StubServer at the address Screens puts in the ANRequestQueue.SERVER
 * property, so tests wait in real time with waitUntil for loading dialogs rather than only idling
 * the looper. Country parsing is also driven directly through CountryLoader.onResponse with a
 * hand-written array.
 */
package com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map;

import static com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;

import app.listeners.ConnectivityHelper;
import app.listeners.CountryLoader;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NumberLookupTest {

    private static ISD_Code loadedIsdCode() throws InterruptedException {
        ISD_Code screen = start(ISD_Code.class);
        // The dialog is captured right after start, so the wait watches this one even if others
        // open later.
        final ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        waitUntil(() -> !loading.isShowing());
        assertTrue(screen.countries.size() > 30);
        return screen;
    }

    private static Intent search(ISD_Code screen, String input) {
        screen.searchInput.setText(input);
        clickThroughAd(screen, R.id.relative_detail);
        Intent intent = assertOpens(screen, Show_ISDCodeName.class);
        // The input is cleared after every search, whatever the result.
        assertEquals("", screen.searchInput.getText().toString());
        return intent;
    }

    @Test
    public void isdCodeFindsACountryByNameOrCode() throws InterruptedException {
        ISD_Code screen = loadedIsdCode();
        Intent byName = search(screen, "india");
        assertEquals("India", byName.getStringExtra("Country_Name"));
        assertEquals("91", byName.getStringExtra("Country_Code"));
        Intent byCode = search(screen, "91");
        assertEquals("India", byCode.getStringExtra("Country_Name"));
        // Ind matches neither a whole name nor a code, so the search matches exactly, ignoring
        // case as india shows; a miss still opens the result screen with NA for both values.
        Intent none = search(screen, "Ind");
        assertEquals("NA", none.getStringExtra("Country_Name"));
        assertEquals("NA", none.getStringExtra("Country_Code"));

        // The intent from the code search starts the result screen directly.
        Show_ISDCodeName shown = Robolectric.buildActivity(Show_ISDCodeName.class, byCode).setup().get();
        assertEquals("India", text(shown, R.id.txt_country_name));
        assertEquals("91", text(shown, R.id.txt_country_code));
    }

    @Test
    public void isdCodeWantsInputAndANetwork() throws InterruptedException {
        ISD_Code screen = loadedIsdCode();
        // An empty input sets an error on the field instead of searching.
        click(screen, R.id.relative_detail);
        assertEquals("Enter ISD Code or Name", screen.searchInput.getError().toString());
        offline();
        // The field is filled so that the network check, not the empty-input error, stops this
        // click.
        screen.searchInput.setText("india");
        click(screen, R.id.relative_detail);
        assertNoInternetDialog();
        settle();
        assertNull(next(screen));
    }

    @Test
    public void aFailedCountryRequestClosesTheLoadingDialog() throws InterruptedException {
        settle(); // Screens starts the stub server and sets the property first.
        String server = System.getProperty(com.androidnetworking.internal.ANRequestQueue.SERVER);
        // The stub server answers 404 under another path.
        System.setProperty(com.androidnetworking.internal.ANRequestQueue.SERVER, server + "/missing");
        // The finally restores the address, a JVM-wide property that later tests read.
        try {
            ISD_Code screen = start(ISD_Code.class);
            final ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
            waitUntil(() -> !loading.isShowing());
            // A failed request must still close the dialog and leave the list empty.
            assertTrue(screen.countries.isEmpty());
        } finally {
            System.setProperty(com.androidnetworking.internal.ANRequestQueue.SERVER, server);
        }
    }

    @Test
    public void countriesStopLoadingAtOneWithoutACode() throws Exception {
        ISD_Code screen = loadedIsdCode();
        // Cleared so the count below covers only the parsed array.
        screen.countries.clear();
        ProgressDialog loading = new ProgressDialog(screen);
        loading.show();
        // Nowhere has no calling code; parsing must stop there, keeping India, dropping Nepal, and
        // still closing the dialog.
        new CountryLoader(screen, loading).onResponse(new JSONArray(
                "[{\"name\":\"India\",\"callingCodes\":[\"91\"]},{\"name\":\"Nowhere\",\"callingCodes\":[]},"
                        + "{\"name\":\"Nepal\",\"callingCodes\":[\"977\"]}]"));
        assertEquals(1, screen.countries.size());
        assertFalse(loading.isShowing());
    }

    private static void lookUp(MobileNumberLocator_Activity screen, String number) throws InterruptedException {
        // Reset so the wait sees only a dialog opened by this lookup.
        ShadowDialog.reset();
        screen.numberInput.setText(number);
        click(screen, R.id.relative_number_detail);
        // Polls in real time until a progress dialog appears, then settles once more so the result
        // launch is queued.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        settle();
        assertOpens(screen, Show_MobileNumberLocator.class);
        assertEquals("", screen.numberInput.getText().toString());
    }

    @Test
    public void aKnownNumberShowsItsNetworkAndCircle() throws InterruptedException {
        MobileNumberLocator_Activity screen = start(MobileNumberLocator_Activity.class);
        lookUp(screen, "9820012345");
        // A second lookup on the same screen goes through its own interstitial.
        lookUp(screen, "9876543210");
        // The result screen gets no extras here, yet must show the second lookup, not the first.
        Show_MobileNumberLocator shown = start(Show_MobileNumberLocator.class);
        assertEquals("9876543210", text(shown, R.id.txt_mobile_number));
        assertEquals("Jio", text(shown, R.id.txt_mobile_network));
        assertEquals("Haryana", text(shown, R.id.txt_mobile_circle));
    }

    @Test
    public void aNumberWithNoKnownPrefixLeavesTheScreenAsItIs() throws InterruptedException {
        // country is static; it is set empty here and must still be empty after a number with no
        // known prefix.
        ConnectivityHelper.country = "";
        MobileNumberLocator_Activity screen = start(MobileNumberLocator_Activity.class);
        screen.numberInput.setText("1234567890");
        click(screen, R.id.relative_number_detail);
        // With no dialog to wait for, the test spends a second of real time and then checks that
        // nothing changed.
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(next(screen));
        assertEquals("1234567890", screen.numberInput.getText().toString());
        assertEquals("", ConnectivityHelper.country);
    }

    @Test
    public void invalidNumbersAreRefused() {
        MobileNumberLocator_Activity screen = start(MobileNumberLocator_Activity.class);
        // Letters, five digits, and a plus with thirteen digits are each refused on click with the
        // same error.
        for (String number : new String[] {"abcdefghij", "98765", "+9198765432101"}) {
            screen.numberInput.setText(number);
            click(screen, R.id.relative_number_detail);
            assertEquals("Phone Number is not valid", screen.numberInput.getError().toString());
            // The error is cleared so each round checks a fresh one.
            screen.numberInput.setError(null);
        }
        // Called directly, the method accepts ten mixed digits and letters and a plus-prefixed
        // twelve-digit number, and rejects an empty string.
        assertTrue(screen.isValidPhoneNumber("98765abcde"));
        assertTrue(screen.isValidPhoneNumber("+919876543210"));
        assertFalse(screen.isValidPhoneNumber(""));
        settle();
        assertNull(next(screen));
    }

    @Test
    public void numberLookupOfflineShowsTheNoInternetDialogOnly() {
        MobileNumberLocator_Activity screen = start(MobileNumberLocator_Activity.class);
        offline();
        ((EditText) screen.findViewById(R.id.edt_number)).setText("9876543210");
        click(screen, R.id.relative_number_detail);
        assertNoInternetDialog();
        settle();
        assertNull(next(screen));
    }
}
