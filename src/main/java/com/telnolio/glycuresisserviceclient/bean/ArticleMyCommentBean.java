/*
 * Plain data model for a paged comment-list response, filled by Gson field by field. The top level
 * carries message, status, paging and request parameters, plus the list of comment entries. Each
 * entry holds ids, text and time, two user objects, an earlier comment object and article summary
 * data. Under Gson's default naming each field reads the JSON key of the same name, so renaming a
 * field changes which key it reads. Absent keys leave ints at 0 and objects, strings and lists at
 * null.
 */
package com.telnolio.glycuresisserviceclient.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArticleMyCommentBean {

    public static final String TAG = "CommentListBean";
    /**
     * Text sent alongside the status; it is null if the key is absent.
     */
    private String message;
    /**
     * This is null when the response omits pager, so reading paging values needs a null check
     * first.
     */
    private PagerBean pager;
    private ParamBean param;
    /**
     * status is left at 0 when the key is absent, so a 0 here cannot be told apart from a missing
     * status.
     */
    private int status;
    /**
     * result is null rather than empty when the response has no result key, so callers that
     * iterate it need a null check.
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

    public ParamBean getParam() {
        return param;
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Paging object of the response. Its getters return values unchanged with no range checks, so
     * a currpage beyond pagecount is not caught here.
     */
    public static class PagerBean {

        /**
         * currpage is kept as text while pagecount and total are ints, so it must be parsed before
         * comparing it with them.
         */
        private String currpage;
        private int pagecount;
        private int total;

        public String getCurrpage() {
            return currpage;
        }

        public void setCurrpage(String currpage) {
            this.currpage = currpage;
        }

        public int getPagecount() {
            return pagecount;
        }

        public void setPagecount(int pagecount) {
            this.pagecount = pagecount;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * Parameter object of the response. Every field is a String, so numeric values such as
     * page_num arrive as text.
     */
    public static class ParamBean {

        /**
         * The JSON key here is a path-shaped string that is not a valid Java name, so this
         * annotation binds it to the field. The field name itself plays no part in parsing.
         */
        @SerializedName("/friend/Newsattindex/comment_lists")
        private String _$FriendNewsattindexComment_lists247;
        private String page_num;
        private String page_size;
        private String role_type;

        /**
         * The accessor names mirror the field name. Gson reads and writes the field directly, so
         * these accessors can be renamed without affecting parsing.
         */
        public String get_$FriendNewsattindexComment_lists247() {
            return _$FriendNewsattindexComment_lists247;
        }

        public void set_$FriendNewsattindexComment_lists247(String _$FriendNewsattindexComment_lists247) {
            this._$FriendNewsattindexComment_lists247 = _$FriendNewsattindexComment_lists247;
        }

        public String getPage_num() {
            return page_num;
        }

        public void setPage_num(String page_num) {
            this.page_num = page_num;
        }

        public String getPage_size() {
            return page_size;
        }

        public void setPage_size(String page_size) {
            this.page_size = page_size;
        }

        public String getRole_type() {
            return role_type;
        }

        public void setRole_type(String role_type) {
            this.role_type = role_type;
        }
    }

    /**
     * One comment entry of the result list. Its int ids default to 0 when absent, which can
     * collide with a real id of 0.
     */
    public static class ResultBean {

        private int article_id;
        private int article_comment_id;
        /**
         * Unlike the other ids, this one is a String, so it must be compared as text with equals,
         * not with ==.
         */
        private String article_classification_id;
        private String content;
        /**
         * parent_id is stored as given, so 0 means either an absent key or a real parent id of 0.
         */
        private int parent_id;
        /**
         * comment_user_id and role_type sit beside commented_user_id and role_type_ed. The link
         * spans pair reply fields the same way, sending role_type with comment_user_id and
         * role_type_ed with commented_user_id.
         */
        private int comment_user_id;
        private int commented_user_id;
        private int role_type;
        private int role_type_ed;
        /**
         * add_time is a long, so values above the int range still parse. Nothing here fixes its
         * unit or converts it to a date.
         */
        private long add_time;
        /**
         * This is a bare int with no meaning attached in this class; it is 0 when the key is
         * absent.
         */
        private int parent_comment_status;
        /**
         * These four nested objects stay null when their keys are missing or null, so each needs a
         * check before its getters are used.
         */
        private CommentUserInfoBeanX comment_user_info;
        private CommentedUserInfoBeanX commented_user_info;
        private BeforeCommentBean before_comment;
        private ArticleInfoBean article_info;

        public String getArticle_classification_id() {
            return article_classification_id;
        }

        public void setArticle_classification_id(String article_classification_id) {
            this.article_classification_id = article_classification_id;
        }

        public int getParent_comment_status() {
            return parent_comment_status;
        }

        public void setParent_comment_status(int parent_comment_status) {
            this.parent_comment_status = parent_comment_status;
        }

        public long getAdd_time() {
            return add_time;
        }

        public void setAdd_time(long add_time) {
            this.add_time = add_time;
        }

        public BeforeCommentBean getBefore_comment() {
            return before_comment;
        }

        public void setBefore_comment(BeforeCommentBean before_comment) {
            this.before_comment = before_comment;
        }
        public int getComment_user_id() {
            return comment_user_id;
        }

        public void setComment_user_id(int comment_user_id) {
            this.comment_user_id = comment_user_id;
        }

        public CommentUserInfoBeanX getComment_user_info() {
            return comment_user_info;
        }

        public void setComment_user_info(CommentUserInfoBeanX comment_user_info) {
            this.comment_user_info = comment_user_info;
        }

        public int getCommented_user_id() {
            return commented_user_id;
        }

        public void setCommented_user_id(int commented_user_id) {
            this.commented_user_id = commented_user_id;
        }

        public CommentedUserInfoBeanX getCommented_user_info() {
            return commented_user_info;
        }

        public void setCommented_user_info(CommentedUserInfoBeanX commented_user_info) {
            this.commented_user_info = commented_user_info;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getArticle_comment_id() {
            return article_comment_id;
        }

        public void setArticle_comment_id(int article_comment_id) {
            this.article_comment_id = article_comment_id;
        }

        /**
         * This getter is named unlike its setter setArticle_id. Gson binds the field article_id,
         * not this method, so the JSON key is unaffected.
         */
        public int getArticleId() {
            return article_id;
        }

        public void setArticle_id(int article_id) {
            this.article_id = article_id;
        }

        public ArticleInfoBean getArticle_info() {
            return article_info;
        }

        public void setArticle_info(ArticleInfoBean article_info) {
            this.article_info = article_info;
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

        /**
         * Object read from comment_user_info. It has the same field set as CommentedUserInfoBeanX,
         * but the types are separate, so a value of one cannot be assigned to the other.
         */
        public static class CommentUserInfoBeanX {

            private int user_id;
            private String nick_name;
            private String head_url;
            /**
             * Numeric code passed through as sent; it is 0 when absent.
             */
            private int sex;
            private String label;
            private String diabetes_type;
            /**
             * diagnosis_time and diabetes_type are kept as the raw strings, and no date or value
             * parsing happens in this class.
             */
            private String diagnosis_time;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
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

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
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
        }

        /**
         * Object read from commented_user_info, with the same fields as CommentUserInfoBeanX. A
         * change to one type's fields is not reflected in the other.
         */
        public static class CommentedUserInfoBeanX {

            private int user_id;
            private String nick_name;
            private String head_url;
            private int sex;
            private String label;
            private String diabetes_type;
            private String diagnosis_time;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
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

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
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
        }

        /**
         * Object read from before_comment. It is keyed by news_comment_id instead of
         * article_comment_id, carries its own status and user objects, and has no article data.
         */
        public static class BeforeCommentBean {

            /**
             * Identifier of this earlier comment, separate from the outer entry's
             * article_comment_id. Comparisons should match it only against other news_comment_id
             * values.
             */
            private int news_comment_id;
            private String content;
            private int parent_id;
            private int comment_user_id;
            private int commented_user_id;
            private int role_type;
            private int role_type_ed;
            /**
             * A long like the outer add_time, with the same absence default of 0.
             */
            private long add_time;
            /**
             * Plain int status of this earlier comment, 0 when absent; nothing here interprets it.
             */
            private int before_comment_status;
            /**
             * These user objects resemble the outer entry's but use the separate types declared
             * below, so code handling both levels needs both types.
             */
            private CommentUserInfoBean comment_user_info;
            private CommentedUserInfoBean commented_user_info;

            public int getBefore_comment_status() {
                return before_comment_status;
            }

            public void setBefore_comment_status(int before_comment_status) {
                this.before_comment_status = before_comment_status;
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

            public CommentUserInfoBean getComment_user_info() {
                return comment_user_info;
            }

            public void setComment_user_info(CommentUserInfoBean comment_user_info) {
                this.comment_user_info = comment_user_info;
            }

            public int getCommented_user_id() {
                return commented_user_id;
            }

            public void setCommented_user_id(int commented_user_id) {
                this.commented_user_id = commented_user_id;
            }

            public CommentedUserInfoBean getCommented_user_info() {
                return commented_user_info;
            }

            public void setCommented_user_info(CommentedUserInfoBean commented_user_info) {
                this.commented_user_info = commented_user_info;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getNews_comment_id() {
                return news_comment_id;
            }

            public void setNews_comment_id(int news_comment_id) {
                this.news_comment_id = news_comment_id;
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

            /**
             * Object read from the earlier comment's comment_user_info. It has the same field set
             * as CommentUserInfoBeanX, yet it is a distinct type.
             */
            public static class CommentUserInfoBean {

                private int user_id;
                private String nick_name;
                private String head_url;
                private int sex;
                private String label;
                private String diabetes_type;
                private String diagnosis_time;

                public int getUser_id() {
                    return user_id;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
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

                public int getSex() {
                    return sex;
                }

                public void setSex(int sex) {
                    this.sex = sex;
                }

                public String getLabel() {
                    return label;
                }

                public void setLabel(String label) {
                    this.label = label;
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
            }

            /**
             * Counterpart read from the earlier comment's commented_user_info, with the same
             * fields as CommentedUserInfoBeanX but a distinct type.
             */
            public static class CommentedUserInfoBean {

                private int user_id;
                private String nick_name;
                private String head_url;
                private int sex;
                private String label;
                private String diabetes_type;
                private String diagnosis_time;

                public int getUser_id() {
                    return user_id;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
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

                public int getSex() {
                    return sex;
                }

                public void setSex(int sex) {
                    this.sex = sex;
                }

                public String getLabel() {
                    return label;
                }

                public void setLabel(String label) {
                    this.label = label;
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
            }
        }

        /**
         * Object read from article_info. All three values are strings, including image_id.
         */
        public static class ArticleInfoBean {

            /**
             * image is passed through as text, with no format checks here.
             */
            private String image;
            private String image_id;
            private String title;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getImage_id() {
                return image_id;
            }

            public void setImage_id(String image_id) {
                this.image_id = image_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
