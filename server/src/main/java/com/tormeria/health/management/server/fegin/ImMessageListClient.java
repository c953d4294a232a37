/*
 * Feign client for the IMSYS-FORWARD service, exposing IMSyncMsgApi's endpoints unchanged.
 */
package com.tormeria.health.management.server.fegin;

import com.hxgy.im.IMSyncMsgApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient("IMSYS-FORWARD")
public interface ImMessageListClient extends IMSyncMsgApi {
}
