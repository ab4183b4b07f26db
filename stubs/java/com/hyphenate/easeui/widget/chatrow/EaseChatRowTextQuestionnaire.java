// Stand-in for the app's EaseUI row for a questionnaire message: the questionnaire's title (the
// message's text) under a "问卷调查" label, on the sender's or the receiver's side.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;

public class EaseChatRowTextQuestionnaire extends EaseChatRow {

    private TextView labelView;
    private TextView contentView;

    public EaseChatRowTextQuestionnaire(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        labelView = new TextView(context);
        labelView.setText("问卷调查");
        labelView.setTextSize(12);
        contentView = new TextView(context);
        addView(labelView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(contentView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onSetUpView() {
        setGravity(message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
        contentView.setText(messageText());
    }
}
