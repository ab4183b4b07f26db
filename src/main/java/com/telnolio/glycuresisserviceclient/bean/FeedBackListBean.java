/*
 * Wraps a list of feedback summaries with status and message. Each item carries flags, text and an
 * id but no reply text, so the reply must be fetched separately.
 */
package com.telnolio.glycuresisserviceclient.bean;

import java.util.List;

/**
 * 我的反馈列表。is_reply 为 1 表示已回复，is_read 为 1 表示回复已读。
 */
public class FeedBackListBean {
    private int status;
    private String message;
    /**
     * Null when never set. It is returned by reference, so changes the caller makes to the list
     * affect this object.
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
        /**
         * id identifies one feedback item, and it is the only numeric key in the summary.
         */
        private int id;
        /**
         * is_read and is_reply are int flags that default to 0 when absent. Read them as numbers,
         * not booleans.
         */
        private int is_read;
        private int is_reply;
        private String feedback_content;
        /**
         * The time is stored as text, in whatever format the source used.
         */
        private String feedback_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public int getIs_reply() {
            return is_reply;
        }

        public void setIs_reply(int is_reply) {
            this.is_reply = is_reply;
        }

        public String getFeedback_content() {
            return feedback_content;
        }

        public void setFeedback_content(String feedback_content) {
            this.feedback_content = feedback_content;
        }

        public String getFeedback_time() {
            return feedback_time;
        }

        public void setFeedback_time(String feedback_time) {
            this.feedback_time = feedback_time;
        }
    }
}
