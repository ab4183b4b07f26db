/*
 * Makes a mentioned user's name in a comment clickable: a click opens HomepageActivity for that
 * user, and the name is drawn in the tab green color with no underline.
 */
package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.CommentDetailBean;

import java.util.List;

class AtUserSpan extends ClickableSpan {
	final CommentDetialActivity activity;
	/**
	 * Raw list whose entries are cast to CommentDetailBean.ResultBean.AtUserIdBean on click;
	 * position picks the entry this span stands for, and it is fixed when the span is built.
	 */
	final List atUsers;
	final int position;

	AtUserSpan(CommentDetialActivity commentDetialActivity, List list, int index) {
		activity = commentDetialActivity;
		atUsers = list;
		position = index;
	}

	@Override
	public void onClick(View widget) {
		Intent intent = new Intent(activity.context, HomepageActivity.class);
		intent.putExtra("user_id", ((CommentDetailBean.ResultBean.AtUserIdBean) atUsers.get(position)).getUser_id());
		intent.putExtra("role_type", ((CommentDetailBean.ResultBean.AtUserIdBean) atUsers.get(position)).getRole_type_ed());
		activity.context.startActivity(intent);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setColor(activity.context.getResources().getColor(R.color.green_tab));
		// Clears the underline that the base span draws.
		ds.setUnderlineText(false);
	}
}
