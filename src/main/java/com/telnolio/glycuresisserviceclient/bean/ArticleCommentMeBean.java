package com.telnolio.glycuresisserviceclient.bean;

/**
 * 评论我的（文章评论）：返回与“我的文章评论”同形，字段和内部类都是 ArticleMyCommentBean 的。
 */
public class ArticleCommentMeBean extends ArticleMyCommentBean {
}
