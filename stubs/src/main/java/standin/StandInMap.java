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
 * Stand-in for the map place search of projprops.searchUrl (answers like a POI text search: status, count, pois
 * with name, address, location "lng,lat", pname, cityname, adname). It holds a few places of its own and those
 * added with POST /standin/map/place {name, address, location, pname, cityname, adname, adcode}; a search keeps
 * the places whose name or address holds the keywords, within the city (adcode prefix) when citylimit is true,
 * a page (page from 1) of offset places.
 */
@RestController
public class StandInMap {

    private final List<Map<String, Object>> places = new CopyOnWriteArrayList<>();

    public StandInMap() {
        place("铜川市人民医院", "陕西省铜川市王益区正义街17号", "109.071,35.069", "陕西省", "铜川市", "王益区", "610202");
        place("铜川市中医医院", "陕西省铜川市王益区红旗街32号", "109.075,35.073", "陕西省", "铜川市", "王益区", "610202");
        place("铜川火车站", "陕西省铜川市印台区站前路", "109.098,35.092", "陕西省", "铜川市", "印台区", "610203");
        place("西安市中心医院", "陕西省西安市新城区西五路161号", "108.949,34.270", "陕西省", "西安市", "新城区", "610102");
    }

    private void place(String name, String address, String location, String pname, String cityname, String adname, String adcode) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("name", name);
        p.put("address", address);
        p.put("location", location);
        p.put("pname", pname);
        p.put("cityname", cityname);
        p.put("adname", adname);
        p.put("adcode", adcode);
        places.add(p);
    }

    @PostMapping("/standin/map/place")
    public BaseResponse<Map<String, Object>> add(@RequestBody Map<String, Object> place) {
        places.add(new LinkedHashMap<>(place));
        return BaseResponse.success(place);
    }

    @GetMapping("/map/search")
    public Map<String, Object> search(@RequestParam(value = "keywords", defaultValue = "") String keywords,
                                      @RequestParam(value = "city", required = false) String city,
                                      @RequestParam(value = "citylimit", defaultValue = "false") boolean citylimit,
                                      @RequestParam(value = "offset", defaultValue = "20") int offset,
                                      @RequestParam(value = "page", defaultValue = "1") int page,
                                      @RequestParam(value = "key", required = false) String key) {
        Map<String, Object> rsp = new LinkedHashMap<>();
        if (key == null || key.isEmpty()) {
            rsp.put("status", "0");
            rsp.put("info", "INVALID_USER_KEY");
            rsp.put("count", "0");
            return rsp;
        }
        String cityPrefix = city == null || city.length() < 4 ? city : city.substring(0, 4);
        List<Map<String, Object>> found = places.stream()
                .filter(p -> String.valueOf(p.get("name")).contains(keywords) || String.valueOf(p.get("address")).contains(keywords))
                .filter(p -> !citylimit || cityPrefix == null || String.valueOf(p.get("adcode")).startsWith(cityPrefix))
                .collect(Collectors.toList());
        int size = Math.max(offset, 1);
        int from = Math.max(page - 1, 0) * size;
        rsp.put("status", "1");
        rsp.put("info", "OK");
        rsp.put("count", String.valueOf(found.size()));
        rsp.put("pois", found.subList(Math.min(from, found.size()), Math.min(from + size, found.size())));
        return rsp;
    }
}
