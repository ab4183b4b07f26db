// Stand-in for the Hyphenate IM SDK: one chat message with its body, ends, time and extra
// attributes, held in memory.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {

    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD }

    public enum Direct { SEND, RECEIVE }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    public enum Status { CREATE, INPROGRESS, SUCCESS, FAIL }

    private static final AtomicLong SEQUENCE = new AtomicLong();

    private Type type;
    private final Direct direct;
    private ChatType chatType = ChatType.Chat;
    private Status status = Status.CREATE;
    private EMMessageBody body;
    private String from;
    private String to;
    private String msgId;
    private long msgTime;
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    private EMCallBack statusCallback;

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
        this.msgTime = System.currentTimeMillis();
        this.msgId = msgTime + "-" + SEQUENCE.incrementAndGet();
    }

    /** A received message rebuilt from the SDK's inner message (its ends, chat type and body). */
    public EMMessage(com.hyphenate.chat.adapter.message.EMAMessage inner) {
        this(Type.TXT, Direct.RECEIVE);
        this.from = inner.from();
        this.to = inner.to();
        this.chatType = ChatType.values()[inner.chatType()];
        if (inner.body() != null) {
            addBody(inner.body().toBody());
        }
    }

    /** A text message from the signed-in user to a user or group id. */
    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = new EMMessage(Type.TXT, Direct.SEND);
        message.body = new EMTextMessageBody(content);
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = username;
        return message;
    }

    /** An image message from the signed-in user; the file stays where it is. */
    public static EMMessage createImageSendMessage(String filePath, boolean sendOriginalImage, String username) {
        EMMessage message = new EMMessage(Type.IMAGE, Direct.SEND);
        message.body = new EMImageMessageBody(new java.io.File(filePath));
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = username;
        return message;
    }

    /** A voice message of timeLength seconds from the signed-in user. */
    public static EMMessage createVoiceSendMessage(String filePath, int timeLength, String username) {
        EMMessage message = new EMMessage(Type.VOICE, Direct.SEND);
        message.body = new EMVoiceMessageBody(new java.io.File(filePath), timeLength);
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = username;
        return message;
    }

    /** An empty received message of a type; the caller adds the body and the ends. */
    public static EMMessage createReceiveMessage(Type type) {
        return new EMMessage(type, Direct.RECEIVE);
    }

    /** Sets the body; the message's type follows the body's kind. */
    public void addBody(EMMessageBody body) {
        this.body = body;
        if (body instanceof EMTextMessageBody) {
            type = Type.TXT;
        } else if (body instanceof EMImageMessageBody) {
            type = Type.IMAGE;
        } else if (body instanceof EMVoiceMessageBody) {
            type = Type.VOICE;
        }
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    /** The conversation the message belongs to: the other user of a chat, or the group. */
    public String conversationId() {
        if (chatType != ChatType.Chat || direct == Direct.SEND) {
            return to;
        }
        return from;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, int value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, JSONObject value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    /** The attributes set on the message, by key. */
    public Map<String, Object> ext() {
        return new LinkedHashMap<>(attributes);
    }

    /** The boolean set under key, or defaultValue when none is set or it is not a boolean. */
    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        Object value = attributes.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    /** The int set under key, or defaultValue when none is set or it is not an int. */
    public int getIntAttribute(String key, int defaultValue) {
        Object value = attributes.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    /** The text set under key, or defaultValue when none is set or it is not text. */
    public String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    /** The object set under key; text that holds a JSON object is read as one. */
    public JSONObject getJSONObjectAttribute(String key) throws HyphenateException {
        Object value = attributes.get(key);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        if (value instanceof String) {
            try {
                return new JSONObject((String) value);
            } catch (JSONException e) {
                throw new HyphenateException(EMError.GENERAL_ERROR, "attribute " + key + " is not a JSON object");
            }
        }
        throw new HyphenateException(EMError.GENERAL_ERROR, "attribute " + key + " not found");
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.statusCallback = callback;
    }

    /** A copy of a sent message as its receiver gets it: same id, time, body and attributes. */
    EMMessage receivedCopy() {
        EMMessage copy = new EMMessage(type, Direct.RECEIVE);
        copy.chatType = chatType;
        copy.body = body;
        copy.from = from;
        copy.to = to;
        copy.msgId = msgId;
        copy.msgTime = msgTime;
        copy.status = Status.SUCCESS;
        copy.attributes.putAll(attributes);
        return copy;
    }

    /** Called by the chat manager when a send ends: records the status and tells the callback. */
    void finishSend(int errorCode, String error) {
        status = errorCode == 0 ? Status.SUCCESS : Status.FAIL;
        EMCallBack callback = statusCallback;
        if (callback == null) {
            return;
        }
        if (errorCode == 0) {
            callback.onSuccess();
        } else {
            callback.onError(errorCode, error);
        }
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + " body:" + body + "}";
    }
}
