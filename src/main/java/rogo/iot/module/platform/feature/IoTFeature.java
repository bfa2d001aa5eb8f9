/*
 * Feature base whose FeatureValues is a plain string-keyed map of values.
 */
package rogo.iot.module.platform.feature;

import java.util.HashMap;

public class IoTFeature {
    public static class FeatureValues extends HashMap<String, Object> {}
}
