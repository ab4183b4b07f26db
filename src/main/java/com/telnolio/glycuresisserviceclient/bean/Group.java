/*
 * Pairs a group id with a sort position for a reorder request. The two-argument constructor is the
 * only one, so every instance starts with both values. The setters can still change them before
 * the object is sent.
 */
package com.telnolio.glycuresisserviceclient.bean;

/**
 * 调整分组顺序时发给 /expert/group/changeSort 的一项（Gson 转成 JSON，字段名即键名）。
 */
public class Group {
    private int group_id;
    private int sort;

    public Group(int group_id, int sort) {
        this.group_id = group_id;
        this.sort = sort;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
