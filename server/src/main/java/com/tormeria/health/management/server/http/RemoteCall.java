/*
 * Spring component that asks a remote doctor–patient relation service, over JSON POST, for the
 * doctors linked to a patient or the patients linked to a doctor. Each public method builds a
 * small parameter map and passes it, with a URL configured in ProjProperties, to one private
 * helper. The helper posts the request, logs the exchange and converts the response's data array
 * to the requested type.
 */
package com.tormeria.health.management.server.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.utils.HttpKit;
import com.tormeria.health.management.server.common.properties.ProjProperties;
import com.tormeria.health.management.server.entity.DocPatientReportLogEntity;
import com.tormeria.health.management.server.vo.ChronicDoctorRsqVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 远程调用医生患者关系服务：患者关联的医生、医生关联的患者
 */
@Component
public class RemoteCall {

    private static final Logger log = LoggerFactory.getLogger(RemoteCall.class);

    @Autowired
    private ProjProperties projProperties;

    /**
     * 查询患者关联的医生
     */
    public List<DocPatientReportLogEntity> getDoctorList(String appCode, Long patientId) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("appCode", appCode);
        map.put("patientId", patientId);
        return post(projProperties.getSelectDoctorByPatientId(), map, DocPatientReportLogEntity.class);
    }

    /**
     * 查询医生关联的患者
     */
    public List<ChronicDoctorRsqVO> getPatientList(String appCode, String patientName, String doctorId) {
        Map<String, Object> map = new HashMap<>(3);
        map.put("appCode", appCode);
        map.put("patientName", patientName);
        map.put("doctorId", doctorId);
        return post(projProperties.getSelectPatientByDoctorId(), map, ChronicDoctorRsqVO.class);
    }

    /**
     * Never throws. Any failure in the HTTP call, in JSON parsing, or from a null body is logged
     * and turned into an empty list, so a caller cannot tell an error from a result with no rows.
     */
    private <T> List<T> post(String url, Map<String, Object> map, Class<T> type) {
        try {
            String body = HttpKit.jsonPost(url, JSON.toJSONString(map));
            log.info("远程调用 url: {}, 入参: {}, 返回值: {}", url, map, body);
            JSONArray data = JSONObject.parseObject(body).getJSONArray("data");
            // A response with no data key also gives an empty list rather than null.
            return data == null ? new ArrayList<>() : data.toJavaList(type);
        } catch (Exception e) {
            log.error("远程调用失败 url: {}", url, e);
            return new ArrayList<>();
        }
    }
}
