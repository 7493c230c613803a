/*
 * Working replacement for the networking library's request queue (see README): getInstance() is the
 * queue, addRequest(request) performs the GET off the main thread, parses the body as the response type says and
 * calls the request's listener on the main looper, with an error when the connection fails, the
 * status isn't 2xx or the body doesn't parse. Where the system property stubs.server is set (for
 * example http://127.0.0.1:8080), each request goes to that server with its own path and query.
 */
package com.androidnetworking.internal;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.ResponseType;
import com.androidnetworking.error.ANError;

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

public class ANRequestQueue {

    public static final String SERVER = "stubs.server";

    private static final ANRequestQueue QUEUE = new ANRequestQueue();

    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "network");
        thread.setDaemon(true);
        return thread;
    });

    public static ANRequestQueue getInstance() {
        return QUEUE;
    }

    public void addRequest(final ANRequest<?> request) {
        executor.execute(() -> {
            Object response = null;
            ANError error = null;
            try {
                response = perform(request);
            } catch (IOException e) {
                error = new ANError("connectionError", e.toString());
            } catch (JSONException e) {
                error = new ANError("parseError", e.getMessage());
            } catch (ANError e) {
                error = e;
            }
            deliver(request, response, error);
        });
    }

    private static Object perform(ANRequest<?> request) throws IOException, JSONException, ANError {
        String url = request.url;
        String server = System.getProperty(SERVER);
        if (server != null && !server.isEmpty()) {
            url = server + new URL(url).getFile();
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new ANError("responseFromServerError", "HTTP " + status);
            }
            String body = read(connection.getInputStream());
            return request.responseType == ResponseType.JSON_ARRAY ? new JSONArray(body) : new JSONObject(body);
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

    private static void deliver(final ANRequest<?> request, final Object response, final ANError error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (request.responseType == ResponseType.JSON_ARRAY) {
                if (request.jsonArrayListener == null) {
                    return;
                }
                if (error == null) {
                    request.jsonArrayListener.onResponse((JSONArray) response);
                } else {
                    request.jsonArrayListener.onError(error);
                }
            } else if (request.jsonObjectListener != null) {
                if (error == null) {
                    request.jsonObjectListener.onResponse((JSONObject) response);
                } else {
                    request.jsonObjectListener.onError(error);
                }
            }
        });
    }
}
