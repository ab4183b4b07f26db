/*
 * Binds one questionnaire question whose answers are free-text lines: it shows a two-digit number,
 * the title with a red star when the question is required, and one inflated row per option with
 * the option's key as label and its value prefilled in an edit field. Each bind clears and
 * rebuilds the rows, so the holder can be reused for any question.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.QuestionnaireAdapter;
import com.telnolio.glycuresisserviceclient.bean.QuestionnaireNameListBean;

import java.util.ArrayList;
import java.util.List;

public class LineAnswerHolder extends RecyclerView.ViewHolder {

    public LinearLayout answerLayout;
    public Context context;
    public TextView titleView;
    private TextView numberView;
    private List<QuestionnaireNameListBean.ResultBean.JsonListBean.OptionBean> options = new ArrayList<>();
    private int position;

    public LineAnswerHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        answerLayout = (LinearLayout) itemView.findViewById(R.id.linear_answer);
        numberView = (TextView) itemView.findViewById(R.id.tv_number);
    }

    public void bind(QuestionnaireNameListBean.ResultBean.JsonListBean jsonListBean, int position,
                     QuestionnaireAdapter adapter) {
        // Leading zero below 10: position 5 becomes "05.".
        String number = position < 10 ? "0" + position + "." : position + ".";
        numberView.setText(number);
        SpannableString spannableString;
        // A must value of exactly 1 marks the question required; the span covers only the appended
        // star, so title "Age" becomes "Age*" with red on index 3 to 4.
        if (jsonListBean.getMust() == 1) {
            spannableString = new SpannableString(jsonListBean.getTitle() + "*");
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red_normal)), spannableString.length() - 1,
                    spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString = new SpannableString(jsonListBean.getTitle());
        }
        titleView.setText(spannableString);
        // getOption() must not return null, since the loop calls size() on it; an empty list
        // leaves the answer area empty.
        options = jsonListBean.getOption();
        this.position = position;
        // A recycled holder still holds the previous question's rows, so they are removed before
        // new ones are added.
        answerLayout.removeAllViews();
        for (int i = 0; i < options.size(); i++) {
            RadioGroup.LayoutParams params;
            View answerView;
            answerView = View.inflate(context, R.layout.view_line_anwser, null);
            TextView tv =(TextView) answerView.findViewById(R.id.tv_title);
            EditText et = (EditText)answerView.findViewById(R.id.et_line);
            params = new RadioGroup.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT);
            // Each row gets its option's index as view id, 0 for the first option.
            answerView.setId(i);
            tv.setText(options.get(i).getKey());
            et.setText(options.get(i).getVal());
            answerLayout.addView(answerView, params);
        }
    }
}
