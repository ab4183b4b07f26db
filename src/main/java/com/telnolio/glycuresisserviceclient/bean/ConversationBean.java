/*
 * Models one page of posts: a status/message pair, a total and a list of ResultBean posts, each
 * nesting images and mentioned users as further lists. Every type has a default constructor and
 * fields named like JSON keys, so a field-name-based parser can fill the whole tree. ResultBean is
 * extended by CommentDetailBean.ResultBean, so any field added here also appears on detail items.
 */
package com.telnolio.glycuresisserviceclient.bean;

import java.util.List;

/**
 * 糖友圈动态列表（/friend/lists/list，话题详情、我的动态、个人主页的动态）。total 是动态总数。
 * text_status 不在 JSON 里：列表项正文的展开/收起状态，由 ExpandStateListener 记下。
 */
public class ConversationBean {
    private int status;
    private String message;
    /**
     * total is its own field and is not derived from result. Neither setter updates the other, so
     * result.size() can differ from total.
     */
    private int total;
    /**
     * The list is null when never set and empty when set to an empty list. Callers that show an
     * empty-state view should test for both.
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
     * One post. It is public, static and non-final so that the detail bean can inherit all of
     * these fields and accessors.
     */
    public static class ResultBean {
        private int news_id;
        private int user_id;
        private int role_type;
        private int sex;
        private String nick_name;
        private String head_url;
        private String label;
        private String diabetes_type;
        private String diagnosis_time;
        /**
         * pro and city are kept as separate strings. Any combined location text is built by the
         * caller.
         */
        private String pro;
        private String city;
        /**
         * Multiply by 1000 before handing this to millisecond APIs such as java.util.Date. For
         * example, 1,500,000,000 becomes 1,500,000,000,000. The long type keeps that product from
         * overflowing.
         */
        private long add_time;//秒
        /**
         * news holds the post body as received. Mentions are not marked up in this string; they
         * arrive separately in at_user_id.
         */
        private String news;
        /**
         * Each image has a full URL and a resized URL. The list is null when the post had none set
         * and is returned by reference.
         */
        private List<ImageBean> image;
        /**
         * Despite its name, this is a list of mentioned users, each with id, nickname and
         * role_type_ed, not a single id.
         */
        private List<AtUserIdBean> at_user_id;
        /**
         * topic_id, topic and topic_delete_status are independent plain fields. Setting one never
         * changes the others.
         */
        private int topic_id;
        private String topic;
        private int topic_delete_status;
        /**
         * The counters change only through their setters. To toggle a like, update like_status and
         * like_count together, because neither setter adjusts the other.
         */
        private int comment_count;
        private int like_count;
        private int like_status;
        /**
         * is_essence, is_recommend, is_top and is_self are int flags that default to 0 when never
         * set.
         */
        private int is_essence;
        private int is_recommend;
        private int is_top;
        private int is_self;
        /**
         * No method here writes text_status except its setter. Every new post starts at 0, so 0 is
         * the initial state for each item.
         */
        private int text_status;

        public int getNews_id() {
            return news_id;
        }

        public void setNews_id(int news_id) {
            this.news_id = news_id;
        }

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

        public String getPro() {
            return pro;
        }

        public void setPro(String pro) {
            this.pro = pro;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public long getAdd_time() {
            return add_time;
        }

        public void setAdd_time(long add_time) {
            this.add_time = add_time;
        }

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

        public List<AtUserIdBean> getAt_user_id() {
            return at_user_id;
        }

        public void setAt_user_id(List<AtUserIdBean> at_user_id) {
            this.at_user_id = at_user_id;
        }

        public int getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(int topic_id) {
            this.topic_id = topic_id;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public int getTopic_delete_status() {
            return topic_delete_status;
        }

        public void setTopic_delete_status(int topic_delete_status) {
            this.topic_delete_status = topic_delete_status;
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

        public int getLike_status() {
            return like_status;
        }

        public void setLike_status(int like_status) {
            this.like_status = like_status;
        }

        public int getIs_essence() {
            return is_essence;
        }

        public void setIs_essence(int is_essence) {
            this.is_essence = is_essence;
        }

        public int getIs_recommend() {
            return is_recommend;
        }

        public void setIs_recommend(int is_recommend) {
            this.is_recommend = is_recommend;
        }

        public int getIs_top() {
            return is_top;
        }

        public void setIs_top(int is_top) {
            this.is_top = is_top;
        }

        public int getIs_self() {
            return is_self;
        }

        public void setIs_self(int is_self) {
            this.is_self = is_self;
        }

        public int getText_status() {
            return text_status;
        }

        public void setText_status(int text_status) {
            this.text_status = text_status;
        }

        /**
         * Holds two URL strings for one image, and either can be null if never set. Nothing here
         * checks that they refer to the same picture.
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
         * One mentioned user. It uses the same field name role_type_ed as CityBean, so values
         * copied between the two need no renaming.
         */
        public static class AtUserIdBean {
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
