/*
 * Keeps an in-memory map of devices keyed by uuid and turns each device command into one cloud
 * request, changing the local device only after the cloud answers. Cloud calls go through send,
 * which skips unknown ids, and the answer then goes to reply, which applies a per-command change
 * to the device and hands its result to onSuccess, or calls onFailure with code 408 when there is
 * no answer. status does the same for commands with no result. Lookups such as get and the getBy
 * methods only filter the map and never contact the cloud. Only runFeatureMethod works
 * asynchronously, merging values and calling back on another thread.
 */
package rogo.iot.module.rogocore.sdk.handler;

import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import java.util.stream.Collectors;

import rogo.iot.module.platform.callback.*;
import rogo.iot.module.platform.feature.IoTFeature.FeatureValues;
import rogo.iot.module.rogocore.sdk.IoTCloud;
import rogo.iot.module.rogocore.sdk.callback.*;
import rogo.iot.module.rogocore.sdk.entity.*;

public class IoTHandlerImpl implements DeviceHandler, FeatureHandler {
    private IoTCloud cloud;
    /**
     * LinkedHashMap keeps the constructor's order, so filter results come back in that order.
     */
    private Map<String, IoTDevice> devices = new LinkedHashMap<>();
    /**
     * Holds only the latest started wile-direct callback; a new start replaces it without
     * notifying the previous one.
     */
    private WileDirectDeviceCallback wileDirect;

    /**
     * A later device with an already seen uuid replaces the earlier one but keeps the earlier
     * position in the map.
     */
    public IoTHandlerImpl(IoTCloud cloud, Collection<IoTDevice> devices) {
        this.cloud = cloud;
        for (IoTDevice device : devices) this.devices.put(device.uuid, device);
    }

    /**
     * Unknown ids return null without calling the cloud, so reply reports them exactly like an
     * unanswered request.
     */
    private FeatureValues send(String did, String command, Object... params) {
        return devices.containsKey(did) ? cloud.request(did, command, params) : null;
    }

    /**
     * change runs only on a non-null answer, against the device as the map holds it now, and its
     * result goes to onSuccess; otherwise onFailure gets 408 with the id in the message.
     */
    private <T> void reply(String did, FeatureValues answer, RequestCallback<T> callback, BiFunction<IoTDevice, FeatureValues, T> change) {
        if (answer == null) callback.onFailure(408, "no answer from " + did);
        else callback.onSuccess(change.apply(get(did), answer));
    }

    private void status(String did, SuccessStatus callback, String command, Object... params) {
        // change yields null, which SuccessStatus forwards to its no-argument onSuccess.
        reply(did, send(did, command, params), callback, (device, answer) -> null);
    }

    private Collection<IoTDevice> filter(Predicate<IoTDevice> test) {
        // Collects into a new list, so later map changes do not show in a returned collection.
        return devices.values().stream().filter(test).collect(Collectors.toList());
    }

    public IoTDevice get(String id) {
        return devices.get(id);
    }

    public Collection<IoTDevice> getByGroup(String gid) {
        // Devices with a null groupId never match; a null gid throws NullPointerException.
        return filter(device -> gid.equals(device.groupId));
    }

    public Collection<IoTDevice> getByControlable() {
        return filter(device -> device.controlable);
    }

    public Collection<IoTDevice> getBySupportAutomation() {
        return filter(device -> device.supportAutomation);
    }

    public Collection<IoTDevice> getUserDevices() {
        return filter(device -> device.userDevice);
    }

    public Collection<IoTDevice> getSubDevices(String did) {
        // Devices with a null parentId never match; a null did throws NullPointerException.
        return filter(device -> did.equals(device.parentId));
    }

    /**
     * Only on an answer is the label replaced and the given labels merged over the existing ones,
     * keeping keys not listed.
     */
    public void updateDeviceLabel(String did, String label, HashMap<Integer, String> labels, RequestCallback<IoTDevice> callback) {
        reply(did, send(did, "label", label, labels), callback, (device, answer) -> { device.label = label; device.labels.putAll(labels); return device; });
    }

    /**
     * The removed device goes to onSuccess; with no answer it stays in the map.
     */
    public void forceDelete(String did, RequestCallback<IoTDevice> callback) {
        reply(did, send(did, "delete"), callback, (device, answer) -> devices.remove(did));
    }

    /**
     * oid is boxed to an Integer key, so exactly that element's label entry is removed.
     */
    public void deleteElementDevice(String did, int oid, RequestCallback<IoTDevice> callback) {
        reply(did, send(did, "deleteElement", oid), callback, (device, answer) -> { device.labels.remove(oid); return device; });
    }

    public void setDeviceGroup(String did, String gid, RequestCallback<IoTDevice> callback) {
        reply(did, send(did, "group", gid), callback, (device, answer) -> { device.groupId = gid; return device; });
    }

    /**
     * Only compares; the answered version is not stored. Example: a stored null against an
     * answered "2" gives true, every time.
     */
    public void checkNewFirmVersion(String did, RequestCallback<Boolean> callback) {
        reply(did, send(did, "firmware"), callback, (device, answer) -> !Objects.equals(answer.get("version"), device.firmVersion));
    }

    public void requestOta(String did, RequestCallback<Boolean> callback) {
        // The old firmVersion is read before the assignment stores the answered one, so the result
        // tells whether the version changed: null then "2" gives true, and a following call also
        // answering "2" gives false. The answered version must be a String for the cast.
        reply(did, send(did, "ota"), callback, (device, answer) -> !Objects.equals(device.firmVersion, device.firmVersion = (String) answer.get("version")));
    }

    public void requestUploadTrackingLog(String did, SuccessStatus callback) {
        status(did, callback, "uploadLog");
    }

    /**
     * Results follow map order, not link order, and linked ids missing from the map are left out.
     * get(did) runs for each device, so an unknown did throws NullPointerException unless the map
     * is empty.
     */
    public Collection<IoTDevice> getLinkedDevice(String did) {
        return filter(device -> Arrays.asList(get(did).linkedDevices).contains(device.uuid));
    }

    public void setLinkedDevices(String did, String[] linkedDid, SuccessStatus callback) {
        // The cast passes each linked id to the cloud as its own parameter; on an answer the
        // device keeps this same array, so later writes to it show there.
        reply(did, send(did, "link", (Object[]) linkedDid), callback, (device, answer) -> { device.linkedDevices = linkedDid; return null; });
    }

    public void startWileDirectDevice(String did, WileDirectDeviceCallback callback) {
        // The callback becomes the current one only after an answer, and then receives the device.
        reply(did, send(did, "wileDirect"), callback, (device, answer) -> { wileDirect = callback; return device; });
    }

    /**
     * Notifies the current callback once; a second call finds null and does nothing.
     */
    public void stopWileDirectDevice() {
        if (wileDirect != null) wileDirect.onDisconnected();
        wileDirect = null;
    }

    public void rebootDevice(String did, SuccessStatusCallback callback) {
        status(did, callback, "reboot");
    }

    /**
     * Unknown ids give false instead of throwing.
     */
    public boolean isSupportFeatureAddonMgmt(String did) {
        return devices.containsKey(did) && get(did).supportFeatureAddonMgmt;
    }

    /**
     * An unknown did throws NullPointerException; an unknown fid gives null.
     */
    public IoTFeatureEntity getDeviceFeatureEntity(String did, int fid) {
        return get(did).features.get(fid);
    }

    /**
     * Returns the map's live values view, not a copy.
     */
    public Collection<IoTFeatureEntity> getDeviceFeatureEntities(String did) {
        return get(did).features.values();
    }

    public void pingCheckDeviceFeatureList(String did, SuccessStatusCallback callback) {
        status(did, callback, "ping");
    }

    /**
     * An answer in time is merged into feature fid's values, overwriting equal keys, and the same
     * values object is passed to onSuccess.
     */
    public void runFeatureMethod(boolean von, String deviceId, int fid, String method, FeatureValues params, long timeoutMills, FeatureMethodRequestCallback callback) {
        // send runs on the common ForkJoinPool; if it has not returned within timeoutMills the
        // future completes with null, so the callback gets onFailure 408 and the late answer is
        // dropped unmerged. Example: a 50 ms timeout against a cloud that answers after 200 ms
        // gives only the failure.
        CompletableFuture.supplyAsync(() -> send(deviceId, "method", von, fid, method, params))
                .completeOnTimeout(null, timeoutMills, TimeUnit.MILLISECONDS)
                .thenAccept(answer -> reply(deviceId, answer, callback, (device, values) -> { device.features.get(fid).values.putAll(values); return values; }));
    }

    /**
     * Fire and forget: the answer is discarded, no callback runs and the feature's values stay as
     * they were.
     */
    public void runFeatureMethod(boolean von, String deviceId, int fid, String method, FeatureValues params) {
        CompletableFuture.runAsync(() -> send(deviceId, "method", von, fid, method, params));
    }

    /**
     * Merges the answer into feature fid and returns that same entity; the cloud is asked before
     * fid is looked up.
     */
    public void getFeatureState(String deviceId, int fid, RequestCallback<IoTFeatureEntity> callback) {
        reply(deviceId, send(deviceId, "state", fid), callback, (device, answer) -> { IoTFeatureEntity feature = device.features.get(fid); feature.values.putAll(answer); return feature; });
    }

    /**
     * Each addon command sends fid under its own command name and reports only success or failure.
     */
    public void installFeatureAddon(String deviceId, int fid, SuccessStatusCallback callback) {
        status(deviceId, callback, "installAddon", fid);
    }

    public void uninstallFeatureAddon(String deviceId, int fid, SuccessStatusCallback callback) {
        status(deviceId, callback, "uninstallAddon", fid);
    }

    public void restartFeatureAddon(String deviceId, int fid, SuccessStatusCallback callback) {
        status(deviceId, callback, "restartAddon", fid);
    }

    public void requestEnableFeatureAddon(String deviceId, int fid, SuccessStatusCallback callback) {
        status(deviceId, callback, "enableAddon", fid);
    }

    public void requestDisableFeatureAddon(String deviceId, int fid, SuccessStatusCallback callback) {
        status(deviceId, callback, "disableAddon", fid);
    }
}
