// Test server standing in for the app's backend: the candy circle's personal hub (counts and
// unread notices), the follow lists and the notice lists (@me, comments on me, my comments, likes
// on me, my likes), on the circle state of SocialState.
package com.telnolio.glycuresisserviceclient.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The signed-in expert is the circle user (caller id, role_type 2). Lists page by page_num and
 * page_size, newest first. Opening a notice list (its first page) marks that kind read, so the
 * hub's count of it drops to 0. A kind whose switch (User.is_news_*, set through attr_set in
 * MineEndpoints) is off is not counted on the hub.
 * <ul>
 * <li>POST /friend/Newsattindex/info_index -> {user_info, follow, followed, news, new_followed,
 * commented, liked, ated}</li>
 * <li>POST follow_lists / followed_lists / new_followed_lists (the caller's; the new ones are
 * those unread at the visit),
 * other_follow_lists {follow_user_id, role_type} / other_followed_lists {followed_user_id,
 * role_type_ed} -> AttentionBean rows</li>
 * <li>ated_lists, commented_lists (GET), comment_lists, liked_lists, like_lists -> the notice
 * rows</li>
 * </ul>
 */
final class SocialNoticeEndpoints {
    private static final String BASE = "/friend/Newsattindex/";

    private final ServerState state;
    /** Per expert: the new followers of their latest visit (new_followed_lists page 1). */
    private final Map<Integer, List<SocialState.Follow>> newFollowers = new HashMap<>();

    SocialNoticeEndpoints(ServerState state) {
        this.state = state;
    }

    void register(TestServer server) {
        server.route("GET,POST", BASE + "info_index", this::infoIndex);
        server.route("GET,POST", BASE + "follow_lists", this::followLists);
        server.route("GET,POST", BASE + "other_follow_lists", this::otherFollowLists);
        server.route("GET,POST", BASE + "followed_lists", this::followedLists);
        server.route("GET,POST", BASE + "other_followed_lists", this::otherFollowedLists);
        server.route("GET,POST", BASE + "new_followed_lists", this::newFollowedLists);
        server.route("GET,POST", BASE + "ated_lists", this::atedLists);
        server.route("GET,POST", BASE + "commented_lists", this::commentedLists);
        server.route("GET,POST", BASE + "comment_lists", this::commentLists);
        server.route("GET,POST", BASE + "liked_lists", this::likedLists);
        server.route("GET,POST", BASE + "like_lists", this::likeLists);
    }

    private SocialState social() {
        return SocialState.of(state);
    }

    // ---------------------------------------------------------------- the hub

    private Reply infoIndex(ApiRequest request) {
        SocialState social = social();
        SocialState.User me = social.me(request);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("user_info", social.userJson(me));
        result.put("follow", social.following(me).size());
        result.put("followed", social.followers(me).size());
        result.put("news", social.postsOf(me).size());
        result.put("new_followed", me.is_news_follow == 1 ? social.unread(me, SocialState.FOLLOW) : 0);
        result.put("commented", me.is_news_comment == 1 ? social.unread(me, SocialState.COMMENT) : 0);
        result.put("liked", me.is_news_like == 1 ? social.unread(me, SocialState.LIKE) : 0);
        result.put("ated", me.is_news_at == 1 ? social.unread(me, SocialState.AT) : 0);
        return Envelope.ok(result);
    }

    // ---------------------------------------------------------------- follows

    /** The caller's follows: is_follow_tog 1 when the followed user follows back. */
    private Reply followLists(ApiRequest request) {
        SocialState social = social();
        SocialState.User me = social.me(request);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (SocialState.Follow follow : newestFirst(social.following(me))) {
            SocialState.User user = social.user(follow.followed_user_id, follow.role_type_ed);
            if (user != null) {
                rows.add(followRow(follow, user, me,
                        social.follows(user.user_id, user.role_type, me.user_id, me.role_type) ? 1 : 0));
            }
        }
        // The @-picker (SelectReminderActivity) asks page_num=0, page_size=0: the whole list.
        if (request.intParam("page_size", 20) == 0) return Envelope.ok(rows);
        return Envelope.page(rows, request);
    }

    /** The caller's followers: is_follow_tog 1 when the caller follows back. */
    private Reply followedLists(ApiRequest request) {
        SocialState social = social();
        SocialState.User me = social.me(request);
        return Envelope.page(followerRows(social, me, newestFirst(social.followers(me))), request);
    }

    /**
     * The caller's new followers: the follow notices unread when the first page is asked for,
     * newest first; that first page reads them, and later pages page over the same ones.
     */
    private Reply newFollowedLists(ApiRequest request) {
        SocialState social = social();
        SocialState.User me = social.me(request);
        List<SocialState.Follow> fresh = newFollowers.get(me.user_id);
        if (request.intParam("page_num", 1) <= 1 || fresh == null) {
            fresh = new ArrayList<>();
            newFollowers.put(me.user_id, fresh);
            for (SocialState.Notice notice : social.noticesTo(me, SocialState.FOLLOW)) {
                for (SocialState.Follow follow : social.followers(me)) {
                    if (!notice.read && follow.follow_user_id == notice.from_user_id && follow.role_type == notice.from_role_type) {
                        fresh.add(follow);
                    }
                }
            }
            social.markRead(me, SocialState.FOLLOW);
        }
        return Envelope.page(followerRows(social, me, fresh), request);
    }

    /** Another user's follows, as the caller sees them: is_follow_tog = the caller's focus status. */
    private Reply otherFollowLists(ApiRequest request) {
        SocialState social = social();
        SocialState.User me = social.me(request);
        SocialState.User owner = social.requireUser(request.intParam("follow_user_id", 0),
                request.intParam("role_type", SocialState.ROLE_PATIENT));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (SocialState.Follow follow : newestFirst(social.following(owner))) {
            SocialState.User user = social.user(follow.followed_user_id, follow.role_type_ed);
            if (user != null) {
                rows.add(followRow(follow, user, me, social.focusStatus(me, user.user_id, user.role_type)));
            }
        }
        return Envelope.page(rows, request);
    }

    private Reply otherFollowedLists(ApiRequest request) {
        SocialState social = social();
        SocialState.User me = social.me(request);
        SocialState.User owner = social.requireUser(request.intParam("followed_user_id", 0),
                request.intParam("role_type_ed", SocialState.ROLE_PATIENT));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (SocialState.Follow follow : newestFirst(social.followers(owner))) {
            SocialState.User user = social.user(follow.follow_user_id, follow.role_type);
            if (user != null) {
                rows.add(followRow(follow, user, me, social.focusStatus(me, user.user_id, user.role_type)));
            }
        }
        return Envelope.page(rows, request);
    }

    private List<Map<String, Object>> followerRows(SocialState social, SocialState.User me, List<SocialState.Follow> follows) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (SocialState.Follow follow : follows) {
            SocialState.User user = social.user(follow.follow_user_id, follow.role_type);
            if (user != null) {
                rows.add(followRow(follow, user, me,
                        social.follows(me.user_id, me.role_type, user.user_id, user.role_type) ? 1 : 0));
            }
        }
        return rows;
    }

    /** An AttentionBean row: the follow, and the other user (user_id) with their profile. */
    private Map<String, Object> followRow(SocialState.Follow follow, SocialState.User user, SocialState.User viewer, int followTog) {
        Map<String, Object> row = social().userJson(user);
        row.put("user_id", user.user_id);
        row.put("follow_user_id", follow.follow_user_id);
        row.put("role_type", follow.role_type);
        row.put("followed_user_id", follow.followed_user_id);
        row.put("role_type_ed", follow.role_type_ed);
        row.put("is_self", user.is(viewer.user_id, viewer.role_type) ? 1 : 0);
        row.put("is_follow_tog", followTog);
        row.put("add_time", follow.add_time);
        return row;
    }

    private static List<SocialState.Follow> newestFirst(List<SocialState.Follow> follows) {
        List<SocialState.Follow> sorted = new ArrayList<>(follows);
        Collections.reverse(sorted); // the newest made first, which the stable sort keeps within one second
        sorted.sort((a, b) -> Long.compare(b.add_time, a.add_time));
        return sorted;
    }

    // ---------------------------------------------------------------- notices

    /** The posts that @-mention the caller (AtMeBean rows: the poster and news_info). */
    private Reply atedLists(ApiRequest request) {
        SocialState social = social();
        SocialState.User me = social.me(request);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (SocialState.Notice notice : social.noticesTo(me, SocialState.AT)) {
            SocialState.Post post = social.post(notice.news_id);
            SocialState.User poster = social.user(post.user_id, post.role_type);
            if (poster == null) {
                continue;
            }
            Map<String, Object> row = social.userJson(poster);
            row.put("add_time", post.add_time);
            row.put("at_user_id", poster.user_id);
            row.put("news_id", post.news_id);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("news", post.news);
            info.put("comment_count", social.commentCount(post.news_id));
            info.put("like_count", social.likesOf(post.news_id, 0).size());
            info.put("is_like", social.liked(me, post.news_id, 0) ? 1 : 0);
            info.put("image", post.image);
            info.put("at_json", post.at_user_id);
            row.put("news_info", info);
            rows.add(row);
        }
        Reply reply = Envelope.page(rows, request);
        markReadOnFirstPage(social, me, SocialState.AT, request);
        return reply;
    }

    /** Comments and replies addressed to the caller (CommentMeBean rows). */
    private Reply commentedLists(ApiRequest request) {
        SocialState social = social();
        SocialState.User me = social.me(request);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (SocialState.Notice notice : social.noticesTo(me, SocialState.COMMENT)) {
            rows.add(commentRow(social, social.comment(notice.news_comment_id)));
        }
        Reply reply = Envelope.page(rows, request);
        markReadOnFirstPage(social, me, SocialState.COMMENT, request);
        return reply;
    }

    /** The caller's own live comments and replies, newest first (CommentListBean rows). */
    private Reply commentLists(ApiRequest request) {
        SocialState social = social();
        SocialState.User me = social.me(request);
        List<SocialState.Comment> mine = new ArrayList<>();
        for (SocialState.Comment comment : social.comments) {
            if (!comment.deleted && comment.comment_user_id == me.user_id && comment.role_type == me.role_type
                    && social.post(comment.news_id) != null) {
                mine.add(comment);
            }
        }
        mine.sort((a, b) -> Long.compare(b.add_time, a.add_time) != 0 ? Long.compare(b.add_time, a.add_time)
                : Integer.compare(b.news_comment_id, a.news_comment_id));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (SocialState.Comment comment : mine) {
            rows.add(commentRow(social, comment));
        }
        return Envelope.page(rows, request);
    }

    /** Likes of the caller's posts and comments (MyLikesBean rows: the liker). */
    private Reply likedLists(ApiRequest request) {
        SocialState social = social();
        SocialState.User me = social.me(request);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (SocialState.Notice notice : social.noticesTo(me, SocialState.LIKE)) {
            for (SocialState.Like like : social.likesOf(notice.news_id, notice.news_comment_id)) {
                if (like.like_user_id == notice.from_user_id && like.role_type == notice.from_role_type) {
                    rows.add(likeRow(social, like));
                }
            }
        }
        Reply reply = Envelope.page(rows, request);
        markReadOnFirstPage(social, me, SocialState.LIKE, request);
        return reply;
    }

    /** The caller's own likes of live posts and comments, newest first. */
    private Reply likeLists(ApiRequest request) {
        SocialState social = social();
        SocialState.User me = social.me(request);
        List<SocialState.Like> mine = new ArrayList<>();
        for (SocialState.Like like : social.likes) {
            if (like.like_user_id == me.user_id && like.role_type == me.role_type && social.post(like.news_id) != null
                    && (like.news_comment_id == 0 || social.comment(like.news_comment_id) != null)) {
                mine.add(like);
            }
        }
        Collections.reverse(mine); // the newest made first, which the stable sort keeps within one second
        mine.sort((a, b) -> Long.compare(b.add_time, a.add_time));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (SocialState.Like like : mine) {
            rows.add(likeRow(social, like));
        }
        return Envelope.page(rows, request);
    }

    private void markReadOnFirstPage(SocialState social, SocialState.User me, String kind, ApiRequest request) {
        if (request.intParam("page_num", 1) <= 1) {
            social.markRead(me, kind);
        }
    }

    /**
     * A CommentMeBean row: the comment, its author and addressee, the post (news_info with its
     * author) and, for a reply, the comment it answers (before_comment; status 2 once deleted).
     */
    private Map<String, Object> commentRow(SocialState social, SocialState.Comment comment) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("news_comment_id", comment.news_comment_id);
        row.put("news_id", comment.news_id);
        row.put("comment_user_id", comment.comment_user_id);
        row.put("role_type", comment.role_type);
        row.put("commented_user_id", comment.commented_user_id);
        row.put("role_type_ed", comment.role_type_ed);
        row.put("content", comment.content);
        row.put("add_time", comment.add_time);
        row.put("parent_id", comment.parent_id);
        row.put("parent_comment_id", comment.parent_comment_id);
        row.put("comment_user_info", userInfo(social, comment.comment_user_id, comment.role_type));
        row.put("commented_user_info", userInfo(social, comment.commented_user_id, comment.role_type_ed));
        row.put("news_info", newsInfo(social, social.post(comment.news_id)));
        if (comment.parent_id != 0) {
            SocialState.Comment answered = anyComment(social, comment.parent_comment_id);
            Map<String, Object> before = new LinkedHashMap<>();
            boolean gone = answered == null || answered.deleted;
            before.put("before_comment_status", gone ? 2 : 1);
            row.put("parent_comment_status", gone ? 2 : 1);
            if (answered != null) {
                before.put("news_comment_id", answered.news_comment_id);
                before.put("parent_comment_id", answered.parent_comment_id);
                before.put("parent_id", answered.parent_id);
                before.put("role_type", answered.role_type);
                before.put("role_type_ed", answered.role_type_ed);
                before.put("content", answered.content);
                if (!gone) {
                    before.put("comment_user_info", userInfo(social, answered.comment_user_id, answered.role_type));
                    before.put("commented_user_info", userInfo(social, answered.commented_user_id, answered.role_type_ed));
                }
            }
            row.put("before_comment", before);
        }
        return row;
    }

    /** A MyLikesBean row: the liker, the liked comment (comment_info, content "" for a post) and the post. */
    private Map<String, Object> likeRow(SocialState social, SocialState.Like like) {
        Map<String, Object> row = new LinkedHashMap<>();
        SocialState.User liker = social.user(like.like_user_id, like.role_type);
        row.put("add_time", like.add_time);
        row.put("type", like.type);
        row.put("like_user_id", like.like_user_id);
        row.put("role_type", like.role_type);
        row.put("news_id", like.news_id);
        row.put("news_comment_id", like.news_comment_id);
        row.put("nick_name", liker == null ? "" : liker.nick_name);
        row.put("head_url", liker == null ? "" : liker.head_url);
        row.put("label", liker == null || liker.label == null ? "" : liker.label);
        Map<String, Object> commentInfo = new LinkedHashMap<>();
        SocialState.Comment comment = like.news_comment_id == 0 ? null : social.comment(like.news_comment_id);
        commentInfo.put("news_id", like.news_id);
        commentInfo.put("content", comment == null ? "" : comment.content);
        if (comment != null) {
            SocialState.User author = social.user(comment.comment_user_id, comment.role_type);
            Map<String, Object> authorInfo = new LinkedHashMap<>();
            authorInfo.put("id", comment.comment_user_id);
            authorInfo.put("nick_name", author == null ? "" : author.nick_name);
            commentInfo.put("role_type", comment.role_type);
            commentInfo.put("comment_user_info", authorInfo);
        }
        row.put("comment_info", commentInfo);
        row.put("news_info", newsInfo(social, social.post(like.news_id)));
        return row;
    }

    /** {news, user_id, role_type, user_info (null once the post is gone), at_json, image}. */
    private Map<String, Object> newsInfo(SocialState social, SocialState.Post post) {
        Map<String, Object> info = new LinkedHashMap<>();
        if (post == null) {
            info.put("news", "");
            return info;
        }
        info.put("news", post.news);
        info.put("user_id", post.user_id);
        info.put("role_type", post.role_type);
        info.put("user_info", userInfo(social, post.user_id, post.role_type));
        info.put("at_json", post.at_user_id);
        info.put("image", post.image);
        return info;
    }

    private Map<String, Object> userInfo(SocialState social, int userId, int roleType) {
        SocialState.User user = social.user(userId, roleType);
        return user == null ? null : social.userJson(user);
    }

    /** A comment by id, deleted or not. */
    private static SocialState.Comment anyComment(SocialState social, int commentId) {
        for (SocialState.Comment comment : social.comments) {
            if (comment.news_comment_id == commentId) {
                return comment;
            }
        }
        return null;
    }
}
