package rogo.iot.module.rogocore.sdk;

import rogo.iot.module.platform.feature.IoTFeature;

/** The link to the cloud, which carries commands to the devices. */
public interface IoTCloud {
    /** Sends command to device did; returns its answer, or null when it does not answer. */
    IoTFeature.FeatureValues request(String did, String command, Object... params);
}
