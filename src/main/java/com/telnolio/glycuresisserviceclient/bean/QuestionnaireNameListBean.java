/*
 * Declares no fields of its own and serves only as a namespace for ResultBean, which pairs an
 * rs_id with a list of JsonListBean items. Each item holds ids, a type, a must flag, a sort order,
 * a title and its OptionBean choices. Nothing in these types parses, orders or validates the
 * items.
 */
package com.telnolio.glycuresisserviceclient.bean;

import java.util.List;

/**
 * 一份问卷的题目（/expert/Research/detail，QuestionnaireNameCallback 逐项解析）。列表第一项是 type 为 0 的表头，
 * rs_id 里放题目数；其余每项一道题，option 是选项（key 选项号，val 选项文字），must 为 1 是必答。
 */
public class QuestionnaireNameListBean {

    public static class ResultBean {
        private int rs_id;
        /**
         * Items come in the order they were set, with the header entry at index 0; with five
         * questions the list has six items, and indexes 1 to 5 are the questions.
         */
        private List<JsonListBean> jsonList;

        public int getRs_id() {
            return rs_id;
        }

        public void setRs_id(int rs_id) {
            this.rs_id = rs_id;
        }

        public List<JsonListBean> getJsonList() {
            return jsonList;
        }

        public void setJsonList(List<JsonListBean> jsonList) {
            this.jsonList = jsonList;
        }

        public static class JsonListBean {
            private int rp_id;
            /**
             * Each item also carries rs_id, which on the header is the question count, so code
             * reading rs_id must check type first.
             */
            private int rs_id;
            private int type;
            private int must;
            /**
             * sort is stored, but nothing here reorders jsonList by it; callers see the list
             * order.
             */
            private int sort;
            private String title;
            /**
             * Null until set, so check it before iterating.
             */
            private List<OptionBean> option;

            public int getRp_id() {
                return rp_id;
            }

            public void setRp_id(int rp_id) {
                this.rp_id = rp_id;
            }

            public int getRs_id() {
                return rs_id;
            }

            public void setRs_id(int rs_id) {
                this.rs_id = rs_id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getMust() {
                return must;
            }

            public void setMust(int must) {
                this.must = must;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<OptionBean> getOption() {
                return option;
            }

            public void setOption(List<OptionBean> option) {
                this.option = option;
            }

            public static class OptionBean {
                /**
                 * key is a string even when it holds a number, e.g. "1", so compare it with
                 * equals, not ==.
                 */
                private String key;
                private String val;

                public String getKey() {
                    return key;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public String getVal() {
                    return val;
                }

                public void setVal(String val) {
                    this.val = val;
                }
            }
        }
    }
}
