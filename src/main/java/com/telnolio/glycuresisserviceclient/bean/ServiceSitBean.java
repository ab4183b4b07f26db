/*
 * Holds one service order or plan record and is Serializable. Every field is public and can be
 * read or written directly. Getters and setters exist only for the two IM name fields.
 */
package com.telnolio.glycuresisserviceclient.bean;

import java.io.Serializable;

public class ServiceSitBean implements Serializable{
    public String im_username;
    public String im_expertname;
    public String message;
    public int plan_id;
    public String name;
    public int pay_time;
    public int service_status;
    public String order_sn;
    public int type;
    public int user_id;
    public String cover;
    public int expert_id;
    public int service_time;
    public int status;
    public String price;
    public String start_time;
    public String end_time;
    /**
     * Like price, kept as a String and never parsed here. Callers convert and handle bad text
     * themselves.
     */
    public String comment_score;

    /**
     * Fills only nine fields. The rest keep Java defaults: ints 0, Strings null. Parameters run in
     * a different order from the field declarations, and several adjacent ones are Strings, so
     * swapped arguments such as start_time and end_time still compile.
     */
    public ServiceSitBean(int service_status, int type, String cover, String name, String price,
                          String start_time, String end_time,
                          String comment_score, String order_sn) {
        this.service_status = service_status;
        this.type = type;
        this.cover = cover;
        this.name = name;
        this.price = price;
        this.start_time = start_time;
        this.end_time = end_time;
        this.comment_score = comment_score;
        this.order_sn = order_sn;
    }

    /**
     * Leaves every field at its default, for code that fills the public fields directly.
     */
    public ServiceSitBean() {

    }

    public String getIm_username() {
        return im_username;
    }

    public void setIm_username(String im_username) {
        this.im_username = im_username;
    }


    public String getIm_expertname() {
        return im_expertname;
    }

    public void setIm_expertname(String im_expertname) {
        this.im_expertname = im_expertname;
    }
}
