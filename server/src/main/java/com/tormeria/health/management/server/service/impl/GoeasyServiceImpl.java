package com.tormeria.health.management.server.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.client.DataScopeClient;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.common.properties.ProjProperties;
import com.tormeria.health.management.server.entity.ServicepkgOrderEntity;
import com.tormeria.health.management.server.mapper.ServicepkgOrderMapper;
import com.tormeria.health.management.server.service.GoeasyService;
import com.tormeria.framework.utils.HttpKit;
import com.tormeria.health.management.server.vo.GoeasyPushMsgWithUserIdReqVo;

import java.util.Collection;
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
public class GoeasyServiceImpl implements GoeasyService {

    private static final Logger log = LoggerFactory.getLogger(GoeasyServiceImpl.class);

    @Autowired
    private ProjProperties projProperties;

    @Autowired
    private ServicepkgOrderMapper servicepkgOrderMapper;

    @Autowired
    private DataScopeClient dataScopeClient;

    private BaseResponse<?> pushGoeasyMsgByUserId(GoeasyPushMsgWithUserIdReqVo goeasyPushMsgWithUserIdReqVo) {
        try {
            String body = HttpKit.jsonPost(projProperties.getGoeasyPushCalls(), JSON.toJSONString(goeasyPushMsgWithUserIdReqVo));
            BaseResponse baseResponse = (BaseResponse) JSONObject.toJavaObject (JSONObject.parseObject (body), BaseResponse.class);
            log.info("goeasy推送 baseResponse: {} ", baseResponse);
            return baseResponse;
        } catch (Exception e) {
            log.error("goeasy推送异常", e);
        }
        return null;
    }

    /**
     * @description: 患者支付订单goeasy推送给医院配置的有订单列表的管理员
     */
    @Override
    public void paidGoeasyPush(Long id){
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        BaseResponse<List<String>> userIdResponse = dataScopeClient.getUserIdByHosIdAndScopeId(
                    servicepkgOrderEntity.getHospitalId(), "10");
            log.info("有订单列表数据权限的管理员userIdResponse:{}", userIdResponse.toString());
            if (!CollectionUtils.isEmpty(userIdResponse.getData())) {
                String result = userIdResponse.getData().stream().collect(Collectors.joining(","));
                GoeasyPushMsgWithUserIdReqVo goeasyPushMsgWithUserIdReqVo = new GoeasyPushMsgWithUserIdReqVo();
                goeasyPushMsgWithUserIdReqVo.setUserId(result);
                goeasyPushMsgWithUserIdReqVo.setBusiCode("health_manage_pay-verify");
                // body
                Map<String, String> map = new HashMap<String,String> (3);
                map.put("id",servicepkgOrderEntity.getId().toString ());
                map.put("content","您有一条未处理的健康管理订单");
                map.put("type","JKGL");
                String body = JSON.toJSONString(map);
                goeasyPushMsgWithUserIdReqVo.setBody(body);

                log.info("已支付的goeasyPushMsgWithUserIdReqVo:{}", goeasyPushMsgWithUserIdReqVo);
                BaseResponse<?> baseResponse = pushGoeasyMsgByUserId(goeasyPushMsgWithUserIdReqVo);
                log.info("支付成功管理端goeasy推送 :{}", baseResponse);
            }
    }

    /**
     * @description: 审核通过后goeasy推送给指定的管理员
     */
    @Override
    public void reviewPassedGoeasyPush(Long id,String userId){
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        GoeasyPushMsgWithUserIdReqVo goeasyPushMsgWithUserIdReqVo = new GoeasyPushMsgWithUserIdReqVo();
        goeasyPushMsgWithUserIdReqVo.setUserId(userId);
        goeasyPushMsgWithUserIdReqVo.setBusiCode(projProperties.getServicePackManagementAuditPassCode());
        // body
        Map<String, String> map = new HashMap<String,String> (3);
        map.put("id",servicepkgOrderEntity.getId().toString ());
        map.put("content","您已完成该健康管理的审核");
        map.put("type","JKGL");
        String body = JSON.toJSONString(map);
        goeasyPushMsgWithUserIdReqVo.setBody(body);

        log.info("审核通过管理员推送:goeasyPushMsgWithUserIdReqVo->"+goeasyPushMsgWithUserIdReqVo.toString());
        BaseResponse<?> baseResponse = pushGoeasyMsgByUserId(goeasyPushMsgWithUserIdReqVo);
        log.info("baseResponse :{}",baseResponse);
    }




    /**
     * @description: 医生端申请退款请求Goeasy推送
     */
    @Override
    public void doctorRefundGoeasyPush(Long id){
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        BaseResponse<List<String>> userIdResponse = dataScopeClient.getUserIdByHosIdAndScopeId(
                servicepkgOrderEntity.getHospitalId(), "10");
        log.info("医生端申请退款获取服务包订单列表有权限的userIdResponse:"+userIdResponse.toString());
        if (!CollectionUtils.isEmpty(userIdResponse.getData())) {
            String result = userIdResponse.getData().stream().collect(Collectors.joining(","));
            GoeasyPushMsgWithUserIdReqVo goeasyPushMsgWithUserIdReqVo = new GoeasyPushMsgWithUserIdReqVo();
            goeasyPushMsgWithUserIdReqVo.setUserId(result);
            goeasyPushMsgWithUserIdReqVo.setBusiCode("health_manage_pay-verify");
            // body
            Map<String, String> map = new HashMap<String,String> (3);
            map.put("id",servicepkgOrderEntity.getId().toString ());
            map.put("content","您有一个健康管理退款订单需要审核");
            map.put("type","JKGL");
            String body = JSON.toJSONString(map);
            goeasyPushMsgWithUserIdReqVo.setBody(body);
            log.info("医生端退款goeasy推送goeasyPushMsgWithUserIdReqVo:{}", goeasyPushMsgWithUserIdReqVo);
            BaseResponse<?> baseResponse = pushGoeasyMsgByUserId(goeasyPushMsgWithUserIdReqVo);
            log.info("医生端退款goeasy推送baseResponse : {}", baseResponse);
        }
    }





    /**
     * @description: 患者端申请退款请求Goeasy推送
     */
    @Override
    public void patientRefundGoeasyPush(Long id){
         ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        BaseResponse<List<String>> userResponse = dataScopeClient.getUserIdByHosIdAndScopeId(
                servicepkgOrderEntity.getHospitalId(), "10");
        if (!CollectionUtils.isEmpty(userResponse.getData())) {
            String result = userResponse.getData().stream().collect(Collectors.joining(","));
            GoeasyPushMsgWithUserIdReqVo goeasyPushMsgWithUserIdReqVo = new GoeasyPushMsgWithUserIdReqVo();
            goeasyPushMsgWithUserIdReqVo.setUserId(result);
            goeasyPushMsgWithUserIdReqVo.setBusiCode(projProperties.getServicePackManagementAuditPassCode());
            // body
            Map<String, String> map = new HashMap<String,String> (3);
            map.put("id",servicepkgOrderEntity.getId().toString ());
            map.put("content","您有一个健康管理退款订单需要审核");
            map.put("type","JKGL");
            String bodys = JSON.toJSONString(map);
            goeasyPushMsgWithUserIdReqVo.setBody(bodys);
            log.info("患者端退款申请goeasy推送goeasyPushMsgWithUserIdReqVo"+goeasyPushMsgWithUserIdReqVo.toString());
            BaseResponse<?> baseResponse = pushGoeasyMsgByUserId(goeasyPushMsgWithUserIdReqVo);
            log.info("患者端退款申请goeasy推送baseResponse :{}", baseResponse);
        }
    }



}
