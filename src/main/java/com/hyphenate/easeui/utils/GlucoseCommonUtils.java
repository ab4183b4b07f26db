/*
 * Holds the shared attribute keys, flag values and row-type ids for custom chat messages. It also
 * has two helpers: one builds a questionnaire message and one reads a file into Base64 text.
 * createCustomMessage writes the msg_type and msg_info attributes, and CustomChatRowProvider later
 * reads msg_type to pick the questionnaire row.
 */
package com.hyphenate.easeui.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.hyphenate.chat.EMMessage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//常用常量定义
public class GlucoseCommonUtils {
    public static final String MSG_ATRE_SYSTEM = "sys";//消息属性检查键
    public static final String MSG_ATRE_CUSTOM_TYPE = "msg_type";//消息属性检查键
    public static final String MSG_ATRE_QUESTIONNAIRE = "msg_info";//消息属性设置键
    public static final int FLAY_ATRE_SYSTEM = 1;//系统消息
    public static final String MSG_TYPE_QUESTIONNAIRE = "question";//问卷消息
    public static final String DATA_JSON_STRING = "DATA_JSON_STRING";
    public static final String JKEY_SENDER_NAME = "send_name";
    public static final String JKEY_SENDER_PHOTO = "send_photo";
    public static final String JKEY_SENDER_ID = "send_id";
    public static final String EXTRA_SENDER_DATA = "send_data";

    /**
     * Starts from a plain text message that carries an upgrade hint. Only a successful
     * questionnaire build replaces it, so callers always get a message back.
     */
    public static EMMessage createCustomMessage(String remote, String customtype, Map<String,String> nameValuePair){
        EMMessage msg = EMMessage.createTxtSendMessage("如果无法点击,请升级版本",remote);
        // Any custom type other than the questionnaire value returns the hint message unchanged.
        switch (customtype){
            case MSG_TYPE_QUESTIONNAIRE:
                String jsonstr = nameValuePair.get(DATA_JSON_STRING),temps;
                try {
                    // Malformed JSON, or a JSON object without a "name" key, throws JSONException.
                    // The exception is only logged, and the caller gets the hint message with no
                    // custom attributes.
                    JSONObject jsonObject = new JSONObject(jsonstr);
                    temps = jsonObject.getString("name");
                    // An empty name is replaced by a default questionnaire title, so the message
                    // body is never blank.
                    if (TextUtils.isEmpty(temps)) temps = "问卷调查(如果无法点击,请升级版本)";
                    msg = EMMessage.createTxtSendMessage(temps,remote);
                    msg.setAttribute(MSG_ATRE_CUSTOM_TYPE, MSG_TYPE_QUESTIONNAIRE);//设置问卷属性
                    // The whole JSON object is stored under msg_info, not just its name.
                    msg.setAttribute(MSG_ATRE_QUESTIONNAIRE,jsonObject);
                } catch (JSONException e) {e.printStackTrace();}
                break;
        }
        return msg;
    }

    /**
     * Reads the entire file into memory in 1024-byte chunks. Any exception, such as a missing
     * file, yields "" instead of throwing.
     */
    public static String file2StrByBase64(File file){
        ByteArrayOutputStream bytearrayoutputstream;
        byte asbyte[];
        try{
            FileInputStream fileinputstream = new FileInputStream(file);
            bytearrayoutputstream = new ByteArrayOutputStream();
            byte abyte1[] = new byte[1024];
            int i;
            while ((i = fileinputstream.read(abyte1)) != -1)
                bytearrayoutputstream.write(abyte1, 0, i);
            fileinputstream.close();
            bytearrayoutputstream.close();
            asbyte = bytearrayoutputstream.toByteArray();
        } catch (Exception e){
            e.printStackTrace();
            return "";
        }
        // NO_WRAP gives one Base64 line with no line breaks.
        return Base64.encodeToString(asbyte,Base64.NO_WRAP);
    }

    /**
     * The row-type ids run from 1 to 4, matching the count of 4 that CustomChatRowProvider
     * reports. Value 0 is left for messages with no custom row.
     */
    public final static int SENT_ADMIN_NOTIFICATION = 2;
    public final static int REC_ADMIN_NOTIFICATION = 1;

    public final static int REC_QUESTIONNAIRE = 3; //收到的问卷调查
    public final static int SENT_QUESTIONNAIRE = 4; //发出的问卷调查

    public final static String TYPE_MSG_TXT = "txt"; //文字
    public final static String TYPE_MSG_PIC = "pic"; //图片
    public final static String TYPE_MSG_VOICE = "voice"; //语音
    public final static String TYPE_MSG_VIDEO = "video"; //视频

}
