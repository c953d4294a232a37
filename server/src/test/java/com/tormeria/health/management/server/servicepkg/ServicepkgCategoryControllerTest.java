/*
 * Checks the category endpoints of one app. A category can be saved once per name and only with a
 * name. It can be listed by app, has its packages counted, and can be deleted only once it holds
 * no packages. A second test seeds service-category rows through JDBC and reads them back as
 * available for a doctor. app, doctor, tag, pkg, postJson and getJson come from the inherited
 * support class.
 */
package com.tormeria.health.management.server.servicepkg;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ServicepkgCategoryControllerTest extends ServicepkgTestSupport {

    private static final String BASE = "/api/v1/servicepkgCategory";

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void categoriesAreSavedListedCountedAndDeletedWhenEmpty() throws Exception {
        JSONObject category = new JSONObject().fluentPut("servicepkgCategoryName", "康复").fluentPut("appCode", app);
        // The same object is posted twice: the first save succeeds and the second is refused
        // because the name already exists.
        assertEquals("1", postJson(BASE + "/saveServicepkgCategory", category).getString("code"));
        assertEquals("无法添加相同名称的类目", postJson(BASE + "/saveServicepkgCategory", category).getString("msg"));
        assertEquals("服务包种类名称不能为空", postJson(BASE + "/saveServicepkgCategory",
                new JSONObject().fluentPut("appCode", app)).getString("msg"));

        JSONArray byApp = getJson(BASE + "/getServicepkgCategoryByAppCode", "appCode", app).getJSONArray("data");
        assertEquals(1, byApp.size());
        // This is the app's only category, used both for the package and for the delete requests
        // below.
        long categoryId = byApp.getJSONObject(0).getLongValue("id");
        createPkg("分类-" + tag, categoryId);

        JSONObject row = getJson(BASE + "/getManageCategoryList", "appCode", app).getJSONObject("data")
                .getJSONArray("content").getJSONObject(0);
        assertEquals("康复", row.getString("servicepkgCategoryName"));
        assertEquals(1, row.getIntValue("count"));

        JSONObject delete = new JSONObject().fluentPut("id", categoryId).fluentPut("count", 1);
        // The category still holds the package, so deletion is refused.
        assertEquals("无法删除", postJson(BASE + "/deleteServicepkgCategoryById", delete).getString("msg"));
        // the packages are counted in the category, not taken from the request
        assertEquals("无法删除", postJson(BASE + "/deleteServicepkgCategoryById", delete.fluentPut("count", 0)).getString("msg"));
        // The package rows are removed directly through JDBC so that the category becomes empty.
        jdbc.update("DELETE FROM servicepkg_info WHERE servicepkg_category_id = ?", categoryId);
        // The request still carries count 0, and now the category really is empty, so deletion
        // succeeds and the app's list becomes empty.
        assertEquals("1", postJson(BASE + "/deleteServicepkgCategoryById", delete).getString("code"));
        assertEquals(0, getJson(BASE + "/getServicepkgCategoryByAppCode", "appCode", app).getJSONArray("data").size());
    }

    @Test
    void serviceCategoriesOfAnAppAreListedAsAvailable() throws Exception {
        // Seeds one row of type 1 and one of type 5. The checks below expect the type 5 row
        // second.
        jdbc.update("INSERT INTO servicepkg_service_category (service_category_type, service_category_name, app_code) VALUES (1, '在线复诊', ?), (5, '线下服务', ?)", app, app);
        JSONArray list = getJson("/api/v1/serviceCategory/getServicepkgServiceCategoryListByDoctorIdAndAppCode",
                "servicerId", doctor, "appCode", app).getJSONArray("data");
        assertEquals(2, list.size());
        assertEquals("线下服务", list.getJSONObject(1).getString("serviceCategoryName"));
        assertEquals(1, list.getJSONObject(1).getIntValue("available"));
    }

    private void createPkg(String name, long categoryId) throws Exception {
        // The package is created under the given category, so the manage list counts it there.
        assertEquals("1", postJson("/api/v1/servicepkg/createServicepkgInfo", pkg(name).fluentPut("servicepkgCategoryId", categoryId)).getString("code"));
    }
}
