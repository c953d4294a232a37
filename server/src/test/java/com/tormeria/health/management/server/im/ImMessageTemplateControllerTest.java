/*
 * Tests the IM session endpoints with a fresh patient-doctor pair per test. Creating a session
 * twice gives the same id, and the session's status and SDK accounts are checked. Unread counts
 * must move with send and read, a patient report opens a session and messages the doctor, and
 * missing ids or unknown sessions are refused. sessionOf picks one session out of a user's message
 * list by its orderId, so unread counts are read per user.
 */
package com.tormeria.health.management.server.im;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.health.management.server.ApiTestBase;

import org.junit.jupiter.api.Test;

import java.util.Random;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** IM sessions and messages: /api/v1/imMessage. */
class ImMessageTemplateControllerTest extends ApiTestBase {

    /**
     * The one source of the numbers behind every pair().
     */
    static final Random RANDOM = new Random();

    /** a patient-doctor pair with fresh ids: patientId, doctorId, patientUserId, doctorUserId */
    static JSONObject pair() {
        // The remainder keeps n below 10^12 and abs makes it non-negative, so -1234 becomes 1234.
        // The doctor, patient user and doctor user ids are n+7, n+1 and n+2, so they differ within
        // a pair.
        long n = Math.abs(RANDOM.nextLong() % 1_000_000_000_000L);
        return new JSONObject().fluentPut("patientId", "P" + n).fluentPut("doctorId", String.valueOf(n + 7))
                .fluentPut("patientUserId", String.valueOf(n + 1)).fluentPut("doctorUserId", String.valueOf(n + 2))
                .fluentPut("patientName", "患者" + n);
    }

    String createSession(JSONObject pair) throws Exception {
        // The reply's data field is the session id itself, as a plain string.
        JSONObject r = postJson("/api/v1/imMessage/createSession", pair);
        assertEquals("1", r.getString("code"), r.toJSONString());
        return r.getString("data");
    }

    JSONObject sessionOf(String userId, String sessionId) throws Exception {
        JSONArray list = postJson("/api/v1/imMessage/getMessageList", new JSONObject().fluentPut("userId", userId))
                .getJSONArray("data");
        // Gives null when the user has no session with that id, and a later getIntValue on it
        // would then throw.
        return list.stream().map(o -> (JSONObject) o).filter(o -> sessionId.equals(o.getString("orderId"))).findFirst().orElse(null);
    }

    @Test
    void sessionIsCreatedOnceAndMessagesAreCountedAndRead() throws Exception {
        JSONObject pair = pair();
        String sessionId = createSession(pair);
        // A second create with the same pair returns the existing session, not a new one.
        assertEquals(sessionId, createSession(pair));

        JSONObject status = getJson("/api/v1/imMessage/getSessionStatus", "orderId", sessionId).getJSONObject("data");
        assertEquals(1, status.getIntValue("type"));
        JSONObject account = postJson("/api/v1/imMessage/queryImAccount", new JSONObject().fluentPut("admissionId", sessionId))
                .getJSONObject("data");
        // The SDK account is the app code joined to the user id by an underscore; user 42 gives
        // EHOS_PATIENT_42.
        assertEquals("EHOS_PATIENT_" + pair.getString("patientUserId"), account.getString("patientSdkAccount"));
        assertEquals("EHOS_DOCTOR_" + pair.getString("doctorUserId"), account.getString("doctorSdkAccount"));

        JSONObject sent = new JSONObject().fluentPut("orderId", sessionId).fluentPut("userId", pair.getString("patientUserId"));
        assertEquals("1", postJson("/api/v1/imMessage/sendMessage", sent).getString("code"));
        // A message from the patient counts as unread only for the other side, the doctor.
        assertEquals(1, sessionOf(pair.getString("doctorUserId"), sessionId).getIntValue("unReadNum"));
        assertEquals(0, sessionOf(pair.getString("patientUserId"), sessionId).getIntValue("unReadNum"));

        JSONObject read = new JSONObject().fluentPut("orderId", sessionId).fluentPut("userId", pair.getString("doctorUserId"));
        assertEquals("1", postJson("/api/v1/imMessage/readMessage", read).getString("code"));
        assertEquals(0, sessionOf(pair.getString("doctorUserId"), sessionId).getIntValue("unReadNum"));
    }

    @Test
    void patientReportSendsTheReportToTheDoctor() throws Exception {
        JSONObject pair = pair().fluentPut("content", "我来报到");
        JSONObject patient = postJson("/api/v1/imMessage/patientReport", pair).getJSONObject("data");
        String sessionId = patient.getString("orderId");
        assertEquals(pair.getString("patientId"), patient.getString("patientId"));

        JSONArray messages = standIn("/standin/im/session/" + sessionId).getJSONObject("data").getJSONArray("messages");
        assertEquals(1, messages.size());
        JSONObject message = messages.getJSONObject(0);
        assertEquals(pair.getString("doctorUserId"), message.getJSONObject("toAccount").getString("userId"));
        JSONObject body = JSON.parseObject(message.getString("message"));
        assertEquals("REPORT", body.getString("businessCode"));
        assertEquals("我来报到", body.getJSONObject("data").getString("content"));
        assertEquals(1, sessionOf(pair.getString("doctorUserId"), sessionId).getIntValue("unReadNum"));

        // getmsgNew takes an array of session ids under appointmentId.
        JSONObject query = new JSONObject().fluentPut("appointmentId", new String[]{sessionId});
        assertEquals(1, postJson("/api/v1/imMessage/getmsgNew", query).getJSONArray("data").size());
    }

    @Test
    void sdkLoginAnswersTheImAccount() throws Exception {
        JSONObject r = postJson("/api/v1/imMessage/querysdklogin",
                new JSONObject().fluentPut("appCode", "EHOS_PATIENT").fluentPut("userId", "42"));
        assertEquals("EHOS_PATIENT_42", r.getJSONObject("data").getString("sdkAccount"));
    }

    @Test
    void errorPaths() throws Exception {
        JSONObject unbound = pair();
        unbound.remove("patientUserId");
        // Without a patient user id the session is refused; the message is matched by substring,
        // not in full.
        assertTrue(postJson("/api/v1/imMessage/createSession", unbound).getString("msg").contains("未绑定就诊卡"));

        JSONObject noDoctor = pair();
        noDoctor.remove("doctorUserId");
        assertEquals("医生用户id不能为空", postJson("/api/v1/imMessage/patientReport", noDoctor).getString("msg"));

        // An unknown id gets the same no-session message from status, start and send.
        assertEquals("当前会话不存在", getJson("/api/v1/imMessage/getSessionStatus", "orderId", "none").getString("msg"));
        assertEquals("当前会话不存在", getJson("/api/v1/imMessage/startSession", "groupId", "none").getString("msg"));
        assertEquals("当前会话不存在", postJson("/api/v1/imMessage/sendMessage",
                new JSONObject().fluentPut("orderId", "none").fluentPut("userId", "1")).getString("msg"));
    }
}
