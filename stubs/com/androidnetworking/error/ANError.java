/*
 * Working replacement for the networking library's error (see README): getErrorDetail() is its
 * detail (connectionError, responseFromServerError or parseError), getMessage() what went wrong.
 */
package com.androidnetworking.error;

public class ANError extends Exception {

    private final String errorDetail;

    public ANError(String errorDetail, String message) {
        super(message);
        this.errorDetail = errorDetail;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
