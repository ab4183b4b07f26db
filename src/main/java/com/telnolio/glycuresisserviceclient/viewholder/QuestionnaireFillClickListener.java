/*
 * Handles the send button on a questionnaire row. On click it serializes the row's bean to JSON
 * with JsonUtil. It then posts the JSON on the default EventBus as a FirstEvent tagged
 * "questionnaire", for whichever subscriber handles FirstEvent.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.view.View;

import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.bean.QuestionnaireListBean;
import com.telnolio.glycuresisserviceclient.util.JsonUtil;

class QuestionnaireFillClickListener implements View.OnClickListener {
    final QuestionnaireViewHolder holder;
    final QuestionnaireListBean.ResultBean bean;

    QuestionnaireFillClickListener(QuestionnaireViewHolder holder, QuestionnaireListBean.ResultBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        bean.toString();
        // The JSON is built at click time, so it reflects the bean's fields when tapped.
        org.greenrobot.eventbus.EventBus.getDefault().post(new FirstEvent("questionnaire", JsonUtil.toJson2(bean)));
    }
}
