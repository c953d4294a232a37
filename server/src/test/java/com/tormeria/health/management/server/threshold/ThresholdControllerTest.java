/*
 * Exercises the threshold endpoints for one random patient per test instance. The tests record
 * blood pressure, glucose, heart rate, body fat, blood fat and cognition scores, and read them
 * back in patient and doctor views. They check the class each value is given and the alarms raised
 * to a community, a doctor and the patient's chat session. Every measurement goes through record,
 * which stamps it one minute after the previous one on the given day. Views go through view and
 * column. The alarm test seeds community and session rows through JDBC and the doctor and group
 * links through standIn before recording an out-of-range value.
 */
package com.tormeria.health.management.server.threshold;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.tormeria.health.management.server.ApiTestBase;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ThresholdControllerTest extends ApiTestBase {

    private static final String T = "/api/v1/threshold/";

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * A random ten-digit id between 1000000000 and 8999999999. JUnit 5 makes a new instance for
     * each test, so each test has its own patient and rows from other tests do not mix.
     */
    private final String patient = String.valueOf(ThreadLocalRandom.current().nextLong(1_000_000_000L, 9_000_000_000L));
    /**
     * Counts the records of this test instance and sets the minute of each one.
     */
    private int count;

    /** records a measurement of the patient, each one a minute after the one before (day 1, 2… of May 2024) */
    private void record(String what, String day, String... fields) throws Exception {
        // The minute is 10 plus the count, so the third record of a test gets 08:12. The day
        // string follows a fixed prefix ending in 0, so it must be a single digit, and at most 50
        // records keep the minute below 60.
        JSONObject body = new JSONObject().fluentPut("appCode", "HEALTH").fluentPut("patientId", patient)
                .fluentPut("patientName", "阈值患者").fluentPut("patientSex", 1).fluentPut("patientAge", 70)
                .fluentPut("quotaTime", "2024-05-0" + day + " 08:" + (10 + count++));
        // fields are name and value pairs. An odd count throws when i + 1 runs past the end.
        for (int i = 0; i < fields.length; i += 2) {
            body.put(fields[i], fields[i + 1]);
        }
        assertEquals("1", postJson(T + "add" + what, body).getString("code"));
    }

    private JSONObject view(String path) throws Exception {
        // Asks for the first page of 20 rows of this patient and returns the data object, which
        // holds the rows and the view's totals.
        return postJson(T + path, new JSONObject().fluentPut("patientId", patient).fluentPut("pageNum", 1)
                .fluentPut("pageSize", 20)).getJSONObject("data");
    }

    /** one field of each row of a view, newest first */
    private List<Object> column(String path, String field) throws Exception {
        // Keeps every row's value in order, null where the field is missing, so whole sequences
        // can be compared with one assertEquals.
        return view(path).getJSONArray("data").stream().map(o -> ((JSONObject) o).get(field)).collect(Collectors.toList());
    }

    @Test
    void measurementsAreReadBackInThePatientViews() throws Exception {
        record("BloodPressure", "1", "systolicPressure", "120", "diastolicPressure", "80");
        record("BloodPressure", "2", "systolicPressure", "130", "diastolicPressure", "85");
        record("BloodGlucose", "2", "fastingBloodGlucose", "5.0", "postprandialBloodGlucose", "7.0");
        record("HeartRate", "2", "heartRate", "72");
        record("BodyFat", "2", "high", "170", "weigh", "65");
        record("BloodFat", "2", "bloodFatTC", "4.5", "bloodFatLDLC", "3.0", "bloodFatHDLC", "1.2", "bloodFatTG", "1.5");
        record("CognitiveFunction", "2", "primarySchool", "25");

        JSONObject bp = view("getBloodPressure");
        // Rows are newest first, so the first systolic value is the day-2 value, 130.
        assertEquals(2, bp.getIntValue("totalCount"));
        assertEquals("130", bp.getJSONArray("data").getJSONObject(0).getString("systolicPressure"));
        // The day labels and chart series run oldest first, unlike the rows.
        assertEquals(Arrays.asList("05月01日", "05月02日"), bp.getJSONArray("days"));
        assertEquals(Arrays.asList("120", "130"), bp.getJSONArray("dayDataDTOs").getJSONObject(0).getJSONArray("data"));
        assertEquals(Arrays.asList("5.0"), column("getFastingBloodGlucose", "fastingBloodGlucose"));
        assertEquals(Arrays.asList("7.0"), column("getPostprandialBloodGlucose", "postprandialBloodGlucose"));
        assertEquals(Arrays.asList("72"), column("getHeartRate", "heartRate"));
        // The value is weight over height in metres squared: 65 / (1.70 × 1.70) = 65 / 2.89 ≈
        // 22.49.
        assertEquals(Arrays.asList("22.49"), column("getBodyFat", "bodyFat"));
        assertEquals(Arrays.asList("4.5"), column("getBloodFatTC", "bloodFat"));
        assertEquals(Arrays.asList("3.0"), column("getBloodFatLDLC", "bloodFat"));
        assertEquals(Arrays.asList("1.2"), column("getBloodFatHDLC", "bloodFat"));
        assertEquals(Arrays.asList("1.5"), column("getBloodFatTG", "bloodFat"));
        assertEquals("小学", view("getCognition").getString("education"));

        JSONObject info = view("getInfoOfPatient");
        assertEquals("130", info.getJSONObject("bloodPressure").getString("systolicPressure"));
        assertEquals("2024-05-02", info.getJSONObject("heartRate").getString("days"));
        assertEquals(1, info.getJSONObject("bloodGlucose").getIntValue("quotaStatus"));
        assertEquals("25", view("getDoctorInfoOfPatient").getJSONObject("cognition").getString("cognition"));
        assertEquals("收缩压", postJson(T + "getThreshold", "{}").getJSONObject("data")
                .getJSONArray("bloodPressure").getJSONObject(0).getString("quotaName"));
    }

    @Test
    void anOutOfRangeMeasurementAlarmsTheCommunityTheDoctorAndThePatientsGroup() throws Exception {
        // The doctor id is the patient id with a 7 appended, so it is also unique per test.
        String doctor = patient + "7";
        jdbc.update("INSERT INTO community (name, app_code, concat_phone) VALUES (?, 'HEALTH', '028-1')", "社区" + patient);
        Integer community = jdbc.queryForObject("SELECT id FROM community WHERE name = ?", Integer.class, "社区" + patient);
        jdbc.update("INSERT INTO user_community_relation (community_id, patient_id, user_type) VALUES (?, ?, 1)", community, patient);
        // S plus patient is the session whose messages are read back after the alarm.
        jdbc.update("INSERT INTO session_group_user (order_id, user_id, patient_id, user_name, app_code, sdk_account)"
                + " VALUES (?, 1, ?, '阈值患者', 'HEALTH', 'sdk1')", "S" + patient, patient);
        standIn("/im/group/create", new JSONObject().fluentPut("treatmentId", "S" + patient));
        Object group = standIn("/standin/relationGroup", new JSONObject().fluentPut("doctorId", doctor)
                .fluentPut("appCode", "HEALTH")).getJSONObject("data").get("id");
        // The label set here comes back in the doctor's alarm list.
        standIn("/doc_patient_relation/savePatientDoctorRelation", new JSONObject().fluentPut("groupId", group)
                .fluentPut("doctorId", doctor).fluentPut("appCode", "HEALTH").fluentPut("patientId", patient)
                .fluentPut("patientName", "阈值患者").fluentPut("label", "高龄"));

        // 170/105 is out of range. The classification test gives a systolic of 170 flag 2.
        record("BloodPressure", "3", "systolicPressure", "170", "diastolicPressure", "105");
        String messages = HttpUtil.get("http://localhost:18090/standin/im/session/S" + patient);
        // The session must contain the reading with its class label and the follow-up notice; the
        // full message log is the failure message.
        assertTrue(messages.contains("170/105 (中度)") && messages.contains("患者该项指标异常，请及时跟进。"), messages);

        JSONObject alarms = postJson(T + "getListOfAlarms", new JSONObject().fluentPut("communityId", community)
                .fluentPut("pageNum", 1).fluentPut("pageSize", 10)).getJSONObject("data");
        assertEquals(patient, alarms.getJSONArray("data").getJSONObject(0).getString("patientId"));
        JSONObject info = postJson(T + "getInfoOfAlarms", new JSONObject().fluentPut("communityId", community)
                .fluentPut("patientId", patient)).getJSONObject("data");
        assertEquals(2, info.getIntValue("number"));
        // The systolic flag is 2, the same flag the classification test gives 170.
        assertEquals(2, info.getJSONObject("bloodPressure").getIntValue("systolicPressureFlag"));
        // After the details have been read, the community list is expected to be empty.
        assertEquals(0, postJson(T + "getListOfAlarms", new JSONObject().fluentPut("communityId", community)
                .fluentPut("pageNum", 1).fluentPut("pageSize", 10)).getJSONObject("data").getIntValue("total"));

        JSONObject doctorQuery = new JSONObject().fluentPut("appCode", "HEALTH").fluentPut("doctorId", doctor)
                .fluentPut("pageIndex", 1).fluentPut("pageSize", 10);
        JSONArray list = postJson(T + "getDoctorListOfAlarms", doctorQuery).getJSONObject("data").getJSONArray("data");
        assertEquals("高龄", list.getJSONObject(0).getString("label"));
        assertEquals("男", list.getJSONObject(0).getString("patientSexName"));
        assertEquals("中度", list.getJSONObject(0).getJSONArray("alarmDataList").getJSONObject(0).getString("quotaFlag"));
        // Setting status 1 on the alarm's uuid takes it off the doctor's list, as the next check
        // shows.
        assertEquals("1", postJson(T + "setStatus", new JSONObject().fluentPut("setStatus", 1)
                .fluentPut("uuidList", Arrays.asList(list.getJSONObject(0).getString("uuid")))).getString("code"));
        assertEquals(0, postJson(T + "getDoctorListOfAlarms", doctorQuery).getJSONObject("data").getIntValue("total"));
    }

    @Test
    void thresholdSettingsDetailAndExceptionList() throws Exception {
        // fluentPut changes and returns this same object, so the quotaStatus set on the next line
        // also travels to getThresholdConfiguration.
        JSONObject quota47 = new JSONObject().fluentPut("appCode", "HEALTH").fluentPut("parentId", 6).fluentPut("quotaId", 47);
        assertEquals("1", postJson(T + "updateThreshold", quota47.fluentPut("quotaStatus", 2)).getString("code"));
        JSONArray config = postJson(T + "getThresholdConfiguration", quota47).getJSONArray("data");
        assertEquals(4, config.size());
        assertEquals(2, config.getJSONObject(3).getIntValue("quotaStatus"));
        // Puts the quota back to 1, because this setting belongs to the app and is not scoped to
        // the patient.
        postJson(T + "updateThreshold", quota47.fluentPut("quotaStatus", 1));

        record("BloodPressure", "1", "systolicPressure", "120", "diastolicPressure", "80");
        record("BloodPressure", "2", "systolicPressure", "150", "diastolicPressure", "95");
        // The window covers days 1 and 2 only, and quotaId 1 selects the blood pressure values.
        JSONObject query = new JSONObject().fluentPut("appCode", "HEALTH").fluentPut("patientId", patient).fluentPut("quotaId", 1)
                .fluentPut("startDate", "2024-05-01 00:00:00").fluentPut("endDate", "2024-05-03 00:00:00")
                .fluentPut("pageNum", 1).fluentPut("pageSize", 10);
        JSONObject detail = postJson(T + "getThresholdDetailPatientDataList", query).getJSONObject("data");
        // The first value is the first systolic, 120; the latest is the last diastolic, 95.
        assertEquals("120", detail.getJSONObject("fisrtThresholdDTO").getString("quotaValue"));
        assertEquals("95", detail.getJSONObject("recentThresholdDTO").getString("quotaValue"));
        // the first (systolic) and the latest (diastolic) value each under its own quota
        for (String[] block : new String[][]{{"fisrtThresholdDTO", "120"}, {"recentThresholdDTO", "95"}}) {
            // Each value appears only once for this patient, so looking it up yields that value's
            // own quota id.
            assertEquals(jdbc.queryForObject("select quota_id from threshold_patient_data where patient_id = ? and quota_value = ?",
                    Integer.class, patient, block[1]), detail.getJSONObject(block[0]).getInteger("quotaId"));
        }
        assertEquals(2, detail.getJSONObject("thresholdTotalCountDTO").getIntValue("normalNum"));
        assertEquals(2, detail.getJSONObject("thresholdTotalCountDTO").getIntValue("lowNum"));
        // Each chart point is the value followed by its class label.
        assertEquals(Arrays.asList("120正常", "150轻度"), detail.getJSONArray("thresholdChartDTO").getJSONObject(0)
                .getJSONArray("dayDataDTOs").getJSONObject(0).getJSONArray("data"));

        JSONObject exceptions = postJson(T + "getThresholdExceptionPatientDataList", query).getJSONObject("data");
        // The two values out of range, 95 and 150, come back in that order.
        assertEquals(2, exceptions.getIntValue("total"));
        assertEquals(Arrays.asList("95", "150"), exceptions.getJSONArray("content").stream()
                .map(o -> ((JSONObject) o).getString("quotaValue")).collect(Collectors.toList()));

        // a patient without values of the measure: no first or latest value, nothing counted
        JSONObject none = postJson(T + "getThresholdDetailPatientDataList", query.fluentPut("patientId", "NONE" + patient)).getJSONObject("data");
        assertNull(none.get("fisrtThresholdDTO"));
        assertEquals(0, none.getJSONObject("thresholdTotalCountDTO").getIntValue("totalNum"));
    }

    /** the classification of each measure, one value a class, read back in the doctor views (newest first) */
    @Test
    void eachMeasureIsClassifiedByItsRanges() throws Exception {
        // Four increasing readings. Read newest first, the flags show 120/80 → 0, 150/95 → 1,
        // 170/105 → 2 and 190/115 → 3.
        for (String[] bp : new String[][]{{"120", "80"}, {"150", "95"}, {"170", "105"}, {"190", "115"}}) {
            record("BloodPressure", "1", "systolicPressure", bp[0], "diastolicPressure", bp[1]);
        }
        assertEquals(Arrays.asList(3, 2, 1, 0), column("getDoctorBloodPressure", "systolicPressureFlag"));
        assertEquals(Arrays.asList(3, 2, 1, 0), column("getDoctorBloodPressure", "diastolicPressureFlag"));
        for (String[] g : new String[][]{{"5.0", "7.0"}, {"6.5", "9.0"}, {"8.0", "12.0"}}) {
            record("BloodGlucose", "1", "fastingBloodGlucose", g[0], "postprandialBloodGlucose", g[1]);
        }
        // 5.0/7.0 → 0, 6.5/9.0 → 1 and 8.0/12.0 → 2, for fasting and postprandial alike.
        assertEquals(Arrays.asList(2, 1, 0), column("getDoctorFastingBloodGlucose", "fastingBloodGlucoseFlag"));
        assertEquals(Arrays.asList(2, 1, 0), column("getDoctorPostprandialBloodGlucose", "postprandialBloodGlucoseFlag"));
        for (String rate : new String[]{"50", "80", "120"}) {
            record("HeartRate", "1", "heartRate", rate);
        }
        // 120 → 1, 80 → 0 and 50 → -1.
        assertEquals(Arrays.asList(1, 0, -1), column("getDoctorHeartRate", "heartRateFlag"));
        for (String weigh : new String[]{"17", "20", "25", "30"}) {
            // A height of 100 makes the index equal the weight, so 30, 25, 20 and 17, newest
            // first, get -2, -1, 0 and 1.
            record("BodyFat", "1", "high", "100", "weigh", weigh);
        }
        assertEquals(Arrays.asList(-2, -1, 0, 1), column("getDoctorBodyFat", "bodyFatFlag"));
        for (String[] f : new String[][]{{"5", "3", "1.0", "1.5"}, {"6", "4", "1.2", "2"}, {"7", "5", "1.6", "3"}}) {
            record("BloodFat", "1", "bloodFatTC", f[0], "bloodFatLDLC", f[1], "bloodFatHDLC", f[2], "bloodFatTG", f[3]);
        }
        // Newest first: TC 7 → -2, 6 → -1 and 5 → 0. HDLC 1.6, 1.2 and 1.0 give -2, 0 and 1.
        assertEquals(Arrays.asList(-2, -1, 0), column("getDoctorBloodFat", "bloodFatTCFlag"));
        assertEquals(Arrays.asList(-2, -1, 0), column("getDoctorBloodFat", "bloodFatLDLCFlag"));
        assertEquals(Arrays.asList(-2, 0, 1), column("getDoctorBloodFat", "bloodFatHDLCFlag"));
        assertEquals(Arrays.asList(-2, -1, 0), column("getDoctorBloodFat", "bloodFatTGFlag"));
        assertEquals(Arrays.asList(-2, -1, 1), column("getDoctorBloodFat", "appFlag"));
        // A record with only TC comes back with the other fields null, as the LDLC column then
        // shows.
        record("BloodFat", "1", "bloodFatTC", "5.5");
        assertEquals(Arrays.asList(null, "5", "4", "3"), column("getDoctorBloodFat", "bloodFatLDLC"));
        String[][] cognition = {{"illiteracy", "19"}, {"illiteracy", "21"}, {"primarySchool", "22"}, {"primarySchool", "24"},
                {"middleSchool", "26"}, {"middleSchool", "28"}, {"cognition", "10"}};
        for (String[] c : cognition) {
            record("CognitiveFunction", "1", c[0], c[1]);
        }
        // Newest first, each pair of scores for the same education gets 1 for the lower score and
        // 0 for the higher one: 19 → 1, 21 → 0, 22 → 1, 24 → 0, 26 → 1, 28 → 0. The record with
        // only cognition 10 gets 0.
        assertEquals(Arrays.asList(0, 0, 1, 0, 1, 0, 1), column("getDoctorCognition", "cognitionFlag"));
        // The education shown comes from the newest record, the one with only the cognition field.
        assertEquals("其他情况", view("getDoctorCognition").getString("education"));
    }
}
