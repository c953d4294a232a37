/*
 * Boots the Spring application with service discovery, Feign clients, async execution and
 * annotation-driven transactions switched on. It also registers the bean Validator so that
 * constraint messages are resolved through the application's MessageSource.
 */
package com.tormeria;

import javax.annotation.Resource;
import javax.validation.Validator;
import javax.validation.constraints.NotNull;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Bean;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.transaction.annotation.EnableTransactionManagement;
import org.springframework.validation.beanvalidation.LocalValidatorFactoryBean;

/**
 * @Description：启动类
 */
@SpringBootApplication
@EnableDiscoveryClient
@EnableFeignClients
@EnableAsync
@EnableTransactionManagement
public class HealthManagementServerApplication {

    /**
     * The injected MessageSource is read inside getValidator, so it must be injected before that
     * bean method runs.
     */
    @Resource
    private MessageSource messageSource;

    public static void main(String[] args) {
        SpringApplication.run(HealthManagementServerApplication.class, args);
    }

    @NotNull
    @Bean
    public Validator getValidator() {
        LocalValidatorFactoryBean validator = new LocalValidatorFactoryBean();
        // Using the application's message source lets validation messages come from its own
        // message bundles rather than the validator's default bundle.
        validator.setValidationMessageSource(messageSource);
        return validator;
    }

}
