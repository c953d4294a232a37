/*
 * Spring service bean implementing FollowupPlanDetailService that declares only a logger and
 * defines no methods of its own.
 */
package com.tormeria.health.management.server.service.impl;

import com.tormeria.health.management.server.service.FollowupPlanDetailService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class FollowupPlanDetailServiceImpl implements FollowupPlanDetailService {

    private static final Logger log = LoggerFactory.getLogger(FollowupPlanDetailServiceImpl.class);

}
