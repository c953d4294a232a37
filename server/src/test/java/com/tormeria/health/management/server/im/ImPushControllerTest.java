package com.tormeria.health.management.server.im;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.health.management.server.ApiTestBase;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Message pushes into an IM session: /api/v1/imMessage/pushArticle, /pushDoctor, /pushFormResult. */
class ImPushControllerTest extends ApiTestBase {

    @Autowired
    JdbcTemplate jdbcTemplate;

    /**
     * Each test instance takes its own pair from the IM message test, so sessions of different
     * tests do not collide.
     */
    JSONObject pair = ImMessageTemplateControllerTest.pair();

    String session() throws Exception {
        return postJson("/api/v1/imMessage/createSession", pair).getString("data");
    }

    /**
     * modelList carries the payload objects, or just a URL string for a form result.
     */
    static JSONObject msg(String sessionId, int type, Object... models) {
        return new JSONObject().fluentPut("sessionId", sessionId).fluentPut("type", type).fluentPut("msgType", "system")
                .fluentPut("modelList", models);
    }

    /** the business messages the stand-in IM got for the session, as "businessCode from→to" */
    static List<String> delivered(String sessionId) {
        JSONArray messages = standIn("/standin/im/session/" + sessionId)
                .getJSONObject("data").getJSONArray("messages");
        // Each message body is a JSON string that is parsed for businessCode; from and to are the
        // app codes of the two accounts.
        return messages.stream().map(o -> (JSONObject) o).map(m -> JSON.parseObject(m.getString("message")).getString("businessCode")
                + " " + m.getJSONObject("fromAccount").getString("appCode") + "→" + m.getJSONObject("toAccount").getString("appCode"))
                .collect(Collectors.toList());
    }

    @Test
    void articleDoctorCardAndFormResultReachTheSession() throws Exception {
        String sessionId = session();
        JSONObject article = new JSONObject().fluentPut("articleId", 7).fluentPut("articleTitle", "控糖");
        assertEquals("1", postJson("/api/v1/imMessage/pushArticle", msg(sessionId, 2, article)).getString("code"));

        long doctorId = Long.parseLong(pair.getString("doctorId"));
        JSONObject card = new JSONObject().fluentPut("userId", 5).fluentPut("doctorId", doctorId).fluentPut("doctorName", "张医生");
        assertEquals("1", postJson("/api/v1/imMessage/pushDoctor", msg(sessionId, 1, card)).getString("code"));
        // Pushing a doctor card also records exactly one search-history row for that doctor id.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM history_doctor_search WHERE doctor_id = ?",
                Integer.class, doctorId));

        assertEquals("1", postJson("/api/v1/imMessage/pushFormResult", msg(sessionId, 1, "http://form/1")).getString("code"));

        // The article and the card are each delivered in both directions, the article
        // doctor-to-patient first and the card patient-to-doctor first; the form result goes only
        // from patient to doctor.
        assertEquals(java.util.Arrays.asList("ARTICLE EHOS_DOCTOR→EHOS_PATIENT", "ARTICLE EHOS_PATIENT→EHOS_DOCTOR",
                "DOCTOR EHOS_PATIENT→EHOS_DOCTOR", "DOCTOR EHOS_DOCTOR→EHOS_PATIENT", "FORM_URL EHOS_PATIENT→EHOS_DOCTOR"),
                delivered(sessionId));
    }

    /** /pushMessage (UnreadMessagePushTask): unread patients get a WeChat message, unread doctors a WeCom one */
    @Test
    void unreadMessagesAreRemindedOnWeChatAndWeCom() throws Exception {
        String sessionId = session(), openId = "wx" + pair.getString("patientUserId");
        // Registers the patient's openid, so the reminder has a WeChat addressee.
        PatientGroupImControllerTest.registered("/standin/user/wxAuth", new JSONObject().fluentPut("userId", pair.getString("patientUserId"))
                .fluentPut("userType", 0).fluentPut("wxOpenid", openId));
        // Both sides send once and neither reads, so each has one unread message from the other.
        for (String user : new String[]{"patientUserId", "doctorUserId"}) {
            postJson("/api/v1/imMessage/sendMessage", new JSONObject().fluentPut("orderId", sessionId).fluentPut("userId", pair.getString(user)));
        }
        assertEquals("1", getJson("/api/v1/imMessage/pushMessage").getString("code"));

        assertEquals(1, sent("push.wechat", "openId", openId));
        assertEquals(1, sent("push.qw", "doctorId", pair.getString("doctorId")));
        // Both sides read afterwards, so the session no longer holds unread messages.
        for (String user : new String[]{"patientUserId", "doctorUserId"}) {
            postJson("/api/v1/imMessage/readMessage", new JSONObject().fluentPut("orderId", sessionId).fluentPut("userId", pair.getString(user)));
        }
    }

    static long sent(String kind, String key, String value) {
        return JSON.parseArray(cn.hutool.http.HttpUtil.get("http://localhost:18090/standin/sent/" + kind)).stream()
                .filter(o -> value.equals(((JSONObject) o).getString(key))).count();
    }

    @Test
    void pushToAnUnknownSessionIsRefused() throws Exception {
        JSONObject article = new JSONObject().fluentPut("articleId", 7);
        // This endpoint's refusal ends with an exclamation mark, unlike the no-session message of
        // the session endpoints.
        assertEquals("当前会话不存在!", postJson("/api/v1/imMessage/pushArticle", msg("none", 2, article)).getString("msg"));
    }
}
