/*
 * Sends iOS push notifications for health-management order events, to the patient who owns an
 * order or to the doctor who serves it, through one HTTP push endpoint. Each public method fills a
 * UmPushMsgIOSReqVo and hands it to pushiosunicast, which posts it as JSON and logs the reply. A
 * method first resolves a client code from the remote push configuration, filtered to patient or
 * doctor and to IOS. It then resolves a device token, from the order owner's last login for
 * patients or from remoteCallService for doctors. The message text and an extra map that the
 * receiving app reads are added last, and no method returns or throws a send failure to its
 * caller.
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
import com.tormeria.health.management.server.service.UmIosPushService;
import com.tormeria.framework.utils.HttpKit;
import com.tormeria.health.management.server.vo.GetPushConfigurationResVo;
import com.tormeria.health.management.server.vo.UmPushMsgIOSReqVo;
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

/**
 * 友盟推送接口实现
 */
@Service
public class UmIosPushServiceImpl implements UmIosPushService {
    private static final Logger log = LoggerFactory.getLogger(UmIosPushServiceImpl.class);

    /**
     * Read only by formSubmitIosPush, to get the form name of a follow-up plan detail row.
     */
    @Autowired
    private FollowupPlanOrderDetailMapper followupPlanOrderDetailMapper;
    /**
     * Supplies the push endpoint URL that pushiosunicast posts every request to.
     */
    @Autowired
    private ProjProperties projProperties;
    /**
     * Loads orders by primary key. Patient methods hit it twice per push, once themselves and once
     * inside getDeviceToken for the same id.
     */
    @Autowired
    private ServicepkgOrderMapper servicepkgOrderMapper;
    /**
     * Used only by getDeviceToken to find the patient's last login device.
     */
    @Autowired
    private UserClient userClient;
    /**
     * Returns the push configuration list read by both client code helpers, and the doctor device
     * token used by every doctor push except pushHealthAlarmData.
     */
    @Autowired
    private RemoteCallService remoteCallService;
    /**
     * Queried only by followupPaidForDoctorIOS, to decide whether the order has a follow-up plan
     * service at all.
     */
    @Autowired
    private ServicepkgOrderServiceInfoMapper servicepkgOrderServiceInfoMapper;
    /**
     * Resolves the follow-up plan order that owns a given detail id, for formSubmitIosPush.
     */
    @Autowired
    private FollowupPlanOrderDetailService followupPlanOrderDetailService;

    /**
     * 发送友盟ios推送
     *
     * @param umPushMsgIOSReqVo: 请求参数
     */
    private BaseResponse<?> pushiosunicast(UmPushMsgIOSReqVo umPushMsgIOSReqVo) {
        // Shared by every public method. It serializes the request with fastjson, posts it, and
        // binds the JSON reply to BaseResponse. Any exception, such as an HTTP failure or a body
        // that does not parse, is logged and turned into a null return. Callers only log the
        // result, so a failed push never stops the business flow that triggered it.
        try {
            log.info("ios-app推送入参: " + umPushMsgIOSReqVo.toString());
            String body = HttpKit.jsonPost(projProperties.getUMIOSPullCalls(), JSON.toJSONString(umPushMsgIOSReqVo));
            // The body is parsed to a JSONObject first and then bound to the raw BaseResponse
            // class. The generic type is lost, so the data part stays untyped.
            BaseResponse<?> baseResponse = JSONObject.toJavaObject(JSONObject.parseObject(body), BaseResponse.class);
            log.info("baseResponse: {}", baseResponse);
            return baseResponse;
        } catch (Exception e) {
            log.error("IOS推送异常", e);
            return null;
        }
    }


    /**
     * 用户最后一次iOS登陆设备号
     *
     * @param id : 订单Id
     */
    private String getDeviceToken(Long id) {
        // The order is loaded again here only to get its userId. The device number returned
        // becomes the deviceTokens value of the push.
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        if (null == servicepkgOrderEntity) {
            return "没有查询到订单";
        }
        UserLastLoginDeviceReqVo userLastLoginDeviceReqVo = new UserLastLoginDeviceReqVo();
        userLastLoginDeviceReqVo.setUserId(servicepkgOrderEntity.getUserId());
        // Every patient push looks up the device with user type 0, because all of them come
        // through this method.
        userLastLoginDeviceReqVo.setUserType((short) 0);
        log.info("获取iOS设备号入参userLastLoginDeviceReqVo:" + userLastLoginDeviceReqVo.toString());
        BaseResponse<UserLastLoginDeviceRespVo> userLastLoginDevice = userClient.getUserLastLoginDevice(userLastLoginDeviceReqVo);
        if (null == userLastLoginDevice.getData()) {
            return "没有获取到用户的设备号";
        }
        log.info("获取iOS设备号返回值userLastLoginDevice" + userLastLoginDevice.getData().toString());
        // Only the device number from the last login is kept. The push therefore reaches the one
        // device the user last logged in on, not all of their devices.
        String deviceToken = userLastLoginDevice.getData().getDeviceNumber();
        return deviceToken;
    }


    /**
     * 获取患者端ios推送配置
     *
     * @param appCode： 应用编码
     * @param type：    推送方式
     */
    private String getClientCode(String appCode, String type) {
        // Fetches the configuration as a JSON array string for the app code and push type, then
        // keeps the first entry whose userType is exactly "patient" and deviceType exactly "IOS".
        // For example, with entries {patient, ANDROID, a}, {patient, IOS, b}, {doctor, IOS, c} the
        // result is "b". When several entries match, list order decides. When none match, get(0)
        // throws, and the public push method ends before a request is built or sent.
        String clientCodeString = remoteCallService.getPushConfiguration(appCode, type);
        log.info("友盟推送配置返回值:" + clientCodeString);
        List<GetPushConfigurationResVo> clientCodeList = JSONObject.parseArray(clientCodeString, GetPushConfigurationResVo.class);
        String clientCode = clientCodeList.stream().filter(s -> "patient".equals(s.getUserType()))
                .filter(s -> "IOS".equals(s.getDeviceType())).map(GetPushConfigurationResVo::getClientCode).collect(Collectors.toList()).get(0);
        log.info("从推送配置中获取ios的clientCode:" + clientCode);
        return clientCode;
    }


    /**
     * 获取医生端ios推送配置
     *
     * @param appCode： 应用编码
     * @param type：    推送方式
     */
    private String getDoctorClientCode(String appCode, String type) {
        // Same lookup as getClientCode but filtered to userType "doctor". In the example list
        // above it returns "c". Every doctor-facing push, including the alarm push, takes its
        // client code from here.
        String clientCodeString = remoteCallService.getPushConfiguration(appCode, type);
        log.info("友盟推送配置返回值:" + clientCodeString);
        List<GetPushConfigurationResVo> clientCodeList = JSONObject.parseArray(clientCodeString, GetPushConfigurationResVo.class);
        String clientCode = clientCodeList.stream().filter(s -> "doctor".equals(s.getUserType()))
                .filter(s -> "IOS".equals(s.getDeviceType())).map(GetPushConfigurationResVo::getClientCode).collect(Collectors.toList()).get(0);
        log.info("从推送配置中获取ios的clientCode:" + clientCode);
        return clientCode;
    }

    @Override
    public void createOrderUmIosPush(Long id) {
        // Order-created push to the patient. The busiCode selects the message type on the push
        // side, and the client code comes from the order's appCode. The device token belongs to
        // the order owner, and userId is the order's userId. The extra map carries the order id,
        // an action code and the business code JKGL for the app to act on.
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        UmPushMsgIOSReqVo umPushMsgIOSReqVo = new UmPushMsgIOSReqVo();
        //下单成功
        umPushMsgIOSReqVo.setBusiCode("health_manage_application_success");
        umPushMsgIOSReqVo.setClientCode(getClientCode(servicepkgOrderEntity.getAppCode(), "youmengPush"));
        String deviceNumber = getDeviceToken(id);
        umPushMsgIOSReqVo.setDeviceTokens(deviceNumber);
        // MessageFormat puts the service package name into slot {0}. A package named "体检套餐" gives
        // "【健康管理】您的体检套餐 健康管理订单已生成，请您在30分钟内完成支付，去支付>>".
        String body = MessageFormat.format("【健康管理】您的{0} 健康管理订单已生成，请您在30分钟内完成支付，去支付>>", servicepkgOrderEntity.getServicepkgName());
        umPushMsgIOSReqVo.setBody(body);
        umPushMsgIOSReqVo.setTitle("健康管理订单生成通知");
        umPushMsgIOSReqVo.setSubTitle("健康管理订单生成通知");
        umPushMsgIOSReqVo.setDescription("健康管理订单生成通知");
        umPushMsgIOSReqVo.setUserId(servicepkgOrderEntity.getUserId());
        // Initial capacity 3 gives a table of 4 with a resize threshold of 3, so the three puts
        // below fit without a resize.
        Map<String, String> map = new HashMap<>(3);
        map.put("id", servicepkgOrderEntity.getId().toString());
        map.put("actionCode", "HZXD");
        map.put("businessCode", "JKGL");
        umPushMsgIOSReqVo.setExtra(map);
        log.info("下单成功患者APP推送umPushMsgIOSReqVo推送入参:" + umPushMsgIOSReqVo.toString());
        // A null here means pushiosunicast caught an exception, and that case is only logged.
        BaseResponse<?> pushPatientApp = pushiosunicast(umPushMsgIOSReqVo);
        log.info("下单成功患者APP推送pushPatientApp返回值:{}", pushPatientApp);
    }

    @Override
    public void paidUmIosPush(Long id) {
        // Paid push to the patient. It is built exactly like createOrderUmIosPush, and only the
        // busiCode, texts and action code differ.
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        UmPushMsgIOSReqVo umPushMsgIOSReqVo = new UmPushMsgIOSReqVo();
        //支付成功
        umPushMsgIOSReqVo.setBusiCode("health_manage_pay-verify");
        umPushMsgIOSReqVo.setClientCode(getClientCode(servicepkgOrderEntity.getAppCode(), "youmengPush"));
        String deviceNumber = getDeviceToken(id);
        umPushMsgIOSReqVo.setDeviceTokens(deviceNumber);
        // Only {0} is replaced, by the package name. The rest of the text is fixed.
        String body = MessageFormat.format("【健康管理】您已成功支付了{0} 健康管理，请等待医生审核，如果您的情况不符合健康管理服务使用条件，我们将为您退款", servicepkgOrderEntity.getServicepkgName());
        umPushMsgIOSReqVo.setBody(body);
        umPushMsgIOSReqVo.setTitle("用户成功支付健康管理服务");
        umPushMsgIOSReqVo.setSubTitle("用户成功支付健康管理服务");
        umPushMsgIOSReqVo.setDescription("用户成功支付健康管理服务");
        umPushMsgIOSReqVo.setUserId(servicepkgOrderEntity.getUserId());
        Map<String, String> map = new HashMap<>(3);
        map.put("id", servicepkgOrderEntity.getId().toString());
        map.put("actionCode", "ZFCG");
        map.put("businessCode", "JKGL");
        umPushMsgIOSReqVo.setExtra(map);
        log.info("已支付患者APP推送umPushMsgIOSReqVo入参:" + umPushMsgIOSReqVo.toString());
        BaseResponse<?> pushPatientApp = pushiosunicast(umPushMsgIOSReqVo);
        log.info("已支付患者APP推送pushPatientApp返回值:{}", pushPatientApp);
    }

    @Override
    public void reviewedUmIosPush(Long id) {
        // Review-passed push to the patient. The body is a fixed text with no placeholders, so no
        // order field other than id, appCode and userId is used.
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        UmPushMsgIOSReqVo umPushMsgIOSReqVo = new UmPushMsgIOSReqVo();
        //审核通过
        umPushMsgIOSReqVo.setBusiCode("health_manage_verify_success");
        umPushMsgIOSReqVo.setClientCode(getClientCode(servicepkgOrderEntity.getAppCode(), "youmengPush"));
        String deviceNumber = getDeviceToken(id);
        umPushMsgIOSReqVo.setDeviceTokens(deviceNumber);
        umPushMsgIOSReqVo.setBody("【健康管理】您的健康管理已经完成审核，请在健康管理服务有效期内完成使用。");
        umPushMsgIOSReqVo.setTitle("健康管理审核通知");
        umPushMsgIOSReqVo.setSubTitle("健康管理审核通知");
        umPushMsgIOSReqVo.setDescription("健康管理审核通知");
        umPushMsgIOSReqVo.setUserId(servicepkgOrderEntity.getUserId());
        Map<String, String> map = new HashMap<>(3);
        map.put("id", servicepkgOrderEntity.getId().toString());
        map.put("actionCode", "SHTG");
        map.put("businessCode", "JKGL");
        umPushMsgIOSReqVo.setExtra(map);
        log.info("审核通过患者APP推送umPushMsgIOSReqVo入参 :" + umPushMsgIOSReqVo.toString());
        BaseResponse<?> reviewPassOrderPatientApp = pushiosunicast(umPushMsgIOSReqVo);
        log.info("审核通过患者APP推送reviewPassOrderPatientApp返回值 :{}", reviewPassOrderPatientApp);
    }

    @Override
    public void refundedUmIosPush(Long id) {
        // Refund-completed push to the patient. It has the same structure as the other patient
        // pushes, with its own busiCode and action code.
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        UmPushMsgIOSReqVo umPushMsgIOSReqVo = new UmPushMsgIOSReqVo();
        //退款审核成功
        umPushMsgIOSReqVo.setBusiCode("health_manage_refound_verify");
        umPushMsgIOSReqVo.setClientCode(getClientCode(servicepkgOrderEntity.getAppCode(), "youmengPush"));
        String deviceNumber = getDeviceToken(id);
        umPushMsgIOSReqVo.setDeviceTokens(deviceNumber);
        umPushMsgIOSReqVo.setBody("【健康管理】您的健康管理退款审核已完成，系统已为您退款。");
        umPushMsgIOSReqVo.setTitle("健康管理退款审核已完成通知");
        umPushMsgIOSReqVo.setSubTitle("健康管理退款审核已完成通知");
        umPushMsgIOSReqVo.setDescription("健康管理退款审核已完成通知");
        umPushMsgIOSReqVo.setUserId(servicepkgOrderEntity.getUserId());
        Map<String, String> map = new HashMap<>(3);
        map.put("id", servicepkgOrderEntity.getId().toString());
        map.put("actionCode", "TKCG");
        map.put("businessCode", "JKGL");
        umPushMsgIOSReqVo.setExtra(map);
        log.info("退款发起成功之后患者APP推送umPushMsgIOSReqVo入参:" + umPushMsgIOSReqVo.toString());
        BaseResponse<?> pushPatientApp = pushiosunicast(umPushMsgIOSReqVo);
        log.info("退款发起成功之后患者APP推送pushPatientApp返回值 :{}", pushPatientApp);
    }


    @Override
    public void applyRefundedUmIosPush(Long id) {
        // Refund-requested push to the patient. It is sent when the patient submits a refund
        // request, before any admin review.
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        UmPushMsgIOSReqVo umPushMsgIOSReqVo = new UmPushMsgIOSReqVo();
        //申请退款审核
        umPushMsgIOSReqVo.setBusiCode("health_manage_refound_submit");
        umPushMsgIOSReqVo.setClientCode(getClientCode(servicepkgOrderEntity.getAppCode(), "youmengPush"));
        String deviceNumber = getDeviceToken(id);
        umPushMsgIOSReqVo.setDeviceTokens(deviceNumber);
        umPushMsgIOSReqVo.setBody("【健康管理】您的健康管理退款申请已提交，请耐心等待管理员审核，完成退款。");
        umPushMsgIOSReqVo.setTitle("健康管理退款审核通知");
        umPushMsgIOSReqVo.setSubTitle("健康管理退款审核通知");
        umPushMsgIOSReqVo.setDescription("健康管理退款审核通知");
        umPushMsgIOSReqVo.setUserId(servicepkgOrderEntity.getUserId());
        Map<String, String> map = new HashMap<>(3);
        map.put("id", servicepkgOrderEntity.getId().toString());
        map.put("actionCode", "SQTK");
        map.put("businessCode", "JKGL");
        umPushMsgIOSReqVo.setExtra(map);
        log.info("患者端申请退款,APP推送umPushMsgIOSReqVo入参" + umPushMsgIOSReqVo.toString());
        BaseResponse<?> pushPatientApp = pushiosunicast(umPushMsgIOSReqVo);
        log.info("患者端申请退款,APP推送pushPatientApp返回值 :{}", pushPatientApp);
    }

    @Override
    public void timeoutCancelUmIosPush(Long id) {
        // Unpaid-timeout cancel push to the patient. The final log names a delay queue, which
        // indicates it is called from a delayed-message consumer.
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        UmPushMsgIOSReqVo umPushMsgIOSReqVo = new UmPushMsgIOSReqVo();
        //取消订单
        umPushMsgIOSReqVo.setBusiCode("health_manage_cancel_order");
        umPushMsgIOSReqVo.setClientCode(getClientCode(servicepkgOrderEntity.getAppCode(), "youmengPush"));
        String deviceNumber = getDeviceToken(id);
        umPushMsgIOSReqVo.setDeviceTokens(deviceNumber);
        umPushMsgIOSReqVo.setBody("【健康管理】您的健康管理订单未能在有效时间内支付,已为您取消订单。");
        umPushMsgIOSReqVo.setTitle("健康管理订单取消通知");
        umPushMsgIOSReqVo.setSubTitle("健康管理订单取消通知");
        umPushMsgIOSReqVo.setDescription("健康管理订单取消通知");
        umPushMsgIOSReqVo.setUserId(servicepkgOrderEntity.getUserId());
        Map<String, String> map = new HashMap<>(3);
        map.put("id", servicepkgOrderEntity.getId().toString());
        map.put("actionCode", "ZFQX");
        map.put("businessCode", "JKGL");
        umPushMsgIOSReqVo.setExtra(map);
        log.info("超时未支付APP推送umPushMsgIOSReqVo入参:" + umPushMsgIOSReqVo.toString());
        BaseResponse<?> pushPatientApp = pushiosunicast(umPushMsgIOSReqVo);
        log.info("延时队列APP推送pushPatientApp返回值:{}", pushPatientApp);
    }

    @Override
    public void expireUmIosPush(Long id) {
        // Expiry push to the patient, telling them the service period is over. It follows the same
        // field layout as the other patient pushes.
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        UmPushMsgIOSReqVo umPushMsgIOSReqVo = new UmPushMsgIOSReqVo();
        //订单过期
        umPushMsgIOSReqVo.setBusiCode("health_manage_expired");
        umPushMsgIOSReqVo.setClientCode(getClientCode(servicepkgOrderEntity.getAppCode(), "youmengPush"));
        String deviceNumber = getDeviceToken(id);
        umPushMsgIOSReqVo.setDeviceTokens(deviceNumber);
        umPushMsgIOSReqVo.setBody("【健康管理】您的健康管理已超过使用的有效期，如需使用服务内容，请重新购买服务包。");
        umPushMsgIOSReqVo.setTitle("健康管理服务时效通知");
        umPushMsgIOSReqVo.setSubTitle("健康管理服务时效通知");
        umPushMsgIOSReqVo.setDescription("健康管理服务时效通知");
        umPushMsgIOSReqVo.setUserId(servicepkgOrderEntity.getUserId());
        Map<String, String> map = new HashMap<>(3);
        map.put("id", servicepkgOrderEntity.getId().toString());
        map.put("actionCode", "DDGQ");
        map.put("businessCode", "JKGL");
        umPushMsgIOSReqVo.setExtra(map);
        log.info("患者未使用完已过期APP推送umPushMsgIOSReqVo入参" + umPushMsgIOSReqVo.toString());
        BaseResponse<?> pushPatientApp = pushiosunicast(umPushMsgIOSReqVo);
        log.info("已过期患者APP推送pushPatientApp返回值 :{}", pushPatientApp);
    }

    @Override
    public void followupPaidForDoctorIOS(Long id) {
        // The integer value of the follow-up plan service type is used to fetch only that type's
        // service rows for this order.
        Integer type = ServicepkgServiceEnum.FOLLOWUP_PLAN.getValue();
        List<ServicepkgOrderServiceInfoEntity> servicepkgOrderServiceInfoList = servicepkgOrderServiceInfoMapper.selectServicepkgOrderServiceByIdAndType(id, type);
        log.info("服务包服务订单详情:" + servicepkgOrderServiceInfoList.toString());
        // This method pushes only when the order has at least one follow-up plan service row. For
        // any other order it returns without sending or logging a push.
        if (!CollectionUtils.isEmpty(servicepkgOrderServiceInfoList)) {
            ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
            UmPushMsgIOSReqVo umPushMsgIOSReqVo = new UmPushMsgIOSReqVo();
            //随访计划支付成功
            umPushMsgIOSReqVo.setBusiCode("sfjh_confirm");
            // From here the push targets the doctor, so the doctor client code is used instead of
            // the patient one.
            umPushMsgIOSReqVo.setClientCode(getDoctorClientCode(servicepkgOrderEntity.getAppCode(), "youmengPush"));
            // The doctor is found by the order's servicerId and hospitalId. The push userId is set
            // from this same response, so it is the doctor's id and not the order owner's.
            UserLastLoginDeviceRespVo doctorDeviceToken = remoteCallService.getDoctorDeviceToken(servicepkgOrderEntity.getServicerId(), servicepkgOrderEntity.getHospitalId());
            log.info("设备号==>{}", JSON.toJSONString(doctorDeviceToken));
            umPushMsgIOSReqVo.setDeviceTokens(doctorDeviceToken.getDeviceNumber());
            umPushMsgIOSReqVo.setBody("您有待开始的随访计划需要确认");
            umPushMsgIOSReqVo.setTitle("随访计划确认");
            umPushMsgIOSReqVo.setSubTitle("随访计划确认");
            umPushMsgIOSReqVo.setDescription("随访计划确认");
            umPushMsgIOSReqVo.setUserId(doctorDeviceToken.getUserId());
            // Unlike the patient pushes, this extra map carries no order id. It sends the body
            // text again under "content".
            Map<String, String> map = new HashMap<>(3);
            map.put("actionCode", "sjsc");
            map.put("businessCode", "JKGL");
            map.put("content", "您有待开始的随访计划需要确认");
            umPushMsgIOSReqVo.setExtra(map);
            log.info("支付成功随访订单,医生iOS入参" + umPushMsgIOSReqVo.toString());
            BaseResponse<?> pushPatientApp = pushiosunicast(umPushMsgIOSReqVo);
            log.info("支付成功随访订单,医生iOS出参 :{}", pushPatientApp);
        }
    }

    @Override
    public void formSubmitIosPush(String followupPlanOrderDetailId) {
        // Both the plan order and the detail row are looked up by the same detail id string. The
        // plan order supplies appCode, doctor and hospital, and the detail row supplies only the
        // form name.
        FollowupPlanOrderEntity followupPlanOrderEntity = followupPlanOrderDetailService.getFollowupPlanOrderByDetailId(followupPlanOrderDetailId);
        log.info("ios 推送followupPlanOrderEntity:" + followupPlanOrderEntity.toString());
        FollowupPlanOrderDetailEntity followupPlanOrderDetailEntity = followupPlanOrderDetailMapper.selectById(followupPlanOrderDetailId);
        log.info("ios followupPlanOrderDetailEntity:" + followupPlanOrderDetailEntity.toString());
        UmPushMsgIOSReqVo umPushMsgIOSReqVo = new UmPushMsgIOSReqVo();
        //患者提交随访表单
        umPushMsgIOSReqVo.setBusiCode("sfjh_submit");
        umPushMsgIOSReqVo.setClientCode(getDoctorClientCode(followupPlanOrderEntity.getAppCode(), "youmengPush"));
        // The recipient is the plan order's doctorId, not an order servicer as in the other doctor
        // pushes.
        UserLastLoginDeviceRespVo doctorDeviceToken = remoteCallService.getDoctorDeviceToken(followupPlanOrderEntity.getDoctorId(), followupPlanOrderEntity.getHospitalId());
        log.info("设备号==>{}", JSON.toJSONString(doctorDeviceToken));
        umPushMsgIOSReqVo.setDeviceTokens(doctorDeviceToken.getDeviceNumber());
        umPushMsgIOSReqVo.setBody("您有患者已经提交随访计划");
        umPushMsgIOSReqVo.setTitle("随访计划提交");
        umPushMsgIOSReqVo.setSubTitle("随访计划提交");
        umPushMsgIOSReqVo.setDescription("随访计划提交");
        umPushMsgIOSReqVo.setUserId(doctorDeviceToken.getUserId());
        // Sized 4 because four entries are put. The detail id sent in the extra is the method's
        // own argument.
        Map<String, String> map = new HashMap<>(4);
        map.put("followupPlanOrderDetailId", followupPlanOrderDetailId);
        map.put("actionCode", "sfjh");
        map.put("businessCode", "JKGL");
        // The form name lets the app show which questionnaire the patient submitted.
        map.put("formName", followupPlanOrderDetailEntity.getFormName());
        umPushMsgIOSReqVo.setExtra(map);
        log.info("患者提交问卷表单,医生iOS推送入参:{}", umPushMsgIOSReqVo.toString());
        BaseResponse<?> pushPatientApp = pushiosunicast(umPushMsgIOSReqVo);
        log.info("患者提交问卷表单，ios医生随访APP推送成功:{}", pushPatientApp);

    }

    @Override
    public void reviewedDoctorUmIosPush(Long id) {
        // Doctor push after review passes. The id in the extra map is the method argument, not a
        // value read back from the loaded order.
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        UmPushMsgIOSReqVo umPushMsgIOSReqVo = new UmPushMsgIOSReqVo();
        //服务进行中
        umPushMsgIOSReqVo.setBusiCode("health_manage_doing");
        umPushMsgIOSReqVo.setClientCode(getDoctorClientCode(servicepkgOrderEntity.getAppCode(), "youmengPush"));
        UserLastLoginDeviceRespVo doctorDeviceToken = remoteCallService.getDoctorDeviceToken(servicepkgOrderEntity.getServicerId(), servicepkgOrderEntity.getHospitalId());
        log.info("设备号==>{}", JSON.toJSONString(doctorDeviceToken));
        umPushMsgIOSReqVo.setDeviceTokens(doctorDeviceToken.getDeviceNumber());
        umPushMsgIOSReqVo.setBody("您有一个健康管理服务正在进行中，请查看订单详情。");
        umPushMsgIOSReqVo.setTitle("服务进行中");
        umPushMsgIOSReqVo.setSubTitle("服务进行中");
        umPushMsgIOSReqVo.setDescription("服务进行中");
        umPushMsgIOSReqVo.setUserId(doctorDeviceToken.getUserId());
        Map<String, String> map = new HashMap<>(3);
        map.put("id", id.toString());
        map.put("actionCode", "shtg");
        map.put("businessCode", "JKGL");
        umPushMsgIOSReqVo.setExtra(map);
        log.info("审核通过,医生iOS推送入参:{}", umPushMsgIOSReqVo.toString());
        BaseResponse<?> pushPatientApp = pushiosunicast(umPushMsgIOSReqVo);
        log.info("审核通过，ios医生APP推送成功:{}", pushPatientApp);
    }

    @Override
    public void waitToreviewDoctorUmIosPush(Long id) {
        // Doctor push for an order awaiting review. The recipient is resolved from servicerId and
        // hospitalId, as in reviewedDoctorUmIosPush.
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        UmPushMsgIOSReqVo umPushMsgIOSReqVo = new UmPushMsgIOSReqVo();
        //待审核
        umPushMsgIOSReqVo.setBusiCode("health_manage_dsh");
        umPushMsgIOSReqVo.setClientCode(getDoctorClientCode(servicepkgOrderEntity.getAppCode(), "youmengPush"));
        UserLastLoginDeviceRespVo doctorDeviceToken = remoteCallService.getDoctorDeviceToken(servicepkgOrderEntity.getServicerId(), servicepkgOrderEntity.getHospitalId());
        log.info("设备号==>{}", JSON.toJSONString(doctorDeviceToken));
        umPushMsgIOSReqVo.setDeviceTokens(doctorDeviceToken.getDeviceNumber());
        umPushMsgIOSReqVo.setBody("您有一个健康管理订单待审核，请查看订单详情。");
        umPushMsgIOSReqVo.setTitle("健康管理审核");
        umPushMsgIOSReqVo.setSubTitle("健康管理审核");
        umPushMsgIOSReqVo.setDescription("健康管理审核");
        umPushMsgIOSReqVo.setUserId(doctorDeviceToken.getUserId());
        Map<String, String> map = new HashMap<>(3);
        map.put("id", id.toString());
        map.put("actionCode", "dsh");
        map.put("businessCode", "JKGL");
        umPushMsgIOSReqVo.setExtra(map);
        log.info("健康管理订单待审核,医生iOS推送入参:{}", umPushMsgIOSReqVo.toString());
        BaseResponse<?> pushPatientApp = pushiosunicast(umPushMsgIOSReqVo);
        log.info("健康管理订单待审核，ios医生APP推送成功:{}", pushPatientApp);
    }

    @Override
    public void applyRefundedDoctorUmIosPush(Long id) {
        // Doctor push confirming that the doctor's refund action went through. It has the same
        // structure as the other order-based doctor pushes, with its own busiCode and action code.
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        UmPushMsgIOSReqVo umPushMsgIOSReqVo = new UmPushMsgIOSReqVo();
        //医生发起退款
        umPushMsgIOSReqVo.setBusiCode("health_manage_fqtk");
        umPushMsgIOSReqVo.setClientCode(getDoctorClientCode(servicepkgOrderEntity.getAppCode(), "youmengPush"));
        UserLastLoginDeviceRespVo doctorDeviceToken = remoteCallService.getDoctorDeviceToken(servicepkgOrderEntity.getServicerId(), servicepkgOrderEntity.getHospitalId());
        log.info("设备号==>{}", JSON.toJSONString(doctorDeviceToken));
        umPushMsgIOSReqVo.setDeviceTokens(doctorDeviceToken.getDeviceNumber());
        umPushMsgIOSReqVo.setBody("您已完成对健康管理订单的退款操作，请查看订单详情。");
        umPushMsgIOSReqVo.setTitle("医生发起退款");
        umPushMsgIOSReqVo.setSubTitle("医生发起退款");
        umPushMsgIOSReqVo.setDescription("医生发起退款");
        umPushMsgIOSReqVo.setUserId(doctorDeviceToken.getUserId());
        Map<String, String> map = new HashMap<>(3);
        map.put("id", id.toString());
        map.put("actionCode", "ytk");
        map.put("businessCode", "JKGL");
        umPushMsgIOSReqVo.setExtra(map);
        log.info("医生发起退款,医生iOS推送入参:{}", umPushMsgIOSReqVo.toString());
        BaseResponse<?> pushPatientApp = pushiosunicast(umPushMsgIOSReqVo);
        log.info("医生发起退款，ios医生APP推送成功:{}", pushPatientApp);
    }

    @Override
    public void pushHealthAlarmData(String appCode, String userId, String deviceNumber) {
        // Doctor-side alarm push with no database or device lookup. The caller supplies appCode,
        // userId and deviceNumber directly, so only the client code is resolved here.
        UmPushMsgIOSReqVo umPushMsgIOSReqVo = new UmPushMsgIOSReqVo();
        //健康管理数据告警
        umPushMsgIOSReqVo.setBusiCode("health_manage_alarm");
        umPushMsgIOSReqVo.setClientCode(getDoctorClientCode(appCode, "youmengPush"));
        umPushMsgIOSReqVo.setDeviceTokens(deviceNumber);
        umPushMsgIOSReqVo.setBody("您有新的数据告警，请点击查看");
        umPushMsgIOSReqVo.setTitle("数据告警提醒");
        umPushMsgIOSReqVo.setSubTitle("数据告警提醒");
        umPushMsgIOSReqVo.setDescription("您有新的数据告警，请点击查看");
        umPushMsgIOSReqVo.setUserId(userId);
        Map<String, String> map = new HashMap<>(3);
        // This extra map uses the key "pushCode" where the other pushes use "actionCode", and it
        // carries the body text under "content".
        map.put("pushCode", "jkgl");
        map.put("businessCode", "JKGL");
        map.put("content", "您有新的数据告警，请点击查看");
        umPushMsgIOSReqVo.setExtra(map);
        log.info("健康管理数据告警,医生iOS推送入参:{}", umPushMsgIOSReqVo.toString());
        BaseResponse<?> pushPatientApp = pushiosunicast(umPushMsgIOSReqVo);
        log.info("健康管理数据告警，ios医生APP推送成功:{}", pushPatientApp);
    }
}
