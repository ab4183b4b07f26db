/*
 * Chooses custom chat rows for Hyphenate text messages. A text message with the system flag gets a
 * notification row, and one whose custom type is the questionnaire value gets a questionnaire row.
 * Every other message gets type 0 and no row from here. getCustomChatRowType and
 * getCustomChatRowType's row builder check the same attributes in the same order, so a type number
 * always matches the row built for that message.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText3;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowTextQuestionnaire;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

public class CustomChatRowProvider implements EaseCustomChatRowProvider{
    private Context mContext;
    
    public CustomChatRowProvider(Context context) {
        mContext = context;
    }

    @Override
    public int getCustomChatRowTypeCount() {
        // Four custom types: received and sent notification (1, 2), and received and sent
        // questionnaire (3, 4), from GlucoseCommonUtils.
        return 4;
    }
    
    @Override
    public int getCustomChatRowType(EMMessage message) {

            // The system flag is checked before the custom type, so a message that carries both
            // counts as a notification. A missing sys attribute reads as 0, which is not the
            // system flag.
            if(message.getType() == EMMessage.Type.TXT){
                if(message.getIntAttribute(GlucoseCommonUtils.MSG_ATRE_SYSTEM,0) == GlucoseCommonUtils.FLAY_ATRE_SYSTEM){
                    return message.direct() == EMMessage.Direct.RECEIVE ? GlucoseCommonUtils.REC_ADMIN_NOTIFICATION :  GlucoseCommonUtils.SENT_ADMIN_NOTIFICATION;
                } else if (message.getStringAttribute(GlucoseCommonUtils.MSG_ATRE_CUSTOM_TYPE,"").equals(GlucoseCommonUtils.MSG_TYPE_QUESTIONNAIRE)){
                    return message.direct() == EMMessage.Direct.RECEIVE ? GlucoseCommonUtils.REC_QUESTIONNAIRE : GlucoseCommonUtils.SENT_QUESTIONNAIRE;
                }
            }
        // Non-text messages and plain text messages fall through to 0.
        return 0;
    }

    @Override
    public EaseChatRow getCustomChatRow(EMMessage message,int position,BaseAdapter adapter) {

       if(message.getType() == EMMessage.Type.TXT) {
           // This must keep the same check order as getCustomChatRowType, or a row would not match
           // its reported type.
           if(message.getIntAttribute(GlucoseCommonUtils.MSG_ATRE_SYSTEM,0) == GlucoseCommonUtils.FLAY_ATRE_SYSTEM) {
               return new EaseChatRowText3(mContext, message, position, adapter);
           } else if(message.getStringAttribute(GlucoseCommonUtils.MSG_ATRE_CUSTOM_TYPE,"").equals(GlucoseCommonUtils.MSG_TYPE_QUESTIONNAIRE)){
               return new EaseChatRowTextQuestionnaire(mContext,message,position,adapter);
           }
       }
       // Returns null exactly when getCustomChatRowType returned 0 for the same message.
       return null;
    }
}
