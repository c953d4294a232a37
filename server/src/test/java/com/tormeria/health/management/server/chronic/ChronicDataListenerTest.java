package com.tormeria.health.management.server.chronic;

import cn.hutool.http.HttpUtil;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertTrue;

class ChronicDataListenerTest extends ChronicTestSupport {

    private static boolean pushedTo(String deviceNumber) {
        return HttpUtil.get("http://localhost:18090/standin/sent/push.umAndroid").contains("\"deviceTokens\":\"" + deviceNumber + "\"");
    }

    @Test
    void anAlarmingUploadIsPushedToThePatientsDoctorsAndroidApp() throws Exception {
        String doctorUserId = randomId();
        String patientId = randomId();
        doctorWithPatient(randomId(), doctorUserId, patientId, "患者" + patientId);
        String device = "android-" + doctorUserId;
        standIn("/standin/user/device", json("userId", doctorUserId, "userType", 1, "deviceType", "DOCTOR_ANDROID", "deviceNumber", device));

        // 150 is over the 收缩压 upper limit of 140 set in ChronicTestSupport, which makes this
        // upload an alarming one.
        upload(patientId, "患者" + patientId, "150", "80");
        // Checks every 200 ms for up to 10 000 ms; if nothing arrives, the final assert reports
        // the failure.
        long until = System.currentTimeMillis() + 10_000;
        while (!pushedTo(device) && System.currentTimeMillis() < until) {
            Thread.sleep(200);
        }
        assertTrue(pushedTo(device));
    }
}
