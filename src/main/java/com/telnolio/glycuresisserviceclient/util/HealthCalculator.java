package com.telnolio.glycuresisserviceclient.util;

import java.math.BigDecimal;

public class HealthCalculator {
    /**
     * 将数值四舍五入后只保留一位小数
     *
     * @param src 源数值
     * @return
     */
    public static float roundOneDecimal(float src) {
        // Scaling by ten lets Math.round work on the first decimal, e.g. 23.46 -> 234.6 -> 235 ->
        // 23.5.
        return Math.round(src * 10f) / 10f;
    }

    /**
     * 将数值截断后保留scale位小数
     *
     * @param src
     * @param scale
     * @return
     */
    public static float roundToDecimals(float src, int scale) {
        float pointedValue;
        // Float.toString gives the shortest decimal form of the float. ROUND_DOWN truncates toward
        // zero, e.g. 3.149 at scale 2 gives 3.14 and -1.29 at scale 1 gives -1.2.
        BigDecimal b = new BigDecimal(Float.toString(src));
        pointedValue = b.setScale(scale, BigDecimal.ROUND_DOWN).floatValue();
        LogUtil.httpDebug("get2Point1 result = " + src + " ----> " + pointedValue);
        return pointedValue;
    }

    /**
     * 计算BMI指数
     *
     * @param weight 体重，单位：千克
     * @param height 身高，单位：米
     * @return bmi
     */
    public static float calculateBmi(float weight, float height) {
        float bmi;
        // Expects kilograms and metres, e.g. 70 / (1.75 * 1.75) ≈ 22.86. Float division by a zero
        // height gives Infinity, which getBmiCategoryIndex rates as -1.
        bmi = weight / (height * height);
        return bmi;
    }

    /**
     * 血糖数据减去105
     *
     * @param bloodGlucose
     * @return
     */
    public static float toGlucoseDeviation(int bloodGlucose) {
        return bloodGlucose - 105;
    }

    /**
     * 根据BMI指数的范围，给出肥胖、超重、正常、过轻健康评价
     *
     * @param bmi
     * @return -1-肥胖，0-超重，1-正常，2-过轻
     */
    public static int getBmiCategoryIndex(float bmi) {
        int index = 0;
        // Bands are >= 28 -> -1, [24, 28) -> 0, [18.5, 24) -> 1, otherwise 2. A NaN fails every
        // comparison and lands in 2.
        if (bmi >= 28f) {
            index = -1;
        } else if (bmi < 28f & bmi >= 24f) {
            // 超重，保持0
        } else if (bmi >= 18.5f & bmi < 24f) {
            index = 1;
        } else {
            index = 2;
        }

        return index;
    }

    public static String getBmiCategory(float bmi) {
        // Order must follow index + 1: -1 -> 0, 0 -> 1, 1 -> 2, 2 -> 3.
        String[] categorys = {"肥胖", "超重", "正常", "过轻"};
        // 索引从-1开始，需偏移一位
        return categorys[getBmiCategoryIndex(bmi) + 1];
    }

    /**
     * 根据就餐时间点的不同，反回该时间点就餐血糖的正常范围
     *
     * @return 【0】：下限；【1】：上限
     */
    public static float[] getGlucoseLimits(String timePointKey) {
        float[] returnValues = new float[2];
        // The lower bound is always 4.5. The upper bound is 7.0 only for the three pre-meal keys
        // and 10.0 for any other key, including "random". A null key throws NullPointerException
        // in the String switch.
        returnValues[0] = 4.5f;

        switch (timePointKey) {
            case "beforeBreakfast":
            case "beforeLunch":
            case "beforeDinner":
                returnValues[1] = 7.0f;
                break;
            default:
                returnValues[1] = 10.0f;
                break;
        }
        return returnValues;
    }
}
