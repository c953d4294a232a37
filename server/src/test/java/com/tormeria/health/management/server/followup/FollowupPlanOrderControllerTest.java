/*
 * Drives the follow-up order endpoints end to end against a running server. The shared helpers
 * save a plan template over HTTP and insert orders and service-package orders straight into the
 * tables, and results are read back over HTTP and JDBC. One test reads a single order through the
 * admin list, the doctor's list and detail, and the patient's detail. The other checks that a
 * doctor can start only an order whose package order has status 5, and that starting it schedules
 * the pushes and texts the patient.
 */
package com.tormeria.health.management.server.followup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class FollowupPlanOrderControllerTest extends FollowupTestSupport {

    @Test
    void ordersAreListedForTheAdminTheDoctorAndThePatient() throws Exception {
        // The order is written with status 2, which the totals below count under onTotal and not
        // finishTotal; the search term matches the patient name that order() always writes.
        String orderId = order(newPlan("血压随访" + run), 2);
        JSONObject list = ok(getJson(ORDER + "/getFollowupPlanOrderList", "appCode", app, "search", "张三")).getJSONObject("data");
        JSONObject first = list.getJSONObject("followupPlanOrderListResPageResult").getJSONArray("content").getJSONObject(0);
        assertEquals(orderId, first.getString("id"));
        assertEquals("M", first.getString("gender"));
        assertEquals(1, list.getJSONObject("followupPlanOrderListTotal").getIntValue("onTotal"));
        assertEquals(0, list.getJSONObject("followupPlanOrderListTotal").getIntValue("finishTotal"));

        JSONObject doctor = new JSONObject();
        doctor.put("doctorId", doctorId);
        assertEquals(1, ok(postJson(ORDER + "/getFollowupPlanDoctorList", doctor)).getJSONObject("data").getIntValue("total"));
        JSONObject id = new JSONObject();
        id.put("id", orderId);
        JSONArray contents = ok(postJson(ORDER + "/getFollowupPlanDoctorListDetail", id)).getJSONObject("data").getJSONArray("followupPlanContentVoList");
        assertEquals(2, contents.size());
        // Index 1 is the article that newPlan puts at intervalDay 2, so the contents come back in
        // plan order.
        assertEquals(2, contents.getJSONObject(1).getIntValue("intervalDay"));
        assertEquals("张三", ok(postJson(ORDER + "/getPatientFollowupPlanDetail", id)).getJSONObject("data").getString("patientName"));
        // Called with no appCode at all, the list answers with its refusal message instead of
        // data.
        assertEquals("平台code不能为空", getJson(ORDER + "/getFollowupPlanOrderList").getString("msg"));
    }

    @Test
    void doctorStartsTheFollowupOfAGoingPackageOrder() throws Exception {
        String planId = newPlan("血压随访" + run);
        // Three orders of one plan: the first gets a package order in status 5, the second one in
        // status 2, and the third none, so each refusal path below is reached.
        String waiting = order(planId, 1), unpaid = order(planId, 1), orphan = order(planId, 1);
        packageOrder(waiting, 5);
        packageOrder(unpaid, 2);
        assertEquals("没有查到该订单健康管理订单详情", post(ORDER + "/updateFollowupPlanOrder", "{id:'" + orphan + "'}").getString("msg"));
        assertEquals("需要审核通过该健康管理订单", post(ORDER + "/updateFollowupPlanOrder", "{id:'" + unpaid + "'}").getString("msg"));

        ok(post(ORDER + "/updateFollowupPlanOrder", "{id:'" + waiting + "'}"));
        assertEquals(2, row("followup_plan_order", waiting).get("followup_status"));
        List<String> times = jdbc.queryForList("select date_format(send_date_time, '%Y-%m-%d %H:%i') from followup_plan_order_detail"
                + " where followup_order_id = ? order by send_date_time", String.class, waiting);
        // Each send time is today plus the detail's intervalDay, at its 09:00 sendTime: day 0
        // gives today 09:00 and day 2 gives today plus two days at 09:00.
        assertEquals(LocalDate.now() + " 09:00", times.get(0));
        assertEquals(LocalDate.now().plusDays(2) + " 09:00", times.get(1));
        // A second start is refused because followup_status is now 2, no longer the waiting value
        // 1.
        assertEquals("该随访订单状态不是待开始的状态，无法更新随访状态",
                post(ORDER + "/updateFollowupPlanOrder", "{id:'" + waiting + "'}").getString("msg"));
        Thread.sleep(1000);
        assertTrue(sent("sms").contains(phone), "the patient is told by SMS");
    }
}
