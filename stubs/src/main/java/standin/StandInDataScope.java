package standin;

import com.tormeria.framework.response.BaseResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

/**
 * Stand-in for the data-scope (permission) service of DataScopeClient. Grants are registered with POST
 * /standin/datascope {key, userId, scopeId, hospitalIds: [...]}: the hospitals a permission key opens, and the
 * users who hold a scope in a hospital.
 */
@RestController
public class StandInDataScope {

    private final List<Map<String, Object>> grants = new CopyOnWriteArrayList<>();

    @PostMapping("/standin/datascope")
    public BaseResponse<Map<String, Object>> grant(@RequestBody Map<String, Object> grant) {
        grants.add(grant);
        return BaseResponse.success(grant);
    }

    private static List<String> hospitals(Map<String, Object> grant) {
        Object ids = grant.get("hospitalIds");
        return ids instanceof List ? ((List<?>) ids).stream().map(String::valueOf).collect(Collectors.toList()) : new ArrayList<>();
    }

    /** The hospitals the key opens, as the quoted list the server strips ("1","2"); data null when none. */
    @GetMapping("/datascope/permissions")
    public BaseResponse<String> permissions(@RequestParam("key") String key) {
        List<String> ids = grants.stream().filter(g -> key.equals(String.valueOf(g.get("key"))))
                .flatMap(g -> hospitals(g).stream()).distinct().map(id -> "\"" + id + "\"").collect(Collectors.toList());
        return BaseResponse.success(ids.isEmpty() ? null : String.join(",", ids));
    }

    /** The users who hold the scope in the hospital. */
    @GetMapping("/datascope/userIds")
    public BaseResponse<List<String>> userIds(@RequestParam("hosId") String hosId, @RequestParam("scopeId") String scopeId) {
        return BaseResponse.success(grants.stream().filter(g -> scopeId.equals(String.valueOf(g.get("scopeId"))) && hospitals(g).contains(hosId))
                .map(g -> String.valueOf(g.get("userId"))).distinct().collect(Collectors.toList()));
    }
}
