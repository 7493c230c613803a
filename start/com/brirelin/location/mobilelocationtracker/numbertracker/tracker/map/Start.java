/*
 * The start, not a test: does the host's part under Robolectric. It starts the stub server
 * (stubs/server) on a free port of this machine with stubs.server pointing at it, launches the
 * launcher activity that the manifest names, prints the texts that its screen shows and writes a
 * PNG of it (target/home.png, or the path given).
 * Run: mvn -q test-compile exec:exec@start
 */
package com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

public class Start {

    /**
     * Path of the PNG to write. It is static because JUnitCore creates Host on its own, so main
     * can hand the command-line argument over only through shared state.
     */
    static String png = "target/home.png";

    public static void main(String[] args) {
        if (args.length > 0) {
            png = args[0];
        }
        // Runs Host's one test under its Robolectric runner. Failures are gathered into the Result
        // instead of being thrown, so their traces are printed here.
        Result result = JUnitCore.runClasses(Host.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit status is 0 only when the test passed and 1 otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics mode makes draw() paint real pixels into the Bitmap.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Host {

        @Test
        public void start() throws Exception {
            // Port 0 lets the system choose a free port, which is read back from getAddress()
            // below.
            HttpServer server = StubServer.start(0);
            // Set before the activity starts, so every request the screens make goes to the local
            // server.
            System.setProperty(com.androidnetworking.internal.ANRequestQueue.SERVER, "http://127.0.0.1:" + server.getAddress().getPort());
            try {
                Context context = RuntimeEnvironment.getApplication();
                // Resolves the activity that the manifest declares as the launcher. Without one
                // this is null and the next line throws NullPointerException.
                Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                Class<? extends Activity> launcher =
                        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
                // setup() runs create, start, postCreate, resume and visible, so the decor view is
                // attached and laid out.
                Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
                // Runs the work already posted to the main looper, such as callbacks, before the
                // screen is read.
                shadowOf(activity.getMainLooper()).idle();
                View root = activity.getWindow().getDecorView();
                System.out.println(launcher.getSimpleName() + " shows:");
                print(root);
                // Sized from the laid-out decor view. A width or height of zero makes createBitmap
                // throw IllegalArgumentException.
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("Wrote " + png);
            } finally {
                // Closes the server at once, whether or not the steps above failed.
                server.stop(0);
            }
        }

        /**
         * Walks the tree depth-first and prints each non-empty TextView, including Buttons. A view
         * that is GONE or INVISIBLE hides its whole subtree.
         */
        private static void print(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
