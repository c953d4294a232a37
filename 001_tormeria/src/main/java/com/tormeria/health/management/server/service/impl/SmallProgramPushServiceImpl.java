/*
 * Sends WeChat mini-program subscription messages for three order events: payment success, refund
 * and appointment. Each public method starts from an order, finds the user's mini-program openId
 * through the account client, and returns without sending if none is found. It then takes the
 * client code from the remote push configuration for the order's app code, picks a template code
 * from ProjProperties and fills a template data map. Finally it posts the request as JSON to the
 * configured push URL. The push result is only logged; none of the void methods read it.
 */
package com.tormeria.health.management.server.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.common.pojo.login.UcWxAuthReqVo;
import com.tormeria.common.pojo.login.UcWxAuthRespVo;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.common.properties.ProjProperties;
import com.tormeria.health.management.server.entity.OfflineServiceOrderEntity;
import com.tormeria.health.management.server.entity.ServicepkgOrderEntity;
import com.tormeria.health.management.server.entity.ServicepkgServiceOrderEntity;
import com.tormeria.health.management.server.mapper.OfflineServiceOrderMapper;
import com.tormeria.health.management.server.mapper.ServicepkgOrderMapper;
import com.tormeria.health.management.server.mapper.ServicepkgServiceOrderMapper;
import com.tormeria.health.management.server.service.RemoteCallService;
import com.tormeria.health.management.server.service.SmallProgramPushService;
import com.tormeria.health.management.server.util.HttpKit;
import com.tormeria.health.management.server.util.MessageUtils;
import com.tormeria.health.management.server.vo.GetPushConfigurationResVo;
import com.tormeria.health.management.server.vo.PushSubscribeMessageReqVo;
import com.tormeria.usercenter.client.NodeAccountClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmallProgramPushServiceImpl implements SmallProgramPushService {

    /**
     * The logger records every request object and push response; these logs are the only trace of
     * a failed send.
     */
    private static final Logger log = LoggerFactory.getLogger(SmallProgramPushServiceImpl.class);

    @Autowired
    private ServicepkgOrderMapper servicepkgOrdermapper;

    @Autowired
    private NodeAccountClient nodeAccountClient;

    @Autowired
    private ProjProperties projProperties;

    @Autowired
    private OfflineServiceOrderMapper offlineServiceOrderMapper;

    @Autowired
    private ServicepkgServiceOrderMapper servicepkgServiceOrderMapper;

    @Autowired
    private RemoteCallService remoteCallService;

    /**
     * 通过订单ID拿到userId
     *
     * @param id
     * @return
     */
    private String getUserIdByOrderId(Long id) {
        // Assumes an order row exists for the id; the result is read straight away with no check.
        ServicepkgOrderEntity servicepkgOrderEntity =
            servicepkgOrdermapper.selectByPrimaryKey(id);
        return servicepkgOrderEntity.getUserId();
    }

    /**
     * userId跨接口拿到OpenId
     *
     * @param userId
     * @return
     */
    private String wxAuthByCondition(String userId) {
        // Builds the lookup that finds the user's WeChat binding. Status and user type are fixed
        // values, so only bindings that match both come back.
        UcWxAuthReqVo ucWxAuthReqVo = new UcWxAuthReqVo();
        ucWxAuthReqVo.setUserId(userId);
        ucWxAuthReqVo.setStatus((short) 1);
        ucWxAuthReqVo.setUserType((short) 0);
        log.info("得到openId:" + ucWxAuthReqVo.toString());
        // Remote call to the user center; the response is logged in full before its data is
        // checked.
        BaseResponse<UcWxAuthRespVo> wxAuthByCondition = nodeAccountClient.getWxAuthByCondition(ucWxAuthReqVo);
        log.info("得到openId:" + wxAuthByCondition.toString());
        // Null data means no binding was found. The null return tells each caller to skip the push
        // instead of sending to an empty openId.
        if (wxAuthByCondition.getData() == null) {
            log.info("查询openId失败:" + wxAuthByCondition.toString());
            log.info("推送失败");
            return null;
        }
        return wxAuthByCondition.getData().getWxOpenid();
    }

    /**
     * 小程序推送service
     *
     * @return
     */
    private BaseResponse<String> pushSubscribeMessage(PushSubscribeMessageReqVo pushSubscribeMessageReqVo) {
        // Any failure in posting or parsing is caught here and turned into a null return. A failed
        // push therefore never reaches the caller's flow.
        try {
            // Serialises the whole request object, including openId, client code, template code,
            // the optional page and the data map, and posts it to the URL from ProjProperties.
            String body = HttpKit.jsonPost(projProperties.getSmallProgramPushCalls(),
                JSON.toJSONString(pushSubscribeMessageReqVo));
            // The body is parsed into a JSONObject and then mapped onto the raw BaseResponse
            // class, so the generic String type of the data field is not enforced.
            BaseResponse<String> baseResponse =
                JSONObject.toJavaObject(JSONObject.parseObject(body), BaseResponse.class);
            log.info("小程序推送返回值baseResponse: " + baseResponse.toString());
            return baseResponse;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the push configuration for an app code and channel type. Only clientCode is copied
     * into a new object; its other fields stay unset in this class.
     */
    private GetPushConfigurationResVo getClientCode(String appCode, String type) {

        // The configuration comes back as a JSON string and is logged before parsing.
        String clientCodeString = remoteCallService.getPushConfiguration(appCode, type);
        log.info("短信推送配置返回值:" + clientCodeString);
        GetPushConfigurationResVo getPushConfigurationResVo = new GetPushConfigurationResVo();
        // Parsed straight into the response VO; only its clientCode is read below.
        GetPushConfigurationResVo clientCodeObject =
            JSONObject.parseObject(clientCodeString, GetPushConfigurationResVo.class);
        log.info("从推送配置中获取短信的clientCode:" + clientCodeObject.getClientCode());
        getPushConfigurationResVo.setClientCode(clientCodeObject.getClientCode());
        log.info("获取到的ClientCode-doctorCode-patientCode:" + getPushConfigurationResVo.toString());
        return getPushConfigurationResVo;
    }

    /**
     * 微信小程序支付成功推送
     *
     * @param id
     */
    @Override
    public void paidPush(Long id) {
        // Resolves the user by the same order id that is loaded again below to fill the template
        // fields.
        String userId = this.getUserIdByOrderId(id);
        String openId = this.wxAuthByCondition(userId);
        // With no openId there is no recipient, so nothing is sent.
        if (openId == null) {
            return;
        }
        log.info("得到小程序的openId:" + openId);
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrdermapper.selectByPrimaryKey(id);
        String appCode = servicepkgOrderEntity.getAppCode();
        PushSubscribeMessageReqVo pushSubscribeMessageReqVo = new PushSubscribeMessageReqVo();
        pushSubscribeMessageReqVo.setOpenId(openId);
        // The channel type "weChatApplets" selects the mini-program entry of the app's push
        // configuration.
        pushSubscribeMessageReqVo.setClientCode(getClientCode(appCode, "weChatApplets").getClientCode());
        pushSubscribeMessageReqVo.setTemplateCode(projProperties.getApplicationSuccessfulPush());
        log.info("小程序支付成功消息推送入参:" + pushSubscribeMessageReqVo.toString());
        // LinkedHashMap keeps insertion order, so the fields serialise in the order they are
        // added. Each field is a one-entry map whose key is "value".
        Map<String, Map<String, Object>> data = new LinkedHashMap<>();
        Map<String, Object> serviceNameMap = new HashMap<>();
        serviceNameMap.put("value", servicepkgOrderEntity.getServicepkgName());
        data.put("服务项目", serviceNameMap);
        Map<String, Object> patientNameMap = new HashMap<>();
        patientNameMap.put("value", servicepkgOrderEntity.getPatientName());
        data.put("患者姓名", patientNameMap);
        Map<String, Object> refundAmountMap = new HashMap<>();
        // Appends 元 to the amount's string form; an amount that prints as 99.5 becomes "99.5元".
        refundAmountMap.put("value", servicepkgOrderEntity.getDealMoney() + "元");
        data.put("付款金额", refundAmountMap);
        Map<String, Object> markMap = new HashMap<>();
        // The remark text comes from the message resources, not a literal.
        markMap.put("value", MessageUtils.get("GO_PERSONAL_CENTER_RESERVATION"));
        data.put("备注说明", markMap);
        pushSubscribeMessageReqVo.setData(data);
        log.info("data" + data.toString());
        log.info("小程序支付成功消息推送" + pushSubscribeMessageReqVo.toString());
        // The returned response, or null on failure, is discarded; the outcome shows only in the
        // logs.
        this.pushSubscribeMessage(pushSubscribeMessageReqVo);

    }

    /**
     * 退款小程序提醒
     *
     * @param id
     */
    @Override
    public void refundPush(Long id) {
        String userId = this.getUserIdByOrderId(id);
        String openId = this.wxAuthByCondition(userId);
        if (openId == null) {
            return;
        }
        log.info("得到小程序的openId:" + openId);
        // Loaded again by id after the openId lookup; the template needs its refund fields, app
        // code and order sequence.
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrdermapper.selectByPrimaryKey(id);
        log.info("servicepkgOrderEntity:{}", servicepkgOrderEntity.toString());
        PushSubscribeMessageReqVo pushSubscribeMessageReqVo = new PushSubscribeMessageReqVo();
        pushSubscribeMessageReqVo.setOpenId(openId);
        String appCode = servicepkgOrderEntity.getAppCode();

        pushSubscribeMessageReqVo.setClientCode(getClientCode(appCode, "weChatApplets").getClientCode());
        pushSubscribeMessageReqVo.setTemplateCode(projProperties.getProgramRefundPush());
        // Only the refund push sets a page, so tapping the message opens the order detail for this
        // order's id.
        String page = "/nursingCare/pages/orderDetail/orderDetail?orderId=" + servicepkgOrderEntity.getId();
        pushSubscribeMessageReqVo.setPage(page);
        log.info(" 退款成功小程序推送入参:" + pushSubscribeMessageReqVo.toString());
        // Formats with Chinese year, month and day characters and a 24-hour time. The
        // SimpleDateFormat is local to the call, so it is not shared between threads.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Map<String, Map<String, Object>> data = new LinkedHashMap<>();
        Map<String, Object> serviceNameMap = new HashMap<>();
        serviceNameMap.put("value", servicepkgOrderEntity.getServicepkgName());
        data.put("服务项目", serviceNameMap);
        Map<String, Object> refundAmountMap = new HashMap<>();
        // The refund amount gets the same 元 suffix as the paid amount in paidPush.
        refundAmountMap.put("value", servicepkgOrderEntity.getRefundMoney() + "元");
        data.put("退款金额", refundAmountMap);
        Map<String, Object> serviceTimeMap = new HashMap<>();
        // Uses the order's recorded refund time, not the time of the push.
        serviceTimeMap.put("value", formatter.format(servicepkgOrderEntity.getRefundTime()));
        data.put("退款时间", serviceTimeMap);
        Map<String, Object> orderMap = new HashMap<>();
        orderMap.put("value", servicepkgOrderEntity.getOrderSeq());
        data.put("订单编号", orderMap);
        Map<String, Object> markMap = new HashMap<>(1);
        markMap.put("value", "您的护理照护申请已退款");
        data.put("备注说明", markMap);
        pushSubscribeMessageReqVo.setData(data);
        log.info("data" + data.toString());
        log.info("退款成功消息推送" + pushSubscribeMessageReqVo.toString());
        this.pushSubscribeMessage(pushSubscribeMessageReqVo);
    }

    /**
     * 预约小程序提醒
     *
     * @param id 线下服务订单ID
     */
    @Override
    public void appointmentPush(Long id) {
        // An appointment id points to an offline service order. The user is reached through a
        // chain: offline order, then service-package service order, then service-package order.
        // Each lookup assumes the row before it exists.
        OfflineServiceOrderEntity offlineServiceOrderEntity = offlineServiceOrderMapper.selectByPrimaryKey(id);
        ServicepkgServiceOrderEntity servicepkgServiceOrderEntity =
            servicepkgServiceOrderMapper.selectByPrimaryKey(offlineServiceOrderEntity.getServicepkgServiceOrderId());
        ServicepkgOrderEntity servicepkgOrderEntity =
            servicepkgOrdermapper.selectByPrimaryKey(servicepkgServiceOrderEntity.getServicepkgOrderId());
        String userId = servicepkgOrderEntity.getUserId();
        // The user and app code come from the top-level service-package order, not from the
        // offline order.
        String openId = this.wxAuthByCondition(userId);
        if (openId == null) {
            return;
        }
        log.info("得到小程序的openId:" + openId);
        PushSubscribeMessageReqVo pushSubscribeMessageReqVo = new PushSubscribeMessageReqVo();
        pushSubscribeMessageReqVo.setOpenId(openId);
        String appCode = servicepkgOrderEntity.getAppCode();

        pushSubscribeMessageReqVo.setClientCode(getClientCode(appCode, "weChatApplets").getClientCode());
        // The template code is the appointment-success one, while the client code is chosen as in
        // the other pushes.
        pushSubscribeMessageReqVo.setTemplateCode(projProperties.getAppointmentSuccessful());
        log.info("小程序预约消息推送入参:" + pushSubscribeMessageReqVo.toString());
        Map<String, Map<String, Object>> data = new LinkedHashMap<>();
        Map<String, Object> patientNameMap = new HashMap<>();
        patientNameMap.put("value", servicepkgOrderEntity.getPatientName());
        data.put("就诊人", patientNameMap);
        Map<String, Object> serviceNameMap = new HashMap<>();
        serviceNameMap.put("value", servicepkgOrderEntity.getServicepkgName());
        data.put("预约项目", serviceNameMap);
        // The same pattern is used to parse and to format, so the stored appointment date string
        // comes back in normalised yyyy-MM-dd form. For example, a month written as 3 comes back
        // as 03.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = formatter.parse(offlineServiceOrderEntity.getAppointmentDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Map<String, Object> timeMap = new HashMap<>();
        // The message shows only the date; the time-range field of the offline order is not
        // included here.
        timeMap.put("value", formatter.format(date));
        data.put("预约时间", timeMap);
        pushSubscribeMessageReqVo.setData(data);
        log.info("小程序预约成功消息推送" + pushSubscribeMessageReqVo.toString());
        this.pushSubscribeMessage(pushSubscribeMessageReqVo);
    }
}
