/*
 * Mutable device record whose public fields IoTHandlerImpl reads to filter devices and rewrites
 * when the cloud answers.
 */
package rogo.iot.module.rogocore.sdk.entity;

import java.util.HashMap;

public class IoTDevice {
    public String uuid, label, groupId, parentId, firmVersion;
    public HashMap<Integer, String> labels = new HashMap<>();
    public String[] linkedDevices = {};
    public boolean controlable, supportAutomation, userDevice, supportFeatureAddonMgmt;
    public HashMap<Integer, IoTFeatureEntity> features = new HashMap<>();
}
