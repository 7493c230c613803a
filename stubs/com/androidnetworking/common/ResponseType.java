/*
 * Working replacement for the networking library's response type (see README): how the body is
 * parsed.
 */
package com.androidnetworking.common;

public enum ResponseType {
    JSON_OBJECT, JSON_ARRAY
}
