package com.tormeria.health.management.server.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.common.properties.ProjProperties;
import com.tormeria.health.management.server.service.RemoteCallService;
import com.tormeria.health.management.server.util.HttpKit;
import com.tormeria.health.management.server.util.MessageUtils;
import com.tormeria.health.management.server.vo.GetPushConfigurationResVo;
import com.tormeria.health.management.server.vo.RequestCreateOrderVo;
import com.tormeria.health.management.server.vo.RequestRefundOrderReqVo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteCallServiceImpl implements RemoteCallService {

    private static final Logger log = LoggerFactory.getLogger(RemoteCallServiceImpl.class);

    @Autowired
    private ProjProperties projProperties;

    @Override
    public BaseResponse<String> payCreateOrder(RequestCreateOrderVo requestCreateOrderVo) {
        try {
            String body = HttpKit.jsonPost(projProperties.getPayCalls(), JSON.toJSONString(requestCreateOrderVo));
            com.tormeria.framework.response.BaseResponse<String> baseResponse = JSONObject.toJavaObject(JSONObject.parseObject(body), com.tormeria.framework.response.BaseResponse.class);
            log.info("baseResponse: " + baseResponse);
            return baseResponse;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public BaseResponse<String> refund(RequestRefundOrderReqVo requestRefundOrderReqVo) {
        try {
            String body = HttpKit.jsonPost(projProperties.getRefundCalls(), JSON.toJSONString(requestRefundOrderReqVo));
            com.tormeria.framework.response.BaseResponse<String> baseResponse = JSONObject.toJavaObject(JSONObject.parseObject(body), com.tormeria.framework.response.BaseResponse.class);
            return baseResponse;
        } catch (Exception e) {
            e.printStackTrace();
            return BaseResponse.error(MessageUtils.get("REFUND_SYSTEM_CALL_FAILED"));
        }
    }

    @Override
    public String getPushConfiguration(String appCode, String type) {
        Map<String, String> map = new HashMap<>(1);
        map.put("appCode", appCode);
        map.put("type", type);
        log.info("url入参map:" + JSON.toJSONString(map));
        String url = projProperties.getPushConfiguration();
        String clientCodeData = null;
        try {
            String body = HttpKit.jsonPost(url, JSON.toJSONString(map));
            log.info("响应返回值:" + body);
            GetPushConfigurationResVo getPushConfigurationResVo = JSONObject.toJavaObject(JSONObject.parseObject(body), GetPushConfigurationResVo.class);
            log.info("获取推送配置返回值: " + getPushConfigurationResVo.getData().toString());
            clientCodeData = getPushConfigurationResVo.getData().getClientCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        log.info("推送配置返回值clientCodeData:" + clientCodeData);
        return clientCodeData;
    }
}
