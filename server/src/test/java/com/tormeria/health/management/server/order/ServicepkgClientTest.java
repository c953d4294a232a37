/*
 * Starts the server on the fixed port 18317 and calls it through the client library's Feign
 * interfaces, which the static block's system property points at localhost:18317. Requests
 * therefore go over real HTTP instead of MockMvc. Using the OrderTestSupport fixture, the test
 * creates an order that is paid and passed by the doctor. It then finds that order through the
 * card query and moves the online service's consumption count up and down through the usage calls.
 */
package com.tormeria.health.management.server.order;

import com.alibaba.fastjson.JSON;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.client.ServicepkgInfoOrderClient;
import com.tormeria.health.management.client.ServicepkgServiceOrderClient;
import com.tormeria.health.management.common.vo.OnlineOutpatientUsageReqVo;
import com.tormeria.health.management.common.vo.PatientOnlineOutpatientCardReqVo;
import com.tormeria.health.management.common.vo.PatientOnlineOutpatientCardResVo;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The Feign clients of the client library (service byh-health-management) reach the server running on its port. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT, properties = "server.port=18317")
class ServicepkgClientTest extends OrderTestSupport {

    static {
        // Ribbon reads its settings through Archaius, bound to the JVM's first Spring context: a system property
        // reaches it whichever context came first
        System.setProperty("byh-health-management.ribbon.listOfServers", "localhost:18317");
    }

    @Autowired
    ServicepkgInfoOrderClient servicepkgInfoOrderClient;
    @Autowired
    ServicepkgServiceOrderClient servicepkgServiceOrderClient;

    @Test
    void clientsFindTheCardAndUseAnOnlineInquiry() throws Exception {
        newPackage("50");
        Long id = paidOrder();
        // The order passes the doctor's review before the card query is made.
        postJson(ORDER + "/doctorReviewPassOrderByOrderSeq", JSON.parseObject("{orderSeq:'" + order(id).getString("order_seq") + "'}"));

        PatientOnlineOutpatientCardReqVo query = new PatientOnlineOutpatientCardReqVo();
        query.setPatientId(patientId);
        query.setHospitalId(hospitalId);
        query.setServicerId(doctorId);
        BaseResponse<List<PatientOnlineOutpatientCardResVo>> cards = servicepkgInfoOrderClient.queryPatientServicepkgCard(query);
        assertTrue(cards.isSuccess(), cards.getMsg());
        // The first card returned carries the id of the order just paid.
        assertEquals(id, cards.getData().get(0).getId());

        OnlineOutpatientUsageReqVo usage = new OnlineOutpatientUsageReqVo();
        usage.setServicepkgOrderId(id);
        BaseResponse used = servicepkgServiceOrderClient.decreaseOnlineOutpatientUsage(usage);
        assertTrue(used.isSuccess(), used.getMsg());
        // Each decrease call raises consumption_service_count by one, as read by onlineUsed.
        assertEquals(1, onlineUsed(id));

        // a follow-up visit takes one use of the online service too, and its refund gives it back
        used = servicepkgServiceOrderClient.decreaseFollowUpOutpatientUsage(usage);
        assertTrue(used.isSuccess(), used.getMsg());
        assertEquals(2, onlineUsed(id));
        used = servicepkgServiceOrderClient.increaseFollowUpOutpatientUsage(usage);
        assertTrue(used.isSuccess(), used.getMsg());
        assertEquals(1, onlineUsed(id));
        usage.setServicepkgOrderId(-1L);
        // Order id -1 matches no package order, so the follow-up decrease answers with the
        // not-found message.
        assertEquals("没有此服务包订单", servicepkgServiceOrderClient.decreaseFollowUpOutpatientUsage(usage).getMsg());
    }

    /**
     * Reads the consumption count of the order's service row with service_category_type 1, which
     * is the row the usage calls above change.
     */
    private int onlineUsed(Long orderId) {
        return jdbc.queryForObject("select consumption_service_count from servicepkg_order_service_info"
                + " where servicepkg_order_id = ? and service_category_type = 1", Integer.class, orderId);
    }
}
