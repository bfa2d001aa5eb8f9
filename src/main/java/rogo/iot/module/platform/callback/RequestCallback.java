/*
 * Callback for one result; failures are ignored unless onFailure is overridden.
 */
package rogo.iot.module.platform.callback;

public interface RequestCallback<T> {
    void onSuccess(T result);

    default void onFailure(int errorCode, String message) {}
}
