/*
 * Sends SMS notifications to patients and doctors when service-package orders and follow-up plans
 * change state. Each public method loads the relevant order, either by primary key, through the
 * first service-info row of a follow-up plan order, or from a follow-up detail id via
 * FollowupPlanOrderDetailService. It then builds an AliSmsSendAuthCodeReqPhoneVo with a fixed
 * template code, an empty params map and the recipient's phone, plus a client code and a patient
 * or doctor sign code taken from the "sms" push configuration of the order's app code. Doctor
 * phones come from DoctorInfoClient, and doctor messages are skipped when it returns no data.
 * sendAuthCodeWithPhone posts the message; its result is only logged, so a failed send is never
 * reported to callers.
 */
package com.tormeria.health.management.server.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.doctoruser.api.pojo.base.dto.doctor.QueryDocBaseInfoDTO;
import com.doctoruser.api.pojo.base.vo.DocBaseInfoVo;
import com.tormeria.forward.client.feignclient.DoctorInfoClient;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.common.enums.ServicepkgServiceEnum;
import com.tormeria.health.management.server.common.properties.ProjProperties;
import com.tormeria.health.management.server.entity.FollowupPlanOrderDetailEntity;
import com.tormeria.health.management.server.entity.FollowupPlanOrderEntity;
import com.tormeria.health.management.server.entity.ServicepkgOrderEntity;
import com.tormeria.health.management.server.entity.ServicepkgOrderServiceInfoEntity;
import com.tormeria.health.management.server.mapper.FollowupPlanOrderDetailMapper;
import com.tormeria.health.management.server.mapper.FollowupPlanOrderMapper;
import com.tormeria.health.management.server.mapper.ServicepkgOrderMapper;
import com.tormeria.health.management.server.mapper.ServicepkgOrderServiceInfoMapper;
import com.tormeria.health.management.server.service.FollowupPlanOrderDetailService;
import com.tormeria.health.management.server.service.RemoteCallService;
import com.tormeria.health.management.server.service.ShortMessageService;
import com.tormeria.framework.utils.HttpKit;
import com.tormeria.health.management.server.vo.AliSmsSendAuthCodeReqPhoneVo;
import com.tormeria.health.management.server.vo.GetPushConfigurationResVo;
import com.tormeria.health.management.server.vo.SmsSendAuthCodeRsp;

import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Spring bean whose only fields are injected collaborators, so calls share no mutable state and
 * each public method is independent of call order.
 */
@Service
public class ShortMessageServiceImpl implements ShortMessageService {

    private final static Logger log = LoggerFactory.getLogger(ShortMessageServiceImpl.class);

    /**
     * Supplies the endpoint that sendAuthCodeWithPhone posts every message to.
     */
    @Autowired
    private ProjProperties projProperties;

    /**
     * Loads a service-package order by primary key; that order supplies the app code, patient
     * phone, servicer id and hospital id.
     */
    @Autowired
    private ServicepkgOrderMapper servicepkgOrderMapper;

    /**
     * Remote doctor-profile client used to turn a doctor id and organ id into the doctor's
     * telephone number.
     */
    @Autowired
    private DoctorInfoClient doctorCilent;

    /**
     * Returns the push configuration for an app code and channel type as a JSON string, which
     * getClientCode parses.
     */
    @Autowired
    private RemoteCallService remoteCallService;

    /**
     * Finds the follow-up-plan services inside a package order, and maps a follow-up plan order id
     * back to its package order rows.
     */
    @Autowired
    private ServicepkgOrderServiceInfoMapper servicepkgOrderServiceInfoMapper;

    /**
     * Read by getFollowupPlanOrderById to resolve a follow-up detail row by its id.
     */
    @Autowired
    private FollowupPlanOrderDetailMapper followupPlanOrderDetailMapper;

    /**
     * Read by getFollowupPlanOrderById to load the follow-up plan order that a detail row points
     * to.
     */
    @Autowired
    private FollowupPlanOrderMapper followupPlanOrderMapper;

    /**
     * Resolves a follow-up detail id to its plan order for form, healthEducation and formSubmit.
     */
    @Autowired
    private FollowupPlanOrderDetailService followupPlanOrderDetailService;

    //发送短信推送请求，失败时返回null
    private BaseResponse<SmsSendAuthCodeRsp> sendAuthCodeWithPhone(AliSmsSendAuthCodeReqPhoneVo aliSmsSendAuthCodeReqPhoneVO){
        // Serializes the request with fastjson and posts it as JSON to the configured URL. Any
        // exception from the post or the parse is logged and swallowed, so callers get null and,
        // since they only log the result, carry on normally.
        try {
            String body = HttpKit.jsonPost(projProperties.getShortMessagePushCalls(), JSON.toJSONString(aliSmsSendAuthCodeReqPhoneVO));
            // The class literal has no type argument, so the cast is unchecked and this parse does
            // not bind the data payload to SmsSendAuthCodeRsp.
            BaseResponse<SmsSendAuthCodeRsp> baseResponse = (BaseResponse)JSONObject.toJavaObject(JSONObject.parseObject(body),BaseResponse.class);
            log.info("baseResponse:{} ",baseResponse);
            return baseResponse;
        }catch (Exception e){
            log.error("sendAuthCodeWithPhone异常",e);
        }
        return null;
    }

    /**
     * Fetches the push configuration once per call. A null or empty reply yields a fresh vo with
     * every code null, so the message is still sent, just without client or sign code.
     */
    private GetPushConfigurationResVo getClientCode(String appCode,String type){
        String clientCodeString = remoteCallService.getPushConfiguration(appCode, type);
        if(StringUtils.isEmpty(clientCodeString)){
            return new GetPushConfigurationResVo();
        }else {
            // The configuration is non-empty here, so it is parsed and flattened into a new object
            // instead of being returned as parsed.
            log.info("短信推送配置返回值:{}"+clientCodeString);
            GetPushConfigurationResVo getPushConfigurationResVo = new GetPushConfigurationResVo();

            // Expects JSON shaped like
            // {"clientCode":"c","signCode":{"doctorCode":"d","patientCode":"p"}}. That example
            // yields clientCode c, doctorCode d and patientCode p on the returned vo.
            GetPushConfigurationResVo clientCodeObject = JSONObject.parseObject(clientCodeString, GetPushConfigurationResVo.class);
            log.info("从推送配置中获取短信的clientCode:{}"+ JSON.toJSONString(clientCodeObject));

            // A configuration without signCode makes getSignCode() return null, and this line then
            // throws before anything is sent.
            getPushConfigurationResVo.setDoctorCode(clientCodeObject.getSignCode().getDoctorCode());
            getPushConfigurationResVo.setPatientCode(clientCodeObject.getSignCode().getPatientCode());
            getPushConfigurationResVo.setClientCode(clientCodeObject.getClientCode());
            log.info("获取到的ClientCode-doctorCode-patientCode:{}"+JSON.toJSONString(getPushConfigurationResVo));
            return getPushConfigurationResVo;
        }
    }
    /**
     * 已支付_患者
     */
    @Override
    public void paidPatientSMSPush(Long id){
        // A missing order makes the getAppCode call below throw NullPointerException, so no SMS is
        // attempted.
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        log.info("servicepkgOrderEntity: "+JSON.toJSONString(servicepkgOrderEntity));
        //已支付短信推送对象
        AliSmsSendAuthCodeReqPhoneVo aliSmsSendAuthCodeReqPhoneVO = new AliSmsSendAuthCodeReqPhoneVo();
        aliSmsSendAuthCodeReqPhoneVO.setTemplateCode("jkgl_zfcg");
        // The configuration is fetched here and again two lines down, so each message costs two
        // remote configuration calls for the same app code.
        aliSmsSendAuthCodeReqPhoneVO.setSmsAppCode(getClientCode(servicepkgOrderEntity.getAppCode(),"sms").getClientCode());
        // The template gets no variables; the empty map with capacity 2 is sent as is.
        aliSmsSendAuthCodeReqPhoneVO.setParams(new HashMap<>(2));
        // The patient message goes to the phone stored on the package order, paired with the
        // patient sign code.
        aliSmsSendAuthCodeReqPhoneVO.setPhone(servicepkgOrderEntity.getPatientPhone());
        aliSmsSendAuthCodeReqPhoneVO.setSignCode(getClientCode(servicepkgOrderEntity.getAppCode(),"sms").getPatientCode());

        log.info("已支付患者短信aliSmsSendAuthCodeReqPhoneVO:{}"+JSON.toJSONString(aliSmsSendAuthCodeReqPhoneVO));
        BaseResponse< SmsSendAuthCodeRsp> smsSendPatient = sendAuthCodeWithPhone(aliSmsSendAuthCodeReqPhoneVO);
        log.info("smsSendPatient :{}",  smsSendPatient);
    }
    /**
     * 已支付_医生
     */
    @Override
    public void paidDoctorSMSPush(Long id){
        //根据id查询订单
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        // The order's servicer id is the doctor id and its hospital id is the organ id for the
        // profile lookup.
        QueryDocBaseInfoDTO queryDocBaseInfoDTO = new QueryDocBaseInfoDTO();
        queryDocBaseInfoDTO.setDoctorId(servicepkgOrderEntity.getServicerId());
        queryDocBaseInfoDTO.setOrganId(servicepkgOrderEntity.getHospitalId());
        //queryBaseInfoById
        BaseResponse<DocBaseInfoVo> docBaseInfoVoBase = doctorCilent.queryBaseInfoById(queryDocBaseInfoDTO);
        // A null data field means the doctor profile was not found, and in that case no doctor SMS
        // is sent at all.
        DocBaseInfoVo docBaseInfoVo = docBaseInfoVoBase.getData();
        //新增短信推送
        if(null != docBaseInfoVo){
            //已支付医生推送 定义短信实体
            AliSmsSendAuthCodeReqPhoneVo aliSmsSendAuthCodeReqDoctorPhoneVO = new AliSmsSendAuthCodeReqPhoneVo();
            // Client code and doctor sign code come from the same app-code configuration as the
            // patient messages; only the sign code differs.
            aliSmsSendAuthCodeReqDoctorPhoneVO.setSmsAppCode(getClientCode(servicepkgOrderEntity.getAppCode(),"sms").getClientCode());
            aliSmsSendAuthCodeReqDoctorPhoneVO.setParams(new HashMap<>(2));
            aliSmsSendAuthCodeReqDoctorPhoneVO.setPhone(docBaseInfoVo.getTelephone());
            aliSmsSendAuthCodeReqDoctorPhoneVO.setSignCode(getClientCode(servicepkgOrderEntity.getAppCode(),"sms").getDoctorCode());
            // The template is set last, but the order of the setters does not matter because
            // nothing is sent until every field is set.
            aliSmsSendAuthCodeReqDoctorPhoneVO.setTemplateCode("jkgl_dddsh");
            log.info("已支付医生短信入参:{}"+JSON.toJSONString(aliSmsSendAuthCodeReqDoctorPhoneVO));
            BaseResponse<SmsSendAuthCodeRsp> smsSendDoctorBaseResponse = sendAuthCodeWithPhone(aliSmsSendAuthCodeReqDoctorPhoneVO);
            // The first doctor message is sent for every paid order whose doctor was found,
            // whether or not it has follow-up services.
            log.info("已支付医生短信出参 :{}",  smsSendDoctorBaseResponse);

            //判断是否含有随访服务
            Integer type = ServicepkgServiceEnum.FOLLOWUP_PLAN.getValue();

            //新增服务包医生短信发送
            List<ServicepkgOrderServiceInfoEntity> servicepkgOrderServiceList
                    = servicepkgOrderServiceInfoMapper.selectServicepkgOrderServiceByIdAndType(id,type);

            //判断集合是否为空
            if (!CollectionUtils.isEmpty(servicepkgOrderServiceList)) {
                //设置短信模板编码
                aliSmsSendAuthCodeReqDoctorPhoneVO.setTemplateCode("sfjh_confirm");
                // The same request object is reused with only the template swapped, so the second
                // SMS goes to the same doctor phone with the same codes. It is sent only when the
                // order holds at least one follow-up-plan service row.
                log.info("随访下单医生短信入参:{}"+JSON.toJSONString(aliSmsSendAuthCodeReqDoctorPhoneVO));
                //调用短信发送方法
                BaseResponse<SmsSendAuthCodeRsp> smsSendDoctor = sendAuthCodeWithPhone(aliSmsSendAuthCodeReqDoctorPhoneVO);
                log.info("随访下单医生短信出参 :{}",  smsSendDoctor);
            }
        }
    }

    /**
     * 审核通过_患者
     */
    @Override
    public void reviewPassedPatientSMSPush(Long id){
        //根据id查询订单
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        //定义短信实体
        AliSmsSendAuthCodeReqPhoneVo aliSmsSendAuthCodeReqPhoneVO = new AliSmsSendAuthCodeReqPhoneVo();
        // Same shape as paidPatientSMSPush, differing only in template code and log text;
        // recipient and codes come from the package order.
        aliSmsSendAuthCodeReqPhoneVO.setTemplateCode("jkgl_shwc");
        aliSmsSendAuthCodeReqPhoneVO.setSmsAppCode(getClientCode(servicepkgOrderEntity.getAppCode(),"sms").getClientCode());
        aliSmsSendAuthCodeReqPhoneVO.setParams(new HashMap<>(2));
        aliSmsSendAuthCodeReqPhoneVO.setPhone(servicepkgOrderEntity.getPatientPhone());
        aliSmsSendAuthCodeReqPhoneVO.setSignCode(getClientCode(servicepkgOrderEntity.getAppCode(),"sms").getPatientCode());
        log.info("审核通过患者短信推送aliSmsSendAuthCodeReqPhoneVO :{}" + JSON.toJSONString(aliSmsSendAuthCodeReqPhoneVO));
        BaseResponse<SmsSendAuthCodeRsp> smsSendAuthCodeRspBaseResponse = sendAuthCodeWithPhone(aliSmsSendAuthCodeReqPhoneVO);
        log.info("审核通过患者短信推送smsSendAuthCodeRspBaseResponse :{}",  smsSendAuthCodeRspBaseResponse);
    }

    /**
     * 退款发起成功之后_患者
     */
    @Override
    public void refundPatientSMSPush(Long id){
        //根据id查询订单
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        //定义短信实体
        AliSmsSendAuthCodeReqPhoneVo aliSmsSendAuthCodeReqPhoneVO = new AliSmsSendAuthCodeReqPhoneVo();
        // Patient message with a different template; a missing order throws before the send, as in
        // the other patient methods.
        aliSmsSendAuthCodeReqPhoneVO.setTemplateCode("jkgl_ddytk");
        aliSmsSendAuthCodeReqPhoneVO.setSmsAppCode(getClientCode(servicepkgOrderEntity.getAppCode(),"sms").getClientCode());
        aliSmsSendAuthCodeReqPhoneVO.setParams(new HashMap<>(2));
        aliSmsSendAuthCodeReqPhoneVO.setPhone(servicepkgOrderEntity.getPatientPhone());
        aliSmsSendAuthCodeReqPhoneVO.setSignCode(getClientCode(servicepkgOrderEntity.getAppCode(),"sms").getPatientCode());
        log.info("退款发起成功之后患者短信推送aliSmsSendAuthCodeReqPhoneVO:{}"+JSON.toJSONString(aliSmsSendAuthCodeReqPhoneVO));
        BaseResponse<SmsSendAuthCodeRsp> smsSendPatientResponse = sendAuthCodeWithPhone(aliSmsSendAuthCodeReqPhoneVO);
        log.info("退款发起成功之后患者短信推送smsSendAuthCodeRspBaseResponse :{}",  smsSendPatientResponse);
    }

    /**
     * 申请退款_医生
     */
    @Override
    public void applicationRefundDoctorSMSPush(Long id){
        //根据id查询订单
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        // Doctor recipient resolved the same way as in paidDoctorSMSPush, from the order's
        // servicer id and hospital id.
        QueryDocBaseInfoDTO queryDocBaseInfoDTO = new QueryDocBaseInfoDTO();
        queryDocBaseInfoDTO.setDoctorId(servicepkgOrderEntity.getServicerId());
        queryDocBaseInfoDTO.setOrganId(servicepkgOrderEntity.getHospitalId());
        //queryBaseInfoById
        BaseResponse<DocBaseInfoVo> docBaseInfoVoBase = doctorCilent.queryBaseInfoById(queryDocBaseInfoDTO);
        DocBaseInfoVo docBaseInfoVo = docBaseInfoVoBase.getData();
        // A missing doctor profile silently skips the message, with nothing logged.
        if(null != docBaseInfoVo) {
            AliSmsSendAuthCodeReqPhoneVo aliSmsSendAuthCodeReqDoctorPhoneVO = new AliSmsSendAuthCodeReqPhoneVo();
            // Only this single doctor template is sent; unlike the paid case, there is no extra
            // follow-up message.
            aliSmsSendAuthCodeReqDoctorPhoneVO.setTemplateCode("jkgl_tksqfs");
            aliSmsSendAuthCodeReqDoctorPhoneVO.setSmsAppCode(getClientCode(servicepkgOrderEntity.getAppCode(),"sms").getClientCode());
            aliSmsSendAuthCodeReqDoctorPhoneVO.setParams(new HashMap<>(2));
            aliSmsSendAuthCodeReqDoctorPhoneVO.setPhone(docBaseInfoVo.getTelephone());
            aliSmsSendAuthCodeReqDoctorPhoneVO.setSignCode(getClientCode(servicepkgOrderEntity.getAppCode(),"sms").getDoctorCode());
            log.info("医生端申请退款短信aliSmsSendAuthCodeReqDoctorPhoneVO:{}"+JSON.toJSONString(aliSmsSendAuthCodeReqDoctorPhoneVO));
            BaseResponse<SmsSendAuthCodeRsp> smsSendDoctorBaseResponse = sendAuthCodeWithPhone(aliSmsSendAuthCodeReqDoctorPhoneVO);
            log.info("医生端申请退款短信smsSendDoctorBaseResponse :{}",  smsSendDoctorBaseResponse);
        }
    }
    /**
     * 申请退款_患者
     */
    @Override
    public void applicationRefundPatientSMSPush(Long id){
        //根据id查询订单
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        //定义短信实体
        AliSmsSendAuthCodeReqPhoneVo aliSmsSendAuthCodeReqPhoneVO = new AliSmsSendAuthCodeReqPhoneVo();
        // Patient message for this event, built from the package order's app code and patient
        // phone.
        aliSmsSendAuthCodeReqPhoneVO.setTemplateCode("jkgl_sqtk");
        aliSmsSendAuthCodeReqPhoneVO.setSmsAppCode(getClientCode(servicepkgOrderEntity.getAppCode(),"sms").getClientCode());
        aliSmsSendAuthCodeReqPhoneVO.setParams(new HashMap<>(2));
        aliSmsSendAuthCodeReqPhoneVO.setPhone(servicepkgOrderEntity.getPatientPhone());
        aliSmsSendAuthCodeReqPhoneVO.setSignCode(getClientCode(servicepkgOrderEntity.getAppCode(),"sms").getPatientCode());
        log.info("患者端发起退款短信推送aliSmsSendAuthCodeReqPhoneVO:{}"+JSON.toJSONString(aliSmsSendAuthCodeReqPhoneVO));
        BaseResponse<SmsSendAuthCodeRsp> smsSendPatient = sendAuthCodeWithPhone(aliSmsSendAuthCodeReqPhoneVO);
        log.info("smsSendPatient :{}",  smsSendPatient);
    }

    /**
     * 取消_患者
     */
    @Override
    public void cancelPatientPatientSMSPush(Long id){
        //根据id查询订单
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        //定义短信实体
        AliSmsSendAuthCodeReqPhoneVo aliSmsSendAuthCodeReqPhoneVO = new AliSmsSendAuthCodeReqPhoneVo();
        // Patient message for this event; the fields are filled in the same order as in the other
        // patient methods.
        aliSmsSendAuthCodeReqPhoneVO.setTemplateCode("jkgl_ddyqx");
        aliSmsSendAuthCodeReqPhoneVO.setSmsAppCode(getClientCode(servicepkgOrderEntity.getAppCode(),"sms").getClientCode());
        aliSmsSendAuthCodeReqPhoneVO.setParams(new HashMap<>(2));
        aliSmsSendAuthCodeReqPhoneVO.setPhone(servicepkgOrderEntity.getPatientPhone());
        aliSmsSendAuthCodeReqPhoneVO.setSignCode(getClientCode(servicepkgOrderEntity.getAppCode(),"sms").getPatientCode());
        log.info("患者取消订单，短信通知aliSmsSendAuthCodeReqPhoneVO:{}"+JSON.toJSONString(aliSmsSendAuthCodeReqPhoneVO));
        BaseResponse<SmsSendAuthCodeRsp> smsSendPatient = sendAuthCodeWithPhone(aliSmsSendAuthCodeReqPhoneVO);
        log.info("患者取消订单，短信通知smsSendPatient:{}",  smsSendPatient);
    }

    /**
     * 已过期_患者
     */
    @Override
    public void expiredPatientPatientSMSPush(Long id){
        //根据id查询订单
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        //定义短信实体
        AliSmsSendAuthCodeReqPhoneVo aliSmsSendAuthCodeReqPhoneVO = new AliSmsSendAuthCodeReqPhoneVo();
        // Unlike most methods, the request is not logged before sending; only the response is
        // logged afterwards.
        aliSmsSendAuthCodeReqPhoneVO.setTemplateCode("jkgl_ddgq");
        aliSmsSendAuthCodeReqPhoneVO.setSmsAppCode(getClientCode(servicepkgOrderEntity.getAppCode(),"sms").getClientCode());
        aliSmsSendAuthCodeReqPhoneVO.setParams(new HashMap<>(2));
        aliSmsSendAuthCodeReqPhoneVO.setPhone(servicepkgOrderEntity.getPatientPhone());
        aliSmsSendAuthCodeReqPhoneVO.setSignCode(getClientCode(servicepkgOrderEntity.getAppCode(),"sms").getPatientCode());
        BaseResponse<SmsSendAuthCodeRsp> smsSendPatient = sendAuthCodeWithPhone(aliSmsSendAuthCodeReqPhoneVO);
        log.info("已过期患者短信推送smsSendPatient :{}",  smsSendPatient);
    }

    /**
     * 医生开始随访_患者
     */
    @Override
    public void doctorStartFollowupForPatient(String id){
        //获取所有订单内容serviceInfo
        List<ServicepkgOrderServiceInfoEntity> servicepkgOrderServiceInfoList = servicepkgOrderServiceInfoMapper.selectByFollowupPlanOrderId(id);
        // toString on a null list would throw here, before the send.
        log.info("服务包订单服务详情集合:" + servicepkgOrderServiceInfoList.toString());
        // Only the first service-info row is used, so all rows are taken to belong to one package
        // order. An empty list throws IndexOutOfBoundsException and no SMS is sent.
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(servicepkgOrderServiceInfoList.get(0).getServicepkgOrderId());

        AliSmsSendAuthCodeReqPhoneVo aliSmsSendAuthCodeReqPhoneVO = new AliSmsSendAuthCodeReqPhoneVo();
        aliSmsSendAuthCodeReqPhoneVO.setSmsAppCode(getClientCode(servicepkgOrderEntity.getAppCode(),"sms").getClientCode());
        aliSmsSendAuthCodeReqPhoneVO.setTemplateCode("sfjh_start");
        aliSmsSendAuthCodeReqPhoneVO.setParams(new HashMap<>(2));
        aliSmsSendAuthCodeReqPhoneVO.setPhone(servicepkgOrderEntity.getPatientPhone());
        aliSmsSendAuthCodeReqPhoneVO.setSignCode(getClientCode(servicepkgOrderEntity.getAppCode(),"sms").getPatientCode());
        //入参
        log.info("医生开始随访 短信推送 入参:{}"+JSON.toJSONString(aliSmsSendAuthCodeReqPhoneVO));
        BaseResponse<SmsSendAuthCodeRsp> smsSendPatient = sendAuthCodeWithPhone(aliSmsSendAuthCodeReqPhoneVO);
        log.info("随访开始患者短信推送 :{}",  smsSendPatient);
    }

    /**
     * 随访结束_患者
     */
    @Override
    public void endFollowupForPatient(String id){
        //获取所有订单内容serviceInfo
        List<ServicepkgOrderServiceInfoEntity> servicepkgOrderServiceInfoList = servicepkgOrderServiceInfoMapper.selectByFollowupPlanOrderId(id);
        // As in doctorStartFollowupForPatient, the package order comes from the first row, and an
        // empty list throws before any send.
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(servicepkgOrderServiceInfoList.get(0).getServicepkgOrderId());

        AliSmsSendAuthCodeReqPhoneVo aliSmsSendAuthCodeReqPhoneVO = new AliSmsSendAuthCodeReqPhoneVo();
        aliSmsSendAuthCodeReqPhoneVO.setSmsAppCode(getClientCode(servicepkgOrderEntity.getAppCode(),"sms").getClientCode());
        aliSmsSendAuthCodeReqPhoneVO.setTemplateCode("sfjh_end");
        aliSmsSendAuthCodeReqPhoneVO.setParams(new HashMap<>(2));
        aliSmsSendAuthCodeReqPhoneVO.setPhone(servicepkgOrderEntity.getPatientPhone());
        aliSmsSendAuthCodeReqPhoneVO.setSignCode(getClientCode(servicepkgOrderEntity.getAppCode(),"sms").getPatientCode());
        log.info("随访结束短信入参：{}",JSON.toJSONString(aliSmsSendAuthCodeReqPhoneVO));
        BaseResponse<SmsSendAuthCodeRsp> smsSendPatient = sendAuthCodeWithPhone(aliSmsSendAuthCodeReqPhoneVO);
        log.info("随访结束短信推送:{}",  smsSendPatient);
    }

    /**
     * 表单_患者
     */
    @Override
    public void form(String id){
        //获取订单
        FollowupPlanOrderEntity followupPlanOrderEntity = followupPlanOrderDetailService.getFollowupPlanOrderByDetailId(id);

        // App code and patient phone come from the follow-up plan order, not from a
        // service-package order.
        AliSmsSendAuthCodeReqPhoneVo aliSmsSendAuthCodeReqPhoneVO = new AliSmsSendAuthCodeReqPhoneVo();
        aliSmsSendAuthCodeReqPhoneVO.setSmsAppCode(getClientCode(followupPlanOrderEntity.getAppCode(),"sms").getClientCode());
        aliSmsSendAuthCodeReqPhoneVO.setTemplateCode("sfbd_wait");
        aliSmsSendAuthCodeReqPhoneVO.setParams(new HashMap<>(2));
        aliSmsSendAuthCodeReqPhoneVO.setPhone(followupPlanOrderEntity.getPatientPhone());
        aliSmsSendAuthCodeReqPhoneVO.setSignCode(getClientCode(followupPlanOrderEntity.getAppCode(),"sms").getPatientCode());
        log.info("表单推送短信入参：{}",JSON.toJSONString(aliSmsSendAuthCodeReqPhoneVO));
        BaseResponse<SmsSendAuthCodeRsp> smsSendPatient = sendAuthCodeWithPhone(aliSmsSendAuthCodeReqPhoneVO);
        log.info("表单短信推送:{}",  smsSendPatient);
    }

    /**
     * 健康宣教_推送患者
     */
    @Override
    public void healthEducation(String id){

        //获取订单
        FollowupPlanOrderEntity followupPlanOrderEntity = followupPlanOrderDetailService.getFollowupPlanOrderByDetailId(id);

        // Built exactly like form except for the template code; the recipient is the follow-up
        // plan order's patient phone.
        AliSmsSendAuthCodeReqPhoneVo aliSmsSendAuthCodeReqPhoneVO = new AliSmsSendAuthCodeReqPhoneVo();
        aliSmsSendAuthCodeReqPhoneVO.setSmsAppCode(getClientCode(followupPlanOrderEntity.getAppCode(),"sms").getClientCode());
        aliSmsSendAuthCodeReqPhoneVO.setTemplateCode("jkxj");
        aliSmsSendAuthCodeReqPhoneVO.setParams(new HashMap<>(2));
        aliSmsSendAuthCodeReqPhoneVO.setPhone(followupPlanOrderEntity.getPatientPhone());
        aliSmsSendAuthCodeReqPhoneVO.setSignCode(getClientCode(followupPlanOrderEntity.getAppCode(),"sms").getPatientCode());
        log.info("健康宣教短信入参：{}",JSON.toJSONString(aliSmsSendAuthCodeReqPhoneVO));
        BaseResponse<SmsSendAuthCodeRsp> smsSendPatient = sendAuthCodeWithPhone(aliSmsSendAuthCodeReqPhoneVO);
        log.info("健康宣教短信推送:{}",  smsSendPatient);
    }

    /**
     * 提交表单_医生
     */
    @Override
    public void formSubmit(String followupPlanOrderDetailId){
        //获取订单
        FollowupPlanOrderEntity followupPlanOrderEntity = followupPlanOrderDetailService.getFollowupPlanOrderByDetailId(followupPlanOrderDetailId);

        // The doctor is identified by the follow-up plan order's doctor id and hospital id, not by
        // a package order's servicer id.
        QueryDocBaseInfoDTO queryDocBaseInfoDTO = new QueryDocBaseInfoDTO();
        queryDocBaseInfoDTO.setDoctorId(followupPlanOrderEntity.getDoctorId());
        queryDocBaseInfoDTO.setOrganId(followupPlanOrderEntity.getHospitalId());
        //queryBaseInfoById
        BaseResponse<DocBaseInfoVo> docBaseInfoVoBase = doctorCilent.queryBaseInfoById(queryDocBaseInfoDTO);
        DocBaseInfoVo docBaseInfoVo = docBaseInfoVoBase.getData();
        //新增短信推送
        if(null != docBaseInfoVo){
            // Only sent when the doctor profile lookup returned data, with the doctor sign code
            // from the plan order's app-code configuration.
            AliSmsSendAuthCodeReqPhoneVo aliSmsSendAuthCodeReqDoctorPhoneVO = new AliSmsSendAuthCodeReqPhoneVo();
            aliSmsSendAuthCodeReqDoctorPhoneVO.setTemplateCode("sfjh_submit");
            aliSmsSendAuthCodeReqDoctorPhoneVO.setSmsAppCode(getClientCode(followupPlanOrderEntity.getAppCode(),"sms").getClientCode());
            aliSmsSendAuthCodeReqDoctorPhoneVO.setParams(new HashMap<>(2));
            aliSmsSendAuthCodeReqDoctorPhoneVO.setPhone(docBaseInfoVo.getTelephone());
            aliSmsSendAuthCodeReqDoctorPhoneVO.setSignCode(getClientCode(followupPlanOrderEntity.getAppCode(),"sms").getDoctorCode());
            // The request is logged through its own toString rather than as JSON, unlike the other
            // methods.
            log.info("患者提交表单医生端短信aliSmsSendAuthCodeReqDoctorPhoneVO:" +  aliSmsSendAuthCodeReqDoctorPhoneVO.toString());
            BaseResponse<SmsSendAuthCodeRsp> smsSendDoctorBaseResponse = sendAuthCodeWithPhone(aliSmsSendAuthCodeReqDoctorPhoneVO);
            log.info("患者提交表单医生端短信推送成功smsSendDoctorBaseResponse :{}",  smsSendDoctorBaseResponse);
        }
    }

    /**
     * 获取随访订单
     */
    private FollowupPlanOrderEntity getFollowupPlanOrderById(String id){
        // Two equality lookups in sequence. setEntity turns the non-null fields of the probe
        // entity, here only the id, into WHERE conditions, so the first query matches the detail
        // row with that id.
        QueryWrapper<FollowupPlanOrderDetailEntity> queryWrapper = new QueryWrapper<>();
        FollowupPlanOrderDetailEntity followupPlanOrderDetailEntity = new FollowupPlanOrderDetailEntity();
        followupPlanOrderDetailEntity.setId(id);
        queryWrapper.setEntity(followupPlanOrderDetailEntity);
        // selectOne expects at most one row. If no detail matches, followupPlanOrderDetail is null
        // and the next lookup throws.
        FollowupPlanOrderDetailEntity followupPlanOrderDetail = followupPlanOrderDetailMapper.selectOne(queryWrapper);
        log.info("随访订单详情:{}",followupPlanOrderDetail);
        QueryWrapper<FollowupPlanOrderEntity> queryWrapper1 = new QueryWrapper<>();
        FollowupPlanOrderEntity followupPlanOrder = new FollowupPlanOrderEntity();
        // The detail's followupOrderId links it to its parent plan order, which is then fetched
        // with the same entity-probe pattern and returned, possibly null.
        followupPlanOrder.setId(followupPlanOrderDetail.getFollowupOrderId());
        queryWrapper1.setEntity(followupPlanOrder);
        FollowupPlanOrderEntity followupPlanOrderEntity = followupPlanOrderMapper.selectOne(queryWrapper1);
        log.info("随访订单:{}",followupPlanOrderEntity);
        return followupPlanOrderEntity;
    }
}
