/*
 * Handles a tap on a questionnaire row by opening QuestionnaireNameActivity. It passes the
 * questionnaire's rs_id and name, plus the user id the holder was created with.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Intent;
import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.QuestionnaireListBean;
import com.telnolio.glycuresisserviceclient.ui.main.QuestionnaireNameActivity;

class QuestionnaireItemClickListener implements View.OnClickListener {
    final QuestionnaireViewHolder holder;
    final QuestionnaireListBean.ResultBean bean;

    QuestionnaireItemClickListener(QuestionnaireViewHolder holder, QuestionnaireListBean.ResultBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The user id comes from the holder's constructor, not from the bean. Every row bound by
        // the same holder therefore passes the same user id.
        holder.context.startActivity(new Intent(holder.context, QuestionnaireNameActivity.class)
                .putExtra("rs_id", bean.getRs_id())
                .putExtra("user_id", holder.userId)
                .putExtra("name", bean.getName()));
    }
}
