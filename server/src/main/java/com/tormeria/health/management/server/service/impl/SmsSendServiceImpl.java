/*
 * Sends an SMS notice for an offline service appointment and returns the SMS gateway's parsed
 * response. It loads the offline order and builds template params: the service item name, the
 * appointment month and day with a morning or afternoon label, and an instruction that depends on
 * the appointment method. The SMS app code and the patient sign code come from the remote push
 * configuration for the order's app code with type "sms". Any exception along the way is printed
 * and the method returns null.
 */
package com.tormeria.health.management.server.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.entity.OfflineServiceOrderEntity;
import com.tormeria.health.management.server.mapper.OfflineServiceOrderMapper;
import com.tormeria.health.management.server.service.RemoteCallService;
import com.tormeria.health.management.server.service.SmsSendService;
import com.tormeria.health.management.server.util.DateUtil;
import com.tormeria.framework.utils.HttpKit;
import com.tormeria.health.management.server.util.MessageUtils;
import com.tormeria.health.management.server.vo.AliSmsSendAuthCodeReqPhoneVo;
import com.tormeria.health.management.server.vo.GetPushConfigurationResVo;
import com.tormeria.health.management.server.vo.SmsSendAuthCodeRsp;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class SmsSendServiceImpl implements SmsSendService {

    private static final Logger log = LoggerFactory.getLogger(SmsSendServiceImpl.class);

    /**
     * Endpoint of the SMS gateway; the request is posted here as JSON.
     */
    @Value("${projprops.shortMessagePushCalls}")
    private String shortMessagePushCalls;

    @Value("${projprops.signCode}")
    private String signCode;

    @Autowired
    private OfflineServiceOrderMapper offlineServiceOrderMapper;


    @Autowired
    private RemoteCallService remoteCallService;

    @Override
    public BaseResponse<SmsSendAuthCodeRsp> sendAuthCodeWithPhone(Long id, String phone) {
        try {
            // Assumes the offline order exists; a missing row ends in the catch block and a null
            // return.
            OfflineServiceOrderEntity offlineServiceOrderEntity = offlineServiceOrderMapper.selectByPrimaryKey(id);
            AliSmsSendAuthCodeReqPhoneVo aliSmsSendAuthCodeReqPhoneVO = new AliSmsSendAuthCodeReqPhoneVo();
            aliSmsSendAuthCodeReqPhoneVO.setTemplateCode("test");
            String appCode = offlineServiceOrderEntity.getAppCode();
            // The "sms" type selects the SMS entry of the push configuration. Its clientCode
            // becomes the SMS app code.
            aliSmsSendAuthCodeReqPhoneVO.setSmsAppCode(getClientCode(appCode, "sms").getClientCode());
            Map<String, String> map = new HashMap<>();
            map.put("name", offlineServiceOrderEntity.getServicepkgServiceItemName());
            // A time-range type of 1 gives 上午 (morning); any other value gives 下午 (afternoon).
            String timeRange = offlineServiceOrderEntity.getTimeRangeType().intValue() == 1 ? "上午" : "下午";
            // The appointment date string is parsed as yyyy-MM-dd and reformatted as month and day
            // with unit characters. The half-day label is appended, giving a value such as
            // "06月15日上午".
            map.put("time",
                DateUtil.getStringDate("MM月dd日", DateUtil.parseDate(offlineServiceOrderEntity.getAppointmentDate(),
                    "yyyy-MM-dd")) + timeRange);
            // An appointment method of 1 selects the wait-at-scheduled-time text; any other value
            // selects the staff-will-come-to-your-home text. Both texts come from the message
            // resources.
            if (1 == offlineServiceOrderEntity.getAppointmentMethod()) {
                map.put("content", MessageUtils.get("WAITE_AT_SCHEDULED_TIME"));
            } else {
                map.put("content", MessageUtils.get("THE_STAFF_WILL_COME_YOUR_HOME"));
            }
            aliSmsSendAuthCodeReqPhoneVO.setParams(map);
            aliSmsSendAuthCodeReqPhoneVO.setPhone(phone);
            // The configuration is fetched a second time here, and its patientCode, not the
            // injected signCode, becomes the request's sign code.
            aliSmsSendAuthCodeReqPhoneVO.setSignCode(getClientCode(appCode, "sms").getPatientCode());
            log.info("已支付患者短信aliSmsSendAuthCodeReqPhoneVO:" + aliSmsSendAuthCodeReqPhoneVO.toString());
            String body = HttpKit.jsonPost(shortMessagePushCalls, JSON.toJSONString(aliSmsSendAuthCodeReqPhoneVO));
            // The response body is mapped onto the raw BaseResponse class, so the
            // SmsSendAuthCodeRsp type of the data field is not enforced.
            BaseResponse<SmsSendAuthCodeRsp> baseResponse = JSONObject.toJavaObject(JSONObject.parseObject(body),
                BaseResponse.class);
            log.info("baseResponse: " + baseResponse);
            return baseResponse;
        } catch (Exception e) {
            // Every exception in the try block, whether from lookup, parsing or HTTP, ends here.
            // Callers get null instead of an exception.
            e.printStackTrace();
        }
        return null;
    }

    private GetPushConfigurationResVo getClientCode(String appCode, String type) {

        // Each call queries the remote configuration again; results are not cached.
        String clientCodeString = remoteCallService.getPushConfiguration(appCode, type);
        log.info("短信推送配置返回值:" + clientCodeString);
        GetPushConfigurationResVo getPushConfigurationResVo = new GetPushConfigurationResVo();
        GetPushConfigurationResVo clientCodeObject =
            JSONObject.parseObject(clientCodeString, GetPushConfigurationResVo.class);

        log.info("从推送配置中获取短信的clientCode:" + clientCodeObject.getClientCode());

        // Unlike the mini-program service's version, this one also reads the nested signCode
        // object and copies both its doctor and patient codes.
        getPushConfigurationResVo.setDoctorCode(clientCodeObject.getSignCode().getDoctorCode());
        getPushConfigurationResVo.setPatientCode(clientCodeObject.getSignCode().getPatientCode());
        getPushConfigurationResVo.setClientCode(clientCodeObject.getClientCode());
        log.info("获取到的ClientCode-doctorCode-patientCode:" + getPushConfigurationResVo.toString());
        return getPushConfigurationResVo;
    }
}
