package com.telnolio.glycuresisserviceclient.util;

import android.content.Context;

/**
 * dp / sp 与像素之间的换算。
 * dip2px, dp2px and dpToPx are one conversion under the three names the callers use; int
 * arguments widen to float.
 */
public class DensityUtil {

    /**
     * dp 转 px, rounded to the nearest pixel: 3 dp at density 1.5 gives 5.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int dpToPx(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    /**
     * sp 转 px, following the user's font scale: 15 sp at scaledDensity 3 gives 45.
     */
    public static int spToPx(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
