/*
 * Pushes a health-alarm notice to every doctor linked to a patient when a ChronicDataEvent is
 * posted on the shared EventManager bus. afterPropertiesSet registers the bean with the bus, and
 * pushMsg then runs on the bus's executor threads. pushMsg fetches the patient's doctors through
 * RemoteCall and removes duplicate user ids. For each doctor it calls getDeviceNumber, which POSTs
 * to the configured last-login-device URL, and passes the device number to the Android or iOS push
 * service according to the device type. Doctors with no device info, or with any other device
 * type, get no push.
 */
package com.tormeria.health.management.server.listener;

import com.alibaba.fastjson.JSON;
import com.tormeria.common.pojo.vo.UserLastLoginDeviceReqVo;
import com.tormeria.common.pojo.vo.UserLastLoginDeviceRespVo;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.utils.HttpKit;
import com.tormeria.health.management.server.common.enums.ChannelEnum;
import com.tormeria.health.management.server.common.properties.ProjProperties;
import com.tormeria.health.management.server.entity.DocPatientReportLogEntity;
import com.tormeria.health.management.server.http.RemoteCall;
import com.tormeria.health.management.server.listener.event.ChronicDataEvent;
import com.tormeria.health.management.server.service.UmAndroidPushService;
import com.tormeria.health.management.server.service.UmIosPushService;
import com.google.common.eventbus.Subscribe;

import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Component
public class ChronicDataListener implements InitializingBean {

    private static final Logger log = LoggerFactory.getLogger(ChronicDataListener.class);
    @Autowired
    private EventManager eventManager;

    @Autowired
    private RemoteCall remoteCall;

    @Autowired
    private UmAndroidPushService umAndroidPushService;
    @Autowired
    private UmIosPushService umIosPushService;

    @Autowired
    private ProjProperties projProperties;

    /**
     * 异步消息推送
     *
     * @param event
     */
    @Subscribe
    public void pushMsg(ChronicDataEvent event) {
        // Long.valueOf throws on a non-numeric patient id. That exception ends handling of this
        // event before any push is sent.
        List<DocPatientReportLogEntity> docPatientList = remoteCall.getDoctorList(event.getAppCode(), Long.valueOf(event.getPatientId()));
        log.info("当前患者:{},对应的医生信息: {} =====", event.getPatientId(), docPatientList);
        if (CollectionUtils.isEmpty(docPatientList)) {
            log.info("当前患者patientId={},无关联的医生===========", event.getPatientId());
            return;
        }
        // Null and zero user ids are dropped, and distinct leaves one push per doctor even when
        // the doctor appears in several report logs. Example: user ids [5, 0, 5, null, 7] give
        // pushes to 5 and 7 only.
        docPatientList.stream().filter(x -> Objects.nonNull(x.getUserId()) && x.getUserId() != 0)
                .map(DocPatientReportLogEntity::getUserId).distinct()
                .forEach(userId -> {
                    UserLastLoginDeviceRespVo loginDeviceRespVo = this.getDeviceNumber(String.valueOf(userId));
                    if (Objects.isNull(loginDeviceRespVo)) {
                        log.info("当前用户userId={}，无登录设备信息=======", userId);
                        // This return leaves only the lambda for this user, so the remaining
                        // doctors are still processed.
                        return;
                    }
                    String deviceNumber = loginDeviceRespVo.getDeviceNumber();
                    // A device type that matches neither doctor channel falls through both
                    // branches and nothing is sent.
                    if (ChannelEnum.DOCTOR_ANDROID.getValue().equals(loginDeviceRespVo.getDeviceType())) {
                        umAndroidPushService.pushHealthAlarmData(event.getAppCode(), String.valueOf(userId), deviceNumber);
                    } else if (ChannelEnum.DOCTOR_IOS.getValue().equals(loginDeviceRespVo.getDeviceType())) {
                        umIosPushService.pushHealthAlarmData(event.getAppCode(), String.valueOf(userId), deviceNumber);
                    }
                });
    }

    /**
     * 获取最新的登录设备信息
     *
     * @param userId
     * @return
     */
    public UserLastLoginDeviceRespVo getDeviceNumber(String userId) {
        // A null or empty id gives null, which pushMsg treats the same as having no device.
        if (StringUtils.isEmpty(userId)) {
            log.error("查询医生设备参数非法==============");
            return null;
        }

        UserLastLoginDeviceReqVo reqVo = new UserLastLoginDeviceReqVo();
        reqVo.setUserId(userId);
        // The lookup is always sent with user type 1.
        reqVo.setUserType((short) 1);

        try {
            log.info("获取用户登录设备信息入参: {}", reqVo);
            String body = HttpKit.jsonPost(projProperties.getLastLoginDeviceUrl(), JSON.toJSONString(reqVo));
            // The body is parsed as a raw BaseResponse, so data is a generic JSON structure at
            // this point. The next line serializes it again and parses it into the typed response
            // object.
            BaseResponse<UserLastLoginDeviceRespVo> baseResponse = JSON.parseObject(body, BaseResponse.class);
            log.info("获取用户登录设备信息返回值:{}", baseResponse);
            UserLastLoginDeviceRespVo respVo = JSON.parseObject(JSON.toJSONString(baseResponse.getData()), UserLastLoginDeviceRespVo.class);
            return respVo;
        } catch (Exception e) {
            log.error("获取用户登录设备信息失败{}", e);
        }

        return null;

    }


    @Override
    public void afterPropertiesSet() throws Exception {
        // Registration with the bus is what routes ChronicDataEvent posts to pushMsg. Without it
        // the subscriber is never called.
        eventManager.register(this);
    }
}
