/*
 * Runs the order life cycle of health service packages. createServicepkgOrder copies the patient
 * card and the package into an order row, turns each package service into an order-service row and
 * builds follow-up plan orders. servicepkgInfoOrderPay sends a signed payment request. The pay and
 * refund callbacks verify signed notifications, write bill rows and advance the order status.
 * Review, refund and cancel methods change the status by orderSeq, delayed RabbitMQ messages carry
 * order id and status for timeouts, and notifications run on the shared TaskExecutor after the
 * writes. The remaining methods build list, detail and health card views.
 */
package com.tormeria.health.management.server.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.doctoruser.api.pojo.base.dto.doctor.QueryPersonnelInfoReq;
import com.doctoruser.api.pojo.base.vo.doctor.PersonnelInfo;
import com.tormeria.card.client.PatientMedicalRecordClient;
import com.tormeria.card.common.vo.PatientMedicalRecordDetailVO;
import com.tormeria.client.DataScopeClient;
import com.tormeria.common.pojo.vo.UserLastLoginDeviceReqVo;
import com.tormeria.common.pojo.vo.UserLastLoginDeviceRespVo;
import com.tormeria.common.pojo.vo.card.CardDetailQueryReqVO;
import com.tormeria.common.pojo.vo.card.CardDetailRespVO;
import com.tormeria.forward.client.feignclient.DoctorInfoClient;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.utils.DateTimeUtil;
import com.tormeria.framework.utils.HttpKit;
import com.tormeria.framework.utils.IdCardUtil;
import com.tormeria.framework.utils.UUIDUtils;
import com.tormeria.health.management.common.vo.PatientOnlineOutpatientCardReqVo;
import com.tormeria.health.management.common.vo.PatientOnlineOutpatientCardResVo;
import com.tormeria.health.management.server.common.enums.ChannelEnum;
import com.tormeria.health.management.server.common.enums.FollowupOrderPushStatusEnum;
import com.tormeria.health.management.server.common.enums.FollowupStatusEnum;
import com.tormeria.health.management.server.common.enums.OnlinepatientAdmStatusEnum;
import com.tormeria.health.management.server.common.enums.RefundOperatorEnum;
import com.tormeria.health.management.server.common.enums.ServicePkgOrderStatusEnum;
import com.tormeria.health.management.server.common.enums.ServicepkgServiceEnum;
import com.tormeria.health.management.server.common.enums.ServicepkgValidPeriodUnitEnum;
import com.tormeria.health.management.server.common.exception.OrderRefundException;
import com.tormeria.health.management.server.common.exception.ServicepkgInfoException;
import com.tormeria.health.management.server.common.properties.ProjProperties;
import com.tormeria.health.management.server.dto.QwPushTemplateReqDTO;
import com.tormeria.health.management.server.entity.FollowupPlanDetailEntity;
import com.tormeria.health.management.server.entity.FollowupPlanEntity;
import com.tormeria.health.management.server.entity.FollowupPlanOrderDetailEntity;
import com.tormeria.health.management.server.entity.FollowupPlanOrderEntity;
import com.tormeria.health.management.server.entity.InquiryMchCodeEntity;
import com.tormeria.health.management.server.entity.OfflineServiceOrderEntity;
import com.tormeria.health.management.server.entity.ServiceMerchantConfigEntity;
import com.tormeria.health.management.server.entity.ServicePayBillEntity;
import com.tormeria.health.management.server.entity.ServicepkgInfoEntity;
import com.tormeria.health.management.server.entity.ServicepkgOrderEntity;
import com.tormeria.health.management.server.entity.ServicepkgOrderServiceInfoEntity;
import com.tormeria.health.management.server.entity.ServicepkgServiceEntity;
import com.tormeria.health.management.server.mapper.FollowupPlanDetailMapper;
import com.tormeria.health.management.server.mapper.FollowupPlanMapper;
import com.tormeria.health.management.server.mapper.FollowupPlanOrderDetailMapper;
import com.tormeria.health.management.server.mapper.FollowupPlanOrderMapper;
import com.tormeria.health.management.server.mapper.InquiryMchCodeMapper;
import com.tormeria.health.management.server.mapper.OfflineServiceOrderMapper;
import com.tormeria.health.management.server.mapper.ServiceMerchantConfigMapper;
import com.tormeria.health.management.server.mapper.ServicePayBillMapper;
import com.tormeria.health.management.server.mapper.ServicepkgInfoMapper;
import com.tormeria.health.management.server.mapper.ServicepkgOrderMapper;
import com.tormeria.health.management.server.mapper.ServicepkgOrderServiceInfoMapper;
import com.tormeria.health.management.server.mapper.ServicepkgServiceMapper;
import com.tormeria.health.management.server.service.GoeasyService;
import com.tormeria.health.management.server.service.PushService;
import com.tormeria.health.management.server.service.RemoteCallService;
import com.tormeria.health.management.server.service.ServicepkgInfoOrderService;
import com.tormeria.health.management.server.service.ShortMessageService;
import com.tormeria.health.management.server.service.SmallProgramPushService;
import com.tormeria.health.management.server.service.UmAndroidPushService;
import com.tormeria.health.management.server.service.UmIosPushService;
import com.tormeria.health.management.server.util.PinYinUtils;
import com.tormeria.health.management.server.util.RabbitMqUtils;
import com.tormeria.health.management.server.util.SignUtil;
import com.tormeria.health.management.server.util.SnowflakeIdWorker;
import com.tormeria.health.management.server.vo.BillListReqVo;
import com.tormeria.health.management.server.vo.BillReqVo;
import com.tormeria.health.management.server.vo.BillResVo;
import com.tormeria.health.management.server.vo.CustomServiceVO;
import com.tormeria.health.management.server.vo.DoctorReviewPassOrderByOrderSeqReqVo;
import com.tormeria.health.management.server.vo.DoctorServicepkgOrdeHistoryListReqVo;
import com.tormeria.health.management.server.vo.DoctorServicepkgOrdeListReqVo;
import com.tormeria.health.management.server.vo.DoctorServicepkgOrdeListResVo;
import com.tormeria.health.management.server.vo.FollowupPlanOrderVo;
import com.tormeria.health.management.server.vo.HealthEducationVo;
import com.tormeria.health.management.server.vo.HealthServiceCardDetailVo;
import com.tormeria.health.management.server.vo.HealthServiceCardResVo;
import com.tormeria.health.management.server.vo.MgrOrderListVo;
import com.tormeria.health.management.server.vo.MgrServicepkgInfoOrderDetailsResVo;
import com.tormeria.health.management.server.vo.MgrServicepkgInfoOrderListResVo;
import com.tormeria.health.management.server.vo.MgrServicepkgInfoOrderReqVo;
import com.tormeria.health.management.server.vo.OfflineServiceVo;
import com.tormeria.health.management.server.vo.OnlineInquiryVo;
import com.tormeria.health.management.server.vo.OrderPayCallback;
import com.tormeria.health.management.server.vo.PatientCancelOrder;
import com.tormeria.health.management.server.vo.PatientServicepkgOrderListReqVo;
import com.tormeria.health.management.server.vo.PatientServicepkgOrderListResVo;
import com.tormeria.health.management.server.vo.PatientServicepkgOrderSummaryResVo;
import com.tormeria.health.management.server.vo.PayDetailResVo;
import com.tormeria.health.management.server.vo.PayNotifyAggregationVo;
import com.tormeria.health.management.server.vo.QueryMgrOrderTotalVo;
import com.tormeria.health.management.server.vo.RefundNotifyRestVo;
import com.tormeria.health.management.server.vo.RequestCreateOrderVo;
import com.tormeria.health.management.server.vo.RequestRefundOrderReqVo;
import com.tormeria.health.management.server.vo.ResponseNotifyRestVo;
import com.tormeria.health.management.server.vo.ReviewPassOrderByOrderSeqReqVo;
import com.tormeria.health.management.server.vo.SaveFollowupPlanOrderVo;
import com.tormeria.health.management.server.vo.ServicepkgInfoOrderPayReqVo;
import com.tormeria.health.management.server.vo.ServicepkgInfoVoForRabbitmq;
import com.tormeria.health.management.server.vo.ServicepkgOrderDetailResVo;
import com.tormeria.health.management.server.vo.ServicepkgOrderRefundReqVo;
import com.tormeria.health.management.server.vo.ServicepkgOrderReqVo;
import com.tormeria.health.management.server.vo.ServicepkgOrderResVo;
import com.tormeria.health.management.server.vo.ServicepkgOrderServiceCountVo;
import com.tormeria.health.management.server.vo.ServicepkgOrderServiceVo;
import com.tormeria.health.management.server.vo.ServicepkgOrderSummaryServiceVo;
import com.tormeria.health.management.server.vo.ServicepkgPaySuccessResVo;
import com.tormeria.health.management.server.vo.ServicepkgRefundRequestVo;
import com.tormeria.health.management.server.vo.ServicepkgServiceInfoVo;
import com.tormeria.health.management.server.vo.TelephoneInquiryVo;
import com.tormeria.health.management.server.vo.UseRecordVo;
import com.tormeria.onlineoutpatient.cilent.OrderCilent;
import com.tormeria.onlineoutpatient.common.vo.order.OnlineOutPatientUseRecordVo;
import com.tormeria.usercenter.client.CardClient;
import com.tormeria.usercenter.client.UserClient;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.task.TaskExecutor;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * Spring singleton that holds only injected collaborators and constants, so one instance serves
 * all concurrent requests and per-request state lives in locals and in the entities each method
 * loads. Methods that notify users first write the order, then hand push, SMS and message work to
 * taskExecutor. Those tasks re-read rows by id or orderSeq, so they see whatever is committed when
 * they run.
 */
@Service
public class ServicepkgInfoOrderServiceImpl implements ServicepkgInfoOrderService {

    private static final Logger log = LoggerFactory.getLogger(ServicepkgInfoOrderServiceImpl.class);
    /**
     * Affected-row count a single successful insert must report;
     * saveFollowupPlanOrderAndOrderDetail compares each insert result with it and treats any other
     * value as a failed insert.
     */
    private static final int ROW_NUMBER = 1;
    private static final Integer LESS = -1;
    /**
     * Prefix of the data-scope key used in getMgrServicepkgInfoOrderList: the requesting user id
     * is appended, so user id 42 is looked up under the key JKGLDD_42.
     */
    private static final String HEALTH_MANAGEMENT_ORDER = "JKGLDD_";
    /**
     * Status values reported by the online consultation order client.
     * getMgrServicepkgInfoOrderDetailsById lists a consultation as a use record only when its
     * status is 7, 8 or 9, so consultations still running are left out.
     */
    public static final int ONLINEOUTAPTIENT_NOEMAL_END = 7;//在线问诊问诊完成
    public static final int ONLINEOUTAPTIENT_TIMEOUT_END = 8;//在线问诊超时未响应
    public static final int ONLINEOUTAPTIENT_DOCTOR_END = 9;//在线问诊医生取消

    @Autowired
    private CardClient cardClient;
    @Autowired
    private ServicepkgInfoMapper servicepkgInfoMapper;
    @Autowired
    private ServicepkgOrderMapper servicepkgOrderMapper;
    @Resource
    private ProjProperties projProperties;
    @Autowired
    private RemoteCallService remoteCallService;
    @Autowired
    private PatientMedicalRecordClient patientMedicalRecordClient;
    @Autowired
    private ServicepkgServiceMapper servicepkgServiceMapper;
    /**
     * Expected value of the gateway's returnCode and resultCode, and also the string that the pay
     * and refund callbacks return to acknowledge a notification.
     */
    private static final String RETURNCODE = "SUCCESS";
    @Autowired
    private ServicepkgOrderServiceInfoMapper servicepkgOrderServiceInfoMapper;
    /**
     * Used only through RabbitMqUtils.senderDelayedOrderOutTradeNo, to send delayed JSON messages
     * made of an order id and a status.
     */
    @Autowired
    private RabbitTemplate rabbitTemplate;
    @Autowired
    private DoctorInfoClient doctorCilent;
    /**
     * Answers with the hospital id scope of a management user, keyed by JKGLDD_ plus the user id;
     * see getMgrServicepkgInfoOrderList.
     */
    @Autowired
    private DataScopeClient dataScopeClient;
    /**
     * Runs every notification task and the deferred send call. Tasks execute on other threads
     * while or after the request method finishes, so they cannot rely on the caller's transaction
     * and re-read rows from the database.
     */
    @Autowired
    private TaskExecutor taskExecutor;
    /**
     * Supplies the orderSeq of new orders and the id of refund bill rows, each a unique numeric id
     * turned into a string.
     */
    @Autowired
    private SnowflakeIdWorker snowflakeIdWorker;
    @Autowired
    private OfflineServiceOrderMapper offlineServiceOrderMapper;
    /**
     * Online consultation client; getByServicepkgOrderId returns the consultations booked against
     * one package order, used for management use records and for the health card's online status.
     */
    @Autowired
    private OrderCilent orderCilent;
    /**
     * Delay handed to RabbitMqUtils for unpaid orders. It agrees with the 30 minutes added to
     * createTime in createServicepkgOrder and in the list and detail views, but those are written
     * separately, so changing one does not change the others.
     */
    private static final Integer ORDER_EXPIRE_PAY_TIME = 1800;  //服务包支付超时时间半小时
    /**
     * Delay for paid orders waiting for review. getServicepkgOrderDetail separately adds 24 hours
     * to payTime for the displayed deadline, so the two values have to be changed together.
     */
    private static final Integer ORDER_EXPIRE_REVIEW_TIME = 86400; //服务包审核超时时间24小时


    /**
     * Divisor that turns a millisecond difference into whole days; long division truncates toward
     * zero, so 3 days and 23 hours count as 3 days.
     */
    private static final Integer ONE_DAY = 86400000; //一天的毫秒数
    /**
     * A health card whose truncated day count is above this value gets VALID as expiredComing.
     * Three or fewer days left, or an expired card, gets INVALID.
     */
    private static final Integer DAY_DIFFERENT = 3; //到期前天数阈值
    /**
     * INVALID (1) and VALID (0) serve several roles: the status value matched when loading
     * follow-up plans and their details, the expiredComing flag of health cards, and
     * onlineUseStatus, where VALID marks a consultation still in progress.
     */
    private static final Integer INVALID = 1;
    private static final Integer VALID = 0;
    /**
     * Stored as the order's productName, so it is also sent as productInfo when the order is paid,
     * and it is written as goodsInfo on payment bill rows.
     */
    private static final String PRODUCT_NAME = "健康管理";


    @Autowired
    private SmallProgramPushService smallProgramPushService;
    @Autowired
    private ShortMessageService shortMessageService;
    @Autowired
    private GoeasyService goeasyService;
    @Autowired
    private UmIosPushService umIosPushService;
    @Autowired
    private UmAndroidPushService umAndroidPushService;
    @Autowired
    private PushService pushService;
    @Autowired
    private UserClient userClient;
    @Autowired
    private FollowupPlanOrderDetailMapper followupPlanOrderDetailMapper;
    @Autowired
    private FollowupPlanDetailMapper followupPlanDetailMapper;
    @Autowired
    private FollowupPlanMapper followupPlanMapper;
    @Autowired
    private FollowupPlanOrderMapper followupPlanOrderMapper;
    @Autowired
    private InquiryMchCodeMapper inquiryMchCodeMapper;
    @Autowired
    private ServicePayBillMapper servicePayBillMapper;
    /**
     * Merchant configuration keyed by appCode and organId, which is the order's hospitalId. Its
     * merchantSeq identifies the merchant to the pay service, and its applyKey signs payment and
     * refund requests and verifies both callbacks.
     */
    @Autowired
    private ServiceMerchantConfigMapper serviceMerchantConfigMapper;

    /**
     * Resolves the order's user, asks the user center for that user's last login device with user
     * type 0, and returns its device type. A missing order or missing device data returns a
     * Chinese message instead. Callers compare the result with ChannelEnum values, so such a
     * message matches no channel and no app push is sent.
     */
    private String getDeviceType(Long id) {
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        if (null == servicepkgOrderEntity) {
            return "没有查询到订单";
        }
        UserLastLoginDeviceReqVo userLastLoginDeviceReqVo = new UserLastLoginDeviceReqVo();
        userLastLoginDeviceReqVo.setUserId(servicepkgOrderEntity.getUserId());
        userLastLoginDeviceReqVo.setUserType((short) 0);
        log.info("获取设备入参userLastLoginDeviceReqVo:" + userLastLoginDeviceReqVo.toString());
        BaseResponse<UserLastLoginDeviceRespVo> userLastLoginDevice = userClient.getUserLastLoginDevice(userLastLoginDeviceReqVo);
        if (null == userLastLoginDevice.getData()) {
            return "没有获取到用户的设备";
        }
        log.info("获取设备返回值userLastLoginDevice" + userLastLoginDevice.getData().toString());
        String deviceType = userLastLoginDevice.getData().getDeviceType();
        return deviceType;
    }

    /**
     * Runs in one transaction that rolls back on any exception, so a failure while inserting
     * order-service rows or follow-up orders also undoes the order row. Remote calls, the delayed
     * message and executor tasks are outside that transaction: a message already sent stays sent
     * even if the transaction later rolls back.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ServicepkgOrderResVo createServicepkgOrder(ServicepkgOrderReqVo servicepkgOrderReqVo) throws ServicepkgInfoException {
        // Patient fields come from the card service, looked up with the request's card id, app
        // code, channel code and user id. Null data aborts with ServicepkgInfoException before
        // anything is written.
        ServicepkgOrderEntity servicepkgOrderEntity = new ServicepkgOrderEntity();
        CardDetailQueryReqVO cardDetailQueryReqVO = new CardDetailQueryReqVO();
        cardDetailQueryReqVO.setCardId(servicepkgOrderReqVo.getPatientCardId());
        cardDetailQueryReqVO.setAppCode(servicepkgOrderReqVo.getAppCode());
        cardDetailQueryReqVO.setChannelCode(servicepkgOrderReqVo.getChannelCode());
        cardDetailQueryReqVO.setUserId(servicepkgOrderReqVo.getUserId());
        BaseResponse<CardDetailRespVO> cardDetailRespVO = cardClient.getCardDetailForManage(cardDetailQueryReqVO);
        log.info("卡服务查患者信息:{}", cardDetailRespVO);
        if (null == cardDetailRespVO.getData()) {
            throw new ServicepkgInfoException("未查询到患者信息");
        }
        servicepkgOrderEntity.setPatientIdCard(cardDetailRespVO.getData().getCredNo());
        servicepkgOrderEntity.setPatientName(cardDetailRespVO.getData().getPatientName());
        servicepkgOrderEntity.setPatientId(cardDetailRespVO.getData().getPatientId());
        servicepkgOrderEntity.setPatientPhone(cardDetailRespVO.getData().getTel());
        servicepkgOrderEntity.setPatietnCardNo(cardDetailRespVO.getData().getCardNo());
        servicepkgOrderEntity.setPatietnCardNoType(cardDetailRespVO.getData().getCardTypeName());
        servicepkgOrderEntity.setUserId(cardDetailRespVO.getData().getUserId());
        servicepkgOrderEntity.setProductName(PRODUCT_NAME);

        // BeanUtils.copyProperties copies every same-named readable and writable property from the
        // package to the order. A patient field set above therefore survives only if the package
        // entity has no property of that name. dealMoney is then set from the package amount, and
        // the zero-price check below compares that value with zero.
        ServicepkgInfoEntity servicepkgInfoEntity = servicepkgInfoMapper.selectByPrimaryKey(servicepkgOrderReqVo.getServicepkgId());
        log.info("servicepkgInfoEntity:{}",servicepkgInfoEntity.toString());
        BeanUtils.copyProperties(servicepkgInfoEntity,servicepkgOrderEntity);
        log.info("AdditionRatio:{}",servicepkgOrderEntity.getAdditionRatio());
        servicepkgOrderEntity.setServicepkgName(servicepkgInfoEntity.getName());
        servicepkgOrderEntity.setDealMoney(servicepkgInfoEntity.getAmount());
        servicepkgOrderEntity.setMedicalRecordId(servicepkgOrderReqVo.getMedicalRecordId());
        servicepkgOrderEntity.setServicepkgId(servicepkgOrderReqVo.getServicepkgId());
        // New orders start as WAIT_PAY; the pay callback, the zero-price path and cancelOrder move
        // them on from this status.
        servicepkgOrderEntity.setOrderStatus(ServicePkgOrderStatusEnum.WAIT_PAY.getValue());
        // orderSeq is the key shared with other systems. It is the outTradeNo of payment and
        // refund requests and the value used to find the order in callbacks, reviews and
        // cancellations.
        servicepkgOrderEntity.setOrderSeq(String.valueOf(snowflakeIdWorker.nextId()));
        servicepkgOrderEntity.setAppCode(servicepkgInfoEntity.getAppCode());
        servicepkgOrderEntity.setServicepkgBgpUrl(servicepkgInfoEntity.getServicepkgBgpUrl());

        // The copy brought over the package's own id and timestamps. Clearing them lets the insert
        // produce a new key and leaves the times to the database, which is why the row is read
        // back below.
        servicepkgOrderEntity.setId(null);
        servicepkgOrderEntity.setCreateTime(null);
        servicepkgOrderEntity.setUpdateTime(null);
        servicepkgOrderEntity.setChannelCode(servicepkgOrderReqVo.getChannelCode());
        log.info("servicepkgOrderEntity:{}",servicepkgOrderEntity.toString());
        servicepkgOrderMapper.insertSelective(servicepkgOrderEntity);
        ServicepkgOrderResVo servicepkgOrderResVo = new ServicepkgOrderResVo();
        // The generated id is read from the entity after insertSelective, and the row is reloaded
        // so that createTime and amount in the response are the stored values.
        servicepkgOrderResVo.setId(servicepkgOrderEntity.getId());
        ServicepkgOrderEntity servicepkgOrder = servicepkgOrderMapper.selectByPrimaryKey(servicepkgOrderResVo.getId());
        servicepkgOrderResVo.setCreateTime(servicepkgOrder.getCreateTime());

        // The payment deadline is the creation time plus 30 minutes, so an order created at 10:00
        // returns endTime 10:30. The patient list and the detail view work out the same deadline
        // in the same way.
        Date createTime = servicepkgOrder.getCreateTime();
        Calendar cal = Calendar.getInstance();
        cal.setTime(createTime);
        cal.add(Calendar.MINUTE, 30);
        Date endTime = cal.getTime();
        servicepkgOrderResVo.setEndTime(endTime);
        log.info("endTime :{}",endTime);
        servicepkgOrderResVo.setServicepkgPrice(servicepkgOrder.getAmount());

        // Each package service becomes one order-service row: its fields are copied in, the row is
        // linked to the new order and to the source service, and keys and times are cleared for
        // the insert. For follow-up plan services the helper returns the new follow-up order id,
        // which is stored on the row. For other services it returns null and no id is set.
        List<ServicepkgServiceEntity> servicepkgServiceEntity = servicepkgServiceMapper.selectServicepkgService(servicepkgOrderReqVo.getServicepkgId());
        ServicepkgOrderServiceInfoEntity servicepkgOrderServiceInfoEntity = new
                ServicepkgOrderServiceInfoEntity();
        for (ServicepkgServiceEntity servicepkgService : servicepkgServiceEntity) {
            log.info("服务包服务内容:" + servicepkgService.toString());
            BeanUtils.copyProperties(servicepkgService, servicepkgOrderServiceInfoEntity);
            servicepkgOrderServiceInfoEntity.setServicepkgOrderId(servicepkgOrderResVo.getId());
            servicepkgOrderServiceInfoEntity.setServicepkgServiceId(servicepkgService.getId());
            servicepkgOrderServiceInfoEntity.setId(null);
            servicepkgOrderServiceInfoEntity.setCreateTime(null);
            servicepkgOrderServiceInfoEntity.setUpdateTime(null);
            SaveFollowupPlanOrderVo saveFollowupPlanOrderVo = new SaveFollowupPlanOrderVo();
            // Request properties with matching names (servicepkgId, patientCardId, appCode,
            // channelCode, userId) reach the helper through this copy; those are exactly the
            // getters the helper reads, along with the service id set next.
            BeanUtils.copyProperties(servicepkgOrderReqVo, saveFollowupPlanOrderVo);
            saveFollowupPlanOrderVo.setServicepkgServiceId(servicepkgService.getId());
            String followupPlanOrderId = saveFollowupPlanOrderAndOrderDetail(saveFollowupPlanOrderVo);

            if (!StringUtils.isEmpty(followupPlanOrderId)) {
                servicepkgOrderServiceInfoEntity.setFollowupOrderId(followupPlanOrderId);
            }
            servicepkgOrderServiceInfoEntity.setFollowupPlanId(servicepkgService.getFollowupPlanId());
            servicepkgOrderServiceInfoEntity.setFollowupPlanName(servicepkgService.getFollowupPlanName());

            log.info("服务包服务订单内容:" + servicepkgOrderServiceInfoEntity.toString());
            servicepkgOrderServiceInfoMapper.insertSelective(servicepkgOrderServiceInfoEntity);
        }
        log.info("servicepkgOrderEntity:{}",servicepkgOrderEntity.toString());

        //判断支付的金额是否为0，为0则直接支付成功
        if (0 == servicepkgOrder.getDealMoney().compareTo(BigDecimal.ZERO)) {
            //更新订单状态为已支付
            Integer orderStatus = ServicePkgOrderStatusEnum.ALREADY_PAY.getValue();
            // A price of zero skips payment. compareTo is used because BigDecimal.equals also
            // compares scale, so 0.00 would not equal BigDecimal.ZERO. The order goes straight to
            // ALREADY_PAY, and a delayed message with status GOING is queued for the review
            // window. send runs on the executor after a two-second pause, so its reads of the
            // order and order-service rows usually happen after this transaction commits.
            servicepkgOrderMapper.updateOrderByOrderSeq(servicepkgOrder.getOrderSeq(),orderStatus,servicepkgOrder.getCreateTime());
            log.info("0元支付成功");
            // 发送rabbitmq
            ServicepkgInfoVoForRabbitmq servicepkgInfoVoForRabbitmq = new ServicepkgInfoVoForRabbitmq();
            servicepkgInfoVoForRabbitmq.setId(servicepkgOrder.getId());
            servicepkgInfoVoForRabbitmq.setOrderStatus(ServicePkgOrderStatusEnum.GOING.getValue());
            String servicepkgInfoVoJsonForRabbitmq = JSON.toJSONString(servicepkgInfoVoForRabbitmq);
            RabbitMqUtils.senderDelayedOrderOutTradeNo(rabbitTemplate, servicepkgInfoVoJsonForRabbitmq,
                    ORDER_EXPIRE_REVIEW_TIME);
            taskExecutor.execute(() -> {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                send(servicepkgOrderEntity.getId());
            });

        }else {
            //大于0元金额，则把超时支付的时间发送到队列中
            ServicepkgInfoVoForRabbitmq servicepkgInfoVoForRabbitmq = new ServicepkgInfoVoForRabbitmq();
            // Priced orders instead queue a message with status ALREADY_PAY and the 1800 delay. It
            // carries the order id taken from the response object.
            servicepkgInfoVoForRabbitmq.setId(servicepkgOrderResVo.getId());
            servicepkgInfoVoForRabbitmq.setOrderStatus(ServicePkgOrderStatusEnum.ALREADY_PAY.getValue());
            String servicepkgInfoVoJsonForRabbitmq = JSON.toJSONString(servicepkgInfoVoForRabbitmq);
            log.info("servicepkgInfoVoForRabbitmq:{}",servicepkgInfoVoForRabbitmq.toString());
            RabbitMqUtils.senderDelayedOrderOutTradeNo(rabbitTemplate, servicepkgInfoVoJsonForRabbitmq,
                    ORDER_EXPIRE_PAY_TIME);
        }

        // Patient app push about the new order, chosen by the last login device. It runs for both
        // zero and priced orders and may start before the transaction commits. In that case
        // getDeviceType finds no order and returns a message that matches no channel.
        taskExecutor.execute(() -> {
            String deviceType = getDeviceType(servicepkgOrderEntity.getId());
            if (ChannelEnum.USER_ANDROID.getValue().equals(deviceType)) {
                umAndroidPushService.createOrderUMAndroidPush(servicepkgOrderEntity.getId());
            } else if (ChannelEnum.USER_IOS.getValue().equals(deviceType)) {
                umIosPushService.createOrderUmIosPush(servicepkgOrderEntity.getId());
            }
        });
        return servicepkgOrderResVo;
    }


    /**
     * Creates a follow-up plan order and its details for one package service and returns the new
     * follow-up order id. It returns null when the service is not a follow-up plan, when no plan
     * is found with status INVALID (1), or when the order insert reports other than one row. The
     * package and card are looked up before the category check, so every package service costs one
     * card service call.
     */
    private String saveFollowupPlanOrderAndOrderDetail(SaveFollowupPlanOrderVo saveFollowupPlanOrderVo) {
        ServicepkgInfoEntity servicepkgInfoEntity = servicepkgInfoMapper.selectByPrimaryKey(saveFollowupPlanOrderVo.getServicepkgId());
        CardDetailQueryReqVO cardDetailQueryReqVO = new CardDetailQueryReqVO();
        cardDetailQueryReqVO.setCardId(saveFollowupPlanOrderVo.getPatientCardId());
        cardDetailQueryReqVO.setAppCode(saveFollowupPlanOrderVo.getAppCode());
        cardDetailQueryReqVO.setChannelCode(saveFollowupPlanOrderVo.getChannelCode());
        cardDetailQueryReqVO.setUserId(saveFollowupPlanOrderVo.getUserId());
        BaseResponse<CardDetailRespVO> cardDetailRespVO = cardClient.getCardDetailForManage(cardDetailQueryReqVO);
        log.info("卡服务查患者信息:{}", cardDetailRespVO);
        if (null == cardDetailRespVO.getData()) {
            log.info("未查询到患者信息");
        }

        ServicepkgServiceEntity servicepkgServiceInfoEntity = servicepkgServiceMapper.selectByPrimaryKey(saveFollowupPlanOrderVo.getServicepkgServiceId());
        if (null == servicepkgServiceInfoEntity.getServiceCategoryType() ||
                !ServicepkgServiceEnum.FOLLOWUP_PLAN.getValue().equals(servicepkgServiceInfoEntity.getServiceCategoryType())) {
            return null;
        }
        // QueryWrapper.setEntity turns each non-null field of the probe entity into an equality
        // condition, so this query matches the plan by id and status 1; selectOne expects at most
        // one row.
        QueryWrapper<FollowupPlanEntity> query = new QueryWrapper<>();
        FollowupPlanEntity followupP = new FollowupPlanEntity();
        followupP.setId(servicepkgServiceInfoEntity.getFollowupPlanId());
        followupP.setStatus(INVALID);
        query.setEntity(followupP);
        FollowupPlanEntity followupPlan = followupPlanMapper.selectOne(query);
        log.info("随访计划:" + JSON.toJSONString(followupPlan));
        QueryWrapper<FollowupPlanDetailEntity> queryWrapper = new QueryWrapper<>();
        FollowupPlanDetailEntity followupPlanDetail = new FollowupPlanDetailEntity();
        followupPlanDetail.setFollowupPlanId(servicepkgServiceInfoEntity.getFollowupPlanId());
        followupPlanDetail.setStatus(INVALID);
        queryWrapper.setEntity(followupPlanDetail);
        // Details of the plan with status 1 are loaded and then sorted by intervalDay, largest
        // first. Element 0 therefore holds the largest interval and becomes followupDays:
        // intervals 7, 30 and 14 sort to 30, 14, 7 and give 30 days. An empty detail list leaves
        // followupDays unset.
        List<FollowupPlanDetailEntity> followupPlanDetailList = followupPlanDetailMapper.selectList(queryWrapper);
        log.info("随访计划明细:" + JSON.toJSONString(followupPlanDetailList));
        //按间隔天数倒序排序
        followupPlanDetailList.sort(Comparator.comparing(FollowupPlanDetailEntity::getIntervalDay).reversed());
        FollowupPlanOrderEntity followupPlanOrderEntity = new FollowupPlanOrderEntity();
        // The plan is checked only after its details are loaded. A missing plan returns null, so
        // the order-service row keeps no follow-up order id.
        if (followupPlan == null) {
            log.info("随访计划内容为空");
            return null;
        }
        // Copying the plan brings over its same-named fields. The explicit sets then fix the plan
        // link, a new UUID key, the patient data from the card service, and the doctor and
        // department from the package's servicer fields.
        BeanUtils.copyProperties(followupPlan, followupPlanOrderEntity);
        followupPlanOrderEntity.setHospitalId(followupPlan.getHospitalId());
        followupPlanOrderEntity.setHospitalName(followupPlan.getHospitalName());
        followupPlanOrderEntity.setAppCode(followupPlan.getAppCode());
        followupPlanOrderEntity.setId(UUIDUtils.getUUID());
        followupPlanOrderEntity.setFollewupPlanId(followupPlan.getId());
        followupPlanOrderEntity.setFollewupPlanName(followupPlan.getName());
        followupPlanOrderEntity.setPatientIdCard(cardDetailRespVO.getData().getCredNo());
        followupPlanOrderEntity.setPatientName(cardDetailRespVO.getData().getPatientName());
        followupPlanOrderEntity.setPatientId(cardDetailRespVO.getData().getPatientId());
        followupPlanOrderEntity.setPatientPhone(cardDetailRespVO.getData().getTel());
        followupPlanOrderEntity.setDoctorId(servicepkgInfoEntity.getServicerId());
        followupPlanOrderEntity.setDoctorName(servicepkgInfoEntity.getServicerName());
        followupPlanOrderEntity.setHospitalDeptId(servicepkgInfoEntity.getHospitalDeptId());
        followupPlanOrderEntity.setHospitalDeptName(servicepkgInfoEntity.getHospitalDeptName());
        if (!CollectionUtils.isEmpty(followupPlanDetailList)) {
            followupPlanOrderEntity.setFollowupDays(followupPlanDetailList.get(0).getIntervalDay());
        }
        followupPlanOrderEntity.setCreateTime(new Date());
        followupPlanOrderEntity.setUpdateTime(new Date());
        log.info("随访订单表入参:" + followupPlanOrderEntity.toString());
        // Unlike the package order, follow-up rows get their UUID keys and timestamps in this code
        // rather than from the database.
        int saveFollowupPlanOrder = followupPlanOrderMapper.insert(followupPlanOrderEntity);
        if (saveFollowupPlanOrder != ROW_NUMBER) {
            log.info("随访订单表新增失败");
            return null;
        }
        // Each plan detail becomes one order detail that points at the new follow-up order and at
        // its source detail. The return inside the lambda ends only the current element. A failed
        // detail insert is logged, the remaining details are still inserted, and the method still
        // returns the follow-up order id.
        if (!CollectionUtils.isEmpty(followupPlanDetailList)) {
            followupPlanDetailList.stream().forEach(followupPlanDetailEntity -> {
                FollowupPlanOrderDetailEntity followupPlanOrderDetailEntity = new FollowupPlanOrderDetailEntity();
                BeanUtils.copyProperties(followupPlanDetailEntity, followupPlanOrderDetailEntity);
                followupPlanOrderDetailEntity.setId(UUIDUtils.getUUID());
                followupPlanOrderDetailEntity.setFollowupOrderId(followupPlanOrderEntity.getId());
                followupPlanOrderDetailEntity.setFollowupPlanDetailId(followupPlanDetailEntity.getId());
                followupPlanOrderDetailEntity.setCreateTime(new Date());
                followupPlanOrderDetailEntity.setUpdateTime(new Date());
                log.info("随访订单明细表入参:" + followupPlanOrderDetailEntity.toString());
                int saveFollowupPlanOrderDetail = followupPlanOrderDetailMapper.insert(followupPlanOrderDetailEntity);
                if (saveFollowupPlanOrderDetail != ROW_NUMBER) {
                    log.info("随访订单明细表新增失败");
                    return;
                }
            });
        }
        return followupPlanOrderEntity.getId();
    }

    /**
     * Radius in meters within which compareLocation reports a point as inside the service area;
     * distance also returns meters, so both sides of the comparison use the same unit.
     */
    public static final int TEN_KILOMETERS = 10000;

    /**
     * 地球半径 米
     */
    private static double EARTH_RADIUS = 6378138;

    /**
     * 角度转弧度
     *
     * @param d
     * @return
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * 根据经纬度，计算两点间的距离（米）
     *
     * @param lat1
     * @param lng1
     * @param lat2
     * @param lng2
     * @return
     */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        // Haversine formula: a and b are the latitude and longitude differences in radians, s is
        // the central angle, and multiplying by EARTH_RADIUS turns it into meters. Two points one
        // degree of latitude apart come out at about 111319.5 m.
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        double s = 2 * Math.asin(Math.sqrt(
                Math.pow(Math.sin(a / 2), 2)
                        + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        //乘上地球半径
        s = s * EARTH_RADIUS;
        // Rounds to four decimal places, a tenth of a millimeter, so 1234.56789 becomes 1234.5679.
        s = Math.round(s * 10000d) / 10000d;
        return s;
    }

    /**
     * 比较经纬度
     *
     * @param longitude 经度
     * @param latitude  纬度
     * @return 在服务中心点十公里范围内返回true，不在则返回false
     */
    @Override
    public Boolean compareLocation(Double longitude, Double latitude) throws ServicepkgInfoException {
        // 服务中心点纬度
        double curLatitudeCenter = 35.066517;
        // 服务中心点经度
        double curLongitudeCenter = 109.06578;
        // The method receives longitude first, but distance wants latitude first, so the centre
        // point and the caller's point are both passed as latitude, longitude. A null argument
        // fails when it is unboxed to double.
        double redius = distance(curLatitudeCenter, curLongitudeCenter, latitude, longitude);
        log.info("计算半径redius: " + redius);
        boolean flag = false;
        // The boundary is inclusive: a point exactly 10000 m away counts as inside.
        if (redius <= TEN_KILOMETERS) {
            flag = true;
        }
        return flag;
    }

    @Override
    public PayDetailResVo getPayDetail(Long id) {
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        PayDetailResVo payDetailResVo = new PayDetailResVo();
        BeanUtils.copyProperties(servicepkgOrderEntity, payDetailResVo);
        return payDetailResVo;
    }


    @Override
    public BaseResponse<String> servicepkgInfoOrderPay(ServicepkgInfoOrderPayReqVo servicepkgInfoOrderPayReqVo) {
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(servicepkgInfoOrderPayReqVo.getId());
        if (null == servicepkgOrderEntity) {
            return BaseResponse.error("没有此订单记录");
        }
        RequestCreateOrderVo requestCreateOrderVo = new RequestCreateOrderVo();
        requestCreateOrderVo.setUserSign(servicepkgInfoOrderPayReqVo.getOpenId());
        requestCreateOrderVo.setPayType(servicepkgInfoOrderPayReqVo.getPayType());
        requestCreateOrderVo.setPayChannel(servicepkgInfoOrderPayReqVo.getPayMethod());
        // orderSeq is sent as the merchant trade number, which the pay callback passes to
        // selectByOrderSeq to find this order again.
        requestCreateOrderVo.setOutTradeNo(servicepkgOrderEntity.getOrderSeq());


        requestCreateOrderVo.setProductInfo(servicepkgOrderEntity.getProductName());
        // serviceCode joins appCode, the first-letter spelling of the hospital name from
        // PinYinUtils, and the suffix jkgl with underscores, so app code A1 and initials abc give
        // A1_abc_jkgl. servicepkgPayCallback rebuilds the same string for the bill row.
        requestCreateOrderVo.setServiceCode(servicepkgOrderEntity.getAppCode() + "_" + PinYinUtils.converterToFirstSpell(servicepkgOrderEntity.getHospitalName()) + "_jkgl");
        // totalAmount is the list price and actuallyAmount is dealMoney, the amount charged; the
        // refund request later returns dealMoney as well.
        requestCreateOrderVo.setTotalAmount(servicepkgOrderEntity.getAmount());
        requestCreateOrderVo.setActuallyAmount(servicepkgOrderEntity.getDealMoney());


        // The merchant row is found by the order's appCode and by its hospitalId as organId. The
        // pay callback, refund and refundCallback repeat exactly this lookup, so all of them sign
        // and verify with the same applyKey.
        QueryWrapper<ServiceMerchantConfigEntity> wrapper = new QueryWrapper();
        ServiceMerchantConfigEntity serviceMerchantConfigEntity = new ServiceMerchantConfigEntity();
        serviceMerchantConfigEntity.setAppCode(servicepkgOrderEntity.getAppCode());
        serviceMerchantConfigEntity.setOrganId(servicepkgOrderEntity.getHospitalId());
        wrapper.setEntity(serviceMerchantConfigEntity);
        ServiceMerchantConfigEntity serviceMerchantConfig = serviceMerchantConfigMapper.selectOne(wrapper);

        requestCreateOrderVo.setApplyCode(serviceMerchantConfig.getMerchantSeq());
        requestCreateOrderVo.setNonceStr(SignUtil.getNonceStr());
        // MessageFormat replaces the {0} placeholder of the configured notify URL with the order's
        // appCode, so the callback address varies with the app.
        requestCreateOrderVo.setPayNotifyUrl(MessageFormat.format(projProperties.getPayNotifyUrl(), servicepkgOrderEntity.getAppCode()));

        // merchantSeq fills both applyCode and mchCode.
        requestCreateOrderVo.setMchCode(serviceMerchantConfig.getMerchantSeq());

        // The field map is taken while sign is still unset and is then signed with the merchant's
        // applyKey, so the signature covers the request fields and not itself.
        Map<String, String> keyAndValue = SignUtil.getKeyAndValue(requestCreateOrderVo);
        String sign = SignUtil.createSign(keyAndValue, serviceMerchantConfig.getApplyKey());
        requestCreateOrderVo.setSign(sign);

        BaseResponse baseResponse = remoteCallService.payCreateOrder(requestCreateOrderVo);

        // Whatever the remote service returns as data is converted with toString and wrapped in a
        // new success response.
        return BaseResponse.success(baseResponse.getData().toString());
    }

    /**
     * Finds the inquiry merchant code for the order's appCode and hospitalId, using the same
     * equality-query pattern as the merchant configuration lookups.
     */
    private InquiryMchCodeEntity getInquiryMchCodeEntity(ServicepkgOrderEntity servicepkgOrderEntity) {
        QueryWrapper wrapper = new QueryWrapper();
        InquiryMchCodeEntity inquiryMchCodeEntity = new InquiryMchCodeEntity();
        inquiryMchCodeEntity.setAppCode(servicepkgOrderEntity.getAppCode());
        inquiryMchCodeEntity.setHospitalId(servicepkgOrderEntity.getHospitalId());
        log.info("inquiryMchCodeEntity:{}" + inquiryMchCodeEntity.toString());
        wrapper.setEntity(inquiryMchCodeEntity);
        InquiryMchCodeEntity inquiryMchCode = (InquiryMchCodeEntity) inquiryMchCodeMapper.selectOne(wrapper);
        return inquiryMchCode;
    }

    @Override
    public String servicepkgPayCallback(ResponseNotifyRestVo responseNotifyRestVo) {
        log.info("支付回调对象:{}", responseNotifyRestVo.toString());
        OrderPayCallback orderPayCallback = new OrderPayCallback();
        if (RETURNCODE.equals(responseNotifyRestVo.getReturnCode()) && RETURNCODE.equals(responseNotifyRestVo.getResultCode())) {
            orderPayCallback.setDealSeq(responseNotifyRestVo.getDealTradeNo());
            orderPayCallback.setOrderSeq(responseNotifyRestVo.getOutTradeNo());
            orderPayCallback.setPayBillNo(responseNotifyRestVo.getTradeNo());
            orderPayCallback.setPaymethod(responseNotifyRestVo.getPayChannel());
            orderPayCallback.setPayTime(responseNotifyRestVo.getPayTime());
            orderPayCallback.setMerchantName(responseNotifyRestVo.getMchName());
            orderPayCallback.setMerchantSeq(responseNotifyRestVo.getMchId());
            orderPayCallback.setOrderStatus(ServicePkgOrderStatusEnum.ALREADY_PAY.getValue());
            //根据orderSeq获取订单
            ServicepkgOrderEntity servicepkgOrderEntity =
                    servicepkgOrderMapper.selectByOrderSeq(orderPayCallback.getOrderSeq());
            // An unknown orderSeq is answered with a message string instead of SUCCESS, and so is
            // a missing merchant configuration below; neither case writes anything.
            if (null == servicepkgOrderEntity) {
                return "订单号有误";
            }
            log.info("传入的订单号存在servicepkgOrderEntity:" + servicepkgOrderEntity.toString());

            QueryWrapper<ServiceMerchantConfigEntity> wrapper = new QueryWrapper();
            ServiceMerchantConfigEntity serviceMerchantConfigEntity = new ServiceMerchantConfigEntity();
            serviceMerchantConfigEntity.setAppCode(servicepkgOrderEntity.getAppCode());
            serviceMerchantConfigEntity.setOrganId(servicepkgOrderEntity.getHospitalId());
            wrapper.setEntity(serviceMerchantConfigEntity);
            ServiceMerchantConfigEntity serviceMerchantConfig = serviceMerchantConfigMapper.selectOne(wrapper);
            log.info("serviceMerchantConfig:{}",serviceMerchantConfig);
            if (null == serviceMerchantConfig) {
                return "请添加商户配置";
            }
            
            // The notification fields are copied one by one into PayNotifyAggregationVo, and that
            // object is the map checkSign verifies. Adding or dropping a field here changes the
            // set of values the signature is checked against.
            PayNotifyAggregationVo payNotifyAggregationVo = new PayNotifyAggregationVo();

            payNotifyAggregationVo.setReturnCode(responseNotifyRestVo.getReturnCode());
            payNotifyAggregationVo.setReturnMsg(responseNotifyRestVo.getReturnMsg());
            payNotifyAggregationVo.setResultCode(responseNotifyRestVo.getResultCode());
            payNotifyAggregationVo.setErrCode(responseNotifyRestVo.getErrCode());
            payNotifyAggregationVo.setErrCodeDes(responseNotifyRestVo.getErrCodeDes());
            payNotifyAggregationVo.setPayChannel(responseNotifyRestVo.getPayChannel());
            payNotifyAggregationVo.setServiceCode(responseNotifyRestVo.getServiceCode());
            payNotifyAggregationVo.setDealTradeNo(responseNotifyRestVo.getDealTradeNo());
            payNotifyAggregationVo.setOutTradeNo(responseNotifyRestVo.getOutTradeNo());
            payNotifyAggregationVo.setTotalAmount(responseNotifyRestVo.getTotalAmount());
            payNotifyAggregationVo.setPayTime(responseNotifyRestVo.getPayTime());
            payNotifyAggregationVo.setTradeNo(responseNotifyRestVo.getTradeNo());
            payNotifyAggregationVo.setMchCode(responseNotifyRestVo.getMchCode());
            payNotifyAggregationVo.setMchId(responseNotifyRestVo.getMchId());
            payNotifyAggregationVo.setMchName(responseNotifyRestVo.getMchName());
            payNotifyAggregationVo.setNotifyResultStr(responseNotifyRestVo.getNotifyResultStr());
            payNotifyAggregationVo.setAttach(responseNotifyRestVo.getAttach());
            payNotifyAggregationVo.setRemake(responseNotifyRestVo.getRemake());
            payNotifyAggregationVo.setSign(responseNotifyRestVo.getSign());
            payNotifyAggregationVo.setApplyId(responseNotifyRestVo.getApplyId());
            log.info("支付账单——payNotifyAggregationVo：{}；",payNotifyAggregationVo);

            Map<String, String> map = SignUtil.getKeyAndValue(payNotifyAggregationVo);
            Boolean signValid = SignUtil.checkSign(map, serviceMerchantConfig.getApplyKey());
            log.info("支付账单——验签结果bool：{}；",signValid);
            // A bad signature returns FAIL before any write, so the bill row and the status change
            // happen only for verified notifications.
            if (!signValid) {
                log.info("支付回调签名校验失败");
                return "FAIL";
            }

            // One bill row is written for each verified notification. Its status column takes the
            // value of MGR_REFUNDED, while refundCallback's refund bill takes COMPLETED; within
            // this class that value is what separates payment bills from refund bills. A repeated
            // notification for the same order passes the same checks and inserts another row.
            QueryWrapper payBillSearchWrapper = new QueryWrapper();
            ServicePayBillEntity payBillSearchEntity = new ServicePayBillEntity();
            payBillSearchEntity.setAppCode(servicepkgOrderEntity.getAppCode());
            payBillSearchEntity.setStatus(ServicePkgOrderStatusEnum.MGR_REFUNDED.getValue());
            payBillSearchEntity.setOrganName(PinYinUtils.converterToFirstSpell(servicepkgOrderEntity.getHospitalName()));
            payBillSearchEntity.setWorkServiceCode("jkgl");
            payBillSearchEntity.setGoodsInfo(PRODUCT_NAME);
            // serviceCode is rebuilt from appCode, the hospital initials and jkgl, the same string
            // servicepkgInfoOrderPay sent.
            payBillSearchEntity.setServiceCode(servicepkgOrderEntity.getAppCode()+"_"+payBillSearchEntity.getOrganName() + "_"
                    + payBillSearchEntity.getWorkServiceCode());
            payBillSearchEntity.setOrganId(servicepkgOrderEntity.getHospitalId());
            payBillSearchEntity.setPayChannel(responseNotifyRestVo.getPayChannel());
            payBillSearchEntity.setTradeTime(responseNotifyRestVo.getPayTime());
            payBillSearchEntity.setTradeNo(responseNotifyRestVo.getTradeNo());
            payBillSearchEntity.setOutTradeNo(responseNotifyRestVo.getOutTradeNo());
            payBillSearchEntity.setTradeStatus("SUCCESS");
            // Amounts come from the order, not from the notification; the notification's
            // totalAmount appears only in the signed map.
            payBillSearchEntity.setOrderAmount(servicepkgOrderEntity.getAmount());
            payBillSearchEntity.setDealAmount(servicepkgOrderEntity.getDealMoney());
            payBillSearchEntity.setDealTradeNo(responseNotifyRestVo.getDealTradeNo());
            payBillSearchEntity.setApplyCode(serviceMerchantConfig.getMerchantSeq());
            servicePayBillMapper.insert(payBillSearchEntity);
            log.info("账单表新增成功");

            // The bill id is read back after the insert and passed on as payBillId. refundCallback
            // later finds this bill through the order's payBillId to build the refund bill.
            orderPayCallback.setPayBillId(payBillSearchEntity.getId());
            // Hands deal number, bill number, pay method, pay time, merchant fields, bill id and
            // the ALREADY_PAY status to updateServicepkgOrderPayInfo for the order with this
            // orderSeq.
            servicepkgOrderMapper.updateServicepkgOrderPayInfo(orderPayCallback);
            // 调用队列延迟
            // 发送rabbitmq
            ServicepkgInfoVoForRabbitmq servicepkgInfoVoForRabbitmq = new ServicepkgInfoVoForRabbitmq();
            // As in the zero-price path of createServicepkgOrder, a delayed GOING message opens
            // the review window. send then runs directly on this thread, without the two-second
            // pause used there.
            servicepkgInfoVoForRabbitmq.setId(servicepkgOrderEntity.getId());
            servicepkgInfoVoForRabbitmq.setOrderStatus(ServicePkgOrderStatusEnum.GOING.getValue());
            String servicepkgInfoVoJsonForRabbitmq = JSON.toJSONString(servicepkgInfoVoForRabbitmq);
            RabbitMqUtils.senderDelayedOrderOutTradeNo(rabbitTemplate, servicepkgInfoVoJsonForRabbitmq,
                    ORDER_EXPIRE_REVIEW_TIME);
            send(servicepkgOrderEntity.getId());
        }
        return RETURNCODE;
    }

    /**
     * Post-payment work for one order. It first marks each linked follow-up order WAIT_FOLLOWUP,
     * then starts three executor tasks: the patient's app push, the smallProgramPushService,
     * goeasyService and SMS notices, and the doctor's notices. The follow-up update runs on the
     * calling thread, so it is done before any notification is sent.
     */
    private void send(Long servicepkgOrderId) {
        log.info("下单成功推送send入参:" + servicepkgOrderId);
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(servicepkgOrderId);
        log.info("servicepkgOrderEntity,{}",JSON.toJSONString(servicepkgOrderEntity));

        if (null != servicepkgOrderEntity) {
            log.info("服务包订单:" + servicepkgOrderEntity.toString());
            List<ServicepkgOrderServiceInfoEntity> servicepkgOrderServiceInfoList =
                    servicepkgOrderServiceInfoMapper.selectByServicepkgOrderId(servicepkgOrderId);
            // Only order-service rows that carry a follow-up order id are touched; updateById sets
            // the follow-up status on that id.
            if (!CollectionUtils.isEmpty(servicepkgOrderServiceInfoList)) {
                servicepkgOrderServiceInfoList.stream().forEach(servicepkgOrderServiceEntity -> {
                    if (!StringUtils.isEmpty(servicepkgOrderServiceEntity.getFollowupOrderId())) {
                        FollowupPlanOrderEntity followupPlanOrderEntity = new FollowupPlanOrderEntity();
                        followupPlanOrderEntity.setId(servicepkgOrderServiceEntity.getFollowupOrderId());
                        followupPlanOrderEntity.setFollowupStatus(FollowupStatusEnum.WAIT_FOLLOWUP.getValue());
                        followupPlanOrderMapper.updateById(followupPlanOrderEntity);
                        log.info("随访订单状态更新成功");
                    }
                });
            }
        }

        taskExecutor.execute(() -> {
            String deviceType = getDeviceType(servicepkgOrderEntity.getId());
            log.info("患者设备详情" + deviceType);
            if (ChannelEnum.USER_ANDROID.getValue().equals(deviceType)) {
                umAndroidPushService.paidUMAndroidPush(servicepkgOrderEntity.getId());
            } else if (ChannelEnum.USER_IOS.getValue().equals(deviceType)) {
                umIosPushService.paidUmIosPush(servicepkgOrderEntity.getId());
            }
        });


        // The smallProgramPushService, goeasyService and both SMS notices run in this one task in
        // this order, so an exception in an earlier call stops the later ones in the same task.
        taskExecutor.execute(() -> {
            smallProgramPushService.paidPush(servicepkgOrderEntity.getId());
            goeasyService.paidGoeasyPush(servicepkgOrderEntity.getId());
            shortMessageService.paidDoctorSMSPush(servicepkgOrderEntity.getId());
            shortMessageService.paidPatientSMSPush(servicepkgOrderEntity.getId());
        });
        // The doctor's device is looked up by servicer and hospital. With no device or an empty
        // device type the task ends before pushQw as well, so that message reaches only doctors
        // with a known device.
        taskExecutor.execute(() -> {
            UserLastLoginDeviceRespVo userLastLoginDeviceRespVo =
                    remoteCallService.getDoctorDeviceToken(servicepkgOrderEntity.getServicerId(),
                            servicepkgOrderEntity.getHospitalId());
            if (null == userLastLoginDeviceRespVo || StringUtils.isEmpty(userLastLoginDeviceRespVo.getDeviceType())) {
               log.info("获取医生设备号为空");

                return;
            }
            // Asks the servicer to review the newly paid order before the app push for the
            // doctor's platform.
            pushService.pushQw(new QwPushTemplateReqDTO(servicepkgOrderEntity.getServicerId(), "您有一个健康管理订单待审核，请查看订单详情。"));

            if (ChannelEnum.DOCTOR_ANDROID.getValue().equals(userLastLoginDeviceRespVo.getDeviceType())) {
                log.info("下单成功，安卓端医生推送");
                umAndroidPushService.waitToreviewDoctorUMAndroidPush(servicepkgOrderEntity.getId());
            } else if (ChannelEnum.DOCTOR_IOS.getValue().equals(userLastLoginDeviceRespVo.getDeviceType())) {
                log.info("下单成功，ios端医生推送");
                umIosPushService.waitToreviewDoctorUmIosPush(servicepkgOrderEntity.getId());
            }
        });
    }

    @Override
    public ServicepkgPaySuccessResVo getServicepkgPaySuccessInfoByOrderId(Long id) {
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        ServicepkgPaySuccessResVo servicepkgPaySuccessResVo = new ServicepkgPaySuccessResVo();
        BeanUtils.copyProperties(servicepkgOrderEntity, servicepkgPaySuccessResVo);
        return servicepkgPaySuccessResVo;
    }

    @Override
    public PageResult<PatientServicepkgOrderListResVo> getPatientServicepkgOrderList(PatientServicepkgOrderListReqVo patientServicepkgOrderListReqVo) {
        List<Integer> statusList = new ArrayList<>();
        if (CollectionUtils.isEmpty(patientServicepkgOrderListReqVo.getOrderStatus())) {
            statusList.add(ServicePkgOrderStatusEnum.COMPLETED.getValue());
            statusList.add(ServicePkgOrderStatusEnum.MGR_REFUNDED.getValue());
            statusList.add(ServicePkgOrderStatusEnum.DOCTOR_GOING_REFUNDED.getValue());
            statusList.add(ServicePkgOrderStatusEnum.PATIENT_GOING_REFUNDED.getValue());
            statusList.add(ServicePkgOrderStatusEnum.PATIENT_TIMEOUT_CANCEL.getValue());
            statusList.add(ServicePkgOrderStatusEnum.ALREADY_PAY.getValue());
            statusList.add(ServicePkgOrderStatusEnum.DOCTOR_WAIT_REVIEW_TIMEOUT_REFUNDED.getValue());
            statusList.add(ServicePkgOrderStatusEnum.PATIENT_CANCEL.getValue());
            statusList.add(ServicePkgOrderStatusEnum.NOT_USE_COMPLETED_EXPIRE.getValue());
            statusList.add(ServicePkgOrderStatusEnum.GOING.getValue());
            statusList.add(ServicePkgOrderStatusEnum.DOCTOR_WAIT_REVIEW_REFUNDED.getValue());
            statusList.add(ServicePkgOrderStatusEnum.PATIENT_WAIT_REVIEW_REFUNDED.getValue());
            statusList.add(ServicePkgOrderStatusEnum.DOCTOR_GOING_APPLY_REFUND.getValue());
            statusList.add(ServicePkgOrderStatusEnum.PATIENT_GOING_APPLY_REFUND.getValue());
            statusList.add(ServicePkgOrderStatusEnum.WAIT_PAY.getValue());
        } else {
            statusList = patientServicepkgOrderListReqVo.getOrderStatus();
        }
        patientServicepkgOrderListReqVo.setOrderStatus(statusList);
        // PageHelper.startPage pages only the next query on this thread, so no other query may run
        // between it and selectPatientServicepkgOrderList. The returned Page carries the total row
        // count used below.
        PageHelper.startPage(patientServicepkgOrderListReqVo.getPageNum(),patientServicepkgOrderListReqVo.getPageSize());
        Page<PatientServicepkgOrderListResVo> patientServicepkgOrderListResVoPage =
                servicepkgOrderMapper.selectPatientServicepkgOrderList(patientServicepkgOrderListReqVo);
        List<PatientServicepkgOrderListResVo> patientServicepkgOrderListResVoList =
                patientServicepkgOrderListResVoPage.getResult();
        PageResult<PatientServicepkgOrderListResVo> pageResult = new PageResult<>();
        if (CollectionUtils.isEmpty(patientServicepkgOrderListResVoList)) {
            BaseResponse.success(pageResult);
        }

        // WAIT_PAY rows get endTime as createTime plus 30 minutes. Every row gets newTime, the
        // server's current time, so the deadline and the server clock arrive together in one
        // response.
        patientServicepkgOrderListResVoList = patientServicepkgOrderListResVoList.stream().map(patientServicepkgOrderListResVo -> {
            if (ServicePkgOrderStatusEnum.WAIT_PAY.getValue().equals(patientServicepkgOrderListResVo.getOrderStatus())) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(patientServicepkgOrderListResVo.getCreateTime());
                cal.add(Calendar.MINUTE, 30);
                Date endTime = cal.getTime();
                patientServicepkgOrderListResVo.setEndTime(endTime);
                log.info("endTime :{}", endTime);
            }
            patientServicepkgOrderListResVo.setNewTime(new Date());

            return patientServicepkgOrderListResVo;
        }).collect(Collectors.toList());

        pageResult.setContent(patientServicepkgOrderListResVoList);
        // The total row count is narrowed from long to int.
        pageResult.setTotal((int) patientServicepkgOrderListResVoPage.getTotal());
        return pageResult;
    }

    @Override
    public ServicepkgOrderDetailResVo getServicepkgOrderDetail(Long id) {
        ServicepkgOrderDetailResVo servicepkgOrderDetailResVo = new ServicepkgOrderDetailResVo();
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        log.info("servicepkgOrderEntity:{}",servicepkgOrderEntity.toString());
        BeanUtils.copyProperties(servicepkgOrderEntity, servicepkgOrderDetailResVo);
        servicepkgOrderDetailResVo.setId(id);
        Integer servicepkgServiceCount =
                servicepkgServiceMapper.selectServicepkgOrderServiceCount(id);
        servicepkgOrderDetailResVo.setServicepkgServiceCount(servicepkgServiceCount);

        servicepkgOrderDetailResVo.setPatientAge(IdCardUtil.getAgeByIdCard(servicepkgOrderEntity.getPatientIdCard()));
        servicepkgOrderDetailResVo.setGender(IdCardUtil.getGenderByIdCard(servicepkgOrderEntity.getPatientIdCard()));

        List<ServicepkgOrderServiceInfoEntity> servicepkgOrderServiceInfoEntityList =
                servicepkgOrderServiceInfoMapper.selectServicepkgOrderServiceListById(id);

        // Services are split into health education and everything else. The health education rows
        // are then collapsed by a TreeSet ordered by category type; because all of them share that
        // type, the set keeps only the first. Five education rows therefore show as one item,
        // placed after the other services.
        List<ServicepkgOrderServiceInfoEntity> notHealthEducationList = servicepkgOrderServiceInfoEntityList.stream().filter(ServicepkgOrderServiceInfoEntity -> {
            if (ServicepkgServiceEnum.HEALTH_EDUCATION.getValue().equals(
                    ServicepkgOrderServiceInfoEntity.getServiceCategoryType())) {
                return false;
            }
            return true;
        }).collect(Collectors.toList());
        log.info("没有健康宣教notHealthEducationList: " + notHealthEducationList.toString());

        List<ServicepkgOrderServiceInfoEntity> includedHealthEducationList = servicepkgOrderServiceInfoEntityList.stream().filter(ServicepkgOrderServiceInfoEntity -> {
            if (!ServicepkgServiceEnum.HEALTH_EDUCATION.getValue().equals(
                    ServicepkgOrderServiceInfoEntity.getServiceCategoryType())) {
                return false;
            }
            return true;
        }).collect(Collectors.toList());
        //集合list去重
        includedHealthEducationList =
                includedHealthEducationList.stream().collect(Collectors.collectingAndThen(
                        Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(ServicepkgOrderServiceInfoEntity::getServiceCategoryType))), ArrayList::new));
        log.info("只有健康宣教且去重includedHealthEducationList: " + includedHealthEducationList.toString());

        List<ServicepkgOrderServiceInfoEntity> servicepkgOrderServiceFullInfoEntityList =
                new ArrayList<>();
        servicepkgOrderServiceFullInfoEntityList.addAll(notHealthEducationList);
        servicepkgOrderServiceFullInfoEntityList.addAll(includedHealthEducationList);
        log.info("新集合servicepkgOrderServiceFullInfoEntityList: " + servicepkgOrderServiceFullInfoEntityList.toString());

        List<ServicepkgOrderServiceVo> ServicepkgOrderServiceVoList =
                servicepkgOrderServiceFullInfoEntityList.stream().map(ServicepkgOrderServiceInfoEntity -> {
                    ServicepkgOrderServiceVo servicepkgOrderServiceVo =
                            new ServicepkgOrderServiceVo();
                    if (ServicepkgServiceEnum.ONLINE_INQUIRY.getValue().equals(ServicepkgOrderServiceInfoEntity.getServiceCategoryType())) {
                        Integer serviceCount = ServicepkgOrderServiceInfoEntity.getServiceCount();

                        String serviceCountUnit = ServicepkgOrderServiceInfoEntity.getServiceCountUnit();

                        Integer periodCount = ServicepkgOrderServiceInfoEntity.getPeriodCount();

                        String periodCountUnit = ServicepkgOrderServiceInfoEntity.getPeriodCountUnit();

                        //时间周期
                        Integer periodTime = ServicepkgOrderServiceInfoEntity.getPeriodTime();

                        String periodTimeUnit = ServicepkgOrderServiceInfoEntity.getPeriodTimeUnit();
                        //周期为1时显示为"每"
                        String periodTimeStr = periodTime == 1 ? "每" : String.valueOf(periodTime);


                        // Online inquiry content reads count, unit, a slash, the period, the
                        // period unit, the period count and its unit; a period of 1 shows as 每
                        // (each). For serviceCount 2, periodTime 1 and periodCount 3 the text is
                        // 2, serviceCountUnit, /每, periodTimeUnit, 3 and periodCountUnit run
                        // together; periodTime 2 puts 2 in place of 每. A null count or unit is
                        // written as the text null.
                        String content = "" + serviceCount + serviceCountUnit + "/" + periodTimeStr + periodTimeUnit + periodCount + periodCountUnit;
                        servicepkgOrderServiceVo.setContent(content);
                        servicepkgOrderServiceVo.setServicepkgCategoryName(ServicepkgOrderServiceInfoEntity.getServiceCategoryName());
                        servicepkgOrderServiceVo.setServicepkgCategoryType(ServicepkgOrderServiceInfoEntity.getServiceCategoryType());
                        servicepkgOrderServiceVo.setId(ServicepkgOrderServiceInfoEntity.getId());
                        return servicepkgOrderServiceVo;
                    } else if (ServicepkgServiceEnum.OFFLINE_SERVICE.getValue().equals(ServicepkgOrderServiceInfoEntity.getServiceCategoryType())) {
                        // Offline and telephone services show their count followed by its unit,
                        // for example 3 and the unit text; offline items also carry the service
                        // name.
                        servicepkgOrderServiceVo.setServicepkgServiceName(ServicepkgOrderServiceInfoEntity.getServicepkgServiceName());

                        //线下服务次数单位
                        Integer serviceCount = ServicepkgOrderServiceInfoEntity.getServiceCount();
                        String serviceCountUnit =
                                ServicepkgOrderServiceInfoEntity.getServiceCountUnit();
                        String content = serviceCount + serviceCountUnit;
                        servicepkgOrderServiceVo.setContent(content);
                        servicepkgOrderServiceVo.setId(ServicepkgOrderServiceInfoEntity.getId());

                        servicepkgOrderServiceVo.setServicepkgCategoryName(ServicepkgOrderServiceInfoEntity.getServiceCategoryName());
                        servicepkgOrderServiceVo.setServicepkgCategoryType(ServicepkgOrderServiceInfoEntity.getServiceCategoryType());
                        return servicepkgOrderServiceVo;
                    } else if (ServicepkgServiceEnum.TELEPHONE_INQUIRY.getValue().equals(ServicepkgOrderServiceInfoEntity.getServiceCategoryType())) {
                        servicepkgOrderServiceVo.setServicepkgCategoryName(ServicepkgOrderServiceInfoEntity.getServiceCategoryName());
                        servicepkgOrderServiceVo.setServicepkgCategoryType(ServicepkgOrderServiceInfoEntity.getServiceCategoryType());
                        servicepkgOrderServiceVo.setId(ServicepkgOrderServiceInfoEntity.getId());

                        Integer serviceCount = ServicepkgOrderServiceInfoEntity.getServiceCount();
                        String serviceCountUnit =
                                ServicepkgOrderServiceInfoEntity.getServiceCountUnit();
                        servicepkgOrderServiceVo.setContent(serviceCount + serviceCountUnit);
                        return servicepkgOrderServiceVo;
                    } else if (ServicepkgServiceEnum.HEALTH_EDUCATION.getValue().equals(ServicepkgOrderServiceInfoEntity.getServiceCategoryType())) {
                        servicepkgOrderServiceVo.setServicepkgCategoryName(ServicepkgOrderServiceInfoEntity.getServiceCategoryName());
                        servicepkgOrderServiceVo.setServicepkgCategoryType(ServicepkgOrderServiceInfoEntity.getServiceCategoryType());
                        servicepkgOrderServiceVo.setId(ServicepkgOrderServiceInfoEntity.getId());
                        // Health education is shown as 不限次 (no limit on the number of times)
                        // instead of a count.
                        servicepkgOrderServiceVo.setContent("不限次");
                        return servicepkgOrderServiceVo;

                    }
                    // 随访计划
                    else if (ServicepkgServiceEnum.FOLLOWUP_PLAN.getValue().equals(ServicepkgOrderServiceInfoEntity.getServiceCategoryType())) {
                        // Follow-up plan items carry the plan id and name but no content text. A
                        // category not matched above returns an item with no fields set.
                        servicepkgOrderServiceVo.setId(ServicepkgOrderServiceInfoEntity.getId());
                        servicepkgOrderServiceVo.setServicepkgCategoryName(ServicepkgOrderServiceInfoEntity.getServiceCategoryName());
                        servicepkgOrderServiceVo.setServicepkgCategoryType(ServicepkgOrderServiceInfoEntity.getServiceCategoryType());
                        servicepkgOrderServiceVo.setFollowupPlanId(ServicepkgOrderServiceInfoEntity.getFollowupPlanId());
                        servicepkgOrderServiceVo.setFollowupPlanName(ServicepkgOrderServiceInfoEntity.getFollowupPlanName());
                    }


                    return servicepkgOrderServiceVo;
                }).collect(Collectors.toList());

        servicepkgOrderDetailResVo.setServicepkgOrderServiceVoList(ServicepkgOrderServiceVoList);
        // 支付完成24小时后截止
        if (ServicePkgOrderStatusEnum.ALREADY_PAY.getValue().equals(servicepkgOrderEntity.getOrderStatus())) {
            // A paid order waiting for review gets endTime = payTime + 24 hours, the displayed
            // counterpart of ORDER_EXPIRE_REVIEW_TIME; paid at 09:15, the review window closes at
            // 09:15 the next day.
            Calendar cal = Calendar.getInstance();
            cal.setTime(servicepkgOrderEntity.getPayTime());
            cal.add(Calendar.HOUR, 24);
            Date endTime = cal.getTime();
            servicepkgOrderDetailResVo.setEndTime(endTime);
            log.info("endTime :{}", endTime);
        }
        // 创建订单30分钟后截止订单
        if (ServicePkgOrderStatusEnum.WAIT_PAY.getValue().equals(servicepkgOrderEntity.getOrderStatus())) {
            // An unpaid order gets payEndTime = createTime + 30 minutes, the same deadline
            // createServicepkgOrder returned.
            Calendar cal = Calendar.getInstance();
            cal.setTime(servicepkgOrderEntity.getCreateTime());
            cal.add(Calendar.MINUTE, 30);
            Date payEndTime = cal.getTime();
            servicepkgOrderDetailResVo.setPayEndTime(payEndTime);
            log.info("endTime :{}", payEndTime);
        }

        // Description and tags are filled only when the medical record service answers with
        // success; otherwise the detail is returned without them.
        if (servicepkgOrderEntity.getMedicalRecordId() != null) {
            BaseResponse<PatientMedicalRecordDetailVO> patientMedicalRecordDetailResponse =
                    patientMedicalRecordClient.getPatientMedicalRecordDetailById(
                            servicepkgOrderEntity.getMedicalRecordId());
            log.info("患者服务查病例相关信息:{}", patientMedicalRecordDetailResponse);
            if (patientMedicalRecordDetailResponse.isSuccess()) {
                PatientMedicalRecordDetailVO patientMedicalRecordDetailVO =
                        patientMedicalRecordDetailResponse.getData();
                servicepkgOrderDetailResVo.setMedicalDescription(patientMedicalRecordDetailVO.getDescription());
                servicepkgOrderDetailResVo.setTags(patientMedicalRecordDetailVO.getTags());
            }

        }
        // newTime is the server's time when the detail is built, sent alongside the deadlines
        // above.
        servicepkgOrderDetailResVo.setNewTime(new Date());
        return servicepkgOrderDetailResVo;
    }

    @Override
    public List<DoctorServicepkgOrdeListResVo> getDoctorServicepkgOrdeList(DoctorServicepkgOrdeListReqVo doctorServicepkgOrdeListReqVo) {
        List<Integer> statusList = new ArrayList<>();
        if (CollectionUtils.isEmpty(doctorServicepkgOrdeListReqVo.getOrderStatus())) {
            statusList.add(ServicePkgOrderStatusEnum.GOING.getValue());
            statusList.add(ServicePkgOrderStatusEnum.ALREADY_PAY.getValue());
            statusList.add(ServicePkgOrderStatusEnum.NOT_USE_COMPLETED_EXPIRE.getValue());
            statusList.add(ServicePkgOrderStatusEnum.PATIENT_GOING_APPLY_REFUND.getValue());
            statusList.add(ServicePkgOrderStatusEnum.DOCTOR_GOING_APPLY_REFUND.getValue());
        } else {
            statusList = doctorServicepkgOrdeListReqVo.getOrderStatus();
        }
        doctorServicepkgOrdeListReqVo.setOrderStatus(statusList);
        List<DoctorServicepkgOrdeListResVo> doctorServicepkgOrdeListResVo =
                servicepkgOrderMapper.selectDoctorServicepkgOrdeList(doctorServicepkgOrdeListReqVo);
        // A null list from the mapper is passed on as null rather than as an empty list.
        if (null == doctorServicepkgOrdeListResVo) {
            return null;
        }

        doctorServicepkgOrdeListResVo =
                doctorServicepkgOrdeListResVo.stream().sorted(Comparator.comparing(DoctorServicepkgOrdeListResVo::getUpdateTime).reversed()).collect(Collectors.toList());
        return doctorServicepkgOrdeListResVo;
    }

    @Override
    public List<DoctorServicepkgOrdeListResVo> getDoctorServicepkgOrdeHistoryList(DoctorServicepkgOrdeHistoryListReqVo doctorServicepkgOrdeHistoryListReqVo) {
        List<Integer> statusList = new ArrayList<>();
        if (CollectionUtils.isEmpty(doctorServicepkgOrdeHistoryListReqVo.getOrderStatus())) {
            statusList.add(ServicePkgOrderStatusEnum.COMPLETED.getValue());
            statusList.add(ServicePkgOrderStatusEnum.MGR_REFUNDED.getValue());
            statusList.add(ServicePkgOrderStatusEnum.DOCTOR_GOING_REFUNDED.getValue());
            statusList.add(ServicePkgOrderStatusEnum.PATIENT_GOING_REFUNDED.getValue());
            statusList.add(ServicePkgOrderStatusEnum.PATIENT_WAIT_REVIEW_REFUNDED.getValue());
            statusList.add(ServicePkgOrderStatusEnum.DOCTOR_WAIT_REVIEW_REFUNDED.getValue());
            statusList.add(ServicePkgOrderStatusEnum.DOCTOR_WAIT_REVIEW_TIMEOUT_REFUNDED.getValue());
        } else {
            statusList = doctorServicepkgOrdeHistoryListReqVo.getOrderStatus();
        }
        doctorServicepkgOrdeHistoryListReqVo.setOrderStatus(statusList);
        List<DoctorServicepkgOrdeListResVo> doctorServicepkgOrdeListResVo =
                servicepkgOrderMapper.selectDoctorServicepkgOrdeHistoryList(doctorServicepkgOrdeHistoryListReqVo);
        if (null == doctorServicepkgOrdeListResVo) {
            return null;
        }
        return doctorServicepkgOrdeListResVo;
    }

    @Override
    public PatientServicepkgOrderSummaryResVo getServicepkgOrderSummaryById(Long id) {
        PatientServicepkgOrderSummaryResVo patientServicepkgOrderSummaryResVo = new PatientServicepkgOrderSummaryResVo();
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        BeanUtils.copyProperties(servicepkgOrderEntity, patientServicepkgOrderSummaryResVo);

        List<ServicepkgOrderServiceInfoEntity> servicepkgOrderServiceInfoEntityList =
                servicepkgOrderServiceInfoMapper.selectServicepkgOrderServiceListById(id);
        //list根据某个字段去重
        servicepkgOrderServiceInfoEntityList =
                servicepkgOrderServiceInfoEntityList.stream().collect(Collectors.collectingAndThen(
                        Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(ServicepkgOrderServiceInfoEntity::getServiceCategoryType))), ArrayList::new));
        List<ServicepkgOrderSummaryServiceVo> servicepkgOrderSummaryServiceList = new ArrayList<>();

        // Every category except health education reports service count and consumed count; health
        // education reports only type, name and id.
        for (ServicepkgOrderServiceInfoEntity servicepkgOrderServiceInfoEntity : servicepkgOrderServiceInfoEntityList) {
            ServicepkgOrderSummaryServiceVo servicepkgOrderSummaryServiceVo =
                    new ServicepkgOrderSummaryServiceVo();
            if (!ServicepkgServiceEnum.HEALTH_EDUCATION.getValue().equals(servicepkgOrderServiceInfoEntity.getServiceCategoryType())) {
                servicepkgOrderSummaryServiceVo.setServiceCategoryType(servicepkgOrderServiceInfoEntity.getServiceCategoryType());
                servicepkgOrderSummaryServiceVo.setServiceCategoryName(servicepkgOrderServiceInfoEntity.getServiceCategoryName());
                servicepkgOrderSummaryServiceVo.setConsumptionServiceCount(servicepkgOrderServiceInfoEntity.getConsumptionServiceCount());
                servicepkgOrderSummaryServiceVo.setServiceCount(servicepkgOrderServiceInfoEntity.getServiceCount());
                servicepkgOrderSummaryServiceVo.setId(servicepkgOrderServiceInfoEntity.getId());
                servicepkgOrderSummaryServiceList.add(servicepkgOrderSummaryServiceVo);
            } else {
                servicepkgOrderSummaryServiceVo.setServiceCategoryType(servicepkgOrderServiceInfoEntity.getServiceCategoryType());
                servicepkgOrderSummaryServiceVo.setServiceCategoryName(servicepkgOrderServiceInfoEntity.getServiceCategoryName());
                servicepkgOrderSummaryServiceVo.setId(servicepkgOrderServiceInfoEntity.getId());
                servicepkgOrderSummaryServiceList.add(servicepkgOrderSummaryServiceVo);
            }
        }

        patientServicepkgOrderSummaryResVo.setServicepkgOrderSummaryServiceVo(servicepkgOrderSummaryServiceList);
        return patientServicepkgOrderSummaryResVo;
    }


    @Override
    public MgrServicepkgInfoOrderListResVo getMgrServicepkgInfoOrderList(MgrServicepkgInfoOrderReqVo mgrServicepkgInfoOrderReqVo) {
        String key = HEALTH_MANAGEMENT_ORDER + mgrServicepkgInfoOrderReqVo.getUserId();
        log.info("查询订单列表数据权限key:" + key);
        BaseResponse<String> permissionsByKey = dataScopeClient.getPermissionsByKey(key);
        String hospitalIds = permissionsByKey.getData();
        log.info("查询订单列表数据权限:" + hospitalIds);
        if (StringUtils.isBlank(hospitalIds)) {
            return new MgrServicepkgInfoOrderListResVo();
        }
        // Double quotes are stripped from the scope string, so a value of "h1","h2" is passed on
        // as h1,h2. The same string restricts the list and the three counts below.
        hospitalIds = hospitalIds.replaceAll("\"", "");
        mgrServicepkgInfoOrderReqVo.setHospitalIds(hospitalIds);

        PageResult<MgrOrderListVo> pageResult = new PageResult<>();
        // startPage applies to the next query on this thread, getMgrOrderListVo. The count queries
        // after it run without paging.
        PageHelper.startPage(mgrServicepkgInfoOrderReqVo.getPageNum(),mgrServicepkgInfoOrderReqVo.getPageSize());
        // The status filter is a comma-separated string of ten status values. Unpaid orders,
        // cancelled orders and refund applications still in progress are left out of both the list
        // and the total count.
        String mgrOrderAllStatus = (ServicePkgOrderStatusEnum.ALREADY_PAY.getValue())
                .toString() + "," +  ServicePkgOrderStatusEnum.MGR_REFUNDED.getValue().toString() + "," +
                ServicePkgOrderStatusEnum.PATIENT_WAIT_REVIEW_REFUNDED.getValue().toString() + "," +
                ServicePkgOrderStatusEnum.PATIENT_GOING_REFUNDED.getValue().toString() + "," +
                ServicePkgOrderStatusEnum.DOCTOR_GOING_REFUNDED.getValue().toString() + "," +
                ServicePkgOrderStatusEnum.DOCTOR_WAIT_REVIEW_REFUNDED.getValue().toString() + "," +
                ServicePkgOrderStatusEnum.DOCTOR_WAIT_REVIEW_TIMEOUT_REFUNDED.getValue().toString() + "," +
                ServicePkgOrderStatusEnum.GOING.getValue().toString() + "," +
                ServicePkgOrderStatusEnum.COMPLETED.getValue().toString() + ","+
                ServicePkgOrderStatusEnum.NOT_USE_COMPLETED_EXPIRE.getValue().toString();

        mgrServicepkgInfoOrderReqVo.setMgrOrderAllStatus(mgrOrderAllStatus);

        log.info("服务包订单列表入参mgrServicepkgInfoOrderReqVo:" +
                mgrServicepkgInfoOrderReqVo.toString());
        Page<MgrOrderListVo> mgrOrderListVoPage = servicepkgOrderMapper.getMgrOrderListVo(mgrServicepkgInfoOrderReqVo);
        if (null == mgrOrderListVoPage&&mgrOrderListVoPage.size()==0) {
            return new MgrServicepkgInfoOrderListResVo();
        }
        log.info("服务包订单列表查询结果:" + mgrOrderListVoPage.toString());
        List<MgrOrderListVo> mgrOrderListVo = mgrOrderListVoPage.getResult();
        pageResult.setTotal(Long.valueOf(mgrOrderListVoPage.getTotal()).intValue());
        pageResult.setContent(mgrOrderListVo);

        QueryMgrOrderTotalVo queryMgrOrderTotalVo = new QueryMgrOrderTotalVo();
        // The header counts use the same status string, appCode and hospital scope as the list,
        // but none of the request's other filters. They count all orders, orders waiting for
        // review (ALREADY_PAY) and orders in progress (GOING).
        Integer servicePkgOrderTotalCount =
                servicepkgOrderMapper.servicePkgOrderTotalCount(mgrOrderAllStatus,mgrServicepkgInfoOrderReqVo.getAppCode(), hospitalIds);
        queryMgrOrderTotalVo.setServicePkgOrderTotalCount(servicePkgOrderTotalCount);
        Integer toBeAuditedCount =
                servicepkgOrderMapper.toBeAuditedCount(ServicePkgOrderStatusEnum.ALREADY_PAY.getValue(),mgrServicepkgInfoOrderReqVo.getAppCode(),hospitalIds);
        queryMgrOrderTotalVo.setToBeAuditedCount(toBeAuditedCount);
        Integer onGoingCount =
                servicepkgOrderMapper.onGoingCount(ServicePkgOrderStatusEnum.GOING.getValue(),mgrServicepkgInfoOrderReqVo.getAppCode(),hospitalIds);
        queryMgrOrderTotalVo.setOnGoingCount(onGoingCount);


        MgrServicepkgInfoOrderListResVo mgrServicepkgInfoOrderListResVo = new MgrServicepkgInfoOrderListResVo();
        mgrServicepkgInfoOrderListResVo.setMgrOrderListVoPageResult(pageResult);
        mgrServicepkgInfoOrderListResVo.setQueryMgrOrderTotalVo(queryMgrOrderTotalVo);
        return mgrServicepkgInfoOrderListResVo;
    }


    @Override
    public MgrServicepkgInfoOrderDetailsResVo getMgrServicepkgInfoOrderDetailsById(Long id) {
        MgrServicepkgInfoOrderDetailsResVo mgrServicepkgInfoOrderDetailsResVo = new
                MgrServicepkgInfoOrderDetailsResVo();
        log.info("服务包订单id->{}",id.toString());
        ServicepkgOrderEntity servicepkgOrderEntity =
                servicepkgOrderMapper.selectByPrimaryKey(id);
        if (null == servicepkgOrderEntity) {
            return mgrServicepkgInfoOrderDetailsResVo;
        }
        BeanUtils.copyProperties(servicepkgOrderEntity, mgrServicepkgInfoOrderDetailsResVo);
        log.info("管理端订单列表详情服务包基本信息和患者信息:{}", mgrServicepkgInfoOrderDetailsResVo.toString());

        List<ServicepkgOrderServiceInfoEntity> servicepkgOrderServiceInfoEntityList =
                servicepkgOrderServiceInfoMapper.selectServicepkgOrderServiceListById(id);
        if (CollectionUtils.isEmpty(servicepkgOrderServiceInfoEntityList)) {
            return mgrServicepkgInfoOrderDetailsResVo;
        }
        log.info("servicepkgOrderServiceInfoEntityList:" + servicepkgOrderServiceInfoEntityList.toString());

        List<HealthEducationVo> healthEducationVoList = new ArrayList<>();
        List<OfflineServiceVo> offlineServiceVoList = new ArrayList<>();
        List<UseRecordVo> useRecordVoList = new ArrayList<>();
        List<FollowupPlanOrderVo> followupPlanOrderVoList = new ArrayList<>();

        for (ServicepkgOrderServiceInfoEntity servicepkgOrderServiceInfoEntity :
                servicepkgOrderServiceInfoEntityList) {
            // Online inquiry, telephone inquiry and custom service are single fields, so when
            // there are several rows of one of these categories the last row wins. Health
            // education, offline service and follow-up plan rows are collected into lists.
            if (ServicepkgServiceEnum.ONLINE_INQUIRY.getValue().equals(
                    servicepkgOrderServiceInfoEntity.getServiceCategoryType())) {
                OnlineInquiryVo onlineInquiryVo = new OnlineInquiryVo();
                BeanUtils.copyProperties(servicepkgOrderServiceInfoEntity, onlineInquiryVo);
                mgrServicepkgInfoOrderDetailsResVo.setOnlineInquiryVo(onlineInquiryVo);
            }
            if (ServicepkgServiceEnum.TELEPHONE_INQUIRY.getValue().equals(
                    servicepkgOrderServiceInfoEntity.getServiceCategoryType())) {
                TelephoneInquiryVo telephoneInquiryVo = new TelephoneInquiryVo();
                BeanUtils.copyProperties(servicepkgOrderServiceInfoEntity, telephoneInquiryVo);
                mgrServicepkgInfoOrderDetailsResVo.setTelephoneInquiryVo(telephoneInquiryVo);
            }
            if (ServicepkgServiceEnum.HEALTH_EDUCATION.getValue().equals(
                    servicepkgOrderServiceInfoEntity.getServiceCategoryType())) {
                HealthEducationVo healthEducationVo = new HealthEducationVo();
                BeanUtils.copyProperties(servicepkgOrderServiceInfoEntity, healthEducationVo);
                healthEducationVoList.add(healthEducationVo);
            }
            if (ServicepkgServiceEnum.OFFLINE_SERVICE.getValue().equals(
                    servicepkgOrderServiceInfoEntity.getServiceCategoryType())) {
                OfflineServiceVo offlineServiceVo = new OfflineServiceVo();
                BeanUtils.copyProperties(servicepkgOrderServiceInfoEntity, offlineServiceVo);
                offlineServiceVoList.add(offlineServiceVo);
            }
            if (ServicepkgServiceEnum.FOLLOWUP_PLAN.getValue().equals(
                    servicepkgOrderServiceInfoEntity.getServiceCategoryType())) {
                FollowupPlanOrderVo followupPlanOrderVo = new FollowupPlanOrderVo();
                BeanUtils.copyProperties(servicepkgOrderServiceInfoEntity, followupPlanOrderVo);
                followupPlanOrderVoList.add(followupPlanOrderVo);
            }
            if (ServicepkgServiceEnum.CUSTOMER_SERVICE.getValue().equals(
                    servicepkgOrderServiceInfoEntity.getServiceCategoryType())) {
                CustomServiceVO customServiceVO = new CustomServiceVO();
                BeanUtils.copyProperties(servicepkgOrderServiceInfoEntity, customServiceVO);
                mgrServicepkgInfoOrderDetailsResVo.setCustomServiceVO(customServiceVO);
            }
        }
        mgrServicepkgInfoOrderDetailsResVo.setHealthEducationVo(healthEducationVoList);
        mgrServicepkgInfoOrderDetailsResVo.setOfflineServiceVo(offlineServiceVoList);
        mgrServicepkgInfoOrderDetailsResVo.setFollowupPlanOrderVoList(followupPlanOrderVoList);
        //线下服务使用记录
        List<OfflineServiceOrderEntity> offlineServiceOrderEntityList =
                offlineServiceOrderMapper.selectOfflineServiceByServicepkgOrderId(id);
        // Each offline service order becomes one use record, timed by its updateTime formatted as
        // yyyy-MM-dd HH:mm:ss.
        if (!CollectionUtils.isEmpty(offlineServiceOrderEntityList)) {
            for (OfflineServiceOrderEntity offlineServiceOrderEntity :
                    offlineServiceOrderEntityList) {
                UseRecordVo useRecordVo = new UseRecordVo();
                useRecordVo.setUseRecordId(offlineServiceOrderEntity.getId().toString());
                useRecordVo.setServiceDateTime(DateTimeUtil.formatTime(offlineServiceOrderEntity.getUpdateTime(),"yyyy-MM-dd HH:mm:ss"));
                useRecordVo.setServicepkgServiceCategoryType(ServicepkgServiceEnum.OFFLINE_SERVICE.getValue());
                useRecordVo.setServiceName(offlineServiceOrderEntity.getServiceName());
                useRecordVoList.add(useRecordVo);
            }
        }
        //在线问诊线上使用记录
        BaseResponse<List<OnlineOutPatientUseRecordVo>> onlineOutPatientUseRecordVoResponse = orderCilent.getByServicepkgOrderId(id.toString());
        log.info("在线问诊的使用记录->{}",onlineOutPatientUseRecordVoResponse.toString());
        // Consultation records are used only when the call succeeds and returns data; a failed
        // call leaves just the offline records.
        if (onlineOutPatientUseRecordVoResponse.isSuccess()) {
            List<OnlineOutPatientUseRecordVo> onlineOutPatientUseRecordVoList = onlineOutPatientUseRecordVoResponse.getData();
            if (!CollectionUtils.isEmpty(onlineOutPatientUseRecordVoList)) {
                List<UseRecordVo> onlineOutpatientUseRecordVos = onlineOutPatientUseRecordVoList.stream().filter(onlineOutPatientUseRecordVo -> {
                    Integer admStatus = onlineOutPatientUseRecordVo.getStatus();
                    if (admStatus == ONLINEOUTAPTIENT_NOEMAL_END || admStatus == ONLINEOUTAPTIENT_TIMEOUT_END || admStatus == ONLINEOUTAPTIENT_DOCTOR_END) {
                        return true;
                    }
                    return false;
                }).map(onlineOutPatientUseRecordVo -> {
                    UseRecordVo useRecordVo = new UseRecordVo();
                    BeanUtils.copyProperties(onlineOutPatientUseRecordVo, useRecordVo);
                    useRecordVo.setServicepkgServiceCategoryType(ServicepkgServiceEnum.ONLINE_INQUIRY.getValue());
                    useRecordVo.setServiceName(ServicepkgServiceEnum.ONLINE_INQUIRY.getDisplay());
                    useRecordVo.setUseAdmId(onlineOutPatientUseRecordVo.getAdmId());
                    if (StringUtils.isNotBlank(onlineOutPatientUseRecordVo.getServiceComment())) {
                        // The service rating arrives as text, is parsed as a double and then
                        // truncated, so 4.5 becomes 4; a blank rating leaves the field unset.
                        useRecordVo.setServiceComment(Double.valueOf(onlineOutPatientUseRecordVo.getServiceComment()).intValue());
                    }
                    return useRecordVo;
                }).collect(Collectors.toList());
                useRecordVoList.addAll(onlineOutpatientUseRecordVos);
                log.info("在线问诊过滤赋值后的使用记录->{}", onlineOutpatientUseRecordVos.toString());
            }
        }

        // Offline records come first, then finished consultations, each in the order its source
        // returned them.
        mgrServicepkgInfoOrderDetailsResVo.setUseRecordVo(useRecordVoList);
        return mgrServicepkgInfoOrderDetailsResVo;
    }


    @Override
    public void reviewPassOrderByOrderSeq(ReviewPassOrderByOrderSeqReqVo reviewPassOrderByOrderSeqReqVo) {
        servicepkgOrderMapper.updateByOrderSeq(reviewPassOrderByOrderSeqReqVo.getOrderSeq(),ServicePkgOrderStatusEnum.GOING.getValue());
        taskExecutor.execute(() -> {
            ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectServicepkgOrderEntity(reviewPassOrderByOrderSeqReqVo.getOrderSeq());
            log.info("管理员订单审核通过servicepkgOrderEntity:" + servicepkgOrderEntity.toString());
            // goeasyService receives the reviewer's user id from the request in addition to the
            // order id.
            goeasyService.reviewPassedGoeasyPush(servicepkgOrderEntity.getId(), reviewPassOrderByOrderSeqReqVo.getUserId());
            shortMessageService.reviewPassedPatientSMSPush(servicepkgOrderEntity.getId());
            String deviceType = getDeviceType(servicepkgOrderEntity.getId());
            if (ChannelEnum.USER_ANDROID.getValue().equals(deviceType)) {
                umAndroidPushService.reviewedUMAndroidPush(servicepkgOrderEntity.getId());
            } else if (ChannelEnum.USER_IOS.getValue().equals(deviceType)) {
                umIosPushService.reviewedUmIosPush(servicepkgOrderEntity.getId());
            }

            if (servicepkgOrderEntity.getOrderStatus().equals(ServicePkgOrderStatusEnum.GOING.getValue())) {
                Date approvedTime = servicepkgOrderEntity.getUpdateTime();
                smallProgramPushService.approvedPush(servicepkgOrderEntity.getId(),approvedTime);
            }
            // Both pushQw messages go to the servicer before the doctor's device is resolved, so
            // they are sent whatever device the doctor uses.
            pushService.pushQw(new QwPushTemplateReqDTO(servicepkgOrderEntity.getServicerId(), "您有待开始的随访计划需要确认"));
            pushService.pushQw(new QwPushTemplateReqDTO(servicepkgOrderEntity.getServicerId(), "您有一个健康管理服务正在进行中，请查看订单详情。"));
            UserLastLoginDeviceRespVo userLastLoginDeviceRespVo =
                    remoteCallService.getDoctorDeviceToken(servicepkgOrderEntity.getServicerId(),
                            servicepkgOrderEntity.getHospitalId());

            if (ChannelEnum.DOCTOR_ANDROID.getValue().equals(userLastLoginDeviceRespVo.getDeviceType())) {
                log.info("医生端审核通过，安卓端医生推送");
                // Android doctors get two pushes, one about the follow-up plan and one about the
                // approval; iOS doctors get the matching pair.
                umAndroidPushService.followupPaidForDoctor(servicepkgOrderEntity.getId());
                umAndroidPushService.reviewedDoctorUMAndroidPush(servicepkgOrderEntity.getId());
            } else if (ChannelEnum.DOCTOR_IOS.getValue().equals(userLastLoginDeviceRespVo.getDeviceType())) {
                log.info("医生端审核通过，ios端医生推送");
                umIosPushService.followupPaidForDoctorIOS(servicepkgOrderEntity.getId());
                umIosPushService.reviewedDoctorUmIosPush(servicepkgOrderEntity.getId());
            }
        });
    }

    @Override
    public String servicepkgOrderRefund(ServicepkgOrderRefundReqVo servicepkgOrderRefundReqVo) throws OrderRefundException {
        log.info("申请退款的入参: " + servicepkgOrderRefundReqVo.toString());
        ServicepkgOrderEntity servicepkgOrderEntity =
                servicepkgOrderMapper.selectServicepkgOrderEntity(servicepkgOrderRefundReqVo.getOrderSeq());
        if (null == servicepkgOrderEntity) {
            log.info("当前订单记录查询为空:{}",servicepkgOrderRefundReqVo.getOrderSeq());
            throw new OrderRefundException("当前订单记录查询为空");
        }
        // 管理端退款需要传入退款原因
        servicepkgOrderEntity.setRefundReason(servicepkgOrderRefundReqVo.getRefundReason());

        servicepkgOrderEntity.setOrderStatus(ServicePkgOrderStatusEnum.MGR_REFUNDED.getValue());
        servicepkgOrderEntity.setRefundOperator(RefundOperatorEnum.MANAGEMENT_REFUND.getValue());

        if (0 != servicepkgOrderEntity.getAmount().compareTo(new BigDecimal(0))) {
            BaseResponse<String> baseResponse =
                    refund(servicepkgOrderRefundReqVo.getOrderSeq());
            log.info("非0元申请退款返回的baseResponse: " + JSON.toJSONString(baseResponse));
            if (!baseResponse.isSuccess()) {
                return "调用失败";
            }
        }
        // After a successful call, or straight away for a zero amount, the order is saved and
        // linked follow-up orders are set to refunded with their details cancelled. Notifications
        // then start. patientAndDoctorRefundApp pushes only for zero amounts; priced orders get
        // their notices from refundCallback.
        servicepkgOrderMapper.updateByPrimaryKeySelective(servicepkgOrderEntity);
        updateFollowupOrderRefund(servicepkgOrderEntity);
        taskExecutor.execute(() -> patientAndDoctorRefundApp(servicepkgOrderEntity));

        // 短暂等待一秒
        try {
            // Blocks the request thread for one second before answering; an interrupt only prints
            // the stack trace.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return "操作成功";
    }

    /**
     * Sets every follow-up order linked through the order's follow-up plan rows to
     * REFUND_FOLLOWUP, and that order's details to the CANCEL push status. The management, doctor,
     * patient-request and cancel flows call it without waiting for a refund confirmation.
     */
    private void updateFollowupOrderRefund(ServicepkgOrderEntity servicepkgOrderEntity) {
        List<ServicepkgOrderServiceInfoEntity> servicepkgOrderServiceInfoEntities =
                servicepkgOrderServiceInfoMapper.selectFollowupPlanOrderIdByServicepkgOrderId(servicepkgOrderEntity.getId(), ServicepkgServiceEnum.FOLLOWUP_PLAN.getValue());
        for (ServicepkgOrderServiceInfoEntity servicepkgOrderServiceInfoEntity :
                servicepkgOrderServiceInfoEntities) {
            FollowupPlanOrderEntity followupPlanOrderEntity1 = new FollowupPlanOrderEntity();
            followupPlanOrderEntity1.setId(servicepkgOrderServiceInfoEntity.getFollowupOrderId());
            followupPlanOrderEntity1.setFollowupStatus(FollowupStatusEnum.REFUND_FOLLOWUP.getValue());
            followupPlanOrderMapper.updateById(followupPlanOrderEntity1);
            followupPlanOrderDetailMapper.updateByFollowupOrderId(servicepkgOrderServiceInfoEntity.getFollowupOrderId(), FollowupOrderPushStatusEnum.CANCEL.getValue());
        }
    }

    /**
     * Calls the pay service to refund the whole charged amount of the order found by orderSeq. Any
     * exception is caught and becomes an error response: the OrderRefundException for a missing
     * order, a missing merchant row, or a failed HTTP call. Callers therefore only need isSuccess.
     */
    private BaseResponse<String> refund(String orderSeq) {
        try {
            ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectServicepkgOrderEntity(orderSeq);
            if (null == servicepkgOrderEntity) {
                log.info("当前订单记录查询为空:{}",orderSeq);
                throw new OrderRefundException("当前订单记录查询为空");
            }

            // The payMethod recorded by the pay callback is the refund channel, and orderSeq and
            // dealSeq identify the original payment. refundAmount is dealMoney, the whole amount
            // charged, so only full refunds are built here.
            RequestRefundOrderReqVo requestRefundOrderReqVo = new RequestRefundOrderReqVo();
            requestRefundOrderReqVo.setPayChannel(servicepkgOrderEntity.getPayMethod());
            requestRefundOrderReqVo.setOutTradeNo(servicepkgOrderEntity.getOrderSeq());
            requestRefundOrderReqVo.setDealTradeNo(servicepkgOrderEntity.getDealSeq());
            requestRefundOrderReqVo.setTotalAmount(servicepkgOrderEntity.getAmount());
            requestRefundOrderReqVo.setRefundAmount(servicepkgOrderEntity.getDealMoney());

            QueryWrapper<ServiceMerchantConfigEntity> wrapper = new QueryWrapper();
            ServiceMerchantConfigEntity serviceMerchantConfigEntity = new ServiceMerchantConfigEntity();
            serviceMerchantConfigEntity.setAppCode(servicepkgOrderEntity.getAppCode());
            serviceMerchantConfigEntity.setOrganId(servicepkgOrderEntity.getHospitalId());
            wrapper.setEntity(serviceMerchantConfigEntity);
            ServiceMerchantConfigEntity serviceMerchantConfig = serviceMerchantConfigMapper.selectOne(wrapper);

            requestRefundOrderReqVo.setApplyCode(serviceMerchantConfig.getMerchantSeq());
            requestRefundOrderReqVo.setNonceStr(SignUtil.getNonceStr());
            // As with payment, {0} in the configured refund notify URL is replaced by appCode, and
            // the request is signed over its fields while sign is still unset.
            requestRefundOrderReqVo.setRefundNotifyUrl(MessageFormat.format(projProperties.getRefundNotifyUrl(),servicepkgOrderEntity.getAppCode()));
            requestRefundOrderReqVo.setMchCode(serviceMerchantConfig.getMerchantSeq());

            Map<String, String> keyAndValue = SignUtil.getKeyAndValue(requestRefundOrderReqVo);
            String sign = SignUtil.createSign(keyAndValue, serviceMerchantConfig.getApplyKey());
            requestRefundOrderReqVo.setSign(sign);
            log.info("退款入参{}", JSON.toJSONString(requestRefundOrderReqVo));
            // The signed JSON is posted to the configured refund endpoint, and the body is parsed
            // into a raw BaseResponse.
            String body = HttpKit.jsonPost(projProperties.getRefundCallsNew(),
                    JSON.toJSONString(requestRefundOrderReqVo));
            BaseResponse<String> baseResponse = JSONObject.toJavaObject(JSONObject.parseObject(body), BaseResponse.class);
            return baseResponse;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return BaseResponse.error("退款系统调用失败");
    }

    @Override
    public String refundCallback(RefundNotifyRestVo refundNotifyRestVo) {
        log.info("退款发起成功之后回调参数->" + refundNotifyRestVo.toString());
        // returnCode is upper-cased before the comparison, so success and SUCCESS are both
        // accepted; any other value returns FAIL before the order is read.
        if (!RETURNCODE.equals(refundNotifyRestVo.getReturnCode().toUpperCase())) {
            log.info("退款发起成功,退款回调失败");
            return "FAIL";
        }
        ServicepkgOrderEntity servicepkgOrderEntity =
                servicepkgOrderMapper.selectServicepkgOrderEntity(refundNotifyRestVo.getOutTradeNo());

        // Refund number, time and amount are set on the loaded order in memory only. They reach
        // the database with the update below, so a FAIL return after this point leaves the order
        // unchanged.
        servicepkgOrderEntity.setRefundBillNo(refundNotifyRestVo.getRefundNo());
        servicepkgOrderEntity.setRefundTime(refundNotifyRestVo.getRefundTime());
        servicepkgOrderEntity.setRefundMoney(refundNotifyRestVo.getRefundMoney());

        QueryWrapper<ServiceMerchantConfigEntity> wrapper = new QueryWrapper();
        ServiceMerchantConfigEntity serviceMerchantConfigEntity = new ServiceMerchantConfigEntity();
        serviceMerchantConfigEntity.setAppCode(servicepkgOrderEntity.getAppCode());
        serviceMerchantConfigEntity.setOrganId(servicepkgOrderEntity.getHospitalId());
        wrapper.setEntity(serviceMerchantConfigEntity);
        ServiceMerchantConfigEntity serviceMerchantConfig = serviceMerchantConfigMapper.selectOne(wrapper);
        if (null == serviceMerchantConfig) {
            log.info("请添加商户配置");
            return "FAIL";
        }

        // The signature is checked over the refund notification's own fields with the same
        // merchant applyKey that signed the refund request.
        boolean signValid = SignUtil.checkSign(SignUtil.getKeyAndValue(refundNotifyRestVo),
                serviceMerchantConfig.getApplyKey());
        if (!signValid) {
            log.info("退款回调签名校验失败");
            return "FAIL";
        }
        // 开立退款账单
        QueryWrapper<ServicePayBillEntity> payBillSearchWrapper = new QueryWrapper();
        // The payment bill written by servicepkgPayCallback is found through the order's
        // payBillId. The refund bill is a copy of it with refund number, time and amount, status
        // COMPLETED and a new snowflake id. It is inserted as a separate row, so the payment bill
        // stays as it was.
        ServicePayBillEntity payBillSearchEntity = new ServicePayBillEntity();

        payBillSearchEntity.setId(servicepkgOrderEntity.getPayBillId());
        payBillSearchWrapper.setEntity(payBillSearchEntity);
        ServicePayBillEntity payBillSearch = servicePayBillMapper.selectOne(payBillSearchWrapper);

        if (null != payBillSearch) {
            payBillSearch.setRefundNo(refundNotifyRestVo.getRefundNo());
            payBillSearch.setRefundTime(refundNotifyRestVo.getRefundTime());
            payBillSearch.setRefundAmount(refundNotifyRestVo.getRefundMoney());
            payBillSearch.setStatus(ServicePkgOrderStatusEnum.COMPLETED.getValue());
            payBillSearch.setId(String.valueOf(snowflakeIdWorker.nextId()));
            servicePayBillMapper.insert(payBillSearch);
            log.info("退款订单账单表新增成功");
        }

        // The final status follows from refundOperator, which was set by whichever flow requested
        // the refund; see getOrderStatus. Without a payment bill no refund bill is written and
        // refundBillId is null.
        Integer orderStatus = getOrderStatus(servicepkgOrderEntity.getRefundOperator());
        servicepkgOrderEntity.setOrderStatus(orderStatus);
        // 关联退款账单id
        servicepkgOrderEntity.setRefundBillId(null == payBillSearch ? null : payBillSearch.getId());
        servicepkgOrderMapper.updateByPrimaryKeySelective(servicepkgOrderEntity);

        // The order is read again by outTradeNo after the update. Its linked follow-up orders are
        // set to REFUND_FOLLOWUP with null start and end times, and their details get the CANCEL
        // push status.
        ServicepkgOrderEntity servicepkgOrder =
                servicepkgOrderMapper.selectServicepkgOrderEntity(refundNotifyRestVo.getOutTradeNo());
        List<ServicepkgOrderServiceInfoEntity> servicepkgOrderServiceInfoList =
                servicepkgOrderServiceInfoMapper.selectByServicepkgOrderId(servicepkgOrder.getId());
        if (!CollectionUtils.isEmpty(servicepkgOrderServiceInfoList)) {
            servicepkgOrderServiceInfoList.stream().forEach(servicepkgOrderServiceEntity -> {
                if (!StringUtils.isEmpty(servicepkgOrderServiceEntity.getFollowupOrderId())) {
                    FollowupPlanOrderEntity followupPlanOrderEntity = new FollowupPlanOrderEntity();
                    followupPlanOrderEntity.setId(servicepkgOrderServiceEntity.getFollowupOrderId());
                    followupPlanOrderEntity.setFollowupStatus(FollowupStatusEnum.REFUND_FOLLOWUP.getValue());
                    followupPlanOrderEntity.setStartTime(null);
                    followupPlanOrderEntity.setEndTime(null);
                    followupPlanOrderMapper.updateById(followupPlanOrderEntity);

                    Integer status = FollowupOrderPushStatusEnum.CANCEL.getValue();
                    followupPlanOrderDetailMapper.updateByFollowupOrderId(servicepkgOrderServiceEntity.getFollowupOrderId(), status);
                }
            });
        }

        // Patient SMS and app push, the pushQw message and the doctor's app push for the finished
        // refund run on the executor; the callback returns SUCCESS without waiting for them.
        taskExecutor.execute(() -> {
            shortMessageService.refundPatientSMSPush(servicepkgOrderEntity.getId());
            String deviceType = getDeviceType(servicepkgOrderEntity.getId());
            if (ChannelEnum.USER_ANDROID.getValue().equals(deviceType)) {
                umAndroidPushService.refundedUMAndroidPush(servicepkgOrderEntity.getId());
            } else if (ChannelEnum.USER_IOS.getValue().equals(deviceType)) {
                umIosPushService.refundedUmIosPush(servicepkgOrderEntity.getId());
            }
            UserLastLoginDeviceRespVo userLastLoginDeviceRespVo =
                    remoteCallService.getDoctorDeviceToken(servicepkgOrderEntity.getServicerId(),
                            servicepkgOrderEntity.getHospitalId());
            pushService.pushQw(new QwPushTemplateReqDTO(servicepkgOrderEntity.getServicerId(), "您已完成对健康管理订单的退款操作，请查看订单详情。"));
            if (ChannelEnum.DOCTOR_ANDROID.getValue().equals(userLastLoginDeviceRespVo.getDeviceType())) {
                log.info("已退款，安卓端医生推送");
                umAndroidPushService.applyRefundedDoctorUMAndroidPush(servicepkgOrderEntity.getId());
            } else if (ChannelEnum.DOCTOR_IOS.getValue().equals(userLastLoginDeviceRespVo.getDeviceType())) {
                log.info("已退款，ios端医生推送");
                umIosPushService.applyRefundedDoctorUmIosPush(servicepkgOrderEntity.getId());
            }
        });
        return RETURNCODE;
    }

    /**
     * Maps the refund operator code stored on the order to its refunded status: 1 to
     * PATIENT_GOING_REFUNDED, 2 to DOCTOR_GOING_REFUNDED, 4 to
     * DOCTOR_WAIT_REVIEW_TIMEOUT_REFUNDED, 5 to PATIENT_WAIT_REVIEW_REFUNDED and 6 to
     * DOCTOR_WAIT_REVIEW_REFUNDED. Null, 3 and any other code give MGR_REFUNDED.
     */
    public Integer getOrderStatus(Integer refundOperator) {
        // The starting 0 is replaced on every path before the return.
        Integer orderStatus = 0;
        if (null == refundOperator) {
            orderStatus = ServicePkgOrderStatusEnum.MGR_REFUNDED.getValue();
            return orderStatus;
        }
        switch (refundOperator) {
            case 1:
                orderStatus = ServicePkgOrderStatusEnum.PATIENT_GOING_REFUNDED.getValue();
                break;
            case 2:
                orderStatus =
                        ServicePkgOrderStatusEnum.DOCTOR_GOING_REFUNDED.getValue();
                break;
            case 4:
                orderStatus =
                        ServicePkgOrderStatusEnum.DOCTOR_WAIT_REVIEW_TIMEOUT_REFUNDED.getValue();
                break;
            case 5:
                orderStatus =
                        ServicePkgOrderStatusEnum.PATIENT_WAIT_REVIEW_REFUNDED.getValue();
                break;
            case 6:
                orderStatus =
                        ServicePkgOrderStatusEnum.DOCTOR_WAIT_REVIEW_REFUNDED.getValue();
                break;
            default:
                orderStatus = ServicePkgOrderStatusEnum.MGR_REFUNDED.getValue();
                break;
        }
        return orderStatus;
    }

    @Override
    public String refundRequest(ServicepkgRefundRequestVo servicepkgRefundRequestVo) {
        ServicepkgOrderEntity servicepkgOrderEntity =
                servicepkgOrderMapper.selectByOrderSeq(servicepkgRefundRequestVo.getOrderSeq());
        if (ServicePkgOrderStatusEnum.ALREADY_PAY.getValue().equals(servicepkgOrderEntity.getOrderStatus())) {
            if (0 != servicepkgOrderEntity.getAmount().compareTo(new BigDecimal(0))) {
                BaseResponse<String> baseResponse =
                        refund(servicepkgRefundRequestVo.getOrderSeq());
                log.info("非0元申请退款返回的baseResponse: " + JSON.toJSONString(baseResponse));
                if (!baseResponse.isSuccess()) {
                    return "调用失败";
                }
            }

            if (0 == servicepkgOrderEntity.getAmount().compareTo(new BigDecimal(0))) {
                servicepkgOrderEntity.setOrderStatus(ServicePkgOrderStatusEnum.DOCTOR_WAIT_REVIEW_REFUNDED.getValue());
            }
            servicepkgOrderEntity.setRefundReason(servicepkgRefundRequestVo.getRefundReason());

            servicepkgOrderEntity.setRefundOperator(RefundOperatorEnum.DOCTOR_WAITREVIEW_REFUNDED.getValue());
            servicepkgOrderEntity.setOrderStatus(ServicePkgOrderStatusEnum.DOCTOR_WAIT_REVIEW_REFUNDED.getValue());
            servicepkgOrderMapper.updateByPrimaryKeySelective(servicepkgOrderEntity);

            updateFollowupOrderRefund(servicepkgOrderEntity);
        }
        // This task is started for every order status, but patientAndDoctorRefundApp sends nothing
        // unless the amount is zero.
        taskExecutor.execute(() -> patientAndDoctorRefundApp(servicepkgOrderEntity));

        // An order in progress is not refunded here; updateRefund moves it to
        // DOCTOR_GOING_APPLY_REFUND with operator DOCTOR_GOING_REFUND. The paid branch above has
        // already changed the in-memory status, so at most one of the two branches acts in a call.
        // Other statuses get only the pause and the success answer.
        if (ServicePkgOrderStatusEnum.GOING.getValue().equals(servicepkgOrderEntity.getOrderStatus())) {
            servicepkgRefundRequestVo.setOrderStatus(ServicePkgOrderStatusEnum.DOCTOR_GOING_APPLY_REFUND.getValue());
            servicepkgRefundRequestVo.setRefundOperator(RefundOperatorEnum.DOCTOR_GOING_REFUND.getValue());
            servicepkgOrderMapper.updateRefund(servicepkgRefundRequestVo);
            taskExecutor.execute(() -> {
                goeasyService.doctorRefundGoeasyPush(servicepkgOrderEntity.getId());
                shortMessageService.applicationRefundDoctorSMSPush(servicepkgOrderEntity.getId());
            });
        }
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            log.error("等待异常->",e);
        }
        return "操作成功";
    }

    @Override
    public String patientRefundRequest(ServicepkgRefundRequestVo servicepkgRefundRequestVo) {
        servicepkgRefundRequestVo.setOrderStatus(ServicePkgOrderStatusEnum.PATIENT_GOING_APPLY_REFUND.getValue());
        servicepkgRefundRequestVo.setRefundOperator(RefundOperatorEnum.PATIENT_GOING_REFUND.getValue());
        servicepkgOrderMapper.updateRefund(servicepkgRefundRequestVo);

        ServicepkgOrderEntity servicepkgOrderEntity1 =
                servicepkgOrderMapper.selectByOrderSeq(servicepkgRefundRequestVo.getOrderSeq());
        updateFollowupOrderRefund(servicepkgOrderEntity1);

        // The notification task re-reads the order by orderSeq and sends the goeasyService notice,
        // the SMS and the patient app push.
        taskExecutor.execute(() -> {
            ServicepkgOrderEntity servicepkgOrderEntity =
                    servicepkgOrderMapper.selectServicepkgOrderEntity(servicepkgRefundRequestVo.getOrderSeq());
            goeasyService.patientRefundGoeasyPush(servicepkgOrderEntity.getId());
            shortMessageService.applicationRefundPatientSMSPush(servicepkgOrderEntity.getId());
            String deviceType = getDeviceType(servicepkgOrderEntity.getId());
            if (ChannelEnum.USER_ANDROID.getValue().equals(deviceType)) {
                umAndroidPushService.applyRefundedUMAndroidPush(servicepkgOrderEntity.getId());
            } else if (ChannelEnum.USER_IOS.getValue().equals(deviceType)) {
                umIosPushService.applyRefundedUmIosPush(servicepkgOrderEntity.getId());
            }
        });
        return "操作成功";
    }

    @Override
    public String cancelOrder(PatientCancelOrder patientCancelOrder) throws OrderRefundException {
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectServicepkgOrderEntity(patientCancelOrder.getOrderSeq());
        // 待支付时
        if (ServicePkgOrderStatusEnum.WAIT_PAY.getValue().equals(servicepkgOrderEntity.getOrderStatus())) {
            Integer orderStatus = ServicePkgOrderStatusEnum.PATIENT_CANCEL.getValue();
            // updateByOrderSeq does not change the loaded entity, so the paid check below still
            // sees WAIT_PAY and does not run in the same call.
            servicepkgOrderMapper.updateByOrderSeq(patientCancelOrder.getOrderSeq(),orderStatus);
            taskExecutor.execute(() -> {
                shortMessageService.cancelPatientPatientSMSPush(servicepkgOrderEntity.getId());
            });
        }
        // 已支付时
        if (ServicePkgOrderStatusEnum.ALREADY_PAY.getValue().equals(servicepkgOrderEntity.getOrderStatus())) {
            servicepkgOrderEntity.setOrderStatus(ServicePkgOrderStatusEnum.PATIENT_WAIT_REVIEW_REFUNDED.getValue());
            servicepkgOrderEntity.setRefundReason(null);
            servicepkgOrderEntity.setRefundOperator(RefundOperatorEnum.PATIENT_WAITREVIEW_REFUNDED.getValue());
            // A refused refund returns 调用失败 before the entity is saved, so the order keeps
            // ALREADY_PAY in the database.
            if (0 != servicepkgOrderEntity.getAmount().compareTo(new BigDecimal(0))) {
                if (0 != servicepkgOrderEntity.getAmount().compareTo(new BigDecimal(0))) {
                    BaseResponse<String> baseResponse =
                            refund(patientCancelOrder.getOrderSeq());
                    log.info("非0元申请退款返回的baseResponse: " + JSON.toJSONString(baseResponse));
                    if (!baseResponse.isSuccess()) {
                        return "调用失败";
                    }
                }

                if (0 == servicepkgOrderEntity.getAmount().compareTo(new BigDecimal(0))) {
                    servicepkgOrderEntity.setOrderStatus(ServicePkgOrderStatusEnum.PATIENT_WAIT_REVIEW_REFUNDED.getValue());
                }
                servicepkgOrderEntity.setRefundReason(null);
                servicepkgOrderEntity.setRefundOperator(RefundOperatorEnum.PATIENT_WAITREVIEW_REFUNDED.getValue());
                servicepkgOrderEntity.setOrderStatus(ServicePkgOrderStatusEnum.PATIENT_WAIT_REVIEW_REFUNDED.getValue());
            }
            // The order is saved, the follow-up orders are cancelled and the zero-amount notices
            // are started, as in the other refund flows.
            servicepkgOrderMapper.updateByPrimaryKeySelective(servicepkgOrderEntity);
            updateFollowupOrderRefund(servicepkgOrderEntity);
            taskExecutor.execute(() ->
                    patientAndDoctorRefundApp(servicepkgOrderEntity)
            );
        }
        return "操作成功";
    }

    /**
     * Sends refund notices for zero-amount orders only: patient SMS, patient app push by device, a
     * pushQw message to the servicer and the doctor's app push. Priced orders get the same notices
     * from refundCallback once the pay service confirms the refund.
     */
    private void patientAndDoctorRefundApp(ServicepkgOrderEntity servicepkgOrderEntity) {
        // compareTo ignores scale, so 0 and 0.00 both count as zero.
        if (0 == servicepkgOrderEntity.getAmount().compareTo(new BigDecimal(0))) {
            log.info("0元退款推送入参:{}",JSON.toJSONString(servicepkgOrderEntity));

            log.info("符合0元退款条件推送");
            shortMessageService.refundPatientSMSPush(servicepkgOrderEntity.getId());
            String deviceType = getDeviceType(servicepkgOrderEntity.getId());
            if (ChannelEnum.USER_ANDROID.getValue().equals(deviceType)) {
                umAndroidPushService.refundedUMAndroidPush(servicepkgOrderEntity.getId());
            } else if (ChannelEnum.USER_IOS.getValue().equals(deviceType)) {
                umIosPushService.refundedUmIosPush(servicepkgOrderEntity.getId());
            }
            UserLastLoginDeviceRespVo userLastLoginDeviceRespVo =
                    remoteCallService.getDoctorDeviceToken(servicepkgOrderEntity.getServicerId(),
                            servicepkgOrderEntity.getHospitalId());
            pushService.pushQw(new QwPushTemplateReqDTO(servicepkgOrderEntity.getServicerId(), "您已完成对健康管理订单的退款操作，请查看订单详情。"));
            if (ChannelEnum.DOCTOR_ANDROID.getValue().equals(userLastLoginDeviceRespVo.getDeviceType())) {
                log.info("已退款，安卓端医生推送");
                umAndroidPushService.applyRefundedDoctorUMAndroidPush(servicepkgOrderEntity.getId());
            } else if (ChannelEnum.DOCTOR_IOS.getValue().equals(userLastLoginDeviceRespVo.getDeviceType())) {
                log.info("已退款，ios端医生推送");
                umIosPushService.applyRefundedDoctorUmIosPush(servicepkgOrderEntity.getId());
            }
        }
    }

    @Override
    public String doctorReviewPassOrderByOrderSeq(DoctorReviewPassOrderByOrderSeqReqVo doctorReviewPassOrderByOrderSeqReqVo) {
        servicepkgOrderMapper.updateByOrderSeq(doctorReviewPassOrderByOrderSeqReqVo.getOrderSeq(),ServicePkgOrderStatusEnum.GOING.getValue());
        taskExecutor.execute(() -> {
            ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectServicepkgOrderEntity(doctorReviewPassOrderByOrderSeqReqVo.getOrderSeq());

            String deviceType = getDeviceType(servicepkgOrderEntity.getId());
            if (ChannelEnum.USER_ANDROID.getValue().equals(deviceType)) {
                umAndroidPushService.reviewedUMAndroidPush(servicepkgOrderEntity.getId());
            } else if (ChannelEnum.USER_IOS.getValue().equals(deviceType)) {
                umIosPushService.reviewedUmIosPush(servicepkgOrderEntity.getId());
            }

            if (ServicePkgOrderStatusEnum.GOING.getValue().equals(servicepkgOrderEntity.getOrderStatus())) {
                Date approvedTime = servicepkgOrderEntity.getUpdateTime();
                smallProgramPushService.approvedPush(servicepkgOrderEntity.getId(),approvedTime);
            }

            shortMessageService.reviewPassedPatientSMSPush(servicepkgOrderEntity.getId());
            UserLastLoginDeviceRespVo userLastLoginDeviceRespVo =
                    remoteCallService.getDoctorDeviceToken(servicepkgOrderEntity.getServicerId(),
                            servicepkgOrderEntity.getHospitalId());
            pushService.pushQw(new QwPushTemplateReqDTO(servicepkgOrderEntity.getServicerId(), "您有待开始的随访计划需要确认"));
            pushService.pushQw(new QwPushTemplateReqDTO(servicepkgOrderEntity.getServicerId(), "您有一个健康管理服务正在进行中，请查看订单详情。"));

            if (ChannelEnum.DOCTOR_ANDROID.getValue().equals(userLastLoginDeviceRespVo.getDeviceType())) {
                log.info("医生端审核通过，安卓端医生推送");
                umAndroidPushService.followupPaidForDoctor(servicepkgOrderEntity.getId());
                umAndroidPushService.reviewedDoctorUMAndroidPush(servicepkgOrderEntity.getId());
            } else if (ChannelEnum.DOCTOR_IOS.getValue().equals(userLastLoginDeviceRespVo.getDeviceType())) {
                log.info("医生端审核通过，ios端医生推送");
                umIosPushService.followupPaidForDoctorIOS(servicepkgOrderEntity.getId());
                umIosPushService.reviewedDoctorUmIosPush(servicepkgOrderEntity.getId());
            }
        });
        return "操作成功";
    }

    @Override
    public List<HealthServiceCardResVo> getHealthServiceCardList(String userId,
                                                                 String hospitalId) {
        Integer orderStatus = ServicePkgOrderStatusEnum.GOING.getValue();
        List<ServicepkgOrderEntity> servicepkgOrderList =
                servicepkgOrderMapper.selectHealthServiceCardList(userId, hospitalId,
                        orderStatus);
        log.info("健康服务卡查询结果servicepkgOrderList: " + servicepkgOrderList.toString());
        if (CollectionUtils.isEmpty(servicepkgOrderList)) {
            return new ArrayList<>();
        }
        List<HealthServiceCardResVo> HealthServiceCardResVoList = new ArrayList<>();
        for (ServicepkgOrderEntity servicepkgOrderEntity : servicepkgOrderList) {
            //服务包订单使用次数
            ServicepkgOrderServiceCountVo servicepkgOrderServiceCountVo =
                    servicepkgOrderServiceInfoMapper.selectServicepkgOrderServiceCount(servicepkgOrderEntity.getId());
            log.info("使用次数:" + servicepkgOrderServiceCountVo.toString());
            // useCount and sumCount come from one mapper query per order; equals compares the
            // Integer values, so 5 and 5 match.
            Integer useCount = servicepkgOrderServiceCountVo.getUseCount();
            Integer sumCount = servicepkgOrderServiceCountVo.getSumCount();
            if (useCount.equals(sumCount)) {
                //统计健康宣教和随访计划
                List<Integer> statusList = new ArrayList<>();
                Integer healthEducationType = ServicepkgServiceEnum.HEALTH_EDUCATION.getValue();
                statusList.add(healthEducationType);
                Integer followupPlanType = ServicepkgServiceEnum.FOLLOWUP_PLAN.getValue();
                statusList.add(followupPlanType);
                List<ServicepkgOrderServiceInfoEntity> servicepkgOrderServiceInfoList =
                        servicepkgOrderServiceInfoMapper.selectHealthFollowup(servicepkgOrderEntity.getId(), statusList);
                log.info("过滤的服务包订单:" + servicepkgOrderServiceInfoList.toString());

                if (CollectionUtils.isEmpty(servicepkgOrderServiceInfoList)) {
                    continue;
                }
            }
            HealthServiceCardResVo healthServiceCardResVo = new HealthServiceCardResVo();
            BeanUtils.copyProperties(servicepkgOrderEntity, healthServiceCardResVo);
            Date expireDate = getExpireDateByOrderId(servicepkgOrderEntity.getId());
            healthServiceCardResVo.setExpireDate(expireDate);
            Date nowDate = new Date();
            // Days left are truncated. 3 days and 20 hours give 3, which is not above
            // DAY_DIFFERENT and marks the card INVALID (expiring); 4 days and 1 hour give 4 and
            // mark it VALID. An already expired card gives 0 or a negative number and is also
            // INVALID.
            Long day = (expireDate.getTime() - nowDate.getTime()) / ONE_DAY;
            // The long day count is turned into an Integer through its decimal text.
            Integer timeDifferent = Integer.parseInt(String.valueOf(day));
            if (timeDifferent > DAY_DIFFERENT) {
                healthServiceCardResVo.setExpiredComing(VALID);
            } else {
                healthServiceCardResVo.setExpiredComing(INVALID);
            }
            HealthServiceCardResVoList.add(healthServiceCardResVo);
            log.info("健康卡列表:" + HealthServiceCardResVoList.toString());
        }
        return HealthServiceCardResVoList;
    }

    /**
     * Expiry is the order's creation time plus validPeriod in the unit whose display text equals
     * validPeriodUnit (year, month or day). A unit matching none of them leaves the creation time
     * unchanged, so the order reads as expired as soon as it is created. For example, validPeriod
     * 6 with the month unit gives six months after createTime; Calendar clamps the day of month
     * when the target month is shorter.
     */
    private Date getExpireDateByOrderId(Long id) {
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        Integer validPeriod = servicepkgOrderEntity.getValidPeriod();
        String validPeriodUnit = servicepkgOrderEntity.getValidPeriodUnit();
        Date createTime = servicepkgOrderEntity.getCreateTime();
        Calendar cal = Calendar.getInstance();
        cal.setTime(createTime);
        if (ServicepkgValidPeriodUnitEnum.YEAR.getDisplay().equals(validPeriodUnit)) {
            cal.add(Calendar.YEAR, validPeriod);
        }
        if (ServicepkgValidPeriodUnitEnum.MONTH.getDisplay().equals(validPeriodUnit)) {
            cal.add(Calendar.MONTH, validPeriod);
        }
        if (ServicepkgValidPeriodUnitEnum.DAY.getDisplay().equals(validPeriodUnit)) {
            cal.add(Calendar.DATE, validPeriod);
        }
        Date expireDate = cal.getTime();
        return expireDate;
    }

    /**
     * Remaining uses of one order-service row: serviceCount minus consumptionServiceCount while
     * some remain, and null once none do. Five allowed and three used give 2. Five allowed and
     * five used, or more used than allowed, give null, never 0.
     */
    private Integer getAvailableCount(Long id) {
        ServicepkgOrderServiceInfoEntity servicepkgOrderServiceInfoEntity =
                servicepkgOrderServiceInfoMapper.selectAvailableCount(id);
        Integer consumptionServiceCount =
                servicepkgOrderServiceInfoEntity.getConsumptionServiceCount();
        Integer serviceCount = servicepkgOrderServiceInfoEntity.getServiceCount();
        Integer availableCount = null;
        if (consumptionServiceCount < serviceCount) {
            availableCount =
                    serviceCount - consumptionServiceCount;
        }
        return availableCount;
    }

    @Override
    public HealthServiceCardDetailVo getHealthServiceCardDetail(Long id) {
        log.info("健康卡详情入参:" + id.toString());
        HealthServiceCardDetailVo healthServiceCardDetailVo = new HealthServiceCardDetailVo();
        ServicepkgOrderEntity servicepkgOrderEntity =
                servicepkgOrderMapper.selectByPrimaryKey(id);
        BeanUtils.copyProperties(servicepkgOrderEntity, healthServiceCardDetailVo);

        QueryPersonnelInfoReq queryPersonnelInfoReq = new QueryPersonnelInfoReq();
        queryPersonnelInfoReq.setDoctorId(servicepkgOrderEntity.getServicerId());
        BaseResponse<PersonnelInfo> personnelInfoBaseResponse = doctorCilent.queryPersonnelInfo(queryPersonnelInfoReq);
        log.info("医生服务信息:" + personnelInfoBaseResponse.getData());
        // secondDeptId is filled only when the doctor service returns personnel data.
        if (null != personnelInfoBaseResponse.getData()) {
            healthServiceCardDetailVo.setSecondDeptId(personnelInfoBaseResponse.getData().getDeptId().toString());
        }

        Date expireDate = getExpireDateByOrderId(id);
        healthServiceCardDetailVo.setExpireDate(expireDate);
        Date nowDate = new Date();
        Long day = (expireDate.getTime() - nowDate.getTime()) / ONE_DAY;
        Integer timeDifferent = Integer.parseInt(String.valueOf(day));
        if (timeDifferent > DAY_DIFFERENT) {
            healthServiceCardDetailVo.setExpiredComing(VALID);
        } else {
            healthServiceCardDetailVo.setExpiredComing(INVALID);
        }
        List<ServicepkgOrderServiceInfoEntity> servicepkgOrderServiceInfoEntityList =
                servicepkgOrderServiceInfoMapper.selectServicepkgOrderServiceListById(id);
        log.info("servicepkgOrderServiceInfoEntityList: " + servicepkgOrderServiceInfoEntityList.toString());
        if (CollectionUtils.isEmpty(servicepkgOrderServiceInfoEntityList)) {
            return null;
        }


        // As in getServicepkgOrderDetail, health education rows are collapsed to one item placed
        // after the other services; their real number is given through healthEducationCount below.
        List<ServicepkgOrderServiceInfoEntity> notIncludedHealthEducationList = servicepkgOrderServiceInfoEntityList.stream().filter(servicepkgOrderServiceInfoEntity -> {
            if (ServicepkgServiceEnum.HEALTH_EDUCATION.getValue().equals(
                    servicepkgOrderServiceInfoEntity.getServiceCategoryType())) {
                return false;
            }
            return true;
        }).collect(Collectors.toList());
        log.info("没有健康宣教notIncludedHealthEducationList: " + notIncludedHealthEducationList.toString());

        List<ServicepkgOrderServiceInfoEntity> includedHealthEducationList = servicepkgOrderServiceInfoEntityList.stream().filter(servicepkgOrderServiceInfoEntity -> {
            if (!ServicepkgServiceEnum.HEALTH_EDUCATION.getValue().equals(
                    servicepkgOrderServiceInfoEntity.getServiceCategoryType())) {
                return false;
            }
            return true;
        }).collect(Collectors.toList());
        //集合list去重
        includedHealthEducationList =
                includedHealthEducationList.stream().collect(Collectors.collectingAndThen(
                        Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(ServicepkgOrderServiceInfoEntity::getServiceCategoryType))), ArrayList::new));
        log.info("只有健康宣教且去重includedHealthEducationList: " + includedHealthEducationList.toString());

        List<ServicepkgOrderServiceInfoEntity> servicepkgOrderServiceFullInfoEntityList =
                new ArrayList<>();
        servicepkgOrderServiceFullInfoEntityList.addAll(notIncludedHealthEducationList);
        servicepkgOrderServiceFullInfoEntityList.addAll(includedHealthEducationList);
        log.info("新集合servicepkgOrderServiceFullInfoEntityList: " + servicepkgOrderServiceFullInfoEntityList.toString());

        List<ServicepkgServiceInfoVo> servicepkgServiceInfoVoList =
                servicepkgOrderServiceFullInfoEntityList.stream().map(servicepkgOrderServiceInfoEntity -> {
                    ServicepkgServiceInfoVo servicepkgServiceInfoVo = new ServicepkgServiceInfoVo();
                    if (ServicepkgServiceEnum.ONLINE_INQUIRY.getValue().equals(servicepkgOrderServiceInfoEntity.getServiceCategoryType())) {
                        log.info("orderClient入参: " +servicepkgOrderServiceInfoEntity.getServicepkgOrderId().toString());
                        // Consultation records are fetched once for each online inquiry row, keyed
                        // by the package order id.
                        BaseResponse<List<OnlineOutPatientUseRecordVo>> onlineOutPatientUseRecordVoResponse = orderCilent.getByServicepkgOrderId(servicepkgOrderServiceInfoEntity.getServicepkgOrderId().toString());
                        log.info("在线问诊的使用记录->{}",onlineOutPatientUseRecordVoResponse.toString());

                        if (onlineOutPatientUseRecordVoResponse.isSuccess()) {
                            List<OnlineOutPatientUseRecordVo> onlineOutPatientUseRecordVoList = onlineOutPatientUseRecordVoResponse.getData();
                            // No records means no consultation in progress: onlineUseStatus is
                            // INVALID (1) and no update time is shown.
                            if (CollectionUtils.isEmpty(onlineOutPatientUseRecordVoList)) {
                                servicepkgServiceInfoVo.setUpdateTime(null);
                                servicepkgServiceInfoVo.setOnlineUseStatus(INVALID);
                            } else {
                                // Records are ordered by their serviceDateTime text, newest first;
                                // text order matches time order only while every value has the
                                // same fixed-width format. The newest record decides the status:
                                // in consultation, to be received or waiting for admission give
                                // VALID (0), anything else gives INVALID.
                                Collections.sort(onlineOutPatientUseRecordVoList,(left, right) -> right.getServiceDateTime().compareTo(left.getServiceDateTime()));
                                log.info("在线问诊根据更新时间倒排的集合->{}",onlineOutPatientUseRecordVoList.toString());

                                OnlineOutPatientUseRecordVo onlineOutPatientUseRecordVo = onlineOutPatientUseRecordVoList.get(0);

                                log.info("在线问诊取排序后的第一个记录->{}",onlineOutPatientUseRecordVo.toString());

                                if (OnlinepatientAdmStatusEnum.IN_CONSULTATION.getValue().equals(onlineOutPatientUseRecordVo.getStatus())
                                        || OnlinepatientAdmStatusEnum.TO_BE_RECEIVED.getValue().equals(onlineOutPatientUseRecordVo.getStatus())
                                        || OnlinepatientAdmStatusEnum.WAIT_ADMISSION.getValue().equals(onlineOutPatientUseRecordVo.getStatus())
                                ) {
                                    servicepkgServiceInfoVo.setOnlineUseStatus(VALID);
                                } else {
                                    servicepkgServiceInfoVo.setOnlineUseStatus(INVALID);
                                }
                                // Only the date part is kept. parse reads yyyy-MM-dd from the
                                // start of the text and ignores a trailing time, so the update
                                // time is midnight of that day. A parse failure leaves updateTime
                                // unset.
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                try {
                                    Date serviceDateTime = format.parse(onlineOutPatientUseRecordVo.getServiceDateTime());
                                    Timestamp onlineUpdateTime = new Timestamp(serviceDateTime.getTime());
                                    servicepkgServiceInfoVo.setUpdateTime(onlineUpdateTime);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // The available count is null once the row is used up; see
                        // getAvailableCount.
                        Integer availableCount =
                                getAvailableCount(servicepkgOrderServiceInfoEntity.getId());
                        servicepkgServiceInfoVo.setAvailableCount(availableCount);
                        servicepkgServiceInfoVo.setId(servicepkgOrderServiceInfoEntity.getId());
                        servicepkgServiceInfoVo.setServiceCategoryType(servicepkgOrderServiceInfoEntity.getServiceCategoryType());
                        servicepkgServiceInfoVo.setServiceCategoryName(servicepkgOrderServiceInfoEntity.getServiceCategoryName());
                        log.info("在线问诊服务出参->{}",servicepkgServiceInfoVo.toString());
                        return servicepkgServiceInfoVo;
                    } else if (ServicepkgServiceEnum.OFFLINE_SERVICE.getValue().equals(servicepkgOrderServiceInfoEntity.getServiceCategoryType())) {
                        servicepkgServiceInfoVo.setServicepkgServiceName(servicepkgOrderServiceInfoEntity.getServicepkgServiceName());
                        servicepkgServiceInfoVo.setAppointmentPhone(servicepkgOrderServiceInfoEntity.getAppointmentPhone());
                        servicepkgServiceInfoVo.setServiceCategoryType(servicepkgOrderServiceInfoEntity.getServiceCategoryType());
                        servicepkgServiceInfoVo.setPrecautions(servicepkgOrderServiceInfoEntity.getPrecautions());
                        servicepkgServiceInfoVo.setPatientNotice(servicepkgOrderServiceInfoEntity.getPatientNotice());
                        servicepkgServiceInfoVo.setNeedMedicalRecord(servicepkgOrderServiceInfoEntity.getNeedMedicalRecord());
                        Integer availableCount =
                                getAvailableCount(servicepkgOrderServiceInfoEntity.getId());
                        servicepkgServiceInfoVo.setAvailableCount(availableCount);
                        // The most recent offline service order of this row supplies the
                        // appointment status and time; without one, both stay null.
                        OfflineServiceOrderEntity offlineServiceOrderEntity = offlineServiceOrderMapper.selectUpToDateOfflineService(servicepkgOrderServiceInfoEntity.getId());
                        if (null != offlineServiceOrderEntity) {
                            servicepkgServiceInfoVo.setServiceStatus(offlineServiceOrderEntity.getAppointmentStatus());
                            servicepkgServiceInfoVo.setUpdateTime(offlineServiceOrderEntity.getUpdateTime());
                        } else {
                            servicepkgServiceInfoVo.setServiceStatus(null);
                            servicepkgServiceInfoVo.setUpdateTime(null);
                        }
                        servicepkgServiceInfoVo.setId(servicepkgOrderServiceInfoEntity.getId());
                        return servicepkgServiceInfoVo;

                    } else if (ServicepkgServiceEnum.TELEPHONE_INQUIRY.getValue().equals(servicepkgOrderServiceInfoEntity.getServiceCategoryType())) {
                        servicepkgServiceInfoVo.setServiceCategoryType(servicepkgOrderServiceInfoEntity.getServiceCategoryType());
                        Integer availableCount =
                                getAvailableCount(servicepkgOrderServiceInfoEntity.getId());
                        servicepkgServiceInfoVo.setAvailableCount(availableCount);
                        servicepkgServiceInfoVo.setUpdateTime(servicepkgOrderServiceInfoEntity.getUpdateTime());
                        servicepkgServiceInfoVo.setId(servicepkgOrderServiceInfoEntity.getId());
                        servicepkgServiceInfoVo.setServiceCategoryName(servicepkgOrderServiceInfoEntity.getServiceCategoryName());
                        return servicepkgServiceInfoVo;
                    } else if (ServicepkgServiceEnum.HEALTH_EDUCATION.getValue().equals(servicepkgOrderServiceInfoEntity.getServiceCategoryType())) {
                        servicepkgServiceInfoVo.setServiceCategoryType(servicepkgOrderServiceInfoEntity.getServiceCategoryType());
                        //统计该订单的健康宣教数量
                        Integer serviceCategoryType = ServicepkgServiceEnum.HEALTH_EDUCATION.getValue();
                        // healthEducationCount counts this order's health education rows in the
                        // database, since the list itself holds only one of them.
                        Integer healthEducationCount =
                                servicepkgOrderServiceInfoMapper.selectHealthEducationCount(id,serviceCategoryType);
                        servicepkgServiceInfoVo.setHealthEducationCount(healthEducationCount);
                        servicepkgServiceInfoVo.setId(servicepkgOrderServiceInfoEntity.getId());
                        servicepkgServiceInfoVo.setServiceCategoryName(servicepkgOrderServiceInfoEntity.getServiceCategoryName());
                        return servicepkgServiceInfoVo;
                    } else if (ServicepkgServiceEnum.FOLLOWUP_PLAN.getValue().equals(servicepkgOrderServiceInfoEntity.getServiceCategoryType())) {
                        // Follow-up rows pass the plan id, plan name and follow-up order id; an
                        // unknown category returns an empty item.
                        servicepkgServiceInfoVo.setId(servicepkgOrderServiceInfoEntity.getId());
                        servicepkgServiceInfoVo.setServiceCategoryName(servicepkgOrderServiceInfoEntity.getServiceCategoryName());
                        servicepkgServiceInfoVo.setServiceCategoryType(servicepkgOrderServiceInfoEntity.getServiceCategoryType());
                        servicepkgServiceInfoVo.setFollowupPlanId(servicepkgOrderServiceInfoEntity.getFollowupPlanId());
                        servicepkgServiceInfoVo.setFollowupPlanName(servicepkgOrderServiceInfoEntity.getFollowupPlanName());
                        servicepkgServiceInfoVo.setFollowupOrderId(servicepkgOrderServiceInfoEntity.getFollowupOrderId());
                    }
                    return servicepkgServiceInfoVo;
                }).collect(Collectors.toList());

        healthServiceCardDetailVo.setServicepkgServiceInfoVoList(servicepkgServiceInfoVoList);
        return healthServiceCardDetailVo;
    }

    @Override
    public List<PatientOnlineOutpatientCardResVo> queryPatientServicepkgCard(PatientOnlineOutpatientCardReqVo patientOnlineOutpatientCardReqVo) {
        patientOnlineOutpatientCardReqVo.setOrderStatus(ServicePkgOrderStatusEnum.GOING.getValue());
        List<ServicepkgOrderEntity> servicepkgOrderEntityList = servicepkgOrderMapper.selectPatientServicepkgCard(patientOnlineOutpatientCardReqVo);
        log.info("servicepkgOrderEntityList: " + servicepkgOrderEntityList.toString());

        if (CollectionUtils.isEmpty(servicepkgOrderEntityList)) {
            return new ArrayList<>();
        }

        servicepkgOrderEntityList = servicepkgOrderEntityList.stream().filter(servicepkgOrderEntity -> {
            //判断服务包是否过期
            Date expireDate = getExpireDateByOrderId(servicepkgOrderEntity.getId());
            // Expiry is compared with the current time in milliseconds; an expiry exactly equal to
            // now still passes.
            if (expireDate.getTime() < System.currentTimeMillis()) {
                return false;
            }

            //判断在线问诊是否还有可用次数
            Integer serviceCategoryType = ServicepkgServiceEnum.ONLINE_INQUIRY.getValue();
            // An order without an online inquiry row, or whose consumed count is at or above the
            // allowed count, is removed: 3 of 3 used is excluded, 2 of 3 used is kept.
            ServicepkgOrderServiceInfoEntity servicepkgOrderServiceInfoEntity =
                    servicepkgOrderServiceInfoMapper.selectOnlineAvailableCount(servicepkgOrderEntity.getId(), serviceCategoryType);
            if (null == servicepkgOrderServiceInfoEntity) {
                return false;
            }
            Integer consumptionServiceCount =
                    servicepkgOrderServiceInfoEntity.getConsumptionServiceCount();
            Integer serviceCount = servicepkgOrderServiceInfoEntity.getServiceCount();
            if (consumptionServiceCount >= serviceCount) {
                return false;
            }
            return true;
        }).collect(Collectors.toList());
        log.info("servicepkgOrderEntityList: " + servicepkgOrderEntityList.toString());
        List<PatientOnlineOutpatientCardResVo> patientOnlineOutpatientCardResVoList =
                servicepkgOrderEntityList.stream().map(servicepkgOrderEntity -> {
                    PatientOnlineOutpatientCardResVo patientOnlineOutpatientCardResVo =
                            new PatientOnlineOutpatientCardResVo();
                    patientOnlineOutpatientCardResVo.setId(servicepkgOrderEntity.getId());
                    patientOnlineOutpatientCardResVo.setServicepkgName(servicepkgOrderEntity.getServicepkgName());
                    return patientOnlineOutpatientCardResVo;
                }).collect(Collectors.toList());
        log.info("patientOnlineOutpatientCardResVoList: " + patientOnlineOutpatientCardResVoList.toString());
        return patientOnlineOutpatientCardResVoList;
    }

    @Override
    public List<BillResVo> queryBillByDateAndAppCode(String date, String appCode) {
        log.info("queryBillByTimeAndAppCode入参:" +date + "," + appCode);
        BillReqVo billReqVo = new BillReqVo();
        billReqVo.setBillDate(date);
        billReqVo.setAppCode(appCode);

        String orderStatus =   ServicePkgOrderStatusEnum.ALREADY_PAY.getValue().toString() + "," +  ServicePkgOrderStatusEnum.MGR_REFUNDED.getValue().toString() + "," +
                ServicePkgOrderStatusEnum.PATIENT_WAIT_REVIEW_REFUNDED.getValue().toString() + "," +
                ServicePkgOrderStatusEnum.PATIENT_GOING_REFUNDED.getValue().toString() + "," +
                ServicePkgOrderStatusEnum.DOCTOR_GOING_REFUNDED.getValue().toString() + "," +
                ServicePkgOrderStatusEnum.DOCTOR_WAIT_REVIEW_REFUNDED.getValue().toString() + "," +
                ServicePkgOrderStatusEnum.DOCTOR_WAIT_REVIEW_TIMEOUT_REFUNDED.getValue().toString();
        billReqVo.setOrderStatus(orderStatus);
        log.info("billReqVo查询条件:" + billReqVo.toString());
        //根据日期、appCode和服务包订单状态查询账单
        List<BillResVo> billResVoList = servicepkgOrderMapper.queryBillByDateAndAppCode(billReqVo);
        log.info("billResVoList查询结果条数:" + billResVoList.size());
        return billResVoList;
    }

    @Override
    public BaseResponse<List<ServicePayBillEntity>> getBillList(BillListReqVo billListReqVo) {
        List<ServicePayBillEntity> orderList = servicePayBillMapper.getBillList(billListReqVo);
        if (CollectionUtils.isEmpty(orderList)) return BaseResponse.success(new ArrayList());

        log.info("billListResVos{}", JSON.toJSONString(orderList));
        return BaseResponse.success(orderList);
    }
}
