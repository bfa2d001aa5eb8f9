/*
 * Tests the handler against a lambda cloud that logs each command with its parameters and returns
 * whatever the answer field holds at call time. Callbacks are log::add, so only successes reach
 * the log, since onFailure does nothing by default.
 */
package rogo.iot.module.rogocore.sdk.handler;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;
import rogo.iot.module.platform.feature.IoTFeature.FeatureValues;
import rogo.iot.module.rogocore.sdk.entity.*;

public class IoTHandlerImplTest {
    List<Object> log = new Vector<>();
    FeatureValues answer = new FeatureValues();
    IoTDevice a = new IoTDevice(), b = new IoTDevice();

    {
        // Runs before the handler field initializer, so the devices are keyed "a" and "b" rather
        // than null.
        a.uuid = "a";
        b.uuid = "b";
        a.features.put(1, new IoTFeatureEntity());
        answer.put("version", "2");
    }

    // Holding the log lock holds answers back.
    IoTHandlerImpl handler = new IoTHandlerImpl((did, command, params) -> log.add(command + List.of(params)) ? answer : null, List.of(a, b));

    @Test
    public void aKnownDeviceChangesOnceItAnswers() {
        // Unknown id: the cloud is never called and the failure is silent, so nothing is logged.
        handler.setDeviceGroup("z", "g", log::add);
        handler.setDeviceGroup("a", "g", log::add);
        handler.checkNewFirmVersion("a", log::add);
        handler.requestOta("a", log::add);
        handler.checkNewFirmVersion("a", log::add);
        answer = null;
        handler.forceDelete("a", log::add);
        assertEquals(List.of("group[g]", a, "firmware[]", true, "ota[]", true, "firmware[]", false, "delete[]"), log);
        assertEquals(List.of(a), handler.getByGroup("g"));
    }

    @Test
    public void aFeatureAnswerMergesIntoItsValuesUnlessLate() throws Exception {
        handler.runFeatureMethod(true, "a", 1, "set", answer, 1000, log::add);
        Thread.sleep(200);
        answer.put("late", 1);
        synchronized (log) {
            // The cloud thread blocks on the Vector lock past the 50 ms timeout, so this call
            // later logs only its command, and its answer, now holding "late", is never merged
            // into the feature.
            handler.runFeatureMethod(false, "a", 1, "set", new FeatureValues(), 50, log::add);
            Thread.sleep(200);
        }
        Thread.sleep(200);
        assertEquals(List.of("method[true, 1, set, {version=2}]", answer, "method[false, 1, set, {}]"), log);
        assertEquals(Map.of("version", "2"), handler.getDeviceFeatureEntity("a", 1).values);
    }
}
