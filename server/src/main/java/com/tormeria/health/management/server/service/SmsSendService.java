package com.tormeria.health.management.server.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.vo.SmsSendAuthCodeRsp;

/**
 * @ClassNmae SmsSendService
 * @Description 短信service层
 */
public interface SmsSendService {


    /**
     * 功能描述: 发送短信验证码
     * @Param: 入参 {@link Long} patientId, {@link String} phoneNum
     * @Return: 出参 {@link BaseResponse<SmsSendAuthCodeRsp>}
     */
    BaseResponse<SmsSendAuthCodeRsp> sendAuthCodeWithPhone(Long patientId, String phoneNum);
}
