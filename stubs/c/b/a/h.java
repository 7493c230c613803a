/*
 * Working replacement for the networking library's response type (see README): how the body is
 * parsed.
 */
package c.b.a;

public enum h {
    JSON_OBJECT, JSON_ARRAY
}
