package com.tormeria.health.management.server.followup;

import com.alibaba.fastjson.JSON;
import com.tormeria.health.management.server.listener.SaticScheduleTask;
import com.tormeria.health.management.server.task.FollowupOrderTask;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class FollowupScheduleTest extends FollowupTestSupport {

    @Autowired
    FollowupOrderTask followupOrderTask;

    @Autowired
    SaticScheduleTask saticScheduleTask;

    @Test
    void dailyCheckEndsOrdersWithNothingLeftToPush() throws Exception {
        // done gets a going package order and every detail marked sent; going keeps details that
        // were never marked sent.
        String planId = newPlan("血压随访" + run);
        String done = order(planId, 2), going = order(planId, 2);
        packageOrder(done, 5);
        jdbc.update("update followup_plan_order_detail set send_status = 2 where followup_order_id = ?", done);
        // done ends (status 3) because nothing of it is left to push, while going stays at 2.
        followupOrderTask.regularTimeExport();
        assertEquals(3, row("followup_plan_order", done).get("followup_status"));
        assertEquals(2, row("followup_plan_order", going).get("followup_status"));
        assertTrue(sent("sms").contains(phone), "the patient is told the follow-up ended");
    }

    @Test
    void todaysPushesGoThroughTheDelayedQueueToThePatient() throws Exception {
        String orderId = order(newPlan("血压随访" + run), 2);
        packageOrder(orderId, 5);
        // Binds a WeChat openid to the package order's user, so the mini-program push has an
        // addressee.
        http.postForObject(STANDIN + "/standin/user/wxAuth", JSON.parseObject("{userType:0, userId:'" + userId + "', wxOpenid:'W" + run + "'}"), String.class);
        String formId = orderId + "1";
        // The form falls due one second from now and the article tomorrow, so only the form is
        // sent in this run.
        jdbc.update("update followup_plan_order_detail set send_date_time = now() + interval 1 second where id = ?", formId);
        jdbc.update("update followup_plan_order_detail set send_date_time = now() + interval 1 day where id = ?", orderId + "2");
        followupOrderTask.followupPlanOrderDetailTask();
        // Straight after the task, the form is only queued (status 1), not yet sent.
        assertEquals(1, row("followup_plan_order_detail", formId).get("send_status"));
        for (int i = 0; i < 50 && !(Integer.valueOf(2).equals(row("followup_plan_order_detail", formId).get("send_status"))
                && sent("sms").contains(phone)); i++) {
            Thread.sleep(200);
        }
        assertEquals(2, row("followup_plan_order_detail", formId).get("send_status"));
        // The task queues the article too, but since it is due tomorrow it is still waiting after
        // the poll.
        assertEquals(1, row("followup_plan_order_detail", orderId + "2").get("send_status"));
        assertTrue(sent("sms").contains(phone), "the patient is told by SMS");
        assertTrue(sent("push.smallProgram").contains("W" + run), "and in the mini program");
    }

    @Test
    void imTaskPushesTodaysProvidedItems() throws Exception {
        doctorWithPatient();
        String provideId = "P" + run;
        // A provide record in state 2 with one form detail at status 1, due today at 10:00.
        jdbc.update("insert into followup_plan_provide (id, doctor_id, patient_id, followup_status, status) values (?, ?, ?, 2, 1)",
                provideId, doctorId, patientId);
        jdbc.update("insert into followup_plan_provide_detail (id, followup_provide_id, type, form_name, content, send_status,"
                + " send_date_time, doctor_id, doctor_user_id, patient_id, patient_name) values (?, ?, 1, '血压问卷', '{q:1}', 1, ?, ?, ?, ?, '张三')",
                provideId + "1", provideId, LocalDate.now() + " 10:00", doctorId, doctorUserId, patientId);
        // Ties the patient to a card binding under a fresh user id; System.nanoTime() keeps
        // user_id from repeating between runs.
        jdbc.update("insert into ih_user_center.uc_user_card_bind (user_id, patient_id, patient_name, bind_status) values (?, ?, '张三', 1)",
                String.valueOf(System.nanoTime()), patientId);
        // After the run the detail is sent and the provide record, with nothing left to push,
        // moves to 3.
        saticScheduleTask.configureTasks();
        assertEquals(2, row("followup_plan_provide_detail", provideId + "1").get("send_status"));
        assertEquals(3, row("followup_plan_provide", provideId).get("followup_status"));
        String session = jdbc.queryForObject("select order_id from session_group_user where patient_id = ? limit 1", String.class, patientId);
        String messages = http.getForObject(STANDIN + "/standin/im/session/" + session, String.class);
        assertTrue(messages.contains("血压问卷") && messages.contains("已推送给患者"), messages);
    }
}
