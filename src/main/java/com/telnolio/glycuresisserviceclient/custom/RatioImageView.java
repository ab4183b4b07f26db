/*
 * ImageView whose measured height follows its width through a width-to-height ratio, and which
 * darkens its image while pressed.
 */
package com.telnolio.glycuresisserviceclient.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.telnolio.glycuresisserviceclient.AppResources;

public class RatioImageView extends ImageView {
    
    /**
     * Width divided by height; 0 means the view measures normally. Only the two-argument
     * constructor reads it from XML, from the first styleable attribute.
     */
    private float ratio = 0;
    
    public RatioImageView(Context context) {
        super(context);
    }
    
    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, AppResources.Styleable.RatioImageView);
        ratio = a.getFloat(0, 0);
        a.recycle();
    }
    
    public RatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width 300 and ratio 1.5 force an exact height of 200. The width spec passes through
        // unchanged.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height;
        
        if (ratio != 0) {
            height = (int) (width / ratio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // mutate keeps the gray tint from spreading to other views that share the same
                // drawable state. Release or cancel clears the tint, and the event still reaches
                // super so clicks fire.
                Drawable d = getDrawable();
                if (d != null) {
                    d.mutate().clearColorFilter();
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                Drawable d = getDrawable();
                if (d != null) {
                    d.mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                }
                break;
            }
        }
        return super.onTouchEvent(event);
    }
}
