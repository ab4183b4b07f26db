/*
 * Holds a list of service orders as an ArrayList of ResultBean. Each entry gives order ids, a
 * type, a name, nickname and avatar URL, a chat username and group id, a remark, a price, a start
 * and end time, and an optional CommentsBean rating. All values are kept exactly as set, and
 * nothing here computes durations or states from the times.
 */
package com.telnolio.glycuresisserviceclient.bean;

import java.util.ArrayList;

/**
 * 专家的服务订单（进行中 / 已结束）。时间都是秒；comments 是患者对已结束服务的评价。
 */
public class MyServiceBean {
    private int status;
    private String message;
    /**
     * Declared as ArrayList rather than List, so setResult accepts only an ArrayList and callers
     * get an ArrayList back.
     */
    private ArrayList<ResultBean> result;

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

    public ArrayList<ResultBean> getResult() {
        return result;
    }

    public void setResult(ArrayList<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * order_id is an int while order_sn is text; they are separate fields and nothing ties one
         * to the other.
         */
        private int order_id;
        private int type;
        private String order_sn;
        private String name;
        private String nick_name;
        private String head_url;
        private String im_username;
        private String im_groupid;
        private String remark;
        /**
         * Price is stored as text, so arithmetic needs parsing first, e.g.
         * Double.parseDouble(getPrice()), which throws on null or non-numeric text.
         */
        private String price;
        /**
         * Held as a long count of seconds, so building a Date needs new Date(start_time * 1000L);
         * e.g. 90 becomes 90000 milliseconds.
         */
        private long start_time;
        private long end_time;
        /**
         * Starts as null, so check getComments() for null before calling getComment_score().
         */
        private CommentsBean comments;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getIm_username() {
            return im_username;
        }

        public void setIm_username(String im_username) {
            this.im_username = im_username;
        }

        public String getIm_groupid() {
            return im_groupid;
        }

        public void setIm_groupid(String im_groupid) {
            this.im_groupid = im_groupid;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public CommentsBean getComments() {
            return comments;
        }

        public void setComments(CommentsBean comments) {
            this.comments = comments;
        }

        public static class CommentsBean {
            /**
             * add_time here is an int, unlike the long times above, and it reads 0 when never set.
             */
            private int add_time;
            /**
             * The score is text, not a number, so parse it before comparing or averaging.
             */
            private String comment_score;

            public int getAdd_time() {
                return add_time;
            }

            public void setAdd_time(int add_time) {
                this.add_time = add_time;
            }

            public String getComment_score() {
                return comment_score;
            }

            public void setComment_score(String comment_score) {
                this.comment_score = comment_score;
            }
        }
    }
}
