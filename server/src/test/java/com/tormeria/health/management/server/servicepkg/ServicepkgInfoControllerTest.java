/*
 * Drives the package-info endpoints from the manager, patient and doctor sides. Each test creates
 * its own package through the shared createPkg and pkg body, then reads it back through the view
 * under test. The tests cover full replacement on update and status changes that hide a package
 * from patients or show it again. They also cover a manager list gated by a data scope that
 * standIn sets, name uniqueness and a Redis key that blocks creation. The last test draws package
 * comments from order evaluations.
 */
package com.tormeria.health.management.server.servicepkg;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class ServicepkgInfoControllerTest extends ServicepkgTestSupport {

    private static final String BASE = "/api/v1/servicepkg";

    @Autowired
    private StringRedisTemplate redis;

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void createdPackageIsShownToManagerPatientAndDoctor() throws Exception {
        long id = createPkg("包-" + tag);

        // The manager view returns the package as the shared pkg body created it, with per-service
        // blocks for online inquiry, health education and offline service.
        JSONObject mgr = getJson(BASE + "/getServicekgInfoById", "id", "" + id).getJSONObject("data");
        assertEquals(110.0, mgr.getDoubleValue("amount"));
        assertEquals(90, mgr.getJSONObject("onlineInquiryVo").getIntValue("periodCount"));
        assertEquals(2, mgr.getJSONArray("healthEducationVo").size());
        assertEquals("上门护理", mgr.getJSONArray("offlineServiceVo").getJSONObject(0).getString("servicepkgServiceName"));

        JSONObject page = getJson(BASE + "/getPatientServicepkgList", "hospitalId", hospital).getJSONObject("data");
        // total is 1, so the hospital's patient list holds only this package.
        assertEquals(1, page.getIntValue("total"));
        JSONObject patient = getJson(BASE + "/getPatientServicepkgInfoByServicepkgId", "id", "" + id).getJSONObject("data");
        // servicepkgServiceCount counts each service one by one, including both health educations.
        assertEquals(5, patient.getIntValue("servicepkgServiceCount"));
        JSONArray contents = patient.getJSONArray("servicepkgInfoServiceContentList");
        assertEquals(4, contents.size()); // the two health educations are shown once
        assertEquals("1次/每天90次", contents.getJSONObject(0).getString("content"));

        assertEquals(1, getJson(BASE + "/getDoctorServicepkgList", "servicerId", doctor, "hospitalId", hospital).getJSONArray("data").size());
        JSONObject doc = getJson(BASE + "/getDoctorServicepkgInfo", "id", "" + id).getJSONObject("data");
        // A new package has status 2, the value that later restores a package to the patient list,
        // and no uses yet.
        assertEquals(2, doc.getIntValue("servicepkgStatus"));
        assertEquals(0, doc.getIntValue("useCount"));
    }

    @Test
    void updateReplacesInfoAndServices() throws Exception {
        long id = createPkg("改前-" + tag);
        // Sets basicAmount 200 with additionRatio 0 and drops three service blocks, so the amount
        // 200.0 and the missing services below show that update replaces rather than merges.
        JSONObject update = pkg("改后-" + tag).fluentPut("id", id).fluentPut("basicAmount", 200).fluentPut("additionRatio", 0)
                .fluentRemove("healthEducationVo").fluentRemove("offlineServiceVo").fluentRemove("telephoneInquiryVo");
        // Update answers with the id of the package it changed.
        assertEquals(id, postJson(BASE + "/updateServicekgInfo", update).getJSONObject("data").getLongValue("id"));

        JSONObject mgr = getJson(BASE + "/getServicekgInfoById", "id", "" + id).getJSONObject("data");
        assertEquals("改后-" + tag, mgr.getString("name"));
        assertEquals(200.0, mgr.getDoubleValue("amount"));
        assertEquals(0, mgr.getJSONArray("healthEducationVo").size());
        assertNull(mgr.get("telephoneInquiryVo"));
    }

    @Test
    void statusMovesBetweenOnAndOffShelf() throws Exception {
        long id = createPkg("上下架-" + tag);
        // Status change takes a JSON array of ids; status 3 removes the package from the patient
        // list while the doctor view still shows it.
        JSONObject off = new JSONObject().fluentPut("id", new JSONArray().fluentAdd(id)).fluentPut("servicepkgStatus", 3);
        assertEquals("1", postJson(BASE + "/updateServicepkgInfoStatus", off).getString("code"));
        assertEquals(0, getJson(BASE + "/getPatientServicepkgList", "hospitalId", hospital).getJSONObject("data").getIntValue("total"));
        assertEquals(3, getJson(BASE + "/getDoctorServicepkgInfo", "id", "" + id).getJSONObject("data").getIntValue("servicepkgStatus"));

        // The same body with status 2 puts the package back.
        postJson(BASE + "/updateServicepkgInfoStatus", off.fluentPut("servicepkgStatus", 2));
        assertEquals(1, getJson(BASE + "/getPatientServicepkgList", "hospitalId", hospital).getJSONObject("data").getIntValue("total"));
    }

    @Test
    void managerListShowsOnlyPermittedHospitalsWithSales() throws Exception {
        long id = createPkg("管理-" + tag);
        String user = "U-" + tag;
        // Before the user has a data scope, the list part of the response is null.
        assertNull(getJson(BASE + "/getMgrServicepkgInfoList", "appCode", app, "userId", user)
                .getJSONObject("data").get("mgrServicepkgInfoListResVo"));

        // The data scope is keyed by JKGLFWB_ plus the user id and grants the test hospital.
        standIn("/standin/datascope", new JSONObject().fluentPut("key", "JKGLFWB_" + user)
                .fluentPut("hospitalIds", new JSONArray().fluentAdd(hospital)));
        // One status-5 order in that hospital yields saleAmount 1 on the row and saleTotal 1 in
        // the totals.
        jdbc.update("INSERT INTO servicepkg_order (servicepkg_id, app_code, hospital_id, order_status) VALUES (?, ?, ?, 5)", id, app, hospital);
        JSONObject all = getJson(BASE + "/getMgrServicepkgInfoList", "appCode", app, "userId", user).getJSONObject("data");
        JSONObject row = all.getJSONObject("mgrServicepkgInfoListResVo").getJSONArray("content").getJSONObject(0);
        assertEquals("管理-" + tag, row.getString("servicepkgName"));
        assertEquals(1, row.getIntValue("saleAmount"));
        JSONObject totals = all.getJSONObject("mgrServicepkgInfoTotalVo");
        assertEquals(1, totals.getIntValue("packageTotal"));
        assertEquals(1, totals.getIntValue("saleTotal"));
    }

    @Test
    void packageNamesAreUniqueInAnAppAndCreationIsLocked() throws Exception {
        String name = "重名-" + tag;
        long id = createPkg(name);
        assertEquals("健康管理名字重复", postJson(BASE + "/createServicepkgInfo", pkg(name)).getString("msg"));
        assertEquals("该健康管理名称已存在", getJson(BASE + "/getServicepkgInfoNameWhetherExist", "name", name, "appCode", app).getString("data"));
        // Passing the package's own id leaves it out of the check, so the name counts as free and
        // data is null.
        assertNull(getJson(BASE + "/getServicepkgInfoNameWhetherExist", "name", name, "appCode", app, "id", "" + id).get("data"));

        String locked = "加锁-" + tag;
        // A Redis key equal to the package name makes creation refuse it; finally removes the key
        // so it cannot block other runs.
        redis.opsForValue().set(locked, locked);
        try {
            assertEquals("请勿添加重复", postJson(BASE + "/createServicepkgInfo", pkg(locked)).getString("msg"));
        } finally {
            redis.delete(locked);
        }
        // A name made only of a space is treated as empty.
        assertEquals("服务包名称不能为空", postJson(BASE + "/createServicepkgInfo", pkg(" ")).getString("msg"));
    }

    @Test
    void commentsOfAPackageComeFromItsOrdersEvaluations() throws Exception {
        long id = createPkg("评论-" + tag);
        // Before any evaluation exists, data carries no count.
        assertNull(getJson(BASE + "/getCommentById", "servicepkgId", "" + id).getJSONObject("data").get("count"));

        // An order with status 6 for the package; the evaluation refers to it by orderId as a
        // string together with servCode jkgl.
        jdbc.update("INSERT INTO servicepkg_order (servicepkg_id, app_code, hospital_id, order_status) VALUES (?, ?, ?, 6)", id, app, hospital);
        Long orderId = jdbc.queryForObject("SELECT MAX(id) FROM servicepkg_order WHERE servicepkg_id = ?", Long.class, id);
        standIn("/standin/user/evaluation", new JSONObject().fluentPut("orderId", "" + orderId).fluentPut("servCode", "jkgl")
                .fluentPut("patientName", "李四").fluentPut("doctorComment", "很好").fluentPut("doctorScore", 5));

        // The latest comment and the listed star come from the evaluation's doctorComment and
        // doctorScore.
        JSONObject latest = getJson(BASE + "/getCommentById", "servicepkgId", "" + id).getJSONObject("data");
        assertEquals("很好", latest.getString("commentContent"));
        assertEquals(1, latest.getIntValue("count"));
        assertEquals(5, getJson(BASE + "/getCommentListByServicepkgId", "servicepkgId", "" + id)
                .getJSONArray("data").getJSONObject(0).getIntValue("commentStar"));
    }
}
