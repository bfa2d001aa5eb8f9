/*
 * A named SuccessStatus, which rebootDevice and the addon commands take.
 */
package rogo.iot.module.rogocore.sdk.callback;

import rogo.iot.module.platform.callback.SuccessStatus;

public interface SuccessStatusCallback extends SuccessStatus {}
