/*
 * Builds service-package create requests and creates them through the HTTP endpoint for subclasses
 * to use. Each instance draws one random tag, and the app code, hospital, doctor and category id
 * all come from it, so packages made by one instance share those values and differ from another
 * instance's. pkg only builds the body; createPkg posts it, asserts success and returns the new
 * id.
 */
package com.tormeria.health.management.server.servicepkg;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.tormeria.health.management.server.ApiTestBase;

import java.util.UUID;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** A service package with every kind of service, created through the endpoint, in a hospital of its own. */
abstract class ServicepkgTestSupport extends ApiTestBase {

    /**
     * Eight hex characters of a random UUID, so pkg can parse the tag in base 16 as a category id
     * between 0 and 4294967295.
     */
    protected final String tag = UUID.randomUUID().toString().substring(0, 8);
    protected final String app = "APP-" + tag;
    protected final String hospital = "HOS-" + tag;
    protected final String doctor = "DOC-" + tag;

    protected JSONObject pkg(String name) {
        // Only the name changes between calls. The body holds one online inquiry, one telephone
        // inquiry, two health-education items and one offline service.
        return new JSONObject().fluentPut("servicepkgCategoryId", Long.parseLong(tag, 16)).fluentPut("servicepkgCategoryName", "慢病")
                .fluentPut("name", name).fluentPut("description", "简介").fluentPut("imageUrl", "http://img/1.png")
                .fluentPut("servicerId", doctor).fluentPut("servicerName", "张医生").fluentPut("servicerTitle", "主任医师")
                .fluentPut("servicerImageUrl", "http://img/d.png").fluentPut("firstDeptId", "D1").fluentPut("secondDeptId", "D2")
                .fluentPut("hospitalDeptId", "HD").fluentPut("hospitalDeptName", "内科").fluentPut("hospitalId", hospital)
                .fluentPut("hospitalName", "示例医院").fluentPut("basicAmount", 100).fluentPut("additionRatio", 10)
                .fluentPut("validPeriod", 3).fluentPut("validPeriodUnit", "月").fluentPut("appCode", app)
                .fluentPut("onlineInquiryVo", new JSONObject().fluentPut("serviceCount", 1).fluentPut("serviceCountUnit", "次")
                        .fluentPut("periodTime", 1).fluentPut("periodTimeUnit", "天").fluentPut("periodCount", 90).fluentPut("periodCountUnit", "次"))
                .fluentPut("telephoneInquiryVo", new JSONObject().fluentPut("serviceCount", 3).fluentPut("serviceCountUnit", "次"))
                .fluentPut("healthEducationVo", new JSONArray().fluentAdd(new JSONObject().fluentPut("title", "饮食").fluentPut("url", "http://e/1"))
                        .fluentAdd(new JSONObject().fluentPut("title", "运动").fluentPut("url", "http://e/2")))
                .fluentPut("offlineServiceVo", new JSONArray().fluentAdd(new JSONObject().fluentPut("servicepkgServiceName", "上门护理")
                        .fluentPut("serviceCount", 2).fluentPut("serviceCountUnit", "次")));
    }

    protected long createPkg(String name) throws Exception {
        JSONObject answer = postJson("/api/v1/servicepkg/createServicepkgInfo", pkg(name));
        // The whole answer is the failure message, so a rejected create shows the server's code
        // and text.
        assertEquals("1", answer.getString("code"), answer.toJSONString());
        // The id is read from data.id of the answer.
        return answer.getJSONObject("data").getLongValue("id");
    }

    /** Registers something with the stand-in server (as the outside service would hold it). */}
