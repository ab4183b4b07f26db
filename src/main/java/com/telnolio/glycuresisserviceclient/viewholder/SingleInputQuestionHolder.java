/*
 * Binds one single-answer text question: a two-digit number, the title with a red star when
 * required, and the first option's value prefilled in the input field.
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

public class SingleInputQuestionHolder extends RecyclerView.ViewHolder {

    private TextView titleView;
    private TextView numberView;
    private EditText inputView;
    private List<QuestionnaireNameListBean.ResultBean.JsonListBean.OptionBean> options;
    private int position;
    private Context context;

    /**
     * The item view must contain the title, number and input ids; the context is kept so bind can
     * read the red color resource.
     */
    public SingleInputQuestionHolder(View itemView, Context context) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        numberView = (TextView) itemView.findViewById(R.id.tv_number);
        inputView = (EditText) itemView.findViewById(R.id.et_singgle);
        this.context = context;
    }

    public void bind(QuestionnaireNameListBean.ResultBean.JsonListBean jsonListBean, int position, QuestionnaireAdapter adapter) {
        // Positions below 10 get a leading zero: 3 shows "03." and 12 shows "12.".
        String number = position < 10 ? "0" + position + "." : position + ".";
        numberView.setText(number);
        SpannableString spannableString;
        // Only a must value of 1 counts as required; the red span covers just the last character,
        // the appended star.
        if (jsonListBean.getMust() == 1) {
            spannableString = new SpannableString(jsonListBean.getTitle() + "*");
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red_normal)), spannableString.length() - 1,
                    spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString = new SpannableString(jsonListBean.getTitle());
        }
        titleView.setText(spannableString);
        options = jsonListBean.getOption();
        // The option list must be non-null with at least one entry, or get(0) throws; options
        // after the first are not shown.
        inputView.setText(options.get(0).getVal());
        this.position = position;
    }

}
