/*
 * Models a list response of other users: a status code, a message and ResultBean entries, each
 * with ids, role, sex, two int flags, nickname, avatar URL and diabetes fields. All fields are
 * plain mutable values with direct getters and setters, and no validation, defaults or copying
 * happen here.
 */
package com.telnolio.glycuresisserviceclient.bean;

import java.util.List;

/**
 * “更多糖友”列表（/friend/friend_search/moreFriends）。focus_status 是我是否已关注他，点关注后由回调改写。
 */
public class MoreFriendBean {
    private int status;
    private String message;
    /**
     * Stays null until setResult runs, so callers should not assume an empty list.
     */
    private List<ResultBean> result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Hands out the stored list, not a copy, so editing an entry through it edits the bean's own
     * data.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private int user_id;
        private int role_type;
        private int sex;
        /**
         * is_self and focus_status are ints, not booleans, and an unset value reads as 0.
         */
        private int is_self;
        private int focus_status;
        private String nick_name;
        private String head_url;
        private String diabetes_type;
        /**
         * Diagnosis time is kept as raw text, and nothing here parses it into a date.
         */
        private String diagnosis_time;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getRole_type() {
            return role_type;
        }

        public void setRole_type(int role_type) {
            this.role_type = role_type;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getIs_self() {
            return is_self;
        }

        public void setIs_self(int is_self) {
            this.is_self = is_self;
        }

        public int getFocus_status() {
            return focus_status;
        }

        /**
         * Changes the entry in place; because the list is shared by reference, anything still
         * holding this entry sees the new value at once.
         */
        public void setFocus_status(int focus_status) {
            this.focus_status = focus_status;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getHead_url() {
            return head_url;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }

        public String getDiabetes_type() {
            return diabetes_type;
        }

        public void setDiabetes_type(String diabetes_type) {
            this.diabetes_type = diabetes_type;
        }

        public String getDiagnosis_time() {
            return diagnosis_time;
        }

        public void setDiagnosis_time(String diagnosis_time) {
            this.diagnosis_time = diagnosis_time;
        }
    }
}
