/*
 * Checks that paying for a service-package order sends every notice it should. The test registers
 * a card, doctor, device, WeChat binding and data scope through the /standin endpoints and inserts
 * a merchant config. It then creates a package and an order and posts a signed payment notice.
 * Afterwards it counts, per gateway, the requests logged by the /standin service that carry this
 * run's values. The pushes run on a task executor, so the test polls before asserting.
 */
package com.tormeria.health.management.server.im;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.health.management.server.ApiTestBase;
import com.tormeria.health.management.server.util.SignUtil;
import com.tormeria.health.management.server.vo.PayNotifyAggregationVo;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Date;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Push channels and SMS, reached from a paid service-package order: each gateway (stand-in) gets the request its
 * service builds for the order's patient, doctor and the hospital's order managers.
 */
class PushChannelsTest extends ApiTestBase {

    @Autowired
    JdbcTemplate jdbc;

    /**
     * Twelve hex characters from a random UUID; every id and phone number below carries it, so the
     * gateway logs can be filtered to this run's requests.
     */
    final String run = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    final String hospitalId = "H" + run, userId = "U" + run, doctorId = "D" + run, key = "KEY" + run;

    /** the requests a gateway got that mention the value */
    static long sent(String kind, String value) {
        // Fetches every request logged for the gateway kind and counts those whose JSON text
        // contains the value, which is a substring match, so a value must not occur inside another
        // run's data.
        return JSON.parseArray(HttpUtil.get("http://localhost:18090/standin/sent/" + kind)).stream()
                .filter(o -> JSON.toJSONString(o).contains(value)).count();
    }

    @Test
    void aPaidOrderIsToldOnEveryChannel() throws Exception {
        // The patient's phone is "139" plus the first eight characters of the run, making an
        // eleven-character number that the SMS count below matches on.
        standIn("/standin/card", new JSONObject().fluentPut("cardId", "C" + run).fluentPut("cardNo", "NO" + run)
                .fluentPut("patientId", "P" + run).fluentPut("patientName", "张三").fluentPut("tel", "139" + run.substring(0, 8))
                .fluentPut("credNo", "110101199001011234").fluentPut("userId", userId));
        standIn("/standin/doctor", new JSONObject().fluentPut("doctorId", doctorId).fluentPut("name", "李医生").fluentPut("telephone", "137" + run));
        standIn("/standin/user/device", new JSONObject().fluentPut("userId", userId).fluentPut("userType", 0)
                .fluentPut("deviceType", "IOS").fluentPut("deviceNumber", "ios-" + run));
        standIn("/standin/user/wxAuth", new JSONObject().fluentPut("userId", userId).fluentPut("userType", 0).fluentPut("wxOpenid", "wx-" + run));
        // Scope 10 over this hospital makes ADMIN+run one of the hospital's order managers, the
        // recipient expected in the push.goeasy log.
        standIn("/standin/datascope", new JSONObject().fluentPut("userId", "ADMIN" + run).fluentPut("scopeId", "10")
                .fluentPut("hospitalIds", new String[]{hospitalId}));
        // The merchant seq and key stored here are what the payment notice names and signs with.
        jdbc.update("insert into service_merchant_config (x_id, merchant_seq, app_code, organ_id, apply_key) values (?, ?, 'HEALTH', ?, ?)",
                "M" + run, "MCH" + run, hospitalId, key);

        // fastjson accepts the unquoted keys and single-quoted strings; the fields that must be
        // unique to the run are added afterwards.
        JSONObject pkg = JSON.parseObject("{servicepkgCategoryId:999999999, servicepkgCategoryName:'慢病', label:'控糖', description:'糖尿病管理',"
                + "imageUrl:'http://img/1.png', servicerName:'李医生', servicerTitle:'主任医师', servicerImageUrl:'http://img/d.png',"
                + "firstDeptId:'1', secondDeptId:'2', hospitalDeptId:'3', hospitalDeptName:'内分泌科', hospitalName:'第一医院',"
                + "additionRatio:0, validPeriod:1, validPeriodUnit:'年', basicAmount:88, appCode:'HEALTH',"
                + "onlineInquiryVo:{serviceCount:2, serviceCountUnit:'次', periodTime:1, periodTimeUnit:'月', periodCount:2, periodCountUnit:'次'},"
                + "healthEducationVo:[{title:'控糖饮食', url:'http://article/1'}]}")
                .fluentPut("name", "推送包" + run).fluentPut("servicerId", doctorId).fluentPut("hospitalId", hospitalId);
        Long pkgId = postJson("/api/v1/servicepkg/createServicepkgInfo", pkg).getJSONObject("data").getLong("id");
        Long orderId = postJson("/api/v1/servicepkgOrder/createServicepkgOrder", new JSONObject().fluentPut("userId", userId)
                .fluentPut("patientCardId", "C" + run).fluentPut("servicepkgId", pkgId).fluentPut("appCode", "HEALTH")
                .fluentPut("channelCode", "PATIENT_IOS")).getJSONObject("data").getLong("id");

        PayNotifyAggregationVo notice = new PayNotifyAggregationVo();
        notice.setReturnCode("SUCCESS");
        notice.setResultCode("SUCCESS");
        // The notice refers to the order by its order_seq, read from the table, not by its numeric
        // id.
        notice.setOutTradeNo(jdbc.queryForObject("select order_seq from servicepkg_order where id = ?", String.class, orderId));
        notice.setTotalAmount(new BigDecimal("88.00"));
        notice.setPayTime(new Date());
        notice.setMchId("MCH" + run);
        // Signing comes after every other field is set, because the signature is computed over the
        // notice's current keys and values with the merchant key.
        notice.setSign(SignUtil.createSign(SignUtil.getKeyAndValue(notice), key));
        assertEquals("SUCCESS", postJson("/api/v1/servicepkgOrder/servicepkgPayCallback", notice).getString("data"));

        // the pushes run on the task executor: wait for the last of each task
        for (int i = 0; i < 50 && (sent("sms", "139" + run.substring(0, 8)) == 0 || sent("push.umIos", "ios-" + run) < 2); i++) {
            Thread.sleep(200);
        }
        assertEquals(1, sent("push.goeasy", "ADMIN" + run), "the hospital's order managers on GoEasy");
        // Patient SMS must use the jkgl_zfcg template and reach the patient's number exactly once.
        assertTrue(sent("sms", "jkgl_zfcg") > 0 && sent("sms", "139" + run.substring(0, 8)) == 1, "the patient by SMS");
        assertEquals(1, sent("sms", "137" + run), "the doctor by SMS");
        assertEquals(1, sent("push.smallProgram", "wx-" + run), "the patient in the mini program");
        // Two iOS pushes come from one order: one when it is created on PATIENT_IOS and one when
        // it is paid.
        assertEquals(2, sent("push.umIos", "ios-" + run), "the patient's iPhone: order made, then paid");
    }
}
