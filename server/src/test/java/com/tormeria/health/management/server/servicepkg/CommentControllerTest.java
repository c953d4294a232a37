/*
 * Builds by direct inserts the chain a comment hangs on: a package, a paid order of it, the
 * order's offline service and one appointment record awaiting comment. It then saves a comment
 * through the API and reads it back. The checks cover clearing of the record's comment status and
 * the package's latest comment, comment count and list entry. They also check the saved timestamp
 * as both endpoints return it.
 */
package com.tormeria.health.management.server.servicepkg;

import com.alibaba.fastjson.JSONObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CommentControllerTest extends ServicepkgTestSupport {

    private static final String BASE = "/api/v1/comment";

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void aCommentOnAnOfflineServiceIsSavedAndListedForItsPackage() throws Exception {
        long pkgId = createPkg("评价-" + tag);
        // No comment exists yet, so the latest-comment lookup returns null data.
        assertNull(getJson(BASE + "/getCommentById", "id", "" + pkgId).get("data"));

        // a paid order of the package, its offline service, and one appointment of that service
        jdbc.update("INSERT INTO servicepkg_order (servicepkg_id, app_code, user_id, patient_id, patient_name, order_status) VALUES (?, ?, ?, ?, '王五', 5)",
                pkgId, app, "USER-" + tag, "PAT-" + tag);
        // MAX(id) picks the row just inserted, and each row's id feeds the next insert's foreign
        // key.
        Long orderId = jdbc.queryForObject("SELECT MAX(id) FROM servicepkg_order WHERE servicepkg_id = ?", Long.class, pkgId);
        jdbc.update("INSERT INTO servicepkg_order_service_info (servicepkg_order_id, servicepkg_id, service_category_type) VALUES (?, ?, 5)", orderId, pkgId);
        Long serviceOrderId = jdbc.queryForObject("SELECT MAX(id) FROM servicepkg_order_service_info WHERE servicepkg_order_id = ?", Long.class, orderId);
        jdbc.update("INSERT INTO offline_service_order (servicepkg_service_order_id, comment_status) VALUES (?, 1)", serviceOrderId);
        Long recordId = jdbc.queryForObject("SELECT MAX(id) FROM offline_service_order WHERE servicepkg_service_order_id = ?", Long.class, serviceOrderId);

        JSONObject comment = new JSONObject().fluentPut("serviceUseRecordId", recordId).fluentPut("commentTag", "专业")
                .fluentPut("commentContent", "服务周到").fluentPut("commentStar", 4);
        assertEquals("1", postJson(BASE + "/saveComment", comment).getString("code"));
        // Saving moves the record's comment_status from 1 to 0.
        assertEquals(0, jdbc.queryForObject("SELECT comment_status FROM offline_service_order WHERE id = ?", Integer.class, recordId));

        JSONObject latest = getJson(BASE + "/getCommentById", "id", "" + pkgId).getJSONObject("data");
        assertEquals("服务周到", latest.getString("commentContent"));
        assertEquals("王五", latest.getString("patientName"));
        // count is the number of comments on the package, here the one just saved.
        assertEquals(1, latest.getIntValue("count"));
        JSONObject listed = getJson(BASE + "/getCommentListByServicepkgId", "id", "" + pkgId).getJSONArray("data").getJSONObject(0);
        assertEquals(4, listed.getIntValue("commentStar"));
        // the comment's time as saved (the server, its database session and its JSON all in China time)
        String saved = jdbc.queryForObject("SELECT DATE_FORMAT(create_time, '%Y-%m-%d %H:%i:%s') FROM servicepkg_comment"
                + " WHERE servicepkg_id = ?", String.class, pkgId);
        // The stored time must lie within 5 minutes of now in GMT+8, and both endpoints must
        // return it in exactly the stored yyyy-MM-dd HH:mm:ss form.
        assertTrue(Math.abs(Duration.between(LocalDateTime.parse(saved.replace(' ', 'T')), LocalDateTime.now(ZoneId.of("GMT+8"))).toMinutes()) < 5, saved);
        assertEquals(saved, latest.getString("commentTime"));
        assertEquals(saved, listed.getString("commentTime"));
    }
}
