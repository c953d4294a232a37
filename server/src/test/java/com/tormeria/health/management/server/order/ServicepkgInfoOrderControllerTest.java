/*
 * Drives service-package orders end to end over HTTP, reading each order's state back through
 * order(id) and direct JDBC, and reading outbound calls from the log kept by the server at
 * STANDIN. setUp makes a new package for every test. The tests then create orders with the
 * inherited createOrder or paidOrder and take them through payment callbacks, doctor and manager
 * review, refunds, cancellation and delayed expiry messages. Inherited fields such as run,
 * applyKey, userId, hospitalId and doctorId tie every row and request to the current run, so
 * counts and lists see only this run's data. Status values are compared as plain integers read
 * from the order row.
 */
package com.tormeria.health.management.server.order;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.health.management.server.util.RabbitMqUtils;
import com.tormeria.health.management.server.util.SignUtil;
import com.tormeria.health.management.server.vo.RefundNotifyRestVo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.client.RestTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Service-package orders: created, paid by the platform's callback, reviewed, refunded; expiry; callbacks' errors. */
class ServicepkgInfoOrderControllerTest extends OrderTestSupport {

    /**
     * Only the expiry test uses this, to publish delayed messages straight to the broker, because
     * the HTTP test endpoint for them is switched off.
     */
    @Autowired
    RabbitTemplate rabbitTemplate;

    @BeforeEach
    void setUp() throws Exception {
        // Runs before every test, so each test orders against a package created for it and not one
        // left behind by another test.
        newPackage("88");
    }

    @Test
    void orderIsCreatedPaidByCallbackReviewedAndRefunded() throws Exception {
        JSONObject created = createOrder();
        Long id = created.getLong("id");
        // compareTo is used rather than equals because BigDecimal.equals also compares scale, so
        // 88.00 and 88.0 would not be equal.
        assertEquals(0, new BigDecimal("88.00").compareTo(created.getBigDecimal("servicepkgPrice")));
        JSONObject order = order(id);
        // The sequence, not the numeric id, keys the later calls: pay detail, the callbacks,
        // review, refund and the bill lookup.
        String orderSeq = order.getString("order_seq");
        assertEquals(1, order.getIntValue("order_status"));
        assertEquals("张三", order.getString("patient_name"));
        assertEquals(orderSeq, getJson(ORDER + "/getPayDetail", "id", id.toString()).getJSONObject("data").getString("orderSeq"));

        // the billing stand-in opens the payment and answers it unpaid
        Map<String, Object> pay = new HashMap<>();
        pay.put("id", id);
        pay.put("openId", "OPEN" + run);
        pay.put("payType", "JSAPI");
        pay.put("payMethod", "WECHAT");
        // The data field holds a JSON string, not an object, so it is parsed a second time before
        // payStatus is read.
        JSONObject payParams = JSON.parseObject(postJson(ORDER + "/servicepkgInfoOrderPay", pay).getString("data"));
        assertEquals("NOT_PAID", payParams.getString("payStatus"));
        // Opening a payment does not change the order; only the accepted notice below moves it
        // from 1 to 2.
        assertEquals(1, order(id).getIntValue("order_status"));

        // the platform's notice pays it: bill, pay info and the order's service items. Paid at half past midnight
        // China time (the day before in UTC): signed over that text and billed on that day
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String paidAt = today + " 00:30:00";
        // payNotice signs the notice with applyKey over the given time text. The server answers
        // SUCCESS in data when it accepts the notice.
        assertEquals("SUCCESS", postJson(ORDER + "/servicepkgPayCallback", payNotice(orderSeq, applyKey, paidAt)).getString("data"));
        order = order(id);
        assertEquals(2, order.getIntValue("order_status"));
        // The expected bill number is TRADE followed by the sequence. For example, sequence ABC
        // gives TRADEABC.
        assertEquals("TRADE" + orderSeq, getJson(ORDER + "/getServicepkgPaySuccessInfoByOrderId", "id", id.toString())
                .getJSONObject("data").getString("payBillNo"));
        JSONArray items = getJson(ORDER + "/getServicepkgOrderDetail", "id", id.toString()).getJSONObject("data")
                .getJSONArray("servicepkgOrderServiceVoList");
        assertEquals(3, items.size());
        assertEquals("2次/每月2次", items.getJSONObject(0).getString("content"));

        // lists: the patient's and the doctor's (to review)
        JSONObject patientList = postJson(ORDER + "/getPatientServicepkgOrderList", JSON.parseObject(
                "{userId:'" + userId + "', hospitalId:'" + hospitalId + "', patientId:'" + patientId + "', patientCardNo:'NO" + run + "'}"));
        // The count is exactly 1 because the card number NO plus run belongs to this run only.
        assertEquals(1, patientList.getJSONObject("data").getIntValue("total"));
        JSONArray doctorList = postJson(ORDER + "/getDoctorServicepkgOrdeList", JSON.parseObject(
                "{servicerId:'" + doctorId + "', hospitalId:'" + hospitalId + "'}")).getJSONArray("data");
        assertEquals(orderSeq, doctorList.getJSONObject(0).getString("orderSeq"));

        // the doctor passes it; the manager refunds it; the platform's refund notice closes it
        assertEquals("1", postJson(ORDER + "/doctorReviewPassOrderByOrderSeq", JSON.parseObject("{orderSeq:'" + orderSeq + "'}")).getString("code"));
        assertEquals(5, order(id).getIntValue("order_status"));
        JSONObject refund = postJson(ORDER + "/servicepkgOrderRefund", JSON.parseObject("{orderSeq:'" + orderSeq + "', refundReason:'不需要了'}"));
        assertEquals("操作成功", refund.getString("data"));
        // The order is already at 3 after the refund request, before any refund notice arrives.
        assertEquals(3, order(id).getIntValue("order_status"));
        // The refund request must have reached the platform, as seen in the pay.refund entries
        // logged at STANDIN.
        assertTrue(new RestTemplate().getForObject(STANDIN + "/standin/sent/pay.refund", String.class).contains(orderSeq));

        // After the refund notice the status stays at 3. The notice's refund number is stored as
        // refund_bill_no.
        assertEquals("SUCCESS", postJson(ORDER + "/refundCallback", refundNotice(orderSeq)).getString("data"));
        order = order(id);
        assertEquals(3, order.getIntValue("order_status"));
        assertEquals("REFUND" + orderSeq, order.getString("refund_bill_no"));
        JSONArray bills = postJson(ORDER + "/getBillList", JSON.parseObject("{appCode:'" + APP + "', billDate:'" + today + "'}")).getJSONArray("data");
        // Today's bill list must hold exactly two rows for this order, counted by outTradeNo.
        assertEquals(2, bills.stream().filter(b -> orderSeq.equals(((JSONObject) b).getString("outTradeNo"))).count());
        // The trade time is kept as the exact text that was signed. The bill list is passed as the
        // failure message so a mismatch shows every row.
        assertTrue(bills.stream().anyMatch(b -> paidAt.equals(((JSONObject) b).getString("tradeTime"))), bills.toJSONString());
        JSONArray reconciliation = getJson(ORDER + "/queryBillByDateAndAppCode", "date", today, "appCode", APP).getJSONArray("data");
        assertTrue(reconciliation.toJSONString().contains("REFUND" + orderSeq));
    }

    @Test
    void managerListsReviewsAndDetailsOrdersAndRefundsAreRequested() throws Exception {
        Long id = paidOrder();
        String orderSeq = order(id).getString("order_seq");
        // Grants the key JKGLDD_MGR plus run data scope over this hospital at STANDIN, so user MGR
        // plus run can list this hospital's orders.
        Map<String, Object> grant = new HashMap<>();
        grant.put("key", "JKGLDD_MGR" + run);
        grant.put("hospitalIds", java.util.Collections.singletonList(hospitalId));
        new RestTemplate().postForObject(STANDIN + "/standin/datascope", grant, String.class);
        JSONObject mgrList = getJson(ORDER + "/getMgrServicepkgInfoOrderList", "appCode", APP, "userId", "MGR" + run).getJSONObject("data");
        // The paid order is the only one this manager can see waiting for audit.
        assertEquals(1, mgrList.getJSONObject("queryMgrOrderTotalVo").getIntValue("toBeAuditedCount"));
        assertEquals(orderSeq, mgrList.getJSONObject("mgrOrderListVoPageResult").getJSONArray("content").getJSONObject(0).getString("orderSeq"));

        // The reply is not checked here; the row's status is checked instead.
        postJson(ORDER + "/reviewPassOrderByOrderSeq", JSON.parseObject("{orderSeq:'" + orderSeq + "', userId:'MGR" + run + "'}"));
        assertEquals(5, order(id).getIntValue("order_status"));
        // two appointments of the order's offline service are its use records
        Map<String, Object> offline = jdbc.queryForMap("select id, servicepkg_service_id from servicepkg_order_service_info"
                + " where servicepkg_order_id = ? and service_category_type = 5", id);
        // Adds a slot three days ahead with available_count 2, so both appointments below fit.
        jdbc.update("insert into servicepkg_service_schedule (servicepkg_service_id, schedule_date, time_range_type, available_count)"
                + " values (?, date_add(curdate(), interval 3 day), 1, 2)", offline.get("servicepkg_service_id"));
        // max(id) picks the slot just inserted for this service.
        Long scheduleId = jdbc.queryForObject("select max(id) from servicepkg_service_schedule where servicepkg_service_id = ?",
                Long.class, offline.get("servicepkg_service_id"));
        for (int i = 0; i < 2; i++) {
            assertEquals("1", postJson("/api/v1/offlineServiceOrder/createPatientAppointment", JSON.parseObject("{serviceOrderId:"
                    + offline.get("id") + ", scheduleId:" + scheduleId + ", address:'红旗街1号'}")).getString("code"));
        }
        JSONObject details = getJson(ORDER + "/getMgrServicepkgInfoOrderDetailsById", "id", id.toString()).getJSONObject("data");
        JSONArray useRecords = details.getJSONArray("useRecordVo");
        // The two appointments show up as the order's two use records.
        assertEquals(2, useRecords.size());
        assertTrue(useRecords.stream().allMatch(r -> "上门护理".equals(((JSONObject) r).getString("serviceName"))), useRecords.toJSONString());
        assertEquals(2, details.getJSONObject("onlineInquiryVo").getIntValue("serviceCount"));
        assertEquals("控糖饮食", details.getJSONArray("healthEducationVo").getJSONObject(0).getString("title"));
        assertEquals(3, getJson(ORDER + "/getServicepkgOrderSummaryById", "id", id.toString()).getJSONObject("data")
                .getJSONArray("servicepkgOrderSummaryServiceVo").size());

        // the patient asks for a refund of the going order; the doctor refunds another one not yet reviewed
        postJson(ORDER + "/patientRefundRequest", JSON.parseObject("{orderSeq:'" + orderSeq + "', refundReason:'搬家'}"));
        // A patient refund request on the reviewed order sets it to 140.
        assertEquals(140, order(id).getIntValue("order_status"));
        Long other = paidOrder();
        String otherSeq = order(other).getString("order_seq");
        // The second paid order has not been reviewed. refundRequest puts it at 121.
        assertEquals("操作成功", postJson(ORDER + "/refundRequest", JSON.parseObject("{orderSeq:'" + otherSeq + "', refundReason:'不适合'}")).getString("data"));
        assertEquals(121, order(other).getIntValue("order_status"));
        JSONArray history = postJson(ORDER + "/getDoctorServicepkgOrdeHistoryList", JSON.parseObject(
                "{servicerId:'" + doctorId + "', hospitalId:'" + hospitalId + "'}")).getJSONArray("data");
        // The doctor's history lists the refunded order first.
        assertEquals(otherSeq, history.getJSONObject(0).getString("orderSeq"));
    }

    @Test
    void delayedMessagesCancelTheUnpaidOrderAndLeavePaidOnesAsTheyAre() throws Exception {
        // Registers an iOS device for the user, so that pushes to this user appear in the
        // push.umIos log that timeoutCancelPushes reads.
        standIn("/standin/user/device", new JSONObject().fluentPut("userId", userId).fluentPut("userType", 0)
                .fluentPut("deviceType", "IOS").fluentPut("deviceNumber", "ios-" + run));
        // There are two paid orders and one unpaid order.
        Long paid = paidOrder(), unreviewed = paidOrder(), id = createOrder().getLong("id");
        // The HTTP endpoint for delayed messages replies with a message saying the test interface
        // is off, so the messages are sent through rabbitTemplate below.
        assertEquals("测试接口未开启", getJson("/api/v1/servicepkg/rabbitMqTest", "orderId", "{\"id\":" + id + ",\"orderStatus\":2}",
                "orderExpireTime", "1").getString("msg"));
        // the doctor's review timed out, but the platform refuses the refund
        jdbc.update("delete from service_merchant_config where x_id = ?", "M" + run);
        // The last argument is the delay passed to RabbitMqUtils. The unpaid order gets the
        // largest one.
        RabbitMqUtils.senderDelayedOrderOutTradeNo(rabbitTemplate, "{\"id\":" + paid + ",\"orderStatus\":2}", 1);
        // This message carries status 5 while the row is at 2. The row is expected to stay at 2
        // because the refund fails.
        RabbitMqUtils.senderDelayedOrderOutTradeNo(rabbitTemplate, "{\"id\":" + unreviewed + ",\"orderStatus\":5}", 1);
        RabbitMqUtils.senderDelayedOrderOutTradeNo(rabbitTemplate, "{\"id\":" + id + ",\"orderStatus\":2}", 2);
        // Polls up to 100 times, 100 ms apart, so about 10 seconds, until the cancel push for the
        // unpaid order appears. The assertions below report a timeout.
        for (int i = 0; i < 100 && timeoutCancelPushes(id) == 0; i++) {
            Thread.sleep(100);
        }
        // Waits a further half second before reading rows, so work finished just after the push is
        // also seen.
        Thread.sleep(500);
        assertEquals(71, order(id).getIntValue("order_status"));
        // The paid order must get no cancel push, even though it received a delayed message.
        assertEquals(0, timeoutCancelPushes(paid));
        assertEquals(2, order(unreviewed).getIntValue("order_status"));
    }

    private static long timeoutCancelPushes(Long id) {
        // Reads the whole push log and turns each entry back into JSON text. It counts the entries
        // that contain ZFQX and the id as a quoted string, so an entry with a numeric id field
        // would not count.
        return JSON.parseArray(HttpUtil.get(STANDIN + "/standin/sent/push.umIos")).stream().map(JSON::toJSONString)
                .filter(push -> push.contains("ZFQX") && push.contains("\"id\":\"" + id + "\"")).count();
    }

    @Test
    void patientCancelsAnUnpaidOrder() throws Exception {
        Long id = createOrder().getLong("id");
        String orderSeq = order(id).getString("order_seq");
        assertEquals("操作成功", postJson(ORDER + "/cancelOrder", JSON.parseObject("{orderSeq:'" + orderSeq + "'}")).getString("data"));
        // Cancelling the unpaid order sets it to 7.
        assertEquals(7, order(id).getIntValue("order_status"));
    }

    @Test
    void refundsThatThePlatformRefusesLeaveThePaidOrderOpen() throws Exception {
        Long id = paidOrder();
        String orderSeq = order(id).getString("order_seq");
        // Deleting the run's merchant row makes the platform calls fail. Both the refund and the
        // cancel of the paid order then return the same failure text and leave it at 2.
        jdbc.update("delete from service_merchant_config where x_id = ?", "M" + run);
        assertEquals("调用失败", postJson(ORDER + "/servicepkgOrderRefund", JSON.parseObject("{orderSeq:'" + orderSeq + "', refundReason:'不需要了'}")).getString("data"));
        assertEquals(2, order(id).getIntValue("order_status"));
        assertEquals("调用失败", postJson(ORDER + "/cancelOrder", JSON.parseObject("{orderSeq:'" + orderSeq + "'}")).getString("data"));
        assertEquals(2, order(id).getIntValue("order_status"));
    }

    @Test
    void payCallbackOfAnUnknownOrderOrWithAWrongSignPaysNothing() throws Exception {
        // The sequence matches no order, so the reply names the wrong order number even though the
        // sign is good.
        assertEquals("订单号有误", postJson(ORDER + "/servicepkgPayCallback", payNotice("NO-SUCH-ORDER", applyKey)).getString("data"));
        Long id = createOrder().getLong("id");
        // The sequence is correct but the notice is signed with another key. The reply is FAIL and
        // the order stays at 1.
        JSONObject forged = payNotice(order(id).getString("order_seq"), "WRONG-KEY");
        assertEquals("FAIL", postJson(ORDER + "/servicepkgPayCallback", forged).getString("data"));
        assertEquals(1, order(id).getIntValue("order_status"));
    }

    private RefundNotifyRestVo refundNotice(String orderSeq) {
        // The notice's fields are filled first and the sign is computed last, over the key-value
        // pairs of the filled object. Setting any field after that would break the server's sign
        // check. The amount matches the package price of 88.00.
        RefundNotifyRestVo notice = new RefundNotifyRestVo();
        notice.setReturnCode("success");
        notice.setOutTradeNo(orderSeq);
        notice.setRefundNo("REFUND" + orderSeq);
        notice.setRefundMoney(new BigDecimal("88.00"));
        notice.setRefundTime(new Date());
        notice.setSign(SignUtil.createSign(SignUtil.getKeyAndValue(notice), applyKey));
        return notice;
    }
}
