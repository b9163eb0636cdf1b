/*
 * Wraps an operation's status with its data and message, built only through the three static
 * factories.
 */
package com.torlator.hellomegha.rest;

public class Resource {

    public enum Status { SUCCESS, ERROR, LOADING }

    public final Status status;
    public final Object data;
    public final String message;

    private Resource(Status status, Object data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static Resource success(Object data) {
        return new Resource(Status.SUCCESS, data, null);
    }

    /**
     * Stores the Throwable in data, not in message, so readers of an error take the cause from
     * data.
     */
    public static Resource error(String message, Throwable error) {
        return new Resource(Status.ERROR, error, message);
    }

    public static Resource loading(String message) {
        return new Resource(Status.LOADING, null, message);
    }
}
