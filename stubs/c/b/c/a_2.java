/*
 * Working replacement for the networking library's error (see README): b is its detail
 * (connectionError, responseFromServerError or parseError), getMessage() what went wrong.
 */
package c.b.c;

public class a_2 extends Exception {

    public final String b;

    public a_2(String detail, String message) {
        super(message);
        this.b = detail;
    }
}
