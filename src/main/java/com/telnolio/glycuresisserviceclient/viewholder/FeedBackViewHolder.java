/*
 * Binds one feedback item: the feedback text, a formatted submit time, an unread marker and a
 * replied marker. The adapter calls setData, which casts the item to FeedBackListBean.ResultBean
 * and passes it to renderFeedBack.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.FeedBackListBean;
import com.telnolio.glycuresisserviceclient.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FeedBackViewHolder extends BaseViewHolder {

    TextView feedBackText;
    TextView feedBackTimeView;

    /**
     * Formats in the device's default time zone. For example, a time at 14:05 on the ninth of
     * March 2024 prints as 2024-03-09 14:05.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    TextView revertView;
    TextView messageView;

    private RecyclerArrayAdapter<FeedBackListBean.ResultBean> listener;

    @Override
    public void setData(Object o) {
        renderFeedBack((FeedBackListBean.ResultBean) o);
    }

    public FeedBackViewHolder(ViewGroup itemView, RecyclerArrayAdapter<FeedBackListBean.ResultBean> listener) {
        super(itemView, R.layout.item_layout_feedback);
        this.listener = listener;
        feedBackText = (TextView) $(R.id.feed_back);
        feedBackTimeView = (TextView) $(R.id.time);
        revertView = (TextView) $(R.id.revert);
        messageView = (TextView) $(R.id.message);
    }

    public void renderFeedBack(FeedBackListBean.ResultBean bean) {
        super.setData(bean);
        String feedback_content = bean.getFeedback_content();
        String feedback_time = bean.getFeedback_time();
        int is_read = bean.getIs_read();
        int is_reply = bean.getIs_reply();
        // An is_read of 1 hides the unread marker, and any other value shows it.
        if (is_read == 1) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
        }
        // Only an is_reply of 1 shows the replied marker, so 0 or any other value hides it.
        if (is_reply == 1) {
            revertView.setVisibility(View.VISIBLE);
        } else {
            revertView.setVisibility(View.GONE);
        }
        feedBackText.setText("" + feedback_content);
        // The feedback_time string goes through DateUtils.secondsToMillis, and Date treats the
        // result as epoch milliseconds.
        Date date = new Date(DateUtils.secondsToMillis(feedback_time));
        String format = timeFormat.format(date);
        feedBackTimeView.setText(format);

    }
}
