/*
 * Answers the chat library's per-message settings queries with fixed values: notifications and
 * speaker are always on, while sound and vibration return the two flags passed to the constructor,
 * which stay fixed for the object's lifetime because nothing else writes them.
 */
package com.telnolio.glycuresisserviceclient.util;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;

public class ChatSettingsProvider implements EaseUI.EaseSettingsProvider {

    private boolean soundAllowed = true;
    private boolean vibrateAllowed = true;

    public ChatSettingsProvider(boolean soundAllowed, boolean vibrateAllowed) {
        this.soundAllowed = soundAllowed;
        this.vibrateAllowed = vibrateAllowed;
    }

    @Override
    public boolean isMsgNotifyAllowed(EMMessage message) {
        return true;
    }

    @Override
    public boolean isMsgSoundAllowed(EMMessage message) {
        return soundAllowed;
    }

    @Override
    public boolean isMsgVibrateAllowed(EMMessage message) {
        return vibrateAllowed;
    }

    @Override
    public boolean isSpeakerOpened() {
        return true;
    }
}
