package com.tormeria.health.management.server.chronic;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.tormeria.health.management.server.ApiTestBase;
import com.tormeria.health.management.server.entity.ChronicQuotaEntity;
import com.tormeria.health.management.server.mapper.ChronicQuotaMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Shared set-up of the chronic-community-team tests: a blood-pressure quota tree of the test app, uploads, and
 * what the stand-in server is told (doctors, their patient groups, devices, teams).
 */
abstract class ChronicTestSupport extends ApiTestBase {

    /**
     * Fixed across runs, so quota rows from earlier runs pile up under this same app code.
     */
    static final String APP = "CHRONIC-TEST";

    /** 收缩压 90–140 and 舒张压 60–90 under 血压信息, made once per run */
    static Integer sbpId;
    static Integer dbpId;

    @Autowired
    protected JdbcTemplate jdbcTemplate;

    @Autowired
    private ChronicQuotaMapper chronicQuotaMapper;

    static String randomId() {
        // Ten digits, from 1000000000 to 8999999999. Clashes between runs are unlikely but not
        // ruled out.
        return String.valueOf(ThreadLocalRandom.current().nextLong(1_000_000_000L, 9_000_000_000L));
    }

    static JSONObject json(Object... keyValues) {
        // new JSONObject(true) keeps insertion order, so request bodies list keys as passed.
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // Keys must be strings; any other key throws ClassCastException. A trailing key
            // without a value is dropped.
            o.put((String) keyValues[i], keyValues[i + 1]);
        }
        return o;
    }

    /** tells the stand-in server something (POST /standin/…, or one of its outside APIs); returns its answer */
    synchronized void bloodPressureQuotas() {
        // Once sbpId is set, later calls insert nothing, and the tree is reused for the rest of
        // the JVM.
        if (sbpId != null) {
            return;
        }
        // Parent 0 puts the group at the top of the tree. Only the group gets a short name, and
        // the two leaves get the units and limits.
        Integer parent = quota(0, "血压信息", "血压", null, null, null);
        sbpId = quota(parent, "收缩压", null, "mmHg", "90", "140");
        dbpId = quota(parent, "舒张压", null, "mmHg", "60", "90");
    }

    Integer quota(Integer parentId, String name, String shortName, String unit, String lower, String upper) {
        ChronicQuotaEntity quota = new ChronicQuotaEntity();
        quota.setParentId(parentId);
        quota.setNodeFlag((byte) 1);
        quota.setAppCode(APP);
        quota.setQuotaName(name);
        quota.setShortName(shortName);
        quota.setQuotaUnit(unit);
        quota.setQuotaLowerLimit(lower);
        quota.setQuotaUpperLimit(upper);
        chronicQuotaMapper.insert(quota);
        // getId is read after insert, relying on the mapper to fill in the generated key.
        return quota.getId();
    }

    /** the patient app uploads one blood-pressure measurement */
    JSONObject upload(String patientId, String name, String sbp, String dbp) throws Exception {
        // The quota ids must exist before they go into the body.
        bloodPressureQuotas();
        // Both values share one measurement time.
        JSONArray data = new JSONArray()
                .fluentAdd(json("quotaId", sbpId, "quotaValue", sbp, "quotaTime", "2024-05-01 08:30"))
                .fluentAdd(json("quotaId", dbpId, "quotaValue", dbp, "quotaTime", "2024-05-01 08:30"));
        // The card number is C plus the patient id. Sex, age and phone are the same for every test
        // patient.
        return postJson("/api/v1/chronicData/upload", json("cardNo", "C" + patientId, "patientId", patientId,
                "patientName", name, "patientSex", 1, "patientAge", 70, "appCode", APP, "patientPhone", "13800000000",
                "dataReqVOList", data));
    }

    /** a doctor (with a user id) who has the patient in a patient group of the test app */
    void doctorWithPatient(String doctorId, String doctorUserId, String patientId, String patientName) throws Exception {
        // This userId is what ChronicDataListenerTest keys the doctor's device record on.
        standIn("/standin/doctor", json("doctorId", doctorId, "userId", doctorUserId, "name", "医生" + doctorId));
        // The new group's id is taken from the answer, because the patient is added to that group.
        JSONObject group = standIn("/standin/relationGroup", json("doctorId", doctorId, "appCode", APP, "groupName", "慢病"))
                .getJSONObject("data");
        // The label 高血压 here is what the doctor's alarm list later shows for this patient.
        standIn("/doc_patient_relation/savePatientDoctorRelation", json("groupId", group.get("id"), "doctorId", doctorId,
                "appCode", APP, "patientId", patientId, "patientName", patientName, "label", "高血压"));
    }
}
