/*
 * Holds a paged list of replies plus one head_comment that is kept apart from that list. The pager
 * and result entries have the same shape as those in ListCommentBean, but they are separate nested
 * types. Turning one into the other therefore means copying field by field, because the two types
 * cannot be cast. No method computes anything, and every accessor passes references straight
 * through.
 */
package com.telnolio.glycuresisserviceclient.bean;

import java.util.List;

public class MoreReplyBean {

    public static final String TAG = "MoreReplyBean";
    /**
     * Null until set, and independent of result. A response can have a head comment with an empty
     * or null reply list, or the reverse.
     */
    private HeadCommentBean head_comment;
    private String message;
    private PagerBean pager;
    private int status;
    /**
     * Not derived from result; it is kept only as given.
     */
    private int total;
    /**
     * Null until setResult is called. getResult returns the held list, not a copy.
     */
    private List<ResultBean> result;

    public HeadCommentBean getHead_comment() {
        return head_comment;
    }

    public void setHead_comment(HeadCommentBean head_comment) {
        this.head_comment = head_comment;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public PagerBean getPager() {
        return pager;
    }

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * The head item. It has the core id, time, content and role fields, plus head_url, nick_name,
     * label and parent_id. It has no counters, no is_self and no reply list, so none of those can
     * be read from the head.
     */
    public static class HeadCommentBean {

        private long add_time;
        private int comment_user_id;
        private int commented_user_id;
        private String content;
        private String head_url;
        private String label;
        private int news_comment_id;
        private int news_id;
        private String nick_name;
        /**
         * Stored as given. Nothing here checks it against news_comment_id or any item in result.
         */
        private int parent_id;
        private int role_type;
        private int role_type_ed;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public long getAdd_time() {
            return add_time;
        }

        public void setAdd_time(long add_time) {
            this.add_time = add_time;
        }

        public int getComment_user_id() {
            return comment_user_id;
        }

        public void setComment_user_id(int comment_user_id) {
            this.comment_user_id = comment_user_id;
        }

        public int getCommented_user_id() {
            return commented_user_id;
        }

        public void setCommented_user_id(int commented_user_id) {
            this.commented_user_id = commented_user_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getHead_url() {
            return head_url;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }

        public int getNews_comment_id() {
            return news_comment_id;
        }

        public void setNews_comment_id(int news_comment_id) {
            this.news_comment_id = news_comment_id;
        }

        public int getNews_id() {
            return news_id;
        }

        public void setNews_id(int news_id) {
            this.news_id = news_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public int getRole_type() {
            return role_type;
        }

        public void setRole_type(int role_type) {
            this.role_type = role_type;
        }

        public int getRole_type_ed() {
            return role_type_ed;
        }

        public void setRole_type_ed(int role_type_ed) {
            this.role_type_ed = role_type_ed;
        }
    }

    /**
     * Same two unchecked counters as ListCommentBean.PagerBean, but a distinct type. Both values
     * read 0 until set.
     */
    public static class PagerBean {

        private int currpage;
        private int pagecount;

        public int getCurrpage() {
            return currpage;
        }

        public void setCurrpage(int currpage) {
            this.currpage = currpage;
        }

        public int getPagecount() {
            return pagecount;
        }

        public void setPagecount(int pagecount) {
            this.pagecount = pagecount;
        }
    }

    /**
     * Matches ListCommentBean.ResultBean.ReplyBean field for field. Any field added to one must be
     * added to the other by hand.
     */
    public static class ResultBean {

        private long add_time;
        private String comment_nick;
        private int comment_user_id;
        private String commented_nick;
        private int commented_user_id;
        private String content;
        private int like_count;
        private int news_comment_id;
        private int news_id;
        private int role_type;
        private int role_type_ed;
        /**
         * An unchecked int, as in the other reply type.
         */
        private int is_self;

        public int getIs_self() {
            return is_self;
        }

        public void setIs_self(int is_self) {
            this.is_self = is_self;
        }

        public long getAdd_time() {
            return add_time;
        }

        public void setAdd_time(long add_time) {
            this.add_time = add_time;
        }

        public String getComment_nick() {
            return comment_nick;
        }

        public void setComment_nick(String comment_nick) {
            this.comment_nick = comment_nick;
        }

        public int getComment_user_id() {
            return comment_user_id;
        }

        public void setComment_user_id(int comment_user_id) {
            this.comment_user_id = comment_user_id;
        }

        public String getCommented_nick() {
            return commented_nick;
        }

        public void setCommented_nick(String commented_nick) {
            this.commented_nick = commented_nick;
        }

        public int getCommented_user_id() {
            return commented_user_id;
        }

        public void setCommented_user_id(int commented_user_id) {
            this.commented_user_id = commented_user_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public int getNews_comment_id() {
            return news_comment_id;
        }

        public void setNews_comment_id(int news_comment_id) {
            this.news_comment_id = news_comment_id;
        }

        public int getNews_id() {
            return news_id;
        }

        public void setNews_id(int news_id) {
            this.news_id = news_id;
        }

        public int getRole_type() {
            return role_type;
        }

        public void setRole_type(int role_type) {
            this.role_type = role_type;
        }

        public int getRole_type_ed() {
            return role_type_ed;
        }

        public void setRole_type_ed(int role_type_ed) {
            this.role_type_ed = role_type_ed;
        }
    }
}
