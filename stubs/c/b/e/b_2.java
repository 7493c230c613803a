/*
 * Working replacement for the networking library's JSON-array listener (see README).
 */
package c.b.e;

import org.json.JSONArray;

public interface b_2 {
    void a(JSONArray response);

    void a(c.b.c.a_2 error);
}
