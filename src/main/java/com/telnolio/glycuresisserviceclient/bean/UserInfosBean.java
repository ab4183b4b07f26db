/*
 * Holds a friend's profile-page response: the common status and message plus one ResultBean with
 * follow counts, relation flags and display details. The int flags and counts read 0 and the
 * strings null when their keys are missing.
 */
package com.telnolio.glycuresisserviceclient.bean;

/**
 * 糖友个人主页的资料（/friend/user/info）。
 */
public class UserInfosBean {
    private int status;
    private String message;
    /**
     * Null when the result object is absent.
     */
    private ResultBean result;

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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * follow_num and followed_num are independent plain values; setting is_follow changes
         * neither, so a local follow toggle that should show new counts must set both.
         */
        private int follow_num;
        private int followed_num;
        /**
         * is_follow and is_self are int flags rather than booleans, so they are compared as
         * numbers, and a missing key reads 0.
         */
        private int is_follow;
        private int is_self;
        /**
         * sex is an int here, while UserInfoBean.ResultBean keeps it as a string.
         */
        private int sex;
        private String nick_name;
        private String head_url;
        private String diabetes_type;
        /**
         * diabetes_type and diagnosis_time stay strings exactly as sent; no date parsing happens
         * in this class.
         */
        private String diagnosis_time;

        public int getFollow_num() {
            return follow_num;
        }

        public void setFollow_num(int follow_num) {
            this.follow_num = follow_num;
        }

        public int getFollowed_num() {
            return followed_num;
        }

        public void setFollowed_num(int followed_num) {
            this.followed_num = followed_num;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getIs_self() {
            return is_self;
        }

        public void setIs_self(int is_self) {
            this.is_self = is_self;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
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
