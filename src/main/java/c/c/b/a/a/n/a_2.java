/*
 * Holds seven public int constants, s1 to s7, with consecutive values from 2131558487 to
 * 2131558493.
 */
package c.c.b.a.a.n;

public final class a_2 {
    public static final int s1 = 2131558487;
    public static final int s2 = 2131558488;
    public static final int s3 = 2131558489;
    public static final int s4 = 2131558490;
    public static final int s5 = 2131558491;
    public static final int s6 = 2131558492;
    public static final int s7 = 2131558493;
}
