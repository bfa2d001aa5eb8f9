/*
 * Feature holding its own values map, into which feature answers are merged.
 */
package rogo.iot.module.rogocore.sdk.entity;

import rogo.iot.module.platform.feature.IoTFeature;

public class IoTFeatureEntity extends IoTFeature {
    public FeatureValues values = new FeatureValues();
}
