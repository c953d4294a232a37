/*
 * Exercises the patient-address endpoints against a patient and order set up by
 * OfflineTestSupport.newOrder. Results are checked in the responses and also directly in the
 * address_info table through JdbcTemplate. The first test saves two addresses for one order, then
 * updates and deletes them, watching addressStatus and type move between the two rows. The other
 * tests cover saveAddress with an explicit patientId, the location search with and without
 * servCode, and requests missing required fields.
 */
package com.tormeria.health.management.server.offline;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class AddressControllerTest extends OfflineTestSupport {

    static final String ADDRESS = "/api/v1/address";

    private JSONArray list() throws Exception {
        return getJson(ADDRESS + "/getPatientAddressListByPatientId", "patientId", patientId, "hospitalId", hospitalId, "appCode", APP).getJSONArray("data");
    }

    @Test
    void addressIsSavedListedUpdatedAndDeleted() throws Exception {
        long orderId = newOrder();
        JSONObject home = new JSONObject().fluentPut("servicePkgOrderId", orderId).fluentPut("appCode", APP).fluentPut("hospitalId", hospitalId)
                .fluentPut("addressStatus", 0).fluentPut("address", "铜川市王益区红旗街32号").fluentPut("houseNumber", "3单元101")
                .fluentPut("longitude", "109.075").fluentPut("latitude", "35.073").fluentPut("contactPersonName", "李四");
        // Only the order id is sent, not a patient id, so the patientId in the response has to
        // come from the order.
        JSONObject first = postJson(ADDRESS + "/savePatientAddress", home).getJSONObject("data");
        assertEquals(patientId, first.getString("patientId"));
        // card_no is not in the request; the saved row takes it from the card registered by
        // newOrder, whose cardNo is "NO" + run.
        assertEquals("NO" + run, jdbc.queryForObject("SELECT card_no FROM address_info WHERE id = ?", String.class, first.getLong("id")));
        // a second preferred address, out of the service area: the first one is no longer preferred
        JSONObject second = postJson(ADDRESS + "/savePatientAddress", home.fluentPut("address", "西安市新城区西五路161号")
                .fluentPut("longitude", "108.949").fluentPut("latitude", "34.270")).getJSONObject("data");

        JSONArray list = list();
        assertEquals(2, list.size());
        // The list order is not assumed: a is the entry whose id matches the first save, and b is
        // the other one.
        JSONObject a = list.getJSONObject(0).getLong("id").equals(first.getLong("id")) ? list.getJSONObject(0) : list.getJSONObject(1);
        JSONObject b = a == list.getJSONObject(0) ? list.getJSONObject(1) : list.getJSONObject(0);
        // After the second save, the first row reads addressStatus 1 and type 0 while the second
        // reads addressStatus 0 and type 1; patientPhone is filled with the order's phone.
        assertEquals(1, a.getIntValue("addressStatus"));
        assertEquals(0, a.getIntValue("type"));
        assertEquals(0, b.getIntValue("addressStatus"));
        assertEquals(1, b.getIntValue("type"));
        assertEquals(phone, a.getString("patientPhone"));

        JSONObject update = new JSONObject().fluentPut("id", first.getLong("id")).fluentPut("addressStatus", 0).fluentPut("address", "铜川市王益区正义街17号")
                .fluentPut("longitude", "109.071").fluentPut("latitude", "35.069");
        assertEquals("铜川市王益区正义街17号", postJson(ADDRESS + "/updatePatientAddress", update).getJSONObject("data").getString("address"));
        // Setting the first row back to addressStatus 0 flips the second row's stored
        // address_status to 1.
        assertEquals(1, jdbc.queryForObject("SELECT address_status FROM address_info WHERE id = ?", Integer.class, second.getLong("id")));

        assertEquals("1", getJson(ADDRESS + "/deletePatientAddress", "id", second.getString("id")).getString("code"));
        assertEquals(1, list().size());
        // The detail lookup by a comma-separated id list still returns two entries, including one
        // for the deleted id.
        JSONArray details = getJson(ADDRESS + "/getAddressInfoDetailListByAddressId", "addressIdList", first.getLong("id") + "," + second.getLong("id")).getJSONArray("data");
        assertEquals(2, details.size());
    }

    @Test
    void medicineCloudAddressTakesThePatientFromTheCardService() throws Exception {
        newOrder();
        JSONObject saved = postJson(ADDRESS + "/saveAddress", new JSONObject().fluentPut("appCode", APP).fluentPut("hospitalId", hospitalId)
                .fluentPut("patientId", patientId).fluentPut("userId", userId).fluentPut("addressStatus", 1).fluentPut("address", "铜川火车站")
                .fluentPut("longitude", "109.098").fluentPut("latitude", "35.092").fluentPut("areaInfo", "陕西省铜川市印台区")).getJSONObject("data");
        // The name comes from the card ("李四" + run) and the id card is ID_CARD; serv_code is read
        // back as yyy although the request sends none.
        assertEquals("李四" + run, saved.getString("patientName"));
        assertEquals("陕西省铜川市印台区", saved.getString("areaInfo"));
        assertEquals("yyy", jdbc.queryForObject("SELECT serv_code FROM address_info WHERE id = ?", String.class, saved.getLong("id")));
        assertEquals(ID_CARD, jdbc.queryForObject("SELECT patient_id_card FROM address_info WHERE id = ?", String.class, saved.getLong("id")));
    }

    @Test
    void locationSearchKeepsToTheCityExceptForTheMedicineCloud() throws Exception {
        JSONObject search = new JSONObject().fluentPut("keywords", "医院").fluentPut("page", 1).fluentPut("offset", 10);
        JSONArray inCity = postJson(ADDRESS + "/searchLocation", search).getJSONArray("data");
        // Without servCode the search returns two results, the first located at 109.071,35.069;
        // adding servCode yyy widens it to three.
        assertEquals(2, inCity.size());
        assertEquals("109.071,35.069", inCity.getJSONObject(0).getString("location"));
        assertEquals(3, postJson(ADDRESS + "/searchLocation", search.fluentPut("servCode", "yyy")).getJSONArray("data").size());
    }

    @Test
    void requestsMissingFieldsAreRefused() throws Exception {
        // Leaving out patientId or keywords yields a refusal message instead of data.
        assertEquals("患者id不能为空", getJson(ADDRESS + "/getPatientAddressListByPatientId", "hospitalId", hospitalId, "appCode", APP).getString("msg"));
        assertEquals("ENTER_KEYWORD_CANNOT_NE_EMPTY", postJson(ADDRESS + "/searchLocation", "{\"page\":1,\"offset\":10}").getString("msg"));
    }
}
