/*
 * Working replacement for the networking library's request priority (see README);
 * com.androidnetworking.common.Priority names it too. The replacement runs every request at once.
 */
package c.b.a;

public enum f {
    IMMEDIATE
}
