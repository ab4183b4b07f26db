/*
 * Renders questionnaire items in a RecyclerView, picking a view holder for each item from the
 * numeric type the item reports. getItemViewType returns the item's getType value.
 * onCreateViewHolder maps that code to one of six holder classes. onBindViewHolder then dispatches
 * on the holder's class and hands the holder the item, its position and this adapter. The list
 * passed to the constructor is stored as given, so binding reads whatever that list holds at the
 * time.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.QuestionnaireNameListBean;
import com.telnolio.glycuresisserviceclient.viewholder.CountViewHolder;
import com.telnolio.glycuresisserviceclient.viewholder.LineAnswerHolder;
import com.telnolio.glycuresisserviceclient.viewholder.LineAnswerWithDividerHolder;
import com.telnolio.glycuresisserviceclient.viewholder.QuestionnaireOptionHolder;
import com.telnolio.glycuresisserviceclient.viewholder.QuestionnaireOptionViewHolder;
import com.telnolio.glycuresisserviceclient.viewholder.SingleInputQuestionHolder;

import java.util.List;

/**
 * 问卷列表
 */
public class QuestionnaireAdapter extends RecyclerView.Adapter {

    /**
     * These constants are the codes that getType must return. Any value outside 0 to 5 falls to
     * the default branch, and onCreateViewHolder then returns null.
     */
    public final static int TYPE_NORMAL = 0;        //标题
    public final static int TYPE_SINGLE_CHOICE = 1; //单选
    public final static int TYPE_MULTIPLE_CHOICE = 2;   //多选
    public final static int TYPE_SINGLE_ANSWER = 3; //单项问答
    public final static int TYPE_LINE_ANSWER = 4;   //多项问答
    public final static int TYPE_ESSAY_QUESTION = 5;//问答题

    private List<QuestionnaireNameListBean.ResultBean.JsonListBean> questions;
    private Context context;
    private LayoutInflater inflater;

    public QuestionnaireAdapter(Context context, List<QuestionnaireNameListBean.ResultBean.JsonListBean> questions) {
        this.questions = questions;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This stays null unless viewType matches one of the six cases below.
        RecyclerView.ViewHolder holder = null;
        // Each call inflates all six layouts with attachToRoot false, and only the view that
        // matches viewType is passed to a holder.
        View normalView = inflater.inflate(R.layout.item_nomrmal, parent, false);
        View singleChoiceView = inflater.inflate(R.layout.item_single_choice, parent, false);
        View multipleChoiceView = inflater.inflate(R.layout.item_multiple_choice, parent, false);
        View singleAnswerView = inflater.inflate(R.layout.item_single_answer, parent, false);
        View lineAnswerView = inflater.inflate(R.layout.item_line_answer, parent, false);
        View essayView = inflater.inflate(R.layout.item_essay_question, parent, false);
        switch (viewType) {
            case TYPE_SINGLE_CHOICE:
                holder = new QuestionnaireOptionHolder(singleChoiceView, context);
                break;
            case TYPE_MULTIPLE_CHOICE:
                // Multiple-choice items use LineAnswerWithDividerHolder and single-answer items
                // use QuestionnaireOptionViewHolder, so follow these cases rather than the holder
                // names when changing the mapping.
                holder = new LineAnswerWithDividerHolder(multipleChoiceView, context);
                break;
            case TYPE_SINGLE_ANSWER:
                holder = new QuestionnaireOptionViewHolder(singleAnswerView, context);
                break;
            case TYPE_LINE_ANSWER:
                holder = new LineAnswerHolder(lineAnswerView, context);
                break;
            case TYPE_NORMAL:
                // Unlike the other holders, CountViewHolder gets no context. Its only binding is
                // the text set in onBindViewHolder.
                holder = new CountViewHolder(normalView);
                break;
            case TYPE_ESSAY_QUESTION:
                holder = new SingleInputQuestionHolder(essayView, context);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding checks the holder class, so each type must keep a distinct holder class in
        // onCreateViewHolder. The title row puts the item's rs_id between 共 and 题; an rs_id of 12
        // gives "共12题".
        if (holder instanceof CountViewHolder) {
            ((CountViewHolder) holder).countView.setText("共" + questions.get(position).getRs_id() + "题");
        } else if (holder instanceof QuestionnaireOptionHolder) {
            ((QuestionnaireOptionHolder) holder).bind(questions.get(position), position, this);
        } else if (holder instanceof LineAnswerWithDividerHolder) {
            ((LineAnswerWithDividerHolder) holder).bind(questions.get(position), position, this);
        } else if (holder instanceof QuestionnaireOptionViewHolder) {
            ((QuestionnaireOptionViewHolder) holder).bindQuestion(questions.get(position), position, this);
        } else if (holder instanceof LineAnswerHolder) {
            ((LineAnswerHolder) holder).bind(questions.get(position), position, this);
        } else if (holder instanceof SingleInputQuestionHolder) {
            ((SingleInputQuestionHolder) holder).bind(questions.get(position), position, this);
        }
    }

    @Override
    public int getItemCount() {
        // questions must not be null, or this call throws.
        return questions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The raw type code goes straight to onCreateViewHolder, so it must be one of the
        // constants above.
        return questions.get(position).getType();
    }
}
