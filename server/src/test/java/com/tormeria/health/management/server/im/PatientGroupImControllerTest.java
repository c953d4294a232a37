/*
 * Drives the patient group-chat API end to end. Each test registers doctors and a team through the
 * /standin endpoints and binds the patient's card with a direct insert. It then lets the patient
 * scan a team or community code and checks the group that results, both in the IM session record
 * and through the patientIm and imMessage endpoints. Every id comes from one random number per
 * test instance, so runs do not collide on the rows and sessions they create.
 */
package com.tormeria.health.management.server.im;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.tormeria.health.management.server.ApiTestBase;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.concurrent.ThreadLocalRandom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Patient IM groups: a patient scans a doctor team's code and joins its group chat (/api/v1/patientIm). */
class PatientGroupImControllerTest extends ApiTestBase {

    @Autowired
    JdbcTemplate jdbcTemplate;

    /**
     * Random per instance and drawn from 1,000,000 to 8,999,999, so every derived id stays seven
     * digits; for n=1234567 the leader is "1234567", the member "1234568", the patient "P1234567"
     * and the patient's user "1234572".
     */
    final long n = ThreadLocalRandom.current().nextLong(1_000_000L, 9_000_000L);
    final String leaderId = String.valueOf(n), memberId = String.valueOf(n + 1), patientId = "P" + n, patientUser = String.valueOf(n + 5);

    /**
     * Fails the test unless the /standin call answered with code "1", and puts the whole reply in
     * the failure message.
     */
    static void registered(String path, JSONObject body) {
        JSONObject r = standIn(path, body);
        assertEquals("1", r.getString("code"), r.toJSONString());
    }

    /** a team (leader and one member, both may join group chats) whose jkgl service is open or not; returns its id */
    long team(int authStatus) {
        // User ids n+2 and n+3 keep the doctors' user accounts apart from the patient's (n+5) and
        // from the community manager's (n+4).
        registered("/standin/doctor", new JSONObject().fluentPut("doctorId", leaderId).fluentPut("userId", n + 2)
                .fluentPut("name", "李主任").fluentPut("profession", "主任医师").fluentPut("enterGroup", 1));
        registered("/standin/doctor", new JSONObject().fluentPut("doctorId", memberId).fluentPut("userId", n + 3)
                .fluentPut("name", "王管理师").fluentPut("enterGroup", 1));
        // Team id is n plus 0 to 999, so it can equal n itself; the refusal test scans n before
        // any team exists, which keeps that id unregistered there.
        long teamId = n + ThreadLocalRandom.current().nextInt(1000);
        registered("/standin/doctorTeam", new JSONObject().fluentPut("teamId", teamId).fluentPut("teamName", "糖尿病团队" + teamId)
                .fluentPut("leaderId", leaderId)
                .fluentPut("members", new JSONArray().fluentAdd(new JSONObject().fluentPut("doctorId", memberId).fluentPut("labelName", "健康管理师")))
                .fluentPut("services", new JSONArray().fluentAdd(new JSONObject().fluentPut("servCode", "jkgl").fluentPut("authStatus", authStatus))));
        // The team's jkgl service carries the given authStatus: 1 lets a scan build a group, 0
        // makes the scan refuse it.
        return teamId;
    }

    /**
     * Each call inserts a new active card binding for the patient before posting the scan, so
     * calling it twice leaves two identical binding rows.
     */
    JSONObject scan(long teamId) throws Exception {
        jdbcTemplate.update("INSERT INTO ih_user_center.uc_user_card_bind (user_id, patient_id, patient_name, bind_status) VALUES (?, ?, ?, 1)",
                patientUser, patientId, "张三");
        return postJson("/api/v1/patientIm/patientScanDcotor", new JSONObject().fluentPut("teamId", teamId).fluentPut("appCode", "IM-TEST")
                .fluentPut("userId", patientUser).fluentPut("patientId", patientId).fluentPut("patientName", "张三").fluentPut("organId", 1));
    }

    @Test
    void patientScansTeamCodeAndJoinsItsGroup() throws Exception {
        long teamId = team(1);
        String sessionId = scan(teamId).getString("data");
        // A second scan of the same team must hand back the same session id rather than open
        // another group.
        assertEquals(sessionId, scan(teamId).getString("data"));

        JSONObject group = standIn("/standin/im/session/" + sessionId).getJSONObject("data");
        // Three members are the leader, the team member and the patient.
        assertEquals(3, group.getJSONArray("members").size());
        assertTrue(group.getJSONArray("messages").getJSONObject(0).getString("message").contains("health_welcome"));

        JSONObject detail = getJson("/api/v1/patientIm/getSessionDetail", "sessionId", sessionId).getJSONObject("data");
        // The group name is the patient's name, a hyphen, then the team name.
        assertEquals("张三-糖尿病团队" + teamId, detail.getString("groupName"));
        assertEquals(3, detail.getJSONArray("groupUserList").size());

        JSONObject list = postJson("/api/v1/patientIm/getImGroupList", new JSONObject().fluentPut("pageNo", 1).fluentPut("pageSize", 10)
                .fluentPut("userId", patientUser).fluentPut("userType", 1).fluentPut("teamFlag", 1).fluentPut("organId", 1)).getJSONObject("data");
        assertEquals(sessionId, list.getJSONArray("content").getJSONObject(0).getString("sessionId"));
        // The session users are found from the patient and the leader alone, and include all three
        // members.
        assertEquals(3, getJson("/api/v1/patientIm/getSessionUsersByPatientAndDoctor", "patientId", patientId, "doctorId", leaderId)
                .getJSONArray("data").size());

        String groupId = group.getString("groupId");
        assertEquals("1", getJson("/api/v1/imMessage/startSession", "groupId", groupId).getString("code"));
        // Status is looked up with the session id passed as orderId: 1 after startSession and 2
        // after endSession, both addressed by the IM group id.
        assertEquals(1, getJson("/api/v1/imMessage/getSessionStatus", "orderId", sessionId).getJSONObject("data").getIntValue("status"));
        assertEquals("1", getJson("/api/v1/imMessage/endSession", "groupId", groupId).getString("code"));
        assertEquals(2, getJson("/api/v1/imMessage/getSessionStatus", "orderId", sessionId).getJSONObject("data").getIntValue("status"));

        JSONObject replace = new JSONObject().fluentPut("sessionId", sessionId).fluentPut("teamId", teamId).fluentPut("appCode", "IM-TEST");
        // A session that already has a doctor team refuses a replacement, even with the same team.
        assertEquals("当前会话已有医生团队,请勿重复操作", postJson("/api/v1/patientIm/replaceDoctor", replace).getString("msg"));
    }

    /** a patient scans a community's code: the community's group (managers, patient, the community's team) is made */
    @Test
    void patientScansCommunityCodeAndGetsItsGroup() throws Exception {
        long teamId = team(1);
        // Creating the community ties it to the team, which is how the team's doctors end up in
        // the community group.
        Integer communityId = postJson("/api/v1/community/addCommunity", new JSONObject().fluentPut("name", "社区" + n)
                .fluentPut("teamId", teamId).fluentPut("appCode", "IM-TEST")).getInteger("data");
        // User type 2 makes this row a manager of the community.
        jdbcTemplate.update("INSERT INTO user_community_relation (community_id, user_id, user_name, user_type) VALUES (?, ?, '社区管理员甲', 2)",
                communityId, n + 4);
        jdbcTemplate.update("INSERT INTO ih_user_center.uc_user_card_bind (user_id, patient_id, patient_name, bind_status) VALUES (?, ?, ?, 1)",
                patientUser, patientId, "张三");
        assertEquals("1", postJson("/api/v1/patientIm/patientScan", new JSONObject().fluentPut("patientId", patientId)
                .fluentPut("communityId", communityId)).getString("code"));

        JSONObject query = new JSONObject().fluentPut("pageNo", 1).fluentPut("pageSize", 10).fluentPut("userId", patientUser)
                .fluentPut("userType", 1).fluentPut("teamFlag", 0);
        JSONArray groups = new JSONArray();
        // The community group is not there as soon as patientScan returns, so the list is polled
        // up to 50 times, 200 ms apart, for at most about 10 seconds.
        for (int i = 0; i < 50 && groups.isEmpty(); i++) {
            Thread.sleep(200);
            groups = postJson("/api/v1/patientIm/getImGroupList", query).getJSONObject("data").getJSONArray("content");
        }
        JSONObject group = groups.getJSONObject(0);
        assertEquals("社区" + n, group.getString("communityName"));
        assertEquals("张三-糖尿病团队" + teamId, group.getString("groupName"));
        // Four users are the community manager, the patient, the team leader and the team member.
        assertEquals(4, group.getJSONArray("groupUserList").size());
    }

    /** TestController: /chatMsg pushes the team's welcome again, /sendGaoj the patient's alarm, into the group */
    @Test
    void testEndpointsPushWelcomeAndAlarmIntoTheGroup() throws Exception {
        long teamId = team(1);
        String sessionId = scan(teamId).getString("data");
        assertEquals("1", getJson("/chatMsg", "teamId", String.valueOf(teamId), "appCode", "IM-TEST").getString("code"));
        assertEquals("1", getJson("/sendGaoj", "patientId", patientId, "strings", "血压偏高").getString("code"));

        JSONArray messages = standIn("/standin/im/session/" + sessionId).getJSONObject("data").getJSONArray("messages");
        // The expected order traces the calls: the scan's welcome, the welcome pushed again by
        // /chatMsg, then Health and WARN, both from /sendGaoj's alarm.
        assertEquals(java.util.Arrays.asList("health_welcome", "health_welcome", "Health", "WARN"), messages.stream()
                .map(m -> JSON.parseObject(((JSONObject) m).getString("message")).getString("businessCode")).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    void teamsThatCannotHaveAGroupAreRefused() throws Exception {
        // No team has been registered yet in this test, so team id n is unknown.
        assertEquals("医生团队不存在", scan(n).getString("msg"));
        // Only the prefix is compared, so any text after the service-not-open message is allowed.
        assertTrue(scan(team(0)).getString("msg").startsWith("该医生团队暂未开通健康管理服务"));
        JSONObject replace = new JSONObject().fluentPut("sessionId", "none").fluentPut("teamId", 1).fluentPut("appCode", "IM-TEST");
        // The session id "none" matches no session, so the check on the session comes before any
        // check on the team.
        assertEquals("当前会话不存在", postJson("/api/v1/patientIm/replaceDoctor", replace).getString("msg"));
    }
}
