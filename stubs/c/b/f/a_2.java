/*
 * Working replacement for the networking library's request queue (see README): a() is the queue,
 * a(request) performs the GET off the main thread, parses the body as the response type says and
 * calls the request's listener on the main looper, with an error when the connection fails, the
 * status isn't 2xx or the body doesn't parse. Where the system property stubs.server is set (for
 * example http://127.0.0.1:8080), each request goes to that server with its own path and query.
 */
package c.b.f;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class a_2 {

    public static final String SERVER = "stubs.server";

    private static final a_2 QUEUE = new a_2();

    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "network");
        thread.setDaemon(true);
        return thread;
    });

    public static a_2 a() {
        return QUEUE;
    }

    public void a(final c.b.a.a_2<?> request) {
        executor.execute(() -> {
            Object response = null;
            c.b.c.a_2 error = null;
            try {
                response = perform(request);
            } catch (IOException e) {
                error = new c.b.c.a_2("connectionError", e.toString());
            } catch (JSONException e) {
                error = new c.b.c.a_2("parseError", e.getMessage());
            } catch (c.b.c.a_2 e) {
                error = e;
            }
            deliver(request, response, error);
        });
    }

    private static Object perform(c.b.a.a_2<?> request) throws IOException, JSONException, c.b.c.a_2 {
        String url = request.url;
        String server = System.getProperty(SERVER);
        if (server != null && !server.isEmpty()) {
            url = server + new URL(url).getFile();
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new c.b.c.a_2("responseFromServerError", "HTTP " + status);
            }
            String body = read(connection.getInputStream());
            return request.f_2 == c.b.a.h.JSON_ARRAY ? new JSONArray(body) : new JSONObject(body);
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }

    private static void deliver(final c.b.a.a_2<?> request, final Object response, final c.b.c.a_2 error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (request.f_2 == c.b.a.h.JSON_ARRAY) {
                if (request.arrayListener == null) {
                    return;
                }
                if (error == null) {
                    request.arrayListener.a((JSONArray) response);
                } else {
                    request.arrayListener.a(error);
                }
            } else if (request.z != null) {
                if (error == null) {
                    request.z.a((JSONObject) response);
                } else {
                    request.z.a(error);
                }
            }
        });
    }
}
