/*
 * Drives the scale-type endpoints under BASE through one life cycle using the MockMvc helpers of
 * ApiTestBase: add, duplicate add, update, list, delete, and the error messages once the type is
 * gone. The value field is the key every later call uses, so one JSON object is reused from the
 * add through to the final update.
 */
package com.tormeria.health.management.server.mmse;

import com.alibaba.fastjson.JSONObject;
import com.tormeria.health.management.server.ApiTestBase;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import java.util.UUID;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

class MMSEScaleTypeControllerTest extends ApiTestBase {

    private static final String BASE = "/api/v1/mmse/scale/type";

    @Test
    void scaleTypesAreAddedListedUpdatedAndDeleted() throws Exception {
        // A random suffix keeps the value unique per run, so the duplicate check only ever meets
        // this test's own row.
        String value = "T-" + UUID.randomUUID();
        JSONObject type = new JSONObject().fluentPut("value", value).fluentPut("label", "认知").fluentPut("description", "d");
        assertEquals("1", postJson(BASE + "/add", type).getString("code"));
        // Posting the same object a second time must be refused with the duplicate-code message
        // instead of code 1.
        assertEquals("量表类型编码已存在", postJson(BASE + "/add", type).getString("msg"));

        type.put("label", "认知评估");
        JSONObject updated = call(put(BASE + "/update").contentType(MediaType.APPLICATION_JSON).content(type.toJSONString()));
        assertEquals("认知评估", updated.getJSONObject("data").getString("label"));
        assertTrue(getJson(BASE + "/list").getJSONArray("data").stream()
                .anyMatch(t -> value.equals(((JSONObject) t).getString("value")) && "认知评估".equals(((JSONObject) t).getString("label"))));

        assertEquals("1", call(delete(BASE + "/delete").param("value", value)).getString("code"));
        assertTrue(getJson(BASE + "/list").getJSONArray("data").stream()
                .noneMatch(t -> value.equals(((JSONObject) t).getString("value"))));
        // After the delete, both delete and update by the same value answer with the not-found
        // message.
        assertEquals("量表类型不存在", call(delete(BASE + "/delete").param("value", value)).getString("msg"));
        assertEquals("量表类型不存在", call(put(BASE + "/update").contentType(MediaType.APPLICATION_JSON)
                .content(type.toJSONString())).getString("msg"));
    }
}
