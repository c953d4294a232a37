/*
 * Checks the job that copies orders from the sleep centre into sleep_center_order, and the search,
 * export and live-query endpoints that read them. The test registers an order through /standin,
 * runs the task twice while the order's status changes, then confirms that one stored row is found
 * and exported with the later status.
 */
package com.tormeria.health.management.server.ml;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.tormeria.health.management.server.ApiTestBase;
import com.tormeria.health.management.server.task.SleepCenterOrderTask;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

class SleepCenterControllerTest extends ApiTestBase {

    @Autowired
    private SleepCenterOrderTask sleepCenterOrderTask;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Registers or updates the order under orderNo, dated now so the task's date range picks it
     * up.
     */
    private static void sleepCentreHas(String orderNo, String status) {
        standIn("/standin/sleepCenter/order", new JSONObject().fluentPut("orderNo", orderNo)
                .fluentPut("phoneNumber", "13900001111").fluentPut("orderStatus", status).fluentPut("orderAmount", "199")
                .fluentPut("goodsName", "睡眠监测").fluentPut("orderDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
    }

    @Test
    void theTaskSavesTheWeeksOrdersWhichAreThenSearchedAndExported() throws Exception {
        String orderNo = "S" + UUID.randomUUID();
        sleepCentreHas(orderNo, "1");
        // The task runs once with status "1" and again after the status becomes "2"; the search
        // below must then show a single row with the later status, so the second run updates the
        // stored order rather than adding another.
        sleepCenterOrderTask.sleepCenterOrderSaveTask();
        sleepCentreHas(orderNo, "2");
        sleepCenterOrderTask.sleepCenterOrderSaveTask();
        // queryForObject throws if the order number matches more than one row, so this check also
        // needs a single stored row.
        assertEquals("13900001111", jdbcTemplate.queryForObject("SELECT phone_number FROM sleep_center_order WHERE order_no = ?", String.class, orderNo));

        // The key is spelled searchFiled, as the endpoints read it; the same object also serves as
        // the export and live-query body.
        JSONObject search = new JSONObject().fluentPut("searchFiled", orderNo);
        JSONObject page = postJson("/api/v1/asleep/search", new JSONObject().fluentPut("pageNum", 1).fluentPut("pageSize", 10)
                .fluentPut("content", new JSONArray().fluentAdd(search))).getJSONObject("data");
        assertEquals(1, page.getIntValue("total"));
        // Status "2" from the second run is shown as 已支付.
        assertEquals("已支付", page.getJSONArray("content").getJSONObject(0).getString("orderStatus"));
        assertEquals("睡眠监测", page.getJSONArray("content").getJSONObject(0).getString("goodsName"));

        byte[] xlsx = mockMvc.perform(post("/api/v1/asleep/exportExcel").contentType(MediaType.APPLICATION_JSON)
                .content(search.toJSONString())).andReturn().getResponse().getContentAsByteArray();
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(xlsx))) {
            // The export puts the order number in the second column of the first row below the
            // header.
            assertEquals(orderNo, workbook.getSheetAt(0).getRow(1).getCell(1).getStringCellValue());
        }

        // getResult answers with a bare JSON array rather than the usual wrapper, decoded as UTF-8
        // here.
        String live = mockMvc.perform(post("/api/v1/asleep/getResult").contentType(MediaType.APPLICATION_JSON)
                .content(search.toJSONString())).andReturn().getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8);
        assertEquals("13900001111", JSON.parseArray(live).getJSONObject(0).getString("phoneNumber"));
    }
}
