/*
 * Holds one message as a mutable record: id and messageUserId, a title, an image URL, an int type,
 * a Date and an unread flag.
 */
package com.telnolio.glycuresisserviceclient.bean;

import java.util.Date;

/**
 * 一条系统消息（/expert/Expertmessageindex/lists）。id 是 message_id，messageUserId 是 message_user_id，
 * date 是发送时间，unread 由 is_read 为 0 得来。
 */
public class SSystemMessageBean {
    /**
     * id is a String while messageUserId is an int; they are separate keys.
     */
    private String id;
    private int messageUserId;
    private String title;
    private String imgUrl;
    private int type;
    private Date date;
    private boolean unread;

    /**
     * Sets only unread and date; id, title and imgUrl stay null, and type and messageUserId stay
     * 0, until their setters are called.
     */
    public SSystemMessageBean(boolean unread, Date date) {
        this.unread = unread;
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMessageUserId() {
        return messageUserId;
    }

    public void setMessageUserId(int messageUserId) {
        this.messageUserId = messageUserId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the stored Date, not a copy; because Date is mutable, calling setTime on it changes
     * this bean's date too.
     */
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }
}
