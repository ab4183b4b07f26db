/*
 * Clickable span drawn over an @-mentioned nickname in a conversation row's text.
 * ConversationAdapter2.buildAtSpannable creates one for each match, passing the adapter for its
 * context and the mentioned user's bean. Tapping the span opens HomepageActivity for that user.
 * When drawn, the nickname takes the span's text color and has no underline.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.text.TextPaint;
import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.ConversationBean;
import com.telnolio.glycuresisserviceclient.custom.AtUserSpan;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

class AtUserSpan3 extends AtUserSpan {
    final ConversationAdapter2 adapter;
    final ConversationBean.ResultBean.AtUserIdBean bean;

    AtUserSpan3(ConversationAdapter2 adapter, int foregroundcolor, int backgroundcolor, int pressedcolor, ConversationBean.ResultBean.AtUserIdBean bean) {
        super(foregroundcolor, backgroundcolor, pressedcolor);
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View widget) {
        // The user_id and role_type extras come from the mentioned user's bean, not from the
        // conversation's author.
        Intent intent = new Intent(adapter.context, HomepageActivity.class);
        intent.putExtra("user_id", bean.getUser_id());
        intent.putExtra("role_type", bean.getRole_type_ed());
        LogUtil.debug("----" + bean.getUser_id());
        adapter.context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(textColor);
        // The pressed background color is used only while isPressed is set. Otherwise the
        // background is the transparent resource, so an untouched mention has no highlight.
        ds.bgColor = isPressed ? pressedBackgroundColor : adapter.context.getResources().getColor(R.color.transparent);
        ds.setUnderlineText(false);
    }
}
