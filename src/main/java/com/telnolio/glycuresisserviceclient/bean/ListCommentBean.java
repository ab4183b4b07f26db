/*
 * Holds a paged list result: message and status, a total count, a pager with the current page and
 * page count, and a list of entries. Each entry can carry its own nested list of replies, giving
 * two levels: entry, then reply. Nothing is derived or checked. Each getter returns the stored
 * reference, and each setter stores the one passed in, so a list taken from the bean is the same
 * object the bean holds. Unset object fields are null and unset ints are 0.
 */
package com.telnolio.glycuresisserviceclient.bean;

import java.util.List;

public class ListCommentBean {

    public static final String TAG = "ListCommentBean";
    private String message;
    private PagerBean pager;
    private int status;
    /**
     * Stored independently of the result list. Nothing ties it to result.size(), so a page of 10
     * entries can sit beside a total of 57.
     */
    private int total;

    /**
     * Null until setResult is called, so callers that iterate must check for null rather than
     * expect an empty list.
     */
    private List<ResultBean> result;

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

    /**
     * Returns the held list itself, not a copy. Adding or removing through it changes what this
     * bean holds.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Keeps the caller's list reference. Later changes the caller makes to that list show up here.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Two plain counters with no range check. currpage may exceed pagecount or be 0, and both read
     * 0 until set.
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
     * One top-level entry. It holds the ids of both users and of the item, the author's profile
     * fields, counters, and the nested reply list.
     */
    public static class ResultBean {
        private long add_time;
        private int comment_user_id;
        private int commented_user_id;
        private String content;
        private String diabetes_type;
        private String diagnosis_time;
        private String head_url;
        private String label;
        /**
         * Separate from like_status. Changing one setter never updates the other, so code that
         * toggles a like must set both itself.
         */
        private int like_count;
        private int like_status;
        private int news_comment_id;
        private int news_id;
        private String nick_name;
        /**
         * A stored number, not the size of reply. An entry may report reply_num 5 while reply
         * holds 2 items or is null.
         */
        private int reply_num;
        private int role_type;
        private int role_type_ed;
        private int sex;
        private int user_id;
        /**
         * Null until setReply is called, and it is a live reference once set.
         */
        private List<ReplyBean> reply;
        /**
         * Stored as an int rather than a boolean, and any value is accepted. Callers compare it
         * themselves.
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

        public String getDiabetes_type() {
            return diabetes_type;
        }

        public void setDiabetes_type(String diabetes_type) {
            this.diabetes_type = diabetes_type;
        }

        public String getDiagnosis_time() {
            return diagnosis_time;
        }

        public void setDiagnosis_time(String diagnosis_time) {
            this.diagnosis_time = diagnosis_time;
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

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public int getLike_status() {
            return like_status;
        }

        public void setLike_status(int like_status) {
            this.like_status = like_status;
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

        public int getReply_num() {
            return reply_num;
        }

        public void setReply_num(int reply_num) {
            this.reply_num = reply_num;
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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public List<ReplyBean> getReply() {
            return reply;
        }

        public void setReply(List<ReplyBean> reply) {
            this.reply = reply;
        }

        /**
         * One nested reply. It repeats the entry's id, time, content and role fields and adds a
         * nickname for each side. It has no profile fields and no reply list of its own, so
         * nesting stops at this level.
         */
        public static class ReplyBean {
            private long add_time;
            private String comment_nick;
            private int comment_user_id;
            private String commented_nick;
            /**
             * Stored beside commented_nick with no link enforced. An id and its nickname can
             * disagree if they are set separately.
             */
            private int commented_user_id;
            private String content;
            private int like_count;
            private int news_comment_id;
            private int news_id;
            private int role_type;
            private int role_type_ed;
            /**
             * An int flag like the parent's is_self, and it is likewise unchecked.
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
}
