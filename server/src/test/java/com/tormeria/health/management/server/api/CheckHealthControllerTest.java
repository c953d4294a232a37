/*
 * Calls the health check and the chronic-quota update endpoint through MockMvc, then checks each
 * answer's code field and, through JdbcTemplate, the rows written to chronic_quota. The update
 * test posts the same body twice. The first time the child has no id, so a row is created. The
 * second time it carries the id read back from the table, so that same row is changed.
 */
package com.tormeria.health.management.server.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.health.management.server.ApiTestBase;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.assertEquals;

class CheckHealthControllerTest extends ApiTestBase {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Test
    void checkHealthQueriesTheDatabase() throws Exception {
        // The answer's code is the string "1" on success, which the other tests here also expect.
        assertEquals("1", getJson("/check_health").getString("code"));
    }

    @Test
    void updateChronicQuotaListCreatesThenUpdatesAnAppsQuotas() throws Exception {
        // A random app code means the lookup by app_code matches exactly one row; queryForObject
        // throws when it finds none or several.
        String appCode = "APP-" + UUID.randomUUID();
        JSONObject child = new JSONObject();
        child.put("label", "血压信息");
        child.put("quotaUnit", "mmHg");
        child.put("quotaLowerLimit", "60");
        child.put("quotaUpperLimit", "140");
        JSONObject body = new JSONObject();
        body.put("appCode", appCode);
        body.put("organId", "H1");
        body.put("children", new JSONArray().fluentAdd(child));
        assertEquals("1", postJson("/updateChronicQuotaList", body).getString("code"));
        Integer id = jdbcTemplate.queryForObject("SELECT id FROM chronic_quota WHERE app_code = ?", Integer.class, appCode);
        // No shortName was sent, yet the stored short name is 血压, taken from the label 血压信息.
        assertEquals("血压", jdbcTemplate.queryForObject("SELECT short_name FROM chronic_quota WHERE id = ?", String.class, id));

        // body still holds this child object, so setting its id turns the second post into an
        // update of the created row instead of a second insert.
        child.put("id", id);
        child.put("quotaUpperLimit", "150");
        assertEquals("1", postJson("/updateChronicQuotaList", body).getString("code"));
        // compareTo is used instead of equals, because BigDecimal equals also compares scale; a
        // column value of 150.00 would not equal 150.
        assertEquals(0, new BigDecimal("150").compareTo(jdbcTemplate.queryForObject(
                "SELECT quota_upper_limit FROM chronic_quota WHERE id = ?", BigDecimal.class, id)));

        // An empty body, with no app code and no children, is refused with this message.
        assertEquals("请输入指标参数", postJson("/updateChronicQuotaList", new JSONObject()).getString("msg"));
    }
}
