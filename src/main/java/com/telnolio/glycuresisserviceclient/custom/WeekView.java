/*
 * Draws one row of seven weekday labels in equal-width cells, each centred horizontally and
 * vertically. The first and last labels, Sunday and Saturday in the default order, use the weekend
 * colour and title size. The other labels use the weekday colour and text size. Attributes can
 * replace the colours, the sizes and the names.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.util.CalendarUtil;

public class WeekView extends View {
    private Context context;
    private Paint paint;
    /**
     * There are seven labels starting with Sunday. A valid names attribute overwrites them in
     * place.
     */
    private String[] weekNames = {
            "日", "一", "二", "三", "四", "五", "六"
    };
    private int titleTextSize = 14;//sp
    private int textSize = 12;//sp
    private int weekendColor = 0xFF0000FF;
    private int weekdayColor = Color.parseColor("#999999");

    public WeekView(Context context) {
        this(context, null);
    }

    public WeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readAttributes(attrs);
        initPaint();
        setBackgroundColor(Color.WHITE);
    }

    private void readAttributes(AttributeSet attr) {
        String weekNameStr=null;
        TypedArray typedArray = context.obtainStyledAttributes(attr, R.styleable.WeekView);
        // The sp defaults become pixels here; a size set in the layout is read in pixels already.
        textSize= CalendarUtil.spToPx(context,textSize);
        titleTextSize= CalendarUtil.spToPx(context,titleTextSize);
        // The loop visits only the attributes actually set in the layout. Index 0 is the names, 1
        // the weekday colour, 2 the text size, 3 the weekend colour and 4 the title size.
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int index = typedArray.getIndex(i);
            if (index == 1) {
                weekdayColor = typedArray.getColor(1, weekdayColor);
            } else if (index == 2) {
                textSize = typedArray.getDimensionPixelSize(2, textSize);
            } else if (index == 3) {
                weekendColor = typedArray.getInteger(3, weekendColor);
            } else if (index == 4) {
                titleTextSize = typedArray.getDimensionPixelSize(4, titleTextSize);
            }else if (index == 0) {
                weekNameStr = typedArray.getString(0);
            }
        }
        typedArray.recycle();
        if(!TextUtils.isEmpty(weekNameStr)){
            // Names are separated by '.' and there must be exactly seven. Any other count keeps
            // the default names.
            String[] names=weekNameStr.split("\\.");
            if(names.length!=weekNames.length){
               return;
            }else{
                System.arraycopy(names, 0, weekNames, 0, names.length);
            }
        }
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    private void applyTextStyle(int color, int textSize) {
        paint.setColor(color);
        paint.setTextSize(textSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        // In wrap_content mode, the offered size goes through CalendarUtil.getDensityScaled. In
        // every other mode, it is used as given.
        if (hMode == MeasureSpec.AT_MOST) {
            hSize = CalendarUtil.getDensityScaled(context, hSize);
        }
        if (wMode == MeasureSpec.AT_MOST) {
            wSize = CalendarUtil.getDensityScaled(context, wSize);
        }
        setMeasuredDimension(wSize, hSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Integer division is used, so for example a width of 703 gives cells 100 px wide, with 3
        // px left over on the right.
        int cellWidth = width / 7;
        for (int i = 0; i < weekNames.length; i++) {
            if (i == 0 || i == weekNames.length - 1) {
                applyTextStyle(weekendColor, titleTextSize);
            } else {
                applyTextStyle(weekdayColor, textSize);
            }
            String text = weekNames[i];
            int offsetX = (int) paint.measureText(text);
            // The label is centred in its cell. For example, 40 px of text in 100 px cells starts
            // at 30 + i × 100.
            offsetX = (cellWidth - offsetX) / 2 + i * cellWidth;
            //计算文字垂直居中时的基线位置
            int baseline = (int) ((height / 2) - (paint.ascent() + paint.descent()) / 2);
            // The baseline is height / 2 - (ascent + descent) / 2. For example, with a height of
            // 100, an ascent of -30 and a descent of 8, it is 50 + 11 = 61, which centres the
            // glyphs vertically.
            canvas.drawText(text, offsetX, baseline, paint);
        }
    }
}
