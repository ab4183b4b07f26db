/*
 * Carries a message plus one of several payloads, chosen by the constructor used. There are no
 * setters, so each instance keeps only what its constructor set, and every other field stays null
 * or 0.
 */
package com.telnolio.glycuresisserviceclient.bean;

public class FirstEvent {
    private String	mMsg;
    private int		mUnreadCount;
    private int     mPosition;
    private String  data;
    private int count;
    private int fragmentType;
    private int status;

    public String getData() {
        return data;
    }

    public String getMsg() {
        return mMsg;
    }

    public int getPosition() {
        return mPosition;
    }

    public int getStatus() {
        return status ;
    }

    public int getCount() {
        return count;
    }

    /**
     * Sets message, status, position, count and fragment type but not data or mUnreadCount, so
     * getData returns null and getValue returns 0 for such an event.
     */
    public FirstEvent(String mMsg, int status, int position, int count, int fragmentType) {
        this.mMsg = mMsg;
        this.status = status;
        this.count = count;
        this.mPosition = position;
        this.fragmentType = fragmentType;
    }

    public int getFragmentType() {
        return fragmentType;
    }

    public FirstEvent(String mMsg) {
        super();
        this.mMsg = mMsg;

    }

    /**
     * Only this constructor sets mUnreadCount, which getValue returns. getCount reads a different
     * field that stays 0 here.
     */
    public FirstEvent(String msg,int count) {
        mMsg = msg;
        mUnreadCount = count;
    }
    /**
     * Sets only the message and data; position, status, count and fragment type all read as 0.
     */
    public FirstEvent(String msg,String data) {
        mMsg = msg;
        this.data = data;
    }
    public int getValue() {
        return mUnreadCount;
    }
}
