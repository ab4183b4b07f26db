/*
 * Binds one questionnaire question: a zero-padded number, the title with a red asterisk when an
 * answer is required, and an EditText prefilled from the first option's value. The adapter calls
 * bindQuestion with the question data and its position. The option list and the position are then
 * kept on the holder.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.QuestionnaireAdapter;
import com.telnolio.glycuresisserviceclient.bean.QuestionnaireNameListBean;

import java.util.List;

public class QuestionnaireOptionViewHolder extends RecyclerView.ViewHolder {
    private TextView numberView;
    private TextView titleView;
    private EditText inputView;
    private List<QuestionnaireNameListBean.ResultBean.JsonListBean.OptionBean> options;
    private Context context;
    private int position;

    public QuestionnaireOptionViewHolder(View view, Context context) {
        super(view);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        numberView = (TextView) view.findViewById(R.id.tv_number);
        inputView= (EditText) view.findViewById(R.id.et_singgle);
        this.context = context;
    }

    /**
     * Positions below 10 get a leading zero, so 3 becomes "03." while 12 becomes "12.".
     */
    public void bindQuestion(QuestionnaireNameListBean.ResultBean.JsonListBean questionData, int position, QuestionnaireAdapter questionnaireAdapter) {
        String positioning = "";
        if (position < 10) {
            positioning = "0" + position + ".";
        } else {
            positioning = position + ".";
        }
        numberView.setText(positioning);
        SpannableString needAnswer;
        // must == 1 appends "*" and colors only that last character red_normal.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from extending to text inserted at either edge.
        // Any other value shows the plain title.
        if ((questionData.getMust() == 1)) {
            needAnswer = new SpannableString(questionData.getTitle() + "*");
            needAnswer.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red_normal)),
                    needAnswer.length() - 1, needAnswer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            needAnswer = new SpannableString(questionData.getTitle());
        }

        titleView.setText(needAnswer);
        options = questionData.getOption();
        // The option list must be non-null with at least one entry, since get(0) throws on an
        // empty list. Only the first option's val is shown.
        inputView.setText(options.get(0).getVal());
        this.position = position;
    }
}
