/*
 * Click span for an @-mentioned user inside a conversation item's text. A tap opens LoginActivity
 * when Worker reports logged out; otherwise it opens HomepageActivity with the mentioned user's
 * role and id as extras. Drawing uses the span's text colour, shows a background only while
 * pressed, and never underlines.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Intent;
import android.text.TextPaint;
import android.view.View;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.ConversationBean;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.custom.AtUserSpan;
import com.telnolio.glycuresisserviceclient.ui.account.LoginActivity;
import com.telnolio.glycuresisserviceclient.ui.s_social.HomepageActivity;
import com.telnolio.glycuresisserviceclient.util.LogUtil;

class AtUserClickSpan extends AtUserSpan {

    /**
     * Adapter whose context starts both activities and supplies the transparent colour used when
     * not pressed.
     */
    final ConversationAdapter owner;

    final ConversationBean.ResultBean bean;

    final ConversationBean.ResultBean.AtUserIdBean atUser;

    AtUserClickSpan(ConversationAdapter owner, int color, int bgColor, int type, ConversationBean.ResultBean bean, ConversationBean.ResultBean.AtUserIdBean atUser) {
        super(color, bgColor, type);
        this.owner = owner;
        this.bean = bean;
        this.atUser = atUser;
    }

    @Override
    public void onClick(View widget) {
        if (Worker.getInstance().isLogout()) {
            owner.context.startActivity(new Intent(owner.context, LoginActivity.class));
        } else {
            Intent intent = new Intent(owner.context, HomepageActivity.class);
            // role_type comes from the mention's getRole_type_ed, not from the row's own role, so
            // the homepage opens for the mentioned user's role.
            intent.putExtra("role_type",atUser.getRole_type_ed());
            intent.putExtra("user_id",atUser.getUser_id());
            LogUtil.info("----"+atUser.getUser_id());
            owner.context.startActivity(intent);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super runs first, so the colour, background and underline set below replace whatever the
        // base span set.
        super.updateDrawState(ds);
        ds.setColor(textColor);
        // 按下时显示背景色,否则透明
        ds.bgColor = isPressed ? pressedBackgroundColor : owner.context.getResources().getColor(R.color.transparent);
        ds.setUnderlineText(false);
    }
}
