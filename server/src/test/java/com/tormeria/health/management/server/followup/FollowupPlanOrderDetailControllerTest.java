package com.tormeria.health.management.server.followup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class FollowupPlanOrderDetailControllerTest extends FollowupTestSupport {

    @Test
    void orderDetailShowsThePlanAndThePushedProgress() throws Exception {
        String orderId = order(newPlan("血压随访" + run), 2);
        // order() builds each detail id as orderId plus its type, so orderId+"1" is the form.
        // Marking it sent makes it the only pushed entry, which the list of size 1 below counts.
        jdbc.update("update followup_plan_order_detail set send_status = 2, send_date_time = now() where id = ?", orderId + "1");
        JSONObject detail = ok(getJson(DETAIL + "/getFollowupPlanOrderListDetail", "id", orderId)).getJSONObject("data");
        assertEquals("张三", detail.getJSONObject("followupPlanOrderDetailInfo").getString("patientName"));
        assertEquals(2, detail.getJSONArray("followupPlanContentList").size());
        assertEquals(1, detail.getJSONArray("followupPlanOrderDetailEntityList").size());
        assertEquals("血压问卷", ok(getJson(DETAIL + "/getOrderListFollowupDetail", "id", orderId)).getJSONArray("data")
                .getJSONObject(0).getString("formName"));
        assertEquals("{q:1}", ok(getJson(DETAIL + "/getFollowupContent", "id", orderId + "1")).getJSONObject("data").getString("content"));
    }

    @Test
    void submittedFormIsKeptAndTheDoctorIsTold() throws Exception {
        doctorWithPatient();
        // Registers a doctor-app Android device under the doctor's user id, so the Android push
        // has a device number to address.
        http.postForObject(STANDIN + "/standin/user/device", JSON.parseObject("{userId:'" + doctorUserId + "', userType:1, deviceType:'DOCTOR_ANDROID', deviceNumber:'T" + run + "'}"), String.class);
        String orderId = order(newPlan("血压随访" + run), 2);
        String formId = orderId + "1";
        // The form is put in the sent state (2) first, as a pushed form would be before a patient
        // answers it.
        jdbc.update("update followup_plan_order_detail set send_status = 2 where id = ?", formId);
        ok(post(DETAIL + "/updateContentValue", "{id:'" + formId + "', contentValue:'{q:130}', contentValueWeb:'130'}"));
        assertEquals("{q:130}", row("followup_plan_order_detail", formId).get("content_value"));
        Thread.sleep(1000);
        assertTrue(sent("push.qw").contains(doctorId), "the doctor is told on WeCom");
        assertTrue(sent("push.umAndroid").contains("T" + run), "and on the Android app");

        // Only checks that the test endpoint answers with success for this form id.
        ok(getJson(DETAIL + "/test", "followupPlanOrderDetailId", formId));
    }
}
