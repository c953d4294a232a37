package standin;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the stand-in server was sent, kept in memory by kind ("sms", "push.smallProgram", …), so that a job's
 * effect on the outside can be read back: GET /standin/sent/{kind}.
 */
@Component
@RestController
public class StandInStore {

    private final Map<String, List<Object>> sent = new ConcurrentHashMap<>();

    public void record(String kind, Object request) {
        sent.computeIfAbsent(kind, k -> new CopyOnWriteArrayList<>()).add(request);
    }

    @GetMapping("/standin/sent/{kind}")
    public List<Object> sent(@PathVariable String kind) {
        return sent.getOrDefault(kind, new ArrayList<>());
    }
}
