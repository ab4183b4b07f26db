package com.telnolio.glycuresisserviceclient.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 文字颜色可按进度渐变的标签：进度部分用 changeColor 绘制，其余部分用 originColor。
 * Progress 0 shows the whole text in the origin colour, 1 the whole text in the change colour.
 * With DIRECTION_LEFT the change colour grows from the left edge of the text, with
 * DIRECTION_RIGHT from the right edge.
 */
public class ColorTrackTextView extends TextView {
    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_RIGHT = 1;

    private int textOriginColor = 0xFF000000;
    private int textChangeColor = 0xFFFF0000;
    private float progress;
    private int direction = DIRECTION_LEFT;

    public ColorTrackTextView(Context context) {
        this(context, null);
    }

    public ColorTrackTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setDirection(int direction) {
        this.direction = direction;
        invalidate();
    }

    /**
     * Size in pixels (ViewPagerIndicator passes DensityUtil.spToPx); TextView's setTextSize(float)
     * stays in sp.
     */
    public void setTextSize(int textSizePx) {
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
    }

    public void setTextOriginColor(int textOriginColor) {
        this.textOriginColor = textOriginColor;
        invalidate();
    }

    public void setTextChangeColor(int textChangeColor) {
        this.textChangeColor = textChangeColor;
        invalidate();
    }

    /**
     * The text is drawn here, centred, twice: clipped to the origin part and to the change part.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText().toString();
        Paint paint = getPaint();
        float textWidth = paint.measureText(text);
        int startX = (int) ((getWidth() - textWidth) / 2);
        int endX = (int) (startX + textWidth);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2;
        // Example: text 100 px wide starting at 50, progress 0.3 from the left: 50..80 change
        // colour, 80..150 origin colour.
        int splitX = direction == DIRECTION_LEFT
                ? (int) (startX + progress * textWidth)
                : (int) (endX - progress * textWidth);
        if (direction == DIRECTION_LEFT) {
            drawClipped(canvas, paint, text, startX, baseline, textChangeColor, startX, splitX);
            drawClipped(canvas, paint, text, startX, baseline, textOriginColor, splitX, endX);
        } else {
            drawClipped(canvas, paint, text, startX, baseline, textOriginColor, startX, splitX);
            drawClipped(canvas, paint, text, startX, baseline, textChangeColor, splitX, endX);
        }
    }

    private void drawClipped(Canvas canvas, Paint paint, String text, int x, float baseline,
                             int color, int clipLeft, int clipRight) {
        if (clipRight <= clipLeft) {
            return;
        }
        canvas.save();
        paint.setColor(color);
        canvas.clipRect(clipLeft, 0, clipRight, getHeight());
        canvas.drawText(text, x, baseline, paint);
        canvas.restore();
    }
}
