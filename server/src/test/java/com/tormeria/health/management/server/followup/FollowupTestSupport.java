package com.tormeria.health.management.server.followup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.health.management.server.ApiTestBase;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.client.RestTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * A doctor at the doctor stand-in with a group holding one patient, follow-up plan templates saved through the
 * endpoint, and orders of a plan (the package-order flow makes them; here they are put in the table).
 */
abstract class FollowupTestSupport extends ApiTestBase {

    static final String PLAN = "/api/v1/followupPlan", ORDER = "/api/v1/followupPlanOrder", DETAIL = "/api/v1/followupPlanOrderDetail";
    /** a valid ID number: male, born 1990-01-01 */
    static final String CARD = "110101199001011237";

    @Autowired
    JdbcTemplate jdbc;

    /**
     * JUnit makes a new instance per test, so each test gets its own suffix, app code and names.
     * Rows from other tests in the shared database then never match.
     */
    final String run = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
    final String app = "APP" + run;
    /**
     * At least 100,000,000, so always nine or ten digits. The 7 and 8 prefixes keep doctorUserId
     * and userId apart from each other and from doctorId.
     */
    final String doctorId = String.valueOf(ThreadLocalRandom.current().nextInt(100_000_000, Integer.MAX_VALUE));
    final String patientId = String.valueOf(ThreadLocalRandom.current().nextLong(1_000_000_000L, Long.MAX_VALUE));
    final String doctorUserId = "7" + doctorId, userId = "8" + doctorId;
    /**
     * "1" plus ten digits from 3000000000 to 9999999998 gives an 11-digit number starting 13 to
     * 19.
     */
    final String phone = "1" + ThreadLocalRandom.current().nextLong(3_000_000_000L, 9_999_999_999L);
    final RestTemplate http = new RestTemplate();

    /**
     * Code "1" means success. On failure the whole response is shown.
     */
    static JSONObject ok(JSONObject res) {
        assertEquals("1", res.getString("code"), res.toJSONString());
        return res;
    }

    /** POST of a JSON body written leniently (single quotes, bare keys). */
    JSONObject post(String url, String json) throws Exception {
        return postJson(url, JSON.parseObject(json));
    }

    /** A template with a form on day 0 and an article on day 2 (each at 09:00); returns its id. */
    String newPlan(String name) throws Exception {
        JSONObject plan = JSON.parseObject("{hospitalId:'H1', followupPlanDetailVoList:["
                + "{type:1, intervalDay:0, contentId:7, formName:'血压问卷', content:'{q:1}', sendTime:'09:00'},"
                + "{type:2, intervalDay:2, articleId:'11', contentName:'控压饮食', contentUrl:'http://a/11', sendTime:'09:00'}]}");
        plan.put("name", name);
        plan.put("appCode", app);
        return ok(postJson(PLAN + "/saveFollowupPlus", plan)).getJSONObject("data").getString("id");
    }

    /** The doctor, one group of theirs and the patient in it, at the doctor stand-in; returns the group id. */
    String doctorWithPatient() {
        // Doctor name, hospital and department are the values the assertions look for.
        JSONObject doctor = JSON.parseObject("{name:'王医生', hospitalId:101, regHospitalName:'第一医院', hospitalDeptId:'7', hospitalDeptName:'心内科'}");
        doctor.put("doctorId", doctorId);
        doctor.put("userId", doctorUserId);
        http.postForObject(STANDIN + "/standin/doctor", doctor, String.class);
        JSONObject group = JSON.parseObject("{groupName:'高血压'}");
        group.put("doctorId", doctorId);
        group.put("appCode", app);
        String groupId = JSON.parseObject(http.postForObject(STANDIN + "/standin/relationGroup", group, String.class))
                .getJSONObject("data").getString("id");
        JSONObject relation = JSON.parseObject("{patientName:'张三', phone:'13800000000'}");
        relation.put("cardNo", CARD);
        relation.put("groupId", groupId);
        relation.put("doctorId", doctorId);
        relation.put("patientId", patientId);
        relation.put("appCode", app);
        // This endpoint lives outside the /standin prefix.
        http.postForObject(STANDIN + "/doc_patient_relation/savePatientDoctorRelation", relation, String.class);
        return groupId;
    }

    /** An order of the plan for the patient, with one order detail per plan detail (waiting, no send time yet). */
    String order(String planId, int followupStatus) {
        // "O" plus 32 hex characters. Each detail id below appends its type, e.g. the id plus "1"
        // for the form and plus "2" for the article. Tests build ids this way.
        String id = "O" + UUID.randomUUID().toString().replace("-", "");
        jdbc.update("insert into followup_plan_order (id, follewup_plan_id, follewup_plan_name, hospital_id, hospital_name,"
                + " hospital_dept_name, doctor_id, doctor_name, patient_id, patient_name, patient_id_card, patient_phone,"
                + " followup_status, app_code, followup_days) values (?, ?, '血压随访', 'H1', '第一医院', '心内科', ?, '王医生', ?,"
                + " '张三', ?, ?, ?, ?, 2)", id, planId, doctorId, patientId, CARD, phone, followupStatus, app);
        // Copies the plan's details with insert-select. Send status and send time keep their
        // column defaults.
        jdbc.update("insert into followup_plan_order_detail (id, followup_order_id, followup_plan_detail_id, type, article_id,"
                + " content_name, content_id, content, form_name) select concat(?, d.type), ?, d.id, d.type, d.article_id,"
                + " d.content_name, d.content_id, d.content, d.form_name from followup_plan_detail d where d.followup_plan_id = ?",
                id, id, planId);
        return id;
    }

    /** The service-package order the follow-up order belongs to (order status 5: going). */
    void packageOrder(String followupOrderId, int orderStatus) {
        jdbc.update("insert into servicepkg_order (app_code, user_id, patient_phone, order_status) values (?, ?, ?, ?)", app, userId, phone, orderStatus);
        // The phone is unique per test instance, so max(id) for it is the row just inserted.
        Long id = jdbc.queryForObject("select max(id) from servicepkg_order where patient_phone = ?", Long.class, phone);
        jdbc.update("insert into servicepkg_order_service_info (servicepkg_order_id, service_category_type, followup_order_id)"
                + " values (?, 2, ?)", id, followupOrderId);
    }

    /** What the stand-in was sent of a kind, as text (to look for an addressee or a template). */
    String sent(String kind) {
        return http.getForObject(STANDIN + "/standin/sent/" + kind, String.class);
    }

    Map<String, Object> row(String table, String id) {
        return jdbc.queryForMap("select * from " + table + " where id = ?", id);
    }
}
