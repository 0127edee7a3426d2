/*
 * Immutable result wrapper pairing a Status with optional data, a message and a numeric code; the
 * Companion and the static shortcuts are its factories.
 */
package com.wellavel.deliveroo.data;

public final class Resource<T> {
    /**
     * The static shortcuts delegate to this single instance, so both call styles build the same
     * values.
     */
    public static final Companion Companion = new Companion();

    private final Status status;
    private final T data;
    private final String message;
    /**
     * Boxed so success can carry a null code; loading and the two-argument error use -1.
     */
    private final Integer code;

    public Resource(Status status, T data, String message, Integer code) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.code = code;
    }

    public static <T> Resource<T> error(String msg, T data, int code) {
        return Companion.error(msg, data, code);
    }

    public static <T> Resource<T> loadingEmpty() {
        return Companion.loadingEmpty();
    }

    public static <T> Resource<T> success(T data, Integer code) {
        return Companion.success(data, code);
    }

    public final Integer getCode() {
        return code;
    }

    public final T getData() {
        return data;
    }

    public final String getMessage() {
        return message;
    }

    public final Status getStatus() {
        return status;
    }

    public static final class Companion {
        private Companion() {
        }

        public <T> Resource<T> error(String msg, T data) {
            // Defaults to -1, the same code loading uses, when no response code exists.
            return error(msg, data, -1);
        }

        public <T> Resource<T> error(String msg, T data, int code) {
            return new Resource<>(Status.ERROR, data, msg, code);
        }

        public <T> Resource<T> loadingEmpty() {
            return loading(null);
        }

        public <T> Resource<T> loading(T data) {
            // Loading never carries a message.
            return new Resource<>(Status.LOADING, data, null, -1);
        }

        public <T> Resource<T> success(T data, Integer code) {
            return new Resource<>(Status.SUCCESS, data, null, code);
        }
    }
}
