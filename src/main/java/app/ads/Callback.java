/*
 * Reports a future's result through onSuccess, or its throwable through onFailure.
 */
package app.ads;

/**
 * The outcome of a future: onSuccess with its result, or onFailure with what went wrong.
 */
public interface Callback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
