package rogo.iot.module.rogocore.sdk.handler;

import java.util.Collection;

import rogo.iot.module.platform.callback.RequestCallback;
import rogo.iot.module.platform.feature.IoTFeature;
import rogo.iot.module.rogocore.sdk.callback.FeatureMethodRequestCallback;
import rogo.iot.module.rogocore.sdk.callback.SuccessStatusCallback;
import rogo.iot.module.rogocore.sdk.entity.IoTFeatureEntity;

/**
 * 디바이스 피처 관련 요청
 * @see rogo.iot.module.rogocore.sdk.entity.IoTFeatureEntity
 *
 */
public interface FeatureHandler {
    /**
     * 기기셋 피쳐 조회
     *
     * @param did    디바이스 아이디
     * @param fid 기기셋 아이디
     * @return 기기셋 객체
     */
    IoTFeatureEntity getDeviceFeatureEntity(String did, int fid);

    /**
     * 기기셋 피쳐 목록 조회
     *
     * @param did 디바이스 아이디
     * @return 기기셋 객체 목록
     */
    Collection<IoTFeatureEntity> getDeviceFeatureEntities(String did);

    /**
     * 피쳐 동작 ping check
     *
     * @param did 디바이스 아이디
     * @param callback 콜백
     */
    void pingCheckDeviceFeatureList(String did, SuccessStatusCallback callback);

    /**
     * 기기셋 동작 실행
     *
     * @param deviceId 디바이스 아이디
     * @param fid 기기셋 아이디
     * @param method 실행 메서드 이름
     * @param params 실행 파라메타
     * @param timeoutMills 결과 응답 타임아웃 설정(millis)
     */
    void runFeatureMethod(boolean von, String deviceId, int fid, String method, IoTFeature.FeatureValues params, long timeoutMills, FeatureMethodRequestCallback callback);



    /**
     * 기기셋 동작 실행 (응답 필요 없음)
     *
     * @param deviceId 디바이스 아이디
     * @param fid 기기셋 아이디
     * @param method 실행 메서드 이름
     * @param params 실행 파라메타
     */
    void runFeatureMethod(boolean von, String deviceId, int fid, String method, IoTFeature.FeatureValues params);

    /**
     * 기기셋 상태 정보 업데이트 요청
     *
     * @param deviceId 디바이스 아이디
     * @param fid 기기셋 아이디
     */
    void getFeatureState(String deviceId, int fid, RequestCallback<IoTFeatureEntity> callback);





    /**
     * Installs the add-on of feature set fid on device deviceId; the method returns nothing, so
     * the outcome is reported only through callback. DeviceHandler.isSupportFeatureAddonMgmt
     * reports whether a device supports add-on management.
     */
    void installFeatureAddon(String deviceId, int fid, SuccessStatusCallback callback);

    /**
     * Removes the add-on of feature set fid; the outcome arrives through callback.
     */
    void uninstallFeatureAddon(String deviceId, int fid, SuccessStatusCallback callback);

    /**
     * Restarts the add-on of feature set fid; the outcome arrives through callback.
     */
    void restartFeatureAddon(String deviceId, int fid, SuccessStatusCallback callback);

    /**
     * Requests enabling the add-on of feature set fid.
     */
    void requestEnableFeatureAddon(String deviceId, int fid, SuccessStatusCallback callback);

    /**
     * Requests disabling the add-on of feature set fid.
     */
    void requestDisableFeatureAddon(String deviceId, int fid, SuccessStatusCallback callback);




}
