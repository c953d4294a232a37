/*
 * Exercises the offline service appointment endpoints under OFFLINE with app code APP, using the
 * inherited helpers and fields of OfflineTestSupport. It covers several flows: booking against
 * capacity-limited schedules, doctor assignment, the start, picture and end serving flow, and the
 * manager views with masked contact data. It also covers rescheduling and cancellation limits, a
 * booking that must wait on a locked schedule row, and input validation. The assertions show that
 * schedule(d, p, n) makes a slot d days ahead, morning for p = 1 and afternoon for p = 2, with n
 * places. available reads a slot's free places and used reads how many appointments a service
 * order has consumed.
 */
package com.tormeria.health.management.server.offline;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.sql.Connection;
import java.time.LocalDate;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.springframework.web.client.RestTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

class OfflineServiceOrderControllerTest extends OfflineTestSupport {

    @Test
    void appointmentIsMadeServedAndSeenByDoctorAndManager() throws Exception {
        long serviceOrderId = newServiceOrder();
        // Capacity 2, so one booking should leave 1 place, as asserted below.
        long am = schedule(3, 1, 2);
        JSONObject made = appoint(serviceOrderId, am);
        long id = made.getLongValue("id");
        String date = LocalDate.now().plusDays(3).toString();
        assertEquals(date, made.getString("appointmentDate"));
        assertEquals("08:00-12:00", made.getString("appointmentTime"));
        assertEquals(1, available(am));
        assertEquals(1, used(serviceOrderId));
        // Booking should have produced an outgoing SMS to the patient's phone; the raw log is
        // passed as the failure message to show what was sent.
        String sms = new RestTemplate().getForObject("http://localhost:18090/standin/sent/sms", String.class);
        assertTrue(JSON.parseArray(sms).stream().anyMatch(m -> phone.equals(((JSONObject) m).getString("phone"))), sms);

        assertEquals("1", postJson(OFFLINE + "/addDoctorForOfflineService", new JSONObject().fluentPut("offlineServiceOrderId", id)
                .fluentPut("doctorId", doctorId).fluentPut("doctorName", "王护士").fluentPut("appCode", APP)).getString("code"));
        // The doctor's list for the booked date must contain exactly this appointment once the
        // doctor is attached.
        JSONArray list = getJson(OFFLINE + "/getDoctorOfflineServiceList", "doctorId", doctorId, "appointmentDate", date, "appCode", APP).getJSONArray("data");
        assertEquals(1, list.size());
        assertEquals("本人", list.getJSONObject(0).getString("relation"));
        assertEquals("1", list.getJSONObject(0).getString("patientSex"));
        // The month listing returns only the dates that carry appointments, here a JSON array
        // holding just the booked date.
        assertEquals("[\"" + date + "\"]", getJson(OFFLINE + "/getDoctorOfflineServiceOrderDateThisListMonth", "doctorId", doctorId,
                "appCode", APP, "appointmentYearMonth", date.substring(0, 7)).getString("data"));

        JSONObject start = new JSONObject().fluentPut("offlineServiceOrderId", id).fluentPut("doctorId", doctorId).fluentPut("doctorName", "王护士");
        assertEquals("1", postJson(OFFLINE + "/startOfflineService", start).getString("code"));
        // Starting twice is refused because start moves the order out of its pending state.
        assertEquals("此订单不是待服务状态，无法修改", postJson(OFFLINE + "/startOfflineService", start).getString("msg"));
        // Two pictures are saved and one is deleted by url, so the detail's url should show only
        // the remaining b.png.
        for (String url : new String[]{"http://img/a.png", "http://img/b.png"}) {
            postJson(OFFLINE + "/saveOfflineServicePictureRecord", new JSONObject().fluentPut("offlineServiceOrderId", id).fluentPut("url", url));
        }
        postJson(OFFLINE + "/deleteOfflineServicePictureRecord", new JSONObject().fluentPut("offlineServiceOrderId", id).fluentPut("url", "http://img/a.png"));
        JSONObject end = new JSONObject().fluentPut("offlineServiceOrderId", id).fluentPut("nursingSummary", "血压平稳");
        assertEquals("1", postJson(OFFLINE + "/endOfflineService", end).getString("code"));
        // Ending is allowed only from the in-service state, so a repeat end is refused.
        assertEquals("此订单不是服务中状态，无法修改", postJson(OFFLINE + "/endOfflineService", end).getString("msg"));

        JSONObject detail = getJson(OFFLINE + "/getDoctorOfflineServiceOrderDetail", "offlineServiceOrderId", "" + id).getJSONObject("data");
        // After end the appointment status reads 3, and the summary and end time are stored.
        assertEquals(3, detail.getIntValue("appointmentStatus"));
        assertEquals("http://img/b.png", detail.getString("url"));
        assertEquals("血压平稳", detail.getString("nursingSummary"));
        assertNotNull(detail.get("serviceEndTime"));
        JSONObject counts = getJson(OFFLINE + "/getDoctorOfflineServiceOrderNo", "doctorId", doctorId, "appCode", APP).getJSONObject("data");
        assertEquals("0", counts.getString("pendingOrderCount"));
        // The counts come back as strings. The one completed order falls in the current month
        // because it was ended just now.
        assertEquals("1", counts.getString("completedOrderCount"));
        assertEquals("1", counts.getString("currentMonthCompletedOrderCount"));

        // Appending run to the patient name narrows the search to this run's order, so total is 1.
        JSONObject mgr = getJson(OFFLINE + "/getPageMgrOfflineServiceOrderList", "pageNum", "1", "pageSize", "10", "appCode", APP,
                "searchParam", "李四" + run).getJSONObject("data");
        JSONObject row = mgr.getJSONObject("pageResult").getJSONArray("content").getJSONObject(0);
        assertEquals(1, mgr.getJSONObject("pageResult").getIntValue("total"));
        assertEquals("王护士", row.getString("doctorNames"));
        // The masking keeps the first three digits and everything from index 7, so for example
        // 13800000000 is shown as 138****0000.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), row.getString("patientPhone"));

        JSONObject byId = getJson(OFFLINE + "/getOfflineServiceOrderDetailById", "id", "" + id).getJSONObject("data");
        assertEquals("110101*********237", byId.getString("patientIdCard"));
        JSONArray doctors = byId.getJSONArray("offlineServiceOrderDoctorRelationVoList");
        assertEquals(1, doctors.size());
        // Removing the doctor relation by its row id empties the relation list returned by the
        // detail.
        assertEquals("1", postJson(OFFLINE + "/deleteOfflineServiceDoctorById", new JSONObject().fluentPut("id", doctors.getJSONObject(0).getLong("id"))).getString("code"));
        assertEquals(0, getJson(OFFLINE + "/getOfflineServiceOrderDetailById", "id", "" + id).getJSONObject("data")
                .getJSONArray("offlineServiceOrderDoctorRelationVoList").size());
    }

    @Test
    void appointmentIsChangedTwiceThenOnlyTheManagerCancels() throws Exception {
        long serviceOrderId = newServiceOrder();
        // am is a morning slot with 2 places 3 days ahead, pm an afternoon slot with 1 place 4
        // days ahead, and full has 0 places 5 days ahead.
        long am = schedule(3, 1, 2), pm = schedule(4, 2, 1), full = schedule(5, 1, 0);
        long id = appoint(serviceOrderId, am).getLongValue("id");
        // Moving to a full slot is refused and changes nothing: am still has 1 place taken and
        // full stays at 0.
        assertEquals("排班已约满", postJson(OFFLINE + "/changeAboutOfflineServiceOrder", new JSONObject().fluentPut("id", id).fluentPut("scheduleId", full)).getString("msg"));
        assertEquals(1, available(am));
        assertEquals(0, available(full));

        // A successful change frees the old place (am back to 2) and takes the new one (pm to 0).
        JSONObject changed = postJson(OFFLINE + "/changeAboutOfflineServiceOrder", new JSONObject().fluentPut("id", id).fluentPut("scheduleId", pm)).getJSONObject("data");
        assertEquals("14:00-17:00", changed.getString("appointmentTime"));
        assertEquals(LocalDate.now().plusDays(4).toString(), changed.getString("appointmentDate"));
        assertEquals(2, available(am));
        assertEquals(0, available(pm));
        // This second change counts toward the limit, and am drops to 1 again.
        postJson(OFFLINE + "/changeAboutOfflineServiceOrder", new JSONObject().fluentPut("id", id).fluentPut("scheduleId", am));
        assertEquals(1, available(am));

        String refused = "服务前一天12点后或改约2次后，无法进行改约及取消预约";
        // After two changes, both a further change and a patient cancellation are refused with the
        // same message.
        assertEquals(refused, postJson(OFFLINE + "/changeAboutOfflineServiceOrder", new JSONObject().fluentPut("id", id).fluentPut("scheduleId", pm)).getString("msg"));
        assertEquals(refused, call(post(OFFLINE + "/cancelOfflineServiceOrder").param("id", "" + id)).getString("msg"));
        // The manager cancellation ignores that limit. It sets status 4, frees the place and gives
        // the service order's use back.
        assertEquals("1", call(post(OFFLINE + "/cancelMgrOfflineServiceOrder").param("id", "" + id)).getString("code"));
        assertEquals(4, jdbc.queryForObject("SELECT appointment_status FROM offline_service_order WHERE id = ?", Integer.class, id));
        assertEquals(2, available(am));
        assertEquals(0, used(serviceOrderId));
        // Cancelling an already cancelled order returns code 0 without freeing the place or the
        // use a second time.
        assertEquals("0", call(post(OFFLINE + "/cancelMgrOfflineServiceOrder").param("id", "" + id)).getString("code"));
        assertEquals(2, available(am));
        assertEquals(0, used(serviceOrderId));
    }

    @Test
    void aBookingWaitsForAnotherThatHoldsTheLastPlace() throws Exception {
        long serviceOrderId = newServiceOrder();
        long last = schedule(3, 1, 1);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // A second connection with autocommit off takes a FOR UPDATE lock on the last free place,
        // so the booking thread must block on that row.
        try (Connection other = jdbc.getDataSource().getConnection()) {
            other.setAutoCommit(false);
            other.createStatement().executeQuery("SELECT * FROM servicepkg_service_schedule WHERE id = " + last + " FOR UPDATE");
            Future<JSONObject> booking = executor.submit(() -> postJson(OFFLINE + "/createPatientAppointment",
                    new JSONObject().fluentPut("serviceOrderId", serviceOrderId).fluentPut("scheduleId", last)));
            // until the booking waits on the schedule's row
            for (int i = 0; i < 100 && jdbc.queryForObject("SELECT COUNT(*) FROM information_schema.PROCESSLIST"
                    + " WHERE ID <> CONNECTION_ID() AND INFO LIKE '%servicepkg_service_schedule%'", Integer.class) == 0; i++) {
                Thread.sleep(50);
            }
            // Filling the slot and committing releases the lock, so the waiting booking should
            // read 0 places and be refused instead of overbooking.
            other.createStatement().executeUpdate("UPDATE servicepkg_service_schedule SET available_count = 0 WHERE id = " + last);
            other.commit();
            assertEquals("排班已约满", booking.get(10, TimeUnit.SECONDS).getString("msg"));
        } finally {
            // Shutting down in finally stops the executor thread even when the booking times out
            // or an assertion fails.
            executor.shutdown();
        }
        // The refused booking must leave neither a place nor a use consumed.
        assertEquals(0, available(last));
        assertEquals(0, used(serviceOrderId));
    }

    @Test
    void patientCancelsInTimeButNotOnTheDay() throws Exception {
        long serviceOrderId = newServiceOrder();
        // later has 1 place 3 days ahead, and today has 1 afternoon place on the current day.
        long later = schedule(3, 1, 1), today = schedule(0, 2, 1);
        long id = appoint(serviceOrderId, later).getLongValue("id");
        // Cancelling days ahead succeeds and gives back both the place and the use.
        assertEquals("1", call(post(OFFLINE + "/cancelOfflineServiceOrder").param("id", "" + id)).getString("code"));
        assertEquals(1, available(later));
        assertEquals(0, used(serviceOrderId));
        // A repeat cancellation returns code 0 and does not release anything twice.
        assertEquals("0", call(post(OFFLINE + "/cancelOfflineServiceOrder").param("id", "" + id)).getString("code"));
        assertEquals(1, available(later));
        assertEquals(0, used(serviceOrderId));

        long sameDay = appoint(serviceOrderId, today).getLongValue("id");
        // The same-day slot had one place, so a second booking of it is refused and the use count
        // stays at 1.
        assertEquals("排班已约满", postJson(OFFLINE + "/createPatientAppointment", new JSONObject().fluentPut("serviceOrderId", serviceOrderId)
                .fluentPut("scheduleId", today)).getString("msg"));
        assertEquals(1, used(serviceOrderId));
        // The patient's same-day cancellation is refused, and the detail reports cancelOrderStatus
        // 1 for that order.
        assertEquals("0", call(post(OFFLINE + "/cancelOfflineServiceOrder").param("id", "" + sameDay)).getString("code"));
        assertEquals(1, getJson(OFFLINE + "/getOfflineServiceOrderDetailById", "id", "" + sameDay).getJSONObject("data").getIntValue("cancelOrderStatus"));
    }

    @Test
    void badRequestsAndUnknownOrdersAreRefused() throws Exception {
        // Missing doctorId, appCode or order id each yield their own message key, checked on both
        // GET and POST endpoints.
        assertEquals("DOCTOR_ID_CANNOT_BE_EMPTY", getJson(OFFLINE + "/getDoctorOfflineServiceList", "appointmentDate", "2024-01-01", "appCode", APP).getString("msg"));
        assertEquals("APPCODE_CANNOT_BE_EMPTY", getJson(OFFLINE + "/getDoctorOfflineServiceOrderNo", "doctorId", doctorId).getString("msg"));
        assertEquals("OFFLINE_SERVICE_ORDER_ID_CANNOT_BE_EMPTY", postJson(OFFLINE + "/saveOfflineServicePictureRecord", "{\"url\":\"x\"}").getString("msg"));
        // An id of -1 matches no order, and both the lookup and the start flow report an empty
        // order query.
        assertEquals("线下服务订单查询为空", getJson(OFFLINE + "/getOfflineServiceOrderDetailById", "id", "-1").getString("msg"));
        assertEquals("线下服务订单查询为空", postJson(OFFLINE + "/startOfflineService", "{\"offlineServiceOrderId\":-1}").getString("msg"));
        // With no orders for this doctor, pendingOrderCount is absent (null) rather than "0",
        // unlike the counts after a completed service.
        assertNull(getJson(OFFLINE + "/getDoctorOfflineServiceOrderNo", "doctorId", doctorId, "appCode", APP).getJSONObject("data").get("pendingOrderCount"));
        assertEquals(0, getJson(OFFLINE + "/getDoctorOfflineServiceList", "doctorId", doctorId, "appointmentDate", "2024-01-01", "appCode", APP).getJSONArray("data").size());
    }
}
