/*
 * Boots the health management server as a Spring Boot application that registers with service
 * discovery and enables transactions, Feign clients, async execution and scheduled tasks. It scans
 * the mapper package for MyBatis mappers and adds one bean, a MyBatis-Plus pagination interceptor
 * used by paged queries.
 */
package com.tormeria;

import com.baomidou.mybatisplus.extension.plugins.PaginationInterceptor;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Bean;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@SpringBootApplication
@EnableDiscoveryClient
@EnableTransactionManagement
@EnableFeignClients
@EnableAsync
@EnableScheduling
@MapperScan("com.tormeria.health.management.server.mapper")
public class HealthManagementServerApplication {

    public static void main(String[] args) {
        SpringApplication.run(HealthManagementServerApplication.class, args);
    }

    /**
     * A limit of -1 turns off the interceptor's page-size cap, so a request for 2000 rows per page
     * keeps all 2000 instead of being cut down.
     */
    @Bean
    public PaginationInterceptor paginationInterceptor() {
        PaginationInterceptor paginationInterceptor = new PaginationInterceptor();
        //单页条数不限
        paginationInterceptor.setLimit(-1);
        return paginationInterceptor;
    }
}
