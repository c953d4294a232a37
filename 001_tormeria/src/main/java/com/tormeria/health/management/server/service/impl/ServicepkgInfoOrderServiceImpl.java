/*
 * Runs the lifecycle of service-package orders. It creates paid and free orders from a package
 * template plus patient data from the card client, starts payments and refunds through the remote
 * call service, applies pay and refund callbacks, cancels unpaid orders, and builds patient-side
 * and management-side views. Order creation copies the package's services and their items into
 * per-order rows, and later reads reach those rows through the order id. The pay deadline, the
 * expiration date and the appointment window are each derived from the order's stored create time.
 * Smaller helpers check invitation codes held in Redis and test a great-circle distance against a
 * fixed center point.
 */
package com.tormeria.health.management.server.service.impl;

import com.alibaba.fastjson.JSON;
import com.tormeria.common.pojo.vo.card.CardDetailQueryReqVO;
import com.tormeria.common.pojo.vo.card.CardDetailRespVO;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.common.enums.OfflineServiceOrderStatusEnum;
import com.tormeria.health.management.server.common.enums.ServicePkgOrderStatusEnum;
import com.tormeria.health.management.server.common.exception.OrderRefundException;
import com.tormeria.health.management.server.common.exception.ServicepkgInfoException;
import com.tormeria.health.management.server.common.properties.ProjProperties;
import com.tormeria.health.management.server.entity.OfflineServiceOrderEntity;
import com.tormeria.health.management.server.entity.ServicepkgCommentEntity;
import com.tormeria.health.management.server.entity.ServicepkgInfoEntity;
import com.tormeria.health.management.server.entity.ServicepkgOrderEntity;
import com.tormeria.health.management.server.entity.ServicepkgServiceEntity;
import com.tormeria.health.management.server.entity.ServicepkgServiceItemEntity;
import com.tormeria.health.management.server.entity.ServicepkgServiceItemOrderEntity;
import com.tormeria.health.management.server.entity.ServicepkgServiceOrderEntity;
import com.tormeria.health.management.server.entity.ServicepkgServiceScheduleEntity;
import com.tormeria.health.management.server.mapper.OfflineServiceOrderMapper;
import com.tormeria.health.management.server.mapper.ServicepkgCommentMapper;
import com.tormeria.health.management.server.mapper.ServicepkgInfoMapper;
import com.tormeria.health.management.server.mapper.ServicepkgOrderMapper;
import com.tormeria.health.management.server.mapper.ServicepkgServiceItemMapper;
import com.tormeria.health.management.server.mapper.ServicepkgServiceItemOrderMapper;
import com.tormeria.health.management.server.mapper.ServicepkgServiceMapper;
import com.tormeria.health.management.server.mapper.ServicepkgServiceOrderMapper;
import com.tormeria.health.management.server.service.RemoteCallService;
import com.tormeria.health.management.server.service.ServicepkgInfoOrderService;
import com.tormeria.health.management.server.service.ServicepkgInfoService;
import com.tormeria.health.management.server.service.ServicepkgServiceScheduleService;
import com.tormeria.health.management.server.service.SmallProgramPushService;
import com.tormeria.health.management.server.util.DateUtil;
import com.tormeria.health.management.server.util.MaskUtil;
import com.tormeria.health.management.server.util.MessageUtils;
import com.tormeria.health.management.server.util.RabbitMqUtils;
import com.tormeria.health.management.server.util.RedisUtil;
import com.tormeria.health.management.server.util.SnowflakeIdWorker;
import com.tormeria.health.management.server.vo.AppointmentReqVo;
import com.tormeria.health.management.server.vo.GetAppointmentListVo;
import com.tormeria.health.management.server.vo.GetMgrServicepkgOrderListResVo;
import com.tormeria.health.management.server.vo.GetMgrServicepkgOrderReqVo;
import com.tormeria.health.management.server.vo.GetMgrServicepkgOrderResVo;
import com.tormeria.health.management.server.vo.GetServicepkgServiceItemResVo;
import com.tormeria.health.management.server.vo.GetServicepkgServiceUseRecordResVo;
import com.tormeria.health.management.server.vo.GetUserServicePkgReqVo;
import com.tormeria.health.management.server.vo.OrderPayCallback;
import com.tormeria.health.management.server.vo.PatientCancelOrderReqVo;
import com.tormeria.health.management.server.vo.PatientServicepkgOrderListReqVo;
import com.tormeria.health.management.server.vo.PatientServicepkgOrderListResVo;
import com.tormeria.health.management.server.vo.RefundNotifyRestVo;
import com.tormeria.health.management.server.vo.RequestCreateOrderVo;
import com.tormeria.health.management.server.vo.RequestRefundOrderReqVo;
import com.tormeria.health.management.server.vo.ResponseNotifyRestVo;
import com.tormeria.health.management.server.vo.ServicePkgOrderInfoResVo;
import com.tormeria.health.management.server.vo.ServicepkgInfoOrderPayReqVo;
import com.tormeria.health.management.server.vo.ServicepkgInfoVoForRabbitmq;
import com.tormeria.health.management.server.vo.ServicepkgOrderDetailResVo;
import com.tormeria.health.management.server.vo.ServicepkgOrderRefundReqVo;
import com.tormeria.health.management.server.vo.ServicepkgOrderReqVo;
import com.tormeria.health.management.server.vo.ServicepkgOrderResVo;
import com.tormeria.health.management.server.vo.ServicepkgOrderServiceVo;
import com.tormeria.health.management.server.vo.UsingRecordReqVo;
import com.tormeria.usercenter.client.CardClient;
import com.tormeria.usercenter.client.UserClient;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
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
 * 描述： 服务包信息Service impl
 */
@Service
public class ServicepkgInfoOrderServiceImpl implements ServicepkgInfoOrderService {

    private static final Logger log = LoggerFactory.getLogger(ServicepkgInfoOrderServiceImpl.class);

    /**
     * 一万米
     */
    public static final int TEN_KILOMETERS = 10000;

    /**
     * Main order table mapper; nearly every method reads or writes an order row through it, by
     * primary key or by orderSeq.
     */
    @Autowired
    private ServicepkgOrderMapper servicepkgOrderMapper;

    /**
     * Remote card lookup used by both create methods to fill patient identity fields on a new
     * order.
     */
    @Autowired
    private CardClient cardClient;

    @Autowired
    private ServicepkgInfoMapper servicepkgInfoMapper;

    /**
     * Source of orderSeq values; the same sequence later serves as outTradeNo toward payment and
     * as the lookup key in both callbacks.
     */
    @Autowired
    private SnowflakeIdWorker snowflakeIdWorker;

    /**
     * Per-order copies of a package's services; the detail, info, appointment and usage-record
     * reads all start from these rows.
     */
    @Autowired
    private ServicepkgServiceOrderMapper servicepkgServiceOrderMapper;

    @Autowired
    private ServicepkgServiceMapper servicepkgServiceMapper;

    /**
     * Per-order copies of service items, linked to a service-order row by its id.
     */
    @Autowired
    private ServicepkgServiceItemOrderMapper servicepkgServiceItemOrderMapper;

    @Autowired
    private ServicepkgServiceItemMapper servicepkgServiceItemMapper;

    /**
     * Used only by createServicepkgOrder, to publish the delayed message for a new unpaid order.
     */
    @Autowired
    private RabbitTemplate rabbitTemplate;

    /**
     * Appointment and usage records hanging off a service-order row, read by getOrderInfoById and
     * getServicepkgUseRecord.
     */
    @Autowired
    private OfflineServiceOrderMapper offlineServiceOrderMapper;

    /**
     * Supplies morning and afternoon schedule slots per day for getAppointmentDate.
     */
    @Autowired
    private ServicepkgServiceScheduleService servicepkgServiceScheduleService;

    /**
     * Wraps the outbound payment calls: create-order in servicepkgInfoOrderPay and refund in
     * servicepkgOrderRefund.
     */
    @Autowired
    private RemoteCallService remoteCallService;

    /**
     * Supplies the merchant code and service code placed on every payment request.
     */
    @Resource
    private ProjProperties projProperties;

    /**
     * Asked for a fresh invitation code after a successful compareInvitationCode match.
     */
    @Autowired
    private ServicepkgInfoService servicepkgInfoService;

    @Autowired
    private ServicepkgCommentMapper servicepkgCommentMapper;

    /**
     * Sends the refund notification at the end of refundCallback.
     */
    @Autowired
    private SmallProgramPushService smallProgramPushService;

    @Autowired
    private UserClient userClient;

    @Autowired
    private TaskExecutor taskExecutor;

    /**
     * 产品名称
     */
    private static final String PRODUCT_NAME = "护理照护";

    /**
     * 订单支付时间 单位秒
     */
    private static final Integer ORDER_EXPIRE_PAY_TIME = 30 * 60;
    /**
     * 成功
     */
    private static final String RETURNCODE = "SUCCESS";

    /**
     * 失败
     */
    private static final String FAILED = "FAILED";

    /**
     * 地球半径 米
     */
    private static double EARTH_RADIUS = 6378138;

    /**
     * 是否使用
     */
    private static final Integer USE = 1;

    /**
     * 是否使用
     */
    private static final Integer NO_USE = 0;


    /**
     * 创建服务订单
     *
     * @param servicepkgOrderReqVo
     * @return
     * @throws ServicepkgInfoException
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public ServicepkgOrderResVo createServicepkgOrder(ServicepkgOrderReqVo servicepkgOrderReqVo) throws ServicepkgInfoException {
        //创建订单
        ServicepkgOrderEntity servicepkgOrderEntity = new ServicepkgOrderEntity();
        //卡服务
        CardDetailQueryReqVO cardDetailQueryReqVO = new CardDetailQueryReqVO();
        // 卡服务-获取患者信息
        cardDetailQueryReqVO.setCardId(servicepkgOrderReqVo.getPatientCardId());
        // Card id, app code and channel code together select the patient card; every patient field
        // written onto the order below comes from this one remote response.
        cardDetailQueryReqVO.setAppCode(servicepkgOrderReqVo.getAppCode());
        cardDetailQueryReqVO.setChannelCode(servicepkgOrderReqVo.getChannelCode());
        BaseResponse<CardDetailRespVO> cardDetailRespVO = cardClient.getCardDetailForManage(cardDetailQueryReqVO);
        log.info("卡服务查患者信息:{}", cardDetailRespVO);
        // A missing data payload stops creation before any row is written. Because the method
        // rolls back on any Exception, a failure later on (an insert or the message send) also
        // undoes the rows inserted before it.
        if (null == cardDetailRespVO.getData()) {
            throw new ServicepkgInfoException(MessageUtils.get("NO_PATIENT_INFO"));
        }
        // 设置订单信息
        servicepkgOrderEntity.setPatientIdCard(cardDetailRespVO.getData().getCredNo());
        // Copies name, patient id, phone, card number, card type and user id from the card detail,
        // so the order keeps its own snapshot of the patient.
        servicepkgOrderEntity.setPatientName(cardDetailRespVO.getData().getPatientName());
        servicepkgOrderEntity.setPatientId(cardDetailRespVO.getData().getPatientId());
        servicepkgOrderEntity.setPatientPhone(cardDetailRespVO.getData().getTel());
        servicepkgOrderEntity.setPatietnCardNo(cardDetailRespVO.getData().getCardNo());
        servicepkgOrderEntity.setPatietnCardNoType(cardDetailRespVO.getData().getCardTypeName());
        servicepkgOrderEntity.setUserId(cardDetailRespVO.getData().getUserId());
        servicepkgOrderEntity.setProductName(PRODUCT_NAME);
        servicepkgOrderEntity.setInvitationCode(servicepkgOrderReqVo.getInvitationCode());

        // The package template is the source for price, validity and descriptive fields of the new
        // order.
        ServicepkgInfoEntity servicepkgInfoEntity = servicepkgInfoMapper.selectByPrimaryKey(servicepkgOrderReqVo.getServicepkgId());
        log.info("servicepkgInfoEntity:{}", servicepkgInfoEntity.toString());
        // copyProperties copies every same-named, type-compatible property from the template onto
        // the order, including its id and timestamps. It also runs after the patient fields were
        // set, so a same-named template property would replace them.
        BeanUtils.copyProperties(servicepkgInfoEntity, servicepkgOrderEntity);
        log.info("AdditionRatio:{}", servicepkgOrderEntity.getAdditionRatio());
        servicepkgOrderEntity.setServicepkgName(servicepkgInfoEntity.getName());
        // The paid amount equals the template price here; createNoPayServicepkgOrder sets it to
        // zero instead.
        servicepkgOrderEntity.setDealMoney(servicepkgInfoEntity.getAmount());
        servicepkgOrderEntity.setMedicalRecordId(servicepkgOrderReqVo.getMedicalRecordId());
        servicepkgOrderEntity.setServicepkgId(servicepkgOrderReqVo.getServicepkgId());
        // A new paid order starts in WAIT_PAY; payCallback moves it to ALREADY_PAY and cancelOrder
        // to CANCEL.
        servicepkgOrderEntity.setOrderStatus(ServicePkgOrderStatusEnum.WAIT_PAY.getValue());
        // The Snowflake id becomes orderSeq as a decimal string. servicepkgInfoOrderPay sends it
        // as outTradeNo, and payCallback and refundCallback find the order by it.
        servicepkgOrderEntity.setOrderSeq(String.valueOf(snowflakeIdWorker.nextId()));
        servicepkgOrderEntity.setAppCode(servicepkgInfoEntity.getAppCode());
        servicepkgOrderEntity.setServicepkgBgpUrl(servicepkgInfoEntity.getServicepkgBgpUrl());
        // The template's id and timestamps were copied in above, so they are cleared before the
        // selective insert. The code then reads getId() right after the insert, which relies on
        // the mapper writing the generated key back onto the entity.
        servicepkgOrderEntity.setId(null);
        servicepkgOrderEntity.setCreateTime(null);
        servicepkgOrderEntity.setUpdateTime(null);
        log.info("servicepkgOrderEntity:{}", servicepkgOrderEntity.toString());
        servicepkgOrderMapper.insertSelective(servicepkgOrderEntity);
        ServicepkgOrderResVo servicepkgOrderResVo = new ServicepkgOrderResVo();
        servicepkgOrderResVo.setId(servicepkgOrderEntity.getId());
        //查询当前订单创建时间
        ServicepkgOrderEntity servicepkgOrder = servicepkgOrderMapper.selectByPrimaryKey(servicepkgOrderResVo.getId());
        servicepkgOrderResVo.setCreateTime(servicepkgOrder.getCreateTime());
        Date createTime = servicepkgOrder.getCreateTime();
        //支付结束时间
        Calendar cal = Calendar.getInstance();
        cal.setTime(createTime);
        cal.add(Calendar.MINUTE, 30);
        Date endTime = cal.getTime();
        servicepkgOrderResVo.setEndTime(endTime);
        log.info("endTime :{}", endTime);
        //记录服务和服务项目
        List<ServicepkgServiceEntity> servicepkgServiceEntity = servicepkgServiceMapper.selectListByServicepkgId(servicepkgOrderReqVo.getServicepkgId());
        // One entity instance is reused for every service. Resetting id and timestamps before each
        // insert makes every insert a new row, and getId() after each insert gives the key the
        // item rows below link to.
        ServicepkgServiceOrderEntity servicepkgServiceOrderEntity = new ServicepkgServiceOrderEntity();
        for (ServicepkgServiceEntity servicepkgService : servicepkgServiceEntity) {
            BeanUtils.copyProperties(servicepkgService, servicepkgServiceOrderEntity);
            servicepkgServiceOrderEntity.setServicepkgOrderId(servicepkgOrderResVo.getId());
            servicepkgServiceOrderEntity.setServicepkgServiceId(servicepkgService.getId());
            servicepkgServiceOrderEntity.setId(null);
            servicepkgServiceOrderEntity.setCreateTime(null);
            servicepkgServiceOrderEntity.setUpdateTime(null);
            servicepkgServiceOrderMapper.insertSelective(servicepkgServiceOrderEntity);
            log.info("servicepkgServiceOrderEntity:{}", servicepkgServiceOrderEntity.toString());
            // Items are looked up by the template service id but linked to the freshly inserted
            // service-order id.
            List<ServicepkgServiceItemEntity> servicepkgServiceItemList = servicepkgServiceItemMapper.selectListByServicepkgServiceId(servicepkgService.getId());
            for (ServicepkgServiceItemEntity servicepkgServiceItemEntity : servicepkgServiceItemList) {
                // Only the template item id, the parent service-order id and the name are carried
                // onto each item-order row.
                ServicepkgServiceItemOrderEntity servicepkgServiceItemOrderEntity = new ServicepkgServiceItemOrderEntity();
                servicepkgServiceItemOrderEntity.setServicepkgServiceItemId(servicepkgServiceItemEntity.getId());
                servicepkgServiceItemOrderEntity.setServicepkgServiceOrderId(servicepkgServiceOrderEntity.getId());
                servicepkgServiceItemOrderEntity.setName(servicepkgServiceItemEntity.getName());
                servicepkgServiceItemOrderMapper.insertSelective(servicepkgServiceItemOrderEntity);
                log.info("servicepkgServiceItemOrderEntity:{}", servicepkgServiceItemOrderEntity.toString());
            }
        }
        //订单号 发送到mq
        ServicepkgInfoVoForRabbitmq servicepkgInfoVoForRabbitmq = new ServicepkgInfoVoForRabbitmq();
        servicepkgInfoVoForRabbitmq.setId(servicepkgOrderResVo.getId());
        servicepkgInfoVoForRabbitmq.setOrderStatus(ServicePkgOrderStatusEnum.ALREADY_PAY.getValue());
        String servicepkgInfoVoJsonForRabbitmq = JSON.toJSONString(servicepkgInfoVoForRabbitmq);
        log.info("servicepkgInfoVoForRabbitmq:{}", servicepkgInfoVoForRabbitmq.toString());
        // 发送延时订单消息
        RabbitMqUtils.senderDelayedOrderOutTradeNo(rabbitTemplate, servicepkgInfoVoJsonForRabbitmq, ORDER_EXPIRE_PAY_TIME);
        return servicepkgOrderResVo;
    }

    /**
     * 创建服务订单
     * 实付金额为0，订单直接为已支付状态
     *
     * @param servicepkgOrderReqVo
     * @return
     * @throws ServicepkgInfoException
     */
    @Override
    public ServicepkgOrderResVo createNoPayServicepkgOrder(ServicepkgOrderReqVo servicepkgOrderReqVo) throws ServicepkgInfoException {
        //创建订单
        ServicepkgOrderEntity servicepkgOrderEntity = new ServicepkgOrderEntity();
        //卡服务
        CardDetailQueryReqVO cardDetailQueryReqVO = new CardDetailQueryReqVO();
        // 卡服务-获取患者信息
        cardDetailQueryReqVO.setCardId(servicepkgOrderReqVo.getPatientCardId());
        // Same patient lookup as createServicepkgOrder. This method carries no @Transactional of
        // its own, so its inserts are not rolled back together unless a caller's transaction
        // covers them.
        cardDetailQueryReqVO.setAppCode(servicepkgOrderReqVo.getAppCode());
        cardDetailQueryReqVO.setChannelCode(servicepkgOrderReqVo.getChannelCode());
        BaseResponse<CardDetailRespVO> cardDetailRespVO = cardClient.getCardDetailForManage(cardDetailQueryReqVO);
        log.info("卡服务查患者信息:{}", cardDetailRespVO);
        if (null == cardDetailRespVO.getData()) {
            throw new ServicepkgInfoException(MessageUtils.get("NO_PATIENT_INFO"));
        }
        // 设置订单信息
        servicepkgOrderEntity.setPatientIdCard(cardDetailRespVO.getData().getCredNo());
        servicepkgOrderEntity.setPatientName(cardDetailRespVO.getData().getPatientName());
        servicepkgOrderEntity.setPatientId(cardDetailRespVO.getData().getPatientId());
        servicepkgOrderEntity.setPatientPhone(cardDetailRespVO.getData().getTel());
        servicepkgOrderEntity.setPatietnCardNo(cardDetailRespVO.getData().getCardNo());
        servicepkgOrderEntity.setPatietnCardNoType(cardDetailRespVO.getData().getCardTypeName());
        servicepkgOrderEntity.setUserId(cardDetailRespVO.getData().getUserId());
        servicepkgOrderEntity.setProductName(PRODUCT_NAME);
        servicepkgOrderEntity.setInvitationCode(servicepkgOrderReqVo.getInvitationCode());

        // The template fields are copied the same way as in the paid path, so the order keeps the
        // template's amount while dealMoney below is zero.
        ServicepkgInfoEntity servicepkgInfoEntity = servicepkgInfoMapper.selectByPrimaryKey(servicepkgOrderReqVo.getServicepkgId());
        log.info("servicepkgInfoEntity:{}", servicepkgInfoEntity.toString());
        BeanUtils.copyProperties(servicepkgInfoEntity, servicepkgOrderEntity);
        log.info("AdditionRatio:{}", servicepkgOrderEntity.getAdditionRatio());
        servicepkgOrderEntity.setServicepkgName(servicepkgInfoEntity.getName());
        // The actual paid amount is forced to 0 while the copied list amount stays, so the order
        // records a price but no payment.
        servicepkgOrderEntity.setDealMoney(new BigDecimal(0));
        servicepkgOrderEntity.setMedicalRecordId(servicepkgOrderReqVo.getMedicalRecordId());
        servicepkgOrderEntity.setServicepkgId(servicepkgOrderReqVo.getServicepkgId());
        // The order is born ALREADY_PAY, so no pay deadline is computed and no delayed message is
        // sent.
        servicepkgOrderEntity.setOrderStatus(ServicePkgOrderStatusEnum.ALREADY_PAY.getValue());
        servicepkgOrderEntity.setOrderSeq(String.valueOf(snowflakeIdWorker.nextId()));
        servicepkgOrderEntity.setAppCode(servicepkgInfoEntity.getAppCode());
        servicepkgOrderEntity.setServicepkgBgpUrl(servicepkgInfoEntity.getServicepkgBgpUrl());
        servicepkgOrderEntity.setId(null);
        servicepkgOrderEntity.setCreateTime(null);
        servicepkgOrderEntity.setUpdateTime(null);
        log.info("servicepkgOrderEntity:{}", servicepkgOrderEntity.toString());
        // There is no re-read of the row afterwards, so the returned value carries only the id,
        // without createTime or endTime.
        servicepkgOrderMapper.insertSelective(servicepkgOrderEntity);
        ServicepkgOrderResVo servicepkgOrderResVo = new ServicepkgOrderResVo();
        // The generated key written back by the insert links the service-order rows below to this
        // order.
        servicepkgOrderResVo.setId(servicepkgOrderEntity.getId());
        //记录服务和服务项目
        List<ServicepkgServiceEntity> servicepkgServiceEntity = servicepkgServiceMapper.selectListByServicepkgId(servicepkgOrderReqVo.getServicepkgId());
        // Same service and item snapshot as the paid path, with the same reused service-order
        // entity and the same per-iteration reset.
        ServicepkgServiceOrderEntity servicepkgServiceOrderEntity = new ServicepkgServiceOrderEntity();
        for (ServicepkgServiceEntity servicepkgService : servicepkgServiceEntity) {
            BeanUtils.copyProperties(servicepkgService, servicepkgServiceOrderEntity);
            servicepkgServiceOrderEntity.setServicepkgOrderId(servicepkgOrderResVo.getId());
            servicepkgServiceOrderEntity.setServicepkgServiceId(servicepkgService.getId());
            servicepkgServiceOrderEntity.setId(null);
            servicepkgServiceOrderEntity.setCreateTime(null);
            servicepkgServiceOrderEntity.setUpdateTime(null);
            servicepkgServiceOrderMapper.insertSelective(servicepkgServiceOrderEntity);
            log.info("servicepkgServiceOrderEntity:{}", servicepkgServiceOrderEntity.toString());
            List<ServicepkgServiceItemEntity> servicepkgServiceItemList = servicepkgServiceItemMapper.selectListByServicepkgServiceId(servicepkgService.getId());
            for (ServicepkgServiceItemEntity servicepkgServiceItemEntity : servicepkgServiceItemList) {
                ServicepkgServiceItemOrderEntity servicepkgServiceItemOrderEntity = new ServicepkgServiceItemOrderEntity();
                servicepkgServiceItemOrderEntity.setServicepkgServiceItemId(servicepkgServiceItemEntity.getId());
                servicepkgServiceItemOrderEntity.setServicepkgServiceOrderId(servicepkgServiceOrderEntity.getId());
                servicepkgServiceItemOrderEntity.setName(servicepkgServiceItemEntity.getName());
                servicepkgServiceItemOrderMapper.insertSelective(servicepkgServiceItemOrderEntity);
                log.info("servicepkgServiceItemOrderEntity:{}", servicepkgServiceItemOrderEntity.toString());
            }
        }
        return servicepkgOrderResVo;
    }

    /**
     * 调用支付服务
     *
     * @param servicepkgInfoOrderPayReqVo
     * @return
     */
    @Override
    public String servicepkgInfoOrderPay(ServicepkgInfoOrderPayReqVo servicepkgInfoOrderPayReqVo) {
        // The order is loaded by the request id. A null amount returns null at once, and no
        // payment order is created.
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(servicepkgInfoOrderPayReqVo.getId());
        if (null == servicepkgOrderEntity.getAmount()) {
            return null;
        }
        servicepkgOrderMapper.updateByPrimaryKeySelective(servicepkgOrderEntity);
        // The payment request is assembled from the stored order and configuration: openId as
        // userSign, payMethod as payChannel, orderSeq as outTradeNo, merchant and service codes
        // from ProjProperties, amount as total and dealMoney as the actual amount.
        RequestCreateOrderVo requestCreateOrderVo = new RequestCreateOrderVo();
        requestCreateOrderVo.setUserSign(servicepkgInfoOrderPayReqVo.getOpenId());
        requestCreateOrderVo.setPayType(servicepkgInfoOrderPayReqVo.getPayType());
        requestCreateOrderVo.setPayChannel(servicepkgInfoOrderPayReqVo.getPayMethod());
        requestCreateOrderVo.setOutTradeNo(servicepkgOrderEntity.getOrderSeq());
        requestCreateOrderVo.setMchCode(projProperties.getMchCode());
        requestCreateOrderVo.setProductInfo(servicepkgOrderEntity.getProductName());
        requestCreateOrderVo.setServiceCode(projProperties.getServiceCode());
        requestCreateOrderVo.setTotalAmount(servicepkgOrderEntity.getAmount());
        requestCreateOrderVo.setActuallyAmount(servicepkgOrderEntity.getDealMoney());
        log.info("支付入参" + requestCreateOrderVo.toString());
        // The response data is returned in its string form, unchanged, to the caller.
        BaseResponse baseResponse = remoteCallService.payCreateOrder(requestCreateOrderVo);
        return baseResponse.getData().toString();
    }

    /**
     * 缴费回调
     *
     * @param responseNotifyRestVo
     * @return
     */
    @Override
    public String payCallback(ResponseNotifyRestVo responseNotifyRestVo) {
        // The incoming notification is logged as received, before any check on its codes.
        log.info("支付回调对象:{}", responseNotifyRestVo.toString());

        // The status is fixed to ALREADY_PAY and the order is addressed by outTradeNo, which is
        // the orderSeq sent in servicepkgInfoOrderPay.
        OrderPayCallback orderPayCallback = new OrderPayCallback();
        orderPayCallback.setOrderStatus(ServicePkgOrderStatusEnum.ALREADY_PAY.getValue());
        orderPayCallback.setOrderSeq(responseNotifyRestVo.getOutTradeNo());
        // Pay details are written only when both returnCode and resultCode equal "SUCCESS"
        // exactly, which is case-sensitive, unlike refundCallback. Any other notification writes
        // nothing and still gets SUCCESS back.
        if (RETURNCODE.equals(responseNotifyRestVo.getReturnCode()) && RETURNCODE.equals(responseNotifyRestVo.getResultCode())) {
            //交易流水号
            orderPayCallback.setDealSeq(responseNotifyRestVo.getDealTradeNo());
            //支付交易号
            orderPayCallback.setPayBillNo(responseNotifyRestVo.getTradeNo());
            //支付方式
            orderPayCallback.setPaymethod(responseNotifyRestVo.getPayChannel());
            //支付时间
            orderPayCallback.setPayTime(responseNotifyRestVo.getPayTime());
            //商户名称
            orderPayCallback.setMerchantName(responseNotifyRestVo.getMchName());
            //商户流水号
            orderPayCallback.setMerchantSeq(responseNotifyRestVo.getMchId());
            // The update by orderSeq runs first and the existence check after it. When
            // selectByOrderSeq finds no row, the caller receives the WRONG_ORDER_NUMBER message
            // instead of SUCCESS. mchId is stored as merchantSeq, which servicepkgOrderRefund
            // later sends as mchCode.
            servicepkgOrderMapper.updateServicepkgOrderPayInfo(orderPayCallback);
            ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByOrderSeq(orderPayCallback.getOrderSeq());
            if (null == servicepkgOrderEntity) {
                return MessageUtils.get("WRONG_ORDER_NUMBER");
            }
        }
        // The same reply is returned for a recorded payment and for a non-success notification.
        return RETURNCODE;
    }


    /**
     * 比较邀请码
     *
     * @param invitationCode 邀请码
     * @param servicepkgId   服务包Id
     * @return
     * @throws ServicepkgInfoException
     */
    @Override
    public String compareInvitationCode(String invitationCode, Long servicepkgId) throws ServicepkgInfoException {
        // The Redis key is the package id as a decimal string; for example, id 42 reads key "42".
        String key = String.valueOf(servicepkgId);
        String invitation = RedisUtil.get(key);
        log.info("邀请码invitation: " + invitation);
        // No stored code is reported through a returned message, not an exception, so callers must
        // tell this string apart from SUCCESS and FAILED.
        if (StringUtils.isBlank(invitation)) {
            return MessageUtils.get("NO_INVITATION_CODE");
        }
        // The match is exact and case-sensitive; any difference returns FAILED without touching
        // the stored code.
        if (!invitation.equals(invitationCode)) {
            return FAILED;
        }
        //校验通过后重新生成服务包邀请码
        String newInvitation = servicepkgInfoService.generateServicepkgInvitationCode(servicepkgId.toString());
        log.info("新生成的邀请码newInvitation: " + newInvitation);
        return RETURNCODE;
    }


    /**
     * 角度转弧度
     *
     * @param d
     * @return
     */
    private static double rad(double d) {
        // Multiplies by π/180; for example, 180 degrees gives π.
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
        // Haversine formula. The central angle is 2·asin(√(sin²(Δlat/2) + cos lat1·cos
        // lat2·sin²(Δlng/2))) in radians, scaled by EARTH_RADIUS of 6378138 m. For example, two
        // equator points 1° of longitude apart give an angle of about 0.0174533 and a distance of
        // about 111,319.5 m.
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        double s = 2 * Math.asin(Math.sqrt(
                Math.pow(Math.sin(a / 2), 2)
                        + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        //乘上地球半径
        s = s * EARTH_RADIUS;
        // Rounds to four decimal places by scaling by 10000, rounding to a long and dividing back.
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
        // distance takes latitude before longitude, so the arguments are passed in the order
        // (latitude, longitude), the reverse of this method's own parameter order.
        double redius = distance(curLatitudeCenter, curLongitudeCenter, latitude, longitude);
        log.info("计算半径redius: " + redius);
        boolean flag = false;
        // The bound is inclusive: a point exactly 10000 m from the fixed center counts as inside.
        if (redius <= TEN_KILOMETERS) {
            flag = true;
        }
        return flag;
    }

    /**
     * 退款
     *
     * @param servicepkgOrderRefundReqVo 请求参数vo
     * @return SUCCESS成功
     * @throws OrderRefundException 订单记录不存在
     */
    @Override
    public String servicepkgOrderRefund(ServicepkgOrderRefundReqVo servicepkgOrderRefundReqVo) throws OrderRefundException {
        // The request is logged in full before the order is looked up.
        log.info("申请退款的入参: " + servicepkgOrderRefundReqVo.toString());
        //根据id查询当前订单记录
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(servicepkgOrderRefundReqVo.getOrderId());
        //查询到当前订单为空，返回错误
        if (null == servicepkgOrderEntity) {
            // A missing order is reported as OrderRefundException with the NO_ORDER_RECORD
            // message, before any remote call.
            log.info("当前订单记录查询为空: " + servicepkgOrderRefundReqVo.getOrderId().toString());
            throw new OrderRefundException(MessageUtils.get("NO_ORDER_RECORD"));
        }
        //未支付或已取消的订单不可退款
        if (ServicePkgOrderStatusEnum.WAIT_PAY.getValue().equals(servicepkgOrderEntity.getOrderStatus())
                || ServicePkgOrderStatusEnum.CANCEL.getValue().equals(servicepkgOrderEntity.getOrderStatus())) {
            // Only WAIT_PAY and CANCEL are rejected; any other status, REFUND included, passes on
            // to the remote refund.
            throw new OrderRefundException("当前订单不可退款");
        }
        // Every refund field comes from what payCallback stored: payMethod, merchantSeq (filled
        // from mchId), orderSeq and dealSeq. The refund amount is dealMoney, so the whole paid
        // amount is requested back.
        RequestRefundOrderReqVo requestRefundOrderReqVo = new RequestRefundOrderReqVo();
        //支付渠道
        requestRefundOrderReqVo.setPayChannel(servicepkgOrderEntity.getPayMethod());
        //商户编码
        requestRefundOrderReqVo.setMchCode(servicepkgOrderEntity.getMerchantSeq());
        //商户流水号
        requestRefundOrderReqVo.setOutTradeNo(servicepkgOrderEntity.getOrderSeq());
        //交易流水号
        requestRefundOrderReqVo.setDealTradeNo(servicepkgOrderEntity.getDealSeq());
        //总金额
        requestRefundOrderReqVo.setTotalAmount(servicepkgOrderEntity.getAmount());
        //实际金额
        requestRefundOrderReqVo.setRefundAmount(servicepkgOrderEntity.getDealMoney());
        // A null or unsuccessful response raises OrderRefundException and leaves the order status
        // as it was.
        BaseResponse<String> refundResponse = remoteCallService.refund(requestRefundOrderReqVo);
        if (null == refundResponse || !refundResponse.isSuccess()) {
            throw new OrderRefundException("退款失败");
        }
        //退款成功后将订单状态置为已退款
        servicepkgOrderEntity.setOrderStatus(ServicePkgOrderStatusEnum.REFUND.getValue());
        // The status becomes REFUND here, as soon as the refund is accepted; refundCallback later
        // adds only the refund number, time and money.
        servicepkgOrderMapper.updateByPrimaryKeySelective(servicepkgOrderEntity);
        return RETURNCODE;
    }

    /**
     * 退款回调
     *
     * @param refundNotifyRestVo 接收回调参数Vo
     * @return SUCCESS成功 FAILED失败
     */
    @Override
    public String refundCallback(RefundNotifyRestVo refundNotifyRestVo) {
        //返回码
        if (!refundNotifyRestVo.getReturnCode().toUpperCase().equals(RETURNCODE)) {
            // The return code is upper-cased before comparison, so "success" also passes. Any
            // other value returns FAILED and leaves the order untouched.
            log.info("退款发起成功,退款回调失败");
            return FAILED;
        }
        // The notification is logged only after its return code has passed.
        log.info("退款发起成功之后回调参数->" + refundNotifyRestVo.toString());
        //如果退款成功，根据订单号查询到当前退款的订单
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectServicepkgOrderEntity(refundNotifyRestVo.getOutTradeNo());
        log.info("servicepkgOrderEntity->{}", Objects.toString(servicepkgOrderEntity, null));
        //退款凭证号
        servicepkgOrderEntity.setRefundBillNo(refundNotifyRestVo.getRefundNo());
        //退款时间
        servicepkgOrderEntity.setRefundTime(refundNotifyRestVo.getRefundTime());
        //退款金额
        servicepkgOrderEntity.setRefundMoney(refundNotifyRestVo.getRefundMoney());
        // The row is updated with the refund number, time and money. The order status is not
        // changed here; servicepkgOrderRefund already set REFUND.
        servicepkgOrderMapper.updateByPrimaryKeySelective(servicepkgOrderEntity);
        log.info("更新后servicepkgOrderEntity->{}", Objects.toString(servicepkgOrderEntity, null));
        log.info("退款回调成功并修改订单状态为已退款");
        // The refund push runs only after the update, with the order's primary key.
        smallProgramPushService.refundPush(servicepkgOrderEntity.getId());
        return RETURNCODE;
    }

    /**
     * 获取用户订单列表
     *
     * @param patientServicepkgOrderListReqVo
     * @return
     */
    @Override
    public List<PatientServicepkgOrderListResVo> getPatientServicepkgOrderList(PatientServicepkgOrderListReqVo patientServicepkgOrderListReqVo) {
        // All six statuses shown are put into the filter, and the list is written onto the
        // caller's request object before the query.
        List<Integer> statusList = new ArrayList<>();
        statusList.add(ServicePkgOrderStatusEnum.WAIT_PAY.getValue());
        statusList.add(ServicePkgOrderStatusEnum.CANCEL.getValue());
        statusList.add(ServicePkgOrderStatusEnum.ALREADY_PAY.getValue());
        statusList.add(ServicePkgOrderStatusEnum.REFUND.getValue());
        statusList.add(ServicePkgOrderStatusEnum.COMPLETED.getValue());
        statusList.add(ServicePkgOrderStatusEnum.EXPIRE.getValue());
        patientServicepkgOrderListReqVo.setOrderStatus(statusList);
        List<ServicepkgOrderEntity> servicepkgOrderEntityList = servicepkgOrderMapper.selectPatientServicepkgOrderList(patientServicepkgOrderListReqVo);
        // The query result decides what is mapped below; an empty list maps to an empty result.
        if (CollectionUtils.isEmpty(servicepkgOrderEntityList)) {
            BaseResponse.success();
        }
        // Each order is copied into a view. Only WAIT_PAY orders get endTime, using the same
        // createTime + 30 minutes rule as creation.
        List<PatientServicepkgOrderListResVo> patientServicepkgOrderList = servicepkgOrderEntityList.stream().map(servicepkgOrderEntity -> {
            PatientServicepkgOrderListResVo patientServicepkgOrderListResVo = new PatientServicepkgOrderListResVo();
            BeanUtils.copyProperties(servicepkgOrderEntity, patientServicepkgOrderListResVo);
            if (servicepkgOrderEntity.getOrderStatus().equals(ServicePkgOrderStatusEnum.WAIT_PAY.getValue())) {
                //支付结束时间
                Calendar cal = Calendar.getInstance();
                cal.setTime(servicepkgOrderEntity.getCreateTime());
                cal.add(Calendar.MINUTE, 30);
                Date endTime = cal.getTime();
                patientServicepkgOrderListResVo.setEndTime(endTime);
                log.info("endTime :{}", endTime);
            }
            // newTime carries the server's current time next to any deadline.
            patientServicepkgOrderListResVo.setNewTime(new Date());
            return patientServicepkgOrderListResVo;
        }).collect(Collectors.toList());
        return patientServicepkgOrderList;
    }

    /**
     * 获取患者服务包订单详情
     *
     * @param id
     * @return
     */
    @Override
    public ServicepkgOrderDetailResVo getServicepkgOrderDetail(Long id) {
        // Builds the full patient view of one order: header fields, the pay deadline when unpaid,
        // and each service with its remaining count and items.
        ServicepkgOrderDetailResVo servicepkgOrderDetailResVo = new ServicepkgOrderDetailResVo();
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        log.info("servicepkgOrderEntity:{}", servicepkgOrderEntity.toString());
        // The phone copied by copyProperties is replaced right after by the masked form.
        BeanUtils.copyProperties(servicepkgOrderEntity, servicepkgOrderDetailResVo);
        //对用户手机号进行脱敏
        servicepkgOrderDetailResVo.setPatientPhone(MaskUtil.idMask(servicepkgOrderEntity.getPatientPhone(), 3, 4));
        // payEndTime follows the creation rule (createTime + 30 minutes) and is set only while the
        // order is WAIT_PAY.
        if (servicepkgOrderEntity.getOrderStatus().equals(ServicePkgOrderStatusEnum.WAIT_PAY.getValue())) {
            //支付结束时间
            Calendar cal = Calendar.getInstance();
            cal.setTime(servicepkgOrderEntity.getCreateTime());
            cal.add(Calendar.MINUTE, 30);
            Date payEndTime = cal.getTime();
            servicepkgOrderDetailResVo.setPayEndTime(payEndTime);
            log.info("endTime :{}", payEndTime);
        }
        // nowTime gives the server's current time alongside payEndTime.
        servicepkgOrderDetailResVo.setNowTime(new Date());
        // The service-order rows are read by the order id, and each is mapped with its items
        // below.
        List<ServicepkgServiceOrderEntity> servicepkgServiceOrderList = servicepkgServiceOrderMapper.getServicepkgServiceOrder(id);
        List<ServicepkgOrderServiceVo> servicepkgOrderServiceVoList = servicepkgServiceOrderList.stream().map(servicepkgServiceOrderEntity -> {
            ServicepkgOrderServiceVo servicepkgOrderServiceVo = new ServicepkgOrderServiceVo();
            BeanUtils.copyProperties(servicepkgServiceOrderEntity, servicepkgOrderServiceVo);
            // useService is set on the whole detail inside the loop, so the last service row
            // decides it. For example, consumption counts [2, 0] end as NO_USE.
            Integer consumptionServiceCount = servicepkgServiceOrderEntity.getConsumptionServiceCount();
            if (null != consumptionServiceCount && consumptionServiceCount != 0) {
                servicepkgOrderDetailResVo.setUseService(USE);
            } else {
                servicepkgOrderDetailResVo.setUseService(NO_USE);
            }
            // A null consumption counts as 0. Available = serviceCount − consumed; for example, 10
            // − 3 = 7.
            consumptionServiceCount = (consumptionServiceCount == null ? 0 : consumptionServiceCount);
            servicepkgOrderServiceVo.setAvailableCount(servicepkgServiceOrderEntity.getServiceCount() - consumptionServiceCount);
            // Items are read per service-order row, which makes one query for each service.
            List<GetServicepkgServiceItemResVo> servicepkgServiceItemResVoList = getServicepkgServiceItemOrder(servicepkgServiceOrderEntity.getId());
            servicepkgOrderServiceVo.setServicepkgServiceItemResVoList(servicepkgServiceItemResVoList);
            return servicepkgOrderServiceVo;
        }).collect(Collectors.toList());
        servicepkgOrderDetailResVo.setServicepkgOrderServiceVoList(servicepkgOrderServiceVoList);
        return servicepkgOrderDetailResVo;
    }


    /**
     * 获取服务项目
     *
     * @param servicepkgServiceOrderId
     * @return
     */
    private List<GetServicepkgServiceItemResVo> getServicepkgServiceItemOrder(Long servicepkgServiceOrderId) {
        // Item-order rows for one service-order row are turned into views by property copy alone.
        List<ServicepkgServiceItemOrderEntity> servicepkgServiceItemOrderList = servicepkgServiceItemOrderMapper.selectByServicepkgServiceOrderId(servicepkgServiceOrderId);
        List<GetServicepkgServiceItemResVo> servicepkgServiceItemResVoList = servicepkgServiceItemOrderList.stream().map(servicepkgServiceItemOrderEntity -> {
            GetServicepkgServiceItemResVo servicepkgServiceItemResVo = new GetServicepkgServiceItemResVo();
            BeanUtils.copyProperties(servicepkgServiceItemOrderEntity, servicepkgServiceItemResVo);
            return servicepkgServiceItemResVo;
        }).collect(Collectors.toList());
        return servicepkgServiceItemResVoList;
    }

    /**
     * 患者主动取消订单
     *
     * @param patientCancelOrderReqVo
     */
    @Override
    public void cancelOrder(PatientCancelOrderReqVo patientCancelOrderReqVo) {
        // Only a WAIT_PAY order moves to CANCEL, through an update keyed by orderSeq. Any other
        // status is left as it is, with no error.
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(patientCancelOrderReqVo.getId());
        if (ServicePkgOrderStatusEnum.WAIT_PAY.getValue().equals(servicepkgOrderEntity.getOrderStatus())) {
            Integer orderStatus = ServicePkgOrderStatusEnum.CANCEL.getValue();
            servicepkgOrderMapper.updateByOrderSeq(servicepkgOrderEntity.getOrderSeq(), orderStatus);
        }
    }

    /**
     * Builds a summary of one order from its single service-order row: remaining count, usage
     * state, appointment history and an expiration date.
     */
    @Override
    public BaseResponse<ServicePkgOrderInfoResVo> getOrderInfoById(Long id) {

        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        ServicePkgOrderInfoResVo vo = new ServicePkgOrderInfoResVo();
        vo.setServicepkgName(servicepkgOrderEntity.getServicepkgName());
        vo.setDescription(servicepkgOrderEntity.getDescription());
        vo.setImageUrl(servicepkgOrderEntity.getImageUrl());
        vo.setPatientName(servicepkgOrderEntity.getPatientName());
        vo.setPatientId(servicepkgOrderEntity.getPatientId());
        vo.setServicepkgOrderId(servicepkgOrderEntity.getId());
        vo.setStatus(servicepkgOrderEntity.getOrderStatus());

        // A single service-order row is read for the order, and it may be null; each use of it
        // below is guarded.
        ServicepkgServiceOrderEntity entity = servicepkgServiceOrderMapper.getByServicepkgOrderId(id);
        log.info("服务订单内容：{}", Objects.toString(entity, null));
        if (null != entity) {
            // A null consumption is treated as 0 in both the remaining count and the state test.
            Integer count = 0;
            if (null != entity.getConsumptionServiceCount()) {
                count = entity.getConsumptionServiceCount();
            }
            // The subtraction runs first, then serviceCountUnit is added to that result.
            vo.setAvailableCount(entity.getServiceCount() - count + entity.getServiceCountUnit());
            // The tests are checked in order: 0 when nothing remains, 1 when nothing was used, 2
            // when partly used. A service with serviceCount 0 and no use therefore gets 0, not 1.
            if (entity.getServiceCount() - count == 0) {
                vo.setState(0);
            } else if (count == 0) {
                vo.setState(1);
            } else {
                vo.setState(2);
            }
            vo.setServicepkgServiceOrderId(entity.getId());
        }
        // Without a service-order row the history is an empty list. lastTimeUse is the first
        // record's appointment date in mapper order, or "" when there is none.
        List<OfflineServiceOrderEntity> list = null == entity ? new ArrayList<>() : offlineServiceOrderMapper.getListByServiceOrderId(entity.getId());
        vo.setLastTimeUse(list.size() > 0 ? list.get(0).getAppointmentDate() : "");
        List<UsingRecordReqVo> usingRecordList = new ArrayList<>();
        list.forEach(e -> {
            UsingRecordReqVo usingRecordReqVo = new UsingRecordReqVo();
            usingRecordReqVo.setRecordId(e.getId());
            usingRecordReqVo.setUseTime(e.getAppointmentDate() + " " + e.getAppointmentTime());
            usingRecordReqVo.setState(e.getAppointmentStatus());
            // Each record's status value is turned into a display label through the enum lookup by
            // value.
            usingRecordReqVo.setStateDesc(OfflineServiceOrderStatusEnum.getByValue(e.getAppointmentStatus()).getDisplay());
            usingRecordList.add(usingRecordReqVo);
        });
        if (null != entity) {
            vo.setServiceMethod(entity.getServiceMethod());
        }
        vo.setUsingRecordList(usingRecordList);
        // The expiration date is createTime plus the order's valid period, formatted yyyy-MM-dd by
        // getEffectiveTime.
        vo.setExpirationTime(getEffectiveTime(servicepkgOrderEntity.getCreateTime(), servicepkgOrderEntity.getValidPeriod(), servicepkgOrderEntity.getValidPeriodUnit()));
        return BaseResponse.success(vo);
    }

    /**
     * Lists bookable days starting tomorrow, each with a morning and an afternoon slot, for at
     * most 7 days and never past the order's validity.
     */
    @Override
    public BaseResponse<List<GetAppointmentListVo>> getAppointmentDate(Long id) {

        List<GetAppointmentListVo> timeList = new ArrayList<>();
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);

        ServicepkgServiceOrderEntity entity = servicepkgServiceOrderMapper.getByServicepkgOrderId(id);
        // The validity end is computed from createTime + 1 day, so it reaches one day further than
        // the expiration shown by getOrderInfoById.
        Date creatTime = DateUtil.dateAddDays(servicepkgOrderEntity.getCreateTime(), 1);
        String date = getEffectiveTime(creatTime, servicepkgOrderEntity.getValidPeriod(), servicepkgOrderEntity.getValidPeriodUnit());

        //从明天起按天获取上午、下午的预约排班，最多7天且不超过有效期
        Date afterDay = DateUtil.getAfterDay(new Date());
        // Both the end date and tomorrow are cut to midnight strings and parsed back, so their
        // difference is a whole number of days.
        String date1 = DateUtil.getStringDate("yyyy-MM-dd", afterDay);
        date = date + " 00:00:00";
        date1 = date1 + " 00:00:00";
        Date newDate = DateUtil.parseDate(date, "yyyy-MM-dd HH:mm:ss");
        Date newDate1 = DateUtil.parseDate(date1, "yyyy-MM-dd HH:mm:ss");

        // days = millisecond difference / 86,400,000, and count = min(days, 7). For example, an
        // end 3 days after tomorrow gives 3 entries, tomorrow and the next two. An end on or
        // before tomorrow gives 0 or less, so the loop does not run.
        long diff = newDate.getTime() - newDate1.getTime();
        long days = diff / (1000 * 60 * 60 * 24);
        long count = 7;

        if (days < 7) {
            count = days;
        }
        for (long i = 0; i < count; i++) {
            GetAppointmentListVo vo = new GetAppointmentListVo();
            List<AppointmentReqVo> voList = new ArrayList<>();
            AppointmentReqVo reqVo = new AppointmentReqVo();
            AppointmentReqVo reqVo1 = new AppointmentReqVo();
            // The morning and afternoon times come from the service-order row. The schedule is
            // looked up per day string and servicepkgServiceId, with type 1 for the morning and
            // type 2 for the afternoon.
            reqVo.setAppointmentTime(entity.getAmWorkTime());
            reqVo1.setAppointmentTime(entity.getPmWorkTime());
            ServicepkgServiceScheduleEntity scheduleEntity = servicepkgServiceScheduleService.getByDateAndOrderIdAndType(DateUtil.getStringDate("yyyy-MM-dd", afterDay), entity.getServicepkgServiceId(), 1);
            ServicepkgServiceScheduleEntity scheduleEntity1 = servicepkgServiceScheduleService.getByDateAndOrderIdAndType(DateUtil.getStringDate("yyyy-MM-dd", afterDay), entity.getServicepkgServiceId(), 2);
            reqVo.setTimeRangeType("上午");
            reqVo1.setTimeRangeType("下午");
            // Slots start at 0 available, and sId stays unset when no schedule exists for that day
            // and type.
            reqVo.setAvailableCount(0);
            reqVo1.setAvailableCount(0);
            if (null != scheduleEntity) {
                reqVo.setSId(scheduleEntity.getId());
                reqVo.setAvailableCount(scheduleEntity.getAvailableCount());
            }
            if (null != scheduleEntity1) {
                reqVo1.setSId(scheduleEntity1.getId());
                reqVo1.setAvailableCount(scheduleEntity1.getAvailableCount());
            }
            voList.add(reqVo);
            voList.add(reqVo1);
            vo.setAppointmentReqVoList(voList);
            // The label is the date as yyyy年MM月dd日 followed by the weekday from DateUtil.
            String d = DateUtil.getStringDate("yyyy年MM月dd日", afterDay) + " " + DateUtil.getWeek(afterDay);
            vo.setTime(d);
            timeList.add(vo);
            // Moves to the next day; the loop count alone bounds how many days are produced.
            afterDay = DateUtil.getAfterDay(afterDay);
        }
        return BaseResponse.success(timeList);
    }

    /**
     * Lists a user's orders with name, patient, image, status and an expiration date computed from
     * each order's createTime and validity.
     */
    @Override
    public BaseResponse<List<ServicePkgOrderInfoResVo>> getUserServicePkg(GetUserServicePkgReqVo vo) {

        List<ServicePkgOrderInfoResVo> resVoList = new ArrayList<>();
        List<ServicepkgOrderEntity> list = servicepkgOrderMapper.getervicePkgListByUserId(vo.getUserId());
        list.forEach(e -> {
            ServicePkgOrderInfoResVo resVo = new ServicePkgOrderInfoResVo();
            resVo.setServicepkgName(e.getServicepkgName());
            resVo.setPatientName(e.getPatientName());
            resVo.setImageUrl(e.getImageUrl());
            resVo.setServicepkgOrderId(e.getId());
            resVo.setExpirationTime(getEffectiveTime(e.getCreateTime(), e.getValidPeriod(), e.getValidPeriodUnit()));
            resVo.setStatus(e.getOrderStatus());
            resVoList.add(resVo);

        });
        return BaseResponse.success(resVoList);
    }

    /**
     * 管理端获取服务包订单列表
     *
     * @param getMgrServicepkgOrderReqVo
     * @return
     */
    @Override
    public GetMgrServicepkgOrderResVo getMgrServicepkgOrderList(GetMgrServicepkgOrderReqVo getMgrServicepkgOrderReqVo) {
        // PageHelper pages the next mapper query. The status default set between does no query, so
        // the page applies to getMgrServicepkgOrderList.
        PageHelper.startPage(getMgrServicepkgOrderReqVo.getPageNum(), getMgrServicepkgOrderReqVo.getPageSize());
        // An empty status filter defaults to the comma-separated values of COMPLETED, ALREADY_PAY,
        // REFUND and EXPIRE, which leaves out WAIT_PAY and CANCEL.
        if (StringUtils.isBlank(getMgrServicepkgOrderReqVo.getOrderStatus())) {
            //未指定状态时默认查询已完成、已支付、已退款、已过期。
            getMgrServicepkgOrderReqVo.setOrderStatus(ServicePkgOrderStatusEnum.COMPLETED.getValue() + "," +
                    ServicePkgOrderStatusEnum.ALREADY_PAY.getValue() + "," +
                    ServicePkgOrderStatusEnum.REFUND.getValue() + "," +
                    ServicePkgOrderStatusEnum.EXPIRE.getValue());
        }
        Page<ServicepkgOrderEntity> getMgrServicepkgOrderResVoPage = servicepkgOrderMapper.getMgrServicepkgOrderList(getMgrServicepkgOrderReqVo);
        List<ServicepkgOrderEntity> servicepkgOrderEntityList = getMgrServicepkgOrderResVoPage.getResult();
        // An empty page returns a bare response with no page result and no going-order count.
        if (CollectionUtils.isEmpty(servicepkgOrderEntityList)) {
            return new GetMgrServicepkgOrderResVo();
        }
        List<GetMgrServicepkgOrderListResVo> getMgrServicepkgOrderListResVoList = servicepkgOrderEntityList.stream().map(servicepkgOrderEntity -> {
            GetMgrServicepkgOrderListResVo mgrServicepkgOrderListResVo = new GetMgrServicepkgOrderListResVo();
            BeanUtils.copyProperties(servicepkgOrderEntity, mgrServicepkgOrderListResVo);
            // The phone is replaced through MaskUtil.idMask with 3 and 4 before leaving the
            // server.
            mgrServicepkgOrderListResVo.setPatientPhone(MaskUtil.idMask(servicepkgOrderEntity.getPatientPhone(), 3, 4));
            // The create time is sent as epoch milliseconds.
            mgrServicepkgOrderListResVo.setCreateTime(servicepkgOrderEntity.getCreateTime().getTime());
            return mgrServicepkgOrderListResVo;
        }).collect(Collectors.toList());
        GetMgrServicepkgOrderResVo getMgrServicepkgOrderResVo = new GetMgrServicepkgOrderResVo();
        PageResult<GetMgrServicepkgOrderListResVo> pageResult = new PageResult<>();
        pageResult.setContent(getMgrServicepkgOrderListResVoList);
        // The page total is a long narrowed to int.
        pageResult.setTotal((int) getMgrServicepkgOrderResVoPage.getTotal());
        getMgrServicepkgOrderResVo.setPageResult(pageResult);
        // This second query reuses the same request; PageHelper paged only the first one. A null
        // count becomes 0.
        Integer goingOrderCount = servicepkgOrderMapper.selectGoingOrderCount(getMgrServicepkgOrderReqVo);
        getMgrServicepkgOrderResVo.setGoingOrderCount(goingOrderCount == null ? 0 : goingOrderCount);
        return getMgrServicepkgOrderResVo;
    }

    /**
     * Lists completed service visits for an order with their end time, duration and comment star.
     */
    @Override
    public List<GetServicepkgServiceUseRecordResVo> getServicepkgUseRecord(Long servicepkgOrderId) {
        // The service-order row is resolved first, and its id selects the offline appointment
        // records.
        ServicepkgServiceOrderEntity servicepkgServiceOrderEntity = servicepkgServiceOrderMapper.getByServicepkgOrderId(servicepkgOrderId);
        List<OfflineServiceOrderEntity> offlineServiceOrderEntityList = offlineServiceOrderMapper.getListByServiceOrderId(servicepkgServiceOrderEntity.getId());
        // Only records in COMPLETED status are kept.
        List<GetServicepkgServiceUseRecordResVo> servicepkgServiceUseRecordResVoList = offlineServiceOrderEntityList.stream()
                .filter(offlineServiceOrderEntity -> OfflineServiceOrderStatusEnum.COMPLETED.getValue().equals(offlineServiceOrderEntity.getAppointmentStatus()))
                .map(offlineServiceOrderEntity -> {
                    GetServicepkgServiceUseRecordResVo servicepkgServiceUseRecordResVo = new GetServicepkgServiceUseRecordResVo();
                    servicepkgServiceUseRecordResVo.setId(offlineServiceOrderEntity.getId());
                    // The service end time is sent as epoch milliseconds.
                    servicepkgServiceUseRecordResVo.setServiceEndTime(offlineServiceOrderEntity.getServiceEndTime().getTime());
                    DecimalFormat df = new DecimalFormat("######0.00");
                    // Duration = (end − start) ms / 1000, a long division that drops partial
                    // seconds, then / 60.0, formatted to two decimals. For example, 5,430,500 ms
                    // gives 5430 s, 90.50 and "90.50分钟".
                    String serviceTime = df.format((offlineServiceOrderEntity.getServiceEndTime().getTime() - offlineServiceOrderEntity.getServiceStartTime().getTime()) / 1000L / 60.0) + "分钟";
                    servicepkgServiceUseRecordResVo.setServiceTime(serviceTime);
                    // The star is filled only when a comment exists for the record; otherwise it
                    // stays unset.
                    ServicepkgCommentEntity servicepkgCommentEntity = servicepkgCommentMapper.selectByServiceUseRecordId(offlineServiceOrderEntity.getId());
                    if (servicepkgCommentEntity != null) {
                        servicepkgServiceUseRecordResVo.setServiceStar(servicepkgCommentEntity.getCommentStar());
                    }
                    return servicepkgServiceUseRecordResVo;
                }).collect(Collectors.toList());
        return servicepkgServiceUseRecordResVoList;
    }


    //计算期限
    public String getEffectiveTime(Date date, Integer count, String unit) {
        // Adds count in the unit 月, 日 or 年 (month, day, year); any other unit leaves the date
        // unchanged. Calendar clamps month ends, so adding 1 month to 31 January gives the last
        // day of February. The result is formatted as yyyy-MM-dd.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        if ("月".equals(unit)) {
            cal.add(Calendar.MONTH, count);
        } else if ("日".equals(unit)) {
            cal.add(Calendar.DATE, count);
        } else if ("年".equals(unit)) {
            cal.add(Calendar.YEAR, count);
        }
        Date date1 = cal.getTime();
        return DateUtil.getStringDate("yyyy-MM-dd", date1);
    }
}
