/*
 * Schedules a package's offline service and checks the manager week view at each step. The steps
 * are setting work times, saving morning and afternoon slots for next Monday, booking one
 * appointment by direct inserts, updating one slot in place and clearing both. The schedule helper
 * fetches a week view, and mondaySlots takes its first day, which must be Monday, and returns that
 * day's slots with morning first.
 */
package com.tormeria.health.management.server.servicepkg;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import java.time.DayOfWeek;
import java.time.LocalDate;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ServicepkgServiceScheduleControllerTest extends ServicepkgTestSupport {

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void offlineServiceIsScheduledBookedAndCleared() throws Exception {
        long pkgId = createPkg("排班-" + tag);
        JSONObject times = new JSONObject().fluentPut("servicepkgId", pkgId).fluentPut("amWorkTime", "08:00-12:00").fluentPut("pmWorkTime", "13:00-17:00");
        // Work times are stored per package and come back in the week view along with the offline
        // service's id.
        assertEquals("1", postJson("/api/v1/servicepkgService/updateOfflineServiceWorkTime", times).getString("code"));
        JSONObject week = schedule(pkgId, 1);
        assertEquals("13:00-17:00", week.getString("pmWorkTime"));
        long serviceId = week.getLongValue("servicepkgServiceId");
        // Week 1 covers all seven days of the week that the slots below fall in.
        assertEquals(7, week.getJSONArray("mgrOfflineServiceScheduleDateVoList").size());

        // Moves a week ahead, then to that ISO week's Monday: from Wednesday the 10th, plusWeeks
        // gives Wednesday the 17th and then Monday the 15th. From Sunday the 14th it gives Sunday
        // the 21st and then Monday the 15th.
        String monday = LocalDate.now().plusWeeks(1).with(DayOfWeek.MONDAY).toString();
        JSONArray slots = new JSONArray()
                .fluentAdd(new JSONObject().fluentPut("servicepkgServiceId", serviceId).fluentPut("scheduleDate", monday).fluentPut("timeRangeType", 1).fluentPut("availableCount", 5))
                .fluentAdd(new JSONObject().fluentPut("servicepkgServiceId", serviceId).fluentPut("scheduleDate", monday).fluentPut("timeRangeType", 2).fluentPut("availableCount", 3));
        // Morning (timeRangeType 1) gets 5 places and afternoon (2) gets 3.
        assertEquals("1", postJson("/api/v1/servicepkgServiceSchedule/saveServicepkgServiceSchedule", slots).getString("code"));

        // one appointment for the Monday morning, made through an order's copy of the offline service
        jdbc.update("INSERT INTO servicepkg_order_service_info (servicepkg_service_id, service_category_type) VALUES (?, 5)", serviceId);
        Long serviceOrderId = jdbc.queryForObject("SELECT MAX(id) FROM servicepkg_order_service_info WHERE servicepkg_service_id = ?", Long.class, serviceId);
        // appointment_date and time_range_type 1 tie this appointment to the Monday morning slot.
        jdbc.update("INSERT INTO offline_service_order (servicepkg_service_order_id, appointment_date, time_range_type) VALUES (?, ?, 1)", serviceOrderId, monday);

        JSONArray mondaySlots = mondaySlots(pkgId);
        // Available stays 5 beside the appointment count of 1, so booking does not lower the
        // stored count.
        assertEquals(5, mondaySlots.getJSONObject(0).getIntValue("availableAccount"));
        assertEquals(1, mondaySlots.getJSONObject(0).getIntValue("appointmentCount"));
        assertEquals(3, mondaySlots.getJSONObject(1).getIntValue("availableAccount"));

        long amId = mondaySlots.getJSONObject(0).getLongValue("servicepkgServiceScheduleId");
        long pmId = mondaySlots.getJSONObject(1).getLongValue("servicepkgServiceScheduleId");
        // Sending the slot with its servicepkgServiceScheduleId updates that row in place;
        // fluentPut also changes the object held in slots.
        postJson("/api/v1/servicepkgServiceSchedule/saveServicepkgServiceSchedule", new JSONArray().fluentAdd(
                slots.getJSONObject(0).fluentPut("servicepkgServiceScheduleId", amId).fluentPut("availableCount", 4)));
        assertEquals(4, mondaySlots(pkgId).getJSONObject(0).getIntValue("availableAccount"));

        // Both slot ids go in one comma-separated string.
        assertEquals("1", postJson("/api/v1/servicepkgServiceSchedule/clearAvailableCountByIds",
                new JSONObject().fluentPut("offlineServiceScheduleIds", amId + "," + pmId)).getString("code"));
        mondaySlots = mondaySlots(pkgId);
        // Clearing sets both slots to 0, the booked morning slot included.
        assertEquals(0, mondaySlots.getJSONObject(0).getIntValue("availableAccount"));
        assertEquals(0, mondaySlots.getJSONObject(1).getIntValue("availableAccount"));
    }

    private JSONObject schedule(long pkgId, int week) throws Exception {
        // week is passed straight through as the view's week parameter.
        return getJson("/api/v1/servicepkgService/getMgrOfflineServiceSchedule", "servicepkgId", "" + pkgId, "week", "" + week).getJSONObject("data");
    }

    private JSONArray mondaySlots(long pkgId) throws Exception {
        JSONObject monday = schedule(pkgId, 1).getJSONArray("mgrOfflineServiceScheduleDateVoList").getJSONObject(0);
        assertEquals("周一", monday.getString("week"));
        return monday.getJSONArray("mgrOfflineServiceScheduleDateDetailVoList");
    }
}
