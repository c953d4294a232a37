package com.tormeria.health.management.server.order;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.health.management.server.ApiTestBase;
import com.tormeria.health.management.server.util.SignUtil;
import com.tormeria.health.management.server.vo.PayNotifyAggregationVo;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.client.RestTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * A hospital with a merchant configuration, a patient's card at the card stand-in and a health-management
 * package (online inquiry 2 times, an offline service once, one health-education article) made through the package endpoint; orders of it.
 */
abstract class OrderTestSupport extends ApiTestBase {

    static final String ORDER = "/api/v1/servicepkgOrder";
    static final String APP = "HEALTH";

    @Autowired
    JdbcTemplate jdbc;

    /**
     * A new random 12-character tag for each test instance; every id below carries it, so rows
     * from other tests or runs sharing the database never match this test's queries. For example,
     * hospitalId is "H" plus 12 characters.
     */
    final String run = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    final String hospitalId = "H" + run, cardId = "C" + run, patientId = "P" + run, userId = "U" + run, doctorId = "D" + run;
    final String applyKey = "KEY" + run;
    Long servicepkgId;

    /** The fixture; returns the package id. */
    Long newPackage(String basicAmount) throws Exception {
        Map<String, Object> card = new HashMap<>();
        card.put("cardId", cardId);
        card.put("cardNo", "NO" + run);
        card.put("cardTypeName", "就诊卡");
        card.put("credNo", "110101199001011234");
        card.put("patientId", patientId);
        card.put("patientName", "张三");
        card.put("tel", "13800000000");
        card.put("userId", userId);
        // The card must exist before an order is made, since createOrder sends only cardId; the
        // order's patient_name is later checked against the patientName given here.
        new RestTemplate().postForObject(STANDIN + "/standin/card", card, String.class);
        // This merchant row links app and hospital to merchant "MCH"+run and to applyKey, the key
        // pay and refund notices are signed with. Deleting it makes the platform calls fail.
        jdbc.update("insert into service_merchant_config (x_id, merchant_seq, app_code, organ_id, apply_key) values (?, ?, ?, ?, ?)",
                "M" + run, "MCH" + run, APP, hospitalId, applyKey);

        // fastjson accepts the unquoted keys and single quotes. The online inquiry's serviceCount
        // 2 and periodCount 2 come back as the content "2次/每月2次". The three service kinds give an
        // order three service items.
        JSONObject pkg = JSON.parseObject("{servicepkgCategoryId:999999999, servicepkgCategoryName:'慢病', label:'控糖',"
                + "description:'糖尿病管理', imageUrl:'http://img/1.png', servicerName:'李医生', servicerTitle:'主任医师',"
                + "servicerImageUrl:'http://img/d.png', firstDeptId:'1', secondDeptId:'2', hospitalDeptId:'3',"
                + "hospitalDeptName:'内分泌科', hospitalName:'第一医院', additionRatio:0, validPeriod:1, validPeriodUnit:'年',"
                + "onlineInquiryVo:{serviceCount:2, serviceCountUnit:'次', periodTime:1, periodTimeUnit:'月', periodCount:2, periodCountUnit:'次'},"
                + "offlineServiceVo:[{servicepkgServiceName:'上门护理', serviceCount:1, serviceCountUnit:'次', serviceMethod:2}],"
                + "healthEducationVo:[{title:'控糖饮食', url:'http://article/1'}]}");
        pkg.put("name", "糖尿病管理包" + run);
        pkg.put("servicerId", doctorId);
        pkg.put("hospitalId", hospitalId);
        // Built from text, so "88" keeps its scale; callers compare with compareTo, for which 88
        // equals 88.00.
        pkg.put("basicAmount", new BigDecimal(basicAmount));
        pkg.put("appCode", APP);
        JSONObject created = postJson("/api/v1/servicepkg/createServicepkgInfo", pkg);
        // Code "1" is success; the whole response is the failure message.
        assertEquals("1", created.getString("code"), created.toJSONString());
        servicepkgId = created.getJSONObject("data").getLong("id");
        return servicepkgId;
    }

    /** Creates an order of the package; returns its data (id, createTime, endTime, servicepkgPrice). */
    JSONObject createOrder() throws Exception {
        Map<String, Object> req = new HashMap<>();
        req.put("userId", userId);
        req.put("patientCardId", cardId);
        req.put("servicepkgId", servicepkgId);
        req.put("appCode", APP);
        req.put("channelCode", "PATIENT_IOS");
        JSONObject res = postJson(ORDER + "/createServicepkgOrder", req);
        assertEquals("1", res.getString("code"), res.toJSONString());
        return res.getJSONObject("data");
    }

    JSONObject order(Long id) {
        // Columns come back under their table names, e.g. order_seq and order_status.
        return new JSONObject(jdbc.queryForMap("select * from servicepkg_order where id = ?", id));
    }

    /** The payment platform's pay notice for an order paid at payTime, signed over its fields as sent (payTime as text). */
    JSONObject payNotice(String orderSeq, String key, String payTime) {
        PayNotifyAggregationVo notice = new PayNotifyAggregationVo();
        notice.setReturnCode("SUCCESS");
        notice.setResultCode("SUCCESS");
        notice.setPayChannel("WECHAT");
        notice.setOutTradeNo(orderSeq);
        notice.setDealTradeNo("DEAL" + orderSeq);
        notice.setTradeNo("TRADE" + orderSeq);
        // The amount is 88.00 whatever the package's basicAmount.
        notice.setTotalAmount(new BigDecimal("88.00"));
        notice.setMchId("MCH" + run);
        notice.setMchName("第一医院");
        Map<String, String> fields = SignUtil.getKeyAndValue(notice);
        // payTime goes in after the fields are read from the object, so it is signed as the given
        // text. The sign is added last, over every other field.
        fields.put("payTime", payTime);
        fields.put("sign", SignUtil.createSign(fields, key));
        // Copied because JSONObject takes a Map<String, Object>, not a Map<String, String>.
        return new JSONObject(new HashMap<>(fields));
    }

    /** The pay notice of an order paid now (China time, the zone the platform and the server use). */
    JSONObject payNotice(String orderSeq, String key) {
        // Fixed GMT+8 and the same pattern the explicit payTime is written in.
        return payNotice(orderSeq, key, LocalDateTime.now(ZoneId.of("GMT+8")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
    }

    /** Creates an order and pays it through the pay callback; returns the order id. */
    Long paidOrder() throws Exception {
        Long id = createOrder().getLong("id");
        // order_seq is read from the row because createOrder's data does not carry it.
        JSONObject res = postJson(ORDER + "/servicepkgPayCallback", payNotice(order(id).getString("order_seq"), applyKey));
        // The callback answers data "SUCCESS" only when it accepted and paid the notice.
        assertEquals("SUCCESS", res.getString("data"));
        return id;
    }
}
