/*
 * Holds app-wide keys, defaults and limits: the measurement period names and their ordered array,
 * paging sizes, the relationship type codes with their extra keys, and a few mutable statics
 * shared across the process.
 */
package com.telnolio.glycuresisserviceclient.util;

import android.content.res.Resources;

public class Constants {
    public static final String TIME_MORNING = "morning";
    public static final String TIME_BEFORE_BREAKFAST = "beforeBreakfast";
    public static final String TIME_AFTER_BREAKFAST = "afterBreakfast";
    public static final String TIME_BEFORE_LUNCH = "beforeLunch";
    public static final String TIME_AFTER_LUNCH = "afterLunch";
    public static final String TIME_BEFORE_DINNER = "beforeDinner";
    public static final String TIME_AFTER_DINNER = "afterDinner";
    public static final String TIME_BEFORE_SLEEP = "beforeSleep";
    public static final String TIME_RANDOM = "random";


    /**
     * The nine entries follow declaration order, with TIME_MORNING at index 0 and TIME_RANDOM at
     * index 8.
     */
    public static final String[] TIME_PERIOD_NAMES = new String[] {
            Constants.TIME_MORNING,
            Constants.TIME_BEFORE_BREAKFAST,
            Constants.TIME_AFTER_BREAKFAST,
            Constants.TIME_BEFORE_LUNCH,
            Constants.TIME_AFTER_LUNCH,
            Constants.TIME_BEFORE_DINNER,
            Constants.TIME_AFTER_DINNER,
            Constants.TIME_BEFORE_SLEEP,
            Constants.TIME_RANDOM
    };

    public static final int PAGE_SIZE = 20;

    public static final int DEFAULT_LIMIT = 1000;

    public static final float[] GLUCOSE_THRESHOLDS = new float[]{4.0f, 8.0f};

    public static final int RETRY_COUNT = 10;

    /**
     * Unlike the constants around them, currentPage and currentIndex are mutable statics that any
     * code in the process can change.
     */
    public static int currentPage = 0;

    public static int currentIndex = 0;

    //连接类型
    public static final String ATTENTION_TYPE_KEY = "attention_type";

    //我关注的人
    public static final int TYPE_ONE = 1;
    //关注我的人
    public static final int TYPE_TWO = 2;
    //独秀
    public static final int TYPE_THREE = 3;

    //连接类型默认值
    public static final int DEFAULT_TYPE = 2;

    //intent类型key
    public static final String INTENT_TYPE_KEY = "INTENT_TYPE";

    //一次性请求最大条目
    public static int MAX_RECORD_COUNT = 1000;

    //屏幕宽度（px），MyRadioGroup 与 NineGridLayoutBase 读取
    public static int SCREEN_WIDTH = Resources.getSystem().getDisplayMetrics().widthPixels;
    /**
     * SCREEN_WIDTH is read from the system display metrics when the class loads. screenWidth
     * copies it once at that moment, so a later change to SCREEN_WIDTH does not reach screenWidth.
     */
    public static int screenWidth = SCREEN_WIDTH;
}
