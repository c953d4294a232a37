/*
 * Exercises the doctor-side data endpoints for one new doctor whose patient group holds one
 * freshly uploaded patient. It covers the patient list, the alarm list, marking alarms handled
 * through setStatus, then name search and the search log. A second test shows that a doctor
 * without patients gets an empty alarm page. Random ids keep each run's doctor and patient apart
 * from rows left in the shared database.
 */
package com.tormeria.health.management.server.chronic;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ChronicDoctorDataControllerTest extends ChronicTestSupport {

    @Test
    void aDoctorSeesHandlesAndSearchesHisPatientsData() throws Exception {
        String doctorId = randomId();
        String patientId = randomId();
        String name = "患者" + patientId;
        doctorWithPatient(doctorId, randomId(), patientId, name);
        upload(patientId, name, "150", "80");
        JSONObject req = json("doctorId", doctorId, "appCode", APP);

        JSONObject patients = postJson("/api/v1/doctorData/getPatientDataList", req).getJSONObject("data");
        // The doctor is new, so his list holds exactly the one patient from doctorWithPatient.
        assertEquals(1, patients.getIntValue("total"));
        JSONObject patient = patients.getJSONArray("content").getJSONObject(0);
        assertEquals(patientId, patient.getString("patientId"));
        // Two children: the 收缩压 and 舒张压 values of the single upload.
        assertEquals(2, patient.getJSONArray("dataList").getJSONObject(0).getJSONArray("children").size());

        JSONObject alarm = postJson("/api/v1/doctorData/listAlarmData", req).getJSONObject("data").getJSONArray("content").getJSONObject(0);
        // The label is the 高血压 that doctorWithPatient gave the patient in the doctor's group.
        assertEquals("高血压", alarm.getString("label"));
        JSONObject data = alarm.getJSONObject("chronicData");
        assertEquals(0, data.getIntValue("setStatus"));
        // setStatus takes the ids of both measurement rows, read from quotaIdFirst and
        // quotaIdSecond of the alarm; after the call the alarm's setStatus reads 1 instead of 0.
        JSONArray ids = new JSONArray().fluentAdd(data.getInteger("quotaIdFirst")).fluentAdd(data.getInteger("quotaIdSecond"));
        assertEquals("1", postJson("/api/v1/doctorData/setStatus", json("idList", ids, "setStatus", 1)).getString("code"));
        alarm = postJson("/api/v1/doctorData/listAlarmData", req).getJSONObject("data").getJSONArray("content").getJSONObject(0);
        assertEquals(1, alarm.getJSONObject("chronicData").getIntValue("setStatus"));

        // req keeps doctorId and appCode, so the search runs only within this doctor's patients.
        req.put("searchText", name);
        assertEquals(patientId, postJson("/api/v1/doctorData/selectPatient", req).getJSONArray("data").getJSONObject(0).getString("patientId"));
        // The search text just used comes back as the first entry of the log.
        assertEquals(name, postJson("/api/v1/doctorData/getSelectLog", req).getJSONArray("data").getString(0));
    }

    @Test
    void aDoctorWithoutPatientsHasNoAlarms() throws Exception {
        JSONObject page = postJson("/api/v1/doctorData/listAlarmData", json("doctorId", randomId(), "appCode", APP)).getJSONObject("data");
        assertEquals(0, page.getJSONArray("content").size());
    }
}
