/*
 * Row holder for one questionnaire question. bind writes a zero-padded number, then the title with
 * a red star when the question is required, then rebuilds the option list inside a LinearLayout.
 * Only options whose val is "1" get a row: a 48dp inflated text view followed by a 1px divider.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.adapter.QuestionnaireAdapter;
import com.telnolio.glycuresisserviceclient.bean.QuestionnaireNameListBean;
import com.telnolio.glycuresisserviceclient.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireOptionHolder  extends RecyclerView.ViewHolder {

    public TextView titleView;
    public Context context;
    private TextView numberView;
    private LinearLayout optionContainer;
    /**
     * Replaced by the question's own option list on every bind; the initial empty list only
     * applies before the first bind.
     */
    private List<QuestionnaireNameListBean.ResultBean.JsonListBean.OptionBean> options = new ArrayList();

    public QuestionnaireOptionHolder(View itemView, Context mContext) {
        super(itemView);
        context = mContext;
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        numberView = (TextView) itemView.findViewById(R.id.tv_number);
      optionContainer = (LinearLayout) itemView.findViewById(R.id.rg);
    }

    public void bind(QuestionnaireNameListBean.ResultBean.JsonListBean mData, int position, final QuestionnaireAdapter questionnaireAdapter) {
       String str;
        // Positions below 10 get a leading zero: 3 gives "03." and 12 gives "12.".
        if(position<10){
            str="0"+position+".";
        }else{
            str=position+".";
        }
        numberView.setText(str);
        SpannableString ss;

        // must == 1 appends "*" and colors only that last character. For example, a 5-character
        // title becomes a 6-character string with the span on index 5.
        if (mData.getMust()==1){
            ss=new SpannableString(mData.getTitle()+"*");
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red_normal)), ss.length() - 1, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
            ss=new SpannableString(mData.getTitle());
        }
        titleView.setText(ss);

        options=mData.getOption();
        // Clearing first keeps options from a previously bound question from staying in a recycled
        // row.
        optionContainer.removeAllViews();
        for (int i=0;i<options.size();i++){
            // Putting the constant first also handles a null val, which counts as not shown.
            if("1".equals(options.get(i).getVal())){
                TextView mTextView = (TextView) View.inflate(context,R.layout.view_answer, null);
                LinearLayout.LayoutParams layoutParams =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 48.0F));
                // The view id is the option's index in the full list, so skipped options leave
                // gaps in the ids.
                mTextView.setId(i);
                mTextView.setText(options.get(i).getKey());
                mTextView.setGravity(Gravity.CENTER_VERTICAL);
                optionContainer.addView(mTextView,layoutParams);

                View mView = new View(context);
                mView.setBackgroundColor(context.getResources().getColor(R.color.gray_dadada));
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                // The divider is 1 pixel high, not 1dp, and is indented 18dp from the left.
                layoutParams1.setMargins(DensityUtil.dp2px(context, 18.0F), 0, 0, 0);
                optionContainer.addView(mView, layoutParams1);
            }
        }
}
}
