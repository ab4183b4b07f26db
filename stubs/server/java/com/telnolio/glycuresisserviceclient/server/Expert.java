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
