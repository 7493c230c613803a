/*
 * Working replacement for the networking library's request under its short names (the library
 * isn't served; see README): it keeps the URL with its query parameters, the priority, the response
 * type (f_2) and the listener (z for a JSON object, arrayListener for a JSON array).
 * com.androidnetworking.common.ANRequest is the long name; c.b.f.a_2 runs it.
 */
package c.b.a;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class a_2<T> {

    public final String url;
    public final f priority;
    public h f_2;
    public c.b.e.c_2 z;
    public c.b.e.b_2 arrayListener;

    public a_2(g<?> builder) {
        StringBuilder url = new StringBuilder(builder.url);
        try {
            for (Map.Entry<String, String> parameter : builder.j.entrySet()) {
                url.append(url.indexOf("?") < 0 ? '?' : '&')
                        .append(URLEncoder.encode(parameter.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(parameter.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        this.url = url.toString();
        this.priority = builder.a;
    }

    /** The GET request's builder: j the query parameters, a the priority. */
    public static class g<T> {

        public final String url;
        public final Map<String, String> j = new LinkedHashMap<>();
        public f a;

        public g(String url) {
            this.url = url;
        }
    }
}
