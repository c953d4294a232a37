package com.tormeria.health.management.server.chronic;

import com.alibaba.fastjson.JSONArray;

import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

import static org.junit.jupiter.api.Assertions.assertEquals;

class TeamChangeListenerTest extends ChronicTestSupport {

    private void team(long teamId, String leaderId, String memberId) throws Exception {
        standIn("/standin/doctorTeam", json("teamId", teamId, "teamName", "团队" + teamId, "leaderId", leaderId,
                "members", new JSONArray().fluentAdd(json("doctorId", memberId, "labelName", "健康管理师")),
                "services", new JSONArray().fluentAdd(json("servCode", "jkgl", "authStatus", 1))));
    }

    private Set<String> groupDoctors(String sessionId) {
        // Reads the session's active doctors, those with user_type 0 and status 1; the session id
        // is stored in order_id.
        return new HashSet<>(jdbcTemplate.queryForList("SELECT doctor_id FROM session_group_user WHERE order_id = ?"
                + " AND user_type = 0 AND status = 1", String.class, sessionId));
    }

    @Test
    void aTeamsChangedMembersReachItsGroupChatWhenTheGroupsAreListed() throws Exception {
        // One random base keeps this run's ids apart from older rows. With n = 100000000: leader
        // 100000000, member 100000001, newcomer 100000002, patient user 100000005.
        long n = ThreadLocalRandom.current().nextInt(100_000_000, 2_000_000_000);
        String leader = String.valueOf(n), member = String.valueOf(n + 1), newcomer = String.valueOf(n + 2), patientUser = String.valueOf(n + 5);
        for (String doctorId : new String[]{leader, member, newcomer}) {
            // Each doctor's user id is his doctor id plus 10, and enterGroup is set to 1 for every
            // one of them.
            standIn("/standin/doctor", json("doctorId", doctorId, "userId", Long.parseLong(doctorId) + 10, "name", "医生" + doctorId, "enterGroup", 1));
        }
        team(n, leader, member);
        // The patient user is bound to patient "P" + n, the same patient id that the scan call
        // names.
        jdbcTemplate.update("INSERT INTO ih_user_center.uc_user_card_bind (user_id, patient_id, patient_name, bind_status) VALUES (?, ?, '张三', 1)",
                patientUser, "P" + n);
        // The answer's data is the session id later used to read session_group_user.
        String sessionId = postJson("/api/v1/patientIm/patientScanDcotor", json("teamId", n, "appCode", APP, "userId", patientUser,
                "patientId", "P" + n, "organId", 1)).getString("data");
        assertEquals(new HashSet<>(Arrays.asList(leader, member)), groupDoctors(sessionId));

        team(n, leader, newcomer);
        // The answer is not checked; the call only sets off the member update, whose result is
        // polled below.
        postJson("/api/v1/patientIm/getImGroupList", json("pageNo", 1, "pageSize", 10, "userId", patientUser, "userType", 1,
                "teamFlag", 1, "organId", 1));
        Set<String> expected = new HashSet<>(Arrays.asList(leader, newcomer));
        long until = System.currentTimeMillis() + 10_000;
        while (!expected.equals(groupDoctors(sessionId)) && System.currentTimeMillis() < until) {
            Thread.sleep(200);
        }
        assertEquals(expected, groupDoctors(sessionId));
    }
}
