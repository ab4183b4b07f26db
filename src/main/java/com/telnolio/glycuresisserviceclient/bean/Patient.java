/*
 * Holds one patient's ids, chat names, nickname, remark, photo, age, sex, diabetes type and a
 * count text, exposed through getters; is_helper is the only field with a setter.
 */
package com.telnolio.glycuresisserviceclient.bean;

/**
 * 专家名下的患者，来自 /expert/getUsers 的 result 数组（Worker.pullPatientNickName），
 * 按 im_username 和 im_groupid 存进 AppConstants.PATIENT_CACHE。
 * 同一接口的 helperList（助手专家）用构造方法建成 is_helper 为 1 的条目。
 */
public class Patient {
    private int user_id;
    private String im_username;
    private String im_groupid;
    private String im_expertname;//群里专家的环信用户名
    private String nick_name;
    private String remark;//专家给患者的备注名，会话列表与聊天标题显示它
    private String photo;
    private int age;
    private int sex;
    private String diabetes_type;
    /**
     * num is text. The constructor never sets it, nor im_groupid or im_expertname, so entries
     * built with the constructor hold null in all three.
     */
    private String num;
    /**
     * Starts at 0 for constructed entries until setIs_helper changes it.
     */
    private int is_helper;

    /**
     * 不是从接口解析来的条目（助手专家）：没有备注名时用昵称作备注名。
     */
    public Patient(int user_id, String im_username, String photo, String nick_name, int age, int sex,
                   String diabetes_type) {
        this.user_id = user_id;
        this.im_username = im_username;
        this.photo = photo;
        this.nick_name = nick_name;
        // remark starts as a copy of nick_name, e.g. constructing with nick_name "sugar" makes
        // getRemark() return "sugar".
        this.remark = nick_name;
        this.age = age;
        this.sex = sex;
        this.diabetes_type = diabetes_type;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getIm_username() {
        return im_username;
    }

    public String getIm_groupid() {
        return im_groupid;
    }

    public String getIm_expertname() {
        return im_expertname;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getRemark() {
        return remark;
    }

    public String getPhoto() {
        return photo;
    }

    public int getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }

    public String getDiabetes_type() {
        return diabetes_type;
    }

    public String getNum() {
        return num;
    }

    public void setIs_helper(int is_helper) {
        this.is_helper = is_helper;
    }
}
