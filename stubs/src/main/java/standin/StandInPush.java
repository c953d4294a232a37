package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.response.BaseResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the push and message gateways: WeChat mini program (/push/smallProgram), Umeng Android and iOS
 * (/push/umAndroid, /push/umIos), GoEasy (/push/goeasy), SMS (/sms/send), WeChat official account and WeCom
 * pushes under projprops.address, and the push configuration (/push/configuration and the doctor-user
 * configuration /cloud/doctoruser/configuration/getdetail). Every message is recorded in StandInStore under its
 * kind (push.smallProgram, push.umAndroid, push.umIos, push.goeasy, sms, push.wechat, push.qw) and answered with
 * an id; a message without its addressee is refused as the gateway would.
 */
@RestController
public class StandInPush {

    private final AtomicLong ids = new AtomicLong(1000);

    /** Push configuration registered by appCode + "|" + type; the clientCode is the JSON text the server parses. */
    private final Map<String, String> configurations = new ConcurrentHashMap<>();

    @Autowired
    private StandInStore store;

    @PostMapping("/push/smallProgram")
    public BaseResponse<String> smallProgram(@RequestBody Map<String, Object> req) {
        return send("push.smallProgram", req, "openId");
    }

    @PostMapping("/push/umAndroid")
    public BaseResponse<String> umAndroid(@RequestBody Map<String, Object> req) {
        return send("push.umAndroid", req, "deviceTokens");
    }

    @PostMapping("/push/umIos")
    public BaseResponse<String> umIos(@RequestBody Map<String, Object> req) {
        return send("push.umIos", req, "deviceTokens");
    }

    @PostMapping("/push/goeasy")
    public BaseResponse<String> goeasy(@RequestBody Map<String, Object> req) {
        return send("push.goeasy", req, "userId");
    }

    @PostMapping("/cloud/push/wechat_message/subscribe_push")
    public BaseResponse<String> wechat(@RequestBody Map<String, Object> req) {
        return send("push.wechat", req, "openId");
    }

    @PostMapping("/CDFY/push/qy_message/text_message_push")
    public BaseResponse<String> qw(@RequestBody Map<String, Object> req) {
        return send("push.qw", req, "doctorId");
    }

    /** SMS: answers the auth key of the message and how long it stays valid (the effTime asked for). */
    @PostMapping("/sms/send")
    public BaseResponse<Map<String, Object>> sms(@RequestBody Map<String, Object> req) {
        BaseResponse<String> sent = send("sms", req, "phone");
        if (!sent.isSuccess()) {
            return BaseResponse.error(sent.getMsg());
        }
        Map<String, Object> rsp = new LinkedHashMap<>();
        rsp.put("authKey", sent.getData());
        rsp.put("effTime", req.getOrDefault("effTime", 0));
        return BaseResponse.success(rsp);
    }

    private BaseResponse<String> send(String kind, Map<String, Object> req, String addressee) {
        Object to = req.get(addressee);
        if (to == null || to.toString().trim().isEmpty()) {
            return BaseResponse.error(addressee + " is empty");
        }
        String id = kind + "-" + ids.incrementAndGet();
        Map<String, Object> message = new LinkedHashMap<>(req);
        message.put("messageId", id);
        store.record(kind, message);
        return BaseResponse.success(id);
    }

    /**
     * Push configuration of an app: {"data": {"clientCode": text}}. The text is the registered one, or else made
     * from the app code in the shape the server parses for the type: sms → clientCode + signCode (doctorCode,
     * patientCode); youmengPush → a list by userType (patient/doctor) and deviceType (Android/IOS); other types
     * → {"clientCode": …}.
     */
    @PostMapping("/push/configuration")
    public Map<String, Object> configuration(@RequestBody Map<String, Object> req) {
        String appCode = String.valueOf(req.get("appCode"));
        String type = String.valueOf(req.get("type"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("appCode", appCode);
        data.put("type", type);
        data.put("clientCode", clientCode(appCode, type));
        Map<String, Object> rsp = new LinkedHashMap<>();
        rsp.put("code", BaseResponse.SUCCESS_CODE);
        rsp.put("data", data);
        return rsp;
    }

    /** The doctor-user configuration (used for the WeChat client code): {appCode, configType, clientCode}. */
    @PostMapping("/cloud/doctoruser/configuration/getdetail")
    public BaseResponse<Map<String, Object>> configurationDetail(@RequestBody Map<String, Object> req) {
        String appCode = String.valueOf(req.get("appCode"));
        String type = String.valueOf(req.get("configType"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("appCode", appCode);
        data.put("configType", type);
        data.put("clientCode", clientCode(appCode, type));
        return BaseResponse.success(data);
    }

    /** Registers the configuration text of an app and type: {appCode, type, clientCode}. */
    @PostMapping("/standin/pushConfiguration")
    public BaseResponse<String> register(@RequestBody Map<String, Object> req) {
        configurations.put(req.get("appCode") + "|" + req.get("type"), String.valueOf(req.get("clientCode")));
        return BaseResponse.success();
    }

    private String clientCode(String appCode, String type) {
        String registered = configurations.get(appCode + "|" + type);
        if (registered != null) {
            return registered;
        }
        if ("youmengPush".equals(type)) {
            JSONArray list = new JSONArray();
            for (String userType : new String[]{"patient", "doctor"}) {
                for (String deviceType : new String[]{"Android", "IOS"}) {
                    JSONObject one = new JSONObject(true);
                    one.put("userType", userType);
                    one.put("deviceType", deviceType);
                    one.put("clientCode", appCode + "-" + userType + "-" + deviceType);
                    list.add(one);
                }
            }
            return list.toJSONString();
        }
        JSONObject code = new JSONObject(true);
        code.put("clientCode", appCode + "-" + type);
        if ("sms".equals(type)) {
            JSONObject sign = new JSONObject(true);
            sign.put("doctorCode", appCode + "-sms-doctor");
            sign.put("patientCode", appCode + "-sms-patient");
            code.put("signCode", sign);
        }
        return JSON.toJSONString(code);
    }
}
