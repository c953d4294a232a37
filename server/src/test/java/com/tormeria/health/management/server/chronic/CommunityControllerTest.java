/*
 * Drives the community endpoints: create, edit, detail, list, binding a patient, and listing a
 * community's patients with their derived sex and age. A manager row and a patient row are
 * inserted directly with JdbcTemplate. The second test checks the refusals: a repeated name, an
 * edit without an id, an edit of a missing community, the detail of a missing community, and a
 * second binding of the same patient. Community names carry a random id so each run starts with no
 * clash.
 */
package com.tormeria.health.management.server.chronic;

import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

class CommunityControllerTest extends ChronicTestSupport {

    private static final String URL = "/api/v1/community/";

    private Integer addCommunity(String name) throws Exception {
        // The new community's id comes back in data and is used by every later call.
        return postJson(URL + "addCommunity", json("name", name, "hospitalId", "H1", "appCode", APP)).getInteger("data");
    }

    @Test
    void aPatientIsBoundToANewCommunityAndListedThere() throws Exception {
        String name = "社区" + randomId();
        Integer id = addCommunity(name);
        // user_type 2 makes this row the manager whose name communityDetail returns as
        // managerName.
        jdbcTemplate.update("INSERT INTO user_community_relation (community_id, user_id, user_name, user_type) VALUES (?, ?, '王管理', 2)",
                id, randomId());
        String patientId = randomId();
        String userId = randomId();
        // 11010519491231002X: born 1949-12-31, female
        jdbcTemplate.update("INSERT INTO ps_patient (id, patient_name, card_no) VALUES (?, '李四', '11010519491231002X')", patientId);
        // The binding ties patientId to communityId; userId is what lets myCommunity find the
        // community for this user afterwards.
        assertEquals("1", postJson(URL + "bindCommunity", json("patientId", patientId, "communityId", id, "userId", userId)).getString("code"));

        JSONObject detail = getJson(URL + "communityDetail", "communityId", id.toString()).getJSONObject("data");
        assertEquals("王管理", detail.getString("managerName"));
        // patientNum counts the one bound patient.
        assertEquals(1, detail.getIntValue("patientNum"));
        JSONObject page = postJson(URL + "listCommunity", json("name", name)).getJSONObject("data");
        assertEquals(1, page.getIntValue("total"));
        assertEquals(id, getJson(URL + "myCommunity", "userId", userId).getJSONArray("data").getJSONObject(0).getInteger("id"));

        JSONObject patient = postJson(URL + "listPatient", json("communityId", id)).getJSONObject("data").getJSONArray("content").getJSONObject(0);
        assertEquals("李四", patient.getString("patientName"));
        // The inserted patient row has no sex or age, so sex 0 and the age are derived from the
        // card number.
        assertEquals(0, patient.getIntValue("sex"));
        // The age is checked as a lower bound, not an exact value, so the check holds in any later
        // year.
        assertEquals(true, patient.getIntValue("age") >= 74);
        assertFalse(patient.getBooleanValue("hasTeam"));
        JSONObject info = getJson(URL + "getPatientInfo", "communityId", id.toString()).getJSONObject("data");
        assertEquals(1, info.getIntValue("patientNum"));
        // alarmNum comes back as the string "0"; this patient never uploaded data.
        assertEquals("0", info.getString("alarmNum"));

        assertEquals("1", postJson(URL + "editCommunity", json("id", id, "name", name + "新")).getString("code"));
        assertEquals(name + "新", getJson(URL + "communityDetail", "communityId", id.toString()).getJSONObject("data").getString("name"));
    }

    @Test
    void namesAndBindingsAreUniqueAndCommunitiesMustExist() throws Exception {
        String name = "社区" + randomId();
        Integer id = addCommunity(name);
        // The second add omits appCode and is still refused because the name repeats.
        assertEquals("该社区已存在，请重新输入", postJson(URL + "addCommunity", json("name", name, "hospitalId", "H1")).getString("msg"));
        // With no id the edit is 非法参数; id -1 matches no community.
        assertEquals("非法参数", postJson(URL + "editCommunity", json("name", name)).getString("msg"));
        assertEquals("当前社区不存在", postJson(URL + "editCommunity", json("id", -1, "name", name)).getString("msg"));
        assertEquals("当前社区不存在", getJson(URL + "communityDetail", "communityId", "-1").getString("msg"));
        JSONObject bind = json("patientId", randomId(), "communityId", id);
        // The first bind's answer is not checked; only the repeat must be refused.
        postJson(URL + "bindCommunity", bind);
        assertEquals("已绑定社区，请勿重复操作", postJson(URL + "bindCommunity", bind).getString("msg"));
    }
}
