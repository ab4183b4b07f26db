/*
 * Holds a person that can be picked from a letter-indexed list. Ordering depends on letterId
 * alone: compareTo subtracts the two ids, so two entries with the same letterId compare as equal
 * whatever their names or ids.
 */
package com.telnolio.glycuresisserviceclient.bean;

/**
 * 发动态时可 @ 的一个人（我关注的人）：cityid 是 followed_user_id，cityname 是昵称，imgUrl 是头像。
 * firstLetter 是昵称拼音首字母（非字母为 #），letterId 是它的排序号；按 letterId 比较，
 * 所以 TreeSet 里每个字母只留一项，字母栏由它生成。
 */
public class CityBean implements Comparable<CityBean> {
    private int cityid;
    private int role_type_ed;
    /**
     * letterId is the only sort key. It must be set before entries go into any sorted structure,
     * otherwise every entry compares as 0.
     */
    private int letterId;
    private String cityname;
    private String imgUrl;
    private String label;
    private String firstLetter;

    @Override
    public int compareTo(CityBean another) {
        // Sorts ascending by the difference. For example, 3 against 7 gives -4, so the 3 entry
        // comes first, and 5 against 5 gives 0. The sign is right only while the difference fits
        // in an int, which holds for small non-negative ids.
        return letterId - another.letterId;
    }

    public int getCityid() {
        return cityid;
    }

    public void setCityid(int cityid) {
        this.cityid = cityid;
    }

    public int getRole_type_ed() {
        return role_type_ed;
    }

    public void setRole_type_ed(int role_type_ed) {
        this.role_type_ed = role_type_ed;
    }

    public int getLetterId() {
        return letterId;
    }

    public void setLetterId(int letterId) {
        this.letterId = letterId;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }
}
