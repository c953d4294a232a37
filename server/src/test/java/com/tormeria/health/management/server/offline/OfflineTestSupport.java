package com.tormeria.health.management.server.offline;

import com.alibaba.fastjson.JSONObject;
import com.tormeria.health.management.server.ApiTestBase;

import java.time.LocalDate;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.client.RestTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * A patient (card at the card stand-in) with a paid service-package order holding an offline home-visit service
 * (08:00-12:00 / 14:00-17:00), written to the tables the order and package jobs fill; schedules of that service.
 */
abstract class OfflineTestSupport extends ApiTestBase {

    static final String OFFLINE = "/api/v1/offlineServiceOrder";
    static final String APP = "HEALTH";
    static final String ID_CARD = "110101199001011237";

    @Autowired
    JdbcTemplate jdbc;

    /**
     * run is 12 hex characters. It makes every id, name and order_seq in a test instance unique,
     * so rows from other tests and runs never match the lookups.
     */
    final String run = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    final String hospitalId = "H" + run, patientId = "P" + run, userId = "U" + run, doctorId = "D" + run;
    /**
     * The phone is "139" plus 8 zero-padded digits, 11 in all, which the masking check relies on.
     * For example, a hash of 1234 gives 13900001234.
     */
    final String phone = "139" + String.format("%08d", Math.abs(run.hashCode()) % 100000000);
    /**
     * This service id is unique per instance, so schedules and the MAX(id) lookup see only this
     * test's rows.
     */
    final long serviceId = Math.abs(UUID.randomUUID().getMostSignificantBits() % 1000000000L);

    /** The patient's card and a paid order; returns the order id. */
    long newOrder() {
        // The card service later supplies this name, ID card, phone, user and relation to the
        // address and appointment endpoints.
        new RestTemplate().postForObject("http://localhost:18090/standin/card", new JSONObject().fluentPut("cardId", "C" + run)
                .fluentPut("cardNo", "NO" + run).fluentPut("patientId", patientId).fluentPut("patientName", "李四" + run)
                .fluentPut("credNo", ID_CARD).fluentPut("tel", phone).fluentPut("userId", userId).fluentPut("relation", "本人"), String.class);
        // The order is written straight to the table, with order_status fixed at 2, and found
        // again by its unique order_seq.
        jdbc.update("INSERT INTO servicepkg_order (servicepkg_name, app_code, hospital_id, hospital_name, user_id, patient_id, patient_name,"
                        + " patient_id_card, patietn_card_no, patient_phone, order_seq, order_status) VALUES (?,?,?,?,?,?,?,?,?,?,?,2)",
                "居家护理包", APP, hospitalId, "第一医院", userId, patientId, "李四" + run, ID_CARD, "NO" + run, phone, "S" + run);
        return jdbc.queryForObject("SELECT id FROM servicepkg_order WHERE order_seq = ?", Long.class, "S" + run);
    }

    /** The order's copy of the offline service; returns its id (the appointment's serviceOrderId). */
    long newServiceOrder() {
        long orderId = newOrder();
        // The service allows 3 uses, starting with none used. The two work times are the
        // appointment times the tests expect for morning and afternoon.
        jdbc.update("INSERT INTO servicepkg_order_service_info (servicepkg_order_id, servicepkg_service_id, service_category_type,"
                + " service_count, consumption_service_count, service_method, am_work_time, pm_work_time) VALUES (?,?,3,3,0,2,'08:00-12:00','14:00-17:00')",
                orderId, serviceId);
        return jdbc.queryForObject("SELECT id FROM servicepkg_order_service_info WHERE servicepkg_order_id = ?", Long.class, orderId);
    }

    /** A schedule of the service in so many days, morning (1) or afternoon (2); returns its id. */
    long schedule(int inDays, int timeRangeType, int available) {
        jdbc.update("INSERT INTO servicepkg_service_schedule (servicepkg_service_id, schedule_date, time_range_type, available_count) VALUES (?,?,?,?)",
                serviceId, LocalDate.now().plusDays(inDays).toString(), timeRangeType, available);
        // The newest id for this service is the schedule just inserted, since nothing else writes
        // schedules for this serviceId.
        return jdbc.queryForObject("SELECT MAX(id) FROM servicepkg_service_schedule WHERE servicepkg_service_id = ?", Long.class, serviceId);
    }

    int available(long scheduleId) {
        return jdbc.queryForObject("SELECT available_count FROM servicepkg_service_schedule WHERE id = ?", Integer.class, scheduleId);
    }

    int used(long serviceOrderId) {
        return jdbc.queryForObject("SELECT consumption_service_count FROM servicepkg_order_service_info WHERE id = ?", Integer.class, serviceOrderId);
    }

    /** Books the schedule through the endpoint; returns the appointment (offline service order). */
    JSONObject appoint(long serviceOrderId, long scheduleId) throws Exception {
        JSONObject res = postJson(OFFLINE + "/createPatientAppointment", new JSONObject().fluentPut("serviceOrderId", serviceOrderId)
                .fluentPut("scheduleId", scheduleId).fluentPut("address", "铜川市王益区红旗街1号").fluentPut("remark", "请带血压计"));
        // A failed booking shows the whole response.
        assertEquals("1", res.getString("code"), res.toJSONString());
        return res.getJSONObject("data");
    }
}
