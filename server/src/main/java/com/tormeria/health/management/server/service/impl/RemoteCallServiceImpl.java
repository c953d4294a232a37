/*
 * Wraps JSON-over-HTTP calls to other services whose URLs come from ProjProperties. Each method
 * builds a body, either a serialized VO or a small map, and posts it with HttpKit.jsonPost. It
 * then parses the reply with fastjson and catches every exception, printing the stack trace and
 * returning a fallback. The fallbacks differ: payCreateOrder and getPushConfiguration return null,
 * refund returns an error response, the list lookups return an empty list, and the device lookup
 * returns an empty VO. getDoctorDeviceToken chains two calls, feeding the data of the first into
 * the second.
 */
package com.tormeria.health.management.server.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.doctoruser.api.pojo.vo.UcUserEvaluationVO;
import com.tormeria.common.pojo.vo.UserLastLoginDeviceRespVo;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.utils.HttpKit;
import com.tormeria.health.management.server.common.properties.ProjProperties;
import com.tormeria.health.management.server.service.RemoteCallService;
import com.tormeria.health.management.server.util.MessageUtils;
import com.tormeria.health.management.server.vo.GetPushConfigurationResVo;
import com.tormeria.health.management.server.vo.RequestCreateOrderVo;
import com.tormeria.health.management.server.vo.RequestRefundOrderReqVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
            // Conversion uses the raw BaseResponse class, so the String type argument is not
            // checked against what the JSON data actually holds.
            com.tormeria.framework.response.BaseResponse<String> baseResponse = JSONObject.toJavaObject(JSONObject.parseObject(body), com.tormeria.framework.response.BaseResponse.class);
            log.info("baseResponse: " + baseResponse);
            return baseResponse;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, whether network, HTTP or parse, yields null here, so callers must check
            // for null before reading the response.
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
            // Unlike payCreateOrder, a failed refund call gives a BaseResponse error built from
            // the REFUND_SYSTEM_CALL_FAILED message key.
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
            // If the reply has no data object, getData() is null and this line throws; the catch
            // below then leaves clientCodeData null.
            log.info("获取推送配置返回值: " + getPushConfigurationResVo.getData().toString());
            clientCodeData = getPushConfigurationResVo.getData().getClientCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        log.info("推送配置返回值clientCodeData:" + clientCodeData);
        // Returns null when the call fails or no client code is present.
        return clientCodeData;
    }

    @Override
    public List<UcUserEvaluationVO> getComment(String doctorId, String servCode, String orderId) {
        Map<String, String> map = new HashMap<>(3);
        map.put("doctorId", doctorId);
        map.put("servCode", servCode);
        map.put("orderId", orderId);
        try {
            String body = HttpKit.jsonPost(projProperties.getCommentList(), JSON.toJSONString(map));
            log.info("评论列表返回值:" + body);
            // Only the data array of the reply is read; a missing array gives an empty list rather
            // than null.
            JSONArray data = JSONObject.parseObject(body).getJSONArray("data");
            return data == null ? new ArrayList<>() : data.toJavaList(UcUserEvaluationVO.class);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @Override
    public List<String> getPatientRelationByPatientId(String patientId) {
        Map<String, String> map = new HashMap<>(1);
        map.put("patientId", patientId);
        try {
            String body = HttpKit.jsonPost(projProperties.getGetPatientRelationUrl(), JSON.toJSONString(map));
            log.info("获取患者关联关系返回值:" + body);
            JSONArray data = JSONObject.parseObject(body).getJSONArray("data");
            // Each element of data becomes a String, so the result is a list of ids as text; an
            // absent array gives an empty list.
            return data == null ? new ArrayList<>() : data.toJavaList(String.class);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @Override
    public UserLastLoginDeviceRespVo getDoctorDeviceToken(String doctorId, String hospitalId) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("doctorId", doctorId);
        map.put("hospitalId", hospitalId);
        try {
            String body = HttpKit.jsonPost(projProperties.getUserIdByDoctorIdAndHospitalId(), JSON.toJSONString(map));
            log.info("医生userId返回值:" + body);
            // The first call maps doctorId and hospitalId to a user id found under data.
            String userId = JSONObject.parseObject(body).getString("data");
            if (userId == null) {
                // Without a user id the second call is skipped and an empty VO is returned, never
                // null.
                return new UserLastLoginDeviceRespVo();
            }
            Map<String, Object> device = new HashMap<>(2);
            device.put("userId", userId);
            // The user type is always sent as the fixed number 1 for this lookup.
            device.put("userType", 1);
            body = HttpKit.jsonPost(projProperties.getLastLoginDeviceUrl(), JSON.toJSONString(device));
            log.info("医生设备返回值:" + body);
            UserLastLoginDeviceRespVo data = JSONObject.parseObject(body).getObject("data", UserLastLoginDeviceRespVo.class);
            // A missing data object also returns an empty VO, so callers can read fields without a
            // null check on the VO itself.
            return data == null ? new UserLastLoginDeviceRespVo() : data;
        } catch (Exception e) {
            e.printStackTrace();
            return new UserLastLoginDeviceRespVo();
        }
    }
}
