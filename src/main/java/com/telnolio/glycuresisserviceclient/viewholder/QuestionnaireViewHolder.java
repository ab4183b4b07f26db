/*
 * Binds one questionnaire list row: its name, a fill-status text and color, and an image loaded
 * with Glide. Each bind attaches two listeners that reach back into this holder. The send button
 * posts the questionnaire through QuestionnaireFillClickListener, and tapping the row opens it
 * through QuestionnaireItemClickListener using userId and context. The adapter library calls
 * setData, which casts and forwards to bindResult.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.QuestionnaireListBean;

public class QuestionnaireViewHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder {
    ImageView imageView;
    TextView typeView;
    TextView fillInView;
    Button sendButton;
    /**
     * Fixed at construction and read by QuestionnaireItemClickListener. It is package-private for
     * that reason, as is context.
     */
    int userId;
    Context context;
    LinearLayout itemLayout;

    @Override
    public void setData(Object o) {
        bindResult((QuestionnaireListBean.ResultBean) o);
    }

    public QuestionnaireViewHolder(ViewGroup parent, Context context, int user_id) {
        super(parent, R.layout.item_question);
        this.userId = user_id;
        imageView = (ImageView) $(R.id.image);
        typeView = (TextView) $(R.id.text_type);
        fillInView = (TextView) $(R.id.fill_in);
        sendButton = (Button) $(R.id.send);
        this.context = context;
        itemLayout = (LinearLayout) $(R.id.rl_item);
    }

    public void bindResult(final QuestionnaireListBean.ResultBean bean) {
        String Type = bean.getName();
        String image_url = bean.getImage_url();
        int status = bean.getStatus();
        typeView.setText("" + Type);
        // Status 0 shows the unfilled text in one color, and any other status shows the filled
        // text in another. Both text and color are set in each branch because rows are recycled.
        if (status == 0) {
            fillInView.setText("未填");
            fillInView.setTextColor(Color.parseColor("#626262"));
        } else {
            fillInView.setText("已填");
            fillInView.setTextColor(Color.parseColor("#05d380"));
        }
        // The same form-list icon is used as the placeholder while loading and as the error image.
        com.bumptech.glide.Glide.with(this.context).load(image_url).placeholder(R.mipmap.chat_ic_form_list2x).error(R.mipmap.chat_ic_form_list2x).into(imageView);
        // New listeners are created on each bind so that they capture the current bean. A recycled
        // holder therefore never posts or opens the item it showed before.
        sendButton.setOnClickListener(new QuestionnaireFillClickListener(this, bean));
        itemLayout.setOnClickListener(new QuestionnaireItemClickListener(this, bean));
    }

}
