package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.util.Log;

import com.google.gson.Gson;
import com.telnolio.glycuresisserviceclient.bean.MoreReplyBean;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Turns a reply JSON string into ReplyActivity state on the UI thread. The parsed MoreReplyBean is
 * stored on the activity. On a refresh the reply list is cleared first. Replies whose
 * news_comment_id equals the activity's newsCommentId are copied to the front of the list, and the
 * remaining replies are appended after them. The adapter and the head comment are then refreshed
 * and the spinner is stopped.
 */
class ReplyResultUpdater implements Runnable {
    final ReplyRequestCallback owner;
    final String json;

    ReplyResultUpdater(ReplyRequestCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        Gson gson = new Gson();
        // A fresh token gives Gson the full MoreReplyBean type to deserialize into.
        Type type = new MoreReplyTypeToken(this).getType();
        // The parsed bean is kept on the activity so that bindHeadComment below receives this same
        // object.
        owner.activity.moreReplyBean = gson.fromJson(json, type);
        List<MoreReplyBean.ResultBean> list = owner.activity.moreReplyBean.getResult();
        // Without a refresh, the new page is added to the replies already shown.
        if (owner.refresh) owner.activity.replies.clear();
        // Replies to the current comment are copied to the top of the list
        for (int i = 0; i < list.size(); i++) {
            MoreReplyBean.ResultBean bean = list.get(i);
            int news_comment_id = bean.getNews_comment_id();
            if (owner.activity.newsCommentId == news_comment_id) {
                // The copy carries over only the setters called below. Any other field of the bean
                // stays at its default value.
                MoreReplyBean.ResultBean bean1 = new MoreReplyBean.ResultBean();
                bean1.setAdd_time(bean.getAdd_time());
                bean1.setComment_nick(bean.getComment_nick());
                bean1.setComment_user_id(bean.getComment_user_id());
                bean1.setCommented_nick(bean.getCommented_nick());
                bean1.setContent(bean.getContent());
                bean1.setIs_self(bean.getIs_self());
                bean1.setNews_comment_id(bean.getNews_comment_id());
                bean1.setNews_id(bean.getNews_id());
                bean1.setLike_count(bean.getLike_count());
                bean1.setRole_type(bean.getRole_type());
                bean1.setRole_type_ed(bean.getRole_type_ed());
                bean1.setCommented_user_id(bean.getCommented_user_id());
                // Each match is inserted at index 0, so matches end up in reverse response order.
                // For example, matches A then B give [B, A, ...].
                owner.activity.replies.add(0, bean1);
                // Removing the match keeps it from being added again by addAll below. The i--
                // makes the loop test the element that moved into this slot.
                list.remove(i);
                i--;
            }
        }
        // Replies that did not match keep their response order after the front-inserted ones.
        owner.activity.replies.addAll(list);
        Log.d("", "reply: " + json);
        owner.activity.replyAdapter.notifyDataSetChanged();
        owner.activity.bindHeadComment(owner.activity.moreReplyBean);
        if (owner.activity.refreshLayout != null)
            owner.activity.refreshLayout.setRefreshing(false);
    }
}
