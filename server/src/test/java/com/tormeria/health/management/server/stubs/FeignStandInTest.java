package com.tormeria.health.management.server.stubs;

import com.alibaba.fastjson.JSON;
import com.hxgy.im.pojo.vo.IMQueryUserLoginReqVO;
import com.tormeria.framework.utils.HttpKit;
import com.tormeria.health.management.server.ApiTestBase;
import com.tormeria.health.management.server.fegin.CloudDoctorBasedataClient;
import com.tormeria.health.management.server.fegin.DoctorTeamClient;
import com.tormeria.health.management.server.fegin.ImApiFeignClient;
import com.tormeria.health.management.server.vo.DocRelationGroupRespVo;
import com.tormeria.health.management.server.vo.SaveDoctorRelationReqVo;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** The server's own Feign clients reach the stand-in, by service name (IMSYS-FORWARD) and by URL setting. */
class FeignStandInTest extends ApiTestBase {

    @Autowired
    private ImApiFeignClient imApiFeignClient;
    @Autowired
    private DoctorTeamClient doctorTeamClient;
    @Autowired
    private CloudDoctorBasedataClient cloudDoctorBasedataClient;
    @Value("${standin.url}")
    private String standinUrl;

    @Test
    void feignCallsComeBackWithWhatTheStandInComputed() {
        long id = ThreadLocalRandom.current().nextLong(1_000_000, 1_000_000_000);
        IMQueryUserLoginReqVO login = new IMQueryUserLoginReqVO();
        login.setAppCode("EHOS_DOCTOR");
        login.setUserId(String.valueOf(id));
        assertEquals("EHOS_DOCTOR_" + id, imApiFeignClient.queryUserLogin(login).getData().getSdkAccount());

        // The doctor is registered with plain HTTP at the standin.url setting, not through Feign,
        // before any client asks about its group.
        HttpKit.jsonPost(standinUrl + "/standin/doctor", JSON.toJSONString(Collections.singletonMap("doctorId", id)));
        DocRelationGroupRespVo group = doctorTeamClient.getChronicGroup(id, "HEALTH").getData();
        SaveDoctorRelationReqVo relation = new SaveDoctorRelationReqVo();
        relation.setDoctorId(String.valueOf(id));
        relation.setGroupId(String.valueOf(group.getId()));
        relation.setPatientId(String.valueOf(id + 1));
        relation.setAppCode("HEALTH");
        doctorTeamClient.savePatientDoctorRelation(relation);
        List<DocRelationGroupRespVo> groups = cloudDoctorBasedataClient.getDocRelationGroupList(id, "HEALTH").getData();
        assertEquals(1, groups.size());
        assertEquals(1, groups.get(0).getPatientNum());
    }
}
