/*
 * Drives the order endpoints end to end with JSON requests. The first test seeds a package and a
 * merchant config row through JdbcTemplate and registers card data with standIn. It then creates
 * an order, pays it through the notice, lists it, attaches and removes a report, and exports it.
 * The second test checks the refusal messages for unknown cards, orders and phones. Random ids
 * keep each run's rows apart, and the happy-path steps must keep their order because each one uses
 * the order id or status left by the step before.
 */
package com.tormeria.health.management.server.ml;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.tormeria.health.management.server.ApiTestBase;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

import java.io.ByteArrayInputStream;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

class MlOrderControllerTest extends ApiTestBase {

    /**
     * Used both to seed rows the API reads and to read an order's stored status directly,
     * bypassing the endpoints.
     */
    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Strips the dashes from a random UUID and keeps its first 16 hex characters (64 random bits),
     * so repeated runs against the same database rarely collide on ids.
     */
    private static String id() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    /**
     * Returns the response's "data", which holds either the new order id or a refusal text, so
     * callers compare it with both; the single line item always claims packagePrice 99.00 whatever
     * payAmount is passed.
     */
    private String createOrder(String cardId, String payPhone, String packageId, String payAmount) throws Exception {
        JSONObject item = new JSONObject().fluentPut("packageId", packageId).fluentPut("packageName", "脉流检测").fluentPut("packagePrice", "99.00");
        return postJson("/order/createPayOrder", new JSONObject().fluentPut("cardId", cardId).fluentPut("payPhoneNumber", payPhone)
                .fluentPut("doctorId", "d1").fluentPut("doctorName", "王医生").fluentPut("projectNumber", "P1")
                .fluentPut("payAmount", payAmount).fluentPut("patientRelation", "本人")
                .fluentPut("orderDetials", new JSONArray().fluentAdd(item))).getString("data");
    }

    @Test
    void anOrderIsCreatedPaidThroughTheNoticeListedAndGivenAReport() throws Exception {
        String packageId = id(), cardId = id(), payPhone = id();
        // Seeds the package at price 99.00, the amount the payAmount check below is compared
        // against.
        jdbcTemplate.update("INSERT INTO package_details VALUES (?, '脉流检测', '99.00')", packageId);
        jdbcTemplate.update("INSERT INTO service_merchant_config (x_id, organ_id, merchant_seq, apply_key) VALUES (?, '79', 'M79', 'k')", id());
        // Gender 1 here is what the order detail later reports as patientSex.
        standIn("/standin/card", new JSONObject().fluentPut("cardId", cardId).fluentPut("patientId", id())
                .fluentPut("patientName", "李四").fluentPut("credNo", "110101199003078515").fluentPut("tel", "13800000000")
                .fluentPut("gender", 1));
        assertTrue(getJson("/order/queryPayPackage").getJSONObject("data").getJSONArray("item").stream()
                .anyMatch(p -> packageId.equals(((JSONObject) p).getString("packageId"))));

        // With a package price of 99.00, an amount of 0.01 is refused. The accepted "99" on the
        // next line shows the comparison is numeric rather than textual.
        assertEquals("支付金额与套餐价格不符", createOrder(cardId, payPhone, packageId, "0.01"));
        String orderId = createOrder(cardId, payPhone, packageId, "99");
        // Starting payment only reports NOT_PAID, and the stored status stays 0 until the notice
        // arrives.
        JSONObject paid = postJson("/order/orderPay", new JSONObject().fluentPut("orderId", orderId).fluentPut("openId", "o").fluentPut("payType", "JSAPI").fluentPut("payMethod", "WX"));
        assertEquals("NOT_PAID", JSONObject.parseObject(paid.getString("data")).getString("payStatus"));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT status FROM package_order_record WHERE order_id = ?", Integer.class, orderId));
        // The notice matches the order by outTradeNo, and afterwards the status reads 1 and
        // payTime is filled.
        postJson("/order/paynotify", new JSONObject().fluentPut("outTradeNo", orderId).fluentPut("dealTradeNo", "D1").fluentPut("tradeNo", "T1"));

        // Taking element 0 is sound only because payPhone is fresh, so this is the phone's only
        // order.
        JSONObject mine = postJson("/order/queryOutPatientOrders", new JSONObject().fluentPut("payPhoneNumber", payPhone)).getJSONArray("data").getJSONObject(0);
        assertEquals(1, mine.getIntValue("status"));
        JSONObject list = postJson("/order/getOrderList", new JSONObject().fluentPut("pageNum", 1).fluentPut("pageSize", 10).fluentPut("orderId", orderId)).getJSONObject("data");
        assertEquals(1, list.getIntValue("total"));
        assertNotNull(list.getJSONArray("items").getJSONObject(0).getDate("payTime"));

        // The attached report appears in the detail's "pdf" array, whose row id is what deletePdf
        // needs.
        assertEquals("上传成功", postJson("/order/updatePdf", new JSONObject().fluentPut("orderId", orderId).fluentPut("pdfName", "报告").fluentPut("pdfUrl", "http://f/r.pdf")).getString("data"));
        JSONObject detail = postJson("/order/getOutPatientOrderDetial", new JSONObject().fluentPut("orderId", orderId)).getJSONObject("data");
        assertEquals("李四", detail.getString("patientName"));
        assertEquals(1, detail.getIntValue("patientSex"));
        assertEquals(packageId, detail.getJSONArray("orderDetials").getJSONObject(0).getString("packageId"));
        assertEquals("删除成功", postJson("/order/deletePdf", new JSONObject().fluentPut("id", detail.getJSONArray("pdf").getJSONObject(0).getLong("id"))).getString("data"));
        assertEquals(0, postJson("/order/getOutPatientOrderDetial", new JSONObject().fluentPut("orderId", orderId)).getJSONObject("data").getJSONArray("pdf").size());

        // The export answers with spreadsheet bytes rather than JSON, so it bypasses postJson and
        // reads the raw response body.
        byte[] xls = mockMvc.perform(post("/order/dowOrderList").contentType(MediaType.APPLICATION_JSON)
                .content(new JSONObject().fluentPut("pageNum", 1).fluentPut("pageSize", 10).fluentPut("orderId", orderId).toJSONString()))
                .andReturn().getResponse().getContentAsByteArray();
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(xls))) {
            // The order id is expected in the first cell of sheet row index 2.
            assertEquals(orderId, workbook.getSheetAt(0).getRow(2).getCell(0).getStringCellValue());
        }
    }

    @Test
    void unknownCardsOrdersAndPhonesAreRefused() throws Exception {
        // All ids are random, so the card lookup fails before any package or amount check is
        // reached.
        assertEquals("未查到患者信息", createOrder(id(), id(), id(), "99.00"));
        assertEquals("没有此订单记录", postJson("/order/orderPay", new JSONObject().fluentPut("orderId", id())).getString("msg"));
        assertEquals("没有此订单记录", postJson("/order/getOutPatientOrderDetial", new JSONObject().fluentPut("orderId", id())).getString("msg"));
        // An empty body yields a separate required-field message, distinct from the unknown-order
        // one above.
        assertEquals("订单号不能为空", postJson("/order/getOutPatientOrderDetial", new JSONObject()).getString("msg"));
        assertEquals("您暂无购买记录！", postJson("/order/queryOutPatientOrders", new JSONObject().fluentPut("payPhoneNumber", id())).getString("msg"));
    }
}
