package com.seltaza.igas.http.base;

/**
 * One server reply: its result of type T and its message.
 */
public class Result<T, E> {
    private final T result;
    private final String message;

    public Result(T result, String message) {
        this.result = result;
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
