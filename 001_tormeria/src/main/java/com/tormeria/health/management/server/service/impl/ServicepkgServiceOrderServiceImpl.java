package com.tormeria.health.management.server.service.impl;

import com.tormeria.health.management.server.service.ServicepkgServiceOrderService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ServicepkgServiceOrderServiceImpl implements ServicepkgServiceOrderService {
    private static final Logger log = LoggerFactory.getLogger(ServicepkgServiceOrderServiceImpl.class);
}
