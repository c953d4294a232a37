package com.tormeria.card.common.api;

import com.tormeria.card.common.vo.PatientInfoListReqVO;
import com.tormeria.card.common.vo.PatientInfoListRespVO;
import com.tormeria.card.common.vo.PatientInfoReqVO;
import com.tormeria.card.common.vo.PatientInfoRespVO;
import com.tormeria.framework.response.BaseResponse;
import java.util.List;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Stand-in for the card (patient) service library (com.tormeria.card), written from its callers: the server autowires it, so it is a Feign client here.
 * Calls reach the stand-in server (stubs/, package standin), which answers them from memory.
 */
@FeignClient(name = "card", contextId = "card-patient-service", url = "${standin.url}")
public interface PatientServiceApi {

    @PostMapping("/card/patient/info")
    BaseResponse<PatientInfoRespVO> getPatientInfo(@RequestBody PatientInfoReqVO reqVO);

    @PostMapping("/card/patient/listByIds")
    BaseResponse<List<PatientInfoListRespVO>> listPersonByIds(@RequestBody PatientInfoListReqVO reqVO);
}
