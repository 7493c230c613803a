/*
 * Stand-in for the tasks library's success listener under its short name (see README): a(result)
 * is onSuccess. com.google.android.gms.tasks.OnSuccessListener is the long name.
 */
package c.c.b.a.l;

public interface a_2 {
    void a(Object result);
}
