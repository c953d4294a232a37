package com.tormeria.health.management.server.chronic;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.health.management.server.entity.PatientDoctorTeam;
import com.tormeria.health.management.server.service.PatientDoctorTeamService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;

class PatientDoctorTeamControllerTest extends ChronicTestSupport {

    private static final String URL = "/api/v1/patientDocTeam/";

    @Autowired
    private PatientDoctorTeamService patientDoctorTeamService;

    @Test
    void aTeamsQrCodeDetailAndAPatientsTeamsAreRead() throws Exception {
        // The id is cut to nine digits so it fits setTeamId's Integer. A ten-digit random id can
        // exceed Integer.MAX_VALUE 2147483647, while nine digits top out at 999999999.
        String teamId = randomId().substring(0, 9);
        String leaderId = randomId();
        standIn("/standin/doctor", json("doctorId", leaderId, "name", "张医生"));
        standIn("/standin/doctorTeam", json("teamId", teamId, "teamName", "高血压团队", "organId", 5, "organCode", "ORG5",
                "leaderId", leaderId, "members", new JSONArray()));

        JSONObject qrCode = getJson(URL + "getDocGroupQrcode", "teamId", teamId, "appCode", APP).getJSONObject("data");
        assertEquals("高血压团队", qrCode.getString("teamName"));
        assertEquals("ORG5", qrCode.getString("organCode"));
        assertEquals(APP, qrCode.getString("appCode"));
        assertEquals("张医生", getJson(URL + "getDoctorTeamDetail", "teamId", teamId).getJSONObject("data").getString("leaderName"));

        // the patient joined the team by scanning its code (PatientGroupImController records it so)
        PatientDoctorTeam joined = new PatientDoctorTeam();
        String patientId = randomId();
        joined.setPatientId(patientId);
        joined.setTeamId(Integer.valueOf(teamId));
        joined.setTeamName("高血压团队");
        // organId 5 matches the organId used in the list query below.
        joined.setOrganId(5);
        patientDoctorTeamService.save(joined);
        JSONArray teams = postJson(URL + "getDoctorTeamList", json("organId", 5, "patientId", patientId)).getJSONArray("data");
        // A new random patient belongs to this one team only.
        assertEquals(1, teams.size());
        assertEquals(Integer.valueOf(teamId), teams.getJSONObject(0).getInteger("teamId"));
    }

    @Test
    void anUnknownTeamIsAnError() throws Exception {
        assertEquals("医生团队不存在", getJson(URL + "getDocGroupQrcode", "teamId", randomId(), "appCode", APP).getString("msg"));
    }
}
