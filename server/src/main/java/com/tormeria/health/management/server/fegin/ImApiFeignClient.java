/*
 * Feign client for the IMSYS-FORWARD service, exposing IMClientApi's endpoints unchanged.
 */
package com.tormeria.health.management.server.fegin;

import com.hxgy.im.IMClientApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "IMSYS-FORWARD")
public interface ImApiFeignClient extends IMClientApi {

}
