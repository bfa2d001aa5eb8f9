/*
 * Receives a feature method's answer values, already merged into the feature by runFeatureMethod.
 */
package rogo.iot.module.rogocore.sdk.callback;

import rogo.iot.module.platform.callback.RequestCallback;
import rogo.iot.module.platform.feature.IoTFeature;

public interface FeatureMethodRequestCallback extends RequestCallback<IoTFeature.FeatureValues> {}
