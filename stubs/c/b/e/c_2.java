/*
 * Working replacement for the networking library's JSON-object listener (see README).
 */
package c.b.e;

import org.json.JSONObject;

public interface c_2 {
    void a(JSONObject response);

    void a(c.b.c.a_2 error);
}
