/*
 * Working replacement for the networking library's priority under its long name (see README): the
 * values of c.b.a.f.
 */
package com.androidnetworking.common;

import c.b.a.f;

public final class Priority {

    public static final f IMMEDIATE = f.IMMEDIATE;
}
