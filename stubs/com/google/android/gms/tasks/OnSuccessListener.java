/*
 * Stand-in for the tasks library's success listener under its long name (see README): c.c.b.a.l.a_2.
 */
package com.google.android.gms.tasks;

import c.c.b.a.l.a_2;

public interface OnSuccessListener<T> extends a_2 {
    void onSuccess(T result);

    @Override
    @SuppressWarnings("unchecked")
    default void a(Object result) {
        onSuccess((T) result);
    }
}
