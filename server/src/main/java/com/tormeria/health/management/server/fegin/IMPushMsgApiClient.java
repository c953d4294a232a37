/*
 * Feign client for the IMSYS-FORWARD service, exposing IMPushMsgApi's endpoints unchanged.
 */
package com.tormeria.health.management.server.fegin;

import com.hxgy.im.IMPushMsgApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "IMSYS-FORWARD")
public interface IMPushMsgApiClient extends IMPushMsgApi {
}
