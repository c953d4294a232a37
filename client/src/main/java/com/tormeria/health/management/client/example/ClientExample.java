/*
 * Command-line Spring Boot program that calls the health management server through two Feign
 * clients. It looks up a patient's service package cards and prints the reply. When at least one
 * card comes back, it decrements the online inquiry usage of the first card and prints that reply.
 * Both clients come as beans from a non-web context that is pointed at one server address and
 * closed when main ends.
 */
package com.tormeria.health.management.client.example;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.client.ServicepkgInfoOrderClient;
import com.tormeria.health.management.client.ServicepkgServiceOrderClient;
import com.tormeria.health.management.common.vo.OnlineOutpatientUsageReqVo;
import com.tormeria.health.management.common.vo.PatientOnlineOutpatientCardReqVo;
import com.tormeria.health.management.common.vo.PatientOnlineOutpatientCardResVo;

import java.util.List;

import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Example of a caller of the library (as the online-outpatient service is): finds a patient's health service
 * cards, then uses one online inquiry of the first card, on the running server.
 *
 * <pre>java ... com.tormeria.health.management.client.example.ClientExample [server host:port] patientId hospitalId doctorId</pre>
 */
@SpringBootApplication(scanBasePackages = "com.tormeria.health.management.client")
@EnableFeignClients(basePackages = "com.tormeria.health.management.client")
public class ClientExample {

    public static void main(String[] args) {
        // Four arguments are needed because args[0] through args[3] are read below; with fewer, it
        // prints usage and returns before Spring starts.
        if (args.length < 4) {
            System.out.println("usage: ClientExample host:port patientId hospitalId doctorId");
            return;
        }
        // WebApplicationType.NONE starts no embedded server. With Eureka lookup off, Ribbon sends
        // byh-health-management calls to the host:port in args[0], and Hystrix allows each call
        // 10000 ms.
        try (ConfigurableApplicationContext context = new SpringApplicationBuilder(ClientExample.class)
                .web(WebApplicationType.NONE)
                .properties("spring.application.name=client-example", "ribbon.eureka.enabled=false",
                        "byh-health-management.ribbon.listOfServers=" + args[0], "feign.hystrix.enabled=true",
                        "hystrix.command.default.execution.isolation.thread.timeoutInMilliseconds=10000",
                        "spring.main.allow-bean-definition-overriding=true")
                .run()) {
            PatientOnlineOutpatientCardReqVo query = new PatientOnlineOutpatientCardReqVo();
            query.setPatientId(args[1]);
            query.setHospitalId(args[2]);
            query.setServicerId(args[3]);
            BaseResponse<List<PatientOnlineOutpatientCardResVo>> cards =
                    context.getBean(ServicepkgInfoOrderClient.class).queryPatientServicepkgCard(query);
            System.out.println("queryPatientServicepkgCard: code=" + cards.getCode() + " msg=" + cards.getMsg() + " data=" + cards.getData());
            // Stops on a failed reply, a null list or an empty list, so get(0) below never runs on
            // an empty list.
            if (!cards.isSuccess() || cards.getData() == null || cards.getData().isEmpty()) {
                return;
            }
            OnlineOutpatientUsageReqVo usage = new OnlineOutpatientUsageReqVo();
            // The usage request depends on the card query, since the first card's id is the
            // service package order to decrement.
            usage.setServicepkgOrderId(cards.getData().get(0).getId());
            BaseResponse<?> used = context.getBean(ServicepkgServiceOrderClient.class).decreaseOnlineOutpatientUsage(usage);
            System.out.println("decreaseOnlineOutpatientUsage(" + usage.getServicepkgOrderId() + "): code=" + used.getCode() + " msg=" + used.getMsg());
        }
    }
}
