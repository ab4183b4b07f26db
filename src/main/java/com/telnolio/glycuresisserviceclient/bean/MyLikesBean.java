/*
 * Models a list response in which each ResultBean is one like: who liked (id, role, nickname,
 * avatar, label), when (add_time, a long), the news and comment ids, and two optional payloads.
 * CommentInfoBean describes a liked comment and its author, and NewsInfoBean describes a liked
 * post with its text, images, mentioned users and poster. The int type picks which payload
 * applies, so code that shows an entry must branch on getType() before touching either one. All
 * types are mutable holders whose getters return the stored objects.
 */
package com.telnolio.glycuresisserviceclient.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 赞了我的 / 我赞过的（/friend/Newsattindex/liked_lists、like_lists）。type 为 0 时赞的是动态 news_info，否则是评论 comment_info。
 */
public class MyLikesBean {
    private int status;
    private String message;
    /**
     * Null until setResult runs, and the getter hands back this same list rather than a copy.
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
         * A long, unlike the int add_time in MyServiceBean.CommentsBean, so values past the int
         * range fit here.
         */
        private long add_time;
        /**
         * Branch key for the two payloads; an unset type reads as 0 and so selects the news
         * branch.
         */
        private int type;
        private int like_user_id;
        /**
         * news_id appears both here and inside CommentInfoBean; the two are separate fields and
         * nothing keeps them equal.
         */
        private int news_id;
        /**
         * news_comment_id is a separate int from news_id, and both read 0 when never set.
         */
        private int news_comment_id;
        private int role_type;
        private String nick_name;
        private String head_url;
        private String label;
        /**
         * Object fields start as null, so code must null-check whichever payload it reads,
         * including the one that type points to.
         */
        private CommentInfoBean comment_info;
        private NewsInfoBean news_info;

        public long getAdd_time() {
            return add_time;
        }

        public void setAdd_time(long add_time) {
            this.add_time = add_time;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getLike_user_id() {
            return like_user_id;
        }

        public void setLike_user_id(int like_user_id) {
            this.like_user_id = like_user_id;
        }

        public int getNews_id() {
            return news_id;
        }

        public void setNews_id(int news_id) {
            this.news_id = news_id;
        }

        public int getNews_comment_id() {
            return news_comment_id;
        }

        public void setNews_comment_id(int news_comment_id) {
            this.news_comment_id = news_comment_id;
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

        public CommentInfoBean getComment_info() {
            return comment_info;
        }

        public void setComment_info(CommentInfoBean comment_info) {
            this.comment_info = comment_info;
        }

        public NewsInfoBean getNews_info() {
            return news_info;
        }

        public void setNews_info(NewsInfoBean news_info) {
            this.news_info = news_info;
        }

        /**
         * Describes a liked comment: its text, the post it belongs to, a role type, and the
         * commenter's id and nickname.
         */
        public static class CommentInfoBean {
            private String content;
            private int news_id;
            private int role_type;
            /**
             * Null until set; the commenter's name is reached through
             * getComment_info().getComment_user_info().getNick_name(), and each link in that chain
             * may be null.
             */
            private CommentUserInfoBean comment_user_info;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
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

            public CommentUserInfoBean getComment_user_info() {
                return comment_user_info;
            }

            public void setComment_user_info(CommentUserInfoBean comment_user_info) {
                this.comment_user_info = comment_user_info;
            }

            /**
             * Only id and nickname are kept for the commenter; this type has no avatar field.
             */
            public static class CommentUserInfoBean {
                private int id;
                private String nick_name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getNick_name() {
                    return nick_name;
                }

                public void setNick_name(String nick_name) {
                    this.nick_name = nick_name;
                }
            }
        }

        /**
         * Describes a liked post: text in news, an image list, a mention list and the poster's
         * profile.
         */
        public static class NewsInfoBean {
            private String news;
            /**
             * Each element holds two URLs; a null or empty list leaves nothing to draw, and the
             * getter returns the stored list itself.
             */
            private List<ImageBean> image;
            /**
             * Holds the mentioned users. Only these entries are Serializable, so they alone can go
             * through ObjectOutputStream or Serializable-based storage.
             */
            private List<AtJsonBean> at_json;
            private UserInfoBean user_info;

            public String getNews() {
                return news;
            }

            public void setNews(String news) {
                this.news = news;
            }

            public List<ImageBean> getImage() {
                return image;
            }

            public void setImage(List<ImageBean> image) {
                this.image = image;
            }

            public List<AtJsonBean> getAt_json() {
                return at_json;
            }

            public void setAt_json(List<AtJsonBean> at_json) {
                this.at_json = at_json;
            }

            public UserInfoBean getUser_info() {
                return user_info;
            }

            public void setUser_info(UserInfoBean user_info) {
                this.user_info = user_info;
            }

            /**
             * Both URLs are stored exactly as given, and nothing here checks or rewrites them.
             */
            public static class ImageBean {
                private String image_url;
                private String image_url_resize;

                public String getImage_url() {
                    return image_url;
                }

                public void setImage_url(String image_url) {
                    this.image_url = image_url;
                }

                public String getImage_url_resize() {
                    return image_url_resize;
                }

                public void setImage_url_resize(String image_url_resize) {
                    this.image_url_resize = image_url_resize;
                }
            }

            /**
             * Only this nested type implements Serializable. The enclosing NewsInfoBean and
             * ResultBean do not, so serializing either of them as a whole throws
             * NotSerializableException.
             */
            public static class AtJsonBean implements Serializable {
                private int user_id;
                private String nick_name;
                /**
                 * role_type_ed is spelled differently from role_type in the sibling types, so code
                 * reading a mention must call getRole_type_ed.
                 */
                private int role_type_ed;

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

                public int getRole_type_ed() {
                    return role_type_ed;
                }

                public void setRole_type_ed(int role_type_ed) {
                    this.role_type_ed = role_type_ed;
                }
            }

            /**
             * Holds the poster's profile for the liked post. It shares the simple name
             * UserInfoBean with MyCandyCircleBean's nested type but is a different class, holding
             * user_id and label instead of diabetes fields.
             */
            public static class UserInfoBean {
                private int user_id;
                private String nick_name;
                private String head_url;
                private String label;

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
            }
        }
    }
}
