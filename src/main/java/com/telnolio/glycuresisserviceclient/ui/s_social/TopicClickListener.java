/*
 * Topic label handler on the post detail screen. A topic_delete_status of 1 opens
 * TopicNoneActivity with no extras; any other value, for example 0, opens TopicDetailActivity with
 * topic_id and that status as extras.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.CommentDetailBean;

class TopicClickListener implements View.OnClickListener {
	final CommentDetialActivity activity;
	final CommentDetailBean bean;

	TopicClickListener(CommentDetialActivity commentDetialActivity, CommentDetailBean commentDetailBean) {
		activity = commentDetialActivity;
		bean = commentDetailBean;
	}

	@Override
	public void onClick(View v) {
		if (bean.getResult().getTopic_delete_status() == 1) {
			Intent intent = new Intent(activity.context, TopicNoneActivity.class);
			activity.startActivity(intent);
		}else{
			Intent intent = new Intent(activity.context, TopicDetailActivity.class);
			intent.putExtra("topic_id", bean.getResult().getTopic_id());
			intent.putExtra("topic_delete_status", bean.getResult().getTopic_delete_status());
			activity.startActivity(intent);
		}
	}
}
