/*
 * Applies one text span either to a whole string or to the first occurrence of a substring in a
 * TextView. The TextView methods rebuild the text from its plain toString copy, so each call drops
 * any spans set earlier, including those set by another method here. The new span covers only the
 * first match of the part.
 */
package com.telnolio.glycuresisserviceclient.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.ServiceClientApplication;

public class TextSpanUtil {

    public static SpannableString buildAppearanceText(Context context, String source, int appearanceID){
        // 利用 SpannableString  spans
        SpannableString spanString = new SpannableString(source);
        TextAppearanceSpan span = new TextAppearanceSpan(context, appearanceID);
        // The span covers the whole string. EXCLUSIVE_EXCLUSIVE keeps it from growing when text is
        // inserted at either edge.
        spanString.setSpan(span, 0, source.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * 给 textView 中第一次出现的 clickPart 设置点击事件
     */
    public static void setClickableSpan(TextView textView, String clickPart, ClickableSpan clickableSpan) {
        String text = textView.getText().toString();
        // For the text "Read the terms" and the part "terms", start is 9 and end is 14. The part
        // must occur in the text: a missing part gives start -1, and setSpan rejects that range.
        int start = text.indexOf(clickPart);
        int end = start + clickPart.length();
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(clickableSpan,
                start, end , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        // LinkMovementMethod lets the TextView pass taps to the ClickableSpan. Without it the span
        // is shown but never receives clicks.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 给 textView 中第一次出现的 part 设置文字样式
     */
    public static void setTextAppearance(TextView textView, String part, int textAppearanceID) {
        String srcText = textView.getText().toString();
        int start = srcText.indexOf(part);
        int end = start + part.length();
        SpannableString spannableString = new SpannableString(srcText);
        // The appearance is resolved with the application context, not the TextView's own context.
        spannableString.setSpan(new TextAppearanceSpan(ServiceClientApplication.getInstance(), textAppearanceID),
                start, end , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    public static void setRelativeSize(TextView textView, String part, float  proportion) {
        // proportion scales the size of the part, so 1.5f makes it one and a half times the size
        // of the surrounding text. The same first-match rule applies.
        String srcText = textView.getText().toString();
        int start = srcText.indexOf(part);
        int end = start + part.length();
        SpannableString spannableString = new SpannableString(textView.getText().toString());
        spannableString.setSpan(new RelativeSizeSpan(proportion),
                start, end , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

}
