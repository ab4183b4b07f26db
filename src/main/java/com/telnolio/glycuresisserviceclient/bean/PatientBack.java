/*
 * Holds a list response of patients. Each ResultBean gives a user id, age, sex, nickname, photo
 * URL, diabetes type and num, all with plain getters and setters. It is a separate type from
 * Patient despite the overlapping fields, and nothing here converts one into the other.
 */
package com.telnolio.glycuresisserviceclient.bean;

import java.util.List;

/**
 * 血糖偏高/偏低的患者（/expert/count_glucose/lists）；num 是所选天数内的异常次数。
 */
public class PatientBack {
    private int status;
    private String message;
    /**
     * Null until setResult runs, and getResult returns this same list rather than a copy.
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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private int user_id;
        /**
         * age and sex are ints that read 0 when unset, so a 0 cannot be told apart from a missing
         * value.
         */
        private int age;
        private int sex;
        private String nick_name;
        private String photo;
        private String diabetes_type;
        /**
         * num is a string, so parse it before sorting or comparing counts, e.g.
         * Integer.parseInt("3") gives 3; null or non-digit text throws.
         */
        private String num;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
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

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getDiabetes_type() {
            return diabetes_type;
        }

        public void setDiabetes_type(String diabetes_type) {
            this.diabetes_type = diabetes_type;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
