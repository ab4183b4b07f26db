/*
 * Models a paged comment-list response as a tree of plain objects that Gson fills from JSON. The
 * top level holds message, status, a pager, a param block and a list of result entries. Each entry
 * nests a before_comment object, two user-info objects and a news item that carries images and
 * mentioned users. Gson writes the fields directly by name, so each field name is the JSON key it
 * reads, except the one field remapped with @SerializedName. The accessors hold no logic, nothing
 * here checks or links values, and a nested object or list stays null when its key is absent.
 */
package com.telnolio.glycuresisserviceclient.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The whole response maps onto this class. Reading a new JSON key means adding a field with that
 * exact name here or in the matching nested class.
 */
public class CommentMeBean {

    private String message;

    /**
     * Null when the response has no pager object, so callers must check it before reading page
     * counts.
     */
    private PagerBean pager;

    /**
     * Kept as its own type because its keys differ from those of the result entries; one of its
     * keys is not a legal Java identifier and needs the remapping inside ParamBean.
     */
    private ParamBean param;
    /**
     * Stays 0 when the JSON has no status key, because Gson leaves an unset primitive at its
     * default, so a 0 here cannot be told apart from a missing value.
     */
    private int status;

    /**
     * Gson builds an ArrayList when the key holds a JSON array and leaves this null when the key
     * is absent, so an empty page can arrive as an empty list from [] or as null.
     */
    private List<ResultBean> result;
    /**
     * Static, so Gson skips it by default; it never reads or writes a JSON key named TAG.
     */
    public static final String TAG="CommentMeBean";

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
     * currpage is a String while pagecount and total are ints, so comparing the current page with
     * the page count needs a parse first, and a non-numeric currpage makes that parse fail.
     */
    public static class PagerBean {
        private String currpage;
        /**
         * Both counters read as 0 when missing, which looks the same as a real zero.
         */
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
     * page_size, page_num and role_type_ed are held as Strings, so numeric JSON values arrive as
     * their text form. role_type_ed is an int in ResultBean, BeforeCommentBean and AtJsonBean.
     */
    public static class ParamBean {
        private String page_size;
        /**
         * The JSON key contains slashes and cannot be a Java field name. The annotation binds this
         * field to that exact key, so changing the key string changes which value is read, while
         * renaming the field does not.
         */
        @SerializedName("/friend/Newsattindex/commented_lists")
        private String _$FriendNewsattindexCommented_lists238;
        private String page_num;
        private String role_type_ed;

        public String get_$FriendNewsattindexCommented_lists238() {
            return _$FriendNewsattindexCommented_lists238;
        }

        public void set_$FriendNewsattindexCommented_lists238(String _$FriendNewsattindexCommented_lists238) {
            this._$FriendNewsattindexCommented_lists238 = _$FriendNewsattindexCommented_lists238;
        }

        public String getPage_size() {
            return page_size;
        }

        public void setPage_size(String page_size) {
            this.page_size = page_size;
        }

        public String getPage_num() {
            return page_num;
        }

        public void setPage_num(String page_num) {
            this.page_num = page_num;
        }

        public String getRole_type_ed() {
            return role_type_ed;
        }

        public void setRole_type_ed(String role_type_ed) {
            this.role_type_ed = role_type_ed;
        }
    }

    /**
     * One list entry. A missing id reads as 0 and a missing nested part reads as null, so code
     * that renders an entry has to handle both cases.
     */
    public static class ResultBean {
        /**
         * Held as a long so values past the int range fit. This class does not fix the unit, so
         * any conversion to a date must match what the JSON sends.
         */
        private long add_time;
        /**
         * Null when the entry has no before_comment key.
         */
        private BeforeCommentBean before_comment;
        /**
         * comment_user_id and commented_user_id duplicate the user_id inside the two info objects.
         * Nothing keeps them equal, so each must be read from the source the caller intends.
         */
        private int comment_user_id;
        /**
         * comment_user_info and commented_user_info use the X-suffixed types. These are distinct
         * from the same-shaped types inside BeforeCommentBean, so an object from one cannot be
         * assigned to the other without copying each field.
         */
        private CommentUserInfoBeanX comment_user_info;
        private int commented_user_id;
        private CommentedUserInfoBeanX commented_user_info;
        private String content;
        private int news_comment_id;
        private int news_id;
        private NewsInfoBean news_info;
        /**
         * role_type and role_type_ed are plain ints with no range check; an absent key gives 0.
         */
        private int role_type;
        private int role_type_ed;
        /**
         * parent_comment_status, parent_comment_id and parent_id are separate keys, each 0 when
         * absent. A 0 here reads the same whether the key held 0 or was missing.
         */
        private int parent_comment_status;
        private int parent_comment_id;
        private int parent_id;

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

        public NewsInfoBean getNews_info() {
            return news_info;
        }

        public void setNews_info(NewsInfoBean news_info) {
            this.news_info = news_info;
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

        public int getParent_comment_id() {
            return parent_comment_id;
        }

        public void setParent_comment_id(int parent_comment_id) {
            this.parent_comment_id = parent_comment_id;
        }

        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }
        /**
         * Has the same comment and role fields as ResultBean plus before_comment_status. It lacks
         * add_time, the two user ids, news_id and news_info, and its two user-info types are its
         * own nested classes.
         */
        public static class BeforeCommentBean {
            private int before_comment_status;

            private CommentUserInfoBean comment_user_info;

            private CommentedUserInfoBean commented_user_info;
            private String content;
            private int news_comment_id;
            private int parent_comment_id;
            private int parent_id;
            private int role_type;
            private int role_type_ed;

            public int getBefore_comment_status() {
                return before_comment_status;
            }

            public void setBefore_comment_status(int before_comment_status) {
                this.before_comment_status = before_comment_status;
            }

            public CommentUserInfoBean getComment_user_info() {
                return comment_user_info;
            }

            public void setComment_user_info(CommentUserInfoBean comment_user_info) {
                this.comment_user_info = comment_user_info;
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

            public int getParent_comment_id() {
                return parent_comment_id;
            }

            public void setParent_comment_id(int parent_comment_id) {
                this.parent_comment_id = parent_comment_id;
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
             * Has the same seven fields as every other user-info class in this file. The five
             * classes are separate types, so shared display code needs either one path per class
             * or a field-by-field copy.
             */
            public static class CommentUserInfoBean {
                private int user_id;
                private String nick_name;
                private String head_url;
                private String label;
                /**
                 * Kept as a String, while ResultBean.add_time is a long, so the two cannot be
                 * compared without parsing.
                 */
                private String diagnosis_time;
                /**
                 * An int, so a missing key reads as 0.
                 */
                private int sex;
                private String diabetes_type;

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

                public String getLabel() {
                    return label;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public String getDiagnosis_time() {
                    return diagnosis_time;
                }

                public void setDiagnosis_time(String diagnosis_time) {
                    this.diagnosis_time = diagnosis_time;
                }

                public int getSex() {
                    return sex;
                }

                public void setSex(int sex) {
                    this.sex = sex;
                }

                public String getDiabetes_type() {
                    return diabetes_type;
                }

                public void setDiabetes_type(String diabetes_type) {
                    this.diabetes_type = diabetes_type;
                }
            }

            /**
             * Same shape as CommentUserInfoBean but a separate type, bound to the
             * commented_user_info key of BeforeCommentBean.
             */
            public static class CommentedUserInfoBean {
                private int user_id;
                private String nick_name;
                private String head_url;
                private String label;
                private String diagnosis_time;
                private int sex;
                private String diabetes_type;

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

                public String getLabel() {
                    return label;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public String getDiagnosis_time() {
                    return diagnosis_time;
                }

                public void setDiagnosis_time(String diagnosis_time) {
                    this.diagnosis_time = diagnosis_time;
                }

                public int getSex() {
                    return sex;
                }

                public void setSex(int sex) {
                    this.sex = sex;
                }

                public String getDiabetes_type() {
                    return diabetes_type;
                }

                public void setDiabetes_type(String diabetes_type) {
                    this.diabetes_type = diabetes_type;
                }
            }
        }

        /**
         * Bound to ResultBean's comment_user_info. It has the same seven fields as the user-info
         * classes inside BeforeCommentBean but is not interchangeable with them.
         */
        public static class CommentUserInfoBeanX {
            private int user_id;
            private String nick_name;
            private String head_url;
            private String label;
            private String diagnosis_time;
            private int sex;
            private String diabetes_type;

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

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getDiagnosis_time() {
                return diagnosis_time;
            }

            public void setDiagnosis_time(String diagnosis_time) {
                this.diagnosis_time = diagnosis_time;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public String getDiabetes_type() {
                return diabetes_type;
            }

            public void setDiabetes_type(String diabetes_type) {
                this.diabetes_type = diabetes_type;
            }
        }

        /**
         * Bound to ResultBean's commented_user_info and distinct from CommentUserInfoBeanX,
         * although both have the same fields.
         */
        public static class CommentedUserInfoBeanX {
            private int user_id;
            private String nick_name;
            private String head_url;
            private String label;
            private String diagnosis_time;
            private int sex;
            private String diabetes_type;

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

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getDiagnosis_time() {
                return diagnosis_time;
            }

            public void setDiagnosis_time(String diagnosis_time) {
                this.diagnosis_time = diagnosis_time;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public String getDiabetes_type() {
                return diabetes_type;
            }

            public void setDiabetes_type(String diabetes_type) {
                this.diabetes_type = diabetes_type;
            }
        }

        /**
         * Holds the news text, the user_id and role_type of the item, its user_info, the mentioned
         * users in at_json and its images; both lists are null when their keys are missing.
         */
        public static class NewsInfoBean {
            private String news;
            private int role_type;
            private int user_id;
            private UserInfoBean user_info;
            /**
             * An empty JSON array gives an empty list, and a missing key gives null.
             */
            private List<AtJsonBean> at_json;

            public String getNews() {
                return news;
            }

            public void setNews(String news) {
                this.news = news;
            }

            public int getRole_type() {
                return role_type;
            }

            public void setRole_type(int role_type) {
                this.role_type = role_type;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public UserInfoBean getUser_info() {
                return user_info;
            }

            public void setUser_info(UserInfoBean user_info) {
                this.user_info = user_info;
            }

            public List<AtJsonBean> getAt_json() {
                return at_json;
            }

            public void setAt_json(List<AtJsonBean> at_json) {
                this.at_json = at_json;
            }

            /**
             * Declared after the accessors, but field order has no effect on how Gson binds keys,
             * so image is read like any other field.
             */
            private List<ImageBean> image;

            public List<ImageBean> getImage() {
                return image;
            }

            public void setImage(List<ImageBean> image) {
                this.image = image;
            }

            /**
             * Keeps both the id and the url as Strings, so a numeric image id arrives as text.
             */
            public static class ImageBean {
                private String image_id;
                private String image_url;

                public String getImage_id() {
                    return image_id;
                }

                public void setImage_id(String image_id) {
                    this.image_id = image_id;
                }

                public String getImage_url() {
                    return image_url;
                }

                public void setImage_url(String image_url) {
                    this.image_url = image_url;
                }
            }

            /**
             * Bound to NewsInfoBean's user_info; it is the fifth class with the same seven user
             * fields.
             */
            public static class UserInfoBean {
                private int user_id;
                private String nick_name;
                private String head_url;
                private String label;
                private String diagnosis_time;
                private int sex;
                private String diabetes_type;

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

                public String getLabel() {
                    return label;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public String getDiagnosis_time() {
                    return diagnosis_time;
                }

                public void setDiagnosis_time(String diagnosis_time) {
                    this.diagnosis_time = diagnosis_time;
                }

                public int getSex() {
                    return sex;
                }

                public void setSex(int sex) {
                    this.sex = sex;
                }

                public String getDiabetes_type() {
                    return diabetes_type;
                }

                public void setDiabetes_type(String diabetes_type) {
                    this.diabetes_type = diabetes_type;
                }
            }

            /**
             * Serializable, unlike its enclosing classes. As a static nested class it is
             * serialized on its own, without any outer instance, so an ArrayList of mentions can
             * go through Java serialization even though NewsInfoBean cannot.
             */
            public static class AtJsonBean implements Serializable {

                /**
                 * Carries only three user fields, so a mention has no head_url or other profile
                 * data.
                 */
                private int user_id;
                private String nick_name;
                private int role_type_ed;

                public String getNick_name() {
                    return nick_name;
                }

                public void setNick_name(String nick_name) {
                    this.nick_name = nick_name;
                }

                public int getRole_type_ed() {
                    return role_type_ed;
                }

                public void setRole_type_ed(int role_type_ed) {
                    this.role_type_ed = role_type_ed;
                }

                public int getUser_id() {
                    return user_id;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
                }
            }
        }
    }
}
