package com.tormeria.health.management.server.service;

/**
 * 随访计划详情Service
 */
public interface FollowupPlanDetailService {
}
