/*
 * Defines a clickable text span for one at-mentioned user inside a search result post. Clicking it
 * sends a logged-out user to LoginActivity; otherwise it opens HomepageActivity for the mentioned
 * user. Drawing reuses the colors passed to the AtUserSpan constructor, and the host adapter's
 * context supplies the transparent color and starts the activities.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.text.TextPaint;
import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.SearchFriendBean;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.custom.AtUserSpan;
import com.telnolio.glycuresisserviceclient.ui.account.LoginActivity;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;

class AtUserSpan2 extends AtUserSpan {
    final SearchDynamicAdapter outer;
    final SearchFriendBean.ResultBean.AtUserIdBean atUserId;
    final SearchFriendBean.ResultBean bean;

    AtUserSpan2(SearchDynamicAdapter outer, int c, int c_press, int c_bg, SearchFriendBean.ResultBean.AtUserIdBean atUserId, SearchFriendBean.ResultBean bean) {
        super(c, c_press, c_bg);
        this.outer = outer;
        this.atUserId = atUserId;
        this.bean = bean;
    }

    /**
     * The user_id and role_type extras come from the mention bean; role_type is read through
     * getRole_type_ed.
     */
    @Override
    public void onClick(View widget) {
        if (Worker.getInstance().isLogout()){
            outer.context.startActivity(new Intent(outer.context, LoginActivity.class));
        }else{
            Intent intent = new Intent(outer.context,HomepageActivity.class);
            intent.putExtra("user_id",atUserId.getUser_id());
            intent.putExtra("role_type",atUserId.getRole_type_ed());
            outer.context.startActivity(intent);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Runs after the superclass, so the color, background and underline set below are the ones
        // that apply.
        super.updateDrawState(ds);
        ds.setColor(textColor);
        // The background shows only while the span is pressed; otherwise it takes the transparent
        // color resource.
        ds.bgColor = isPressed ? pressedBackgroundColor : outer.context.getResources().getColor(R.color.transparent);
        ds.setUnderlineText(false);
    }
}
