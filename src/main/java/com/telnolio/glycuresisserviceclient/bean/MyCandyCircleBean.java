/*
 * Holds a single-object response: a status, a message and one ResultBean with seven int counters
 * and a nested UserInfoBean profile. Getters return the stored values directly, and the profile is
 * reached through getResult().getUser_info(), where either step can return null if it was never
 * set.
 */
package com.telnolio.glycuresisserviceclient.bean;

/**
 * 我的糖友圈首页（/friend/Newsattindex/info_index）的计数与我的资料：follow、followed、news 是关注数、粉丝数、动态数；
 * new_followed、commented、liked、ated 是新粉丝、评论、赞、@ 各入口的未读数。
 */
public class MyCandyCircleBean {
    private int status;
    private String message;
    /**
     * A single object here, unlike the list-shaped result of the sibling list beans, and null
     * until setResult is called.
     */
    private ResultBean result;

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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Each counter is a primitive int, so a counter that was never set reads as 0, not as
         * missing.
         */
        private int ated;
        private int commented;
        /**
         * follow and followed differ by one letter but hold different counts; swapping them swaps
         * the two numbers.
         */
        private int follow;
        private int followed;
        private int liked;
        private int new_followed;
        private int news;
        /**
         * Null until set, so reading a nickname needs both result and user_info to be non-null.
         */
        private UserInfoBean user_info;

        public int getAted() {
            return ated;
        }

        public void setAted(int ated) {
            this.ated = ated;
        }

        public int getCommented() {
            return commented;
        }

        public void setCommented(int commented) {
            this.commented = commented;
        }

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public int getFollowed() {
            return followed;
        }

        public void setFollowed(int followed) {
            this.followed = followed;
        }

        public int getLiked() {
            return liked;
        }

        public void setLiked(int liked) {
            this.liked = liked;
        }

        public int getNew_followed() {
            return new_followed;
        }

        public void setNew_followed(int new_followed) {
            this.new_followed = new_followed;
        }

        public int getNews() {
            return news;
        }

        public void setNews(int news) {
            this.news = news;
        }

        /**
         * Returns the stored object, so setter calls on it change this bean's own profile.
         */
        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        /**
         * Its simple name repeats in MyLikesBean, so code using both must qualify it, e.g.
         * MyCandyCircleBean.ResultBean.UserInfoBean.
         */
        public static class UserInfoBean {
            private String nick_name;
            private String head_url;
            private String diabetes_type;
            /**
             * Diagnosis time is plain text; any date handling happens outside this bean.
             */
            private String diagnosis_time;
            /**
             * sex is an int code, and this bean maps no value to a meaning.
             */
            private int sex;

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

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }
        }
    }
}
