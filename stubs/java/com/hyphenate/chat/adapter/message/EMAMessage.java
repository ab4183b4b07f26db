// Stand-in for the Hyphenate IM SDK's inner message: the ends, chat type and body of a received
// message, from which a public EMMessage is built (new EMMessage(inner)).
package com.hyphenate.chat.adapter.message;

public class EMAMessage {

    private final String from;
    private final String to;
    private final EMAMessageBody body;
    private final int chatType;

    private EMAMessage(String from, String to, EMAMessageBody body, int chatType) {
        this.from = from;
        this.to = to;
        this.body = body;
        this.chatType = chatType;
    }

    /** chatType is the ordinal of EMMessage.ChatType (0 single, 1 group, 2 room). */
    public static EMAMessage createReceiveMessage(String from, String to, EMAMessageBody body, int chatType) {
        return new EMAMessage(from, to, body, chatType);
    }

    public String from() {
        return from;
    }

    public String to() {
        return to;
    }

    public EMAMessageBody body() {
        return body;
    }

    public int chatType() {
        return chatType;
    }
}
