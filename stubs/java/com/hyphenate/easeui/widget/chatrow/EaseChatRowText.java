// Stand-in for the EaseUI kit: the row of a message the app has no row of its own for. It shows
// the sender's nick (the avatar; tapping it is tapping the avatar), the message (text, or
// "[图片]" / "[语音] n''" for an image or voice), and, when sending failed, a resend button.
// Sent messages sit on the right, received ones on the left.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;

public class EaseChatRowText extends EaseChatRow {

    private TextView nickView;
    private TextView contentView;
    private Button resendButton;

    public EaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        nickView = new TextView(context);
        nickView.setTextSize(12);
        nickView.setTextColor(Color.GRAY);
        contentView = new TextView(context);
        contentView.setTextSize(16);
        resendButton = new Button(context);
        resendButton.setText("重发");
        addView(nickView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(contentView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(resendButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        userAvatarView = nickView;
        resendView = resendButton;
    }

    @Override
    protected void onSetUpView() {
        setGravity(message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
        EaseUserUtils.setUserNick(message.getFrom(), nickView);
        switch (message.getType()) {
            case IMAGE:
                contentView.setText("[图片]");
                break;
            case VOICE:
                contentView.setText("[语音] " + ((EMVoiceMessageBody) message.getBody()).getLength() + "''");
                break;
            default:
                contentView.setText(EaseSmileUtils.getSmiledText(context, messageText()));
                break;
        }
        resendButton.setVisibility(message.direct() == EMMessage.Direct.SEND
                && message.status() == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
    }
}
