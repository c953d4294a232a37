/*
 * Records live only in memory, in registration order; the lookup compares servicepkgOrderId as a
 * string, so a stored 12 matches "12".
 */
package standin;

import com.tormeria.framework.response.BaseResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

/**
 * Stand-in for the online-outpatient service of OrderCilent: the consultations (admissions) used from a service
 * package order. They are registered with POST /standin/onlineoutpatient/useRecord {servicepkgOrderId, admId,
 * status, serviceComment, serviceDateTime "yyyy-MM-dd HH:mm:ss"}.
 */
@RestController
public class StandInOnlineOutpatient {

    private final List<Map<String, Object>> records = new CopyOnWriteArrayList<>();

    @PostMapping("/standin/onlineoutpatient/useRecord")
    public BaseResponse<Map<String, Object>> register(@RequestBody Map<String, Object> record) {
        records.add(new LinkedHashMap<>(record));
        return BaseResponse.success(record);
    }

    @GetMapping("/onlineoutpatient/order/byServicepkgOrderId")
    public BaseResponse<List<Map<String, Object>>> byServicepkgOrderId(@RequestParam("servicepkgOrderId") String servicepkgOrderId) {
        return BaseResponse.success(records.stream().filter(r -> servicepkgOrderId.equals(String.valueOf(r.get("servicepkgOrderId"))))
                .collect(Collectors.toList()));
    }
}
