/*
 * Keeps registered orders in memory, one per orderNo, since a re-registration replaces the earlier
 * one. The query compares orderDate as plain strings, so the date bounds work only when both sides
 * share the same zero-padded format. A missing startDate or endDate leaves that side of the range
 * open. Every matching order is sent back with its phone encrypted.
 */
package standin;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the sleep centre's order service (projprops.sleepCenterUrl, called by SleepCenterService
 * .getHttpResult). Orders are registered with POST /standin/sleepCenter/order ({orderNo, phoneNumber, orderStatus,
 * orderAmount, goodsName, orderDate "yyyy-MM-dd HH:mm:ss"}); the query {startDate (inclusive), endDate (exclusive),
 * searchFiled (order number or phone, part)} answers {code "200", data} with the phone numbers encrypted, as the
 * sleep centre sends them, with the channel key (AES/ECB/PKCS5Padding, key from the channel key via SHA1PRNG, Base64).
 */
@RestController
public class StandInSleepCenter {

    static final String CHANNEL_KEY = "<CHANNEL_KEY>";

    private final List<Map<String, Object>> orders = new CopyOnWriteArrayList<>();

    @PostMapping("/standin/sleepCenter/order")
    public Map<String, Object> register(@RequestBody Map<String, Object> order) {
        orders.removeIf(o -> Objects.equals(o.get("orderNo"), order.get("orderNo")));
        orders.add(new LinkedHashMap<>(order));
        return answer(order);
    }

    @PostMapping("/sleepCenter/orders")
    public Map<String, Object> query(@RequestBody Map<String, Object> req) {
        String start = Objects.toString(req.get("startDate"), "");
        String end = Objects.toString(req.get("endDate"), "");
        String search = Objects.toString(req.get("searchFiled"), "");
        return answer(orders.stream()
                .filter(o -> {
                    String date = Objects.toString(o.get("orderDate"), "");
                    return date.compareTo(start) >= 0 && (end.isEmpty() || date.compareTo(end) < 0);
                })
                .filter(o -> Objects.toString(o.get("orderNo"), "").contains(search)
                        || Objects.toString(o.get("phoneNumber"), "").contains(search))
                .map(o -> {
                    Map<String, Object> sent = new LinkedHashMap<>(o);
                    sent.put("phoneNumber", encrypt(Objects.toString(o.get("phoneNumber"), "")));
                    return sent;
                })
                .collect(Collectors.toList()));
    }

    private static Map<String, Object> answer(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", "200");
        answer.put("msg", "success");
        answer.put("data", data);
        return answer;
    }

    private static String encrypt(String text) {
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            random.setSeed(CHANNEL_KEY.getBytes(StandardCharsets.UTF_8));
            generator.init(128, random);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(generator.generateKey().getEncoded(), "AES"));
            return java.util.Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
