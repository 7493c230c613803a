/*
 * Stand-in for the tasks library's success listener (see README).
 */
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
