package standin;

import com.tormeria.framework.response.BaseResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

/**
 * Stand-in for the IM service IMSYS-FORWARD (com.hxgy.im APIs: groups, members, login accounts, group messages,
 * message history) and the IM forwarding service (com.tormeria.imforward: single messages, sessions). It keeps
 * groups with their members, the sessions (treatment ids) and every message in memory; GET
 * /standin/im/session/{treatmentId} reads a session back.
 */
@RestController
public class StandInIm {

    /** session by treatmentId: treatmentId, busiCode, groupId, roomNum, appCode, groupName, createUser, members */
    private final Map<String, Map<String, Object>> sessions = new ConcurrentHashMap<>();

    /** treatmentId, busiCode, actionType, fromAccount, toAccount, message, msgTime */
    private final List<Map<String, Object>> messages = new CopyOnWriteArrayList<>();

    private final AtomicLong rooms = new AtomicLong(System.currentTimeMillis() % 1_000_000_000L);

    @PostMapping("/im/group/create")
    public synchronized BaseResponse<Map<String, Object>> createGroup(@RequestBody Map<String, Object> req) {
        Object treatmentId = req.get("treatmentId");
        if (treatmentId == null) {
            return BaseResponse.error("treatmentId is required");
        }
        Map<String, Object> session = sessions.get(treatmentId.toString());
        if (session == null || session.get("groupId") == null) {
            long roomNum = rooms.incrementAndGet();
            session = session == null ? new LinkedHashMap<>() : session;
            session.put("treatmentId", treatmentId.toString());
            session.put("busiCode", req.get("busiCode"));
            session.put("groupId", "@TGS#" + roomNum);
            session.put("roomNum", roomNum);
            session.put("createUser", req.get("createUser"));
            Object group = req.get("imGroup");
            if (group instanceof Map) {
                session.put("appCode", ((Map<?, ?>) group).get("appCode"));
                session.put("groupName", ((Map<?, ?>) group).get("groupName"));
            }
            List<Map<String, Object>> members = new CopyOnWriteArrayList<>();
            for (Object m : req.get("members") instanceof List ? (List<?>) req.get("members") : new ArrayList<>()) {
                members.add(new LinkedHashMap<>((Map<String, Object>) m));
            }
            session.put("members", members);
            sessions.put(treatmentId.toString(), session);
        }
        Map<String, Object> rsp = new LinkedHashMap<>();
        rsp.put("groupId", session.get("groupId"));
        rsp.put("roomNum", session.get("roomNum"));
        return BaseResponse.success(rsp);
    }

    /** Adds (actionType ADD) or removes (DEL) members of the group of a session. */
    @PostMapping("/im/group/optMember")
    @SuppressWarnings("unchecked")
    public synchronized BaseResponse<Boolean> optMember(@RequestBody Map<String, Object> req) {
        Map<String, Object> session = sessions.get(String.valueOf(req.get("treatmentId")));
        if (session == null || session.get("groupId") == null) {
            return BaseResponse.error("no group for session " + req.get("treatmentId"));
        }
        List<Map<String, Object>> members = (List<Map<String, Object>>) session.get("members");
        for (Object o : req.get("members") instanceof List ? (List<?>) req.get("members") : new ArrayList<>()) {
            Map<String, Object> m = (Map<String, Object>) o;
            members.removeIf(x -> String.valueOf(x.get("userId")).equals(String.valueOf(m.get("userId")))
                    && String.valueOf(x.get("appCode")).equals(String.valueOf(m.get("appCode"))));
            if (!"DEL".equalsIgnoreCase(String.valueOf(m.get("actionType")))) {
                members.add(new LinkedHashMap<>(m));
            }
        }
        return BaseResponse.success(Boolean.TRUE);
    }

    /** Dissolves a group: true when there was such a group. */
    @PostMapping("/im/group/destroy")
    public synchronized BaseResponse<Boolean> destroyGroup(@RequestBody Map<String, Object> req) {
        Map<String, Object> session = sessions.values().stream()
                .filter(s -> s.get("groupId") != null && s.get("groupId").equals(req.get("groupId"))).findFirst().orElse(null);
        if (session == null) {
            return BaseResponse.success(Boolean.FALSE);
        }
        session.remove("groupId");
        session.put("destroyed", Boolean.TRUE);
        return BaseResponse.success(Boolean.TRUE);
    }

    /** The IM login account of a user of an app. */
    @PostMapping("/im/user/queryUserLogin")
    public BaseResponse<Map<String, Object>> queryUserLogin(@RequestBody Map<String, Object> req) {
        if (req.get("userId") == null || req.get("appCode") == null) {
            return BaseResponse.error("appCode and userId are required");
        }
        Map<String, Object> rsp = new LinkedHashMap<>();
        rsp.put("appCode", req.get("appCode"));
        rsp.put("userId", req.get("userId"));
        rsp.put("sdkAccount", req.get("appCode") + "_" + req.get("userId"));
        return BaseResponse.success(rsp);
    }

    @PostMapping("/im/push/groupMsg")
    public BaseResponse<String> pushGroupMsg(@RequestBody Map<String, Object> req) {
        Map<String, Object> session = sessions.get(String.valueOf(req.get("treatmentId")));
        if (session == null || session.get("groupId") == null) {
            return BaseResponse.error("no group for session " + req.get("treatmentId"));
        }
        return keep(req.get("treatmentId"), req.get("busiCode"), req.get("msgData"));
    }

    /** IM forwarding: single-chat messages of a session (uniqueId). */
    @PostMapping("/imforward/push/singleMsg")
    public BaseResponse<String> pushSingleMsg(@RequestBody Map<String, Object> req) {
        if (req.get("uniqueId") == null) {
            return BaseResponse.error("uniqueId is required");
        }
        sessions.computeIfAbsent(req.get("uniqueId").toString(), id -> {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("treatmentId", id);
            s.put("busiCode", req.get("busiCode"));
            return s;
        });
        return keep(req.get("uniqueId"), req.get("busiCode"), req.get("msgData"));
    }

    @SuppressWarnings("unchecked")
    private BaseResponse<String> keep(Object treatmentId, Object busiCode, Object msgData) {
        List<?> data = msgData instanceof List ? (List<?>) msgData : new ArrayList<>();
        if (data.isEmpty()) {
            return BaseResponse.error("msgData is empty");
        }
        for (Object o : data) {
            Map<String, Object> m = new LinkedHashMap<>((Map<String, Object>) o);
            m.put("treatmentId", treatmentId.toString());
            m.put("busiCode", busiCode);
            m.put("msgTime", System.currentTimeMillis());
            messages.add(m);
        }
        return BaseResponse.success(data.size() + " messages sent");
    }

    /** Message history of the sessions asked for; msgType "0" keeps the spoken messages only (not system ones). */
    @PostMapping("/im/msg/query")
    public BaseResponse<List<Map<String, Object>>> queryMsg(@RequestBody Map<String, Object> req) {
        List<?> ids = req.get("appointmentId") instanceof List ? (List<?>) req.get("appointmentId") : new ArrayList<>();
        List<String> wanted = ids.stream().map(String::valueOf).collect(Collectors.toList());
        boolean spokenOnly = "0".equals(String.valueOf(req.get("msgType")));
        return BaseResponse.success(messages.stream().filter(m -> wanted.contains(String.valueOf(m.get("treatmentId"))))
                .filter(m -> !spokenOnly || !"system".equals(m.get("actionType")))
                .map(m -> StandInCard.pick(m, "treatmentId", "actionType", "fromAccount", "message", "msgTime"))
                .collect(Collectors.toList()));
    }

    /** IM forwarding: the sessions asked for that exist; groupId set for a group chat. */
    @PostMapping("/imforward/session/batchGet")
    public BaseResponse<List<Map<String, Object>>> batchGetSession(@RequestBody Map<String, Object> req) {
        List<?> ids = req.get("treatmentId") instanceof List ? (List<?>) req.get("treatmentId") : new ArrayList<>();
        return BaseResponse.success(ids.stream().map(id -> sessions.get(String.valueOf(id))).filter(s -> s != null)
                .map(s -> StandInCard.pick(s, "treatmentId", "busiCode", "groupId")).collect(Collectors.toList()));
    }

    /** Reads a session back: its group, members and messages. */
    @GetMapping("/standin/im/session/{treatmentId}")
    public BaseResponse<Map<String, Object>> session(@PathVariable String treatmentId) {
        Map<String, Object> s = sessions.get(treatmentId);
        if (s == null) {
            return BaseResponse.error("no session " + treatmentId);
        }
        Map<String, Object> out = new LinkedHashMap<>(s);
        out.put("messages", messages.stream().filter(m -> treatmentId.equals(m.get("treatmentId"))).collect(Collectors.toList()));
        return BaseResponse.success(out);
    }
}
