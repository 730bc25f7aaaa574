/*
 * Small stand-in for OkGo's com.lzy.okgo.model.Response (OkGo 3.x), written for this project:
 * the converted body, or the failure, of one call.
 */
package com.lzy.okgo.model;

public final class Response<T> {

    private T body;
    private Throwable throwable;
    private okhttp3.Response rawResponse;

    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.body = body;
        response.rawResponse = rawResponse;
        return response;
    }

    public static <T> Response<T> error(okhttp3.Response rawResponse, Throwable throwable) {
        Response<T> response = new Response<>();
        response.rawResponse = rawResponse;
        response.throwable = throwable;
        return response;
    }

    /** HTTP status code, or -1 when no response came back (network failure, cancel). */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    /** HTTP status message, or null when no response came back. */
    public String message() {
        return rawResponse == null ? null : rawResponse.message();
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return throwable;
    }
}
