/*
 * Gives the tests one way to start screens, advance the main looper and read what the screens
 * show. Loading the class starts StubServer on a free local port and stores its address in the
 * ANRequestQueue.SERVER property, so a test's requests reach it once any helper here has been
 * used. Main-looper work advances through settle, animate and waitUntil, and launches and dialogs
 * are read back through Robolectric shadows.
 */
package com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/**
 * Helpers that the tests share: start screens (with the stub server up), let the main looper run,
 * read what they show.
 */
final class Screens {

    static {
        // The stub server stands in for the services that the app asks, on a free port of this machine.
        try {
            // Port 0 asks for any free port; the port actually bound is read back from the
            // server's address.
            System.setProperty(com.androidnetworking.internal.ANRequestQueue.SERVER, "http://127.0.0.1:" + StubServer.start(0).getAddress().getPort());
        } catch (IOException e) {
            // A failure to start is rethrown unchecked, so the class fails to load and every test
            // using it errors.
            throw new IllegalStateException(e);
        }
    }

    static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras are name, value pairs; an odd count throws on the missing value.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup runs the create, start and resume steps; settle then runs work they posted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Runs what the main looper has due, and a second of animations. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Plays a second of frames, drawing the screen as a device would, so that its animations end. */
    static void animate(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        // Draws into an offscreen bitmap the size of the window; 60 frames of 16 ms come to just
        // under a second.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.draw(canvas);
        }
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms of real time, idling the looper between checks so work posted from
        // other threads runs, and fails after 10 seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            settle();
        }
    }

    static void click(Activity activity, int id) {
        // performClick returns false when the view has no click listener, so clicking an unwired
        // view fails here.
        assertTrue(activity.findViewById(id).performClick());
    }

    /** Clicks and checks that the "Loading..." dialog shows until the interstitial reports. */
    static void clickThroughAd(Activity activity, int id) {
        click(activity, id);
        // The latest dialog must be the one this click opened.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("Loading...", shadowOf(loading).getMessage().toString());
        // One second of idling must be enough for the interstitial to report and the dialog to
        // close.
        settle();
        assertTrue(!loading.isShowing());
    }

    static Intent next(Activity activity) {
        // Each call removes the oldest unread launch and returns null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    static Intent assertOpens(Activity from, Class<?> screen) {
        Intent intent = next(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the active network is cleared; tests that need other network states set them
        // themselves.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    static void assertNoInternetDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Searches all of the dialog's views for the exact text instead of relying on one view id.
        assertTrue(shows(dialog.getWindow().getDecorView(), "No Internet Connection"));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for a TextView whose text equals the given one exactly.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
