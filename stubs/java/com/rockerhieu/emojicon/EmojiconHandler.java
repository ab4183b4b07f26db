package com.rockerhieu.emojicon;

import android.content.Context;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;

/**
 * Stand-in for the android-emojicon library's EmojiconHandler (not served): it has no emoji
 * images, so emoji stay the characters they are and the system font draws them; unless the
 * system default is asked for, each emoji in the range is drawn at the emoji size (px).
 */
public final class EmojiconHandler {
    private EmojiconHandler() {
    }

    /** Marks one emoji drawn at the emoji size, so a later pass can find and replace it. */
    static final class EmojiSizeSpan extends AbsoluteSizeSpan {
        EmojiSizeSpan(int size) {
            super(size);
        }
    }

    public static void addEmojis(Context context, Spannable text, int emojiSize, int emojiAlignment,
                                 int textSize, boolean useSystemDefault) {
        addEmojis(context, text, emojiSize, emojiAlignment, textSize, 0, -1, useSystemDefault);
    }

    /** Sizes the emoji in text[index, index+length); a negative length means to the end. */
    public static void addEmojis(Context context, Spannable text, int emojiSize, int emojiAlignment,
                                 int textSize, int index, int length, boolean useSystemDefault) {
        if (text == null || useSystemDefault || emojiSize <= 0) {
            return;
        }
        int textLength = text.length();
        int start = Math.max(0, Math.min(index, textLength));
        int end = length < 0 ? textLength : Math.min(textLength, start + length);
        for (EmojiSizeSpan old : text.getSpans(start, end, EmojiSizeSpan.class)) {
            text.removeSpan(old);
        }
        int i = start;
        while (i < end) {
            int codePoint = Character.codePointAt(text, i);
            int count = Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                text.setSpan(new EmojiSizeSpan(emojiSize), i, Math.min(end, i + count), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i += count;
        }
    }

    static boolean isEmoji(int codePoint) {
        return codePoint >= 0x1F000 && codePoint <= 0x1FAFF
                || codePoint >= 0x2600 && codePoint <= 0x27BF;
    }
}
