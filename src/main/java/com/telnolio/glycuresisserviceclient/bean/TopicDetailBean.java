/*
 * Holds the topic-detail response: the common status and message plus one ResultBean with the
 * topic's title, description, cover image, read count and offline flag.
 */
package com.telnolio.glycuresisserviceclient.bean;

/**
 * 话题详情的头部（/friend/topic/detail）。is_limit 为 1 时话题已下线。
 */
public class TopicDetailBean {
    private int status;
    private String message;
    /**
     * Null when the response has no result object, so callers check it before reading the header
     * fields.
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
        private String title;
        private String desc;
        private String default_image;
        /**
         * read_num is an int, so a missing count shows as 0 rather than null.
         */
        private int read_num;
        /**
         * Only a value of exactly 1 marks the topic offline; an absent key reads 0 and so counts
         * as online.
         */
        private int is_limit;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getDefault_image() {
            return default_image;
        }

        public void setDefault_image(String default_image) {
            this.default_image = default_image;
        }

        public int getRead_num() {
            return read_num;
        }

        public void setRead_num(int read_num) {
            this.read_num = read_num;
        }

        public int getIs_limit() {
            return is_limit;
        }

        public void setIs_limit(int is_limit) {
            this.is_limit = is_limit;
        }
    }
}
