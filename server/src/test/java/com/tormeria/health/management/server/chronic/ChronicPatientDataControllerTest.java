package com.tormeria.health.management.server.chronic;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ChronicPatientDataControllerTest extends ChronicTestSupport {

    @Test
    void uploadedDataIsReadBackByThePatientAndTheManagement() throws Exception {
        String patientId = randomId();
        String name = "患者" + patientId;
        standIn("/standin/card", json("cardId", "card-" + patientId, "patientId", patientId, "userId", "u" + patientId));
        assertEquals("1", upload(patientId, name, "150", "50").getString("code"));

        // 收缩压 150 is above 140 (2), 舒张压 50 below 60 (1)
        JSONObject last = getJson("/api/v1/chronicData/getLastData", "patientId", patientId).getJSONArray("data").getJSONObject(0);
        assertEquals("血压", last.getString("shortName"));
        JSONArray children = last.getJSONArray("children");
        // The test expects children in upload order: 收缩压 at index 0 with 150, 舒张压 at index 1 with
        // 50.
        assertEquals("150", children.getJSONObject(0).getString("quotaValue"));
        assertEquals(2, children.getJSONObject(0).getIntValue("quotaStatus"));
        assertEquals(1, children.getJSONObject(1).getIntValue("quotaStatus"));

        // One upload gives one history row; quotaValueSecond holds its 舒张压.
        JSONObject history = postJson("/api/v1/chronicData/getAllPageData", json("patientId", patientId)).getJSONObject("data");
        assertEquals(1, history.getIntValue("total"));
        assertEquals("50", history.getJSONArray("content").getJSONObject(0).getString("quotaValueSecond"));

        // searchText is the patient's run-unique name, so the list narrows to this patient alone.
        JSONObject query = json("appCode", APP, "organId", "H1", "searchText", name);
        JSONObject list = postJson("/api/v1/chronicData/getPatientDataList", json("pageNum", 1, "pageSize", 10, "query", query))
                .getJSONObject("data");
        assertEquals(1, list.getIntValue("total"));
        // isWarning is 1 here, where both values lie outside their limits.
        assertEquals(1, list.getJSONArray("content").getJSONObject(0).getIntValue("isWarning"));

        // The details call reuses the list query with the patient id added.
        query.put("patientId", patientId);
        JSONObject detail = postJson("/api/v1/chronicData/getPatientDataDetails", query).getJSONObject("data");
        assertEquals(name, detail.getString("patientName"));
        // patientLabel comes back as the patient id itself.
        assertEquals(patientId, detail.getString("patientLabel"));

        JSONObject quotas = postJson("/api/v1/chronicData/getPatientDataQuotaList",
                json("pageNum", 1, "pageSize", 10, "query", json("patientId", patientId))).getJSONObject("data");
        JSONObject row = quotas.getJSONArray("content").getJSONObject(0);
        // numA and numB hold the 收缩压 and 舒张压 values, and quotaStatusFirst holds the 收缩压 status 2
        // as a string.
        assertEquals("150", row.getString("numA"));
        assertEquals("50", row.getString("numB"));
        assertEquals("2", row.getString("quotaStatusFirst"));
    }

    @Test
    void detailsNeedAPatientWithData() throws Exception {
        JSONObject query = json("appCode", APP, "organId", "H1");
        // Without a patient id the call is refused with the first message; a random id that has no
        // data gets the second.
        assertEquals("请输入患者ID", postJson("/api/v1/chronicData/getPatientDataDetails", query).getString("msg"));
        query.put("patientId", randomId());
        assertEquals("患者数据不存在或已失效", postJson("/api/v1/chronicData/getPatientDataDetails", query).getString("msg"));
    }
}
