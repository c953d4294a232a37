/*
 * Sends WeChat mini-program subscribe messages about health-management service-package orders at
 * points in their life cycle. Each public method loads order data and builds an ordered map of
 * template fields, where each field name maps to a single-entry map holding its "value". It then
 * resolves the user's openId through the account client and the client code through the
 * push-configuration service, and posts the request as JSON to the configured push URL. Payment,
 * approval, refund and completion pushes take template codes from ProjProperties and go through
 * getPushSubscribeMessageReqVo. Follow-up pushes take their template, texts and jump URL from a
 * PushConfigEnum scene through appletPushConfig. Form and health-education pushes also mark their
 * follow-up detail row as pushed when the push response reports success, and a missing openId ends
 * every push before any request is sent.
 */
package com.tormeria.health.management.server.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.tormeria.common.pojo.login.UcWxAuthReqVo;
import com.tormeria.common.pojo.login.UcWxAuthRespVo;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.utils.HttpKit;
import com.tormeria.health.management.server.common.enums.FollowupOrderPushStatusEnum;
import com.tormeria.health.management.server.common.enums.PushConfigEnum;
import com.tormeria.health.management.server.common.properties.ProjProperties;
import com.tormeria.health.management.server.entity.FollowupPlanOrderDetailEntity;
import com.tormeria.health.management.server.entity.OfflineServiceOrderEntity;
import com.tormeria.health.management.server.entity.ServicepkgOrderEntity;
import com.tormeria.health.management.server.entity.ServicepkgOrderServiceInfoEntity;
import com.tormeria.health.management.server.entity.ServicepkgServiceOrderEntity;
import com.tormeria.health.management.server.mapper.FollowupPlanOrderDetailMapper;
import com.tormeria.health.management.server.mapper.OfflineServiceOrderMapper;
import com.tormeria.health.management.server.mapper.ServicepkgOrderMapper;
import com.tormeria.health.management.server.mapper.ServicepkgOrderServiceInfoMapper;
import com.tormeria.health.management.server.mapper.ServicepkgServiceOrderMapper;
import com.tormeria.health.management.server.service.RemoteCallService;
import com.tormeria.health.management.server.service.SmallProgramPushService;
import com.tormeria.health.management.server.vo.GetPushConfigurationResVo;
import com.tormeria.health.management.server.vo.PushSubscribeMessageReqVo;
import com.tormeria.usercenter.client.NodeAccountClient;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 描述：  健康管理小程序推送
 *
 */

@Service
public class SmallProgramPushServiceImpl implements SmallProgramPushService {

    /**
     * 系统日志记录对象
     */
    private static final Logger log = LoggerFactory.getLogger(SmallProgramPushServiceImpl.class);

    /**
     * Service-package order mapper, queried by primary key on every push path for userId, appCode
     * and the names and amounts shown in messages.
     */
    @Autowired
    private ServicepkgOrderMapper servicepkgOrdermapper;

    /**
     * User-center client asked for the user's WeChat authorization record, the only source of the
     * openId a push is addressed to.
     */
    @Autowired
    private NodeAccountClient nodeAccountClient;

    /**
     * Supplies the push endpoint URL and the template codes for the order-based pushes and the
     * appointment push.
     */
    @Autowired
    private ProjProperties projProperties;

    /**
     * Returns push configuration as a JSON string, from which getClientCode reads the clientCode.
     */
    @Autowired
    private RemoteCallService remoteCallService;

    /**
     * Follow-up plan order detail rows: read to find their follow-up order and article, and
     * updated to record that a push went out.
     */
    @Autowired
    private FollowupPlanOrderDetailMapper followupPlanOrderDetailMapper;

    /**
     * Links a follow-up plan order to its service-package order; the follow-up lookups use only
     * the first row it returns.
     */
    @Autowired
    private ServicepkgOrderServiceInfoMapper servicepkgOrderServiceInfoMapper;

    /**
     * Offline service orders, the starting point of appointmentPush.
     */
    @Autowired
    private OfflineServiceOrderMapper offlineServiceOrderMapper;

    /**
     * Service-package service orders, the middle step from an offline order to its service-package
     * order in appointmentPush.
     */
    @Autowired
    private ServicepkgServiceOrderMapper servicepkgServiceOrderMapper;

    /**
     * Shown as the service item in the payment, approval, refund and completion templates.
     */
    private static final String SERVICE_NAME = "健康管理";
    /**
     * Expected affected-row count when the send status is updated by id; 1 means the detail row
     * was found and changed.
     */
    private static final Integer NUM = 1;
    private static final Integer NUMBER = 2;


    /**
     * 根据订单Id获取userId
     * @param id
     * @return
     */
    private String getUserIdByOrderId(Long id) {
        // Only userId is read; each call queries the order again, even when the caller has already
        // loaded it.
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrdermapper.selectByPrimaryKey(id);
        return servicepkgOrderEntity.getUserId();
    }

    /**
     * 根据条件调用中心获取openId
     * @param userId
     * @return
     */
    private String wxAuthByCondition(String userId) {

        // The lookup filters by user id with fixed status 1 and user type 0; only the openid of
        // the returned record is used.
        UcWxAuthReqVo ucWxAuthReqVo = new UcWxAuthReqVo();
        ucWxAuthReqVo.setUserId(userId);
        ucWxAuthReqVo.setStatus((short) 1);
        ucWxAuthReqVo.setUserType((short) 0);
        log.info("获取openId入参:" + ucWxAuthReqVo.toString());
        BaseResponse<UcWxAuthRespVo> wxAuthByCondition = nodeAccountClient.getWxAuthByCondition(ucWxAuthReqVo);
        log.info("获取openID出参:" + JSON.toJSONString(wxAuthByCondition));
        // Null data means no matching authorization record; the null return is the signal every
        // caller checks to drop the push.
        if (wxAuthByCondition.getData() == null) {
            log.info("查询openId失败:" + wxAuthByCondition.toString());
            log.info("推送失败");
            return null;
        }
        return wxAuthByCondition.getData().getWxOpenid();
    }

    /**
     * 调用小程序推送接口
     * @param pushSubscribeMessageReqVo
     * @return
     */
    private  BaseResponse<String> pushSubscribeMessage(PushSubscribeMessageReqVo pushSubscribeMessageReqVo) {
        // A null request is answered with null, the same value callers get for a failed push.
        if (pushSubscribeMessageReqVo == null){
            return null;
        }
        try {
            log.info("小程序推送入参:{}", pushSubscribeMessageReqVo);
            // Posts the request, serialized to JSON, to the URL from getSmallProgramPushCalls and
            // parses the body into a BaseResponse. Any exception from the call or the parsing is
            // logged and turns into a null result. Only formContentSend and healthEducationSend
            // inspect the result.
            String body = HttpKit.jsonPost(projProperties.getSmallProgramPushCalls(), JSON.toJSONString(pushSubscribeMessageReqVo));
            BaseResponse baseResponse = JSONObject.toJavaObject(JSONObject.parseObject(body), BaseResponse.class);
            log.info("小程序推送返回值baseResponse: " + JSON.toJSONString(baseResponse));
            return baseResponse;
        }catch (Exception e){
            log.error("pushSubscribeMessage 失败", e);
        }
        return null;
    }

    /**
     * Resolves the client code for an app code and channel type. Every caller passes
     * "weChatApplets". An empty or null configuration string gives an empty client code instead of
     * null, so the request is still built and sent.
     */
    private String getClientCode(String appCode , String type){
        String clientCodeString = remoteCallService.getPushConfiguration(appCode,type);
        log.info("小程序推送配置返回值:" + clientCodeString);
        if (StringUtils.isEmpty(clientCodeString)){
            return "";
        }
        // The configuration JSON is mapped onto GetPushConfigurationResVo and only its clientCode
        // is kept.
        GetPushConfigurationResVo clientCodeObject = JSONObject.parseObject(clientCodeString, GetPushConfigurationResVo.class);
        log.info("从推送配置中获取小程序的clientCode:" + clientCodeObject.getClientCode());
        return clientCodeObject.getClientCode();
    }

    /**
     * 付费成功通知
     *
     */
    @Override
    public void paidPush(Long id) {
        //根据ID获取订单
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrdermapper.selectByPrimaryKey(id);

        // LinkedHashMap keeps the fields in insertion order when the data is serialized. Each key
        // is a template field name and each value a one-entry map {"value": text}, the shape the
        // push request's data field carries.
        Map<String, Map<String, Object>> data = new LinkedHashMap<>();

        //服务项目
        Map<String, Object> serviceNameMap = new HashMap<>(1);
        serviceNameMap.put("value", SERVICE_NAME);
        data.put("服务项目", serviceNameMap);

        //服务时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Map<String, Object> serviceTimeMap = new HashMap<>(1);
        // The pay time is formatted as four-digit year, month and day with Chinese unit
        // characters, then 24-hour time. A new SimpleDateFormat per call avoids sharing that
        // class, which is not thread-safe, across requests.
        serviceTimeMap.put("value", formatter.format(servicepkgOrderEntity.getPayTime()));
        data.put("服务时间", serviceTimeMap);

        //患者姓名
        Map<String, Object> patientNameMap = new HashMap<>(1);
        patientNameMap.put("value", servicepkgOrderEntity.getPatientName());
        data.put("患者姓名", patientNameMap);

        //服务医生
        Map<String, Object> doctorNameMap = new HashMap<>(1);
        doctorNameMap.put("value", servicepkgOrderEntity.getServicerName());
        data.put("服务医生", doctorNameMap);

        //备注说明
        Map<String, Object> markMap = new HashMap<>(1);
        // Fixed remark telling the user the service agreement was confirmed and payment succeeded.
        markMap.put("value", "您已确认服务协议并支付成功");
        data.put("备注说明", markMap);

        // The template code comes from configuration. getPushSubscribeMessageReqVo returns null
        // when no openId is found, and then nothing is sent; the push result itself is ignored.
        String templateCode = projProperties.getApplicationSuccessfulPush();
        PushSubscribeMessageReqVo pushSubscribeMessageReqVo = getPushSubscribeMessageReqVo(id, data, templateCode);
        if (pushSubscribeMessageReqVo != null) {
            pushSubscribeMessage(pushSubscribeMessageReqVo);
        }

    }

    /**
     * 审核通过
     *
     */
    @Override
    public void approvedPush(Long id, Date receptionTime) {
        //根据ID获取订单
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrdermapper.selectByPrimaryKey(id);
        // The remark field is added first here, so with LinkedHashMap it is serialized ahead of
        // the other fields.
        Map<String, Map<String, Object>> data = new LinkedHashMap<>();
        //审核通过
        Map<String, Object> markMap = new HashMap<>(1);
        markMap.put("value", "您的健康管理服务审核已通过，请前往就医");
        data.put("备注说明", markMap);

        //服务项目
        Map<String, Object> serviceNameMap = new HashMap<>(1);
        serviceNameMap.put("value", SERVICE_NAME);
        data.put("服务项目", serviceNameMap);

        //患者姓名
        Map<String, Object> patientNameMap = new HashMap<>(1);
        patientNameMap.put("value", servicepkgOrderEntity.getPatientName());
        data.put("患者姓名", patientNameMap);

        //接诊医生
        Map<String, Object> doctorNameMap = new HashMap<>(1);
        doctorNameMap.put("value", servicepkgOrderEntity.getServicerName());
        data.put("接诊医生", doctorNameMap);

        //接诊时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Map<String, Object> serviceTimeMap = new HashMap<>(1);
        // The reception time comes from the caller, not from the order.
        serviceTimeMap.put("value", formatter.format(receptionTime));
        data.put("接诊时间", serviceTimeMap);


        // Same send path as paidPush, with the approval template code.
        String templateCode = projProperties.getApprovedPush();

        PushSubscribeMessageReqVo pushSubscribeMessageReqVo = getPushSubscribeMessageReqVo(id, data, templateCode);
        if (pushSubscribeMessageReqVo != null){
            pushSubscribeMessage(pushSubscribeMessageReqVo);
        }
    }

    /**
     * 退款(医生未及时审核)
     */
    @Override
    public void refundPush(Long id) {
        //根据ID获取订单
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrdermapper.selectByPrimaryKey(id);
        Map<String, Map<String, Object>> data = new LinkedHashMap<>();

        //服务项目
        Map<String, Object> serviceNameMap = new HashMap<>(1);
        serviceNameMap.put("value", SERVICE_NAME);
        data.put("服务项目", serviceNameMap);

        //退款金额
        Map<String, Object> payAmountMap = new HashMap<>(1);
        // Builds the amount by string concatenation; a refund money of 100.00 becomes "¥100.00元".
        payAmountMap.put("value", "¥" + servicepkgOrderEntity.getRefundMoney() + "元");
        data.put("退款金额", payAmountMap);

        //退款时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Map<String, Object> serviceTimeMap = new HashMap<>(1);
        // The refund time is taken from the order record, unlike approval and completion, where
        // the caller supplies the time.
        serviceTimeMap.put("value", formatter.format(servicepkgOrderEntity.getRefundTime()));
        data.put("退款时间", serviceTimeMap);

        //订单编号
        Map<String, Object> orderMap = new HashMap<>(1);
        // The order sequence number is shown to the user as the order number.
        orderMap.put("value", servicepkgOrderEntity.getOrderSeq());
        data.put("订单编号", orderMap);

        //备注说明
        Map<String, Object> markMap = new HashMap<>(1);
        markMap.put("value", "您的健康管理申请因医生未及时审核，已退款");
        data.put("备注说明", markMap);

        String templateCode = projProperties.getProgramRefundPush();

        PushSubscribeMessageReqVo pushSubscribeMessageReqVo = getPushSubscribeMessageReqVo(id, data, templateCode);
        if (pushSubscribeMessageReqVo != null){
            pushSubscribeMessage(pushSubscribeMessageReqVo);
        }
    }

    /**
     * 服务完成
     *
     */
    @Override
    public void completedPush(Long id, Date receptionTime) {
        //根据ID获取订单
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrdermapper.selectByPrimaryKey(id);

        Map<String, Map<String, Object>> data = new LinkedHashMap<>();

        //服务项目
        Map<String, Object> serviceNameMap = new HashMap<>(1);
        serviceNameMap.put("value", SERVICE_NAME);
        data.put("服务项目", serviceNameMap);

        //完成时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Map<String, Object> serviceTimeMap = new HashMap<>(1);
        // The completion time is the receptionTime argument; the order's own timestamps are not
        // used.
        serviceTimeMap.put("value", formatter.format(receptionTime));
        data.put("完成时间", serviceTimeMap);

        //订单金额
        Map<String, Object> payAmountMap = new HashMap<>(1);
        // Shows the deal money in the same "¥…元" form used for the refund amount.
        payAmountMap.put("value", "¥" + servicepkgOrderEntity.getDealMoney() + "元");
        data.put("订单金额", payAmountMap);

        //备注说明
        Map<String, Object> markMap = new HashMap<>(1);
        markMap.put("value",
                "您的健康管理服务已经完成，诚邀您为本次健康管理服务做出评价.");
        data.put("备注说明", markMap);


        // Same send path as the other order-based pushes, with the completion template code.
        String templateCode = projProperties.getProgramCompletionPush();
        PushSubscribeMessageReqVo pushSubscribeMessageReqVo = getPushSubscribeMessageReqVo(id, data, templateCode);
        if (pushSubscribeMessageReqVo != null){
            pushSubscribeMessage(pushSubscribeMessageReqVo);
        }
    }

    @Override
    public void doctorStartFollowup(String id) {
        // Here id is a follow-up plan order id, resolved to its service-package order through the
        // service-info rows.
        ServicepkgOrderEntity servicepkgOrderEntity = getServicepkgOrderByFollowupOrderId(id);
        // The scene name selects the enum constant that carries the template code, hint, prompt
        // content and jump URL for this message.
        PushConfigEnum pushConfigEnum = PushConfigEnum.getPushConfigByScenes("DOCTOR_START_FOLLOWUP");
        log.info("小程序推送配置枚举:" + pushConfigEnum.toString());
        // appletPushConfig loads the order again by its id, looks up the openId and client code,
        // and fills the doctor, hint and prompt fields.
        PushSubscribeMessageReqVo pushSubscribeMessageReqVo = appletPushConfig(servicepkgOrderEntity.getId(), pushConfigEnum);
        if (pushSubscribeMessageReqVo != null){
            pushSubscribeMessage(pushSubscribeMessageReqVo);
        }
        log.info("医生开始随访计划推送成功");
    }

    @Override
    public void followupEnd(String id) {
        // Same flow as doctorStartFollowup, with the follow-up-end scene.
        ServicepkgOrderEntity servicepkgOrderEntity = getServicepkgOrderByFollowupOrderId(id);
        PushConfigEnum pushConfigEnum = PushConfigEnum.getPushConfigByScenes("FOLLOWUP_END");
        log.info("小程序推送配置枚举:" + pushConfigEnum.toString());
        PushSubscribeMessageReqVo pushSubscribeMessageReqVo = appletPushConfig(servicepkgOrderEntity.getId(), pushConfigEnum);
        if (pushSubscribeMessageReqVo != null){
            pushSubscribeMessage(pushSubscribeMessageReqVo);
        }
        log.info("随访结束推送成功");
    }


    @Override
    public void formContentSend(String id) {
        // Here id is a follow-up plan order detail id. getServicepkgOrder walks from the detail
        // row to its follow-up order, then to the service-package order.
        ServicepkgOrderEntity servicepkgOrderEntity = getServicepkgOrder(id);
        log.info("随访订单详情id--得到的服务包订单信息:" + JSON.toJSONString(servicepkgOrderEntity));
        PushConfigEnum pushConfigEnum = PushConfigEnum.getPushConfigByScenes("FORM_SEND");
        log.info("小程序推送配置枚举:" + JSON.toJSONString(pushConfigEnum));
        PushSubscribeMessageReqVo pushSubscribeMessageReq = new PushSubscribeMessageReqVo();
        // The page is the scene's jump URL with the detail id appended; a jump URL "P" and id "42"
        // give "P42".
        String page = pushConfigEnum.getJumpUrl() + id;
        PushSubscribeMessageReqVo pushSubscribeMessageReqVo = appletPushConfig(servicepkgOrderEntity.getId(), pushConfigEnum);
        // Without an openId the method returns before sending and before touching the send status.
        if (pushSubscribeMessageReqVo == null){ return; }
        // Spring's copyProperties copies matching properties from the built request (first
        // argument) into the fresh one, so only the page differs from what appletPushConfig
        // produced.
        BeanUtils.copyProperties(pushSubscribeMessageReqVo,pushSubscribeMessageReq);
        pushSubscribeMessageReq.setPage(page);
        BaseResponse<String> baseResponse = pushSubscribeMessage(pushSubscribeMessageReq);
        log.info("表单推送推送成功");
        // Only a non-null response that reports success marks the detail row as pushed. A failed
        // or exceptional push leaves the status unchanged, so the row is still recorded as unsent.
        if (baseResponse != null && baseResponse.isSuccess()){
            // The update entity carries only the detail id and the new send status.
            FollowupPlanOrderDetailEntity followupPlanOrderDetail = new FollowupPlanOrderDetailEntity();
            followupPlanOrderDetail.setId(id);
            followupPlanOrderDetail.setSendStatus(FollowupOrderPushStatusEnum.ALREADY_PUSH.getValue());
            int num = followupPlanOrderDetailMapper.updateById(followupPlanOrderDetail);
            // Any count other than 1 only skips the log line; no error is raised.
            if (num == NUM){
                log.info("随访订单详情推送修改状态成功");
            }
        }
    }

    @Override
    public void healthEducationSend(String id) {
        ServicepkgOrderEntity servicepkgOrderEntity = getServicepkgOrder(id);
        log.info("随访订单详情id--得到的服务包订单信息:" + JSON.toJSONString(servicepkgOrderEntity));
        // A MyBatis-Plus QueryWrapper built from an entity turns the entity's non-null fields into
        // equality conditions, so this selects the detail row by id.
        QueryWrapper<FollowupPlanOrderDetailEntity> queryWrapper = new QueryWrapper<>();
        FollowupPlanOrderDetailEntity followupPlanOrderDetailEntity = new FollowupPlanOrderDetailEntity();
        followupPlanOrderDetailEntity.setId(id);
        queryWrapper.setEntity(followupPlanOrderDetailEntity);
        FollowupPlanOrderDetailEntity followupPlanOrderDetailEntity1
                = followupPlanOrderDetailMapper.selectOne(queryWrapper);
        log.info("随访订单详情:" + JSON.toJSONString(followupPlanOrderDetailEntity1));
        // articleId stays null when no detail row is found.
        String articleId = null;
        if (null != followupPlanOrderDetailEntity1){
            articleId = followupPlanOrderDetailEntity1.getArticleId();
        }
        PushConfigEnum pushConfigEnum = PushConfigEnum.getPushConfigByScenes("HEALTH_EDUCATION_SEND");
        log.info("小程序推送配置枚举:" + pushConfigEnum.toString());
        PushSubscribeMessageReqVo pushSubscribeMessageReq = new PushSubscribeMessageReqVo();
        // MessageFormat fills {0} in the jump URL with the article id and {1} with "JKGL". A
        // pattern "a?id={0}&t={1}" with article "7" gives "a?id=7&t=JKGL". Single quotes in the
        // pattern act as MessageFormat quoting characters.
        String page = MessageFormat.format(pushConfigEnum.getJumpUrl(), articleId,"JKGL");
        PushSubscribeMessageReqVo pushSubscribeMessageReqVo = appletPushConfig(servicepkgOrderEntity.getId(), pushConfigEnum);
        if (pushSubscribeMessageReqVo == null){ return; }
        BeanUtils.copyProperties(pushSubscribeMessageReqVo,pushSubscribeMessageReq);
        pushSubscribeMessageReq.setPage(page);
        BaseResponse<String> baseResponse = pushSubscribeMessage(pushSubscribeMessageReq);
        log.info("健康宣教推送成功");
        // Same status update as formContentSend: only a successful response marks the detail row
        // as pushed.
        if (baseResponse != null && baseResponse.isSuccess()){
            FollowupPlanOrderDetailEntity followupPlanOrderDetail = new FollowupPlanOrderDetailEntity();
            followupPlanOrderDetail.setId(id);
            followupPlanOrderDetail.setSendStatus(FollowupOrderPushStatusEnum.ALREADY_PUSH.getValue());
            int num = followupPlanOrderDetailMapper.updateById(followupPlanOrderDetail);
            if (num == NUM){
                log.info("随访订单详情推送修改状态成功");
            }
        }
    }


    /**
     * Resolves a follow-up plan order detail id to its service-package order in three lookups:
     * detail row, then service-info rows for its follow-up order, then the order. selectOne
     * expects at most one detail row for the id.
     */
    private ServicepkgOrderEntity getServicepkgOrder(String id) {
        QueryWrapper<FollowupPlanOrderDetailEntity> queryWrapper = new QueryWrapper<>();
        FollowupPlanOrderDetailEntity followupPlanOrderDetail = new FollowupPlanOrderDetailEntity();
        followupPlanOrderDetail.setId(id);
        queryWrapper.setEntity(followupPlanOrderDetail);
        FollowupPlanOrderDetailEntity followupPlanOrderInfo
                = followupPlanOrderDetailMapper.selectOne(queryWrapper);
        List<ServicepkgOrderServiceInfoEntity> servicepkgOrderServiceList = servicepkgOrderServiceInfoMapper.selectByFollowupPlanOrderId(followupPlanOrderInfo.getFollowupOrderId());
        // When several service-info rows exist, only the first one's servicepkgOrderId is used.
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrdermapper.selectByPrimaryKey(servicepkgOrderServiceList.get(0).getServicepkgOrderId());
        return servicepkgOrderEntity;
    }

    /**
     * 根据随访订单ID查询服务包订单
     * @param id
     * @return
     */
    private ServicepkgOrderEntity getServicepkgOrderByFollowupOrderId(String id) {
        // Resolves a follow-up plan order id directly, skipping the detail lookup that
        // getServicepkgOrder does. Only the first service-info row decides the order.
        List<ServicepkgOrderServiceInfoEntity> servicepkgOrderServiceList =
                servicepkgOrderServiceInfoMapper.selectByFollowupPlanOrderId(id);
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrdermapper.selectByPrimaryKey(servicepkgOrderServiceList.get(0).getServicepkgOrderId());
        return servicepkgOrderEntity;
    }

    /**
     * Builds the request for follow-up scenes: openId from the order's user, client code from the
     * order's app code, template code from the enum. It returns null when no openId is found, and
     * callers check for that before sending.
     */
    private PushSubscribeMessageReqVo appletPushConfig(Long id, PushConfigEnum pushConfigEnum) {
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrdermapper.selectByPrimaryKey(id);
        //调用中心根据条件获取的openId
        String userId = getUserIdByOrderId(servicepkgOrderEntity.getId());
        String openId = wxAuthByCondition(userId);
        if (openId == null){
            return null;
        }
        //根据不同的推送场景生成不同内容
        PushSubscribeMessageReqVo pushSubscribeMessageReqVO = new PushSubscribeMessageReqVo();
        log.info("推送配置枚举入参:" + pushConfigEnum.toString());
        pushSubscribeMessageReqVO.setOpenId(openId);
        pushSubscribeMessageReqVO.setClientCode(getClientCode(servicepkgOrderEntity.getAppCode(),"weChatApplets"));
        pushSubscribeMessageReqVO.setTemplateCode(pushConfigEnum.getTemplateCode());
        // Three fields are filled, in order: the consulting doctor (the order's servicer name),
        // then the scene's hint and prompt content.
        Map<String, Map<String, Object>> data = new LinkedHashMap<>();
        //咨询医生
        Map<String, Object> doctorNameMap = new HashMap<>(1);
        doctorNameMap.put("value", servicepkgOrderEntity.getServicerName());
        data.put("咨询医生", doctorNameMap);
        //提示说明
        Map<String, Object> hintMap = new HashMap<>(1);
        hintMap.put("value", pushConfigEnum.getHint());
        data.put("提示说明", hintMap);

        //提示内容
        Map<String, Object> markMap = new HashMap<>(1);
        markMap.put("value", pushConfigEnum.getPromptContent());
        data.put("提示内容", markMap);

        pushSubscribeMessageReqVO.setData(data);
        log.info("小程序推送入参" + JSON.toJSONString(data));
        return pushSubscribeMessageReqVO;
    }

    /**
     * The data map is passed through unchanged. The openId is looked up before the order is loaded
     * for its app code, so a user with no authorization record costs no client-code lookup.
     */
    private PushSubscribeMessageReqVo getPushSubscribeMessageReqVo(Long id, Map data, String templateCode) {
        String userId = getUserIdByOrderId(id);
        log.info("userId:" + userId);
        String openId = wxAuthByCondition(userId);
        if (openId == null){
            log.info("openId为null");
            return null;
        }
        log.info("openId:" + openId);
        // The order is queried again here because getUserIdByOrderId does not return the entity.
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrdermapper.selectByPrimaryKey(id);
        PushSubscribeMessageReqVo pushSubscribeMessageReqVo = new PushSubscribeMessageReqVo();
        pushSubscribeMessageReqVo.setOpenId(openId);
        pushSubscribeMessageReqVo.setClientCode(getClientCode(servicepkgOrderEntity.getAppCode(),"weChatApplets"));
        pushSubscribeMessageReqVo.setTemplateCode(templateCode);
        pushSubscribeMessageReqVo.setData(data);
        return pushSubscribeMessageReqVo;
    }

    /**
     * 预约小程序提醒
     *
     * @param id 线下服务订单ID
     */
    @Override
    public void appointmentPush(Long id) {
        // Walks offline service order, then service-package service order, then service-package
        // order, to reach the user and app code.
        OfflineServiceOrderEntity offlineServiceOrderEntity = offlineServiceOrderMapper.selectByPrimaryKey(id);
        ServicepkgServiceOrderEntity servicepkgServiceOrderEntity =
            servicepkgServiceOrderMapper.selectByPrimaryKey(offlineServiceOrderEntity.getServicepkgServiceOrderId());
        ServicepkgOrderEntity servicepkgOrderEntity =
            servicepkgOrdermapper.selectByPrimaryKey(servicepkgServiceOrderEntity.getServicepkgOrderId());
        String userId = servicepkgOrderEntity.getUserId();
        // No openId ends the method before any message is built.
        String openId = this.wxAuthByCondition(userId);
        if (openId == null) {
            return;
        }
        log.info("得到小程序的openId:" + openId);
        PushSubscribeMessageReqVo pushSubscribeMessageReqVo = new PushSubscribeMessageReqVo();
        pushSubscribeMessageReqVo.setOpenId(openId);
        String appCode = servicepkgOrderEntity.getAppCode();

        pushSubscribeMessageReqVo.setClientCode(getClientCode(appCode, "weChatApplets"));
        // The appointment template code comes from configuration, not from a PushConfigEnum scene.
        pushSubscribeMessageReqVo.setTemplateCode(projProperties.getAppointmentSuccessful());
        log.info("小程序预约消息推送入参:" + pushSubscribeMessageReqVo.toString());
        Map<String, Map<String, Object>> data = new LinkedHashMap<>();
        Map<String, Object> patientNameMap = new HashMap<>();
        patientNameMap.put("value", servicepkgOrderEntity.getPatientName());
        data.put("就诊人", patientNameMap);
        Map<String, Object> serviceNameMap = new HashMap<>();
        // The appointment item is the service-package name, not the fixed service name used by the
        // order-based pushes.
        serviceNameMap.put("value", servicepkgOrderEntity.getServicepkgName());
        data.put("预约项目", serviceNameMap);
        // The appointment date string is parsed and then formatted with the same yyyy-MM-dd
        // pattern before being placed in the message.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = formatter.parse(offlineServiceOrderEntity.getAppointmentDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Map<String, Object> timeMap = new HashMap<>();
        timeMap.put("value", formatter.format(date));
        data.put("预约时间", timeMap);
        pushSubscribeMessageReqVo.setData(data);
        log.info("小程序预约成功消息推送" + pushSubscribeMessageReqVo.toString());
        // The push result is ignored; no appointment state is recorded.
        this.pushSubscribeMessage(pushSubscribeMessageReqVo);
    }
}
