/*
 * The outer class only namespaces ResultBean, a group's id and name, and its nested MemberBean
 * describes one patient. Only MemberBean implements Serializable, so a member can be written out
 * whole by Java serialization, while ResultBean and the outer class cannot. MemberBean also has
 * profile fields that start null and are filled later through setters.
 */
package com.telnolio.glycuresisserviceclient.bean;

import java.io.Serializable;

/**
 * 患者列表的分组（/expert/group/lists），组员 MemberBean 会整个放进 Intent（PATIENT_ID）。
 * 患者详情页（ConditionDataCallback）再把取回的资料（生日、身高、体重、手机、劳动强度）记在组员上。
 */
public class GroupListBean {

    /**
     * Holds only the group's id and name. Members are not kept here as a list, so callers keep
     * MemberBean objects themselves.
     */
    public static class ResultBean {
        private int group_id;
        private String group_name;

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        /**
         * Declares no serialVersionUID, so the JVM computes one from the class's shape. Adding or
         * removing a field changes that value, and an object serialized under the old shape then
         * fails to read back with InvalidClassException. Every field is an int or a String, so
         * serialization needs no extra code.
         */
        public static class MemberBean implements Serializable {
            private int user_id;
            /**
             * group_id is repeated on the member, so a member that has been detached from its
             * group, for example after serialization, still carries its group id.
             */
            private int group_id;
            /**
             * age is an int and birthday is a String. Neither is derived from the other, so
             * updating one leaves the other unchanged.
             */
            private int age;
            private int sex;
            private String nick_name;
            /**
             * im_username and im_groupid are stored as strings and are never checked or changed
             * here.
             */
            private String im_username;
            private String im_groupid;
            private String photo;
            private String remark;
            private String diabetes_type;
            /**
             * Birthday, height, weight, mobile and labour intensity all start null and are filled
             * later by setters. They are null on any member that has not been loaded.
             */
            private String birthday;
            /**
             * Height and weight are strings. Arithmetic such as a body-mass calculation must parse
             * them first and must handle null or empty text.
             */
            private String height;
            private String weight;
            /**
             * The mobile number is kept as text, so leading zeros and symbols survive as given.
             */
            private String mobile;
            private String labour_intensity;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public int getGroup_id() {
                return group_id;
            }

            public void setGroup_id(int group_id) {
                this.group_id = group_id;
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

            public String getIm_username() {
                return im_username;
            }

            public void setIm_username(String im_username) {
                this.im_username = im_username;
            }

            public String getIm_groupid() {
                return im_groupid;
            }

            public void setIm_groupid(String im_groupid) {
                this.im_groupid = im_groupid;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getDiabetes_type() {
                return diabetes_type;
            }

            public void setDiabetes_type(String diabetes_type) {
                this.diabetes_type = diabetes_type;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getLabour_intensity() {
                return labour_intensity;
            }

            public void setLabour_intensity(String labour_intensity) {
                this.labour_intensity = labour_intensity;
            }
        }
    }
}
