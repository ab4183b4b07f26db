/*
 * Bridges the chat input menu to ChatFragment: typed text goes to sendText, and big emoji go to
 * sendBigExpression with their name and identity code. Press-to-speak touches go to the fragment's
 * voice recorder view, which reports finished recordings through a VoiceRecordCallbackAdapter.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.widget.EaseChatInputMenu;

/**
 * Handle messages from EaseChatInputMenu
 */
class ChatInputMenuHandler implements EaseChatInputMenu.ChatInputMenuListener {

    final ChatFragment fragment;

    ChatInputMenuHandler(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSendMessage(String content) {
        fragment.sendText(content);
    }

    /**
     * RECORD_AUDIO is requested only on API 23 and above, only on ACTION_DOWN so one press asks
     * once, and only when it is not yet granted; 333 is the request code the activity gets back
     * with the result.
     */
    @Override
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
        // android 6.0 动态获取 权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && event.getAction() == MotionEvent.ACTION_DOWN
                && ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // No explanation needed, we can request the permission.
            ActivityCompat.requestPermissions(fragment.getActivity(),
                    new String[]{Manifest.permission.RECORD_AUDIO}, 333);
        }
        // The touch is passed on even right after a request, because requestPermissions only
        // starts the prompt; the recorder view's return value decides whether the touch counts as
        // consumed.
        return fragment.voiceRecorderView.onPressToSpeakBtnTouch(v, event, new VoiceRecordCallbackAdapter(this));
    }

    @Override
    public void onBigExpressionClicked(EaseEmojicon emojiConCanvas) {
        fragment.sendBigExpression(emojiConCanvas.getName(), emojiConCanvas.getIdentityCode());
    }
}
