/*
 * Mutable holder pairing a title string with an integer count. Both are set in the constructor and
 * can be changed through setters, with no validation, so null titles and negative counts are kept
 * as given.
 */
package com.telnolio.glycuresisserviceclient.bean;

public class ArticleClassifyBean {
    private String firstTitle;
    private int count;
    public ArticleClassifyBean(String firstTitle, int count){
        this.firstTitle = firstTitle;
        this.count = count;
    }

    public String getFirstTitle() {
        return firstTitle;
    }

    public void setFirstTitle(String firstTitle) {
        this.firstTitle = firstTitle;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
