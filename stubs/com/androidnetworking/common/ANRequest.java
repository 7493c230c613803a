/*
 * Working replacement for the networking library's request (the library isn't served; see README):
 * it keeps the URL with its query parameters, the response type and the listener; getAsJSONObject
 * and getAsJSONArray hand it to ANRequestQueue. Every request runs at once, whatever its priority.
 */
package com.androidnetworking.common;

import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.internal.ANRequestQueue;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class ANRequest<T> {

    public final String url;
    public ResponseType responseType;
    public JSONObjectRequestListener jsonObjectListener;
    public JSONArrayRequestListener jsonArrayListener;

    public ANRequest(GetRequestBuilder<?> builder) {
        StringBuilder url = new StringBuilder(builder.url);
        try {
            for (Map.Entry<String, String> parameter : builder.queryParameters.entrySet()) {
                url.append(url.indexOf("?") < 0 ? '?' : '&')
                        .append(URLEncoder.encode(parameter.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(parameter.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        this.url = url.toString();
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        responseType = ResponseType.JSON_OBJECT;
        jsonObjectListener = listener;
        ANRequestQueue.getInstance().addRequest(this);
    }

    public void getAsJSONArray(JSONArrayRequestListener listener) {
        responseType = ResponseType.JSON_ARRAY;
        jsonArrayListener = listener;
        ANRequestQueue.getInstance().addRequest(this);
    }

    public static class GetRequestBuilder<T> {

        public final String url;
        public final Map<String, String> queryParameters = new LinkedHashMap<>();

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public GetRequestBuilder<T> addQueryParameter(String key, String value) {
            queryParameters.put(key, value);
            return this;
        }

        /**
         * In this stub the priority is ignored and the builder is returned unchanged. The library
         * instead uses a request's priority to order requests waiting in its queue.
         */
        public GetRequestBuilder<T> setPriority(Priority priority) {
            return this;
        }
    }
}
