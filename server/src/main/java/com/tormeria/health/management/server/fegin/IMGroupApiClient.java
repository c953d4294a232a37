/*
 * Feign client for the IMSYS-FORWARD service, exposing IMGroupApi's endpoints unchanged.
 */
package com.tormeria.health.management.server.fegin;

import com.hxgy.im.IMGroupApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "IMSYS-FORWARD")
public interface IMGroupApiClient extends IMGroupApi {

}
