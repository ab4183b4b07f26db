package com.telnolio.glycuresisserviceclient.bean;

/**
 * 我评论过的（/friend/Newsattindex/comment_lists）：返回与“评论我的”同形，字段和内部类都是 CommentMeBean 的。
 */
public class CommentListBean extends CommentMeBean {
}
