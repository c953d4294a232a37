/*
 * Tests the MMSE scale API: managers create, edit, list and withdraw scales, patients submit
 * answers that are scored by the scale's ranges, and the statistics endpoints summarise those
 * submissions. Each test instance uses its own appCode, so lists, counts and averages only see the
 * scales and answers made in that test. The client sends the total score and a status with each
 * submission: status 1 is completed and gets a result, status 2 does not. The statistics test
 * traces known answers through every statistic and the .xls export.
 */
package com.tormeria.health.management.server.mmse;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.health.management.server.ApiTestBase;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpServletResponse;

import java.io.ByteArrayInputStream;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

class MMSEScaleControllerTest extends ApiTestBase {

    private static final String BASE = "/api/v1/mmse";
    /**
     * Three questions: Q1 scores 1 for option A and 0 for B, Q2 scores 1 and Q3 scores 3. Q1 and
     * Q2 belong to the category 定向力 and Q3 to 记忆力, for 5 points in all.
     */
    private static final String QUESTIONS = "[{\"code\":\"Q1\",\"category\":\"定向力\",\"options\":[{\"code\":\"A\",\"score\":1},{\"code\":\"B\",\"score\":0}]},"
            + "{\"code\":\"Q2\",\"category\":\"定向力\",\"score\":1},{\"code\":\"Q3\",\"category\":\"记忆力\",\"score\":3}]";

    private final String appCode = "MMSE-" + UUID.randomUUID();

    /**
     * Scores 0 to 2 map to 认知障碍 and 3 to 5 to 正常; servicepkgStatus 2 is a state patients can list
     * and answer, while 3 takes the scale down.
     */
    private JSONObject scale(String name) {
        return new JSONObject().fluentPut("appCode", appCode).fluentPut("servicepkgName", name)
                .fluentPut("description", "简易精神状态检查").fluentPut("scaleType", "cognition")
                .fluentPut("questionsJson", QUESTIONS).fluentPut("scoreDescription", "满分5分")
                .fluentPut("scoreRangesJson", "[{\"min\":0,\"max\":2,\"result\":\"认知障碍\"},{\"min\":3,\"max\":5,\"result\":\"正常\"}]")
                .fluentPut("servicepkgStatus", 2);
    }

    private Long createScale(String name) throws Exception {
        return postJson(BASE + "/createScale", scale(name)).getJSONObject("data").getLong("id");
    }

    private JSONObject submit(Long scaleId, String patientId, int score, int status, String answers) throws Exception {
        return postJson(BASE + "/patient/submitAnswer", new JSONObject().fluentPut("appCode", appCode)
                .fluentPut("scaleId", scaleId).fluentPut("patientId", patientId).fluentPut("patientName", "张三")
                .fluentPut("answersJson", answers).fluentPut("totalScore", score).fluentPut("status", status));
    }

    @Test
    void managerCreatesUpdatesListsAndTakesDownAScale() throws Exception {
        Long id = createScale("MMSE");
        // A second scale with the same name under the same appCode is refused with 10001.
        assertEquals("10001", postJson(BASE + "/createScale", scale("MMSE")).getString("code"));
        assertEquals("MMSE", getJson(BASE + "/getScaleDetail", "id", id.toString()).getJSONObject("data").getString("servicepkgName"));

        JSONObject update = scale("MMSE-2").fluentPut("id", id);
        assertEquals("1", postJson(BASE + "/updateScale", update).getString("code"));
        assertEquals("MMSE-2", getJson(BASE + "/getScaleDetail", "id", id.toString()).getJSONObject("data").getString("servicepkgName"));
        // Unknown ids give 10002, both on update and on detail.
        assertEquals("10002", postJson(BASE + "/updateScale", update.fluentPut("id", -1)).getString("code"));
        // questionsJson that is not valid JSON is refused with 10006 at creation.
        assertEquals("10006", postJson(BASE + "/createScale", scale("bad").fluentPut("questionsJson", "{x")).getString("code"));

        JSONObject page = postJson(BASE + "/getScaleList", new JSONObject().fluentPut("appCode", appCode)).getJSONObject("data");
        assertEquals(1, page.getIntValue("total"));

        postJson(BASE + "/updateScaleStatus", new JSONObject().fluentPut("id", id).fluentPut("servicepkgStatus", 3));
        assertEquals(0, postJson(BASE + "/patient/getScaleList", new JSONObject().fluentPut("appCode", appCode)
                .fluentPut("patientId", "p")).getJSONObject("data").getIntValue("total"));
        // A scale with status 3 no longer shows in the patient list and refuses new answers.
        assertEquals("量表已下架", submit(id, "p", 1, 1, "[]").getString("msg"));
        assertEquals("10002", getJson(BASE + "/getScaleDetail", "id", "-1").getString("code"));
    }

    @Test
    void patientAnswersAreScoredByTheScaleRanges() throws Exception {
        Long id = createScale("MMSE");
        String patientId = UUID.randomUUID().toString();
        JSONObject first = submit(id, patientId, 4, 1, "[{\"code\":\"Q1\",\"answer\":\"A\"},{\"code\":\"Q3\",\"score\":3}]").getJSONObject("data");
        // Score 4 falls in the 3 to 5 range, score 1 in 0 to 2, and a status-2 submission gets no
        // result at all.
        assertEquals("正常", first.getString("assessmentResult"));
        assertEquals("认知障碍", submit(id, patientId, 1, 1, "[{\"code\":\"Q2\",\"score\":1}]").getJSONObject("data").getString("assessmentResult"));
        assertNull(submit(id, patientId, 0, 2, "[]").getJSONObject("data").getString("assessmentResult"));

        JSONObject listed = postJson(BASE + "/patient/getScaleList", new JSONObject().fluentPut("appCode", appCode)
                .fluentPut("patientId", patientId)).getJSONObject("data").getJSONArray("records").getJSONObject(0);
        assertEquals(true, listed.getBoolean("completed"));
        // lastScore is 1 from the second submission, not 0 from the later status-2 one.
        assertEquals(1, listed.getIntValue("lastScore"));
        // All three submissions count as answer records, whatever their status.
        assertEquals(3, postJson(BASE + "/patient/getAnswerRecords", new JSONObject().fluentPut("patientId", patientId))
                .getJSONObject("data").getIntValue("total"));
        JSONObject detail = getJson(BASE + "/patient/getAnswerDetail", "id", first.getString("id")).getJSONObject("data");
        // Answer detail returns the scale's question JSON unchanged.
        assertEquals(QUESTIONS, detail.getString("questionsJson"));
        assertEquals("作答记录不存在", getJson(BASE + "/patient/getAnswerDetail", "id", "-1").getString("msg"));
    }

    @Test
    void statisticsReflectTheSubmittedAnswers() throws Exception {
        Long id = createScale("MMSE");
        submit(id, "p1", 4, 1, "[{\"code\":\"Q1\",\"answer\":\"A\"},{\"code\":\"Q3\",\"score\":3}]");
        submit(id, "p2", 1, 1, "[{\"code\":\"Q2\",\"score\":1}]");
        submit(id, "p3", 0, 2, "[]");
        JSONObject query = new JSONObject().fluentPut("appCode", appCode).fluentPut("scaleId", id);

        JSONObject overview = postJson(BASE + "/getStatisticsOverview", query).getJSONObject("data");
        assertEquals(3, overview.getIntValue("totalSubmissions"));
        // Averages count only completed submissions: (4+1)/2 = 2.5, highest 4; the completion rate
        // is 2 of 3 = 66.67%.
        assertEquals(2.5, overview.getDoubleValue("averageScore"));
        assertEquals(4, overview.getIntValue("highestScore"));
        assertEquals("66.67%", overview.getString("completionRate"));

        JSONArray distribution = postJson(BASE + "/getScoreDistribution", query).getJSONArray("data");
        // Thirty-one entries come back; index 4 has count 1, matching the single submission that
        // scored 4.
        assertEquals(31, distribution.size());
        assertEquals(1, distribution.getJSONObject(4).getIntValue("count"));
        JSONObject today = postJson(BASE + "/getAnswerTrend", query).getJSONArray("data").getJSONObject(0);
        // All three submissions were made today, so the first trend entry holds all of them.
        assertEquals(3, today.getIntValue("submissionCount"));
        assertEquals(3, postJson(BASE + "/getAnswerRecords", query).getJSONObject("data").getIntValue("total"));

        JSONArray stats = postJson(BASE + "/getCategoryStatistics", query).getJSONObject("data").getJSONArray("stats");
        assertEquals("定向力", stats.getJSONObject(0).getString("category"));
        // 定向力 gets 1 from p1's answer A to Q1 and 1 from p2's Q2, so 2 in total; over the two
        // completed submissions that gives an average of 1.0.
        assertEquals(2, stats.getJSONObject(0).getIntValue("totalScore"));
        assertEquals(1.0, stats.getJSONObject(0).getDoubleValue("averageScore"));
        // 记忆力 at 50 fits p1's 3 points on Q3 against 3 possible for each of the two completed
        // submissions: 3 of 6.
        assertEquals(50, stats.getJSONObject(1).getIntValue("percentage"));

        MockHttpServletResponse export = mockMvc.perform(post(BASE + "/exportStatistics").contentType(MediaType.APPLICATION_JSON)
                .content(query.toJSONString())).andReturn().getResponse();
        assertTrue(export.getHeader("Content-Disposition").endsWith(".xls"));
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(export.getContentAsByteArray()))) {
            assertTrue(workbook instanceof HSSFWorkbook, "an .xls file is a binary (HSSF) workbook");
            // getLastRowNum is zero-based, so 4 means five rows: the three submissions plus two
            // rows above them.
            assertEquals(3, workbook.getSheetAt(0).getLastRowNum() - 1);
        }
    }
}
