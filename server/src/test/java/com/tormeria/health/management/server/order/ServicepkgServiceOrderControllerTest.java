/*
 * Runs the service-package order endpoints against one order. Each test's setup creates that
 * order, pays for it and passes it through doctor review by its order_seq. The usage helper posts
 * a named job with that order's id, and the cards helper lists the patient's package cards for the
 * same patient, hospital and servicer. The tests match each count change against what those lists
 * and the card detail then show. Because usage reads the id field at call time, a test can
 * reassign id to point later calls at another order.
 */
package com.tormeria.health.management.server.order;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** A paid, reviewed order's online-inquiry and offline-service counts go down and back up; its health service cards and articles. */
class ServicepkgServiceOrderControllerTest extends OrderTestSupport {

    static final String USAGE = "/api/v1/servicepkgServiceOrder";

    /**
     * Order that every usage call targets; setUp sets it, and the last test overwrites it.
     */
    Long id;

    @BeforeEach
    void setUp() throws Exception {
        newPackage("50");
        id = paidOrder();
        // The order_seq is read back from the stored order, because review is passed by sequence
        // and not by id.
        postJson(ORDER + "/doctorReviewPassOrderByOrderSeq", JSON.parseObject("{orderSeq:'" + order(id).getString("order_seq") + "'}"));
    }

    JSONObject usage(String job) throws Exception {
        return postJson(USAGE + "/" + job, JSON.parseObject("{servicepkgOrderId:" + id + "}"));
    }

    JSONArray cards() throws Exception {
        return getJson(ORDER + "/queryPatientServicepkgCard", "patientId", patientId, "hospitalId", hospitalId,
                "servicerId", doctorId).getJSONArray("data");
    }

    @Test
    void onlineInquiryCountGoesDownToNothingAndBackUp() throws Exception {
        assertEquals(id, cards().getJSONObject(0).getLong("id"));
        // Two decreases succeed and the third fails with code 0, so the package as set up grants
        // exactly two online inquiries.
        assertEquals("1", usage("decreaseOnlineOutpatientUsage").getString("code"));
        assertEquals("1", usage("decreaseOnlineOutpatientUsage").getString("code"));
        JSONObject none = usage("decreaseOnlineOutpatientUsage");
        assertEquals("0", none.getString("code"));
        assertEquals("在线问诊可使用次数不足", none.getString("msg"));
        // With no inquiries left, the order drops out of the patient's card list, and one increase
        // brings it back.
        assertEquals(0, cards().size());

        assertEquals("1", usage("increaseOnlineOutpatientUsage").getString("code"));
        assertEquals(1, cards().size());
        JSONArray items = getJson(ORDER + "/getHealthServiceCardDetail", "id", id.toString())
                .getJSONObject("data").getJSONArray("servicepkgServiceInfoVoList");
        // 2 granted, 2 used and 1 given back leaves availableCount 1 on the first service item.
        assertEquals(1, items.getJSONObject(0).getIntValue("availableCount"));
        assertEquals(1, items.getJSONObject(2).getIntValue("healthEducationCount"));
    }

    @Test
    void offlineServiceCountGoesDownAndBackUp() throws Exception {
        JSONObject offline = JSON.parseObject("{servicepkgOrderServiceId:" + jdbc.queryForObject("select id from"
                + " servicepkg_order_service_info where servicepkg_order_id = ? and service_category_type = 5", Long.class, id) + "}");
        assertEquals("1", postJson(USAGE + "/decreaseOfflineServiceUsage", offline).getString("code"));
        // A second decrease fails, so one offline use is granted; a second increase fails because
        // nothing is used any more.
        assertEquals("线下服务可使用次数不足", postJson(USAGE + "/decreaseOfflineServiceUsage", offline).getString("msg"));
        assertEquals("1", postJson(USAGE + "/increaseOfflineServiceUsage", offline).getString("code"));
        assertEquals("线下服务没有已使用的次数", postJson(USAGE + "/increaseOfflineServiceUsage", offline).getString("msg"));
    }

    @Test
    void healthServiceCardsAndArticlesOfTheOrder() throws Exception {
        JSONArray cards = getJson(ORDER + "/getHealthServiceCardList", "userId", userId, "hospitalId", hospitalId).getJSONArray("data");
        assertEquals(id, cards.getJSONObject(0).getLong("id"));
        JSONArray articles = getJson(USAGE + "/getHealthEducationList", "id", id.toString()).getJSONArray("data");
        assertEquals("控糖饮食", articles.getJSONObject(0).getString("title"));
    }

    @Test
    void countsOfAnOrderNotGoingOrUnknownDoNotMove() throws Exception {
        // A created order that is not paid or reviewed: decreasing is refused as not in progress,
        // and increasing is refused since nothing has been used.
        id = createOrder().getLong("id");
        assertEquals("服务包订单不在进行中", usage("decreaseOnlineOutpatientUsage").getString("msg"));
        assertEquals("在线问诊没有已使用的次数", usage("increaseOnlineOutpatientUsage").getString("msg"));
        id = -1L;
        assertEquals("没有此服务包订单", usage("decreaseOnlineOutpatientUsage").getString("msg"));
    }
}
