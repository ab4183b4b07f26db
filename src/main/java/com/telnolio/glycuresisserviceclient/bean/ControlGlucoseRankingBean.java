/*
 * The outer class has no fields of its own. It only namespaces ResultBean, the per-person record.
 * ResultBean has a default constructor and setters, so it can be created empty and filled one
 * field at a time.
 */
package com.telnolio.glycuresisserviceclient.bean;

/**
 * 控糖排行榜与推荐关注里的一个人。列表从 result 数组逐条解析，或用 optXxx 填进 ResultBean；
 * focus_status 是我是否已关注他（focus_status_desc 是按钮上的文字），点关注后由回调改写。
 */
public class ControlGlucoseRankingBean {

    /**
     * One person's row. Every field is independent, and no setter touches any other field.
     */
    public static class ResultBean {
        private int user_id;
        private int role_type;
        private int sex;
        /**
         * is_self is an int flag like role_type and sex, not a boolean. It defaults to 0 when
         * never set.
         */
        private int is_self;
        /**
         * focus_status and focus_status_desc have separate setters, and changing one leaves the
         * other as it was. Code that flips the follow state must set both, or the label will not
         * match the state.
         */
        private int focus_status;
        private String nick_name;
        private String head_url;
        private String label;
        /**
         * Diabetes type and diagnosis time are stored as raw text. Any date arithmetic on
         * diagnosis_time needs parsing by the caller.
         */
        private String diabetes_type;
        private String diagnosis_time;
        private String focus_status_desc;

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

        public String getFocus_status_desc() {
            return focus_status_desc;
        }

        public void setFocus_status_desc(String focus_status_desc) {
            this.focus_status_desc = focus_status_desc;
        }
    }
}
