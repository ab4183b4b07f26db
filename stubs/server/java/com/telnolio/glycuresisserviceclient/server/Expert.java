// Test server standing in for the app's backend: an expert account (the app's user) with its
// patient groups, helpers and patients, as seeded from seed.json.
package com.telnolio.glycuresisserviceclient.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Field names follow the JSON the app reads (bean.Worker). */
public class Expert {
    int id;
    String phone;
    String password;
    String username;
    String name;
    String positional_titles;
    String company;
    String region;
    String brief_introduction;
    String head_portrait;
    String expert_type;
    int sex;
    String im_username;
    String im_password;
    List<PatientGroup> groups = new ArrayList<>();
    List<Helper> helpers = new ArrayList<>();
    List<Patient> patients = new ArrayList<>();

    public int id() {
        return id;
    }

    public String phone() {
        return phone;
    }

    public String name() {
        return name;
    }

    public String imUsername() {
        return im_username;
    }

    /** The live list: handlers that add or remove patients change what later lists show. */
    public List<Patient> patients() {
        return patients;
    }

    public List<PatientGroup> groups() {
        return groups;
    }

    public List<Helper> helpers() {
        return helpers;
    }

    boolean passwordMatches(String candidate) {
        return password != null && password.equals(candidate);
    }

    public Patient patient(int userId) {
        for (Patient patient : patients) {
            if (patient.user_id == userId) {
                return patient;
            }
        }
        return null;
    }

    public PatientGroup group(int groupId) {
        for (PatientGroup group : groups) {
            if (group.group_id == groupId) {
                return group;
            }
        }
        return null;
    }

    /** The groups in display order: by sort, then by id. */
    public List<PatientGroup> sortedGroups() {
        List<PatientGroup> sorted = new ArrayList<>(groups);
        sorted.sort((a, b) -> a.sort != b.sort ? Integer.compare(a.sort, b.sort) : Integer.compare(a.group_id, b.group_id));
        return sorted;
    }

    /** The group every account starts with (the lowest id); it cannot be deleted. */
    public PatientGroup defaultGroup() {
        PatientGroup first = null;
        for (PatientGroup group : groups) {
            if (first == null || group.group_id < first.group_id) {
                first = group;
            }
        }
        return first;
    }

    public PatientGroup groupNamed(String name) {
        for (PatientGroup group : groups) {
            if (group.group_name != null && group.group_name.equals(name)) {
                return group;
            }
        }
        return null;
    }

    /** A new group placed last, with the next free id. */
    PatientGroup addGroup(String name) {
        int id = 0;
        int sort = -1;
        for (PatientGroup group : groups) {
            id = Math.max(id, group.group_id);
            sort = Math.max(sort, group.sort);
        }
        PatientGroup group = new PatientGroup(id + 1, name, sort + 1);
        groups.add(group);
        return group;
    }

    /** Removes the group; its patients move to the default group. */
    void removeGroup(PatientGroup group) {
        groups.remove(group);
        PatientGroup fallback = defaultGroup();
        for (Patient patient : patients) {
            if (patient.group_id == group.group_id && fallback != null) {
                patient.group_id = fallback.group_id;
            }
        }
    }

    public List<Patient> patientsIn(int groupId) {
        List<Patient> members = new ArrayList<>();
        for (Patient patient : patients) {
            if (patient.group_id == groupId) {
                members.add(patient);
            }
        }
        return members;
    }

    /** The profile as /expert/getInfo returns it (PersonInfomationActivity / bean.Worker fields). */
    Map<String, Object> profileJson() {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", id);
        json.put("name", name);
        json.put("username", username);
        json.put("phone", phone);
        json.put("positional_titles", positional_titles);
        json.put("company", company);
        json.put("head_portrait", head_portrait);
        json.put("region", region);
        json.put("brief_introduction", brief_introduction);
        json.put("expert_type", expert_type);
        json.put("sex", sex);
        json.put("im_username", im_username);
        return json;
    }

    /** The user JSON login returns, which Worker.initworker parses and stores. */
    Map<String, Object> loginJson(Session session) {
        Map<String, Object> json = profileJson();
        json.put("im_password", im_password);
        json.put("user_key", session.userKey);
        json.put("user_token", session.userToken);
        json.put("user_secret", session.userSecret);
        return json;
    }
}
