/*
 * Vertical letter index bar that draws "A" to "Z" and "#" in a column and reports the letter under
 * the finger. The measure pass computes topOffset, which centres the column within
 * availableHeight. Both drawing and touch mapping use that offset and the same row height (text
 * height plus letterSpacing). A touch turns the finger's Y position into a clamped row index. The
 * selected row is drawn with a filled circle and white bold text. The listener is called only when
 * the index changes, and again when the finger lifts.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.ui.s_social.SelectReminderActivity;
import com.telnolio.glycuresisserviceclient.util.DensityUtil;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectListView extends View {
    public List<String> letters = new ArrayList<String>();
    Paint textPaint;
    Paint circlePaint;
    private int letterWidth;
    private float topOffset;
    /**
     * A value of -1 means no row is highlighted. Touch handling and setSelected change it.
     */
    private int selectedIndex = -1;
    OnLetterClickListener letterListener;
    int bottomBarHeight = 0;
    private int letterSpacing;
    /**
     * This is set only when the context is a SelectReminderActivity. Otherwise it stays 0, and
     * topOffset comes out negative.
     */
    private int availableHeight;// 容器的高度


    public void setLetterClickListener(OnLetterClickListener listener) {
        this.letterListener = listener;
    }

    public SelectListView(Context context) {
        this(context, null);
    }

    public SelectListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLetters();
        letterSpacing = DensityUtil.dpToPx(getContext(), 3.0F);
        getBottomHeight();
        // The usable height is the display height minus 40 dp, the navigation bar height and the
        // status bar height.
        if (context instanceof SelectReminderActivity) {
            availableHeight = ((SelectReminderActivity) context).getWindowManager().getDefaultDisplay().getHeight() - DensityUtil.dpToPx(context, 40.0F) - bottomBarHeight - getStatusBarHeight();
        }

    }

    /**
     * 获取状态栏高度
     *
     * @return
     */
    private int getStatusBarHeight() {

        int result = 0;
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen",
                "android");
        result = resources.getDimensionPixelSize(resourceId);

        Log.v("devlog", "Status height:" + result);
        return result;
    }

    /**
     * 获取底部导航栏高度
     */
    private void getBottomHeight() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // The navigation bar height is kept only when the platform defines the dimension, so it is
        // 0 otherwise.
        if (resourceId > 0) {
            int height = resources.getDimensionPixelSize(resourceId);
            Log.d("dev test", height + "");
            bottomBarHeight = resources.getDimensionPixelSize(resourceId);
        }
    }

    private void initLetters() {
        // Character codes 65 to 90 give "A" to "Z". Together with "#", there are 27 entries.
        for (int i = 65; i < 65 + 26; i++) {
            char c = (char) i;
            letters.add(c + "");
        }
        letters.add("#");
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.black_313131));
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(getResources().getColor(R.color.green_05d380));
    }

    /**
     * The list is kept as passed in. measure(0, 0) reruns onMeasure so that topOffset is
     * recomputed for the new number of letters.
     */
    public void setLetters(List<String> letters) {
        this.letters = letters;

        measure(0, 0);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureDimension(widthMeasureSpec, 0),
                measureDimension(heightMeasureSpec, 1));
        textPaint.setTextSize(DensityUtil.spToPx(getContext(), 13.0F));

        // As an example, with an available height of 1600, 27 letters, a text height of 45 and a
        // spacing of 9, the column is 1458 tall, so topOffset is (1600 - 1458) / 2 = 71.
        topOffset = (availableHeight - letters.size() * ((textPaint.descent() - textPaint.ascent()) + letterSpacing)) / 2;
        LogUtil.info("-------onmeasure" + topOffset + "-----" + letters.size());
    }

    private int measureDimension(int measureSpec, int dimenType) {
        int mode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // 宽度为wrap_content时按单个字母的宽度计算
        if (mode == MeasureSpec.AT_MOST && dimenType == 0) {
            // letterWidth is assigned only here, in the wrap_content width case. The same value is
            // used for horizontal centring in onDraw.
            letterWidth = (int) textPaint.measureText("Q");
            specSize = getPaddingLeft() + getPaddingRight() + letterWidth;
        }

        // In every other mode, and for the height, the size given by the parent is returned
        // unchanged.
        return specSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LogUtil.info("-------ondraw");
        for (int i = 0, size = letters.size(); i < size; i++) {
            // Each letter is centred within letterWidth according to its own measured width.
            float x = getPaddingLeft() + (letterWidth - textPaint.measureText(letters.get(i))) / 2;

            // ascent is negative, so subtracting it moves the baseline down from the row's top
            // edge by the height of the glyphs above the baseline.
            float baseline = getPaddingTop() + topOffset - textPaint.ascent();
            float charHeight = textPaint.descent() - textPaint.ascent();
            float y = baseline + i * (charHeight + letterSpacing);
            // The paints are shared, so both colours and the bold flag are set again for every
            // row. Unselected rows get a transparent circle.
            if (selectedIndex == i) {
                textPaint.setColor(Color.WHITE);
                circlePaint.setColor(getResources().getColor(R.color.green_05d380));
                textPaint.setFakeBoldText(true);
            } else {
                circlePaint.setColor(Color.TRANSPARENT);
                textPaint.setColor(getResources().getColor(R.color.black_313131));
                textPaint.setFakeBoldText(false);
            }
            // The circle is centred horizontally on the padded letter width and vertically in the
            // middle of the row, with an 8 dp radius.
            canvas.drawCircle((getPaddingLeft() + letterWidth
                            + getPaddingRight()) / 2, getPaddingTop()
                            + topOffset + i * (letterSpacing + charHeight) + charHeight / 2,
                    DensityUtil.dpToPx(getContext(), 8.0F), circlePaint);
            canvas.drawText(letters.get(i), x, y, textPaint);

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                updateSelection(event);
                break;
            case MotionEvent.ACTION_MOVE:
                updateSelection(event);
                break;
            case MotionEvent.ACTION_UP:
                if (letterListener != null) {
                    letterListener.onLetterReleased();
                }
                break;
            default:
                break;
        }
        // Returning true keeps the following move and up events of the gesture coming to this
        // view.
        return true;
    }

    private void updateSelection(MotionEvent event) {
        float y = event.getY();

        float charHeight = textPaint.descent() - textPaint.ascent();
        // Continuing the example, with no top padding, y = 300, topOffset 71 and rows 54 tall give
        // (300 - 71) / 54 = 4.24, so the index is 4, which is "E".
        int index = (int) ((y - getPaddingTop() - topOffset) / (charHeight + letterSpacing));
        int max=letters.size()-1;
        if (max < 0) {
            return;
        }
        // A touch above or below the column is clamped to the first or last letter.
        index=index>=max?max:index;
        index=index<=0?0:index;
        // The listener fires only when the index changes, so holding still over one row reports it
        // once.
        if (selectedIndex != index) {
            selectedIndex = index;
            invalidate();
            LogUtil.info("字母" + letters.get(index) + index);
            if (letterListener != null) {
                letterListener.onLetterSelected(index, letters.get(selectedIndex));
            }
        }
    }

    public interface OnLetterClickListener {
        void onLetterSelected(int position, String letter);

        void onLetterReleased();
    }

    public void setSelected(String letter) {
        if (!TextUtils.isEmpty(letter)) {
            for (int i = 0; i < letters.size(); i++) {
                // A letter that is null, empty or not in the list leaves the selection unchanged.
                // This method does not call the listener.
                if (letter.equals(letters.get(i)) && selectedIndex != i) {
                    selectedIndex = i;
                    invalidate();
                    return;
                }
            }
        }

    }

}
