/*
 * Stand-in for the tasks library's task (see README): one that has its result, which it hands to
 * each success listener on the main looper. a(listener) is the short name of addOnSuccessListener.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import c.c.b.a.l.a_2;

public class Task<T> {

    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public Task<T> a(final a_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(result);
            }
        });
        return this;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        return a(listener);
    }
}
