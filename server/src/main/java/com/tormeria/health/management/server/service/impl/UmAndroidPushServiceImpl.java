/*
 * Sends Android app push notifications about health-management service package orders, follow-up
 * plans and health-data alarms, either to the patient who owns an order or to the doctor who
 * serves it. Each public method loads its order or plan records and resolves a client code from
 * the remote push configuration, filtered by user role. It then resolves a device token and fills
 * a UmPushMsgWithUserIdReqVo with a business code, title, text, user id and an extra map of
 * routing keys. pushandroidunicast posts that message as JSON and swallows any failure by
 * returning null, while exceptions raised by the lookups before it reach the caller. The class
 * keeps no state of its own beyond its injected collaborators.
 */
package com.tormeria.health.management.server.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.common.pojo.vo.UserLastLoginDeviceReqVo;
import com.tormeria.common.pojo.vo.UserLastLoginDeviceRespVo;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.common.enums.ServicepkgServiceEnum;
import com.tormeria.health.management.server.common.properties.ProjProperties;
import com.tormeria.health.management.server.entity.FollowupPlanOrderDetailEntity;
import com.tormeria.health.management.server.entity.FollowupPlanOrderEntity;
import com.tormeria.health.management.server.entity.ServicepkgOrderEntity;
import com.tormeria.health.management.server.entity.ServicepkgOrderServiceInfoEntity;
import com.tormeria.health.management.server.mapper.FollowupPlanOrderDetailMapper;
import com.tormeria.health.management.server.mapper.ServicepkgOrderMapper;
import com.tormeria.health.management.server.mapper.ServicepkgOrderServiceInfoMapper;
import com.tormeria.health.management.server.service.FollowupPlanOrderDetailService;
import com.tormeria.health.management.server.service.RemoteCallService;
import com.tormeria.health.management.server.service.UmAndroidPushService;
import com.tormeria.framework.utils.HttpKit;
import com.tormeria.health.management.server.vo.GetPushConfigurationResVo;
import com.tormeria.health.management.server.vo.UmPushMsgWithUserIdReqVo;
import com.tormeria.usercenter.client.UserClient;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class UmAndroidPushServiceImpl implements UmAndroidPushService {

    private static final Logger log = LoggerFactory.getLogger(UmAndroidPushServiceImpl.class);

    /**
     * Read only by formSubmitAndroidPush, to load the detail row whose form name goes into the
     * push extras.
     */
    @Autowired
    private FollowupPlanOrderDetailMapper followupPlanOrderDetailMapper;

    /**
     * Supplies the address that every push request is posted to; pushandroidunicast is its only
     * reader.
     */
    @Autowired
    private ProjProperties projProperties;

    /**
     * Order lookups by primary key. getDeviceToken repeats the lookup its patient-side callers
     * have already made, so each patient push reads the same order twice.
     */
    @Autowired
    private ServicepkgOrderMapper servicepkgOrderMapper;

    /**
     * Source of the push configuration JSON used for client codes, and of the doctor device record
     * (user id and device number) used by every doctor-side push except the health alarm.
     */
    @Autowired
    private RemoteCallService remoteCallService;

    /**
     * Used only by getDeviceToken, to find a patient's most recent login device.
     */
    @Autowired
    private UserClient userClient;

    /**
     * Used only by followupPaidForDoctor, to check whether an order contains a follow-up plan
     * service.
     */
    @Autowired
    private ServicepkgOrderServiceInfoMapper servicepkgOrderServiceInfoMapper;

    /**
     * Used only by formSubmitAndroidPush, to map a detail id to its parent plan order, which holds
     * the app code, doctor and hospital.
     */
    @Autowired
    private FollowupPlanOrderDetailService followupPlanOrderDetailService;

    /**
     * <p>
     * 友盟推送
     *
     * @param umPushMsgWithUserIdReqVo 友盟android推送
     * @return 返回值
     */
    private BaseResponse<?> pushandroidunicast(UmPushMsgWithUserIdReqVo umPushMsgWithUserIdReqVo) {
        // Every exception from the post or the parse is caught here, so a failed push never stops
        // the calling workflow; the caller only sees null in place of the response.
        try {
            // The string concatenation calls toString eagerly even when info logging is off, and a
            // null request throws here, which the catch below turns into a null result.
            log.info("安卓-app推送入参: " + umPushMsgWithUserIdReqVo.toString());
            // Serializes the request with fastjson, posts it to the address from ProjProperties
            // and receives the raw response body as text.
            String str = HttpKit.jsonPost(
                    projProperties.getUMAndroidPushCalls(),
                    JSON.toJSONString(umPushMsgWithUserIdReqVo)
            );
            // The body is parsed into a generic JSONObject and then bound to the raw BaseResponse
            // class, so the data field gets no concrete element type; hence the wildcard return
            // type.
            BaseResponse<?> baseResponse = JSONObject.toJavaObject(JSONObject.parseObject(str), BaseResponse.class);
            log.info("baseResponse: {}", baseResponse);
            return baseResponse;
        } catch (Exception e) {
            log.error("app安卓推送异常", e);
            // Null means the post failed or the reply could not be read; every caller only logs it
            // or ignores it and carries on.
            return null;
        }
    }

    /**
     * 根据服务包订单id获取用户android设备号
     *
     * @param id 服务包订单的id
     * @return
     */
    private String getDeviceToken(Long id) {
        // Reloads the order by id, even though each patient caller has just read it, to find the
        // user who owns it.
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        if (null == servicepkgOrderEntity) {
            // A missing order yields this fixed message string in place of a token; it is an
            // ordinary return, not an exception.
            return "没有查询到订单";
        }
        // Builds the user-center query for the order owner's most recent login device.
        UserLastLoginDeviceReqVo userLastLoginDeviceReqVo = new UserLastLoginDeviceReqVo();
        userLastLoginDeviceReqVo.setUserId(servicepkgOrderEntity.getUserId());
        // 0:患者id、1：医生id
        userLastLoginDeviceReqVo.setUserType((short) 0);
        log.info("获取安卓设备号入参userLastLoginDeviceReqVo:" + userLastLoginDeviceReqVo.toString());
        //根据用户id查询设备号
        BaseResponse<UserLastLoginDeviceRespVo> userLastLoginDevice = userClient.getUserLastLoginDevice(userLastLoginDeviceReqVo);

        // Only null data is handled here; a record that is present but has a null device number
        // passes through, and null is returned as the token.
        if (null == userLastLoginDevice.getData()) {
            return "没有获取到用户的设备号";
        }

        log.info("获取安卓设备号返回值userLastLoginDevice" + userLastLoginDevice.getData().toString());
        // 本次设备号
        String deviceToken = userLastLoginDevice.getData().getDeviceNumber();
        return deviceToken;
    }

    /**
     * 获取安卓患者端clientCode
     *
     * @param appCode
     * @param type
     * @return
     */
    private String getClientCode(String appCode, String type) {
        // The configuration comes back as a JSON array string; every caller in this class passes
        // "youmengPush" as the type.
        String clientCodeString = remoteCallService.getPushConfiguration(appCode, type);
        log.info("友盟推送配置返回值:" + clientCodeString);
        List<GetPushConfigurationResVo> clientCodeList = JSONObject.parseArray(clientCodeString, GetPushConfigurationResVo.class);

        // Keeps the entries whose userType is "patient" and whose deviceType is "Android",
        // compared case-sensitively, and takes the first client code in configuration order. If
        // nothing matches, get(0) throws IndexOutOfBoundsException, which the public methods do
        // not catch, so the push is abandoned. Example: a configuration holding only {doctor,
        // Android} and {patient, iOS} has no match and throws.
        String clientCode = clientCodeList.stream().filter(s -> "patient".equals(s.getUserType()))
                .filter(s -> "Android".equals(s.getDeviceType()))
                .map(GetPushConfigurationResVo::getClientCode).collect(Collectors.toList()).get(0);

        log.info("从推送配置中获取Android的clientCode:" + clientCode);
        return clientCode;
    }

    /**
     * 获取安卓医生端clientCode
     *
     * @param appCode
     * @param type
     * @return
     */
    private String getDoctorClientCode(String appCode, String type) {
        // Makes the same configuration request as getClientCode; only the userType filter below
        // differs.
        String clientCodeString = remoteCallService.getPushConfiguration(appCode, type);
        log.info("友盟推送配置返回值:" + clientCodeString);
        List<GetPushConfigurationResVo> clientCodeList = JSONObject.parseArray(clientCodeString, GetPushConfigurationResVo.class);

        // Filters on "doctor" and "Android" with the same first-match rule and the same exception
        // when nothing matches, so a configuration without a doctor Android entry makes every
        // doctor-side push that reaches this call fail here.
        String clientCode = clientCodeList.stream().filter(s -> "doctor".equals(s.getUserType()))
                .filter(s -> "Android".equals(s.getDeviceType()))
                .map(GetPushConfigurationResVo::getClientCode).collect(Collectors.toList()).get(0);

        log.info("从推送配置中获取医生Android的clientCode:" + clientCode);
        return clientCode;
    }

    /**
     * 安卓APP内消息推送(下单成功)
     *
     * @param id 健康管理服务包订单id
     */
    @Override
    public void createOrderUMAndroidPush(Long id) {
        // If no order has this id, the getAppCode call two lines down throws NullPointerException
        // before any push is attempted.
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        UmPushMsgWithUserIdReqVo umPushMsgWithUserIdReqVo = new UmPushMsgWithUserIdReqVo();
        umPushMsgWithUserIdReqVo.setBusiCode("health_manage_application_success");
        umPushMsgWithUserIdReqVo.setClientCode(getClientCode(servicepkgOrderEntity.getAppCode(), "youmengPush"));

        // getDeviceToken takes the order id, not the user id, and reloads the order itself to find
        // the user.
        String deviceNumber = getDeviceToken(id);
        umPushMsgWithUserIdReqVo.setDeviceTokens(deviceNumber);

        // MessageFormat puts the package name in {0}, and a null name is rendered as the text
        // "null". Any single quote added to this pattern would be read as MessageFormat quoting,
        // so a literal apostrophe has to be doubled.
        String text = MessageFormat.format("【健康管理】您的{0} 健康管理订单已生成，请您在30分钟内完成支付，去支付>>", servicepkgOrderEntity.getServicepkgName());
        umPushMsgWithUserIdReqVo.setText(text);
        umPushMsgWithUserIdReqVo.setTitle("健康管理订单生成通知");
        // The userId sent is the order owner, the same user whose device token was looked up
        // above.
        umPushMsgWithUserIdReqVo.setUserId(servicepkgOrderEntity.getUserId());

        // A capacity of 3 gives a table of 4 with a resize threshold of 3, so these three entries
        // fit without rehashing. The id, actionCode and businessCode keys travel with the
        // notification.
        Map<String, String> map = new HashMap<>(3);
        map.put("id", servicepkgOrderEntity.getId().toString());
        map.put("actionCode", "HZXD");
        map.put("businessCode", "JKGL");
        umPushMsgWithUserIdReqVo.setExtra(map);

        log.info("下单患者安卓APP推送:" + umPushMsgWithUserIdReqVo.toString());

        // 发送APP内消息推送，推送内容说明：【健康管理】您的XXX 健康管理订单已生成，请您在30分钟内完成支付，去支付>>
        BaseResponse<?> pushPatientApp = pushandroidunicast(umPushMsgWithUserIdReqVo);
        log.info("下单患者安卓APP推送pushPatientApp:{}", pushPatientApp);
    }

    /**
     * 安卓APP内消息推送(已支付)
     *
     * @param id 健康管理服务包订单id
     */
    @Override
    public void paidUMAndroidPush(Long id) {
        // Follows the same sequence as createOrderUMAndroidPush: load the order, patient client
        // code, device token, text, extras, then post.
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        UmPushMsgWithUserIdReqVo umPushMsgWithUserIdReqVo = new UmPushMsgWithUserIdReqVo();
        umPushMsgWithUserIdReqVo.setBusiCode("health_manage_pay-verify");
        umPushMsgWithUserIdReqVo.setClientCode(getClientCode(servicepkgOrderEntity.getAppCode(), "youmengPush"));

        String deviceNumber = getDeviceToken(id);
        umPushMsgWithUserIdReqVo.setDeviceTokens(deviceNumber);

        // Uses the same single-argument MessageFormat pattern as the order-created push, with the
        // package name in {0}.
        String text = MessageFormat.format("【健康管理】您已成功支付了{0} 健康管理，请等待医生审核，如果您的情况不符合健康管理服务使用条件，我们将为您退款", servicepkgOrderEntity.getServicepkgName());
        umPushMsgWithUserIdReqVo.setText(text);
        umPushMsgWithUserIdReqVo.setTitle("用户成功支付健康管理服务");
        umPushMsgWithUserIdReqVo.setUserId(servicepkgOrderEntity.getUserId());

        Map<String, String> map = new HashMap<>(3);
        map.put("id", servicepkgOrderEntity.getId().toString());
        // actionCode "ZFCG" marks the paid event; the id and businessCode keys match the other
        // patient pushes.
        map.put("actionCode", "ZFCG");
        map.put("businessCode", "JKGL");
        umPushMsgWithUserIdReqVo.setExtra(map);
        log.info("已支付患者安卓APP推送APPumPushMsgWithUserIdReqVo:" + umPushMsgWithUserIdReqVo.toString());

        // 用户已完成支付（状态：已支付），发送APP消息推送：
        // 【健康管理】您已成功支付了XXX 健康管理，请等待医生审核，如果您的情况不符合健康管理服务使用条件，我们将为您退款
        BaseResponse<?> pushPatientApp = pushandroidunicast(umPushMsgWithUserIdReqVo);
        log.info("已支付患者安卓APP推送pushPatientApp :{}", pushPatientApp);
    }

    /**
     * 安卓APP内消息推送(已审核)
     *
     * @param id 健康管理订单id
     */
    @Override
    public void reviewedUMAndroidPush(Long id) {
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        UmPushMsgWithUserIdReqVo umPushMsgWithUserIdReqVo = new UmPushMsgWithUserIdReqVo();
        umPushMsgWithUserIdReqVo.setBusiCode("health_manage_verify_success");
        umPushMsgWithUserIdReqVo.setClientCode(getClientCode(servicepkgOrderEntity.getAppCode(), "youmengPush"));

        String deviceNumber = getDeviceToken(id);
        umPushMsgWithUserIdReqVo.setDeviceTokens(deviceNumber);

        // Unlike the created and paid pushes, this text is fixed and does not name the package, so
        // no MessageFormat call is needed.
        String text = "【健康管理】您的健康管理已经完成审核，请在健康管理服务有效期内完成使用。";
        umPushMsgWithUserIdReqVo.setText(text);
        umPushMsgWithUserIdReqVo.setTitle("健康管理审核通知");
        umPushMsgWithUserIdReqVo.setUserId(servicepkgOrderEntity.getUserId());

        Map<String, String> map = new HashMap<>(3);
        map.put("id", servicepkgOrderEntity.getId().toString());
        // "SHTG" is the patient-side review action code; the doctor-side review push below sends
        // "shtg" in lower case under a different businessCode.
        map.put("actionCode", "SHTG");
        map.put("businessCode", "JKGL");
        umPushMsgWithUserIdReqVo.setExtra(map);
        log.info("审核通过患者安卓App推送umPushMsgWithUserIdReqVo :" + umPushMsgWithUserIdReqVo.toString());

        // 审核通过，发送APP内消息推送，推送内容说明：
        // 【健康管理】您的健康管理已经完成审核，请在健康管理服务有效期内完成使用。
        BaseResponse<?> reviewPassOrderPatientApp = pushandroidunicast(umPushMsgWithUserIdReqVo);
        log.info("审核通过患者安卓App推送reviewPassOrderPatientApp :{}", reviewPassOrderPatientApp);
    }

    /**
     * 安卓APP内消息推送(已退款)
     *
     * @param id 健康管理订单id
     */
    @Override
    public void refundedUMAndroidPush(Long id) {
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        UmPushMsgWithUserIdReqVo umPushMsgWithUserIdReqVo = new UmPushMsgWithUserIdReqVo();
        // Announces a completed refund; the earlier request is announced by
        // applyRefundedUMAndroidPush with its own busiCode and actionCode.
        umPushMsgWithUserIdReqVo.setBusiCode("health_manage_refound_verify");
        umPushMsgWithUserIdReqVo.setClientCode(getClientCode(servicepkgOrderEntity.getAppCode(), "youmengPush"));

        String deviceNumber = getDeviceToken(id);
        umPushMsgWithUserIdReqVo.setDeviceTokens(deviceNumber);

        String text = "【健康管理】您的健康管理退款审核已完成，系统已为您退款。";
        umPushMsgWithUserIdReqVo.setText(text);
        umPushMsgWithUserIdReqVo.setTitle("健康管理退款审核已完成通知");
        umPushMsgWithUserIdReqVo.setUserId(servicepkgOrderEntity.getUserId());

        Map<String, String> map = new HashMap<>(3);
        map.put("id", servicepkgOrderEntity.getId().toString());
        // "TKCG" marks the completed refund in the extras.
        map.put("actionCode", "TKCG");
        map.put("businessCode", "JKGL");
        umPushMsgWithUserIdReqVo.setExtra(map);
        log.info("已退款患者安卓APP推送umPushMsgWithUserIdReqVo:" + umPushMsgWithUserIdReqVo.toString());

        // 退款审核通过（已退款），发送APP内消息推送，推送内容说明：
        // 【健康管理】您的健康管理退款审核已完成，系统已为您退款。
        BaseResponse<?> pushPatientApp = pushandroidunicast(umPushMsgWithUserIdReqVo);
        log.info("已退款患者安卓APP推送pushPatientApp :{}", pushPatientApp);
    }

    /**
     * 安卓APP内消息推送(申请退款)
     *
     * @param id 健康管理订单id
     */
    @Override
    public void applyRefundedUMAndroidPush(Long id) {
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        UmPushMsgWithUserIdReqVo umPushMsgWithUserIdReqVo = new UmPushMsgWithUserIdReqVo();
        // Sent when the patient submits a refund request; refundedUMAndroidPush reports the later
        // completion.
        umPushMsgWithUserIdReqVo.setBusiCode("health_manage_refound_submit");
        umPushMsgWithUserIdReqVo.setClientCode(getClientCode(servicepkgOrderEntity.getAppCode(), "youmengPush"));

        String deviceNumber = getDeviceToken(id);
        umPushMsgWithUserIdReqVo.setDeviceTokens(deviceNumber);

        String text = "【健康管理】您的健康管理退款申请已提交，请耐心等待管理员审核，完成退款。";
        umPushMsgWithUserIdReqVo.setText(text);
        umPushMsgWithUserIdReqVo.setTitle("健康管理退款审核通知");
        umPushMsgWithUserIdReqVo.setUserId(servicepkgOrderEntity.getUserId());

        Map<String, String> map = new HashMap<>(3);
        map.put("id", servicepkgOrderEntity.getId().toString());
        // "SQTK" marks the refund request in the extras.
        map.put("actionCode", "SQTK");
        map.put("businessCode", "JKGL");
        umPushMsgWithUserIdReqVo.setExtra(map);
        log.info("患者端申请退款,安卓APP推送umPushMsgWithUserIdReqVo" + umPushMsgWithUserIdReqVo.toString());

        // 患者申请退款，发送APP内消息推送，推送内容说明：
        // 【健康管理】您的健康管理退款申请已提交，请耐心等待管理员审核，完成退款。
        BaseResponse<?> pushPatientApp = pushandroidunicast(umPushMsgWithUserIdReqVo);
        log.info("患者端申请退款,安卓APP推送pushPatientApp :{}", pushPatientApp);
    }


    /**
     * 安卓APP内消息推送(超时取消)
     *
     * @param id 健康管理订单id
     */
    @Override
    public void timeoutCancelUMAndroidPush(Long id) {
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        UmPushMsgWithUserIdReqVo umPushMsgWithUserIdReqVo = new UmPushMsgWithUserIdReqVo();
        // Announces that an unpaid order was cancelled; the text does not name the package.
        umPushMsgWithUserIdReqVo.setBusiCode("health_manage_cancel_order");
        umPushMsgWithUserIdReqVo.setClientCode(getClientCode(servicepkgOrderEntity.getAppCode(), "youmengPush"));

        String deviceNumber = getDeviceToken(id);
        umPushMsgWithUserIdReqVo.setDeviceTokens(deviceNumber);

        String text = "【健康管理】您的健康管理订单未能在有效时间内支付,已为您取消订单。";
        umPushMsgWithUserIdReqVo.setText(text);
        umPushMsgWithUserIdReqVo.setTitle("健康管理订单取消通知");
        umPushMsgWithUserIdReqVo.setUserId(servicepkgOrderEntity.getUserId());

        Map<String, String> map = new HashMap<>(3);
        map.put("id", servicepkgOrderEntity.getId().toString());
        // "ZFQX" marks the payment cancellation in the extras.
        map.put("actionCode", "ZFQX");
        map.put("businessCode", "JKGL");
        umPushMsgWithUserIdReqVo.setExtra(map);
        log.info("超时未支付患者安卓APP推送umPushMsgWithUserIdReqVo:" + umPushMsgWithUserIdReqVo.toString());

        //未支付情况下且订单状态变成“订单取消”时，发送提醒给用户
        //【健康管理】您的健康管理订单未能在有效时间内支付,已为您取消订单。
        BaseResponse<?> pushPatientApp = pushandroidunicast(umPushMsgWithUserIdReqVo);
        log.info("延时队列患者安卓APP推送pushPatientApp:{}", pushPatientApp);
    }

    /**
     * 安卓APP内消息推送（已过期）
     *
     * @param id 健康管理订单id
     */
    @Override
    public void expireUMAndroidPush(Long id) {
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        UmPushMsgWithUserIdReqVo umPushMsgWithUserIdReqVo = new UmPushMsgWithUserIdReqVo();
        // Announces that the package's validity period has ended.
        umPushMsgWithUserIdReqVo.setBusiCode("health_manage_expired");
        umPushMsgWithUserIdReqVo.setClientCode(getClientCode(servicepkgOrderEntity.getAppCode(), "youmengPush"));

        String deviceNumber = getDeviceToken(id);
        umPushMsgWithUserIdReqVo.setDeviceTokens(deviceNumber);

        String text = "【健康管理】您的健康管理已超过使用的有效期，如需使用服务内容，请重新购买服务包。";
        umPushMsgWithUserIdReqVo.setText(text);
        umPushMsgWithUserIdReqVo.setTitle("健康管理服务时效通知");
        umPushMsgWithUserIdReqVo.setUserId(servicepkgOrderEntity.getUserId());

        Map<String, String> map = new HashMap<>(3);
        map.put("id", servicepkgOrderEntity.getId().toString());
        // "DDGQ" marks the expiry in the extras.
        map.put("actionCode", "DDGQ");
        map.put("businessCode", "JKGL");
        umPushMsgWithUserIdReqVo.setExtra(map);
        log.info("未使用完已过期,安卓APP推送umPushMsgWithUserIdReqVo:" + umPushMsgWithUserIdReqVo.toString());

        // 发送内容：
        // 【健康管理】您的健康管理已超过使用的有效期，如需使用服务内容，请重新购买服务包。
        BaseResponse<?> pushPatientApp = pushandroidunicast(umPushMsgWithUserIdReqVo);
        log.info("已过期患者安卓APP推送pushPatientApp:{}", pushPatientApp);
    }

    /**
     * 随访计划支付成功，通知对应的医生端进行确认
     *
     * @param id
     */
    @Override
    public void followupPaidForDoctor(Long id) {
        // Restricts the service lookup to rows of the follow-up plan type for this order.
        Integer type = ServicepkgServiceEnum.FOLLOWUP_PLAN.getValue();
        List<ServicepkgOrderServiceInfoEntity> servicepkgOrderServiceInfoList = servicepkgOrderServiceInfoMapper.selectServicepkgOrderServiceByIdAndType(id, type);
        // The list is logged before the emptiness check, so this line relies on the mapper
        // returning a list, even an empty one, rather than null.
        log.info("服务包服务订单详情:" + servicepkgOrderServiceInfoList.toString());

        // A doctor push is sent only when the order includes at least one follow-up plan service;
        // otherwise the method returns without doing anything.
        if (!CollectionUtils.isEmpty(servicepkgOrderServiceInfoList)) {
            ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);

            UmPushMsgWithUserIdReqVo umPushMsgWithUserIdReqVo = new UmPushMsgWithUserIdReqVo();
            umPushMsgWithUserIdReqVo.setBusiCode("sfjh_confirm");
            umPushMsgWithUserIdReqVo.setClientCode(getDoctorClientCode(servicepkgOrderEntity.getAppCode(), "youmengPush"));
            // 根据医生id推送
            UserLastLoginDeviceRespVo doctorDeviceToken = remoteCallService.getDoctorDeviceToken(servicepkgOrderEntity.getServicerId(), servicepkgOrderEntity.getHospitalId());
            log.info("设备号==>{}", JSON.toJSONString(doctorDeviceToken));
            umPushMsgWithUserIdReqVo.setDeviceTokens(doctorDeviceToken.getDeviceNumber());

            umPushMsgWithUserIdReqVo.setText("您有待开始的随访计划需要确认");
            umPushMsgWithUserIdReqVo.setTitle("随访计划确认");
            // The userId is the doctor's, taken from the device lookup, not the patient who owns
            // the order.
            umPushMsgWithUserIdReqVo.setUserId(doctorDeviceToken.getUserId());
            // Unlike the patient pushes, these extras carry no order id, only the action, the
            // business code and the text repeated as content.
            Map<String, String> map = new HashMap<>(3);
            map.put("actionCode", "sjsc");
            map.put("businessCode", "JKGL");
            map.put("content", "您有待开始的随访计划需要确认");
            umPushMsgWithUserIdReqVo.setExtra(map);
            log.info("支付成功随访订单,医生APP推送入参:" + umPushMsgWithUserIdReqVo.toString());

            // The response is discarded without logging; failures still show up through
            // pushandroidunicast's own error log.
            pushandroidunicast(umPushMsgWithUserIdReqVo);
        }
    }

    /**
     * 将表单提交信息推送给对应的医生
     *
     * @param followupPlanOrderDetailId
     */
    @Override
    public void formSubmitAndroidPush(String followupPlanOrderDetailId) {
        // The detail id arrives as a String; the service resolves the parent plan order, whose app
        // code, doctor and hospital drive the push.
        FollowupPlanOrderEntity followupPlanOrderEntity = followupPlanOrderDetailService.getFollowupPlanOrderByDetailId(followupPlanOrderDetailId);
        // Logging dereferences the result, so an unknown detail id fails here with
        // NullPointerException before anything is sent.
        log.info("Android 推送followupPlanOrderEntity:" + followupPlanOrderEntity.toString());

        // The detail row is read separately, only to get the submitted form's name.
        FollowupPlanOrderDetailEntity followupPlanOrderDetailEntity = followupPlanOrderDetailMapper.selectById(followupPlanOrderDetailId);
        log.info("Android 推送followupPlanOrderDetailEntity:" + followupPlanOrderDetailEntity.toString());

        UmPushMsgWithUserIdReqVo umPushMsgWithUserIdReqVo = new UmPushMsgWithUserIdReqVo();
        umPushMsgWithUserIdReqVo.setBusiCode("sfjh_submit");
        umPushMsgWithUserIdReqVo.setClientCode(getDoctorClientCode(followupPlanOrderEntity.getAppCode(), "youmengPush"));
        // 根据医生id推送
        UserLastLoginDeviceRespVo doctorDeviceToken = remoteCallService.getDoctorDeviceToken(followupPlanOrderEntity.getDoctorId(), followupPlanOrderEntity.getHospitalId());
        log.info("设备号==>{}", JSON.toJSONString(doctorDeviceToken));
        umPushMsgWithUserIdReqVo.setDeviceTokens(doctorDeviceToken.getDeviceNumber());

        umPushMsgWithUserIdReqVo.setText("您有患者已经提交随访计划");
        umPushMsgWithUserIdReqVo.setTitle("随访计划提交");
        umPushMsgWithUserIdReqVo.setUserId(doctorDeviceToken.getUserId());
        // Five entries within capacity 5 (a table of 8 with a threshold of 6) need no resize. The
        // detail id and form name let the doctor side identify which form was submitted.
        Map<String, String> map = new HashMap<>(5);
        map.put("followupPlanOrderDetailId", followupPlanOrderDetailId);
        map.put("actionCode", "sfjh");
        map.put("businessCode", "JKGL");
        map.put("content", "您有患者已经提交随访计划");
        map.put("formName", followupPlanOrderDetailEntity.getFormName());
        umPushMsgWithUserIdReqVo.setExtra(map);
        log.info("患者提交问卷表单,Android医生APP推送入参:{}", umPushMsgWithUserIdReqVo.toString());

        BaseResponse<?> pushPatientApp = pushandroidunicast(umPushMsgWithUserIdReqVo);
        log.info("患者提交问卷表单，Android医生随访APP推送:{}", pushPatientApp);

    }

    /**
     * 审核入组信息通过，通知医生端
     *
     * @param id
     */
    @Override
    public void reviewedDoctorUMAndroidPush(Long id) {
        // Same shape as followupPaidForDoctor, but with no service-type check: the push is sent
        // for any order id.
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        UmPushMsgWithUserIdReqVo umPushMsgWithUserIdReqVo = new UmPushMsgWithUserIdReqVo();
        umPushMsgWithUserIdReqVo.setBusiCode("health_manage_doing");
        umPushMsgWithUserIdReqVo.setClientCode(getDoctorClientCode(servicepkgOrderEntity.getAppCode(), "youmengPush"));
        // 根据医生id推送
        UserLastLoginDeviceRespVo doctorDeviceToken = remoteCallService.getDoctorDeviceToken(servicepkgOrderEntity.getServicerId(), servicepkgOrderEntity.getHospitalId());
        log.info("设备号==>{}", JSON.toJSONString(doctorDeviceToken));
        umPushMsgWithUserIdReqVo.setDeviceTokens(doctorDeviceToken.getDeviceNumber());

        umPushMsgWithUserIdReqVo.setText("您有一个健康管理服务正在进行中，请查看订单详情。");
        umPushMsgWithUserIdReqVo.setTitle("服务进行中");
        umPushMsgWithUserIdReqVo.setUserId(doctorDeviceToken.getUserId());
        Map<String, String> map = new HashMap<>(4);
        // Uses the id parameter rather than the loaded entity's id; for a found order both are the
        // same key.
        map.put("id", id.toString());
        map.put("actionCode", "shtg");
        // businessCode here is "shtg", the same as actionCode, whereas the other order pushes send
        // "JKGL".
        map.put("businessCode", "shtg");
        map.put("content", "您有一个健康管理服务正在进行中，请查看订单详情。");
        umPushMsgWithUserIdReqVo.setExtra(map);
        log.info("审核通过,Android医生APP推送入参:{}", umPushMsgWithUserIdReqVo.toString());

        BaseResponse<?> pushPatientApp = pushandroidunicast(umPushMsgWithUserIdReqVo);
        log.info("审核通过，Android医生随访APP推送:{}", pushPatientApp);
    }

    /**
     * 健康管理订单待审核，通知医生端
     *
     * @param id
     */
    @Override
    public void waitToreviewDoctorUMAndroidPush(Long id) {
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        UmPushMsgWithUserIdReqVo umPushMsgWithUserIdReqVo = new UmPushMsgWithUserIdReqVo();
        // Notifies the servicing doctor that an order is waiting for review; the action code sent
        // is "dsh".
        umPushMsgWithUserIdReqVo.setBusiCode("health_manage_dsh");
        umPushMsgWithUserIdReqVo.setClientCode(getDoctorClientCode(servicepkgOrderEntity.getAppCode(), "youmengPush"));
        // 根据医生id推送
        UserLastLoginDeviceRespVo doctorDeviceToken = remoteCallService.getDoctorDeviceToken(servicepkgOrderEntity.getServicerId(), servicepkgOrderEntity.getHospitalId());
        log.info("设备号==>{}", JSON.toJSONString(doctorDeviceToken));
        umPushMsgWithUserIdReqVo.setDeviceTokens(doctorDeviceToken.getDeviceNumber());

        umPushMsgWithUserIdReqVo.setText("您有一个健康管理订单待审核，请查看订单详情。");
        umPushMsgWithUserIdReqVo.setTitle("健康管理审核");
        umPushMsgWithUserIdReqVo.setUserId(doctorDeviceToken.getUserId());
        Map<String, String> map = new HashMap<>(4);
        map.put("id", id.toString());
        map.put("actionCode", "dsh");
        map.put("businessCode", "JKGL");
        map.put("content", "您有一个健康管理订单待审核，请查看订单详情。");
        umPushMsgWithUserIdReqVo.setExtra(map);
        log.info("健康管理订单待审核,Android医生APP推送入参:{}", umPushMsgWithUserIdReqVo.toString());

        BaseResponse<?> pushPatientApp = pushandroidunicast(umPushMsgWithUserIdReqVo);
        log.info("健康管理订单待审核，Android医生随访APP推送:{}", pushPatientApp);
    }

    /**
     * 医生发起退款，通知医生端
     *
     * @param id
     */
    @Override
    public void applyRefundedDoctorUMAndroidPush(Long id) {
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        UmPushMsgWithUserIdReqVo umPushMsgWithUserIdReqVo = new UmPushMsgWithUserIdReqVo();
        // Confirms to the servicing doctor a refund that the doctor started; the action code sent
        // is "ytk".
        umPushMsgWithUserIdReqVo.setBusiCode("health_manage_fqtk");
        umPushMsgWithUserIdReqVo.setClientCode(getDoctorClientCode(servicepkgOrderEntity.getAppCode(), "youmengPush"));
        // 根据医生id推送
        UserLastLoginDeviceRespVo doctorDeviceToken = remoteCallService.getDoctorDeviceToken(servicepkgOrderEntity.getServicerId(), servicepkgOrderEntity.getHospitalId());
        log.info("设备号==>{}", JSON.toJSONString(doctorDeviceToken));
        umPushMsgWithUserIdReqVo.setDeviceTokens(doctorDeviceToken.getDeviceNumber());

        umPushMsgWithUserIdReqVo.setText("您已完成对健康管理订单的退款操作，请查看订单详情。");
        umPushMsgWithUserIdReqVo.setTitle("医生发起退款");
        umPushMsgWithUserIdReqVo.setUserId(doctorDeviceToken.getUserId());
        Map<String, String> map = new HashMap<>(4);
        map.put("id", id.toString());
        map.put("actionCode", "ytk");
        map.put("businessCode", "JKGL");
        map.put("content", "您已完成对健康管理订单的退款操作，请查看订单详情。");
        umPushMsgWithUserIdReqVo.setExtra(map);
        log.info("医生发起退款,Android医生APP推送入参:{}", umPushMsgWithUserIdReqVo.toString());

        BaseResponse<?> pushPatientApp = pushandroidunicast(umPushMsgWithUserIdReqVo);
        log.info("医生发起退款，Android医生随访APP推送:{}", pushPatientApp);
    }

    /**
     * 推送健康数据告警
     *
     * @param appCode
     * @param userId
     * @param deviceNumber
     */
    @Override
    public void pushHealthAlarmData(String appCode, String userId, String deviceNumber) {
        // The caller supplies the user id and the device number, so no order or device lookup
        // happens here; only the client code is fetched remotely.
        UmPushMsgWithUserIdReqVo umPushMsgWithUserIdReqVo = new UmPushMsgWithUserIdReqVo();
        umPushMsgWithUserIdReqVo.setBusiCode("health_manage_alarm");
        // Takes the doctor Android client code, so the recipient is addressed as a doctor-app
        // user, and it throws like the other doctor pushes if the configuration lacks that entry.
        umPushMsgWithUserIdReqVo.setClientCode(getDoctorClientCode(appCode, "youmengPush"));
        umPushMsgWithUserIdReqVo.setDeviceTokens(deviceNumber);
        umPushMsgWithUserIdReqVo.setText("您有新的数据告警，请点击查看");
        umPushMsgWithUserIdReqVo.setTitle("数据告警提醒");
        umPushMsgWithUserIdReqVo.setUserId(userId);
        // Besides the usual keys, these extras add pushCode "JKGL", while businessCode is "hzbd".
        Map<String, String> map = new HashMap<>(4);
        map.put("actionCode", "jkgl");
        map.put("pushCode", "JKGL");
        map.put("businessCode", "hzbd");
        map.put("content", "您有新的数据告警，请点击查看");
        umPushMsgWithUserIdReqVo.setExtra(map);
        // Passing the object as a placeholder argument defers its toString until info logging is
        // actually enabled.
        log.info("健康管理数据告警,Android医生APP推送入参:{}", umPushMsgWithUserIdReqVo);

        BaseResponse<?> pushPatientApp = pushandroidunicast(umPushMsgWithUserIdReqVo);
        log.info("健康管理数据告警，Android医生随访APP推送:{}", pushPatientApp);
    }
}
