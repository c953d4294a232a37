/*
 * Builds the fallback for ServicepkgServiceOrderClient. For the exception that made a usage-count
 * call fail, it creates an implementation whose four methods each log that exception's message and
 * return the same error BaseResponse. No usage count is changed on this path, so a caller that
 * gets the error response cannot assume the decrease or increase took effect.
 */
package com.tormeria.health.management.client.error;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.client.ServicepkgServiceOrderClient;
import com.tormeria.health.management.common.vo.OnlineOutpatientUsageReqVo;

import feign.hystrix.FallbackFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class ServicepkgServiceOrderError implements FallbackFactory<ServicepkgServiceOrderClient> {
    private static final Logger log = LoggerFactory.getLogger(ServicepkgServiceOrderError.class);

    @Override
    public ServicepkgServiceOrderClient create(Throwable throwable) {
        // A null throwable maps to an empty string so that create does not dereference it;
        // getLocalizedMessage can itself still return null, which the log then prints as null.
        String causeMsg;
        if (null == throwable) {
            causeMsg = "";
        } else {
            causeMsg = throwable.getLocalizedMessage();
        }
        // Each call to create returns a new instance that closes over causeMsg, so the logged
        // reason belongs to the failure that led to this fallback.
        return new ServicepkgServiceOrderClient() {
            @Override
            public BaseResponse decreaseOnlineOutpatientUsage(OnlineOutpatientUsageReqVo onlineOutpatientUsageReqVo) {
                // The request body is not used; order and refund calls alike end in this log line
                // and the generic error response.
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error("feign服务调用异常");
            }

            @Override
            public BaseResponse increaseOnlineOutpatientUsage(OnlineOutpatientUsageReqVo onlineOutpatientUsageReqVo) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error("feign服务调用异常");
            }

            @Override
            public BaseResponse decreaseFollowUpOutpatientUsage(OnlineOutpatientUsageReqVo followOutpatientUsageReqVo) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error("feign服务调用异常");
            }

            @Override
            public BaseResponse increaseFollowUpOutpatientUsage(OnlineOutpatientUsageReqVo followOutpatientUsageReqVo) {
                log.info("失败原因: "+causeMsg);
                return BaseResponse.error("feign服务调用异常");
            }
        };
    }
}
