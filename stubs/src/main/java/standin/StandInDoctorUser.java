package standin;

import com.tormeria.framework.response.BaseResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

/**
 * Stand-in for the doctor-user service (com.doctoruser.api; the project's CloudDoctorBasedataClient,
 * DoctorTeamClient, DoctorInfofeignClient; the forwarding DoctorInfoClient; projprops selectDoctorByPatientId and
 * selectPatientByDoctorId). Doctors, teams and doctors' patient groups are registered with POST /standin/doctor,
 * /standin/doctorTeam, /standin/relationGroup; patients join groups through savePatientDoctorRelation and follow
 * doctors through focusDoctor; every look-up answers from these.
 */
@RestController
public class StandInDoctorUser {

    /** doctorId → doctorId, userId, name, hospitalId, regHospitalName, hospitalDeptId, hospitalDeptName,
     * headPortrait, profession, telephone, deptId, enterGroup */
    private final Map<String, Map<String, Object>> doctors = new ConcurrentHashMap<>();

    /** teamId → teamId, teamName, organId, organCode, organName, leaderId, introduction, speciality,
     * members [{doctorId, labelName, …}], services [{servCode, authStatus}] */
    private final Map<String, Map<String, Object>> teams = new ConcurrentHashMap<>();

    /** group id → id, doctorId, appCode, groupName, chronic */
    private final Map<String, Map<String, Object>> groups = new ConcurrentHashMap<>();

    /** patients in doctors' groups: groupId, doctorId, appCode, patientId, patientName, cardNo, phone, userId, label */
    private final List<Map<String, Object>> relations = new CopyOnWriteArrayList<>();

    /** patientId, appCode, doctorId, userId */
    private final List<Map<String, Object>> focuses = new CopyOnWriteArrayList<>();

    private final AtomicLong groupIds = new AtomicLong(System.currentTimeMillis() % 1_000_000_000L);

    @PostMapping("/standin/doctor")
    public BaseResponse<Map<String, Object>> registerDoctor(@RequestBody Map<String, Object> doctor) {
        if (doctor.get("doctorId") == null) {
            return BaseResponse.error("doctorId is required");
        }
        doctors.put(doctor.get("doctorId").toString(), new LinkedHashMap<>(doctor));
        return BaseResponse.success(doctor);
    }

    @PostMapping("/standin/doctorTeam")
    public BaseResponse<Map<String, Object>> registerTeam(@RequestBody Map<String, Object> team) {
        if (team.get("teamId") == null) {
            return BaseResponse.error("teamId is required");
        }
        teams.put(team.get("teamId").toString(), new LinkedHashMap<>(team));
        return BaseResponse.success(team);
    }

    @PostMapping("/standin/relationGroup")
    public BaseResponse<Map<String, Object>> registerGroup(@RequestBody Map<String, Object> group) {
        Map<String, Object> g = new LinkedHashMap<>(group);
        g.putIfAbsent("id", groupIds.incrementAndGet());
        groups.put(g.get("id").toString(), g);
        return BaseResponse.success(g);
    }

    private Map<String, Object> doctor(Object doctorId) {
        return doctorId == null ? null : doctors.get(doctorId.toString());
    }

    private static boolean eq(Object a, Object b) {
        return a != null && b != null && Objects.equals(a.toString(), b.toString());
    }

    /** a group of another app is not the doctor's group in this app; a group registered without app is in all */
    private static boolean sameApp(Map<String, Object> stored, Object appCode) {
        return stored.get("appCode") == null || appCode == null || eq(stored.get("appCode"), appCode);
    }

    private List<Map<String, Object>> groupsOf(Object doctorId, Object appCode) {
        return groups.values().stream().filter(g -> eq(g.get("doctorId"), doctorId) && sameApp(g, appCode))
                .sorted((a, b) -> Long.compare(Long.parseLong(a.get("id").toString()), Long.parseLong(b.get("id").toString())))
                .collect(Collectors.toList());
    }

    private List<Map<String, Object>> patientsIn(Object groupId) {
        return relations.stream().filter(r -> eq(r.get("groupId"), groupId)).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- doctors

    /** CloudDoctorBasedataClient (GET with a body arrives as POST) and DoctorTeamClient: the doctor's details. */
    @RequestMapping(value = "/doctor/detailinfo", method = {RequestMethod.GET, RequestMethod.POST})
    public BaseResponse<Map<String, Object>> detailInfo(@RequestBody(required = false) Map<String, Object> req,
                                                        @RequestParam(value = "doctorId", required = false) String doctorIdParam) {
        Object doctorId = req != null && req.get("doctorId") != null ? req.get("doctorId") : doctorIdParam;
        Map<String, Object> d = doctor(doctorId);
        return d == null ? BaseResponse.error("doctor " + doctorId + " not found") : BaseResponse.success(StandInCard.pick(d,
                "doctorId", "name", "hospitalId", "regHospitalName", "hospitalDeptId", "hospitalDeptName", "headPortrait", "profession"));
    }

    /** projprops.userIdByDoctorIdAndHospitalId (RemoteCallService.getDoctorDeviceToken): the doctor's user id, data null when none. */
    @PostMapping("/doctor/userId")
    public BaseResponse<Object> doctorUserId(@RequestBody Map<String, Object> req) {
        Map<String, Object> d = doctor(req.get("doctorId"));
        return BaseResponse.success(d == null ? null : d.get("userId"));
    }

    /** DoctorInfofeignClient: the user ids of the doctors that have one. */
    @GetMapping("/getDoctorUserId")
    public BaseResponse<List<Map<String, Object>>> doctorUserIds(@RequestParam("doctorIds") List<String> doctorIds) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : doctorIds) {
            Map<String, Object> d = doctor(id);
            if (d != null && d.get("userId") != null) {
                list.add(StandInCard.pick(d, "doctorId", "userId"));
            }
        }
        return BaseResponse.success(list);
    }

    /** DoctorTeamClient: whether the doctor may join group chats (JKGLServiceBo). */
    @PostMapping("/doctorWorkInfo/getEnterGroup")
    public BaseResponse<Map<String, Object>> enterGroup(@RequestBody Map<String, Object> req) {
        Map<String, Object> d = doctor(req.get("doctorId"));
        if (d == null) {
            return BaseResponse.error("doctor " + req.get("doctorId") + " not found");
        }
        return d.get("enterGroup") == null ? BaseResponse.success(null) : BaseResponse.success(StandInCard.pick(d, "enterGroup"));
    }

    /** DoctorInfoClient (forwarding service): the doctor's base information. */
    @PostMapping("/forward/doctor/baseInfo")
    public BaseResponse<Map<String, Object>> baseInfo(@RequestBody Map<String, Object> req) {
        Map<String, Object> d = doctor(req.get("doctorId"));
        return d == null ? BaseResponse.error("doctor " + req.get("doctorId") + " not found")
                : BaseResponse.success(StandInCard.pick(d, "doctorId", "name", "telephone"));
    }

    @PostMapping("/forward/doctor/personnelInfo")
    public BaseResponse<Map<String, Object>> personnelInfo(@RequestBody Map<String, Object> req) {
        Map<String, Object> d = doctor(req.get("doctorId"));
        return d == null ? BaseResponse.error("doctor " + req.get("doctorId") + " not found")
                : BaseResponse.success(StandInCard.pick(d, "doctorId", "deptId"));
    }

    // ---------------------------------------------------------------- teams

    /** DoctorTeamClient: the team with its leader's and members' details (DoctorTeamInfoDetailVO). */
    @GetMapping("/doctor_team/newdetail")
    public BaseResponse<Map<String, Object>> teamDetail(@RequestParam("teamId") Long teamId,
                                                        @RequestParam(value = "serviceCode", required = false) String serviceCode) {
        Map<String, Object> team = teams.get(String.valueOf(teamId));
        if (team == null) {
            return BaseResponse.error("team " + teamId + " not found");
        }
        Map<String, Object> detail = StandInCard.pick(team, "teamId", "teamName", "organId", "organCode", "organName",
                "leaderId", "introduction", "speciality");
        Map<String, Object> leader = doctor(team.get("leaderId"));
        if (leader != null) {
            detail.put("leaderName", leader.get("name"));
            detail.put("profession", leader.get("profession"));
            detail.put("headPortrait", leader.get("headPortrait"));
            detail.put("leaderContactMobile", leader.get("telephone"));
            detail.put("hospitalDeptName", leader.get("hospitalDeptName"));
        }
        List<Map<String, Object>> members = new ArrayList<>();
        for (Map<String, Object> m : list(team.get("members"))) {
            Map<String, Object> member = new LinkedHashMap<>(m);
            Map<String, Object> d = doctor(m.get("doctorId"));
            if (d != null) {
                member.putIfAbsent("doctorName", d.get("name"));
                member.putIfAbsent("headPortrait", d.get("headPortrait"));
                member.putIfAbsent("profession", d.get("profession"));
            }
            members.add(member);
        }
        detail.put("doctorTeamMemberVOList", members);
        detail.put("doctorTeamServiceInfoVOList", list(team.get("services")).stream()
                .filter(s -> serviceCode == null || eq(s.get("servCode"), serviceCode) || s.get("servCode") == null)
                .map(s -> {
                    Map<String, Object> one = new LinkedHashMap<>();
                    one.put("serviceCode", s.get("servCode"));
                    one.put("serviceName", s.get("servName"));
                    return one;
                }).collect(Collectors.toList()));
        return BaseResponse.success(detail);
    }

    /** DoctorTeamClient: the services the team has opened (DoctorTeamServiceDTO: servCode, authStatus). */
    @PostMapping("/doctor_team/getDoctorTeamService")
    public BaseResponse<List<Map<String, Object>>> teamServices(@RequestBody Map<String, Object> req) {
        Map<String, Object> team = teams.get(String.valueOf(req.get("teamId")));
        if (team == null) {
            return BaseResponse.error("team " + req.get("teamId") + " not found");
        }
        return BaseResponse.success(list(team.get("services")).stream().map(s -> StandInCard.pick(s, "servCode", "authStatus"))
                .collect(Collectors.toList()));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Object value) {
        return value instanceof List ? (List<Map<String, Object>>) value : new ArrayList<>();
    }

    // ---------------------------------------------------------------- doctors' patient groups

    /** CloudDoctorBasedataClient: the doctor's groups with the number of patients in each. */
    @GetMapping("/relation_group/get_doc_relation_group_list")
    public BaseResponse<List<Map<String, Object>>> groupList(@RequestParam("doctorId") Long doctorId,
                                                             @RequestParam("appCode") String appCode) {
        return BaseResponse.success(groupsOf(doctorId, appCode).stream().map(g -> {
            Map<String, Object> one = StandInCard.pick(g, "id", "groupName", "doctorId");
            one.put("patientNum", patientsIn(g.get("id")).size());
            return one;
        }).collect(Collectors.toList()));
    }

    /** CloudDoctorBasedataClient: the doctor's groups with the patients in each. */
    @GetMapping("/doc_patient_relation/myGroupPatientInfo")
    public BaseResponse<List<Map<String, Object>>> groupPatients(@RequestParam("appCode") String appCode,
                                                                 @RequestParam("doctorId") Long doctorId) {
        return BaseResponse.success(groupsOf(doctorId, appCode).stream().map(g -> {
            Map<String, Object> one = StandInCard.pick(g, "id", "groupName");
            one.put("docPatientRelationRepVoList", patientsIn(g.get("id")).stream()
                    .map(r -> StandInCard.pick(r, "patientId", "patientName", "cardNo", "phone", "groupId"))
                    .collect(Collectors.toList()));
            return one;
        }).collect(Collectors.toList()));
    }

    /** DoctorTeamClient: the doctor's chronic-disease group, opened on first use. */
    @GetMapping("/relation_group/getChronicGroup")
    public synchronized BaseResponse<Map<String, Object>> chronicGroup(@RequestParam("doctorId") Long doctorId,
                                                                       @RequestParam("appCode") String appCode) {
        if (doctor(doctorId) == null) {
            return BaseResponse.error("doctor " + doctorId + " not found");
        }
        Map<String, Object> group = groupsOf(doctorId, appCode).stream().filter(g -> Boolean.TRUE.equals(g.get("chronic")))
                .findFirst().orElse(null);
        if (group == null) {
            group = new LinkedHashMap<>();
            group.put("doctorId", String.valueOf(doctorId));
            group.put("appCode", appCode);
            group.put("groupName", "慢病管理");
            group.put("chronic", Boolean.TRUE);
            group = registerGroup(group).getData();
        }
        Map<String, Object> one = StandInCard.pick(group, "id", "groupName", "doctorId");
        one.put("patientNum", patientsIn(group.get("id")).size());
        return BaseResponse.success(one);
    }

    /** DoctorTeamClient: puts the patient into the doctor's group (once per group). */
    @PostMapping("/doc_patient_relation/savePatientDoctorRelation")
    public synchronized BaseResponse<String> saveRelation(@RequestBody Map<String, Object> req) {
        Map<String, Object> group = groups.get(String.valueOf(req.get("groupId")));
        if (group == null || !eq(group.get("doctorId"), req.get("doctorId"))) {
            return BaseResponse.error("group " + req.get("groupId") + " of doctor " + req.get("doctorId") + " not found");
        }
        relations.removeIf(r -> eq(r.get("groupId"), req.get("groupId")) && eq(r.get("patientId"), req.get("patientId")));
        relations.add(new LinkedHashMap<>(req));
        return BaseResponse.success("patient " + req.get("patientId") + " in group " + req.get("groupId"));
    }

    /** DoctorTeamClient: the patient follows the doctors. */
    @PostMapping("/v2/patient/relation/focusDoctor")
    public synchronized BaseResponse<String> focusDoctor(@RequestBody Map<String, Object> req) {
        int added = 0;
        for (Map<String, Object> d : list(req.get("doctorIds"))) {
            boolean known = focuses.stream().anyMatch(f -> eq(f.get("patientId"), req.get("patientId"))
                    && eq(f.get("doctorId"), d.get("doctorId")) && sameApp(f, req.get("appCode")));
            if (!known) {
                Map<String, Object> f = new LinkedHashMap<>(d);
                f.put("patientId", req.get("patientId"));
                f.put("appCode", req.get("appCode"));
                focuses.add(f);
                added++;
            }
        }
        return BaseResponse.success(added + " doctors followed");
    }

    /** projprops.selectDoctorByPatientId: the doctors related to the patient (groups or follows), with their user ids. */
    @PostMapping("/relation/doctorsOfPatient")
    public BaseResponse<List<Map<String, Object>>> doctorsOfPatient(@RequestBody Map<String, Object> req) {
        List<Object> doctorIds = new ArrayList<>();
        relations.stream().filter(r -> eq(r.get("patientId"), req.get("patientId")) && sameApp(r, req.get("appCode")))
                .forEach(r -> doctorIds.add(r.get("doctorId")));
        focuses.stream().filter(f -> eq(f.get("patientId"), req.get("patientId")) && sameApp(f, req.get("appCode")))
                .forEach(f -> doctorIds.add(f.get("doctorId")));
        return BaseResponse.success(doctorIds.stream().map(String::valueOf).distinct().map(id -> {
            Map<String, Object> one = new LinkedHashMap<>();
            one.put("doctorId", id);
            Map<String, Object> d = doctor(id);
            one.put("userId", d == null ? null : d.get("userId"));
            one.put("patientId", req.get("patientId"));
            return one;
        }).collect(Collectors.toList()));
    }

    /** projprops.selectPatientByDoctorId: the patients in the doctor's groups, by part of their name when given. */
    @PostMapping("/relation/patientsOfDoctor")
    public BaseResponse<List<Map<String, Object>>> patientsOfDoctor(@RequestBody Map<String, Object> req) {
        Object name = req.get("patientName");
        Map<String, Map<String, Object>> byPatient = new LinkedHashMap<>();
        relations.stream().filter(r -> eq(r.get("doctorId"), req.get("doctorId")) && sameApp(r, req.get("appCode")))
                .filter(r -> name == null || String.valueOf(r.get("patientName")).contains(name.toString()))
                .forEach(r -> byPatient.putIfAbsent(String.valueOf(r.get("patientId")), StandInCard.pick(r, "patientId", "patientName", "label")));
        return BaseResponse.success(new ArrayList<>(byPatient.values()));
    }
}
