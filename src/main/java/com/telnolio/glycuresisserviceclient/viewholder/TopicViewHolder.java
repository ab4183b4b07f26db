/*
 * Topic list row for EasyRecyclerView. The adapter calls setData, which casts the item to
 * TopicsListBean.ResultBean and fills the cover image, title, description and counts.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.TopicsListBean;

public class TopicViewHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder {
    /**
     * These field initializers run after BaseViewHolder's constructor has inflated item_layout, so
     * $ can already find the views.
     */
    ImageView coverImage = (ImageView) $(R.id.iv_icon);
    TextView titleText = (TextView) $(R.id.tv_title);
    TextView featureText = (TextView) $(R.id.tv_feature);
    TextView readingCountText = (TextView) $(R.id.tv_reading_number);
    TextView commentCountText = (TextView) $(R.id.tv_comment_num);
    private Context context;

    @Override
    public void setData(Object data) {
        bind((TopicsListBean.ResultBean) data);
    }
    public TopicViewHolder(ViewGroup parent, Context context) {
        super(parent, R.layout.item_layout);
        // context is set after the field lookups but before any bind, which is where Glide needs
        // it.
        this.context = context;
    }

    public void bind(TopicsListBean.ResultBean resultBean) {
        String default_image = resultBean.getDefault_image();//topic帖子的默认图片
        int comment_num = resultBean.getComment_num();//topic帖子的评论数
        String desc = resultBean.getDesc();//topic帖子的描述
        int read_num = resultBean.getRead_num();//topic帖子的阅读数
        String title = resultBean.getTitle();//topic帖子的标题
        com.bumptech.glide.Glide.with(context)
                .load(default_image)
                .placeholder(R.mipmap.topic_banner_default)
                .error(R.mipmap.topic_banner_default)
                .into(coverImage);
        // The title is wrapped in # marks, so "Diet" becomes "#Diet#"; the two counts below get
        // the suffixes 阅读 and 讨论.
        titleText.setText("#" + title + "#");
        featureText.setText(desc + " ");
        readingCountText.setText(read_num + " 阅读");
        commentCountText.setText(comment_num + " 讨论");
    }
}
