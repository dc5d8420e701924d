/*
 * Stand-in for the Square Reader SDK public API (com.squareup.sdk.reader.core): the outcome of an
 * SDK operation, either a success value (may be null, e.g. for Void) or an error.
 */
package com.squareup.sdk.reader.core;

public final class Result<S, E> {

    private final boolean success;
    private final S successValue;
    private final E error;

    private Result(boolean success, S successValue, E error) {
        this.success = success;
        this.successValue = successValue;
        this.error = error;
    }

    public static <S, E> Result<S, E> successResult(S successValue) {
        return new Result<>(true, successValue, null);
    }

    /** A success with no value, for operations whose success type is Void. */
    public static <E> Result<Void, E> newSuccess() {
        return new Result<>(true, null, null);
    }

    public static <S, E> Result<S, E> errorResult(E error) {
        if (error == null) {
            throw new NullPointerException("error");
        }
        return new Result<>(false, null, error);
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isError() {
        return !success;
    }

    public S getSuccessValue() {
        if (!success) {
            throw new IllegalStateException("Result is an error: " + error);
        }
        return successValue;
    }

    public E getError() {
        if (success) {
            throw new IllegalStateException("Result is a success");
        }
        return error;
    }

    @Override
    public String toString() {
        return success ? "Success(" + successValue + ")" : "Error(" + error + ")";
    }
}
