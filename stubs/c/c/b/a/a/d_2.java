/*
 * Stand-in for the ad SDK's ad size (see README), in dp; d is the banner. AdSize is its long name.
 */
package c.c.b.a.a;

public class d_2 {

    public static final d_2 d = new d_2(320, 50);

    public final int width, height;

    protected d_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
