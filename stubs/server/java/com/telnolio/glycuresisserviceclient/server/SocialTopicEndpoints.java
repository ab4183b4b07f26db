// Test server standing in for the app's backend: the candy circle's topic detail and the
// glucose-control star ranking, on the circle state of SocialState (the topic lists are in
// SocialEndpoints).
package com.telnolio.glycuresisserviceclient.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * <ul>
 * <li>GET /friend/topic/detail {id} -> {topic_id, title, desc, default_image, read_num, is_limit}
 * and counts the read; a missing or deleted topic answers status 0 "该话题不存在", the message the
 * app looks for</li>
 * <li>POST /friend/dynamics/rankLists -> result = the star ranking (SocialState.ranking) as the
 * caller sees it: each user with is_self and focus_status</li>
 * </ul>
 */
final class SocialTopicEndpoints {
    static final String NO_TOPIC = "该话题不存在";

    private final ServerState state;

    SocialTopicEndpoints(ServerState state) {
        this.state = state;
    }

    void register(TestServer server) {
        server.route("GET,POST", "/friend/topic/detail", this::topicDetail);
        server.route("GET,POST", "/friend/dynamics/rankLists", this::rankLists);
    }

    private Reply topicDetail(ApiRequest request) {
        SocialState social = SocialState.of(state);
        social.me(request);
        SocialState.Topic topic = social.topic(request.intParam("id", 0));
        if (topic == null || topic.deleted) {
            return Envelope.fail(NO_TOPIC);
        }
        topic.read_num++;
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("topic_id", topic.topic_id);
        result.put("title", topic.title);
        result.put("desc", topic.desc);
        result.put("default_image", topic.default_image);
        result.put("read_num", topic.read_num);
        result.put("is_limit", topic.is_limit);
        return Envelope.ok(result);
    }

    private Reply rankLists(ApiRequest request) {
        SocialState social = SocialState.of(state);
        SocialState.User me = social.me(request);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (SocialState.User user : social.ranking()) {
            rows.add(social.userJson(user, me));
        }
        return Envelope.ok(rows);
    }
}
