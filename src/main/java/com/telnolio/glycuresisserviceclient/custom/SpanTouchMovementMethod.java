/*
 * Touch handling for a TextView's spannable text that keeps an AtUserSpan pressed from the down
 * event until the finger leaves it or the gesture ends. While the span is pressed, its text range
 * is selected. An action other than down or move is passed to LinkMovementMethod only if a span is
 * still active. Every event is consumed, since true is always returned.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class SpanTouchMovementMethod extends LinkMovementMethod {
    private AtUserSpan activeSpan;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

        AtUserSpan touchSpan = null;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchSpan = findTouchedSpan(widget, buffer, event);
            activeSpan = touchSpan;
            if (touchSpan != null) {
                touchSpan.setPressed(true);
                Selection.setSelection(buffer, buffer.getSpanStart(touchSpan), buffer.getSpanEnd(touchSpan));
            }

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            touchSpan = findTouchedSpan(widget, buffer, event);
            // Moving off the span, or onto another one, cancels the press, and the span under the
            // finger is not pressed again in this gesture.
            if (activeSpan != null && touchSpan != activeSpan) {
                activeSpan.setPressed(false);
                activeSpan = null;
                Selection.removeSelection(buffer);
            }

        } else {
            // The press state is cleared before the base class handles the event. Without an
            // active span, the event only clears the selection.
            if (activeSpan != null) {
                activeSpan.setPressed(false);
                super.onTouchEvent(widget, buffer, event);
            }
            activeSpan = null;
            Selection.removeSelection(buffer);
        }

        return true;
    }

    /**
     * 通过坐标找出被点击的文本
     */
    private AtUserSpan findTouchedSpan(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Turns the touch point into text-layout coordinates by removing padding and adding the
        // current scroll, then maps it to a line and a character offset.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        AtUserSpan[] touchedSpans = buffer.getSpans(off, off, AtUserSpan.class);
        AtUserSpan touchedSpan = null;

        // When several spans cover the offset, the first one returned is used.
        if (touchedSpans.length > 0) {
            touchedSpan = touchedSpans[0];
        }

        return touchedSpan;
    }

}
