/*
 * Wraps a single-post response. Unlike ConversationBean, result is one object rather than a list,
 * and there is no total, so the JSON result must be an object. Detail items reuse every post
 * accessor through inheritance.
 */
package com.telnolio.glycuresisserviceclient.bean;

/**
 * 动态详情（/friend/dynamics/read）。result 是那条动态，字段与 ConversationBean 的动态相同，
 * 另有 focus_status：我是否已关注发布者。
 */
public class CommentDetailBean {

    private int status;
    private String message;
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

    /**
     * Because this type extends ConversationBean.ResultBean, a detail item can be passed to any
     * code that expects a list post, with no copying of fields.
     */
    public static class ResultBean extends ConversationBean.ResultBean {
        private int focus_status;

        public int getFocus_status() {
            return focus_status;
        }

        public void setFocus_status(int focus_status) {
            this.focus_status = focus_status;
        }
    }
}
