package standin;

import com.tormeria.framework.response.BaseResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * Stand-in for the card (patient) service: patients' cards (projprops.cardServiceUrl /card/details,
 * PatientServiceApi /card/patient/*) and medical records (PatientMedicalRecordClient). Cards and records are
 * registered with POST /standin/card and /standin/card/medicalRecord; look-ups answer from them. The user centre
 * stand-in reads the same cards.
 */
@RestController
public class StandInCard {

    /** card by cardId: cardId, cardNo, cardTypeName, patientId, patientName, credNo, tel, gender, userId, relation */
    private final Map<String, Map<String, Object>> cards = new ConcurrentHashMap<>();

    private final Map<String, Map<String, Object>> medicalRecords = new ConcurrentHashMap<>();

    @PostMapping("/standin/card")
    public BaseResponse<Map<String, Object>> registerCard(@RequestBody Map<String, Object> card) {
        if (card.get("cardId") == null || card.get("patientId") == null) {
            return BaseResponse.error("cardId and patientId are required");
        }
        cards.put(card.get("cardId").toString(), new LinkedHashMap<>(card));
        return BaseResponse.success(card);
    }

    @PostMapping("/standin/card/medicalRecord")
    public BaseResponse<Map<String, Object>> registerMedicalRecord(@RequestBody Map<String, Object> record) {
        medicalRecords.put(String.valueOf(record.get("id")), new LinkedHashMap<>(record));
        return BaseResponse.success(record);
    }

    Map<String, Object> card(Object cardId) {
        return cardId == null ? null : cards.get(cardId.toString());
    }

    List<Map<String, Object>> cardsWhere(String field, Object value) {
        return cards.values().stream().filter(c -> value != null && value.toString().equals(String.valueOf(c.get(field))))
                .collect(Collectors.toList());
    }

    Map<String, Object> patient(Object patientId) {
        List<Map<String, Object>> found = cardsWhere("patientId", patientId);
        return found.isEmpty() ? null : found.get(0);
    }

    /** projprops.cardServiceUrl: the card's holder (CardDetailsInfoRespVO). */
    @PostMapping("/card/details")
    public BaseResponse<Map<String, Object>> details(@RequestBody Map<String, Object> req) {
        Map<String, Object> card = card(req.get("cardId"));
        if (card == null) {
            return BaseResponse.error("card " + req.get("cardId") + " not found");
        }
        return BaseResponse.success(pick(card, "cardId", "cardNo", "patientId", "patientName", "credNo", "tel", "gender"));
    }

    @PostMapping("/card/patient/info")
    public BaseResponse<Map<String, Object>> patientInfo(@RequestBody Map<String, Object> req) {
        Map<String, Object> card = patient(req.get("patientId"));
        if (card == null) {
            return BaseResponse.error("patient " + req.get("patientId") + " not found");
        }
        Map<String, Object> info = pick(card, "patientId", "patientName");
        info.put("contactMobile", card.get("tel"));
        return BaseResponse.success(info);
    }

    @PostMapping("/card/patient/listByIds")
    public BaseResponse<List<Map<String, Object>>> listByIds(@RequestBody Map<String, Object> req) {
        List<Map<String, Object>> list = new ArrayList<>();
        Object ids = req.get("patientIds");
        if (ids instanceof List) {
            for (Object id : (List<?>) ids) {
                Map<String, Object> card = patient(id);
                if (card != null) {
                    Map<String, Object> one = pick(card, "patientId", "credNo");
                    one.put("name", card.get("patientName"));
                    list.add(one);
                }
            }
        }
        return BaseResponse.success(list);
    }

    @GetMapping("/card/medicalRecord/detail")
    public BaseResponse<Map<String, Object>> medicalRecord(@RequestParam("id") Long id) {
        Map<String, Object> record = medicalRecords.get(String.valueOf(id));
        return record == null ? BaseResponse.error("medical record " + id + " not found") : BaseResponse.success(record);
    }

    static Map<String, Object> pick(Map<String, Object> from, String... fields) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String f : fields) {
            if (from.containsKey(f) && Objects.nonNull(from.get(f))) {
                out.put(f, from.get(f));
            }
        }
        return out;
    }
}
