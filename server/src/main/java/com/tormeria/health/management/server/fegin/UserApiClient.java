package com.tormeria.health.management.server.fegin;

import com.doctoruser.api.UserApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * <p>
 * description:fegin调用userapi
 * </p>
 *
 **/
@FeignClient(name = "doctoruser-service", url = "${projprops.doctorbase}")
public interface UserApiClient extends UserApi {

}
