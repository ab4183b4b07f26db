/*
 * Carries one checklist entry, meaning an id, the owner, a time, a remark and its images. The same
 * day/isGroupName pair marks header rows. The single constructor fills only those two fields, and
 * the rest arrive through setters.
 */
package com.telnolio.glycuresisserviceclient.bean;

import java.util.List;

/**
 * 检查单记录，或（用 day 与 true 建的）一天的表头行。add_time 已换成毫秒；image 是图片地址。
 */
public class CheckListBean {
    private int es_id;
    private int user_id;
    /**
     * add_time is a long and is stored exactly as given. No unit conversion happens in this class.
     */
    private long add_time;
    private String remark;
    private String day;
    /**
     * Both the setter and the getter hand over the same list reference, so a caller that edits the
     * returned list changes this entry. The field is null until setImage is called, so check it
     * before iterating.
     */
    private List<String> image;
    private boolean isGroupName;

    public CheckListBean(String day, boolean isGroupName) {
        this.day = day;
        this.isGroupName = isGroupName;
    }

    public int getEs_id() {
        return es_id;
    }

    public void setEs_id(int es_id) {
        this.es_id = es_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public boolean isGroupName() {
        return isGroupName;
    }

    public void setGroupName(boolean isGroupName) {
        this.isGroupName = isGroupName;
    }
}
