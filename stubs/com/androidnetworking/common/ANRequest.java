/*
 * Working replacement for the networking library's request under its long names (see README):
 * c.b.a.a_2 holds it; getAsJSONArray hands it to the queue, c.b.f.a_2.
 */
package com.androidnetworking.common;

import c.b.a.a_2;
import c.b.a.f;
import c.b.a.h;

public class ANRequest<T> extends a_2<T> {

    public ANRequest(GetRequestBuilder<?> builder) {
        super(builder);
    }

    public void getAsJSONArray(c.b.e.b_2 listener) {
        f_2 = h.JSON_ARRAY;
        arrayListener = listener;
        c.b.f.a_2.a().a(this);
    }

    public static class GetRequestBuilder<T> extends a_2.g<T> {

        public GetRequestBuilder(String url) {
            super(url);
        }

        public GetRequestBuilder<T> setPriority(f priority) {
            a = priority;
            return this;
        }
    }
}
