package rogo.iot.module.rogocore.sdk.handler;

import java.util.Collection;
import java.util.HashMap;

import rogo.iot.module.platform.callback.RequestCallback;
import rogo.iot.module.platform.callback.SuccessStatus;
import rogo.iot.module.rogocore.sdk.callback.SuccessStatusCallback;
import rogo.iot.module.rogocore.sdk.callback.WileDirectDeviceCallback;
import rogo.iot.module.rogocore.sdk.entity.IoTDevice;

/**
 * 제어 기기 관련 기능 처리
 * 기기 조회(디바이스, 디바이스 그룹), 기기 목록 수신 처리
 *
 */
public interface DeviceHandler extends BaseItemHandler<IoTDevice> {

    /**
     * 디바이스 그룹 단위로 조회
     */
    Collection<IoTDevice> getByGroup(String gid);

    /**
     * 제어 가능한 디바이스 조회
     */
    Collection<IoTDevice> getByControlable();

    /**
     * 자동화 지원 디바이스 조회
     */
    Collection<IoTDevice> getBySupportAutomation();

    /**
     * 사용자 디바이스만 조회
     */
    Collection<IoTDevice> getUserDevices();

    /**
     * 하위 디바이스 조회
     * @param did 상위 디바이스
     */
    Collection<IoTDevice> getSubDevices(String did);

    /**
     * 디바이스 이름 변경
     * @param did 기기 아이디
     * @param label 기기 이름
     * @param labels 자식 객체 이름
     */
    void updateDeviceLabel(String did, String label, HashMap<Integer, String> labels, RequestCallback<IoTDevice> callback);



    /**
     * 디바이스 강제 삭제
     */
    void forceDelete(String did, RequestCallback<IoTDevice> callback);

    /**
     * 디바이스 자식 객체 삭제 처리
     * @param did 상위 디바이스 아이디
     * @param oid 제거할 자식 객체 아이디
     */
    void deleteElementDevice(String did, int oid, RequestCallback<IoTDevice> callback);

    /**
     * 디바이스 그룹 설정 변경
     */
    void setDeviceGroup(String did, String gid, RequestCallback<IoTDevice> callback);




    /**
     * 새 펌웨어 버전 확인
     */
    void checkNewFirmVersion(String did, RequestCallback<Boolean> callback);

    /**
     * 펌웨어 OTA 업데이트 요청
     */
    void requestOta(String did, RequestCallback<Boolean> callback);



    /**
     * 펌웨어 트래킹 로그 업로드 요청
     * @param did 기기 아이디
     */
    void requestUploadTrackingLog(String did, SuccessStatus callback);



    /**
     * 연결 하위 기기 목록 조회
     */
    Collection<IoTDevice> getLinkedDevice(String did);

    /**
     * 연결 설정
     * @param did 기기 아이디
     * @param linkedDid 연결된 하위 기기 목록
     */
    void setLinkedDevices(String did, String[] linkedDid, SuccessStatus callback);

    /**
     * 단말 와일드 다이렉트 접속 지원
     * @param did 기기 아이디
     */
    void startWileDirectDevice(String did, WileDirectDeviceCallback callback);

    /**
     * 와일드 다이렉트 접속 해제
     */
    void stopWileDirectDevice();


    /**
     * 디바이스 재부팅
     * @param did 기기 아이디
     */
    void rebootDevice(String did, SuccessStatusCallback callback);


    /**
     * 피처 애드온 관리 지원 여부
     * @param did 기기 아이디
     */
    boolean isSupportFeatureAddonMgmt(String did);
}
