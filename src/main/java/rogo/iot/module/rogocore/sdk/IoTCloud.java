package rogo.iot.module.rogocore.sdk;

import rogo.iot.module.platform.feature.IoTFeature;

public interface IoTCloud {
    /** Carries command to device did; returns its answer, or null if none. */
    IoTFeature.FeatureValues request(String did, String command, Object... params);
}
