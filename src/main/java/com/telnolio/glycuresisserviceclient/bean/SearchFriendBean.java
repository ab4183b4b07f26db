/*
 * Holds one friend-circle search response: status and message as in the shared envelope, a typed
 * list of matching users and a typed list of matching posts. FriendsBean is a flat user record,
 * and ResultBean reuses the post fields of ConversationBean.ResultBean, adding only textStatus
 * accessors over the inherited text_status value.
 */
package com.telnolio.glycuresisserviceclient.bean;

import java.util.List;

/**
 * 糖友圈搜索（/friend/friend_search/lists）：friends 是搜到的糖友，result 是搜到的动态（与 ConversationBean 的动态同形，
 * 展开状态在这里叫 textStatus）。
 */
public class SearchFriendBean {
    private int status;
    private String message;
    /**
     * Both lists stay null when the response omits them, so callers check for null before
     * iterating.
     */
    private List<FriendsBean> friends;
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

    public List<FriendsBean> getFriends() {
        return friends;
    }

    public void setFriends(List<FriendsBean> friends) {
        this.friends = friends;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class FriendsBean {
        /**
         * user_id and role_type read 0 when their keys are absent.
         */
        private int user_id;
        private int role_type;
        private String nick_name;
        private String head_url;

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
    }

    /**
     * 搜到的一条动态，字段与 ConversationBean 的动态相同。
     */
    public static class ResultBean extends ConversationBean.ResultBean {

        /**
         * Delegates to the inherited getText_status and setText_status, so textStatus and
         * text_status are one stored value and a change through either name shows in both.
         */
        public int getTextStatus() {
            return getText_status();
        }

        public void setTextStatus(int textStatus) {
            setText_status(textStatus);
        }
    }
}
