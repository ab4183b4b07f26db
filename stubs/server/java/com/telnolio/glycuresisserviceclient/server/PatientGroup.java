// Test server standing in for the app's backend: one of an expert's patient groups, as seeded from seed.json.
package com.telnolio.glycuresisserviceclient.server;

/** Field names follow the JSON the app reads (GroupListBean / GroupList). */
public class PatientGroup {
    int group_id;
    String group_name;
    int sort;

    PatientGroup() {
    }

    PatientGroup(int groupId, String groupName, int sort) {
        this.group_id = groupId;
        this.group_name = groupName;
        this.sort = sort;
    }

    public int groupId() {
        return group_id;
    }

    public String groupName() {
        return group_name;
    }

    public int sort() {
        return sort;
    }

    void setName(String name) {
        this.group_name = name;
    }

    void setSort(int sort) {
        this.sort = sort;
    }
}
