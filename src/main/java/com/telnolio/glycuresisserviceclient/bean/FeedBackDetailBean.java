/*
 * Wraps one response whose result pairs the user's feedback with the reply to it, each in its own
 * nested holder. Every time value is a String, so it is shown or parsed exactly as received.
 * feedback_reply stays null unless it is set, so check it before reading the reply fields.
 */
package com.telnolio.glycuresisserviceclient.bean;

/**
 * 一条反馈与它的回复。
 */
public class FeedBackDetailBean {
    private int status;
    private String message;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Holds the user's own message with its time.
         */
        private FeedbackBean feedback;
        /**
         * Holds the answer. It can be null while no reply has been set, and callers must check for
         * that.
         */
        private FeedbackReplyBean feedback_reply;

        public FeedbackBean getFeedback() {
            return feedback;
        }

        public void setFeedback(FeedbackBean feedback) {
            this.feedback = feedback;
        }

        public FeedbackReplyBean getFeedback_reply() {
            return feedback_reply;
        }

        public void setFeedback_reply(FeedbackReplyBean feedback_reply) {
            this.feedback_reply = feedback_reply;
        }

        public static class FeedbackBean {
            private String feedback_content;
            /**
             * The time is text, not a number. Sorting by it compares characters unless the caller
             * parses it first.
             */
            private String feedback_time;

            public String getFeedback_content() {
                return feedback_content;
            }

            public void setFeedback_content(String feedback_content) {
                this.feedback_content = feedback_content;
            }

            public String getFeedback_time() {
                return feedback_time;
            }

            public void setFeedback_time(String feedback_time) {
                this.feedback_time = feedback_time;
            }
        }

        /**
         * The reply's time field is named add_time here, while the feedback's is feedback_time.
         * Code that reads both must use the matching getter.
         */
        public static class FeedbackReplyBean {
            private String add_time;
            private String content;

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
