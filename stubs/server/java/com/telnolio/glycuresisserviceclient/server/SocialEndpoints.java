// Test server standing in for the app's backend: the candy circle's feeds, posts, comments, likes,
// follows, homepages, topics lists and publishing, on SocialState.
package com.telnolio.glycuresisserviceclient.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The circle's endpoints of the tab, the feeds, the post detail, the reply thread, the homepage
 * and the publisher. Each works on {@link SocialState}: a like, comment, follow, delete or new post
 * changes what the lists then show. The viewer is the signed-in expert's circle user.
 */
final class SocialEndpoints {
    /** The most photos a post may carry (the publisher's nine-grid). */
    static final int MAX_IMAGES = 9;
    /** The longest comment the app lets one type. */
    static final int MAX_COMMENT = 200;

    private final ServerState state;
    private final SocialState social;
    /** Posted photos, served back under /img/posted_<n>.png. */
    private int postedImages;

    SocialEndpoints(ServerState state) {
        this.state = state;
        this.social = SocialState.of(state);
    }

    void register(TestServer server) {
        server.route("GET,POST", "/friend/topic/lists", this::topicLists);
        server.route("GET,POST", "/friend/lists/list", this::feed);
        server.route("GET,POST", "/friend/dynamics/read", this::read);
        server.route("GET,POST", "/friend/dynamics/doLike", this::doLike);
        server.route("GET,POST", "/friend/dynamics/doComment", this::doComment);
        server.route("GET,POST", "/friend/dynamics/focus", this::focus);
        server.route("GET,POST", "/friend/dynamics/delete", this::delete);
        server.route("GET,POST", "/friend/dynamics/commentList", this::commentList);
        server.route("GET,POST", "/friend/dynamics/deleteComment", this::deleteComment);
        server.route("GET,POST", "/friend/dynamics/praiseList", this::praiseList);
        server.route("GET,POST", "/friend/dynamics/moreComment", this::moreComment);
        server.route("GET,POST", "/friend/user/info", this::userInfo);
        server.route("GET,POST", "/webapp/gag/lists", this::gag);
        server.route("POST", "/friend/dynamics/release", this::release);
    }

    /**
     * Topics, paged: is_recommend=1 only the recommended (the tab's banner, with the star ranking
     * as rank_list); is_limit=1 leaves out topics closed to new posts (the publisher's picker);
     * type 1 by heat (read_num), 2 newest first.
     */
    Reply topicLists(ApiRequest request) {
        request.requireCaller();
        boolean recommended = request.intParam("is_recommend", 0) == 1;
        boolean openOnly = request.intParam("is_limit", 0) == 1;
        int type = request.intParam("type", 1);
        List<SocialState.Topic> list = new ArrayList<>();
        for (SocialState.Topic topic : social.topics) {
            if (!topic.deleted && (!recommended || topic.is_recommend == 1) && (!openOnly || topic.is_limit != 1)) {
                list.add(topic);
            }
        }
        list.sort(type == 2 ? Comparator.comparingLong((SocialState.Topic t) -> t.add_time).reversed()
                .thenComparing(Comparator.comparingInt((SocialState.Topic t) -> t.topic_id).reversed())
                : Comparator.comparingInt((SocialState.Topic t) -> t.read_num).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (SocialState.Topic topic : list) {
            rows.add(topicJson(topic));
        }
        Reply reply = Envelope.page(rows, request);
        if (recommended) {
            List<Map<String, Object>> rank = new ArrayList<>();
            for (SocialState.User user : social.ranking()) {
                rank.add(social.userJson(user));
            }
            reply.with("rank_list", rank);
        }
        return reply;
    }

    Map<String, Object> topicJson(SocialState.Topic topic) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("topic_id", topic.topic_id);
        json.put("title", topic.title);
        json.put("desc", topic.desc);
        json.put("default_image", topic.default_image);
        json.put("read_num", topic.read_num);
        int posts = 0;
        for (SocialState.Post post : social.livePosts()) {
            if (post.topic_id == topic.topic_id) {
                posts++;
            }
        }
        json.put("comment_num", posts);
        json.put("is_limit", topic.is_limit);
        return json;
    }

    /**
     * A feed page by api_type: lately (every post, pinned first), recommend (recommended or
     * essence posts), follow (posts of the users one follows; when there are none, the reply
     * carries recommend_follow: users to follow), home (a user's posts: user_id + role_type_ed,
     * else one's own), topic (topic_id). total is the feed's size.
     */
    Reply feed(ApiRequest request) {
        SocialState.User me = social.me(request);
        String apiType = request.param("api_type", "lately");
        List<SocialState.Post> list = new ArrayList<>();
        List<SocialState.Post> live = social.livePosts();
        switch (apiType) {
            case "lately":
                for (SocialState.Post post : live) {
                    if (post.is_top == 1) {
                        list.add(post);
                    }
                }
                for (SocialState.Post post : live) {
                    if (post.is_top != 1) {
                        list.add(post);
                    }
                }
                break;
            case "recommend":
                for (SocialState.Post post : live) {
                    if (post.is_recommend == 1 || post.is_essence == 1) {
                        list.add(post);
                    }
                }
                break;
            case "follow":
                for (SocialState.Post post : live) {
                    if (social.follows(me.user_id, me.role_type, post.user_id, post.role_type)) {
                        list.add(post);
                    }
                }
                break;
            case "home": {
                SocialState.User owner = me;
                if (request.param("user_id") != null) {
                    owner = social.requireUser(request.intParam("user_id", 0), request.intParam("role_type_ed", SocialState.ROLE_PATIENT));
                }
                list.addAll(social.postsOf(owner));
                break;
            }
            case "topic": {
                int topicId = request.intParam("topic_id", 0);
                for (SocialState.Post post : live) {
                    if (post.topic_id == topicId) {
                        list.add(post);
                    }
                }
                break;
            }
            default:
                throw new ApiException("api_type错误");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (SocialState.Post post : list) {
            rows.add(social.postJson(post, me));
        }
        Reply reply = Envelope.page(rows, request).with("total", rows.size());
        if ("follow".equals(apiType) && rows.isEmpty()) {
            List<Map<String, Object>> users = new ArrayList<>();
            for (SocialState.User user : social.users) {
                if (!user.is(me.user_id, me.role_type) && social.focusStatus(me, user.user_id, user.role_type) == 0) {
                    users.add(social.userJson(user, me));
                }
            }
            reply.with("recommend_follow", users);
        }
        return reply;
    }

    /** One post as the detail reads it; a deleted one answers R.string.no_comment's text. */
    Reply read(ApiRequest request) {
        SocialState.User me = social.me(request);
        SocialState.Post post = social.post(request.intParam("news_id", 0));
        if (post == null) {
            return Envelope.fail("该动态已被删除");
        }
        return Envelope.ok(social.postJson(post, me));
    }

    /** Likes (is_like=1) or unlikes (0) a post (type 0, nc_id = news_id) or a comment (type 1, nc_id = its id). */
    Reply doLike(ApiRequest request) {
        SocialState.User me = social.me(request);
        int id = request.intParam("nc_id", 0);
        boolean on = request.intParam("is_like", 1) == 1;
        if (request.intParam("type", 0) == 0) {
            social.like(me.user_id, me.role_type, id, 0, on);
        } else {
            SocialState.Comment comment = social.comment(id);
            if (comment == null) {
                return Envelope.fail("该评论已删除");
            }
            social.like(me.user_id, me.role_type, comment.news_id, id, on);
        }
        return Envelope.ok(null, on ? "点赞成功" : "已取消点赞");
    }

    /**
     * A comment on a post (parent_comment_id 0) or a reply to comment parent_comment_id. A gagged
     * user gets status 903 with the ban's time left and reason; an empty or over-long text is refused.
     */
    Reply doComment(ApiRequest request) {
        SocialState.User me = social.me(request);
        Reply gag = gagReply(me);
        if (gag != null) {
            return gag;
        }
        String content = request.requireParam("content", "评论内容不能为空");
        if (content.length() > MAX_COMMENT) {
            return Envelope.fail("评论不能超过" + MAX_COMMENT + "字");
        }
        SocialState.Post post = social.post(request.intParam("news_id", 0));
        if (post == null) {
            return Envelope.fail("该动态已被删除");
        }
        social.addComment(post, me.user_id, me.role_type, request.intParam("parent_comment_id", 0), content, SocialState.now());
        return Envelope.ok(null, "评论成功");
    }

    /** focus=1 follows followed_user_id (role role_type_ed), focus=2 unfollows. */
    Reply focus(ApiRequest request) {
        SocialState.User me = social.me(request);
        int followedId = request.intParam("followed_user_id", 0);
        int roleEd = request.intParam("role_type_ed", SocialState.ROLE_PATIENT);
        int focus = request.intParam("focus", 1);
        if (focus != 1 && focus != 2) {
            throw new ApiException("参数focus格式错误");
        }
        social.follow(me.user_id, me.role_type, followedId, roleEd, focus == 1);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("focus_status", social.focusStatus(me, followedId, roleEd));
        result.put("focus_status_desc", social.userJson(social.requireUser(followedId, roleEd), me).get("focus_status_desc"));
        return Envelope.ok(result, focus == 1 ? "关注成功" : "已取消关注");
    }

    /** Deletes one's own post. */
    Reply delete(ApiRequest request) {
        SocialState.User me = social.me(request);
        SocialState.Post post = social.post(request.intParam("news_id", 0));
        if (post == null) {
            return Envelope.fail("该动态已被删除");
        }
        if (post.user_id != me.user_id || post.role_type != me.role_type) {
            return Envelope.fail("只能删除自己的动态");
        }
        social.deletePost(post);
        return Envelope.ok(null, "删除成功");
    }

    /** A post's top comments, paged, each with its first two replies and reply_num. */
    Reply commentList(ApiRequest request) {
        SocialState.User me = social.me(request);
        int newsId = request.intParam("news_id", 0);
        if (social.post(newsId) == null) {
            return Envelope.fail("该动态已被删除");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (SocialState.Comment comment : social.topComments(newsId)) {
            Map<String, Object> row = social.commentJson(comment, me);
            List<SocialState.Comment> replies = social.replies(comment.news_comment_id);
            List<Map<String, Object>> shown = new ArrayList<>();
            for (SocialState.Comment reply : replies.subList(0, Math.min(2, replies.size()))) {
                shown.add(social.commentJson(reply, me));
            }
            row.put("reply", shown);
            row.put("reply_num", replies.size());
            rows.add(row);
        }
        return Envelope.page(rows, request).with("total", rows.size());
    }

    /** Deletes one's own comment or reply, or any comment on one's own post. */
    Reply deleteComment(ApiRequest request) {
        SocialState.User me = social.me(request);
        SocialState.Comment comment = social.comment(request.intParam("news_comment_id", 0));
        if (comment == null) {
            return Envelope.fail("该评论已删除");
        }
        SocialState.Post post = social.post(comment.news_id);
        boolean mine = comment.comment_user_id == me.user_id && comment.role_type == me.role_type;
        boolean myPost = post != null && post.user_id == me.user_id && post.role_type == me.role_type;
        if (!mine && !myPost) {
            return Envelope.fail("只能删除自己的评论");
        }
        social.deleteComment(comment);
        return Envelope.ok(null, "删除成功");
    }

    /** Who liked a post, newest first, paged. */
    Reply praiseList(ApiRequest request) {
        request.requireCaller();
        int newsId = request.intParam("news_id", 0);
        List<SocialState.Like> likes = new ArrayList<>(social.likesOf(newsId, 0));
        likes.sort(Comparator.comparingLong((SocialState.Like l) -> l.add_time).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (SocialState.Like like : likes) {
            SocialState.User user = social.user(like.like_user_id, like.role_type);
            if (user != null) {
                Map<String, Object> row = social.userJson(user);
                row.put("like_user_id", user.user_id);
                rows.add(row);
            }
        }
        return Envelope.page(rows, request);
    }

    /** A top comment's thread: head_comment, the replies paged, total replies. */
    Reply moreComment(ApiRequest request) {
        SocialState.User me = social.me(request);
        SocialState.Comment head = social.comment(request.intParam("parent_id", 0));
        if (head == null || head.parent_id != 0) {
            return Envelope.fail("该评论已删除");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (SocialState.Comment reply : social.replies(head.news_comment_id)) {
            rows.add(social.commentJson(reply, me));
        }
        return Envelope.page(rows, request).with("head_comment", social.commentJson(head, me)).with("total", rows.size());
    }

    /** A user's homepage header (user_id + role_type_ed; without user_id, one's own). */
    Reply userInfo(ApiRequest request) {
        SocialState.User me = social.me(request);
        SocialState.User user = me;
        if (request.param("user_id") != null) {
            user = social.requireUser(request.intParam("user_id", 0), request.intParam("role_type_ed", SocialState.ROLE_PATIENT));
        }
        Map<String, Object> json = social.userJson(user, me);
        json.put("follow_num", social.following(user).size());
        json.put("followed_num", social.followers(user).size());
        json.put("is_follow", social.focusStatus(me, user.user_id, user.role_type));
        return Envelope.ok(json);
    }

    /** The posting ban of the caller: {is_gag, gag_time (seconds left), gag_desc}. */
    Reply gag(ApiRequest request) {
        SocialState.User me = social.me(request);
        long left = me.gagLeft();
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("is_gag", left > 0 ? 1 : 0);
        json.put("gag_time", left);
        json.put("gag_desc", left > 0 ? me.gag_desc : "");
        return Envelope.ok(json);
    }

    /**
     * Publishes a post: words, province/city, image_arr (a JSON array of base64 images, at most
     * nine), at_user_id (a JSON array of {user_id, nick_name, role_type_ed}), topic_id. A gagged
     * user gets 903; a refusal is HTTP 400 with the message (the publisher toasts it).
     */
    Reply release(ApiRequest request) {
        SocialState.User me = social.me(request);
        Reply gag = gagReply(me);
        if (gag != null) {
            return gag;
        }
        String words = request.param("words", "").trim();
        if (words.isEmpty()) {
            return Envelope.of(400, Envelope.FAIL, "动态内容不能为空", null);
        }
        List<SocialState.Image> images = new ArrayList<>();
        String imageArr = request.param("image_arr");
        if (imageArr != null && !imageArr.trim().isEmpty()) {
            JsonArray array;
            try {
                array = JsonParser.parseString(imageArr).getAsJsonArray();
            } catch (RuntimeException e) {
                return Envelope.of(400, Envelope.FAIL, "图片格式错误", null);
            }
            if (array.size() > MAX_IMAGES) {
                return Envelope.of(400, Envelope.FAIL, "最多只能上传" + MAX_IMAGES + "张图片", null);
            }
            for (JsonElement element : array) {
                String data = element.getAsString().trim();
                if (data.isEmpty()) {
                    continue;
                }
                try {
                    Base64.getMimeDecoder().decode(data);
                } catch (IllegalArgumentException e) {
                    return Envelope.of(400, Envelope.FAIL, "图片格式错误", null);
                }
                String url = baseOf(request) + "/img/posted_" + (++postedImages) + ".png";
                images.add(new SocialState.Image(url, url));
            }
        }
        List<SocialState.AtUser> ats = new ArrayList<>();
        String atJson = request.param("at_user_id");
        if (atJson != null && !atJson.trim().isEmpty()) {
            try {
                for (JsonElement element : JsonParser.parseString(atJson).getAsJsonArray()) {
                    JsonObject object = element.getAsJsonObject();
                    SocialState.AtUser at = new SocialState.AtUser();
                    at.user_id = object.get("user_id").getAsInt();
                    at.nick_name = object.get("nick_name").getAsString();
                    at.role_type_ed = object.get("role_type_ed").getAsInt();
                    if (social.user(at.user_id, at.role_type_ed) != null) {
                        ats.add(at);
                    }
                }
            } catch (RuntimeException e) {
                return Envelope.of(400, Envelope.FAIL, "@用户格式错误", null);
            }
        }
        int topicId = request.intParam("topic_id", 0);
        if (topicId != 0) {
            SocialState.Topic topic = social.topic(topicId);
            if (topic == null || topic.deleted) {
                return Envelope.of(400, Envelope.FAIL, "该话题不存在", null);
            }
            if (topic.is_limit == 1) {
                return Envelope.of(400, Envelope.FAIL, "该话题已关闭讨论", null);
            }
        }
        SocialState.Post post = social.addPost(me, words, images, ats, topicId,
                request.param("province", ""), request.param("city", ""));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("news_id", post.news_id);
        return Envelope.ok(result, "发布成功");
    }

    /** This server as the app reached it (image URLs point at it). */
    private static String baseOf(ApiRequest request) {
        return "http://" + request.header("Host");
    }

    /** Status 903 with {gag_time: seconds left, gag_desc} for a gagged user, else null. */
    private Reply gagReply(SocialState.User me) {
        long left = me.gagLeft();
        if (left <= 0) {
            return null;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("gag_time", left);
        result.put("gag_desc", me.gag_desc);
        return Envelope.of(200, Envelope.GAGGED, "您已被禁言", result);
    }
}
