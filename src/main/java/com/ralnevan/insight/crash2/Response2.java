/*
 * Holds a request result: a status code and optional body bytes. The byte-array constructor fixes
 * the code at 204, and the others take the given code or 0. isSuccessful is true for every code
 * except 207.
 */
package com.ralnevan.insight.crash2;

public class Response2 {

    public final int statusCode;

    public byte[] body;

    public final boolean isSuccessful() {
        return statusCode != 207;
    }

    public Response2(int code, Throwable err) {
        statusCode = code;
        err.getMessage();
    }

    public Response2(byte[] data) {
        statusCode = 204;
        body = data;
    }

    public Response2(int code) {
        statusCode = code;
    }

    public Response2() {
        statusCode = 0;
    }
}
