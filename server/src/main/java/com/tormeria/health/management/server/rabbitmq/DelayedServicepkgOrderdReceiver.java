package com.tormeria.health.management.server.rabbitmq;

import com.alibaba.fastjson.JSON;
import com.tormeria.common.pojo.vo.UserLastLoginDeviceReqVo;
import com.tormeria.common.pojo.vo.UserLastLoginDeviceRespVo;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.common.enums.ChannelEnum;
import com.tormeria.health.management.server.common.enums.RefundOperatorEnum;
import com.tormeria.health.management.server.common.enums.ServicePkgOrderStatusEnum;
import com.tormeria.health.management.server.common.exception.OrderRefundException;
import com.tormeria.health.management.server.entity.ServicepkgOrderEntity;
import com.tormeria.health.management.server.mapper.ServicepkgOrderMapper;
import com.tormeria.health.management.server.service.ServicepkgInfoOrderService;
import com.tormeria.health.management.server.service.SmallProgramPushService;
import com.tormeria.health.management.server.service.UmAndroidPushService;
import com.tormeria.health.management.server.service.UmIosPushService;
import com.tormeria.health.management.server.vo.ServicepkgInfoVoForRabbitmq;
import com.tormeria.health.management.server.vo.ServicepkgOrderRefundReqVo;
import com.tormeria.usercenter.client.UserClient;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.annotation.RabbitHandler;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.task.TaskExecutor;
import org.springframework.stereotype.Component;

/**
 * 延时队列(包段服务)
 **/
@Component
public class DelayedServicepkgOrderdReceiver {
    private static final Logger log = LoggerFactory.getLogger(DelayedServicepkgOrderdReceiver.class);

    @Autowired
    private ServicepkgOrderMapper servicepkgOrderMapper;

    @Autowired
    private TaskExecutor taskExecutor;

    @Autowired
    private ServicepkgInfoOrderService servicepkgInfoOrderService;

    @Autowired
    private SmallProgramPushService smallProgramPushService;

    @Autowired
    private UmIosPushService umIosPushService;

    @Autowired
    private UmAndroidPushService umAndroidPushService;
    @Autowired
    private UserClient userClient;

    /**
     * 获取用户当前登录的设备
     * @param id
     * @return
     */
    private String getDeviceType(Long id){
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        if(null==servicepkgOrderEntity){
            return "没有查询到订单";
        }
        // 获取设备入参
        UserLastLoginDeviceReqVo userLastLoginDeviceReqVo = new UserLastLoginDeviceReqVo();
        userLastLoginDeviceReqVo.setUserId(servicepkgOrderEntity.getUserId());
        userLastLoginDeviceReqVo.setUserType((short)0);
        log.info("获取设备入参userLastLoginDeviceReqVo:"+ JSON.toJSONString(userLastLoginDeviceReqVo));
        BaseResponse<UserLastLoginDeviceRespVo> userLastLoginDevice = userClient.getUserLastLoginDevice(userLastLoginDeviceReqVo);
        if(null==userLastLoginDevice.getData()){
            return "没有获取到用户的设备";
        }
        log.info("获取设备返回值userLastLoginDevice"+ JSON.toJSONString(userLastLoginDevice.getData()));

        String deviceType = userLastLoginDevice.getData().getDeviceType();
        return deviceType;
    }

    @RabbitListener(queues = RabbitMqConfig.DELAYED_QUEUE_NAME)
    @RabbitHandler
    public void process(String servicepkgInfoVoJsonForRabbitmq){
        log.info("servicepkgInfoVoJsonForRabbitmq: " + servicepkgInfoVoJsonForRabbitmq);
        ServicepkgInfoVoForRabbitmq servicepkgInfoVoForRabbitmq = JSON.parseObject(servicepkgInfoVoJsonForRabbitmq, ServicepkgInfoVoForRabbitmq.class);
        Long id = servicepkgInfoVoForRabbitmq.getId();
        // 数据库中该订单
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        if(servicepkgOrderEntity == null){
            log.info("此订单不存在");
            return;
        }
        log.info("servicepkgOrderEntity: " + JSON.toJSONString(servicepkgOrderEntity));
        // 如果是待支付的条件
        if(ServicePkgOrderStatusEnum.ALREADY_PAY.getValue().equals(servicepkgInfoVoForRabbitmq.getOrderStatus())){
            log.info("*********************进入待支付的条件************************");
            // 如果存在订单，判断是否支付
            if(ServicePkgOrderStatusEnum.WAIT_PAY.getValue().equals(servicepkgOrderEntity.getOrderStatus())){
                log.info("*********************此订单还未支付************************");
                // 未支付，取消订单
                servicepkgOrderMapper.updateByOrderSeq(servicepkgOrderEntity.getOrderSeq(),ServicePkgOrderStatusEnum.PATIENT_TIMEOUT_CANCEL.getValue());
                log.info("*********************订单取消成功************************");
                taskExecutor.execute(() -> {
                    // 获取用户的最近登录的设备,推送相关通道的超时取消
                    String deviceType = getDeviceType(servicepkgOrderEntity.getId());
                    if(ChannelEnum.USER_ANDROID.getValue().equals(deviceType)){
                        umAndroidPushService.timeoutCancelUMAndroidPush(servicepkgOrderEntity.getId());
                    } else if (ChannelEnum.USER_IOS.getValue().equals(deviceType)) {
                        umIosPushService.timeoutCancelUmIosPush(servicepkgOrderEntity.getId());
                    }
                });
            }

        }
        // 如果是进行中
        if(ServicePkgOrderStatusEnum.GOING.getValue().equals(servicepkgInfoVoForRabbitmq.getOrderStatus())){
            log.info("*********************进入进行中的条件************************");
            if(ServicePkgOrderStatusEnum.ALREADY_PAY.getValue().equals(servicepkgOrderEntity.getOrderStatus())){
                log.info("*********************此订单还未审核************************");
                // 申请超时，未审核退款
                ServicepkgOrderRefundReqVo servicepkgOrderRefundReqVo = new ServicepkgOrderRefundReqVo();
                servicepkgOrderRefundReqVo.setRefundReason("医生超时未审核退款");
                servicepkgOrderRefundReqVo.setOrderSeq(servicepkgOrderEntity.getOrderSeq());
                try {
                    // 金额不为0才退款，退款成功后再更新订单
                    if(0!=servicepkgOrderEntity.getDealMoney().compareTo(BigDecimal.ZERO)){
                        log.info("*********************开始申请推送************************");
                        if (!"操作成功".equals(servicepkgInfoOrderService.servicepkgOrderRefund(servicepkgOrderRefundReqVo))) {
                            log.error("医生超时未审核退款失败:" + servicepkgOrderEntity.getOrderSeq());
                            return;
                        }
                    }
                    log.info("*********************更新推销执行者************************");
                    servicepkgOrderMapper.updateRefundOperatorAndReason(servicepkgOrderEntity.getOrderSeq(), RefundOperatorEnum.DOCTOR_WAITREVIEW_TIMEOUT_REFUNDED.getValue(),"医生超时未审核退款",ServicePkgOrderStatusEnum.MGR_REFUNDED.getValue());
                    taskExecutor.execute(() -> {
                        if(ChannelEnum.USER_APPLETS.getValue().equals(servicepkgOrderEntity.getChannelCode())){
                            // 调小程序推送接口
                                smallProgramPushService.refundPush(servicepkgOrderEntity.getId());
                        }
                    });
                } catch (OrderRefundException e){
                    log.error("医生超时未审核退款发生异常:"+e);
                }
            }

        }
    }


}
