// The example. Its IoTCloud lambda stands in for the cloud and the devices.
import java.util.*;
import rogo.iot.module.platform.feature.IoTFeature.FeatureValues;
import rogo.iot.module.rogocore.sdk.entity.*;
import rogo.iot.module.rogocore.sdk.handler.IoTHandlerImpl;

public class Example {
    public static void main(String[] args) throws Exception {
        FeatureValues values = new FeatureValues(), on = new FeatureValues();
        values.put("version", "1.1");
        on.put("power", "on");
        IoTDevice lamp = new IoTDevice(), plug = new IoTDevice();
        lamp.uuid = "lamp";
        plug.uuid = "plug";
        lamp.features.put(1, new IoTFeatureEntity());
        IoTHandlerImpl handler = new IoTHandlerImpl((did, command, params) -> {
            System.out.println(did + " <- " + command + List.of(params));
            if (command.equals("method")) values.putAll((FeatureValues) params[3]);
            return values;
        }, List.of(lamp, plug));
        handler.checkNewFirmVersion("lamp", System.out::println);
        handler.runFeatureMethod(false, "lamp", 1, "set", on, 1000, System.out::println);
        Thread.sleep(500);
    }
}
