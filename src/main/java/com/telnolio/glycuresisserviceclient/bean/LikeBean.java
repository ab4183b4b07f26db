/*
 * Holds one response as plain mutable data: an int status, a text message and a list of ResultBean
 * entries, one per user who liked, each carrying an id, a role type, a nickname, an avatar URL and
 * a label. Nothing is checked or copied here, and every getter hands back the stored value as is.
 */
package com.telnolio.glycuresisserviceclient.bean;

import java.util.List;

/**
 * 一条动态的点赞人列表（/friend/dynamics/praiseList）。
 */
public class LikeBean {
    private int status;
    private String message;
    /**
     * Stays null until setResult is called, so callers that iterate it need a null check first.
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

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by every
     * later caller.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private int like_user_id;
        private int role_type;
        private String nick_name;
        private String head_url;
        private String label;

        public int getLike_user_id() {
            return like_user_id;
        }

        public void setLike_user_id(int like_user_id) {
            this.like_user_id = like_user_id;
        }

        public int getRole_type() {
            return role_type;
        }

        public void setRole_type(int role_type) {
            this.role_type = role_type;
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
    }
}
