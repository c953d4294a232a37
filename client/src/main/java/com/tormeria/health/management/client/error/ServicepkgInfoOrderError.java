/*
 * Builds the fallback for ServicepkgInfoOrderClient. It records the message of the exception that
 * made the call fail, then answers the card query with an error BaseResponse instead of throwing.
 */
package com.tormeria.health.management.client.error;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.client.ServicepkgInfoOrderClient;
import com.tormeria.health.management.common.vo.PatientOnlineOutpatientCardReqVo;
import com.tormeria.health.management.common.vo.PatientOnlineOutpatientCardResVo;

import feign.hystrix.FallbackFactory;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class ServicepkgInfoOrderError implements FallbackFactory<ServicepkgInfoOrderClient> {

    private static final Logger log = LoggerFactory.getLogger(ServicepkgInfoOrderError.class);

    @Override
    public ServicepkgInfoOrderClient create(Throwable throwable) {
        // Captured once per create call and read later by the anonymous implementation; a null
        // throwable gives an empty message instead of a NullPointerException.
        String causeMsg;
        if (null == throwable) {
            causeMsg = "";
        } else {
            causeMsg = throwable.getLocalizedMessage();
        }
        return new ServicepkgInfoOrderClient() {
            @Override
            public BaseResponse<List<PatientOnlineOutpatientCardResVo>> queryPatientServicepkgCard(PatientOnlineOutpatientCardReqVo patientOnlineOutpatientCardReqVo) {
                // Logs the cause at info level and returns a generic error whatever the request
                // holds, so the caller gets no card list on this path.
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error("feign服务调用异常");
            }


        };
    }
}
