/*
 * Builds styled text and attaches styles or click handlers to keywords inside a TextView. The
 * build methods wrap a whole string in one span. The set methods look up each keyword with
 * indexOf, so only its first occurrence is styled, and then set a SpannableString back on the
 * TextView. The clickable variants copy the view's current text together with its spans and
 * install LinkMovementMethod. The appearance and size variants rebuild from plain text, which
 * drops earlier spans. Every keyword must occur in the text, because a missing one gives a start
 * of -1, which setSpan rejects.
 */
package com.telnolio.glycuresisserviceclient.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.ServiceClientApplication;

/**
 *  富文本工具类
 *
 */
public class SpanUtil {

    /**
     * 对某段String设置Style
     *
     * @param textStyle R.style.xx
     */
    public static SpannableString buildAppearanceString(Context context, String text, int textStyle) {
        SpannableString ss = new SpannableString(text);
        // The exclusive-exclusive flag keeps text inserted later at either edge outside the span.
        ss.setSpan(new TextAppearanceSpan(context, textStyle), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * 对某段String设置Color
     *
     * @param color R.color.xx
     */
    public static SpannableString buildColorString(Context context, String text, int color) {
        SpannableString ss = new SpannableString(text);
        // color is a resource id, which is resolved to an ARGB value here.
        ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(color));
        ss.setSpan(redSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * TextView点击关键字事件
     *
     * @param textView     要设置的TextView
     * @param keywords     关键字
     * @param clickableSpan 点击事件
     */
    public static void setClickableSpan(TextView textView, String keywords, ClickableSpan clickableSpan) {
        // Spans already on the TextView, such as smileys, are kept.
        String text = textView.getText().toString();
        int start = text.indexOf(keywords);
        // end is exclusive; for example, a five-letter keyword found at index 10 covers 10 to 15.
        int end = start + keywords.length();
        SpannableString ss = new SpannableString(textView.getText());
        ss.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
        // Without LinkMovementMethod the TextView does not pass touches to ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 设置双点击关键字的点击事件
     *
     * @param textView
     * @param keywordsOne
     * @param keywordsTwo
     * @param clickableSpanOne
     * @param clickableSpanTwo
     */
    public static void setTwoClickableSpans(TextView textView, String keywordsOne, String keywordsTwo,
                                            ClickableSpan clickableSpanOne, ClickableSpan clickableSpanTwo) {
        String text = textView.getText().toString();
        int startOne = text.indexOf(keywordsOne);
        int endOne = startOne + keywordsOne.length();
        // Each keyword is located independently. If both have the same first index, the two spans
        // cover the same characters.
        int startTwo = text.indexOf(keywordsTwo);
        int endTwo = startTwo + keywordsTwo.length();
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        SpannableString ss = new SpannableString(textView.getText());
        ss.setSpan(clickableSpanOne, startOne, endOne, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(clickableSpanTwo, startTwo, endTwo, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 设置三点击关键字的点击事件
     *
     * @param textView
     * @param keywordsOne
     * @param keywordsTwo
     * @param keywordsThree
     * @param clickableSpanOne
     * @param clickableSpanTwo
     * @param clickableSpanThree
     */
    public static void setThreeClickableSpans(TextView textView, String keywordsOne, String keywordsTwo, String keywordsThree,
                                              ClickableSpan clickableSpanOne, ClickableSpan clickableSpanTwo, ClickableSpan clickableSpanThree) {
        String text = textView.getText().toString();
        int startOne = text.indexOf(keywordsOne);
        int endOne = startOne + keywordsOne.length();
        int startTwo = text.indexOf(keywordsTwo);
        int endTwo = startTwo + keywordsTwo.length();
        // Located the same way as the other two keywords, from the start of the text.
        int startThree = text.indexOf(keywordsThree);
        int endThree = startThree + keywordsThree.length();
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        SpannableString ss = new SpannableString(textView.getText());
        ss.setSpan(clickableSpanOne, startOne, endOne, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(clickableSpanTwo, startTwo, endTwo, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(clickableSpanThree, startThree, endThree, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 设置TextView中关键字的文字样式
     *
     * @param textView
     * @param keywords
     * @param textStyle
     */
    public static void setTextAppearance(TextView textView, String keywords, int textStyle) {
        String text = textView.getText().toString();
        int start = text.indexOf(keywords);
        int end = start + keywords.length();
        // Built from the plain string, so spans already on the TextView are lost, unlike in
        // setClickableSpan.
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new TextAppearanceSpan(ServiceClientApplication.getAppContext(), textStyle), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
    }

    /**
     * 设置TextView中多个关键字的文字样式
     *
     * @param textView
     * @param textStyle R.style.xx
     * @param keywords  可传多个关键字String
     */
    public static void setTextAppearanceForKeywords(TextView textView, int textStyle, String... keywords) {
        String text = textView.getText().toString();
        SpannableString ss = new SpannableString(text);
        for (int i = 0; i < keywords.length; i++) {
            // A keyword that appears twice in the array finds the same first index again, so later
            // occurrences in the text stay unstyled.
            int start = text.indexOf(keywords[i]);
            int end = start + keywords[i].length();
            // A new span object is made for each keyword because one span instance can cover only
            // one range.
            ss.setSpan(new TextAppearanceSpan(ServiceClientApplication.getAppContext(), textStyle), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(ss);
    }

    /**
     * 设置某段字符的字号
     *
     * @param keywords   关键字
     * @param textSize 相对字号
     */
    public static void setRelativeSize(TextView textView, String keywords, float textSize) {
        int start = textView.getText().toString().indexOf(keywords);
        int end = start + keywords.length();
        // Built from plain text, so earlier spans on the TextView are replaced.
        SpannableString ss = new SpannableString(textView.getText().toString());
        // textSize multiplies the current size; for example, 1.5f shows the keyword 50% larger.
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(textSize);
        ss.setSpan(sizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
    }

}
