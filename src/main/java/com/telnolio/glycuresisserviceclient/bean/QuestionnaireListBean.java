/*
 * Holds a list response of questionnaires, each ResultBean giving an id, its own status, a name
 * and an image URL.
 */
package com.telnolio.glycuresisserviceclient.bean;

import java.util.List;

/**
 * 问卷列表（/expert/Research/lists）。status 是问卷状态（QuestionnaireViewHolder 按它显示）。
 */
public class QuestionnaireListBean {
    /**
     * The wrapper's status and each item's status are two independent fields; reading one tells
     * you nothing about the other.
     */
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
         * rs_id is an int id and reads 0 if unset.
         */
        private int rs_id;
        /**
         * An int state per item, 0 when never set. QuestionnaireListBean.getStatus() and
         * ResultBean.getStatus() share a name, so check which one a call reaches.
         */
        private int status;
        private String name;
        private String image_url;

        public int getRs_id() {
            return rs_id;
        }

        public void setRs_id(int rs_id) {
            this.rs_id = rs_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }
}
