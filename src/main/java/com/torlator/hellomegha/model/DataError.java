/*
 * Gson model of an error body, {"error": {"code", "message"}}. Gson fills it through the
 * no-argument constructor, while the two-argument one builds the same shape in code without any
 * JSON. getError returns null when the key is missing.
 */
package com.torlator.hellomegha.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataError {

    @SerializedName("error")
    @Expose
    private Error error;

    public DataError() {
    }

    /**
     * The outer class can write Error's private fields directly because Error is nested inside it.
     */
    public DataError(int code, String message) {
        error = new Error();
        error.code = code;
        error.message = message;
    }

    public Error getError() {
        return error;
    }

    /**
     * Static, so Gson can create it without an enclosing DataError instance.
     */
    public static class Error {

        @SerializedName("code")
        @Expose
        private int code;
        @SerializedName("message")
        @Expose
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
