/*
 * Mirrors the follow-list JSON reply: status, message and a result list in which each ResultBean
 * is one user row. A row has three user ids, two role codes, sex, self and mutual-follow flags,
 * and profile text. Every field has a setter, so a row can be changed in place after an action
 * instead of reloading the whole list.
 */
package com.telnolio.glycuresisserviceclient.bean;

import java.util.List;

/**
 * 关注/粉丝/新的粉丝列表（/friend/Newsattindex/follow_lists、followed_lists、new_followed_lists 等）。
 * is_follow_tog 是“互相关注”，点关注后由回调改写。
 */
public class AttentionBean {
    private int status;
    private String message;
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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Three separate user ids per row; the bean does not relate them, so callers choose which
         * one to act on.
         */
        private int user_id;
        private int follow_user_id;
        private int followed_user_id;
        /**
         * Two separate integer role codes; role_type_ed is also the name used in AtMeBean's
         * mention entries.
         */
        private int role_type;
        private int role_type_ed;
        private int sex;
        /**
         * is_self and is_follow_tog are ints used as flags, not booleans, so checks compare them
         * with numbers.
         */
        private int is_self;
        private int is_follow_tog;
        private String nick_name;
        private String head_url;
        private String label;
        private String diabetes_type;
        /**
         * Stored as the raw strings sent, with no parsing into numbers or dates.
         */
        private String diagnosis_time;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getFollow_user_id() {
            return follow_user_id;
        }

        public void setFollow_user_id(int follow_user_id) {
            this.follow_user_id = follow_user_id;
        }

        public int getFollowed_user_id() {
            return followed_user_id;
        }

        public void setFollowed_user_id(int followed_user_id) {
            this.followed_user_id = followed_user_id;
        }

        public int getRole_type() {
            return role_type;
        }

        public void setRole_type(int role_type) {
            this.role_type = role_type;
        }

        public int getRole_type_ed() {
            return role_type_ed;
        }

        public void setRole_type_ed(int role_type_ed) {
            this.role_type_ed = role_type_ed;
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

        public int getIs_follow_tog() {
            return is_follow_tog;
        }

        public void setIs_follow_tog(int is_follow_tog) {
            this.is_follow_tog = is_follow_tog;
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

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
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
