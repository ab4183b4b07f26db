package com.telnolio.glycuresisserviceclient.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.util.DensityUtil;

/**
 * 评分星星：一排五颗星，可显示整星与半星。
 * Each star has a StarClickListener, which changes the rating only while clickable is true.
 */
public class RatingBar extends LinearLayout {
    public enum StepSize {
        Full, Half
    }

    private static final int STAR_COUNT = 5;

    boolean clickable = true;
    float starRating;
    StepSize stepSize = StepSize.Half;
    Drawable starEmptyDrawable;
    Drawable starFillDrawable;
    Drawable starHalfDrawable;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        starEmptyDrawable = getResources().getDrawable(R.mipmap.star_empty);
        starFillDrawable = getResources().getDrawable(R.mipmap.star_full);
        starHalfDrawable = getResources().getDrawable(R.mipmap.star_half);
        int starSize = DensityUtil.dip2px(context, 16);
        int starPadding = DensityUtil.dip2px(context, 3);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView starView = new ImageView(context);
            LayoutParams params = new LayoutParams(starSize, starSize);
            if (i > 0) {
                params.leftMargin = starPadding;
            }
            starView.setLayoutParams(params);
            starView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            starView.setImageDrawable(newDrawable(starEmptyDrawable));
            starView.setOnClickListener(new StarClickListener(this, starView));
            addView(starView);
        }
    }

    /**
     * Only stores the flag the star taps check; the stars keep their listeners.
     */
    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * Fills the stars for rating, between 0 and 5. With half steps a fraction of at least 0.5
     * shows a half star (3.6 shows three full stars and a half), with full steps the rating is
     * rounded (3.6 shows four).
     */
    public void setStar(float rating) {
        if (rating < 0) {
            rating = 0;
        } else if (rating > STAR_COUNT) {
            rating = STAR_COUNT;
        }
        if (stepSize == StepSize.Full) {
            rating = Math.round(rating);
        }
        starRating = rating;
        int fullCount = (int) rating;
        boolean half = rating - fullCount >= 0.5f;
        for (int i = 0; i < getChildCount(); i++) {
            ImageView starView = (ImageView) getChildAt(i);
            if (i < fullCount) {
                starView.setImageDrawable(newDrawable(starFillDrawable));
            } else if (i == fullCount && half) {
                starView.setImageDrawable(newDrawable(starHalfDrawable));
            } else {
                starView.setImageDrawable(newDrawable(starEmptyDrawable));
            }
        }
    }

    /**
     * A drawable of its own for each star, sharing the constant state that StarClickListener
     * compares.
     */
    private static Drawable newDrawable(Drawable drawable) {
        return drawable.getConstantState().newDrawable();
    }
}
