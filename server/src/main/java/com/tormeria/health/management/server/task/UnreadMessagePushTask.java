package com.tormeria.health.management.server.task;

import com.tormeria.health.management.server.common.properties.ProjProperties;
import com.tormeria.health.management.server.dto.QwPushTemplateReqDTO;
import com.tormeria.health.management.server.entity.PushTemplateReqVO;
import com.tormeria.health.management.server.mapper.SessionGroupUserMapper;
import com.tormeria.health.management.server.service.PushService;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @Description im未读消息提醒：有未读消息的患者推送小程序订阅消息，有未读消息的医生推送企业微信消息
 */
@Component
public class UnreadMessagePushTask {

    private static final Logger log = LoggerFactory.getLogger(UnreadMessagePushTask.class);

    /** 小程序订阅消息模板 */
    private static final String UNREAD_TEMPLATE_CODE = "inquiry_common_notify";

    private static final String UNREAD_CONTENT = "您有未读的健康管理消息，请及时查看";

    /** 患者(微信)用户类型 */
    private static final Short PATIENT_USER_TYPE = 0;

    @Autowired
    private SessionGroupUserMapper sessionGroupUserMapper;

    @Autowired
    private PushService pushService;

    @Autowired
    private ProjProperties projProperties;

    /**
     * 提醒一次（/pushMessage 调用）
     */
    public void push() {
        List<String> patientUserIds = sessionGroupUserMapper.getPatientUserUnRead();
        log.info("有未读消息的患者用户:{}", patientUserIds);
        patientUserIds.forEach(userId -> {
            PushTemplateReqVO template = new PushTemplateReqVO();
            template.setUserId(userId);
            template.setAppCode(projProperties.getAppCode());
            Map<String, Map<String, Object>> param = new LinkedHashMap<>();
            Map<String, Object> content = new HashMap<>(1);
            content.put("value", UNREAD_CONTENT);
            param.put("thing1", content);
            pushService.pushTemplate(template, UNREAD_TEMPLATE_CODE, param, PATIENT_USER_TYPE);
        });

        List<String> doctorIds = sessionGroupUserMapper.getManagerUserUnRead();
        log.info("有未读消息的医生:{}", doctorIds);
        doctorIds.forEach(doctorId -> pushService.pushQw(new QwPushTemplateReqDTO(doctorId, UNREAD_CONTENT)));
    }
}
