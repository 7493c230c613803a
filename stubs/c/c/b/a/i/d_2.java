/*
 * Stand-in for the maps SDK's map-ready callback under its short name (see README): a(map) is
 * onMapReady. OnMapReadyCallback is the long name.
 */
package c.c.b.a.i;

public interface d_2 {
    void a(b_2 map);
}
