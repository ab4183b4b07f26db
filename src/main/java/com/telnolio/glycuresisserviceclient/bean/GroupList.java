/*
 * The outer class only namespaces ResultBean, one group in the management view. It holds id, name,
 * member count, sort position and members as a single string.
 */
package com.telnolio.glycuresisserviceclient.bean;

/**
 * 分组管理用的分组（/expert/group/lists）：count 是组内人数，sort 是排序号，stringMember 是组员 id 串。
 */
public class GroupList {

    public static class ResultBean {
        private int group_id;
        /**
         * count is stored, not computed from stringMember, so the two can disagree if only one of
         * them is updated.
         */
        private int count;
        /**
         * sort is a plain int position that defaults to 0 when never set.
         */
        private int sort;
        private String group_name;
        /**
         * Members come as one String, not a list. Splitting it into ids is left to the caller, and
         * the caller must handle null or empty text.
         */
        private String stringMember;

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public String getStringMember() {
            return stringMember;
        }

        public void setStringMember(String stringMember) {
            this.stringMember = stringMember;
        }
    }
}
