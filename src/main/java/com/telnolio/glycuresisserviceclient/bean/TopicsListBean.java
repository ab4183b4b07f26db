/*
 * Holds a topic-list response: the common status and message, a list of topics and an optional
 * list of ranked users. ResultBean mixes server fields with the client-only select flag used while
 * picking a topic for a new post; RankListBean is a flat user record with the same four fields as
 * SearchFriendBean.FriendsBean, though the two types are unrelated.
 */
package com.telnolio.glycuresisserviceclient.bean;

import java.util.List;

/**
 * 话题列表（/friend/topic/*）。result 是话题，rank_list 是控糖排行榜上的用户（首页轮播那次请求才有）。
 */
public class TopicsListBean {

    private int status;
    private String message;
    /**
     * Null when the result key is absent.
     */
    private List<ResultBean> result;
    /**
     * Stays null for every response that carries no rank_list key, so code reading it after any
     * request other than the carousel one must check for null.
     */
    private List<RankListBean> rank_list;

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

    public List<RankListBean> getRank_list() {
        return rank_list;
    }

    public void setRank_list(List<RankListBean> rank_list) {
        this.rank_list = rank_list;
    }

    public static class ResultBean {
        private int topic_id;
        private String title;
        private String desc;
        private String default_image;
        /**
         * comment_num and read_num are ints, so counts missing from the response read 0.
         */
        private int comment_num;
        private int read_num;
        /**
         * select starts false on every freshly parsed item, so replacing the list with a new
         * response drops all selections; keep the old objects or copy the flag across to preserve
         * them.
         */
        private boolean select;//客户端状态：发动态时是否选中了这个话题

        public int getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(int topic_id) {
            this.topic_id = topic_id;
        }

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

        public int getComment_num() {
            return comment_num;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public int getRead_num() {
            return read_num;
        }

        public void setRead_num(int read_num) {
            this.read_num = read_num;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * Shares no type with SearchFriendBean.FriendsBean, so moving a ranked user into code
     * expecting that type means copying user_id, role_type, nick_name and head_url one by one.
     */
    public static class RankListBean {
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
}
