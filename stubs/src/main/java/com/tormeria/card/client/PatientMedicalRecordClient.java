package com.tormeria.card.client;

import com.tormeria.card.common.vo.PatientMedicalRecordDetailVO;
import com.tormeria.framework.response.BaseResponse;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Stand-in for the card (patient) service library (com.tormeria.card), written from its callers.
 * Calls reach the stand-in server (stubs/, package standin), which answers them from memory.
 */
@FeignClient(name = "card", contextId = "card-medical-record", url = "${standin.url}")
public interface PatientMedicalRecordClient {

    @GetMapping("/card/medicalRecord/detail")
    BaseResponse<PatientMedicalRecordDetailVO> getPatientMedicalRecordDetailById(@RequestParam("id") Long id);
}
