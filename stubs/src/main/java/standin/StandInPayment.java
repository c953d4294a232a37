package standin;

import com.tormeria.framework.response.BaseResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the billing (payment) service: projprops.payCalls / payCallsNew (/pay/createOrder) and
 * refundCalls / refundCallsNew (/pay/refund). It keeps every order it is asked to open, by outTradeNo, and
 * answers with the pay parameters of that order; the order stays NOT_PAID for ever. It never calls the server's
 * pay or refund callbacks: payment success reaches the server only through its own callback endpoint.
 */
@RestController
public class StandInPayment {

    static final String NOT_PAID = "NOT_PAID";

    private final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();

    @Autowired
    private StandInStore store;

    @PostMapping("/pay/createOrder")
    public BaseResponse<String> createOrder(@RequestBody Map<String, Object> req) {
        store.record("pay.createOrder", req);
        Object outTradeNo = req.get("outTradeNo");
        if (outTradeNo == null || req.get("totalAmount") == null) {
            return BaseResponse.error("outTradeNo and totalAmount are required");
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("outTradeNo", outTradeNo.toString());
        order.put("mchCode", req.get("mchCode"));
        order.put("payChannel", req.get("payChannel"));
        order.put("totalAmount", req.get("totalAmount"));
        order.put("actuallyAmount", req.get("actuallyAmount"));
        order.put("payNotifyUrl", req.get("payNotifyUrl"));
        order.put("payStatus", NOT_PAID);
        orders.put(outTradeNo.toString(), order);
        return BaseResponse.success(com.alibaba.fastjson.JSON.toJSONString(order));
    }

    @PostMapping("/pay/refund")
    public BaseResponse<String> refund(@RequestBody Map<String, Object> req) {
        store.record("pay.refund", req);
        Object outTradeNo = req.get("outTradeNo");
        Map<String, Object> order = outTradeNo == null ? null : orders.get(outTradeNo.toString());
        String status = order == null ? NOT_PAID : String.valueOf(order.get("payStatus"));
        // nothing was ever paid here: the refund is taken down and stays pending, no refund callback follows
        return BaseResponse.success("refund of " + outTradeNo + " accepted, order " + status + ", refund pending");
    }

    /** Reads back an order opened here. */
    @GetMapping("/standin/pay/{outTradeNo}")
    public BaseResponse<Map<String, Object>> order(@PathVariable String outTradeNo) {
        Map<String, Object> order = orders.get(outTradeNo);
        return order == null ? BaseResponse.error("no such order") : BaseResponse.success(order);
    }
}
