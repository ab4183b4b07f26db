// Test server standing in for the app's backend: the "me" tab — feedback (red point, add, list,
// detail), the expert's service orders and the circle's notification switches.
package com.telnolio.glycuresisserviceclient.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Seeded from the "mine" section of seed.json (see MineState); every list is the caller's own.
 * <ul>
 * <li>POST /webapp/Feedbackindex/redPoint -> result = the number of answered feedback not yet
 * opened (0 hides the red point)</li>
 * <li>POST /webapp/Feedbackindex/add {feedback_content, doSubmit=1, app_version, unit_type,
 * unit_system} -> stores it; blank or over 200 characters is refused</li>
 * <li>POST /webapp/Feedbackindex/lists {page_num, page_size} -> [{id, feedback_content,
 * feedback_time, is_read, is_reply}], newest first</li>
 * <li>POST /webapp/Feedbackindex/info {id} -> {feedback: {feedback_content, feedback_time},
 * feedback_reply: [] | {content, add_time}}; opening an answered one marks it read</li>
 * <li>GET /expert/patient_service/myServiceOrder {status 1|0, page_num, page_size} -> the orders
 * with the patient's names and IM ids</li>
 * <li>POST /friend/Newsattindex/attr_set {fun_type 1 follow | 2 at | 3 comment | 4 like, doSubmit,
 * is_news_attr} -> the caller's four circle notification switches (after the change when
 * doSubmit=1), kept on the caller's circle user</li>
 * </ul>
 */
final class MineEndpoints {
    static final int MAX_FEEDBACK = 200;

    private final ServerState state;

    MineEndpoints(ServerState state) {
        this.state = state;
    }

    void register(TestServer server) {
        server.route("POST", "/webapp/Feedbackindex/redPoint", this::redPoint);
        server.route("POST", "/webapp/Feedbackindex/add", this::addFeedback);
        server.route("POST", "/webapp/Feedbackindex/lists", this::feedbackList);
        server.route("POST", "/webapp/Feedbackindex/info", this::feedbackInfo);
        server.route("GET,POST", "/expert/patient_service/myServiceOrder", this::serviceOrders);
        server.route("POST", "/friend/Newsattindex/attr_set", this::newsAttr);
    }

    private MineState mine() {
        return MineState.of(state);
    }

    Reply redPoint(ApiRequest request) {
        return Envelope.ok(mine().unreadReplies(request.requireCaller().id()));
    }

    Reply addFeedback(ApiRequest request) {
        Expert caller = request.requireCaller();
        String content = request.param("feedback_content", "");
        if (content.trim().isEmpty()) {
            return Envelope.fail("反馈内容不能为空");
        }
        if (content.length() > MAX_FEEDBACK) {
            return Envelope.fail("反馈内容最多" + MAX_FEEDBACK + "字");
        }
        if (request.intParam("doSubmit", 0) != 1) {
            return Envelope.fail("未提交");
        }
        MineState.Feedback item = mine().addFeedback(caller.id(), content, System.currentTimeMillis() / 1000L);
        item.app_version = request.param("app_version");
        item.unit_type = request.param("unit_type");
        item.unit_system = request.param("unit_system");
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("id", item.id);
        return Envelope.ok(result, "提交成功");
    }

    Reply feedbackList(ApiRequest request) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (MineState.Feedback item : mine().feedbackOf(request.requireCaller().id())) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", item.id);
            row.put("feedback_content", item.feedback_content);
            row.put("feedback_time", String.valueOf(item.feedback_time));
            // Feedback not answered yet has nothing to read.
            row.put("is_read", item.reply == null ? 1 : item.is_read);
            row.put("is_reply", item.isReply());
            rows.add(row);
        }
        return Envelope.page(rows, request);
    }

    Reply feedbackInfo(ApiRequest request) {
        Expert caller = request.requireCaller();
        MineState.Feedback item = mine().feedback(caller.id(), request.intParam("id", 0));
        if (item == null) {
            return Envelope.fail("反馈不存在");
        }
        Map<String, Object> feedback = new LinkedHashMap<>();
        feedback.put("id", item.id);
        feedback.put("feedback_content", item.feedback_content);
        feedback.put("feedback_time", String.valueOf(item.feedback_time));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("feedback", feedback);
        if (item.reply == null) {
            result.put("feedback_reply", new ArrayList<>());
        } else {
            item.is_read = 1;
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("content", item.reply.content);
            reply.put("add_time", String.valueOf(item.reply.add_time));
            result.put("feedback_reply", reply);
        }
        return Envelope.ok(result);
    }

    Reply serviceOrders(ApiRequest request) {
        Expert caller = request.requireCaller();
        int status = request.intParam("status", 1);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (MineState.Order order : mine().ordersOf(caller.id(), status)) {
            Patient patient = caller.patient(order.user_id);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("order_id", order.order_id);
            row.put("type", order.type);
            row.put("order_sn", order.order_sn);
            row.put("name", order.name);
            row.put("price", order.price);
            row.put("start_time", order.start_time);
            row.put("end_time", order.end_time);
            row.put("nick_name", patient != null ? patient.nick_name : "");
            row.put("remark", patient != null ? patient.remark : "");
            row.put("head_url", patient != null ? patient.photo : "");
            row.put("im_username", patient != null ? patient.im_username : "");
            row.put("im_groupid", patient != null ? patient.im_groupid : "");
            Map<String, Object> comments = new LinkedHashMap<>();
            comments.put("add_time", order.comment_time);
            comments.put("comment_score", order.comment_score != null ? order.comment_score : "0");
            row.put("comments", comments);
            rows.add(row);
        }
        return Envelope.page(rows, request);
    }

    Reply newsAttr(ApiRequest request) {
        Expert caller = request.requireCaller();
        SocialState.User user = SocialState.of(state).user(caller.id(), SocialState.ROLE_EXPERT);
        if (user == null) {
            return Envelope.fail("用户不存在");
        }
        if (request.intParam("doSubmit", 0) == 1) {
            int on = request.intParam("is_news_attr", 0) == 1 ? 1 : 0;
            switch (request.intParam("fun_type", 0)) {
                case 1:
                    user.is_news_follow = on;
                    break;
                case 2:
                    user.is_news_at = on;
                    break;
                case 3:
                    user.is_news_comment = on;
                    break;
                case 4:
                    user.is_news_like = on;
                    break;
                default:
                    return Envelope.fail("参数fun_type错误");
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("is_news_follow", user.is_news_follow);
        result.put("is_news_at", user.is_news_at);
        result.put("is_news_comment", user.is_news_comment);
        result.put("is_news_like", user.is_news_like);
        return Envelope.ok(result);
    }
}
