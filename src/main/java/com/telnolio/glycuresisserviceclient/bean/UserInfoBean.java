/*
 * Holds the patient's basic-profile response: the common status and message plus one ResultBean
 * whose fields are all strings.
 */
package com.telnolio.glycuresisserviceclient.bean;

/**
 * 患者的基本资料（BaseInfomationActivity）。
 */
public class UserInfoBean {
    private int status;
    private String message;
    /**
     * Null when the response has no result object; each string field inside is null when its key
     * is absent.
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
        private String nick_name;
        /**
         * sex is a string here but an int in UserInfosBean.ResultBean, so values cannot be passed
         * between the two beans without converting.
         */
        private String sex;
        private String birthday;
        /**
         * height and weight are strings, so arithmetic needs parsing first, and null, empty or
         * non-numeric text has to be handled by the caller, for example by catching
         * NumberFormatException.
         */
        private String height;
        private String weight;
        private String labour_intensity;

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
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

        public String getLabour_intensity() {
            return labour_intensity;
        }

        public void setLabour_intensity(String labour_intensity) {
            this.labour_intensity = labour_intensity;
        }
    }
}
