/*
 * Backs the topic selection list with EasyRecyclerView's RecyclerArrayAdapter, using one
 * TopicViewHolder per row. The adapter tracks the selected index, which TopicItemClickListener
 * updates together with each item's select flag. Its context is also the activity that receives
 * the chosen topic.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.TopicsListBean;

public class TopicSelectAdapter extends RecyclerArrayAdapter<TopicsListBean.ResultBean> {
    Context context;
    /**
     * -1 means none selected. Any other value must be an index whose item is marked selected,
     * because the next tap clears that index's flag.
     */
    int selectedPosition = -1;

    public TopicSelectAdapter(Context context) {
        super(context);
        this.context = context;
        // Sets up the more-loading error view; LoadErrorListener calls resumeMore when it is shown
        // or tapped.
        setError(R.layout.view_error, new LoadErrorListener(this));
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopicViewHolder(this, parent);
    }

    /**
     * Changes only the index, so the caller must also set the matching item's select flag.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Inflates item_select_conversation and looks up the title and checkbox.
     */
    static class SelectTopicViewHolder extends BaseViewHolder<TopicsListBean.ResultBean> {
        protected TextView titleView;
        protected CheckBox checkBox;

        public SelectTopicViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_select_conversation);
            titleView = (TextView) $(R.id.tv_conversation);
            checkBox = (CheckBox) $(R.id.cb_conversation);
        }
    }

}
