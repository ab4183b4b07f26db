// Test server standing in for the app's backend: one of an expert's patient groups, as seeded from seed.json.
package com.telnolio.glycuresisserviceclient.server;

/** Field names follow the JSON the app reads (GroupListBean / GroupList). */
public class PatientGroup {
    int group_id;
    String group_name;
    int sort;

    public int groupId() {
        return group_id;
    }

    public String groupName() {
        return group_name;
    }

    public int sort() {
        return sort;
    }
}
