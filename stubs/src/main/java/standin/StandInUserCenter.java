/*
 * Keeps devices, WeChat authorisations and evaluations in memory and reads cards through
 * StandInCard. Devices and authorisations are inserted at the front, so findFirst returns the
 * latest match. Matching compares string forms: userId must be sent, while userType is checked
 * only when both the stored entry and the request carry it. The comment filters skip any field the
 * request leaves null or empty. Evaluation ids count on from the list size, starting at 1.
 */
package standin;

import com.tormeria.framework.response.BaseResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

/**
 * Stand-in for the user centre (com.tormeria.usercenter clients and the projprops URLs lastLoginDeviceUrl,
 * commentList, getPatientRelationUrl): users' last login devices, WeChat authorisations (openid), users' cards
 * (read from the card stand-in), evaluations, patients' relatives. Devices, authorisations and evaluations are
 * registered with POST /standin/user/device, /standin/user/wxAuth, /standin/user/evaluation.
 */
@RestController
public class StandInUserCenter {

    /** userId, userType, deviceType, deviceNumber; the latest registered one is the last login */
    private final List<Map<String, Object>> devices = new CopyOnWriteArrayList<>();

    /** userId, userType, wxOpenid */
    private final List<Map<String, Object>> wxAuths = new CopyOnWriteArrayList<>();

    /** id, orderId, servCode, doctorId, patientName, doctorComment, doctorScore, commentTime */
    private final List<Map<String, Object>> evaluations = new CopyOnWriteArrayList<>();

    @Autowired
    private StandInCard card;

    @PostMapping("/standin/user/device")
    public BaseResponse<Map<String, Object>> registerDevice(@RequestBody Map<String, Object> device) {
        devices.add(0, new LinkedHashMap<>(device));
        return BaseResponse.success(device);
    }

    @PostMapping("/standin/user/wxAuth")
    public BaseResponse<Map<String, Object>> registerWxAuth(@RequestBody Map<String, Object> auth) {
        wxAuths.add(0, new LinkedHashMap<>(auth));
        return BaseResponse.success(auth);
    }

    @PostMapping("/standin/user/evaluation")
    public BaseResponse<Map<String, Object>> registerEvaluation(@RequestBody Map<String, Object> evaluation) {
        Map<String, Object> e = new LinkedHashMap<>(evaluation);
        e.putIfAbsent("id", (long) evaluations.size() + 1);
        e.putIfAbsent("commentTime", new Date());
        evaluations.add(e);
        return BaseResponse.success(e);
    }

    /** UserClient and projprops.lastLoginDeviceUrl: the user's last login device, data null when none. */
    @PostMapping("/user/lastLoginDevice")
    public BaseResponse<Map<String, Object>> lastLoginDevice(@RequestBody Map<String, Object> req) {
        return BaseResponse.success(devices.stream().filter(d -> same(d, req, "userId") && sameIfBoth(d, req, "userType"))
                .findFirst().map(d -> StandInCard.pick(d, "userId", "deviceType", "deviceNumber")).orElse(null));
    }

    @PostMapping("/usercenter/wxAuth/byCondition")
    public BaseResponse<Map<String, Object>> wxAuth(@RequestBody Map<String, Object> req) {
        return wxAuths.stream().filter(a -> same(a, req, "userId") && sameIfBoth(a, req, "userType")).findFirst()
                .map(a -> BaseResponse.success(StandInCard.pick(a, "userId", "userType", "wxOpenid")))
                .orElse(BaseResponse.error("no WeChat authorisation of user " + req.get("userId")));
    }

    @PostMapping("/usercenter/card/detailForManage")
    public BaseResponse<Map<String, Object>> cardDetail(@RequestBody Map<String, Object> req) {
        Map<String, Object> c = card.card(req.get("cardId"));
        if (c == null) {
            return BaseResponse.error("card " + req.get("cardId") + " not found");
        }
        return BaseResponse.success(StandInCard.pick(c, "cardId", "cardNo", "cardTypeName", "credNo", "patientId",
                "patientName", "tel", "userId"));
    }

    @PostMapping("/usercenter/card/userCardList")
    public BaseResponse<List<Map<String, Object>>> userCardList(@RequestBody Map<String, Object> req) {
        return BaseResponse.success(card.cardsWhere("userId", req.get("userId")).stream()
                .map(c -> StandInCard.pick(c, "patientId", "relation")).collect(Collectors.toList()));
    }

    /** projprops.commentList: evaluations of an order (and doctor, when given) in a service. */
    @PostMapping("/comment/list")
    public BaseResponse<List<Map<String, Object>>> comments(@RequestBody Map<String, Object> req) {
        return BaseResponse.success(evaluations.stream()
                .filter(e -> sameIfGiven(e, req, "orderId") && sameIfGiven(e, req, "servCode") && sameIfGiven(e, req, "doctorId"))
                .collect(Collectors.toList()));
    }

    /** projprops.getPatientRelationUrl: the patient ids on the cards of the user who holds the patient's card. */
    @PostMapping("/patient/relation")
    public BaseResponse<List<String>> patientRelation(@RequestBody Map<String, Object> req) {
        Map<String, Object> holder = card.patient(req.get("patientId"));
        // An unknown patient gives an empty list rather than an error.
        if (holder == null) {
            return BaseResponse.success(new ArrayList<>());
        }
        return BaseResponse.success(card.cardsWhere("userId", holder.get("userId")).stream()
                .map(c -> String.valueOf(c.get("patientId"))).distinct().collect(Collectors.toList()));
    }

    static boolean same(Map<String, Object> stored, Map<String, Object> req, String field) {
        return req.get(field) != null && Objects.equals(String.valueOf(stored.get(field)), String.valueOf(req.get(field)));
    }

    static boolean sameIfGiven(Map<String, Object> stored, Map<String, Object> req, String field) {
        Object v = req.get(field);
        return v == null || v.toString().isEmpty() || same(stored, req, field);
    }

    static boolean sameIfBoth(Map<String, Object> stored, Map<String, Object> req, String field) {
        return stored.get(field) == null || sameIfGiven(stored, req, field);
    }
}
