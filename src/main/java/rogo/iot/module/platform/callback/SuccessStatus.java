/*
 * Result-less callback: the Void overload forwards to the no-argument onSuccess.
 */
package rogo.iot.module.platform.callback;

public interface SuccessStatus extends RequestCallback<Void> {
    void onSuccess();

    default void onSuccess(Void result) { onSuccess(); }
}
