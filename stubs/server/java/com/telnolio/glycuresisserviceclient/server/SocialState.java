// Test server standing in for the app's backend: the candy circle (糖友圈) — circle users (the
// signed-in expert among them, role_type 2), posts with images, @-mentions and topics, comments and
// replies, likes, follows, topics, posting bans and the notices of the personal hub — seeded from
// the "social" key of seed.json.
package com.telnolio.glycuresisserviceclient.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The circle's state. A user is known by (user_id, role_type): role_type 2 is an expert (the app's
 * own users, e.g. the seeded expert 1001), 1 a patient. Everything is kept in plain lists; deleted
 * posts, comments and topics stay in them with a flag (a post's comments keep pointing at it).
 * Handlers run under the ServerState lock, so nothing here synchronizes.
 *
 * <p>Shared by the circle's endpoint classes: {@code SocialState.of(state)}.
 */
public final class SocialState {
    public static final int ROLE_PATIENT = 1;
    public static final int ROLE_EXPERT = 2;

    /** Notice kinds, one per list of the personal hub. */
    public static final String FOLLOW = "follow";
    public static final String COMMENT = "comment";
    public static final String LIKE = "like";
    public static final String AT = "at";

    public static final class User {
        public int user_id;
        public int role_type;
        public String nick_name;
        public String head_url;
        public int sex;
        public String label;
        public String diabetes_type;
        public String diagnosis_time;
        /** The hub's notice switches (AiteSettingActivity / NewFriendSetActivity), 1 = on. */
        public int is_news_at = 1;
        public int is_news_comment = 1;
        public int is_news_like = 1;
        public int is_news_follow = 1;
        /** A posting ban: 1 = gagged until gag_until (epoch seconds), for gag_desc. */
        public int is_gag;
        public long gag_until;
        public String gag_desc;

        /** Seconds of ban left, 0 when free to post and comment. */
        public long gagLeft() {
            return is_gag == 1 ? Math.max(0, gag_until - now()) : 0;
        }

        public boolean is(int userId, int roleType) {
            return user_id == userId && role_type == roleType;
        }
    }

    public static final class Image {
        public String image_url;
        public String image_url_resize;

        public Image(String url, String resized) {
            image_url = url;
            image_url_resize = resized;
        }
    }

    /** An @-mention in a post: the mentioned user. */
    public static final class AtUser {
        public int user_id;
        public String nick_name;
        public int role_type_ed;
    }

    public static final class Post {
        public int news_id;
        public int user_id;
        public int role_type;
        public String news;
        public List<Image> image = new ArrayList<>();
        public List<AtUser> at_user_id = new ArrayList<>();
        public int topic_id;
        public String pro;
        public String city;
        /** Seconds. */
        public long add_time;
        public int is_top;
        public int is_essence;
        public int is_recommend;
        public boolean deleted;
    }

    /**
     * A comment on a post (parent_id 0) or a reply inside a top-level comment's thread: parent_id
     * is the thread's top comment, parent_comment_id the comment answered (0 for a top comment).
     */
    public static final class Comment {
        public int news_comment_id;
        public int news_id;
        public int comment_user_id;
        public int role_type;
        public int commented_user_id;
        public int role_type_ed;
        public String content;
        public int parent_id;
        public int parent_comment_id;
        public long add_time;
        public boolean deleted;
    }

    /** A like of a post (type 0, news_comment_id 0) or of a comment (type 1). */
    public static final class Like {
        public int like_user_id;
        public int role_type;
        public int liked_user_id;
        public int role_type_ed;
        public int type;
        public int news_id;
        public int news_comment_id;
        public long add_time;
    }

    public static final class Follow {
        public int follow_user_id;
        public int role_type;
        public int followed_user_id;
        public int role_type_ed;
        public long add_time;
    }

    public static final class Topic {
        public int topic_id;
        public String title;
        public String desc;
        public String default_image;
        public int read_num;
        public int is_recommend;
        /** 1 = discussion closed (no new posts in it). */
        public int is_limit;
        public long add_time;
        public boolean deleted;
    }

    /**
     * Something that happened to a user (to_*), done by another (from_*): a follow, a comment or
     * reply on their post or comment, a like, an @-mention. The hub counts the unread ones.
     */
    public static final class Notice {
        public String kind;
        public int to_user_id;
        public int to_role_type;
        public int from_user_id;
        public int from_role_type;
        public int news_id;
        public int news_comment_id;
        public long add_time;
        public boolean read;
    }

    /** The shape of the seed's "social" object; times there are minutes before the server starts. */
    static final class Seed {
        List<User> users = new ArrayList<>();
        List<SeedPost> posts = new ArrayList<>();
        List<SeedComment> comments = new ArrayList<>();
        List<SeedLike> likes = new ArrayList<>();
        List<SeedFollow> follows = new ArrayList<>();
        List<Topic> topics = new ArrayList<>();
        List<String> hot_keywords = new ArrayList<>();
    }

    static final class SeedPost {
        int news_id;
        int user_id;
        int role_type;
        String news;
        List<String> images = new ArrayList<>();
        List<AtUser> at = new ArrayList<>();
        int topic_id;
        String pro;
        String city;
        int minutes_ago;
        int is_top;
        int is_essence;
        int is_recommend;
    }

    static final class SeedComment {
        int news_comment_id;
        int news_id;
        int user_id;
        int role_type;
        /** 0 for a comment on the post; else the comment answered. */
        int reply_to;
        String content;
        int minutes_ago;
    }

    static final class SeedLike {
        int user_id;
        int role_type;
        int news_id;
        int news_comment_id;
        int minutes_ago;
    }

    static final class SeedFollow {
        int user_id;
        int role_type;
        int followed_user_id;
        int role_type_ed;
        int minutes_ago;
        boolean read;
    }

    private static final Map<ServerState, SocialState> BY_STATE = new WeakHashMap<>();

    public final List<User> users = new ArrayList<>();
    public final List<Post> posts = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    public final List<Like> likes = new ArrayList<>();
    public final List<Follow> follows = new ArrayList<>();
    public final List<Topic> topics = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    public final List<String> hotKeywords = new ArrayList<>();
    private int nextNewsId = 1;
    private int nextCommentId = 1;
    private int nextTopicId = 1;

    /** The circle of this server state, built from its "social" seed on first use. */
    public static SocialState of(ServerState state) {
        synchronized (BY_STATE) {
            SocialState social = BY_STATE.get(state);
            if (social == null) {
                social = new SocialState(state.section("social"), state);
                BY_STATE.put(state, social);
            }
            return social;
        }
    }

    private SocialState(JsonObject section, ServerState state) {
        Seed seed = new Gson().fromJson(section, Seed.class);
        if (seed == null) {
            seed = new Seed();
        }
        long now = now();
        for (User user : seed.users) {
            users.add(user);
        }
        // Every expert account is a circle user too (role_type 2), unless the seed lists it.
        for (Expert expert : state.experts()) {
            if (user(expert.id, ROLE_EXPERT) == null) {
                User user = new User();
                user.user_id = expert.id;
                user.role_type = ROLE_EXPERT;
                user.nick_name = expert.name;
                user.head_url = expert.head_portrait;
                user.sex = expert.sex;
                user.label = expert.positional_titles;
                users.add(user);
            }
        }
        for (Topic topic : seed.topics) {
            topics.add(topic);
            nextTopicId = Math.max(nextTopicId, topic.topic_id + 1);
        }
        for (SeedPost p : seed.posts) {
            Post post = new Post();
            post.news_id = p.news_id;
            post.user_id = p.user_id;
            post.role_type = p.role_type;
            post.news = p.news;
            for (String url : p.images) {
                post.image.add(new Image(url, url));
            }
            post.at_user_id.addAll(p.at);
            post.topic_id = p.topic_id;
            post.pro = p.pro;
            post.city = p.city;
            post.add_time = now - p.minutes_ago * 60L;
            post.is_top = p.is_top;
            post.is_essence = p.is_essence;
            post.is_recommend = p.is_recommend;
            posts.add(post);
            nextNewsId = Math.max(nextNewsId, post.news_id + 1);
            for (AtUser at : post.at_user_id) {
                notify(AT, at.user_id, at.role_type_ed, post.user_id, post.role_type, post.news_id, 0, post.add_time);
            }
        }
        int maxCommentId = 0;
        for (SeedComment c : seed.comments) {
            nextCommentId = c.news_comment_id;
            addComment(post(c.news_id), c.user_id, c.role_type, c.reply_to, c.content, now - c.minutes_ago * 60L);
            maxCommentId = Math.max(maxCommentId, c.news_comment_id);
        }
        nextCommentId = maxCommentId + 1;
        for (SeedLike l : seed.likes) {
            int before = notices.size();
            Like like = like(l.user_id, l.role_type, l.news_id, l.news_comment_id, true);
            if (like != null) {
                like.add_time = now - l.minutes_ago * 60L;
                for (int i = before; i < notices.size(); i++) {
                    notices.get(i).add_time = like.add_time;
                }
            }
        }
        for (SeedFollow f : seed.follows) {
            int before = notices.size();
            Follow follow = follow(f.user_id, f.role_type, f.followed_user_id, f.role_type_ed, true);
            if (follow != null) {
                follow.add_time = now - f.minutes_ago * 60L;
                for (int i = before; i < notices.size(); i++) {
                    notices.get(i).add_time = follow.add_time;
                    notices.get(i).read = f.read;
                }
            }
        }
        hotKeywords.addAll(seed.hot_keywords);
    }

    public static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    // ---------------------------------------------------------------- look-ups

    public User user(int userId, int roleType) {
        for (User user : users) {
            if (user.is(userId, roleType)) {
                return user;
            }
        }
        return null;
    }

    /** The user, or a refusal the app toasts. */
    public User requireUser(int userId, int roleType) {
        User user = user(userId, roleType);
        if (user == null) {
            throw new ApiException("用户不存在");
        }
        return user;
    }

    /** The circle user of the signed-in expert (role_type 2). */
    public User me(ApiRequest request) {
        Expert expert = request.requireCaller();
        return requireUser(expert.id, ROLE_EXPERT);
    }

    /** A post that is not deleted, or null. */
    public Post post(int newsId) {
        for (Post post : posts) {
            if (post.news_id == newsId && !post.deleted) {
                return post;
            }
        }
        return null;
    }

    public Comment comment(int commentId) {
        for (Comment comment : comments) {
            if (comment.news_comment_id == commentId && !comment.deleted) {
                return comment;
            }
        }
        return null;
    }

    public Topic topic(int topicId) {
        for (Topic topic : topics) {
            if (topic.topic_id == topicId) {
                return topic;
            }
        }
        return null;
    }

    /** The live posts, newest first (top posts are not lifted: the feeds decide). */
    public List<Post> livePosts() {
        List<Post> live = new ArrayList<>();
        for (Post post : posts) {
            if (!post.deleted) {
                live.add(post);
            }
        }
        live.sort((a, b) -> Long.compare(b.add_time, a.add_time) != 0 ? Long.compare(b.add_time, a.add_time)
                : Integer.compare(b.news_id, a.news_id));
        return live;
    }

    /** A post's live top-level comments, oldest first. */
    public List<Comment> topComments(int newsId) {
        List<Comment> list = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.news_id == newsId && comment.parent_id == 0 && !comment.deleted) {
                list.add(comment);
            }
        }
        return list;
    }

    /** The live replies in a top comment's thread, oldest first. */
    public List<Comment> replies(int topCommentId) {
        List<Comment> list = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.parent_id == topCommentId && topCommentId != 0 && !comment.deleted) {
                list.add(comment);
            }
        }
        return list;
    }

    /** Live comments and replies of a live post. */
    public int commentCount(int newsId) {
        int count = 0;
        for (Comment comment : comments) {
            if (comment.news_id == newsId && !comment.deleted) {
                count++;
            }
        }
        return count;
    }

    public List<Like> likesOf(int newsId, int commentId) {
        List<Like> list = new ArrayList<>();
        for (Like like : likes) {
            if (like.news_id == newsId && like.news_comment_id == commentId) {
                list.add(like);
            }
        }
        return list;
    }

    public boolean liked(User user, int newsId, int commentId) {
        for (Like like : likesOf(newsId, commentId)) {
            if (like.like_user_id == user.user_id && like.role_type == user.role_type) {
                return true;
            }
        }
        return false;
    }

    public boolean follows(int userId, int roleType, int followedId, int roleTypeEd) {
        return findFollow(userId, roleType, followedId, roleTypeEd) != null;
    }

    private Follow findFollow(int userId, int roleType, int followedId, int roleTypeEd) {
        for (Follow follow : follows) {
            if (follow.follow_user_id == userId && follow.role_type == roleType
                    && follow.followed_user_id == followedId && follow.role_type_ed == roleTypeEd) {
                return follow;
            }
        }
        return null;
    }

    /** 0 = viewer doesn't follow the user, 1 = follows, 2 = follow each other (as the app's buttons read it). */
    public int focusStatus(User viewer, int userId, int roleType) {
        if (viewer == null || !follows(viewer.user_id, viewer.role_type, userId, roleType)) {
            return 0;
        }
        return follows(userId, roleType, viewer.user_id, viewer.role_type) ? 2 : 1;
    }

    public List<Follow> following(User user) {
        List<Follow> list = new ArrayList<>();
        for (Follow follow : follows) {
            if (follow.follow_user_id == user.user_id && follow.role_type == user.role_type) {
                list.add(follow);
            }
        }
        return list;
    }

    public List<Follow> followers(User user) {
        List<Follow> list = new ArrayList<>();
        for (Follow follow : follows) {
            if (follow.followed_user_id == user.user_id && follow.role_type_ed == user.role_type) {
                list.add(follow);
            }
        }
        return list;
    }

    public List<Post> postsOf(User user) {
        List<Post> list = new ArrayList<>();
        for (Post post : livePosts()) {
            if (post.user_id == user.user_id && post.role_type == user.role_type) {
                list.add(post);
            }
        }
        return list;
    }

    /**
     * The glucose-control star ranking: patients by likes received on their live posts, then by
     * number of posts; the first ten with at least one post.
     */
    public List<User> ranking() {
        List<User> list = new ArrayList<>();
        Map<User, Integer> score = new LinkedHashMap<>();
        for (User user : users) {
            if (user.role_type != ROLE_PATIENT) {
                continue;
            }
            List<Post> own = postsOf(user);
            if (own.isEmpty()) {
                continue;
            }
            int likesReceived = 0;
            for (Post post : own) {
                likesReceived += likesOf(post.news_id, 0).size();
            }
            score.put(user, likesReceived * 1000 + own.size());
            list.add(user);
        }
        list.sort((a, b) -> Integer.compare(score.get(b), score.get(a)));
        return list.size() > 10 ? new ArrayList<>(list.subList(0, 10)) : list;
    }

    /** A user's notices of one kind, newest first, for posts/comments still there. */
    public List<Notice> noticesTo(User user, String kind) {
        List<Notice> list = new ArrayList<>();
        for (Notice notice : notices) {
            if (notice.kind.equals(kind) && notice.to_user_id == user.user_id && notice.to_role_type == user.role_type
                    && (notice.news_id == 0 || post(notice.news_id) != null)
                    && (notice.news_comment_id == 0 || comment(notice.news_comment_id) != null)) {
                list.add(notice);
            }
        }
        list.sort((a, b) -> Long.compare(b.add_time, a.add_time));
        return list;
    }

    public int unread(User user, String kind) {
        int count = 0;
        for (Notice notice : noticesTo(user, kind)) {
            if (!notice.read) {
                count++;
            }
        }
        return count;
    }

    public void markRead(User user, String kind) {
        for (Notice notice : noticesTo(user, kind)) {
            notice.read = true;
        }
    }

    // ---------------------------------------------------------------- changes

    /** Adds a post and notifies its @-mentioned users; returns it. */
    public Post addPost(User author, String text, List<Image> images, List<AtUser> ats, int topicId, String pro, String city) {
        Post post = new Post();
        post.news_id = nextNewsId++;
        post.user_id = author.user_id;
        post.role_type = author.role_type;
        post.news = text;
        post.image.addAll(images);
        post.at_user_id.addAll(ats);
        post.topic_id = topicId;
        post.pro = pro;
        post.city = city;
        post.add_time = now();
        posts.add(post);
        for (AtUser at : ats) {
            notify(AT, at.user_id, at.role_type_ed, author.user_id, author.role_type, post.news_id, 0, post.add_time);
        }
        return post;
    }

    /**
     * Comments on {@code post} (replyTo 0) or replies to comment {@code replyTo}: the reply joins the
     * thread of that comment's top comment, and is addressed to that comment's author. The one
     * addressed is notified.
     */
    public Comment addComment(Post post, int userId, int roleType, int replyTo, String content, long time) {
        if (post == null) {
            throw new ApiException("该动态已被删除");
        }
        Comment comment = new Comment();
        comment.news_comment_id = nextCommentId++;
        comment.news_id = post.news_id;
        comment.comment_user_id = userId;
        comment.role_type = roleType;
        comment.content = content;
        comment.add_time = time;
        if (replyTo == 0) {
            comment.commented_user_id = post.user_id;
            comment.role_type_ed = post.role_type;
        } else {
            Comment answered = comment(replyTo);
            if (answered == null || answered.news_id != post.news_id) {
                throw new ApiException("该评论已删除");
            }
            comment.parent_comment_id = answered.news_comment_id;
            comment.parent_id = answered.parent_id == 0 ? answered.news_comment_id : answered.parent_id;
            comment.commented_user_id = answered.comment_user_id;
            comment.role_type_ed = answered.role_type;
        }
        comments.add(comment);
        notify(COMMENT, comment.commented_user_id, comment.role_type_ed, userId, roleType, post.news_id,
                comment.news_comment_id, time);
        return comment;
    }

    /** Deletes a comment; a top comment takes its thread with it. */
    public void deleteComment(Comment comment) {
        comment.deleted = true;
        if (comment.parent_id == 0) {
            for (Comment reply : comments) {
                if (reply.parent_id == comment.news_comment_id) {
                    reply.deleted = true;
                }
            }
        }
    }

    /** Deletes a post with its comments. */
    public void deletePost(Post post) {
        post.deleted = true;
        for (Comment comment : comments) {
            if (comment.news_id == post.news_id) {
                comment.deleted = true;
            }
        }
    }

    /**
     * Likes (on) or unlikes a post (commentId 0) or a comment. Returns the like added, or null
     * when nothing was added. A like of one's own post or comment notifies no one.
     */
    public Like like(int userId, int roleType, int newsId, int commentId, boolean on) {
        Post post = post(newsId);
        if (post == null) {
            throw new ApiException("该动态已被删除");
        }
        int likedId = post.user_id;
        int likedRole = post.role_type;
        if (commentId != 0) {
            Comment comment = comment(commentId);
            if (comment == null) {
                throw new ApiException("该评论已删除");
            }
            likedId = comment.comment_user_id;
            likedRole = comment.role_type;
        }
        Like existing = null;
        for (Like like : likesOf(newsId, commentId)) {
            if (like.like_user_id == userId && like.role_type == roleType) {
                existing = like;
            }
        }
        if (!on) {
            if (existing != null) {
                likes.remove(existing);
                notices.removeIf(n -> LIKE.equals(n.kind) && n.from_user_id == userId && n.from_role_type == roleType
                        && n.news_id == newsId && n.news_comment_id == commentId);
            }
            return null;
        }
        if (existing != null) {
            return null;
        }
        Like like = new Like();
        like.like_user_id = userId;
        like.role_type = roleType;
        like.liked_user_id = likedId;
        like.role_type_ed = likedRole;
        like.type = commentId == 0 ? 0 : 1;
        like.news_id = newsId;
        like.news_comment_id = commentId;
        like.add_time = now();
        likes.add(like);
        notify(LIKE, likedId, likedRole, userId, roleType, newsId, commentId, like.add_time);
        return like;
    }

    /** Follows (on) or unfollows a user. Returns the follow added, or null when nothing was added. */
    public Follow follow(int userId, int roleType, int followedId, int roleTypeEd, boolean on) {
        if (userId == followedId && roleType == roleTypeEd) {
            throw new ApiException("不能关注自己");
        }
        Follow existing = findFollow(userId, roleType, followedId, roleTypeEd);
        if (!on) {
            if (existing != null) {
                follows.remove(existing);
                notices.removeIf(n -> FOLLOW.equals(n.kind) && n.from_user_id == userId && n.from_role_type == roleType
                        && n.to_user_id == followedId && n.to_role_type == roleTypeEd);
            }
            return null;
        }
        if (existing != null) {
            return null;
        }
        requireUser(followedId, roleTypeEd);
        Follow follow = new Follow();
        follow.follow_user_id = userId;
        follow.role_type = roleType;
        follow.followed_user_id = followedId;
        follow.role_type_ed = roleTypeEd;
        follow.add_time = now();
        follows.add(follow);
        notify(FOLLOW, followedId, roleTypeEd, userId, roleType, 0, 0, follow.add_time);
        return follow;
    }

    public Topic addTopic(String title, String desc, String image) {
        Topic topic = new Topic();
        topic.topic_id = nextTopicId++;
        topic.title = title;
        topic.desc = desc;
        topic.default_image = image;
        topic.add_time = now();
        topics.add(topic);
        return topic;
    }

    /** A notice to the user, unless it is about their own doing. */
    private void notify(String kind, int toId, int toRole, int fromId, int fromRole, int newsId, int commentId, long time) {
        if (toId == fromId && toRole == fromRole) {
            return;
        }
        Notice notice = new Notice();
        notice.kind = kind;
        notice.to_user_id = toId;
        notice.to_role_type = toRole;
        notice.from_user_id = fromId;
        notice.from_role_type = fromRole;
        notice.news_id = newsId;
        notice.news_comment_id = commentId;
        notice.add_time = time;
        notices.add(notice);
    }

    // ---------------------------------------------------------------- JSON the app reads

    /** {user_id, role_type, nick_name, head_url, sex, label, diabetes_type, diagnosis_time}. */
    public Map<String, Object> userJson(User user) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("user_id", user.user_id);
        json.put("role_type", user.role_type);
        json.put("nick_name", user.nick_name);
        json.put("head_url", user.head_url);
        json.put("sex", user.sex);
        json.put("label", user.label == null ? "" : user.label);
        json.put("diabetes_type", user.diabetes_type == null ? "" : user.diabetes_type);
        json.put("diagnosis_time", user.diagnosis_time == null ? "" : user.diagnosis_time);
        return json;
    }

    /** A user row as seen by {@code viewer}: userJson plus is_self, focus_status and its text. */
    public Map<String, Object> userJson(User user, User viewer) {
        Map<String, Object> json = userJson(user);
        int focus = focusStatus(viewer, user.user_id, user.role_type);
        json.put("is_self", viewer != null && user.is(viewer.user_id, viewer.role_type) ? 1 : 0);
        json.put("focus_status", focus);
        json.put("focus_status_desc", focus == 0 ? "关注" : focus == 1 ? "已关注" : "互相关注");
        return json;
    }

    /** A post as the feeds and the detail read it (ConversationBean.ResultBean + focus_status), for {@code viewer}. */
    public Map<String, Object> postJson(Post post, User viewer) {
        User author = user(post.user_id, post.role_type);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("news_id", post.news_id);
        if (author != null) {
            json.putAll(userJson(author, viewer));
        } else {
            json.put("user_id", post.user_id);
            json.put("role_type", post.role_type);
        }
        json.put("pro", post.pro == null ? "" : post.pro);
        json.put("city", post.city == null ? "" : post.city);
        json.put("add_time", post.add_time);
        json.put("news", post.news);
        json.put("image", post.image);
        json.put("at_user_id", post.at_user_id);
        Topic topic = post.topic_id == 0 ? null : topic(post.topic_id);
        json.put("topic_id", topic == null ? 0 : topic.topic_id);
        json.put("topic", topic == null ? "" : topic.title);
        json.put("topic_delete_status", topic != null && topic.deleted ? 1 : 0);
        json.put("comment_count", commentCount(post.news_id));
        json.put("like_count", likesOf(post.news_id, 0).size());
        json.put("like_status", viewer != null && liked(viewer, post.news_id, 0) ? 1 : 0);
        json.put("is_essence", post.is_essence);
        json.put("is_recommend", post.is_recommend);
        json.put("is_top", post.is_top);
        return json;
    }

    /** A comment or reply with its author's and addressee's names (ListCommentBean / MoreReplyBean rows). */
    public Map<String, Object> commentJson(Comment comment, User viewer) {
        Map<String, Object> json = new LinkedHashMap<>();
        User author = user(comment.comment_user_id, comment.role_type);
        User addressee = user(comment.commented_user_id, comment.role_type_ed);
        if (author != null) {
            json.putAll(userJson(author));
        }
        json.put("news_comment_id", comment.news_comment_id);
        json.put("news_id", comment.news_id);
        json.put("comment_user_id", comment.comment_user_id);
        json.put("role_type", comment.role_type);
        json.put("commented_user_id", comment.commented_user_id);
        json.put("role_type_ed", comment.role_type_ed);
        json.put("comment_nick", author == null ? "" : author.nick_name);
        json.put("commented_nick", addressee == null ? "" : addressee.nick_name);
        json.put("content", comment.content);
        json.put("parent_id", comment.parent_id);
        json.put("parent_comment_id", comment.parent_comment_id);
        json.put("add_time", comment.add_time);
        json.put("like_count", likesOf(comment.news_id, comment.news_comment_id).size());
        json.put("like_status", viewer != null && liked(viewer, comment.news_id, comment.news_comment_id) ? 1 : 0);
        json.put("is_self", viewer != null && comment.comment_user_id == viewer.user_id
                && comment.role_type == viewer.role_type ? 1 : 0);
        return json;
    }

    /** Unmodifiable views, for tests. */
    public List<Post> postsView() {
        return Collections.unmodifiableList(posts);
    }
}
