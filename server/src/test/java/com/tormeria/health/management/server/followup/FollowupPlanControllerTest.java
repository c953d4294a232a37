/*
 * Covers the follow-up plan endpoints on top of FollowupTestSupport, whose app, doctor, patient
 * and run value the tests share. The areas are: templates being listed, edited and deleted; the
 * rules that refuse repeats, or changes while orders remain; new-style plans grouped by day and
 * kept among a doctor's common plans; sending a plan to a patient and to a group; counting and
 * listing a doctor's orders; and the payment init calls that store merchant records. Each plan
 * name carries run so names from earlier runs do not clash. Answers go through ok before their
 * data is read, and results are checked in the answers and in table rows read with jdbc.
 */
package com.tormeria.health.management.server.followup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class FollowupPlanControllerTest extends FollowupTestSupport {

    @Test
    void templateIsListedEditedAndDeleted() throws Exception {
        String id = newPlan("血压随访" + run);
        // After the delete below, planCount for app is 0, so app holds no other plan and the new
        // plan is the first item of the page.
        JSONObject listed = ok(getJson(PLAN + "/getFollowupPlanList", "appCode", app)).getJSONObject("data");
        JSONObject item = listed.getJSONObject("followupPlanResVo").getJSONArray("content").getJSONObject(0);
        assertEquals(id, item.getString("id"));
        assertEquals(2, item.getIntValue("planTime"));
        assertEquals(2, item.getJSONArray("followupPlanTypeVoList").size());

        // The edit sends a single entry, and the read-back then has exactly one item, with
        // intervalDay 5.
        JSONObject edit = JSON.parseObject("{followupPlanInfoVoList:[{type:1, intervalDay:5, contentId:8, formName:'复诊问卷', sendTime:'10:00'}]}");
        edit.put("id", id);
        edit.put("name", "血压随访二" + run);
        edit.put("appCode", app);
        ok(postJson(PLAN + "/editFollowupPlus", edit));
        JSONObject info = ok(getJson(PLAN + "/getfollowupPlusInfoById", "id", id)).getJSONObject("data");
        assertEquals("血压随访二" + run, info.getString("name"));
        assertEquals(5, info.getJSONArray("followupPlanInfoVoList").getJSONObject(0).getIntValue("intervalDay"));
        assertEquals(1, info.getJSONArray("followupPlanInfoVoList").size());

        ok(post(PLAN + "/deleteFollowupPlusById", "{id:'" + id + "'}"));
        // planCount drops to 0 once the plan is deleted.
        assertEquals(0, ok(getJson(PLAN + "/getFollowupPlanList", "appCode", app)).getJSONObject("data").getIntValue("planCount"));
    }

    @Test
    void templateRulesRejectRepeatsAndPlansWithUnfinishedOrders() throws Exception {
        String id = newPlan("血压随访" + run);
        // With an empty detail list, the repeated name is the only thing wrong with this request.
        JSONObject again = JSON.parseObject("{followupPlanDetailVoList:[]}");
        again.put("name", "血压随访" + run);
        again.put("appCode", app);
        assertEquals("随访计划名字重复", postJson(PLAN + "/saveFollowupPlus", again).getString("msg"));
        again.put("name", "另一个" + run);
        // Two entries with the same type, day and send time are refused as a repeated send time.
        again.put("followupPlanDetailVoList", JSON.parseArray("[{type:1, intervalDay:1, sendTime:'09:00'}, {type:1, intervalDay:1, sendTime:'09:00'}]"));
        assertEquals("发送时间不能重复", postJson(PLAN + "/saveFollowupPlus", again).getString("msg"));
        // A list request with no appCode is refused.
        assertEquals("平台code不能为空", getJson(PLAN + "/getFollowupPlanList").getString("msg"));

        // After order(id, 2), both the edit and the delete are refused with the unfinished-order
        // messages.
        order(id, 2);
        JSONObject edit = JSON.parseObject("{followupPlanInfoVoList:[]}");
        edit.put("id", id);
        assertEquals("随访计划有未完成订单,不可修改", postJson(PLAN + "/editFollowupPlus", edit).getString("msg"));
        assertEquals("随访计划有未完成订单,不可删除", post(PLAN + "/deleteFollowupPlusById", "{id:'" + id + "'}").getString("msg"));

        String sold = newPlan("随访包" + run);
        // A service-package order with order_status 5, whose service row (category 2, status 1)
        // points at the second plan, blocks that plan's delete. The max(id) subquery picks the
        // order just inserted as long as no other insert came in between.
        jdbc.update("insert into servicepkg_order (app_code, order_status) values (?, 5)", app);
        jdbc.update("insert into servicepkg_order_service_info (servicepkg_order_id, service_category_type, followup_plan_id, status)"
                + " values ((select max(id) from servicepkg_order), 2, ?, 1)", sold);
        assertEquals("服务包有未完成服务,不可删除", post(PLAN + "/deleteFollowupPlusById", "{id:'" + sold + "'}").getString("msg"));
        // The refused delete leaves the plan's status at 1.
        assertEquals(1, row("followup_plan", sold).get("status"));
    }

    @Test
    void newStylePlanIsGroupedByDayAndKeptAmongTheDoctorsCommonOnes() throws Exception {
        // Two send days, day 3 listed before day 0, with three tasks in all; the detail endpoints
        // return them as two days, ordered from day 0.
        JSONObject plan = JSON.parseObject("{doctorName:'王医生', followupPlanSendVos:["
                + "{intervalDay:3, followupPlanDetailVos:[{type:2, articleId:'12', contentName:'运动'}]},"
                + "{intervalDay:0, followupPlanDetailVos:[{type:1, contentId:7, formName:'问卷'}, {type:2, articleId:'11', contentName:'饮食'}]}]}");
        plan.put("name", "新版随访" + run);
        plan.put("appCode", app);
        plan.put("doctorId", doctorId);
        String id = ok(postJson(PLAN + "/saveNewFollowup", plan)).getJSONObject("data").getString("id");
        JSONObject query = new JSONObject();
        query.put("followupPlanId", id);
        query.put("appCode", app);
        query.put("doctorId", doctorId);

        JSONArray days = ok(postJson(PLAN + "/getNewFollowupPlanDetail", query)).getJSONObject("data").getJSONArray("taskDayListDTOS");
        assertEquals(2, days.size());
        JSONArray tasks = ok(postJson(PLAN + "/getFollowupPlanDetail", query)).getJSONObject("data").getJSONArray("taskListDTO");
        // Day 0 comes first although it was sent second; 运动 from day 3 lands at index 2, after the
        // two day-0 tasks.
        assertEquals("0", tasks.getJSONObject(0).getString("days"));
        assertEquals("运动", tasks.getJSONObject(2).getString("contentName"));

        // Saving with a doctorId puts the plan among that doctor's common plans, with usedStatus 1
        // and num 1.
        JSONObject common = ok(postJson(PLAN + "/getNewFollowupPlanStatistics", query)).getJSONObject("data").getJSONArray("content").getJSONObject(0);
        assertEquals(1, common.getIntValue("usedStatus"));
        assertEquals(1, common.getIntValue("num"));
        JSONObject extend = new JSONObject();
        // The key is spelled follewupPlanId, which is the name the endpoint checks for. status 2
        // takes the plan out, which turns usedStatus to 2 and num to 0.
        extend.put("follewupPlanId", id);
        extend.put("doctorId", doctorId);
        extend.put("status", 2);
        ok(postJson(PLAN + "/addOrCancelFollowupExtend", extend));
        common = ok(postJson(PLAN + "/getNewFollowupPlanStatistics", query)).getJSONObject("data").getJSONArray("content").getJSONObject(0);
        assertEquals(2, common.getIntValue("usedStatus"));
        assertEquals(0, common.getIntValue("num"));
        assertEquals("新版随访" + run, ok(postJson(PLAN + "/getFollowupPlanStatistics", query)).getJSONArray("data")
                .getJSONObject(0).getString("follewupPlanName"));
        // Without the plan id the call is refused.
        assertEquals("随访计划id不能为空", post(PLAN + "/addOrCancelFollowupExtend", "{doctorId:'1', status:1}").getString("msg"));
    }

    @Test
    void planIsSentToAPatientAndToAGroup() throws Exception {
        // The group id that doctorWithPatient returns is expected back first from
        // getDocRelationGroupList below.
        String groupId = doctorWithPatient();
        String planId = newPlan("血压随访" + run);
        JSONObject who = new JSONObject();
        who.put("doctorId", doctorId);
        who.put("appCode", app);
        // 张 is only part of a name, and it still finds the patient 张三.
        who.put("patientName", "张");
        assertEquals(patientId, ok(postJson(PLAN + "/getPatientByDoctorId", who)).getJSONArray("data").getJSONObject(0).getString("patientId"));
        assertEquals(groupId, ok(postJson(PLAN + "/getDocRelationGroupList", who)).getJSONArray("data").getJSONObject(0).getString("id"));

        JSONObject send = new JSONObject();
        send.put("doctorId", doctorId);
        send.put("doctorUserId", doctorUserId);
        send.put("followupPlanId", planId);
        send.put("follewupPlanName", "血压随访");
        send.put("appCode", app);
        send.put("patientIds", new JSONArray().fluentAdd(patientId));
        // The same plan is sent twice, once to the patient directly and once to the group holding
        // him, which gives the two provided orders listed below.
        assertEquals("success", ok(postJson(PLAN + "/saveFollowupPlanOrderByPatient", send)).getString("data"));
        send.put("patientGroupId", groupId);
        assertEquals("success", ok(postJson(PLAN + "/saveFollowupPlanOrderByGroup", send)).getString("data"));

        JSONObject list = new JSONObject();
        list.put("doctorId", doctorId);
        JSONArray provided = ok(postJson(ORDER + "/getNewFollowupPlanDoctorList", list)).getJSONObject("data").getJSONArray("content");
        assertEquals(2, provided.size());
        assertEquals("张三", provided.getJSONObject(0).getString("patientName"));
        assertEquals("M", provided.getJSONObject(0).getString("gender"));
        // With source 2, num counts 2, one for each sending.
        JSONObject stats = JSON.parseObject("{source:2}");
        stats.put("appCode", app);
        stats.put("doctorId", doctorId);
        assertEquals(2, ok(postJson(PLAN + "/getNewFollowupPlanStatistics", stats)).getJSONObject("data").getJSONArray("content")
                .getJSONObject(0).getIntValue("num"));

        // The second provided order is opened; it has two content items, one of them the form.
        String provideId = provided.getJSONObject(1).getString("id");
        JSONObject detail = ok(getJson(DETAIL + "/getFollowupPlanProvideListDetail", "id", provideId)).getJSONObject("data");
        assertEquals("王医生", detail.getJSONObject("followupPlanOrderDetailInfo").getString("doctorName"));
        assertEquals(2, detail.getJSONArray("followupPlanContentList").size());
        // The form item (type 1) of that order is the row whose content value is then set and read
        // back.
        String formId = jdbc.queryForObject("select id from followup_plan_provide_detail where followup_provide_id = ? and type = 1",
                String.class, provideId);
        JSONObject value = JSON.parseObject("{contentValue:'{q:120}'}");
        value.put("id", formId);
        ok(postJson(PLAN + "/updateContentValue", value));
        // The contentValue text is stored and returned unchanged.
        assertEquals("{q:120}", ok(getJson(PLAN + "/getFollowupContent", "id", formId)).getJSONObject("data").getString("contentValue"));
    }

    @Test
    void doctorsOrdersAreCountedAndListed() throws Exception {
        doctorWithPatient();
        String planId = newPlan("血压随访" + run);
        // One order for each status from 1 to 4; the counts below report four distributed, one of
        // them closed.
        for (int status = 1; status <= 4; status++) {
            order(planId, status);
        }
        JSONObject doctor = new JSONObject();
        doctor.put("doctorId", doctorId);
        JSONObject counts = ok(postJson(PLAN + "/getFollowupPlanOrderStatistics", doctor)).getJSONObject("data");
        assertEquals(4, counts.getIntValue("totalDistribution"));
        assertEquals(1, counts.getIntValue("closed"));
        assertEquals(4, counts.getJSONArray("hospitalFollowupPlanDTOS").size());

        // pageNum and pageSize are sent as strings; search 张 matches the patient's name.
        JSONObject toStart = JSON.parseObject("{pageNum:'1', pageSize:'10', search:'张'}");
        toStart.put("doctorId", doctorId);
        JSONObject first = ok(postJson(PLAN + "/getFollowupPlanOrderToStartStatistics", toStart)).getJSONArray("data").getJSONObject(0);
        assertEquals("M", first.getString("gender"));
        // Adding patientId narrows the result to one row.
        toStart.put("patientId", patientId);
        assertEquals(1, ok(postJson(PLAN + "/getFollowupPlanOrderToStartStatistics", toStart)).getJSONArray("data").size());

        JSONObject record = new JSONObject();
        record.put("doctorId", doctorId);
        record.put("follewupPlanId", planId);
        record.put("appCode", app);
        // Each of the four orders appears as a patient row, and the first is marked follow.
        JSONArray patients = ok(postJson(PLAN + "/getDistributionRecord", record)).getJSONObject("data").getJSONArray("distributionRecordPatientDTOList");
        assertEquals(4, patients.size());
        assertTrue(patients.getJSONObject(0).getBooleanValue("follow"));
        // For this plan the order list gives two tasks.
        assertEquals(2, ok(postJson(PLAN + "/getFollowupPlanOrderLists", record)).getJSONObject("data").getJSONArray("taskListDTO").size());
    }

    @Test
    void paymentInitSyncStoresTheMerchantRecords() throws Exception {
        // HealthpayInitSyn leaves exactly one inquiry_mch_code row for app.
        ok(post(PLAN + "/HealthpayInitSyn", "{appCode:'" + app + "', hospitalId:'H1'}"));
        assertEquals(1, jdbc.queryForObject("select count(*) from inquiry_mch_code where app_code = ?", Integer.class, app));
        // HealthpayInitSyncriliz stores merchant_seq M1 in service_merchant_config, with
        // biz_sys_seq JKGL filled in although it was not sent.
        ok(post(PLAN + "/HealthpayInitSyncriliz", "{appCode:'" + app + "', organId:'H1', merchantSeq:'M1'}"));
        assertEquals("M1", jdbc.queryForObject("select merchant_seq from service_merchant_config where app_code = ?", String.class, app));
        assertEquals("JKGL", jdbc.queryForObject("select biz_sys_seq from service_merchant_config where app_code = ?", String.class, app));
    }
}
