/*
 * Sends messages through two remote push endpoints, an enterprise WeChat text push and a WeChat
 * subscribe-message push, each as a JSON POST through the shared RestTemplate. A template push
 * first fetches the app's client code from the configuration endpoint, then the user's openid from
 * the user-center client, and stops with an error log if either is missing. The two lookup helpers
 * catch every exception and fall back to null or an empty string, while the push calls let
 * failures propagate.
 */
package com.tormeria.health.management.server.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.doctoruser.api.pojo.dto.UcConfigurationDTO;
import com.doctoruser.api.pojo.vo.UcConfigurationVO;
import com.tormeria.common.pojo.login.UcWxAuthReqVo;
import com.tormeria.common.pojo.login.UcWxAuthRespVo;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.common.properties.ProjProperties;
import com.tormeria.health.management.server.dto.QwPushTemplateReqDTO;
import com.tormeria.health.management.server.entity.PushTemplateReqVO;
import com.tormeria.push.pojo.wechat.PushSubscribeMessageReqVO;
import com.tormeria.usercenter.client.NodeAccountClient;

import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

/**
 * 消息推送服务
 *
 */
@Service
public class PushService {

    private static final Logger log = LoggerFactory.getLogger(PushService.class);

    /**
     * Used only by getOpenId to fetch the user's WeChat authorization record.
     */
    @Autowired
    private NodeAccountClient nodeAccountClient;

    @Autowired
    private RestTemplate restTemplate;

    /**
     * Supplies the base address that prefixes all three endpoint paths; the two are joined as is,
     * with no separator inserted.
     */
    @Autowired
    private ProjProperties projProperties;

    private static final String getdetail = "/cloud/doctoruser/configuration/getdetail";

    //公众号
    private static final String WECHAT_PUSH_URL = "/cloud/push/wechat_message/subscribe_push";

    //企微推送
    private static final String QW_PUSH_URL = "/CDFY/push/qy_message/text_message_push";

    /**
     * 企业微信推送
     *
     * @param qwPushTemplateReqDTO
     */
    public void pushQw(QwPushTemplateReqDTO qwPushTemplateReqDTO) {

        // No try/catch here: an HTTP or connection error from postForObject reaches the caller,
        // and the returned string is only logged, never checked.
        log.info("推送企业微信消息：{}",qwPushTemplateReqDTO.toString());
        String pushUrl = new StringBuilder(projProperties.getAddress()).append(QW_PUSH_URL).toString();

        HttpHeaders requestHeader = new HttpHeaders();
        requestHeader.setContentType(MediaType.APPLICATION_JSON_UTF8);
        HttpEntity<String> requestEntity = new HttpEntity<String>(JSON.toJSONString(qwPushTemplateReqDTO), requestHeader);
        //调用远程请求
        String result = restTemplate.postForObject(pushUrl, requestEntity, String.class);
        log.info("推送企业微信消息推送结果：{}", result);

    }

    /**
     * 推送模板消息
     *
     * @param templateId
     * @param templateParam
     */
    public void pushTemplate(PushTemplateReqVO template, String templateId, Map<String, Map<String, Object>> templateParam, Short userType) {

        //取出client_code
        UcConfigurationDTO clientCodeParam = new UcConfigurationDTO(template.getAppCode(), "weChatApplets");
        // The lookup key pairs the template's app code with the fixed type "weChatApplets". A null
        // result covers every failure inside getClientCode: an exception, an empty body or a
        // non-success response.
        UcConfigurationVO client = getClientCode(clientCodeParam);
        if (Objects.isNull(client)) {
            log.error("微信推送失败,获取clientCode失败");
            return;
        }
        // The stored client code is itself a JSON string, so it is parsed again and its
        // "clientCode" member taken; e.g. {"clientCode":"X"} yields X.
        String clientCode = JSONObject.parseObject(client.getClientCode()).getString("clientCode");

        String openId = getOpenId(template.getUserId(), userType);
        // StringUtils.isEmpty is true for both null and "", so this catches the default that
        // getOpenId returns on any failure.
        if (StringUtils.isEmpty(openId)) {
            log.error("微信推送失败,获取openId失败");
            return;
        }

        PushSubscribeMessageReqVO pushSubscribeMessageReqVO = new PushSubscribeMessageReqVO();
        pushSubscribeMessageReqVO.setClientCode(clientCode);
        pushSubscribeMessageReqVO.setTemplateCode(templateId);
        pushSubscribeMessageReqVO.setOpenId(openId);
        pushSubscribeMessageReqVO.setData(templateParam);
        pushSubscribeMessageReqVO.setPage(template.getPage());

        String pushUrl = new StringBuilder(projProperties.getAddress()).append(WECHAT_PUSH_URL).toString();

        HttpHeaders requestHeader = new HttpHeaders();
        requestHeader.setContentType(MediaType.APPLICATION_JSON_UTF8);
        log.info("微信模板消息入参：{}", JSON.toJSONString(pushSubscribeMessageReqVO));
        HttpEntity<String> requestEntity = new HttpEntity<String>(JSON.toJSONString(pushSubscribeMessageReqVO), requestHeader);
        //调用远程请求
        String result = restTemplate.postForObject(pushUrl, requestEntity, String.class);
        log.info("微信模板消息推送结果：{}", result);

    }


    /**
     * 获取推送client_code
     *
     * @param ucConfigurationDTO
     * @return
     */
    public UcConfigurationVO getClientCode(UcConfigurationDTO ucConfigurationDTO) {

        UcConfigurationVO configurationVO = null;
        try {
            //数据中心获取地址
            StringBuffer clientCodeUrl = new StringBuffer(projProperties.getAddress()).append(getdetail);
            HttpHeaders requestHeader = new HttpHeaders();
            requestHeader.setContentType(MediaType.APPLICATION_JSON_UTF8);
            HttpEntity<String> requestEntity = new HttpEntity<String>(JSON.toJSONString(ucConfigurationDTO), requestHeader);
            //调用远程请求
            String result = restTemplate.postForObject(clientCodeUrl.toString(), requestEntity, String.class);

            log.info("获取客户端编码结果：{}", result);

            if (StringUtils.isNotEmpty(result)) {
                // Parsing into the raw BaseResponse class leaves data untyped, so it is turned
                // back into text with String.valueOf and parsed again as UcConfigurationVO.
                BaseResponse<UcConfigurationVO> baseResponse = JSONObject.parseObject(result, BaseResponse.class);
                if (baseResponse.isSuccess()) {
                    configurationVO = JSONObject.parseObject(String.valueOf(baseResponse.getData()), UcConfigurationVO.class);
                }
            }
        } catch (Exception e) {
            // Only the message is logged. The method then returns null, the same result as an
            // empty or unsuccessful response.
            log.error("获取推送client_code - 获取异常{}", e.getMessage());
        }
        return configurationVO;
    }

    /**
     * 获取openid
     *
     * @return
     */
    public String getOpenId(String userId, Short userType) {
        // Starts as "" so every failed path returns an empty string rather than null.
        String openId = "";
        log.info("IM userId:{}",userId);
        try {
            UcWxAuthReqVo ucWxAuthReqVo = new UcWxAuthReqVo();
            ucWxAuthReqVo.setStatus((short) 1);
            ucWxAuthReqVo.setUserId(userId);
            ucWxAuthReqVo.setUserType(userType);
            log.info("IM ucWxAuthReqVo:{}",JSON.toJSONString(ucWxAuthReqVo));
            BaseResponse<UcWxAuthRespVo> baseResponse = nodeAccountClient.getWxAuthByCondition(ucWxAuthReqVo);
            log.info("IM ucWxAuthReqVobaseResponse:{}",JSON.toJSONString(baseResponse));
            if (baseResponse.isSuccess()) {
                UcWxAuthRespVo vo = baseResponse.getData();
                // If a successful response carries no data, this dereference throws, and the catch
                // below turns that into the empty-string result.
                openId = vo.getWxOpenid();
            }
        } catch (Exception e) {
            log.error("=======>获取openId - 获取异常{}", e.getMessage());
        }
        return openId;
    }
}
