/*
 * Mirrors the JSON reply listing posts in which the user was mentioned: status and message, then a
 * result list of ResultBean. Each ResultBean holds who posted and when, their profile fields, and
 * a nested NewsInfoBean. The NewsInfoBean carries the post text, counts, image list and mentioned
 * users. Only AtJsonBean implements Serializable, so single mentions can travel as Serializable
 * values while the enclosing beans cannot.
 */
package com.telnolio.glycuresisserviceclient.bean;

import java.io.Serializable;
import java.util.List;

/**
 * “@我”的动态（/friend/Newsattindex/ated_lists）。news_info 的 at_json 为 null 表示动态已删除。
 */
public class AtMeBean {
    private int status;
    private String message;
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
         * add_time is a long here, unlike ArticleBean's String add_time, so it can be compared or
         * converted without parsing.
         */
        private long add_time;
        private int at_user_id;
        private int news_id;
        /**
         * role_type and sex are integer codes; this class gives them no meaning.
         */
        private int role_type;
        private int sex;
        private String nick_name;
        private String head_url;
        private String label;
        /**
         * Kept as text exactly as sent, not parsed into numbers or dates.
         */
        private String diabetes_type;
        private String diagnosis_time;
        /**
         * Per-post details nested one level down; the deleted-post check reads at_json inside it.
         */
        private NewsInfoBean news_info;

        public long getAdd_time() {
            return add_time;
        }

        public void setAdd_time(long add_time) {
            this.add_time = add_time;
        }

        public int getAt_user_id() {
            return at_user_id;
        }

        public void setAt_user_id(int at_user_id) {
            this.at_user_id = at_user_id;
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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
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

        public NewsInfoBean getNews_info() {
            return news_info;
        }

        public void setNews_info(NewsInfoBean news_info) {
            this.news_info = news_info;
        }

        /**
         * The post content plus the counts and the viewer's like flag shown with it; is_like is an
         * int, so checks compare it with a number rather than using it as a boolean.
         */
        public static class NewsInfoBean {
            private String news;
            /**
             * Neither count changes by itself; a local update after a like or comment has to go
             * through the setters.
             */
            private int comment_count;
            private int like_count;
            private int is_like;
            /**
             * Each image carries two urls, image_url and image_url_resize; which one a screen
             * loads is up to the caller.
             */
            private List<ImageBean> image;
            /**
             * Keep null apart from an empty list when copying or defaulting this field, since null
             * alone carries the deleted-post meaning.
             */
            private List<AtJsonBean> at_json;

            public String getNews() {
                return news;
            }

            public void setNews(String news) {
                this.news = news;
            }

            public int getComment_count() {
                return comment_count;
            }

            public void setComment_count(int comment_count) {
                this.comment_count = comment_count;
            }

            public int getLike_count() {
                return like_count;
            }

            public void setLike_count(int like_count) {
                this.like_count = like_count;
            }

            public int getIs_like() {
                return is_like;
            }

            public void setIs_like(int is_like) {
                this.is_like = is_like;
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
             * One mentioned user: id, nickname and role code. It is Serializable without an
             * explicit serialVersionUID, so adding or removing a field changes the computed id and
             * copies serialized before no longer read back.
             */
            public static class AtJsonBean implements Serializable {
                private int user_id;
                private String nick_name;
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
        }
    }
}
