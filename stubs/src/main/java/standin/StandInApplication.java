package standin;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * The stand-in server: ONE small Spring Boot app that answers every outside HTTP call the health-management
 * server makes (other teams' services, push and SMS gateways, map search, card service, payment). Its
 * controllers in this package keep what they are sent in memory and answer from it. Payment is a billing
 * stand-in: it never reports an order paid; that reaches the server only through its own pay-callback endpoint.
 */
@SpringBootApplication(excludeName = {
        "org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration",
        "org.springframework.boot.autoconfigure.data.redis.RedisAutoConfiguration",
        "org.springframework.boot.autoconfigure.data.redis.RedisRepositoriesAutoConfiguration",
        "org.springframework.boot.autoconfigure.amqp.RabbitAutoConfiguration",
        "com.github.pagehelper.autoconfigure.PageHelperAutoConfiguration",
        // Archaius is installed once per JVM: left to the server's context (its hystrix and ribbon settings)
        "org.springframework.cloud.netflix.archaius.ArchaiusAutoConfiguration"})
public class StandInApplication {

    public static final int PORT = 18090;

    private static ConfigurableApplicationContext context;

    public static void main(String[] args) {
        start();
    }

    /**
     * Starts the stand-in once in this JVM (tests call it too); later calls return the running one. While another
     * process holds its port (a second test JVM, whose stand-in would vanish mid-run), this waits up to ten
     * minutes for the port and then starts its own; a stand-in still running elsewhere after that answers
     * instead, and null is returned.
     */
    public static synchronized ConfigurableApplicationContext start() {
        long end = System.currentTimeMillis() + 600_000;
        while (context == null) {
            if (!running()) {
                try {
                    context = new SpringApplicationBuilder(StandInApplication.class)
                            .properties("spring.config.name=standin", "server.port=" + PORT,
                                    "spring.application.name=stand-in", "spring.jmx.enabled=false")
                            .run();
                    break;
                } catch (RuntimeException e) {
                    if (!running()) {
                        throw e;
                    }
                }
            }
            if (System.currentTimeMillis() > end) {
                return null;
            }
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return context;
    }

    private static boolean running() {
        try (java.net.Socket socket = new java.net.Socket("localhost", PORT)) {
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }
}
