/*
 * Shows a small red rounded count bubble and attaches it above another view. The constructor fixes
 * the look and default top-right FrameLayout params; setBadgeCount sets text and visibility,
 * setBadgeGravity and setBadgeMargin edit those params through frameParams, and setTargetView
 * moves the bubble into the target's FrameLayout or wraps the target in a new one in the same
 * slot.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.view.View;

/**
 * A small red count bubble laid over another view. setTargetView puts the target and the bubble
 * into one FrameLayout (in the target's place), so the bubble follows the target; gravity and
 * margins place it inside that frame.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        int padH = dp(5);
        int padV = dp(1);
        setPadding(padH, padV, padH, padV);
        setMinWidth(dp(16));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(dp(9));
        setBackground(background);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP));
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: at density 1.5, dp(5) gives 7.5 + 0.5 = 8, and at density 3
        // it gives 15.5, cut to 15.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Shows the text (e.g. "99+"); the bubble is visible while it has text. */
    public void setBadgeCount(String count) {
        setText(count);
        // Only null or an empty string hides the bubble; "0" has length 1 and is shown.
        setVisibility(count == null || count.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setBadgeGravity(int gravity) {
        FrameLayout.LayoutParams params = frameParams();
        params.gravity = gravity;
        setLayoutParams(params);
    }

    /** Margins in dp. */
    public void setBadgeMargin(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams params = frameParams();
        params.setMargins(dp(left), dp(top), dp(right), dp(bottom));
        setLayoutParams(params);
    }

    private FrameLayout.LayoutParams frameParams() {
        ViewGroup.LayoutParams current = getLayoutParams();
        // Reusing the current FrameLayout params keeps an earlier gravity when margins are set and
        // the reverse; other param types are replaced by fresh top-right defaults.
        if (current instanceof FrameLayout.LayoutParams) {
            return (FrameLayout.LayoutParams) current;
        }
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP);
    }

    /** Lays this bubble over the target; a target already in a FrameLayout keeps its parent. */
    public void setTargetView(View target) {
        ViewParent oldParent = getParent();
        // Detaching first keeps the bubble from having two parents, which addView rejects; a null
        // target just leaves it detached.
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).removeView(this);
        }
        if (target == null) {
            return;
        }
        ViewParent parent = target.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).addView(this);
        } else if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            // Index and params are read before removal so the new frame takes the target's exact
            // slot and size in the old parent; a target with no ViewGroup parent leaves the bubble
            // unattached.
            int index = group.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            group.removeView(target);
            FrameLayout frame = new FrameLayout(getContext());
            frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            frame.addView(this);
            group.addView(frame, index, targetParams);
        }
    }
}
