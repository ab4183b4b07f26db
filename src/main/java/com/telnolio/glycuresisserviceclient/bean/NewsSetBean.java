/*
 * Carries a status, a message and a ResultBean of four int switches, one per kind of notice, each
 * with a plain getter and setter.
 */
package com.telnolio.glycuresisserviceclient.bean;

/**
 * 糖友圈消息提醒开关（1 开 0 关）：被@、被评论、被关注、被赞。
 */
public class NewsSetBean {
    private int status;
    private String message;
    /**
     * Null until setResult is called, so the switches can be reached only after a null check on
     * getResult().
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
         * Each switch is an int, so an unset one reads as 0; turning one on means storing 1, e.g.
         * setIs_news_like(1).
         */
        private int is_news_at;
        private int is_news_comment;
        private int is_news_follow;
        private int is_news_like;

        /**
         * Returns the raw int; no mapping to boolean happens here.
         */
        public int getIs_news_at() {
            return is_news_at;
        }

        public void setIs_news_at(int is_news_at) {
            this.is_news_at = is_news_at;
        }

        public int getIs_news_comment() {
            return is_news_comment;
        }

        public void setIs_news_comment(int is_news_comment) {
            this.is_news_comment = is_news_comment;
        }

        public int getIs_news_follow() {
            return is_news_follow;
        }

        public void setIs_news_follow(int is_news_follow) {
            this.is_news_follow = is_news_follow;
        }

        public int getIs_news_like() {
            return is_news_like;
        }

        public void setIs_news_like(int is_news_like) {
            this.is_news_like = is_news_like;
        }
    }
}
