/*
 * Gets the device once started; onDisconnected runs when stopWileDirectDevice clears it, otherwise
 * ignored.
 */
package rogo.iot.module.rogocore.sdk.callback;

import rogo.iot.module.platform.callback.RequestCallback;
import rogo.iot.module.rogocore.sdk.entity.IoTDevice;

public interface WileDirectDeviceCallback extends RequestCallback<IoTDevice> {
    default void onDisconnected() {}
}
