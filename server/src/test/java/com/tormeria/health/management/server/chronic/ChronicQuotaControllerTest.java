/*
 * Reads an app's quota tree in two cases. For the test app, the tree holds the 血压信息 node built by
 * ChronicTestSupport, with 收缩压 under it. For an app without quotas, the answer is an error, or a
 * default root row that has no app code once such a row exists.
 */
package com.tormeria.health.management.server.chronic;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ChronicQuotaControllerTest extends ChronicTestSupport {

    @Test
    void anAppGetsItsQuotaTree() throws Exception {
        // Makes sure the test app's nodes exist; after the first call in the run it returns at
        // once.
        bloodPressureQuotas();
        JSONArray tree = getJson("/api/v1/chronicQuota/getChronicQuotaList", "appCode", APP).getJSONArray("data");
        // Earlier runs may have left other 血压信息 nodes, so the node is picked by the parent_id of
        // this run's sbpId.
        JSONObject bloodPressure = tree.stream().map(JSONObject.class::cast)
                .filter(n -> n.getInteger("id").equals(jdbcTemplate.queryForObject(
                        "SELECT parent_id FROM chronic_quota WHERE id = ?", Integer.class, sbpId)))
                .findFirst().get();
        assertEquals("血压信息", bloodPressure.getString("label"));
        // 收缩压 was inserted before 舒张压, and the test expects it as the first child.
        JSONObject sbp = bloodPressure.getJSONArray("children").getJSONObject(0);
        assertEquals("收缩压", sbp.getString("label"));
        assertEquals(140, sbp.getIntValue("quotaUpperLimit"));
    }

    @Test
    void anAppWithoutQuotasGetsTheDefaultOnesOrAnError() throws Exception {
        String otherApp = "APP-" + randomId();
        assertEquals("未设置检测数据，请联系管理员添加!",
                getJson("/api/v1/chronicQuota/getChronicQuotaList", "appCode", otherApp).getString("msg"));
        String name = "默认指标" + randomId();
        // A root row with parent_id 0 and no app_code is what an app without its own quotas gets
        // back.
        jdbcTemplate.update("INSERT INTO chronic_quota (parent_id, quota_name) VALUES (0, ?)", name);
        try {
            JSONArray tree = getJson("/api/v1/chronicQuota/getChronicQuotaList", "appCode", otherApp).getJSONArray("data");
            assertEquals(name, tree.getJSONObject(0).getString("label"));
        } finally {
            // The finally removes the default row even when the assert fails, so it cannot leak
            // into other apps' results.
            jdbcTemplate.update("DELETE FROM chronic_quota WHERE app_code IS NULL AND quota_name = ?", name);
        }
    }
}
