package com.telnolio.glycuresisserviceclient.custom;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Clickable span for an @-mentioned name with press feedback. SpanTouchMovementMethod calls
 * setPressed while a finger is down on it; subclasses handle the click.
 */
public abstract class AtUserSpan extends ClickableSpan {
    protected int textColor;
    protected int pressedTextColor;
    protected int pressedBackgroundColor;
    protected boolean isPressed;

    public AtUserSpan(int textColor, int pressedTextColor, int pressedBackgroundColor) {
        this.textColor = textColor;
        this.pressedTextColor = pressedTextColor;
        this.pressedBackgroundColor = pressedBackgroundColor;
    }

    public void setPressed(boolean isSelected) {
        isPressed = isSelected;
    }

    /**
     * Pressed: the pressed colours; otherwise the text colour on a transparent background. No
     * underline either way.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(isPressed ? pressedTextColor : textColor);
        ds.bgColor = isPressed ? pressedBackgroundColor : Color.TRANSPARENT;
        ds.setUnderlineText(false);
    }
}
