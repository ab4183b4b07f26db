/*
 * Passes a finished recording's file path and length straight to the fragment's sendVoiceMessage;
 * the input menu handler is held only to reach that fragment.
 */
package com.telnolio.glycuresisserviceclient.ui.main;

import com.hyphenate.easeui.widget.EaseVoiceRecorderView;

/**
 * 将监听到语音信息传递给fragment
 */
class VoiceRecordCallbackAdapter implements EaseVoiceRecorderView.EaseVoiceRecorderCallback {

    final ChatInputMenuHandler handler;

    VoiceRecordCallbackAdapter(ChatInputMenuHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
        handler.fragment.sendVoiceMessage(voiceFilePath, voiceTimeLength);
    }
}
