// Stand-in for the EaseUI kit: turns message text into the text shown. The kit's emoji pictures
// are not shipped, so the text is shown as it is (emoji written as characters stay characters).
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

public class EaseSmileUtils {

    public static Spannable getSmiledText(Context context, CharSequence text) {
        return new SpannableString(text == null ? "" : text);
    }
}
