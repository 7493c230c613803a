/*
 * Holds one public int constant that other code refers to by name.
 */
package c.c.b.a.d;

public final class k {
    public static final int common_google_play_services_unknown_issue = 2131558461;
}
