// Test server standing in for the app's backend: the candy circle's search (hot keywords, users and
// posts matching a keyword, more matching users), on the circle state of SocialState.
package com.telnolio.glycuresisserviceclient.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Matching ignores case: a user by nick name or label, a post by its text or its topic's title.
 * <ul>
 * <li>POST /friend/friend_search/hotKeyWords -> {keyword: [...]}: the seeded keywords, then the
 * most searched ones, HOT_KEYWORD_COUNT at most</li>
 * <li>POST /friend/friend_search/lists {keywords, page_num, page_size} -> result = one page of
 * matching posts (newest first), and beside it friends = the first FRIENDS_SHOWN matching users on
 * page 1 (none on later pages, which the app appends)</li>
 * <li>GET /friend/friend_search/moreFriends {keywords, page_num, page_size} -> one page of matching
 * users, with the caller's focus_status</li>
 * </ul>
 */
final class SocialSearchEndpoints {
    static final int HOT_KEYWORD_COUNT = 8;
    static final int FRIENDS_SHOWN = 4;

    private final ServerState state;
    /** Searched keyword -> times, in first-searched order. */
    private final Map<String, Integer> searched = new LinkedHashMap<>();

    SocialSearchEndpoints(ServerState state) {
        this.state = state;
    }

    void register(TestServer server) {
        server.route("GET,POST", "/friend/friend_search/hotKeyWords", this::hotKeywords);
        server.route("GET,POST", "/friend/friend_search/lists", this::search);
        server.route("GET,POST", "/friend/friend_search/moreFriends", this::moreFriends);
    }

    private Reply hotKeywords(ApiRequest request) {
        SocialState social = SocialState.of(state);
        List<String> keywords = new ArrayList<>();
        for (String keyword : social.hotKeywords) {
            if (keywords.size() < HOT_KEYWORD_COUNT && !keywords.contains(keyword)) {
                keywords.add(keyword);
            }
        }
        List<Map.Entry<String, Integer>> counts = new ArrayList<>(searched.entrySet());
        counts.sort((a, b) -> b.getValue() - a.getValue());
        for (Map.Entry<String, Integer> entry : counts) {
            if (keywords.size() < HOT_KEYWORD_COUNT && !keywords.contains(entry.getKey())) {
                keywords.add(entry.getKey());
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("keyword", keywords);
        return Envelope.ok(result);
    }

    private Reply search(ApiRequest request) {
        SocialState social = SocialState.of(state);
        SocialState.User me = social.me(request);
        String keyword = request.requireParam("keywords", "请输入搜索内容");
        List<Map<String, Object>> posts = new ArrayList<>();
        for (SocialState.Post post : social.livePosts()) {
            SocialState.Topic topic = post.topic_id == 0 ? null : social.topic(post.topic_id);
            if (matches(post.news, keyword) || (topic != null && !topic.deleted && matches(topic.title, keyword))) {
                posts.add(social.postJson(post, me));
            }
        }
        List<Map<String, Object>> friends = new ArrayList<>();
        if (request.intParam("page_num", 1) <= 1) {
            searched.merge(keyword, 1, Integer::sum);
            for (Map<String, Object> user : matchingUsers(social, me, keyword)) {
                if (friends.size() < FRIENDS_SHOWN) {
                    friends.add(user);
                }
            }
        }
        return Envelope.page(posts, request).with("friends", friends);
    }

    private Reply moreFriends(ApiRequest request) {
        SocialState social = SocialState.of(state);
        SocialState.User me = social.me(request);
        String keyword = request.requireParam("keywords", "请输入搜索内容");
        return Envelope.page(matchingUsers(social, me, keyword), request);
    }

    private static List<Map<String, Object>> matchingUsers(SocialState social, SocialState.User me, String keyword) {
        List<Map<String, Object>> users = new ArrayList<>();
        for (SocialState.User user : social.users) {
            if (matches(user.nick_name, keyword) || matches(user.label, keyword)) {
                users.add(social.userJson(user, me));
            }
        }
        return users;
    }

    private static boolean matches(String text, String keyword) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }
}
