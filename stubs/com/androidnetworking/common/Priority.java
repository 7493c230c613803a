/*
 * Working replacement for the networking library's request priority (see README). The replacement
 * runs every request at once.
 */
package com.androidnetworking.common;

public enum Priority {
    IMMEDIATE
}
