/*
 * Mirrors a JSON article-list reply: status and message wrap a result list of ResultBean. Each
 * ResultBean is one article with its ids, title, image url, category name, reading count and add
 * time. Field and getter names keep the snake_case of the reply keys. The second constructor
 * builds an entry locally from a Date, turning it into whole seconds.
 */
package com.telnolio.glycuresisserviceclient.bean;

import java.util.Date;
import java.util.List;

/**
 * 糖尿病百科的文章列表。add_time 是秒；readDate 不在 JSON 里，是搜索结果显示用的日期文字。
 */
public class ArticleBean {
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
        private int id;
        private int classification_id;
        private int reading_number;
        private String title;
        private String image_url;
        private String classification_name;
        private String add_time;
        private String readDate;

        /**
         * Leaves every field at its default: zero ids and counts, null strings.
         */
        public ResultBean() {
        }

        /**
         * Builds an article without ids: id and classification_id stay 0 and readDate stays null.
         */
        public ResultBean(Date date, int reading_number, String image_url, String title, String classification_name) {
            // Integer division truncates to whole seconds, so a Date of 90,500 ms stores "90"; a
            // null date throws.
            this.add_time = String.valueOf(date.getTime() / 1000);
            this.reading_number = reading_number;
            this.image_url = image_url;
            this.title = title;
            this.classification_name = classification_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getClassification_id() {
            return classification_id;
        }

        public void setClassification_id(int classification_id) {
            this.classification_id = classification_id;
        }

        public int getReading_number() {
            return reading_number;
        }

        public void setReading_number(int reading_number) {
            this.reading_number = reading_number;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getClassification_name() {
            return classification_name;
        }

        public void setClassification_name(String classification_name) {
            this.classification_name = classification_name;
        }

        /**
         * add_time holds a number of seconds as text, so callers parse it before doing any
         * arithmetic.
         */
        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getReadDate() {
            return readDate;
        }

        public void setReadDate(String readDate) {
            this.readDate = readDate;
        }
    }
}
