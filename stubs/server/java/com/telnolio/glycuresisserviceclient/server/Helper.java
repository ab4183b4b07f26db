// Test server standing in for the app's backend: a helper (assistant) working with an expert, as seeded from seed.json.
package com.telnolio.glycuresisserviceclient.server;

import java.util.LinkedHashMap;
import java.util.Map;

/** Field names follow what Worker.pullPatientNickName reads from {@code helperList}. */
public class Helper {
    int expert_id;
    String expert_name;
    String head_portrait;
    String im_username;

    public int expertId() {
        return expert_id;
    }

    public String imUsername() {
        return im_username;
    }

    Map<String, Object> toJson() {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("expert_id", expert_id);
        json.put("expert_name", expert_name);
        json.put("head_portrait", head_portrait);
        json.put("im_username", im_username);
        return json;
    }
}
