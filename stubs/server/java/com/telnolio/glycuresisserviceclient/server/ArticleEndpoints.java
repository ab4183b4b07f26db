// Test server standing in for the app's backend: the encyclopedia (article categories, article
// lists and search, hot search keywords) and the article comments on the expert and by the expert.
package com.telnolio.glycuresisserviceclient.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Seeded from the "articles" section of seed.json.
 * <ul>
 * <li>POST /webapp/Articleclassificationindex/lists -> result = [{id, name}]</li>
 * <li>POST /webapp/Articlemanagementindex/lists {page_num, page_size, is_recommended=1 |
 * classification_id, title} -> one page of live articles, newest first; a non-empty title is a
 * search (case-insensitive, in the title) and counts towards the hot keywords</li>
 * <li>POST /webapp/Hotkeywordindex/read -> result = {keyword: [...]}: the most searched keywords</li>
 * <li>POST /webapp/articlemanagementindex/commentedLists {role_type_ed, page_num, page_size} ->
 * the shown comments that reply to the caller, newest first; its first page marks them read (the
 * messages tab's article-comment dot)</li>
 * <li>POST /webapp/articlemanagementindex/commentLists {role_type, page_num, page_size} -> the
 * caller's own shown comments, newest first</li>
 * </ul>
 */
final class ArticleEndpoints {
    static final int STATUS_SHOWN = 1;
    static final int ROLE_EXPERT = 2;
    static final int HOT_KEYWORD_COUNT = 10;

    static final class Classification {
        int id;
        String name;
    }

    static final class Article {
        int id;
        int classification_id;
        String title;
        String image_url;
        int reading_number;
        long add_time;
        int is_recommended;
        int status;
    }

    static final class User {
        int user_id;
        int role_type;
        String nick_name;
        String head_url;
        int sex;
        String label;
        String diabetes_type;
    }

    static final class Comment {
        int id;
        int article_id;
        String content;
        int parent_id;
        int comment_user_id;
        int role_type;
        int commented_user_id;
        int role_type_ed;
        long add_time;
        int status;
    }

    static final class Data {
        List<Classification> classifications = new ArrayList<>();
        List<Article> articles = new ArrayList<>();
        List<String> hot_keywords = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
    }

    private final ServerState state;
    private final Data data;
    /** Searches per keyword; the seeded keywords start ahead, in their seeded order. */
    private final Map<String, Integer> searchCounts = new LinkedHashMap<>();

    ArticleEndpoints(ServerState state) {
        this.state = state;
        JsonObject section = state.section("articles");
        Data parsed = new Gson().fromJson(section, Data.class);
        this.data = parsed != null ? parsed : new Data();
        int weight = data.hot_keywords.size();
        for (String keyword : data.hot_keywords) {
            searchCounts.put(keyword, 100 + weight--);
        }
    }

    void register(TestServer server) {
        server.route("GET,POST", "/webapp/Articleclassificationindex/lists", this::classifications);
        server.route("GET,POST", "/webapp/Articlemanagementindex/lists", this::articles);
        server.route("GET,POST", "/webapp/Hotkeywordindex/read", this::hotKeywords);
        server.route("GET,POST", "/webapp/articlemanagementindex/commentedLists", this::commentedLists);
        server.route("GET,POST", "/webapp/articlemanagementindex/commentLists", this::commentLists);
    }

    Reply classifications(ApiRequest request) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Classification classification : data.classifications) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("id", classification.id);
            json.put("name", classification.name);
            result.add(json);
        }
        return Envelope.ok(result);
    }

    Reply articles(ApiRequest request) {
        boolean recommended = "1".equals(request.param("is_recommended"));
        int classificationId = request.intParam("classification_id", 0);
        String title = request.param("title", "").trim();
        if (!title.isEmpty()) {
            searchCounts.merge(title, 1, Integer::sum);
        }
        String needle = title.toLowerCase(Locale.ROOT);
        List<Article> found = new ArrayList<>();
        for (Article article : data.articles) {
            if (article.status != STATUS_SHOWN) continue;
            if (recommended && article.is_recommended != 1) continue;
            if (classificationId != 0 && article.classification_id != classificationId) continue;
            if (!needle.isEmpty() && !article.title.toLowerCase(Locale.ROOT).contains(needle)) continue;
            found.add(article);
        }
        found.sort(Comparator.comparingLong((Article a) -> a.add_time).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Article article : found) {
            rows.add(articleJson(article));
        }
        return Envelope.page(rows, request);
    }

    Reply hotKeywords(ApiRequest request) {
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(searchCounts.entrySet());
        entries.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        List<String> keywords = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : entries) {
            if (keywords.size() == HOT_KEYWORD_COUNT) break;
            keywords.add(entry.getKey());
        }
        Map<String, Object> result = new HashMap<>();
        result.put("keyword", keywords);
        return Envelope.ok(result);
    }

    /** Comments that reply to the caller (in the role role_type_ed, default expert). */
    Reply commentedLists(ApiRequest request) {
        Expert me = request.requireCaller();
        int role = request.intParam("role_type_ed", ROLE_EXPERT);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Comment comment : newestFirst()) {
            if (comment.status == STATUS_SHOWN && comment.commented_user_id == me.id && comment.role_type_ed == role) {
                rows.add(commentJson(comment));
            }
        }
        if (request.intParam("page_num", 1) <= 1) {
            MessageEndpoints.articleCommentsRead(state, me.id);
        }
        return Envelope.page(rows, request);
    }

    /** The caller's own comments (in the role role_type, default expert). */
    Reply commentLists(ApiRequest request) {
        Expert me = request.requireCaller();
        int role = request.intParam("role_type", ROLE_EXPERT);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Comment comment : newestFirst()) {
            if (comment.status == STATUS_SHOWN && comment.comment_user_id == me.id && comment.role_type == role) {
                rows.add(commentJson(comment));
            }
        }
        return Envelope.page(rows, request);
    }

    private List<Comment> newestFirst() {
        List<Comment> comments = new ArrayList<>(data.comments);
        comments.sort(Comparator.comparingLong((Comment c) -> c.add_time).reversed());
        return comments;
    }

    private Map<String, Object> articleJson(Article article) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", article.id);
        json.put("classification_id", article.classification_id);
        json.put("classification_name", classificationName(article.classification_id));
        json.put("title", article.title);
        json.put("image_url", article.image_url);
        json.put("reading_number", article.reading_number);
        json.put("add_time", String.valueOf(article.add_time));
        return json;
    }

    /**
     * One comment row: its author and the one it answers, the article (parent_comment_status is
     * the article's status: 0 = withdrawn), and for a reply the comment replied to as
     * before_comment, whose author is left out when it is no longer shown.
     */
    private Map<String, Object> commentJson(Comment comment) {
        Article article = article(comment.article_id);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("article_comment_id", comment.id);
        json.put("article_id", comment.article_id);
        json.put("article_classification_id", article == null ? "" : String.valueOf(article.classification_id));
        json.put("content", comment.content);
        json.put("parent_id", comment.parent_id);
        json.put("comment_user_id", comment.comment_user_id);
        json.put("commented_user_id", comment.commented_user_id);
        json.put("role_type", comment.role_type);
        json.put("role_type_ed", comment.role_type_ed);
        json.put("add_time", comment.add_time);
        json.put("parent_comment_status", article == null ? 0 : article.status);
        json.put("comment_user_info", userJson(comment.comment_user_id, comment.role_type));
        json.put("commented_user_info", comment.parent_id == 0 ? null : userJson(comment.commented_user_id, comment.role_type_ed));
        Map<String, Object> articleInfo = new LinkedHashMap<>();
        if (article != null) {
            articleInfo.put("image", article.image_url);
            articleInfo.put("image_id", String.valueOf(article.id));
            articleInfo.put("title", article.title);
        }
        json.put("article_info", articleInfo);
        Comment before = comment.parent_id == 0 ? null : comment(comment.parent_id);
        if (before != null) {
            Map<String, Object> beforeJson = new LinkedHashMap<>();
            beforeJson.put("news_comment_id", before.id);
            beforeJson.put("content", before.status == STATUS_SHOWN ? before.content : "");
            beforeJson.put("parent_id", before.parent_id);
            beforeJson.put("comment_user_id", before.comment_user_id);
            beforeJson.put("commented_user_id", before.commented_user_id);
            beforeJson.put("role_type", before.role_type);
            beforeJson.put("role_type_ed", before.role_type_ed);
            beforeJson.put("add_time", before.add_time);
            beforeJson.put("before_comment_status", before.status);
            if (before.status == STATUS_SHOWN) {
                beforeJson.put("comment_user_info", userJson(before.comment_user_id, before.role_type));
                beforeJson.put("commented_user_info", before.parent_id == 0 ? null : userJson(before.commented_user_id, before.role_type_ed));
            }
            json.put("before_comment", beforeJson);
        }
        return json;
    }

    private Map<String, Object> userJson(int userId, int roleType) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("user_id", userId);
        if (roleType == ROLE_EXPERT && state.expert(userId) != null) {
            Expert expert = state.expert(userId);
            json.put("nick_name", expert.name);
            json.put("head_url", expert.head_portrait);
            json.put("sex", expert.sex);
            json.put("label", expert.positional_titles);
            return json;
        }
        for (User user : data.users) {
            if (user.user_id == userId && user.role_type == roleType) {
                json.put("nick_name", user.nick_name);
                json.put("head_url", user.head_url);
                json.put("sex", user.sex);
                json.put("label", user.label);
                json.put("diabetes_type", user.diabetes_type);
                return json;
            }
        }
        json.put("nick_name", "用户" + userId);
        return json;
    }

    private String classificationName(int id) {
        for (Classification classification : data.classifications) {
            if (classification.id == id) return classification.name;
        }
        return "";
    }

    private Article article(int id) {
        for (Article article : data.articles) {
            if (article.id == id) return article;
        }
        return null;
    }

    private Comment comment(int id) {
        for (Comment comment : data.comments) {
            if (comment.id == id) return comment;
        }
        return null;
    }
}
