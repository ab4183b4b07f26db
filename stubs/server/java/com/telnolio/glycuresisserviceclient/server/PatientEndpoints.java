// Test server standing in for the app's backend: the expert's patients and patient groups.
package com.telnolio.glycuresisserviceclient.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * GET /expert/getUsers -> result = the caller's patients (Worker.pullPatientNickName fills the
 * app's PATIENT_CACHE from it), with the caller's helpers as a top-level {@code helperList}.
 * The group endpoints (lists, add, update, delete, changeSort, changeGroup, setRemark), a
 * patient's overview, profile and health record (getUserHome, getUserInfo, getUserHealth) and the
 * high/low glucose counts (count_glucose/lists). The records themselves: {@link RecordEndpoints}.
 */
final class PatientEndpoints {
    private final ServerState state;
    private final Records records;

    PatientEndpoints(ServerState state) {
        this.state = state;
        this.records = Records.load(state.section("records"));
    }

    void register(TestServer server) {
        server.route("GET", "/expert/getUsers", this::getUsers);
        server.route("GET,POST", "/expert/group/lists", this::groupLists);
        server.route("GET,POST", "/expert/group/add", this::groupAdd);
        server.route("GET,POST", "/expert/group/update", this::groupUpdate);
        server.route("GET,POST", "/expert/group/delete", this::groupDelete);
        server.route("GET,POST", "/expert/group/changeSort", this::changeSort);
        server.route("GET,POST", "/expert/group/changeGroup", this::changeGroup);
        server.route("GET,POST", "/expert/group/setRemark", this::setRemark);
        server.route("GET", "/expert/getUserHome", this::getUserHome);
        server.route("GET", "/expert/getUserInfo", this::getUserInfo);
        server.route("GET", "/expert/getUserHealth", this::getUserHealth);
        server.route("GET", "/expert/count_glucose/lists", this::countGlucose);
        new RecordEndpoints(state, records).register(server);
    }

    Reply getUsers(ApiRequest request) {
        Expert me = request.requireCaller();
        List<Map<String, Object>> patients = new ArrayList<>();
        for (Patient patient : me.patients) {
            patients.add(patient.toJson(me));
        }
        List<Map<String, Object>> helpers = new ArrayList<>();
        for (Helper helper : me.helpers) {
            helpers.add(helper.toJson());
        }
        return Envelope.ok(patients).with("helperList", helpers);
    }

    /** The caller's patient named by user_id; anyone else's is refused. */
    static Patient patientParam(ApiRequest request) {
        Patient patient = request.requireCaller().patient(request.intParam("user_id", 0));
        if (patient == null) {
            throw new ApiException("该患者不存在");
        }
        return patient;
    }

    private static PatientGroup groupParam(Expert me, ApiRequest request) {
        PatientGroup group = me.group(request.intParam("group_id", 0));
        if (group == null) {
            throw new ApiException("分组不存在");
        }
        return group;
    }

    /** result[] in display order: group_id, group_name, sort, member[] (an empty group has []). */
    Reply groupLists(ApiRequest request) {
        Expert me = request.requireCaller();
        List<Map<String, Object>> groups = new ArrayList<>();
        for (PatientGroup group : me.sortedGroups()) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("group_id", group.group_id);
            json.put("group_name", group.group_name);
            json.put("sort", group.sort);
            List<Map<String, Object>> members = new ArrayList<>();
            for (Patient patient : me.patientsIn(group.group_id)) {
                members.add(patient.memberJson());
            }
            json.put("member", members);
            groups.add(json);
        }
        return Envelope.ok(groups);
    }

    Reply groupAdd(ApiRequest request) {
        Expert me = request.requireCaller();
        String name = request.requireParam("group_name", "分组名不能为空");
        if (me.groupNamed(name) != null) {
            return Envelope.fail("分组名重复");
        }
        PatientGroup group = me.addGroup(name);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("group_id", group.group_id);
        return Envelope.ok(json, "添加成功");
    }

    Reply groupUpdate(ApiRequest request) {
        Expert me = request.requireCaller();
        PatientGroup group = groupParam(me, request);
        String name = request.requireParam("group_name", "分组名不能为空");
        PatientGroup same = me.groupNamed(name);
        if (same != null && same != group) {
            return Envelope.fail("分组名重复");
        }
        group.setName(name);
        return Envelope.ok(null, "修改成功");
    }

    /** The default group stays; a deleted group's patients move to it. */
    Reply groupDelete(ApiRequest request) {
        Expert me = request.requireCaller();
        PatientGroup group = groupParam(me, request);
        if (group == me.defaultGroup()) {
            return Envelope.fail("默认分组不能删除");
        }
        me.removeGroup(group);
        return Envelope.ok(null, "删除成功");
    }

    /**
     * group_arr = JSON [{group_id, sort}, ...], applied in order (a later entry for the same
     * group wins). An id that is not (or no longer) one of the caller's groups is skipped.
     */
    Reply changeSort(ApiRequest request) {
        Expert me = request.requireCaller();
        String text = request.requireParam("group_arr", "排序数据不能为空");
        JsonArray entries;
        try {
            JsonElement parsed = JsonParser.parseString(text);
            if (!parsed.isJsonArray()) {
                throw new ApiException("排序数据格式错误");
            }
            entries = parsed.getAsJsonArray();
        } catch (JsonParseException | IllegalStateException e) {
            throw new ApiException("排序数据格式错误");
        }
        List<PatientGroup> groups = new ArrayList<>();
        List<Integer> sorts = new ArrayList<>();
        for (JsonElement entry : entries) {
            JsonObject object = entry.getAsJsonObject();
            PatientGroup group = me.group(object.get("group_id").getAsInt());
            if (group == null) {
                continue;
            }
            groups.add(group);
            sorts.add(object.get("sort").getAsInt());
        }
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setSort(sorts.get(i));
        }
        return Envelope.ok(null, "排序成功");
    }

    Reply changeGroup(ApiRequest request) {
        Expert me = request.requireCaller();
        Patient patient = patientParam(request);
        PatientGroup group = groupParam(me, request);
        if (patient.group_id == group.group_id) {
            return Envelope.fail("该成员已在本组中!");
        }
        patient.setGroupId(group.group_id);
        return Envelope.ok(null, "分组设置成功");
    }

    Reply setRemark(ApiRequest request) {
        Patient patient = patientParam(request);
        patient.setRemark(request.param("remark", "").trim());
        return Envelope.ok(null, "备注设置成功");
    }

    /**
     * blood_list = all the patient's glucose readings {glucose, time_slot}; helperList = one row
     * per helper of the caller, in the patient's IM group; user_info = the profile.
     */
    Reply getUserHome(ApiRequest request) {
        Expert me = request.requireCaller();
        Patient patient = patientParam(request);
        List<Map<String, Object>> blood = new ArrayList<>();
        for (Records.Glucose glucose : Records.of(records.data.glucose, patient.user_id)) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("glucose", glucose.glucose);
            json.put("time_slot", glucose.time_slot);
            blood.add(json);
        }
        List<Map<String, Object>> helpers = new ArrayList<>();
        for (Helper helper : me.helpers) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("im_groupid", patient.im_groupid == null ? "" : patient.im_groupid);
            json.put("expert_name", helper.expert_name);
            json.put("head_portrait", helper.head_portrait);
            helpers.add(json);
        }
        Map<String, Object> home = new LinkedHashMap<>();
        home.put("blood_list", blood);
        home.put("helperList", helpers);
        home.put("user_info", patient.profileJson());
        return Envelope.ok(home);
    }

    Reply getUserInfo(ApiRequest request) {
        return Envelope.ok(patientParam(request).profileJson());
    }

    Reply getUserHealth(ApiRequest request) {
        return Envelope.ok(patientParam(request).healthJson());
    }

    /**
     * type 1 = high, 2 = low readings over the last time_span days (today included): the
     * caller's patients with at least one, most first, paged; num is the count.
     */
    Reply countGlucose(ApiRequest request) {
        Expert me = request.requireCaller();
        int type = request.intParam("type", 1);
        if (type != 1 && type != 2) {
            throw new ApiException("参数type错误");
        }
        int span = Math.max(1, request.intParam("time_span", 7));
        long since = LocalDate.now().minusDays(span - 1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        int wanted = type == 1 ? 1 : -1;
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Integer> counts = new ArrayList<>();
        for (Patient patient : me.patients) {
            int num = 0;
            for (Records.Glucose glucose : Records.of(records.data.glucose, patient.user_id)) {
                if (glucose.at >= since && glucose.status() == wanted) {
                    num++;
                }
            }
            if (num == 0) {
                continue;
            }
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("user_id", patient.user_id);
            json.put("nick_name", patient.nick_name);
            json.put("photo", patient.photo);
            json.put("age", patient.age);
            json.put("sex", patient.sex);
            json.put("diabetes_type", patient.diabetes_type);
            json.put("num", "" + num);
            int at = 0;
            while (at < counts.size() && counts.get(at) >= num) {
                at++;
            }
            rows.add(at, json);
            counts.add(at, num);
        }
        return Envelope.page(rows, request);
    }
}
