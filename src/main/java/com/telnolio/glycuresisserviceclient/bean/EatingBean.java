/*
 * The outer class only namespaces ResultBean, a food-log row that doubles as a day-header row.
 * Unlike the other header-capable beans, it keeps a no-argument constructor, so rows can be
 * created empty and filled by setters.
 */
package com.telnolio.glycuresisserviceclient.bean;

/**
 * 患者的饮食记录（/expert/patient_service/history），EatingDataCallback 逐条解析进 ResultBean。
 */
public class EatingBean {

    /**
     * 一条饮食记录，或（用 day 与 true 建的）一天的表头行。feeding_time 是秒，detailStr 是接口的 detail。
     */
    public static class ResultBean {
        /**
         * calorie is an int that defaults to 0 on header rows and on any row never set.
         */
        private int calorie;
        /**
         * feeding_time is a long, so multiplying it by 1000 cannot overflow.
         */
        private long feeding_time;
        private String time_slot;
        private String day;
        private String detailStr;
        private boolean isGroupName;

        /**
         * Creates an empty record row. isGroupName stays false, and every other field waits for
         * its setter.
         */
        public ResultBean() {
        }

        /**
         * Creates a header row: only day and the flag are set, and calorie, time and detail stay
         * at their defaults.
         */
        public ResultBean(String day, boolean isGroupName) {
            this.day = day;
            this.isGroupName = isGroupName;
        }

        public int getCalorie() {
            return calorie;
        }

        public void setCalorie(int calorie) {
            this.calorie = calorie;
        }

        public long getFeeding_time() {
            return feeding_time;
        }

        public void setFeeding_time(long feeding_time) {
            this.feeding_time = feeding_time;
        }

        public String getTime_slot() {
            return time_slot;
        }

        public void setTime_slot(String time_slot) {
            this.time_slot = time_slot;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getDetailStr() {
            return detailStr;
        }

        /**
         * The setter is spelled setdetailStr with a lowercase d, while the getter is getDetailStr.
         * Calls must use these exact spellings.
         */
        public void setdetailStr(String detailStr) {
            this.detailStr = detailStr;
        }

        public boolean isGroupName() {
            return isGroupName;
        }

        public void setGroupName(boolean isGroupName) {
            this.isGroupName = isGroupName;
        }
    }
}
