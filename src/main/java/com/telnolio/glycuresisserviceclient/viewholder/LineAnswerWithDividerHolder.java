/*
 * Binds one questionnaire question in read-only form: a two-digit number, the title with a red
 * star when required, and only the options whose value is the string "1", each as a text row
 * followed by a thin divider. The answer area is cleared on every bind, so a reused holder never
 * keeps rows from an earlier question.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.QuestionnaireAdapter;
import com.telnolio.glycuresisserviceclient.bean.QuestionnaireNameListBean;
import com.telnolio.glycuresisserviceclient.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class LineAnswerWithDividerHolder extends RecyclerView.ViewHolder {

    public LinearLayout answerLayout;
    public Context context;
    public TextView titleView;
    private TextView numberView;
    private List<QuestionnaireNameListBean.ResultBean.JsonListBean.OptionBean> options = new ArrayList<>();
    private int position;

    public LineAnswerWithDividerHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        answerLayout = (LinearLayout) itemView.findViewById(R.id.linear_answer);
        numberView = (TextView) itemView.findViewById(R.id.tv_number);
    }

    public void bind(QuestionnaireNameListBean.ResultBean.JsonListBean jsonListBean, int position,
                     QuestionnaireAdapter adapter) {
        // Leading zero below 10: position 5 becomes "05.", position 14 stays "14.".
        String number = position < 10 ? "0" + position + "." : position + ".";
        numberView.setText(number);
        SpannableString spannableString;
        // Only a must value of exactly 1 adds the red star; the color span starts at length minus
        // one, so only the star is tinted.
        if (jsonListBean.getMust() == 1) {
            spannableString = new SpannableString(jsonListBean.getTitle() + "*");
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor
                            (R.color.red_normal)), spannableString.length() - 1,
                    spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString = new SpannableString(jsonListBean.getTitle());
        }
        titleView.setText(spannableString);
        // The option list must be non-null; if no option has value "1", nothing is added and the
        // area stays empty.
        options = jsonListBean.getOption();
        answerLayout.removeAllViews();
        for (int i = 0; i < options.size(); i++) {
            // only options marked "1" (chosen) are shown
            if("1".equals(options.get(i).getVal())) {
                TextView answerView;
                LinearLayout.LayoutParams params;
                answerView = (TextView) View.inflate(context, R.layout.view_answer, null);
                // Each row is full width and a fixed 48 dp tall, converted to pixels for this
                // device.
                params = new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        DensityUtil.dip2px(context,48f));
                answerView.setId(i);
                answerView.setText(options.get(i).getKey());
                answerView.setGravity(Gravity.CENTER_VERTICAL);
                answerLayout.addView(answerView, params);

                // A divider follows every shown row, including the last: one pixel tall, full
                // width, inset 18 dp from the left. Two chosen options give four children: row,
                // divider, row, divider.
                View dividerView = new View(context);
                dividerView.setBackgroundColor(context.getResources().getColor(R.color.gray_dadada));
                LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                        .MATCH_PARENT, 1);
                dividerParams.setMargins(DensityUtil.dip2px(context, 18f), 0, 0, 0);
                answerLayout.addView(dividerView, dividerParams);
            }
        }

    }
}
