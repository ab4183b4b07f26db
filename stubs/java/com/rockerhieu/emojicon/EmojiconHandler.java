package com.rockerhieu.emojicon;

import android.content.Context;
import android.text.Spannable;

/**
 * Stand-in for the android-emojicon library's EmojiconHandler (not served): it has no emoji
 * images, so emoji stay the characters they are and the system font draws them.
 */
public final class EmojiconHandler {
    private EmojiconHandler() {
    }

    public static void addEmojis(Context context, Spannable text, int emojiSize, int emojiAlignment,
                                 int textSize, int index, int length, boolean useSystemDefault) {
    }
}
